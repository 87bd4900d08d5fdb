/*
 * Builds metadata for a Message method taking a string, with null return class.
 */
package com.Obderex;

class c_R24 extends c_MethodInfo {
	public c_R24() {
	}

	public c_R24 m_new() {
		super.m_new("Message", 8, null, new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
