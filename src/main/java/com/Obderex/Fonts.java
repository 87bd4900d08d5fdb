/*
 * Reads a list of named fonts from fonts.xml and draws text with them, splitting strings at "|"
 * into separate lines. init records a name and filename from each child of the fonts root. getFont
 * finds an entry by name, ignoring case, and loads it on first use. Every drawing and measuring
 * helper except drawText goes through getFont. drawText matches the name exactly and has no load
 * step. The draw helpers differ in horizontal alignment and line spacing.
 */
package com.Obderex;

class Fonts
{
	String fontsIniFile = "fonts.xml";
	
	c_List2 fonts = new c_List2().m_new();
	
	public Fonts()
	{
		
	}
	
	public Fonts newInstance()
	{
		return this;
	}
	
	public int init()
	{
		c_XMLParser parser;
		c_XMLElement node;
		c_XMLDocument doc;
		String nodeName, nodeValue;
		c_IEnumerator e;
		
		GameGlobals.system.p_writelog("loading fonts started.");
		GameGlobals.tileSheets.p_gettxt("[ss_loading]");
	
		parser = new c_XMLParser().m_new();
		
		doc = parser.p_ParseFile(fontsIniFile);
	
		// A root element with any other name leaves the list empty, so getFont then returns null
		// for every name.
		if (doc.p_Root().p_Name().compareTo("fonts") == 0)
		{
			e = doc.p_Root().p_Children().p_ObjectEnumerator();
			while (e.p_HasNext())
			{
				node = e.p_NextObject();
				nodeName = node.p_GetAttribute("name", "");
				nodeValue = node.p_GetAttribute("filename", "");
				fonts.p_AddLast3(c_tFont.m_init(nodeName,nodeValue));
			}
		}
	
		GameGlobals.system.p_writelog("Finished loading fonts.");
		return 0;
	}
	
	public c_tFont getFont(String fname)
	{
		c_Enumerator29 e;
		c_tFont font;
	
		e = fonts.p_ObjectEnumerator();
		
		while (e.p_HasNext())
		{
			font = e.p_NextObject();
			// Case is ignored, so "Title" and "TITLE" find the same font, and the first match in
			// file order wins.
			if (font.m_handle.toUpperCase().compareTo(fname.toUpperCase()) == 0)
			{
				if (font.m_loaded == 0) { font.p_load(); };
				return font;
			}
		}
		return null;
	}
	
	// Splits txt at each occurrence of the one-character delimiter del (Mid is 1-based).
	public c_List16 splitText(String txt, String del)
	{
		int i, lastLineEnd;
		c_List16 list;
		
		list = new c_List16().m_new();
		
		// Worked example "ab|c": at i=3 the delimiter adds "ab" and moves lastLineEnd to 4, then
		// at i=4, the last character, the tail "c" is added. A trailing delimiter adds a final
		// zero-length piece, and an empty txt gives an empty list because the loop never runs.
		lastLineEnd = 1;
		for (i = 1; i <= txt.length(); i += 1)
		{
			if (bb_functions.g_Mid(txt, i, 1).compareTo(del) == 0)
			{
				list.p_AddLast17(bb_functions.g_Mid(txt, lastLineEnd, i - lastLineEnd));
				lastLineEnd = i + 1;
			}
			if (i == txt.length())
			{
				list.p_AddLast17(bb_functions.g_Mid(txt, lastLineEnd, i - lastLineEnd + 1));
			}
		}
		
		return list;
	}
	
	public int drawText(String txt, float x, float y, String fName)
{
	c_Enumerator29 e;
	c_tFont fnt;
	
	e = fonts.p_ObjectEnumerator();
	while (e.p_HasNext())
	{
		fnt = e.p_NextObject();
		// Unlike getFont, this comparison is case-sensitive and never loads the font, and only the
		// first font with a matching name draws.
		if (fnt.m_handle.compareTo(fName) == 0)
		{
			fnt.p_drawtxt2(txt, x, y);
			break;
		}
	}

	return 0;
	}
	
	public int drawtxtLeft(String txt, float x, float y, String fName)
	{
		c_tFont fnt;
		c_Enumerator14 e;
		String cmd;
		c_List16 textStrings = new c_List16().m_new();
		
		fnt = this.getFont(fName);
		textStrings = this.splitText(txt, "|");
		
		e = textStrings.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			cmd = e.p_NextObject();
			fnt.p_drawtxt2(cmd, x, y);
			// Lines here are stacked with no gap, while drawtxtRight and drawtxtMid add 4 after
			// each line.
			y += fnt.p_height();
		}

		return 0;
	}
	
	public float getFontHeight(String fName)
	{
		c_tFont fnt;
		
		fnt = this.getFont(fName);
    	if (fnt.m_loaded == 0) { fnt.p_load(); };
	
		return fnt.p_height();
	}
	
	public float getTextWidth(String txt, String fname)
	{
		c_tFont fnt;
		
		fnt = this.getFont(fname);
		if (fnt.m_loaded == 0) { fnt.p_load(); };
	
		return fnt.p_width(txt);
	}
	
	public int drawtxtRight(String txt, float x, float y, String fName)
	{
		c_tFont fnt;
		c_Enumerator14 e;
		String cmd;
		float w;
		c_List16 textStrings = new c_List16().m_new();
		
		fnt = this.getFont(fName);
		textStrings = this.splitText(txt, "|");
		if (fnt.m_loaded == 0) { fnt.p_load(); };
		
		e = textStrings.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			cmd = e.p_NextObject();
			
			w = fnt.p_width(cmd);
			// Subtracting the measured width puts each line's right edge at x.
			fnt.p_drawtxt2(cmd, x - w, y);
			y = fnt.p_height() + y + 4;
		}

		return 0;
	}
	
	public int drawtxtMid(String txt, float x, float y, String fName)
	{
		c_Enumerator14 e;
		String cmd;
		c_tFont fnt;
		
		c_List16 textStrings = new c_List16().m_new();
		
		fnt = this.getFont(fName);
		textStrings = this.splitText(txt, "|");
		
		if (fnt.m_loaded == 0) { fnt.p_load(); };
		
		e = textStrings.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			cmd = e.p_NextObject();
			// Shifting left by half the width centres each line on x.
			fnt.p_drawtxt2(cmd, x - (fnt.p_width(cmd) / 2), y);
			y = fnt.p_height() + y + 4;
		}

		return 0;
	}
	
	public int drawtxtButton(String txt, float x, float y, String fName)
	{
		int lines;
		float textover;
		c_Enumerator14 e;
		String cmd;
		c_tFont fnt;
		
		c_List16 textStrings = new c_List16().m_new();
		
		fnt = this.getFont(fName);
		textStrings = this.splitText(txt, "|");
		lines = textStrings.p_Count();
		
		if (fnt.m_loaded == 0) { fnt.p_load(); };
		
		// Centres the block of lines on y: with 3 lines of height 20, the lines start at y-30,
		// y-10 and y+10.
		textover = y - ((float)(lines) / 2) * fnt.p_height();
		e = textStrings.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			cmd = e.p_NextObject();
			fnt.p_drawtxt2(cmd, x - (fnt.p_width(cmd) / 2), textover);
			textover += fnt.p_height();
		}

		return 0;
	}
	
	// Gives the longest width in a multiline setup
	public float getTextWidth2(String txt, String fname)
	{
		int lines;
		float widest;
		c_tFont fnt;
		c_Enumerator14 e;
		String cmd;
		
		widest = 0;
		
		fnt = this.getFont(fname);
		c_List16 textStrings = new c_List16().m_new();
		
		textStrings = this.splitText(txt, "|");
		
		if (fnt.m_loaded == 0) { fnt.p_load(); };
		
		lines = textStrings.p_Count();
		
		e = textStrings.p_ObjectEnumerator();
		
		while (e.p_HasNext())
		{
			cmd = e.p_NextObject();
			// The width is measured per line after splitting, so "|" characters never count toward
			// it.
			if (fnt.p_width(cmd) > widest) { widest = fnt.p_width(cmd); }
		}
	
		return widest;
	}
	


}
