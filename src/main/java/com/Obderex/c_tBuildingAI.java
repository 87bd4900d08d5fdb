/*
 * A building that starts already built and draws a single frame. Its p_doEvents replaces the base
 * loop entirely, so it runs no state hooks, door timer or button events. After p_destroy it emits
 * steam particles every 100 ms and spawns eight explosion particles over the image area with
 * staggered delays.
 */
package com.Obderex;

class c_tBuildingAI extends c_tBuilding{
	int m_destroyed=0;
	float m_steamTimer=0.0F;
	@Override
	public c_tBuildingAI m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.images.getImage("building.ai");
		m_buildingClass=bb_buildings.g_building_Class_ai;
		m_workToDo=30;
		m_maxRepairers=5;
		m_maxGatherers=3;
		m_leftRoom=40;
		m_rightRoom=40;
		// Overrides the disrepair state that p_init_general set just before calling this hook.
		m_state=bb_buildings.g_building_state_built;
		m_score=0;
		return 0;
	}
	@Override
	public int p_draw_specific(){
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		return 0;
	}
	@Override
	public int p_doEvents(){
		// a destroyed building keeps smoking
		if(m_destroyed==1){
			m_steamTimer+=GameGlobals.system.m_gameDelta*1000.0F;
			// A steam particle spawns every 100 ms at up to 15 pixels from the centre on each
			// axis.
			if(m_steamTimer>100.0F){
				m_steamTimer=0.0F;
				m_parent.buildingParticles.p_createParticle(m_dx+(float)((bb_functions.g_Rand(-15,15))),m_dy+(float)((bb_functions.g_Rand(-15,15))),bb_particles.g_particle_Class_bakerySteam);
			}
		}
		return 0;
	}
	public int p_createExplosions(int t_count){
		// The corners of the image rectangle bound the random explosion positions.
		float t_sx=m_dx-(float)((m_img.p_Width()/2));
		float t_sy=m_dy-(float)((m_img.p_Height()/2));
		float t_ex=m_dx+(float)((m_img.p_Width()/2));
		float t_ey=m_dy+(float)((m_img.p_Height()/2));
		int t_i=0;
		// The loop runs t_count times. A particle id of -1 means no free slot, and that explosion
		// is skipped. The third argument rises by 200 per explosion, giving 0 to 1400 for eight.
		do{
			if(!(t_i<=t_count-1)){
				break;
			}
			int t_pId=m_parent.level.m_scenery.m_foregroundParticles.p_getNextParticleId();
			if(t_pId!=-1){
				m_parent.level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsExplosion((float)(bb_functions.g_Rand((int)(t_sx),(int)(t_ex))),(float)(bb_functions.g_Rand((int)(t_sy),(int)(t_ey))),t_i*200);
			}
			t_i=t_i+1;
		}while(!(false));
		return 0;
	}
	public int p_destroy(){
		m_destroyed=1;
		this.p_createExplosions(8);
		return 0;
	}
}
