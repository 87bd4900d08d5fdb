/*
 * Draws a waterfall from two images that scroll down at different speeds, 230 and 100 pixels per
 * second, and wrap independently. p_init_Specific loads both images and starts both offsets at
 * m_dy, so it must run after m_init sets m_dy. Each image is drawn twice, 768 pixels apart, so the
 * wrap in p_doEvents leaves no gap.
 */
package com.Obderex;

class c_tSceneryObjectWaterfall extends c_tSceneryObject{
	c_Image m_img_top=null;
	c_Image m_img_bottom=null;
	float m_top_speed=0.0f;
	float m_bot_speed=0.0f;
	float m_top_y=0.0f;
	float m_bot_y=0.0f;
	public c_tSceneryObjectWaterfall m_new(){
		super.m_new();
		return this;
	}
	public int p_init_Specific(){
		m_img_top=GameGlobals.images.getImage("scenery.forest.background.3.layer.1.waterfall.2");
		m_img_bottom=GameGlobals.images.getImage("scenery.forest.background.3.layer.1.waterfall.1");
		m_top_speed=230.0f;
		m_bot_speed=100.0f;
		m_top_y=m_dy;
		m_bot_y=m_dy;
		return 0;
	}
	public static c_tSceneryObjectWaterfall m_init(String t_imageName,float t_x,float t_y,int t_l,float t_a,float t_r,float t_f){
		c_tSceneryObjectWaterfall t_s=(new c_tSceneryObjectWaterfall().m_new());
		// p_draw2 draws only the top and bottom images, not this one.
		t_s.m_img=GameGlobals.images.getImage(t_imageName);
		t_s.m_dx=t_x;
		t_s.m_dy=t_y;
		t_s.m_layer=t_l;
		t_s.m_alpha=t_a;
		t_s.p_init_Specific();
		return t_s;
	}
	public int p_doEvents(){
		m_top_y=m_top_y+GameGlobals.system.m_gameDelta*m_top_speed;
		m_bot_y=m_bot_y+GameGlobals.system.m_gameDelta*m_bot_speed;
		// When an offset reaches 1152 it drops by 768, the spacing of the two copies; e.g. 1160
		// becomes 392.
		if(m_top_y>=1152.0f){
			m_top_y=m_top_y-768.0f;
		}
		if(m_bot_y>=1152.0f){
			m_bot_y=m_bot_y-768.0f;
		}
		return 0;
	}
	public int p_draw2(int t_l){
		// A missing bottom image is only reported; the draws below still run.
		if(m_img_bottom==null){
			bb_std_lang.print("image is null!");
		}
		// The bottom layer is drawn first so the faster top layer appears over it; widths are
		// scaled by m_widthScaler.
		GameGlobals.g_DrawImageB(m_img_bottom,m_dx,m_bot_y,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		GameGlobals.g_DrawImageB(m_img_bottom,m_dx,m_bot_y-768.0f,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		GameGlobals.g_DrawImageB(m_img_top,m_dx,m_top_y,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		GameGlobals.g_DrawImageB(m_img_top,m_dx,m_top_y-768.0f,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		return 0;
	}
}
