/*
 * Runs a challenge level. It reads the XML for level N, starts music, builds the shared level
 * systems plus a particle pool, and fills the resources' level text from a localized template.
 * p_init4 must run before p_doEvents and p_draw. Each frame, level systems update only while the
 * menu panel is invisible. Player input (menu button, clearing selections, controller) is handled
 * only while the end-of-challenge panel is also invisible.
 */
package com.Obderex;

class c_tLevelChallenge extends c_tLevel{
	public c_tLevelChallenge(){
		super();
	}
	@Override
	public c_tLevelChallenge m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Level 7 reads levels/challengelevel7.xml. Each child of a levelData root adds its value
	 * attribute to m_levelData, and another root name leaves the list empty.
	 */
	@Override
	public int p_loadLevelData(){
		m_levelData = new c_List16().m_new();
		String t_levelNumberString = String.valueOf(m_levelNumber);		
		String t_filename = "levels/challengelevel"+t_levelNumberString.trim()+".xml";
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
		// Music starts after scenery init and reads m_musicName and m_levelSceneryStyle, so those
		// must hold their values by this point.
		GameGlobals.soundLib.p_playMusic(m_musicName, m_levelSceneryStyle,0);
		m_tiles=Tiles.create(this);
		m_resources=c_tResources.m_init(this);
		m_pathfinder=c_tPathfinding.m_init(this);
		m_workers=c_tWorkers.m_init(this);
		m_levelTime = c_tLevelTime.m_init(this,0);
		m_buildings=Buildings.init(this);
		m_obstacles=Obstacles.init(this);
		m_targets=c_tTargets.m_init(this);
		// The conversation is built from the level number alone, not from this level object.
		m_Conversation=c_tConversationChallenge.m_ConversationChallenge(t_ln);
		m_collectables=Collectables.create(this);
		m_buildings.initDarkness();
		m_menuButton = c_tButton.m_newButton(770.0f,800.0f,"button.small","[Level_Menu_Title]","standard.24",bb_button.g_button_key_start);
		m_endLevelPanel = c_tEndOfChallengeLevelPanel.m_init2(this);
		m_menuPanel = c_tGameMenu.m_init(this);
		m_controller=new ControllerHelper().construct(this);
		m_parts=c_tParticles.m_init(500);
		(m_resources).m_levelText = bb_std_lang.replace(GameGlobals.tileSheets.p_gettxt("[Challenge_topRightText]"),"%",String.valueOf(t_ln));
		GameGlobals.system.m_lastUpdated=bb_app.g_Millisecs();
		return 0;
	}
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
			m_parts.p_doEvents();
			m_endLevelPanel.p_doEvents();
			if(m_endLevelPanel.m_state==bb_panels.g_panel_state_invisible){
				m_menuButton.p_doEvents();
				// Key codes 27 and 32 also count. The press only moves the menu panel in; there is
				// no move-out branch here.
				if(m_menuButton.m_hasBeenClicked==1 || bb_input.g_KeyHit(27) != 0 || bb_input.g_KeyHit(32) != 0){
					m_menuButton.m_hasBeenClicked=0;
					m_menuPanel.p_moveIn();
				}	
				// The mouse1 flag is reset to 0 so one press is handled once. It then clears the
				// level's selections and the resources' selection.
				if(GameGlobals.system.m_mouse1==1){
					GameGlobals.system.m_mouse1=0;			
					p_clearAllSelections();
					(m_resources).p_clearSelection();
				}		
				m_controller.doEvents();
			}
		}
		return 0;
	}
	/**
	 * Particles, the resources display, the timer, worker GUI and targets are drawn over the
	 * scenery foreground, with the conversation and both panels last.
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
		m_parts.p_draw3(1.0f);
		m_resources.p_draw();
		m_menuButton.p_draw();
		m_menuButton.p_drawButtonsAndHighlights();
		m_levelTime.p_draw();
		m_workers.p_draw_GUI();
		m_targets.p_draw();		
		m_Conversation.p_draw();
		m_menuPanel.p_draw();
		m_endLevelPanel.p_draw();	
		return 0;
	}	
}
