/*
 * Declares four static int branding state codes, none assigned here.
 */
package com.Obderex;

class bb_worklog {
    static int g_branding_state_fadingOut;
    static int g_branding_state_waiting;
    static int g_branding_state_fadingIn;
    static int g_branding_state_changing;
}
