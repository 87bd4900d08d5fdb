/*
 * Declares two static int level state codes, none assigned here.
 */
package com.Obderex;

class bb_level {
    static int g_level_state_normal;
    static int g_level_state_ending;
}
