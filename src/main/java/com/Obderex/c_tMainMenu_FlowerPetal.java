/*
 * A single menu petal sprite. It rests near a point until p_blowaway gives it velocity. It then
 * drifts right with a sine bob and sets resetMe once it passes farRightX+50, so its owner can call
 * p_reset, which places it on a ring around a point and fades it back in.
 */
package com.Obderex;

class c_tMainMenu_FlowerPetal{
	public c_Image m_img=null;
	public float m_dx=0.0f;
	public float m_dy=0.0f;
	public float m_alpha=0.0f;
	public float m_rotation=0.0f;
	public float m_vx=0.0f;
	public float m_vy=0.0f;
	public float m_disttravelled=0.0f;
	public float m_vxFreq=0.0f;
	public float m_vyAmp=0.0f;
	public float m_yAdd=0.0f;
	public int m_resetMe=0;
	public float m_rotationSpeed=0.0f;
	public c_tMainMenu_FlowerPetal m_new(){
		return this;
	}
	public static c_tMainMenu_FlowerPetal m_init(float t_x,float t_y){
		c_tMainMenu_FlowerPetal t_p=new c_tMainMenu_FlowerPetal().m_new();
		t_p.m_img=GameGlobals.images.getImage("mm.trey.petal");
		t_p.m_dx=t_x;
		t_p.m_dy=t_y;
		t_p.m_alpha=0.8f;
		t_p.m_rotation=(float)(bb_functions.g_Rand(0,360));
		return t_p;
	}
	public int p_doEvents(){
		// vx is positive only after p_blowaway, since p_reset and the defaults leave it at 0, so
		// resting petals do not move.
		if(this.m_vx>0.0f){
			this.m_dx+=this.m_vx*GameGlobals.system.m_gameDelta;
			this.m_dy+=this.m_vy*GameGlobals.system.m_gameDelta;
			this.m_disttravelled+=this.m_vx*GameGlobals.system.m_gameDelta;
			// One full sine wave every vxFreq units travelled, with amplitude vyAmp. For example,
			// with vxFreq 200 and 50 travelled, a quarter wave gives yAdd = vyAmp.
			this.m_yAdd=(float)(Math.sin(this.m_disttravelled%this.m_vxFreq/this.m_vxFreq*360.0f*bb_std_lang.D2R))*this.m_vyAmp;
			if(this.m_dx>GameGlobals.system.m_farRightX+50){
				this.m_resetMe=1;
			}
		}
		// Fades in at 0.8 per unit of gameDelta, from 0 after a reset up to the cap of 0.8.
		if(this.m_alpha<0.8f){
			this.m_alpha+=GameGlobals.system.m_gameDelta*0.8f;
			if(this.m_alpha>=0.8f){
				this.m_alpha=0.8f;
			}
		}
		return 0;
	}
	public int p_blowaway(){
		this.m_vx=(float)(bb_functions.g_Rand(100,300));
		// vy is always negative, so dy decreases while the petal drifts.
		this.m_vy=(float)(bb_functions.g_Rand(-40,-5));
		this.m_vxFreq=(float)(bb_functions.g_Rand(100,400));
		this.m_vyAmp=(float)(bb_functions.g_Rand(5,30));
		this.m_rotationSpeed=(float)(bb_functions.g_Rand(40,120));
		return 0;
	}
	public int p_reset(float t_gx,float t_gy){
		// Places the petal 15–30 from (gx, gy) at a random angle, using sin for x and cos for y.
		float t_rad=(float)(bb_functions.g_Rand(15,30));
		float t_ang=(float)(bb_functions.g_Rand(0,360));
		this.m_dx=(float)(Math.sin(bb_std_lang.D2R*t_ang))*t_rad+t_gx;
		this.m_dy=(float)(Math.cos(bb_std_lang.D2R*t_ang))*t_rad+t_gy;
		this.m_vx=0.0f;
		this.m_vy=0.0f;
		this.m_yAdd=0.0f;
		this.m_disttravelled=0.0f;
		this.m_alpha=0.0f;
		this.m_resetMe=0;
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy+this.m_yAdd,this.m_rotation,1.0f,1.0f,0);
		// The transform is reset after the rotated draw so later sprites are not affected.
		GameGlobals.system.p_resetTransform();
		return 0;
	}
}
