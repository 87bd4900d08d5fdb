/*
 * Drives controller and keyboard navigation over a level. init gathers the level's buildings
 * (minus eight classes), collectables and obstacles into one array of game items. Each frame,
 * doEvents keeps an item selected, moves the selection with the direction buttons and passes A and
 * X presses to the selected item. Directional moves score items by distance in three bands and
 * select the lowest-scoring selectable one. gameItemCount holds the last index, not the count, so
 * every loop runs to <= gameItemCount.
 */
package com.Obderex;

class ControllerHelper
{
	c_tLevel level = null;
	/**
	 * Fixed capacity of 200; init throws ArrayIndexOutOfBoundsException if the level yields more
	 * items than that.
	 */
	c_tGameItem[] gameItems = new c_tGameItem[200];
	/**
	 * After init this is the last valid index, and -1 when the level has no items, so the loops
	 * over it then do nothing.
	 */
	int gameItemCount = 0;
	/**
	 * Reset to 0 at the start of each doEvents; the directional moves run only if it is still 0
	 * after the selectability pass.
	 */
	int locked = 0;
	int cspX = 0;
	int cspY = 0;
	/**
	 * Refreshes selectability in array order and selects the first selectable item, without
	 * clearing any others; items after the chosen one are not refreshed.
	 */
	public int selectFirst()
	{
		int j = 0;
		while (j <= gameItemCount)
		{
			gameItems[j].p_updateSelectability();
			if (gameItems[j].m_selectable == 1)
			{
				gameItems[j].m_selected = 1;
				bb_std_lang.print("selecting object");
				break;
			}
			j++;
		}
		return 0;
	}
	public int init()
	{
		// buildings
		c_Enumerator7 buildingIterator = level.m_buildings.buildings.p_ObjectEnumerator();
		while (buildingIterator.p_HasNext())
		{
			c_tBuilding building = buildingIterator.p_NextObject();
			int buildingClass = building.m_buildingClass;
			// Buildings of these eight classes are left out. Every other building, every
			// collectable and every obstacle becomes an item in that order, and that order decides
			// selectFirst's choice and which item wins a tie.
			if (
				buildingClass != bb_buildings.g_building_Class_ai
				&&
				buildingClass != bb_buildings.g_building_Class_airShipCabin
				&&
				buildingClass != bb_buildings.g_building_Class_antennae
				&&
				buildingClass != bb_buildings.g_building_Class_crewQuarters
				&&
				buildingClass != bb_buildings.g_building_Class_gate
				&&
				buildingClass != bb_buildings.g_building_Class_chiefHut
				&&
				buildingClass != bb_buildings.g_building_Class_zipWire
				&&
				buildingClass != bb_buildings.g_building_Class_bridge
				)
			{
				gameItems[gameItemCount] = new c_tGameItem().m_new(this);
				gameItems[gameItemCount].m_building = building;
				gameItemCount++;	
			}
		}
		// collectables
		c_Enumerator18 collectableIterator = level.m_collectables.collectables.p_ObjectEnumerator();
		while (collectableIterator.p_HasNext())
		{
			c_tCollectable collectable = collectableIterator.p_NextObject();
			gameItems[gameItemCount] = new c_tGameItem().m_new(this);
			gameItems[gameItemCount].m_collectable = collectable;
			gameItemCount++;
		}
		// obstacles
		c_Enumerator17 obstacleIterator = level.m_obstacles.obstacles.p_ObjectEnumerator();
		while (obstacleIterator.p_HasNext())
		{
			Obstacle obstacle = obstacleIterator.p_NextObject();
			gameItems[gameItemCount] = new c_tGameItem().m_new(this);
			gameItems[gameItemCount].m_obstacle = obstacle;
			gameItemCount++;
		}
		
		// Turns the count into the index of the last item to match the inclusive loops; for
		// example, 3 items leave gameItemCount at 2.
		gameItemCount--;
		selectFirst();
		return 0;
	}
	public ControllerHelper construct(c_tLevel l)
	{
		// level has to be set before init, which reads the level's lists.
		level = l;
		init();
		return this;
	}
	
	/**
	 * Leaves level null and holds no items; doEvents or draw on such an instance would throw a
	 * NullPointerException when reading level.
	 */
	public ControllerHelper constructDefault()
	{
		return this;
	}
	/**
	 * If nothing is selected but something is selectable, selects the first selectable item so the
	 * cursor is not lost. An item that stays selected after becoming unselectable is left
	 * selected.
	 */
	public int doEvents_checkSelectability()
	{
		int selected = 0;
		int anySelectable = 0;
		int k = 0;
		while (k <= gameItemCount)
		{
			gameItems[k].p_updateSelectability();
			if (gameItems[k].m_selectable == 1) {anySelectable = 1;}
			if (gameItems[k].m_selected == 1) {selected = 1;}
			k++;
		}
		if (selected == 0 && anySelectable == 1)
		{
			k = 0;
			while (k <= gameItemCount)
			{
				if (gameItems[k].m_selectable == 1)
				{
					gameItems[k].m_selected = 1;
					break;
				}
				k++;
			}	
		}
		return 0;
	}
	/**
	 * 1000000 marks an item as no candidate; the final pick in each directional move only takes
	 * scores below it.
	 */
	public int assignAllMillion()
	{
		int m = 0;
		while (m <= gameItemCount)
		{
			gameItems[m].m_score = 1000000;
			m++;
		}
		return 0;
	}
	/**
	 * Uses the selected item's position, or the last selected one in array order if there are
	 * several. A result of (0,0), as when nothing is selected or a selected item sits at (0,0),
	 * falls back to the workers' starting point.
	 */
	public int getCurrentLocation()
	{
		cspX = 0;
		cspY = 0;
		int k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].m_selected == 1)
			{
				cspX = gameItems[k].p_getX();
				cspY = gameItems[k].p_getY();
			}
			k++;
		}
		
		if (cspX == 0 && cspY == 0)
		{
			cspX = level.m_workers.m_startingX;
			cspY = level.m_workers.m_startingY;
		}
		
		return 0;
	}
	/**
	 * Scores items strictly to the right in three bands: within 100 vertically scores the
	 * distance, within 250 scores 10000 plus the distance, and any other item scores 100000 plus
	 * the distance. For example, an item in the first band at distance 400 scores 400 and beats
	 * one in the 250 band at distance 50, which scores 10050. The current item has x equal to
	 * cspX, so it is never a candidate.
	 */
	public int selectToRight()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (x > cspX)
			{
				if (y > cspY - 100)
				{
					if (y < cspY + 100)
					{
						gameItems[k].m_score = (int)GameGlobals.system.p_getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (x > cspX)
				{
					if (y > cspY - 250)
					{
						if (y < cspY + 250)
						{
							gameItems[k].m_score = (int)(10000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (x > cspX)
				{
					gameItems[k].m_score = (int)(100000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		// Takes the lowest score below 1000000 among selectable items; the strict < keeps the
		// earlier index on ties. If no item qualifies, the selection stays unchanged; otherwise
		// only that item is left selected.
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].m_score < smallVal)
			{
				if (gameItems[k].m_selectable == 1)
				{
					smallVal = gameItems[k].m_score;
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
					gameItems[k].m_selected = 1;
				}
				else
				{
					gameItems[k].m_selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	/**
	 * Mirror of selectToRight for items with x smaller than cspX, using the same vertical bands.
	 */
	public int selectToLeft()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (x < cspX)
			{
				if (y > cspY - 100)
				{
					if (y < cspY + 100)
					{
						gameItems[k].m_score = (int)GameGlobals.system.p_getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (x < cspX)
				{
					if (y > cspY - 250)
					{
						if (y < cspY + 250)
						{
							gameItems[k].m_score = (int)(10000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (x < cspX)
				{
					gameItems[k].m_score = (int)(100000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].m_score < smallVal)
			{
				if (gameItems[k].m_selectable == 1)
				{
					smallVal = gameItems[k].m_score;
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
					gameItems[k].m_selected = 1;
				}
				else
				{
					gameItems[k].m_selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	
	/**
	 * Same three-band scoring for items with y smaller than cspY, with the 100 and 250 bands
	 * measured horizontally.
	 */
	public int selectUpwards()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (y < cspY)
			{
				if (x > cspX - 100)
				{
					if (x < cspX + 100)
					{
						gameItems[k].m_score = (int)GameGlobals.system.p_getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (y < cspY)
				{
					if (x > cspX - 250)
					{
						if (x < cspX + 250)
						{
							gameItems[k].m_score = (int)(10000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (y < cspY)
				{
					gameItems[k].m_score = (int)(100000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].m_score < smallVal)
			{
				if (gameItems[k].m_selectable == 1)
				{
					smallVal = gameItems[k].m_score;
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
					gameItems[k].m_selected = 1;
				}
				else
				{
					gameItems[k].m_selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	/**
	 * Counterpart of selectUpwards for items with y greater than cspY.
	 */
	public int selectDownwards()
	{
		int k = 0;
		assignAllMillion();
		getCurrentLocation();
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (y > cspY)
			{
				if (x > cspX - 100)
				{
					if (x < cspX + 100)
					{
						gameItems[k].m_score = (int)GameGlobals.system.p_getDist(x, y, cspX, cspY);
					}
				}
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (y > cspY)
				{
					if (x > cspX - 250)
					{
						if (x < cspX + 250)
						{
							gameItems[k].m_score = (int)(10000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
						}
					}
				}	
			}
			k++;
		}
		k = 0;
		while (k <= gameItemCount)
		{
			int x = gameItems[k].p_getX();
			int y = gameItems[k].p_getY();
			if (gameItems[k].m_score == 1000000)
			{
				if (y > cspY)
				{
					gameItems[k].m_score = (int)(100000.0F + GameGlobals.system.p_getDist(x, y, cspX, cspY));
				}	
			}
			
			k++;
		}
		
		int smallVal = 1000000;
		int smallId = -1;
		k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].m_score < smallVal)
			{
				if (gameItems[k].m_selectable == 1)
				{
					smallVal = gameItems[k].m_score;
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
					gameItems[k].m_selected = 1;
				}
				else
				{
					gameItems[k].m_selected = 0;
				}
				k++;
			}
		}
		
		return 0;
	}
	/**
	 * Calls p_click_a on every item marked selected, which can be more than one, since selectFirst
	 * and the selectability pass clear no other selections.
	 */
	public int selectClickA()
	{
		int k = 0;
		while (k <= gameItemCount)
		{
			if (gameItems[k].m_selected == 1)
			{
				gameItems[k].p_click_a();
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
			if (gameItems[k].m_selected == 1)
			{
				gameItems[k].p_click_x();
			}
			k++;
		}
		return 0;
	}
	
	public int doEvents()
	{
		// Cleared each frame before the state check, so names show only in frames where the hold
		// check below succeeds.
		level.m_showNames = 0;
		// Input is handled only in the normal level state while no conversation is running.
		if (level.m_levelState == bb_level.g_level_state_normal && level.m_Conversation.m_state != bb_levelObjects.g_conversation_state_running)
		{
			locked = 0;
			doEvents_checkSelectability();
			if (locked == 0)
			{
				
				// Independent ifs: several direction hits in one frame apply in the order right,
				// left, up, down, each starting from the selection the previous move left.
				if (GameGlobals.system.m_buttonHitRight == 1)
				{
					selectToRight();
				}
				if (GameGlobals.system.m_buttonHitLeft == 1)
				{
					selectToLeft();
				}
				if (GameGlobals.system.m_buttonHitUp == 1)
				{
					selectUpwards();
				}
				if (GameGlobals.system.m_buttonHitDown == 1)
				{
					selectDownwards();
				}
			}
			
			if (GameGlobals.system.m_buttonHitA == 1)
			{
				selectClickA();
			}
			if (GameGlobals.system.m_buttonHitX == 1)
			{
				selectClickX();
			}
			if (GameGlobals.system.m_buttonHitB == 1)
			{
				level.p_clearAllSelections();
			}
			// These are held-state checks, not hits, so names stay visible only while either input
			// is held down.
			if (bb_input.g_JoyDown(3, 0) != 0 || bb_input.g_KeyDown(89) != 0)
			{
				level.m_showNames = 1;
			}
			
		}
		return 0;
	}
	/**
	 * Items are drawn only under the same conditions in which doEvents handles input.
	 */
	public int draw()
	{
		if (
			(level.m_levelState == bb_level.g_level_state_normal)
			&&
			(level.m_Conversation.m_state != bb_levelObjects.g_conversation_state_running)
			)
		{
			int k = 0;
			while (k <= gameItemCount)
			{
				gameItems[k].p_draw();
				k++;
			}
		}
		return 0;
	}
}
