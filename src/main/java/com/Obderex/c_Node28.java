package com.Obderex;

class c_Node28 {
	c_Node28 m__succ;
	c_Node28 m__pred;
	Worker m__data;

	public c_Node28(){
		m__succ=null;
		m__pred=null;
		m__data=null;
	}

	/** Links this node between t_succ and t_pred (both non-null: lists have a sentinel head). */
	public c_Node28 m_new(c_Node28 t_succ,c_Node28 t_pred,Worker t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		// Must come after the two lines above, since the neighbours are reached through the links
		// just set.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}

	public c_Node28 m_new2(){
		return this;
	}

	/** Unlinks this node from its neighbours; its own links stay set. */
	public int p_Remove2(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
