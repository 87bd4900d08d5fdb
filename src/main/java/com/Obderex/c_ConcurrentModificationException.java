package com.Obderex;

/**
 * A c_DiddyException subtype; m_new hands message and cause up and returns this.
 */
class c_ConcurrentModificationException extends c_DiddyException {
	public c_ConcurrentModificationException m_new(String message, ThrowableObject cause) {
		super.m_new(message, cause);
		return this;
	}
}
