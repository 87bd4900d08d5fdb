/*
 * Plays a circular reveal transition: a circle image scaled by a tween is drawn at a point, and
 * four black rectangles cover everything outside its bounds. p_init2 starts the opening sequence
 * (stages 1 to 3) and p_init_in starts the close-then-open sequence (stages 4 to 6). One of them
 * must run first, since p_doEvents and p_draw return at once while m_active is 0. p_doEvents moves
 * to the next stage each time the current tween reaches an m_Percent of exactly 1.0. The tween's
 * m_CurrentValue is the scale that p_draw uses for both the image and the black borders.
 */
package com.Obderex;

class c_tCircleOut{
	int m_active;
	c_TBumpkinTween m_tweenish;
	int m_stage;
	float m_x;
	float m_y;
	float m_midTimer;
	public c_tCircleOut()
	{
		m_active=0;
		m_tweenish=null;
		m_stage=0;
		m_x=0.0f;
		m_y=0.0f;
		m_midTimer=.0f;
	}
	public c_tCircleOut m_new(){
		return this;
	}
	public void p_doEvents(){
		if(m_active==0){
			return;
		}
		// A click or button press skips the transition
		if(GameGlobals.system.m_mouse1==1){
			GameGlobals.system.m_mouse1=0;
			m_active=0;
			return;
		}
		if(GameGlobals.system.m_buttonHitA==1){
			GameGlobals.system.m_buttonHitA=0;
			m_active=0;
			return;
		}
		m_tweenish.p_doEvents();
		// Stages 1-3: circle opens out
		if(m_stage==1){
			m_tweenish.p_StartNewTween(0.0f,0.35f,0.7f,0.5f,"easeoutsine");
			m_stage=2;
		}
		if(m_stage==2 && m_tweenish.m_Percent==1.0f){
			m_stage=3;
			m_tweenish.p_StartNewTween(0.35f,3.0f,0.4f,0.5f,"linear");
		}
		if(m_stage==3 && m_tweenish.m_Percent==1.0f){
			m_active=0;
		}
		// Stages 4-6: circle closes in, then opens again
		if(m_stage==4){
			m_tweenish.p_StartNewTween(3.0f,0.0f,0.5f,0.0f,"easeoutsine");
			m_stage=5;
		}
		if(m_stage==5 && m_tweenish.m_Percent==1.0f){
			m_stage=6;
			m_tweenish.p_StartNewTween(0.0f,3.0f,0.5f,0.3f,"linear");
		}
		if(m_stage==6 && m_tweenish.m_Percent==1.0f){
			m_active=0;
		}
	}
	public void p_init_in(float t_cx,float t_cy){
		m_x=t_cx;
		m_y=t_cy;
		m_midTimer=.0f;
		m_active=1;
		m_stage=4;
		if(m_tweenish==null){
			m_tweenish=new c_TBumpkinTween().m_new();
		}
		// Stage 4 tweens down from 3.0, so presetting the value makes a draw before the first
		// update use that same scale.
		m_tweenish.m_CurrentValue=3.0f;
	}
	public void p_init2(float t_cx,float t_cy){
		m_x=t_cx;
		m_y=t_cy;
		m_midTimer=.0f;
		m_active=1;
		m_stage=1;
		m_tweenish=new c_TBumpkinTween().m_new();
	}
	public void p_draw(){
		if(m_active==0){
			return;
		}
		// Half the drawn circle width: an image 200 wide at scale 0.35 gives 35, the gap each
		// black rectangle leaves on either side of the centre.
		float t_cd=(float)(GameGlobals.system.m_showCircle.p_Width()*m_tweenish.m_CurrentValue)/2.0f;
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_DrawImage2(GameGlobals.system.m_showCircle,m_x,m_y,.0f,m_tweenish.m_CurrentValue,m_tweenish.m_CurrentValue,0);
		// Black out everything around the circle
		bb_graphics.g_SetColor(.0f,.0f,.0f);
		bb_graphics.g_DrawRect(m_x-t_cd-(int)(GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler),0.0f,(int)(GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler),GameGlobals.system.m_screenHeight);
		bb_graphics.g_DrawRect(m_x+t_cd,0.0f,(int)(GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler),GameGlobals.system.m_screenHeight);
		bb_graphics.g_DrawRect((float)(GameGlobals.system.m_farLeftX-10),m_y-t_cd-(float)GameGlobals.system.m_screenHeight,(int)(GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler)+10,GameGlobals.system.m_screenHeight);
		bb_graphics.g_DrawRect((float)(GameGlobals.system.m_farLeftX-10),m_y+t_cd,(int)(GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler)+10,GameGlobals.system.m_screenHeight);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
	}
}
