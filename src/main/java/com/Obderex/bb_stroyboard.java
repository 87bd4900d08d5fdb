/*
 * Declares three static int story type codes, none assigned here.
 */
package com.Obderex;

class bb_stroyboard {
    static int g_story_type_textBox;
    static int g_story_type_centredText;
    static int g_story_type_image;
}
