/*
 * Declares static int menu board state and action codes, none assigned here, and a font name
 * string that starts as null.
 */
package com.Obderex;

class bb_mainmenu {
    static int g_menuBoard_state_hidden;
    static int g_menuboard_state_entering;
    static int g_menuboard_state_normal;
    static int g_menuBoard_state_exiting;
    static int g_menuBoard_action_mainMenu;
    static int g_menuBoard_action_loadOptions;
    static int g_menuBoard_action_newUser;
    static int g_menuBoard_action_changeUser;
    static int g_menuBoard_action_changeName;
    static String g_menuBoardFont=null;
}
