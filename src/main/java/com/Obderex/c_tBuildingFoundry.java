/*
 * Sets up the foundry, rebuilt with stone, which while producing turns scrap metal into sheet
 * metal that a worker carries home. Each tick, p_doEvents_doProduction reads
 * p_production_stillProducing to pulse a fire glow, puff steam and play a start sound once.
 * p_draw_specific then paints the glow at the alpha it left behind.
 */
package com.Obderex;

class c_tBuildingFoundry extends c_tBuilding{
	float m_fireAlpha=0.0f;
	int m_fireAlphaDir=0;
	float m_steamTimer=0.0f;
	
	public c_tBuildingFoundry() {
		super();	
	}
	
	@Override
	public c_tBuildingFoundry m_new(){
		super.m_new();
		return this;
	}
	
	@Override
	public int p_init_specific() {
		m_img=GameGlobals.images.getImage("building.foundry");
		m_buildingClass=bb_buildings.g_building_Class_foundry;
		m_workToDo=300;
		m_maxRepairers=12;
		m_maxGatherers=5;
		m_GatheringTime=7500;
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_stone,15);
		m_productionResources.p_addResource(bb_resources.g_resource_Class_scrapmetal,2);	
		m_leftRoom=60;
		m_rightRoom=35;
		
		m_rebuildText=GameGlobals.tileSheets.p_gettxt("[Build_Foundry]");
		m_gatheringText=GameGlobals.tileSheets.p_gettxt("[Gather_Foundry]");
		
		m_resourceProduced=Resource.create(bb_resources.g_resource_Class_sheetmetal,2);	
		m_fireAlpha=0.0f;
		m_fireAlphaDir=1;
		m_score=150;
		return 0;
	}
	
	@Override
	public int p_draw_specific() {
		p_draw_basic();
		if(m_doorOpen==0 && m_state==bb_buildings.g_building_state_active) {
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,4);
		}		
		
		bb_graphics.g_SetAlpha(m_fireAlpha);
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,5);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	
	@Override
	public int p_rebuilding_otherTasks() {
		m_state=bb_buildings.g_building_state_active;
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
		return 0;
	}
		
	@Override
	public int p_doEvents_doProduction() {
		int st=p_production_stillProducing();
		if(st>0) {
			if(m_fireAlpha<0.4f) {
				m_fireAlphaDir=1;
			}
			if(m_fireAlpha>1.0f) {
				m_fireAlphaDir=-1;
			}
			// Alpha moves 0.5 per unit of gameDelta; from 0 it climbs past 1.0, turns down, and
			// turns back up once it drops under 0.4.
			m_fireAlpha=m_fireAlpha+0.5f*m_fireAlphaDir*GameGlobals.system.m_gameDelta;
			
			m_steamTimer=m_steamTimer+1000.0f*GameGlobals.system.m_gameDelta;
			// A puff appears about every 100 timer units, at an x between 45 and 5 pixels left of
			// the building.
			if(m_steamTimer>100.0f) {		
				m_steamTimer=0.0f;
				m_parent.level.m_scenery.m_backgroundParticles.p_createParticle(m_dx-45.0f+bb_functions.g_Rand(0, 40),m_dy-26.0f,bb_particles.g_particle_Class_bakerySteam);
			}
		}
		else {
			m_fireAlpha=0.0f;
			m_noise=0;		
		}
		
		// m_noise is cleared whenever production stops, so the sound plays once per production
		// start rather than every tick.
		if(m_noise==0 && st>0) {
			GameGlobals.soundLib.p_playASound("foundry",0);
			m_noise=1;
		}

		return 0;
	}


	@Override
	public int p_production_workerFinished(Worker worker){
		worker.goHome(0);
		// The worker gets a fresh Resource, so it does not share the m_resourceProduced object.
		worker.resourceCarried=Resource.create(m_resourceProduced.resourceClass,m_resourceProduced.amount);
		p_openDoor();	
		return 0;
	}
}
