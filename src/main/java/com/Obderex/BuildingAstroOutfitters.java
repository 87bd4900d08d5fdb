/*
 * Sets up a building that is rebuilt from two scrap metal and one crystal, then turns one
 * spaceleaf into one space suit for each worker who finishes there. Once rebuilding completes, the
 * building becomes active and finished-building particles appear. A finished worker is sent home
 * carrying the product, and the door opens. Production has no per-tick effects. The door overlay
 * is drawn only while the building is active and its door is shut.
 */
package com.Obderex;

class BuildingAstroOutfitters extends c_tBuilding
{
	public BuildingAstroOutfitters()
	{
		super();
	}
	
	@Override
	public BuildingAstroOutfitters m_new()
	{
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific()
	{
		this.m_img = GameGlobals.images.getImage("building.AstroOutfitters");
		this.m_buildingClass = bb_buildings.g_building_Class_astroOutfitters;
		this.m_workToDo = 200;
		this.m_maxRepairers = 10;
		this.m_maxGatherers = 5;
		this.m_GatheringTime = 2800;
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_scrapmetal, 2);
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_crystals, 1);
		this.m_leftRoom = 65;
		this.m_rightRoom = 50;
		this.m_rebuildText = GameGlobals.tileSheets.p_gettxt("[Build_AstroOutfitters]");
		this.m_gatheringText = GameGlobals.tileSheets.p_gettxt("[Gather_AstroOutfitters]");
		this.m_productionResources.p_addResource(bb_resources.g_resource_Class_spaceleaf, 1);
		this.m_resourceProduced = Resource.create(bb_resources.g_resource_Class_spaceSuits, 1);
		this.m_score = 250;		
		
		return 0;
	}

	@Override
	public int p_draw_specific()
	{
		this.p_draw_basic();
		// Frame 4 covers the doorway, so an open door or an inactive building shows only the base
		// image from p_draw_basic.
		if (this.m_doorOpen == 0 && this.m_state == bb_buildings.g_building_state_active)
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 4);
		
		return 0;
	}
	
	@Override
	public int p_doEvents_doProduction()
	{
		// Returns 0 without effects, so this building makes no steam, particles or sound while
		// producing.
		return 0;
	}
	
	@Override
	public int p_production_workerFinished(Worker w)
	{
		w.goHome(0);
		// Builds a new Resource from the produced class and amount instead of handing over
		// m_resourceProduced itself.
		w.resourceCarried = Resource.create(this.m_resourceProduced.resourceClass, this.m_resourceProduced.amount);
		this.p_openDoor();
		return 0;
	}
	
	@Override
	public int p_rebuilding_otherTasks()
	{
		this.m_state = bb_buildings.g_building_state_active;
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx, this.m_dy);
		return 0;
	}
};
