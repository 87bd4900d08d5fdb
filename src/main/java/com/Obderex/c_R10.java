/*
 * Builds function metadata for UnboxFloat, returning the float class from one g__classes[0]
 * parameter.
 */
package com.Obderex;

class c_R10 extends c_FunctionInfo {
	public c_R10() {
	}

	public c_R10 m_new() {
		super.m_new("monkey.boxes.UnboxFloat", 0, bb_reflection.g__floatClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
