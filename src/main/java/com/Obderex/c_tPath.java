/*
 * Path node holding integer X and Y coordinates plus parent, cost, distance and following-node
 * fields; m_newPathNode sets only X and Y.
 */
package com.Obderex;

class c_tPath{
	int m_X=0;
	int m_Y=0;
	c_tPath m_Parent=null;
	float m_Cost=.0f;
	float m_Dist=.0f;
	c_tPath m_After=null;
	public c_tPath m_new(){
		return this;
	}
	public static c_tPath m_newPathNode(int t_x,int t_y){
		c_tPath t_p=(new c_tPath().m_new());
		t_p.m_X=t_x;
		t_p.m_Y=t_y;
		return t_p;
	}
}
