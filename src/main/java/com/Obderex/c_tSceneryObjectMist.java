/*
 * Scrolls a wide mist image right at 100 pixels per second and wraps it. p_init_Specific runs
 * after m_init assigns m_img, so its fixed mist image replaces the one named by t_imageName.
 */
package com.Obderex;

class c_tSceneryObjectMist extends c_tSceneryObject{
	float m_mistSpeed=0.0f;
	public c_tSceneryObjectMist m_new(){
		super.m_new();
		return this;
	}
	public int p_init_Specific(){
		m_img=GameGlobals.images.getImage("scenery.forest.background.3.layer.3.Mist");
		m_mistSpeed=100.0f;
		return 0;
	}
	public static c_tSceneryObjectMist m_init(String t_imageName,float t_x,float t_y,int t_l,float t_a,float t_r,float t_f){
		c_tSceneryObjectMist t_s=(new c_tSceneryObjectMist().m_new());
		t_s.m_img=GameGlobals.images.getImage(t_imageName);
		t_s.m_dx=t_x;
		t_s.m_dy=t_y;
		t_s.m_layer=t_l;
		t_s.m_alpha=t_a;
		t_s.p_init_Specific();
		return t_s;
	}
	public int p_doEvents(){
		m_dx=m_dx+m_mistSpeed*GameGlobals.system.m_gameDelta;
		// Once x reaches 1536 it moves back 1024, the same spacing as the second copy drawn in
		// p_draw2; e.g. 1540 becomes 516.
		if(m_dx>=1536.0f){
			m_dx=m_dx-1024.0f;
		}
		return 0;
	}
	public int p_draw2(int t_l){
		// Two copies side by side so the scrolling mist wraps seamlessly
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		GameGlobals.g_DrawImageB2(m_img,m_dx-1024.0f,m_dy,0);
		// Alpha is put back to 1 so later draws are not faded.
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
