/*
 * One drifting cloud starts at a random position with one of three images and a speed of 30 to 50
 * per unit of gameDelta. It moves right each frame. Once it passes the right edge, it re-enters
 * from just left of the left edge with a new random image and speed, keeping its y.
 */
package com.Obderex;

class c_tSceneryCloud extends Object{
	int m_cloudNumber=0;
	c_Image m_img=null;
	float m_dx=.0f;
	float m_dy=.0f;
	float m_floatSpeed=.0f;
	public c_tSceneryCloud m_new(){
		return this;
	}
	public static c_tSceneryCloud m_init(c_tSceneryCloudCollection t_cc,float t_minY){
		c_tSceneryCloud t_cloud=(new c_tSceneryCloud()).m_new();
		t_cloud.m_cloudNumber=bb_functions.g_Rand(1,3);
		t_cloud.m_img=GameGlobals.images.getImage("scenery.temple.background.cloud."+String.valueOf(t_cloud.m_cloudNumber));
		// x ranges up to 300 pixels beyond either screen side, so some clouds start off screen; y
		// lies between the collection's minimum y and the screen height.
		t_cloud.m_dx=(float)bb_functions.g_Rand(-300,GameGlobals.system.m_screenWidth+300);
		t_cloud.m_dy=(float)bb_functions.g_Rand((int)t_minY,GameGlobals.system.m_screenHeight);
		t_cloud.m_floatSpeed=bb_random.g_Rnd2(30.0f,50.0f);
		return t_cloud;
	}
	public int p_doEvents(){
		this.m_dx+=GameGlobals.system.m_gameDelta*this.m_floatSpeed;
		// The wrap waits until dx is more than half the image width plus 10 beyond far right. The
		// new image's width then sets the re-entry x the same distance beyond far left.
		if(this.m_dx>(float)(GameGlobals.system.m_farRightX+10+this.m_img.p_Width()/2)){
			this.m_cloudNumber=bb_functions.g_Rand(1,3);
			this.m_img=GameGlobals.images.getImage("scenery.temple.background.cloud."+String.valueOf(this.m_cloudNumber));
			this.m_dx=(float)(GameGlobals.system.m_farLeftX-10-this.m_img.p_Width()/2);
			this.m_floatSpeed=bb_random.g_Rnd2(30.0f,50.0f);
		}
		return 0;
	}
	public int p_draw(){
		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,0);
		return 0;
	}
}
