/*
 * Mutable 2D float vector: p_Clone returns an independent copy, while scaling and adding change
 * this vector in place.
 */
package com.Obderex;

class c_Vec2D extends Object{
	float m_x=.0f;
	float m_y=.0f;
	public c_Vec2D m_new(){
		return this;
	}
	public int p_init2(float t_xPos,float t_yPos){
		this.m_x=t_xPos;
		this.m_y=t_yPos;
		return 0;
	}
	public c_Vec2D p_Clone(){
		c_Vec2D t_rv=(new c_Vec2D()).m_new();
		t_rv.p_init2(this.m_x,this.m_y);
		return t_rv;
	}
	public int p_MultiplyByValue(float t_v){
		this.m_x*=t_v;
		this.m_y*=t_v;
		return 0;
	}
	public int p_Add3(c_Vec2D t_v){
		this.m_x+=t_v.m_x;
		this.m_y+=t_v.m_y;
		return 0;
	}
}
