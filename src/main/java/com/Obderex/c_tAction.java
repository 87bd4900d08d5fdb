/*
 * Runs one step of a scripted conversation or tutorial: each c_tAction holds a speaker name,
 * expression, action class, display text and two numeric parameters, and is built through m_init
 * with its owning c_tConversation. Each frame, p_doEvents dispatches on m_actionClass to one
 * handler, which moves or flips a character, steers the level's tutorial arrow, or polls level
 * state (workers, obstacles, buildings, resources), and sets m_actionFinished to 1 once its
 * condition holds. It then syncs character emotions, and p_draw shows the text box. Handlers that
 * end on a click clear m_mouse1 and m_buttonHitA in the shared GameGlobals.system, so that same
 * click is not seen again by later checks.
 */
package com.Obderex;

class c_tAction  {
	/**
	 * For move actions, this is pixels added per unit of gameDelta. For example, speed 400 with
	 * delta 0.016 moves 6.4 pixels in a frame.
	 */
	float m_speed = 0.0f;
	float m_destinationX = 0.0f;
	String m_character = "";
	int m_expression = 0;
	/**
	 * Compared against the bb_levelObjects.g_conversation_action_* constants in p_doEvents; a
	 * value matching none of them runs no handler.
	 */
	int m_actionClass = 0;
	c_tConversation m_parent = null;
	String m_text = "";
	public c_tAction m_new() {
		return this;
	}
	String m_textContinue = "";
	/**
	 * Set to 1 by the handlers and never set back to 0 anywhere in this class.
	 */
	int m_actionFinished = 0;
	/**
	 * Wait-type handlers set this to 0 on every frame, which hides the continue prompt in p_draw,
	 * because those steps end on a game event rather than a click.
	 */
	int m_showContinueText = 1;
	/**
	 * The returned action shares t_c as m_parent, and every handler reaches the characters, level
	 * and arrow through that parent, so t_c must not be null.
	 */
	public static c_tAction m_init(String t__character, int t__expression, int t__actionClass, String t__text, float t__speed, float t__destinationX, c_tConversation t_c) {
		c_tAction t_a = (new c_tAction().m_new());
		t_a.m_speed = 0.0f;
		t_a.m_destinationX = 0.0f;
		t_a.m_character = t__character;
		t_a.m_expression = t__expression;
		t_a.m_actionClass = t__actionClass;
		t_a.m_speed = t__speed;
		t_a.m_destinationX = t__destinationX;
		t_a.m_parent = t_c;
		// The text argument may be a lookup key or literal text: if the lookup gives an empty
		// string, the raw argument is shown instead.
		String t_txt = GameGlobals.tileSheets.p_gettxt(t__text);
		if (t_txt.compareTo("") == 0) {
			t_txt = t__text;
		}
		t_a.m_text = t_txt;
		// The player-name placeholder is substituted once, at creation, so a later change of user
		// does not affect an action that already exists.
		t_a.m_text = bb_std_lang.replace(t_a.m_text, "%PLAYERNAME%", GameGlobals.users.m_currentUserRecord.m_name);
		t_a.m_textContinue = GameGlobals.tileSheets.p_gettxt("[Conv_Continue]");
		t_a.m_textContinue = GameGlobals.tileSheets.p_gettxt("[Conv_Continue_controller]");
		return t_a;
	}
	/**
	 * Fetches the speaker by name and creates it off-screen at x -100 with scale 1, at the front
	 * of the parent's list, if it is not present yet.
	 */
	public int p_doEvents_moveInFromLeft() {
		c_tCharacter t_c = this.m_parent.p_getCharacter(this.m_character);
		if(t_c==null){
			t_c = c_tCharacter.m_init(this.m_character, -100.0f, 1.0f);
			this.m_parent.m_characters.p_AddFirst4(t_c);
		}
		t_c.m_dx += this.m_speed * GameGlobals.system.m_gameDelta;
		// A click or A press skips the slide-in by snapping the character straight to
		// m_destinationX, and consumes the input.
		if (t_c.m_dx >= this.m_destinationX || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			t_c.m_dx = this.m_destinationX;
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	/**
	 * A newly created character starts 100 pixels past the right edge with scale -1. For example,
	 * with screenWidth 1024 it starts at 1124.
	 */
	public int p_doEvents_moveInFromRight() {
		c_tCharacter t_c = this.m_parent.p_getCharacter(this.m_character);
		if(t_c==null){
			t_c = c_tCharacter.m_init(this.m_character, GameGlobals.system.m_screenWidth + 100, -1.0f);
			this.m_parent.m_characters.p_AddFirst4(t_c);
		}
		t_c.m_dx -= this.m_speed * GameGlobals.system.m_gameDelta;
		if (t_c.m_dx <= this.m_destinationX || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			t_c.m_dx = this.m_destinationX;
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	/**
	 * A missing character finishes the step at once. Otherwise the character slides left until x
	 * -400, or until a click snaps it there.
	 */
	public int p_doEvents_moveOutToLeft() {
		c_tCharacter t_c = this.m_parent.p_getCharacter(this.m_character);
		if(t_c==null){
			this.m_actionFinished = 1;
		}else{
			t_c.m_dx -= this.m_speed * GameGlobals.system.m_gameDelta;
			if (t_c.m_dx <= -400.0f || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
				this.m_actionFinished = 1;
				t_c.m_dx = -400.0f;
				GameGlobals.system.m_mouse1 = 0;
				GameGlobals.system.m_buttonHitA = 0;
			}
		}
		return 0;
	}
	/**
	 * Mirrors the slide-out to the left, with the end point at screenWidth + 600, for example 1624
	 * on a 1024-wide screen.
	 */
	public int p_doEvents_moveOutToRight() {
		c_tCharacter t_c = this.m_parent.p_getCharacter(this.m_character);
		if(t_c==null){
			this.m_actionFinished = 1;
		}else{
			t_c.m_dx += this.m_speed * GameGlobals.system.m_gameDelta;
			if (t_c.m_dx >= GameGlobals.system.m_screenWidth + 600 || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
				this.m_actionFinished = 1;
				t_c.m_dx = GameGlobals.system.m_screenWidth + 600;
				GameGlobals.system.m_mouse1 = 0;
				GameGlobals.system.m_buttonHitA = 0;
			}
		}
		return 0;
	}
	/**
	 * Negating the scale mirrors the character. The step finishes in the same frame, so the flip
	 * happens exactly once.
	 */
	public int p_doEvents_turn() {
		c_tCharacter t_c = this.m_parent.p_getCharacter(this.m_character);
		if(t_c==null){
			this.m_actionFinished = 1;
		}else{
			t_c.m_scale = -t_c.m_scale;
			this.m_actionFinished = 1;
		}
		return 0;
	}
	public int p_doEvents_pointArrowAtHut() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		// && binds tighter than ||, so the arrow is repositioned when its target x differs, or
		// when target y differs while the arrow is inactive.
		if (t_a.m_targetx != 260.0f || t_a.m_targety != 240.0f && t_a.m_active != 1) {
			t_a.p_reposition2(260.0f, 240.0f, -45.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		// Any nonzero m_mouse1 ends this step, while most other click handlers require exactly 1.
		if (GameGlobals.system.m_mouse1 != 0 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_pointArrowAtWoodPile() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		// With &&, the arrow is repositioned only when both target coordinates differ from the
		// wanted ones.
		if (t_a.m_targetx != 414.0f && t_a.m_targety != 243.0f) {
			t_a.p_reposition2(414.0f, 243.0f, 45.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		if (GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_waitForWoodPileClick() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 380.0f || t_a.m_targety != 190.0f) {
			t_a.p_reposition2(380.0f, 190.0f, 60.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		// The step finishes when any active worker has dx above 0. An empty worker list never
		// finishes it.
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_parent.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
			if (this.m_parent.m_level.m_workers.m_workerList[t_i].dx > 0.0f && this.m_parent.m_level.m_workers.m_workerList[t_i].active == 1) {
				this.m_actionFinished = 1;
			}
		}
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_waitForWoodPileCleared() {
		// Finishes as soon as any obstacle in the level reaches the cleared state, not a
		// particular one.
		c_Enumerator17 t_=this.m_parent.m_level.m_obstacles.obstacles.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Obstacle t_o = t_.p_NextObject();
			if (t_o.state == bb_obstacles.g_obstacle_state_cleared) {
				this.m_actionFinished = 1;
			}
		}
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_waitForWoodPileClick2() {
		// Finishes with two or more active workers, or through the call below, as soon as any
		// obstacle is cleared.
		if (this.m_parent.m_level.m_workers.p_activeWorkerCount() >= 2) {
			this.m_actionFinished = 1;
		}
		p_doEvents_waitForWoodPileCleared();
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_pointAtWoodResource() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 143.0f && t_a.m_targety != 17.0f) {
			t_a.p_reposition2(143.0f, 17.0f, 135.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		if (GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_waitFinishedHouse() {
		// Finishes when any building of the house class is in the built state.
		c_Enumerator7 t_=this.m_parent.m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tBuilding t_b = t_.p_NextObject();
			if (t_b.m_buildingClass == bb_buildings.g_building_Class_house && t_b.m_state == bb_buildings.g_building_state_built) {
				this.m_actionFinished = 1;
			}
		}
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_waitClickOnHouse() {
		int t_wCount = 0;
		// Counts the workers whose targetBuilding is one of the level's buildings. A worker whose
		// target is not in the list adds nothing.
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_parent.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
			c_Enumerator7 t_=this.m_parent.m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_tBuilding t_b = t_.p_NextObject();
				if (this.m_parent.m_level.m_workers.m_workerList[t_i].targetBuilding == t_b) {
					t_wCount += 1;
				}
			}
		}
		if (t_wCount >= 1) {
			this.m_actionFinished = 1;
		}
		// Finishing a house also ends this step, even if no worker has been assigned yet.
		p_doEvents_waitFinishedHouse();
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_waitClickOnHouse2() {
		int t_wCount = 0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_parent.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
			c_Enumerator7 t_=this.m_parent.m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_tBuilding t_b = t_.p_NextObject();
				if (this.m_parent.m_level.m_workers.m_workerList[t_i].targetBuilding == t_b) {
					t_wCount += 1;
				}
			}
		}
		// Same count as in p_doEvents_waitClickOnHouse, but two assigned workers are needed before
		// the step ends.
		if (t_wCount >= 2) {
			this.m_actionFinished = 1;
		}
		p_doEvents_waitFinishedHouse();
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_tutorialFinish() {
		if (GameGlobals.system.m_mouse1 != 0 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
			// Leaving the tutorial switches the game mode to main-menu loading and stops all
			// sounds and music in the same frame as the click.
			GameGlobals.system.m_gameMode = bb_System.g_game_mode_mainMenuLoading;
			GameGlobals.soundLib.p_stopAllSounds();
			GameGlobals.soundLib.p_stopMusic();
		}
		return 0;
	}
	public int p_doEvents_pointAtHouse() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 570.0f && t_a.m_targety != 237.0f) {
			t_a.p_reposition2(570.0f, 237.0f, 0.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		if (GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_pointAtWorkers() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 20.0f && t_a.m_targety != 20.0f) {
			t_a.p_reposition2(20.0f, 20.0f, 135.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		if (GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_buildLadder() {
		// m_speed is used as a millisecond timer and m_destinationX as the ladder part index here
		this.m_speed += (float)(int)(GameGlobals.system.m_gameDelta * 1000.0f);
		// The timer resets to 0 rather than subtracting 1000, so any time over 1000 ms is dropped.
		// Index 0, 1 and 2 each issue the next tile command.
		if (this.m_speed >= 1000.0f) {
			float t_ = this.m_destinationX;
			if (t_ == 0.0f) {
				bb_std_lang.print( "creating ladder part 1");
				this.m_parent.m_level.m_tiles.createTileFromString("create_ladder(17, 4)");
			} else if (t_ == 1.0f) {
				bb_std_lang.print( "creating ladder part 1");
				this.m_parent.m_level.m_tiles.createTileFromString("create_ladder(17, 5)");
			} else if (t_ == 2.0f) {
				bb_std_lang.print( "creating ladder part 1");
				this.m_parent.m_level.m_tiles.createTileFromString("create_ladder(17, 6)");
			}
			// The tile layout is refreshed after each new part so that the part takes its place
			// straight away.
			this.m_parent.m_level.m_tiles.updatePositioning(0);
			this.m_destinationX += 1.0f;
			this.m_speed = 0.0f;
		}
		// Checked after the increment, so the step ends in the frame that places the third part.
		// The arrow is still updated in that frame.
		if (this.m_destinationX >= 3.0f) {
			this.m_actionFinished = 1;
		}
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 640.0f || t_a.m_targety != 400.0f) {
			t_a.p_reposition2(640.0f, 400.0f, 60.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		return 0;
	}
	public int p_doEvents_pointAtSawmill() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 800.0f || t_a.m_targety != 400.0f) {
			t_a.p_reposition2(800.0f, 400.0f, 0.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		if (GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
			this.m_actionFinished = 1;
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_waitForGatherer() {
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 800.0f || t_a.m_targety != 330.0f) {
			t_a.p_reposition2(800.0f, 330.0f, 45.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		// Uses the same worker-to-building count as the house steps, without the fallback for a
		// finished house.
		int t_wCount = 0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_parent.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
			c_Enumerator7 t_=this.m_parent.m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_tBuilding t_b = t_.p_NextObject();
				if (this.m_parent.m_level.m_workers.m_workerList[t_i].targetBuilding == t_b) {
					t_wCount += 1;
				}
			}
		}
		if (t_wCount >= 1) {
			this.m_actionFinished = 1;
		}
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_waitForWood() {
		// A nonzero result from p_isResourceAvailable for 10 wood ends the step.
		if ((this.m_parent.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_wood, 10)) != 0) {
			this.m_actionFinished = 1;
		}
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents_waitClickOnHouseButtonOnce() {
		// The building scan sits inside the worker loop, so the selected-button check runs only
		// when the worker list is non-empty.
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_parent.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
			c_Enumerator7 t_=this.m_parent.m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_tBuilding t_b = t_.p_NextObject();
				if (t_b.m_buildingClass == bb_buildings.g_building_Class_house) {
					if (t_b.m_buttons.m_selected == 1) {
						this.m_actionFinished = 1;
					}
				}
			}
		}
		c_tArrow t_a = this.m_parent.m_level.m_tutorialArrow;
		if (t_a.m_targetx != 570.0f || t_a.m_targety != 190.0f) {
			t_a.p_reposition2(570.0f, 190.0f, 0.0f, 150.0f);
		}
		if (t_a.m_active == 0) {
			t_a.m_active = 1;
		}
		this.m_showContinueText = 0;
		return 0;
	}
	public int p_doEvents() {
		int t_ = this.m_actionClass;
		if (t_ == bb_levelObjects.g_conversation_action_moveInFromLeft) {
			p_doEvents_moveInFromLeft();
		} else if (t_ == bb_levelObjects.g_conversation_action_moveInFromRight) {
			p_doEvents_moveInFromRight();
		} else if (t_ == bb_levelObjects.g_conversation_action_moveOutToLeft) {
			p_doEvents_moveOutToLeft();
		} else if (t_ == bb_levelObjects.g_conversation_action_moveOutToRight) {
			p_doEvents_moveOutToRight();
		} else if (t_ == bb_levelObjects.g_conversation_action_talking) {
			// Mouse and A button are checked and cleared separately, so either one ends a talking
			// step.
			if (GameGlobals.system.m_mouse1 != 0) {
				this.m_actionFinished = 1;
				GameGlobals.system.m_mouse1 = 0;
			}
			if (GameGlobals.system.m_buttonHitA == 1) {
				this.m_actionFinished = 1;
				GameGlobals.system.m_buttonHitA = 0;
			}
		} else if (t_ == bb_levelObjects.g_conversation_action_turn) {
			p_doEvents_turn();
		} else if (t_ == bb_levelObjects.g_conversation_action_PointToChieftainsHut) {
			p_doEvents_pointArrowAtHut();
		} else if (t_ == bb_levelObjects.g_conversation_action_PointToWoodPile) {
			p_doEvents_pointArrowAtWoodPile();
		} else if (t_ == bb_levelObjects.g_conversation_action_WaitToClickOnButton) {
			p_doEvents_waitForWoodPileClick();
		} else if (t_ == bb_levelObjects.g_conversation_action_WaitToClickOnButton2) {
			p_doEvents_waitForWoodPileClick2();
		} else if (t_ == bb_levelObjects.g_conversation_action_WaitForWoodPile) {
			p_doEvents_waitForWoodPileCleared();
		} else if (t_ == bb_levelObjects.g_conversation_action_PointAtWoodResource) {
			p_doEvents_pointAtWoodResource();
		} else if (t_ == bb_levelObjects.g_conversation_action_WaitForClickOnHouse) {
			p_doEvents_waitClickOnHouse();
		} else if (t_ == bb_levelObjects.g_conversation_action_waitForClickOnHouse2) {
			p_doEvents_waitClickOnHouse2();
		} else if (t_ == bb_levelObjects.g_conversation_action_waitForHouseBuild) {
			p_doEvents_waitFinishedHouse();
		} else if (t_ == bb_levelObjects.g_conversation_action_tutorialFinish) {
			p_doEvents_tutorialFinish();
		} else if (t_ == bb_levelObjects.g_conversation_action_pointAtHouse) {
			p_doEvents_pointAtHouse();
		} else if (t_ == bb_levelObjects.g_conversation_action_pointAtWorkers) {
			p_doEvents_pointAtWorkers();
		} else if (t_ == bb_levelObjects.g_conversation_action_buildLadder) {
			p_doEvents_buildLadder();
		} else if (t_ == bb_levelObjects.g_conversation_action_pointAtSawmill) {
			p_doEvents_pointAtSawmill();
		} else if (t_ == bb_levelObjects.g_conversation_action_waitForGatherer) {
			p_doEvents_waitForGatherer();
		} else if (t_ == bb_levelObjects.g_conversation_action_waitForWood) {
			p_doEvents_waitForWood();
		} else if (t_ == bb_levelObjects.g_conversation_action_waitForHouseButtonClick) {
			p_doEvents_waitClickOnHouseButtonOnce();
		}
		// After the handler runs, the speaker gets this action's expression if it differs. Once
		// the action has finished, the speaker's emotion is set straight to 0 without
		// p_updateEmotion. Every other character is reset to normal emotion on every frame.
		c_Enumerator20 t_2 = this.m_parent.m_characters.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_tCharacter t_c = t_2.p_NextObject();
			if (t_c.m_name.compareTo(this.m_character) == 0) {
				if (t_c.m_emotion != this.m_expression) {
					t_c.p_updateEmotion(this.m_expression);
				}
				if (this.m_actionFinished == 1) {
					t_c.m_emotion = 0;
				}
			} else {
				t_c.p_updateEmotion(bb_levelObjects.g_character_emotion_normal);
			}
		}
		return 0;
	}
	/**
	 * Nothing is drawn for empty text. Otherwise the speaker must be in the parent's list, because
	 * its x position places the tag.
	 */
	public int p_draw() {
		int t_xScale = 1;
		if (this.m_text.compareTo("") != 0) {
			GameGlobals.g_DrawImageB2(this.m_parent.m_imgTextBox, GameGlobals.system.m_screenWidth / 2 ,490.0f,0 );
			float t_x = this.m_parent.p_getCharacter(this.m_character).m_dx;
			// The tag is mirrored when the speaker is right of x 512, so it still points at the
			// speaker.
			if (t_x > 512.0f) {
				t_xScale = -1;
			}
			GameGlobals.g_DrawImageB(this.m_parent.m_imgTextBoxTag,t_x,609.0f,0.0f,t_xScale,1.0f,0 );
			// The main line is drawn centred at y 420. The continue prompt is drawn below it in
			// the smaller font, and only while m_showContinueText is 1.
			GameGlobals.fonts.drawtxtMid(this.m_text, GameGlobals.system.m_screenWidth / 2, 420.0f, "standard.24");
			if (this.m_showContinueText == 1) {
				GameGlobals.fonts.drawtxtMid(this.m_textContinue, GameGlobals.system.m_screenWidth / 2, 550.0f, "standard.12");
			}
		}
		return 0;
	}
}
