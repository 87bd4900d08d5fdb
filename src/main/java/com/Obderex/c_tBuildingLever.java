/*
 * Sets up a lever that starts active with no rebuild work. One gatherer with a gathering time of 5
 * switches it, which opens its door, mirrors the lever image and plays a sound. An arrow beneath
 * it is rotated according to m_leverID.
 */
package com.Obderex;

class c_tBuildingLever extends c_tBuilding{
	int m_leverID=0;
	int m_switched=0;
	c_Image m_imgArrow=null;
	int m_arrowRotation=0;
	
	public c_tBuildingLever() {
		super();	
	}
	
	@Override
	public c_tBuildingLever m_new(){
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.lever");	
		m_imgArrow=GameGlobals.images.getImage("building.lever.arrow");	
		m_buildingClass=bb_buildings.g_building_Class_lever;
		m_workToDo=0;
		
		m_state=bb_buildings.g_building_state_active;
			
		m_maxGatherers=1;
		m_GatheringTime=5;

		m_score=0;		//lever doesnt give score
		return 0;
	}
	
	@Override
	public int p_init_final() {
		m_buttons.m_onePressButtons=1;
		return 0;
	}
	
	/**
	 * IDs 1 to 4 give 0, -90, -180 and -270 degrees; any other ID keeps the last rotation, which
	 * starts at 0.
	 */
	public int p_checkArrowRotation() {
		if(m_leverID==1) {
			m_arrowRotation=0;
		}
		if(m_leverID==2) {
			m_arrowRotation=-90;
		}		
		if(m_leverID==3) {
			m_arrowRotation=-180;
		}
		if(m_leverID==4) {
			m_arrowRotation=-270;
		}
		return 0;
	}
	
	@Override
	public int p_draw_specific() {
		p_checkArrowRotation();
		
		if(m_doorOpen==0) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		}
		else {
			// A horizontal scale of -1 mirrors the lever once a worker has opened the door.
			GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,0.0f,-1.0f,1.0f,1);
		}
		GameGlobals.g_DrawImageB(m_imgArrow,m_dx,m_dy+18.0f,m_arrowRotation,1.0f,1.0f,0);
		
		return 0;
	}

	@Override
	public int p_production_workerFinished(Worker worker){
		worker.goHome(0);
		m_switched=1;
		m_doorOpen=1;
		
		GameGlobals.soundLib.p_playASound("lever",0);
		return 0;
	}

}
