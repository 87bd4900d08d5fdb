/*
 * An obstacle in one lane of the airship bonus level. m_init picks the image from the obstacle
 * class. Each p_doEvents call scrolls the obstacle down by the parent's speed, places it
 * horizontally from its lane, and on the first contact with the airship calls the parent's
 * subCollectable. Storm obstacles flip horizontally on a timer, and a hit obstacle blinks while
 * the airship's order is below 3. m_dx stays 0 until p_doEvents has run once, so p_draw should
 * follow it.
 */
package com.Obderex;

class c_tBonusObstacle {
	int m_lane=0;
	float m_dy=0.0F;
	LevelAirship m_parent=null;
	int m_oClass=0;
	c_Image m_img=null;
	float m_rotation=0.0F;
	float m_rotationSpeed=0.0F;
	int m_xScale=0;
	float m_alpha=0.0F;
	float m_dx=0.0F;
	int m_collided=0;
	float m_flashTimer=0.0F;
	public c_tBonusObstacle m_new(){
		return this;
	}
	public static c_tBonusObstacle m_init(int t_l,float t_y,LevelAirship t_p,int t_obstacleClass){
		c_tBonusObstacle t_o=new c_tBonusObstacle().m_new();
		t_o.m_lane=t_l;
		t_o.m_dy=t_y;
		t_o.m_parent=t_p;
		t_o.m_oClass=t_obstacleClass;
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_storm){
			t_o.m_img=GameGlobals.images.getImage("airship.obstacle");
		}
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_rock_small){
			t_o.m_img=GameGlobals.images.getImage("airship.rocks.2");
		}
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_rock_medium){
			t_o.m_img=GameGlobals.images.getImage("airship.rocks.3");
		}
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_rock_large){
			t_o.m_img=GameGlobals.images.getImage("airship.rocks.5");
		}
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_rock_verySmall){
			t_o.m_img=GameGlobals.images.getImage("airship.rocks.1");
		}
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_rock_veryLarge){
			t_o.m_img=GameGlobals.images.getImage("airship.rocks.6");
		}
		if(t_obstacleClass==bb_levelAirship.g_bonusObstacle_Class_rock_mediumLarge){
			t_o.m_img=GameGlobals.images.getImage("airship.rocks.4");
		}
		t_o.m_rotation=0.0F;
		// Reused as the flip interval in milliseconds for storms, drawn from g_Rand(100,160); for
		// rocks it is never read.
		t_o.m_rotationSpeed=(float)(bb_functions.g_Rand(100,160));
		t_o.m_xScale=1;
		t_o.m_alpha=1.0F;
		return t_o;
	}
	public int p_doEvents(){
		m_dy+=m_parent.getSpeed()*GameGlobals.system.m_gameDelta;
		// Lane 1 is centred at x 568 and each lane step moves by laneWidth; with laneWidth 100,
		// lane 2 gives 668 and lane 0 gives 468.
		m_dx=568.0F+(float)((m_lane-1))*m_parent.laneWidth;
		if(m_oClass==bb_levelAirship.g_bonusObstacle_Class_storm){
			// storms flip horizontally at a random interval
			m_rotation+=GameGlobals.system.m_gameDelta*1000.0F;
			if(m_rotation>m_rotationSpeed){
				m_rotation=0.0F;
				m_xScale=-m_xScale;
			}
		}
		// A hit is a centre distance under 40 pixels; m_collided makes subCollectable fire only
		// once per obstacle.
		if(GameGlobals.system.p_getDist(m_dx,m_dy,m_parent.airship.m_dx,m_parent.airship.m_dy)<40.0F && m_collided==0){
			m_collided=1;
			m_parent.subCollectable();
		}
		// blink after being hit
		if(m_collided==1 && m_parent.airship.m_currentOrder<3){
			m_flashTimer+=GameGlobals.system.m_gameDelta*1000.0F;
			// Alpha toggles between 1 and 0 every 300 ms, and p_draw skips frames at alpha 0,
			// which makes the blink.
			if(m_flashTimer>=300.0F){
				if(m_alpha==1.0F){
					m_alpha=0.0F;
				}else{
					m_alpha=1.0F;
				}
				m_flashTimer=0.0F;
			}
		}
		return 0;
	}
	public int p_draw(){
		// Drawn only within 200 pixels above or below the screen. This class has no removal flag.
		if(!(m_dy<-200.0F) && !(m_dy>GameGlobals.system.m_screenHeight+200)){
			if(m_alpha==0.0F){
				return 0;
			}
			GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,0.0F,(float)(m_xScale),1.0F,0);
		}
		return 0;
	}
}
