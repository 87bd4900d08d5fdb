package com.Obderex;

class WoodPileObstacle extends Obstacle {

	@Override
	public WoodPileObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Costs nothing to clear; it gives 5 wood and allows at most 3 clearers, the same as
	 * SpaceWeedObstacle.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassWood;
		img = GameGlobals.images.getImage("obstacle.woodPile");
		workToDo = 60;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassWood,5);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_WoodPile]");
		
		maxClearers = 3;
		soundToPlay = "sawing";
		return 0;
	}
	
}
