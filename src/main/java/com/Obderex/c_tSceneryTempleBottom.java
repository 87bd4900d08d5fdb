/*
 * Draws one temple background layer and runs three puff emitters on top of it. The factory sets
 * the fixed layer image, position, layer and alpha, then calls p_init_Specific. That method places
 * the three emitters at points mapped through p_relativeX, so they stay aligned with the image
 * when it is stretched horizontally. Each frame, p_doEvents advances the emitters, and p_draw2
 * paints the layer first and then the puffs above it.
 */
package com.Obderex;

class c_tSceneryTempleBottom extends c_tSceneryObject
{
	c_tSceneryTemplePuffer m_puffer1 = null;
	c_tSceneryTemplePuffer m_puffer2 = null;
	c_tSceneryTemplePuffer m_puffer3 = null;
	@Override
	public c_tSceneryTempleBottom m_new()
	{
		super.m_new();
		return this;
	}
	// scales an x position around the screen centre (512) by the width scaler
	public int p_relativeX(int givenX){
		// For example, with a scaler of 1.5, 737 becomes 225 * 1.5 = 337.5, truncated to 337, plus
		// 512, giving 849. A scaler of 1 leaves every value unchanged.
		int x = (givenX - 512);
		return ((int)(x * GameGlobals.system.m_widthScaler)) + 512;		
	}	
	@Override
	public int p_init_Specific()
	{
		this.m_puffer1 = c_tSceneryTemplePuffer.m_init(this.p_relativeX(737),(float)346,bb_scenery.g_temple_puff_Class_horizontalRight,this);
		this.m_puffer2 = c_tSceneryTemplePuffer.m_init(this.p_relativeX(321),(float)206,bb_scenery.g_temple_puff_Class_leftAndUp,this);
		this.m_puffer3 = c_tSceneryTemplePuffer.m_init(this.p_relativeX(677),(float)673,bb_scenery.g_temple_puff_Class_rightAndUp,this);
		return 0;
	}
	public static c_tSceneryTempleBottom m_init(String imageName,float x,float y,int l,float a,float r,float f)
	{
		c_tSceneryTempleBottom s=(new c_tSceneryTempleBottom().m_new());
		s.m_img = GameGlobals.images.getImage("scenery.temple.background.2.layer.3");
		s.m_dx = x;
		s.m_dy = y;
		s.m_layer = l;
		s.m_alpha = a;
		s.p_init_Specific();
		return s;
	}
	@Override
	public int p_doEvents(){
		// Passing 0 makes each emitter fall back to the current game delta rather than a simulated
		// step.
		this.m_puffer1.p_doEvents2((float)0);
		this.m_puffer2.p_doEvents2((float)0);
		this.m_puffer3.p_doEvents2((float)0);
		return 0;
	}
	@Override
	public int p_draw2(int l)
	{	
		// Only the x scale follows the width scaler, which is why the puff x positions go through
		// p_relativeX while their y positions are used as given.
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,(float)0,GameGlobals.system.m_widthScaler,(float)1,0);
		this.m_puffer1.p_draw();
		this.m_puffer2.p_draw();
		this.m_puffer3.p_draw();
		return 0;
	}
}
