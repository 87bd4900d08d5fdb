/*
 * Builds field metadata for cause, typed as class g__classes[1].
 */
package com.Obderex;

class c_R20 extends c_FieldInfo {
	public c_R20() {
	}

	public c_R20 m_new() {
		super.m_new("cause", 2, bb_reflection.g__classes[1]);
		return this;
	}
}
