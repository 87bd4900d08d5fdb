// Engine stand-in (fontmachine): a font read from its description file in the data folder, whose
// first line is the pixel height; text is drawn with a java.awt font of that size in the current
// colour, alpha and matrix, and measured with that font's metrics.
package com.Obderex;

import java.awt.Font;
import java.awt.FontMetrics;

class c_BitmapFont{
	Font m_font;
	FontMetrics m_metrics;
	public c_BitmapFont m_new(String path,boolean dynamicLoad){
		int t_px=16;
		String t_line=bb_app.g_LoadString(path).trim().split("\\s+",2)[0];
		try{
			t_px=Integer.parseInt(t_line);
		}catch(NumberFormatException t_e){
			bb_std_lang.print("Font description "+path+" missing or without a height: using "+t_px+" px");
		}
		m_font=new Font(Font.SANS_SERIF,Font.PLAIN,Math.max(1,t_px));
		bb_graphics.g_Surface();
		m_metrics=bb_graphics.g_gfx.getFontMetrics(m_font);
		return this;
	}
	// Left-aligned, y = top of the line.
	public int p_DrawText2(String text,float x,float y){
		return bb_graphics.g_DrawString(m_font,text,x,y);
	}
	public float p_GetTxtWidth2(String text){
		return (float)m_metrics.stringWidth(text);
	}
	public int p_GetFontHeight(){
		return m_metrics.getHeight();
	}
}
