/*
 * Declares five static int cb state codes, none assigned here.
 */
package com.Obderex;

class bb_levelFinal {
    static int g_cb_state_normal;
    static int g_cb_state_activate;
    static int g_cb_state_chooseLayout;
    static int g_cb_state_ended;
    static int g_cb_state_finished;
}
