/*
 * Holds a sound effect's id and file name; m_newSound only records them, and the audio is loaded
 * from the sound folder later, when p_loadit is called.
 */
package com.Obderex;

class c_tBumpkinSound{


String m_id;
String m_filename;
int m_loaded;
c_Sound m_sound;


public c_tBumpkinSound m_new(){
	m_id="";
	m_filename="";
	m_loaded=0;
	m_sound=null;
	return this;
}


public static c_tBumpkinSound m_newSound(String theId, String fname, int loopit){
	c_tBumpkinSound bs=new c_tBumpkinSound().m_new();
	bs.m_id=theId;
	bs.m_filename=fname;
	return bs;
}

public int p_loadit(){
	m_sound=bb_audio.g_LoadSound("sound/"+m_filename);
	m_loaded=1;
	return 0;
}

}
