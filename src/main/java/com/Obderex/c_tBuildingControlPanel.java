package com.Obderex;

//---------------------------------------------
// A control panel that switches the circuit breaker of the level.
//---------------------------------------------
class c_tBuildingControlPanel extends c_tBuilding
{
	//---------------------------------------------
	int m_id=0;	

	// there's a circuitbreaker connected to the control panel.
	c_tCircuitBreaker m_breaker=null;
	
	//---------------------------------------------
	@Override
	public c_tBuildingControlPanel m_new()
	{
		// Call super New
		super.m_new();
		
		return this;
	}
	
	//---------------------------------------------
	@Override
	public int p_init_specific()
	{
		this.m_img=GameGlobals.images.getImage("building.controlPanel");
		this.m_buildingClass=bb_buildings.g_building_Class_controlPanel;

		this.m_workToDo=30;
		this.m_maxRepairers=5;
		this.m_maxGatherers=1;
		this.m_leftRoom=40;
		this.m_rightRoom=40;		
		this.m_state=bb_buildings.g_building_state_active;			
		
		// m_id is both the value passed to p_switchBreaker and, minus one, the image frame drawn,
		// so id 1 shows frame 0.
		m_id=1;		
		
		// Score 0, so switching the breaker adds nothing to the level score.
		this.m_score=0; //doesn't give score

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_init_final()
	{
		// One press per use of the button.
		this.m_buttons.m_onePressButtons=1;

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_draw_specific()
	{
		// show the frame depending on its id
		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,m_id-1);
		
		return 0;
	}
	
	//---------------------------------------------
	// Search for the circuitbreaker that our machine will activate.
	//---------------------------------------------
	public int p_checkForCircuitBreaker()
	{
		// The whole foreground is scanned without stopping, so if several circuit breakers exist
		// the last one found wins; a flagged object that is not a c_tCircuitBreaker leaves
		// m_breaker null.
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
			// Until a breaker is found the panel neither handles nor draws its button, and the
			// search repeats every frame.
			this.p_checkForCircuitBreaker();			
		}
		else
		{
			int state=this.m_state;
			if (state==bb_buildings.g_building_state_active || state==bb_buildings.g_building_state_built
					|| state!=bb_buildings.g_building_state_disrepair) {}

			// Handle the button to activate the controlpanel, but only if the breaker is still operational
			if (this.m_breaker.m_state==bb_levelFinal.g_cb_state_normal) this.m_buttons.p_doEvents();					
		}		

		return 0;
	}

	//---------------------------------------------
	@Override
	public int p_production_workerFinished(Worker workerobj)
	{
		// Send the worker back home. He's finished with his gathering task
		workerobj.goHome(0);
		
		// There is a breaker
		if (this.m_breaker!=null) 
			// switch the breaker
			this.m_breaker.p_switchBreaker(this.m_id);
		
		// Make sound
		GameGlobals.soundLib.p_playASound("consoleSwitch",0);
		
		return 0;
	}

	//-----------------------------------------------------
	@Override
	public int p_draw_buttons()
	{
		// The button is hidden once the breaker leaves the normal state, matching p_doEvents which
		// stops handling it then.
		if (this.m_breaker!=null) 
		{
			// Only draw the button it is operational
			if (this.m_breaker.m_state==bb_levelFinal.g_cb_state_normal)
				this.m_buttons.p_draw();
		}
			
		return 0;
	}

}
