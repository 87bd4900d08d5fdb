// Engine stand-in (mojo input): the keyboard state bb_input reads. The window (BBGame) and tests feed
// it through p_KeyEvent/p_CharEvent; the loop calls p_EndUpdate after each update. KeyHit counts
// presses since the last update, KeyDown holds while pressed, GetChar pops characters typed while the
// keyboard is enabled (disabling it drops those not yet read). No joystick or mouse: joystick codes
// (256+) never hit, axes and hats give 0.
// Thread-safe: the window's events arrive on another thread.
package com.Obderex;

import java.util.ArrayDeque;
import java.util.Arrays;

class c_InputDevice{
	int[] m_hits=new int[256];
	boolean[] m_down=new boolean[256];
	ArrayDeque<Integer> m_chars=new ArrayDeque<Integer>();
	boolean m_keyboard;
	public synchronized int p_KeyHit(int key){
		return key>=0 && key<256?m_hits[key]:0;
	}
	public synchronized boolean p_KeyDown(int key){
		return key>=0 && key<256 && m_down[key];
	}
	public synchronized int p_GetChar(){
		Integer t_c=m_chars.poll();
		return t_c==null?0:t_c;
	}
	public synchronized int p_Reset(){
		Arrays.fill(m_hits,0);
		Arrays.fill(m_down,false);
		m_chars.clear();
		return 0;
	}
	public synchronized int p_SetKeyboardEnabled(boolean enabled){
		m_keyboard=enabled;
		if(!enabled){
			m_chars.clear();
		}
		return 0;
	}
	public float p_JoyX(int index,int unit){
		return 0.0f;
	}
	public float p_JoyY(int index,int unit){
		return 0.0f;
	}
	public float p_HatX(int unit){
		return 0.0f;
	}
	public float p_HatY(int unit){
		return 0.0f;
	}
	public synchronized void p_KeyEvent(int key,boolean down){
		if(key>0 && key<256){
			if(down){
				m_hits[key]+=1;
			}
			m_down[key]=down;
		}
	}
	public synchronized void p_CharEvent(int chr){
		if(m_keyboard){
			m_chars.add(chr);
		}
	}
	public synchronized void p_EndUpdate(){
		Arrays.fill(m_hits,0);
	}
}
