package com.Obderex;

class c_R64 extends c_MethodInfo {
	public c_R64() {
	}
	/**
	 * Reads g__classes[10] when called, so that slot must be filled first.
	 */
	public c_R64 m_new() {
		// Compares against another g__classes[10] instance and returns a bool.
		super.m_new("Equals", 0, bb_reflection.g__boolClass, new c_ClassInfo[]{bb_reflection.g__classes[10]});
		return this;
	}
}
