/*
 * Defines a zip wire: one pole at the building's own position and a second pole at a grid end
 * point set by p_updateZipWireInfo, joined by a two-pixel black line. It replaces the whole draw
 * and event dispatch, draws no buttons and scores zero. p_updateZipWireInfo must run before
 * drawing, because it fills the end coordinates along with the midpoint and angle.
 */
package com.Obderex;

class c_tBuildingZipWire extends c_tBuilding{

    int m_gridXend;
    int m_gridYend;
    int m_zipWireID;
    
    float m_dxe;
	float m_dye;
	float m_zipWireX;
	float m_zipWireY;
	float m_zipWireAngle;
	c_Image m_imgWire;


@Override
public c_tBuildingZipWire m_new(){
	super.m_new();
	m_gridXend=0;
    m_gridYend=0;
    m_zipWireID=0;
    m_dxe=0f;
    m_dye=0f;
    m_zipWireX=0f;
    m_zipWireY=0f;
    m_zipWireAngle=0f;
    m_imgWire=null;
	return this;
}


public int p_updateZipWireInfo(int ex, int ey){
	m_gridXend=ex;
	m_gridYend=ey;
	m_dxe=m_parent.level.p_getGPX(m_gridXend);
	m_dye=m_parent.level.p_getGPY(m_gridYend);
	//image is bit low down the screen - move up the pole
 	m_dye=m_dye-m_img.p_Height()/2+GameGlobals.tileSize/2.0f;
	m_zipWireX=(m_dx+m_dxe)/2f;
	m_zipWireY=(m_dy+m_dye)/2f;
	// Negated so the angle reads upward on a y-down screen, and converted from radians to degrees.
	m_zipWireAngle=-(float)(Math.atan2((m_dye-m_dy),(m_dxe-m_dx))*bb_std_lang.R2D);
	return 0;
}

@Override
public int p_init_specific(){
	m_img=GameGlobals.images.getImage("building.zipwire");
	m_imgWire=GameGlobals.images.getImage("building.zipwire.wire");
	m_buildingClass=bb_buildings.g_building_Class_zipWire;
	m_score=0;
	return 0;
}


	@Override
	public int p_draw(){
	//line
	if (m_darkness>0f){
		float dk=255f-(m_darkness*255f);
		bb_graphics.g_SetColor(dk,dk,dk);
	}
	
	bb_graphics.g_SetColor(0f,0f,0f);
	// Two lines one pixel apart give the wire a thickness of two pixels, drawn 20 pixels above
	// each pole's anchor.
	bb_graphics.g_DrawLine(m_dx,m_dy-20f,m_dxe,m_dye-20f);
	bb_graphics.g_DrawLine(m_dx,m_dy-19f,m_dxe,m_dye-19f);
	
	bb_graphics.g_SetColor(255f,255f,255f);

	//pole ends
	if (m_darkness>0f){
		float dk=255f-(m_darkness*255f);
		bb_graphics.g_SetColor(dk,dk,dk);
	}

	GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,3);
	GameGlobals.g_DrawImageB2(m_img,m_dxe,m_dye,3);

	// Resetting to white keeps later draws from inheriting the darkness tint.
	bb_graphics.g_SetColor(255f,255f,255f);

	return 0;
}


@Override
public int p_draw_buttons(){
	return 0;
}


@Override
public int p_doEvents(){
	//dispatch by state, then update the door
	int cs=m_state;
	if (cs==bb_buildings.g_building_state_disrepair){
		p_doEvents_rebuilding();
	}else if (cs==bb_buildings.g_building_state_built){
		p_doEvents_other();
	}else if (cs==bb_buildings.g_building_state_active){
		p_doEvents_doProduction();
	}
	p_doEvents_door();
	return 0;
}

}
