/*
 * Subtype of c_DiddyException whose m_new passes message and cause up and returns this.
 */
package com.Obderex;

class c_IndexOutOfBoundsException extends c_DiddyException {
	public c_IndexOutOfBoundsException m_new(String message, ThrowableObject cause) {
		super.m_new(message, cause);
		return this;
	}
}
