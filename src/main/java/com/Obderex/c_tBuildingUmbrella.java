/*
 * Defines an umbrella building that costs one umbrella resource and one unit of work to rebuild,
 * uses single-press buttons, and spawns foreground particles when rebuilding completes; drawing
 * adds a shadow frame only in the built state.
 */
package com.Obderex;

class c_tBuildingUmbrella extends c_tBuilding{

@Override
public c_tBuildingUmbrella m_new(){
	super.m_new();
	return this;
}

@Override
public int p_init_specific(){
	m_img=GameGlobals.images.getImage("building.umbrella");
	m_buildingClass=bb_buildings.g_building_Class_umbrella;
	m_workToDo=1;
	m_maxRepairers=1;
	m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_umbrella,1);
	m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_Umbrella]");
	m_score=50;
	return 0;
}

@Override
public int p_init_final(){
	m_buttons.m_onePressButtons=1;
	return 0;
}

@Override
public int p_draw_specific(){
	// Frame 1 is drawn before frame 0 so the shadow ends up underneath the umbrella.
	if (m_state==bb_buildings.g_building_state_built){
		//shadow
		GameGlobals.g_DrawImageB2(m_img, m_dx, m_dy, 1);
	}

	//the umbrella itself
	GameGlobals.g_DrawImageB2(m_img, m_dx, m_dy, 0);
	return 0;
}

@Override
public int p_rebuilding_otherTasks(){
	m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
	return 0;
}

}
