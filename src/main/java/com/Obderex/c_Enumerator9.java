/*
 * Walks a c_List6 from the node after its sentinel head, yielding achievements; reaching the head
 * ends the walk, so an empty list yields nothing.
 */
package com.Obderex;

class c_Enumerator9 {
	c_List6 m__list=null;
	c_Node7 m__curr=null;

	public c_Enumerator9 m_new(c_List6 t_list){
		this.m__list=t_list;
		this.m__curr=this.m__list.m__head.m__succ;
		return this;
	}

	public c_Enumerator9 m_new2(){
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
	 * Only safe after p_HasNext returned true; there is no end check here.
	 */
	public c_tAchievement p_NextObject(){
		c_tAchievement t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
