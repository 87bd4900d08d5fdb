package com.Obderex;

class c_tBuildingTrappedDolphin extends c_tBuilding{
	public c_tBuildingTrappedDolphin m_new(){
		super.m_new();
		return this;
	}
	float m_aniTime =				0.0f;
	int  m_aniFrame =				0;			//0 resting 1 bubbling 
	float m_bubTime =				0.0f;		//time between producing bubbles
	
	public int p_init_specific(){
		m_img = GameGlobals.images.getImage("building.dolphin");
		m_buildingClass = bb_buildings.g_building_Class_trappedDolphin;
		m_workToDo =	400;
		m_maxRepairers =	10;
		m_maxGatherers =	4;
		m_leftRoom = 50;
		m_rightRoom = 50;
		m_aniTime = bb_functions.g_Rand(0, 3000);	//random start offset for the animation
		m_rebuildText =	GameGlobals.tileSheets.p_gettxt("[Build_dolphin]");	//text to explain how to do the rebuild
		m_score = 150;
		return 0;
	}
	
	public int p_init_seaLevels(){
		//no sea level setup for this building
		return 0;
	}
	
	public int p_rebuilding_otherTasks(){
		// Frame 2 is never changed by p_doEvents_rebuilding, which only moves frames 0 and 1.
		m_aniFrame = 2;
		m_parent.level.m_scenery.m_background.p_AddLast14(c_tSceneryObjectDolphin.m_init("", m_dx, m_dy, 1, 1,0.0f,0.0f));
		return 0;
	}
	
	public int p_draw_specific(){
		GameGlobals.g_DrawImageB2(m_img, m_dx, m_dy, m_aniFrame);
		return 0;
	}
	
	public int p_draw_basic(){
		//the default building drawing is not used here
		return 0;
	}
	
	public int p_doEvents_rebuilding(){
		m_aniTime += GameGlobals.system.m_gameDelta * (float)(1000);
		// Rests for 3000 ms, then bubbles for 500 ms; the random starting time spreads dolphins
		// out.
		if (m_aniFrame == 0 && m_aniTime > 3000){
			m_aniTime = 0;
			m_aniFrame = 1;
		}
		
		if (m_aniFrame == 1){
			if (m_aniTime > 500){
				m_aniTime = 0;
				m_aniFrame = 0;
			}
			m_bubTime += GameGlobals.system.m_gameDelta * (float)(1000);
			if (m_bubTime > 350){
				//create a bubble
				int pId = m_parent.level.m_scenery.m_backgroundParticles.p_getNextParticleId();
				if (pId != -1){
					// The bubble starts at an offset from the dolphin's centre and rises up to the
					// surface level.
					m_parent.level.m_scenery.m_backgroundParticles.m_particleArray[pId].p_updateAsBubble(m_dx - 34, m_dy - 8, m_parent.level.m_scenery.m_surfaceLevel);						
				}	
				m_bubTime = 0;
			}
		}
		return 0;
	}
}
