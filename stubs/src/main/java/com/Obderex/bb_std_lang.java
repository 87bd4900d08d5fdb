// Engine stand-in (Monkey runtime natives): angle factors, logging, errors, array and string helpers
// with Monkey's semantics. error("") is the quiet quit that BBGame's loop turns into the program's end.
package com.Obderex;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

class bb_std_lang{
	static final float D2R=0.017453292f;
	static final float R2D=57.29578f;
	public static int print(String t){
		System.out.println(t);
		return 0;
	}
	public static int debugLog(String t){
		System.out.println(t);
		return 0;
	}
	// A debugger breakpoint in Monkey; the game recovers after it, so here it does nothing.
	public static int debugStop(){
		return 0;
	}
	public static int error(String err){
		throw new ThrowableObject(err);
	}
	public static int arrayLength(Object arr){
		return arr==null?0:Array.getLength(arr);
	}
	// A new array of the same component type and length n, the old elements copied; null stays null.
	public static Object resizeArray(Object arr,int n){
		if(arr==null){
			return null;
		}
		Object t_r=Array.newInstance(arr.getClass().getComponentType(),n);
		System.arraycopy(arr,0,t_r,0,Math.min(n,Array.getLength(arr)));
		return t_r;
	}
	public static String[] stringArray(int n){
		String[] t_r=new String[n];
		Arrays.fill(t_r,"");
		return t_r;
	}
	// Monkey split: every field is kept, empty ones too ("a::b" by ":" gives "a","","b").
	public static String[] split(String s,String sep){
		if(sep.length()==0){
			return new String[]{s};
		}
		ArrayList<String> t_r=new ArrayList<String>();
		int t_i=0,t_j;
		while((t_j=s.indexOf(sep,t_i))!=-1){
			t_r.add(s.substring(t_i,t_j));
			t_i=t_j+sep.length();
		}
		t_r.add(s.substring(t_i));
		return t_r.toArray(new String[0]);
	}
	public static String replace(String s,String find,String with){
		return find.length()==0?s:s.replace(find,with);
	}
	// From index 'from' to the end; a negative index counts from the end; clamped to the string.
	public static String slice(String s,int from){
		int t_n=s.length();
		if(from<0){
			from+=t_n;
		}
		return s.substring(Math.max(0,Math.min(from,t_n)));
	}
}
