/*
 * A full-view flash holds at alpha 1 while more than 1000 ms remain, which covers the first 500
 * ms. It then fades linearly to 0 over the last 1000 ms. It is drawn as a rectangle from just left
 * of the far left edge, spanning twice the screen width.
 */
package com.Obderex;

class c_tSceneryFlash extends c_tSceneryObject{
	public c_tSceneryFlash m_new(){
		super.m_new();
		return this;
	}
	float m_scale=.0f;
	float m_timeLeft=.0f;
	public static c_tSceneryFlash m_init(String t_name,float t_x,float t_y,int t_layer,float t_alpha,float t_rotation,float t_frames){
		c_tSceneryFlash t_obj=(new c_tSceneryFlash()).m_new();
		t_obj.m_img=GameGlobals.system.m_FOFull;
		t_obj.m_alpha=1.0f;
		t_obj.m_scale=26.0f;
		t_obj.m_timeLeft=1500.0f;
		t_obj.m_dx=(float)(GameGlobals.system.m_screenWidth/2);
		t_obj.m_dy=(float)(GameGlobals.system.m_screenHeight/2);
		return t_obj;
	}
	public int p_doEvents(){
		if(this.m_timeLeft<=0.0f){
			this.m_alpha=0.0f;
		}else{
			this.m_timeLeft-=GameGlobals.system.m_gameDelta*1000.0f;
			// Example: with 400 ms left, alpha is 0.4; on the frame after the time runs out, alpha
			// is set to 0.
			if(!(this.m_timeLeft>1000.0f)){
				this.m_alpha=this.m_timeLeft/1000.0f;
			}
		}
		return 0;
	}
	public int p_draw2(int t_layer){
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_DrawRect((float)(GameGlobals.system.m_farLeftX-3),0.0f,(float)(GameGlobals.system.m_screenWidth*2),(float)(GameGlobals.system.m_screenHeight));
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
