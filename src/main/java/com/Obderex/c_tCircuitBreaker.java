/*
 * Runs a circuit-breaker puzzle in a bonus level: five breakers, each set to -1 or 1, must all
 * match a randomly chosen connection side. p_doEvents dispatches on m_state. chooseLayout rolls a
 * new layout and moves to normal, which waits until p_activate is called. activate waits 2500 ms;
 * on a full match it destroys the first intact console and rolls a new layout, or, when no console
 * is left, destroys the intact AI buildings and moves to finished. On any mismatch it returns to
 * normal with the layout kept, and finished waits 5000 ms before ending the level. The arrays are
 * indexed 1 to 5 and slot 0 is unused.
 */
package com.Obderex;

class c_tCircuitBreaker extends c_tSceneryObject{
	c_tBonusLevelFinal m_level;
	c_Image m_imgBacking;
	c_Image m_imgFixing;
	c_Image m_imgBlocks;
	c_Image m_imgPort;
	c_Image m_imgConnection;
	int m_state;
	int[] m_breakers;
	float m_cbTimer;
	int[] m_connections;
	public c_tCircuitBreaker()
	{
		m_level=null;
		m_imgBacking=null;
		m_imgFixing=null;
		m_imgBlocks=null;
		m_imgPort=null;
		m_imgConnection=null;
		m_state=0;
		m_breakers=new int[6];
		m_cbTimer=.0f;
		m_connections=new int[6];
	}
	@Override
	public c_tCircuitBreaker m_new(){
		super.m_new();
		return this;
	}
	//'INITIALISATION
	public int p_initself(c_tBonusLevelFinal t_l){
		m_level=t_l;
		m_imgBacking=GameGlobals.images.getImage("breaker.back");
		m_imgFixing=GameGlobals.images.getImage("breaker.fixing");
		m_imgBlocks=GameGlobals.images.getImage("breaker.blocks");
		m_imgPort=GameGlobals.images.getImage("breaker.port");
		m_imgConnection=GameGlobals.images.getImage("breaker.connection");
		m_dx=360.0f;
		m_dy=370.0f;
		m_isCircuitBreaker=1;
		return 0;
	}
	public static c_tCircuitBreaker m_init3(c_tBonusLevelFinal t_l){
		c_tCircuitBreaker t_c=new c_tCircuitBreaker().m_new();
		t_c.p_initself(t_l);
		return t_c;
	}
	// Flips breaker 1..5 to the other side
	public int p_switchBreaker(int t_id){
		// Ids outside 1 to 5 are ignored, so slot 0 keeps its zero.
		if(t_id>0 && t_id<6){
			m_breakers[t_id]=-m_breakers[t_id];
		}
		return 0;
	}
	public int p_activate(){
		// Every active worker is sent home and the timer is reset, so the 2500 ms wait in
		// p_doEvents_activate counts from this call.
		m_state=bb_levelFinal.g_cb_state_activate;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(m_level.m_workers.m_workerList)-1;t_i=t_i+1){
			if(m_level.m_workers.m_workerList[t_i].active==1){
				m_level.m_workers.m_workerList[t_i].runHome();
			}
		}
		m_level.m_scenery.m_foreground.p_AddLast14(c_tBreakerSpeachBubble.m_init2(GameGlobals.tileSheets.p_gettxt("[Bonus_Final_overloadDetected]"),2500));
		m_cbTimer=.0f;
		return 0;
	}
	//'DOEVENTS
	//' Choose Layout
	public int p_doEvents_chooseLayout(){
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			// Rand(0,1) gives 0 or 1; 0 is mapped to -1 so the value can be negated by
			// p_switchBreaker.
			m_breakers[t_i]=bb_functions.g_Rand(0,1);
			if(m_breakers[t_i]==0){
				m_breakers[t_i]=-1;
			}
			// A connection equal to its breaker needs no flip; otherwise the player must switch
			// that breaker before activating.
			if(bb_functions.g_Rand(0,2)==1){
				m_connections[t_i]=m_breakers[t_i];
			}else{
				m_connections[t_i]=-m_breakers[t_i];
			}
		}
		m_state=bb_levelFinal.g_cb_state_normal;
		return 0;
	}
	public int p_doEvents_normal(){
		//' nada
		return 0;
	}
	// After the delay, checks every breaker against its connection
	public int p_doEvents_activate(){
		// gameDelta times 1000 accumulates milliseconds; the wait equals the 2500 duration given
		// to the overload bubble.
		m_cbTimer+=GameGlobals.system.m_gameDelta*1000.0f;
		if(m_cbTimer<2500.0f){
			return 0;
		}
		int t_allGood=1;
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			if(m_breakers[t_i]!=m_connections[t_i]){
				t_allGood=0;
			}
		}
		if(t_allGood==1){
			c_Enumerator7 t_=m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_tBuilding t_b=t_.p_NextObject();
				c_tBuilding t_2=t_b;
				if((t_2 instanceof c_tBuildingConsole)){
					t_2=(c_tBuildingConsole)t_2;
				}else{
					t_2=null;
				}
				// Only the first intact console is destroyed and the method returns, so each
				// success removes one console and the next attempt gets a freshly rolled layout.
				if(t_b.m_buildingClass==bb_buildings.g_building_Class_console && ((c_tBuildingConsole)t_2).m_destroyed==0){
					((c_tBuildingConsole)t_2).p_destroy();
					m_state=bb_levelFinal.g_cb_state_chooseLayout;
					m_level.m_scenery.m_foreground.p_AddLast14(c_tBreakerSpeachBubble.m_init2(GameGlobals.tileSheets.p_gettxt("[Bonus_Final_byPassFailed]"),2500));
					return 0;
				}
			}
			c_Enumerator7 t_3=m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_tBuilding t_b2=t_3.p_NextObject();
				c_tBuilding t_4=t_b2;
				if((t_4 instanceof c_tBuildingAI)){
					t_4=(c_tBuildingAI)t_4;
				}else{
					t_4=null;
				}
				// This loop does not return, so every intact AI building is destroyed and each
				// adds two bubbles; the timer reset starts the 5000 ms wait in
				// p_doEvents_finishing.
				if(t_b2.m_buildingClass==bb_buildings.g_building_Class_ai && ((c_tBuildingAI)t_4).m_destroyed==0){
					((c_tBuildingAI)t_4).p_destroy();
					m_state=bb_levelFinal.g_cb_state_finished;
					m_level.m_scenery.m_foreground.p_AddLast14(c_tBreakerSpeachBubble.m_init2(GameGlobals.tileSheets.p_gettxt("[Bonus_Final_SelfDestruct]"),-1));
					m_level.m_scenery.m_foreground.p_AddLast14(c_tBreakerSpeachBubble.m_init2(GameGlobals.tileSheets.p_gettxt("[Bonus_Final_ByeBye]"),2500));
					m_cbTimer=.0f;
				}
			}
		}else{
			//' not all good. Reset.
			m_state=bb_levelFinal.g_cb_state_normal;
			m_level.m_scenery.m_foreground.p_AddLast14(c_tBreakerSpeachBubble.m_init2(GameGlobals.tileSheets.p_gettxt("[Bonus_Final_byPass]"),2500));
		}
		return 0;
	}
	//' Finished the level.
	public int p_doEvents_finishing(){
		// The level is held in its ending state on every frame of the wait.
		m_level.m_levelState=bb_level.g_level_state_ending;
		m_cbTimer+=GameGlobals.system.m_gameDelta*1000.0f;
		if(m_cbTimer>5000.0f){
			m_level.m_levelTime.m_levelEnded=1;
			m_level.m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
			GameGlobals.soundLib.p_playMusic("completeFanfare",0,0);
			m_level.m_endLevelPanel.activate();
			// p_doEvents has no branch for the ended state, so updates stop here.
			m_state=bb_levelFinal.g_cb_state_ended;
		}
		return 0;
	}
	//'MAIN DOEVENTS
	@Override
	public int p_doEvents(){
		int t_=m_state;
		if(t_==bb_levelFinal.g_cb_state_chooseLayout){
			p_doEvents_chooseLayout();
		}else if(t_==bb_levelFinal.g_cb_state_normal){
			p_doEvents_normal();
		}else if(t_==bb_levelFinal.g_cb_state_activate){
			p_doEvents_activate();
		}else if(t_==bb_levelFinal.g_cb_state_finished){
			p_doEvents_finishing();
		}
		return 0;
	}
	@Override
	public int p_draw2(int t_l){
		bb_graphics.g_DrawImage(m_imgFixing,m_dx,m_dy-80.0f,0);
		bb_graphics.g_DrawImage(m_imgBacking,m_dx,m_dy,0);
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			// Rows sit 32 px apart: rows 1 to 5 give y offsets of -64, -32, 0, 32 and 64 from
			// m_dy.
			float t_y=(m_dy-64.0f)+(float)((t_i-1)*32);
			// The port is drawn on the connection's side: left for -1, otherwise right with frame
			// 1.
			if(m_connections[t_i]==-1){
				bb_graphics.g_DrawImage(m_imgPort,m_dx-93.0f,t_y,0);
			}else{
				bb_graphics.g_DrawImage(m_imgPort,m_dx+94.0f,t_y,1);
			}
			bb_graphics.g_DrawImage(m_imgBlocks,m_dx,t_y,t_i-1);
			int t_frm=1;
			// The connection image goes on the breaker's side, using frame 0 when breaker and
			// connection agree and frame 1 when they differ.
			if(m_breakers[t_i]==-1){
				if(m_connections[t_i]==-1){
					t_frm=0;
				}else{
					t_frm=1;
				}
				bb_graphics.g_DrawImage(m_imgConnection,m_dx-45.0f,t_y,t_frm);
			}else{
				if(m_connections[t_i]==-1){
					t_frm=1;
				}else{
					t_frm=0;
				}
				bb_graphics.g_DrawImage(m_imgConnection,m_dx+46.0f,t_y,t_frm);
			}
		}
		return 0;
	}
}
