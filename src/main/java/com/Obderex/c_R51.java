/*
 * Builds metadata for a parameterless ToInt method returning the int class.
 */
package com.Obderex;

class c_R51 extends c_MethodInfo {
	public c_R51() {
	}

	public c_R51 m_new() {
		super.m_new("ToInt", 0, bb_reflection.g__intClass, new c_ClassInfo[0]);
		return this;
	}
}
