/*
 * A collectable icon moving in a straight line from a start point to an end point. Two linear
 * tweens, one per axis, are started with the same time value. p_doEvents advances both tweens, and
 * p_draw draws at their current values.
 */
package com.Obderex;

class c_tBonus_balloonParticle {
	c_TBumpkinTween m_xTween=null;
	c_TBumpkinTween m_yTween=null;
	int m_remove=0;
	c_Image m_img=null;
	public int p_doEvents(){
		m_xTween.p_doEvents();
		m_yTween.p_doEvents();
		// Only the x tween is checked. Both tweens share the same duration and delay, so they
		// finish together.
		if(m_xTween.m_Percent==1.0F){
			m_remove=1;
		}
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_DrawImage(m_img,m_xTween.m_CurrentValue,m_yTween.m_CurrentValue,0);
		return 0;
	}
	public c_tBonus_balloonParticle m_new(){
		return this;
	}
	public static c_tBonus_balloonParticle m_newBalloonParticle(float t_sx,float t_sy,float t_ex,float t_ey){
		c_tBonus_balloonParticle t_p=new c_tBonus_balloonParticle().m_new();
		float t_time=0.5F;
		t_p.m_xTween=new c_TBumpkinTween().m_new();
		t_p.m_yTween=new c_TBumpkinTween().m_new();
		t_p.m_xTween.p_StartNewTween(t_sx,t_ex,t_time,0.0F,"linear");
		t_p.m_yTween.p_StartNewTween(t_sy,t_ey,t_time,0.0F,"linear");
		t_p.m_img=GameGlobals.images.getImage("airship.collectable");
		return t_p;
	}
}
