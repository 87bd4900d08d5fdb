/*
 * Shows a scrolling-free text log on a black screen and, on the next input, switches the game mode
 * to one of several loading states.
 */
package com.Obderex;

class c_tWorklog{
	c_List16 m_worklog;
	public c_tWorklog(){
		m_worklog=(new c_List16()).m_new();
	}
	public c_tWorklog m_new(){
		return this;
	}
	public int p_init(){
		return 0;
	}
	public int p_doEvents(){
		// Checks run in order, so a later matching key in the same frame overrides an earlier one.
		// A click combined with key 52 ends on storyboard loading.
		if(bb_input.g_KeyHit(32)!=0 || GameGlobals.system.m_mouse1==1 || bb_input.g_KeyHit(49)!=0){
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
		}
		if(bb_input.g_KeyHit(50)!=0){
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_tutorialLoading;
		}
		if(bb_input.g_KeyHit(51)!=0){
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
		}
		if(bb_input.g_KeyHit(52)!=0){
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_storyboardLoading;
		}
		return 0;
	}
	public int p_drawLogText(){
		// Rows start at y 5 and advance by 12. The loop stops once y passes 768, so at most 64
		// lines are drawn, the last at y 761.
		int t_i=5;
		c_Enumerator14 t_enumerator=this.m_worklog.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_str=t_enumerator.p_NextObject();
			bb_graphics.g_DrawText(t_str,5.0f,t_i,0.0f,0.0f);
			t_i+=12;
			if(t_i>768){
				break;
			}
		}
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		p_drawLogText();
		bb_graphics.g_DrawLine(760.0f,0.0f,760.0f,760.0f);
		bb_graphics.g_DrawText("Click anywhere on the screen",770.0f,5.0f,0.0f,0.0f);
		bb_graphics.g_DrawText("To Continue",770.0f,20.0f,0.0f,0.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
}
