/*
 * Scrolls an airship-level pickup down its lane at the level speed while it bobs up and down. It
 * is collected once when the airship comes within 40 px.
 */
package com.Obderex;

class c_tBonusCollectable extends c_tBonusObstacle{
	float m_oscilationAngle;
	float m_oscY;
	public c_tBonusCollectable(){
		m_oscilationAngle=.0f;
		m_oscY=.0f;
	}
	@Override
	public c_tBonusCollectable m_new(){
		super.m_new();
		return this;
	}
	public static c_tBonusCollectable m_init2(int t_l,float t_y,LevelAirship t_p){
		c_tBonusCollectable t_o=(new c_tBonusCollectable()).m_new();
		t_o.m_lane=t_l;
		t_o.m_dy=t_y;
		t_o.m_parent=t_p;
		t_o.m_xScale=1;
		t_o.m_img=GameGlobals.images.getImage("airship.collectable");
		t_o.m_alpha=1.0f;
		// Random starting phase, so pickups bob out of step with each other.
		t_o.m_oscilationAngle=(float)bb_functions.g_Rand(0,360);
		return t_o;
	}
	@Override
	public int p_doEvents(){
		m_dy+=m_parent.getSpeed()*GameGlobals.system.m_gameDelta;
		// Lane 1 sits at x 568, and each further lane is one laneWidth to the right.
		m_dx=568.0f+(m_lane-1)*m_parent.laneWidth;
		m_oscilationAngle+=90.0f*GameGlobals.system.m_gameDelta;
		m_oscY=(float)Math.cos(m_oscilationAngle*bb_std_lang.D2R)*10.0f;
		// The m_collided guard lets a pickup be collected only once; after that, alpha 0 hides it
		// from p_draw.
		if(GameGlobals.system.p_getDist(m_dx,m_dy,m_parent.airship.m_dx,m_parent.airship.m_dy)<40.0f && m_collided==0){
			m_collided=1;
			m_parent.addCollectable(m_dx,m_dy);
			GameGlobals.soundLib.p_playASound("score1",0);
		}
		if(m_collided==1){
			m_alpha=.0f;
		}
		return 0;
	}
	@Override
	public int p_draw(){
		// Drawn only within 200 px beyond the top or bottom of the screen, and only while not
		// collected.
		if(!(m_dy<-200.0f) && !(m_dy>GameGlobals.system.m_screenHeight+200) && m_alpha!=.0f){
			GameGlobals.g_DrawImageB(m_img,m_dx,m_dy+m_oscY,0.0f,m_xScale,1.0f,0);
		}
		return 0;
	}
}
