/*
 * Places a cave background image whose horizontal position shifts by a fixed step for each level,
 * drawn at full alpha at its stored position.
 */
package com.Obderex;

class c_tSceneryCaveBackground extends c_tSceneryObject{
	public c_tSceneryCaveBackground m_new(){
		super.m_new();
		return this;
	}
	public static c_tSceneryCaveBackground m_init2(int t_levelNum){
		c_tSceneryCaveBackground t_obj=(new c_tSceneryCaveBackground()).m_new();
		// With integer division, level 52 gives image (52-46)/3 = 2; levels outside 35..60 use
		// image 4.
		int t_layerNum=(t_levelNum-46)/3;
		if(t_levelNum<35 || t_levelNum>60){
			t_layerNum=4;
		}
		t_obj.m_img=GameGlobals.images.getImage("scenery.caves.background."+String.valueOf(t_layerNum));
		int t_l=t_obj.m_img.p_Width()/2+GameGlobals.system.m_farLeftX-5;
		int t_r=-(t_obj.m_img.p_Width()/2-GameGlobals.system.m_relativeWidth/2);
		// The per-level step is -(t_r+t_l)/15 in integer division, multiplied by the levels past
		// 45. So level 45 sits at t_l and level 60 near -t_r, and levels outside 35..60 also take
		// 15 steps.
		int t_speed=-(t_r+t_l)/15;
		t_speed=t_speed*(t_levelNum-45);
		int t_x=t_l+t_speed;
		if(t_levelNum<35 || t_levelNum>60){
			t_speed=-(t_r+t_l)/15;
			t_speed=t_speed*15;
			t_x=t_l+t_speed;
		}
		t_obj.m_dx=(float)t_x;
		t_obj.m_dy=(float)(GameGlobals.system.m_screenHeight/2);
		t_obj.m_layer=0;
		t_obj.m_alpha=1.0f;
		t_obj.m_rotation=0.0f;
		t_obj.m_frame=0;
		t_obj.m_isCaveBackground=1;
		t_obj.p_init_Specific();
		return t_obj;
	}
	public int p_draw2(int t_layer){
		bb_graphics.g_SetAlpha(1.0f);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,0.0f,1.0f,1.0f,this.m_frame);
		return 0;
	}
}
