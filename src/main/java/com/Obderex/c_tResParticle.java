/*
 * Moves a resource icon in a straight line from a start point to a destination over 500 ms, then
 * marks itself inactive and clears its id.
 */
package com.Obderex;

class c_tResParticle
{
	int m_active=0;
	float m_lifeLeft=500.0f;//ms
	float m_dx=0.0f;
	float m_vx=0.0f;
	float m_dy=0.0f;
	float m_vy=0.0f;
	int m_id=0;
	int m_iFrame=0;
	float m_rotation=0.0f;
	public c_tResParticle m_new(){
		return this;
	}
	public int p_doEvents(){
		// m_gameDelta is taken as seconds, since the life is counted in ms.
		m_lifeLeft=m_lifeLeft-GameGlobals.system.m_gameDelta*1000.0f;
		m_dx+=m_vx*GameGlobals.system.m_gameDelta;
		m_dy+=m_vy*GameGlobals.system.m_gameDelta;
		if(m_lifeLeft<=0.0f){
			m_active=0;
			m_id=0;
		}
		return 0;
	}
	public c_tResParticle p_init9(int t_resClass,float t_x,float t_y,float t_destX,float t_destY,int t_theId){
		// Frame is the class minus 1, shifted down by 32 from 49 upward, e.g. class 50 gives frame
		// 17.
		m_iFrame=t_resClass-1;
		if(m_iFrame>=49){
			m_iFrame-=32;
		}
		m_dx=t_x;
		m_dy=t_y;
		m_lifeLeft=500.0f;
		// Velocity is the distance times 1000/500, which is twice the distance per second, so the
		// particle arrives as its 0.5 s ends; e.g. 100 px gives 200 px/s.
		m_vx=(t_destX-t_x)*(1000.0f/m_lifeLeft);
		m_vy=(t_destY-t_y)*(1000.0f/m_lifeLeft);
		m_rotation=(float)(bb_functions.g_Rand(0,360));
		m_id=t_theId;
		m_active=1;
		return null;
	}
	public int p_draw(){
		GameGlobals.g_DrawImageB(GameGlobals.system.m_resParticles,m_dx,m_dy,m_rotation,1.0f,1.0f,m_iFrame);
		return 0;
	}
}
