/*
 * Builds field metadata for message, typed as the string class.
 */
package com.Obderex;

class c_R19 extends c_FieldInfo {
	public c_R19() {
	}

	public c_R19 m_new() {
		super.m_new("message", 2, bb_reflection.g__stringClass);
		return this;
	}
}
