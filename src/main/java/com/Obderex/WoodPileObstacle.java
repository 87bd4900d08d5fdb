/*
 * Defines the wood pile obstacle kind. construct reuses the base setup and returns the typed
 * object, and initSpecific sets this kind's fields.
 */
package com.Obderex;

class WoodPileObstacle extends Obstacle {

	@Override
	public WoodPileObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_wood;
		img = GameGlobals.images.getImage("obstacle.woodPile");
		workToDo = 60;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_wood,5);
		// No clearing cost is added, so this kind puts nothing into clearingResources to check or
		// spend, and at most 3 workers can clear it.
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_WoodPile]");
		
		maxClearers = 3;
		soundToPlay = "sawing";
		return 0;
	}
	
}
