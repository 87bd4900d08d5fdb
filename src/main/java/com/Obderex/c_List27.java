package com.Obderex;

/** Monkey List<Worker>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List27 {
	c_Node28 m__head=new c_Node28();

	public c_List27(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List27 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node28 p_AddLast28(Worker t_data){
		return (new c_Node28()).m_new(m__head,m__head.m__pred,t_data);
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node28 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator22 p_ObjectEnumerator(){
		return (new c_Enumerator22()).m_new(this);
	}
}
