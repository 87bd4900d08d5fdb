/*
 * Connects the app lifecycle callbacks to the shared game system. Creation loads saved state, sets
 * up graphics and runs at 60 updates per second; each update and render delegates to the system.
 */
package com.Obderex;

class c_TheObderex extends c_App{
	@Override
	public c_TheObderex m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_OnCreate(){
		bb_std_lang.debugLog("OnCreate started");
		bb_std_lang.print("oncreate started");
		GameGlobals.userData=bb_app.g_LoadState();
		GameGlobals.system.p_setGraphicsMode();
		GameGlobals.system.m_Portal=bb_System.g_portal_Bumpkin;
		GameGlobals.system.p_gameInit();
		bb_app.g_SetUpdateRate(60);
		return 0;
	}
	@Override
	public int p_OnUpdate(){
		GameGlobals.system.p_run();
		return 0;
	}
	@Override
	public int p_OnRender(){
		GameGlobals.system.p_draw();
		return 0;
	}
	@Override
	public int p_OnSuspend(){
		GameGlobals.system.p_setpause();
		bb_app.g_SaveState(GameGlobals.users.p_getUserStringData());
		return 0;
	}
	@Override
	public int p_OnResume(){
		// Resets the system's last-update time to the current millisecond clock.
		GameGlobals.system.m_lastUpdated=bb_app.g_Millisecs();
		return 0;
	}
}
