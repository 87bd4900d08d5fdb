/*
 * Builds function metadata for UnboxString, returning the string class from one g__classes[0]
 * parameter.
 */
package com.Obderex;

class c_R11 extends c_FunctionInfo {
	public c_R11() {
	}

	public c_R11 m_new() {
		super.m_new("monkey.boxes.UnboxString", 0, bb_reflection.g__stringClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
