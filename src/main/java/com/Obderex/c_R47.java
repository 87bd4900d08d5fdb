/*
 * Builds class metadata for IntObject under g__classes[0] and stores this instance as the shared
 * g__intClass. p_Init then adds one field, five methods and three constructors, and only then
 * calls p_InitR.
 */
package com.Obderex;

class c_R47 extends c_ClassInfo {
	public c_R47() {
	}

	public c_R47 m_new() {
		super.m_new("monkey.boxes.IntObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// c_R48, c_R49, c_R51, c_R55 and c_R59 read g__intClass when built, so this must come
		// first.
		bb_reflection.g__intClass = this;
		return this;
	}

	@Override
	public int p_Init() {
		m__fields = new c_FieldInfo[1];
		m__fields[0] = new c_R48().m_new();
		m__methods = new c_MethodInfo[5];
		m__methods[0] = new c_R51().m_new();
		m__methods[1] = new c_R52().m_new();
		m__methods[2] = new c_R53().m_new();
		m__methods[3] = new c_R54().m_new();
		m__methods[4] = new c_R55().m_new();
		m__ctors = new c_FunctionInfo[3];
		m__ctors[0] = new c_R49().m_new();
		m__ctors[1] = new c_R50().m_new();
		m__ctors[2] = new c_R56().m_new();
		p_InitR();
		return 0;
	}
}
