package com.Obderex;

class CoralObstacle extends Obstacle {

	@Override
	public CoralObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Needs 2 tools to clear and gives back 1 coral; the work total is 120.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassCoral;
		img = GameGlobals.images.getImage("obstacle.coral");
		workToDo = 120;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassCoral,1);
		
		clearingResources.addResource(ResourceConstants.resourceClassTools, 2);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_coral]");
		
		maxClearers = 5;
		soundToPlay = "sawing";
		return 0;
	}
	
}
