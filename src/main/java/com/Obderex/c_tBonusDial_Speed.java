/*
 * Slides a speed gauge in from x -80 to its target x over the first second after the conversation
 * ends. Its arrow angle is derived from the parent level's speed.
 */
package com.Obderex;

class c_tBonusDial_Speed{
	c_Image m_backImage;
	c_Image m_arrowImage;
	float m_dy;
	LevelAirship m_parent;
	float m_startDx;
	float m_endDx;
	float m_dx;
	float m_moveTimer;
	float m_angleWanted;
	float m_arrowAngle;
	public c_tBonusDial_Speed(){
		m_backImage=null;
		m_arrowImage=null;
		m_dy=.0f;
		m_parent=null;
		m_startDx=.0f;
		m_endDx=.0f;
		m_dx=.0f;
		m_moveTimer=.0f;
		m_angleWanted=.0f;
		m_arrowAngle=.0f;
	}
	public c_tBonusDial_Speed m_new(){
		return this;
	}
	public static c_tBonusDial_Speed m_init(float t_x,float t_y,LevelAirship t_p){
		c_tBonusDial_Speed t_d=(new c_tBonusDial_Speed()).m_new();
		t_d.m_backImage=GameGlobals.images.getImage("airship.dial.speed");
		t_d.m_arrowImage=GameGlobals.images.getImage("airship.dial.arrow");
		t_d.m_dy=t_y;
		t_d.m_parent=t_p;
		t_d.m_startDx=-80.0f;
		t_d.m_endDx=t_x;
		t_d.m_dx=t_d.m_startDx;
		return t_d;
	}
	public int p_doEvents(){
		if(m_parent.m_Conversation.m_state==bb_levelObjects.g_conversation_state_finished){
			if(m_moveTimer<1000.0f){
				m_moveTimer+=GameGlobals.system.m_gameDelta*1000.0f;
				float t_ang=m_moveTimer/1000.0f*90.0f;
				// Same sine easing as the pressure counter; at 1000 ms x reaches m_endDx.
				m_dx=m_startDx-(m_startDx-m_endDx)*(float)Math.sin((double)(bb_std_lang.D2R*t_ang));
			}else{
				m_dx=m_endDx;
			}
			// A speed of 0 gives 225 degrees, and each unit of speed adds 90.
			float t_theAngle=m_parent.speed*90+225;
			if(t_theAngle!=m_angleWanted){
				m_angleWanted=t_theAngle;
				m_arrowAngle=t_theAngle;
			}
		}
		return 0;
	}
	public int p_draw(){
		GameGlobals.g_DrawImageB2(m_backImage,m_dx,m_dy,0);
		// The angle is negated when drawn.
		GameGlobals.g_DrawImageB(m_arrowImage,m_dx,m_dy,-m_arrowAngle,1.0f,1.0f,0);
		return 0;
	}
}
