/*
 * Declares static int codes for bonus obstacle classes, a storm and rocks of several sizes, and
 * for airship orders; none is given a value here.
 */
package com.Obderex;

class bb_levelAirship {
    static int g_bonusObstacle_Class_storm;
    static int g_bonusObstacle_Class_rock_small;
    static int g_bonusObstacle_Class_rock_medium;
    static int g_bonusObstacle_Class_rock_mediumLarge;
    static int g_bonusObstacle_Class_rock_large;
    static int g_bonusObstacle_Class_rock_veryLarge;
    static int g_bonusObstacle_Class_rock_verySmall;
    /**
     * Airship order codes form a separate group from the obstacle classes above.
     */
    static int g_airship_order_takeOff;
    static int g_airship_order_stayOnCourse;
    static int g_airship_order_escape;
    static int g_airship_order_moveLeft;
    static int g_airship_order_moveRight;
}
