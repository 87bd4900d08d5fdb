/*
 * Declares static int state codes for the br and cDoor groups; none is assigned here.
 */
package com.Obderex;

class bb_levelBinary {
    static int g_br_state_initialPause;
    static int g_br_state_prepareNumber;
    static int g_br_state_normal;
    static int g_br_state_pauseAndCheck;
    static int g_br_state_Finished;
    static int g_cDoor_state_normal;
    static int g_cDoor_state_opening;
}
