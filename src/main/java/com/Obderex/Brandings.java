/*
 * Plays numbered splash images starting from 1. Each image fades in, holds, then fades out before
 * the next one loads. doEvents advances this state machine once per frame using the system
 * gameDelta, and a mouse click jumps straight to loading the next image. draw renders the current
 * image at the screen centre over an enlarged black backdrop. Once the next splash file yields no
 * image, the game mode switches to main-menu loading.
 */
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
		state = bb_worklog.g_branding_state_changing;
	
		return 0;	
	}
	
	public int doEvents_fadingIn()
	{
	
		// Alpha rises by gameDelta each frame, so with a gameDelta of 0.02 the fade takes 50
		// frames; fading out mirrors this.
		alpha = alpha + GameGlobals.system.m_gameDelta;
		if (alpha >= 1) { alpha = 1; state = bb_worklog.g_branding_state_waiting; }
	
		return 0;
	}	 
	
	public int doEvents_fadingOut()
	{
		
		alpha = alpha - GameGlobals.system.m_gameDelta;
		if (alpha <= 0) { alpha = 0; state = bb_worklog.g_branding_state_changing; }
		
		return 0;
	}
	
	public int doEvents_waiting()
	{
		timer = timer + (GameGlobals.system.m_gameDelta * 1000);
		// The timer grows by 1000 per unit of gameDelta, so the hold ends once gameDelta has
		// summed to 2, twice the length of a fade.
		if (timer >= 2000) { state = bb_worklog.g_branding_state_fadingOut; timer = 0; }
	
		return 0;
	}
	
	public int doEvents_changing()
	{
		alpha = 0;
		imageIndex += 1;
		// Files are tried in order splash1, splash2 and so on, one per change, whether reached by
		// a finished fade-out or a click.
		currentImage = bb_graphics.g_LoadImage("branding\\splash" + String.valueOf(imageIndex) + ".jpg", 1, c_Image.m_DefaultFlags);
		state = bb_worklog.g_branding_state_fadingIn;
		
		// no further splash image: move on to the main menu
		if (currentImage == null) 
		{
			GameGlobals.system.m_gameMode = bb_System.g_game_mode_mainMenuLoading;
		}
		
		return 0;
	}

	public int doEvents()
	{
	
		int s = state;
	
		if (s == bb_worklog.g_branding_state_fadingIn)
		{
			doEvents_fadingIn();
		} else if (s == bb_worklog.g_branding_state_fadingOut) {
			doEvents_fadingOut();
		} else if (s == bb_worklog.g_branding_state_waiting) {
			doEvents_waiting();
		} else if (s == bb_worklog.g_branding_state_changing) {
			doEvents_changing();
		}
	
		if (GameGlobals.system.m_mouse1 == 1)
		{
			// Clearing the flag consumes the click so it triggers only one change.
			GameGlobals.system.m_mouse1 = 0;
			state = bb_worklog.g_branding_state_changing;
		}
	
		return 0;
	}
	
	public int draw()
	{
		if (currentImage != null)
		{
			// Only the black backdrop is drawn at 26 times scale; the scale is reset to 1 before
			// the splash so the splash draws at normal size.
			bb_graphics.g_Scale((float)(26), (float)(26));
			bb_graphics.g_DrawImage(GameGlobals.system.m_FOFull, GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2, 0);
			bb_graphics.g_Scale((float)(1), (float)(1));
		
			bb_graphics.g_SetAlpha(alpha);
			bb_graphics.g_DrawImage(currentImage, GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2, 0);
			bb_graphics.g_SetAlpha(1);
		}
		return 0;
	}
}
