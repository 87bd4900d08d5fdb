package com.Obderex;

/** Monkey List<c_tBonus_SideCloud>: m__head is a sentinel node whose succ and pred point at itself when empty. */
class c_List30 {
	c_Node31 m__head=new c_Node31();

	public c_List30(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
	}

	public c_List30 m_new(){
		return this;
	}

	public c_Node31 p_AddLast31(c_tBonus_SideCloud t_data){
		// Linking between the head and its old pred makes the node last; on an empty list both are
		// the head.
		return (new c_Node31()).m_new(m__head,m__head.m__pred,t_data);
	}

	public c_Node31 p_AddFirst(c_tBonus_SideCloud t_data){
		return (new c_Node31()).m_new(m__head.m__succ,m__head,t_data);
	}

	/** Removes every node holding t_value (==); removed nodes keep their own links for running enumerators. */
	public int p_Remove(c_tBonus_SideCloud t_value){
		c_Node31 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// Read before unlinking, so the walk goes on past a removed node.
			c_Node31 t_next=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove2();
			}
			t_node=t_next;
		}
		return 0;
	}

	public int p_Count(){
		int t_n=0;
		for(c_Node31 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}

	public c_Enumerator28 p_ObjectEnumerator(){
		return (new c_Enumerator28()).m_new(this);
	}
}
