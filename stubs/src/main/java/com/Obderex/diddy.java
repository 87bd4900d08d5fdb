// Engine stand-in (diddy's native helpers): systemMillisecs shares bb_app.g_Millisecs's time base.
package com.Obderex;

class diddy{
	public static int systemMillisecs(){
		return bb_app.g_Millisecs();
	}
}
