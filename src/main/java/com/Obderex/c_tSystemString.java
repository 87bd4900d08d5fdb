/*
 * Pairs a string id with display text. The factory removes the %PLAYERNAME% token from the text
 * and replaces Click with Tap before storing it.
 */
package com.Obderex;

class c_tSystemString
{
	String m_id = "";
	String m_text = "";
	public c_tSystemString m_new()
	{
		return this;
	}
	public static c_tSystemString m_createSystemString(String id,String txt)
	{
		c_tSystemString s=(new c_tSystemString()).m_new();
		s.m_id = id;
		s.m_text = txt;
		s.m_text = bb_std_lang.replace(s.m_text,"%PLAYERNAME%","");
		s.m_text = bb_std_lang.replace(s.m_text,"Click","Tap");
		return s;
	}
}
