package com.Obderex;

/**
 * autofit's functions over the one c_VirtualDisplay.
 */
class bb_autofit {
	public static int g_SetVirtualDisplay(int t_width,int t_height,float t_zoom){
		(new c_VirtualDisplay()).m_new(t_width,t_height,t_zoom);
		return 0;
	}
	public static int g_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		// Unlike g_VDeviceBorderWidth, this has no null check, so m_Display must be set first.
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(t_zoomborders,t_keepborders);
		return 0;
	}
	/**
	 * Width of one side border in virtual units. Before the first update the scale is still 0,
	 * and this gives 0.
	 */
	public static float g_VDeviceBorderWidth(){
		c_VirtualDisplay t_d=c_VirtualDisplay.m_Display;
		if(t_d==null || t_d.m_multi*t_d.m_vzoom==0.0f){
			return 0.0f;
		}
		// With widthborder 40, multi 2 and vzoom 1, the border is 20 virtual units.
		return t_d.m_widthborder/(t_d.m_multi*t_d.m_vzoom);
	}
}
