/*
 * Defines one obstacle kind. construct runs the shared Obstacle setup and returns this object
 * typed as the subclass. initSpecific fills the inherited fields with this kind's image, amount of
 * work, reward, clearing cost, text, worker cap and sound.
 */
package com.Obderex;

class AlphaLeafObstacle extends Obstacle {

	@Override
	public AlphaLeafObstacle construct() {
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific() {
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		// ************************************************************************************************************* initSpecific()
		
		obstacleClass = bb_obstacles.g_obstacle_Class_spaceWeed;
		img = GameGlobals.images.getImage("obstacle.alphaLeaf");
		// workToDo is the denominator of the progress bar drawn by ObstacleButtons.draw, so 60
		// units of work fill the bar for this kind.
		workToDo = 60;
		
		clearingResources.addResource(bb_resources.g_resource_Class_tools, 5);
		resourceGiven = Resource.create(bb_resources.g_resource_Class_spaceleaf, 5);
		clearingText = GameGlobals.tileSheets.p_gettxt("[Clear_alphaLeaf]");
		
		maxClearers = 5;
		soundToPlay = "cutting";
		return 0;
	}
	
}
