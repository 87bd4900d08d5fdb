package com.Obderex;

/**
 * Int codes for the controller keys a button answers to, and the button states. GameGlobals.bbInit assigns every one.
 */
class bb_button {
	/**
	 * Every key and state code reads 0 until bbInit runs.
	 */
	static int g_button_key_left;
	static int g_button_key_right;
	static int g_button_key_X;
	static int g_button_key_B;
	static int g_button_key_Y;
	static int g_button_state_normal;
	static int g_button_key_A;
	static int g_button_state_clicked;
	static int g_button_key_up;
	static int g_button_key_down;
	static int g_button_key_start;
	static int g_button_state_unclickable;
}
