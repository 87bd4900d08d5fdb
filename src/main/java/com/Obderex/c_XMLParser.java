/*
 * Every helper shares one cursor, m_pos, into m_str. p_ParseFile finds each '<' and picks a branch
 * by what follows it, and the helpers move the cursor past what they consume, calling p_Error,
 * which throws, when the text they expect is absent. Open elements form an implicit stack: t_cur
 * is the innermost one, and it is popped through m_parent when a matching close tag is read.
 */
package com.Obderex;

/**
 * Reads an XML file from the data folder into a c_XMLDocument: elements and their attributes
 * (values in double or single quotes, or unquoted). Text between tags, CDATA, comments, the
 * <?xml ?> prologue and <!DOCTYPE> are skipped. An empty or missing file, or malformed markup,
 * throws c_XMLParseException.
 */
class c_XMLParser {
	String m_str="";
	int m_pos=0;
	String m_file="";
	public c_XMLParser m_new(){
		return this;
	}
	public c_XMLDocument p_ParseFile(String t_filename){
		m_file=t_filename;
		m_str=bb_app.g_LoadString(t_filename);
		// A byte order mark at the start is skipped.
		m_pos=m_str!=null && m_str.startsWith("\uFEFF") ? 1 : 0;
		// Trimming makes a file of only whitespace fail here rather than later with "no root
		// element".
		if(m_str==null || m_str.trim().length()==0){
			throw (new c_XMLParseException()).m_new("XMLParser.ParseFile: Cannot load "+t_filename,null);
		}
		c_XMLDocument t_doc=(new c_XMLDocument()).m_new("");
		c_XMLElement t_cur=null;
		int t_n=m_str.length();
		while(m_pos<t_n){
			int t_lt=m_str.indexOf('<',m_pos);
			// Text is rejected only before the root opens or after it closes; text inside elements
			// is passed over because the search jumps straight to the next '<'.
			if(t_cur==null && (t_lt<0 ? m_str.substring(m_pos) : m_str.substring(m_pos,t_lt)).trim().length()>0){
				p_Error("text outside the root element");
			}
			if(t_lt<0){
				break;
			}
			m_pos=t_lt;
			// The specific prefixes must be tested before the general "<!" case, since "<!--" and
			// "<![CDATA[" also start with "<!", and a comment would otherwise end at its first
			// '>'.
			if(m_str.startsWith("<!--",m_pos)){
				p_SkipPast("-->");
			}else if(m_str.startsWith("<![CDATA[",m_pos)){
				p_SkipPast("]]>");
			}else if(m_str.startsWith("<?",m_pos)){
				p_SkipPast("?>");
			}else if(m_str.startsWith("<!",m_pos)){
				p_SkipPast(">");
			}else if(m_str.startsWith("</",m_pos)){
				m_pos+=2;
				String t_name=p_ReadName();
				p_SkipSpace();
				p_Expect('>');
				// With nothing open, as with "</a>" after the root has closed, t_cur is null and
				// this errors before t_cur.m_parent is read.
				if(t_cur==null || t_cur.m_name.compareTo(t_name)!=0){
					p_Error("unexpected </"+t_name+">");
				}
				t_cur=t_cur.m_parent;
			}else{
				m_pos+=1;
				String t_name=p_ReadName();
				// A null t_cur with a root already set means the root has closed, so this start
				// tag would be a second root.
				if(t_cur==null && t_doc.m_root!=null){
					p_Error("second root element <"+t_name+">");
				}
				c_XMLElement t_e=(new c_XMLElement()).m_new2(t_name,t_cur);
				if(t_cur==null){
					t_doc.m_root=t_e;
				}
				while(true){
					p_SkipSpace();
					char t_c=p_Peek();
					// '>' makes the element the innermost open one, while "/>" leaves t_cur
					// unchanged, so a self-closing element needs no close tag.
					if(t_c=='>'){
						m_pos+=1;
						t_cur=t_e;
						break;
					}
					if(t_c=='/'){
						m_pos+=1;
						p_Expect('>');
						break;
					}
					String t_att=p_ReadName();
					p_SkipSpace();
					p_Expect('=');
					p_SkipSpace();
					t_c=p_Peek();
					int t_start=m_pos;
					if(t_c=='"' || t_c=='\''){
						// A quoted value ends at the next quote of the same kind, so 'say "hi"'
						// keeps its double quotes.
						int t_end=m_str.indexOf(t_c,m_pos+1);
						if(t_end<0){
							p_Error("unclosed attribute value");
						}
						t_start+=1;
						m_pos=t_end+1;
					}else{
						// An unquoted value stops at whitespace, '>' or "/>", so in <a b=c/> the
						// value is "c".
						while(m_pos<t_n && !Character.isWhitespace(m_str.charAt(m_pos)) && m_str.charAt(m_pos)!='>' && !m_str.startsWith("/>",m_pos)){
							m_pos+=1;
						}
						if(m_pos==t_start){
							p_Error("missing value of "+t_att);
						}
					}
					// For quoted values m_pos is one past the closing quote, hence the -1, and
					// t_start has already moved past the opening quote.
					String t_v=m_str.substring(t_start,t_c=='"' || t_c=='\'' ? m_pos-1 : m_pos);
					// "&amp;" is decoded last so that "&amp;lt;" ends as the literal "&lt;", not
					// "<". A repeated attribute name keeps the last value.
					t_e.p_SetAttribute(t_att,t_v.replace("&quot;","\"").replace("&apos;","'").replace("&gt;",">").replace("&lt;","<").replace("&amp;","&"));
				}
			}
		}
		if(t_cur!=null){
			p_Error("<"+t_cur.m_name+"> is not closed");
		}
		if(t_doc.m_root==null){
			p_Error("no root element");
		}
		return t_doc;
	}
	void p_Error(String t_msg){
		// The offset is a char index into the loaded string, counting the byte order mark if
		// present.
		throw (new c_XMLParseException()).m_new("XMLParser: "+t_msg+" in "+m_file+" at offset "+String.valueOf(m_pos),null);
	}
	char p_Peek(){
		// A truncated tag such as "<a b=" becomes a parse error here, not an index exception.
		if(m_pos>=m_str.length()){
			p_Error("unexpected end of file");
		}
		return m_str.charAt(m_pos);
	}
	void p_Expect(char t_c){
		if(p_Peek()!=t_c){
			p_Error("expected '"+t_c+"'");
		}
		m_pos+=1;
	}
	void p_SkipSpace(){
		while(m_pos<m_str.length() && Character.isWhitespace(m_str.charAt(m_pos))){
			m_pos+=1;
		}
	}
	void p_SkipPast(String t_end){
		int t_i=m_str.indexOf(t_end,m_pos);
		if(t_i<0){
			p_Error("missing "+t_end);
		}
		m_pos=t_i+t_end.length();
	}
	// Names are letters, digits and _ - : . ; an empty name is an error.
	String p_ReadName(){
		int t_start=m_pos;
		while(m_pos<m_str.length() && (Character.isLetterOrDigit(m_str.charAt(m_pos)) || "_-:.".indexOf(m_str.charAt(m_pos))>=0)){
			m_pos+=1;
		}
		if(m_pos==t_start){
			p_Error("name expected");
		}
		return m_str.substring(t_start,m_pos);
	}
}
