/*
 * Shows a yes/no tutorial prompt over a temple background with drifting clouds. init must run
 * before doEvents or draw, since it creates the clouds, the text and both buttons. Yes switches
 * the game mode to tutorial loading. No switches to storyboard loading with storyboard 1 queued.
 */
package com.Obderex;

class TutorialQuestion
{
	c_Image background = null;
	c_tSceneryCloudCollection clouds = null;	
	String questionText = "";
	c_tButton buttonYes = null;
	c_tButton buttonNo = null;
	// Constructor
	public TutorialQuestion construct()
	{
		return this;
	}	
	
	public int init()
	{
		background = GameGlobals.images.getImage("scenery.temple.background.1.layer.1");
		clouds = c_tSceneryCloudCollection.m_init("", 0, 0, 1, 1.0f, 0, 0);
		questionText = GameGlobals.tileSheets.p_gettxt("[Tutorial_Question]");
		buttonYes = c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2-70, 500.0f, "button.small", "[mm_tick]", "symbols3", bb_button.g_button_key_A);
		buttonNo = c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2+70, 500.0f, "button.small", "[mm_cross]", "symbols3", bb_button.g_button_key_B);
		return 0;
	}
	
	public int doEvents()
	{
		// Clouds
		clouds.p_doEvents();	
		// Buttons
		buttonYes.p_doEvents();
		if (buttonYes.m_hasBeenClicked==1)
		{
			// The click flag is cleared at once so one click changes the mode only once.
			buttonYes.m_hasBeenClicked = 0;
			GameGlobals.system.m_gameMode = bb_System.g_game_mode_tutorialLoading;
		}
		buttonNo.p_doEvents();
		if (buttonNo.m_hasBeenClicked==1)
		{
			buttonNo.m_hasBeenClicked = 0;
			GameGlobals.system.m_gameMode = bb_System.g_game_mode_storyboardLoading;
			GameGlobals.system.m_nextLevelFromStory = 1;
			GameGlobals.system.m_storyboardToLoad = 1;
		}		
		return 0;
	}
	
	public int draw()
	{
		// The scissor is reset to the full device so nothing drawn here is clipped by an earlier
		// scissor setting.
		bb_graphics.g_SetScissor(0, 0, bb_graphics.g_DeviceWidth(), bb_graphics.g_DeviceHeight());
		// Draw menu and scrolling background
		GameGlobals.system.m_drawBorderFlag = 0;
		GameGlobals.g_DrawImageB(background, GameGlobals.system.m_screenWidth/2, GameGlobals.system.m_screenHeight/2, 0, GameGlobals.system.m_widthScaler, 1, 0);		
		clouds.p_draw2(0);
	    GameGlobals.fonts.drawtxtMid(questionText, GameGlobals.system.m_screenWidth/2,300, "standard.36");		
		buttonYes.p_draw();
		buttonNo.p_draw();
		// Both buttons are drawn before either highlight pass, so the highlights sit on top of
		// both.
		buttonYes.p_drawButtonsAndHighlights();
		buttonNo.p_drawButtonsAndHighlights();
		return 0;
	}
}
