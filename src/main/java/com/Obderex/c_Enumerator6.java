/*
 * Walks a c_List8 from the node after its sentinel head; reaching the head again ends the walk, so
 * an empty list yields nothing.
 */
package com.Obderex;

class c_Enumerator6 {
	c_List8 m__list=null;
	c_Node9 m__curr=null;

	public c_Enumerator6 m_new(c_List8 t_list){
		this.m__list=t_list;
		this.m__curr=this.m__list.m__head.m__succ;
		return this;
	}

	public c_Enumerator6 m_new2(){
		return this;
	}

	public boolean p_HasNext(){
		// skip nodes that were removed from the list
		while((this.m__curr.m__succ.m__pred)!=(this.m__curr)){
			this.m__curr=this.m__curr.m__succ;
		}
		return (this.m__curr)!=(this.m__list.m__head);
	}

	/**
	 * Call p_HasNext first; this method does no end check of its own.
	 */
	public c_tSceneryCloud p_NextObject(){
		c_tSceneryCloud t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
