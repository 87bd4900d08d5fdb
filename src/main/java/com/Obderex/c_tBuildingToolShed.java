/*
 * A tool shed rebuilt with 10 wood. Each production run uses 2 wood and gives the gatherer 1
 * tools. While production runs, a 1250-unit hammer cycle swings the hammer image, strikes with a
 * sound, and pauses. p_draw_specific draws the hammer using the rotation that
 * p_doEvents_doProduction computes.
 */
package com.Obderex;

class c_tBuildingToolShed extends c_tBuilding{
	public c_tBuildingToolShed m_new(){
		super.m_new();
		return this;
	}
	
	float m_hammerRotation =			0.0f;
	float m_hammerTime =				0.0f;

	public int p_init_specific(){
		m_img =					GameGlobals.images.getImage("building.toolshed");
		m_buildingClass =		bb_buildings.g_building_Class_toolShed;
		m_workToDo =			240;
		m_maxRepairers =		8;
		m_maxGatherers =		5;
		m_GatheringTime =		8000;					//time between production
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood, 10);
		m_productionResources.p_addResource(bb_resources.g_resource_Class_wood, 2);
		m_leftRoom =			60;
		m_rightRoom =			35;
		m_rebuildText =			GameGlobals.tileSheets.p_gettxt("[Build_Toolshed]");
		m_gatheringText =		GameGlobals.tileSheets.p_gettxt("[Gather_Toolshed]");
		
		m_resourceProduced =					Resource.create( bb_resources.g_resource_Class_tools, 1);
		m_score = 150;
		return 0;
	}
	
	public int p_draw_specific(){
		if (this.m_state == bb_buildings.g_building_state_active){
			// Frame 5 is the hammer, drawn slightly raised and rotated opposite to the stored
			// angle.
			GameGlobals.g_DrawImageB(this.m_img, this.m_dx, this.m_dy - (float)5, -this.m_hammerRotation,1.0f, 1.0f, 5);
		}
		this.p_draw_basic();
		if (m_doorOpen == 0 && m_state == bb_buildings.g_building_state_active){
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 4);	//door frame
		}
		return 0;
	}
	
	public int p_doEvents_doProduction(){
		int t_stillProducing =	p_production_stillProducing();
		if (t_stillProducing != 0){
			m_hammerTime += GameGlobals.system.m_gameDelta * (float)(1000);
			// The swing rises along a sine curve from 0 to 90 degrees over 1000 units. Example: at
			// 500, sin(45°) × 90 ≈ 63.6.
			if (m_hammerTime < 1000.0f){
				m_hammerRotation = (float)(Math.sin(m_hammerTime / (float)(1000) * 90.0f * bb_std_lang.D2R)) * (float)(90);
			}
			if (m_hammerTime > 1000.0f && m_hammerTime < 1100.0f){
				// Drops back linearly from 90 to 0 between 1000 and 1100. Example: at 1050 the
				// rotation is 45.
				m_hammerRotation = (float)(90) - (m_hammerTime - (float)(1000)) / (float)(100) * 90.0f;
			}
			
			if (m_hammerTime > 1100.0f){
				// The rotation is still non-zero only on the first pass after 1100, so the strike
				// sound plays once per cycle.
				if (m_hammerRotation != (float)(0)){
					GameGlobals.soundLib.p_playASound("toolshed", 0);
				}
				m_hammerRotation = 0.0f;
			}
			
			// Restarting at 1250 leaves a 150-unit rest with the hammer down.
			if (m_hammerTime > (float)(1250)){
				m_hammerTime = 0.0f;
			}
		}
		return 0;
	}
	
	public int p_rebuilding_otherTasks(){
		// A finished rebuild goes straight to the active state so production can begin.
		m_state = bb_buildings.g_building_state_active;
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx, m_dy);
		return 0;
	}
	
	public int p_production_workerFinished(Worker w){
		w.goHome(0);
		w.resourceCarried = (Resource.create( m_resourceProduced.resourceClass, m_resourceProduced.amount));
		p_openDoor();
		return 0;
	}
}
