package com.Obderex;

/** Monkey List<c_tBuilding>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List12 {
	c_Node13 m__head=new c_Node13();

	public c_List12(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List12 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node13 p_AddLast13(c_tBuilding t_data){
		return (new c_Node13()).m_new(m__head,m__head.m__pred,t_data);
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node13 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator7 p_ObjectEnumerator(){
		return (new c_Enumerator7()).m_new(this);
	}
}
