/*
 * Sets up a bakery that is rebuilt from 20 wood and turns one flour into one bread, with a single
 * gatherer and a long 9000 gathering time. Each tick while production runs, a timer adds up scaled
 * frame time and releases a steam particle above the roof. The "foundry" sound plays once per
 * production run, latched by m_noise. Finished workers go home carrying bread and the door opens.
 */
package com.Obderex;

class BuildingBakery extends c_tBuilding
{
	BuildingBakery()
	{
		super();
		// Accumulates scaled frame time between steam puffs; it is not reset when production
		// stops, so a new run may puff early.
		this.steamTimer = 0;
	}
	
	@Override
	public BuildingBakery m_new()
	{
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific()
	{
		this.m_img = GameGlobals.images.getImage("building.bakery");
		this.m_buildingClass = bb_buildings.g_building_Class_bakery;
		this.m_workToDo = 300;
		this.m_maxRepairers = 10;
		this.m_maxGatherers = 1;  
		this.m_GatheringTime = 9000;
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood, 20);
		this.m_productionResources.p_addResource(bb_resources.g_resource_Class_flour, 1);
		this.m_leftRoom = 60;
		this.m_rightRoom = 20;
		this.m_rebuildText = GameGlobals.tileSheets.p_gettxt("[Build_Bakery]");
		this.m_gatheringText = GameGlobals.tileSheets.p_gettxt("[Gather_Bakery]");
		this.m_resourceProduced = Resource.create(bb_resources.g_resource_Class_bread, 1);
		this.m_score = 180;		
		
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
		
		if (productionResult > 0)
		{
			// With a gameDelta of 0.016 this adds 16, so the seventh producing tick reaches 112
			// (over 100) and emits one puff at (dx+33, dy-40).
			this.steamTimer += (GameGlobals.system.m_gameDelta * 1000);
			// Produce bakery steam 
			if (this.steamTimer > 100)
			{
				this.steamTimer = 0;
				this.m_parent.buildingParticles.p_createParticle(this.m_dx + 33, this.m_dy - 40, bb_particles.g_particle_Class_bakerySteam);
			}
		}
		else
			this.m_noise = 0;
		
		// Plays once per run: the first positive tick sets m_noise to 1, and later ticks skip the
		// sound until the else branch clears it.
		if (this.m_noise == 0 && productionResult > 0)
		{
			GameGlobals.soundLib.p_playASound("foundry", 0);
			this.m_noise = 1;
			
		}
		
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
	public int p_production_workerFinished(Worker w)
	{
		w.goHome(0);
		w.resourceCarried = Resource.create(this.m_resourceProduced.resourceClass, this.m_resourceProduced.amount);
		this.p_openDoor();
		return 0;
	}

	
	float steamTimer;
}
