/*
 * Holds one Tile in a doubly linked chain: m_new splices the node between two existing neighbours,
 * and p_Remove2 unlinks it again.
 */
package com.Obderex;

class c_Node20 {
	c_Node20 m__succ;
	c_Node20 m__pred;
	Tile m__data;

	public c_Node20()  {
		m__succ = null;
		m__pred = null;
		m__data = null;
	}

	public c_Node20 m_new(c_Node20 t_succ, c_Node20 t_pred, Tile t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}

	public c_Node20 m_new2() {
		return this;
	}

	/**
	 * Rejoins the two neighbours, but this node keeps its own links.
	 */
	public int p_Remove2() {
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
}
