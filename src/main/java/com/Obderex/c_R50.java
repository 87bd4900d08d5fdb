/*
 * Builds constructor metadata returning g__classes[9] from one float argument.
 */
package com.Obderex;

class c_R50 extends c_FunctionInfo {
	public c_R50() {
	}

	public c_R50 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[9], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
