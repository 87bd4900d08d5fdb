/*
 * Sets up a one-worker hook that takes a single balloon and 10 units of work to build. Its drawing
 * switches between two image frames by state. Its buttons move down 30 pixels after generic
 * initialisation.
 */
package com.Obderex;

class BuildingBalloonHook extends c_tBuilding
{
	public BuildingBalloonHook()
	{
		super();
	}
	
	@Override
	public BuildingBalloonHook m_new()
	{
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific()
	{
		this.m_img = GameGlobals.images.getImage("building.balloon.hook");
		this.m_buildingClass = bb_buildings.g_building_Class_balloonHook;
		this.m_workToDo = 10;
		this.m_maxRepairers = 1;  
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_balloons, 1);
		this.m_rebuildText = GameGlobals.tileSheets.p_gettxt("[Build_BalloonHook]");
		this.m_score = 100;					
		return 0;
	}
	
	@Override
	public int p_init_final()
	{
		// Runs after the generic setup has placed m_buttons, so this offset adds to that position.
		this.m_buttons.m_dy += 30;
		return 0;
	}
	
	@Override
	public int p_draw_specific()
	{		
		// Frame 1 shows the built hook, and frame 0 is shown in every other state.
		if (this.m_state == bb_buildings.g_building_state_built)
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 1);
		else
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 0);
		return 0;
	}
	
	@Override
	public int p_rebuilding_otherTasks()
	{
		// Unlike the producing buildings, this only spawns particles and leaves m_state unchanged.
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx, this.m_dy);
		return 0;
	}	
}
