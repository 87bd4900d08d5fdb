/*
 * Defines the scrap metal obstacle kind. construct reuses the base setup and returns the typed
 * object, and initSpecific sets this kind's fields.
 */
package com.Obderex;

class ScrapMetalObstacle extends Obstacle {

	@Override
	public ScrapMetalObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = bb_obstacles.g_obstacle_Class_scrapMetal;
		img = GameGlobals.images.getImage("obstacle.scrapMetal");
		workToDo = 150;
		resourceGiven  = Resource.create(bb_resources.g_resource_Class_scrapmetal,2);
		
		// Ten tools, the highest clearing cost of the kinds here, are checked and spent by the
		// tick button before the first worker is sent.
		clearingResources.addResource(bb_resources.g_resource_Class_tools, 10);
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_scrapMetal]");
		
		maxClearers = 5;
		soundToPlay = "metalHammer";
		return 0;
	}
	
}
