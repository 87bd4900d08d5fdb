/*
 * A lightning effect made of five jagged streams that share the same start and end points. It
 * counts down a lifetime and flags itself for removal when that runs out.
 */
package com.Obderex;

class c_tLightening extends c_tSceneryObject{
	public c_tLighteningStream[] m_streams=new c_tLighteningStream[5];
	public float m_life=0.0f;
	public c_tLightening m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Each stream gets a variance of 10. With lf 500 and a gameDelta of 0.016, life drops by 16
	 * per frame, so it ends after about 32 frames.
	 */
	public static c_tLightening m_init2(float t_sx,float t_sy,float t_ex,float t_ey,float t_lf){
		c_tLightening t_l=new c_tLightening().m_new();
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			t_l.m_streams[t_i]=new c_tLighteningStream().m_new();
			t_l.m_streams[t_i].p_init8(t_sx,t_sy,t_ex,t_ey,10.0f);
		}
		t_l.m_life=t_lf;
		return t_l;
	}
	public int p_doEvents(){
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			this.m_streams[t_i].p_doEvents();
		}
		this.m_life-=GameGlobals.system.m_gameDelta*1000.0f;
		if(this.m_life<=0.0f){
			this.m_remove=1;
		}
		return 0;
	}
	/**
	 * The int argument is ignored; all five streams are drawn.
	 */
	public int p_draw2(int t_l){
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			this.m_streams[t_i].p_draw();
		}
		return 0;
	}
}
