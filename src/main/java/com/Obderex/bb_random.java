/*
 * Generates pseudo-random floats from the shared g_Seed, which every call advances, so the same
 * starting seed repeats the same sequence.
 */
package com.Obderex;

class bb_random {
    static int g_Seed;
    // Linear congruential generator; returns a value in [0,1)
    public static float g_Rnd(){
        // Java int overflow wraps modulo 2^32, and |0 leaves the value unchanged.
        bb_random.g_Seed=(bb_random.g_Seed*1664525|0)+1013904223|0;
        // Keeps bits 8 to 31 as a 24-bit value and divides by 2^24, so the largest result is 1 -
        // 2^-24.
        return (float)((bb_random.g_Seed>>8&16777215))/16777216.0f;
    }
    /**
     * If high is below low, the range is negative and results fall between high and low.
     */
    public static float g_Rnd2(float low,float high){
        return bb_random.g_Rnd3(high-low)+low;
    }
    public static float g_Rnd3(float range){
        return bb_random.g_Rnd()*range;
    }
}
