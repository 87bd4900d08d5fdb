/*
 * A background cloud in the airship bonus level, using one of three randomly chosen cloud images.
 * It scrolls down at the parent's speed, sets m_toRemove once it is 200 pixels past the screen
 * bottom, and is drawn only inside that 200-pixel margin.
 */
package com.Obderex;

class c_tBonus_Cloud {
	float m_dx=0.0F;
	float m_dy=0.0F;
	LevelAirship m_parent=null;
	c_Image m_img=null;
	float m_rotation=0.0F;
	float m_rotationSpeed=0.0F;
	int m_xScale=0;
	float m_alpha=0.0F;
	int m_toRemove=0;
	public c_tBonus_Cloud m_new(){
		return this;
	}
	public static c_tBonus_Cloud m_init(int t_x,float t_y,LevelAirship t_p){
		c_tBonus_Cloud t_o=new c_tBonus_Cloud().m_new();
		t_o.m_dx=(float)(t_x);
		t_o.m_dy=t_y;
		t_o.m_parent=t_p;
		t_o.m_img=GameGlobals.images.getImage("scenery.temple.background.cloud."+String.valueOf(bb_functions.g_Rand(1,3)));
		t_o.m_rotation=0.0F;
		t_o.m_rotationSpeed=(float)(bb_functions.g_Rand(100,160));
		t_o.m_xScale=1;
		t_o.m_alpha=1.0F;
		return t_o;
	}
	public int p_doEvents(){
		m_dy+=m_parent.getSpeed()*GameGlobals.system.m_gameDelta;
		// Only the flag is set here; the cloud keeps moving until its owner acts on it.
		if(m_dy>GameGlobals.system.m_screenHeight+200){
			m_toRemove=1;
		}
		return 0;
	}
	public int p_draw(){
		if(!(m_dy<-200.0F) && !(m_dy>GameGlobals.system.m_screenHeight+200)){
			GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,0.0F,(float)(m_xScale),1.0F,0);
		}
		return 0;
	}
}
