/*
 * Builds function metadata for DebugStop, which takes no parameters and returns the int class.
 */
package com.Obderex;

class c_R15 extends c_FunctionInfo {
	public c_R15() {
	}

	public c_R15 m_new() {
		super.m_new("monkey.lang.DebugStop", 1, bb_reflection.g__intClass, new c_ClassInfo[0]);
		return this;
	}
}
