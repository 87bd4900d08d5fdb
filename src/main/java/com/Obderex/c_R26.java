/*
 * Builds metadata for a Cause method taking g__classes[1], with null return class.
 */
package com.Obderex;

class c_R26 extends c_MethodInfo {
	public c_R26() {
	}

	public c_R26 m_new() {
		super.m_new("Cause", 8, null, new c_ClassInfo[]{bb_reflection.g__classes[1]});
		return this;
	}
}
