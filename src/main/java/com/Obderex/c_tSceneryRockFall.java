/*
 * Periodically drops a rock through the level's foreground particle pool, but only on levels 49 to
 * 60. Other levels leave m_maxTime at zero, which makes p_doEvents return at once. The first delay
 * is rolled on the first update, and each rock rolls the next delay between 1000 and 3000 ms.
 */
package com.Obderex;

class c_tSceneryRockFall extends c_tSceneryObject{
	c_tLevel m_level=null;
	float m_minTime=0.0f;
	float m_maxTime=0.0f;
	float m_timeGoal=0.0f;
	float m_time=0.0f;
	public c_tSceneryRockFall m_new(){
		super.m_new();
		return this;
	}
	public static c_tSceneryRockFall m_init2(c_tLevel t_l){
		c_tSceneryRockFall t_r=(new c_tSceneryRockFall().m_new());
		t_r.m_level=t_l;
		if(t_r.m_level.m_levelNumber>=49 && t_r.m_level.m_levelNumber<=60){
			t_r.m_minTime=1000.0f;
			t_r.m_maxTime=3000.0f;
		}
		return t_r;
	}
	public int p_doEvents(){
		if(m_maxTime==0.0f){
			return 0;
		}
		if(m_timeGoal==0.0f){
			m_timeGoal=(float)(bb_functions.g_Rand((int)(m_minTime),(int)(m_maxTime)));
		}
		m_time=m_time+GameGlobals.system.m_gameDelta*1000.0f;
		if(m_time>=m_timeGoal){
			m_timeGoal=(float)(bb_functions.g_Rand((int)(m_minTime),(int)(m_maxTime)));
			int t_pId=m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
			// With no free particle the rock is skipped, but the timer still restarts.
			if(t_pId!=-1){
				m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsRockfall(m_level,0);
			}
			m_time=0.0f;
		}
		return 0;
	}
	public int p_draw2(int t_l){
		return 0;
	}
}
