/*
 * Holds one named bitmap font and loads it from the fonts folder only once, either on the first
 * draw or through an explicit p_load.
 */
package com.Obderex;

class c_tFont {
	String m_filename = "";
	String m_handle = "";
	int m_loaded = 0;
	c_BitmapFont m_fnt = null;

	public c_tFont m_new() {
		return this;
	}

	public static c_tFont m_init(String t_theHandle, String t_fName) {
		bb_std_lang.print("Loading Font: " + t_fName);
		c_tFont t_f = (new c_tFont().m_new());
		t_f.m_filename = t_fName;
		t_f.m_handle = t_theHandle;
		return t_f;
	}

	public void p_load() {
		if (this.m_loaded == 0) {
			// Default image flags are set to 0 only while the font's image is created, then set
			// back to 1 for all later images.
			c_Image.m_DefaultFlags = 0;
			this.m_fnt = (new c_BitmapFont().m_new("fonts/" + this.m_filename, false));
			this.m_loaded = 1;
			c_Image.m_DefaultFlags = 1;
		}
	}

	/**
	 * Width and height use m_fnt directly, so p_load or a draw must have run first; otherwise
	 * m_fnt is still null.
	 */
	public float p_width(String t_txt) {
		return this.m_fnt.p_GetTxtWidth2(t_txt);
	}

	public int p_drawtxt2(String t_txt, float t_x, float t_y) {
		if (this.m_loaded == 0) {
			this.p_load();
		}
		this.m_fnt.p_DrawText2(t_txt, t_x, t_y);
		return 0;
	}

	public float p_height() {
		return this.m_fnt.p_GetFontHeight();
	}
}
