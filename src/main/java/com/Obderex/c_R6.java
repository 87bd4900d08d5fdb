/*
 * Builds function metadata for BoxFloat, which takes the float class and returns g__classes[0].
 */
package com.Obderex;

class c_R6 extends c_FunctionInfo {
	public c_R6() {
	}

	public c_R6 m_new() {
		super.m_new("monkey.boxes.BoxFloat", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
