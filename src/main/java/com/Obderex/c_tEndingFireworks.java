/*
 * Scenery that fires firework bursts on a countdown, at random screen positions. The bursts come
 * from a pool of 100 particles that is updated and drawn every frame.
 */
package com.Obderex;

class c_tEndingFireworks extends c_tSceneryObject{
	c_tParticles m_particles=null;
	float m_timer=0.0f;
	@Override
	public c_tEndingFireworks m_new(){
		super.m_new();
		return this;
	}
	public static c_tEndingFireworks m_init2(){
		c_tEndingFireworks t_s=(new c_tEndingFireworks()).m_new();
		t_s.m_particles=c_tParticles.m_init(100);
		t_s.m_timer=500.0f;
		return t_s;
	}
	/**
	 * Spreads 10 spinning stars evenly, 36 degrees apart, all sharing one random colour. A star is
	 * skipped when the pool returns -1, so a full pool gives a smaller burst.
	 */
	public int p_createStandardBurst(float t_x,float t_y){
		int t_starCount=10;
		int t_colour=bb_functions.g_Rand(0,4);
		for(int t_i=1;t_i<=t_starCount;t_i=t_i+1){
			float t_ang=t_i*(360/t_starCount);
			int t_pId=m_particles.p_getNextParticleId();
			if(t_pId!=-1){
				m_particles.m_particleArray[t_pId].p_updateAsSpinningStar(t_x,t_y,t_ang,bb_functions.g_Rand(80,90),30.0f,t_colour);
			}
		}
		GameGlobals.soundLib.p_playASound("firework"+String.valueOf(bb_functions.g_Rand(1,6)),0);
		return 0;
	}
	public int p_createStars(float t_sx,float t_sy){
		int t_style=1;
		float t_x=bb_functions.g_Rand(70,950);
		float t_y=bb_functions.g_Rand(50,500);
		// A non-zero t_sx replaces both random coordinates. Because 0 means "pick randomly", a
		// burst cannot be placed at x 0.
		if(t_sx!=0.0f){
			t_x=t_sx;
			t_y=t_sy;
		}
		int t_=t_style;
		if(t_==1){
			p_createStandardBurst(t_x,t_y);
		}
		return 0;
	}
	@Override
	public int p_doEvents(){
		this.m_timer-=GameGlobals.system.m_gameDelta*1000.0f;
		if(this.m_timer<=0.0f){
			p_createStars(.0f,.0f);
			this.m_timer=bb_functions.g_Rand(300,800);
			// The next burst comes after a delay between 1000 and 2000 in the same scaled
			// game-delta units.
			this.m_timer=bb_functions.g_Rand(1000,2000);
		}
		this.m_particles.p_doEvents();
		return 0;
	}
	@Override
	public int p_draw2(int t_l){
		this.m_particles.p_draw3(1.0f);
		return 0;
	}
}
