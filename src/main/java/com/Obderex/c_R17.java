/*
 * Builds class metadata for Throwable under superclass g__classes[0]; its p_Init adds no members
 * before running p_InitR.
 */
package com.Obderex;

class c_R17 extends c_ClassInfo {
	public c_R17() {
	}

	public c_R17 m_new() {
		super.m_new("monkey.lang.Throwable", 33, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		return this;
	}

	@Override
	public int p_Init() {
		p_InitR();
		return 0;
	}
}
