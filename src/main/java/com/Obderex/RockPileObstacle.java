/*
 * Defines the rock pile obstacle kind. construct reuses the base setup and returns the typed
 * object, and initSpecific sets this kind's fields.
 */
package com.Obderex;

class RockPileObstacle extends Obstacle {

	@Override
	public RockPileObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_stone;
		img = GameGlobals.images.getImage("obstacle.rockPile");
		workToDo = 100;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_stone,5);
		
		// Five tools are checked and spent when the tick sends the first worker, and maxClearers 4
		// stops the add button at four workers.
		clearingResources.addResource(bb_resources.g_resource_Class_tools, 5);
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_RockPile]");
		maxClearers = 4;
		soundToPlay = "rockGathering";
		return 0;
	}
	
}
