/*
 * Runs a round-based number puzzle as a scenery object. Each round it picks a random target,
 * counts it up on one readout with a sound per step, then steps a second readout toward the
 * running total that p_updateNumber feeds in until the two match. p_doEvents dispatches on m_state
 * through initialPause, prepareNumber, normal and pauseAndCheck, all sharing the m_brTimer
 * accumulator. After a match it sends workers home, re-arms binary levers, opens the door and
 * advances the round, and the fifth completed round ends the level.
 */
package com.Obderex;

class c_tBinaryReadout extends c_tSceneryObject{
	c_Image m_backImg;
	c_Image m_barImg;
	c_tLevelBinaryCalculator m_level;
	/**
	 * Round counter set to 1 by p_init22; reaching 6 finishes the level, so five rounds are
	 * played.
	 */
	int m_pass;
	int m_state;
	/**
	 * Real total changed by p_updateNumber; m_calculationVisible trails it by one unit per 250 ms.
	 */
	int m_calculation;
	/**
	 * Elapsed milliseconds built from gameDelta times 1000, and reset by whichever state needs a
	 * fresh count.
	 */
	float m_brTimer;
	int m_target;
	int m_targetVisible;
	int m_calculationVisible;
	c_tCalculatorDoor m_theDoor;
	public c_tBinaryReadout(){
		m_backImg=null;
		m_barImg=null;
		m_level=null;
		m_pass=0;
		m_state=0;
		m_calculation=0;
		m_brTimer=.0f;
		m_target=0;
		m_targetVisible=0;
		m_calculationVisible=0;
		m_theDoor=null;
	}
	@Override
	public c_tBinaryReadout m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Must run before p_doEvents, since every state reads m_level.
	 */
	public int p_init22(c_tLevelBinaryCalculator t_l){
		this.m_backImg=GameGlobals.images.getImage("binaryReadout.background");
		this.m_barImg=GameGlobals.images.getImage("binaryReadout.bar");
		this.m_level=t_l;
		this.m_pass=1;
		return 0;
	}
	public static c_tBinaryReadout m_init3(c_tLevelBinaryCalculator t_l){
		c_tBinaryReadout t_b=(new c_tBinaryReadout()).m_new();
		t_b.p_init22(t_l);
		t_b.m_isBinaryReadout=1;
		return t_b;
	}
	/**
	 * The diff is not clamped, so the total can go negative or past the target, and the visible
	 * readout follows it there.
	 */
	public int p_updateNumber(int t_diff){
		m_calculation+=t_diff;
		return 0;
	}
	public int p_doEvents_initialPause(){
		// The 2000 ms pause counts only after the conversation has finished; the timer is not
		// reset here, and prepareNumber resets it when it draws a target.
		if(m_level.m_Conversation.m_state==bb_levelObjects.g_conversation_state_finished){
			m_brTimer+=GameGlobals.system.m_gameDelta*1000.0f;
			if(m_brTimer>2000.0f){
				m_state=bb_levelBinary.g_br_state_prepareNumber;
			}
		}
		return 0;
	}
	public int p_doEvents_prepareNumber(){
		// A target of 0 means none has been chosen yet, so a new one is drawn and the visible
		// count restarts.
		if(m_target==0){
			m_targetVisible=0;
			m_target=bb_functions.g_Rand(1,15);
			m_brTimer=.0f;
		}
		// Every 250 ms the visible target rises by one and plays the matching sound; for example,
		// a target of 3 takes about 750 ms and plays bin1, bin2, bin3.
		if(m_targetVisible<m_target){
			m_brTimer+=GameGlobals.system.m_gameDelta*1000.0f;
			if(m_brTimer>250.0f){
				m_brTimer=.0f;
				m_targetVisible+=1;
				GameGlobals.soundLib.p_playASound("bin"+String.valueOf(m_targetVisible),0);
			}
		}else{
			if(m_targetVisible==m_target){
				m_state=bb_levelBinary.g_br_state_normal;
			}
		}
		return 0;
	}
	public int p_doEvents_normal(){
		// The visible total moves one unit per tick toward the real total in either direction, and
		// t_check plays a sound only when it actually moved.
		if(m_calculation!=m_calculationVisible){
			m_brTimer+=GameGlobals.system.m_gameDelta*1000.0f;
			if(m_brTimer>250.0f){
				int t_check=m_calculationVisible;
				if(m_calculation>m_calculationVisible){
					m_calculationVisible+=1;
				}
				if(m_calculation<m_calculationVisible){
					m_calculationVisible-=1;
				}
				if(t_check!=m_calculationVisible){
					GameGlobals.soundLib.p_playASound("bin"+String.valueOf(m_calculationVisible),0);
				}
				m_brTimer=.0f;
			}
		}
		// The round ends only when the real total equals the target and the visible readout has
		// caught up with it.
		if(m_calculationVisible==m_targetVisible && m_calculation==m_target){
			m_state=bb_levelBinary.g_br_state_pauseAndCheck;
			int t_i=0;
			while(t_i<=bb_std_lang.arrayLength(m_level.m_workers.m_workerList)-1){
				if(m_level.m_workers.m_workerList[t_i].active==1){
					m_level.m_workers.m_workerList[t_i].goHome(0);
				}
				t_i+=1;
			}
			m_brTimer=.0f;
		}
		return 0;
	}
	/**
	 * Scans the background scenery for the door once and caches it, keeping the last match if
	 * several exist, then sets it to opening on each call.
	 */
	public int p_updateDoor(){
		if(m_theDoor==null){
			c_Enumerator24 t_sceneryIter=m_level.m_scenery.m_background.p_ObjectEnumerator();
			while(t_sceneryIter.p_HasNext()){
				c_tSceneryObject t_next=t_sceneryIter.p_NextObject();
				c_tSceneryObject t_d=t_next;
				if(t_d.m_isCalculatorDoor==1){
					c_tSceneryObject t_door=t_d;
					m_theDoor=t_door instanceof c_tCalculatorDoor ? (c_tCalculatorDoor)(t_door) : null;
				}
			}
		}
		if(m_theDoor==null){
			bb_std_lang.print("can't find the door!");
		}else{
			m_theDoor.m_state=bb_levelBinary.g_cDoor_state_opening;
		}
		return 0;
	}
	public int p_doEvents_pauseAndCheck(){
		m_brTimer+=GameGlobals.system.m_gameDelta*1000.0f;
		// After 600 ms, the totals reset to zero and every binary lever is set active and
		// unswitched for the next round.
		if(m_brTimer>600.0f){
			m_brTimer=.0f;
			m_calculation=0;
			m_calculationVisible=0;
			c_Enumerator7 t_buildingIter=m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_buildingIter.p_HasNext()){
				c_tBuilding t_next=t_buildingIter.p_NextObject();
				c_tBuilding t_l=t_next;
				if(t_l.m_buildingClass==bb_buildings.g_building_Class_binaryLever){
					c_tBuilding t_candidate=t_l;
					c_tBuilding t_lever=t_candidate instanceof c_tBuildingLeverBin ? (c_tBuildingLeverBin)(t_candidate) : null;
					((c_tBuildingLeverBin)(t_lever)).m_state=bb_buildings.g_building_state_active;
					((c_tBuildingLeverBin)(t_lever)).m_switched=0;
				}
			}
			// Clearing the target makes prepareNumber draw a new one after the next initial pause.
			m_target=0;
			m_targetVisible=0;
			m_state=bb_levelBinary.g_br_state_initialPause;
			m_pass+=1;
			// The door update below still runs after the level is finished.
			if(m_pass==6){
				m_state=bb_levelBinary.g_br_state_Finished;
				m_level.m_endLevelPanel.activate();
				m_level.m_levelState=bb_level.g_level_state_ending;
				GameGlobals.soundLib.p_playMusic("completeFanfare",0,0);
				m_level.m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
			}
			p_updateDoor();
		}
		return 0;
	}
	public int p_doEvents_finished(){
		return 0;
	}
	@Override
	public int p_doEvents(){
		// A state that matches none of these branches does nothing.
		int t_currentState=m_state;
		if(t_currentState==bb_levelBinary.g_br_state_initialPause){
			this.p_doEvents_initialPause();
		}else if(t_currentState==bb_levelBinary.g_br_state_prepareNumber){
			this.p_doEvents_prepareNumber();
		}else if(t_currentState==bb_levelBinary.g_br_state_normal){
			this.p_doEvents_normal();
		}else if(t_currentState==bb_levelBinary.g_br_state_pauseAndCheck){
			this.p_doEvents_pauseAndCheck();
		}else if(t_currentState==bb_levelBinary.g_br_state_Finished){
			this.p_doEvents_finished();
		}
		return 0;
	}
	/**
	 * Draws the background at (x,y), then t_num bars on a 40 px grid starting 60 px up and left,
	 * four per row; a t_num of 6 gives one full row and two bars on the next.
	 */
	public int p_drawReadout(float t_x,float t_y,int t_num){
		float t_ax=.0f;
		float t_ay=.0f;
		bb_graphics.g_DrawImage(m_backImg,t_x,t_y,0);
		float t_sy=t_y-80.0f+20.0f;
		float t_sx=t_x-80.0f+20.0f;
		// bars are laid out in rows of four
		int t_i=1;
		while(t_i<=t_num){
			bb_graphics.g_DrawImage(m_barImg,t_sx+t_ax,t_sy+t_ay,0);
			t_ax+=40.0f;
			if(t_ax==160.0f){
				t_ax=.0f;
				t_ay+=40.0f;
			}
			t_i+=1;
		}
		return 0;
	}
	@Override
	public int p_draw2(int t_l){
		// The readouts are drawn at fixed positions regardless of m_dx and m_dy: the running total
		// at (120,500) and the target at (894,350).
		m_dx=150.0f;
		m_dy=500.0f;
		p_drawReadout(120.0f,500.0f,m_calculationVisible);
		p_drawReadout(894.0f,350.0f,m_targetVisible);
		return 0;
	}
}
