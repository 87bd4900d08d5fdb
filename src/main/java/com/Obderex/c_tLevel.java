/*
 * Builds and runs one level. p_init4 stores the level number and reads its XML data lines, then
 * creates the scenery, tiles, workers, buildings and other level objects, each given this level,
 * followed by the menu button, end panel, pause menu and controller helper. Each frame p_doEvents
 * updates the pause menu first and the rest of the level only while that menu is invisible, so
 * opening it freezes play. p_draw paints the layers back to front, with the pause menu and
 * end-of-level panel last.
 */
package com.Obderex;

// A single playable level
class c_tLevel{
	c_tWorkers m_workers=null;
	c_tPathfinding m_pathfinder=null;
	Buildings m_buildings=null;
	c_tScenery m_scenery=null;
	int m_levelNumber=0;
	c_List16 m_levelData=new c_List16().m_new();
	int m_levelSceneryStyle=0;
	String m_musicName="";
	Tiles m_tiles=null;
	c_tResources m_resources=null;
	c_tLevelTime m_levelTime=null;
	Obstacles m_obstacles=null;
	c_tTargets m_targets=null;
	c_tConversation m_Conversation=null;
	Collectables m_collectables=null;
	c_tButton m_menuButton=null;
	EndOfLevelPanel m_endLevelPanel=null;
	c_tGameMenu m_menuPanel=null;
	ControllerHelper m_controller=null;
	c_tArrow m_tutorialArrow=null;
	int m_levelState=0;
	int m_showNames=0;
	c_tParticles m_parts=null;
	public c_tLevel m_new(){
		return this;
	}
	public int p_loadLevelData(){
		// The list is replaced first, so a reload never appends to old lines, and a file with
		// another root leaves it empty.
		m_levelData=new c_List16().m_new();
		String t_levelNumberString="";
		String t_filename="";
		c_XMLDocument t_doc=null;
		c_XMLParser t_parser=null;
		t_levelNumberString=String.valueOf(m_levelNumber);
		//levels/level1.xml
		t_filename="levels/level"+t_levelNumberString.trim()+".xml";
		t_parser=new c_XMLParser().m_new();
		t_doc=t_parser.p_ParseFile(t_filename);
		// only read files wrapped in a <levelData> root
		if(t_doc.p_Root().p_Name().compareTo("levelData")==0){
			c_IEnumerator t_=t_doc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				// Each child's value attribute is added in file order; a child without one adds an
				// empty string.
				String t_nodeValue=t_.p_NextObject().p_GetAttribute("value","");
				m_levelData.p_AddLast17(t_nodeValue);
				bb_std_lang.print("loading data line: "+t_nodeValue);
			}
		}
		return 0;
	}
	public float p_getGPX(int t_gx){
		// Converts grid to pixel: with a tile size of 32 and originX 100, column 4 gives 4*32+100
		// = 228. p_getGPY does the same for rows using originY.
		return (float)(t_gx)*GameGlobals.tileSize+m_tiles.originX;
	}
	public float p_getGPY(int t_gy){
		return (float)(t_gy)*GameGlobals.tileSize+m_tiles.originY;
	}
	public int p_init4(int t_ln){
		m_levelNumber=t_ln;
		// Level data is loaded before any sub-object is built from this level, and m_tiles must
		// exist before p_getGPX or p_getGPY are used.
		p_loadLevelData();
		m_scenery=c_tScenery.m_init(this);
		GameGlobals.soundLib.p_playMusic(m_musicName,m_levelSceneryStyle,m_levelNumber);
		m_tiles=Tiles.create(this);
		m_resources=c_tResources.m_init(this);
		m_pathfinder=c_tPathfinding.m_init(this);
		m_workers=c_tWorkers.m_init(this);
		m_levelTime=c_tLevelTime.m_init(this,0);
		m_buildings=Buildings.init(this);
		m_obstacles=Obstacles.init(this);
		m_targets=c_tTargets.m_init(this);
		m_Conversation=c_tConversation.m_init(this);
		m_collectables=Collectables.create(this);
		// apply darkness once the level objects exist
		m_buildings.initDarkness();
		m_menuButton=c_tButton.m_newButton(770.0f,800.0f,"button.small","[Level_Menu_Title]","standard.24",bb_button.g_button_key_start);
		m_endLevelPanel=EndOfLevelPanel.init(this);
		m_menuPanel=c_tGameMenu.m_init(this);
		m_controller=new ControllerHelper().construct(this);
		// The update timestamp is set to the current milliseconds last, after all setup work.
		GameGlobals.system.m_lastUpdated=bb_app.g_Millisecs();
		return 0;
	}
	public int p_clearAllSelections(){
		//reset selected items
		m_resources.p_clearSelection();
		m_buildings.clearAllSelections();
		m_obstacles.clearAllSelected();
		m_collectables.clearAllSelected();
		return 0;
	}
	public int p_markAllUnselected(){
		//remove all highlights
		m_buildings.makeAllUnselected();
		m_obstacles.unselectAll();
		m_collectables.deSelectAll();
		return 0;
	}
	public int p_doEvents(){
		m_menuPanel.p_doEvents();
		// Gameplay objects update only while the pause menu's state is invisible, so any other
		// menu state pauses the level.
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
			m_endLevelPanel.p_doEvents();
			// While the end-of-level panel is not invisible, the menu button, mouse clearing and
			// controller helper are skipped.
			if(m_endLevelPanel.m_state==bb_panels.g_panel_state_invisible){
				m_menuButton.p_doEvents();
				//Check Buttons, keys or controller
				if(((m_menuButton.m_hasBeenClicked)==1) || ((bb_input.g_KeyHit(27))!=0 || (bb_input.g_KeyHit(32))!=0 || (bb_input.g_KeyHit(7))!=0)){
					if((m_Conversation.m_state)==(bb_levelObjects.g_conversation_state_finished)){
						m_menuButton.m_hasBeenClicked=0;
						if((m_menuPanel.m_state)==(bb_panels.g_panel_state_invisible)){
							m_menuPanel.p_moveIn();
						}else{
							if((m_menuPanel.m_state)==(bb_panels.g_panel_state_steady)){
								m_menuPanel.p_moveOut();
							}
						}
					}
				}
				// The mouse flag is consumed here and clears every selection.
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
	public int p_draw(){
		// The scissor is reset to the whole device before any layer is drawn.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_graphics.g_DeviceWidth()),(float)(bb_graphics.g_DeviceHeight()));
		GameGlobals.system.m_drawBorderFlag=0;
		m_scenery.p_draw_background();
		m_tiles.draw();
		m_buildings.draw();
		m_obstacles.draw();
		m_collectables.draw();
		m_workers.p_draw();
		m_controller.draw();
		m_scenery.p_draw_foreground();
		m_resources.p_draw();
		m_menuButton.p_draw();
		m_menuButton.p_drawButtonsAndHighlights();
		m_levelTime.p_draw();
		m_targets.p_draw();
		m_workers.p_draw_GUI();
		m_Conversation.p_draw();
		m_menuPanel.p_draw();
		m_endLevelPanel.p_draw();
		return 0;
	}
}
