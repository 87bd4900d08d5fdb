/*
 * Builds constructor metadata returning g__classes[10] from one float argument.
 */
package com.Obderex;

class c_R60 extends c_FunctionInfo {
	public c_R60() {
	}

	public c_R60 m_new() {
		super.m_new("new", 0, bb_reflection.g__classes[10], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
