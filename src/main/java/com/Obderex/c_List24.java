package com.Obderex;

/** Monkey List<c_tCharacter>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List24 {
	c_Node25 m__head=new c_Node25();

	public c_List24(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List24 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node25 p_AddLast25(c_tCharacter t_data){
		return (new c_Node25()).m_new(m__head,m__head.m__pred,t_data);
	}

	/**
	 * Linking the node between the head and the old first node puts it at the front.
	 */
	public c_Node25 p_AddFirst4(c_tCharacter t_data){
		return (new c_Node25()).m_new(m__head.m__succ,m__head,t_data);
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node25 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator20 p_ObjectEnumerator(){
		return (new c_Enumerator20()).m_new(this);
	}
}
