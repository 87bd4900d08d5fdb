/*
 * Builds function metadata for BoxBool, which takes the bool class and returns g__classes[0].
 */
package com.Obderex;

class c_R4 extends c_FunctionInfo {
	public c_R4() {
	}

	public c_R4 m_new() {
		super.m_new("monkey.boxes.BoxBool", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__boolClass});
		return this;
	}
}
