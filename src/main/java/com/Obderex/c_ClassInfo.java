package com.Obderex;

/** Monkey reflection: describes one class; subclasses (c_R16...) fill the member arrays in p_Init. */
class c_ClassInfo {
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__superClass=null;
	c_ClassInfo[] m__ifaces=new c_ClassInfo[0];
	c_FieldInfo[] m__fields=new c_FieldInfo[0];
	c_MethodInfo[] m__methods=new c_MethodInfo[0];
	c_FunctionInfo[] m__ctors=new c_FunctionInfo[0];
	c_FieldInfo[] m__rfields=new c_FieldInfo[0];
	c_MethodInfo[] m__rmethods=new c_MethodInfo[0];

	public c_ClassInfo m_new(String t_name,int t_attrs,c_ClassInfo t_superClass,c_ClassInfo[] t_ifaces){
		m__name=t_name;
		m__attrs=t_attrs;
		m__superClass=t_superClass;
		// The interface array is kept by reference, not copied.
		m__ifaces=t_ifaces;
		return this;
	}

	public String p_Name(){
		return m__name;
	}

	/**
	 * Adds nothing, so a class without an override reflects no members of its own.
	 */
	public int p_Init(){
		return 0;
	}

	/** Builds m__rfields/m__rmethods: the superclass's (whose p_Init ran first) followed by this class's own. */
	public int p_InitR(){
		// A class without a superclass starts from empty arrays and inherits nothing.
		c_FieldInfo[] t_sf=m__superClass!=null ? m__superClass.m__rfields : new c_FieldInfo[0];
		c_MethodInfo[] t_sm=m__superClass!=null ? m__superClass.m__rmethods : new c_MethodInfo[0];
		// Two inherited fields plus three own give five, with the own ones at indexes 2 to 4.
		m__rfields=java.util.Arrays.copyOf(t_sf,t_sf.length+m__fields.length);
		System.arraycopy(m__fields,0,m__rfields,t_sf.length,m__fields.length);
		m__rmethods=java.util.Arrays.copyOf(t_sm,t_sm.length+m__methods.length);
		System.arraycopy(m__methods,0,m__rmethods,t_sm.length,m__methods.length);
		return 0;
	}
}
