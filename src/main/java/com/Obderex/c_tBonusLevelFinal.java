/*
 * Runs the final bonus level. It loads fixed level data whatever the level number, builds the
 * usual level subsystems plus a circuit breaker in the foreground, and updates them each frame
 * while the menu panel is hidden. A skip button tweens in after the conversation, tweens out when
 * the end panel appears, and when clicked stops all audio and leaves the level. Drawing layers
 * scenery, world objects, buttons, time, conversation and panels from back to front.
 */
package com.Obderex;

class c_tBonusLevelFinal extends c_tLevel{
	c_tButton m_skipButton;
	c_TBumpkinTween m_skipButtonY;
	public c_tBonusLevelFinal(){
		m_skipButton=null;
		m_skipButtonY=null;
	}
	@Override
	public c_tBonusLevelFinal m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_loadLevelData(){
		m_levelData=(new c_List16()).m_new();
		String.valueOf(m_levelNumber);
		String t_filename="levels/level5000.xml";
		c_XMLParser t_parser=(new c_XMLParser()).m_new();
		c_XMLDocument t_doc=t_parser.p_ParseFile(t_filename);
		// Only a root named levelData is read; each child's value attribute, or an empty string if
		// it is absent, is appended in document order.
		if(t_doc.p_Root().p_Name().compareTo("levelData")==0){
			c_IEnumerator t_children=t_doc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_children.p_HasNext()){
				String t_nodeValue=t_children.p_NextObject().p_GetAttribute("value","");
				m_levelData.p_AddLast17(t_nodeValue);
			}
		}
		return 0;
	}
	@Override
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
		this.m_collectables=Collectables.create(this);
		// Darkness is set up only after buildings and the other subsystems exist.
		this.m_buildings.initDarkness();
		this.m_menuButton=c_tButton.m_newButton(770.0f,800.0f,"button.small","[Level_Menu_Title]","standard.24",bb_button.g_button_key_start);
		// Created at y -100; once its tween exists, p_skipButtonEvents drives dy from 820 up to
		// 720.
		this.m_skipButton=c_tButton.m_newButton(630.0f,-100.0f,"button.small","[Conv_Skip]","standard.24",bb_button.g_button_key_Y);
		this.m_endLevelPanel=c_tEndOfLevelPanelBonus.m_init2(this);
		this.m_menuPanel=c_tGameMenu.m_init(this);
		this.m_scenery.m_foreground.p_AddLast14(c_tCircuitBreaker.m_init3(this));
		GameGlobals.system.m_lastUpdated=diddy.systemMillisecs();
		this.m_controller=(new ControllerHelper()).construct(this);
		GameGlobals.soundLib.p_playMusic("FinalLevel",0,0);
		return 0;
	}
	public int p_skipButtonEvents(){
		// The tween is created once, on the first frame after the conversation finishes.
		if(m_Conversation.m_state==bb_levelObjects.g_conversation_state_finished && m_skipButtonY==null){
			m_skipButtonY=(new c_TBumpkinTween()).m_new();
			m_skipButtonY.p_StartNewTween(820.0f,720.0f,1.0f,0.0f,"easeOutSine");
		}
		// While the end panel is showing, the button takes no input, and once it rests at 720 it
		// tweens back down to 820.
		if(m_endLevelPanel.m_state!=bb_panels.g_panel_state_invisible){
			if(m_skipButtonY.m_CurrentValue==720.0f){
				m_skipButtonY.p_StartNewTween(720.0f,820.0f,1.0f,0.0f,"linear");
			}
		}else{
			m_skipButton.p_doEvents();
		}
		if(m_skipButtonY!=null){
			m_skipButtonY.p_doEvents();
			m_skipButton.m_dy=m_skipButtonY.m_CurrentValue;
		}
		if(m_skipButton.m_hasBeenClicked==1){
			m_skipButton.m_hasBeenClicked=0;
			GameGlobals.soundLib.p_stopAllSounds();
			GameGlobals.soundLib.p_stopMusic();
			// Level 75 moves on to the next level; any other level returns to area-select loading.
			if(GameGlobals.system.m_levelToLoad==75){
				GameGlobals.system.p_moveOnFromLevel(0);
			}else{
				GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
			}
		}
		return 0;
	}
	@Override
	public int p_doEvents(){
		m_menuPanel.p_doEvents();
		// All level updates pause while the menu panel is not hidden, but the panel itself keeps
		// updating.
		if(m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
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
			if(m_endLevelPanel.m_state==bb_panels.g_panel_state_invisible){
				this.m_menuButton.p_doEvents();
				// A click or any of the three key hits toggles the menu: it moves in when hidden,
				// moves out when steady, and is ignored mid-move.
				if(m_menuButton.m_hasBeenClicked==1 || bb_input.g_KeyHit(27)!=0 || bb_input.g_KeyHit(32)!=0 || bb_input.g_KeyHit(7)!=0){
					m_menuButton.m_hasBeenClicked=0;
					if(m_menuPanel.m_state==bb_panels.g_panel_state_invisible){
						m_menuPanel.p_moveIn();
					}else if(m_menuPanel.m_state==bb_panels.g_panel_state_steady){
						m_menuPanel.p_moveOut();
					}
				}
				// The controller is updated only while the end panel is hidden.
				this.m_controller.doEvents();
			}
		}
		return 0;
	}
	@Override
	public int p_draw(){
		this.m_scenery.p_draw_background();
		this.m_tiles.draw();
		this.m_buildings.draw();
		this.m_obstacles.draw();
		this.m_collectables.draw();
		this.m_workers.p_draw();
		this.m_controller.draw();
		this.m_scenery.p_draw_foreground();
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
