/*
 * Builds and runs all the obstacles of a level. init stores the level, turns its data commands
 * into obstacle objects, and then looks up the worker and reachability texts. doEvents and draw go
 * over the list in the order the commands appeared, so earlier obstacles handle a click first and
 * may consume it, and later ones are drawn after them. clearAllSelected and unselectAll reset the
 * selection state of every obstacle's buttons.
 */
package com.Obderex;

class Obstacles {
	
	c_List22 obstacles  = new c_List22().m_new();
	
	c_tLevel level = null;
	
	// language
	String subWorkerText  = "";
	String addWorkerText  = "";
	String unreachableText  = "";
	
	public Obstacles create() {
		return this;
	}
	
	/**
	 * Turns each line of level data into an obstacle. The keywords are tested one after another
	 * with separate ifs, so when a line matches several keywords, the last match in this list
	 * decides the type. A line that matches none is skipped.
	 */
	public int getLevelData() {
		// ************************************************************************************************************* getLevelData()
		// ************************************************************************************************************* getLevelData()
		// ************************************************************************************************************* getLevelData()

		
		c_Enumerator14 theEnum = level.m_levelData.p_ObjectEnumerator();
		while (theEnum.p_HasNext()) {
			String command = theEnum.p_NextObject();
			
			Obstacle newOb  = null;
			
			if (GameGlobals.system.p_findCommand ("obstacle_wood", command)!=0) {
				newOb  = new WoodPileObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_rock", command)!=0) {
				newOb  = new RockPileObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_vine", command)!=0) {
				newOb  = new VineBushObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_scrapMetal", command)!=0) {
				newOb  = new ScrapMetalObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_rubberPlant", command)!=0) {
				newOb  = new RubberPlantObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_coral", command)!=0) {
				newOb  = new CoralObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_crystal", command)!=0) {
				newOb  = new CrystalObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_spaceWeed", command)!=0) {
				newOb  = new SpaceWeedObstacle().construct();
				}
			
			if (GameGlobals.system.p_findCommand ("obstacle_alphaLeaf", command)!=0) {
				newOb  = new AlphaLeafObstacle().construct();
				}
			
			if (newOb != null) {
				// Arguments 1 and 2 of the command are trimmed, parsed as integers and passed to
				// init together with this manager as owner. A non-numeric argument makes
				// Integer.parseInt throw NumberFormatException, which propagates out of this
				// method.
				newOb.init (this,
										Integer.parseInt(GameGlobals.system.p_getArg(command, 1).trim()), 
										Integer.parseInt(GameGlobals.system.p_getArg(command, 2).trim()) );
				
				// The obstacle is added only after init has run, so every entry in the list is
				// already set up.
				obstacles.p_AddLast23 (newOb);
				}
			}

		
		return 0;
	}
	
	/**
	 * Creates the manager for a level. level must be set before getLevelData runs, because that
	 * method reads level.m_levelData.
	 */
	public static Obstacles init(c_tLevel ilevel) {
		// ************************************************************************************************************* init()
		// ************************************************************************************************************* init()
		// ************************************************************************************************************* init()
		Obstacles theObject = new Obstacles().create();
		theObject.obstacles = new c_List22().m_new();
		
		theObject.level = ilevel;
		
		theObject.getLevelData();
		
		// The texts are looked up by key only after the obstacles have been built.
		theObject.subWorkerText = GameGlobals.tileSheets.p_gettxt("[Remove_Worker]");
		theObject.addWorkerText = GameGlobals.tileSheets.p_gettxt("[Add_Worker]");
		theObject.unreachableText = GameGlobals.tileSheets.p_gettxt("[IsUnreachable]");
		
		return theObject;
		
	}
	
	/**
	 * Sets every obstacle's buttons to 0, the state in which the question button is shown and can
	 * be clicked.
	 */
	public void clearAllSelected() {
		// ************************************************************************************************************* clearAllSelected()
		// ************************************************************************************************************* clearAllSelected()
		// ************************************************************************************************************* clearAllSelected()
		c_Enumerator17 obstacleEnum = obstacles.p_ObjectEnumerator();
		while (obstacleEnum.p_HasNext()) {
			Obstacle ob = obstacleEnum.p_NextObject();
			ob.obstacleButtons.selected  = 0;
			}

	}
	
	/**
	 * Sets every obstacle's buttons to -1, the state that draws the dotted button and that
	 * ObstacleButtons.doEvents does not handle.
	 */
	public void unselectAll() {
		// ************************************************************************************************************* unselectAll()
		// ************************************************************************************************************* unselectAll()
		// ************************************************************************************************************* unselectAll()
		
		c_Enumerator17 obstacleEnum = obstacles.p_ObjectEnumerator();
		while (obstacleEnum.p_HasNext()) {
			Obstacle ob = obstacleEnum.p_NextObject();
			ob.obstacleButtons.selected  = -1;
			}

	}
	
	// ********************************************************************************************************* doEvents()
	public int doEvents() {
		c_Enumerator17 obstacleEnum = obstacles.p_ObjectEnumerator();
		
		while (obstacleEnum.p_HasNext()) {
			Obstacle ob = obstacleEnum.p_NextObject();
			ob.doEvents();
			}
		return 0;
	}
	
	/**
	 * Draws each obstacle in list order, so one later in the level data is drawn after those
	 * before it.
	 */
	public int draw() {
		// ************************************************************************************************************* draw()
		// ************************************************************************************************************* draw()
		// ************************************************************************************************************* draw()
		c_Enumerator17 obstacleEnum = obstacles.p_ObjectEnumerator();
		
		while (obstacleEnum.p_HasNext()) {
			Obstacle ob = obstacleEnum.p_NextObject();
			ob.draw();
		}
		
		return 0;
	}
	
}
