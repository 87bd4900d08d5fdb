/*
 * Defines the coral obstacle kind. construct reuses the base setup and returns the typed object,
 * and initSpecific sets this kind's fields.
 */
package com.Obderex;

class CoralObstacle extends Obstacle {

	@Override
	public CoralObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_coral;
		img = GameGlobals.images.getImage("obstacle.coral");
		workToDo = 120;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_coral,1);
		
		// Two tools is the cost that the tick button checks and spends before it sends the first
		// worker. After that, the add button lets in up to 5 workers.
		clearingResources.addResource(bb_resources.g_resource_Class_tools, 2);
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_coral]");
		
		maxClearers = 5;
		soundToPlay = "sawing";
		return 0;
	}
	
}
