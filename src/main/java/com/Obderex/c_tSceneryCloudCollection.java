/*
 * Owns six clouds and passes the update and draw calls on to each of them in list order.
 */
package com.Obderex;

class c_tSceneryCloudCollection extends c_tSceneryObject{
	public c_tSceneryCloudCollection m_new(){
		super.m_new();
		return this;
	}
	c_List8 m_clouds=(new c_List8()).m_new();
	public int p_init_Specific(){
		// A fresh list means a second init_Specific call replaces the clouds instead of adding six
		// more. m_init calls it after setting m_dy, which each cloud reads as its minimum y.
		this.m_clouds=(new c_List8()).m_new();
		for(int t_i=1;t_i<=6;t_i=t_i+1){
			this.m_clouds.p_AddLast9(c_tSceneryCloud.m_init(this,this.m_dy));
		}
		return 0;
	}
	public static c_tSceneryCloudCollection m_init(String t_name,float t_x,float t_y,int t_layer,float t_alpha,float t_rotation,float t_frames){
		c_tSceneryCloudCollection t_obj=(new c_tSceneryCloudCollection()).m_new();
		t_obj.m_dx=t_x;
		t_obj.m_dy=t_y;
		t_obj.m_layer=t_layer;
		t_obj.m_alpha=t_alpha;
		t_obj.p_init_Specific();
		return t_obj;
	}
	public int p_doEvents(){
		c_Enumerator6 t_=this.m_clouds.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryCloud t_cloud=t_.p_NextObject();
			t_cloud.p_doEvents();
		}
		return 0;
	}
	public int p_draw2(int t_layer){
		c_Enumerator6 t_=this.m_clouds.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryCloud t_cloud=t_.p_NextObject();
			t_cloud.p_draw();
		}
		return 0;
	}
}
