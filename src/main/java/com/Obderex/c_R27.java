/*
 * Builds metadata for a parameterless Type method returning the string class.
 */
package com.Obderex;

class c_R27 extends c_MethodInfo {
	public c_R27() {
	}

	public c_R27 m_new() {
		super.m_new("Type", 8, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
