/*
 * Provides integer and float minimum, maximum and absolute-value helpers.
 */
package com.Obderex;

class bb_math {
    public static int g_Min(int x,int y){
        if(x<y){
            return x;
        }
        return y;
    }
    /**
     * With NaN the test x<y is false, so g_Min2(NaN,1) returns 1 while g_Min2(1,NaN) returns NaN.
     */
    public static float g_Min2(float x,float y){
        if(x<y){
            return x;
        }
        return y;
    }
    public static int g_Abs(int x){
        if(x>=0){
            return x;
        }
        // Integer.MIN_VALUE has no positive counterpart, so negating it returns MIN_VALUE
        // unchanged.
        return -x;
    }
    public static float g_Abs2(float x){
        // -0.0f passes this test, so it comes back as -0.0f.
        if(x>=0.0f){
            return x;
        }
        return -x;
    }
    public static int g_Max(int x,int y){
        if(x>y){
            return x;
        }
        return y;
    }
    public static float g_Max2(float x,float y){
        if(x>y){
            return x;
        }
        return y;
    }
}
