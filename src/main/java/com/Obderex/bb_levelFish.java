/*
 * Declares four static int pm state codes, none assigned here.
 */
package com.Obderex;

class bb_levelFish {
    static int g_pm_state_normal;
    static int g_pm_state_thinking;
    static int g_pm_state_matching;
    static int g_pm_state_finished;
}
