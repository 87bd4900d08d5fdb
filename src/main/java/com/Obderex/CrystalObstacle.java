package com.Obderex;

class CrystalObstacle extends Obstacle {

	@Override
	public CrystalObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * Needs 5 tools to clear and gives back 1 crystal; it has the largest work total here (200)
	 * and allows 7 clearers.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassCrystals;
		img = GameGlobals.images.getImage("obstacle.crystal");
		workToDo = 200;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassCrystals,1);
		
		clearingResources.addResource(ResourceConstants.resourceClassTools, 5);
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_crystals]");
		
		maxClearers = 7;
		soundToPlay = "rockGathering";
		return 0;
	}
	
}
