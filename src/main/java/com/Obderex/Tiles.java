/*
 * Builds and owns the tile list for one level. create first turns each level command into
 * platform, ladder or conveyer tiles, then adds end caps beside platforms that have no neighbour,
 * then centres the layout on screen. Image names depend on the level's scenery style and, for some
 * styles, on the row or column. Each Tile's updatePosition reads originX and originY, so
 * updatePositioning must run before drawing. The lookups scan the whole list by cell and class,
 * and doEvents and draw pass on to every tile.
 */
package com.Obderex;

class Tiles
{
	c_List19 tiles = new c_List19().m_new();
	c_tLevel level = null;
	float originX = 0;
	float originY = 0;

	public Tiles construct()
	{
		return this;
	}
	
	public int createTileFromString(String cmd)
	{
		// Commands without the create_ prefix add nothing; arguments 1 and 2 are the grid column
		// and row, and a non-integer argument makes parseInt throw NumberFormatException.
		if (GameGlobals.system.p_findCommand("create_", cmd)!=0)
		{
			// Get arguments
			int x = Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim().trim());
			int y = Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim().trim());	
			// Image
			String platformImage = "lv.wood.platform";
			String ladderImage = "lv.wood.ladder";
			// Style modifications
			if (level.m_levelSceneryStyle==4)
			{
				 platformImage = "lv.temple.platform";
				 ladderImage = "lv.temple.ladder";
			}
			// Style modifications
			if (level.m_levelSceneryStyle==5)
			{
				// Rows 0 to 5 keep temple images and row 6 and below switch to metal, so a tile at
				// y=7 gets the metal platform.
				if (y<6)
				{
					 platformImage = "lv.temple.platform";
					 ladderImage = "lv.temple.ladder";					
				}
				else
				{
					 platformImage = "lv.temple.platform.metal";
					 ladderImage = "lv.temple.ladder.metal";						
				}
			}
			// Style modifications
			if (level.m_levelSceneryStyle==6)
			{
				if (y<8)
				{
					 platformImage = "lv.sea.platform";
					 ladderImage = "lv.sea.ladder";					
				}
				else
				{
					 platformImage = "lv.sea.platform.rock";
					 ladderImage = "lv.sea.ladder";						
				}
			}			
			// Style modifications
			if (level.m_levelSceneryStyle==7)
			{
				if (y<6)
				{
					 platformImage = "lv.caves.platform";
					 // When g_Rand(0,5) returns 0 this platform gets the alternative cave image
					 // instead.
					 if (bb_functions.g_Rand(0,5)==0)
						 platformImage = "lv.caves.platform.2";
					 ladderImage = "lv.caves.ladder";					
				}
				else
				{
					 platformImage = "lv.sea.platform.rock";
					 ladderImage = "lv.caves.ladder";						
				}
			}	
			// Style modifications
			if (level.m_levelSceneryStyle==8)
			{
				// Images alternate by column, so x=3 gets platform 1 and x=4 gets platform 2.
				if (x%2==1)
				{
					 platformImage = "lv.space.platform.1";
					 ladderImage = "lv.caves.ladder";					
				}
				else
				{
					 platformImage = "lv.space.platform.2";
					 ladderImage = "lv.caves.ladder";						
				}
			}				
			// Platform
			if (GameGlobals.system.p_findCommand("create_platform", cmd)!=0)
				tiles.p_AddLast20(Tile.create(this, platformImage, x,y, bb_levelObjects.g_tile_Class_platform));			
			// Ladder
			if (GameGlobals.system.p_findCommand("create_ladder", cmd)!=0)
				tiles.p_AddLast20(Tile.create(this, ladderImage, x,y, bb_levelObjects.g_tile_Class_ladder));
			// Both
			if (GameGlobals.system.p_findCommand("create_platder", cmd)!=0)
			{
				tiles.p_AddLast20(Tile.create(this, platformImage, x,y, bb_levelObjects.g_tile_Class_platform));		
				tiles.p_AddLast20(Tile.create(this, ladderImage, x,y, bb_levelObjects.g_tile_Class_ladder));
			}
			// Conveyer
			if (GameGlobals.system.p_findCommand("create_conveyer", cmd)!=0)
				tiles.p_AddLast20(Tile.create(this, "lv.space.conveyer", x,y, bb_levelObjects.g_tile_Class_conveyer));
		}
		return 0;
	}		
	
	/**
	 * Counts platforms and conveyers as filling a cell, but not ladders or ends; create uses this
	 * to decide where platform ends go.
	 */
	public int isTileAt(int x, int y)
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			if (tile.gridX==x && tile.gridY==y && tile.tileClass==bb_levelObjects.g_tile_Class_platform)
				return 1;
			if (tile.gridX==x && tile.gridY==y && tile.tileClass==bb_levelObjects.g_tile_Class_conveyer)
				return 1;			
		}
		return 0;
	}
	
	/**
	 * lft is 1 for a left end and 0 for a right end, and it only changes the result for style 7 in
	 * rows 0 to 5, which has its own left image.
	 */
	public String getEndImageName(float y, int lft)
	{
		String imageName = "lv.wood.platform.end";
		// Style modifications
		if (level.m_levelSceneryStyle==4)
			imageName = "lv.temple.platform.end";
		// Style modifications
		if (level.m_levelSceneryStyle==5 && y<6)
			imageName = "lv.temple.platform.end";
		if (level.m_levelSceneryStyle==5 && y>=6)
			imageName = "lv.temple.platform.metal.end";
		if (level.m_levelSceneryStyle==6 && y<8)
			imageName = "lv.sea.platform.end";
		if (level.m_levelSceneryStyle==6 && y>=8)
			imageName = "lv.sea.platform.rock.end";	
		if (level.m_levelSceneryStyle==7 && y<6 && lft==0)
			imageName = "lv.caves.platform.end";
		if (level.m_levelSceneryStyle==7 && y<6 && lft==1)
			imageName = "lv.caves.platform.end.2";
		if (level.m_levelSceneryStyle==7 && y>=6)
			imageName = "lv.sea.platform.rock.end";
		if (level.m_levelSceneryStyle==8)
			imageName = "lv.space.platform.end";
		return imageName;
	}
	
	public int createLeftEnd(int x, int y)
	{
		Tile tile = Tile.create(this, getEndImageName(y, 1), x, y, bb_levelObjects.g_tile_Class_platformEnd);
		// Left ends are mirrored horizontally, except in style 7 rows 0 to 5, where
		// getEndImageName already returns a dedicated left image.
		tile.xScale = -1;
		
		if (level.m_levelSceneryStyle==7 && y<6)
			tile.xScale = 1;
		
		tiles.p_AddLast20(tile);
		return 0;
	}
	
	public int createRightEnd(int x, int y)
	{
		Tile tile = Tile.create(this, getEndImageName(y, 0), x, y, bb_levelObjects.g_tile_Class_platformEnd);
		tile.xScale = 1;
		tiles.p_AddLast20(tile);
		return 0;
	}	
	
	public int isPlatformAt(int x, int y)
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			if (tile.tileClass==bb_levelObjects.g_tile_Class_platform && tile.gridX==x&&tile.gridY==y) 
				return 1;
		}
		return 0;
	}
	
	public Tile getLadderAt(int x, int y)
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			if (tile.tileClass==bb_levelObjects.g_tile_Class_ladder && tile.gridX==x&&tile.gridY==y) 
				return tile;
		}
		return null;
	}	
	
	/**
	 * Walks down from the row below the given ladder until a platform is hit or row 50 is passed,
	 * retexturing each ladder on the way; a ladder at (3,2) with a platform at (3,6) changes
	 * ladders at rows 3 to 5.
	 */
	public int sortLadderFromStart(Tile ladderTile)
	{
		int x = ladderTile.gridX;
		int y = ladderTile.gridY + 1;
		
		while(y<=50 && isPlatformAt(x, y)!=1)
		{
			Tile t = getLadderAt(x, y);
			if (t!=null)
			{
				t.img = GameGlobals.images.getImage("lv.temple.ladder");
			}
			y++;
		}
		return 0;
	}
	
	public int updateLadders()
	{
		// Only columns 0 to 25 and rows 0 to 5 are scanned for cells holding both a platform and a
		// ladder, which mark where a temple ladder run starts.
		for (int x=0; x<=25; x++)
			for (int y=0; y<=5; y++)
			{
				if (isPlatformAt(x, y)!=0)
				{
					Tile t = getLadderAt(x, y);
					if (t!=null)
					{
						sortLadderFromStart(t);
					}					
				}
			}	
		return 0;
	}
	
	public int updatePositioning(int positionToLeft)
	{
		// The bounds start at 1 and 100, so tiles all at x=0 still give highestX 1, and an empty
		// list leaves lowest at 100 and highest at 1.
		int highestX = 1;
		int highestY = 1;
		int lowestX = 100;
		int lowestY = 100;
		// Work out positioning
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			if (tile.gridX<lowestX)
				lowestX = tile.gridX;
			if (tile.gridX>highestX)
				highestX = tile.gridX;
			if (tile.gridY<lowestY)
				lowestY = tile.gridY;
			if (tile.gridY>highestY)
				highestY = tile.gridY;
		}
		// Get Center
		float midX = (highestX+lowestX)/2.0f;
		float midY = (highestY+lowestY)/2.0f;
		originX = GameGlobals.system.m_screenWidth/2 - GameGlobals.tileSize * midX; 
		originY = GameGlobals.system.m_screenHeight/2 - GameGlobals.tileSize * midY + 60;
		// With positionToLeft 1 the layout centres on a quarter of the screen width instead of
		// half.
		if (positionToLeft==1)
			originX = GameGlobals.system.m_screenWidth/4 - GameGlobals.tileSize * midX;
		// Update tiles
		c_Enumerator16 enumerator2 = tiles.p_ObjectEnumerator();
		while (enumerator2.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator2.p_NextObject();		
			tile.updatePosition();
		}
		// Update ladders
		if (level.m_levelSceneryStyle==5)
			updateLadders();
		return 0;
	}

	/**
	 * Steps run in order: tiles from every trimmed level command, then end caps, then positioning.
	 * Ends are added only after all commands so that the neighbour checks see the whole layout.
	 */
	public static Tiles create(c_tLevel level)
	{
		Tiles tiles = new Tiles().construct();
		tiles.tiles = new c_List19().m_new();
		tiles.level = level;
		// Create tiles
		c_Enumerator14 enumerator = level.m_levelData.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			String cmd = (String)enumerator.p_NextObject();
			tiles.createTileFromString(cmd.trim());
		}
		// Add ends to all platforms
		c_Enumerator16 enumerator2 = tiles.tiles.p_ObjectEnumerator();
		while (enumerator2.p_HasNext()) 
		{
			Tile tl = (Tile)enumerator2.p_NextObject();
			// Only the platform class spawns ends, so any end tile this loop reaches adds nothing
			// further.
			if (tl.tileClass==bb_levelObjects.g_tile_Class_platform)
			{
				if (tiles.isTileAt(tl.gridX-1, tl.gridY)==0)
					tiles.createLeftEnd(tl.gridX-1, tl.gridY);
				if (tiles.isTileAt(tl.gridX+1, tl.gridY)==0)
					tiles.createRightEnd(tl.gridX+1, tl.gridY);			
			}
		}
		tiles.updatePositioning(0);
		return tiles;
	}	
	
	public int removeEndAt(int x, int y)
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			// Deletes platform-end tiles at the given cell; other tile classes at that cell stay.
			if (tile.gridX==x && tile.gridY==y && tile.tileClass==bb_levelObjects.g_tile_Class_platformEnd)			
				tiles.p_Remove(tile);
		}
		return 0;
	}	
	
	public int doEvents()
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			tile.doEvents();
		}
		return 0;		
	}
	
	public int draw()
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			tile.draw();
		}
		return 0;	
	}
	
	public int isConveyerAt(int x, int y)
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			if (tile.gridX==x && tile.gridY==y && tile.tileClass==bb_levelObjects.g_tile_Class_conveyer)
				return 1;
		}
		return 0;
	}
	
	public int reverseConveyerAt(int x, int y)
	{
		c_Enumerator16 enumerator = tiles.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) 
		{
			Tile tile = (Tile)enumerator.p_NextObject();
			// Flipping the sign makes Tile.doEvents step that conveyer's frames the other way.
			if (tile.gridX==x && tile.gridY==y && tile.tileClass==bb_levelObjects.g_tile_Class_conveyer)
				tile.convDir = -tile.convDir;
		}
		return 0;
	}	
	
	public int createInvisibleTile(int x, int y)
	{
		// A platform-class tile with an empty image counts for isTileAt and isPlatformAt and so
		// blocks end caps, but Tile.draw skips it.
		tiles.p_AddLast20(Tile.create(this, "", x,y, bb_levelObjects.g_tile_Class_platform));
		return 0;
	}
}
