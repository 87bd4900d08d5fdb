package com.Obderex;

//----------------------------------------------------------------------
// A box that can be operated while the pair machine works normally
//----------------------------------------------------------------------
class c_tBuildingFishBox extends c_tBuilding
{
	//---------------------------------------------
	int m_symbolId=0;
	float m_yOffset=0.0F;

	c_tPairMachine m_pairMachine=null;
	
	//---------------------------------------------
	@Override
	public c_tBuildingFishBox m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}
	
	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.fishBox");
		this.m_buildingClass=bb_buildings.g_building_Class_fishBox;

		this.m_workToDo=30;
		this.m_maxRepairers=5;
		this.m_maxGatherers=1;
		this.m_leftRoom=1;
		this.m_rightRoom=1;
		this.m_state=bb_buildings.g_building_state_active;			
		
		this.m_symbolId=0;		
		this.m_gatheringText=GameGlobals.tileSheets.p_gettxt("[FishBox]");
		this.m_GatheringTime=10;
		
		this.m_score=0; //doesnt give score
		// m_yOffset is the image height, taken after the image is loaded.
		this.m_yOffset=this.m_img.p_Height(); 

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_init_final()
	{
		this.m_buttons.m_onePressButtons=1;

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_draw_specific()
	{
		// show the frame depending on its state
		if (this.m_state==bb_buildings.g_building_state_active)
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,0);
		
		// Disrepair and built both draw frame 1 under the symbol frame m_symbolId+1; with
		// m_symbolId 0 that is frame 1 twice.
		if (this.m_state==bb_buildings.g_building_state_disrepair)
		{
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,1);
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,this.m_symbolId+1);
		}
		if (this.m_state==bb_buildings.g_building_state_built)
		{
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,1);
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,this.m_symbolId+1);			
		}			
		
		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_production_workerFinished(Worker workerobj)
	{
		// Send the worker back home. He's finished with his gathering task
		workerobj.goHome(0);
		
		// Using the box moves it to disrepair, after which the button is neither handled nor
		// drawn, so it works once.
		this.m_state=bb_buildings.g_building_state_disrepair;
		
		// Make sound
		GameGlobals.soundLib.p_playASound("lever",0);
		
		return 0;
	}
	
	//---------------------------------------------
	// Search for the pair machine in the background. 
	//---------------------------------------------
	public int p_checkForPairMachine()
	{
		// A machine already found is kept; otherwise the last flagged object in the background
		// wins, and a non-c_tPairMachine leaves it null.
		if (this.m_pairMachine==null)
		{
			c_Enumerator24 looper=this.m_parent.level.m_scenery.m_background.p_ObjectEnumerator();
			while (looper.p_HasNext())
			{
				c_tSceneryObject obj=looper.p_NextObject();	
				if (obj.m_isPairMachine==1)
				{
					//Object is pair machine (isPairMachine = 1) so can cast this to Object():
					this.m_pairMachine=obj instanceof c_tPairMachine ? (c_tPairMachine)obj : null;
				}
			}
		}

		return 0;		
	}
	
	
	//---------------------------------------------
	@Override
	public int p_doEvents()
	{
		// Check if there's a pair machine in the solution
		// If not, we don't need this at all.
		if (this.m_pairMachine==null) 
		{
			// The search repeats every frame until a pair machine is found.
			this.p_checkForPairMachine();			
		}
		else
		{
			int state=this.m_state;
			if (state==bb_buildings.g_building_state_active || state==bb_buildings.g_building_state_built
					|| state!=bb_buildings.g_building_state_disrepair) {}
			
			// if the pairmachine is not in total control, we're not doing anything at all.
			if (
				(this.m_pairMachine.m_state==bb_levelFish.g_pm_state_normal)
				&& (this.m_state==bb_buildings.g_building_state_active)
				) 
					this.m_buttons.p_doEvents();			
		}
		
		return 0;
	}
			
	//---------------------------------------------
	@Override
	public int p_draw_buttons()
	{
		// Same conditions as p_doEvents, so the button is shown exactly when it can be pressed.
		if (
				(this.m_pairMachine!=null) 
				&& (this.m_pairMachine.m_state==bb_levelFish.g_pm_state_normal
				&& (this.m_state==bb_buildings.g_building_state_active) 
				)
		)
		{
				// Only draw the button it is operational
				this.m_buttons.p_draw();
		}
			
		
		return 0;
	
	}

	//---------------------------------------------
	@Override
	public int p_init_seaLevels()
	{
		// Does nothing, so the box takes no part in sea-level handling.
		return 0;
	}
			
	
}
