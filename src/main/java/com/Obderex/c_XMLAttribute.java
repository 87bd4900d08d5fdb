/*
 * Name and value pair for one XML attribute; both stay empty strings unless set by m_new.
 */
package com.Obderex;

class c_XMLAttribute {
	String m_name="";
	String m_value="";
	public c_XMLAttribute m_new(String t_name,String t_value){
		this.m_name=t_name;
		this.m_value=t_value;
		return this;
	}
	public c_XMLAttribute m_new2(){
		return this;
	}
}
