/*
 * Builds field metadata for value, typed as the float class.
 */
package com.Obderex;

class c_R58 extends c_FieldInfo {
	public c_R58() {
	}

	public c_R58 m_new() {
		super.m_new("value", 0, bb_reflection.g__floatClass);
		return this;
	}
}
