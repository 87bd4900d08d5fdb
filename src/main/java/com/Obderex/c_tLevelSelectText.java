/*
 * Holds one line of level-select text with its font, position and an optional underline. p_draw
 * applies its opacity on top of the current global alpha, draws the text centred on m_dx and
 * restores the alpha afterwards.
 */
package com.Obderex;

class c_tLevelSelectText
{	
	String m_text = "";
	float m_dx = 0;
	float m_dy = 0;
	String m_fntname = "";
	float m_alpha = 0;
        int m_underline = 0;
	
	public c_tLevelSelectText m_new()
	{		
		return this;
	}
	
	public static c_tLevelSelectText m_init( String t_txt, float t_x, float t_y, String t_font, int t_under )
	{
		c_tLevelSelectText t_t = (new c_tLevelSelectText().m_new());

		t_t.m_text = t_txt;
		t_t.m_dx = t_x;
		t_t.m_dy = t_y;
		// An empty font name falls back to standard.36, the size the titles use.
		t_t.m_fntname = t_font.compareTo("") == 0 ? "standard.36" : t_font;
		t_t.m_alpha = 1;
                t_t.m_underline = t_under;
		
		return t_t;
	}

	public int p_doEvents()
	{
		
		return 0;
	}
	
	public int p_draw()
	{
		float t_a = bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha( m_alpha * t_a );
                
                if (m_underline==1)
                {
                    // The underline spans 95% of the text width and starts at m_dx minus half that
                    // width, so it is centred under the mid-aligned text.
                    float t_width = GameGlobals.fonts.getTextWidth2( m_text, m_fntname )*0.95f;
                    float t_height = GameGlobals.fonts.getFontHeight( m_fntname )-8;
                    
                    // "|" marks a line break, so the underline goes below the second line
                    if ( (m_text.indexOf("|") != -1) )
                    {
                        // Example: font height 40 gives 32 for one line, and (32 + 8) * 2 - 8 = 72
                        // when the text has a break.
                        t_height = ((t_height+8)*2)-8;
                    }
                                        
                    GameGlobals.system.p_drawBorderedLine( m_dx -t_width/2, m_dy +t_height, t_width, 2, 2 );
                }
		GameGlobals.fonts.drawtxtMid( m_text, m_dx, m_dy, m_fntname );
		bb_graphics.g_SetAlpha( t_a );
		
		
		return 0;
		
	}
}
