/*
 * Defines the rubber plant obstacle kind. construct reuses the base setup and returns the typed
 * object, and initSpecific sets this kind's fields.
 */
package com.Obderex;

class RubberPlantObstacle extends Obstacle {

	@Override
	public RubberPlantObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_rubberPlant;
		img = GameGlobals.images.getImage("obstacle.rubberPlant");
		workToDo = 120;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_rubber,3);
		
		// No clearing cost is added here, so this method puts nothing into clearingResources for
		// the tick button to check or spend.
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_rubberPlant]");
		
		maxClearers = 5;
		soundToPlay = "cutting";
		return 0;
	}
	
}
