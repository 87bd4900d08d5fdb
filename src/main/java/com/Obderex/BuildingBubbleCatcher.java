/*
 * Sets up a catcher that is rebuilt from two sheet metal and two coral and produces one balloon
 * for each worker who finishes there. While production runs, a timer releases a background
 * particle as a bubble about every 300 scaled units. The "bubbles" sound plays once per run.
 * Sea-level initialisation is overridden to do nothing. Finished workers go home carrying a
 * balloon and the door opens.
 */
package com.Obderex;

class BuildingBubbleCatcher extends c_tBuilding
{
	public BuildingBubbleCatcher()
	{
		super();
	}
	
	@Override
	public BuildingBubbleCatcher m_new()
	{
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific()
	{
		this.m_img = GameGlobals.images.getImage("building.bubbleCatcher");
		this.m_buildingClass = bb_buildings.g_building_Class_bubbleCatcher;
		this.m_workToDo = 150;
		this.m_maxRepairers = 10;
		this.m_maxGatherers = 4;  
		this.m_GatheringTime = 3000;
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_sheetmetal, 2);
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_coral, 2);
		this.m_leftRoom = 65;
		this.m_rightRoom = 50;
		this.m_rebuildText = GameGlobals.tileSheets.p_gettxt("[Build_bubbleCatcher]");
		this.m_gatheringText = GameGlobals.tileSheets.p_gettxt("[Gather_bubbles]");
		this.m_score = 210;
		this.m_resourceProduced = Resource.create(bb_resources.g_resource_Class_balloons, 1);
		
		return 0;
	}
	
	@Override
	public int p_init_seaLevels()
	{
		return 0;
	}
	
	@Override
	public int p_rebuilding_otherTasks()
	{
		this.m_state = bb_buildings.g_building_state_active;
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx, this.m_dy);
		return 0;
	}	
	
	
	
	
	@Override
	public int p_draw_specific()
	{
		this.p_draw_basic();
		if (this.m_doorOpen == 0 && this.m_state == bb_buildings.g_building_state_active)
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 4);
		
		return 0;
	}
	
	@Override
	public int p_doEvents_doProduction()
	{
		// Check if producing
		int productionResult = this.p_production_stillProducing();
		
		if (productionResult == 0)
		{
			this.m_noise = 0;
		}
		else
		{
			// The timer only advances while producing and is left at its value when production
			// stops.
			this.bubbleTime += (GameGlobals.system.m_gameDelta * 1000);
			
			if	(bubbleTime > 300)
			{
				// Reuses a background particle slot and turns it into a bubble. It starts 10
				// pixels below the screen bottom, at x = dx-60 plus a random offset from -10 to
				// 10, with dy as the last argument.
				int pId = this.m_parent.level.m_scenery.m_backgroundParticles.p_getNextParticleId();
				// -1 means no free particle slot
				if (pId != -1)
					m_parent.level.m_scenery.m_backgroundParticles.m_particleArray[pId].p_updateAsBubble(this.m_dx - 60 + bb_functions.g_Rand(-10, 10), GameGlobals.system.m_screenHeight + 10, this.m_dy);
				
				// The timer resets even when no slot was free, so the next attempt waits another
				// full 300.
				this.bubbleTime = 0;
			}

			// This branch also runs for negative results, so the sound requires a positive one.
			// m_noise latches it until production reports 0.
			if (this.m_noise == 0 && productionResult > 0)
			{
				GameGlobals.soundLib.p_playASound("bubbles", 0);
				this.m_noise = 1;
			}
			
		}		
		
		return 0;
	}

	
	@Override
	public int p_production_workerFinished(Worker w)
	{
		w.goHome(0);
		w.resourceCarried = Resource.create(this.m_resourceProduced.resourceClass, this.m_resourceProduced.amount);
		this.p_openDoor();
		return 0;
	}	
	
	/**
	 * Scaled time since the last bubble attempt.
	 */
	float bubbleTime;
}
