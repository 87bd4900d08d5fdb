// Engine stand-in (mojo graphics): the render state bb_graphics draws with - colour, alpha, matrix,
// matrix stack and scissor (device pixels). bb_graphics.g_BeginRender resets it before each render.
package com.Obderex;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;

class c_GraphicsContext{
	float m_r=255.0f,m_g=255.0f,m_b=255.0f,m_alpha=1.0f;
	Color m_color=Color.WHITE;
	AlphaComposite m_composite=AlphaComposite.SrcOver;
	AffineTransform m_matrix=new AffineTransform();
	ArrayDeque<AffineTransform> m_stack=new ArrayDeque<AffineTransform>();
	int m_sx=0,m_sy=0,m_sw=1024,m_sh=768;
	public c_GraphicsContext m_new(){
		return this;
	}
}
