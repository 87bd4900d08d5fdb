/*
 * A grid-placed pickup that a worker collects and carries home as a resource. p_init7 calls
 * p_init_specific first, because the placement that follows reads m_img's height; subclasses
 * override it to set m_img, m_icon, m_resourceGiven and m_collectText. Its c_tCollectableButtons
 * handle selection and worker assignment until p_collect marks it collected. After that, neither
 * updating nor drawing does anything.
 */
package com.Obderex;

class c_tCollectable{
	int m_gridx;
	int m_gridy;
	int m_state;
	Collectables m_parent;
	float m_dx;
	float m_dy;
	c_Image m_img;
	float m_ix;
	float m_iy;
	c_tCollectableButtons m_buttons;
	float m_darkness;
	int m_canBeReached;
	Resource m_resourceGiven;
	c_Image m_icon;
	String m_collectText;
	public c_tCollectable()
	{
		m_gridx=0;
		m_gridy=0;
		m_state=0;
		m_parent=null;
		m_dx=0.0f;
		m_dy=0.0f;
		m_img=null;
		m_ix=0.0f;
		m_iy=0.0f;
		m_buttons=null;
		m_darkness=0.0f;
		m_canBeReached=0;
		m_resourceGiven=null;
		m_icon=null;
		m_collectText="";
	}
	public c_tCollectable m_new(){
		return this;
	}
	public int p_init_specific(){
		return 0;
	}
	public int p_init7(int t_x,int t_y,Collectables t_p){
		m_gridx=t_x;
		m_gridy=t_y;
		m_state=bb_levelObjects.g_collectable_state_normal;
		m_parent=t_p;
		p_init_specific();
		m_dx=m_parent.parent.p_getGPX(m_gridx);
		m_dy=m_parent.parent.p_getGPY(m_gridy);
		// Moves the image up by half its height less half a tile: a 64 px image on 32 px tiles
		// moves up 32 - 16 = 16.
		m_dy-=(float)(m_img.p_Height()/2)-(float)GameGlobals.tileSize/2.0f;
		m_ix=m_dx;
		m_iy=m_dy+2.0f;
		m_buttons=c_tCollectableButtons.m_init(this,m_dx,m_dy-(float)(m_img.p_Height()/2)-30.0f);
		return 0;
	}
	public int p_collect(Worker t_w){
		t_w.goHome(0);
		// The worker gets a new Resource with the same class and amount, not the m_resourceGiven
		// instance itself.
		t_w.resourceCarried=Resource.create(m_resourceGiven.resourceClass,m_resourceGiven.amount);
		m_state=bb_levelObjects.g_collectable_state_collected;
		return 0;
	}
	public int p_doEvents(){
		int t_=m_state;
		if(t_==bb_levelObjects.g_collectable_state_normal){
			m_buttons.p_doEvents();
		}else if(t_==bb_levelObjects.g_collectable_state_collected){
		}
		return 0;
	}
	public int p_draw(){
		if(m_state==bb_levelObjects.g_collectable_state_collected){
			return 0;
		}
		if(m_darkness>0.0f){
			// An m_darkness of 0.25 gives 191.25, dimming both images; the colour is reset to
			// white before the buttons are drawn.
			float t_dk=255.0f-m_darkness*255.0f;
			bb_graphics.g_SetColor(t_dk,t_dk,t_dk);
		}
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		if(m_icon!=null){
			GameGlobals.g_DrawImageB2(m_icon,m_ix,m_iy,0);
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		m_buttons.p_draw();
		if(m_parent.parent.m_showNames==1){
			int t_bw=(int)GameGlobals.fonts.getTextWidth(m_collectText,"standard.12");
			// The plate is the text width plus 4, backed by a black rectangle one pixel larger on
			// each side.
			t_bw+=4;
			bb_graphics.g_SetColor(.0f,.0f,.0f);
			bb_graphics.g_DrawRect((float)(m_dx-(float)(t_bw/2))-1.0f,m_dy-3.0f,t_bw+2,20.0f);
			bb_graphics.g_SetColor(218.0f,180.0f,117.0f);
			bb_graphics.g_DrawRect((float)(m_dx-(float)(t_bw/2)),m_dy-2.0f,t_bw,18.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			GameGlobals.fonts.drawtxtMid(m_collectText,m_dx,m_dy,"standard.12");
		}
		return 0;
	}
}
