/*
 * Records a tune's id, file name and loop flag; m_newSong stores these without loading any audio.
 */
package com.Obderex;

class c_tBumpkinTune{

String m_id;
String m_filename;
int m_loop;

public c_tBumpkinTune m_new(){
	m_id="";
	m_filename="";
	m_loop=0;
	return this;
}


public static c_tBumpkinTune m_newSong(String theId, String fname, int loadNow, int loopit){
	c_tBumpkinTune bt=new c_tBumpkinTune().m_new();
	bt.m_id=theId;
	bt.m_filename=fname;
	bt.m_loop=loopit;
	return bt;
}

}
