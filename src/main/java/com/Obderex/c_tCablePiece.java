/*
 * A cable segment at a fixed position; p_draw draws the shared m_cablePiece image there using
 * m_frame, which m_init sets to 0.
 */
package com.Obderex;

class c_tCablePiece {
	float m_dx = 0.0f;
	float m_dy = 0.0f;
	int m_frame = 0;
	public c_tCablePiece m_new() {
		return this;
	}
	public static c_tCablePiece m_init(float t_x,float t_y) {
		c_tCablePiece t_cp = new c_tCablePiece().m_new();
		t_cp.m_dx = t_x;
		t_cp.m_dy = t_y;
		t_cp.m_frame = 0;
		return t_cp;
	}
	public int p_draw() {
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_cablePiece,m_dx,m_dy,m_frame);
		return 0;
	}
}
