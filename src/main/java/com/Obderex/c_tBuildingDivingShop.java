/*
 * Defines a building that turns rubber into diving suits. While production runs, each frame adds
 * elapsed time to a timer and releases a background bubble once it passes 100. When a worker
 * finishes gathering, they are sent home carrying a new copy of the produced resource and the door
 * opens. Drawing overlays the closed-door frame only while the door is shut and the building is
 * active.
 */
package com.Obderex;

//----------------------------------------------------------------------
// Produce Diving Suits
//----------------------------------------------------------------------
class c_tBuildingDivingShop extends c_tBuilding
{
	//---------------------------------------------
	float m_bubbleTime=0.0F;
	
	//---------------------------------------------
	@Override
	public c_tBuildingDivingShop m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}

	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.DivingShop");
		this.m_buildingClass=bb_buildings.g_building_Class_DivingShop;

		this.m_workToDo=200;
		this.m_maxRepairers=10;
		this.m_maxGatherers=3;
		this.m_GatheringTime=2000;

		// cost in resources to rebuild the building to full health.
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,10);
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_sheetmetal,2);

		m_leftRoom=65;
		m_rightRoom=50;
		
		this.m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_DivingShop]");
		this.m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_DivingShop]");

		// Each production run consumes one rubber and yields one diving suit.
		this.m_productionResources.p_addResource(bb_resources.g_resource_Class_rubber,1);
		this.m_resourceProduced=Resource.create(bb_resources.g_resource_Class_divingSuits,1);

		this.m_score=160;

		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_doEvents_doProduction()
	{
		// Check if we're busy producing.
		if (this.p_production_stillProducing()!=0)
		{
			// update timer
			this.m_bubbleTime+=GameGlobals.system.m_gameDelta*1000.0F;

			// With a gameDelta of 0.016, each frame adds 16, so the seventh frame reaches 112 and
			// emits a bubble. Resetting to 0 afterwards drops the extra 12 instead of carrying it
			// over.
			if (m_bubbleTime>100.0F)
			{
				int bubbleid=(this.m_parent.level.m_scenery.m_backgroundParticles.p_getNextParticleId());
				// A return of -1 means no particle slot is free, so the bubble is skipped. The
				// timer is still reset below.
				if (bubbleid!=-1)
				{
					// The bubble starts at a fixed offset from the building's origin (76 right, 55
					// up). It is given the scenery's surface level.
					this.m_parent.level.m_scenery.m_backgroundParticles.m_particleArray[bubbleid]
							.p_updateAsBubble(this.m_dx+76.0F,this.m_dy-55.0F,this.m_parent.level.m_scenery.m_surfaceLevel);
				}
				
				this.m_bubbleTime=0.0F;
			}
		}
		
		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_rebuilding_otherTasks()
	{
		// make the building ready
		this.m_state=bb_buildings.g_building_state_active;
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx,this.m_dy);

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_draw_specific()
	{
		this.p_draw_basic();

		// door is closed and is built
		if ((this.m_doorOpen==0) && (this.m_state==bb_buildings.g_building_state_active))
		{
			// Frame 4 is the closed door, drawn over the basic image only for an active building.
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,4);
		}				
		
		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_production_workerFinished(Worker workerobj)
	{
		// Send the worker back home. He's finished with his gathering task
		workerobj.goHome(0);
		
		// The workers now carries a resource with him
		workerobj.resourceCarried=Resource.create(this.m_resourceProduced.resourceClass,this.m_resourceProduced.amount);

		// The building opens a door
		this.p_openDoor();
		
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
