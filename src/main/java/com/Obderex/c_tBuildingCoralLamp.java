/*
 * Defines a lamp building built from scrap metal and coral. Initialising it flags the level's
 * pathfinder as dark, even before the lamp is built. When rebuilding finishes, the parent
 * recomputes darkness and the lamp's own darkness drops to zero. While in disrepair it draws a
 * construction frame picked by progress, and once built it draws frame 4.
 */
package com.Obderex;

//----------------------------------------------------------------------
// The coral lamp lights up the area. 
//----------------------------------------------------------------------
class c_tBuildingCoralLamp extends c_tBuilding
{
	//---------------------------------------------
	@Override
	public c_tBuildingCoralLamp m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}

	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.coralLamp");
		this.m_buildingClass=bb_buildings.g_building_Class_coralLamp;

		this.m_workToDo=50;
		this.m_maxRepairers=5;
		this.m_maxGatherers=4;

		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_scrapmetal,2);
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_coral,2);

		m_leftRoom=30;
		m_rightRoom=30;
		
		this.m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_coralLamp]");
		this.m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_bubbles]");
		
		this.m_parent.level.m_pathfinder.m_itsDark=1;

		this.m_score=100; 

		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_rebuilding_otherTasks()
	{
		// make the workers aware there is less darkness
		this.m_parent.updateDarkness();
		this.m_darkness=0.0F;
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx,this.m_dy);

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_draw_basic()
	{
		int frame=0;
		// Progress picks the frame: 20% gives frame 0, 50% gives 1, 80% gives 2, and 100% or more
		// gives 3.
		if (this.m_percentageFinished<33.0F) frame=0; else
		if (this.m_percentageFinished<66.0F) frame=1; else
		if (this.m_percentageFinished<100.0F) frame=2; else frame=3;
		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,frame);

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_draw_specific()
	{
		if (this.m_state==bb_buildings.g_building_state_disrepair)
		{
			this.p_draw_basic();
		}
		else
		{
			// Darkness is cleared again on every draw while not in disrepair, not just once when
			// rebuilding ends.
			this.m_darkness=0.0F;
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,4);
		}

		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_init_seaLevels()
	{
		// Returning 0 without calling super makes sea-level setup a no-op for this building.
		return 0;
	}

}
