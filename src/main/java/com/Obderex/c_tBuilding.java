/*
 * The base building on a grid, with empty hooks for subclasses. p_init_general sets the grid cell,
 * resource holders and disrepair state. It then calls p_init_specific, converts the grid cell to
 * pixels, places the buttons, and calls p_init_final and p_init_seaLevels. Each frame p_doEvents
 * picks the rebuilding, built or active hook from m_state, then runs the door timer and the
 * buttons. Workers feed p_rebuilding_add until m_workToDo is reached, which switches the building
 * to built.
 */
package com.Obderex;

class c_tBuilding {
	int m_buildingClass=0;
	int m_gridX=0;
	int m_gridY=0;
	int m_doorOpen=0;
	int m_isProducing=0;
	int m_state=0;
	float m_dx=0.0F;
	float m_dy=0.0F;
	float m_workDone=0.0F;
	float m_percentageFinished=0.0F;
	c_tBuildingResource m_rebuildingResources=null;
	c_tBuildingResource m_productionResources=null;
	Buildings m_parent=null;
	int m_leftRoom=0;
	int m_rightRoom=0;
	c_Image m_img=null;
	c_tBuildingButtons m_buttons=null;
	float m_darkness=0.0F;
	int m_canBeReached=0;
	float m_doorTimer=0.0F;
	int m_maxGatherers=0;
	int m_maxRepairers=0;
	int m_workToDo=0;
	int m_GatheringTime=0;
	int m_score=0;
	String m_rebuildText="";
	Resource m_resourceProduced=null;
	String m_gatheringText="";
	int m_noise=0;
	/**
	 * Unlike p_openDoor, this neither plays a sound nor resets m_doorTimer.
	 */
	public int p_production_start(){
		m_doorOpen=1;
		if(m_isProducing!=1){
			m_isProducing=1;
		}
		return 0;
	}
	public c_tBuilding m_new(){
		return this;
	}
	/**
	 * These empty hooks are overridden by subclasses to set the image, class, limits and drawing.
	 */
	public int p_init_specific(){
		return 0;
	}
	public int p_init_final(){
		return 0;
	}
	public int p_init_seaLevels(){
		// underwater buildings give off bubbles
		if(m_parent.level.m_levelSceneryStyle==6 && m_dy>m_parent.level.m_scenery.m_surfaceLevel+60.0F){
			m_parent.level.m_scenery.m_foreground.p_AddLast14(c_tSceneryUnderwaterBubble.m_init("",m_dx,m_dy,1,1.0F,0.0F,0.0F));
		}
		return 0;
	}
	public int p_init_general(int t_gx,int t_gy,Buildings t_p){
		m_gridX=t_gx;
		m_gridY=t_gy;
		m_rebuildingResources=c_tBuildingResource.m_init(this);
		m_productionResources=c_tBuildingResource.m_init(this);
		m_state=bb_buildings.g_building_state_disrepair;
		m_parent=t_p;
		m_percentageFinished=0.0F;
		m_workDone=0.0F;
		m_leftRoom=1;
		m_rightRoom=1;
		// p_init_specific must set m_img before its height is read two lines below. It runs after
		// m_state is set to disrepair, so a subclass can override the state, as the AI building
		// does.
		this.p_init_specific();
		m_dx=m_parent.level.p_getGPX(m_gridX);
		m_dy=m_parent.level.p_getGPY(m_gridY);
		// align the bottom of the image with the bottom of the tile
		m_dy=m_dy-(float)((m_img.p_Height()/2))+GameGlobals.tileSize/2.0F;
		// The buttons sit 15 pixels above the image top. With image height 64 and tileSize 32,
		// m_dy moves up 32 and down 16, a net 16 up.
		m_buttons=c_tBuildingButtons.m_init(this,m_dx,m_dy-(float)((m_img.p_Height()/2))-15.0F);
		// Runs after the pixel position is known, so subclasses can derive values from m_dy.
		this.p_init_final();
		this.p_init_seaLevels();
		return 0;
	}
	public int p_doEvents_rebuilding(){
		return 0;
	}
	public int p_doEvents_other(){
		return 0;
	}
	public int p_doEvents_doProduction(){
		return 0;
	}
	public int p_playCloseDoorSound(){
		// No door sound plays for windmills or in signal-level game mode.
		if(m_buildingClass!=bb_buildings.g_building_Class_windmill && GameGlobals.system.m_gameMode!=bb_System.g_game_mode_signalLevel){
			GameGlobals.soundLib.p_playASound("doorClose",0);
		}
		return 0;
	}
	public int p_doEvents_door(){
		if(m_doorOpen!=0){
			// The door closes on its own after 1500 ms open, and closing plays its sound.
			m_doorTimer+=1000.0F*GameGlobals.system.m_gameDelta;
			if(m_doorTimer>1500.0F){
				m_doorOpen=0;
				m_doorTimer=0.0F;
				this.p_playCloseDoorSound();
			}
		}
		return 0;
	}
	public int p_playOpenDoorSound(){
		if(m_buildingClass!=bb_buildings.g_building_Class_windmill && GameGlobals.system.m_gameMode!=bb_System.g_game_mode_signalLevel){
			GameGlobals.soundLib.p_playASound("doorOpen",0);
		}
		return 0;
	}
	public int p_openDoor(){
		// The open sound plays only when the door was closed. The timer restarts on every call, so
		// repeated calls keep the door open.
		if(m_doorOpen==0){
			this.p_playOpenDoorSound();
		}
		m_doorOpen=1;
		m_doorTimer=0.0F;
		return 0;
	}
	public int p_doEvents(){
		// A state outside these three runs no hook, but the door and buttons still update.
		int t_=m_state;
		if(t_==bb_buildings.g_building_state_disrepair){
			this.p_doEvents_rebuilding();
		}else if(t_==bb_buildings.g_building_state_built){
			this.p_doEvents_other();
		}else if(t_==bb_buildings.g_building_state_active){
			this.p_doEvents_doProduction();
		}
		this.p_doEvents_door();
		m_buttons.p_doEvents();
		return 0;
	}
	public int p_rebuilding_otherTasks(){
		return 0;
	}
	public int p_rebuilding_add(float t_amountToAdd){
		// The building sound plays only for the first work added, while m_workDone is still 0.
		if(m_workDone==0.0F){
			GameGlobals.soundLib.p_playASound("building",0);
		}
		m_workDone+=t_amountToAdd;
		// For example, m_workToDo 30 and m_workDone 15 give 50; an overshooting add can push the
		// value past 100.
		m_percentageFinished=m_workDone/(float)(m_workToDo)*100.0F;
		// On completion, workers at this building are sent home, the state becomes built, and the
		// subclass hook runs.
		if(m_workDone>=(float)(m_workToDo)){
			m_parent.level.m_workers.p_sendHomeFromBuilding(this,0);
			m_state=bb_buildings.g_building_state_built;
			this.p_rebuilding_otherTasks();
		}
		return 0;
	}
	public int p_production_workerFinished(Worker t_w){
		return 0;
	}
	public int p_draw_specific(){
		return 0;
	}
	public int p_draw_name(){
		if(m_parent.level.m_showNames==1){
			// The label is the text width plus 4. A black rectangle one pixel larger on each side
			// forms a border under the tan fill.
			int t_bw=(int)GameGlobals.fonts.getTextWidth(m_rebuildText,"standard.12");
			t_bw+=4;
			bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
			bb_graphics.g_DrawRect(m_dx-(float)((t_bw/2))-1.0F,m_dy-3.0F,t_bw+2,20.0F);
			bb_graphics.g_SetColor(218.0F,180.0F,117.0F);
			bb_graphics.g_DrawRect(m_dx-(float)((t_bw/2)),m_dy-2.0F,t_bw,18.0F);
			bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
			GameGlobals.fonts.drawtxtMid(m_rebuildText,m_dx,m_dy,"standard.12");
		}
		return 0;
	}
	public int p_draw(){
		if(m_darkness>0.0F){
			if(m_darkness>0.0F){
				// The tint scales white by 1 minus darkness; darkness 0.5 gives a grey of 127.5.
				float t_dk=255.0F-m_darkness*255.0F;
				bb_graphics.g_SetColor(t_dk,t_dk,t_dk);
			}
		}
		this.p_draw_specific();
		this.p_draw_name();
		// The colour is reset to white so later drawing is not tinted.
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		return 0;
	}
	public int p_draw_buttons(){
		m_buttons.p_draw();
		return 0;
	}
	public int p_draw_basic(){
		// one frame per stage of rebuilding
		int t_frameish=0;
		// Frames by progress: below 33 gives 0, below 66 gives 1, below 100 gives 2, and otherwise
		// 3; for example 50 gives frame 1.
		if(m_percentageFinished<33.0F){
			t_frameish=0;
		}else if(m_percentageFinished<66.0F){
			t_frameish=1;
		}else if(m_percentageFinished<100.0F){
			t_frameish=2;
		}else{
			t_frameish=3;
		}
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,t_frameish);
		return 0;
	}
	public int p_production_stillProducing(){
		// Returns 1 when any worker in the list is gathering and targets this building, otherwise
		// 0.
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(m_parent.level.m_workers.m_workerList)-1;t_i++){
			if(m_parent.level.m_workers.m_workerList[t_i].state==bb_workers.g_worker_state_gathering && m_parent.level.m_workers.m_workerList[t_i].targetBuilding==this){
				return 1;
			}
		}
		return 0;
	}
}
