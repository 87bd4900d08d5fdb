/*
 * Builds class metadata for DiddyException under superclass g__classes[1]. The metadata objects
 * are built in p_Init and not in m_new: four field descriptors (c_R19 to c_R22), seven method
 * descriptors (c_R23 to c_R28, then c_R30) and one constructor (c_R29). p_InitR runs only after
 * all three arrays are filled.
 */
package com.Obderex;

class c_R18 extends c_ClassInfo {
	public c_R18() {
	}

	public c_R18 m_new() {
		super.m_new("diddy.exception.DiddyException", 32, bb_reflection.g__classes[1], new c_ClassInfo[0]);
		return this;
	}

	@Override
	public int p_Init() {
		m__fields = new c_FieldInfo[4];
		m__fields[0] = new c_R19().m_new();
		m__fields[1] = new c_R20().m_new();
		m__fields[2] = new c_R21().m_new();
		m__fields[3] = new c_R22().m_new();
		m__methods = new c_MethodInfo[7];
		m__methods[0] = new c_R23().m_new();
		m__methods[1] = new c_R24().m_new();
		m__methods[2] = new c_R25().m_new();
		m__methods[3] = new c_R26().m_new();
		m__methods[4] = new c_R27().m_new();
		m__methods[5] = new c_R28().m_new();
		m__methods[6] = new c_R30().m_new();
		m__ctors = new c_FunctionInfo[1];
		m__ctors[0] = new c_R29().m_new();
		p_InitR();
		return 0;
	}
}
