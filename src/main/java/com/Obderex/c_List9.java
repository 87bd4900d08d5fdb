package com.Obderex;

/** Monkey List<c_tLevelSelect>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List9 {
	c_Node10 m__head=new c_Node10();

	public c_List9(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List9 m_new(){
		return this;
	}

	public c_Node10 p_AddLast10(c_tLevelSelect t_data){
		// Linking between the head and its old pred makes the node last; on an empty list both are
		// the head.
		return (new c_Node10()).m_new(m__head,m__head.m__pred,t_data);
	}

	public int p_Count(){
		int t_n=0;
		for(c_Node10 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator10 p_ObjectEnumerator(){
		return (new c_Enumerator10()).m_new(this);
	}
}
