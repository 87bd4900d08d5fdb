/*
 * Runs a per-frame state machine for a fish level. In the normal state it counts fish boxes in
 * disrepair, and when exactly two are, it sends every active worker home and starts thinking.
 * After 1700 ms of game time it moves to matching: the symbol ids of the disrepair boxes are
 * compared, and those boxes become built with star particles on a match, or active otherwise. It
 * then returns to normal, or finishes the level if every fish box is built. m_level must be set
 * through m_init3 or p_initSelf before p_doEvents runs, because every state handler reads it.
 */
package com.Obderex;

class c_tPairMachine extends c_tSceneryObject{
	/**
	 * Level whose buildings, workers, particles, end panel and scenery the state handlers read and
	 * change; null until p_initSelf.
	 */
	c_tLevelFish m_level=null;
	/**
	 * Holds one of the bb_levelFish pm_state values. p_doEvents has no branch for the finished
	 * state, so once it is set the machine stops acting.
	 */
	int m_state=0;
	/**
	 * Milliseconds spent in the thinking state; reset to zero when matching starts.
	 */
	float m_thinkTimer=.0f;
	@Override
	public c_tPairMachine m_new(){
		super.m_new();
		return this;
	}
	public int p_initSelf(c_tLevelFish t_l){
		this.m_level=t_l;
		this.m_state=bb_levelFish.g_pm_state_normal;
		return 0;
	}
	/**
	 * Factory that creates the machine, binds it to the level, starts it in the normal state and
	 * sets the inherited m_isPairMachine flag to 1.
	 */
	public static c_tPairMachine m_init3(c_tLevelFish t_l){
		c_tPairMachine t_p=(new c_tPairMachine().m_new());
		t_p.p_initSelf(t_l);
		t_p.m_isPairMachine=1;
		return t_p;
	}
	/**
	 * Moves on only when exactly two fish boxes are in disrepair. With one or three, the state
	 * stays normal and the scan repeats next frame.
	 */
	public int p_doEventsNormal(){
		int t_fishBoxCount=0;
		c_tBuilding t_fishBox=null;
		c_Enumerator7 t_buildingEnum=this.m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_buildingEnum.p_HasNext()){
			c_tBuilding t_l=t_buildingEnum.p_NextObject();
			if(t_l.m_buildingClass==bb_buildings.g_building_Class_fishBox){
				t_fishBox=t_l;
				if(t_fishBox instanceof c_tBuildingFishBox){
					t_fishBox=(c_tBuildingFishBox)t_fishBox;
				}else{
					t_fishBox=null;
				}
				if(((c_tBuildingFishBox)t_fishBox).m_state==bb_buildings.g_building_state_disrepair){
					t_fishBoxCount+=1;
				}
				if(((c_tBuildingFishBox)t_fishBox).m_state!=bb_buildings.g_building_state_built){
				}
			}
		}
		if(t_fishBoxCount==2){
			this.m_state=bb_levelFish.g_pm_state_thinking;
			// The bound is the array length minus one, so every slot is checked; only workers with
			// active equal to 1 are sent home.
			for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
				if(this.m_level.m_workers.m_workerList[t_i].active==1){
					this.m_level.m_workers.m_workerList[t_i].goHome(0);
				}
			}
		}
		return 0;
	}
	public int p_doEventsThinking(){
		// Scales game delta by 1000 so the timer counts milliseconds. For example, at 0.016 per
		// frame about 107 frames reach 1700.
		this.m_thinkTimer+=GameGlobals.system.m_gameDelta*1000.0f;
		// The negated less-than also switches when the timer lands exactly on 1700.
		if(!(this.m_thinkTimer<1700.0f)){
			this.m_state=bb_levelFish.g_pm_state_matching;
			this.m_thinkTimer=.0f;
		}
		return 0;
	}
	/**
	 * t_fishBoxId set to 0 means no box has been seen yet. The first disrepair box stores its
	 * symbol id, and a later box with the same id sets the found flag. Symbols 3 and 3 give a
	 * pair; 3 and 5 do not.
	 */
	public int p_doEventsMatching(){
		int t_foundPair=0;
		c_tBuilding t_fishBox=null;
		int t_fishBoxId=0;
		c_Enumerator7 t_buildingEnum=this.m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_buildingEnum.p_HasNext()){
			c_tBuilding t_l=t_buildingEnum.p_NextObject();
			if(t_l.m_buildingClass==bb_buildings.g_building_Class_fishBox){
				if(t_l.m_state==bb_buildings.g_building_state_disrepair){
					t_fishBox=t_l;
					if(t_fishBox instanceof c_tBuildingFishBox){
						t_fishBox=(c_tBuildingFishBox)t_fishBox;
					}else{
						t_fishBox=null;
					}
					if(t_fishBoxId!=0){
						if(t_fishBoxId==((c_tBuildingFishBox)t_fishBox).m_symbolId){
							t_foundPair=1;
						}
					}else{
						t_fishBoxId=((c_tBuildingFishBox)t_fishBox).m_symbolId;
					}
				}
			}
		}
		if(t_foundPair==1){
			GameGlobals.soundLib.p_playASound("score1",0);
		}
		// A second pass resolves every disrepair fish box, so after matching none is left in
		// disrepair: a match makes them built, a mismatch makes them active again.
		c_Enumerator7 t_3=this.m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_tBuilding t_l2=t_3.p_NextObject();
			if(t_l2.m_state==bb_buildings.g_building_state_disrepair){
				if(t_l2.m_buildingClass==bb_buildings.g_building_Class_fishBox){
					c_tBuilding t_4=t_l2;
					if(t_4 instanceof c_tBuildingFishBox){
						t_4=(c_tBuildingFishBox)t_4;
						t_fishBox=t_4;
					}else{
						t_fishBox=null;
					}
					if(t_foundPair==1){
						((c_tBuildingFishBox)t_fishBox).m_state=bb_buildings.g_building_state_built;
						// Star burst at the box's own position marks the solved pair.
						this.m_level.m_parts.p_createStarSemi(((c_tBuildingFishBox)t_fishBox).m_dx,((c_tBuildingFishBox)t_fishBox).m_dy);
					}else{
						((c_tBuildingFishBox)t_fishBox).m_state=bb_buildings.g_building_state_active;
					}
				}
			}
		}
		// After returning to normal, t_foundPair is reused as an all-built flag: it starts at 1
		// and any fish box not built clears it.
		this.m_state=bb_levelFish.g_pm_state_normal;
		t_foundPair=1;
		c_Enumerator7 t_5=this.m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_5.p_HasNext()){
			c_tBuilding t_l3=t_5.p_NextObject();
			if(t_l3.m_buildingClass==bb_buildings.g_building_Class_fishBox){
				c_tBuilding t_6=t_l3;
				if(t_6 instanceof c_tBuildingFishBox){
					t_6=(c_tBuildingFishBox)t_6;
					t_fishBox=t_6;
				}else{
					t_fishBox=null;
				}
				if(((c_tBuildingFishBox)t_fishBox).m_state!=bb_buildings.g_building_state_built){
					t_foundPair=0;
				}
			}
		}
		// The level completes when every fish box is built. With no fish boxes at all the flag
		// stays 1 and the level also completes.
		if(t_foundPair==1){
			this.m_state=bb_levelFish.g_pm_state_finished;
			this.m_level.m_endLevelPanel.activate();
			this.m_level.m_levelState=bb_level.g_level_state_ending;
			this.m_level.m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
			GameGlobals.soundLib.p_playMusic("completeFanfare",0,0);
		}
		return 0;
	}
	@Override
	public int p_doEvents(){
		int t_state=this.m_state;
		if(t_state==bb_levelFish.g_pm_state_normal){
			this.p_doEventsNormal();
		}else if(t_state==bb_levelFish.g_pm_state_thinking){
			this.p_doEventsThinking();
		}else if(t_state==bb_levelFish.g_pm_state_matching){
			this.p_doEventsMatching();
		}
		return 0;
	}
	@Override
	public int p_draw2(int t_l){
		return 0;
	}
}
