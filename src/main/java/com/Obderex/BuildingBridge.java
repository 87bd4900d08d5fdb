/*
 * Sets up a bridge that, once built with one crystal, extends a platform sideways from its cell
 * along the row below. findEndOfBridge must run first: it fixes the direction and measures the
 * span up to the next tile or the 0..26 column limit. Each tick, p_doEvents_other grows
 * platformWidth toward that span and then creates invisible tiles under it. Drawing clips the
 * sliding platform segments with a scissor, adds end pieces and a rotating gear, and shows no
 * buttons.
 */
package com.Obderex;

class BuildingBridge extends c_tBuilding
{
	public BuildingBridge()
	{
		super();
	}
	
	@Override
	public BuildingBridge m_new()
	{
		super.m_new();
		return this;
	}
	
	public int findEndOfBridge(int dir)
	{		
		int endFound = 0;
		this.direction = dir;
		// The scan starts one column out in the chosen direction, on the row beneath the bridge.
		int gx = m_gridX + this.direction;
		int gy = this.m_gridY + 1;
		while (endFound == 0)
		{
			if (m_parent.level.m_tiles.isTileAt(gx, gy) == 1)
			{
				this.platformMaxWidth = GameGlobals.tileSize * ((m_gridX - gx) + this.direction);
				endFound = 1;
			}
			gx += this.direction;
			
			// Stepping past either edge of the 0..26 column range ends the search as a tile there
			// would, so the loop always finishes.
			if (endFound == 0 && (gx < 0 || gx > 26))
			{
				// Example: with m_gridX 24 and direction 1, gx has already stepped to 27, so
				// (24-27)+1 = -2, a span over columns 25 and 26.
				this.platformMaxWidth = GameGlobals.tileSize * ((m_gridX - gx) + this.direction);
				endFound = 1;
			}
		}
		
		// The sign of the result depends on the direction, so the absolute value keeps the width a
		// positive pixel count for either side.
		this.platformMaxWidth = bb_math.g_Abs2(this.platformMaxWidth);
		// Called on the first cell of the span, the one next to the bridge in the row below.
		m_parent.level.m_tiles.removeEndAt(m_gridX + this.direction, m_gridY + 1);
		return 0;
	}
	
	@Override
	public int p_init_specific()
	{
		this.m_img = GameGlobals.images.getImage("building.bridge");
		this.m_buildingClass = bb_buildings.g_building_Class_bridge;
		this.m_workToDo = 1;
		this.m_maxRepairers = 1;  
		this.m_leftRoom = 5;
		this.m_rightRoom = 5;
		this.m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_crystals, 1);
		this.m_rebuildText = GameGlobals.tileSheets.p_gettxt("[Build_bridge]");
		this.m_score = 200;
		
		return 0;
	}
	
	@Override
	public int p_doEvents_other()
	{
		if (this.extended == 0)
		{
			// The platform grows 40 pixels per unit of delta. The gear turns 180 degrees per unit,
			// with its sign following the direction, and stays wrapped into 0..360.
			this.platformWidth += (GameGlobals.system.m_gameDelta * 40);
			this.gearRotation += (this.direction * this.gearRotationSpeed * GameGlobals.system.m_gameDelta);
			if (this.gearRotation > 360)
				this.gearRotation -= 360;
			if (this.gearRotation < 0)
				this.gearRotation += 360;
			// The width is clamped to the span, and invisible tiles are created once for each tile
			// of the span. For a 2-tile span they go at gridX+direction and gridX+2*direction. A
			// zero span finishes on the first tick and creates none.
			if (this.platformWidth >= this.platformMaxWidth)
			{
				this.platformWidth = this.platformMaxWidth;
				this.extended = 1;
				for (int i = 1; i <= (this.platformMaxWidth / GameGlobals.tileSize); i++)
					m_parent.level.m_tiles.createInvisibleTile(m_gridX + (this.direction * i), m_gridY + 1);
			}
		}
		return 0;
	}
	
	@Override
	public int p_draw_buttons()
	{
		return 0;
	}	
	
	
	@Override
	public int p_draw_specific()
	{		
		if (this.direction == -1)
		{
			// Facing left, the clip box covers the whole span. Segments start shifted right by
			// (platformMaxWidth - platformWidth) and slide left into view as the width grows.
			GameGlobals.system.p_reScissor((int)(this.m_dx - (GameGlobals.tileSize / 2.0f) - this.platformMaxWidth),
					(int) (this.m_dy + (GameGlobals.tileSize / 2.0f)),
					(int) (this.platformMaxWidth), 40); 

			for (int i = 0; i <= ((this.platformMaxWidth / GameGlobals.tileSize) - 1); i++)			
				GameGlobals.g_DrawImageB2(this.m_img,
						this.m_dx - (GameGlobals.tileSize / 2.0f) + this.platformMaxWidth - this.platformWidth - (GameGlobals.tileSize * i),
						this.m_dy + GameGlobals.tileSize,
						0);
			
			// Ends the clipping so the end pieces and gear below, and any later drawing, are not
			// cut off.
			GameGlobals.system.p_unScissor();
			
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx - GameGlobals.tileSize, this.m_dy + GameGlobals.tileSize + 13, 2);
			// Judging by the balloon calls, the arguments after the position are rotation,
			// x-scale, y-scale and frame, so an x-scale of -1 mirrors frame 2 for the left-facing
			// ends.
			GameGlobals.g_DrawImageB(this.m_img, this.m_dx, this.m_dy + GameGlobals.tileSize, 0, -1, 1, 2);
			GameGlobals.g_DrawImageB(this.m_img, this.m_dx - this.platformMaxWidth, this.m_dy + GameGlobals.tileSize, 0, -1, 1, 2);

			GameGlobals.g_DrawImageB(this.m_img, this.m_dx - GameGlobals.tileSize - 15, this.m_dy + (GameGlobals.tileSize / 2.0f) + 19, this.gearRotation, 1, 1, 1);				
		}

		if (this.direction == 1)
		{
			// Facing right, the clip box instead widens with platformWidth, while the segments
			// slide right by the same growth.
			GameGlobals.system.p_reScissor((int)(this.m_dx + (GameGlobals.tileSize / 2.0f)),
					(int) (this.m_dy + (GameGlobals.tileSize / 2.0f)),
					(int) (this.platformWidth), 40); 

			for (int i = 0; i <= ((this.platformMaxWidth / GameGlobals.tileSize) - 1); i++)			
				GameGlobals.g_DrawImageB2(this.m_img,
						this.m_dx + GameGlobals.tileSize - this.platformMaxWidth + this.platformWidth + (GameGlobals.tileSize * i),
						this.m_dy + GameGlobals.tileSize,
						0);
			
			GameGlobals.system.p_unScissor();
			
			GameGlobals.g_DrawImageB(this.m_img, this.m_dx + GameGlobals.tileSize, this.m_dy + GameGlobals.tileSize + 13, 0, -1, 1, 2);
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx, this.m_dy + GameGlobals.tileSize, 2);
			GameGlobals.g_DrawImageB2(this.m_img, this.m_dx + this.platformMaxWidth, this.m_dy + GameGlobals.tileSize, 2);

			GameGlobals.g_DrawImageB(this.m_img, this.m_dx + GameGlobals.tileSize + 15, this.m_dy + (GameGlobals.tileSize / 2.0f) + 19, this.gearRotation, 1, 1, 1);				
		}
		
		return 0;
	}
		
	/**
	 * Either -1 or 1 once findEndOfBridge has run. It sets the scan direction, tile placement,
	 * gear spin and which drawing branch runs.
	 */
	int direction;
	float platformMaxWidth;
	int extended; 
	float platformWidth;
	float gearRotation;
	/**
	 * Degrees per unit of gameDelta, used only while the platform is extending.
	 */
	float gearRotationSpeed = 180.0f;	
}
