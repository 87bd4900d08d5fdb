/*
 * Builds metadata for Compare taking g__classes[9] and returning the int class.
 */
package com.Obderex;

class c_R55 extends c_MethodInfo {
	public c_R55() {
	}

	public c_R55 m_new() {
		super.m_new("Compare", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[9]});
		return this;
	}
}
