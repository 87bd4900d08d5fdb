/*
 * A speech bubble scenery object drawn at the fixed point (632, 94) with optional text 36 pixels
 * above that point. p_doEvents counts elapsed milliseconds and sets m_remove once m_maxTime is
 * passed. p_draw2 applies the alpha, draws the bubble and text, then resets the transform.
 */
package com.Obderex;

class c_tBreakerSpeachBubble extends c_tSceneryObject{
	String m_speachtext="";
	float m_maxTime=0.0F;
	float m_timer=0.0F;
	@Override
	public c_tBreakerSpeachBubble m_new(){
		super.m_new();
		return this;
	}
	public static c_tBreakerSpeachBubble m_init2(String t_txt,int t_time){
		c_tBreakerSpeachBubble t_s=new c_tBreakerSpeachBubble().m_new();
		t_s.m_img=GameGlobals.images.getImage("breaker.speachBubble");
		t_s.m_speachtext=t_txt;
		t_s.m_dx=632.0F;
		t_s.m_dy=94.0F;
		t_s.m_layer=0;
		t_s.m_alpha=1.0F;
		t_s.m_rotation=0.0F;
		t_s.m_frame=0;
		// m_maxTime is in milliseconds, because the timer adds gameDelta times 1000; for example
		// 2000 removes the bubble after two seconds.
		t_s.m_maxTime=(float)(t_time);
		return t_s;
	}
	@Override
	public int p_doEvents(){
		// a max time of -1 keeps the bubble until removed elsewhere
		if(m_maxTime!=-1.0F){
			m_timer+=GameGlobals.system.m_gameDelta*1000.0F;
			if(m_timer>m_maxTime){
				m_remove=1;
			}
		}
		return 0;
	}
	@Override
	public int p_draw2(int t_l){
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,m_rotation,1.0F,1.0F,m_frame);
		// An empty string draws the bubble alone.
		if(m_speachtext.compareTo("")!=0){
			GameGlobals.fonts.drawtxtMid(m_speachtext,m_dx,m_dy-36.0F,"standard.12");
		}
		GameGlobals.system.p_resetTransform();
		return 0;
	}
}
