// Engine stand-in (mojo graphics): java.awt Graphics2D on a 1024x768 device surface (a BufferedImage
// that BBGame's window shows). Images come from the data folder through ImageIO. Drawing uses the
// image handle and the current matrix, colour (a tint for images; white = unchanged), alpha and
// scissor (device pixels) held in g_context.
package com.Obderex;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

class bb_graphics{
	static Object g_device;
	static Object g_renderDevice;
	static c_GraphicsContext g_context;
	static BufferedImage g_surface;
	static Graphics2D g_gfx;
	static final AffineTransform g_identity=new AffineTransform();
	static final Font g_defaultFont=new Font(Font.MONOSPACED,Font.PLAIN,12);
	static BufferedImage g_Surface(){
		if(g_surface==null){
			ImageIO.setUseCache(false);
			g_surface=new BufferedImage(1024,768,BufferedImage.TYPE_INT_RGB);
			g_gfx=g_surface.createGraphics();
			g_gfx.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		}
		return g_surface;
	}
	static c_GraphicsContext g_Context(){
		if(g_context==null){
			g_context=new c_GraphicsContext().m_new();
		}
		return g_context;
	}
	// Before each OnRender: identity matrix, white, alpha 1, scissor over the whole device.
	static void g_BeginRender(){
		c_GraphicsContext t_c=g_Context();
		t_c.m_matrix.setToIdentity();
		t_c.m_stack.clear();
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetScissor(0.0f,0.0f,1024.0f,768.0f);
	}
	// The surface's Graphics2D set to the scissor, colour, alpha and (if asked) the current matrix.
	static Graphics2D g_Gfx(boolean transformed){
		g_Surface();
		c_GraphicsContext t_c=g_Context();
		Graphics2D t_g=g_gfx;
		t_g.setTransform(g_identity);
		t_g.setClip(t_c.m_sx,t_c.m_sy,t_c.m_sw,t_c.m_sh);
		if(transformed){
			t_g.setTransform(t_c.m_matrix);
		}
		t_g.setComposite(t_c.m_composite);
		t_g.setColor(t_c.m_color);
		return t_g;
	}
	/**
	 * Fixed at 1024 in this stub; mojo returns the actual width of the device.
	 */
	public static int g_DeviceWidth(){
		return 1024;
	}
	/**
	 * Fixed at 768 in this stub; mojo returns the actual height of the device.
	 */
	public static int g_DeviceHeight(){
		return 768;
	}
	static BufferedImage g_ReadImage(String path){
		URL t_u=bb_app.g_DataUrl(path);
		if(t_u==null){
			return null;
		}
		try{
			BufferedImage t_src=ImageIO.read(t_u);
			if(t_src==null){
				return null;
			}
			BufferedImage t_img=new BufferedImage(t_src.getWidth(),t_src.getHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics2D t_g=t_img.createGraphics();
			t_g.drawImage(t_src,0,0,null);
			t_g.dispose();
			return t_img;
		}catch(IOException t_e){
			return null;
		}
	}
	public static c_Image g_LoadImage(String path,int frameCount,int flags){
		BufferedImage t_src=g_ReadImage(path);
		int t_n=Math.max(1,frameCount);
		return t_src==null?null:new c_Image().m_Init(t_src,t_src.getWidth()/t_n,t_src.getHeight(),t_n,flags);
	}
	public static c_Image g_LoadImage2(String path,int frameWidth,int frameHeight,int frameCount,int flags){
		BufferedImage t_src=g_ReadImage(path);
		return t_src==null?null:new c_Image().m_Init(t_src,frameWidth,frameHeight,Math.max(1,frameCount),flags);
	}
	// The frame tinted by the current colour (the frame itself when the colour is white).
	static BufferedImage g_Frame(c_Image image,int frame){
		c_GraphicsContext t_c=g_Context();
		if(t_c.m_r>=255.0f && t_c.m_g>=255.0f && t_c.m_b>=255.0f){
			return image.m_frames[frame];
		}
		return image.p_Tinted(frame,t_c.m_color.getRGB()&0xffffff);
	}
	public static int g_DrawImage(c_Image image,float x,float y,int frame){
		BufferedImage t_f=g_Frame(image,frame);
		g_Gfx(true).drawImage(t_f,AffineTransform.getTranslateInstance(x-image.m_hx,y-image.m_hy),null);
		return 0;
	}
	public static int g_DrawImage2(c_Image image,float x,float y,float rotation,float scaleX,float scaleY,int frame){
		BufferedImage t_f=g_Frame(image,frame);
		AffineTransform t_t=AffineTransform.getTranslateInstance(x,y);
		t_t.rotate(-rotation*bb_std_lang.D2R);
		t_t.scale(scaleX,scaleY);
		t_t.translate(-image.m_hx,-image.m_hy);
		g_Gfx(true).drawImage(t_f,t_t,null);
		return 0;
	}
	// A source rect reaching past the frame stretches the part inside over the whole rect.
	public static int g_DrawImageRect(c_Image image,float x,float y,int srcX,int srcY,int srcWidth,int srcHeight,int frame){
		BufferedImage t_f=g_Frame(image,frame);
		int t_x0=Math.max(0,srcX),t_y0=Math.max(0,srcY);
		int t_x1=Math.min(t_f.getWidth(),srcX+srcWidth),t_y1=Math.min(t_f.getHeight(),srcY+srcHeight);
		if(t_x1<=t_x0 || t_y1<=t_y0){
			return 0;
		}
		Graphics2D t_g=g_Gfx(true);
		t_g.translate(x-image.m_hx,y-image.m_hy);
		t_g.drawImage(t_f,0,0,srcWidth,srcHeight,t_x0,t_y0,t_x1,t_y1,null);
		return 0;
	}
	public static int g_DrawRect(float x,float y,float w,float h){
		g_Gfx(true).fill(new Rectangle2D.Float(x,y,w,h));
		return 0;
	}
	public static int g_DrawLine(float x1,float y1,float x2,float y2){
		g_Gfx(true).draw(new Line2D.Float(x1,y1,x2,y2));
		return 0;
	}
	// Text in 'font' with its top-left at x,y, in the current colour, alpha and matrix.
	static int g_DrawString(Font font,String text,float x,float y){
		Graphics2D t_g=g_Gfx(true);
		t_g.setFont(font);
		t_g.drawString(text,x,y+t_g.getFontMetrics().getAscent());
		return 0;
	}
	/**
	 * Draws with a 12-point monospaced Java font in this stub; mojo draws this text with its
	 * bundled bitmap font image.
	 */
	public static int g_DrawText(String text,float x,float y,float alignX,float alignY){
		FontMetrics t_m=g_Gfx(false).getFontMetrics(g_defaultFont);
		return g_DrawString(g_defaultFont,text,x-alignX*t_m.stringWidth(text),y-alignY*t_m.getHeight());
	}
	public static int g_SetColor(float r,float g,float b){
		c_GraphicsContext t_c=g_Context();
		t_c.m_r=r;
		t_c.m_g=g;
		t_c.m_b=b;
		t_c.m_color=new Color(g_Byte(r),g_Byte(g),g_Byte(b));
		return 0;
	}
	static int g_Byte(float v){
		return Math.max(0,Math.min(255,(int)v));
	}
	public static int g_SetAlpha(float alpha){
		c_GraphicsContext t_c=g_Context();
		t_c.m_alpha=alpha;
		t_c.m_composite=AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0f,Math.min(1.0f,alpha)));
		return 0;
	}
	public static float g_GetAlpha(){
		return g_Context().m_alpha;
	}
	public static int g_SetScissor(float x,float y,float width,float height){
		c_GraphicsContext t_c=g_Context();
		int t_x0=Math.max(0,(int)x),t_y0=Math.max(0,(int)y);
		t_c.m_sx=t_x0;
		t_c.m_sy=t_y0;
		t_c.m_sw=Math.max(0,Math.min(1024,(int)(x+width))-t_x0);
		t_c.m_sh=Math.max(0,Math.min(768,(int)(y+height))-t_y0);
		return 0;
	}
	public static int g_Cls(float r,float g,float b){
		Graphics2D t_g=g_Gfx(false);
		t_g.setComposite(AlphaComposite.Src);
		t_g.setColor(new Color(g_Byte(r),g_Byte(g),g_Byte(b)));
		t_g.fillRect(0,0,1024,768);
		return 0;
	}
	public static int g_PushMatrix(){
		c_GraphicsContext t_c=g_Context();
		t_c.m_stack.push(new AffineTransform(t_c.m_matrix));
		return 0;
	}
	public static int g_PopMatrix(){
		c_GraphicsContext t_c=g_Context();
		if(!t_c.m_stack.isEmpty()){
			t_c.m_matrix=t_c.m_stack.pop();
		}
		return 0;
	}
	public static int g_Scale(float x,float y){
		g_Context().m_matrix.scale(x,y);
		return 0;
	}
	public static int g_Translate(float x,float y){
		g_Context().m_matrix.translate(x,y);
		return 0;
	}
	// Degrees; positive turns anticlockwise on screen.
	public static int g_Rotate(float angle){
		g_Context().m_matrix.rotate(-angle*bb_std_lang.D2R);
		return 0;
	}
}
