/*
 * A shield building rebuilt with one crystal. In disrepair it draws frame 0; once built, its
 * central crystal flickers. p_doEvents_other steps m_bFrame every 100 timer units, and
 * p_draw_specific shows that frame while the building is built.
 */
package com.Obderex;

class c_tBuildingShield extends c_tBuilding{
	public c_tBuildingShield m_new(){
		super.m_new();
		return this;
	}

	public int p_init_specific(){
		m_img =						GameGlobals.images.getImage("building.Shield");
		m_buildingClass = bb_buildings.g_building_Class_shield;
		m_workToDo =				30;
		m_maxRepairers =			5;
		m_maxGatherers =			3;
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_crystals, 1);
		m_leftRoom =				40;
		m_rightRoom =				40;
		m_rebuildText =				GameGlobals.tileSheets.p_gettxt("[Build_Shield]");
		m_score =					150;
		return 0;
	}
	
	public int p_draw_specific(){
		if (this.m_state == bb_buildings.g_building_state_disrepair){
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 0);
		}
		if (this.m_state == bb_buildings.g_building_state_built){
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, m_bFrame);
		}
		return 0;
	}
	
	/**
	 * Starts at 0, so the built shield shows frame 0 until the first flip. After that it cycles 1,
	 * 2, 1, 2.
	 */
	int m_bFrame =			0;
	float m_flipTimer =		0.0f;
	public int p_doEvents_other(){
		//just do a flicker on the central crystal.
		//keep changing b frame 
		m_flipTimer += GameGlobals.system.m_gameDelta * (float)(1000);
		if (m_flipTimer > 100){
			m_flipTimer = 0;
			m_bFrame++;
			// Example: frame 2 steps to 3, which wraps back to 1, so frame 0 never returns once
			// flickering starts.
			if (m_bFrame == 3){
				m_bFrame = 1;
			}
		}
		return 0;
	}
	
	public int p_rebuilding_otherTasks(){
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx, m_dy);
		return 0;
	}
}
