package com.Obderex;

/** Monkey's boxed Float; the project only tests it with instanceof (c___GetClass). */
class c_FloatObject {
	/**
	 * Only the type matters to the instanceof test; this value stays 0 until set.
	 */
	float m_value=0.0f;
}
