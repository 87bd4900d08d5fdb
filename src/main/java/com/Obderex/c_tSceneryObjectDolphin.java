/*
 * Moves a two-frame animated dolphin across the screen. m_init loads a fixed image whatever
 * t_imageName says, forces alpha to 1 and picks a random target angle between -40 and 40 degrees.
 * Each frame p_doEvents turns toward that target at 50 degrees per second, moves 400 pixels per
 * second along the heading and switches frames every 300 ms. It stops once the dolphin is more
 * than 200 pixels past either screen edge.
 */
package com.Obderex;

class c_tSceneryObjectDolphin extends c_tSceneryObject{
	float m_angleTarget=0.0f;
	float m_aniTimer=0.0f;
	public c_tSceneryObjectDolphin m_new(){
		super.m_new();
		return this;
	}
	public static c_tSceneryObjectDolphin m_init(String t_imageName,float t_x,float t_y,int t_l,float t_a,float t_r,float t_f){
		c_tSceneryObjectDolphin t_s=(new c_tSceneryObjectDolphin().m_new());
		t_s.m_img=GameGlobals.images.getImage("scenery.sea.dolphin");
		t_s.m_dx=t_x;
		t_s.m_dy=t_y;
		t_s.m_layer=t_l;
		t_s.m_alpha=1.0f;
		t_s.m_rotation=t_r;
		t_s.m_frame=(int)(t_f);
		t_s.m_angleTarget=bb_random.g_Rnd2(-40.0f,40.0f);
		t_s.p_init_Specific();
		return t_s;
	}
	public int p_doEvents(){
		// Stop moving once well off screen
		if(m_dx<-200.0f || m_dx>(float)(GameGlobals.system.m_screenWidth+200)){
			return 0;
		}
		float t_angleSpeed=50.0f;
		float t_moveSpeed=400.0f;
		// The step is clamped so rotation lands exactly on the target instead of overshooting back
		// and forth.
		if(m_rotation!=m_angleTarget){
			if(m_rotation<m_angleTarget){
				m_rotation=m_rotation+GameGlobals.system.m_gameDelta*t_angleSpeed;
				if(m_rotation>m_angleTarget){
					m_rotation=m_angleTarget;
				}
			}else{
				m_rotation=m_rotation-GameGlobals.system.m_gameDelta*t_angleSpeed;
				if(m_rotation<m_angleTarget){
					m_rotation=m_angleTarget;
				}
			}
		}
		// Subtracting cos makes rotation 0 move left; e.g. at 0 degrees with a delta of 0.5 s, x
		// drops by 200.
		m_dx=m_dx-(float)Math.cos((double)(m_rotation*bb_std_lang.D2R))*t_moveSpeed*GameGlobals.system.m_gameDelta;
		m_dy=m_dy-(float)Math.sin((double)(m_rotation*bb_std_lang.D2R))*t_moveSpeed*GameGlobals.system.m_gameDelta;
		m_aniTimer=m_aniTimer+GameGlobals.system.m_gameDelta*1000.0f;
		if(m_aniTimer>300.0f){
			m_frame+=1;
			if(m_frame==2){
				m_frame=0;
			}
			m_aniTimer=0.0f;
		}
		return 0;
	}
}
