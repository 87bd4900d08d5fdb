package com.Obderex;

/** Monkey's boxed Int; the project only tests it with instanceof (c___GetClass). */
class c_IntObject {
	/**
	 * Only the type matters to the instanceof test; this value stays 0 until set.
	 */
	int m_value=0;
}
