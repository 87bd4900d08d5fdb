/*
 * Holds one grid cell of a level layout: its image, its class and its grid coordinates. The parent
 * Tiles origin turns these into screen coordinates. updatePosition must run after that origin is
 * set, or draw places the image at stale coordinates. doEvents only animates conveyer tiles,
 * stepping through a four-frame cycle.
 */
package com.Obderex;

class Tile
{
	c_Image img = null;
	int tileClass = 0;
	int gridX = 0;
	int gridY = 0;
	Tiles parent = null;

	public Tile construct()
	{
		return this;		
	}
	
	public static Tile create(Tiles parent, String imageName, float x, float y, int tp)
	{
		Tile tile = new Tile().construct();
		// An empty image name gives an invisible tile
		if (imageName.compareTo("")!=0)
			tile.img = GameGlobals.images.getImage(imageName);
		tile.tileClass = tp;
		tile.gridX = (int)x;
		tile.gridY = (int)y;
		tile.parent = parent;
		return tile;
	}	
	
	// Drawing
	int xScale = 1;
	float dx = 0;
	float dy = 0;

	public int updatePosition()
	{
		dx = parent.originX + gridX*GameGlobals.tileSize;
		dy = parent.originY + gridY*GameGlobals.tileSize;	
		return 0;
	}		
	
	float darkness = 0;
	
	// Conveyers
	int convDir = 1;	
	float convTime = 0;
	int convFrame = 0;
	
	public int doEvents()
	{
		if (tileClass==bb_levelObjects.g_tile_Class_conveyer)
		{
			// Delta is scaled to milliseconds, so the frame steps every 100 ms; a convDir of -1
			// runs the cycle backwards, wrapping 0 to 3.
			convTime += GameGlobals.system.m_gameDelta * 1000;
			if (convTime >= 100)
			{	
				convFrame += convDir;
				if (convFrame>3)
					convFrame = 0;
				if (convFrame<0)
					convFrame = 3;
				convTime = 0;
			}
		}
		return 0;
	}
	
	public int draw()
	{
		if (img!=null)
		{
			if (darkness>0)
			{
				// Darkness 0.5 gives 255 - 127.5 = 127.5 per channel, and white is restored after
				// drawing so later draws are not tinted.
				float dk = 255 - (darkness * 255);
				bb_graphics.g_SetColor((float)dk,(float)dk,(float)dk);
			}
			GameGlobals.g_DrawImageB(img, dx, dy, 0, xScale, 1, convFrame);
			bb_graphics.g_SetColor(255,255,255);
		}
		return 0;
	}
	
}
