/*
 * Holds localized text as id/text pairs read from an XML file and looks them up by id.
 * p_readInText must run first to fill m_texts; until then every p_gettxt call logs a miss and
 * returns an empty string.
 */
package com.Obderex;

class c_ctss{
	c_List m_texts=new c_List().m_new();
	String m_localizationFilename="language.xml";
	public c_ctss m_new(){
		return this;
	}
	public int p_readInText(){
		// Starts from a fresh list, so reading the file again replaces earlier entries instead of
		// adding duplicates.
		m_texts=new c_List().m_new();
		c_XMLDocument t_xmlDoc=null;
		c_XMLParser t_xmlParser=new c_XMLParser().m_new();
		t_xmlDoc=t_xmlParser.p_ParseFile(m_localizationFilename);
		// If the root element is not named "language", nothing is added and the list stays empty.
		if(t_xmlDoc.p_Root().p_Name().compareTo("language")==0){
			c_IEnumerator t_xl=t_xmlDoc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_xl.p_HasNext()){
				c_XMLElement t_root2=t_xl.p_NextObject();
				// A missing name or value attribute becomes an empty string, so such entries are
				// still stored.
				String t_name=t_root2.p_GetAttribute("name","");
				String t_value=t_root2.p_GetAttribute("value","");
				m_texts.p_AddLast(c_tSystemString.m_createSystemString(t_name,t_value));
			}
		}
		return 0;
	}
	public String p_gettxt(String t_id){
		c_Enumerator t_=m_texts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSystemString t_txtObj=t_.p_NextObject();
			// Both sides are lowercased, so "Title" and "title" match. When several entries share
			// an id, the first one in file order wins.
			String t_s1=t_txtObj.m_id.toLowerCase();
			String t_s2=t_id.toLowerCase();
			if(t_s1.compareTo(t_s2)==0){
				return t_txtObj.m_text;
			}
		}
		GameGlobals.system.p_writelog("Could not find system string with ID: "+t_id);
		return "";
	}
}
