/*
 * Builds field metadata for value, typed as the bool class.
 */
package com.Obderex;

class c_R42 extends c_FieldInfo {
	public c_R42() {
	}

	public c_R42 m_new() {
		super.m_new("value", 0, bb_reflection.g__boolClass);
		return this;
	}
}
