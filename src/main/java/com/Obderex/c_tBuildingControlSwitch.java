package com.Obderex;

//----------------------------------------------------------------------
// A lever that, when operated, activates the circuit breaker
//----------------------------------------------------------------------
class c_tBuildingControlSwitch extends c_tBuilding
{
	//---------------------------------------------
	// The circuitbreaker that this switch switches.
	//---------------------------------------------
	c_tCircuitBreaker m_breaker=null;
	/**
	 * 0 draws the lever in its normal pose; 1 draws it flipped vertically and is never set back to
	 * 0.
	 */
	int m_switched=0;
	
	//---------------------------------------------
	@Override
	public c_tBuildingControlSwitch m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}
	
	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.lever.metal");
		this.m_buildingClass=bb_buildings.g_building_Class_controlSwitch;

		// No build work is needed; the lever starts active and is used by gathering only.
		this.m_workToDo=0;
		this.m_state=bb_buildings.g_building_state_active;
		
		this.m_maxGatherers=1;
		this.m_GatheringTime=5;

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
	// Search for the circuitbreaker that our lever switches. 
	//---------------------------------------------
	public int p_checkForCircuitBreaker()
	{
		// Same scan as the control panel: the last flagged breaker in the foreground is kept, and
		// a non-breaker object with the flag leaves m_breaker null.
		c_Enumerator24 looper=this.m_parent.level.m_scenery.m_foreground.p_ObjectEnumerator();
		while (looper.p_HasNext())
		{
			c_tSceneryObject obj=looper.p_NextObject();	
			if (obj.m_isCircuitBreaker==1)
			{
				//Object is circuit breaker (isCircuitBreaker = 1) so can cast this to Object():
				this.m_breaker=obj instanceof c_tCircuitBreaker ? (c_tCircuitBreaker)obj : null;
			}
		}

		return 0;		
	}

	//---------------------------------------------
	@Override
	public int p_doEvents()
	{
		// Check if there's a circuitbreaker in the solution
		// If not, we don't need this at all.
		if (this.m_breaker==null) 
		{
			// The button is only handled after a breaker is found, so p_production_workerFinished
			// can call the breaker without a null check.
			this.p_checkForCircuitBreaker();			
		}
		else
		{
			int state=this.m_state;
			if (state==bb_buildings.g_building_state_active || state==bb_buildings.g_building_state_built
					|| state!=bb_buildings.g_building_state_disrepair) {}
			
			// if the breaker is broken, we're not doing anything at all.
			if (this.m_breaker.m_state==bb_levelFinal.g_cb_state_normal) 
				this.m_buttons.p_doEvents();			
		}
		
		return 0;
	}
	
	//---------------------------------------------
	@Override
	public int p_draw_specific()
	{
		// the image has a normal position and a shifted position
		if (this.m_switched==0)
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,0);
		else
			GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,0.0F,-1.0F,1.0F,0);
			
		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_production_workerFinished(Worker workerobj)
	{
		// Send the worker back home. He's finished with his gathering task
		workerobj.goHome(0);
		
		// Switch us to "on" state
		this.m_switched=1;
		// Every finished gathering activates the breaker again; nothing here stops repeated
		// activation.
		this.m_breaker.p_activate();
		
		// Make sound
		GameGlobals.soundLib.p_playASound("lever",0);
		
		return 0;
	}
}
