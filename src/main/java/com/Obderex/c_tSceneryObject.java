/*
 * Base scenery item holding position, layer, alpha, rotation, frame and a set of 0/1 type flags,
 * with do-nothing p_init_Specific and p_doEvents hooks that subclasses override. m_init copies its
 * arguments first and calls p_init_Specific last, so a hook sees the fields already filled.
 */
package com.Obderex;

class c_tSceneryObject extends Object{
	float m_dx=0.0f;
	float m_dy=0.0f;
	int m_layer=0;
	float m_alpha=0.0f;
	c_Image m_img=null;
	float m_rotation=0.0f;
	int m_frame=0;
	int m_isCaveBackground=0;
	int m_isAsteroidFall=0;
	int m_remove=0;
	int m_isMelodizer=0;
	int m_isPairMachine=0;
	int m_isBinaryReadout=0;
	int m_isCalculatorDoor=0;
	int m_isCircuitBreaker=0;
	public c_tSceneryObject m_new(){
		return this;
	}
	public int p_init_Specific(){
		return 0;
	}
	public int p_doEvents(){
		return 0;
	}
	public static c_tSceneryObject m_init(String t_imageName,float t_x,float t_y,int t_l,float t_a,float t_r,float t_f){
		c_tSceneryObject t_s=(new c_tSceneryObject().m_new());
		t_s.m_img=GameGlobals.images.getImage(t_imageName);
		t_s.m_dx=t_x;
		t_s.m_dy=t_y;
		t_s.m_layer=t_l;
		t_s.m_alpha=t_a;
		t_s.m_rotation=t_r;
		// The float frame argument is truncated, e.g. 2.9 becomes frame 2.
		t_s.m_frame=(int)(t_f);
		t_s.p_init_Specific();
		return t_s;
	}
	public int p_draw2(int t_l){
		bb_graphics.g_SetAlpha(m_alpha);
		// Rotation is negated before drawing and only the x axis is scaled by m_widthScaler;
		// p_resetTransform follows each draw.
		GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,-m_rotation,GameGlobals.system.m_widthScaler,1.0f,m_frame);
		GameGlobals.system.p_resetTransform();
		return 0;
	}
}
