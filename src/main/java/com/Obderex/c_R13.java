/*
 * Builds function metadata for Error, which takes a string and returns the int class.
 */
package com.Obderex;

class c_R13 extends c_FunctionInfo {
	public c_R13() {
	}

	public c_R13 m_new() {
		super.m_new("monkey.lang.Error", 1, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
