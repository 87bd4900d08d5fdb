/*
 * Declares six static int mel state codes; none is given a value here.
 */
package com.Obderex;

class bb_levelSignal {
    static int g_mel_state_normal;
    static int g_mel_state_pause;
    static int g_mel_state_complete;
    static int g_mel_state_gotItWrong;
    static int g_mel_state_movingToNextSong;
    static int g_mel_state_finished;
}
