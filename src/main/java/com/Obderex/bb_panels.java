/*
 * Declares static int codes for the six panel states, none assigned here.
 */
package com.Obderex;

class bb_panels {
    static int g_panel_state_fadeIn;
    static int g_panel_state_steady;
    static int g_panel_state_moveIn;
    static int g_panel_state_moveOut;
    static int g_panel_state_invisible;
    static int g_panel_state_pause;
}
