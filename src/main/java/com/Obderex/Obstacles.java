package com.Obderex;

/**
 * Owns every obstacle in a level and passes doEvents and draw on to each of them in list order.
 */
class Obstacles {
	
	ObstacleList obstacles  = new ObstacleList().create();
	
	Level level = null;
	
	// language
	String subWorkerText  = "";
	String addWorkerText  = "";
	String unreachableText  = "";
	
	public Obstacles create() {
		return this;
	}
	
	public int getLevelData() {
		// ************************************************************************************************************* getLevelData()
		// ************************************************************************************************************* getLevelData()
		// ************************************************************************************************************* getLevelData()

		
		StringEnumerator theEnum = level.levelData.objectEnumerator();
		// Each level-data line is matched against every keyword in turn; if several match, the
		// last match wins.
		while (theEnum.hasNext()) {
			String command = theEnum.nextObject();
			
			Obstacle newOb  = null;
			
			if (GameGlobals.system.findCommand ("obstacle_wood", command)!=0) {
				newOb  = new WoodPileObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_rock", command)!=0) {
				newOb  = new RockPileObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_vine", command)!=0) {
				newOb  = new VineBushObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_scrapMetal", command)!=0) {
				newOb  = new ScrapMetalObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_rubberPlant", command)!=0) {
				newOb  = new RubberPlantObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_coral", command)!=0) {
				newOb  = new CoralObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_crystal", command)!=0) {
				newOb  = new CrystalObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_spaceWeed", command)!=0) {
				newOb  = new SpaceWeedObstacle().create();
				}
			
			if (GameGlobals.system.findCommand ("obstacle_alphaLeaf", command)!=0) {
				newOb  = new AlphaLeafObstacle().create();
				}
			
			if (newOb != null) {
				// Arguments 1 and 2 are parsed as integer coordinates; a non-numeric argument
				// makes Integer.parseInt throw.
				newOb.init (this,
										Integer.parseInt(GameGlobals.system.getArg(command, 1).trim()), 
										Integer.parseInt(GameGlobals.system.getArg(command, 2).trim()) );
				
				obstacles.addLast (newOb);
				}
			}

		
		return 0;
	}
	
	public static Obstacles init(Level ilevel) {
		// ************************************************************************************************************* init()
		// ************************************************************************************************************* init()
		// ************************************************************************************************************* init()
		Obstacles theObject = new Obstacles().create();
		theObject.obstacles = new ObstacleList().create();
		
		theObject.level = ilevel;
		
		// Obstacles are built before the texts are loaded, so nothing that runs during obstacle
		// setup can rely on these strings.
		theObject.getLevelData();
		
		theObject.subWorkerText = GameGlobals.tileSheets.gettxt("[Remove_Worker]");
		theObject.addWorkerText = GameGlobals.tileSheets.gettxt("[Add_Worker]");
		theObject.unreachableText = GameGlobals.tileSheets.gettxt("[IsUnreachable]");
		
		return theObject;
		
	}
	
	/**
	 * Sets every obstacle to state 0, which shows the question button.
	 */
	public void clearAllSelected() {
		// ************************************************************************************************************* clearAllSelected()
		// ************************************************************************************************************* clearAllSelected()
		// ************************************************************************************************************* clearAllSelected()
		ObstacleEnumerator obstacleEnum = obstacles.objectEnumerator();
		while (obstacleEnum.hasNext()) {
			Obstacle ob = obstacleEnum.nextObject();
			ob.obstacleButtons.selected  = 0;
			}

	}
	
	/**
	 * Sets every obstacle to state -1, which shows the dotted button and takes no clicks.
	 */
	public void unselectAll() {
		// ************************************************************************************************************* unselectAll()
		// ************************************************************************************************************* unselectAll()
		// ************************************************************************************************************* unselectAll()
		
		ObstacleEnumerator obstacleEnum = obstacles.objectEnumerator();
		while (obstacleEnum.hasNext()) {
			Obstacle ob = obstacleEnum.nextObject();
			ob.obstacleButtons.selected  = -1;
			}

	}
	
	// ********************************************************************************************************* doEvents()
	public int doEvents() {
		ObstacleEnumerator obstacleEnum = obstacles.objectEnumerator();
		
		while (obstacleEnum.hasNext()) {
			Obstacle ob = obstacleEnum.nextObject();
			ob.doEvents();
			}
		return 0;
	}
	
	public int draw() {
		// ************************************************************************************************************* draw()
		// ************************************************************************************************************* draw()
		// ************************************************************************************************************* draw()
		ObstacleEnumerator obstacleEnum = obstacles.objectEnumerator();
		
		while (obstacleEnum.hasNext()) {
			Obstacle ob = obstacleEnum.nextObject();
			ob.draw();
		}
		
		return 0;
	}
	
}
