/*
 * Runs a bonus level that pairs the tile-and-building level machinery on one side with a scrolling
 * airship scene clipped to the right half of the screen. p_init4 must run first: it reads string
 * commands from an XML file into m_levelData, which readInStormData turns into obstacles and
 * collectables, and it builds every subsystem the per-frame methods use. Each frame, p_doEvents
 * updates the subsystems and reads switched levers to change speed or lane. Speed, the distance
 * travelled and the scrolling offset feed the clouds and obstacles. p_draw then paints the same
 * pieces back to front, ending with the panels.
 */
package com.Obderex;

class LevelAirship extends c_tLevel {

	c_tAirship airship = null;

	c_Image seaBackground = null;

	/**
	 * Holds obstacles and collectables alike, since readInStormData adds both kinds here.
	 */
	c_List28 storms = new c_List28().m_new();

	c_List29 clouds = new c_List29().m_new();

	c_List30 sideClouds = new c_List30().m_new();

	c_tButton skipButton = null;

	c_Image collectableImage = null;

	String collectableText = "";

	/**
	 * Speed step, kept between 0 and 3 by speedUp and speedDown, and mapped to a scroll rate by
	 * getSpeed.
	 */
	int speed = 0;

	c_tBonusDial_Speed speedDial = null;

	c_tBonusDial_Pressure pressureDial = null;

	c_List31 balloonParticles = new c_List31().m_new();

	/**
	 * Vertical scroll of the sea, wrapped into the range 0 to 768 so the two stacked background
	 * copies always cover the view.
	 */
	float backgroundYOffset = 0.0f;

	float distanceTravelled = 0.0f;

	float laneWidth = 100.0f;

	int hits = 0;

	int collectablesCollected = 0;

	float cloudCounter = 0.0f;

	float sideCloudCounter = 0.0f;

	/**
	 * Time until the first side cloud, in the units of sideCloudCounter, which grows by gameDelta
	 * × 1000 each frame; later gaps are drawn from 6000 to 12000.
	 */
	float sideCloudUntilNext = (8000.0f);

	c_TBumpkinTween skipButtonY = null;

	@Override
	public LevelAirship m_new() {
		super.m_new();
		return this;
	}

	@Override
	public int p_loadLevelData()
	{
		// Replaces any earlier data, so calling this twice does not append duplicate commands.
		m_levelData = new c_List16().m_new();

		String levelNumberStr = "" + m_levelNumber;
		// The path is fixed, so the level number does not choose the file read here.
		String filename = "levels/level1000.xml";

		c_XMLParser parser = new c_XMLParser().m_new();
		c_XMLDocument doc = parser.p_ParseFile(filename);

		// Only a document whose root is named levelData is read; any other root leaves m_levelData
		// empty.
		if (doc.p_Root().p_Name().compareTo("levelData") == 0)
		{
			for (c_IEnumerator nodes = doc.p_Root().p_Children().p_ObjectEnumerator(); nodes.p_HasNext();)
			{
				// Takes each child's value attribute in document order, with an empty string when
				// it is missing.
				String nodeValue =	nodes.p_NextObject().p_GetAttribute("value", "");
				m_levelData.p_AddLast17(nodeValue);
			}
		}

		return 0;
	}

	public int readInStormData()
	{
		// Rebuilds the list from scratch so obstacles from an earlier run do not pile up.
		storms = new c_List28().m_new();

		for (c_Enumerator14 i = m_levelData.p_ObjectEnumerator(); i.p_HasNext(); )
		{
			String cmd = i.p_NextObject();

			float start;
			int lane;

			if (GameGlobals.system.p_findCommand("CreateStorm", cmd) != 0)
			{
				// Argument 1 is scaled by -80, so a later position sits further back: an argument
				// of 10 gives -800. With the ±5 jitter below, that lands between -805 and -795. A
				// non-numeric argument makes parseInt throw.
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				// AddFirst means the list ends up in the reverse of the file's order.
				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, 1));
			}

			if (GameGlobals.system.p_findCommand("CreateRock1", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, bb_levelAirship.g_bonusObstacle_Class_rock_verySmall));
			}

			if (GameGlobals.system.p_findCommand("CreateRock2", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, bb_levelAirship.g_bonusObstacle_Class_rock_small));
			}

			if (GameGlobals.system.p_findCommand("CreateRock3", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, bb_levelAirship.g_bonusObstacle_Class_rock_medium));
			}

			if (GameGlobals.system.p_findCommand("CreateRock4", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, bb_levelAirship.g_bonusObstacle_Class_rock_mediumLarge));
			}

			if (GameGlobals.system.p_findCommand("CreateRock5", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, bb_levelAirship.g_bonusObstacle_Class_rock_large));
			}

			if (GameGlobals.system.p_findCommand("CreateRock6", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusObstacle.m_init(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this, bb_levelAirship.g_bonusObstacle_Class_rock_veryLarge));
			}

			if (GameGlobals.system.p_findCommand("CreateCollectable", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.p_getArg(cmd, 2).trim()));

				storms.p_AddFirst(c_tBonusCollectable.m_init2(lane, bb_random.g_Rnd2(-5.0f, 5.0f) + start, this));
			}
		}

		return 0;
	}

	@Override
	public int p_init4(int levelNum) {
		// Must be set before p_loadLevelData and the subsystem inits that take this level.
		m_levelNumber = levelNum;

		p_loadLevelData();

		m_tiles = Tiles.create(this);
		m_tiles.updatePositioning(1);

		m_resources = c_tResources.m_init(this);
		m_pathfinder = c_tPathfinding.m_init(this);
		m_workers = c_tWorkers.m_init(this);

		m_levelTime = c_tLevelTime.m_init(this, 0);

		m_buildings = Buildings.init(this);
		m_obstacles = Obstacles.init(this);
		m_targets = c_tTargets.m_init(this);
		m_Conversation = c_tConversation.m_init(this);
		m_collectables = Collectables.create(this);
		m_scenery = c_tScenery.m_init(this);


		// Created before readInStormData and the dials, which are all given this level and run
		// alongside the airship.
		airship = c_tAirship.m_init(this);

		seaBackground = GameGlobals.images.getImage("airship.background.sea");

		// Needs m_levelData, so it has to come after p_loadLevelData.
		readInStormData();

		clouds = new c_List29().m_new();
		sideClouds = new c_List30().m_new();

		m_menuButton = c_tButton.m_newButton(770.0f, 800.0f, "button.small", "[Level_Menu_Title]", "standard.24", bb_button.g_button_key_start);

		skipButton = c_tButton.m_newButton(630.0f, 800.0f, "button.small", "[Conv_Skip]", "standard.24", bb_button.g_button_key_Y);

		m_endLevelPanel = c_tEndOfLevelPanelBonus.m_init2(this);

		m_menuPanel = c_tGameMenu.m_init(this);

		collectableImage = GameGlobals.images.getImage("airship.collectable");

		collectableText = GameGlobals.tileSheets.p_gettxt("[Bonus_Airship_Target]");

		// Starts at the slowest step, giving a scroll rate of 70 from getSpeed.
		speed = 0;

		speedDial = c_tBonusDial_Speed.m_init(70.0f, GameGlobals.system.m_screenHeight - 70, this);

		pressureDial = c_tBonusDial_Pressure.m_init(GameGlobals.system.m_screenWidth / 2 - 130, GameGlobals.system.m_screenHeight - 70, this);

		balloonParticles = new c_List31().m_new();

		m_controller = new ControllerHelper().construct(this);

		//starting music

		GameGlobals.soundLib.p_playMusic("ReignDeer", 0, 0);
		GameGlobals.soundLib.p_playASound("airship", 0);

		//reset the frame timer

		GameGlobals.system.m_lastUpdated = diddy.systemMillisecs();

		return 0;

	}

	public float getSpeed()
	{
		// Maps speed steps 0, 1, 2 and 3 to rates of 70, 100, 130 and 160.
		return (speed * 30) + 70;
	}

	public int doEventsAirshipSide()
	{
		float speedOffset = (speed * 50) + 90;

		// Subtracting 768 below, rather than setting zero, keeps the overshoot. For example, 760
		// plus 0.1 × 100 gives 770, which wraps to 2.
		backgroundYOffset += GameGlobals.system.m_gameDelta * getSpeed();

		if (backgroundYOffset >= 768.0f)
		{
			backgroundYOffset -= 768.0f;
		}

		return 0;
	}

	public int subCollectable()
	{
		// Hits are ignored while the airship is taking off or escaping.
		if (airship.m_currentOrder != bb_levelAirship.g_airship_order_escape && airship.m_currentOrder != bb_levelAirship.g_airship_order_takeOff)
		{
			hits ++;
			speed = 0;
			GameGlobals.soundLib.p_playASound("airshipCrash", 0);

			// The count never goes below zero.
			if (collectablesCollected != 0)
			{
				collectablesCollected --;
			}
		}

		return 0;
	}

	public int doEventsStorms()
	{
		// Obstacles stay still until the opening conversation ends.
		if (m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished)
		{
			for (c_Enumerator25 i = storms.p_ObjectEnumerator(); i.p_HasNext();)
			{
				c_tBonusObstacle storm = i.p_NextObject();
				storm.p_doEvents();
			}
		}

		return 0;
	}

	public int speedUp()
	{
		speed ++;

		// Clamps the speed step to at most 3.
		if (speed >= 4)
		{
			speed = 3;
		}

		return 0;
	}

	public int speedDown()
	{
		speed --;

		// Clamps the speed step to at least 0.
		if (speed <= -1)
		{
			speed = 0;
		}

		return 0;
	}

	public int doEventsBalloonParticles()
	{
		for (c_Enumerator26 i = balloonParticles.p_ObjectEnumerator(); i.p_HasNext();)
		{
			c_tBonus_balloonParticle particle = i.p_NextObject();
			particle.p_doEvents();

			// Particles that flag themselves as finished are dropped after their last update.
			if (particle.m_remove == 1)
			{
				balloonParticles.p_Remove(particle);
			}
		}

		return 0;
	}

	public int doEventsClouds()
	{
		// Clouds start only after 8500 distance units, or once the airship is escaping.
		if (distanceTravelled > 8500.0f || airship.m_currentOrder == bb_levelAirship.g_airship_order_escape)
		{
			cloudCounter += GameGlobals.system.m_gameDelta * 1000.0f;

			// One cloud every 250 counter units. The counter is reset to zero, so any overshoot is
			// dropped.
			if (cloudCounter >= 250)
			{
				cloudCounter = 0;

				// The x position falls somewhere in the right half of the screen, and y = -100
				// starts the cloud above the top edge.
				clouds.p_AddFirst(c_tBonus_Cloud.m_init(GameGlobals.system.m_screenWidth / 2 + bb_functions.g_Rand(0, GameGlobals.system.m_screenWidth / 2), -100.0f, this));
			}

			for (c_Enumerator27 i = clouds.p_ObjectEnumerator(); i.p_HasNext();)
			{
				c_tBonus_Cloud cloud = i.p_NextObject();
				cloud.p_doEvents();

				if (cloud.m_toRemove == 1)
				{
					clouds.p_Remove(cloud);
				}
			}
		}

		return 0;
	}

	public int doEventsSideClouds()
	{
		sideCloudCounter += GameGlobals.system.m_gameDelta * 1000.0f;

		if (sideCloudCounter >= sideCloudUntilNext)
		{
			c_tBonus_SideCloud sideCloud = c_tBonus_SideCloud.m_init(this);
			sideClouds.p_AddFirst(sideCloud);
			sideCloudCounter = 0;
			// Picks a new random gap, so side clouds appear at uneven intervals.
			sideCloudUntilNext = bb_functions.g_Rand(6000, 12000);
		}

		for (c_Enumerator28 i = sideClouds.p_ObjectEnumerator(); i.p_HasNext();)
		{
			c_tBonus_SideCloud cloud = i.p_NextObject();
			cloud.p_doEvents();

			if (cloud.m_toRemove == 1)
			{
				sideClouds.p_Remove(cloud);
			}
		}

		return 0;
	}

	public int skipButtonEvents()
	{
		// The null check makes this tween start only once, sliding the button from 820 up to 720
		// after the conversation ends.
		if (m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished && skipButtonY == null)
		{
			skipButtonY = new c_TBumpkinTween().m_new();
			skipButtonY.p_StartNewTween(820.0f, 720.0f, 1.0f, 0.0f, "easeOutSine");
		}

		if (m_endLevelPanel.m_state != bb_panels.g_panel_state_invisible)
		{
			// Once the end panel shows and the button has fully risen, it slides back down. While
			// the panel shows, clicks on the button are not processed.
			if (skipButtonY.m_CurrentValue == 720.0f)
			{
				skipButtonY.p_StartNewTween(720.0f, 820.0f, 1.0f, 0.0f, "linear");
			}
		}
		else
		{
			skipButton.p_doEvents();
		}

		if (skipButtonY != null)
		{
			skipButtonY.p_doEvents();
			// The button's y position follows the tween value each frame.
			skipButton.m_dy = skipButtonY.m_CurrentValue;
		}

		if (skipButton.m_hasBeenClicked == 1)
		{
			skipButton.m_hasBeenClicked = 0;

			//stop all sounds

			GameGlobals.soundLib.p_stopAllSounds();
			GameGlobals.soundLib.p_stopMusic();

			//leave the level

			if (GameGlobals.system.m_levelToLoad == 15)
			{
				GameGlobals.system.p_moveOnFromLevel(0);
			}
			else
			{
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
			}
		}

		return 0;
	}

	@Override
	public int p_doEvents() {


		//mission menu

		m_menuPanel.p_doEvents();

		//game running

		if (m_menuPanel.m_state == bb_panels.g_panel_state_invisible)
		{
			m_resources.p_doEvents();
			m_Conversation.p_doEvents();

			//start the stopwatch for the timer once the conversation is finished

			if (m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished)
			{
				// Set again every frame after the conversation ends; the level timer starts from
				// the first of these.
				m_levelTime.m_levelStarted = 1;
			}

			m_pathfinder.p_update(0);

			m_tiles.doEvents();
			m_buildings.doEvents();
			m_obstacles.doEvents();
			m_workers.p_doEvents();
			m_levelTime.p_doEvents();
			m_targets.p_doEvents();
			m_scenery.p_doEvents();

			//airship events

			doEventsAirshipSide();

			airship.p_doEvents();

			doEventsStorms();

			//react to switched levers

			c_tBuilding building;
			c_tBuilding buildingAsLever;

			for (c_Enumerator7 i = m_buildings.buildings.p_ObjectEnumerator(); i.p_HasNext();)
			{
				building = i.p_NextObject();

				// Lever IDs 1 to 4 map to faster, right, slower and left.
				if (building.m_buildingClass == bb_buildings.g_building_Class_lever)
				{
					buildingAsLever = building;

					if (buildingAsLever instanceof c_tBuildingLever)
					{
						buildingAsLever = (c_tBuildingLever) buildingAsLever;
					}
					else
					{
						buildingAsLever = null;
					}

					if (((c_tBuildingLever) buildingAsLever).m_switched == 1)
					{
						//up!
						if (((c_tBuildingLever) buildingAsLever).m_leverID == 1)
						{
							speedUp();
						}

						//right!
						if (((c_tBuildingLever) buildingAsLever).m_leverID == 2)
						{
							airship.p_move_right();
						}

						//down!
						if (((c_tBuildingLever) buildingAsLever).m_leverID == 3)
						{
							speedDown();
						}

						//left!
						if (((c_tBuildingLever) buildingAsLever).m_leverID == 4)
						{
							airship.p_move_left();
						}

						((c_tBuildingLever) buildingAsLever).m_switched = 0;
					}
				}
			}

			//hud dials

			speedDial.p_doEvents();
			pressureDial.p_doEvents();

			doEventsBalloonParticles();

			if (m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished)
			{
				// Distance adds rate × gameDelta each frame and drives the 8500 threshold in
				// doEventsClouds.
				distanceTravelled += GameGlobals.system.m_gameDelta * getSpeed();
			}

			// The invisible-state check lets the fanfare and fireworks start only while the panel
			// has not yet changed state.
			if (airship.m_currentOrder == bb_levelAirship.g_airship_order_escape && m_endLevelPanel.m_state == bb_panels.g_panel_state_invisible)
			{
				m_endLevelPanel.activate();

				GameGlobals.soundLib.p_playMusic("completeFanfare", 0, 0);
				m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
			}

			doEventsClouds();
			doEventsSideClouds();

			skipButtonEvents();

			m_endLevelPanel.p_doEvents();

			if (m_endLevelPanel.m_state == bb_panels.g_panel_state_invisible)
			{
				m_menuButton.p_doEvents();

				// The menu can be toggled by the button or any of three key codes, but only while
				// the end panel is hidden.
				if (m_menuButton.m_hasBeenClicked == 1 || bb_input.g_KeyHit(27) != 0 || bb_input.g_KeyHit(32) != 0 || bb_input.g_KeyHit(7) != 0)
				{
					m_menuButton.m_hasBeenClicked = 0;

					// A press while the panel is sliding, neither invisible nor steady, does
					// nothing.
					if (m_menuPanel.m_state == bb_panels.g_panel_state_invisible)
					{
						m_menuPanel.p_moveIn();
					}
					else if (m_menuPanel.m_state == bb_panels.g_panel_state_steady)
					{
						m_menuPanel.p_moveOut();
					}

				}

				m_controller.doEvents();
			}


		}

		return 0;
	}

	public int drawAirshipSide()
	{
		//two copies of the sea background, scrolled vertically

		bb_graphics.g_DrawImage(seaBackground, 768.0f, 384.0f + backgroundYOffset, 0);
		bb_graphics.g_DrawImage(seaBackground, 768.0f, -384.0f + backgroundYOffset, 0);

		return 0;
	}

	public int drawStorms()
	{
		//crop the rendering to the right hand side of the screen

		GameGlobals.system.p_reScissor(GameGlobals.system.m_screenWidth / 2, 0, GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight);

		for (c_Enumerator25 i = storms.p_ObjectEnumerator(); i.p_HasNext();)
		{
			c_tBonusObstacle storm = i.p_NextObject();
			storm.p_draw();
		}

		// Clearing the clip again stops it from cropping everything drawn after this point.
		GameGlobals.system.p_unScissor();

		return 0;
	}

	public int drawClouds()
	{
		//crop the rendering to the right hand side of the screen

		GameGlobals.system.p_reScissor(GameGlobals.system.m_screenWidth / 2, 0, GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight);

		for (c_Enumerator27 i = clouds.p_ObjectEnumerator(); i.p_HasNext();)
		{
			c_tBonus_Cloud cloud = i.p_NextObject();
			cloud.p_draw();
		}

		GameGlobals.system.p_unScissor();

		return 0;
	}

	public int drawSideClouds()
	{
		for (c_Enumerator28 i = sideClouds.p_ObjectEnumerator(); i.p_HasNext();)
		{
			c_tBonus_SideCloud cloud = i.p_NextObject();
			cloud.p_draw();
		}

		return 0;
	}

	public int drawGUI()
	{
		speedDial.p_draw();
		pressureDial.p_draw();
		m_levelTime.p_draw();

		return 0;
	}

	public int drawBalloonParticles()
	{
		for (c_Enumerator26 i = balloonParticles.p_ObjectEnumerator(); i.p_HasNext();)
		{
			c_tBonus_balloonParticle particle = i.p_NextObject();
			particle.p_draw();
		}

		return 0;
	}

	@Override
	public int p_draw() {

		// Layers are drawn back to front: the tile level first, then the airship scene, the HUD,
		// the buttons, the conversation and the panels.
		m_scenery.p_draw_background();

		m_tiles.draw();

		m_buildings.draw();
		m_obstacles.draw();

		m_workers.p_draw();

		m_controller.draw();

		m_scenery.p_draw_foreground();

		m_levelTime.p_draw();

		//airship scene

		drawAirshipSide();

		drawStorms();

		// At a scale above 1, clouds go under the airship; at exactly 1 they go over it. At any
		// other scale, clouds are not drawn.
		if (airship.m_scale > 1)
		{
			drawClouds();
		}

		airship.p_draw();

		if (airship.m_scale == 1)
		{
			drawClouds();
		}

		drawSideClouds();

		drawGUI();
		drawBalloonParticles();

		m_menuButton.p_draw();
		m_menuButton.p_drawButtonsAndHighlights();

		skipButton.p_draw();
		skipButton.p_drawButtonsAndHighlights();

		m_Conversation.p_draw();

		//mission menu

		m_menuPanel.p_draw();
		m_endLevelPanel.p_draw();

		return 0;
	}

	public int addCollectable(float inputX, float inputY)
	{
		// Like subCollectable, this does nothing during take-off or escape.
		if (airship.m_currentOrder != bb_levelAirship.g_airship_order_escape && airship.m_currentOrder != bb_levelAirship.g_airship_order_takeOff)
		{
			// Capped at the pressure dial's maximum; pickups beyond it are neither counted nor
			// animated.
			if (collectablesCollected < pressureDial.m_maxPoints)
			{
				collectablesCollected ++;

				// The particle gets the pickup point and the pressure dial's position.
				balloonParticles.p_AddLast32(c_tBonus_balloonParticle.m_newBalloonParticle(inputX, inputY, pressureDial.m_dx, pressureDial.m_dy));
			}
		}

		return 0;
	}
}
