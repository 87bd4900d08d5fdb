/*
 * Defines the space weed obstacle kind. construct reuses the base setup and returns the typed
 * object, and initSpecific sets this kind's fields.
 */
package com.Obderex;

class SpaceWeedObstacle extends Obstacle {

	@Override
	public SpaceWeedObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_spaceWeed;
		img = GameGlobals.images.getImage("obstacle.spaceWeed");
		workToDo = 60;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_wood,5);
		// No clearing cost is added here. The cap of 3 workers stops the add button once three
		// workers are on the obstacle.
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_spaceWeed]");
		
		maxClearers = 3;
		soundToPlay = "sawing";
		return 0;
	}
	
}
