/*
 * Class-info entry named "?", built with 0, null and an empty class-info array.
 */
package com.Obderex;

class c_UnknownClass extends c_ClassInfo{
	public c_UnknownClass m_new(){
		super.m_new("?",0,null,new c_ClassInfo[0]);
		return this;
	}
}
