/*
 * Defines the vine bush obstacle kind. construct reuses the base setup and returns the typed
 * object, and initSpecific sets this kind's fields.
 */
package com.Obderex;

class VineBushObstacle extends Obstacle {

	@Override
	public VineBushObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_vines;
		img = GameGlobals.images.getImage("obstacle.vineBush");
		workToDo = 80;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_rope,1);
		
		// Five tools are the cost that the tick button checks and spends, and after that up to 4
		// workers can be added.
		clearingResources.addResource(bb_resources.g_resource_Class_tools, 5);
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_vineBush]");
		
		maxClearers = 4;
		soundToPlay = "cutting";
		return 0;
	}
	
}
