/*
 * Sets up a balloon workshop that is rebuilt from 10 wood and 10 stone and produces one balloon
 * per finished worker. While production runs, a timer waits 1000 scaled units and then inflates a
 * balloon sprite until its scale reaches 1. At that point it plays a pop sound and restarts the
 * cycle. Drawing layers the door overlay and then the balloon, whose size and lift follow
 * balloonScale. Finished workers go home carrying a balloon and the door opens.
 */
package com.Obderex;

class BuildingBalloonage extends c_tBuilding
{
	public BuildingBalloonage()
	{
		super();
	}
	
	@Override
	public BuildingBalloonage m_new()
	{
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific()
	{
		this.m_img = GameGlobals.images.getImage("building.balloonage");
		this.imgBalloon = GameGlobals.images.getImage("building.balloonage.balloon");
		this.m_buildingClass = bb_buildings.g_building_Class_Balloonage;
		this.m_workToDo = 300;
		this.m_maxRepairers = 8;
		this.m_maxGatherers = 1;  
		this.m_GatheringTime = 4000;
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood, 10);
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_stone, 10);
		this.m_leftRoom = 65;
		this.m_rightRoom = 50;
		this.m_rebuildText = GameGlobals.tileSheets.p_gettxt("[Build_Balloonage]");
		this.m_gatheringText = GameGlobals.tileSheets.p_gettxt("[Gather_Balloonage]");
		this.m_resourceProduced = Resource.create(bb_resources.g_resource_Class_balloons, 1);
		this.m_score = 175;
		// Moves the balloon image's handle so that scaling grows it around that point rather than
		// the default handle.
		this.imgBalloon.p_SetHandle(-1, 0);
		return 0;
	}
	
	@Override
	public int p_doEvents_doProduction()
	{
		// if producing, increase balloonTime
		// if balloonTime >= 1000, start inflating/deflating balloons
		
		if (this.p_production_stillProducing() != 0)
		{
			this.balloonTime +=  GameGlobals.system.m_gameDelta * 1000;
			if (this.balloonTime >= 1000)
			{
				// Plays the inflation sound only on the first inflating tick, while the scale is
				// still exactly 0.
				if (this.balloonScale == 0)
					GameGlobals.soundLib.p_playASound("balloonInflation", 0);
				// Scale grows 0.5 per unit of delta. With gameDelta 0.02, balloonTime reaches 1000
				// after 50 ticks, and the balloon then takes 100 more ticks to reach 1 and pop.
				this.balloonScale += 0.5f * GameGlobals.system.m_gameDelta;
				if (this.balloonScale >= 1.0f)
				{
					GameGlobals.soundLib.p_playASound("balloonPop", 0);
					this.balloonScale = 0;
					this.balloonTime = 0;
				}					
			}
			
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
	public int p_draw_specific()
	{
		this.p_draw_basic();
		if (this.m_doorOpen == 0 && this.m_state == bb_buildings.g_building_state_active)
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy, 4);
		
		// The balloon is shown in every state except disrepair. At scale 0 it draws at zero size.
		if (this.m_state != bb_buildings.g_building_state_disrepair)
		{
			
			// Raises the sprite by half its height times the scale, so the balloon climbs as it
			// swells. At scale 0.5 it sits a quarter-height higher than at scale 0.
			GameGlobals.g_DrawImageB(this.imgBalloon, this.m_dx + 45,
					this.m_dy + 5 - (this.imgBalloon.p_Height() / 2) * this.balloonScale,
					0, 
					this.balloonScale,
					this.balloonScale,
					0);
			if (this.balloonScale == 0 && this.balloonTime == 0)
			{
				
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
	 * Scaled time in the current cycle. It keeps rising during inflation and is reset only on the
	 * pop.
	 */
	float balloonTime;
	c_Image imgBalloon;
	float balloonScale;

}
