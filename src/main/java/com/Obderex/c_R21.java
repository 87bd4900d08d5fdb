/*
 * Builds field metadata for type, typed as the string class.
 */
package com.Obderex;

class c_R21 extends c_FieldInfo {
	public c_R21() {
	}

	public c_R21 m_new() {
		super.m_new("type", 2, bb_reflection.g__stringClass);
		return this;
	}
}
