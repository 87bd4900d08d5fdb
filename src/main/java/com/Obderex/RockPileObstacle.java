package com.Obderex;

class RockPileObstacle extends Obstacle {

	@Override
	public RockPileObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Needs 5 tools to clear and gives back 5 stone; the work total is 100 and at most 4 clearers
	 * may work it.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassStone;
		img = GameGlobals.images.getImage("obstacle.rockPile");
		workToDo = 100;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassStone,5);
		
		clearingResources.addResource(ResourceConstants.resourceClassTools, 5);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_RockPile]");
		maxClearers = 4;
		soundToPlay = "rockGathering";
		return 0;
	}
	
}
