/*
 * Wraps a java.util.ArrayList of XML elements; p_Add appends, and p_ObjectEnumerator walks the
 * live list by index.
 */
package com.Obderex;

/**
 * List of XML elements in insertion order.
 */
class c_ArrayList {
	java.util.ArrayList<c_XMLElement> m_elements=new java.util.ArrayList<c_XMLElement>();
	public c_ArrayList m_new(){
		return this;
	}
	public boolean p_Add(c_XMLElement t_o){
		return m_elements.add(t_o);
	}
	public c_IEnumerator p_ObjectEnumerator(){
		return (new c_IEnumerator()).m_new(this);
	}
}
