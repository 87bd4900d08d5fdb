/*
 * Builds constructor metadata returning class g__classes[6], taking a string and a g__classes[1]
 * argument.
 */
package com.Obderex;

class c_R38 extends c_FunctionInfo {
	public c_R38() {
	}

	public c_R38 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[6], new c_ClassInfo[]{bb_reflection.g__stringClass, bb_reflection.g__classes[1]});
		return this;
	}
}
