/*
 * Builds metadata for a parameterless ToBool method returning the bool class.
 */
package com.Obderex;

class c_R44 extends c_MethodInfo {
	public c_R44() {
	}

	public c_R44 m_new() {
		super.m_new("ToBool", 0, bb_reflection.g__boolClass, new c_ClassInfo[0]);
		return this;
	}
}
