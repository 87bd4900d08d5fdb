/*
 * Screen button that reads shared input flags, plays a click sound and draws itself differently in
 * each of three states. Each frame p_doEvents looks at m_state. In the normal state
 * p_checkForClicks polls the bound controller key and the first mouse button. A hit moves the
 * button to the clicked state and zeroes the matching flag in GameGlobals.system, so the same
 * press is not seen twice. In the clicked state p_doClicked waits out a short delay, then returns
 * to normal and sets m_hasBeenClicked. p_draw renders the body, and p_drawButtonsAndHighlights
 * adds the outline and controller glyphs.
 */
package com.Obderex;

class c_tButton {
	float m_dx = 0.0f;
	float m_dy = 0.0f;
	c_Image m_img = null;
	c_Image m_imgOutline = null;
	int m_width = 0;
	String m_txt = "";
	String m_fName = "";
	int m_ControllerButton = 0;
	/**
	 * Only the value 1 makes p_drawButtonsAndHighlights draw the outline image and the label text.
	 */
	int m_highlight = 0;
	/**
	 * Nonzero enables both p_doEvents and p_draw; p_drawButtonsAndHighlights does not test it.
	 */
	int m_visible = 1;
	int m_state = 0;
	/**
	 * Milliseconds spent so far in the clicked state; it goes back to 0 when the button returns to
	 * normal.
	 */
	float m_depressedTime = 0.0f;
	/**
	 * Set to 1 when the press delay ends; nothing in this class sets it back to 0.
	 */
	int m_hasBeenClicked = 0;
	/**
	 * Offset in drawing units. In the normal state the black shadow copy sits this far down and
	 * right; in the clicked state the whole button moves there, so it looks pressed onto its
	 * shadow.
	 */
	int m_dropShaddowAmount = 3;
	public c_tButton m_new() {
		return this;
	}
	/**
	 * The outline image is looked up under the image name plus ".outline". m_width comes from the
	 * main image and is later used to centre the controller glyph. The label is resolved through
	 * p_gettxt from t_buttonText rather than stored as given.
	 */
	public static c_tButton m_newButton(float t_x,float t_y,String t_imageName,String t_buttonText,
		String t_theFontName,int t_controlButton) {
		c_tButton t_b = new c_tButton().m_new();
		t_b.m_dx = t_x;
		t_b.m_dy = t_y;
		t_b.m_img = GameGlobals.images.getImage(t_imageName);
		t_b.m_imgOutline = GameGlobals.images.getImage(t_imageName+".outline");
		t_b.m_width = GameGlobals.g_ImageWidth(t_b.m_img);
		t_b.m_txt = GameGlobals.tileSheets.p_gettxt(t_buttonText);
		t_b.m_fName = t_theFontName;
		t_b.m_ControllerButton = t_controlButton;
		return t_b;
	}
	public int p_checkForClicks() {
		// Each branch tests only the hit flag for the bound key. Setting that flag back to 0
		// consumes the press for every other button that reads it later in the same frame.
		int t_ = m_ControllerButton;
		if(t_==bb_button.g_button_key_A){
			if(GameGlobals.system.m_buttonHitA==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitA=0;
			}
		}else if(t_==bb_button.g_button_key_B){
			if(GameGlobals.system.m_buttonHitB==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitB=0;
			}
		}else if(t_==bb_button.g_button_key_X){
			if(GameGlobals.system.m_buttonHitX==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitX=0;
			}
		}else if(t_==bb_button.g_button_key_Y){
			if(GameGlobals.system.m_buttonHitY==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitY=0;
			}
		}else if(t_==bb_button.g_button_key_left){
			if(GameGlobals.system.m_buttonHitLeft==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitLeft=0;
			}
		}else if(t_==bb_button.g_button_key_right){
			if(GameGlobals.system.m_buttonHitRight==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitRight=0;
			}
		}else if(t_==bb_button.g_button_key_up){
			if(GameGlobals.system.m_buttonHitUp==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitUp=0;
			}
		}else if(t_==bb_button.g_button_key_down){
			if(GameGlobals.system.m_buttonHitDown==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitDown=0;
			}
		}else if(t_==bb_button.g_button_key_start){
			if(GameGlobals.system.m_buttonHitStart==1){
				m_state=bb_button.g_button_state_clicked;
				GameGlobals.soundLib.p_playASound("switch",0);
				GameGlobals.system.m_buttonHitStart=0;
			}
		}
		//have we clicked on the button
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.m_mouse1==1){
				// The cursor (m_mx, m_my) is tested against the image drawn at m_dx, m_dy at
				// unscaled size 1.0 by 1.0.
				if(GameGlobals.system.p_ImageHit(m_img,m_dx,m_dy,GameGlobals.system.m_mx,
					GameGlobals.system.m_my,1.0f,1.0f)!=0){
					m_state=bb_button.g_button_state_clicked;
					GameGlobals.system.m_mouse1=0;
					GameGlobals.soundLib.p_playASound("switch",0);
				}
			}
		}
		// The result always reaches the caller through m_state, never through the return value.
		return 0;
	}
	public int p_doClicked() {
		// The delta is scaled by 1000 into milliseconds. For example, at a delta of 0.016 each
		// call adds 16, so the total reaches 144 after 9 calls and 160 on the 10th, which passes
		// 150 and ends the press.
		m_depressedTime+=1000.0f*GameGlobals.system.m_systemDelta;
		if(m_depressedTime>150.0f){
			m_state=bb_button.g_button_state_normal;
			m_depressedTime=0.0f;
			m_hasBeenClicked=1;
		}
		return 0;
	}
	public int p_doEvents() {
		if(m_visible!=0){
			// The unclickable state ignores all input but keeps the button drawn.
			int t_ = m_state;
			if(t_==bb_button.g_button_state_normal){
				//IF BUTTON IS NORMAL
				//CHECK FOR CLICKS //CURSOR HITS ON BUTTON
				p_checkForClicks();
			}else if(t_==bb_button.g_button_state_clicked){
				//IF BUTTON IS CLICKED
				//DO A LITTLE DELAY
				p_doClicked();
			}else if(t_==bb_button.g_button_state_unclickable){
				//BUTTON IS UNCLICKABLE
			}
		}
		return 0;
	}
	public int p_reposition(float t_x,float t_y) {
		m_dx=t_x;
		m_dy=t_y;
		return 0;
	}
	public int p_draw() {
		if(m_visible!=0){
			int t_txtYoffset = 5;
			int t_ = m_state;
			// Normal look: the image is drawn once in black at the shadow offset, then in full
			// colour at the real position. The text sits 5 units below the top.
			if(t_==bb_button.g_button_state_normal){
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_DrawImage(m_img,m_dx+(float)(m_dropShaddowAmount),
					m_dy+(float)(m_dropShaddowAmount),0);
				// Resetting the colour to white keeps the face and the drawing that follows from
				// being tinted black.
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_DrawImage(m_img,m_dx,m_dy,0);
				GameGlobals.fonts.drawtxtButton(m_txt,m_dx,m_dy+(float)(t_txtYoffset),m_fName);
			}else if(t_==bb_button.g_button_state_clicked){
				// No colour is set here, so the image is drawn once with whatever colour is
				// current. Image and text both move by the shadow offset.
				bb_graphics.g_DrawImage(m_img,m_dx+(float)(m_dropShaddowAmount),
					m_dy+(float)(m_dropShaddowAmount),0);
				GameGlobals.fonts.drawtxtButton(m_txt,m_dx+(float)(m_dropShaddowAmount),
					m_dy+(float)(m_dropShaddowAmount)+(float)(t_txtYoffset),m_fName);
			}else if(t_==bb_button.g_button_state_unclickable){
				// The unclickable state draws the same as the normal state.
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_DrawImage(m_img,m_dx+(float)(m_dropShaddowAmount),
					m_dy+(float)(m_dropShaddowAmount),0);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_DrawImage(m_img,m_dx,m_dy,0);
				GameGlobals.fonts.drawtxtButton(m_txt,m_dx,m_dy+(float)(t_txtYoffset),m_fName);
			}
		}
		return 0;
	}
	/**
	 * Draws the highlight outline, the label and a small controller glyph below the button. The
	 * glyph is placed at m_dx + m_width/2 - 10 using integer halving: a width of 101 gives 50, so
	 * the glyph sits at m_dx + 40. Most glyphs are drawn 36 below the top at scale 0.2; start is
	 * drawn 30 below at 0.3.
	 */
	public int p_drawButtonsAndHighlights() {
		int t_txtYoffset = 5;
		int t_ = m_state;
		if(t_==bb_button.g_button_state_normal){
			if(m_highlight==1){
				GameGlobals.g_DrawImageB2(m_imgOutline,m_dx,m_dy,0);
				if(m_ControllerButton==1){
					GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
				}
				GameGlobals.fonts.drawtxtButton(m_txt,m_dx,m_dy+(float)(t_txtYoffset),m_fName);
			}
			if(m_ControllerButton==bb_button.g_button_key_A){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_B){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_b,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_X){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_x,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_Y){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_y,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_start){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_start,m_dx+(float)(m_width/2)-10.0f,m_dy+30.0f,0.0f,0.3f,0.3f,0);
			}
		}else if(t_==bb_button.g_button_state_clicked){
			// The clicked variant adds the shadow offset to every position, matching how p_draw
			// sinks the button.
			if(m_highlight==1){
				GameGlobals.g_DrawImageB2(m_imgOutline,
					m_dx+(float)(m_dropShaddowAmount),m_dy+(float)(m_dropShaddowAmount),0);
				if(m_ControllerButton==1){
					GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a,m_dx+(float)(m_dropShaddowAmount)+
					(float)(m_width/2)-10.0f,m_dy+(float)(m_dropShaddowAmount)+36.0f,0.0f,0.2f,0.2f,0);
				}
				GameGlobals.fonts.drawtxtButton(m_txt,m_dx+(float)(m_dropShaddowAmount),
					m_dy+(float)(m_dropShaddowAmount)+(float)(t_txtYoffset),m_fName);
			}
			if(m_ControllerButton==bb_button.g_button_key_A){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a,m_dx+(float)(m_dropShaddowAmount)+
					(float)(m_width/2)-10.0f,m_dy+(float)(m_dropShaddowAmount)+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_B){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_b,m_dx+(float)(m_dropShaddowAmount)+
					(float)(m_width/2)-10.0f,m_dy+(float)(m_dropShaddowAmount)+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_X){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_x,m_dx+(float)(m_dropShaddowAmount)+
					(float)(m_width/2)-10.0f,m_dy+(float)(m_dropShaddowAmount)+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_Y){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_y,m_dx+(float)(m_dropShaddowAmount)+
					(float)(m_width/2)-10.0f,m_dy+(float)(m_dropShaddowAmount)+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_start){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_start,m_dx+(float)(m_dropShaddowAmount)+
					(float)(m_width/2)-10.0f,m_dy+(float)(m_dropShaddowAmount)+30.0f,0.0f,0.3f,0.3f,0);
			}
		}else if(t_==bb_button.g_button_state_unclickable){
			// The unclickable variant draws at the same positions as the normal state.
			if(m_highlight==1){
				GameGlobals.g_DrawImageB2(m_imgOutline,m_dx,m_dy,0);
				if(m_ControllerButton==1){
					GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a,
						m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
				}
				GameGlobals.fonts.drawtxtButton(m_txt,m_dx,
					m_dy+(float)(t_txtYoffset),m_fName);
			}
			if(m_ControllerButton==bb_button.g_button_key_A){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_B){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_b,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_X){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_x,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_Y){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_y,m_dx+(float)(m_width/2)-10.0f,m_dy+36.0f,0.0f,0.2f,0.2f,0);
			}
			if(m_ControllerButton==bb_button.g_button_key_start){
				GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_start,m_dx+(float)(m_width/2)-10.0f,m_dy+30.0f,0.0f,0.3f,0.3f,0);
			}
		}
		return 0;
	}
}
