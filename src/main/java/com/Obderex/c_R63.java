/*
 * Describes a no-argument ToString returning g__stringClass, which must already be set.
 */
package com.Obderex;

class c_R63 extends c_MethodInfo {
	public c_R63() {
	}
	public c_R63 m_new() {
		super.m_new("ToString", 0, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
