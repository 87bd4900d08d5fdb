/*
 * Builds and runs the tutorial level. The tutorial level reads its script lines from a fixed XML
 * file, then creates every level subsystem in turn, each given this level as its owner. Its
 * conversation is set to the tutorial state, and it adds a skip button that returns to the main
 * menu. Each frame, doEvents always updates the game menu panel first and runs the world only
 * while that panel is invisible. Buttons, mouse and controller input are handled only while the
 * end-of-level panel is also invisible. draw paints back to front, with the panels last.
 */
package com.Obderex;

class c_tLevelTutorial extends c_tLevel{
	public c_tButton m_skipButton=null;
	public c_tLevelTutorial m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Always reads levels/level100.xml; the level number string is built but not used in the path.
	 * The root must be named levelData, otherwise the list stays empty. Each child's value
	 * attribute (default "") is appended in document order.
	 */
	public int p_loadLevelData(){
		this.m_levelData=new c_List16().m_new();
		String t_ln=String.valueOf(this.m_levelNumber);
		String t_filename="levels/level100.xml";
		c_XMLParser t_parser=new c_XMLParser().m_new();
		c_XMLDocument t_doc=t_parser.p_ParseFile(t_filename);
		c_IEnumerator t_enumerator;
		if(t_doc.p_Root().p_Name().compareTo("levelData")==0){
			t_enumerator=t_doc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				String t_nodeValue=t_enumerator.p_NextObject().p_GetAttribute("value","");
				this.m_levelData.p_AddLast17(t_nodeValue);
				bb_std_lang.print("loading level dataline: "+t_nodeValue);
			}
		}
		return 0;
	}
	/**
	 * Stores the level number before loading data, then builds the subsystems in the order shown,
	 * with the level data already in place. It then creates the buttons and panels and starts
	 * music chosen by the level's music name, scenery style and number.
	 */
	public int p_init4(int t_ln){
		this.m_levelNumber=t_ln;
		this.p_loadLevelData();
		this.m_scenery=c_tScenery.m_init(this);
		this.m_tiles=Tiles.create(this);
		this.m_resources=c_tResources.m_init(this);
		this.m_pathfinder=c_tPathfinding.m_init(this);
		this.m_workers=c_tWorkers.m_init(this);
		this.m_levelTime=c_tLevelTime.m_init(this,0);
		this.m_buildings=Buildings.init(this);
		this.m_obstacles=Obstacles.init(this);
		this.m_targets=c_tTargets.m_init(this);
		this.m_Conversation=c_tConversation.m_init(this);
		// The conversation is switched to tutorial mode as soon as it exists, before any frame
		// runs.
		this.m_Conversation.m_hideButton=1;
		this.m_Conversation.m_state=bb_levelObjects.g_conversation_state_tutorial;
		this.m_collectables=Collectables.create(this);
		this.m_buildings.initDarkness();
		this.m_menuButton=c_tButton.m_newButton(770.0f,800.0f,"button.small","[Level_Menu_Title]","standard.24",0);
		// The skip button sits top right and is also bound to the Y controller key.
		this.m_skipButton=c_tButton.m_newButton(770.0f,150.0f,"button.small","[Conv_Skip]","standard.24",bb_button.g_button_key_Y);
		this.m_endLevelPanel=c_tEndOfLevelPanelBonus.m_init2(this);
		this.m_menuPanel=c_tGameMenu.m_init(this);
		this.m_parts=c_tParticles.m_init(500);
		this.m_tutorialArrow=c_tArrow.m_init();
		this.m_controller=new ControllerHelper().construct(this);
		GameGlobals.soundLib.p_playMusic(this.m_musicName,this.m_levelSceneryStyle,this.m_levelNumber);
		return 0;
	}
	public int p_doEvents(){
		this.m_menuPanel.p_doEvents();
		// While the game menu is showing, nothing below runs, so the level is frozen.
		if(this.m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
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
			this.m_parts.p_doEvents();
			this.m_tutorialArrow.p_doEvents();
			this.m_endLevelPanel.p_doEvents();
			if(this.m_endLevelPanel.m_state==bb_panels.g_panel_state_invisible){
				this.m_menuButton.p_doEvents();
				if(this.m_menuButton.m_hasBeenClicked==1){
					this.m_menuButton.m_hasBeenClicked=0;
					this.m_menuPanel.p_moveIn();
				}
				this.m_skipButton.p_doEvents();
				if(this.m_skipButton.m_hasBeenClicked==1){
					this.m_skipButton.m_hasBeenClicked=0;
					// Skipping just switches the global game mode. The level stops being driven
					// once the system loads the main menu.
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
				}
				if(GameGlobals.system.m_mouse1==1){
					// Consumes the click so it is acted on once, then drops all world and resource
					// selections.
					GameGlobals.system.m_mouse1=0;
					this.p_clearAllSelections();
					this.m_resources.p_clearSelection();
				}
				this.m_controller.doEvents();
			}
		}
		return 0;
	}
	public int p_draw(){
		// Resets the clip region to the whole device so earlier clipping cannot cut off this
		// frame.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_graphics.g_DeviceWidth()),(float)(bb_graphics.g_DeviceHeight()));
		GameGlobals.system.m_drawBorderFlag=0;
		this.m_scenery.p_draw_background();
		this.m_tiles.draw();
		this.m_buildings.draw();
		this.m_obstacles.draw();
		this.m_collectables.draw();
		this.m_workers.p_draw();
		this.m_controller.draw();
		this.m_scenery.p_draw_foreground();
		this.m_parts.p_draw3(1.0f);
		this.m_resources.p_draw();
		this.m_menuButton.p_draw();
		this.m_workers.p_draw_GUI();
		this.m_skipButton.p_draw();
		this.m_skipButton.p_drawButtonsAndHighlights();
		this.m_tutorialArrow.p_draw();
		// The conversation, menu panel and end panel are drawn last so they cover the world and
		// GUI.
		this.m_Conversation.p_draw();
		this.m_menuPanel.p_draw();
		this.m_endLevelPanel.p_draw();
		return 0;
	}
}
