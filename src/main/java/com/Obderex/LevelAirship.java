package com.Obderex;

class LevelAirship extends Level {

	Airship airship = null;

	Image seaBackground = null;

	ObstacleList storms = new ObstacleList().init();

	CloudList clouds = new CloudList().init();

	SideCloudList sideClouds = new SideCloudList().init();

	Button skipButton = null;

	Image collectableImage = null;

	String collectableText = "";

	int speed = 0;

	SpeedDial speedDial = null;

	PressureDial pressureDial = null;

	ParticleList balloonParticles = new ParticleList().init();

	float backgroundYOffset = 0.0f;

	float distanceTravelled = 0.0f;

	float laneWidth = 100.0f;

	int hits = 0;

	int collectablesCollected = 0;

	float cloudCounter = 0.0f;

	float sideCloudCounter = 0.0f;

	float sideCloudUntilNext = (8000.0f);

	BumpkinTween skipButtonY = null;

	@Override
	public LevelAirship init() {
		super.init();
		return this;
	}

	@Override
	public int loadLevelData()
	{
		levelData = new StringList().init();

		String levelNumberStr = "" + levelNumber;
		String filename = "levels/level1000.xml";

		XmlParser parser = new XmlParser().init();
		XmlDocument doc = parser.parseFile(filename);

		if (doc.root().name().compareTo("levelData") == 0)
		{
			// Each child node adds its value attribute as one command line, or an empty string if
			// the attribute is missing. Nothing is added if the root is not levelData.
			for (NodeEnumerator nodes = doc.root().children().objectEnumerator(); nodes.hasNext();)
			{
				String nodeValue =	nodes.nextObject().getAttribute("value", "");
				levelData.addLast(nodeValue);
			}
		}

		return 0;
	}

	public int readInStormData()
	{
		// The list is rebuilt each time, so calling this again replaces obstacles rather than
		// adding to them.
		storms = new ObstacleList().init();

		for (StringEnumerator i = levelData.objectEnumerator(); i.hasNext(); )
		{
			String cmd = i.nextObject();

			float start;
			int lane;

			if (GameGlobals.system.findCommand("CreateStorm", cmd) != 0)
			{
				// Storm and rock start rows are scaled by -80 so that later rows sit further above
				// the view. For example, row 10 gives -800, then a jitter of -5 to 5 is added, so
				// the result lies between -805 and -795.
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				// Every obstacle kind, and the collectables too, goes into the single storms list,
				// so one update loop and one draw loop cover them all.
				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, 1));
			}

			if (GameGlobals.system.findCommand("CreateRock1", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, LevelAirshipGlobals.bonusObstacleClassRockVerySmall));
			}

			if (GameGlobals.system.findCommand("CreateRock2", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, LevelAirshipGlobals.bonusObstacleClassRockSmall));
			}

			if (GameGlobals.system.findCommand("CreateRock3", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, LevelAirshipGlobals.bonusObstacleClassRockMedium));
			}

			if (GameGlobals.system.findCommand("CreateRock4", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, LevelAirshipGlobals.bonusObstacleClassRockMediumLarge));
			}

			if (GameGlobals.system.findCommand("CreateRock5", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, LevelAirshipGlobals.bonusObstacleClassRockLarge));
			}

			if (GameGlobals.system.findCommand("CreateRock6", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusObstacle.create(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this, LevelAirshipGlobals.bonusObstacleClassRockVeryLarge));
			}

			if (GameGlobals.system.findCommand("CreateCollectable", cmd) != 0)
			{
				start = (Integer.parseInt(GameGlobals.system.getArg(cmd, 1).trim()) * -80);
				lane = (Integer.parseInt(GameGlobals.system.getArg(cmd, 2).trim()));

				storms.addFirst(BonusCollectable.create2(lane, RandomUtil.randomFloat(-5.0f, 5.0f) + start, this));
			}
		}

		return 0;
	}

	@Override
	public int initLevel(int levelNum) {
		levelNumber = levelNum;

		loadLevelData();

		tiles = Tiles.create(this);
		tiles.updatePositioning(1);

		resources = Resources.create(this);
		pathfinder = Pathfinding.create(this);
		workers = Workers.create(this);

		levelTime = LevelTime.create(this, 0);

		buildings = Buildings.create(this);
		obstacles = Obstacles.create(this);
		targets = Targets.create(this);
		conversation = Conversation.create(this);
		collectables = Collectables.create(this);
		scenery = Scenery.create(this);


		airship = Airship.create(this);

		seaBackground = GameGlobals.images.getImage("airship.background.sea");

		// This must run after loadLevelData has filled levelData.
		readInStormData();

		clouds = new CloudList().init();
		sideClouds = new SideCloudList().init();

		menuButton = Button.newButton(770.0f, 800.0f, "button.small", "[Level_Menu_Title]", "standard.24", ButtonKeys.start);

		skipButton = Button.newButton(630.0f, 800.0f, "button.small", "[Conv_Skip]", "standard.24", ButtonKeys.y);

		endLevelPanel = EndOfLevelPanelBonus.create2(this);

		menuPanel = GameMenu.create(this);

		collectableImage = GameGlobals.images.getImage("airship.collectable");

		collectableText = GameGlobals.tileSheets.getText("[Bonus_Airship_Target]");

		speed = 0;

		speedDial = SpeedDial.create(70.0f, GameGlobals.system.screenHeight - 70, this);

		pressureDial = PressureDial.create(GameGlobals.system.screenWidth / 2 - 130, GameGlobals.system.screenHeight - 70, this);

		balloonParticles = new ParticleList().init();

		controller = new ControllerHelper().init(this);

		//starting music

		GameGlobals.soundLib.playMusic("ReignDeer", 0, 0);
		GameGlobals.soundLib.playSound("airship", 0);

		//reset the frame timer

		GameGlobals.system.lastUpdated = diddy.systemMillisecs();

		return 0;

	}

	public float getSpeed()
	{
		// Speed steps 0 to 3 map to 70, 100, 130 and 160 units per second. Both the sea scroll and
		// distanceTravelled use this rate.
		return (speed * 30) + 70;
	}

	public int doEventsAirshipSide()
	{
		float speedOffset = (speed * 50) + 90;

		backgroundYOffset += GameGlobals.system.gameDelta * getSpeed();

		// Subtracting 768 rather than setting the offset to 0 keeps the leftover movement from
		// this frame. The two sea copies are 768 apart, so the wrap cannot be seen.
		if (backgroundYOffset >= 768.0f)
		{
			backgroundYOffset -= 768.0f;
		}

		return 0;
	}

	public int subCollectable()
	{
		// Hits during take-off or escape are ignored. Any other hit drops the speed to 0 and takes
		// away one collectable, but the count never goes below 0.
		if (airship.currentOrder != LevelAirshipGlobals.airshipOrderEscape && airship.currentOrder != LevelAirshipGlobals.airshipOrderTakeOff)
		{
			hits ++;
			speed = 0;
			GameGlobals.soundLib.playSound("airshipCrash", 0);

			if (collectablesCollected != 0)
			{
				collectablesCollected --;
			}
		}

		return 0;
	}

	public int doEventsStorms()
	{
		if (conversation.state == LevelObjects.conversationStateFinished)
		{
			// Obstacles stay still until the opening conversation has finished.
			for (ObstacleEnumerator i = storms.objectEnumerator(); i.hasNext();)
			{
				BonusObstacle storm = i.nextObject();
				storm.doEvents();
			}
		}

		return 0;
	}

	public int speedUp()
	{
		speed ++;

		// Speed is kept within 0 to 3.
		if (speed >= 4)
		{
			speed = 3;
		}

		return 0;
	}

	public int speedDown()
	{
		speed --;

		if (speed <= -1)
		{
			speed = 0;
		}

		return 0;
	}

	public int doEventsBalloonParticles()
	{
		for (ParticleEnumerator i = balloonParticles.objectEnumerator(); i.hasNext();)
		{
			BonusBalloonParticle particle = i.nextObject();
			particle.doEvents();

			if (particle.remove == 1)
			{
				balloonParticles.remove(particle);
			}
		}

		return 0;
	}

	public int doEventsClouds()
	{
		// Clouds only spawn and move once the ship has travelled past 8500, or after it has
		// escaped.
		if (distanceTravelled > 8500.0f || airship.currentOrder == LevelAirshipGlobals.airshipOrderEscape)
		{
			cloudCounter += GameGlobals.system.gameDelta * 1000.0f;

			// A new cloud appears every 250 ms of game time. It enters at y -100 somewhere across
			// the right half of the screen.
			if (cloudCounter >= 250)
			{
				cloudCounter = 0;

				clouds.addFirst(BonusCloud.create(GameGlobals.system.screenWidth / 2 + GameFunctions.rand(0, GameGlobals.system.screenWidth / 2), -100.0f, this));
			}

			for (CloudEnumerator i = clouds.objectEnumerator(); i.hasNext();)
			{
				BonusCloud cloud = i.nextObject();
				cloud.doEvents();

				if (cloud.toRemove == 1)
				{
					clouds.remove(cloud);
				}
			}
		}

		return 0;
	}

	public int doEventsSideClouds()
	{
		sideCloudCounter += GameGlobals.system.gameDelta * 1000.0f;

		// The first side cloud waits 8000 ms. After that, each gap is a random 6000 to 12000 ms.
		if (sideCloudCounter >= sideCloudUntilNext)
		{
			BonusSideCloud sideCloud = BonusSideCloud.create(this);
			sideClouds.addFirst(sideCloud);
			sideCloudCounter = 0;
			sideCloudUntilNext = GameFunctions.rand(6000, 12000);
		}

		for (SideCloudEnumerator i = sideClouds.objectEnumerator(); i.hasNext();)
		{
			BonusSideCloud cloud = i.nextObject();
			cloud.doEvents();

			if (cloud.toRemove == 1)
			{
				sideClouds.remove(cloud);
			}
		}

		return 0;
	}

	public int skipButtonEvents()
	{
		// The tween is created once, when the conversation first finishes. It slides the skip
		// button up from 820 to 720 over 1.0.
		if (conversation.state == LevelObjects.conversationStateFinished && skipButtonY == null)
		{
			skipButtonY = new BumpkinTween().init();
			skipButtonY.startNewTween(820.0f, 720.0f, 1.0f, 0.0f, "easeOutSine");
		}

		if (endLevelPanel.state != Panels.panelStateInvisible)
		{
			// Once the end panel is showing, the button slides back down. This starts only after
			// it has reached 720, so the two tweens do not overlap.
			if (skipButtonY.currentValue == 720.0f)
			{
				skipButtonY.startNewTween(720.0f, 820.0f, 1.0f, 0.0f, "linear");
			}
		}
		else
		{
			// Clicks on the skip button are handled only while the end panel is hidden.
			skipButton.doEvents();
		}

		if (skipButtonY != null)
		{
			skipButtonY.doEvents();
			skipButton.dy = skipButtonY.currentValue;
		}

		if (skipButton.hasBeenClicked == 1)
		{
			skipButton.hasBeenClicked = 0;

			//stop all sounds

			GameGlobals.soundLib.stopAllSounds();
			GameGlobals.soundLib.stopMusic();

			//leave the level

			if (GameGlobals.system.levelToLoad == 15)
			{
				GameGlobals.system.moveOnFromLevel(0);
			}
			else
			{
				GameGlobals.system.gameMode = GameSystem.gameModeAreaSelectLoading;
			}
		}

		return 0;
	}

	@Override
	public int doEvents() {


		//mission menu

		menuPanel.doEvents();

		//game running

		if (menuPanel.state == Panels.panelStateInvisible)
		{
			resources.doEvents();
			conversation.doEvents();

			//start the stopwatch for the timer once the conversation is finished

			if (conversation.state == LevelObjects.conversationStateFinished)
			{
				levelTime.levelStarted = 1;
			}

			pathfinder.update(0);

			tiles.doEvents();
			buildings.doEvents();
			obstacles.doEvents();
			workers.doEvents();
			levelTime.doEvents();
			targets.doEvents();
			scenery.doEvents();

			//airship events

			doEventsAirshipSide();

			airship.doEvents();

			doEventsStorms();

			//react to switched levers

			Building building;
			Building buildingAsLever;

			for (BuildingEnumerator i = buildings.buildings.objectEnumerator(); i.hasNext();)
			{
				building = i.nextObject();

				if (building.buildingClass == Buildings.buildingClassLever)
				{
					buildingAsLever = building;

					if (buildingAsLever instanceof BuildingLever)
					{
						buildingAsLever = (BuildingLever) buildingAsLever;
					}
					else
					{
						buildingAsLever = null;
					}

					// The switched flag is cleared after it is handled, so each lever flip causes
					// exactly one speed or steering step.
					if (((BuildingLever) buildingAsLever).switched == 1)
					{
						//up!
						if (((BuildingLever) buildingAsLever).leverId == 1)
						{
							speedUp();
						}

						//right!
						if (((BuildingLever) buildingAsLever).leverId == 2)
						{
							airship.moveRight();
						}

						//down!
						if (((BuildingLever) buildingAsLever).leverId == 3)
						{
							speedDown();
						}

						//left!
						if (((BuildingLever) buildingAsLever).leverId == 4)
						{
							airship.moveLeft();
						}

						((BuildingLever) buildingAsLever).switched = 0;
					}
				}
			}

			//hud dials

			speedDial.doEvents();
			pressureDial.doEvents();

			doEventsBalloonParticles();

			if (conversation.state == LevelObjects.conversationStateFinished)
			{
				// Distance only builds up after the conversation has finished, so the cloud
				// threshold is not reached during dialogue.
				distanceTravelled += GameGlobals.system.gameDelta * getSpeed();
			}

			// The end panel check makes this run only once. The panel is activated at once, so
			// later frames fail the test.
			if (airship.currentOrder == LevelAirshipGlobals.airshipOrderEscape && endLevelPanel.state == Panels.panelStateInvisible)
			{
				endLevelPanel.activate();

				GameGlobals.soundLib.playMusic("completeFanfare", 0, 0);
				scenery.foreground.addLast(EndingFireworks.create2());
			}

			doEventsClouds();
			doEventsSideClouds();

			skipButtonEvents();

			endLevelPanel.doEvents();

			if (endLevelPanel.state == Panels.panelStateInvisible)
			{
				menuButton.doEvents();

				// The menu toggles only from its invisible or steady state. Input while it is
				// moving in or out is ignored.
				if (menuButton.hasBeenClicked == 1 || InputUtil.keyHit(27) != 0 || InputUtil.keyHit(32) != 0 || InputUtil.keyHit(7) != 0)
				{
					menuButton.hasBeenClicked = 0;

					if (menuPanel.state == Panels.panelStateInvisible)
					{
						menuPanel.moveIn();
					}
					else if (menuPanel.state == Panels.panelStateSteady)
					{
						menuPanel.moveOut();
					}

				}

				controller.doEvents();
			}


		}

		return 0;
	}

	public int drawAirshipSide()
	{
		//two copies of the sea background, scrolled vertically

		GraphicsUtil.drawImage(seaBackground, 768.0f, 384.0f + backgroundYOffset, 0);
		GraphicsUtil.drawImage(seaBackground, 768.0f, -384.0f + backgroundYOffset, 0);

		return 0;
	}

	public int drawStorms()
	{
		//crop the rendering to the right hand side of the screen

		GameGlobals.system.reScissor(GameGlobals.system.screenWidth / 2, 0, GameGlobals.system.screenWidth / 2, GameGlobals.system.screenHeight);

		for (ObstacleEnumerator i = storms.objectEnumerator(); i.hasNext();)
		{
			BonusObstacle storm = i.nextObject();
			storm.draw();
		}

		GameGlobals.system.unScissor();

		return 0;
	}

	public int drawClouds()
	{
		//crop the rendering to the right hand side of the screen

		GameGlobals.system.reScissor(GameGlobals.system.screenWidth / 2, 0, GameGlobals.system.screenWidth / 2, GameGlobals.system.screenHeight);

		for (CloudEnumerator i = clouds.objectEnumerator(); i.hasNext();)
		{
			BonusCloud cloud = i.nextObject();
			cloud.draw();
		}

		GameGlobals.system.unScissor();

		return 0;
	}

	public int drawSideClouds()
	{
		for (SideCloudEnumerator i = sideClouds.objectEnumerator(); i.hasNext();)
		{
			BonusSideCloud cloud = i.nextObject();
			cloud.draw();
		}

		return 0;
	}

	public int drawGUI()
	{
		speedDial.draw();
		pressureDial.draw();
		levelTime.draw();

		return 0;
	}

	public int drawBalloonParticles()
	{
		for (ParticleEnumerator i = balloonParticles.objectEnumerator(); i.hasNext();)
		{
			BonusBalloonParticle particle = i.nextObject();
			particle.draw();
		}

		return 0;
	}

	@Override
	public int draw() {

		scenery.drawBackground();

		tiles.draw();

		buildings.draw();
		obstacles.draw();

		workers.draw();

		controller.draw();

		scenery.drawForeground();

		levelTime.draw();

		//airship scene

		drawAirshipSide();

		drawStorms();

		// Clouds are drawn behind the airship while its scale is above 1 and in front of it at
		// scale 1. At any other scale they are not drawn.
		if (airship.scale > 1)
		{
			drawClouds();
		}

		airship.draw();

		if (airship.scale == 1)
		{
			drawClouds();
		}

		drawSideClouds();

		drawGUI();
		drawBalloonParticles();

		menuButton.draw();
		menuButton.drawButtonsAndHighlights();

		skipButton.draw();
		skipButton.drawButtonsAndHighlights();

		conversation.draw();

		//mission menu

		menuPanel.draw();
		endLevelPanel.draw();

		return 0;
	}

	public int addCollectable(float inputX, float inputY)
	{
		if (airship.currentOrder != LevelAirshipGlobals.airshipOrderEscape && airship.currentOrder != LevelAirshipGlobals.airshipOrderTakeOff)
		{
			// The count is capped at the pressure dial's maxPoints. Each collectable that is
			// counted sends a balloon particle from the pickup point toward the dial.
			if (collectablesCollected < pressureDial.maxPoints)
			{
				collectablesCollected ++;

				balloonParticles.addLast(BonusBalloonParticle.newBalloonParticle(inputX, inputY, pressureDial.dx, pressureDial.dy));
			}
		}

		return 0;
	}
}
