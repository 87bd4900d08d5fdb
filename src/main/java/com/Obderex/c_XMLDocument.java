/*
 * Holds a root element and a separate list in m_pi. m_new creates the root only for a non-empty
 * name, so an empty name leaves p_Root returning null.
 */
package com.Obderex;

class c_XMLDocument {
	c_XMLElement m_root=null;
	c_ArrayList m_pi=(((new c_ArrayList()).m_new()));
	public c_XMLDocument m_new(String t_rootName){
		if(t_rootName.compareTo("")!=0){
			m_root=(new c_XMLElement()).m_new2(t_rootName,null);
		}
		return this;
	}
	public c_XMLDocument m_new2(c_XMLElement t_root){
		this.m_root=t_root;
		return this;
	}
	public c_XMLElement p_Root(){
		return m_root;
	}
	public void p_SaveFile(String t_filename){
	}
}
