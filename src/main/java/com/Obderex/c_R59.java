/*
 * Builds constructor metadata returning g__classes[10] from one int argument.
 */
package com.Obderex;

class c_R59 extends c_FunctionInfo {
	public c_R59() {
	}

	public c_R59 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[10], new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
