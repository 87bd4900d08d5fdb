/*
 * Sets up a binary lever that toggles when a worker finishes and passes plus or minus m_number to
 * the level's binary readout. p_doEvents replaces the usual per-tick handling. It first searches
 * the foreground scenery for the readout, and after that only runs the buttons while the readout
 * is in its normal state.
 */
package com.Obderex;

class c_tBuildingLeverBin extends c_tBuilding{
	int m_number=0;
	c_tBinaryReadout m_br=null;
	int m_switched=0;
	
	public c_tBuildingLeverBin() {
		super();	
	}
	
	@Override
	public c_tBuildingLeverBin m_new(){
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.lever.metal");	
		m_buildingClass=bb_buildings.g_building_Class_binaryLever;
		m_workToDo=0;
		
		m_state=bb_buildings.g_building_state_active;
			
		m_maxGatherers=1;
		m_GatheringTime=5;

		m_score=0;	//binaryLever gives no score
		return 0;
	}
	
	@Override
	public int p_init_final() {
		m_buttons.m_onePressButtons=1;
		return 0;
	}
	
	public int p_checkForBinaryReadout() {
		if(m_br==null) {
			c_tSceneryObject so;
			c_Enumerator24 it=m_parent.level.m_scenery.m_foreground.p_ObjectEnumerator();
			while(it.p_HasNext()) {
				so=it.p_NextObject();
				// The scan does not stop at a match, so the last flagged object wins; if that
				// object is not a c_tBinaryReadout, m_br stays null and the search repeats next
				// tick.
				if(so.m_isBinaryReadout==1) {
					m_br=so instanceof c_tBinaryReadout ? (c_tBinaryReadout)so : null;
				}
			}
		}
		
		return 0;
	}
	
	@Override
	public int p_doEvents() {
		if(m_br==null) {
			p_checkForBinaryReadout();
		}
		else {
			if(m_state==bb_buildings.g_building_state_active || m_state==bb_buildings.g_building_state_built ) {
				
			}
			else if(m_state==bb_buildings.g_building_state_disrepair) {
				
			}
			
			if(m_br.m_state==bb_levelBinary.g_br_state_normal) {
				m_buttons.p_doEvents();			
			}
		}
		
		return 0;
	}
	
	@Override
	public int p_draw_specific() {
		if(m_switched==0) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		}
		else {
			GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,0.0f,-1.0f,1.0f,1);
		}
		
		return 0;
	}

	@Override
	public int p_production_workerFinished(Worker worker){
		worker.goHome(0);
		if(m_switched==0) {
			m_switched=1;
			// Switching on and then off with m_number 4 passes 4 and then -4 to p_updateNumber.
			m_br.p_updateNumber(m_number);
		}
		else {
			m_switched=0;
			m_br.p_updateNumber(-m_number);
		}
		GameGlobals.soundLib.p_playASound("lever",0);
		
		return 0;
	}

}
