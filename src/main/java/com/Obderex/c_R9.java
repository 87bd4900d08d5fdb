package com.Obderex;

class c_R9 extends c_FunctionInfo {
	public c_R9() {
	}
	/**
	 * The parameter is g__classes[0], which must be filled first as well.
	 */
	public c_R9 m_new() {
		// Needs g__intClass set beforehand, or the return type is recorded as null.
		super.m_new("monkey.boxes.UnboxInt", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
