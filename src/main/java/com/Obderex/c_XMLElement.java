package com.Obderex;

class c_XMLElement {
	String m_name="";
	c_XMLElement m_parent=null;
	c_ArrayList m_children=(new c_ArrayList()).m_new();
	java.util.ArrayList<c_XMLAttribute> m_attributes=new java.util.ArrayList<c_XMLAttribute>();
	public c_XMLElement m_new(){
		return this;
	}
	// A non-null parent gets this element appended as its last child.
	public c_XMLElement m_new2(String t_name,c_XMLElement t_parent){
		this.m_name=t_name;
		if(t_parent!=null){
			// p_AddChild also sets m_parent, which the parser follows upward on a closing tag.
			t_parent.p_AddChild(this);
		}
		return this;
	}
	public String p_Name(){
		return m_name;
	}
	public int p_Name2(String t_name){
		this.m_name=t_name;
		return 0;
	}
	public c_ArrayList p_Children(){
		return m_children;
	}
	// Attribute names are matched case-sensitively.
	c_XMLAttribute p_FindAttribute(String t_name){
		for(c_XMLAttribute t_a : m_attributes){
			if(t_a.m_name.compareTo(t_name)==0){
				return t_a;
			}
		}
		return null;
	}
	public String p_GetAttribute(String t_name,String t_default){
		c_XMLAttribute t_a=p_FindAttribute(t_name);
		return t_a==null ? t_default : t_a.m_value;
	}
	public boolean p_HasAttribute(String t_name){
		return p_FindAttribute(t_name)!=null;
	}
	// Replaces the value of an attribute of that name, or appends a new attribute.
	public String p_SetAttribute(String t_name,String t_value){
		c_XMLAttribute t_a=p_FindAttribute(t_name);
		if(t_a==null){
			// p_FindAttribute returns the first match, so names stay unique only while attributes
			// are added through here.
			m_attributes.add((new c_XMLAttribute()).m_new(t_name,t_value));
		}else{
			t_a.m_value=t_value;
		}
		// Returns the value it was given, not the one it replaced.
		return t_value;
	}
	public int p_AddChild(c_XMLElement t_child){
		t_child.m_parent=this;
		m_children.p_Add(t_child);
		return 0;
	}
}
