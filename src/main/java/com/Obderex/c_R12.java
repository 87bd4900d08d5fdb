/*
 * Builds function metadata for Print, which takes a string and returns the int class.
 */
package com.Obderex;

class c_R12 extends c_FunctionInfo {
	public c_R12() {
	}

	public c_R12 m_new() {
		super.m_new("monkey.lang.Print", 1, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
