/*
 * Holds a label whose text is looked up once, from a key, at creation and then drawn at its stored
 * position.
 */
package com.Obderex;

class c_tLabel{
	float m_dx=.0f;
	float m_dy=.0f;
	String m_text="";
	String m_font="";
	int m_align=0;
	public c_tLabel m_new(){
		return this;
	}
	public static c_tLabel m_newLabel(float t_x,float t_y,String t_txt,String t_fnt,int t_alignment){
		c_tLabel t_l=new c_tLabel().m_new();
		t_l.m_dx=t_x;
		t_l.m_dy=t_y;
		t_l.m_text=GameGlobals.tileSheets.p_gettxt(t_txt);
		t_l.m_font=t_fnt;
		t_l.m_align=t_alignment;
		return t_l;
	}
	public int p_reposition(float t_x,float t_y){
		m_dx=t_x;
		m_dy=t_y;
		return 0;
	}
	public int p_draw(){
		// -1 uses drawText and 0 uses drawtxtMid; any other value draws nothing.
		switch(m_align){
			case -1:
				GameGlobals.fonts.drawText(m_text,m_dx,m_dy,m_font);
				break;
			case 0:
				GameGlobals.fonts.drawtxtMid(m_text,m_dx,m_dy,m_font);
				break;
		}
		return 0;
	}
}
