package com.Obderex;

/**
 * diddy's helper functions.
 */
class bb_functions {
	/**
	 * Random int from low to high, both inclusive (Rand(0,5)==0 is "one in six", Rand(2,3) gives 2
	 * or 3). It draws through bb_random, so it follows g_Seed.
	 */
	public static int g_Rand(int t_low,int t_high){
		if(t_high<t_low){
			// Reversed bounds are swapped, so Rand(5,2) acts as Rand(2,5).
			int t_t=t_low;
			t_low=t_high;
			t_high=t_t;
		}
		// Float rounding may land on high+1, which is folded back onto high.
		return Math.min(t_high,(int)Math.floor(bb_random.g_Rnd2((float)t_low,(float)t_high+1.0f)));
	}
	// The n first characters; n is clamped to 0..length.
	public static String g_Left(String t_str,int t_n){
		// A negative n gives an empty string instead of throwing.
		return t_str.substring(0,Math.max(0,Math.min(t_n,t_str.length())));
	}
	// The n last characters; n is clamped to 0..length.
	public static String g_Right(String t_str,int t_n){
		return t_str.substring(t_str.length()-Math.max(0,Math.min(t_n,t_str.length())));
	}
	/**
	 * size characters from the 1-based position pos; the part outside the string is cut off, so
	 * Mid("abc",3,5) gives "c" and Mid("abc",0,2) gives "a".
	 */
	public static String g_Mid(String t_str,int t_pos,int t_size){
		if(t_pos<1){
			// Positions before 1 eat into size: Mid("abc",-1,4) gives size 2 at pos 1, so "ab".
			t_size+=t_pos-1;
			t_pos=1;
		}
		// Clamped so a pos past the end gives an empty string, not an exception.
		int t_from=Math.min(t_pos-1,t_str.length());
		return t_str.substring(t_from,Math.min(t_str.length(),t_from+Math.max(0,t_size)));
	}
	public static int g_FlushKeys(){
		bb_input.g_ResetInput();
		return 0;
	}
	public static int g_GetUpdateRate(){
		return bb_app.g__updateRate;
	}
	// Error("") ends the program quietly through the engine.
	public static int g_ExitApp(){
		bb_std_lang.error("");
		return 0;
	}
}
