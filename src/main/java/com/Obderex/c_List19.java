package com.Obderex;

/** Monkey List<Tile>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List19 {
	c_Node20 m__head=new c_Node20();

	public c_List19(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List19 m_new(){
		return this;
	}

	/**
	 * Linking the node between the old last node and the head appends it.
	 */
	public c_Node20 p_AddLast20(Tile t_data){
		return (new c_Node20()).m_new(m__head,m__head.m__pred,t_data);
	}

	/** Removes every node holding t_value (==); removed nodes keep their own links for running enumerators. */
	public int p_Remove(Tile t_value){
		c_Node20 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is taken before removal so the walk goes on past removed nodes.
			c_Node20 t_next=t_node.m__succ;
			// This is an identity test: only this very object is removed, even if others are equal
			// to it.
			if(t_node.m__data==t_value){
				t_node.p_Remove2();
			}
			t_node=t_next;
		}
		return 0;
	}

	/**
	 * Walks every node, so each call takes time in proportion to the length.
	 */
	public int p_Count(){
		int t_n=0;
		for(c_Node20 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator16 p_ObjectEnumerator(){
		return (new c_Enumerator16()).m_new(this);
	}
}
