/*
 * A float x,y point; p_init2 sets both coordinates and returns 0.
 */
package com.Obderex;

class c_tPoint
{
	float m_x=0.0f;
	float m_y=0.0f;
	public c_tPoint m_new(){
		return this;
	}
	public int p_init2(float t_xx,float t_yy){
		m_x=t_xx;
		m_y=t_yy;
		return 0;
	}
}
