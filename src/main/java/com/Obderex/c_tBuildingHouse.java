/*
 * Sets up a house rebuilt with ten wood, using a separate sea image and an empty sea-level setup
 * on scenery style 6. On that style, once built, it releases a bubble every 1200 timer units by
 * recycling a free background particle. Finishing the rebuild bumps the houses achievement and
 * shows particles plus a "Workers +5" text.
 */
package com.Obderex;

class c_tBuildingHouse extends c_tBuilding{
	float m_bubbleTime=0;
	
	public c_tBuildingHouse() {
		super();
	}
	
	@Override
	public c_tBuildingHouse m_new(){
		super.m_new();
		return this;
	}
	
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.house");
		if(m_parent.level.m_levelSceneryStyle==6) {
			m_img=GameGlobals.images.getImage("building.house.sea");
		}
		m_buildingClass=bb_buildings.g_building_Class_house;
		m_workToDo=100;
		m_maxRepairers=10;
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,10);
			
		m_leftRoom=40;			//how much room in players digging radius
		m_rightRoom=35;
		m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_house]");
		m_score=50;
		return 0;
	}
	

	/**
	 * Does nothing, replacing any inherited sea-level setup for houses.
	 */
	@Override
	public int p_init_seaLevels() {
		return 0;
	}

	@Override
	public int p_doEvents_other() {
		if(m_parent.level.m_levelSceneryStyle==6 && m_state==bb_buildings.g_building_state_built) {
			m_bubbleTime=m_bubbleTime+1000.0f*GameGlobals.system.m_gameDelta;
			if(m_bubbleTime>1200.0f) {
				int particleId=-1;
				// p_getNextParticleId gives -1 when no particle is free; then no bubble appears,
				// but the timer still resets below, so the next try waits another 1200.
				particleId=m_parent.level.m_scenery.m_backgroundParticles.p_getNextParticleId();
				if(particleId!=-1) {	//reuse the free particle as a bubble
					m_parent.level.m_scenery.m_backgroundParticles.m_particleArray[particleId].p_updateAsBubble(m_dx-12.0f,m_dy-18.0f,m_parent.level.m_scenery.m_surfaceLevel);
				}

				m_bubbleTime=0.0f;
			}
		}	
		
		return 0;
	}

	@Override
	public int p_draw_specific() {
		p_draw_basic();

		if(m_doorOpen==0 && m_state==bb_buildings.g_building_state_built) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,4);		
		}

		return 0;
	}

	
	@Override
	public int p_rebuilding_otherTasks() {
		GameGlobals.achievements.incrementAchievement(bb_achievements.g_ach_Class_houses, 1);
	
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
		m_parent.level.m_scenery.m_foregroundParticles.p_addTextParticle("Workers +5", m_dx, m_dy-30.0f);
		return 0;
	}
	
}
