package com.Obderex;

class VineBushObstacle extends Obstacle {

	@Override
	public VineBushObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Needs 5 tools to clear and gives back 1 rope; at most 4 clearers may work it.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassVines;
		img = GameGlobals.images.getImage("obstacle.vineBush");
		workToDo = 80;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassRope,1);
		
		clearingResources.addResource(ResourceConstants.resourceClassTools, 5);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_vineBush]");
		
		maxClearers = 4;
		soundToPlay = "cutting";
		return 0;
	}
	
}
