package com.Obderex;

/**
 * Bridge that slides a platform sideways from its tile until it meets a tile or the level edge.
 */
class BuildingBridge extends Building
{
	public BuildingBridge()
	{
		super();
	}
	
	@Override
	public BuildingBridge construct()
	{
		super.construct();
		return this;
	}
	
	/**
	 * dir is -1 or 1; it sets direction and platformMaxWidth, and removes the end tile at the
	 * first step.
	 */
	public int findEndOfBridge(int dir)
	{		
		int endFound = 0;
		this.direction = dir;
		int gx = gridX + this.direction;
		int gy = this.gridY + 1;
		while (endFound == 0)
		{
			// The search runs along the row below the building, starting one tile beside it.
			if (parent.level.tiles.isTileAt(gx, gy) == 1)
			{
				// With direction 1, a tile found at gx = gridX + 3 gives tilesize * (-3 + 1), so 2
				// tiles wide once made positive.
				this.platformMaxWidth = GameGlobals.tilesize * ((gridX - gx) + this.direction);
				endFound = 1;
			}
			gx += this.direction;
			
			// Hitting either edge of the 0..26 column range also ends the search, so the loop
			// always finishes.
			if (gx < 0)
			{
				this.platformMaxWidth = GameGlobals.tilesize * gx;
				endFound = 1;
			}
			if (gx > 26)
			{
				this.platformMaxWidth = GameGlobals.tilesize * (25 - gx);
				endFound = 1;
			}
		}
		
		// The width is computed with a sign that depends on direction; only its size is kept.
		this.platformMaxWidth = MathUtil.abs2(this.platformMaxWidth);
		parent.level.tiles.removeEndAt(gridX + this.direction, gridY + 1);
		return 0;
	}
	
	@Override
	public int initSpecific()
	{
		this.img = GameGlobals.tImages.getImage("building.bridge");
		this.buildingClass = Buildings.classBridge;
		this.workToDo = 1;
		this.maxRepairers = 1;  
		this.leftRoom = 5;
		this.rightRoom = 5;
		this.rebuildingResources.addResource(Resources.classCrystals, 1);
		this.rebuildText = GameGlobals.tileSheets.getText("[Build_bridge]");
		this.score = 200;
		
		return 0;
	}
	
	@Override
	public int doEventsOther()
	{
		if (this.extended == 0)
		{
			// The platform grows 40 pixels per second until it reaches platformMaxWidth.
			this.platformWidth += (GameGlobals.system.gameDelta * 40);
			this.gearRotation += (this.direction * this.gearRotationSpeed * GameGlobals.system.gameDelta);
			// Keeps the gear angle within 0..360 whichever way it turns.
			if (this.gearRotation > 360)
				this.gearRotation -= 360;
			if (this.gearRotation < 0)
				this.gearRotation += 360;
			if (this.platformWidth >= this.platformMaxWidth)
			{
				this.platformWidth = this.platformMaxWidth;
				this.extended = 1;
				// Once fully out, invisible tiles are laid under every spanned column so the span
				// can be walked.
				for (int i = 1; i <= (this.platformMaxWidth / GameGlobals.tilesize); i++)
					parent.level.tiles.createInvisibleTile(gridX + (this.direction * i), gridY + 1);
			}
		}
		return 0;
	}
	
	@Override
	public int drawButtons()
	{
		// Drawing no buttons removes the base class's button drawing for bridges.
		return 0;
	}	
	
	
	@Override
	public int drawSpecific()
	{		
		if (this.direction == -1)
		{
			// The clip covers only the span from the building to the far end, so platform pieces
			// slide into view from behind it.
			GameGlobals.system.reScissor((int)(this.dx - (GameGlobals.tilesize / 2.0f) - this.platformMaxWidth),
					(int) (this.dy + (GameGlobals.tilesize / 2.0f)),
					(int) (this.platformMaxWidth), 40); 

			for (int i = 0; i <= ((this.platformMaxWidth / GameGlobals.tilesize) - 1); i++)			
				GameGlobals.drawImageB2(this.img,
						this.dx - (GameGlobals.tilesize / 2.0f) + this.platformMaxWidth - this.platformWidth - (GameGlobals.tilesize * i),
						this.dy + GameGlobals.tilesize,
						0);
			
			GameGlobals.system.unScissor();
			
			GameGlobals.drawImageB2(this.img, this.dx - GameGlobals.tilesize, this.dy + GameGlobals.tilesize + 13, 2);
			GameGlobals.drawImageB(this.img, this.dx, this.dy + GameGlobals.tilesize, 0, -1, 1, 2);
			GameGlobals.drawImageB(this.img, this.dx - this.platformMaxWidth, this.dy + GameGlobals.tilesize, 0, -1, 1, 2);

			GameGlobals.drawImageB(this.img, this.dx - GameGlobals.tilesize - 15, this.dy + (GameGlobals.tilesize / 2.0f) + 19, this.gearRotation, 1, 1, 1);				
		}

		if (this.direction == 1)
		{
			// For direction 1 the clip width follows platformWidth, so only the extended part is
			// visible.
			GameGlobals.system.reScissor((int)(this.dx + (GameGlobals.tilesize / 2.0f)),
					(int) (this.dy + (GameGlobals.tilesize / 2.0f)),
					(int) (this.platformWidth), 40); 

			for (int i = 0; i <= ((this.platformMaxWidth / GameGlobals.tilesize) - 1); i++)			
				GameGlobals.drawImageB2(this.img,
						this.dx + GameGlobals.tilesize - this.platformMaxWidth + this.platformWidth + (GameGlobals.tilesize * i),
						this.dy + GameGlobals.tilesize,
						0);
			
			GameGlobals.system.unScissor();
			
			GameGlobals.drawImageB(this.img, this.dx + GameGlobals.tilesize, this.dy + GameGlobals.tilesize + 13, 0, -1, 1, 2);
			GameGlobals.drawImageB2(this.img, this.dx, this.dy + GameGlobals.tilesize, 2);
			GameGlobals.drawImageB2(this.img, this.dx + this.platformMaxWidth, this.dy + GameGlobals.tilesize, 2);

			GameGlobals.drawImageB(this.img, this.dx + GameGlobals.tilesize + 15, this.dy + (GameGlobals.tilesize / 2.0f) + 19, this.gearRotation, 1, 1, 1);				
		}
		
		return 0;
	}
		
	int direction;
	float platformMaxWidth;
	int extended; 
	float platformWidth;
	float gearRotation;
	float gearRotationSpeed = 180.0f;	
}
