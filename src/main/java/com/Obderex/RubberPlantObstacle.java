package com.Obderex;

class RubberPlantObstacle extends Obstacle {

	@Override
	public RubberPlantObstacle create() {
		super.create();
		return this;
	}
	
	/**
	 * No clearing resources are added, so the availability check always passes and clearing costs
	 * nothing.
	 */
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass  = ObstacleConstants.obstacleClassRubberPlant;
		img = GameGlobals.images.getImage("obstacle.rubberPlant");
		workToDo = 120;
		resourceGiven  = Resource.init(ResourceConstants.resourceClassRubber,3);
		
		clearingText = GameGlobals.tileSheets.gettxt("[Clear_rubberPlant]");
		
		maxClearers = 5;
		soundToPlay = "cutting";
		return 0;
	}
	
}
