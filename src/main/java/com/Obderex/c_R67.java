package com.Obderex;

class c_R67 extends c_ClassInfo {
	public c_R67() {
	}
	public c_R67 m_new() {
		// The superclass is g__classes[0], which must be filled before this runs.
		super.m_new("monkey.boxes.StringObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// Publishes this as g__stringClass, which every string descriptor built in a p_Init reads.
		bb_reflection.g__stringClass = this;
		return this;
	}
	@Override
	public int p_Init() {
		// StringObject's own members are not described: nothing in the project reads them.
		p_InitR();
		return 0;
	}
}
