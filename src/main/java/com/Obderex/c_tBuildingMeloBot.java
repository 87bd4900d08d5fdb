/*
 * Sets up a bell-ringing bot that swings continuously and, when a worker finishes, hands its note
 * to the level's Melodizer and rings. p_getMelodizer finds that Melodizer among the background
 * scenery on first need, and the buttons are drawn only once it is found and in its normal state.
 * p_activate marks the bot built, and the next swing-cycle reset returns it to active.
 */
package com.Obderex;

class c_tBuildingMeloBot extends c_tBuilding{
	String m_note="";
	float m_swingTime=0.0f;
	float m_swingTimeMax=0.0f;
	float m_bellMaxAngle=0.0f;
	Melodizer m_melodizer=null;
	float m_swingAngle=0.0f;
	int m_switched=0;
	
	public c_tBuildingMeloBot() {
		super();	
	}
	
	@Override
	public c_tBuildingMeloBot m_new(){
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.melobot");	
		m_buildingClass=bb_buildings.g_building_Class_melobot;
		m_workToDo=30;
		m_maxRepairers=5;
		m_maxGatherers=1;
		
		m_leftRoom=1;			//how much room in players digging radius
		m_rightRoom=1;		
		
		m_state=bb_buildings.g_building_state_active;

		m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Melbot Switch]");
		
		m_GatheringTime=10;
		
		m_swingTime=0.0f;
		m_swingTimeMax=1000.0f;
		m_bellMaxAngle=60.0f;
		m_score=0;
		return 0;
	}
	
	@Override
	public int p_init_final() {
		m_buttons.m_dy=m_buttons.m_dy+40.0f;
		m_buttons.m_onePressButtons=1;
		return 0;
	}
	
	public int p_getMelodizer() {
		if(m_melodizer==null) {
			c_Enumerator24 it=m_parent.level.m_scenery.m_background.p_ObjectEnumerator();
			while(it.p_HasNext()) {
				c_tSceneryObject so=it.p_NextObject();
				
				// Matches keep overwriting, so the last flagged object is kept; a flagged object
				// that is not a Melodizer sets null.
				if(so.m_isMelodizer==1) {
					m_melodizer=so instanceof Melodizer ? (Melodizer)so : null;
				}
			}
		}
		
		return 0;
	}
	
	@Override
	public int p_doEvents_other() {
		if(m_melodizer==null) {
			p_getMelodizer();
		}
		
		m_swingTime=m_swingTime+1000.0f*GameGlobals.system.m_gameDelta;
		// At timer 250 this is 90 degrees, giving the full 60-degree swing; at 750 it gives -60.
		float swingTime=(m_swingTime/m_swingTimeMax)*360.0f;
		
		//one full sine period per swing cycle
		m_swingAngle=(float)Math.sin(bb_std_lang.D2R*swingTime)*m_bellMaxAngle;
		
		if(m_swingTime>=m_swingTimeMax) {
			m_state=bb_buildings.g_building_state_active;
			m_swingAngle=0.0f;
			m_swingTime=0;
		}		
		return 0;
	}
	
	@Override
	public int p_rebuilding_otherTasks() {
		return 0;
	}
	
	@Override
	public int p_doEvents_doProduction() {
		if(m_melodizer==null) {
			p_getMelodizer();
		}			
		
		return 0;
	}
	
	@Override
	public int p_draw_buttons() {
		if(m_melodizer!=null) {
			if(m_melodizer.state==bb_levelSignal.g_mel_state_normal) {
				m_buttons.p_draw();
			}
		}
		return 0;
	}
	
	public int p_activate() {
		m_switched=1;
		m_state=bb_buildings.g_building_state_built;
		GameGlobals.soundLib.p_playASound("bell."+m_note,0);
		return 0;
	}
	
	@Override
	public int p_production_workerFinished(Worker worker){
		// The lookup is retried here; if it still finds nothing, the worker is only sent home,
		// with no note passed and no bell rung.
		p_getMelodizer();
		worker.goHome(0);
		
		if(m_melodizer!=null) {
			m_melodizer.updateNote(m_note);
			p_activate();
		}
		
		return 0;
	}

	@Override
	public int p_draw_specific() {
		// Frame 1 is drawn rotated by the swing angle, then frame 0 is drawn unrotated on top.
		GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,m_swingAngle,1.0f,1.0f,1);
		
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);		

		return 0;
	}

}
