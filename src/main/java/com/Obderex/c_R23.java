/*
 * Builds metadata for a parameterless Message method returning the string class.
 */
package com.Obderex;

class c_R23 extends c_MethodInfo {
	public c_R23() {
	}

	public c_R23 m_new() {
		super.m_new("Message", 8, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
