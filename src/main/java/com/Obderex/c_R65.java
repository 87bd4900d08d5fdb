package com.Obderex;

class c_R65 extends c_MethodInfo {
	public c_R65() {
	}
	/**
	 * Reads g__classes[10] when called, so that slot must be filled first.
	 */
	public c_R65 m_new() {
		// Compares against another g__classes[10] instance and returns an int.
		super.m_new("Compare", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[10]});
		return this;
	}
}
