/*
 * A sawmill building that is rebuilt with 10 wood and then gives each finishing gatherer 2 wood.
 * It uses a space image when the scenery style is 8, and in the tutorial it starts out already
 * active. While production runs, the blade spins and the sawmill sound plays once per run. The
 * m_noise latch controls the sound: it is set when the sound plays and cleared when production
 * stops.
 */
package com.Obderex;

class c_tBuildingSawmill extends c_tBuilding{
	public c_tBuildingSawmill m_new(){
		super.m_new();
		return this;
	}
	
	c_Image m_sawBlade =				null;
	float m_sawRotation =			0.0f;
	
	public int p_init_specific(){
		m_img =						GameGlobals.images.getImage("building.sawmill");
		if (m_parent.level.m_levelSceneryStyle == 8){
			m_img =						GameGlobals.images.getImage("building.sawmill.space");
		}
			
		m_sawBlade =				GameGlobals.images.getImage("building.sawmill.blade");
		m_buildingClass =			bb_buildings.g_building_Class_sawmill;
		m_workToDo =				300;
		m_maxRepairers =			10;
		m_maxGatherers =			5;
		m_GatheringTime =			6000;					//time between production
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood, 10);
		m_leftRoom =				60;
		m_rightRoom =				20;
		m_rebuildText =				GameGlobals.tileSheets.p_gettxt("[Build_Sawmill]");
		m_gatheringText =			GameGlobals.tileSheets.p_gettxt("[Gather_Sawmill]");
		m_resourceProduced =		Resource.create( bb_resources.g_resource_Class_wood, 2);
		m_score =					150;
		
		if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_tutorialLoading || GameGlobals.system.m_gameMode == bb_System.g_game_mode_tutorial){	//in the tutorial the sawmill starts fully working
			// Setting the required work to the work already done leaves nothing to build.
			m_workToDo = (int)(m_workDone);
			m_percentageFinished = 100;
			m_state = bb_buildings.g_building_state_active;
		}
		return 0;
	}
	
	public int p_draw_specific(){
		if (this.m_state == bb_buildings.g_building_state_active){
			// The blade is drawn before the building, so the building image covers all but its
			// visible part.
			GameGlobals.g_DrawImageB(this.m_sawBlade, this.m_dx + (float)25, this.m_dy - (float)21, this.m_sawRotation,1.0f, 1.0f, 0);
		}
		this.p_draw_basic();
		if (m_doorOpen == 0 && m_state == bb_buildings.g_building_state_active){
			// Frame 4 draws the door frame whenever the door is closed on an active mill.
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx + (float)2, this.m_dy, 4);	//door frame
		}
		return 0;
	}
	
	public int p_doEvents_doProduction(){
		
		int t_stillProducing =	p_production_stillProducing();
		if (t_stillProducing > 0){
			// Spins at 500 degrees per delta unit, only while some production is still running.
			m_sawRotation += (GameGlobals.system.m_gameDelta * (float)(500));
		}
		
		// Subtracting once is enough to wrap as long as a single step stays under 360 degrees.
		if (m_sawRotation > 360){
			m_sawRotation -= 360;
		}
		
		if (m_noise == 0 && t_stillProducing > 0){
			GameGlobals.soundLib.p_playASound("Sawmill", 0);
			m_noise = 1;
		}
		if (t_stillProducing == 0){
			m_noise = 0;
		}
		
		return 0;
	}
	
	public int p_rebuilding_otherTasks(){
		m_state = bb_buildings.g_building_state_active;
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx, m_dy);
		return 0;
	}
	
	public int p_production_workerFinished(Worker w){
		w.goHome(0);
		// The worker gets a new Resource built from the template's class and amount, rather than
		// the m_resourceProduced object itself.
		w.resourceCarried = (Resource.create( m_resourceProduced.resourceClass, m_resourceProduced.amount));
		p_openDoor();
		return 0;
	}
}
