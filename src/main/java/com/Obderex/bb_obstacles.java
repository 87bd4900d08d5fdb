/*
 * Declares static int codes for obstacle states and obstacle classes; none is final or assigned
 * here, so each starts at 0 and can't be a case label.
 */
package com.Obderex;

class bb_obstacles {
    static int g_obstacle_state_cleared;
    static int g_obstacle_state_normal;
    static int g_obstacle_Class_crystals;
    static int g_obstacle_Class_wood;
    static int g_obstacle_Class_stone;
    static int g_obstacle_Class_spaceWeed;
    static int g_obstacle_Class_rubberPlant;
    static int g_obstacle_Class_coral;
    static int g_obstacle_Class_vines;
    static int g_obstacle_Class_scrapMetal;
}
