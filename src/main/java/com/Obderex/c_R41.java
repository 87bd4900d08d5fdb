/*
 * Builds class metadata for BoolObject under g__classes[0] and stores this instance as the shared
 * g__boolClass. p_Init then adds one field, two methods and two constructors before running
 * p_InitR.
 */
package com.Obderex;

class c_R41 extends c_ClassInfo {
	public c_R41() {
	}

	public c_R41 m_new() {
		super.m_new("monkey.boxes.BoolObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// c_R42, c_R43, c_R44 and c_R45 read g__boolClass when built, so this must run before
		// their m_new.
		bb_reflection.g__boolClass = this;
		return this;
	}

	@Override
	public int p_Init() {
		m__fields = new c_FieldInfo[1];
		m__fields[0] = new c_R42().m_new();
		m__methods = new c_MethodInfo[2];
		m__methods[0] = new c_R44().m_new();
		m__methods[1] = new c_R45().m_new();
		m__ctors = new c_FunctionInfo[2];
		m__ctors[0] = new c_R43().m_new();
		m__ctors[1] = new c_R46().m_new();
		p_InitR();
		return 0;
	}
}
