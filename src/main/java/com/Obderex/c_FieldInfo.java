package com.Obderex;

/** Monkey reflection: describes one field (name, attributes, type). */
class c_FieldInfo {
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__type=null;

	public c_FieldInfo m_new(String t_name,int t_attrs,c_ClassInfo t_type){
		m__name=t_name;
		m__attrs=t_attrs;
		m__type=t_type;
		// Returns this, so a field can be built and stored in one expression.
		return this;
	}
}
