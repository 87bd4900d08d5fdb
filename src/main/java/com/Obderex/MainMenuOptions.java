/*
 * Runs the main menu's options board as a state machine. doEvents dispatches on state: entering
 * slides the board in from off-screen right, normal turns clicks and directional presses into
 * volume and conversation changes, and exiting slides it out and sets the parent's menu board to
 * entering. After any state, every widget is repositioned relative to the board centre (dx, dy).
 * draw renders nothing while hidden. Volumes live in the shared sound library as steps that are
 * shown as tens of percent.
 */
package com.Obderex;

class MainMenuOptions
{
/**
 * Board centre; dx is the only coordinate animated, and every widget is laid out from these two
 * values.
 */
float dx;
float dy;
c_Image img;
/**
 * Slide duration in milliseconds; moveTime counts up to it while entering or exiting and is reset
 * to 0 when either finishes.
 */
float moveTimeMax;
c_tMainMenu parent;
int state;

c_tButton soundUpButton;
c_tButton soundDownButton;
c_tButton musicUpButton;
c_tButton musicDownButton;
c_tButton fullscreenButton;
c_tButton conversationsButton;
c_tLabel titleText;
c_tLabel soundVolumeLabel;
c_tLabel musicVolumeLabel;
c_tLabel fullscreenLabel;
c_tLabel conversationLabel;
c_tButton backButton;
c_tLabel musicLevelLabel;
c_tLabel soundLevelLabel;
float moveTime;

    public MainMenuOptions init()
        {
        dx=0.0f;
        dy=0.0f;
        img=null;
        moveTimeMax=0.0f;
        parent=null;
        state=0;

        soundUpButton=null;
        soundDownButton=null;
        musicUpButton=null;
        musicDownButton=null;
        fullscreenButton=null;
        conversationsButton=null;
        titleText=null;
        soundVolumeLabel=null;
        musicVolumeLabel=null;
        fullscreenLabel=null;
        conversationLabel=null;
        backButton=null;
        musicLevelLabel=null;
        soundLevelLabel=null;
        moveTime=0.0f;

        return this;
        }

    public static MainMenuOptions create(c_tMainMenu p)
        {
        MainMenuOptions u=new MainMenuOptions().init();

        // Starts half a screen past the right edge, fully off-screen; widgets are created at 0,0
        // and only get real positions on the first doEvents call, through
        // doEventsKeepButtonsInPlace.
        u.dx=(GameGlobals.system.m_screenWidth*1.5f);
        u.dy=((GameGlobals.system.m_screenHeight/2));
        u.img=GameGlobals.images.getImage("mm.menuBoard.users");
        u.moveTimeMax=700.0f;
        u.parent=p;
        u.state=bb_mainmenu.g_menuBoard_state_hidden;

        u.soundUpButton=c_tButton.m_newButton(0.0f,0.0f,"mm.right","","standard.24",0);
        // Only the sound pair starts highlighted, so left and right presses act on the sound row
        // until up or down moves the highlight.
        u.soundUpButton.m_highlight=1;
        u.soundDownButton=c_tButton.m_newButton(0.0f,0.0f,"mm.left","","standard.24",0);
        u.soundDownButton.m_highlight=1;
        u.musicUpButton=c_tButton.m_newButton(0.0f,0.0f,"mm.right","","standard.24",0);
        u.musicDownButton=c_tButton.m_newButton(0.0f,0.0f,"mm.left","","standard.24",0);

        // A tick is shown when m_fullScreen is 1 and a cross otherwise.
        if (GameGlobals.system.m_fullScreen==1)
            u.fullscreenButton=c_tButton.m_newButton(0.0f,0.0f,"button.small","[mm_tick]","symbols3",0);
        else
            u.fullscreenButton=c_tButton.m_newButton(0.0f,0.0f,"button.small","[mm_cross]","symbols3",0);

        // Here the mapping is inverted: a tick is shown when m_conversations is 0, which matches
        // the toggle in doEventsButtons.
        if (GameGlobals.system.m_conversations==0)
            u.conversationsButton=c_tButton.m_newButton(0.0f,0.0f,"button.small","[mm_tick]","symbols3",bb_button.g_button_key_X);
        else
            u.conversationsButton=c_tButton.m_newButton(0.0f,0.0f,"button.small","[mm_cross]","symbols3",bb_button.g_button_key_X);

        u.titleText=c_tLabel.m_newLabel(0.0f,0.0f,"[mm_Options]","standard.36",0);
        u.soundVolumeLabel=c_tLabel.m_newLabel(0.0f,0.0f,"[mm_SoundVolume]","standard.24",-1);
        u.musicVolumeLabel=c_tLabel.m_newLabel(0.0f,0.0f,"[mm_MusicVolume]","standard.24",-1);
        u.fullscreenLabel=c_tLabel.m_newLabel(0.0f,0.0f,"[mm_FullScreen]","standard.24",-1);
        u.conversationLabel=c_tLabel.m_newLabel(0.0f,0.0f,"[mm_ShowConversations]","standard.24",-1);
        u.backButton=c_tButton.m_newButton(0.0f,0.0f,"button.small","[mm_back]","standard.24",bb_button.g_button_key_B);

        // Labels show volume times 10 with a percent sign, so a volume of 7 reads 70%.
        u.musicLevelLabel=c_tLabel.m_newLabel(0.0f,0.0f,(GameGlobals.soundLib.m_musicVolume*10)+"%","standard.24",0);
        u.soundLevelLabel=c_tLabel.m_newLabel(0.0f,0.0f,(GameGlobals.soundLib.m_soundVolume*10)+"%","standard.24",0);
        u.soundLevelLabel.m_text=(GameGlobals.soundLib.m_soundVolume*10)+"%";
        u.musicLevelLabel.m_text=(GameGlobals.soundLib.m_musicVolume*10)+"%";

        return u;
        }

    public int doEventsEnter()
        {
        // moveTime advances by frame time in milliseconds, and the sine of its fraction of 90
        // degrees eases the slide. On a 1280-pixel screen, dx runs from 1920 at 0 ms through about
        // 1015 at 350 ms to 640 at 700 ms.
        moveTime=moveTime+1000*GameGlobals.system.m_gameDelta;
        dx=((GameGlobals.system.m_screenWidth*1.5f)-((float)Math.sin((moveTime/moveTimeMax)*90*bb_std_lang.D2R)*GameGlobals.system.m_screenWidth));

        // A mouse press ends the slide at once. Snapping dx to the exact centre and clearing
        // moveTime leaves the board ready for exiting to start from 0.
        if (moveTime>=moveTimeMax || GameGlobals.system.m_mouse1==1)
            {
            moveTime=0.0f;
            dx=GameGlobals.system.m_screenWidth/2;
            state=bb_mainmenu.g_menuboard_state_normal;
            }

        return 0;
        }

    public int doEventsButtons()
        {
        // Up and down select a row by highlighting one button pair and clearing the other. Each
        // flag is reset to 0 so that one press is handled once.
        if (GameGlobals.system.m_buttonHitUp==1)
            {
            soundUpButton.m_highlight=1;
            soundDownButton.m_highlight=1;
            musicDownButton.m_highlight=0;
            musicUpButton.m_highlight=0;
            GameGlobals.system.m_buttonHitUp=0;
            }
        if (GameGlobals.system.m_buttonHitDown==1)
            {
            soundUpButton.m_highlight=0;
            soundDownButton.m_highlight=0;
            musicDownButton.m_highlight=1;
            musicUpButton.m_highlight=1;
            GameGlobals.system.m_buttonHitDown=0;
            }
        // Left and right emulate a click: the pointer is moved onto the down or up button of the
        // highlighted row and m_mouse1 is set before the buttons process their events below. The
        // sound pair's highlight decides the row; otherwise the music row is used.
        if (GameGlobals.system.m_buttonHitLeft==1)
            {
            if (soundDownButton.m_highlight==1)
                {
                GameGlobals.system.m_mx=soundDownButton.m_dx;
                GameGlobals.system.m_my=soundDownButton.m_dy;
                GameGlobals.system.m_mouse1=1;
                }
            else
                {
                GameGlobals.system.m_mx=musicDownButton.m_dx;
                GameGlobals.system.m_my=musicDownButton.m_dy;
                GameGlobals.system.m_mouse1=1;
                }
            GameGlobals.system.m_buttonHitLeft=0;
            }
        if (GameGlobals.system.m_buttonHitRight==1)
            {
            if (soundUpButton.m_highlight==1)
                {
                GameGlobals.system.m_mx=soundUpButton.m_dx;
                GameGlobals.system.m_my=soundUpButton.m_dy;
                GameGlobals.system.m_mouse1=1;
                }
            else
                {
                GameGlobals.system.m_mx=musicUpButton.m_dx;
                GameGlobals.system.m_my=musicUpButton.m_dy;
                GameGlobals.system.m_mouse1=1;
                }
            GameGlobals.system.m_buttonHitRight=0;
            }

        // Buttons process events after any emulated click has been set up and before their
        // m_hasBeenClicked flags are read.
        soundUpButton.p_doEvents();
        soundDownButton.p_doEvents();
        musicUpButton.p_doEvents();
        musicDownButton.p_doEvents();
        fullscreenButton.p_doEvents();
        conversationsButton.p_doEvents();
        backButton.p_doEvents();

        // Labels are refreshed before this frame's clicks are applied, so a volume change shows on
        // the next call.
        soundLevelLabel.m_text=(GameGlobals.soundLib.m_soundVolume*10)+"%";
        musicLevelLabel.m_text=(GameGlobals.soundLib.m_musicVolume*10)+"%";

        if (soundUpButton.m_hasBeenClicked==1)
            {
            soundUpButton.m_hasBeenClicked=0;
            GameGlobals.soundLib.m_soundVolume=GameGlobals.soundLib.m_soundVolume+1;
            // Raising past 10 wraps to 1, not 0, while lowering stops at 0. From 10, one press
            // gives 1, which is shown as 10%.
            if (GameGlobals.soundLib.m_soundVolume>10)
                GameGlobals.soundLib.m_soundVolume=1;
            }
        if (soundDownButton.m_hasBeenClicked==1)
            {
            soundDownButton.m_hasBeenClicked=0;
            GameGlobals.soundLib.m_soundVolume=GameGlobals.soundLib.m_soundVolume-1;
            if (GameGlobals.soundLib.m_soundVolume<0)
                GameGlobals.soundLib.m_soundVolume=0;
            }
        if (musicUpButton.m_hasBeenClicked==1)
            {
            musicUpButton.m_hasBeenClicked=0;
            GameGlobals.soundLib.m_musicVolume=GameGlobals.soundLib.m_musicVolume+1;
            if (GameGlobals.soundLib.m_musicVolume>10)
                GameGlobals.soundLib.m_musicVolume=1;
            }
        if (musicDownButton.m_hasBeenClicked==1)
            {
            musicDownButton.m_hasBeenClicked=0;
            GameGlobals.soundLib.m_musicVolume=GameGlobals.soundLib.m_musicVolume-1;
            if (GameGlobals.soundLib.m_musicVolume<0)
                GameGlobals.soundLib.m_musicVolume=0;
            }

        if (conversationsButton.m_hasBeenClicked==1)
            {
            conversationsButton.m_hasBeenClicked=0;
            // Toggles between 0 and 1 and swaps the button text, so a tick keeps meaning the value
            // 0.
            if (GameGlobals.system.m_conversations==0)
                {
                    GameGlobals.system.m_conversations=1;
                    conversationsButton.m_txt=GameGlobals.tileSheets.p_gettxt("[mm_cross]");
                }
            else
                {
                    GameGlobals.system.m_conversations=0;
                    conversationsButton.m_txt=GameGlobals.tileSheets.p_gettxt("[mm_tick]");
                }
            }

        if (backButton.m_hasBeenClicked==1)
            {
            backButton.m_hasBeenClicked=0;
            // Only changes state; the slide-out runs in doEventsExit from the next doEvents call.
            state=bb_mainmenu.g_menuBoard_state_exiting;
            }

        return 0;
        }

    public int doEventsExit()
        {
        moveTime=moveTime+1000*GameGlobals.system.m_gameDelta;
        // Mirrors the entry slide: dx moves away from the centre by the eased sine times the
        // screen width, reaching 1.5 screen widths after moveTimeMax ms.
        dx=((GameGlobals.system.m_screenWidth/2)+(float)Math.sin((moveTime/moveTimeMax)*90*bb_std_lang.D2R)*GameGlobals.system.m_screenWidth);

        if (moveTime>=moveTimeMax || GameGlobals.system.m_mouse1==1)
            {
            moveTime=0.0f;
            // Resetting to the hidden start position and setting the parent's main board to
            // entering makes the two boards swap. moveTime is cleared for the next entry.
            dx=(GameGlobals.system.m_screenWidth*1.5f);
            state=bb_mainmenu.g_menuBoard_state_hidden;
            parent.m_menuBoard.state=bb_mainmenu.g_menuboard_state_entering;
            }
        return 0;
        }

    public int doEventsKeepButtonsInPlace()
        {
        // Every widget is placed as an offset from (dx, dy), so the whole board moves with dx.
        // Rows sit 80 above, at, and 90 and 170 below the centre, and labels sit 10 pixels above
        // their row's buttons.
        titleText.p_reposition(dx,dy-250);
        soundVolumeLabel.p_reposition(dx-300,dy-80-10);
        soundUpButton.p_reposition(dx+300,dy-80);
        soundDownButton.p_reposition(dx+100,dy-80);
        soundLevelLabel.p_reposition(dx+200,dy-80-10);
        musicVolumeLabel.p_reposition(dx-300,dy-10);
        musicUpButton.p_reposition(dx+300,dy);
        musicDownButton.p_reposition(dx+100,dy);
        musicLevelLabel.p_reposition(dx+200,dy-10);
        fullscreenLabel.p_reposition(dx-300,dy+90-10);
        fullscreenButton.p_reposition(dx+200,dy+90);
        conversationLabel.p_reposition(dx-300,dy+170-10);
        conversationsButton.p_reposition(dx+200,dy+170);

        // The back button's y uses half the screen height directly, which equals dy+260 because
        // create sets dy to that value.
        backButton.p_reposition(dx,((GameGlobals.system.m_screenHeight/2)+260));

        return 0;
        }

    public int doEvents()
        {
        // Hidden matches no branch, so only repositioning runs and the board stays off-screen
        // until state becomes entering.
        int current=state;
        if (current==bb_mainmenu.g_menuboard_state_entering)
            {
            doEventsEnter();
            }
        else if (current==bb_mainmenu.g_menuboard_state_normal)
            {
            doEventsButtons();
            }
        else if (current==bb_mainmenu.g_menuBoard_state_exiting)
            {
            doEventsExit();
            }

        doEventsKeepButtonsInPlace();

        return 0;
        }

    public int draw()
        {
        // The board image is drawn first so labels and buttons appear on top of it; each button's
        // p_drawButtonsAndHighlights follows its p_draw.
        if (state!=bb_mainmenu.g_menuBoard_state_hidden)
            {
            GameGlobals.g_DrawImageB2(img,dx,dy,0);

            titleText.p_draw();

            soundVolumeLabel.p_draw();
            soundLevelLabel.p_draw();
            soundUpButton.p_draw();
            soundDownButton.p_draw();

            musicVolumeLabel.p_draw();
            musicLevelLabel.p_draw();
            musicUpButton.p_draw();
            musicDownButton.p_draw();

            conversationLabel.p_draw();
            conversationsButton.p_draw();
            conversationsButton.p_drawButtonsAndHighlights();

            backButton.p_draw();
            backButton.p_drawButtonsAndHighlights();

            soundUpButton.p_drawButtonsAndHighlights();
            soundDownButton.p_drawButtonsAndHighlights();
            musicUpButton.p_drawButtonsAndHighlights();
            musicDownButton.p_drawButtonsAndHighlights();
            }

        return 0;
        }

}
