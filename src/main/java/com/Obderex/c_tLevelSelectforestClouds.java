/*
 * A level-select image that shows drifting clouds: m_init2 fills a particle system with five cloud
 * particles, p_doEvents advances them, and p_draw renders them faded by the image's alpha.
 */
package com.Obderex;

class c_tLevelSelectforestClouds extends c_tLevelSelectImage{
	c_tParticles m_cloudParticles=null;
	
	@Override
	public c_tLevelSelectforestClouds m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_doEvents(){
		
		this.m_cloudParticles.p_doEvents();
		return 0;
	}
	public static c_tLevelSelectforestClouds m_init2(){
		
		c_tLevelSelectforestClouds t_l = (new c_tLevelSelectforestClouds().m_new());
		t_l.m_cloudParticles = c_tParticles.m_init(500);
		for(int t_i = 1;t_i<=5;t_i = t_i + 1){
			t_l.m_cloudParticles.p_createParticle(0.0f,0.0f,bb_particles.g_particle_Class_forestlevelSelectCloud);
		}
		// Runs one update right away, so the clouds have already advanced once before the first
		// draw.
		t_l.p_doEvents();
		t_l.m_alpha = 1.0f;
		return t_l;
	}
	@Override
	public int p_draw(){
		
		// Multiplies its own alpha into the current global alpha and restores it afterwards, so an
		// outer fade also fades the clouds.
		float t_a = bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(this.m_alpha*t_a);
		this.m_cloudParticles.p_draw3(1.0f);
		bb_graphics.g_SetAlpha(t_a);
		return 0;
	}

}
