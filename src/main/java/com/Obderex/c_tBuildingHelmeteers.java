/*
 * Sets up the helmeteers building, rebuilt from wood and stone, which turns stone into hard hats
 * that a finishing worker carries home. While p_production_stillProducing reports work left,
 * p_doEvents_doProduction toggles a light every 700 timer units. p_draw_specific draws that light
 * only in the active state, and production ending switches it off.
 */
package com.Obderex;

class c_tBuildingHelmeteers extends c_tBuilding{
	int m_lightOn=0;
	/**
	 * Gains 1000 per unit of gameDelta and is reset only after a toggle, so leftover time carries
	 * into the next production run.
	 */
	float m_lightTimer=0.0f;
	
	public c_tBuildingHelmeteers() {
		super();
			
	}
	
	@Override
	public c_tBuildingHelmeteers m_new(){
		super.m_new();
		return this;
	}
	
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.Helmeteers");
		m_buildingClass=bb_buildings.g_building_Class_helmeteers;
		m_workToDo=200;
		m_maxRepairers=10;
		m_maxGatherers=2;
		m_GatheringTime=2800;
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,10);	
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_stone,5);			
		m_leftRoom=65;			//how much room in players digging radius
		m_rightRoom=50;		
		m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_Helmeteers]");
		m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_Helmeteers]");
		m_productionResources.p_addResource(bb_resources.g_resource_Class_stone,5);
		m_resourceProduced=Resource.create(bb_resources.g_resource_Class_hardHats,2);
		m_score=230;	
		return 0;
	}
	
	@Override
	public int p_rebuilding_otherTasks() {
		m_state=bb_buildings.g_building_state_active;
			
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
			
		return 0;
	}
	
	@Override
	public int p_draw_specific() {
		p_draw_basic();
		
		if(m_doorOpen==0 && m_state==bb_buildings.g_building_state_active) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,4);		
		}

		if(m_state==bb_buildings.g_building_state_active && m_lightOn==1) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,5);		
		}

		return 0;
	}

	
	@Override
	public int p_doEvents_doProduction() {
		int resToGO=p_production_stillProducing();
		if(resToGO==0) {
			m_lightOn=0;
		}
		else {
			// With gameDelta 0.016 the timer gains 16 per tick, so the light flips on about every
			// 44th tick.
			m_lightTimer=m_lightTimer+GameGlobals.system.m_gameDelta*1000.0f;		
			if(m_lightTimer>=700.0f) {
				if(m_lightOn==0) {
					m_lightOn=1;
				}
				else {
					m_lightOn=0;
				}
				m_lightTimer=0.0f;
			}
			
		}
	

		return 0;
	}

	@Override
	public int p_production_workerFinished(Worker worker){
	
		worker.goHome(0);
		// A new Resource with the produced class and amount is handed over before the door opens.
		worker.resourceCarried=Resource.create(m_resourceProduced.resourceClass,m_resourceProduced.amount);
		p_openDoor();
		
		return 0;
	}
	
}
