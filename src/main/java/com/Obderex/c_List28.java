package com.Obderex;

/** Monkey List<c_tBonusObstacle>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List28 {
	c_Node29 m__head=new c_Node29();

	public c_List28(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List28 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node29 p_AddLast29(c_tBonusObstacle t_data){
		return (new c_Node29()).m_new(m__head,m__head.m__pred,t_data);
	}

	/**
	 * Linking the node between the head and the old first node puts it at the front.
	 */
	public c_Node29 p_AddFirst(c_tBonusObstacle t_data){
		return (new c_Node29()).m_new(m__head.m__succ,m__head,t_data);
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node29 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator25 p_ObjectEnumerator(){
		return (new c_Enumerator25()).m_new(this);
	}
}
