// Engine stand-in (mojo audio): a loaded sound. Sound is silent here, so it only remembers its path.
package com.Obderex;

class c_Sound{
	String m_path="";
}
