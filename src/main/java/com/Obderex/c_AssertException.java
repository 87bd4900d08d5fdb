/*
 * m_new forwards message and cause to c_DiddyException, then returns this.
 */
package com.Obderex;

class c_AssertException extends c_DiddyException {
	public c_AssertException m_new(String message, ThrowableObject cause) {
		super.m_new(message, cause);
		return this;
	}
}
