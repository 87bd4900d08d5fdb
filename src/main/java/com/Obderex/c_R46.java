/*
 * Builds metadata for a parameterless constructor returning class g__classes[8].
 */
package com.Obderex;

class c_R46 extends c_FunctionInfo {
	public c_R46() {
	}

	public c_R46 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[8], new c_ClassInfo[0]);
		return this;
	}
}
