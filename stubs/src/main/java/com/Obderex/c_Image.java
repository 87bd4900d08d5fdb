// Engine stand-in (mojo graphics): a loaded image cut into frames, with its handle (the point drawn
// at x,y). bb_graphics loads and draws it; tinted copies of frames are cached here.
package com.Obderex;

import java.awt.image.BufferedImage;
import java.util.HashMap;

class c_Image{
	static int m_DefaultFlags;
	BufferedImage[] m_frames;
	int m_width,m_height;
	float m_hx,m_hy;
	HashMap<Long,BufferedImage> m_tints=new HashMap<Long,BufferedImage>();
	// Frames of w x h cut left to right, wrapping to the next row; flag 1 = handle at the centre.
	c_Image m_Init(BufferedImage src,int w,int h,int count,int flags){
		m_width=w;
		m_height=h;
		m_frames=new BufferedImage[count];
		int t_x=0,t_y=0;
		for(int t_i=0;t_i<count;t_i++){
			if(t_x+w>src.getWidth()){
				t_x=0;
				t_y+=h;
			}
			if(w<=0 || h<=0 || t_x+w>src.getWidth() || t_y+h>src.getHeight()){
				bb_std_lang.error("Image frame outside surface");
			}
			m_frames[t_i]=src.getSubimage(t_x,t_y,w,h);
			t_x+=w;
		}
		// Only flag 1 is read; mojo's padding flags 2 and 4 (a border pixel round each frame) are
		// ignored here.
		if((flags&1)!=0){
			p_SetHandle(w/2.0f,h/2.0f);
		}
		return this;
	}
	public int p_Width(){
		return m_width;
	}
	public int p_Height(){
		return m_height;
	}
	public float p_HandleX(){
		return m_hx;
	}
	public float p_HandleY(){
		return m_hy;
	}
	public int p_SetHandle(float x,float y){
		m_hx=x;
		m_hy=y;
		return 0;
	}
	// The frame with every pixel's colour multiplied by rgb (0xRRGGBB); a few are cached.
	BufferedImage p_Tinted(int frame,int rgb){
		Long t_key=((long)frame<<24)|rgb;
		BufferedImage t_r=m_tints.get(t_key);
		if(t_r==null){
			BufferedImage t_f=m_frames[frame];
			int t_w=t_f.getWidth(),t_h=t_f.getHeight();
			int[] t_px=t_f.getRGB(0,0,t_w,t_h,null,0,t_w);
			int t_cr=rgb>>16&255,t_cg=rgb>>8&255,t_cb=rgb&255;
			for(int t_i=0;t_i<t_px.length;t_i++){
				int t_p=t_px[t_i];
				t_px[t_i]=t_p&0xff000000|((t_p>>16&255)*t_cr/255)<<16|((t_p>>8&255)*t_cg/255)<<8|(t_p&255)*t_cb/255;
			}
			t_r=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
			t_r.setRGB(0,0,t_w,t_h,t_px,0,t_w);
			if(m_tints.size()>=32){
				m_tints.clear();
			}
			m_tints.put(t_key,t_r);
		}
		return t_r;
	}
}
