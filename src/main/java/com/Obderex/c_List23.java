package com.Obderex;

/** Monkey List<c_tTarget>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List23 {
	c_Node24 m__head=new c_Node24();

	public c_List23(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List23 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node24 p_AddLast24(c_tTarget t_data){
		return (new c_Node24()).m_new(m__head,m__head.m__pred,t_data);
	}

	/**
	 * Linking the node between the head and the old first node puts it at the front.
	 */
	public c_Node24 p_AddFirst(c_tTarget t_data){
		return (new c_Node24()).m_new(m__head.m__succ,m__head,t_data);
	}

	public int p_Clear(){
		// Only the head is relinked; the old nodes keep their links and are left alone.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node24 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator23 p_ObjectEnumerator(){
		return (new c_Enumerator23()).m_new(this);
	}
}
