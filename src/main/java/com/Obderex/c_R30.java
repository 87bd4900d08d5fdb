/*
 * Builds metadata for a ToString method taking the bool class and returning the string class.
 */
package com.Obderex;

class c_R30 extends c_MethodInfo {
	public c_R30() {
	}

	public c_R30 m_new() {
		super.m_new("ToString", 0, bb_reflection.g__stringClass, new c_ClassInfo[]{bb_reflection.g__boolClass});
		return this;
	}
}
