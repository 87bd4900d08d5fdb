/*
 * A single worker that walks a grid route tile by tile, rides zip wires across gaps, does a job at
 * the destination and finally heads back to its tribe's starting cell. init clears the fields,
 * asks the parent's pathfinder for a route and starts the walk; doEvents is the per-frame step
 * that runs the handler for the current state, then animation, then the space-level speed rule.
 * Position is a grid cell plus a pixel offset, which draw turns into the screen coordinates dx/dy
 * that particle spawns reuse. Suits and hard hats are taken from the level's stock in init and
 * handed back by removeTasks.
 */
package com.Obderex;

class Worker
{
	/**
	 * Set to 1 at the end of init and cleared when the worker reaches home or is left stranded
	 * mid-gap.
	 */
	int active = 0;

	/**
	 * State value that doEventsMovement switches to once the last path node has been passed.
	 */
	int jobToDo = 0;

	/**
	 * Zero means a route is waiting to be started by doEventsMovement; otherwise one of the
	 * bb_workers state values.
	 */
	int state = 0;
	/**
	 * Screen position written by draw and read by the particle spawns.
	 */
	float dx = 0.0F;
	float dy = 0.0F;
	/**
	 * Route nodes are read 1-based through m_getPathNode; refreshValues leaves this null until
	 * init or a reroute assigns one.
	 */
	c_List11 path = new c_List11().m_new();
	/**
	 * Index of the node currently being walked towards; it runs past p_Count() once the route is
	 * finished.
	 */
	int currentPathStep = 0;
	int gridX = 0;
	int gridY = 0;
	int gridXnext = 0;
	int gridYnext = 0;
	/**
	 * Pixel displacement from the grid cell, on the scale of GameGlobals.tileSize.
	 */
	float gridYoffset = 0.0F;
	float gridXoffset = 0.0F;
	/**
	 * Offset gained per unit of m_gameDelta; on scenery style 8 spaceWalk rewrites it every frame.
	 */
	float runningSpeed = 150F;

	float zipWireSpeed;

	int isBurning = 0;
	int hasHardHat = 0;
	int isDazed = 0;
	Resource resourceCarried = null;
	/**
	 * Distance travelled along the current zip wire, cleared on landing.
	 */
	float zipWireDist = 0.0F;
	int isCold = 0;
	int hasDivingSuit = 0;
	float divingTimer = 0.0F;
	int hasSpaceSuit = 0;
	float burnTimer = 0.0F;
	c_tWorkers parent = null;

	int aniEnabled = 0;
	int aniMinFrame = 0;
	int aniMaxFrame = 0;

	/**
	 * Milliseconds since the last frame change; kept as an int, so fractions of a millisecond are
	 * dropped each frame.
	 */
	int aniLastUpdated = 0;
	int aniCurrentFrame = 0;
	float aniFramesPerSec = 0.0F;

	c_tBuilding targetBuilding = null;
	Obstacle targetObstacle = null;
	c_tCollectable targetCollectable = null;

	/**
	 * Milliseconds spent gathering, compared against targetBuilding.m_GatheringTime.
	 */
	float gatheringTime = 0.0F;

	/**
	 * Latch so that only one work particle is spawned each time the animation reaches frame 33.
	 */
	int createWorkParticle = 0;

	c_Image img = null;

	float workDonePerSec = 2F;

	public Worker()
	{
		zipWireSpeed = (float) 380F;

	}

	/**
	 * Advances one frame along path. With state 0 it picks the first target node and direction.
	 * Otherwise it moves the offset, steps the grid cell once the offset passes a full tile, and
	 * on reaching the target cell chooses the next node. When the route runs out, it switches to
	 * jobToDo.
	 */
	public int doEventsMovement()
	{
		int new_state = 0;

		if (state == 0)
		{
			// The walk aims at node 2 whenever the route has more than one node; node 1 is used
			// only for a one-node route.
			currentPathStep = 1;
			if (path.p_Count() > 1)
			{
				currentPathStep = 2;
			}
			c_tPath pn = c_tPathfinding.m_getPathNode(path, currentPathStep);
			gridXnext = pn.m_X;
			gridYnext = pn.m_Y;
			// The checks run in order, so a node that differs on both axes gets the vertical
			// direction; a node equal to the current cell fires none and state stays 0.
			if (pn.m_X > gridX)
			{
				state = bb_workers.g_worker_state_moveRight;
			}
			if (pn.m_X < gridX)
			{
				state = bb_workers.g_worker_state_moveLeft;
			}
			if (pn.m_Y > gridY)
			{
				state = bb_workers.g_worker_state_moveDown;
			}
			if (pn.m_Y < gridY)
			{
				state = bb_workers.g_worker_state_moveUp;
			}
		} else
		{
			int ss = state;
			if (ss == bb_workers.g_worker_state_moveRight)
			{
				gridYoffset = 0.0F;
				// The offset is not shrunk here. Example: speed 150 and gameDelta 0.02 add 3 per
				// frame; once it passes tileSize, gridX steps, and the offset is folded back or
				// zeroed when the step completes below.
				gridXoffset += runningSpeed * GameGlobals.system.m_gameDelta;
				if (gridXoffset > GameGlobals.tileSize)
				{
					gridX++;
				}
			} else if (ss == bb_workers.g_worker_state_moveLeft)
			{
				gridYoffset = 0.0F;
				gridXoffset -= runningSpeed * GameGlobals.system.m_gameDelta;
				if (gridXoffset < -GameGlobals.tileSize)
				{
					gridX--;
				}
			} else if (ss == bb_workers.g_worker_state_moveDown)
			{
				gridXoffset = 0.0F;
				gridYoffset += runningSpeed * GameGlobals.system.m_gameDelta;
				if (gridYoffset > GameGlobals.tileSize)
				{
					gridY++;
				}
			} else if (ss == bb_workers.g_worker_state_moveUp)
			{
				gridXoffset = 0.0F;
				gridYoffset -= runningSpeed * GameGlobals.system.m_gameDelta;
				if (gridYoffset < -GameGlobals.tileSize)
				{
					gridY--;
				}
			}

			// Reaching the step's target cell moves on to the next node.
			if ((gridX == gridXnext) && (gridY == gridYnext))
			{
				currentPathStep++;
				if (currentPathStep <= path.p_Count())
				{
					c_tPath pn = c_tPathfinding.m_getPathNode(path, currentPathStep);
					if (pn.m_X > gridX)
					{
						new_state = bb_workers.g_worker_state_moveRight;
					}
					if (pn.m_X < gridX)
					{
						new_state = bb_workers.g_worker_state_moveLeft;
					}
					if (pn.m_Y > gridY)
					{
						new_state = bb_workers.g_worker_state_moveDown;
					}
					if (pn.m_Y < gridY)
					{
						new_state = bb_workers.g_worker_state_moveUp;
					}

					// On a turn the offset on the axis being left is dropped so the worker lines
					// up with the cell. Going straight on, one tile is subtracted so leftover
					// motion carries over, e.g. tileSize 32 and offset 34 leaves 2.
					if (new_state != state)
					{
						if (new_state == bb_workers.g_worker_state_moveRight || new_state == bb_workers.g_worker_state_moveLeft)
						{
							if (state == bb_workers.g_worker_state_moveUp || state == bb_workers.g_worker_state_moveDown)
							{
								gridYoffset = 0.0F;
							}
						}

						if (new_state == bb_workers.g_worker_state_moveUp || new_state == bb_workers.g_worker_state_moveDown)
						{
							if (state == bb_workers.g_worker_state_moveRight || state == bb_workers.g_worker_state_moveLeft)
							{
								gridXoffset = 0.0F;
							}
						}

					} else
					{

						if (gridXoffset > GameGlobals.tileSize)
						{
							gridXoffset -= GameGlobals.tileSize;
						}
						if (gridXoffset < -GameGlobals.tileSize)
						{
							gridXoffset += GameGlobals.tileSize;
						}
						if (gridYoffset > GameGlobals.tileSize)
						{
							gridYoffset -= GameGlobals.tileSize;
						}
						if (gridYoffset < -GameGlobals.tileSize)
						{
							gridYoffset += GameGlobals.tileSize;
						}
					}

					state = new_state;
					gridXnext = pn.m_X;
					gridYnext = pn.m_Y;

					// A node more than one column away is a gap crossed by zip wire; offsets are
					// cleared because doEventsZipWire rebuilds them from zipWireDist.
					if (bb_math.g_Abs(gridXnext - gridX) > 1)
					{
						if (gridXnext < gridX)
						{
							state = bb_workers.g_worker_state_zipWireLeft;
							gridXoffset = 0;
							gridYoffset = 0;
						} else
						{
							state = bb_workers.g_worker_state_zipWireRight;
							gridXoffset = 0;
							gridYoffset = 0;
						}
					}

				}

			}

			// Past the last node the job state takes over with the worker centred on its cell; for
			// gathering, targetBuilding must be set because production starts here.
			if (currentPathStep > path.p_Count())
			{
				state = jobToDo;
				currentPathStep = 0;
				gridXoffset = 0;
				gridYoffset = 0;
				if (state == bb_workers.g_worker_state_gathering)
				{
					targetBuilding.p_production_start();
				}
			}
		}

		return (0);
	}

	// drop the current task and run back to the starting position
	public int runHome()
	{

		// Ignored while already running home, so repeated calls keep the current route. Unlike
		// goHome, there is no wait for a zip wire crossing. A worker already on the starting cell
		// goes straight to the runningHome state; otherwise state 0 lets doEventsMovement begin
		// the new route.
		if (state != bb_workers.g_worker_state_runningHome)
		{
			path = null;
			path = parent.m_level.m_pathfinder.p_getRoute(gridX, gridY, parent.m_startingX, parent.m_startingY);
			currentPathStep = 0;
			state = 0;
			gatheringTime = 0;
			targetBuilding = null;
			targetObstacle = null;
			targetCollectable = null;
			jobToDo = bb_workers.g_worker_state_runningHome;
			if ((gridX == parent.m_startingX) && (gridY == parent.m_startingY))
			{
				state = bb_workers.g_worker_state_runningHome;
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
	 * Resets per-run fields so init can reuse the instance; active, parent, img, runningSpeed,
	 * zipWireSpeed and workDonePerSec are left as they were.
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
	 * Order matters: the position and parent must be set before the route request, and
	 * doEventsMovement with state 0 only picks the first direction, so jobToDo can be assigned
	 * afterwards. Scenery style 6 always equips a diving suit; styles 7 and 8 equip a hard hat or
	 * space suit only when one is in stock. Each equipped item is taken from the stock.
	 */
	public int init(c_tWorkers inParent, int startX, int startY, int targetX, int targetY, int job)
	{
		refreshValues();
		gridX = startX;
		gridY = startY;
		parent = inParent;
		path = parent.m_level.m_pathfinder.p_getRoute(startX, startY, targetX, targetY);
		doEventsMovement();
		img = GameGlobals.images.getImage("tribloo_worker_normal");

		//flag the chief's hut door to open
		parent.m_level.m_buildings.openChiefHutDoor();

		jobToDo = job;
		if (inParent.m_level.m_levelSceneryStyle == 6)
		{
			hasDivingSuit = 1;
			img = GameGlobals.images.getImage("tribloo_worker_divingSuit");
			inParent.m_level.m_resources.p_depleteResource(bb_resources.g_resource_Class_divingSuits, 1);
		}

		if (inParent.m_level.m_levelSceneryStyle == 7)
		{
			if (inParent.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_hardHats, 1) != 0)
			{
				hasHardHat = 1;
				img = GameGlobals.images.getImage("tribloo_worker_hardHat");
				inParent.m_level.m_resources.p_depleteResource(bb_resources.g_resource_Class_hardHats, 1);
			}

		}

		if (inParent.m_level.m_levelSceneryStyle == 8)
		{
			if (inParent.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_spaceSuits, 1) != 0)
			{
				hasSpaceSuit = 1;
				inParent.m_level.m_resources.p_depleteResource(bb_resources.g_resource_Class_spaceSuits, 1);
				img = GameGlobals.images.getImage("tribloo_worker_spaceSuit");
			}

		}
		active = 1;
		return (0);
	}

	public int goHome(int force)
	{

		// Workers on a zip wire are not re-routed unless force is non-zero, so they finish the
		// crossing first. doEventsZipWire calls goHome(1) after landing.
		if (state != bb_workers.g_worker_state_goingHome)
		{
			if ((state != bb_workers.g_worker_state_zipWireLeft && state != bb_workers.g_worker_state_zipWireRight) || force != 0)
			{
				path = null;
				path = parent.m_level.m_pathfinder.p_getRoute(gridX, gridY, parent.m_startingX, parent.m_startingY);
				currentPathStep = 0;
				gatheringTime = 0;
				targetBuilding = null;
				targetObstacle = null;
				targetCollectable = null;
				jobToDo = bb_workers.g_worker_state_goingHome;
				// A null route halts in the debugger before the state is reset.
				if (path == null)
				{
					bb_std_lang.debugStop();
				}
				state = 0;
				if ((gridX == parent.m_startingX) && (gridY == parent.m_startingY))
				{
					state = bb_workers.g_worker_state_goingHome;
				} else
				{
					doEventsMovement();
				}
			}
		}
		return (0);
	}

	/**
	 * Runs each frame in the goingHome state: the worker is deactivated and any carried resource
	 * is added to the level's stock.
	 */
	public int doEventsGoneHome()
	{
		active = 0;
		if (resourceCarried != null)
		{
			parent.m_level.m_resources.p_addResource(resourceCarried.resourceClass, resourceCarried.amount);
		}

		//flag the chief's hut door to open
		parent.m_level.m_buildings.openChiefHutDoor();
		return (0);
	}

	public int doEventsRanHome()
	{
		active = 0;
		if (resourceCarried != null)
		{
			parent.m_level.m_resources.p_addResource(resourceCarried.resourceClass, resourceCarried.amount);
		}

		//flag the chief's hut door to open
		parent.m_level.m_buildings.openChiefHutDoor();
		return (0);
	}

	/**
	 * Adds work scaled by frame time, e.g. 2 per second over a 0.5 delta adds 1. The loop draws a
	 * random spot within the building's room until it gets a non-zero offset, since zero marks
	 * "not placed yet". A particle spawns when the work swing reaches frame 33, and the latch
	 * rearms once the frame moves on.
	 */
	public int doEventsRebuildingBuilding()
	{
		if (targetBuilding != null)
		{
			targetBuilding.p_rebuilding_add(workDonePerSec * GameGlobals.system.m_gameDelta);
			while (gridXoffset == 0)
			{
				gridXoffset = bb_random.g_Rnd2(-targetBuilding.m_leftRoom, (float) (targetBuilding.m_rightRoom));
			}

			if (createWorkParticle == 0)
			{
				if (aniCurrentFrame == 33)
				{
					parent.m_workerParticles.p_createBuildingParticle(dx + 10, dy - 20, targetBuilding);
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
	 * Counts milliseconds; once the building's gathering time is reached, this worker is passed to
	 * the building's production_workerFinished.
	 */
	public int doEventsGathering()
	{
		gatheringTime = gatheringTime + GameGlobals.system.m_gameDelta * 1000.0F;
		if (gatheringTime >= targetBuilding.m_GatheringTime)
		{
			targetBuilding.p_production_workerFinished(this);
		}

		return (0);
	}

	/**
	 * The spot is chosen within half the obstacle image's width either side, e.g. width 64 gives
	 * -32 to 32; if it comes out exactly 0, a new one is drawn next frame.
	 */
	public int doEventsClearObstacles()
	{
		if (targetObstacle != null)
		{
			targetObstacle.doClearing((float) (workDonePerSec * GameGlobals.system.m_gameDelta));
			if (gridXoffset == 0)
			{
				float range = (targetObstacle.img.p_Width() * 0.5F);
				gridXoffset = bb_random.g_Rnd2(-range, range);
			}

			if (createWorkParticle == 0)
			{
				if (aniCurrentFrame == 33)
				{
					parent.m_workerParticles.p_createClearingParticle(dx + 10, dy - 20, targetObstacle);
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
	 * Moves along the straight line from the current cell to gridXnext/gridYnext. Example with
	 * tileSize 32, going 3 right and 1 row: the offsets are -96 and -32, the length is about
	 * 101.2, and the angle becomes 180 - 161.6 = 18.4 degrees. Because the vertical difference is
	 * taken as an absolute value, the sine is never negative and the Y offset never points upward.
	 */
	public int doEventsZipWire()
	{
		zipWireDist += GameGlobals.system.m_gameDelta * zipWireSpeed;
		float zipWireOffsetX2 = (gridX - gridXnext) * GameGlobals.tileSize;
		float zipWireOffsetY2 = (gridY - gridYnext) * GameGlobals.tileSize;
		float zipWireDist2 = (float) Math.sqrt(bb_math.g_Abs2(zipWireOffsetX2 * zipWireOffsetX2) + bb_math.g_Abs2(zipWireOffsetY2 * zipWireOffsetY2));

		float a = (float) (Math.atan2(bb_math.g_Abs2(zipWireOffsetY2), zipWireOffsetX2) * bb_std_lang.R2D);
		a = (float) (180F - a);
		gridXoffset = (float) Math.cos(a * bb_std_lang.D2R) * zipWireDist;
		gridYoffset = (float) Math.sin(a * bb_std_lang.D2R) * zipWireDist;

		// On landing the worker snaps to the far cell. Each check below may reroute home with
		// force; doEventsMovement then runs in the same frame, and since gridX now equals
		// gridXnext it moves on to the next node.
		if (zipWireDist >= zipWireDist2)
		{
			gridX = gridXnext;
			gridY = gridYnext;
			gridXoffset = 0;
			gridYoffset = 0;
			zipWireDist = 0;
			if (parent.m_level.m_levelState == bb_level.g_level_state_ending)
				goHome(1);

			//stop if the worker is rebuilding a building and the building is no longer in disrepair
			if (targetBuilding != null && targetBuilding.m_state != bb_buildings.g_building_state_disrepair && jobToDo == bb_workers.g_worker_state_rebuildingBuilding)
				goHome(1);

			//stop if the worker is clearing an obstacle and the obstacle is no longer in normal state
			if (targetObstacle != null && targetObstacle.state != bb_obstacles.g_obstacle_state_normal)
				goHome(1);

			doEventsMovement();
		}
		return (0);
	}

	/**
	 * Hands this worker to the collectable every frame; targetCollectable must be set.
	 */
	public int doEventsCollecting()
	{

		targetCollectable.p_collect(this);

		return (0);
	}

	/**
	 * Every 100 ms of burning, one steam particle is emitted if the pool has a free slot (-1 means
	 * none); the timer resets either way, so a full pool skips that puff.
	 */
	public int doEventsBurning()
	{
		if (isBurning == 1)
		{

			burnTimer += GameGlobals.system.m_gameDelta * 1000.0F;
			if (burnTimer >= 100)
			{
				int np = parent.m_workerParticles.p_getNextParticleId();
				if (np != -1)
				{
					parent.m_workerParticles.m_particleArray[np].p_updateAsBurnedSteam(dx, dy - 10);
				}

				burnTimer = 0;
			}
		}
		return (0);
	}

	/**
	 * For state values 100 to 105 with a diving suit, a bubble rising towards the scenery's
	 * surface level is emitted every 600 ms if a background particle slot is free.
	 */
	public int doEventsUnderwater()
	{

		if (hasDivingSuit != 0)
		{
			if (state >= 100 && state <= 105)
			{
				divingTimer += GameGlobals.system.m_gameDelta * 1000.0F;
				if (divingTimer > 600)
				{
					int np = parent.m_level.m_scenery.m_backgroundParticles.p_getNextParticleId();
					if (np != -1)
					{
						parent.m_level.m_scenery.m_backgroundParticles.m_particleArray[np].p_updateAsBubble(dx, dy - 20, parent.m_level.m_scenery.m_surfaceLevel);
					}

					divingTimer = 0;
				}
			}

		}

		return (0);
	}

	/**
	 * Each recognised state sets a frame range and rate; other states keep the previous one. In
	 * the work swing, frame 30 gets a random rate of 0.5 to 4 fps, a pause of 250 to 2000 ms,
	 * before the faster frames. At 20 fps the frame changes once more than 50 ms have built up.
	 * With a rate of 0 the float division gives infinity, so frames never advance.
	 */
	public int doEventsAnimation()
	{

		if (state == bb_workers.g_worker_state_moveRight || state == bb_workers.g_worker_state_moveLeft)
		{
			aniMinFrame = 0;
			aniMaxFrame = 7;
			aniFramesPerSec = 20F;
		}
		if (state == bb_workers.g_worker_state_zipWireRight || state == bb_workers.g_worker_state_zipWireLeft)
		{
			aniMinFrame = 35;
			aniMaxFrame = 35;
			aniFramesPerSec = 20F;
		}
		if (state == bb_workers.g_worker_state_moveUp || state == bb_workers.g_worker_state_moveDown)
		{
			aniMinFrame = 10;
			aniMaxFrame = 19;
			aniFramesPerSec = 36F;
		}
		if (state == bb_workers.g_worker_state_clearing || state == bb_workers.g_worker_state_rebuildingBuilding || state == bb_workers.g_worker_state_buildingLadderUp)
		{
			aniMinFrame = 30;
			aniMaxFrame = 33;
			if (aniCurrentFrame == 30)
			{
				aniFramesPerSec = bb_random.g_Rnd2(0.5F, (float) 4F);
			} else
			{
				aniFramesPerSec = 10F;
			}
		}

		if (state == bb_workers.g_worker_state_cheering)
		{
			aniMinFrame = 20;
			aniMaxFrame = 29;
			aniFramesPerSec = 20F;
		}

		if (state == bb_workers.g_worker_state_buildingBridgeRight || state == bb_workers.g_worker_state_buildingBridgeLeft || state == bb_workers.g_worker_state_buildingLadderDown)
		{
			aniMinFrame = 96;
			aniMaxFrame = 113;
			aniFramesPerSec = 22F;

		}

		// Snaps into the new range when the state has just changed.
		if (aniCurrentFrame < aniMinFrame || aniCurrentFrame > aniMaxFrame)
		{
			aniCurrentFrame = aniMinFrame;
		}

		aniLastUpdated = (int) (aniLastUpdated + GameGlobals.system.m_gameDelta * 1000.0F);
		if (aniLastUpdated > (1000.0F / aniFramesPerSec))
		{
			aniCurrentFrame++;
			if (aniCurrentFrame > aniMaxFrame)
			{
				aniCurrentFrame = aniMinFrame;
			}
			aniLastUpdated = 0;
		}

		// Burning and underwater effects run from here, so they tick every frame whatever the
		// state.
		doEventsBurning();
		doEventsUnderwater();

		return (0);
	}

	/**
	 * Only on scenery style 8: the base speed is 150 with a space suit and 100 without. The
	 * conveyor value in the cell below changes it: -2 doubles leftward and halves rightward speed,
	 * and 2 does the reverse. Example: no suit, moving left over -2, gives 200. The row gridY+1
	 * must exist in m_conveyerGrid.
	 */
	public int spaceWalk()
	{
		if (parent.m_level.m_levelSceneryStyle == 8)
		{
			if (hasSpaceSuit == 1)
			{
				runningSpeed = 150F;
			} else
			{
				runningSpeed = 100F;
			}

			if (parent.m_level.m_pathfinder.m_conveyerGrid[gridX][gridY + 1] == -2.0D)
			{
				if (state == bb_workers.g_worker_state_moveLeft)
				{
					runningSpeed *= 2.0F;
				} else if (state == bb_workers.g_worker_state_moveRight)
				{
					runningSpeed *= 0.5F;
				}
			} else if (parent.m_level.m_pathfinder.m_conveyerGrid[gridX][gridY + 1] == 2.0D)
			{
				if (state == bb_workers.g_worker_state_moveLeft)
				{
					runningSpeed *= 0.5F;
				} else if (state == bb_workers.g_worker_state_moveRight)
				{
					runningSpeed *= 2.0F;
				}
			}
		}

		return (0);
	}

	/**
	 * Per-frame entry point. State 0 and the cheering and bridge or ladder building states have no
	 * handler here, so only animation and spaceWalk run for them.
	 */
	public int doEvents()
	{
		int ss = state;

		if (ss == bb_workers.g_worker_state_moveRight)
		{
			doEventsMovement();
		} else if (ss == bb_workers.g_worker_state_moveLeft)
		{
			doEventsMovement();
		} else if (ss == bb_workers.g_worker_state_moveUp)
		{
			doEventsMovement();
		} else if (ss == bb_workers.g_worker_state_moveDown)
		{
			doEventsMovement();
		} else if (ss == bb_workers.g_worker_state_goingHome)
		{
			doEventsGoneHome();
		} else if (ss == bb_workers.g_worker_state_runningHome)
		{
			doEventsRanHome();
		} else if (ss == bb_workers.g_worker_state_rebuildingBuilding)
		{
			doEventsRebuildingBuilding();
		} else if (ss == bb_workers.g_worker_state_buildingBridgeLeft || ss == bb_workers.g_worker_state_buildingBridgeRight || ss == bb_workers.g_worker_state_buildingLadderUp || ss == bb_workers.g_worker_state_buildingLadderDown)
		{

		} else if (ss == bb_workers.g_worker_state_gathering)
		{
			doEventsGathering();
		} else if (ss == bb_workers.g_worker_state_cheering)
		{

		} else if (ss == bb_workers.g_worker_state_clearing)
		{
			doEventsClearObstacles();
		} else if (ss == bb_workers.g_worker_state_zipWireLeft)
		{
			doEventsZipWire();
		} else if (ss == bb_workers.g_worker_state_zipWireRight)
		{
			doEventsZipWire();
		} else if (ss == bb_workers.g_worker_state_collecting)
		{
			doEventsCollecting();
		}
		doEventsAnimation();
		spaceWalk();

		//deactivate workers that only partially crossed a gap
		if (state >= 100 && state <= 103)
		{
			if (bb_math.g_Abs(gridX - gridXnext) > 1 || bb_math.g_Abs(gridY - gridYnext) > 1)
			{
				active = 0;
			}
		}

		return (0);
	}

	public int removeTasks()
	{
		// Returns each equipped item to the level's stock, balancing what init took.
		if (hasDivingSuit == 1)
		{
			parent.m_level.m_resources.p_addResource(bb_resources.g_resource_Class_divingSuits, 1);
		}

		if (hasSpaceSuit == 1)
		{
			parent.m_level.m_resources.p_addResource(bb_resources.g_resource_Class_spaceSuits, 1);
		}

		if (hasHardHat == 1)
		{
			parent.m_level.m_resources.p_addResource(bb_resources.g_resource_Class_hardHats, 1);
		}

		return (0);
	}

	public int draw()
	{
		// Sign passed to the image draw; -1 mirrors the sprite for leftward walking and leftward
		// zip wires.
		int flipH = 1;
		if (state == bb_workers.g_worker_state_gathering)
		{
			//only show the gathering progress bar for buildings with a single gatherer
			if (targetBuilding != null && targetBuilding.m_maxGatherers == 1)
			{		
				// While gathering, the worker itself is not drawn and dx/dy are not updated.
				// Progress is a percentage, e.g. 1500 of 3000 ms draws 50.
				GameGlobals.system.p_drawProgressBar(targetBuilding.m_buttons.m_dx, targetBuilding.m_buttons.m_dy + 26, (gatheringTime / targetBuilding.m_GatheringTime) * 100);
			}
		} else
		{
			// The screen position is the cell's pixel position plus the offset, lifted 5 pixels. A
			// hard hat lifts it 6 more, and the final value stays in dx/dy for particle spawns.
			dx = parent.m_level.p_getGPX(gridX);
			dy = parent.m_level.p_getGPY(gridY);

			dx += gridXoffset;
			dy += gridYoffset;
			dy -= 5;
			if (state == bb_workers.g_worker_state_moveLeft)
			{
				flipH = -1;
			}
			if (state == bb_workers.g_worker_state_zipWireLeft)
			{
				flipH = -1;
			}

			if (state == bb_workers.g_worker_state_zipWireLeft)
			{
				// The hook is drawn 4 pixels to the travel side and 30 pixels above the worker.
				GameGlobals.g_DrawImageB2(GameGlobals.system.m_workerHook, dx - 4, dy - 30, 0);
			}
			if (state == bb_workers.g_worker_state_zipWireRight)
			{
				GameGlobals.g_DrawImageB2(GameGlobals.system.m_workerHook, dx + 4, dy - 30, 0);
			}

			if (hasHardHat == 1)
			{
				dy -= 6;
			}

			GameGlobals.g_DrawImageB(img, dx, dy, 0.0f, flipH, 1.0f, aniCurrentFrame);

			if (resourceCarried != null)
			{
				resourceCarried.draw(dx, dy - GameGlobals.tileSize, 0, 0);
			}

			bb_graphics.g_SetAlpha(1.0f);
		}
		return (0);
	}
}
