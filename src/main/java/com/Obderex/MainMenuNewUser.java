/*
 * Shows a name-entry board on the main menu and creates a new user from the typed name. The board
 * moves through states: entering (slides in from the right), normal (reads buttons and typed
 * characters), exiting (slides out to the right) and hidden. doEvents runs the handler for the
 * current state each frame and then moves the two buttons to follow the board's x position. draw
 * renders the board, title, name with a blinking cursor and the buttons, but only when the board
 * is not hidden. When exiting finishes, the parent menu's user board is set to its entering state.
 */
package com.Obderex;

class MainMenuNewUser {
    c_Image img = null;
    /**
     * dx and dy give the centre of the board, and the text and buttons are placed relative to
     * them; only dx changes during the slides.
     */
    float dx = 0;
    float dy = 0;
    c_tButton buttonOk = null;
    c_tButton buttonCancel = null;
    int state = 0;
    c_tMainMenu parent = null;
    /**
     * Length of each slide; moveTime grows by gameDelta*1000 every frame until it reaches this
     * value.
     */
    float moveTimeMax = 0;
    String titleText = "";
    String nameText = "";
    float moveTime = 0;
    float cursorTime = 0;
    /**
     * Cursor blink flag: draw shows the cursor only when it is above zero; it starts at 0 and then
     * swaps between 1 and -1.
     */
    int showCursor = 0;

    public MainMenuNewUser construct() {
        return this;
    }

    public static MainMenuNewUser create(c_tMainMenu parent2) {
        MainMenuNewUser me = (new MainMenuNewUser()).construct();
        me.img = GameGlobals.images.getImage("mm.nameBoard");
        // Starts half a screen width past the right edge, so the board is off screen until it
        // slides in.
        me.dx = ((float) GameGlobals.system.m_screenWidth*1.5f) ;
        me.dy = ((float) GameGlobals.system.m_screenHeight * 0.3f);
        // Both buttons start at the same point; their x is reset every frame by
        // doEventsButtonPositions, so only the y (120 below the board centre) matters here.
        me.buttonOk = c_tButton.m_newButton(((float) GameGlobals.system.m_screenWidth*1.5f), ((float) GameGlobals.system.m_screenHeight*0.3f)+ 120, "button.small",
                "[mm_tick]", "symbols", bb_button.g_button_key_Y);
        me.buttonCancel = c_tButton.m_newButton(((float) GameGlobals.system.m_screenWidth*1.5f), ((float) GameGlobals.system.m_screenHeight*0.3f)+ 120, "button.small",
                "[mm_cross]", "symbols", bb_button.g_button_key_X);
        me.state = bb_mainmenu.g_menuBoard_state_hidden;
        me.parent = parent2;
        me.moveTimeMax = 700.0f;
        me.titleText = GameGlobals.tileSheets.p_gettxt("[mm_enterNewUserName]");
        return me;
    }

    public int doEventsEnter() {
        // The name is cleared on every entering frame, so each visit to the board starts with an
        // empty field.
        nameText = "";
        moveTime = moveTime + (GameGlobals.system.m_gameDelta * 1000.0f);
        // Eases in along a sine curve from 1.5W to 0.5W. For example, with W = 800 and moveTimeMax
        // = 700: t = 0 gives 1200, t = 350 gives 1200 - 0.707*800 ≈ 634, and t = 700 gives 400.
        dx = ((float) GameGlobals.system.m_screenWidth*1.5f) - ((float) Math.sin(((90 * (moveTime / moveTimeMax))) * bb_std_lang.D2R)*((float) GameGlobals.system.m_screenWidth));
        // A mouse press skips the slide and snaps the board to the centre.
        if (moveTime >= moveTimeMax || GameGlobals.system.m_mouse1 == 1) {
            moveTime = 0.0f;
            dx = ((float) GameGlobals.system.m_screenWidth) / 2;
            state = bb_mainmenu.g_menuboard_state_normal;
            // Keyboard input is turned on only once the board has settled, because
            // doEventsTextEnter reads characters only in the normal state.
            bb_functions.g_FlushKeys();
            bb_input.g_EnableKeyboard();
        }
        return 0;
    }

    public int doEventsButtons() {
        buttonOk.p_doEvents();
        buttonCancel.p_doEvents();
        // 13 is the Enter key
        if (buttonOk.m_hasBeenClicked == 1 || bb_input.g_KeyHit(13) != 0) {
            buttonOk.m_hasBeenClicked = 0;
            if (nameText.length() > 0) {
                GameGlobals.users.p_makeNewUserFromName(nameText);
                state = bb_mainmenu.g_menuBoard_state_exiting;
                bb_input.g_DisableKeyboard();
            }
        }
        if (buttonCancel.m_hasBeenClicked == 1) {
            buttonCancel.m_hasBeenClicked = 0;
            state = bb_mainmenu.g_menuBoard_state_exiting;
            bb_input.g_DisableKeyboard();
        }
        return 0;
    }

    public int doEventsTextEnter() {
        int val = bb_input.g_GetChar();
        // Accepts only ASCII digits 0–9, upper-case A–Z, lower-case a–z and space, and only while
        // the name is shorter than 15 characters; any other character is ignored.
        if (val >= 48 && val <= 57 && nameText.length() < 15) {
            nameText = nameText + String.valueOf((((char) (val))));
        }
        if (val >= 65 && val <= 90 && nameText.length() < 15) {
            nameText = nameText + String.valueOf((((char) val)));
        }
        if (val >= 97 && val <= 122 && nameText.length() < 15) {
            nameText = nameText + String.valueOf((((char) (val))));
        }
        if (val == 32 && nameText.length() < 15) {
            nameText = nameText + String.valueOf((((char) (val))));
        }
        // Backspace (8) removes the last character, and does nothing on an empty name.
        if (val == 8 && nameText.length() > 0) {
            nameText = bb_functions.g_Left(nameText, nameText.length() - 1);
        }
        // The state check matters because doEventsButtons runs first in the same frame. If it has
        // already created the user and switched to exiting, this stops a second user being made
        // from the same Enter press.
        if (val == 13 && nameText.length() > 0 && state == bb_mainmenu.g_menuboard_state_normal) {
            GameGlobals.users.p_makeNewUserFromName(nameText);
            state = bb_mainmenu.g_menuBoard_state_exiting;
            bb_input.g_DisableKeyboard();
        }
        // cursorTime advances only in the normal state, so the cursor blinks only while text can
        // be typed.
        cursorTime = cursorTime + (GameGlobals.system.m_gameDelta * 1000.0f);
        if (cursorTime >= 300.0f) {
            // Negating 0 gives 0, so the first toggle after 300 is forced to 1. After that, each
            // 300 tick swaps the value between 1 and -1.
            showCursor = -showCursor;
            cursorTime = 0.0f;
            if (showCursor == 0) {
                showCursor = 1;
            }
        }
        return 0;
    }

    public int doEventsExit() {
        moveTime = moveTime + (GameGlobals.system.m_gameDelta * 1000.0f);
        // Mirrors the entry slide: it goes from the centre, W/2, out to 1.5W along the same sine
        // curve.
        dx = ((float) GameGlobals.system.m_screenWidth) / 2 + ((float) Math.sin(((90 * (moveTime / moveTimeMax))) * bb_std_lang.D2R)*((float) GameGlobals.system.m_screenWidth));
        if (moveTime >= moveTimeMax || GameGlobals.system.m_mouse1 == 1) {
            moveTime = 0.0f;
            dx = ((float) GameGlobals.system.m_screenWidth)*1.5f;
            state = bb_mainmenu.g_menuBoard_state_hidden;
            // Once the board is hidden, the parent's user board is started on its own entering
            // slide.
            parent.m_userBoard.state = bb_mainmenu.g_menuboard_state_entering;
        }
        return 0;
    }

    public int doEventsButtonPositions() {
        // OK sits 160 right of the board centre and Cancel 40 right; this runs in every state, so
        // the buttons move with the board.
        buttonOk.m_dx = dx + 160;
        buttonCancel.m_dx = dx + 40;
        return 0;
    }

    /**
     * The hidden state has no branch, so a hidden board only updates its button positions.
     */
    public int doEvents() {
        if (state == bb_mainmenu.g_menuboard_state_entering) {
            doEventsEnter();
        } else if (state == bb_mainmenu.g_menuboard_state_normal) {
            doEventsButtons();
            doEventsTextEnter();
        } else if (state == bb_mainmenu.g_menuBoard_state_exiting) {
            doEventsExit();
        }
        doEventsButtonPositions();
        return 0;
    }

    public int draw() {
        if (state != bb_mainmenu.g_menuBoard_state_hidden) {
            GameGlobals.g_DrawImageB2(img, dx, dy, 0);
            GameGlobals.fonts.drawtxtMid(titleText, dx, dy - 145, "standard.24");
            // A showCursor of 0 or -1 draws the name alone; 1 adds a trailing bar as the cursor.
            if (showCursor <= 0) {
                GameGlobals.fonts.drawText(nameText, dx - 140, dy - 12, bb_mainmenu.g_menuBoardFont + "24");
            } else {
                GameGlobals.fonts.drawText(nameText + "|", dx - 140, dy - 12, bb_mainmenu.g_menuBoardFont + "24");
            }
            buttonOk.p_draw();
            buttonCancel.p_draw();
            buttonOk.p_drawButtonsAndHighlights();
            buttonCancel.p_drawButtonsAndHighlights();
        }
        return 0;
    }

}
