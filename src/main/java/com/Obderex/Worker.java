package com.Obderex;

class Worker
{
	int active = 0;

	int jobToDo = 0;

	int state = 0;
	float dx = 0.0F;
	float dy = 0.0F;
	/**
	 * Holds the route to walk. Movement steps read nodes by index starting at 1, and a step past
	 * count() ends the walk and switches the worker to jobToDo.
	 */
	PathList path = new PathList().construct();
	int currentPathStep = 0;
	int gridX = 0;
	int gridY = 0;
	int gridXnext = 0;
	int gridYnext = 0;
	float gridYoffset = 0.0F;
	float gridXoffset = 0.0F;
	float runningSpeed = 150F;

	float zipWireSpeed;

	int isBurning = 0;
	int hasHardHat = 0;
	int isDazed = 0;
	Resource resourceCarried = null;
	float zipWireDist = 0.0F;
	int isCold = 0;
	int hasDivingSuit = 0;
	float divingTimer = 0.0F;
	int hasSpaceSuit = 0;
	float burnTimer = 0.0F;
	Workers parent = null;

	int aniEnabled = 0;
	int aniMinFrame = 0;
	int aniMaxFrame = 0;

	int aniLastUpdated = 0;
	int aniCurrentFrame = 0;
	float aniFramesPerSec = 0.0F;

	Building targetBuilding = null;
	Obstacle targetObstacle = null;
	Collectable targetCollectable = null;

	float gatheringTime = 0.0F;

	int createWorkParticle = 0;

	GameImage img = null;

	float workDonePerSec = 2F;

	public Worker()
	{
		zipWireSpeed = (float) 380F;

	}

	/**
	 * Steps the walk one frame. State 0 means the worker has a fresh path and no direction yet.
	 * Any other move state advances the pixel offset, and gridX/gridY change once the offset
	 * passes a whole tile.
	 */
	public int doEventsMovement()
	{
		int new_state = 0;

		if (state == 0)
		{
			// Node 1 is taken to be the start tile. With more than one node the first real target
			// is node 2. A one-node path targets the start tile itself, so state stays 0 unless a
			// later check changes it.
			currentPathStep = 1;
			if (path.count() > 1)
			{
				currentPathStep = 2;
			}
			PathNode pn = Pathfinding.getPathNode(path, currentPathStep);
			gridXnext = pn.x;
			gridYnext = pn.y;
			// The checks run in order and each can overwrite the last, so vertical movement wins
			// over horizontal when a node differs on both axes.
			if (pn.x > gridX)
			{
				state = WorkerStates.moveRight;
			}
			if (pn.x < gridX)
			{
				state = WorkerStates.moveLeft;
			}
			if (pn.y > gridY)
			{
				state = WorkerStates.moveDown;
			}
			if (pn.y < gridY)
			{
				state = WorkerStates.moveUp;
			}
		} else
		{
			int ss = state;
			if (ss == WorkerStates.moveRight)
			{
				gridYoffset = 0.0F;
				gridXoffset += runningSpeed * GameGlobals.system.gameDelta;
				// The offset is not cleared here. It is carried into the next tile and only
				// trimmed by a whole tile further down, once the next node keeps the same
				// direction.
				if (gridXoffset > GameGlobals.tilesize)
				{
					gridX++;
				}
			} else if (ss == WorkerStates.moveLeft)
			{
				gridYoffset = 0.0F;
				gridXoffset -= runningSpeed * GameGlobals.system.gameDelta;
				if (gridXoffset < -GameGlobals.tilesize)
				{
					gridX--;
				}
			} else if (ss == WorkerStates.moveDown)
			{
				gridXoffset = 0.0F;
				gridYoffset += runningSpeed * GameGlobals.system.gameDelta;
				if (gridYoffset > GameGlobals.tilesize)
				{
					gridY++;
				}
			} else if (ss == WorkerStates.moveUp)
			{
				gridXoffset = 0.0F;
				gridYoffset -= runningSpeed * GameGlobals.system.gameDelta;
				if (gridYoffset < -GameGlobals.tilesize)
				{
					gridY--;
				}
			}

			if ((gridX == gridXnext) && (gridY == gridYnext))
			{
				// The worker has reached the current node, so it aims at the next one. A direction
				// change clears the offset on the axis being left, so the sprite snaps back onto
				// the grid line.
				currentPathStep++;
				if (currentPathStep <= path.count())
				{
					PathNode pn = Pathfinding.getPathNode(path, currentPathStep);
					if (pn.x > gridX)
					{
						new_state = WorkerStates.moveRight;
					}
					if (pn.x < gridX)
					{
						new_state = WorkerStates.moveLeft;
					}
					if (pn.y > gridY)
					{
						new_state = WorkerStates.moveDown;
					}
					if (pn.y < gridY)
					{
						new_state = WorkerStates.moveUp;
					}

					if (new_state != state)
					{
						if (new_state == WorkerStates.moveRight || new_state == WorkerStates.moveLeft)
						{
							if (state == WorkerStates.moveUp || state == WorkerStates.moveDown)
							{
								gridYoffset = 0.0F;
							}
						}

						if (new_state == WorkerStates.moveUp || new_state == WorkerStates.moveDown)
						{
							if (state == WorkerStates.moveRight || state == WorkerStates.moveLeft)
							{
								gridXoffset = 0.0F;
							}
						}

					} else
					{

						// Same direction: one tilesize is taken off the offset, keeping the
						// overshoot. For example, tilesize 32 and an offset of 35 leaves 3, so
						// speed is not lost at node boundaries.
						if (gridXoffset > GameGlobals.tilesize)
						{
							gridXoffset -= GameGlobals.tilesize;
						}
						if (gridXoffset < -GameGlobals.tilesize)
						{
							gridXoffset += GameGlobals.tilesize;
						}
						if (gridYoffset > GameGlobals.tilesize)
						{
							gridYoffset -= GameGlobals.tilesize;
						}
						if (gridYoffset < -GameGlobals.tilesize)
						{
							gridYoffset += GameGlobals.tilesize;
						}
					}

					state = new_state;
					gridXnext = pn.x;
					gridYnext = pn.y;

					// Nodes more than one tile apart mean a gap crossed by zip wire. Offsets
					// restart at 0 because doEventsZipWire rebuilds them from zipWireDist.
					if (MathUtil.abs(gridXnext - gridX) > 1)
					{
						if (gridXnext < gridX)
						{
							state = WorkerStates.zipWireLeft;
							gridXoffset = 0;
							gridYoffset = 0;
						} else
						{
							state = WorkerStates.zipWireRight;
							gridXoffset = 0;
							gridYoffset = 0;
						}
					}

				}

			}

			// The path is used up, so the queued job becomes the state. A gathering job starts
			// production on the target building, which therefore must be set for that job.
			if (currentPathStep > path.count())
			{
				state = jobToDo;
				currentPathStep = 0;
				gridXoffset = 0;
				gridYoffset = 0;
				if (state == WorkerStates.gathering)
				{
					targetBuilding.productionStart();
				}
			}
		}

		return (0);
	}

	// drop the current task and run back to the starting position
	public int runHome()
	{

		// A worker already running home is left as is, so repeated calls do not re-path it every
		// frame.
		if (state != WorkerStates.runningHome)
		{
			path = null;
			path = parent.level.pathfinder.getRoute(gridX, gridY, parent.startingX, parent.startingY);
			currentPathStep = 0;
			state = 0;
			gatheringTime = 0;
			targetBuilding = null;
			targetObstacle = null;
			targetCollectable = null;
			jobToDo = WorkerStates.runningHome;
			// Already on the start tile, so it switches straight to runningHome. An empty route is
			// never walked in that case.
			if ((gridX == parent.startingX) && (gridY == parent.startingY))
			{
				state = WorkerStates.runningHome;
			} else
			{
				doEventsMovement();
			}
		}
		return (0);
	}

	public Worker construct()
	{
		return this;
	}

	/**
	 * Puts every per-trip field back to its default so a pooled Worker can be reused by init().
	 * Speeds and img are not reset here. init and spaceWalk set them.
	 */
	public int refreshValues()
	{
		dx = 0;
		dy = 0;
		gridX = 0;
		gridY = 0;
		gridXnext = 0;
		gridYnext = 0;
		gridXoffset = 0;
		gridYoffset = 0;
		zipWireDist = 0;
		state = 0;
		jobToDo = 0;
		path = null;
		currentPathStep = 0;
		isCold = 0;
		isBurning = 0;
		isDazed = 0;
		hasHardHat = 0;
		hasDivingSuit = 0;
		divingTimer = 0;
		hasSpaceSuit = 0;
		burnTimer = 0;
		resourceCarried = null;
		aniEnabled = 0;
		aniMinFrame = 0;
		aniMaxFrame = 0;
		aniLastUpdated = 0;
		aniCurrentFrame = 0;
		aniFramesPerSec = 0;
		createWorkParticle = 0;
		targetBuilding = null;
		targetObstacle = null;
		targetCollectable = null;
		gatheringTime = 0;
		return (0);
	}

	/**
	 * Placement order matters. refreshValues clears jobToDo, the route is built and the first
	 * direction chosen, and only after that is jobToDo set to the job it will switch to on
	 * arrival.
	 */
	public int init(Workers inParent, int startX, int startY, int targetX, int targetY, int job)
	{
		refreshValues();
		gridX = startX;
		gridY = startY;
		parent = inParent;
		path = parent.level.pathfinder.getRoute(startX, startY, targetX, targetY);
		doEventsMovement();
		img = GameGlobals.tImages.getImage("tribloo_worker_normal");

		//flag the chief's hut door to open
		parent.level.buildings.openChiefHutDoor();

		jobToDo = job;
		// Scenery style 6 always takes a diving suit without checking stock. Styles 7 and 8 take a
		// hard hat or space suit only if one is available.
		if (inParent.level.levelSceneryStyle == 6)
		{
			hasDivingSuit = 1;
			img = GameGlobals.tImages.getImage("tribloo_worker_divingSuit");
			inParent.level.resources.depleteResource(Resources.divingSuits, 1);
		}

		if (inParent.level.levelSceneryStyle == 7)
		{
			if (inParent.level.resources.isResourceAvailable(Resources.hardHats, 1) != 0)
			{
				hasHardHat = 1;
				img = GameGlobals.tImages.getImage("tribloo_worker_hardHat");
				inParent.level.resources.depleteResource(Resources.hardHats, 1);
			}

		}

		if (inParent.level.levelSceneryStyle == 8)
		{
			if (inParent.level.resources.isResourceAvailable(Resources.spaceSuits, 1) != 0)
			{
				hasSpaceSuit = 1;
				inParent.level.resources.depleteResource(Resources.spaceSuits, 1);
				img = GameGlobals.tImages.getImage("tribloo_worker_spaceSuit");
			}

		}
		active = 1;
		return (0);
	}

	public int goHome(int force)
	{

		// Workers on a zip wire are not re-routed unless force is non-zero, so they finish the
		// crossing first. doEventsZipWire calls goHome(0) after landing.
		if (state != WorkerStates.goingHome)
		{
			if ((state != WorkerStates.zipWireLeft && state != WorkerStates.zipWireRight) || force != 0)
			{
				path = null;
				path = parent.level.pathfinder.getRoute(gridX, gridY, parent.startingX, parent.startingY);
				currentPathStep = 0;
				gatheringTime = 0;
				targetBuilding = null;
				targetObstacle = null;
				targetCollectable = null;
				jobToDo = WorkerStates.goingHome;
				if (path == null)
				{
					StdLang.debugStop();
				}
				state = 0;
				if ((gridX == parent.startingX) && (gridY == parent.startingY))
				{
					state = WorkerStates.goingHome;
				} else
				{
					doEventsMovement();
				}
			}
		}
		return (0);
	}

	/**
	 * Reached home. The worker leaves play and hands any carried resource back to the level stock.
	 */
	public int doEventsGoneHome()
	{
		active = 0;
		if (resourceCarried != null)
		{
			parent.level.resources.addResource(resourceCarried.resourceClass, resourceCarried.amount);
		}

		//flag the chief's hut door to open
		parent.level.buildings.openChiefHutDoor();
		return (0);
	}

	public int doEventsRanHome()
	{
		active = 0;
		if (resourceCarried != null)
		{
			parent.level.resources.addResource(resourceCarried.resourceClass, resourceCarried.amount);
		}

		//flag the chief's hut door to open
		parent.level.buildings.openChiefHutDoor();
		return (0);
	}

	public int doEventsRebuildingBuilding()
	{
		if (targetBuilding != null)
		{
			targetBuilding.rebuildingAdd(workDonePerSec * GameGlobals.system.gameDelta);
			// Picks a random spot across the building's width to stand at while working. The loop
			// repeats on the rare exact 0, because 0 is used to mean no spot chosen yet.
			while (gridXoffset == 0)
			{
				gridXoffset = RandomUtil.rnd2(-targetBuilding.leftRoom, (float) (targetBuilding.rightRoom));
			}

			// Emits only one particle each time the animation reaches frame 33. The flag is
			// cleared once the frame moves on, so a frame held over several ticks does not spawn
			// repeats.
			if (createWorkParticle == 0)
			{
				if (aniCurrentFrame == 33)
				{
					parent.workerParticles.createBuildingParticle(dx + 10, dy - 20, targetBuilding);
					createWorkParticle = 1;
				}
			} else
			{
				if (aniCurrentFrame != 33)
				{
					createWorkParticle = 0;
				}
			}

		}

		return (0);
	}

	public int doEventsGathering()
	{
		// gatheringTime counts in milliseconds, while gameDelta is in seconds.
		gatheringTime = gatheringTime + GameGlobals.system.gameDelta * 1000.0F;
		if (gatheringTime >= targetBuilding.gatheringTime)
		{
			targetBuilding.productionWorkerFinished(this);
		}

		return (0);
	}

	public int doEventsClearObstacles()
	{
		if (targetObstacle != null)
		{
			targetObstacle.doClearing((float) (workDonePerSec * GameGlobals.system.gameDelta));
			if (gridXoffset == 0)
			{
				float range = (targetObstacle.img.width() * 0.5F);
				gridXoffset = RandomUtil.rnd2(-range, range);
			}

			if (createWorkParticle == 0)
			{
				if (aniCurrentFrame == 33)
				{
					parent.workerParticles.createClearingParticle(dx + 10, dy - 20, targetObstacle);
					createWorkParticle = 1;
				}
			} else
			{
				if (aniCurrentFrame != 33)
				{
					createWorkParticle = 0;
				}
			}

		}

		return (0);
	}

	/**
	 * Moves along a straight line toward the landing tile at zipWireSpeed pixels per second.
	 * zipWireDist2 is the straight-line length. For example, 3 tiles of 32 across and 0 down gives
	 * 96.
	 */
	public int doEventsZipWire()
	{
		zipWireDist += GameGlobals.system.gameDelta * zipWireSpeed;
		float zipWireOffsetX2 = (gridX - gridXnext) * GameGlobals.tilesize;
		float zipWireOffsetY2 = (gridY - gridYnext) * GameGlobals.tilesize;
		float zipWireDist2 = (float) Math.sqrt(MathUtil.abs2(zipWireOffsetX2 * zipWireOffsetX2) + MathUtil.abs2(zipWireOffsetY2 * zipWireOffsetY2));

		// The angle uses the absolute vertical distance, so the wire is always drawn sloping the
		// same vertical way whichever end is higher.
		float a = (float) (Math.atan2(MathUtil.abs2(zipWireOffsetY2), zipWireOffsetX2) * StdLang.R2D);
		a = (float) (180F - a);
		gridXoffset = (float) Math.cos(a * StdLang.D2R) * zipWireDist;
		gridYoffset = (float) Math.sin(a * StdLang.D2R) * zipWireDist;

		// Landing. The state checks below can replace the route before doEventsMovement continues
		// the walk.
		if (zipWireDist >= zipWireDist2)
		{
			gridX = gridXnext;
			gridY = gridYnext;
			gridXoffset = 0;
			gridYoffset = 0;
			zipWireDist = 0;
			if (parent.level.levelState == LevelStates.ending)
				goHome(0);

			//stop if the worker is rebuilding a building and the building is no longer in disrepair
			if (targetBuilding != null && targetBuilding.state != BuildingStates.disrepair && jobToDo == WorkerStates.rebuildingBuilding)
				goHome(1);

			//stop if the worker is clearing an obstacle and the obstacle is no longer in normal state
			if (targetObstacle != null && targetObstacle.state != ObstacleStates.normal)
				goHome(1);

			doEventsMovement();
		}
		return (0);
	}

	public int doEventsCollecting()
	{

		targetCollectable.collect(this);

		return (0);
	}

	public int doEventsBurning()
	{
		if (isBurning == 1)
		{

			burnTimer += GameGlobals.system.gameDelta * 1000.0F;
			// One steam particle every 100 ms while burning. If the pool is full (-1), that puff
			// is skipped and the timer still resets.
			if (burnTimer >= 100)
			{
				int np = parent.workerParticles.getNextParticleId();
				if (np != -1)
				{
					parent.workerParticles.particleArray[np].updateAsBurnedSteam(dx, dy - 10);
				}

				burnTimer = 0;
			}
		}
		return (0);
	}

	public int doEventsUnderwater()
	{

		if (hasDivingSuit != 0)
		{
			// The 100-105 range is assumed to match the movement and zip wire state codes, so
			// bubbles only rise while the worker travels.
			if (state >= 100 && state <= 105)
			{
				divingTimer += GameGlobals.system.gameDelta * 1000.0F;
				if (divingTimer > 600)
				{
					int np = parent.level.scenery.backgroundParticles.getNextParticleId();
					if (np != -1)
					{
						parent.level.scenery.backgroundParticles.particleArray[np].updateAsBubble(dx, dy - 20, parent.level.scenery.surfaceLevel);
					}

					divingTimer = 0;
				}
			}

		}

		return (0);
	}

	public int doEventsAnimation()
	{

		if (state == WorkerStates.moveRight || state == WorkerStates.moveLeft)
		{
			aniMinFrame = 0;
			aniMaxFrame = 7;
			aniFramesPerSec = 20F;
		}
		if (state == WorkerStates.zipWireRight || state == WorkerStates.zipWireLeft)
		{
			aniMinFrame = 35;
			aniMaxFrame = 35;
			aniFramesPerSec = 20F;
		}
		if (state == WorkerStates.moveUp || state == WorkerStates.moveDown)
		{
			aniMinFrame = 10;
			aniMaxFrame = 19;
			aniFramesPerSec = 36F;
		}
		if (state == WorkerStates.clearing || state == WorkerStates.rebuildingBuilding || state == WorkerStates.buildingLadderUp)
		{
			aniMinFrame = 30;
			aniMaxFrame = 33;
			// Frame 30 holds for a random 0.25-2 s before the swing frames run at 10 per second,
			// so workers do not strike in sync.
			if (aniCurrentFrame == 30)
			{
				aniFramesPerSec = RandomUtil.rnd2(0.5F, (float) 4F);
			} else
			{
				aniFramesPerSec = 10F;
			}
		}

		if (state == WorkerStates.cheering)
		{
			aniMinFrame = 20;
			aniMaxFrame = 29;
			aniFramesPerSec = 20F;
		}

		if (state == WorkerStates.buildingBridgeRight || state == WorkerStates.buildingBridgeLeft || state == WorkerStates.buildingLadderDown)
		{
			aniMinFrame = 96;
			aniMaxFrame = 113;
			aniFramesPerSec = 22F;

		}

		// After a state change the frame may be outside the new range. It restarts at the first
		// frame of that range.
		if (aniCurrentFrame < aniMinFrame || aniCurrentFrame > aniMaxFrame)
		{
			aniCurrentFrame = aniMinFrame;
		}

		// Stored as int milliseconds, so fractions of a millisecond are dropped each frame.
		aniLastUpdated = (int) (aniLastUpdated + GameGlobals.system.gameDelta * 1000.0F);
		if (aniLastUpdated > (1000.0F / aniFramesPerSec))
		{
			aniCurrentFrame++;
			if (aniCurrentFrame > aniMaxFrame)
			{
				aniCurrentFrame = aniMinFrame;
			}
			aniLastUpdated = 0;
		}

		doEventsBurning();
		doEventsUnderwater();

		return (0);
	}

	public int spaceWalk()
	{
		if (parent.level.levelSceneryStyle == 8)
		{
			if (hasSpaceSuit == 1)
			{
				runningSpeed = 150F;
			} else
			{
				runningSpeed = 100F;
			}

			// Reads the tile below the worker. A value of -2 speeds leftward walking and slows
			// rightward walking, and 2 does the reverse. gridY + 1 must stay inside the grid.
			if (parent.level.pathfinder.conveyerGrid[gridX][gridY + 1] == -2.0D)
			{
				if (state == WorkerStates.moveLeft)
				{
					runningSpeed *= 2.0F;
				} else if (state == WorkerStates.moveRight)
				{
					runningSpeed *= 0.5F;
				}
			} else if (parent.level.pathfinder.conveyerGrid[gridX][gridY + 1] == 2.0D)
			{
				if (state == WorkerStates.moveLeft)
				{
					runningSpeed *= 0.5F;
				} else if (state == WorkerStates.moveRight)
				{
					runningSpeed *= 2.0F;
				}
			}
		}

		return (0);
	}

	public int doEvents()
	{
		int ss = state;

		if (ss == WorkerStates.moveRight)
		{
			doEventsMovement();
		} else if (ss == WorkerStates.moveLeft)
		{
			doEventsMovement();
		} else if (ss == WorkerStates.moveUp)
		{
			doEventsMovement();
		} else if (ss == WorkerStates.moveDown)
		{
			doEventsMovement();
		} else if (ss == WorkerStates.goingHome)
		{
			doEventsGoneHome();
		} else if (ss == WorkerStates.runningHome)
		{
			doEventsRanHome();
		} else if (ss == WorkerStates.rebuildingBuilding)
		{
			doEventsRebuildingBuilding();
		} else if (ss == WorkerStates.buildingBridgeLeft || ss == WorkerStates.buildingBridgeRight || ss == WorkerStates.buildingLadderUp || ss == WorkerStates.buildingLadderDown)
		{

		} else if (ss == WorkerStates.gathering)
		{
			doEventsGathering();
		} else if (ss == WorkerStates.cheering)
		{

		} else if (ss == WorkerStates.clearing)
		{
			doEventsClearObstacles();
		} else if (ss == WorkerStates.zipWireLeft)
		{
			doEventsZipWire();
		} else if (ss == WorkerStates.zipWireRight)
		{
			doEventsZipWire();
		} else if (ss == WorkerStates.collecting)
		{
			doEventsCollecting();
		}
		doEventsAnimation();
		spaceWalk();

		//deactivate workers that only partially crossed a gap
		if (state >= 100 && state <= 103)
		{
			if (MathUtil.abs(gridX - gridXnext) > 1 || MathUtil.abs(gridY - gridYnext) > 1)
			{
				active = 0;
			}
		}

		return (0);
	}

	/**
	 * Returns any suit or hard hat this worker took at init back to the level stock.
	 */
	public int removeTasks()
	{
		if (hasDivingSuit == 1)
		{
			parent.level.resources.addResource(Resources.divingSuits, 1);
		}

		if (hasSpaceSuit == 1)
		{
			parent.level.resources.addResource(Resources.spaceSuits, 1);
		}

		if (hasHardHat == 1)
		{
			parent.level.resources.addResource(Resources.hardHats, 1);
		}

		return (0);
	}

	public int draw()
	{
		int flipH = 1;
		// Gathering workers are not drawn, only a progress bar, and dx/dy keep their last values.
		if (state == WorkerStates.gathering)
		{
			//only show the gathering progress bar for buildings with a single gatherer
			if (targetBuilding != null && targetBuilding.maxGatherers == 1)
			{		
				GameGlobals.system.drawProgressBar(targetBuilding.buttons.dx, targetBuilding.buttons.dy + 26, (gatheringTime / targetBuilding.gatheringTime) * 100);
			}
		} else
		{
			dx = parent.level.getGPX(gridX);
			dy = parent.level.getGPY(gridY);

			dx += gridXoffset;
			dy += gridYoffset;
			dy -= 5;
			if (state == WorkerStates.moveLeft)
			{
				flipH = -1;
			}
			if (state == WorkerStates.zipWireLeft)
			{
				flipH = -1;
			}

			if (state == WorkerStates.zipWireLeft)
			{
				GameGlobals.drawImageB2(GameGlobals.system.workerHook, dx - 4, dy - 30, 0);
			}
			if (state == WorkerStates.zipWireRight)
			{
				GameGlobals.drawImageB2(GameGlobals.system.workerHook, dx + 4, dy - 30, 0);
			}

			if (hasHardHat == 1)
			{
				dy -= 6;
			}

			GameGlobals.drawImageB(img, dx, dy, 0.0f, flipH, 1.0f, aniCurrentFrame);

			if (resourceCarried != null)
			{
				resourceCarried.draw(dx, dy - GameGlobals.tilesize, 0, 0);
			}

			GameGraphics.setAlpha(1.0f);
		}
		return (0);
	}
}
