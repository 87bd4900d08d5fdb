/*
 * Defines a vapour trap that is rebuilt from wood and stone, then becomes active and lets up to
 * three gatherers collect vapour. While it is still producing, the production step emits
 * background vapour clouds on a timer and starts an air-suction sound once, tracked by m_noise.
 * When production stops, m_noise is cleared. Each finished gatherer is sent home carrying a new
 * resource built from m_resourceProduced, and the door opens.
 */
package com.Obderex;

class c_tBuildingVapourTrap extends c_tBuilding{

//for cloud emitter
float m_cloudTime;

@Override
public c_tBuildingVapourTrap m_new(){
	super.m_new();
	m_cloudTime=0.0f;
	return this;
}

@Override
public int p_init_specific(){
	m_img=GameGlobals.images.getImage("building.vapourTrap");
	m_buildingClass=bb_buildings.g_building_Class_vapourTrap;
	m_workToDo=200;
	m_maxRepairers=10;
	m_maxGatherers=3;
	m_GatheringTime=2000;
	m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,5);
	m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_stone,10);
	m_leftRoom=65;
	m_rightRoom=50;
	m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_vapourTrap]");
	m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_Vapour]");
	m_resourceProduced=Resource.create(bb_resources.g_resource_Class_vapour,1);
	m_score=125;
	return 0;
}


@Override
public int p_doEvents_doProduction(){
	int stillProducing=p_production_stillProducing();
	if (stillProducing==0){
		//building is finished
		m_noise=0;
	}else{
		//still making
				m_cloudTime+=1000f*GameGlobals.system.m_gameDelta;
				// Milliseconds since the last cloud; with a 0.02 s delta each frame adds 20, so a
				// cloud spawns on the third frame (60 > 50).
				if (m_cloudTime>50f){
					int pId=m_parent.level.m_scenery.m_backgroundParticles.p_getNextParticleId();
					// A result of -1 means the pool has no free particle, so no cloud is made, but
					// the timer still resets.
					if (pId!=-1){
						m_parent.level.m_scenery.m_backgroundParticles.m_particleArray[pId].p_updateAsVapourCloud(m_dx+42.0f,m_dy-35.0f);
					}m_cloudTime=0f;
				}


		//make sure noise is started
		if (m_noise==0){
			if (stillProducing>0){
				GameGlobals.soundLib.p_playASound("airSuction",0);
				m_noise=1;
			}
		}
	}

	return 0;
}


@Override
public int p_rebuilding_otherTasks(){
	// Rebuilding moves the trap straight to the active state, which is the state that draws the
	// door and runs production.
	m_state=bb_buildings.g_building_state_active;
	m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
	return 0;
}


@Override
public int p_draw_specific(){
	p_draw_basic();
	//door
	if ((m_doorOpen==0)&&(m_state==bb_buildings.g_building_state_active)){
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,4);
	}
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
