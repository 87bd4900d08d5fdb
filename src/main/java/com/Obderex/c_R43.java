/*
 * Builds constructor metadata returning g__classes[8] from one bool argument.
 */
package com.Obderex;

class c_R43 extends c_FunctionInfo {
	public c_R43() {
	}

	public c_R43 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[8], new c_ClassInfo[]{bb_reflection.g__boolClass});
		return this;
	}
}
