/*
 * Builds constructor metadata returning g__classes[9] from one int argument.
 */
package com.Obderex;

class c_R49 extends c_FunctionInfo {
	public c_R49() {
	}

	public c_R49 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[9], new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
