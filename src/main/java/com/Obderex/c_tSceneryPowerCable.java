/*
 * Builds a sagging power cable as a chain of small pieces along a cubic Bezier curve and animates
 * lit pulses running along it. p_createCurve places the pieces. While m_active is 1, p_doEvents
 * moves the lit frames one piece along every 50 ms and lights the first piece again every m_onMax
 * steps. p_draw2 draws each piece. m_init2 takes a building argument that it does not store.
 */
package com.Obderex;

class c_tSceneryPowerCable extends c_tSceneryObject{
	c_List21 m_cablePieces=(new c_List21().m_new());
	c_Vec2D m_p0=null;
	c_Vec2D m_p1=null;
	c_Vec2D m_p2=null;
	c_Vec2D m_p3=null;
	c_BezierCurve m_bc=null;
	int m_active=0;
	float m_onTime=0.0f;
	int m_on=0;
	int m_onMax=5;
	public c_tSceneryPowerCable m_new(){
		super.m_new();
		return this;
	}
	public int p_createCurve(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_cableLength=0.0f;
		float t_radiusOfCableCircle=5.0f;
		m_p0=(new c_Vec2D().m_new());
		m_p1=(new c_Vec2D().m_new());
		m_p2=(new c_Vec2D().m_new());
		m_p3=(new c_Vec2D().m_new());
		float t_a=t_x2-t_x1;
		float t_b=t_y2-t_y1;
		m_p0.p_init2(t_x1,t_y1);
		// The inner control points sit at a quarter and three quarters of the straight line, each
		// pushed 100 pixels down so the cable sags; e.g. from (0,0) to (400,0) they are (100,100)
		// and (300,100).
		m_p1.p_init2(t_a*0.25f+t_x1,0.25f*t_b+t_y1);
		m_p1.m_y=m_p1.m_y+100.0f;
		m_p2.p_init2(t_a*0.75f+t_x1,t_b*0.75f+t_y1);
		m_p2.m_y=m_p2.m_y+100.0f;
		m_p3.p_init2(t_x2,t_y2);
		m_bc=(new c_BezierCurve().m_new());
		m_bc.p_init10(m_p0,m_p1,m_p2,m_p3);
		// Approximate the curve length with straight segments
		t_a=0.1f;
		while(t_a<=1.0f){
			m_p1=m_bc.p_CalculatePoint(t_a);
			t_cableLength=t_cableLength+GameGlobals.system.p_getDist(m_p0.m_x,m_p0.m_y,m_p1.m_x,m_p1.m_y);
			m_p0=m_p1;
			t_a=t_a+0.1f;
		}
		// One piece per 5 pixels of length, truncated; e.g. a 412-pixel curve gives 82 pieces at t
		// = 1/82 through 82/82, so the first piece is one step past the start.
		int t_pointsRequired=(int)(t_cableLength/t_radiusOfCableCircle);
		t_a=1.0f;
		while(t_a<=(float)(t_pointsRequired)){
			m_p1=m_bc.p_CalculatePoint(t_a/(float)(t_pointsRequired));
			m_cablePieces.p_AddLast22(c_tCablePiece.m_init(m_p1.m_x,m_p1.m_y));
			t_a=t_a+1.0f;
		}
		return 0;
	}
	public static c_tSceneryPowerCable m_init2(float t_sx,float t_sy,float t_ex,float t_ey,c_tBuilding t_b){
		c_tSceneryPowerCable t_p=(new c_tSceneryPowerCable().m_new());
		t_p.m_cablePieces=(new c_List21().m_new());
		t_p.p_createCurve(t_sx,t_sy,t_ex,t_ey);
		return t_p;
	}
	public int p_doEvents(){
		int t_lastWasOn=0;
		int t_turnFirstOn=0;
		if(m_active==1){
			m_onTime=m_onTime+GameGlobals.system.m_gameDelta*1000.0f;
			if(m_onTime>50.0f){
				m_on+=1;
				// Every m_onMax (5) shifts a new pulse starts at the first piece, so lit pieces
				// end up five apart.
				if(m_on==m_onMax){
					t_turnFirstOn=1;
					m_on=0;
				}
				// Shift each lit piece one step along the cable
				c_Enumerator32 t_=m_cablePieces.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_tCablePiece t_c=t_.p_NextObject();
					// A lit piece turns off and the next one in list order lights, moving each
					// pulse one step toward the end; a lit last piece simply goes dark.
					if(t_c.m_frame==1){
						t_lastWasOn=1;
						t_c.m_frame=0;
					}else{
						if(t_lastWasOn==1){
							t_c.m_frame=1;
						}
						t_lastWasOn=0;
					}
					// Applies only to the first piece, after the shift logic, so it is lit
					// whatever its previous state.
					if(t_turnFirstOn==1){
						t_c.m_frame=1;
						t_turnFirstOn=0;
					}
				}
				m_onTime=0.0f;
			}
		}
		return 0;
	}
	public int p_draw2(int t_l){
		c_Enumerator32 t_=m_cablePieces.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tCablePiece t_c=t_.p_NextObject();
			t_c.p_draw();
		}
		return 0;
	}
}
