/*
 * Subtype of c_DiddyException; m_new passes message and cause up, returning this.
 */
package com.Obderex;

class c_IllegalArgumentException extends c_DiddyException {
	public c_IllegalArgumentException m_new(String message, ThrowableObject cause) {
		super.m_new(message, cause);
		return this;
	}
}
