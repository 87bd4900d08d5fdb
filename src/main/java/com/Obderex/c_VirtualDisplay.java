/*
 * Maps a fixed virtual resolution onto the device screen with letterboxing and optional zoom.
 * p_UpdateVirtualDisplay is meant to run each frame before drawing. It recomputes the scale,
 * borders and scissor only when the device size or zoom has changed, then clears the screen and
 * applies scissor, scale and translation. The getters report the clip rectangle in device pixels.
 */
package com.Obderex;

class c_VirtualDisplay {
	float m_vwidth=.0f;
	float m_vheight=.0f;
	float m_vzoom=.0f;
	float m_lastvzoom=.0f;
	float m_vratio=.0f;
	float m_widthborder=.0f;
	int m_lastdevicewidth=0;
	int m_lastdeviceheight=0;
	int m_device_changed=0;
	float m_fdw=.0f;
	float m_fdh=.0f;
	float m_dratio=.0f;
	float m_multi=.0f;
	float m_heightborder=.0f;
	int m_zoom_changed=0;
	float m_realx=.0f;
	float m_realy=.0f;
	float m_offx=.0f;
	float m_offy=.0f;
	float m_sx=.0f;
	float m_sw=.0f;
	float m_sy=.0f;
	float m_sh=.0f;
	/**
	 * Always holds the display most recently constructed with m_new.
	 */
	static c_VirtualDisplay m_Display;
	float m_scaledw=.0f;
	float m_scaledh=.0f;
	float m_vxoff=.0f;
	float m_vyoff=.0f;
	public c_VirtualDisplay m_new(int t_width,int t_height,float t_zoom){
		this.m_vwidth=(float)(t_width);
		this.m_vheight=(float)(t_height);
		this.m_vzoom=t_zoom;
		// Setting the last zoom one above the current zoom makes the first update see a zoom
		// change.
		this.m_lastvzoom=this.m_vzoom+1.0f;
		this.m_vratio=this.m_vheight/this.m_vwidth;
		m_Display=this;
		return this;
	}
	public c_VirtualDisplay m_new2(){
		return this;
	}
	public int p_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		// The last device size starts at 0, so the first call with a real screen size counts as a
		// device change.
		if(bb_graphics.g_DeviceWidth()!=this.m_lastdevicewidth || bb_graphics.g_DeviceHeight()!=this.m_lastdeviceheight){
			this.m_lastdevicewidth=bb_graphics.g_DeviceWidth();
			this.m_lastdeviceheight=bb_graphics.g_DeviceHeight();
			this.m_device_changed=1;
		}
		if(this.m_device_changed!=0){
			this.m_fdw=(float)(bb_graphics.g_DeviceWidth());
			this.m_fdh=(float)(bb_graphics.g_DeviceHeight());
			this.m_dratio=this.m_fdh/this.m_fdw;
			// A screen proportionally taller than the virtual one fits by width, with bars top and
			// bottom: 800x600 on 1024x1024 gives multi 1.28, a 768-pixel-high image and
			// heightborder 128. Otherwise the fit is by height, with side bars.
			if(this.m_dratio>this.m_vratio){
				this.m_multi=this.m_fdw/this.m_vwidth;
				this.m_heightborder=(this.m_fdh-this.m_vheight*this.m_multi)*0.5f;
				this.m_widthborder=0.0f;
			}else{
				this.m_multi=this.m_fdh/this.m_vheight;
				this.m_widthborder=(this.m_fdw-this.m_vwidth*this.m_multi)*0.5f;
				this.m_heightborder=0.0f;
			}
		}
		if(this.m_vzoom!=this.m_lastvzoom){
			this.m_lastvzoom=this.m_vzoom;
			this.m_zoom_changed=1;
		}
		if(this.m_zoom_changed!=0 || this.m_device_changed!=0){
			if(t_zoomborders){
				this.m_realx=this.m_vwidth*this.m_vzoom*this.m_multi;
				this.m_realy=this.m_vheight*this.m_vzoom*this.m_multi;
				this.m_offx=(this.m_fdw-this.m_realx)*0.5f;
				this.m_offy=(this.m_fdh-this.m_realy)*0.5f;
				// With keepborders, each axis uses the larger of the zoom offset and the letterbox
				// border, so a zoomed-out view never widens the scissor into the bars.
				if(t_keepborders){
					if(this.m_offx<this.m_widthborder){
						this.m_sx=this.m_widthborder;
						this.m_sw=this.m_fdw-this.m_widthborder*2.0f;
					}else{
						this.m_sx=this.m_offx;
						this.m_sw=this.m_fdw-this.m_offx*2.0f;
					}
					if(this.m_offy<this.m_heightborder){
						this.m_sy=this.m_heightborder;
						this.m_sh=this.m_fdh-this.m_heightborder*2.0f;
					}else{
						this.m_sy=this.m_offy;
						this.m_sh=this.m_fdh-this.m_offy*2.0f;
					}
				}else{
					this.m_sx=this.m_offx;
					this.m_sw=this.m_fdw-this.m_offx*2.0f;
					this.m_sy=this.m_offy;
					this.m_sh=this.m_fdh-this.m_offy*2.0f;
				}
				this.m_sx=bb_math.g_Max2(0.0f,this.m_sx);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_sy);
				this.m_sw=bb_math.g_Min2(this.m_sw,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_sh,this.m_fdh);
			}else{
				this.m_sx=bb_math.g_Max2(0.0f,this.m_widthborder);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_heightborder);
				this.m_sw=bb_math.g_Min2(this.m_fdw-this.m_widthborder*2.0f,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_fdh-this.m_heightborder*2.0f,this.m_fdh);
			}
			this.m_scaledw=(this.m_vwidth*this.m_multi)*this.m_vzoom;
			this.m_scaledh=(this.m_vheight*this.m_multi)*this.m_vzoom;
			this.m_vxoff=(this.m_fdw-this.m_scaledw)*0.5f;
			this.m_vyoff=(this.m_fdh-this.m_scaledh)*0.5f;
			// The centring offset is found in device pixels and divided by the total scale to give
			// virtual units, because the translate is applied after the scale; in the example
			// above, vyoff is 128/1.28 = 100.
			this.m_vxoff=(((this.m_vxoff/this.m_multi))/this.m_vzoom);
			this.m_vyoff=(((this.m_vyoff/this.m_multi))/this.m_vzoom);
			this.m_device_changed=0;
			this.m_zoom_changed=0;
		}
		// The whole screen is cleared black first so the bars stay black; drawing is then clipped
		// to the computed area.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_graphics.g_DeviceWidth()),(float)(bb_graphics.g_DeviceHeight()));
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetScissor(this.m_sx,this.m_sy,this.m_sw,this.m_sh);
		bb_graphics.g_Scale(this.m_multi*this.m_vzoom,this.m_multi*this.m_vzoom);
		// At zoom zero, the offsets above came from dividing by zero, so the translate is skipped.
		if(this.m_vzoom!=0.0f){
			bb_graphics.g_Translate(this.m_vxoff,this.m_vyoff);
		}
		return 0;
	}
	public float p_GetZoom(){
		return this.m_multi*this.m_vzoom;
	}
	public int p_getStartX(){
		return (int)this.m_sx;
	}
	public int p_getStartY(){
		return (int)this.m_sy;
	}
	public int p_getDisplayWidth(){
		return (int)this.m_sw;
	}
	public int p_getDisplayHeight(){
		return (int)this.m_sh;
	}
}
