// Engine stand-in (mojo app): the base of the game's app. m_new registers it (bb_app.g__app, the
// delegate, BBGame); the callbacks default to doing nothing. The nested c_GameDelegate is the bridge
// BBGame's loop calls: it creates the devices, then forwards to the app's callbacks.
package com.Obderex;

class c_App{
	public c_App m_new(){
		if(bb_app.g__app!=null){
			bb_std_lang.error("App has already been created");
		}
		bb_app.g__app=this;
		bb_app.g__delegate=new c_GameDelegate(this);
		if(bb_app.g__game==null){
			bb_app.g__game=BBGame.Game();
		}
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	static class c_GameDelegate{
		c_App m_app;
		c_GameDelegate(c_App app){
			m_app=app;
		}
		void p_StartGame(){
			bb_graphics.g_device=bb_graphics.g_Surface();
			bb_graphics.g_renderDevice=bb_graphics.g_device;
			bb_input.g_SetInputDevice(new c_InputDevice());
			m_app.p_OnCreate();
		}
		void p_UpdateGame(){
			try{
				m_app.p_OnUpdate();
			}finally{
				if(bb_input.g_device!=null){
					bb_input.g_device.p_EndUpdate();
				}
			}
		}
		void p_RenderGame(){
			bb_graphics.g_BeginRender();
			m_app.p_OnRender();
		}
		void p_SuspendGame(){
			m_app.p_OnSuspend();
		}
		void p_ResumeGame(){
			m_app.p_OnResume();
		}
	}
}
