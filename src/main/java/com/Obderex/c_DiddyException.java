/*
 * Holds a message, an optional cause and a type name found by reflection; m_new sets them and
 * returns the instance, and p_ToString prints "type: message" plus, if asked, one line per cause.
 */
package com.Obderex;

class c_DiddyException extends ThrowableObject {
	String m_message = "";
	ThrowableObject m_cause = null;
	String m_type = "";
	String m_fullType = "";

	public String p_Message() {
		return this.m_message;
	}

	public void p_Message2(String message) {
		this.m_message = message;
	}

	public ThrowableObject p_Cause() {
		return this.m_cause;
	}

	public void p_Cause2(ThrowableObject cause) {
		// Passing the object itself stores null instead, so it cannot be recorded as its own
		// cause.
		this.m_cause = cause == this ? null : cause;
	}

	public String p_Type() {
		return this.m_type;
	}

	public String p_FullType() {
		return this.m_fullType;
	}

	/**
	 * Example: type Foo and message a, with a cause of type Bar and message b, gives "Foo: a", a
	 * newline, then "Caused by Bar: b".
	 */
	public String p_ToString(boolean recurse) {
		String rv = this.m_type + ": " + this.m_message;
		if (recurse) {
			// follow the cause chain, at most 10 levels deep
			int depth = 10;
			ThrowableObject current = this.m_cause;
			while ((current) != (null) && depth > 0) {
				c_DiddyException asDiddy = null;
				asDiddy = (current instanceof c_DiddyException ? (c_DiddyException)(current) : null);
				if ((asDiddy) != (null)) {
					rv = (rv) + ("\nCaused by " + asDiddy.m_type + ": " + (current instanceof c_DiddyException ? (c_DiddyException)(current) : null).m_message);
					current = (current instanceof c_DiddyException ? (c_DiddyException)(current) : null).m_cause;
					depth -= 1;
				}else {
					// A cause of any other type ends the walk with this fixed line.
					rv = (rv) + ("\nCaused by a non-Diddy exception.");
					break;
				}
			}
		}
		return rv;
	}

	public c_DiddyException m_new(String message, ThrowableObject cause) {
		this.m_message = message;
		this.m_cause = cause;
		c_ClassInfo classInfo = bb_reflection.g_GetClass2(this);
		if ((classInfo) != (null)) {
			this.m_fullType = classInfo.p_Name();
		}else {
			this.m_fullType = "diddy.exception.DiddyException";
		}
		// The short type keeps the text after the last dot, so "diddy.exception.DiddyException"
		// becomes "DiddyException".
		if ((this.m_fullType.indexOf(".", 0)) != -1) {
			this.m_type = bb_std_lang.slice(this.m_fullType, (this.m_fullType.lastIndexOf(".")) + 1);
		}else {
			this.m_type = this.m_fullType;
		}
		return this;
	}
}
