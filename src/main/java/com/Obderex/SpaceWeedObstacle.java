package com.Obderex;

class SpaceWeedObstacle extends Obstacle {

	@Override
	public SpaceWeedObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Costs nothing to clear; it gives back 5 wood and allows at most 3 clearers.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassSpaceWeed;
		img = GameGlobals.images.getImage("obstacle.spaceWeed");
		workToDo = 60;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassWood,5);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_spaceWeed]");
		
		maxClearers = 3;
		soundToPlay = "sawing";
		return 0;
	}
	
}
