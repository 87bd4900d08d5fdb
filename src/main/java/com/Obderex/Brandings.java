package com.Obderex;

class Brandings
{
	float alpha = 0;
	int state = 0;
	float timer = 0;
	int imageIndex = 0;
	c_Image currentImage = null;
	
	public Brandings()
	{
		
	}
	
	public Brandings newInstance()
	{
		return this;
	}
	
	public int init()
	{
		alpha = 0;
		state = Worklog.brandingStateChanging;
	
		return 0;	
	}
	
	public int doEvents_fadingIn()
	{
	
		// With alpha rising by gameDelta, a fade lasts about one second.
		alpha = alpha + GameGlobals.system.gameDelta;
		if (alpha >= 1) { alpha = 1; state = Worklog.brandingStateWaiting; }
	
		return 0;
	}	 
	
	public int doEvents_fadingOut()
	{
		
		alpha = alpha - GameGlobals.system.gameDelta;
		if (alpha <= 0) { alpha = 0; state = Worklog.brandingStateChanging; }
		
		return 0;
	}
	
	public int doEvents_waiting()
	{
		// gameDelta is in seconds, so the timer counts milliseconds and holds each image for two
		// seconds.
		timer = timer + (GameGlobals.system.gameDelta * 1000);
		if (timer >= 2000) { state = Worklog.brandingStateFadingOut; timer = 0; }
	
		return 0;
	}
	
	public int doEvents_changing()
	{
		alpha = 0;
		imageIndex += 1;
		// Images are numbered from 1, since imageIndex starts at 0 and is raised before loading.
		currentImage = bb_graphics.g_LoadImage("branding\\splash" + String.valueOf(imageIndex) + ".jpg", 1, c_Image.m_DefaultFlags);
		state = Worklog.brandingStateFadingIn;
		
		// no further splash image: move on to the main menu
		if (currentImage == null) 
		{
			GameGlobals.system.gameMode = GameSystem.gameModeMainMenuLoading;
		}
		
		return 0;
	}

	public int doEvents()
	{
	
		int s = state;
	
		if (s == Worklog.brandingStateFadingIn)
		{
			doEvents_fadingIn();
		} else if (s == Worklog.brandingStateFadingOut) {
			doEvents_fadingOut();
		} else if (s == Worklog.brandingStateWaiting) {
			doEvents_waiting();
		} else if (s == Worklog.brandingStateChanging) {
			doEvents_changing();
		}
	
		// A click skips the current splash: the next update goes to the changing state and loads
		// the next image.
		if (GameGlobals.system.mouse1 == 1)
		{
			GameGlobals.system.mouse1 = 0;
			state = Worklog.brandingStateChanging;
		}
	
		return 0;
	}
	
	public int draw()
	{
		if (currentImage != null)
		{
			// The black screen image is scaled up 26 times to cover the screen behind the splash.
			bb_graphics.g_Scale((float)(26), (float)(26));
			bb_graphics.g_DrawImage(GameGlobals.system.FOFull, GameGlobals.system.screenWidth / 2, GameGlobals.system.screenHeight / 2, 0);
			bb_graphics.g_Scale((float)(1), (float)(1));
		
			bb_graphics.g_SetAlpha(alpha);
			bb_graphics.g_DrawImage(currentImage, GameGlobals.system.screenWidth / 2, GameGlobals.system.screenHeight / 2, 0);
			bb_graphics.g_SetAlpha(1);
		}
		return 0;
	}
}
