package com.Obderex;

//----------------------------------------------------------------------
// A lever that, when operated, reverses a row of conveyer belts
//----------------------------------------------------------------------
class c_tBuildingConveyerLever extends c_tBuilding
{
	//---------------------------------------------
	// the grapohics of the lever's arrow.
	c_Image m_imgArrow=null;
	int m_arrowRotation=0;
	
	// The conveyer that this lever switches.
	int m_cx=0,m_cy=0,m_cDir=0;
	int m_switched=0;
	
	//---------------------------------------------
	@Override
	public c_tBuildingConveyerLever m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}

	//---------------------------------------------
	// define the position and direction of the conveyer
	// m_cx and m_cy are now the position of the first conveyer tile, m_cDir tells if it goes left or right from here
	//---------------------------------------------
	public int p_findConveyer()
	{
		// The left neighbour below the lever is tried first, so when conveyers lie on both sides
		// the row to the left is the one switched.
		if (this.m_parent.level.m_tiles.isConveyerAt(this.m_gridX-1,this.m_gridY+1)!=0)
		{
			this.m_cx=this.m_gridX-1;
			this.m_cy=this.m_gridY+1;
			this.m_cDir=-1;
		}
		else
		if (this.m_parent.level.m_tiles.isConveyerAt(this.m_gridX+1,this.m_gridY+1)!=0)
		{
			this.m_cx=this.m_gridX+1;
			this.m_cy=this.m_gridY+1;
			this.m_cDir=1;
		}

		// If neither side has a conveyer, m_cx, m_cy and m_cDir stay 0, and p_switchConveyer
		// starts from tile (0,0) with step 0.
		return 0;
		
	}
	
	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.lever.metal");
		this.m_imgArrow=GameGlobals.images.getImage("building.lever.arrow");
		
		this.m_buildingClass=bb_buildings.g_building_Class_lever;

		this.m_workToDo=0;
		this.m_state=bb_buildings.g_building_state_active;
		
		this.m_maxGatherers=1;
		this.m_GatheringTime=5;
		
		this.m_arrowRotation=90;
		
		// Needs m_gridX and m_gridY already set, since the conveyer is located from the lever's
		// grid position.
		this.p_findConveyer();
		
		this.m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_SwitchConveyer]");

		this.m_score=0; //does not give score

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
		// the image has a normal position and a shifted position
		if (this.m_doorOpen==0)
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,0);
		else
			GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,0.0F,-1.0F,1.0F,0);

		// The arrow has a variable rotation
		GameGlobals.g_DrawImageB(this.m_imgArrow,this.m_dx+1.0F,this.m_dy+17.0F,-this.m_arrowRotation,1.0F,1.0F,0);
			
		return 0;
	}

	//---------------------------------------------
	// reverse all the conveyers
	//---------------------------------------------
	public int p_switchConveyer()
	{
		int x=this.m_cx, y=this.m_cy;
		
		// Walks from the first tile in m_cDir, reversing each tile until the first non-conveyer
		// tile, so the whole connected row flips.
		while (this.m_parent.level.m_tiles.isConveyerAt(x,y)==1)
		{
			this.m_parent.level.m_tiles.reverseConveyerAt(x,y);
			x+=this.m_cDir;
		}
		
		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_production_workerFinished(Worker workerobj)
	{
		// Send the worker back home. He's finished with his gathering task
		workerobj.goHome(0);
		
		// Toggle the lever
		if (this.m_switched==0)
		{
			this.m_switched=1;
			this.m_doorOpen=1;
			// The arrow is drawn at -m_arrowRotation, so 90 and 270 point it in opposite
			// directions, one per belt direction.
			this.m_arrowRotation=270;
		}
		else
		{
			this.m_switched=0;
			// m_doorOpen stays 1 in both branches, so after the first use the lever image stays in
			// its flipped pose.
			this.m_doorOpen=1;
			this.m_arrowRotation=90;
		}
		
		this.p_switchConveyer();
		this.m_state=bb_buildings.g_building_state_active;
		
		// Set achievement
		GameGlobals.achievements.incrementAchievement(bb_achievements.g_ach_Class_ConveyerBelts,1);
		
		return 0;
	}
}
