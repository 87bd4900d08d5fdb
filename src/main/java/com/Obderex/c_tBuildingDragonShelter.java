package com.Obderex;

//----------------------------------------------------------------------
// A shelter that is built with a dragon egg
//----------------------------------------------------------------------
class c_tBuildingDragonShelter extends c_tBuilding
{
	// the image of the egg
	c_Image m_imgEgg=null;
	
	//---------------------------------------------
	@Override
	public c_tBuildingDragonShelter m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}

	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.shelter");

		// One unit of work by one repairer finishes the shelter once the egg is delivered.
		this.m_workToDo=1;	
		this.m_maxRepairers=1;
		
		// normally, 1 egg is needed.
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_egg,1);
		
		this.m_buildingClass=bb_buildings.g_building_Class_dragonShelter;

		m_imgEgg=GameGlobals.images.getImage("dragonEgg");

		this.m_score=120;

		this.m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_Shelter]");

		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_draw_specific()
	{
		// draw frame 1, the egg once the shelter is built, then frame 0 on top
		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,1);
		// The egg sits between frame 1 behind and frame 0 in front, so it looks inside the
		// shelter; it is drawn only in the built state.
		if (this.m_state==bb_buildings.g_building_state_built) GameGlobals.g_DrawImageB2(m_imgEgg,this.m_dx+15.0F,this.m_dy+20.0F,0);
		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,0);
		
		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_rebuilding_otherTasks()
	{

		// Create particle effect
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx,this.m_dy);

		return 0;
	}
		
	
	
}
