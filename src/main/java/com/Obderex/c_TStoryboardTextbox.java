/*
 * Shows a storyboard caption that can pop in, move and be hidden. Text lines are separated by "|".
 * p_init measures the text with the named font to size a bordered box, then creates four tweens
 * for position and box size. p_init must run before the movement methods or drawing, since they
 * use those tweens. p_doEvents advances the tweens each frame. p_draw either draws a black-framed
 * white box with black text scaled to the box's current size, or, outside the storyboard game
 * modes, just the text centred on the position.
 */
package com.Obderex;

class c_TStoryboardTextbox extends c_tStoryboardObject{
	String m_TextFont="";
	String m_Text="";
	int m_border=0;
	int m_textBoxWidth=0;
	int m_textBoxHeight=0;
	int m_showBox=0;
	@Override
	public c_TStoryboardTextbox m_new(){
		super.m_new();
		return this;
	}
	/**
	 * The result is the widest "|"-separated line as measured by the font; for example, parts 20
	 * and 50 wide give 50.
	 */
	public int p_GetTextWidth(String t_text,c_BitmapFont t_bitmapFont){
		int t_currentWidth=0;
		int t_calculatedWidth=0;
		String[] t_parts=bb_std_lang.split(t_text,"|");
		for(int t_index=0;t_index<bb_std_lang.arrayLength(t_parts);t_index=t_index+1){
			t_calculatedWidth=(int)(t_bitmapFont.p_GetTxtWidth2(t_parts[t_index]));
			if(t_calculatedWidth>t_currentWidth){
				t_currentWidth=t_calculatedWidth;
			}
		}
		return t_currentWidth;
	}
	public int p_GetTextHeight(String t_text,c_BitmapFont t_bitmapFont){
		String[] t_parts=bb_std_lang.split(t_text,"|");
		// This is the line count times the font height, so "Hi|There" with a 16-pixel font gives
		// 32.
		return bb_std_lang.arrayLength(t_parts)*t_bitmapFont.p_GetFontHeight();
	}
	public int p_init(){
		m_border=2;
		c_tFont t_font=GameGlobals.fonts.getFont(m_TextFont.trim());
		int t_txtWidth=p_GetTextWidth(m_Text,t_font.m_fnt);
		int t_txtHeight=p_GetTextHeight(m_Text,t_font.m_fnt);
		// The border adds 2 pixels on each side, so text 50 by 32 makes a 54 by 36 box.
		m_textBoxWidth=m_border*2+t_txtWidth;
		m_textBoxHeight=m_border*2+t_txtHeight;
		// Odd sizes are rounded up to even, so the halves that p_draw uses to centre the box are
		// whole numbers; 55 becomes 56.
		if(m_textBoxWidth%2==1){
			m_textBoxWidth+=1;
		}
		if(m_textBoxHeight%2==1){
			m_textBoxHeight+=1;
		}
		// The box is only switched on here, never off; outside these two modes m_showBox keeps its
		// earlier value.
		if(GameGlobals.system.m_gameMode==bb_System.g_game_mode_storyboardLoading || GameGlobals.system.m_gameMode==bb_System.g_game_mode_storyboard){
			m_showBox=1;
		}
		m_storyboardObjectType=bb_stroyboard.g_story_type_textBox;
		m_Visible=0;
		m_XTween=(new c_TBumpkinTween()).m_new();
		m_YTween=(new c_TBumpkinTween()).m_new();
		m_WidthTween=(new c_TBumpkinTween()).m_new();
		m_HeightTween=(new c_TBumpkinTween()).m_new();
		m_XTween.p_init3(0.0f,0.0f,0.0f);
		m_YTween.p_init3(0.0f,0.0f,0.0f);
		m_WidthTween.p_init3((float)(m_textBoxWidth),(float)(m_textBoxWidth),0.0f);
		m_HeightTween.p_init3((float)(m_textBoxHeight),(float)(m_textBoxHeight),0.0f);
		return 0;
	}
	int m_Visible=0;
	c_TBumpkinTween m_XTween=null;
	c_TBumpkinTween m_YTween=null;
	c_TBumpkinTween m_WidthTween=null;
	c_TBumpkinTween m_HeightTween=null;
	public int p_TextBoxMove(int t_startX,int t_startY,int t_endX,int t_endY,float t_time,float t_delayTime,String t_easeClass,int t_hideOnCompletion){
		m_XTween.p_StartNewTween((float)(t_startX),(float)(t_endX),t_time,t_delayTime,t_easeClass);
		m_YTween.p_StartNewTween((float)(t_startY),(float)(t_endY),t_time,t_delayTime,t_easeClass);
		m_Visible=1;
		// Any non-zero flag arms the hide callback, unlike the image class, which needs exactly 1.
		if(t_hideOnCompletion!=0){
			m_XTween.m_CallbackObject=(this);
			m_XTween.m_CallbackMessage="MakeInvisible";
		}else{
			m_XTween.m_CallbackObject=null;
		}
		return 0;
	}
	public int p_TextBoxPopIn(int t_positionX,int t_positionY,float t_time,float t_delayTime,String t_easeClass){
		m_Visible=1;
		// The position tweens start and end at the same point, so only width and height animate,
		// and the box grows from zero around a fixed centre.
		m_XTween.p_StartNewTween((float)(t_positionX),(float)(t_positionX),t_time,t_delayTime,t_easeClass);
		m_YTween.p_StartNewTween((float)(t_positionY),(float)(t_positionY),t_time,t_delayTime,t_easeClass);
		m_WidthTween.p_StartNewTween(0.0f,(float)(m_textBoxWidth),t_time,t_delayTime,t_easeClass);
		m_HeightTween.p_StartNewTween(0.0f,(float)(m_textBoxHeight),t_time,t_delayTime,t_easeClass);
		m_XTween.m_CallbackObject=(this);
		return 0;
	}
	@Override
	public int p_doEvents(){
		m_XTween.p_doEvents();
		m_YTween.p_doEvents();
		m_HeightTween.p_doEvents();
		m_WidthTween.p_doEvents();
		return 0;
	}
	@Override
	public int p_draw(){
		float t_x=m_XTween.m_CurrentValue;
		float t_y=m_YTween.m_CurrentValue;
		if(m_Visible==1){
			if(m_showBox==1){
				// These reduce to the current tweened width and height. The box is centred on
				// (t_x, t_y), with a white rectangle inset by m_border over a black one, which
				// leaves a black frame.
				float t_w=(float)(m_textBoxWidth)*(m_WidthTween.m_CurrentValue/(float)(m_textBoxWidth));
				float t_h=(float)(m_textBoxHeight)*(m_HeightTween.m_CurrentValue/(float)(m_textBoxHeight));
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_DrawRect(t_x-t_w/2.0f,t_y-t_h/2.0f,t_w,t_h);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_DrawRect(t_x-t_w/2.0f+(float)(m_border),t_y-t_h/2.0f+(float)(m_border),t_w-(float)(m_border)*2.0f,t_h-(float)(m_border)*2.0f);
				bb_graphics.g_PushMatrix();
				// Scaling by the tweens' fraction of full size shrinks the text along with the box
				// during a pop-in; the push and pop keep this scale from reaching later drawing.
				bb_graphics.g_Scale(m_WidthTween.m_CurrentValue/(float)(m_textBoxWidth),m_HeightTween.m_CurrentValue/(float)(m_textBoxHeight));
				// The font takes the current colour, so the text is drawn in black on the white box.
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				GameGlobals.fonts.drawtxtLeft(m_Text,t_x-t_w/2.0f+(float)(m_border),t_y-t_h/2.0f+(float)(m_border),m_TextFont);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_Scale(1.0f,1.0f);
				bb_graphics.g_PopMatrix();
			}else{
				// Without the box, the text is drawn centred on the tweened point.
				GameGlobals.fonts.drawtxtMid(m_Text,t_x,t_y,m_TextFont);
			}
		}
		return 0;
	}
}
