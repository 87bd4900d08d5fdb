package com.Obderex;

/** Monkey's boxed Bool; the project only tests it with instanceof (c___GetClass). */
class c_BoolObject {
	/**
	 * The instanceof test ignores this field, so an unset object still counts as Bool.
	 */
	boolean m_value=false;
}
