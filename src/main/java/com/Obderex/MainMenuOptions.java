package com.Obderex;

/**
 * Options board that slides in from the right, handles volume, fullscreen and conversation
 * settings, and hands control back to parent.menuBoard when it leaves.
 */
class MainMenuOptions
{
float dx;
float dy;
Image img;
float moveTimeMax;
MainMenu parent;
int state;

Button soundUpButton;
Button soundDownButton;
Button musicUpButton;
Button musicDownButton;
Button fullscreenButton;
Button conversationsButton;
Label titleText;
Label soundVolumeLabel;
Label musicVolumeLabel;
Label fullscreenLabel;
Label conversationLabel;
Button backButton;
Label musicLevelLabel;
Label soundLevelLabel;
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

    public static MainMenuOptions create(MainMenu p)
        {
        MainMenuOptions u=new MainMenuOptions().init();

        // Starting at 1.5 screen widths puts the board's centre half a screen past the right edge,
        // fully hidden.
        u.dx=(GameGlobals.system.screenWidth*1.5f);
        u.dy=((GameGlobals.system.screenHeight/2));
        u.img=GameGlobals.tImages.getImage("mm.menuBoard.users");
        u.moveTimeMax=700.0f;
        u.parent=p;
        u.state=MainMenuGlobals.menuBoardStateHidden;

        // Sound buttons start highlighted, so left and right input change sound volume until up or
        // down moves the highlight.
        u.soundUpButton=Button.newButton(0.0f,0.0f,"mm.right","","standard.24",0);
        u.soundUpButton.highlight=1;
        u.soundDownButton=Button.newButton(0.0f,0.0f,"mm.left","","standard.24",0);
        u.soundDownButton.highlight=1;
        u.musicUpButton=Button.newButton(0.0f,0.0f,"mm.right","","standard.24",0);
        u.musicDownButton=Button.newButton(0.0f,0.0f,"mm.left","","standard.24",0);

        if (GameGlobals.system.fullScreen==1)
            u.fullscreenButton=Button.newButton(0.0f,0.0f,"button.small","[mm_tick]","symbols3",0);
        else
            u.fullscreenButton=Button.newButton(0.0f,0.0f,"button.small","[mm_cross]","symbols3",0);

        // The conversations button shows a tick when conversations is 0 and a cross otherwise, and
        // the click handler below keeps this inverted mapping.
        if (GameGlobals.system.conversations==0)
            u.conversationsButton=Button.newButton(0.0f,0.0f,"button.small","[mm_tick]","symbols3",ButtonGlobals.buttonKeyX);
        else
            u.conversationsButton=Button.newButton(0.0f,0.0f,"button.small","[mm_cross]","symbols3",ButtonGlobals.buttonKeyX);

        u.titleText=Label.newLabel(0.0f,0.0f,"[mm_Options]","standard.36",0);
        u.soundVolumeLabel=Label.newLabel(0.0f,0.0f,"[mm_SoundVolume]","standard.24",-1);
        u.musicVolumeLabel=Label.newLabel(0.0f,0.0f,"[mm_MusicVolume]","standard.24",-1);
        u.fullscreenLabel=Label.newLabel(0.0f,0.0f,"[mm_FullScreen]","standard.24",-1);
        u.conversationLabel=Label.newLabel(0.0f,0.0f,"[mm_ShowConversations]","standard.24",-1);
        u.backButton=Button.newButton(0.0f,0.0f,"button.small","[mm_back]","standard.24",ButtonGlobals.buttonKeyB);

        // Volumes run 0 to 10, so multiplying by 10 gives a percentage; for example volume 7 shows
        // "70%".
        u.musicLevelLabel=Label.newLabel(0.0f,0.0f,(GameGlobals.soundlib.musicVolume*10)+"%","standard.24",0);
        u.soundLevelLabel=Label.newLabel(0.0f,0.0f,(GameGlobals.soundlib.soundVolume*10)+"%","standard.24",0);
        u.soundLevelLabel.text=(GameGlobals.soundlib.soundVolume*10)+"%";
        u.musicLevelLabel.text=(GameGlobals.soundlib.musicVolume*10)+"%";

        return u;
        }

    public int doEventsEnter()
        {
        moveTime=moveTime+1000*GameGlobals.system.gameDelta;
        // Eases from 1.5 to 0.5 screen widths over moveTimeMax ms with sin(0..90 degrees); halfway
        // (350 ms) dx is 1.5w - 0.707w ≈ 0.79w.
        dx=((GameGlobals.system.screenWidth*1.5f)-((float)Math.sin((moveTime/moveTimeMax)*90*StdLang.d2r)*GameGlobals.system.screenWidth));

        // A mouse click skips the slide. dx is forced to centre so an overshoot from the last
        // frame is not left behind.
        if (moveTime>=moveTimeMax || GameGlobals.system.mouse1==1)
            {
            moveTime=0.0f;
            dx=GameGlobals.system.screenWidth/2;
            state=MainMenuGlobals.menuBoardStateNormal;
            }

        return 0;
        }

    public int doEventsButtons()
        {
        // Up and down only move the highlight between the sound row and the music row; each flag
        // is cleared so one press acts once.
        if (GameGlobals.system.buttonHitUp==1)
            {
            soundUpButton.highlight=1;
            soundDownButton.highlight=1;
            musicDownButton.highlight=0;
            musicUpButton.highlight=0;
            GameGlobals.system.buttonHitUp=0;
            }
        if (GameGlobals.system.buttonHitDown==1)
            {
            soundUpButton.highlight=0;
            soundDownButton.highlight=0;
            musicDownButton.highlight=1;
            musicUpButton.highlight=1;
            GameGlobals.system.buttonHitDown=0;
            }
        // Left and right are turned into a simulated click at the highlighted row's button
        // position, which the doEvents calls below then pick up as a normal click.
        if (GameGlobals.system.buttonHitLeft==1)
            {
            if (soundDownButton.highlight==1)
                {
                GameGlobals.system.mx=soundDownButton.dx;
                GameGlobals.system.my=soundDownButton.dy;
                GameGlobals.system.mouse1=1;
                }
            else
                {
                GameGlobals.system.mx=musicDownButton.dx;
                GameGlobals.system.my=musicDownButton.dy;
                GameGlobals.system.mouse1=1;
                }
            GameGlobals.system.buttonHitLeft=0;
            }
        if (GameGlobals.system.buttonHitRight==1)
            {
            if (soundUpButton.highlight==1)
                {
                GameGlobals.system.mx=soundUpButton.dx;
                GameGlobals.system.my=soundUpButton.dy;
                GameGlobals.system.mouse1=1;
                }
            else
                {
                GameGlobals.system.mx=musicUpButton.dx;
                GameGlobals.system.my=musicUpButton.dy;
                GameGlobals.system.mouse1=1;
                }
            GameGlobals.system.buttonHitRight=0;
            }

        soundUpButton.doEvents();
        soundDownButton.doEvents();
        musicUpButton.doEvents();
        musicDownButton.doEvents();
        fullscreenButton.doEvents();
        conversationsButton.doEvents();
        backButton.doEvents();

        // Labels are refreshed before the clicks are applied, so a change shows on the following
        // frame.
        soundLevelLabel.text=(GameGlobals.soundlib.soundVolume*10)+"%";
        musicLevelLabel.text=(GameGlobals.soundlib.musicVolume*10)+"%";

        if (soundUpButton.hasBeenClicked==1)
            {
            soundUpButton.hasBeenClicked=0;
            GameGlobals.soundlib.soundVolume=GameGlobals.soundlib.soundVolume+1;
            // Going past 10 wraps to 1, not 0, while going below 0 clamps at 0.
            if (GameGlobals.soundlib.soundVolume>10)
                GameGlobals.soundlib.soundVolume=1;
            }
        if (soundDownButton.hasBeenClicked==1)
            {
            soundDownButton.hasBeenClicked=0;
            GameGlobals.soundlib.soundVolume=GameGlobals.soundlib.soundVolume-1;
            if (GameGlobals.soundlib.soundVolume<0)
                GameGlobals.soundlib.soundVolume=0;
            }
        if (musicUpButton.hasBeenClicked==1)
            {
            musicUpButton.hasBeenClicked=0;
            GameGlobals.soundlib.musicVolume=GameGlobals.soundlib.musicVolume+1;
            if (GameGlobals.soundlib.musicVolume>10)
                GameGlobals.soundlib.musicVolume=1;
            }
        if (musicDownButton.hasBeenClicked==1)
            {
            musicDownButton.hasBeenClicked=0;
            GameGlobals.soundlib.musicVolume=GameGlobals.soundlib.musicVolume-1;
            if (GameGlobals.soundlib.musicVolume<0)
                GameGlobals.soundlib.musicVolume=0;
            }

        if (conversationsButton.hasBeenClicked==1)
            {
            conversationsButton.hasBeenClicked=0;
            if (GameGlobals.system.conversations==0)
                {
                    GameGlobals.system.conversations=1;
                    conversationsButton.txt=GameGlobals.tileSheets.getTxt("[mm_cross]");
                }
            else
                {
                    GameGlobals.system.conversations=0;
                    conversationsButton.txt=GameGlobals.tileSheets.getTxt("[mm_tick]");
                }
            }

        if (backButton.hasBeenClicked==1)
            {
            backButton.hasBeenClicked=0;
            // Only the state changes here; the slide-out and the return to the main board happen
            // in doEventsExit.
            state=MainMenuGlobals.menuBoardStateExiting;
            }

        return 0;
        }

    public int doEventsExit()
        {
        moveTime=moveTime+1000*GameGlobals.system.gameDelta;
        // Mirror of the enter slide: eases from centre toward 1.5 screen widths.
        dx=((GameGlobals.system.screenWidth/2)+(float)Math.sin((moveTime/moveTimeMax)*90*StdLang.d2r)*GameGlobals.system.screenWidth);

        if (moveTime>=moveTimeMax || GameGlobals.system.mouse1==1)
            {
            moveTime=0.0f;
            dx=(GameGlobals.system.screenWidth*1.5f);
            state=MainMenuGlobals.menuBoardStateHidden;
            // The main board is only told to enter once this board is fully hidden, so the two
            // never slide at the same time.
            parent.menuBoard.state=MainMenuGlobals.menuBoardStateEntering;
            }
        return 0;
        }

    /**
     * Runs every frame in every state, so all widgets follow dx as the board slides; offsets are
     * relative to the board centre.
     */
    public int doEventsKeepButtonsInPlace()
        {
        titleText.reposition(dx,dy-250);
        soundVolumeLabel.reposition(dx-300,dy-80-10);
        soundUpButton.reposition(dx+300,dy-80);
        soundDownButton.reposition(dx+100,dy-80);
        soundLevelLabel.reposition(dx+200,dy-80-10);
        musicVolumeLabel.reposition(dx-300,dy-10);
        musicUpButton.reposition(dx+300,dy);
        musicDownButton.reposition(dx+100,dy);
        musicLevelLabel.reposition(dx+200,dy-10);
        fullscreenLabel.reposition(dx-300,dy+90-10);
        fullscreenButton.reposition(dx+200,dy+90);
        conversationLabel.reposition(dx-300,dy+170-10);
        conversationsButton.reposition(dx+200,dy+170);

        backButton.reposition(dx,((GameGlobals.system.screenHeight/2)+260));

        return 0;
        }

    public int doEvents()
        {
        // The state is read once, so a state change made inside a handler takes effect on the next
        // frame.
        int current=state;
        if (current==MainMenuGlobals.menuBoardStateEntering)
            {
            doEventsEnter();
            }
        else if (current==MainMenuGlobals.menuBoardStateNormal)
            {
            doEventsButtons();
            }
        else if (current==MainMenuGlobals.menuBoardStateExiting)
            {
            doEventsExit();
            }

        doEventsKeepButtonsInPlace();

        return 0;
        }

    public int draw()
        {
        // The fullscreen widgets are positioned but not drawn here.
        if (state!=MainMenuGlobals.menuBoardStateHidden)
            {
            GameGlobals.drawImageB2(img,dx,dy,0);

            titleText.draw();

            soundVolumeLabel.draw();
            soundLevelLabel.draw();
            soundUpButton.draw();
            soundDownButton.draw();

            musicVolumeLabel.draw();
            musicLevelLabel.draw();
            musicUpButton.draw();
            musicDownButton.draw();

            conversationLabel.draw();
            conversationsButton.draw();
            conversationsButton.drawButtonsAndHighlights();

            backButton.draw();
            backButton.drawButtonsAndHighlights();

            soundUpButton.drawButtonsAndHighlights();
            soundDownButton.drawButtonsAndHighlights();
            musicUpButton.drawButtonsAndHighlights();
            musicDownButton.drawButtonsAndHighlights();
            }

        return 0;
        }

}
