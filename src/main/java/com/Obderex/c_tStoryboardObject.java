/*
 * A named storyboard entry with a type code whose update and draw do nothing and return 0.
 */
package com.Obderex;

class c_tStoryboardObject
{
	String m_Name = "";
	int m_storyboardObjectType = 0;
	public c_tStoryboardObject m_new()
	{
		return this;
	}
	public int p_doEvents()
	{
		return 0;
	}
	public int p_draw()
	{
		return 0;
	}
}
