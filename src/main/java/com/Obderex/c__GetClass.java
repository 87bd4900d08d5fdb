package com.Obderex;

/** Monkey reflection: maps an object to its class info; c___GetClass overrides p_GetClass. */
class c__GetClass {
	public c__GetClass m_new(){
		return this;
	}

	public c_ClassInfo p_GetClass(Object t_o){
		// The base answer is null: no class info for any object.
		return null;
	}
}
