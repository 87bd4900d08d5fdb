/*
 * Holds a mutable 2D float point whose x and y start at zero.
 */
package com.Obderex;

class c_DrawingPoint {
	float m_x=0.0f;
	float m_y=0.0f;

	public c_DrawingPoint m_new() {
		return this;
	}
}
