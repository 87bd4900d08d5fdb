/*
 * Builds class metadata for AssertException under superclass g__classes[2]; p_Init adds only its
 * one constructor, c_R32, before running p_InitR.
 */
package com.Obderex;

class c_R31 extends c_ClassInfo {
	public c_R31() {
	}

	public c_R31 m_new() {
		super.m_new("diddy.exception.AssertException", 32, bb_reflection.g__classes[2], new c_ClassInfo[0]);
		return this;
	}

	@Override
	public int p_Init() {
		m__ctors = new c_FunctionInfo[1];
		m__ctors[0] = new c_R32().m_new();
		p_InitR();
		return 0;
	}
}
