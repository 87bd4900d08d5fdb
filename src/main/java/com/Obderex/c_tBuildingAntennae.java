/*
 * An antenna that starts in disrepair. Once built, it rises from below its resting spot by its own
 * image height at 50 pixels per unit of gameDelta. When it reaches its spot it becomes active and
 * spawns finished-building particles. While rising it is clipped below its resting bottom edge. It
 * draws nothing in disrepair, draws no buttons, and skips button events.
 */
package com.Obderex;

class c_tBuildingAntennae extends c_tBuilding{
	int m_id=0;
	float m_yOffset=0.0F;
	float m_bottomLine=0.0F;
	@Override
	public c_tBuildingAntennae m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.images.getImage("building.antennae");
		m_buildingClass=bb_buildings.g_building_Class_antennae;
		m_workToDo=30;
		m_maxRepairers=5;
		m_maxGatherers=1;
		m_leftRoom=1;
		m_rightRoom=1;
		m_state=bb_buildings.g_building_state_disrepair;
		m_score=0;
		m_yOffset=(float)(m_img.p_Height());
		return 0;
	}
	@Override
	public int p_init_final(){
		// The resting bottom edge of the image; with m_dy 200 and image height 80, the line is
		// 240.
		m_bottomLine=m_dy+m_yOffset/2.0F;
		return 0;
	}
	@Override
	public int p_draw_buttons(){
		return 0;
	}
	@Override
	public int p_doEvents_other(){
		// rise out of the ground once built
		m_yOffset-=GameGlobals.system.m_gameDelta*50.0F;
		// Since gameDelta times 1000 counts milliseconds elsewhere, an 80-pixel image takes 1.6
		// seconds to rise fully.
		if(m_yOffset<=0.0F){
			m_yOffset=0.0F;
			m_state=bb_buildings.g_building_state_active;
			m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx,m_dy);
		}
		return 0;
	}
	@Override
	public int p_doEvents(){
		int t_=m_state;
		if(t_==bb_buildings.g_building_state_disrepair){
			this.p_doEvents_rebuilding();
		}else if(t_==bb_buildings.g_building_state_built){
			this.p_doEvents_other();
		}else if(t_==bb_buildings.g_building_state_active){
			this.p_doEvents_doProduction();
		}
		this.p_doEvents_door();
		return 0;
	}
	@Override
	public int p_draw_specific(){
		if(m_state!=bb_buildings.g_building_state_disrepair){
			if(m_state==bb_buildings.g_building_state_built){
				// clip the part still below ground
				GameGlobals.system.p_reScissor(0,0,GameGlobals.system.m_screenWidth,(int)(m_bottomLine));
				GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy+m_yOffset,0);
				GameGlobals.system.p_unScissor();
			}
			if(m_state==bb_buildings.g_building_state_active){
				GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
			}
		}
		return 0;
	}
}
