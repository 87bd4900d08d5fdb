/*
 * Defines a windmill that is rebuilt from ten wood and, once active, lets one gatherer produce
 * flour over a six-second gathering time. In the production step, the only visible effect is the
 * sails turning, faster while still producing than after finishing. A finished gatherer goes home
 * carrying a new flour resource, and the door opens.
 */
package com.Obderex;

class c_tBuildingWindmill extends c_tBuilding{

float m_sailRotation;

@Override
public c_tBuildingWindmill m_new(){
	super.m_new();
	m_sailRotation=0f;
	return this;
}


@Override
public int p_init_specific(){
	m_img=GameGlobals.images.getImage("building.windmill");
	m_workToDo=250;
	m_maxRepairers=7;
	m_maxGatherers=1;
	m_buildingClass=bb_buildings.g_building_Class_windmill;
	m_GatheringTime=6000;
	m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,10);
	m_leftRoom=20;
	m_rightRoom=20;
	m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_Windmill]");
	m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_Windmill]");	
	m_resourceProduced=Resource.create(bb_resources.g_resource_Class_flour,1);
	m_score=80;
	return 0;
}


@Override
public int p_draw_specific(){

	p_draw_basic();

	//sails
	if (m_state==bb_buildings.g_building_state_active){
		// Rotation is in degrees and is advanced by p_doEvents_doProduction, which runs only in
		// the active state.
		GameGlobals.g_DrawImageB(m_img, m_dx, m_dy,m_sailRotation,1.0f,1.0f,4);
    }

 	return 0;
}


@Override
public int p_doEvents_doProduction(){
	int stillProducing=p_production_stillProducing();
	if (stillProducing>0){
		//sails turn faster if still producing
		m_sailRotation+=GameGlobals.system.m_gameDelta*170f;
	}else{
		//sails turn slower if finished
		m_sailRotation+=GameGlobals.system.m_gameDelta*100f;
	}
	// The wrap keeps the angle small; 359 + 0.02 × 170 = 362.4 becomes 2.4.
	if (m_sailRotation>360f){m_sailRotation-=360f;}
	return 0;
}


@Override
public int p_rebuilding_otherTasks(){
	// Setting the active state here is what enables production and the drawing of the sails.
	m_state=bb_buildings.g_building_state_active;
	m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
	return 0;
}


@Override
public int p_production_workerFinished(Worker wp){
	wp.goHome(0);
	wp.resourceCarried=Resource.create(m_resourceProduced.resourceClass,m_resourceProduced.amount);
	p_openDoor();
	return 0;
}

}
