/*
 * Holds one picture for a level-select screen. m_init loads it by name and stores its position and
 * opacity, and p_draw draws it with that opacity combined with the current global alpha.
 */
package com.Obderex;

class c_tLevelSelectImage
{
	c_Image m_img = null;
	float m_dx = 0;
	float m_dy = 0;
	float m_alpha = 0;
	
	public c_tLevelSelectImage m_new()
	{		
		return this;
	}
	
	public static c_tLevelSelectImage m_init( String t_imageName, float t_x, float t_y, float t_a)
	{
		c_tLevelSelectImage t_i= (new c_tLevelSelectImage().m_new());
		
		
		t_i.m_img = GameGlobals.images.getImage( t_imageName );
		t_i.m_dx = t_x;
		t_i.m_dy = t_y;
		t_i.m_alpha = t_a;
		
		return t_i;
	}
	
	public int p_doEvents()
	{
		return 0;
	}
	
	public int p_draw()
	{
		float t_a = bb_graphics.g_GetAlpha();
		// Opacity multiplies the current alpha: a global 0.5 with m_alpha 1.0 draws at 0.5. The
		// old value is restored afterwards so later draws are unaffected.
		bb_graphics.g_SetAlpha( m_alpha * t_a );
		GameGlobals.g_DrawImageB2( m_img, m_dx, m_dy, 0 );
		bb_graphics.g_SetAlpha( t_a );
		return 0;
	}
}
