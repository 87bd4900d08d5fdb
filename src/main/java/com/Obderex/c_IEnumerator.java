package com.Obderex;

/**
 * Walks a c_ArrayList from the first element; elements added during the walk are reached too.
 */
class c_IEnumerator {
	c_ArrayList m_list=null;
	int m_index=0;
	public c_IEnumerator m_new(c_ArrayList t_list){
		this.m_list=t_list;
		return this;
	}
	public boolean p_HasNext(){
		return m_index<m_list.m_elements.size();
	}
	public c_XMLElement p_NextObject(){
		// Past the end, ArrayList.get throws IndexOutOfBoundsException, so call p_HasNext first.
		return m_list.m_elements.get(m_index++);
	}
}
