/*
 * Builds metadata for a parameterless constructor returning class g__classes[9].
 */
package com.Obderex;

class c_R56 extends c_FunctionInfo {
	public c_R56() {
	}

	public c_R56 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[9], new c_ClassInfo[0]);
		return this;
	}
}
