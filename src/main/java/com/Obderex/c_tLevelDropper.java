/*
 * Runs a dropper level. It loads levels/gamesticklevelN.xml, plays music chosen with the level
 * number, and adds a runner, an announcer and a DropperController to the shared level systems. Its
 * frame loop skips the pathfinder, tiles, obstacles, collectables and full worker update. Only
 * worker particles and target positioning run, alongside the three added objects. Everything is
 * frozen while the menu panel is visible, and the menu opens only after the conversation has
 * finished.
 */
package com.Obderex;

class c_tLevelDropper extends c_tLevel{
	/**
	 * These three are created at the end of p_init4 and stay null until then, so p_doEvents and
	 * p_draw need p_init4 to have finished.
	 */
	TreyRunner m_runner;
	c_tAnnouncer m_announcer;
	DropperController m_dropperController;
	public c_tLevelDropper(){
		super();
		m_runner = null;
		m_announcer = null;
		m_dropperController = null;
	}
	@Override
	public c_tLevelDropper m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Level 3 reads levels/gamesticklevel3.xml. Children of a levelData root add their value
	 * attribute to m_levelData; another root name leaves it empty.
	 */
	@Override
	public int p_loadLevelData(){
		m_levelData = new c_List16().m_new();
		String t_levelNumberString = String.valueOf(m_levelNumber);		
		String t_filename = "levels/gamesticklevel"+t_levelNumberString.trim()+".xml";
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
	@Override
	public int p_init4(int t_ln){
		m_levelNumber = t_ln;		
		p_loadLevelData();
		m_scenery=c_tScenery.m_init(this);
		// Unlike the challenge level, the level number is passed as the third argument, in place
		// of 0.
		GameGlobals.soundLib.p_playMusic(m_musicName, m_levelSceneryStyle,m_levelNumber);
		m_tiles=Tiles.create(this);
		m_resources=c_tResources.m_init(this);
		m_pathfinder=c_tPathfinding.m_init(this);
		m_workers=c_tWorkers.m_init(this);
		m_levelTime = c_tLevelTime.m_init(this,0);
		m_buildings=Buildings.init(this);
		m_obstacles=Obstacles.init(this);
		m_targets=c_tTargets.m_init(this);
		// The conversation is built from the level number alone.
		m_Conversation=c_tConversationDropper.m_ConversationDropper(m_levelNumber);
		m_collectables=Collectables.create(this);
		m_buildings.initDarkness();
		m_menuButton = c_tButton.m_newButton(770.0f,800.0f,"button.small","[Level_Menu_Title]","standard.24",bb_button.g_button_key_start);
		m_endLevelPanel = c_tEndOfDropperLevelPanel.m_init2(this);
		m_menuPanel = c_tGameMenu.m_init(this);
		m_controller = new ControllerHelper().construct(this);
		m_runner = new TreyRunner().construct(this);
		GameGlobals.system.m_lastUpdated=bb_app.g_Millisecs();
		m_announcer = new c_tAnnouncer().m_new();
		m_dropperController = new DropperController().init(this);
		return 0;
	}
	@Override
	public int p_doEvents(){
		m_menuPanel.p_doEvents();
		if(m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
			m_resources.p_doEvents();
			m_Conversation.p_doEvents();
			m_buildings.doEvents();
			m_levelTime.p_doEvents();
			// Only target positioning is updated here, not the full target update.
			m_targets.p_doEvents_positioning();
			m_scenery.p_doEvents();
			m_announcer.p_doEvents();
			m_runner.doEvents();
			// Worker particles are updated directly, while the workers themselves are not.
			m_workers.m_workerParticles.p_doEvents();
			m_dropperController.doEvents();
			m_endLevelPanel.p_doEvents();
			if(m_endLevelPanel.m_state==bb_panels.g_panel_state_invisible){
				m_menuButton.p_doEvents();
				// The toggle is ignored until the conversation state is finished. It moves the
				// panel in when invisible and out when steady.
				if((m_menuButton.m_hasBeenClicked==1 || bb_input.g_KeyHit(27) != 0 || bb_input.g_KeyHit(32) != 0 || bb_input.g_KeyHit(7) != 0) && m_Conversation.m_state==bb_levelObjects.g_conversation_state_finished){
					m_menuButton.m_hasBeenClicked=0;
					if(m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
						m_menuPanel.p_moveIn();
					}else if(m_menuPanel.m_state==bb_panels.g_panel_state_steady){
						m_menuPanel.p_moveOut();
					}
				}		
				// Resetting mouse1 keeps one press from clearing selections twice.
				if(GameGlobals.system.m_mouse1==1){
					GameGlobals.system.m_mouse1=0;			
					p_clearAllSelections();
					m_resources.p_clearSelection();
				}
				m_controller.doEvents();
			}
		}
		return 0;
	}
	/**
	 * DropperController draws just above the scenery foreground. The runner and announcer draw
	 * above the HUD, but below the conversation and panels.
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
		m_dropperController.draw();
		m_resources.p_draw();
		m_menuButton.p_draw();
		m_menuButton.p_drawButtonsAndHighlights();
		m_levelTime.p_draw();
		m_targets.p_draw();
		m_workers.p_draw_GUI();
		m_runner.draw();
		m_announcer.p_draw();
		m_Conversation.p_draw();
		m_menuPanel.p_draw();
		m_endLevelPanel.p_draw();
		return 0;
	}	
}
