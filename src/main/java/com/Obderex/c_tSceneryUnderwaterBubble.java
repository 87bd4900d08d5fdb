/*
 * A bubble scenery object that bobs up and down around a fixed point. p_init_Specific picks a
 * random amplitude, starting angle and angular speed. p_doEvents advances the angle each frame and
 * turns it into a vertical offset. p_draw2 paints the bubble image held by GameGlobals.system at
 * that offset, rotated and framed as the factory set it.
 */
package com.Obderex;

class c_tSceneryUnderwaterBubble extends c_tSceneryObject
{
	float m_oscilation = (float)0;
	float m_ang = (float)0;
	float m_angSpeed = (float)0;
	float m_yAdd = (float)0;
	@Override
	public c_tSceneryUnderwaterBubble m_new()
	{
		super.m_new();
		return this;
	}
	@Override
	public int p_init_Specific()
	{
		// The offset never exceeds this amplitude above or below m_dy. Because the starting angle
		// is random, neighbouring bubbles bob out of step.
		this.m_oscilation = (float)bb_functions.g_Rand(2,6);
		this.m_ang = (float)bb_functions.g_Rand(0,360);
		this.m_angSpeed = (float)bb_functions.g_Rand(20,60);
		return 0;
	}
	public static c_tSceneryUnderwaterBubble m_init(String imageName,float x,float y,int l,float a,float r,float f)
	{
		c_tSceneryUnderwaterBubble s=(new c_tSceneryUnderwaterBubble().m_new());
		s.m_dx = x;
		s.m_dy = y;
		s.m_layer = l;
		// Alpha is always 0.6 here; the a argument is not applied.
		s.m_alpha = (float)0.6;
		s.m_rotation = r;
		s.m_frame = (int)((float)f);
		s.p_init_Specific();
		return s;
	}
	@Override
	public int p_doEvents()
	{
		// vertical bobbing driven by a sine wave
		this.m_ang = this.m_ang + (this.m_angSpeed * GameGlobals.system.m_gameDelta);
		// Subtracting 360 keeps the angle bounded without changing the sine. An angle of 365, for
		// example, becomes 5.
		if(this.m_ang > (float)360)
		{
			this.m_ang = this.m_ang - (float)360;
		}
		this.m_yAdd = (float)(this.m_oscilation * ((float)Math.sin(this.m_ang * bb_std_lang.D2R)));
		return 0;
	}
	@Override
	public int p_draw2(int l)
	{
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(GameGlobals.system.m_bubble,this.m_dx,this.m_dy + this.m_yAdd,this.m_rotation,(float)1,(float)1,this.m_frame);
		GameGlobals.system.p_resetTransform();
		return 0;
	}
}
