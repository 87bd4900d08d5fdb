package com.Obderex;

/**
 * Name-entry board for a new user, driven by the MainMenu board states: entering slides in, normal
 * takes text and buttons, exiting slides out, hidden draws nothing.
 */
class MainMenuNewUser {
    Image img = null;
    float dx = 0;
    float dy = 0;
    Button buttonOk = null;
    Button buttonCancel = null;
    int state = 0;
    MainMenu parent = null;
    float moveTimeMax = 0;
    String titleText = "";
    String nameText = "";
    float moveTime = 0;
    float cursorTime = 0;
    int showCursor = 0;

    public MainMenuNewUser construct() {
        return this;
    }

    public static MainMenuNewUser create(MainMenu parent2) {
        MainMenuNewUser me = (new MainMenuNewUser()).construct();
        me.img = GameGlobals.tImages.getImage("mm.nameBoard");
        // Starts half a screen past the right edge, so the board is off screen until it slides in.
        me.dx = ((float) GameGlobals.system.screenWidth*1.5f) ;
        me.dy = ((float) GameGlobals.system.screenHeight * 0.3f);
        me.buttonOk = Button.newButton(((float) GameGlobals.system.screenWidth*1.5f), ((float) GameGlobals.system.screenHeight*0.3f)+ 120, "button.small",
                "[mm_tick]", "symbols", Button.buttonKeyY);
        me.buttonCancel = Button.newButton(((float) GameGlobals.system.screenWidth*1.5f), ((float) GameGlobals.system.screenHeight*0.3f)+ 120, "button.small",
                "[mm_cross]", "symbols", Button.buttonKeyX);
        me.state = MainMenu.menuBoardStateHidden;
        me.parent = parent2;
        me.moveTimeMax = 700.0f;
        me.titleText = GameGlobals.tileSheets.gettxt("[mm_enterNewUserName]");
        return me;
    }

    public int doEventsEnter() {
        nameText = "";
        moveTime = moveTime + (GameGlobals.system.gameDelta * 1000.0f);
        // Eases from 1.5 to 0.5 screen widths over moveTimeMax ms along a sine quarter-wave; at
        // 350 of 700 ms, sin(45°) is about 0.71, so dx is about 0.79 widths.
        dx = ((float) GameGlobals.system.screenWidth*1.5f) - ((float) Math.sin(((90 * (moveTime / moveTimeMax))) * StdLang.d2r)*((float) GameGlobals.system.screenWidth));
        // A mouse click skips the slide and snaps the board to the centre.
        if (moveTime >= moveTimeMax || GameGlobals.system.mouse1 == 1) {
            moveTime = 0.0f;
            dx = ((float) GameGlobals.system.screenWidth) / 2;
            state = MainMenu.menuboardStateNormal;
            // Keys pressed during the slide are flushed so they don't land in the name.
            Functions.flushKeys();
            Input.enableKeyboard();
        }
        return 0;
    }

    public int doEventsButtons() {
        buttonOk.doEvents();
        buttonCancel.doEvents();
        // 13 is the Enter key
        if (buttonOk.hasBeenClicked == 1 || Input.getKeyHit(13) != 0) {
            buttonOk.hasBeenClicked = 0;
            if (nameText.length() > 0) {
                GameGlobals.users.makeNewUserFromName(nameText);
                state = MainMenu.menuBoardStateExiting;
                Input.disableKeyboard();
            }
        }
        if (buttonCancel.hasBeenClicked == 1) {
            buttonCancel.hasBeenClicked = 0;
            state = MainMenu.menuBoardStateExiting;
            Input.disableKeyboard();
        }
        return 0;
    }

    public int doEventsTextEnter() {
        int val = Input.getChar();
        // Only digits, letters and space are accepted, and the name is capped at 15 characters.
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
        // Backspace drops the last character; on an empty name it does nothing.
        if (val == 8 && nameText.length() > 0) {
            nameText = Functions.left(nameText, nameText.length() - 1);
        }
        if (val == 13 && nameText.length() > 0) {
            GameGlobals.users.makeNewUserFromName(nameText);
            state = MainMenu.menuBoardStateExiting;
            Input.disableKeyboard();
        }
        cursorTime = cursorTime + (GameGlobals.system.gameDelta * 1000.0f);
        if (cursorTime >= 300.0f) {
            // Negating 0 stays 0, so the first toggle sets 1; after that it flips between 1 and -1
            // every 300 ms.
            showCursor = -showCursor;
            cursorTime = 0.0f;
            if (showCursor == 0) {
                showCursor = 1;
            }
        }
        return 0;
    }

    public int doEventsExit() {
        moveTime = moveTime + (GameGlobals.system.gameDelta * 1000.0f);
        // Mirror of the entry slide: eases from the centre to 1.5 widths off to the right.
        dx = ((float) GameGlobals.system.screenWidth) / 2 + ((float) Math.sin(((90 * (moveTime / moveTimeMax))) * StdLang.d2r)*((float) GameGlobals.system.screenWidth));
        if (moveTime >= moveTimeMax || GameGlobals.system.mouse1 == 1) {
            moveTime = 0.0f;
            dx = ((float) GameGlobals.system.screenWidth)*1.5f;
            state = MainMenu.menuBoardStateHidden;
            // Once hidden, the user board is handed control and starts sliding in.
            parent.userBoard.state = MainMenu.menuboardStateEntering;
        }
        return 0;
    }

    public int doEventsButtonPositions() {
        buttonOk.dx = dx + 160;
        buttonCancel.dx = dx + 40;
        return 0;
    }

    public int doEvents() {
        if (state == MainMenu.menuboardStateEntering) {
            doEventsEnter();
        } else if (state == MainMenu.menuboardStateNormal) {
            doEventsButtons();
            doEventsTextEnter();
        } else if (state == MainMenu.menuBoardStateExiting) {
            doEventsExit();
        }
        // Runs in every state, so the buttons follow dx during both slides.
        doEventsButtonPositions();
        return 0;
    }

    public int draw() {
        if (state != MainMenu.menuBoardStateHidden) {
            GameGlobals.drawImageB2(img, dx, dy, 0);
            GameGlobals.fonts.drawtxtMid(titleText, dx, dy - 145, "standard.24");
            // A value of 0 or -1 hides the cursor; only 1 appends the bar.
            if (showCursor <= 0) {
                GameGlobals.fonts.drawtxt(nameText, dx - 140, dy - 12, MainMenu.menuBoardFont + "24");
            } else {
                GameGlobals.fonts.drawtxt(nameText + "|", dx - 140, dy - 12, MainMenu.menuBoardFont + "24");
            }
            buttonOk.draw();
            buttonCancel.draw();
            buttonOk.drawButtonsAndHighlights();
            buttonCancel.drawButtonsAndHighlights();
        }
        return 0;
    }

}
