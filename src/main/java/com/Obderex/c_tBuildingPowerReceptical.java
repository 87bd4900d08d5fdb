/*
 * A power receptacle that costs one crystal to rebuild. When finished, it switches on a linked
 * building and cable and then shows a pulsing crystal glow. p_rebuilding_otherTasks reads
 * m_activatedBuilding and m_activatedCable without a null check, so both must be assigned before
 * rebuilding completes.
 */
package com.Obderex;

class c_tBuildingPowerReceptical extends c_tBuilding{
	public c_tBuildingPowerReceptical m_new(){
		super.m_new();
		return this;
	}
	
	c_tSceneryPowerCable 	m_activatedCable = null;
	c_tBuilding				m_activatedBuilding = null;
	float					m_crystalTime =		0.0f;
	float					m_crystalGlow =		0.0f;
	
	public int p_init_specific(){
		m_img = GameGlobals.images.getImage("building.receptical");
		m_buildingClass			= bb_buildings.g_building_Class_powerReceptical;
		m_workToDo				= 1;				//quick to rebuild
		m_maxRepairers			= 1;
		m_leftRoom				= 5;
		m_rightRoom				= 5;
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_crystals, 1);
		m_rebuildText			= GameGlobals.tileSheets.p_gettxt("[Build_powerReceptical]");
		m_score = 100;
		return 0;
	}
	
	public int p_rebuilding_otherTasks(){
		// Only a linked building still in disrepair is switched on, so a repeat call plays no
		// second power-up sound.
		if (m_activatedBuilding.m_state == bb_buildings.g_building_state_disrepair){
			m_activatedBuilding.m_state = bb_buildings.g_building_state_built;
			//turn on the cable too.
			this.m_activatedCable.m_active = 1;
			GameGlobals.soundLib.p_playASound("powerup", 0);
			m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx, m_dy);
		}
		return 0;
	}
	
	public int p_doEvents_other(){
		float angPerSec = 360.0f;
		// Advances 360 degrees per delta unit. Because the glow uses the absolute sine, it peaks
		// twice per cycle.
		m_crystalTime += GameGlobals.system.m_gameDelta * angPerSec;
		if (m_crystalTime > 360){
			m_crystalTime -= 360;
		}
		m_crystalGlow = bb_math.g_Abs2((float)(Math.sin(m_crystalTime * bb_std_lang.D2R)));	//will be 0-1
		return 0;
	}
	
	public int p_draw_specific(){
		if (this.m_state == bb_buildings.g_building_state_disrepair){
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 0);
		}
		if (this.m_state == bb_buildings.g_building_state_built){
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 1);
			// Frame 2 is the glow overlay drawn over the built frame 1. Alpha goes back to 1
			// afterwards so later drawing is not faded.
			bb_graphics.g_SetAlpha(m_crystalGlow);
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 2);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
}
