package com.Obderex;

class AlphaLeafObstacle extends Obstacle {

	@Override
	public AlphaLeafObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Needs 5 tools to clear and gives back 5 space leaf; up to 5 clearers may work it.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass = ObstacleConstants.obstacleClassSpaceWeed;
		img = GameGlobals.images.getImage("obstacle.alphaLeaf");
		workToDo = 60;
		
		clearingResources.addResource(ResourceConstants.resourceClassTools, 5);
		resourceGiven = Resource.init(ResourceConstants.resourceClassSpaceleaf, 5);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_alphaLeaf]");
		
		maxClearers = 5;
		soundToPlay = "cutting";
		return 0;
	}
	
}
