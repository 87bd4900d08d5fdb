/*
 * Builds metadata for a parameterless FullType method returning the string class.
 */
package com.Obderex;

class c_R28 extends c_MethodInfo {
	public c_R28() {
	}

	public c_R28 m_new() {
		super.m_new("FullType", 8, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
