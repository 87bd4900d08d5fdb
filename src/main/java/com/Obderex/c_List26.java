package com.Obderex;

/** Monkey List<c_tCollectable>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List26 {
	c_Node27 m__head=new c_Node27();

	public c_List26(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List26 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node27 p_AddLast27(c_tCollectable t_data){
		return (new c_Node27()).m_new(m__head,m__head.m__pred,t_data);
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node27 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator18 p_ObjectEnumerator(){
		return (new c_Enumerator18()).m_new(this);
	}
}
