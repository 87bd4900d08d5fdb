/*
 * Builds metadata for a parameterless Cause method returning class g__classes[1].
 */
package com.Obderex;

class c_R25 extends c_MethodInfo {
	public c_R25() {
	}

	public c_R25 m_new() {
		super.m_new("Cause", 8, bb_reflection.g__classes[1], new c_ClassInfo[0]);
		return this;
	}
}
