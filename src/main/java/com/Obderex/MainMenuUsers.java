/*
 * Runs the user selection board, which slides in from the right edge, lets the player step through
 * users, and then slides out to the right. doEvents is called each frame and runs the slide-in,
 * button handling or slide-out according to state, then places the buttons horizontally relative
 * to the board. The left and right buttons change the global current user in place. Back, Change
 * Name and New User start the exit slide and record an action. When the slide ends, that action
 * puts the parent's main menu, name board or new user board into its entering state. draw reads
 * the current user's name and score every frame, so switching users shows up at once.
 */
package com.Obderex;

class MainMenuUsers {
/**
 * dx is the animated horizontal centre; dy stays at half the screen height.
 */
float dx = 0; float dy = 0;
c_Image img = null;
float moveTimeMax = 0;
c_tMainMenu parent = null;
int state = 0;
c_tButton buttonLeft = null;
c_tButton buttonRight = null;
c_tButton buttonNewUser = null;
c_tButton buttonBack = null;
c_tButton buttonChangeName = null;
/**
 * Looked up once in init with p_gettxt and reused on every draw.
 */
String titleText = ""; String userNameText = ""; String userScoreText = "";
float moveTime = 0;
int action = 0;

public MainMenuUsers newInstance(){ //Fake constructor
	return this;
}

public static MainMenuUsers init(c_tMainMenu p){ //Constructor
	MainMenuUsers u = new MainMenuUsers().newInstance();
	// Starts half a screen width past the right edge, and the board begins hidden until another
	// board sets it to entering.
	u.dx = GameGlobals.system.m_screenWidth*1.5f;
	u.dy = GameGlobals.system.m_screenHeight/2;
	u.img =GameGlobals.images.getImage("mm.menuBoard.users");
	u.moveTimeMax = 700;
	u.parent = p;
	u.state = bb_mainmenu.g_menuBoard_state_hidden;

	// The buttons get x = twice the screen width here, and doEventsKeepButtonsInPlace replaces it
	// each frame. Their y values set here are never changed.
	u.buttonLeft = c_tButton.m_newButton (GameGlobals.system.m_screenWidth*2, GameGlobals.system.m_screenHeight/2+30, "mm.left", "", "standard.24", bb_button.g_button_key_left);
	u.buttonRight = c_tButton.m_newButton(GameGlobals.system.m_screenWidth*2, GameGlobals.system.m_screenHeight/2+30, "mm.right", "", "standard.24", bb_button.g_button_key_right);
	u.buttonNewUser = c_tButton.m_newButton(GameGlobals.system.m_screenWidth*2, GameGlobals.system.m_screenHeight/2-170, "button.big.1", "[mm_new]", "standard.24", bb_button.g_button_key_X);
	u.buttonBack = c_tButton.m_newButton(GameGlobals.system.m_screenWidth*2, GameGlobals.system.m_screenHeight/2+260, "button.small", "[mm_back]", "standard.24", bb_button.g_button_key_B);
	u.buttonChangeName = c_tButton.m_newButton(GameGlobals.system.m_screenWidth*2, GameGlobals.system.m_screenHeight/2-170, "button.big.2", "[mm_changeName]", "standard.24", bb_button.g_button_key_Y);
	
	u.titleText = GameGlobals.tileSheets.p_gettxt("[mm_ChangeUser]");
	u.userNameText = GameGlobals.tileSheets.p_gettxt("[mm_username]");
	u.userScoreText = GameGlobals.tileSheets.p_gettxt("[mm_userScore]");
	
	return u;
}

public int doEventsEnter(){
	moveTime += 1000*GameGlobals.system.m_gameDelta;
	// Moves dx from 1.5 times the screen width down to 0.5 times along a quarter sine. With a
	// width of 1280, at moveTime 350 of 700 this gives 1920 - 905 ≈ 1015.
	dx = GameGlobals.system.m_screenWidth*1.5f-(float)Math.sin(90*(moveTime/moveTimeMax)*bb_std_lang.D2R)*GameGlobals.system.m_screenWidth;
	
	// A mouse press finishes the slide early, and the centre is then snapped exactly to half the
	// width.
	if (moveTime >= moveTimeMax || GameGlobals.system.m_mouse1 == 1){
		moveTime = 0;
		dx = GameGlobals.system.m_screenWidth/2;
		
		state = bb_mainmenu.g_menuboard_state_normal;
	}
	return 0;
}

public int doEventsButtons(){
	buttonLeft.p_doEvents();
	buttonRight.p_doEvents();
	buttonNewUser.p_doEvents();
	buttonBack.p_doEvents();
	buttonChangeName.p_doEvents();
	
	//Check all the buttons
	if(buttonLeft.m_hasBeenClicked == 1){
		buttonLeft.m_hasBeenClicked = 0;
		// Only the global current user changes; this board stays open and its draw picks up the
		// new record.
		GameGlobals.users.p_moveToPrev();
	}
	if(buttonRight.m_hasBeenClicked == 1){
		buttonRight.m_hasBeenClicked = 0;
		GameGlobals.users.p_moveToNext();
	}
	// Back, Change Name and New User each set only the action here. The board they lead to is
	// opened later, in doEventsExit.
	if(buttonBack.m_hasBeenClicked == 1){
		buttonBack.m_hasBeenClicked = 0;
		state = bb_mainmenu.g_menuBoard_state_exiting;
		action = bb_mainmenu.g_menuBoard_action_mainMenu;
	}
	if(buttonChangeName.m_hasBeenClicked == 1){
		buttonChangeName.m_hasBeenClicked = 0;
		state = bb_mainmenu.g_menuBoard_state_exiting;
		action = bb_mainmenu.g_menuBoard_action_changeName;
	}
	if(buttonNewUser.m_hasBeenClicked == 1){
		buttonNewUser.m_hasBeenClicked = 0;
		state = bb_mainmenu.g_menuBoard_state_exiting;
		action = bb_mainmenu.g_menuBoard_action_newUser;
	}
	return 0;
}

public int doEventsExit(){
	moveTime += 1000*GameGlobals.system.m_gameDelta;
	// Reverses the entry, pushing dx from the centre out to 1.5 times the screen width.
	dx = GameGlobals.system.m_screenWidth/2 +(float)Math.sin(90*(moveTime/moveTimeMax)*bb_std_lang.D2R)*GameGlobals.system.m_screenWidth;
	
	if (moveTime >= moveTimeMax || GameGlobals.system.m_mouse1 == 1){
		moveTime = 0;
		dx = GameGlobals.system.m_screenWidth*1.5f;
		
		state = bb_mainmenu.g_menuBoard_state_hidden;
		
		// Change Name sets m_state on the name board, while the other two boards use state.
		if(action == bb_mainmenu.g_menuBoard_action_mainMenu){
			parent.m_menuBoard.state = bb_mainmenu.g_menuboard_state_entering;
		}
		if(action == bb_mainmenu.g_menuBoard_action_changeName){
			parent.m_nameBoard.m_state = bb_mainmenu.g_menuboard_state_entering;
		}
		if(action == bb_mainmenu.g_menuBoard_action_newUser){
			parent.m_newBoard.state = bb_mainmenu.g_menuboard_state_entering;
		}
		
	}
	return 0;
}

public int doEventsKeepButtonsInPlace(){
	//Keep all the buttons in the right place
	buttonLeft.m_dx = dx -340;
	buttonRight.m_dx = dx +350;
	buttonBack.m_dx = dx;
	buttonNewUser.m_dx = dx -170;
	buttonChangeName.m_dx = dx +170;
	return 0;
}

public int doEvents(){
	int s = state;
	if(s == bb_mainmenu.g_menuboard_state_entering){
		doEventsEnter();
	}
	else if(s == bb_mainmenu.g_menuboard_state_normal){
		doEventsButtons();
	}
	else if(s == bb_mainmenu.g_menuBoard_state_exiting){
		doEventsExit();
	}

	
	// Runs in every state, so the buttons travel with the board during both slides.
	doEventsKeepButtonsInPlace();
	return 0;
}

public int draw(){
	if(state != bb_mainmenu.g_menuBoard_state_hidden){
		GameGlobals.g_DrawImageB2(img, dx, dy, 0);
		
		//Draw all the buttons
		buttonLeft.p_draw();
		buttonRight.p_draw();
		buttonBack.p_draw();
		buttonNewUser.p_draw();
		buttonChangeName.p_draw();
		
		//Draw the buttons highlights (if there are any)
		buttonLeft.p_drawButtonsAndHighlights();
		buttonRight.p_drawButtonsAndHighlights();
		buttonBack.p_drawButtonsAndHighlights();
		buttonNewUser.p_drawButtonsAndHighlights();
		buttonChangeName.p_drawButtonsAndHighlights();
		
		//write the texts
		GameGlobals.fonts.drawtxtMid(titleText, dx, dy -270, "standard.36");
		// The font name is bb_mainmenu.g_menuBoardFont with a size suffix of 24 or 36 appended.
		GameGlobals.fonts.drawtxtMid(userNameText, dx, dy -90, bb_mainmenu.g_menuBoardFont+"24");
		GameGlobals.fonts.drawtxtMid(GameGlobals.users.m_currentUserRecord.m_name, dx, dy -40, bb_mainmenu.g_menuBoardFont+"36");
		GameGlobals.fonts.drawtxtMid(userScoreText, dx, dy +50, bb_mainmenu.g_menuBoardFont+"24");
		GameGlobals.fonts.drawtxtMid(String.valueOf(GameGlobals.users.m_currentUserRecord.m_score), dx, dy +100, bb_mainmenu.g_menuBoardFont+"36");
	}
	return 0;
}


}
