/*
 * Change-name board of the main menu, driven by m_state: hidden, entering, normal or exiting.
 * Entering slides the board in from off-screen right with sine easing and turns keyboard input on.
 * Normal takes typed characters and OK/cancel input. Exiting slides it out and hands control to
 * the user board, or to the menu board on a first run (parent.m_newUser). Buttons are repositioned
 * every frame so they follow the board.
 */
package com.Obderex;

class c_tMainMenu_ChangeName{
	public c_Image m_img=null;
	public float m_dx=0.0f;
	public float m_dy=0.0f;
	public c_tButton m_buttonOk=null;
	public c_tButton m_buttonCancel=null;
	public int m_state=0;
	public c_tMainMenu m_parent=null;
	public float m_moveTimeMax=0.0f;
	public String m_titleText="";
	public String m_nameText="";
	public float m_moveTime=0.0f;
	public float m_cursorTime=0.0f;
	public int m_showCursor=0;
	public c_tMainMenu_ChangeName m_new(){
		return this;
	}
	public static c_tMainMenu_ChangeName m_init(c_tMainMenu t_p){
		c_tMainMenu_ChangeName t_c=new c_tMainMenu_ChangeName().m_new();
		t_c.m_img=GameGlobals.images.getImage("mm.nameBoard");
		// Starts one and a half screen widths across, fully off-screen to the right.
		t_c.m_dx=(float)(GameGlobals.system.m_screenWidth)*1.5f;
		t_c.m_dy=(float)(GameGlobals.system.m_screenHeight)*0.3f;
		t_c.m_buttonOk=c_tButton.m_newButton((float)(GameGlobals.system.m_screenWidth)*1.5f,(float)(GameGlobals.system.m_screenHeight)*0.3f+120.0f,"button.small","[mm_tick]","symbols",bb_button.g_button_key_Y);
		t_c.m_buttonCancel=c_tButton.m_newButton((float)(GameGlobals.system.m_screenWidth)*1.5f,(float)(GameGlobals.system.m_screenHeight)*0.3f+120.0f,"button.small","[mm_cross]","symbols",bb_button.g_button_key_X);
		t_c.m_state=bb_mainmenu.g_menuBoard_state_hidden;
		t_c.m_parent=t_p;
		t_c.m_moveTimeMax=700.0f;
		t_c.m_titleText=GameGlobals.tileSheets.p_gettxt("[mm_changename]");
		return t_c;
	}
	public int p_doEvents_enter(){
		// The text is reloaded from the user record each frame while entering, so editing starts
		// from the current name.
		this.m_nameText=GameGlobals.users.m_currentUserRecord.m_name;
		this.m_moveTime+=1000.0f*GameGlobals.system.m_gameDelta;
		// dx = 1.5W − sin(90°·t/700)·W. With W 1000 at t 350, sin 45° ≈ 0.707 gives dx ≈ 793, and
		// at t 700 it reaches 500, the centre.
		this.m_dx=(float)(GameGlobals.system.m_screenWidth)*1.5f-(float)(Math.sin(90.0f*(this.m_moveTime/this.m_moveTimeMax)*bb_std_lang.D2R))*(float)(GameGlobals.system.m_screenWidth);
		// A mouse click skips the slide and snaps the board to the centre.
		if(this.m_moveTime>=this.m_moveTimeMax || GameGlobals.system.m_mouse1==1){
			this.m_dx=(float)(GameGlobals.system.m_screenWidth/2);
			this.m_state=bb_mainmenu.g_menuboard_state_normal;
			// Stale key presses are cleared before keyboard capture is turned on, so they do not
			// land in the name.
			bb_functions.g_FlushKeys();
			bb_input.g_EnableKeyboard();
		}
		return 0;
	}
	public int p_doEvents_buttons(){
		this.m_buttonOk.p_doEvents();
		this.m_buttonCancel.p_doEvents();
		// Key code 13 confirms like the OK button. An empty name is not saved and the board stays
		// open.
		if(this.m_buttonOk.m_hasBeenClicked==1 || bb_input.g_KeyHit(13)!=0){
			this.m_buttonOk.m_hasBeenClicked=0;
			if(this.m_nameText.length()>0){
				GameGlobals.users.m_currentUserRecord.m_name=this.m_nameText;
				this.m_state=bb_mainmenu.g_menuBoard_state_exiting;
				bb_input.g_DisableKeyboard();
			}
		}
		// Cancel leaves without writing the name; the user record keeps its previous value.
		if(this.m_buttonCancel.m_hasBeenClicked==1){
			this.m_buttonCancel.m_hasBeenClicked=0;
			this.m_state=bb_mainmenu.g_menuBoard_state_exiting;
			bb_input.g_DisableKeyboard();
		}
		return 0;
	}
	/**
	 * Reads one character per frame. Digits (48–57), A–Z (65–90), a–z (97–122) and space (32) are
	 * appended only while the name is under 15 characters. Code 8 removes the last character, and
	 * code 13 saves a non-empty name and starts the exit.
	 */
	public int p_doEvents_textEnter(){
		int t_theKey=bb_input.g_GetChar();
		if(t_theKey>=48 && t_theKey<=57 && this.m_nameText.length()<15){
			this.m_nameText=this.m_nameText+String.valueOf((char)(t_theKey));
		}
		if(t_theKey>=65 && t_theKey<=90 && this.m_nameText.length()<15){
			this.m_nameText=this.m_nameText+String.valueOf((char)(t_theKey));
		}
		if(t_theKey>=97 && t_theKey<=122 && this.m_nameText.length()<15){
			this.m_nameText=this.m_nameText+String.valueOf((char)(t_theKey));
		}
		if(t_theKey==32 && this.m_nameText.length()<15){
			this.m_nameText=this.m_nameText+String.valueOf((char)(t_theKey));
		}
		if(t_theKey==8 && this.m_nameText.length()>0){
			this.m_nameText=bb_functions.g_Left(this.m_nameText,this.m_nameText.length()-1);
		}
		if(t_theKey==13 && this.m_nameText.length()>0){
			GameGlobals.users.m_currentUserRecord.m_name=this.m_nameText;
			this.m_state=bb_mainmenu.g_menuBoard_state_exiting;
			bb_input.g_DisableKeyboard();
		}
		this.m_cursorTime+=1000.0f*GameGlobals.system.m_gameDelta;
		// Every 300 units the cursor flag flips sign. From 0 it first becomes 1, then alternates 1
		// and −1; draw shows the bar only when it is positive.
		if(this.m_cursorTime>=300.0f){
			this.m_showCursor=-this.m_showCursor;
			this.m_cursorTime=0.0f;
			if(this.m_showCursor==0){
				this.m_showCursor=1;
			}
		}
		return 0;
	}
	public int p_doEvents_exit(){
		this.m_moveTime+=1000.0f*GameGlobals.system.m_gameDelta;
		// Mirrors the entry curve: dx = W/2 + sin(90°·t/700)·W, moving the board off to the right.
		this.m_dx=(float)(GameGlobals.system.m_screenWidth/2)+(float)(Math.sin(90.0f*(this.m_moveTime/this.m_moveTimeMax)*bb_std_lang.D2R))*(float)(GameGlobals.system.m_screenWidth);
		if(this.m_moveTime>=this.m_moveTimeMax || GameGlobals.system.m_mouse1==1){
			// moveTime is cleared here so the next entry starts from zero.
			this.m_moveTime=0.0f;
			this.m_dx=(float)(GameGlobals.system.m_screenWidth)*1.5f;
			this.m_state=bb_mainmenu.g_menuBoard_state_hidden;
			// newUser set by the main menu's first-run path means the menu board follows;
			// otherwise the user board returns.
			if(this.m_parent.m_newUser==0){
				this.m_parent.m_userBoard.state=bb_mainmenu.g_menuboard_state_entering;
			}else{
				this.m_parent.m_newUser=0;
				this.m_parent.m_menuBoard.state=bb_mainmenu.g_menuboard_state_entering;
			}
		}
		return 0;
	}
	/**
	 * Runs in every state so the OK button stays 160 and cancel 40 right of the board centre while
	 * it slides.
	 */
	public int p_doEvents_buttonPositions(){
		this.m_buttonOk.m_dx=this.m_dx+160.0f;
		this.m_buttonCancel.m_dx=this.m_dx+40.0f;
		return 0;
	}
	public int p_doEvents(){
		int t_state=this.m_state;
		if(t_state==bb_mainmenu.g_menuboard_state_entering){
			this.p_doEvents_enter();
		}else if(t_state==bb_mainmenu.g_menuboard_state_normal){
			this.p_doEvents_buttons();
			this.p_doEvents_textEnter();
		}else if(t_state==bb_mainmenu.g_menuBoard_state_exiting){
			this.p_doEvents_exit();
		}
		this.p_doEvents_buttonPositions();
		return 0;
	}
	public int p_draw(){
		// Nothing is drawn while hidden. The title sits 120 above the centre and the name starts
		// 140 left of it.
		if(this.m_state!=bb_mainmenu.g_menuBoard_state_hidden){
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,0);
			GameGlobals.fonts.drawtxtMid(this.m_titleText,this.m_dx,this.m_dy-120.0f,"standard.24");
			if(this.m_showCursor<=0){
				GameGlobals.fonts.drawText(this.m_nameText,this.m_dx-140.0f,this.m_dy-12.0f,bb_mainmenu.g_menuBoardFont+"24");
			}else{
				GameGlobals.fonts.drawText(this.m_nameText+"|",this.m_dx-140.0f,this.m_dy-12.0f,bb_mainmenu.g_menuBoardFont+"24");
			}
			this.m_buttonOk.p_draw();
			this.m_buttonCancel.p_draw();
			this.m_buttonOk.p_drawButtonsAndHighlights();
			this.m_buttonCancel.p_drawButtonsAndHighlights();
		}
		return 0;
	}
}
