// Engine stand-in (Monkey runtime): the base of every thrown Monkey object. Unchecked, so callers
// never declare it; bb_std_lang.error throws it with a message ("" means quit quietly).
package com.Obderex;

class ThrowableObject extends RuntimeException{
	public ThrowableObject(){
		super();
	}
	public ThrowableObject(String message){
		super(message);
	}
}
