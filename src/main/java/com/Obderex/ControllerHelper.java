package com.Obderex;

class ControllerHelper
{
	Level level = null;
	/**
	 * Fixed capacity of 200: more qualifying buildings, collectables and obstacles together
	 * overflow the array in init.
	 */
	GameItem[] gameItems = new GameItem[200];
	/**
	 * After init this holds the last valid index, not the count, so every loop runs while index <=
	 * gameItemCount.
	 */
	int gameItemCount = 0;
	int locked = 0;
	int cspX = 0;
	int cspY = 0;
	public int selectFirst()
	{
		int j = 0;
		// Stops at the first selectable item, so array order (buildings, then collectables, then
		// obstacles) decides the initial selection.
		while (j <= gameItemCount)
		{
			gameItems[j].updateSelectability();
			if (gameItems[j].selectable == 1)
			{
				gameItems[j].selected = 1;
				StdLang.print("selecting object");
				break;
			}
			j++;
		}
		return 0;
	}
	public int init()
	{
		// buildings
		BuildingEnumerator buildingIterator = level.buildings.buildings.objectEnumerator();
		while (buildingIterator.hasNext())
		{
			Building building = buildingIterator.nextObject();
			int buildingClass = building.buildingClass;
			// These building classes never become controller targets.
			if (
				buildingClass != Buildings.aiClass
				&&
				buildingClass != Buildings.airShipCabinClass
				&&
				buildingClass != Buildings.antennaeClass
				&&
				buildingClass != Buildings.crewQuartersClass
				&&
				buildingClass != Buildings.gateClass
				&&
				buildingClass != Buildings.chiefHutClass
				&&
				buildingClass != Buildings.zipWireClass
				&&
				buildingClass != Buildings.bridgeClass
				)
			{
				gameItems[gameItemCount] = new GameItem().construct(this);
				gameItems[gameItemCount].building = building;
				gameItemCount++;	
			}
		}
		// collectables
		CollectableEnumerator collectableIterator = level.collectables.collectables.objectEnumerator();
		while (collectableIterator.hasNext())
		{
			Collectable collectable = collectableIterator.nextObject();
			gameItems[gameItemCount] = new GameItem().construct(this);
			gameItems[gameItemCount].collectable = collectable;
			gameItemCount++;
		}
		// obstacles
		ObstacleEnumerator obstacleIterator = level.obstacles.obstacles.objectEnumerator();
		while (obstacleIterator.hasNext())
		{
			Obstacle obstacle = obstacleIterator.nextObject();
			gameItems[gameItemCount] = new GameItem().construct(this);
			gameItems[gameItemCount].obstacle = obstacle;
			gameItemCount++;
		}
		
		// Turns the count into a last index. With no items it becomes -1 and the loops do nothing.
		gameItemCount--;
		selectFirst();
		return 0;
	}
	public ControllerHelper construct(Level l)
	{
		level = l;
		init();
		return this;
	}
	
	public ControllerHelper constructDefault()
	{
		return this;
	}
	public int doEvents_checkSelectability()
	{
		int selected = 0;
		int anySelectable = 0;
		int k = 0;
		while (k <= gameItemCount)
		{
			gameItems[k].updateSelectability();
			if (gameItems[k].selectable == 1) {anySelectable = 1;}
			if (gameItems[k].selected == 1) {selected = 1;}
			k++;
		}
		// Picks the first selectable item only when nothing is selected, so an existing selection
		// is kept.
		if (selected == 0 && anySelectable == 1)
		{
			k = 0;
			while (k <= gameItemCount)
			{
				if (gameItems[k].selectable == 1)
				{
					gameItems[k].selected = 1;
					break;
				}
				k++;
			}	
		}
		return 0;
	}
	public int assignAllMillion()
	{
		int m = 0;
		while (m <= gameItemCount)
		{
			// 1000000 marks "not a candidate"; the direction searches only choose scores below it.
			gameItems[m].score = 1000000;
			m++;
		}
		return 0;
	}
	public int getCurrentLocation()
	{
		cspX = 0;
		cspY = 0;
		int k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].selected == 1)
			{
				cspX = gameItems[k].getX();
				cspY = gameItems[k].getY();
			}
			k++;
		}
		
		// A selected item sitting at (0,0) cannot be told from no selection and falls back to the
		// worker start point.
		if (cspX == 0 && cspY == 0)
		{
			cspX = level.workers.startingX;
			cspY = level.workers.startingY;
		}
		
		return 0;
	}
	public int selectToRight()
	{
		int k = 0;
		// Scores must be reset first, since the later passes only rescore items still at 1000000.
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			// First pass: items to the right within 100 vertically score their plain distance. For
			// example, 30 away scores 30.
			if (x > cspX)
			{
				if (y > cspY - 100)
				{
					if (y < cspY + 100)
					{
						gameItems[k].score = (int)GameGlobals.system.getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			// Second pass, wider band of 250: distance plus 10000, so any near-row item beats
			// these.
			if (gameItems[k].score == 1000000)
			{
				if (x > cspX)
				{
					if (y > cspY - 250)
					{
						if (y < cspY + 250)
						{
							gameItems[k].score = (int)(10000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			// Last pass: anything to the right at all, distance plus 100000, so it is chosen only
			// when both bands are empty.
			if (gameItems[k].score == 1000000)
			{
				if (x > cspX)
				{
					gameItems[k].score = (int)(100000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			// Only selectable items may win. A tie keeps the lower index because the comparison is
			// strict.
			if (gameItems[k].score < smallVal)
			{
				if (gameItems[k].selectable == 1)
				{
					smallVal = gameItems[k].score;
					smallId = k;
				}
			}
			k++;
		}
		// If no candidate exists, the current selection is left untouched.
		if (smallId >= 0)
		{
			k = 0;
			while (k <= gameItemCount)
			{
				if (k == smallId)
				{
					gameItems[k].selected = 1;
				}
				else
				{
					gameItems[k].selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	/**
	 * Same three-tier scoring as selectToRight, mirrored to items with x < cspX.
	 */
	public int selectToLeft()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (x < cspX)
			{
				if (y > cspY - 100)
				{
					if (y < cspY + 100)
					{
						gameItems[k].score = (int)GameGlobals.system.getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (gameItems[k].score == 1000000)
			{
				if (x < cspX)
				{
					if (y > cspY - 250)
					{
						if (y < cspY + 250)
						{
							gameItems[k].score = (int)(10000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (gameItems[k].score == 1000000)
			{
				if (x < cspX)
				{
					gameItems[k].score = (int)(100000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].score < smallVal)
			{
				if (gameItems[k].selectable == 1)
				{
					smallVal = gameItems[k].score;
					smallId = k;
				}
			}
			k++;
		}
		if (smallId >= 0)
		{
			k = 0;
			while (k <= gameItemCount)
			{
				if (k == smallId)
				{
					gameItems[k].selected = 1;
				}
				else
				{
					gameItems[k].selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	
	/**
	 * Same tiered scoring on the vertical axis; smaller y is upwards, and the band limits apply to
	 * x.
	 */
	public int selectUpwards()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (y < cspY)
			{
				if (x > cspX - 100)
				{
					if (x < cspX + 100)
					{
						gameItems[k].score = (int)GameGlobals.system.getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (gameItems[k].score == 1000000)
			{
				if (y < cspY)
				{
					if (x > cspX - 250)
					{
						if (x < cspX + 250)
						{
							gameItems[k].score = (int)(10000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (gameItems[k].score == 1000000)
			{
				if (y < cspY)
				{
					gameItems[k].score = (int)(100000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].score < smallVal)
			{
				if (gameItems[k].selectable == 1)
				{
					smallVal = gameItems[k].score;
					smallId = k;
				}
			}
			k++;
		}
		if (smallId >= 0)
		{
			k = 0;
			while (k <= gameItemCount)
			{
				if (k == smallId)
				{
					gameItems[k].selected = 1;
				}
				else
				{
					gameItems[k].selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	/**
	 * Mirror of selectUpwards for items with y > cspY.
	 */
	public int selectDownwards()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (y > cspY)
			{
				if (x > cspX - 100)
				{
					if (x < cspX + 100)
					{
						gameItems[k].score = (int)GameGlobals.system.getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (gameItems[k].score == 1000000)
			{
				if (y > cspY)
				{
					if (x > cspX - 250)
					{
						if (x < cspX + 250)
						{
							gameItems[k].score = (int)(10000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].getX();
			int y = gameItems[k].getY();
			if (gameItems[k].score == 1000000)
			{
				if (y > cspY)
				{
					gameItems[k].score = (int)(100000.0F + GameGlobals.system.getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].score < smallVal)
			{
				if (gameItems[k].selectable == 1)
				{
					smallVal = gameItems[k].score;
					smallId = k;
				}
			}
			k++;
		}
		if (smallId >= 0)
		{
			k = 0;
			while (k <= gameItemCount)
			{
				if (k == smallId)
				{
					gameItems[k].selected = 1;
				}
				else
				{
					gameItems[k].selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	public int selectClickA()
	{
		int k = 0;
		while (k <= gameItemCount)
		{
			// Every item with selected == 1 gets the click, not only one.
			if (gameItems[k].selected == 1)
			{
				gameItems[k].clickA();
			}
			k++;
		}
		return 0;
	}
	public int selectClickX()
	{
		int k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].selected == 1)
			{
				gameItems[k].clickX();
			}
			k++;
		}
		return 0;
	}
	
	public int doEvents()
	{
		level.showNames = 0;
		if (level.levelState == LevelConstants.levelStateNormal && level.conversation.state != LevelObjects.conversationStateRunning)
		{
			// Cleared each frame before the selectability check, which may set it to block
			// directional moves.
			locked = 0;
			doEvents_checkSelectability();
			if (locked == 0)
			{
				
				if (GameGlobals.system.buttonHitRight == 1)
				{
					selectToRight();
				}
				if (GameGlobals.system.buttonHitLeft == 1)
				{
					selectToLeft();
				}
				if (GameGlobals.system.buttonHitUp == 1)
				{
					selectUpwards();
				}
				if (GameGlobals.system.buttonHitDown == 1)
				{
					selectDownwards();
				}
			}
			
			// Action buttons still work while locked; only navigation is blocked.
			if (GameGlobals.system.buttonHitA == 1)
			{
				selectClickA();
			}
			if (GameGlobals.system.buttonHitX == 1)
			{
				selectClickX();
			}
			if (GameGlobals.system.buttonHitB == 1)
			{
				level.clearAllSelections();
			}
			// Names show only while joystick 3 button 0 or key code 89 is held, because showNames
			// is reset to 0 at the top of every call.
			if (Input.joyDown(3, 0) != 0 || Input.keyDown(89) != 0)
			{
				level.showNames = 1;
			}
			
		}
		return 0;
	}
	public int draw()
	{
		// Items are drawn under the same conditions as doEvents, so nothing shows during a
		// conversation.
		if (
			(level.levelState == LevelConstants.levelStateNormal)
			&&
			(level.conversation.state != LevelObjects.conversationStateRunning)
			)
		{
			int k = 0;
			while (k <= gameItemCount)
			{
				gameItems[k].draw();
				k++;
			}
		}
		return 0;
	}
}
