/*
 * Runs a level that loads the same level XML whatever its number. It adds a binary readout to the
 * foreground and a door to the background, with the door placed against the cave background, and
 * offers a skip button once the conversation ends. p_init4 must run before p_doEvents or p_draw,
 * because it builds every object those two use. Each frame, p_doEvents updates the menu panel and,
 * only while that panel is invisible, the level systems, the skip button and the end panel; p_draw
 * then paints layers back to front.
 */
package com.Obderex;

class c_tLevelBinaryCalculator extends c_tLevel{
	/**
	 * Button that leaves the level. It is created at y -100, the start value of the slide-in
	 * tween.
	 */
	c_tButton m_skipButton;
	/**
	 * Stays null until the conversation has finished; p_skipButtonEvents uses that null to start
	 * the slide-in exactly once.
	 */
	c_TBumpkinTween m_skipButtonY;
	public c_tLevelBinaryCalculator(){
		super();
		m_skipButton = null;
		m_skipButtonY = null;
	}
	@Override
	public c_tLevelBinaryCalculator m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Fills a fresh m_levelData from one fixed file. Each child of a root named levelData adds its
	 * value attribute, with an empty string as the default, in document order; any other root name
	 * leaves the list empty.
	 */
	@Override
	public int p_loadLevelData(){
		m_levelData = new c_List16().m_new();
		String t_levelNumberString = String.valueOf(m_levelNumber);		
		String t_filename = "levels/level4000.xml";
		c_XMLParser t_parser = new c_XMLParser().m_new();
		c_XMLDocument t_doc = t_parser.p_ParseFile(t_filename);
		if (t_doc.p_Root().p_Name().compareTo("levelData")==0){
			c_IEnumerator t_=t_doc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				String t_nodeValue=t_.p_NextObject().p_GetAttribute("value","");
				m_levelData.p_AddLast17(t_nodeValue);
			}
		}
		return 0;
	}	
	/**
	 * Returns 737 plus the m_dx of the first background object flagged as cave background, so an
	 * m_dx of 100 gives 837. It returns 0 if no such object exists, and it reads m_scenery, so
	 * scenery must already be built.
	 */
	public int p_getDoorPosition(){
		int t_xDoorPosition =0;
		c_Enumerator24 it = m_scenery.m_background.p_ObjectEnumerator();
		while(it.p_HasNext()) {
			c_tSceneryObject s = it.p_NextObject();
			if(s.m_isCaveBackground != 0){
				t_xDoorPosition = (int)((float)737+s.m_dx);
				break;
			}
		}
		return t_xDoorPosition;
	}
	/**
	 * p_loadLevelData runs first so m_levelData is filled before the subsystems are given this
	 * level. Music is stopped here, not started.
	 */
	@Override
	public int p_init4(int t_ln){
		m_levelNumber = t_ln;		
		GameGlobals.soundLib.p_stopMusic();
		p_loadLevelData();
		m_scenery=c_tScenery.m_init(this);
		m_tiles=Tiles.create(this);
		m_resources=c_tResources.m_init(this);
		m_pathfinder=c_tPathfinding.m_init(this);
		m_workers=c_tWorkers.m_init(this);
		m_levelTime = c_tLevelTime.m_init(this,1);
		m_buildings=Buildings.init(this);
		m_obstacles=Obstacles.init(this);
		m_targets=c_tTargets.m_init(this);
		m_Conversation=c_tConversation.m_init(this);
		m_collectables=Collectables.create(this);
		m_buildings.initDarkness();
		m_menuButton = c_tButton.m_newButton(270.0f,800.0f,"button.small","[Level_Menu_Title]","standard.24",bb_button.g_button_key_start);
		// Same button setup as the menu button, but at y -100 and bound to the Y button key.
		m_skipButton = c_tButton.m_newButton(770.0f,-100.0f,"button.small","[Conv_Skip]","standard.24",bb_button.g_button_key_Y);
		m_endLevelPanel = c_tEndOfLevelPanelBonus.m_init2(this);
		m_menuPanel = c_tGameMenu.m_init(this);
		m_scenery.m_foreground.p_AddLast14(c_tBinaryReadout.m_init3(this));
		// Must come after c_tScenery.m_init, since p_getDoorPosition searches
		// m_scenery.m_background.
		m_scenery.m_background.p_AddLast14(c_tCalculatorDoor.m_init3(p_getDoorPosition()));
		// Resets the system's last-update time after all the loading work above.
		GameGlobals.system.m_lastUpdated=diddy.systemMillisecs();
		m_controller = new ControllerHelper().construct(this);
		return 0;
	}
	/**
	 * When the conversation reaches finished, starts a 1.0 easeOutSine slide of the button's y
	 * from -100 to 50. While the end panel is visible, the button takes no input. A click stops
	 * all sound and music, then either calls p_moveOnFromLevel(0) when level 60 is to load, or
	 * switches the game mode to area-select loading.
	 */
	public int p_skipButtonEvents(){
		if(m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished && m_skipButtonY==null){
			m_skipButtonY=new c_TBumpkinTween().m_new();
			m_skipButtonY.p_StartNewTween((float)-100,(float)50,1.0f,0.0f,"easeOutSine");
		}
		if(m_endLevelPanel.m_state != bb_panels.g_panel_state_invisible){
			// Exact match on 50: the linear return slide to -100 starts only once the slide-in has
			// arrived. After the value leaves 50 it is not restarted.
			if(m_skipButtonY.m_CurrentValue==(float)50){
				m_skipButtonY.p_StartNewTween((float)50,(float)-100,1.0f,0.0f,"linear");
			}
		}else{
			m_skipButton.p_doEvents();
		}
		if(m_skipButtonY != null){
			m_skipButtonY.p_doEvents();
			// The tween value drives the button's y offset every frame.
			m_skipButton.m_dy = m_skipButtonY.m_CurrentValue;
		}
				
		// handle the skip to next button
		if(m_skipButton.m_hasBeenClicked==1){
			m_skipButton.m_hasBeenClicked=0;
			GameGlobals.soundLib.p_stopAllSounds();
			GameGlobals.soundLib.p_stopMusic();
			if(GameGlobals.system.m_levelToLoad == 60){
				GameGlobals.system.p_moveOnFromLevel(0);
			}else{
				GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
			}
		}	
		return 0;
	}
	/**
	 * The menu panel always updates, while everything else is frozen while it shows. The skip
	 * button is handled before the end panel updates. The menu button, key codes 27, 32 or 7, and
	 * the controller take input only while the end panel is invisible.
	 */
	@Override
	public int p_doEvents(){
		m_menuPanel.p_doEvents();
		if(m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
			m_resources.p_doEvents();
			m_Conversation.p_doEvents();
			m_pathfinder.p_update(0);
			m_tiles.doEvents();
			m_buildings.doEvents();
			m_obstacles.doEvents();
			m_workers.p_doEvents();
			m_levelTime.p_doEvents();
			m_targets.p_doEvents();
			m_collectables.doEvents();
			m_scenery.p_doEvents();
			
			p_skipButtonEvents();
			
			m_endLevelPanel.p_doEvents();
			if(m_endLevelPanel.m_state==bb_panels.g_panel_state_invisible){
				m_menuButton.p_doEvents();
				if(m_menuButton.m_hasBeenClicked==1 || bb_input.g_KeyHit(27) != 0 || bb_input.g_KeyHit(32) != 0 || bb_input.g_KeyHit(7) != 0){
					m_menuButton.m_hasBeenClicked=0;
					if(m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
						m_menuPanel.p_moveIn();
					}else if(m_menuPanel.m_state==bb_panels.g_panel_state_steady){
						m_menuPanel.p_moveOut();
					}
				}
				m_controller.doEvents();
			}
		}
		return 0;
	}
	/**
	 * Resets the scissor to the whole device, then draws in this order: scenery background, world
	 * objects, controller, scenery foreground, buttons, timer, and finally the conversation, menu
	 * panel and end panel on top.
	 */
	@Override
	public int p_draw(){	
		bb_graphics.g_SetScissor((float)0,(float)0,(float)bb_graphics.g_DeviceWidth(),(float)bb_graphics.g_DeviceHeight());  
		GameGlobals.system.m_drawBorderFlag=0;

		m_scenery.p_draw_background();
		m_tiles.draw();
		m_buildings.draw();
		m_obstacles.draw();
		m_collectables.draw();
		m_workers.p_draw();
		m_controller.draw();
		m_scenery.p_draw_foreground();

		m_menuButton.p_draw();
		m_menuButton.p_drawButtonsAndHighlights();
		m_skipButton.p_draw();
		m_skipButton.p_drawButtonsAndHighlights();
		m_levelTime.p_draw();
		
		m_Conversation.p_draw();
		m_menuPanel.p_draw();
		m_endLevelPanel.p_draw();
		return 0;
	}	
}
