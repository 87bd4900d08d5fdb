/*
 * Iterates a circular linked list of strings from the head's successor, returning each in order
 * and passing over unlinked nodes.
 */
package com.Obderex;

class c_Enumerator14 {
	c_List16 m__list = null;
	c_Node17 m__curr = null;
	public c_Enumerator14 m_new(c_List16 list2) {
		this.m__list = list2;
		this.m__curr = this.m__list.m__head.m__succ;
		return this;
	}
	/**
	 * Leaves the list unset, so p_HasNext would fail until m_new has run.
	 */
	public c_Enumerator14 m_new2() {
		return this;
	}
	public boolean p_HasNext() {
		// skip nodes that were removed from the list
		while ((m__curr.m__succ.m__pred) != (m__curr)) {
			m__curr = m__curr.m__succ;
		}
		return (m__curr) != (m__list.m__head);
	}
	public String p_NextObject() {
		String data = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return data;
	}
}
