/*
 * Keeps bubbles rising in the background by taking slots from a scenery's background particle
 * pool, and draws nothing itself. m_init2 stores the parent and the ceiling y, then seeds bubbles
 * at random points between the ceiling and the screen bottom. p_doEvents then launches one bubble
 * every 600 ms from 10 pixels below the screen.
 */
package com.Obderex;

class c_tSceneryOccasionalBubbles extends c_tSceneryObject{
	c_tScenery m_parent=null;
	float m_ceiling=0.0f;
	float m_bubbleTime=0.0f;
	public c_tSceneryOccasionalBubbles m_new(){
		super.m_new();
		return this;
	}
	public int p_InitialBubbles(){
		int t_i=1;
		while(t_i<=20){
			int t_x=bb_functions.g_Rand(0,GameGlobals.system.m_screenWidth);
			int t_y=bb_functions.g_Rand((int)(m_ceiling),GameGlobals.system.m_screenHeight);
			int t_pId=m_parent.m_backgroundParticles.p_getNextParticleId();
			// -1 means no free particle, so that bubble is skipped but still counted; with a full
			// pool fewer than 20 appear.
			if(t_pId!=-1){
				m_parent.m_backgroundParticles.m_particleArray[t_pId].p_updateAsBubble(t_x,t_y,m_ceiling);
			}
			t_i=t_i+1;
		}
		return 0;
	}
	public static c_tSceneryOccasionalBubbles m_init2(c_tScenery t_p,float t_c){
		c_tSceneryOccasionalBubbles t_s=(new c_tSceneryOccasionalBubbles().m_new());
		t_s.m_parent=t_p;
		t_s.m_ceiling=t_c;
		t_s.p_InitialBubbles();
		return t_s;
	}
	public int p_doEvents(){
		m_bubbleTime=m_bubbleTime+GameGlobals.system.m_gameDelta*1000.0f;
		if(m_bubbleTime>600.0f){
			// Reaches the pool through m_parent.m_level.m_scenery rather than m_parent directly,
			// so those links must be set by the first launch.
			int t_pId=m_parent.m_level.m_scenery.m_backgroundParticles.p_getNextParticleId();
			if(t_pId!=-1){
				m_parent.m_level.m_scenery.m_backgroundParticles.m_particleArray[t_pId].p_updateAsBubble((float)(bb_functions.g_Rand(0,GameGlobals.system.m_screenWidth)),(float)(GameGlobals.system.m_screenHeight+10),m_ceiling);
			}
			// The timer is reset to zero, not reduced by 600, so time left over from a long frame
			// is dropped.
			m_bubbleTime=0.0f;
		}
		return 0;
	}
	public int p_draw2(int t_l){
		return 0;
	}
}
