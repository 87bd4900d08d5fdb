/*
 * A level type that always loads one fixed level file and builds every level subsystem in p_init4.
 * p_doEvents pauses the simulation while the menu panel is visible and otherwise updates each
 * subsystem in turn. A skip button slides in once the conversation finishes and slides away when
 * the end panel appears. Clicking it leaves the level: the game moves on when m_levelToLoad is 30,
 * and otherwise returns to area-select loading.
 */
package com.Obderex;

class c_tLevelSignaller extends c_tLevel{
	c_tButton m_skipButton=null;
	c_TBumpkinTween m_skipButtonY=null;
	
	@Override
	public c_tLevelSignaller m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_loadLevelData(){
		
		this.m_levelData = new c_List16().m_new();
		String t_filename = "levels/level" + String.valueOf(this.m_levelNumber) + ".xml";
		t_filename = "levels/level2000.xml";
		// Each child of a root named "levelData" adds its "value" attribute (empty string if
		// absent) to m_levelData. Any other root name leaves the list empty.
		c_XMLParser t_parser = (new c_XMLParser().m_new());
		c_XMLDocument t_doc = t_parser.p_ParseFile(t_filename);
		if(t_doc.p_Root().p_Name().compareTo("levelData")==0){
			c_IEnumerator t_enumerator = t_doc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_XMLElement t_e = t_enumerator.p_NextObject();
				String t_nodeValue = t_e.p_GetAttribute("value","");
				this.m_levelData.p_AddLast17(t_nodeValue);
			}
		}
		return 0;
	}
	@Override
	public int p_init4(int t_ln){
		
		GameGlobals.soundLib.p_stopMusic();
		
		//-MISC LOGIC-*/
		this.m_levelNumber = t_ln;
		// The level data must be loaded first: c_tLevelTime.m_init reads m_levelData for its time
		// limits. Side 0 keeps the timer on the right.
		this.p_loadLevelData();
		this.m_scenery = c_tScenery.m_init(this);
		this.m_tiles = Tiles.create(this);
		this.m_resources = c_tResources.m_init(this);
		this.m_pathfinder = c_tPathfinding.m_init(this);
		this.m_workers = c_tWorkers.m_init(this);
		this.m_levelTime = c_tLevelTime.m_init(this,0);
		this.m_buildings = Buildings.init(this);
		this.m_obstacles = Obstacles.init(this);
		this.m_targets = c_tTargets.m_init(this);
		this.m_Conversation = c_tConversation.m_init(this);
		this.m_collectables = Collectables.create(this);
		this.m_buildings.initDarkness();
		
		//-MENUS-*/
		this.m_menuButton = c_tButton.m_newButton(770.0f,800.0f,"button.small", "[Level_Menu_Title]", "standard.24",bb_button.g_button_key_start);
		// The skip button starts off-screen at y -100; its y is driven by m_skipButtonY later.
		this.m_skipButton = c_tButton.m_newButton(770.0f,-100.0f,"button.small", "[Conv_Skip]", "standard.24",bb_button.g_button_key_Y);
		this.m_endLevelPanel = c_tEndOfLevelPanelBonus.m_init2(this);
		this.m_menuPanel = c_tGameMenu.m_init(this);
		
		//-EXTRAS-*/
		this.m_scenery.m_background.p_AddLast14(Melodizer.create(this));
		
		//-CONTROLLER-*/
		this.m_controller = (new ControllerHelper().construct(this));
		
		//Reset lastUpdated
		GameGlobals.system.m_lastUpdated = diddy.systemMillisecs();
		return 0;
	}
	public int p_skipButtonEvents(){
		
		// The tween is created only once: the first frame the conversation is finished. It slides
		// from -100 to 50 over one time unit with easeOutSine.
		if(this.m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished && this.m_skipButtonY == null){
			this.m_skipButtonY = new c_TBumpkinTween().m_new();
			this.m_skipButtonY.p_StartNewTween(-100.0f,50.0f,1.0f,0.0f,"easeOutSine");
		}
		// While the end panel shows, the skip button takes no input. Once the tween rests exactly
		// at 50, a linear slide back to -100 begins.
		if(this.m_endLevelPanel.m_state != bb_panels.g_panel_state_invisible){
			if(this.m_skipButtonY.m_CurrentValue == 50.0f){
				this.m_skipButtonY.p_StartNewTween(50.0f,-100.0f,1.0f,0.0f,"linear");
			}
		}else{
			this.m_skipButton.p_doEvents();
		}
		if(this.m_skipButtonY != null){
			this.m_skipButtonY.p_doEvents();
			this.m_skipButton.m_dy = this.m_skipButtonY.m_CurrentValue;
		}
		// The click flag is reset so it fires once; all sound stops before the mode changes.
		if(this.m_skipButton.m_hasBeenClicked==1){
			this.m_skipButton.m_hasBeenClicked = 0;
			GameGlobals.soundLib.p_stopAllSounds();
			GameGlobals.soundLib.p_stopMusic();
			if(GameGlobals.system.m_levelToLoad == 30){
				GameGlobals.system.p_moveOnFromLevel(0);
			}else{
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
			}
		}
		return 0;
	}
	@Override
	public int p_doEvents(){
		
		// The menu panel always updates. Everything else runs only while it is invisible, which
		// freezes the level during the menu.
		this.m_menuPanel.p_doEvents();
		if(this.m_menuPanel.m_state == bb_panels.g_panel_state_invisible){
			
			this.m_resources.p_doEvents();
			this.m_Conversation.p_doEvents();
			this.m_pathfinder.p_update(0);
			this.m_tiles.doEvents();
			this.m_buildings.doEvents();
			this.m_obstacles.doEvents();
			this.m_workers.p_doEvents();
			this.m_levelTime.p_doEvents();
			this.m_targets.p_doEvents();
			this.m_collectables.doEvents();
			this.m_scenery.p_doEvents();
			this.p_skipButtonEvents();
			this.m_endLevelPanel.p_doEvents();
			if(this.m_endLevelPanel.m_state == bb_panels.g_panel_state_invisible){
				this.m_menuButton.p_doEvents();
				// Key codes 27 and 32 are Escape and Space. The panel toggles only from invisible
				// or steady, so a press while it is moving is ignored.
				if(this.m_menuButton.m_hasBeenClicked==1 || bb_input.g_KeyHit(27)!=0 || bb_input.g_KeyHit(32)!=0){
					this.m_menuButton.m_hasBeenClicked = 0;
					if(this.m_menuPanel.m_state == bb_panels.g_panel_state_invisible){
						this.m_menuPanel.p_moveIn();
					}else if(this.m_menuPanel.m_state == bb_panels.g_panel_state_steady){
						this.m_menuPanel.p_moveOut();
					}
				}
				this.m_controller.doEvents();
			}
		}
		return 0;
	}
	@Override
	public int p_draw(){
		
		// The scissor is reset to the whole device before drawing. The world draws back to front,
		// then the UI, with the end panel last so it covers everything.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_graphics.g_DeviceWidth(),(float)bb_graphics.g_DeviceHeight());
		GameGlobals.system.m_drawBorderFlag = 0;
		this.m_scenery.p_draw_background();
		this.m_tiles.draw();
		this.m_buildings.draw();
		this.m_obstacles.draw();
		this.m_collectables.draw();
		this.m_workers.p_draw();
		this.m_controller.draw();
		this.m_scenery.p_draw_foreground();
		this.m_resources.p_drawPopups();
		
		this.m_menuButton.p_draw();
		this.m_menuButton.p_drawButtonsAndHighlights();
		this.m_skipButton.p_draw();
		this.m_skipButton.p_drawButtonsAndHighlights();
		this.m_levelTime.p_draw();
		this.m_Conversation.p_draw();
		this.m_menuPanel.p_draw();
		this.m_endLevelPanel.p_draw();
		return 0;
	}

}
