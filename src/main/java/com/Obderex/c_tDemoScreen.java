/*
 * Shows a demo screen with a background picture and two buttons. p_init loads them and starts the
 * circle transition at a fixed point. Each p_doEvents marks the demo screen as seen and resets the
 * go button's click flag. The exit button sends the game to main menu loading.
 */
package com.Obderex;

class c_tDemoScreen extends Object{
	c_Image m_backPicture= null;
	c_tButton m_goButton= null;
	c_tButton m_exitButton= null;
	public c_tDemoScreen(){
	}
	public c_tDemoScreen m_new(){
		return this;
	}
	public int p_init(){
		m_backPicture=GameGlobals.images.getImage("demoScreen");
		m_goButton=c_tButton.m_newButton(835.0F,40.0F,"button.big.2","[buyItNow]","standard.24",0);
		m_exitButton=c_tButton.m_newButton(780.0F,700.0F,"button.big.1","[notnowthanks]","standard.24",0);
		GameGlobals.system.m_CircleOut.p_init2(671.0F,213.0F);
		return 0;
	}
	public int p_doEvents(){
		GameGlobals.system.m_demoScreenSeen=1;
		m_goButton.p_doEvents();
		if(m_goButton.m_hasBeenClicked==1){
			m_goButton.m_hasBeenClicked=0;
		}
		m_exitButton.p_doEvents();
		if(m_exitButton.m_hasBeenClicked==1){
			m_exitButton.m_hasBeenClicked=0;
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
		}
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_DrawImage(m_backPicture,GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,0);
		m_goButton.p_draw();
		m_exitButton.p_draw();
		return 0;
	}
}
