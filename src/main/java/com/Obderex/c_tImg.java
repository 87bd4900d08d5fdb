/*
 * Holds one image entry and loads it on request, either as a single image or as m_maxFrames frames
 * of m_framewidth by m_frameheight.
 */
package com.Obderex;

class c_tImg{
	String m_id="";
	String m_filename="";
	int m_loadOnStart=0;
	int m_animated=0;
	int m_frameheight=0;
	int m_framewidth=0;
	int m_maxFrames=0;
	c_Image m_img=null;
	int m_loaded=0;
	public c_tImg m_new(){
		return this;
	}
	public int p_load(){
		if(m_animated==0){
			m_img=bb_graphics.g_LoadImage(m_filename,1,c_Image.m_DefaultFlags);
		}else{
			m_img=bb_graphics.g_LoadImage2(m_filename,m_framewidth,m_frameheight,m_maxFrames,c_Image.m_DefaultFlags);
		}
		// fall back to the placeholder image when loading fails
		if(m_img==null){
			m_img=bb_timages.g_img_noImage;
		}
		// The entry is marked loaded even after the fallback.
		m_loaded=1;
		return 0;
	}
}
