/*
 * Builds class metadata for FloatObject under g__classes[0] and stores this instance as the shared
 * g__floatClass. p_Init then adds one field, five methods and three constructors before calling
 * p_InitR.
 */
package com.Obderex;

class c_R57 extends c_ClassInfo {
	public c_R57() {
	}

	public c_R57 m_new() {
		super.m_new("monkey.boxes.FloatObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// c_R58, c_R60, c_R62, c_R50, c_R52, c_R6 and c_R10 read g__floatClass when built, so this
		// must run first.
		bb_reflection.g__floatClass = this;
		return this;
	}

	@Override
	public int p_Init() {
		m__fields = new c_FieldInfo[1];
		m__fields[0] = new c_R58().m_new();
		m__methods = new c_MethodInfo[5];
		m__methods[0] = new c_R61().m_new();
		m__methods[1] = new c_R62().m_new();
		m__methods[2] = new c_R63().m_new();
		m__methods[3] = new c_R64().m_new();
		m__methods[4] = new c_R65().m_new();
		m__ctors = new c_FunctionInfo[3];
		m__ctors[0] = new c_R59().m_new();
		m__ctors[1] = new c_R60().m_new();
		m__ctors[2] = new c_R66().m_new();
		p_InitR();
		return 0;
	}
}
