/*
 * Maps any object to its entry in the shared bb_reflection.g__classes table by testing its runtime
 * type against a fixed sequence of classes. The first test that matches decides the result, so an
 * object that passes several tests gets the entry of the earliest one. Any other non-null object
 * gets entry 0, and null gets the separate unknown-class record.
 */
package com.Obderex;

class c___GetClass extends c__GetClass{
	@Override
	public c___GetClass m_new(){
		super.m_new();
		return this;
	}
	@Override
	public c_ClassInfo p_GetClass(Object t_o){
		// The tests run in this order and each one returns at once, so a type placed lower can
		// never win over one tested above it.
		if(t_o instanceof c_StringObject){
			return bb_reflection.g__classes[11];
		}else{
			if(t_o instanceof c_FloatObject){
				return bb_reflection.g__classes[10];
			}else{
				if(t_o instanceof c_IntObject){
					return bb_reflection.g__classes[9];
				}else{
					if(t_o instanceof c_BoolObject){
						return bb_reflection.g__classes[8];
					}else{
						if(t_o instanceof c_XMLParseException){
							return bb_reflection.g__classes[7];
						}else{
							if(t_o instanceof c_IllegalArgumentException){
								return bb_reflection.g__classes[6];
							}else{
								if(t_o instanceof c_IndexOutOfBoundsException){
									return bb_reflection.g__classes[5];
								}else{
									if(t_o instanceof c_ConcurrentModificationException){
										return bb_reflection.g__classes[4];
									}else{
										if(t_o instanceof c_AssertException){
											return bb_reflection.g__classes[3];
										}else{
											if(t_o instanceof c_DiddyException){
												return bb_reflection.g__classes[2];
											}else{
												if(t_o instanceof ThrowableObject){
													return bb_reflection.g__classes[1];
												}else{
													// Index 0 catches every non-null object that failed
													// all the tests above, so a new type needs its own
													// test placed before this line.
													if(t_o!=null){
														return bb_reflection.g__classes[0];
													}else{
														return bb_reflection.g__unknownClass;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
