package com.Obderex;

class c_R66 extends c_FunctionInfo {
	public c_R66() {
	}
	/**
	 * Reads g__classes[10] when called, so that slot must be filled first.
	 */
	public c_R66 m_new() {
		// Takes no parameters and returns a g__classes[10] instance.
		super.m_new("new", 0, bb_reflection.g__classes[10], new c_ClassInfo[0]);
		return this;
	}
}
