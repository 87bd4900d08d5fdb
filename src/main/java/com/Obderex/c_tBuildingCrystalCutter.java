package com.Obderex;

//----------------------------------------------------------------------
// Produces crystals from wood
//----------------------------------------------------------------------
class c_tBuildingCrystalCutter extends c_tBuilding
{
	//---------------------------------------------
	float m_laserHeight=0.0F;
	float m_laserTimer=0.0F;
	
	//---------------------------------------------
	@Override
	public c_tBuildingCrystalCutter m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}

	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.CrystalCutter");
		this.m_buildingClass=bb_buildings.g_building_Class_crystalCutter;

		this.m_workToDo=200;
		this.m_maxRepairers=10;
		this.m_maxGatherers=3;
		this.m_GatheringTime=2800;

		// cost in resources to rebuild the building to full health.
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,20);
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_crystals,1);

		m_leftRoom=65;
		m_rightRoom=50;
		
		this.m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_CrystalCutter]");
		this.m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_CrystalCutter]");

		// 15 wood make 1 crystal per production run.
		this.m_productionResources.p_addResource(bb_resources.g_resource_Class_wood,15);
		this.m_resourceProduced=Resource.create(bb_resources.g_resource_Class_crystals,1);

		this.m_score=250; 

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
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,4);
		}				
		
		// state is producing: move the laser
		if (this.m_state==bb_buildings.g_building_state_active)
		{
			// draw lazer; height is oscillating
	 		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx-(44.0F),this.m_dy+23.0F*((float)Math.sin(m_laserHeight*bb_std_lang.D2R)),5);
	 		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx-(44.0F),this.m_dy,6);
		}				

		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_doEvents_doProduction()
	{
		// The laser is moving; oscillate between top and bottom of the building
		float speed=2000.0F;		
		int status=this.p_production_stillProducing();
		
		// Clearing m_noise when production stops lets the sound play again on the next start.
		if (status==0)
		{
			this.m_noise=0;
		} 
		else
		{
			// update timer
			this.m_laserTimer+=GameGlobals.system.m_gameDelta*1000.0F;

			// wrap the timer and turn it into an angle
			if (this.m_laserTimer>speed) this.m_laserTimer-=speed;

			// A 2000 ms period maps to a full 0 to 360 degree turn, e.g. 500 ms gives 90 degrees.
			this.m_laserHeight=(this.m_laserTimer/speed)*360.0F;
			
			// make noise
			if ((status>0) && (this.m_noise==0))
			{
				GameGlobals.soundLib.p_playASound("laserCutter",0);
				this.m_noise=1;
			}				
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
	public int p_rebuilding_otherTasks()
	{
		// make the building ready
		this.m_state=bb_buildings.g_building_state_active;
		this.m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(this.m_dx,this.m_dy);

		return 0;
	}
	
}
