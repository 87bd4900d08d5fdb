/*
 * Parse failure with a message and optional cause, thrown by c_XMLParser.
 */
package com.Obderex;

class c_XMLParseException extends c_DiddyException {
	public c_XMLParseException m_new(String message, ThrowableObject cause) {
		super.m_new(message, cause);
		return this;
	}
}
