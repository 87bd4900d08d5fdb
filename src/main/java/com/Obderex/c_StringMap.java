package com.Obderex;

/** Monkey StringMap<ClassInfo>: keys compare by value; a key may hold null. */
class c_StringMap {
	java.util.HashMap<String,c_ClassInfo> m_map=new java.util.HashMap<String,c_ClassInfo>();

	public c_StringMap m_new(){
		return this;
	}

	/** Inserts or replaces; true when the key was new. */
	public boolean p_Set(String t_key,c_ClassInfo t_value){
		// Checked before put, since put alone cannot tell a new key from one holding null.
		boolean t_new=!m_map.containsKey(t_key);
		m_map.put(t_key,t_value);
		return t_new;
	}

	public boolean p_Contains(String t_key){
		return m_map.containsKey(t_key);
	}

	public c_ClassInfo p_Get(String t_key){
		return m_map.get(t_key);
	}
}
