package com.Obderex;

/**
 * diddy's string builder; the game only creates one for bb_xml.g_xmlsb and calls nothing on it.
 */
class c_StringBuilder {
	/**
	 * Holds no state and returns itself, so repeated calls change nothing.
	 */
	public c_StringBuilder m_new(){
		return this;
	}
}
