package com.Obderex;

class ScrapMetalObstacle extends Obstacle {

	@Override
	public ScrapMetalObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Needs 10 tools to clear and gives back 2 scrap metal; the work total is 150.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassScrapMetal;
		img = GameGlobals.images.getImage("obstacle.scrapMetal");
		workToDo = 150;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassScrapmetal,2);
		
		clearingResources.addResource(ResourceConstants.resourceClassTools, 10);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_scrapMetal]");
		
		maxClearers = 5;
		soundToPlay = "metalHammer";
		return 0;
	}
	
}
