/*
 * Times a level and scores the finish time. p_getLevelData reads "LevelTime" and "GoodTime"
 * limits, given in seconds, from the level's data lines and scales them by level number.
 * p_doEvents slides the timer dial and the level's menu button in after the conversation finishes,
 * and the button out when the end panel appears. It counts milliseconds from the moment any worker
 * is active until the level is ending. p_getTimerScore turns the elapsed time into points, and
 * p_draw renders a dial whose wheel marks the good zone and whose arrow shows progress.
 */
package com.Obderex;

class c_tLevelTime{
	c_tLevel m_level=null;
	float m_levelTime=0.0f;
	
	//Level timer will stay at 0 if level is not started
	int m_levelStarted=0;
	
	//Level end time defaults to 0 until it is calculated from xml data
	float m_levelEndTime=0.0f;
	/**
	 * The threshold in milliseconds below which the timer score exceeds 1000.
	 */
	float m_levelGoodTime=0.0f;
	c_Image m_imgTimerTop=null;
	c_Image m_imgTimerWheel=null;
	c_Image m_imgTimerArrow=null;
	float m_timerXStart=0.0f;
	float m_timerXEnd=0.0f;
	float m_timerXPosition=0.0f;
	float m_menuButtonYEnd=0.0f;
	float m_menuButtonYStart=0.0f;
	String m_timerText="";
	String m_timerPausedText="";
	String m_timerReadyText="";
	float m_duration=0.0f;
	/**
	 * Elapsed milliseconds of the slide-in and slide-out animations, each compared against
	 * m_duration.
	 */
	float m_moveTimer=0.0f;
	float m_moveTimer2=0.0f;
	int m_levelEnded=0;
	
	public c_tLevelTime m_new(){
		
		return this;
	}
	public int p_getLevelData(){
		
		//Level end times for different levels
		c_Enumerator14 t_enumerator=this.m_level.m_levelData.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_t=t_enumerator.p_NextObject();
			if(GameGlobals.system.p_findCommand("LevelTime",t_t)!=0){
				this.m_levelEndTime = (float)Integer.parseInt(GameGlobals.system.p_getArg(t_t,1).trim())*1000.0f;
			}
			if(GameGlobals.system.p_findCommand("GoodTime",t_t)!=0){
				this.m_levelGoodTime = (float)Integer.parseInt(GameGlobals.system.p_getArg(t_t,1).trim())*1000.0f;
			}
		}
		
		//-Make easier levels take longer-*/
		if(this.m_level.m_levelNumber<=15){
			this.m_levelEndTime *= 1.4f;
			this.m_levelGoodTime *= 1.4f;
		}
		if(this.m_level.m_levelNumber>=16 && this.m_level.m_levelNumber<=30){
			this.m_levelEndTime *= 1.3f;
			this.m_levelGoodTime *= 1.3f;
		}
		if(this.m_level.m_levelNumber>=31){
			this.m_levelEndTime *= 1.2f;
			this.m_levelGoodTime *= 1.2f;
		}
		return 0;
	}
	public static c_tLevelTime m_init(c_tLevel t_l,int t_side){
		
		c_tLevelTime t_t = (new c_tLevelTime().m_new());
		t_t.m_level = t_l;
		t_t.m_levelTime = 0.0f;
		t_t.m_levelStarted = 0;
		t_t.p_getLevelData();
		
		//-Images-*/
		t_t.m_imgTimerTop = GameGlobals.images.getImage("timer.top");
		t_t.m_imgTimerWheel = GameGlobals.images.getImage("timer.wheel");
		t_t.m_imgTimerArrow = GameGlobals.images.getImage("timer.arrow");
		
		//-Movement-*/
		t_t.m_timerXStart = 1400.0f;
		t_t.m_timerXEnd = 940.0f;
		t_t.m_timerXPosition = 1400.0f;
		t_t.m_menuButtonYEnd = 720.0f;
		t_t.m_menuButtonYStart = 820.0f;
		
		//-Text-*/
		t_t.m_timerText = GameGlobals.tileSheets.p_gettxt("[timer]");
		t_t.m_timerPausedText = GameGlobals.tileSheets.p_gettxt("[timerPaused]");
		t_t.m_timerReadyText = GameGlobals.tileSheets.p_gettxt("[timerReady]");
		
		//-Optional stuff-*/
		t_t.m_duration = 1.0f*1000.0f;
		// Side 1 moves the timer to the left: it starts 200 pixels left of m_farLeftX and settles
		// at x 80.
		if(t_side==1){
			t_t.m_timerXStart = (float)(GameGlobals.system.m_farLeftX - 200);
			t_t.m_timerXEnd = 80.0f;
			t_t.m_timerXPosition = (float)(GameGlobals.system.m_farLeftX - 200);
		}
		return t_t;
	}
	public int p_doEvents_positioning(){
		
		float t_perc=.0f;
		
		//-move timer in-*/
		if(this.m_level.m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished){
			if(this.m_moveTimer<this.m_duration){
				this.m_moveTimer += GameGlobals.system.m_gameDelta*1000.0f;
				// Sine easing: halfway through the 1000 ms, sin(45°) ≈ 0.707 puts the timer at
				// 1400-460*0.707 ≈ 1075.
				t_perc = (float)Math.sin((this.m_moveTimer/this.m_duration)*90.0f*bb_std_lang.D2R);
				if(t_perc>1.0f){
					t_perc = 1.0f;
				}
				this.m_timerXPosition = this.m_timerXStart - (this.m_timerXStart - this.m_timerXEnd)*t_perc;
				this.m_level.m_menuButton.m_dy = this.m_menuButtonYStart - (this.m_menuButtonYStart - this.m_menuButtonYEnd)*t_perc;
			}else{
				this.m_timerXPosition = this.m_timerXEnd;
				this.m_level.m_menuButton.m_dy = this.m_menuButtonYEnd;
			}
		}
		
		//-move timer out-*/
		if(this.m_level.m_endLevelPanel.m_state!=bb_panels.g_panel_state_invisible){
			if(this.m_moveTimer2<this.m_duration){
				this.m_moveTimer2 += GameGlobals.system.m_gameDelta*1000.0f;
				t_perc = (float)Math.sin((this.m_moveTimer2/this.m_duration)*90.0f*bb_std_lang.D2R);
				if(t_perc>1.0f){
					t_perc = 1.0f;
				}
				this.m_level.m_menuButton.m_dy = this.m_menuButtonYEnd + (this.m_menuButtonYStart - this.m_menuButtonYEnd)*t_perc;
			}else{
				this.m_level.m_menuButton.m_dy = this.m_menuButtonYStart;
			}
		}
		return 0;
	}
	public int p_doEvents(){
		
		this.p_doEvents_positioning();
		// The clock waits until the first worker is active, then adds game delta in milliseconds
		// each frame until the level state is ending.
		if(this.m_levelStarted==0){
			if(this.m_level.m_workers.p_activeWorkerCount()>0){
				this.m_levelStarted = 1;
			}
		}else{
			if(this.m_level.m_levelState!=bb_level.g_level_state_ending){
				this.m_levelTime += GameGlobals.system.m_gameDelta*1000.0f;
			}
		}
		return 0;
	}
	public int p_getTimerScore(){
		
		float t_totaloktime=.0f;
		float t_okTimeLeft=.0f;
		int t_score=0;
		// Under good time the score is 1000 plus whole seconds left: good 60000, time 45500 gives
		// 1014. Between good and end it falls linearly from 1000: end 90000, time 75000 gives
		// 15000/30000*1000 = 500. At or past end it is 0.
		if(this.m_levelTime<this.m_levelGoodTime){
			t_score = (int)((int)((this.m_levelGoodTime - this.m_levelTime)/1000.0f) + 1000.0f);
		}else{
			if(this.m_levelTime<this.m_levelEndTime){
				t_totaloktime = this.m_levelEndTime - this.m_levelGoodTime;
				t_okTimeLeft = t_totaloktime - (this.m_levelTime - this.m_levelGoodTime);
				t_score = (int)((t_okTimeLeft/t_totaloktime)*1000.0f);
			}else{
				t_score = 0;
			}
		}
		return t_score;
	}
	public int p_draw(){
		
		float t_y = 715.0f;
		bb_graphics.g_SetAlpha(1.0f);
		// Clips the wheel to a 220-pixel band starting 200 above the dial, across the scaled
		// screen width.
		GameGlobals.system.p_reScissor(0,(int)(t_y - 200.0f),(int)((float)((int)((float)GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler))),220);
		// The wheel turns by the end time's share outside good time: end 90000, good 60000 gives
		// 60°.
		float t_perc = (this.m_levelEndTime - this.m_levelGoodTime)*180.0f/this.m_levelEndTime;
		GameGlobals.g_DrawImageB(this.m_imgTimerWheel,this.m_timerXPosition,t_y + 20.0f,-t_perc,1.0f,1.0f,0);
		GameGlobals.system.p_unScissor();
		// The arrow sweeps from 90 to -90 as time runs to the end time, then stops at -90; e.g.
		// 45000 of 90000 gives 0.
		t_perc = 90.0f - this.m_levelTime*180.0f/this.m_levelEndTime;
		if(t_perc< -90.0f){
			t_perc = -90.0f;
		}
		GameGlobals.g_DrawImageB(this.m_imgTimerArrow,this.m_timerXPosition,t_y + 20.0f,-t_perc,1.0f,1.0f,0);
		GameGlobals.g_DrawImageB2(this.m_imgTimerTop,this.m_timerXPosition,t_y,0);
		GameGlobals.fonts.drawtxtMid(this.m_timerText,this.m_timerXPosition,25.0f + t_y,"standard.12");
		// "Paused" shows while the menu panel is visible after the start; "ready" shows until the
		// first worker is active.
		if(this.m_level.m_menuPanel.m_state!=bb_panels.g_panel_state_invisible && this.m_levelStarted!=0){
			GameGlobals.fonts.drawtxtMid(this.m_timerPausedText,this.m_timerXPosition,t_y - 10.0f,"standard.24");
		}
		if(this.m_levelStarted==0){
			GameGlobals.fonts.drawtxtMid(this.m_timerReadyText,this.m_timerXPosition,t_y - 10.0f,"standard.24");
		}
		return 0;
	}

}
