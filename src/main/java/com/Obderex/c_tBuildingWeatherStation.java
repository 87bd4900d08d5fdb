/*
 * Defines a weather station rebuilt from ten wood whose arrow, once built, wanders through a
 * random state machine: rest, rotate, or a short sway. Each frame, p_doEvents_other advances a
 * millisecond timer. When the current section expires, it picks the next state and section length
 * at random. It then moves m_arrowScale by m_arrowRotationSpeed in m_arrowDirection. Drawing uses
 * that value as the arrow's horizontal scale, so swinging between -1 and 1 makes the arrow appear
 * to turn.
 */
package com.Obderex;

class c_tBuildingWeatherStation extends c_tBuilding{

/**
 * Horizontal draw scale of the arrow, kept within -1..1 by the clamps at the end of
 * p_doEvents_other.
 */
float m_arrowScale;
float m_arrowTimer;
int m_arrowState;
/**
 * Length in milliseconds of the current state section, compared against m_arrowTimer.
 */
float m_arrowSectionTime;
float m_arrowRotationSpeed;
//1 or -1 (0 while resting)
int m_arrowDirection;


@Override
public c_tBuildingWeatherStation m_new(){
	super.m_new();

	m_arrowScale=0f;
	m_arrowTimer=0f;
	m_arrowState=0;
	m_arrowSectionTime=0f;
	m_arrowRotationSpeed=0f;
	m_arrowDirection=0;

	return this;
}


@Override
public int p_init_specific(){
	m_img=GameGlobals.images.getImage("building.weatherStation");
	m_buildingClass=bb_buildings.g_building_Class_weatherStation;
	m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_wood,10);
	m_workToDo=200;
	m_maxRepairers=10;
	m_leftRoom=35;
	m_rightRoom=35;
	m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_WeatherStation]");
	m_score=120;
	return 0;
}


@Override
public int p_draw_specific(){
	p_draw_basic();
	if (m_state==bb_buildings.g_building_state_built){
		//dome
		GameGlobals.g_DrawImageB2(m_img, m_dx, m_dy, 4);
		//arrow
		GameGlobals.g_DrawImageB(m_img, m_dx-17.0f, m_dy, 0.0f, m_arrowScale, 1.0f, 5);
	}
	return 0;
}
	
	
@Override
public int p_doEvents_other(){
	if (m_state==bb_buildings.g_building_state_built){
		//arrow	
		m_arrowTimer+=GameGlobals.system.m_gameDelta*1000f;
		switch (m_arrowState){
			//rest state
			case 0:
				//are we changing?
				if (m_arrowTimer>m_arrowSectionTime){
					int s=bb_functions.g_Rand(0,1);
					if (s==0){
						//rest more
						m_arrowSectionTime=bb_functions.g_Rand(1000,9000);
						m_arrowTimer=0f;
					}else if (s==1){
						//move
						m_arrowState=1;
						m_arrowSectionTime=bb_functions.g_Rand(1000,9000);
						m_arrowTimer=0f;
						// Speed is in scale units per second; at 0.5 a full sweep from -1 to 1
						// takes 4 s.
						m_arrowRotationSpeed=bb_random.g_Rnd2(0.3f,1.2f);
						m_arrowDirection=bb_functions.g_Rand(0,1);
						// A random 0 is mapped to -1, so a rotating arrow always has direction 1
						// or -1.
						if (m_arrowDirection==0){m_arrowDirection=-1;}
					}					
				}
			break;
			
			//rotation state
			case 1:
				//are we changing?
				if (m_arrowTimer>m_arrowSectionTime){
					int s=bb_functions.g_Rand(0,2);
					if (s==0){
						//stop
						m_arrowState=0;
						m_arrowSectionTime=bb_functions.g_Rand(1000,9000);
						m_arrowTimer=0f;
						// Direction 0 freezes the arrow, because the scale update below multiplies
						// by it.
						m_arrowDirection=0;
					}else if (s==1){
						//keep rotating
						m_arrowSectionTime=bb_functions.g_Rand(1000,9000);
						m_arrowTimer=0f;
					}else if (s==2){
						//Sway
						 m_arrowState=2;
						 // Sway reverses the arrow for a short 200–700 ms burst; case 2 reverses
						 // it back and returns to rotation.
						 m_arrowDirection=-m_arrowDirection;
						 m_arrowSectionTime=bb_functions.g_Rand(200,700);
						 m_arrowTimer=0f;
					}
				}
			  break;
			
			//swaying state
			case 2:
				//are we changing?
				if (m_arrowTimer>m_arrowSectionTime){
					m_arrowSectionTime=bb_functions.g_Rand(500,5000);
					m_arrowTimer=0f;
					m_arrowState=1;
					m_arrowDirection=-m_arrowDirection;
				}
			  break;
			
		}
		//rotate arrow
		m_arrowScale+=GameGlobals.system.m_gameDelta*m_arrowRotationSpeed*m_arrowDirection;
		// The clamps bounce the arrow off each end; at 0.98 with speed 1.2 and a 0.02 s delta it
		// reaches 1.004, is set to 1 and heads back.
		if (m_arrowScale> 1f){
			m_arrowScale=1f;
			m_arrowDirection=-1;
		}
		if (m_arrowScale<-1f){
			m_arrowScale=-1f;
			m_arrowDirection=1;
		}
	}
	return 0;
}
	
	
@Override
public int p_rebuilding_otherTasks(){
	m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
	return 0;
}

}
