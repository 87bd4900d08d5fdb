/*
 * Builds function metadata for DebugLog, which takes a string and returns the int class.
 */
package com.Obderex;

class c_R14 extends c_FunctionInfo {
	public c_R14() {
	}

	public c_R14 m_new() {
		super.m_new("monkey.lang.DebugLog", 1, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
