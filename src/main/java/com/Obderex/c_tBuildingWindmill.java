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
	m_img=bb_.g_tImages.p_getImage("building.windmill");
	m_workToDo=250;
	m_maxRepairers=7;
	m_maxGatherers=1;
	m_buildingClass=bb_buildings.g_building_Class_windmill;
	m_GatheringTime=6000;
	m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,10);
	m_leftRoom=20;
	m_rightRoom=20;
	m_rebuildText=bb_.g_tss.p_gettxt("[Build_Windmill]");
	m_gatheringText=bb_.g_tss.p_gettxt("[Gather_Windmill]");	
	m_resourceProduced=c_tResource.m_init(bb_resources.g_resource_Class_flour,1);
	m_score=80;
	return 0;
}


@Override
public int p_draw_specific(){

	p_draw_basic();

	//sails
	if (m_state==bb_buildings.g_building_state_active){
		bb_.g_DrawImageB(m_img, m_dx, m_dy,m_sailRotation,1.0f,1.0f,4);
    }

 	return 0;
}


@Override
public int p_doEvents_doProduction(){
	int stillProducing=p_production_stillProducing();
	// Sails turn at 170 degrees per second while producing and 100 when finished, wrapping past
	// 360 so the angle stays bounded.
	if (stillProducing>0){
		//sails turn faster if still producing
		m_sailRotation+=bb_.g_bl.m_gameDelta*170f;
	}else{
		//sails turn slower if finished
		m_sailRotation+=bb_.g_bl.m_gameDelta*100f;
	}
	if (m_sailRotation>360f){m_sailRotation-=360f;}
	return 0;
}


@Override
public int p_rebuilding_otherTasks(){
	// Rebuilding makes the windmill active at once, which enables the sail drawing and production.
	m_state=bb_buildings.g_building_state_active;
	m_parent.m_level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
	return 0;
}


@Override
public int p_production_workerFinished(c_tWorker wp){
	wp.p_goHome(0);
	// Each finished gatherer leaves with a fresh copy of the produced resource, one flour by
	// default, and the door opens.
	wp.m_resourceCarried=c_tResource.m_init(m_resourceProduced.m_resourceClass,m_resourceProduced.m_amount);
	p_openDoor();
	return 0;
}

}
