/*
 * Holds a group of leaves that all share the collection's layer, creates them in p_init_Specific,
 * and passes the per-frame update and draw calls to each leaf in list order. m_init sets m_layer
 * before p_init_Specific runs, so each leaf gets the right layer image.
 */
package com.Obderex;

class c_tSceneryLeafCollection extends c_tSceneryObject{
	c_List17 m_leafs=(new c_List17().m_new());
	public c_tSceneryLeafCollection m_new(){
		super.m_new();
		return this;
	}
	public int p_init_Specific(){
		m_leafs=(new c_List17().m_new());
		int t_i=1;
		// The upper bound is rolled again at every loop test, so the count is not one draw from 4
		// to 10; the loop ends the first time t_i exceeds a fresh roll.
		while(t_i<=bb_functions.g_Rand(4,10)){
			m_leafs.p_AddLast18(c_tSceneryLeaf.m_init(m_layer));
			t_i=t_i+1;
		}
		return 0;
	}
	public static c_tSceneryLeafCollection m_init(String t_imageName,float t_x,float t_y,int t_l,float t_a,float t_r,float t_f){
		c_tSceneryLeafCollection t_s=(new c_tSceneryLeafCollection().m_new());
		t_s.m_img=GameGlobals.images.getImage(t_imageName);
		t_s.m_dx=t_x;
		t_s.m_dy=t_y;
		t_s.m_layer=t_l;
		t_s.m_alpha=t_a;
		t_s.p_init_Specific();
		return t_s;
	}
	public int p_doEvents(){
		c_Enumerator31 t_=m_leafs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryLeaf t_l=t_.p_NextObject();
			t_l.p_doEvents();
		}
		return 0;
	}
	/**
	 * Every leaf is drawn; the layer argument is not consulted here.
	 */
	public int p_draw2(int t_l){
		c_Enumerator31 t_=m_leafs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryLeaf t_l2=t_.p_NextObject();
			t_l2.p_draw();
		}
		return 0;
	}
}
