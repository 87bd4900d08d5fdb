/*
 * One lightning stream: a 4-segment line from a start point to an end point. The three inner
 * points are jittered randomly, and the set is regenerated at a random interval of 200–400
 * (gameDelta×1000 units). p_init8 must run before p_doEvents or p_draw, since it fills the points
 * and colour.
 */
package com.Obderex;

class c_tLighteningStream{
	public float m_startX=0.0f;
	public float m_startY=0.0f;
	public float m_endX=0.0f;
	public float m_endY=0.0f;
	public float m_maxUpdateInterval=.0f;
	public Colour m_colour=null;
	public float m_maxVariance=.0f;
	public c_tPoint[] m_points=new c_tPoint[6];
	public float m_updateInterval=.0f;
	public c_tLighteningStream m_new(){
		return this;
	}
	/**
	 * Slots 1 to 5 hold the points. Point i sits at start + (i−1)×quarter of the span. For
	 * example, start 0 and end 100 give 0, 25, 50, 75 and 100. The ends stay exact, and the inner
	 * three gain a random offset from 0 up to maxVariance on each axis, so they only shift toward
	 * +x/+y.
	 */
	public int p_updatePoints(){
		float t_x=0.0f;
		float t_y=0.0f;
		float t_widthInt=(this.m_endX-this.m_startX)/4.0f;
		float t_heightInt=(this.m_endY-this.m_startY)/4.0f;
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			this.m_points[t_i]=new c_tPoint().m_new();
			if(t_i==1 || t_i==5){
				t_x=this.m_startX+(float)(t_i-1)*t_widthInt;
				t_y=this.m_startY+(float)(t_i-1)*t_heightInt;
			}else{
				t_x=this.m_startX+(float)(t_i-1)*t_widthInt+bb_random.g_Rnd2(0.0f,this.m_maxVariance);
				t_y=this.m_startY+(float)(t_i-1)*t_heightInt+bb_random.g_Rnd2(0.0f,this.m_maxVariance);
			}
			this.m_points[t_i].p_init2(t_x,t_y);
		}
		return 0;
	}
	public int p_init8(float t_sx,float t_sy,float t_ex,float t_ey,float t_variance){
		this.m_startX=t_sx;
		this.m_startY=t_sy;
		this.m_endX=t_ex;
		this.m_endY=t_ey;
		this.m_maxUpdateInterval=(float)(bb_functions.g_Rand(200,400));
		// Red and green are kept low and blue is 120–255, giving a bluish colour fixed for the
		// stream's life.
		this.m_colour=Colour.create(bb_functions.g_Rand(0,50),bb_functions.g_Rand(0,50),bb_functions.g_Rand(120,255));
		this.m_maxVariance=t_variance;
		this.p_updatePoints();
		return 0;
	}
	public int p_doEvents(){
		this.m_updateInterval+=GameGlobals.system.m_gameDelta*1000.0f;
		// When the timer passes the stream's own interval, the points are rebuilt and the timer
		// restarts from zero.
		if(this.m_updateInterval>=this.m_maxUpdateInterval){
			this.p_updatePoints();
			this.m_updateInterval=0.0f;
		}
		return 0;
	}
	public int p_draw(){
		for(int t_i=1;t_i<=4;t_i=t_i+1){
			bb_graphics.g_SetAlpha(0.8f);
			this.m_colour.setAsColour();
			bb_graphics.g_DrawLine(this.m_points[t_i].m_x,this.m_points[t_i].m_y,this.m_points[t_i+1].m_x,this.m_points[t_i+1].m_y);
			// Restores opaque white after each segment so later drawing is not tinted.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
}
