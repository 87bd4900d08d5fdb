package com.Obderex;

class c_R8 extends c_FunctionInfo {
	public c_R8() {
	}
	/**
	 * The parameter is g__classes[0], which must be filled first as well.
	 */
	public c_R8 m_new() {
		// Needs g__boolClass set beforehand, or the return type is recorded as null.
		super.m_new("monkey.boxes.UnboxBool", 0, bb_reflection.g__boolClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
