/*
 * Sets up a gate rebuilt with one crystal. Its door slides up over 800 units of game time, then
 * m_open latches to 1 and the door stops being drawn.
 */
package com.Obderex;

class c_tBuildingGate extends c_tBuilding{
	int m_open=0;
	float m_doorTime=0.0f;
	float m_maxDoorTime=800.0f;
	
	public c_tBuildingGate() {
		super();
	}
	
	@Override
	public c_tBuildingGate m_new(){
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.gate");
		m_buildingClass=bb_buildings.g_building_Class_gate;
		m_workToDo=1;
		m_maxRepairers=1;
		m_leftRoom=5;
		m_rightRoom=5;	
		
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_crystals,1);
		m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_gate]");
		
		m_score=120;
		return 0;
	}
	
	@Override
	public int p_doEvents_other() {
		if(m_open==0) {
			m_doorTime=m_doorTime+GameGlobals.system.m_gameDelta*1000.0f;
			if(m_doorTime>=m_maxDoorTime){
				m_open=1;
			}
		}
		return 0;
	}

	/**
	 * The gate draws no buttons.
	 */
	@Override
	public int p_draw_buttons() {
		return 0;
	}

	@Override
	public int p_draw_specific() {
		if(m_open==0) {
			float percent=m_doorTime/m_maxDoorTime;
			
			// percent runs from 0 to 1; at m_doorTime 400 the clip is 32 pixels tall and the image
			// is raised 35, so the door retracts into the clip.
			GameGlobals.system.p_reScissor((int)(m_dx-15.0f), (int)(m_dy-32.0f), 30, (int)(65.0f-65.0f*percent));
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy-70.0f*percent,2);
			GameGlobals.system.p_unScissor();
		}
		
		if(m_state==bb_buildings.g_building_state_disrepair) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);		
		}
		
		if(m_state==bb_buildings.g_building_state_built) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,1);		
		}
		return 0;
	}

}
