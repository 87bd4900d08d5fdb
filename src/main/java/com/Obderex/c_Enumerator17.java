/*
 * Walks a circular linked list from the node after its head, yielding each node's data and
 * stepping over unlinked nodes.
 */
package com.Obderex;

class c_Enumerator17 {
	c_List22 m__list=null;
	c_Node23 m__curr=null;
	
	public c_Enumerator17 m_new(c_List22 list2) {
		this.m__list=list2;
		this.m__curr=this.m__list.m__head.m__succ;
		return this;
	}

	/**
	 * Leaves the list unset, so p_HasNext would fail until m_new has run.
	 */
	public c_Enumerator17 m_new2() {
		return this;
	}

	public boolean p_HasNext() {
		// skip nodes that were removed from the list
		while ((this.m__curr.m__succ.m__pred) != (this.m__curr)) {
			this.m__curr = this.m__curr.m__succ;
		}
		return (this.m__curr) != (this.m__list.m__head);
	}

	public Obstacle p_NextObject() {
		Obstacle data=this.m__curr.m__data;
		this.m__curr = this.m__curr.m__succ;
		return data;
	}
}
