/*
 * Acts as a collectable counter for the airship level. Once the conversation ends, it eases up
 * into place and clamps the collected count to m_maxPoints. When the count reaches that maximum,
 * it orders the airship to take off and sets the level to ending. p_draw shows the collectable
 * icon and text, not the dial images it loads.
 */
package com.Obderex;

class c_tBonusDial_Pressure{
	c_Image m_backImage;
	c_Image m_arrowImage;
	float m_dx;
	float m_dy;
	LevelAirship m_parent;
	int m_maxPoints;
	float m_angleInterval;
	float m_moveTimer;
	float m_startDy;
	float m_endDy;
	float m_angleWanted;
	float m_arrowAngle;
	public c_tBonusDial_Pressure(){
		m_backImage=null;
		m_arrowImage=null;
		m_dx=.0f;
		m_dy=.0f;
		m_parent=null;
		m_maxPoints=0;
		m_angleInterval=.0f;
		m_moveTimer=.0f;
		m_startDy=.0f;
		m_endDy=.0f;
		m_angleWanted=.0f;
		m_arrowAngle=.0f;
	}
	public c_tBonusDial_Pressure m_new(){
		return this;
	}
	public static c_tBonusDial_Pressure m_init(float t_x,float t_y,LevelAirship t_p){
		c_tBonusDial_Pressure t_d=(new c_tBonusDial_Pressure()).m_new();
		t_d.m_backImage=GameGlobals.images.getImage("airship.dial.airPressure");
		t_d.m_arrowImage=GameGlobals.images.getImage("airship.dial.arrow");
		t_d.m_dx=t_x;
		t_d.m_dy=t_y;
		t_d.m_parent=t_p;
		t_d.m_maxPoints=20;
		// 270 degrees spread over 20 points gives 13.5 degrees per point.
		t_d.m_angleInterval=270.0f/(float)t_d.m_maxPoints;
		t_d.m_moveTimer=.0f;
		// t_y is overwritten, so the counter always eases from y 900 up to 690.
		t_d.m_dy=900.0f;
		t_d.m_startDy=900.0f;
		t_d.m_endDy=690.0f;
		return t_d;
	}
	public int p_doEvents(){
		if(m_parent.m_Conversation.m_state==bb_levelObjects.g_conversation_state_finished){
			if(m_moveTimer<1000.0f){
				m_moveTimer+=GameGlobals.system.m_gameDelta*1000.0f;
				// Sine easing over one second; at 500 ms the angle is 45 and dy is 900 minus 210
				// times 0.707, about 751.5.
				float t_ang=m_moveTimer/1000.0f*90.0f;
				m_dy=m_startDy-(m_startDy-m_endDy)*(float)Math.sin((double)(bb_std_lang.D2R*t_ang));
			}else{
				m_dy=m_endDy;
			}
			int t_points=m_parent.collectablesCollected;
			if(t_points>m_maxPoints){
				t_points=m_maxPoints;
			}
			// 0 points gives 225 degrees and 20 points gives 495.
			float t_theAngle=225.0f+(float)t_points*m_angleInterval;
			if(t_theAngle!=m_angleWanted){
				m_angleWanted=t_theAngle;
				m_arrowAngle=t_theAngle;
			}
			// The order check keeps take-off from being reissued once the airship's order is 3 or
			// higher.
			if(t_points==m_maxPoints && m_parent.airship.m_currentOrder<3){
				m_parent.airship.m_currentOrder=bb_levelAirship.g_airship_order_takeOff;
				m_parent.m_levelState=bb_level.g_level_state_ending;
			}
		}
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_DrawImage(m_parent.collectableImage,m_dx,m_dy,0);
		// Each "#" in collectableText is replaced by the current count.
		String t_txt=bb_std_lang.replace(m_parent.collectableText,"#",String.valueOf(m_parent.collectablesCollected));
		GameGlobals.fonts.drawText(t_txt,m_dx+40.0f,m_dy,"resource.12");
		return 0;
	}
}
