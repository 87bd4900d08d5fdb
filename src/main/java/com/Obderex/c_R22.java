/*
 * Builds field metadata for fullType, typed as the string class.
 */
package com.Obderex;

class c_R22 extends c_FieldInfo {
	public c_R22() {
	}

	public c_R22 m_new() {
		super.m_new("fullType", 2, bb_reflection.g__stringClass);
		return this;
	}
}
