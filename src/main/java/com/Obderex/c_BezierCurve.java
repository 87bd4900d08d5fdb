package com.Obderex;

/**
 * Cubic Bezier curve through the control points p0..p3.
 */
class c_BezierCurve {
	c_Vec2D m_p0=null;
	c_Vec2D m_p1=null;
	c_Vec2D m_p2=null;
	c_Vec2D m_p3=null;
	public c_BezierCurve m_new(){
		return this;
	}
	public int p_init10(c_Vec2D t_p0,c_Vec2D t_p1,c_Vec2D t_p2,c_Vec2D t_p3){
		// The points are held by reference, so changing a passed vector later changes the curve.
		this.m_p0=t_p0;
		this.m_p1=t_p1;
		this.m_p2=t_p2;
		this.m_p3=t_p3;
		return 0;
	}
	/**
	 * A new vector at t (0 gives p0, 1 gives p3): (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3.
	 * The control points are left unchanged.
	 */
	public c_Vec2D p_CalculatePoint(float t_t){
		// At t=0.5 the four weights are 0.125, 0.375, 0.375 and 0.125, which sum to 1.
		float t_u=1.0f-t_t;
		c_Vec2D t_rv=m_p0.p_Clone();
		t_rv.p_MultiplyByValue(t_u*t_u*t_u);
		c_Vec2D t_v=m_p1.p_Clone();
		t_v.p_MultiplyByValue(3.0f*t_u*t_u*t_t);
		t_rv.p_Add3(t_v);
		t_v=m_p2.p_Clone();
		t_v.p_MultiplyByValue(3.0f*t_u*t_t*t_t);
		t_rv.p_Add3(t_v);
		t_v=m_p3.p_Clone();
		t_v.p_MultiplyByValue(t_t*t_t*t_t);
		t_rv.p_Add3(t_v);
		return t_rv;
	}
}
