package com.Obderex;

class c_R7 extends c_FunctionInfo {
	public c_R7() {
	}
	/**
	 * The return type is g__classes[0], which must be filled first as well.
	 */
	public c_R7 m_new() {
		// Needs g__stringClass set beforehand, or the parameter is recorded as null.
		super.m_new("monkey.boxes.BoxString", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
