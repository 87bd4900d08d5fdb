/*
 * A cloud on the side of the airship level that falls at twice the parent's speed. It starts one
 * image height above the top, and m_toRemove is set once it is one image height below the bottom.
 */
package com.Obderex;

class c_tBonus_SideCloud {
	c_Image m_img=null;
	float m_dx=0.0F;
	float m_dy=0.0F;
	LevelAirship m_parent=null;
	float m_rotation=0.0F;
	int m_xScale=0;
	float m_alpha=0.0F;
	int m_toRemove=0;
	public c_tBonus_SideCloud m_new(){
		return this;
	}
	public static c_tBonus_SideCloud m_init(LevelAirship t_p){
		c_tBonus_SideCloud t_o=new c_tBonus_SideCloud().m_new();
		int t_side=bb_functions.g_Rand(0,1);
		t_o.m_img=GameGlobals.images.getImage("airship.cloud."+String.valueOf(bb_functions.g_Rand(1,2)));
		if(t_side==0){
			// Side 0 puts the centre half an image width from x 0. Side 1 puts it half an image
			// width left of screenWidth/2.
			t_o.m_dx=(float)((t_o.m_img.p_Width()/2));
		}else{
			t_o.m_dx=(float)((GameGlobals.system.m_screenWidth/2-t_o.m_img.p_Width()/2));
		}
		// start just above the top edge
		t_o.m_dy=(float)(-t_o.m_img.p_Height());
		t_o.m_parent=t_p;
		t_o.m_rotation=(float)((t_side*180));
		t_o.m_xScale=1;
		t_o.m_alpha=1.0F;
		return t_o;
	}
	public int p_doEvents(){
		m_dy+=m_parent.getSpeed()*2.0F*GameGlobals.system.m_gameDelta;
		if(m_dy>GameGlobals.system.m_screenHeight+m_img.p_Height()){
			m_toRemove=1;
		}
		return 0;
	}
	public int p_draw(){
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		return 0;
	}
}
