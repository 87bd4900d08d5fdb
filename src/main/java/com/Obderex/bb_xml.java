/*
 * Holds one shared c_StringBuilder, null until other code assigns it.
 */
package com.Obderex;

class bb_xml {
	static c_StringBuilder g_xmlsb;
}
