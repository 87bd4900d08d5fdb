/*
 * Builds metadata for a parameterless ToFloat method returning the float class.
 */
package com.Obderex;

class c_R62 extends c_MethodInfo {
	public c_R62() {
	}

	public c_R62 m_new() {
		super.m_new("ToFloat", 0, bb_reflection.g__floatClass, new c_ClassInfo[0]);
		return this;
	}
}
