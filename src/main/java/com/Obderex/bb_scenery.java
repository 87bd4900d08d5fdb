/*
 * Declares three static int temple puff class codes, unassigned here.
 */
package com.Obderex;

class bb_scenery {
    static int g_temple_puff_Class_rightAndUp;
    static int g_temple_puff_Class_horizontalRight;
    static int g_temple_puff_Class_leftAndUp;
}
