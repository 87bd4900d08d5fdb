/*
 * Runs the in-level pause menu, a board with four stacked buttons that slide in and out with the
 * panel. The buttons respond to the mouse through their own handling, or to the controller's up,
 * down and A flags read from GameGlobals.system. m_init builds the menu to the left of the screen
 * with Continue highlighted, and the owning level calls p_doEvents and p_draw every frame.
 * p_doEvents moves the panel while it is not steady, keeps the buttons at the panel's x, applies
 * controller selection and then reacts to clicks. Continue, Escape, Space or Start slide the panel
 * out; Restart, Exit Level and Exit Game set a loading game mode and stop all sounds.
 */
package com.Obderex;

// In-level pause menu
class c_tGameMenu extends c_tPanel{
	c_Image m_img_back=null;
	c_Image m_img_controlls=null;
	c_tLevel m_parent=null;
	c_tButton m_buttonContinue=null;
	c_tButton m_buttonRestart=null;
	c_tButton m_buttonExitLevel=null;
	c_tButton m_buttonExitGame=null;
	String m_txtMenu="";
	int m_currentItem=1;
	public c_tGameMenu m_new(){
		super.m_new();
		return this;
	}
	public static c_tGameMenu m_init(c_tLevel t_par){
		c_tGameMenu t_p=new c_tGameMenu().m_new();
		float t_starty=0.0f;
		float t_gap=0.0f;
		// Buttons stack from 250 above mid-screen, 75 apart: with a screen height of 800 they sit
		// at y 150, 225, 300 and 375, and the board itself is placed at 250.
		t_starty=(float)((GameGlobals.system.m_screenHeight)/2-250);
		t_gap=75.0f;
		t_p.m_img_back=GameGlobals.images.getImage("mm.menuBoard2");
		t_p.m_img_controlls=GameGlobals.images.getImage("gamestickControlls");
		// Both level-dropper modes, including its loading mode, show the alternative controls
		// picture.
		if(((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_levelDropper))|((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_levelDropperLoading))){
			t_p.m_img_controlls=GameGlobals.images.getImage("gamestickcontrolls2");
		}
		t_p.m_dy=(float)((GameGlobals.system.m_screenHeight)/2-150);
		// The panel and its starting x begin at minus half the screen width, left of the screen's
		// left edge. The buttons take this x now and are set to m_dx again every frame.
		t_p.m_dx=(float)(-GameGlobals.system.m_screenWidth/2);
		t_p.m_alpha=1.0f;
		t_p.m_parent=t_par;
		t_p.m_timeSoFar=0.0f;
		t_p.m_StartingX=(float)(-GameGlobals.system.m_screenWidth/2);
		t_p.m_buttonContinue=c_tButton.m_newButton(t_p.m_dx,t_starty,"button.big.1","[Level_Menu_Continue]","standard.24",1);
		t_p.m_buttonRestart=c_tButton.m_newButton(t_p.m_dx,(t_starty+t_gap),"button.big.2","[Level_Menu_RestartLevel]","standard.24",1);
		t_p.m_buttonExitLevel=c_tButton.m_newButton(t_p.m_dx,(t_starty+t_gap*2.0f),"button.big.1","[Level_Menu_ExitLevel]","standard.24",1);
		t_p.m_buttonExitGame=c_tButton.m_newButton(t_p.m_dx,(t_starty+t_gap*3.0f),"button.big.2","[Level_Menu_ExitGame]","standard.24",1);
		t_p.m_txtMenu=GameGlobals.tileSheets.p_gettxt("[Level_Menu_Title]");
		// The highlight and m_currentItem must agree: item 1 is Continue, 2 Restart, 3 Exit Level
		// and 4 Exit Game.
		t_p.m_buttonContinue.m_highlight=1;
		t_p.m_currentItem=1;
		return t_p;
	}
	public int p_doController(){
		//#Controller
		if(GameGlobals.system.m_buttonHitDown==1){
			m_currentItem+=1;
			GameGlobals.system.m_buttonHitDown=0;
			if(m_currentItem>4){
				m_currentItem=4;
			}
		}
		if(GameGlobals.system.m_buttonHitUp==1){
			m_currentItem-=1;
			GameGlobals.system.m_buttonHitUp=0;
			if(m_currentItem<1){
				m_currentItem=1;
			}
		}
		// All highlights are cleared and only the current item's is set again, so exactly one
		// button is lit.
		m_buttonContinue.m_highlight=0;
		m_buttonExitGame.m_highlight=0;
		m_buttonExitLevel.m_highlight=0;
		m_buttonRestart.m_highlight=0;
		switch(m_currentItem){
			case 1:
				m_buttonContinue.m_highlight=1;
				// A does not act directly: it sets the highlighted button's state to clicked, and
				// the menu reads only m_hasBeenClicked after the buttons' p_doEvents have run.
				if(GameGlobals.system.m_buttonHitA==1){
					GameGlobals.system.m_buttonHitA=0;
					m_buttonContinue.m_state=bb_button.g_button_state_clicked;
				}
				break;
			case 2:
				m_buttonRestart.m_highlight=1;
				if(GameGlobals.system.m_buttonHitA==1){
					GameGlobals.system.m_buttonHitA=0;
					m_buttonRestart.m_state=bb_button.g_button_state_clicked;
				}
				break;
			case 3:
				m_buttonExitLevel.m_highlight=1;
				if(GameGlobals.system.m_buttonHitA==1){
					GameGlobals.system.m_buttonHitA=0;
					m_buttonExitLevel.m_state=bb_button.g_button_state_clicked;
				}
				break;
			case 4:
				m_buttonExitGame.m_highlight=1;
				if(GameGlobals.system.m_buttonHitA==1){
					GameGlobals.system.m_buttonHitA=0;
					m_buttonExitGame.m_state=bb_button.g_button_state_clicked;
				}
				break;
		}
		return 0;
	}
	public int p_doEvents(){
		if(m_state!=bb_panels.g_panel_state_invisible){
			// Movement runs only while the panel is not steady.
			if(m_state!=bb_panels.g_panel_state_steady){
				p_doMovement();
			}
			// Buttons copy the panel's x every frame, so they slide with the board.
			m_buttonContinue.m_dx=m_dx;
			m_buttonRestart.m_dx=m_dx;
			m_buttonExitLevel.m_dx=m_dx;
			m_buttonExitGame.m_dx=m_dx;
			// Controller input is applied before the buttons process their events in the same
			// frame.
			p_doController();
			m_buttonContinue.p_doEvents();
			m_buttonRestart.p_doEvents();
			m_buttonExitLevel.p_doEvents();
			m_buttonExitGame.p_doEvents();
			if(m_buttonContinue.m_hasBeenClicked==1){
				// The flag is cleared here, so one Continue click starts one slide out.
				m_buttonContinue.m_hasBeenClicked=0;
				p_moveOut();
			}
			if(m_state==bb_panels.g_panel_state_steady){
				// Escape (27), Space (32) or the Start flag close the menu, but only once it is
				// steady.
				if(bb_input.g_KeyHit(27)!=0 || bb_input.g_KeyHit(32)!=0 || GameGlobals.system.m_buttonHitStart==1){
					GameGlobals.system.m_buttonHitStart=0;
					p_moveOut();
				}
			}
			//#Restart
			if(m_buttonRestart.m_hasBeenClicked==1){
				// The current level number is stored for reloading. Each running mode maps to its
				// matching loading mode, and a mode not listed here is left unchanged while sounds
				// still stop.
				GameGlobals.system.m_levelToLoad=m_parent.m_levelNumber;
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_Level)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_LevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_airShipLevel)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_airShipLevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_signalLevel)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_signalLevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_fishLevel)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_fishLevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_binaryLevel)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_binaryLevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_finalLevel)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_finalLevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_challengeLevel)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_challengeLevelLoading;
				}
				if((GameGlobals.system.m_gameMode)==(bb_System.g_game_mode_levelDropper)){
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_levelDropperLoading;
				}
				GameGlobals.soundLib.p_stopAllSounds();
			}
			//#Exit Level
			if(m_buttonExitLevel.m_hasBeenClicked==1){
				// Both exits stop all sounds, as restart does, and differ only in the loading mode
				// they set.
				GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
				GameGlobals.soundLib.p_stopAllSounds();
			}
			//#Exit to main menu
			if(m_buttonExitGame.m_hasBeenClicked==1){
				GameGlobals.system.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
				GameGlobals.soundLib.p_stopAllSounds();
			}
		}
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_DrawImage(m_img_back,m_dx,m_dy,0);
		m_buttonContinue.p_draw();
		m_buttonRestart.p_draw();
		m_buttonExitLevel.p_draw();
		m_buttonExitGame.p_draw();
		m_buttonContinue.p_drawButtonsAndHighlights();
		m_buttonRestart.p_drawButtonsAndHighlights();
		m_buttonExitLevel.p_drawButtonsAndHighlights();
		m_buttonExitGame.p_drawButtonsAndHighlights();
		// The title sits 190 above the board's y, at the panel's x, so it slides too.
		GameGlobals.fonts.drawtxtMid(m_txtMenu,m_dx,(m_dy-190.0f),"standard.36");
		if(m_state==bb_panels.g_panel_state_steady){
			// The controls picture is drawn at half the screen width and 160 pixels above the
			// bottom, only while the menu is steady, so it is hidden during slides.
			bb_graphics.g_DrawImage(m_img_controlls,(float)(GameGlobals.system.m_screenWidth/2),(float)(GameGlobals.system.m_screenHeight-160),0);
		}
		return 0;
	}
}
