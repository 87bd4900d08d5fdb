/*
 * Sets up the console building, which starts built and uses one-press buttons, so a single tap
 * sends or recalls one worker. p_destroy marks it destroyed and starts three staggered explosions
 * over its image. From then on p_doEvents emits a steam particle within 15 pixels of its centre
 * whenever its timer passes 100.
 */
package com.Obderex;

class c_tBuildingConsole extends c_tBuilding{
	int m_ind=0;
	int m_destroyed = 0;
	float m_steamTimer = 0;
	
	@Override
	public c_tBuildingConsole m_new(){
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific(){

		m_img = GameGlobals.images.getImage("building.console");
		m_buildingClass = bb_buildings.g_building_Class_console;
		m_workToDo = 30;
		m_maxRepairers = 5;
		m_maxGatherers = 3;
		m_leftRoom = 40;
		m_rightRoom = 40;
		m_state=bb_buildings.g_building_state_built;
		m_score=0;
		return 0;
	}
	
	@Override
	public int p_init_final(){
		m_buttons.m_onePressButtons=1;
		return 0;
	}

	@Override
	public int p_draw_specific(){
		
		// m_ind picks frame 0, 1 or 2. m_ind 3 draws frame 2 with x scale -1, mirrored
		// horizontally.
		if(m_ind==0)
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		else if(m_ind==1)
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,1);
		else if(m_ind==2)
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,2);
		else if (m_ind == 3) 
			GameGlobals.g_DrawImageB(m_img, m_dx, m_dy, 0,-1,1,2);

		return 0;
	}
	
	@Override
	public int p_doEvents() {
		
		if(this.m_destroyed == 1) {
			
			m_steamTimer += 1000 * GameGlobals.system.m_gameDelta;
			
			if(m_steamTimer > 100) {
				m_steamTimer = 0;
				m_parent.buildingParticles.p_createParticle(m_dx+bb_functions.g_Rand(-15,15),m_dy+bb_functions.g_Rand(-15,15),bb_particles.g_particle_Class_bakerySteam);
			}
		}
		
		return 0;
	}
	
	public int p_createExplosions(int p_numberExplosions) {
		// Explosion positions are drawn at random inside the image's bounds, centred on (m_dx,
		// m_dy).
		float startX = m_dx - GameGlobals.g_ImageWidth(m_img)/2;
		float startY = m_dy - GameGlobals.g_ImageHeight(m_img)/2;
		float endX = m_dx + GameGlobals.g_ImageWidth(m_img)/2;
		float endY = m_dy + GameGlobals.g_ImageHeight(m_img)/2;
				
		for (int i=0;i<=p_numberExplosions-1;i++) {
			int newPart=m_parent.level.m_scenery.m_foregroundParticles.p_getNextParticleId();
			
			if(newPart!=-1) 
				m_parent.level.m_scenery.m_foregroundParticles.m_particleArray[newPart].p_updateAsExplosion(bb_functions.g_Rand((int) startX, (int) endX),bb_functions.g_Rand((int) startY,(int) endY),(i*200));
		}
		
		return 0;
	}
	
	public int p_destroy() {
		this.m_destroyed = 1;
		p_createExplosions(3);
		return 0;
	}

}
