/*
 * Builds class metadata for Object with a null superclass; p_Init only runs p_InitR.
 */
package com.Obderex;

class c_R16 extends c_ClassInfo {
	public c_R16() {
	}

	public c_R16 m_new() {
		super.m_new("monkey.lang.Object", 1, null, new c_ClassInfo[0]);
		return this;
	}

	@Override
	public int p_Init() {
		p_InitR();
		return 0;
	}
}
