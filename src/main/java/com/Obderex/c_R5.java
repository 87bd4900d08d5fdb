/*
 * Builds function metadata for BoxInt, which takes the int class and returns g__classes[0].
 */
package com.Obderex;

class c_R5 extends c_FunctionInfo {
	public c_R5() {
	}

	public c_R5 m_new() {
		super.m_new("monkey.boxes.BoxInt", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
