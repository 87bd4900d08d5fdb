/*
 * Builds field metadata for value, typed as the int class.
 */
package com.Obderex;

class c_R48 extends c_FieldInfo {
	public c_R48() {
	}

	public c_R48 m_new() {
		super.m_new("value", 0, bb_reflection.g__intClass);
		return this;
	}
}
