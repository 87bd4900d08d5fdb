/*
 * Shows a quit confirmation screen with yes and no buttons over a scenery background with moving
 * clouds. p_init must run first to load the background, question text and buttons, which sit 70
 * pixels either side of the screen centre at y 500 and are bound to keys A and B. p_doEvents
 * updates the clouds and buttons each frame, and p_draw paints background, clouds, text and
 * buttons in that order.
 */
package com.Obderex;

class c_tQuitGameQuestion
{
	c_Image m_background=null;
	c_tSceneryCloudCollection m_clouds=null;
	String m_questionText="";
	c_tButton m_buttonYes=null;
	c_tButton m_buttonNo=null;
	public c_tQuitGameQuestion m_new(){
		return this;
	}
	public int p_init(){
		m_background=GameGlobals.images.getImage("scenery.temple.background.1.layer.1");
		m_clouds=c_tSceneryCloudCollection.m_init("",0.0f,0.0f,1,1.0f,0.0f,0.0f);
		m_questionText=GameGlobals.tileSheets.p_gettxt("[Quit_Question]");
		m_buttonYes=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2-70,500,"button.small","[mm_tick]","symbols3",bb_button.g_button_key_A);
		m_buttonNo=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2+70,500,"button.small","[mm_cross]","symbols3",bb_button.g_button_key_B);
		return 0;
	}
	public int p_doEvents(){
		m_clouds.p_doEvents();
		//yes
		m_buttonYes.p_doEvents();
		// The click flag is cleared once handled so one click acts only once; yes sets the game
		// state to quit.
		if(m_buttonYes.m_hasBeenClicked==1){
			m_buttonYes.m_hasBeenClicked=0;
			GameGlobals.system.m_gameState=bb_System.g_game_state_quit;
		}
		m_buttonNo.p_doEvents();
		if(m_buttonNo.m_hasBeenClicked==1){
			m_buttonNo.m_hasBeenClicked=0;
			// No returns through main menu loading and sets both story flags to 1.
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
			GameGlobals.system.m_nextLevelFromStory=1;
			GameGlobals.system.m_storyboardToLoad=1;
		}
		return 0;
	}
	public int p_draw(){
		// Opens the scissor to the whole device, and the background is stretched horizontally by
		// m_widthScaler.
		bb_graphics.g_SetScissor(0.0f,0.0f,bb_graphics.g_DeviceWidth(),bb_graphics.g_DeviceHeight());
		GameGlobals.system.m_drawBorderFlag=0;
		GameGlobals.g_DrawImageB(m_background,GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		m_clouds.p_draw2(0);
		GameGlobals.fonts.drawtxtMid(m_questionText,GameGlobals.system.m_screenWidth/2,300,"standard.36");
		m_buttonYes.p_draw();
		m_buttonNo.p_draw();
		m_buttonYes.p_drawButtonsAndHighlights();
		m_buttonNo.p_drawButtonsAndHighlights();
		return 0;
	}
}
