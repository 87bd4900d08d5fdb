package com.Obderex;

/** Monkey List<c_tUser>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List5 {
	c_Node6 m__head=new c_Node6();

	public c_List5(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List5 m_new(){
		return this;
	}

	public c_Node6 p_AddLast6(c_tUser t_data){
		// Linking between the head and its old pred makes the node last; on an empty list both are
		// the head.
		return (new c_Node6()).m_new(m__head,m__head.m__pred,t_data);
	}

	public int p_Count(){
		int t_n=0;
		for(c_Node6 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_new(this);
	}
}
