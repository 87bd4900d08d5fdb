/*
 * Draws a fixed temple image, whatever t_imageName says, that bobs up and down. m_init starts the
 * phase at a random angle from 0 to 360 so that instances are out of step, and sets 20 degrees per
 * second. p_doEvents advances and wraps the angle, and p_draw2 adds a sine offset of up to 20
 * pixels to y.
 */
package com.Obderex;

class c_tSceneryTemple extends c_tSceneryObject{
	float m_ang=0.0f;
	float m_angSpeed=0.0f;
	float m_oscilationAmount=20.0f;
	public c_tSceneryTemple m_new(){
		super.m_new();
		return this;
	}
	public int p_init_Specific(){
		return 0;
	}
	public static c_tSceneryTemple m_init(String t_imageName,float t_x,float t_y,int t_l,float t_a,float t_r,float t_f){
		c_tSceneryTemple t_s=(new c_tSceneryTemple().m_new());
		t_s.m_img=GameGlobals.images.getImage("scenery.temple.background.1.layer.3");
		t_s.m_dx=t_x;
		t_s.m_dy=t_y;
		t_s.m_layer=t_l;
		t_s.m_alpha=t_a;
		t_s.m_ang=(float)(bb_functions.g_Rand(0,360));
		t_s.m_angSpeed=20.0f;
		t_s.p_init_Specific();
		return t_s;
	}
	public int p_doEvents(){
		m_ang=m_ang+m_angSpeed*GameGlobals.system.m_gameDelta;
		if(m_ang>360.0f){
			m_ang=m_ang-360.0f;
		}
		return 0;
	}
	public int p_draw2(int t_l){
		// Bob the temple up and down
		float t_offset=(float)Math.sin((double)(m_ang*bb_std_lang.D2R))*m_oscilationAmount;
		// E.g. at 90 degrees the temple sits 20 pixels below m_dy; one full cycle takes 18
		// seconds.
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy+t_offset,0);
		return 0;
	}
}
