/*
 * Animates one falling leaf. m_init sets the layer and calls p_init_Specific, which randomizes the
 * speeds, sway sizes, rotation and start position and picks the leaf image for that layer. Each
 * frame p_doEvents moves the leaf down by its fall speed times the frame delta and advances two
 * angles. p_draw turns the sway angle into an offset around the fall point and draws the leaf
 * rotated.
 */
package com.Obderex;

class c_tSceneryLeaf extends Object{
	int m_layer = 0;
	float m_angled = 0.0f;
	float m_rotSpeed = 0.0f;
	float m_heightDiff = 0.0f;
	float m_widthDiff = 0.0f;
	float m_rotation = 0.0f;
	c_Image m_img = null;
	float m_dx = 0.0f;
	float m_dy = 0.0f;
	float m_floatSpeed = 0.0f;
	float m_fallSpeed = 0.0f;
	public c_tSceneryLeaf m_new(){
		return this;
	}
	public int p_init_Specific(){
		m_angled=0.0f;
		m_rotSpeed=(float)(bb_functions.g_Rand(10,45));
		m_heightDiff = (float)(bb_functions.g_Rand(5,20));
		m_widthDiff = (float)(bb_functions.g_Rand(30,45));
		m_rotation = (float)(bb_functions.g_Rand(20,200));
		m_img=GameGlobals.images.getImage("scenery.forest.background.leaf."+String.valueOf(m_layer));
		m_dx=(float)(bb_functions.g_Rand(0,GameGlobals.system.m_screenWidth));
		m_dy=(float)(bb_functions.g_Rand(-50,GameGlobals.system.m_screenHeight));
		m_floatSpeed=(float)(bb_functions.g_Rand(-50,50));
		m_fallSpeed=(float)(bb_functions.g_Rand(10,40));
		return 0;
	}
	/**
	 * m_layer must be set before p_init_Specific runs because the image name is built from it,
	 * e.g. layer 2 gives "scenery.forest.background.leaf.2".
	 */
	public static c_tSceneryLeaf m_init(int t_lay){
		c_tSceneryLeaf t_l=(new c_tSceneryLeaf().m_new());
		t_l.m_layer=t_lay;
		t_l.p_init_Specific();
		return t_l;
	}
	public int p_doEvents(){
		m_dy=m_dy+m_fallSpeed*GameGlobals.system.m_gameDelta;
		// Once the leaf is more than 20 pixels below the screen, it restarts at -50, just above
		// the top, at a new random x.
		if(m_dy>(float)(GameGlobals.system.m_screenHeight+20)){
			m_dx=(float)(bb_functions.g_Rand(0,GameGlobals.system.m_screenWidth));
			m_dy=-50.0f;
		}
		m_angled=m_angled+m_floatSpeed*GameGlobals.system.m_gameDelta;
		// Only values above 360 are wrapped; m_floatSpeed can be as low as -50, so m_angled may
		// keep falling below zero, which sin and cos still handle.
		if(m_angled>360.0f){
			m_angled=m_angled-360.0f;
		}
		m_rotation=m_rotation+m_rotSpeed*GameGlobals.system.m_gameDelta;
		if(m_rotation>360.0f){
			m_rotation=m_rotation-360.0f;
		}
		return 0;
	}
	public int p_draw(){
		// Sway the leaf around its falling position
		float t_x=m_dx+(float)Math.sin((double)(m_angled*bb_std_lang.D2R))*m_widthDiff;
		// Sine on x and cosine on y trace an ellipse with half-width m_widthDiff (30 to 45) and
		// half-height m_heightDiff (5 to 20).
		float t_y=m_dy+(float)Math.cos((double)(m_angled*bb_std_lang.D2R))*m_heightDiff;
		GameGlobals.g_DrawImageB(m_img,t_x,t_y,m_rotation,1.0f,1.0f,0);
		return 0;
	}
}
