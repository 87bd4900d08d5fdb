/*
 * Builds rectangular two-dimensional arrays row by row: n1 rows of n2 c_tPath references, all
 * null, or of floats, all 0.0. A negative size throws NegativeArraySizeException.
 */
package com.Obderex;

class bb_pathfinding {
    public static c_tPath[][] g_tPathArray2D(int n1,int n2){
        c_tPath[][] t=new c_tPath[n1][];
        for(int i=0;i<n1;i++){
            t[i]=new c_tPath[n2];
        }
        return t;
    }
    public static float[][] g_CreateFloatArray(int n1,int n2){
        float[][] t=new float[n1][];
        for(int i=0;i<n1;i++){
            t[i]=new float[n2];
        }
        return t;
    }
}
