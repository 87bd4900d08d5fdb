package com.Obderex;

/** Monkey's boxed String; the project only tests it with instanceof (c___GetClass). */
class c_StringObject {
	/**
	 * Starts as an empty string, not null.
	 */
	String m_value="";
}
