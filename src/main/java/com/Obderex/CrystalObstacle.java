/*
 * Defines the crystal obstacle kind. construct reuses the base setup and returns the typed object,
 * and initSpecific sets this kind's fields.
 */
package com.Obderex;

class CrystalObstacle extends Obstacle {

	@Override
	public CrystalObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_crystals;
		img = GameGlobals.images.getImage("obstacle.crystal");
		// 200 units of work is the largest workToDo of the kinds here, and the cap of 7 clearers
		// set below is also the largest. The 5 tools are paid when the tick is confirmed.
		workToDo = 200;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_crystals,1);
		
		clearingResources.addResource(bb_resources.g_resource_Class_tools, 5);
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_crystals]");
		
		maxClearers = 7;
		soundToPlay = "rockGathering";
		return 0;
	}
	
}
