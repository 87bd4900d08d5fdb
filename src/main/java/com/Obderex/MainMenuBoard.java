/*
 * Runs the main menu board: a panel of four menu buttons that eases down from above while a name
 * board with a welcome line and the current user's name eases up from below. doEvents is called
 * each frame and steps the board through entering, normal and exiting states, then re-anchors the
 * buttons to the panel's current height. In the normal state, keys move a highlight and the A key
 * fakes a mouse click on the highlighted button. Start and Exit change the global game mode
 * directly. Options and Change User slide this board out and then put the parent's options or user
 * board into its entering state.
 */
package com.Obderex;

class MainMenuBoard {
c_Image img = null;
c_tMainMenu parent = null;
/**
 * dx and dy are where the menu panel is drawn; dx stays centred horizontally and only dy is
 * animated.
 */
float dy = 0; float dx = 0;
/**
 * Length of one slide animation, in the same units as moveTime (game delta times 1000).
 */
float moveTimeMax = 0;
c_tButton buttonStart = null;
c_tButton buttonChangeUser = null;
c_tButton buttonOptions = null;
c_tButton buttonExit = null;
c_Image bottomBoard = null;
/**
 * Position of the bottom name board; bdy is animated in step with dy.
 */
float bdx = 0; float bdy = 0;

/**
 * Highlighted button index: 1 Start, 2 Change User, 3 Options, 4 Exit.
 */
int buttonHighlighted = 0;

/**
 * Holds one of the bb_mainmenu board state constants and selects which handler doEvents runs.
 */
int state = 0;
float moveTime = 0;
/**
 * Records which board to open once the exit slide finishes.
 */
int action = 0;

/**
 * Returns the same object, so init's call chain yields the freshly created board.
 */
public MainMenuBoard newInstance(){ //Fake constructor
	return this;
}

/**
 * All buttons start at the panel centre; doEventsKeepbuttonsinplace sets their heights on the
 * first doEvents call.
 */
public static MainMenuBoard init(c_tMainMenu p){ //Constructor
	MainMenuBoard m = new MainMenuBoard().newInstance();
	m.img = GameGlobals.images.getImage("mm.menuBoard");
	m.parent = p;
	m.dy = -207;
	m.dx = GameGlobals.system.m_screenWidth/2;
	m.moveTimeMax = 700;

	m.buttonStart = c_tButton.m_newButton(m.dx, m.dy, "button.big.1", "[mm_PlayGame]", "standard.24", 1);
	m.buttonChangeUser = c_tButton.m_newButton(m.dx, m.dy, "button.big.2", "[mm_changeUser]", "standard.24", 1);
	
	m.buttonOptions = c_tButton.m_newButton(m.dx, m.dy, "button.big.1", "[mm_Options]", "standard.24", 1);
	m.buttonExit = c_tButton.m_newButton(m.dx, m.dy, "button.big.2", "[mm_ExitGame]", "standard.24", 1);
	
	m.bottomBoard = GameGlobals.images.getImage("mm.nameBoard");
	m.bdx = GameGlobals.system.m_screenWidth/2;
	m.bdy = GameGlobals.system.m_screenHeight+220;
	
	m.buttonStart.m_highlight = 1;
	m.buttonHighlighted = 1; //Start is the default highlight
	
	return m;
}

public int doEventsEntering(){
	moveTime += 1000*GameGlobals.system.m_gameDelta;
	// Eases over a quarter sine wave, so the panel moves fast at first and slows at the end. At
	// moveTime 350 of 700, sin 45° is about 0.707, which gives dy ≈ -257 + 363 = 106. At 700 it
	// reaches 256.
	dy = -257+(float)Math.sin(((moveTime/moveTimeMax)*90)*bb_std_lang.D2R)*513f;
	// The bottom board rises 270 in total, ending at screen height minus 50.
	bdy = GameGlobals.system.m_screenHeight+220-(float)Math.sin(((moveTime/moveTimeMax)*90)*bb_std_lang.D2R)*(220f+50f);

	// A mouse press skips the animation. Either way the final values are set exactly, so an
	// overshooting frame delta does not leave the boards past their targets.
	if (moveTime >= moveTimeMax || GameGlobals.system.m_mouse1 == 1){
		moveTime = 0;
		dy = 256;
		bdy = GameGlobals.system.m_screenHeight+220-(220+50);
		
		state = bb_mainmenu.g_menuboard_state_normal;
	}
	return 0;
}

public int doEventsButtons(){
	//Move the highlight with the down and up keys
	if(GameGlobals.system.m_buttonHitDown == 1){
		// Going down from 1 lands on 2 and is then moved to 3, so Change User is never reached by
		// keys.
		buttonHighlighted++;
		if(buttonHighlighted == 2){ //The change user button (2) is skipped
			buttonHighlighted = 3;
		}
		// Clearing the flag after use makes one press move the highlight one step.
		GameGlobals.system.m_buttonHitDown = 0;
	}
	if(GameGlobals.system.m_buttonHitUp == 1){
		buttonHighlighted--;
		if(buttonHighlighted == 2){ //The change user button (2) is skipped
			buttonHighlighted = 1;
		}
		GameGlobals.system.m_buttonHitUp = 0;
	}
	//Check the limits (1=top, 4=bottom)
	if(buttonHighlighted < 1){
		buttonHighlighted = 1;
	}
	if(buttonHighlighted > 4){
		buttonHighlighted = 4;
	}
	//Set the highlights
	if(buttonHighlighted == 1){
		buttonStart.m_highlight = 1;
		buttonChangeUser.m_highlight = 0;
		buttonOptions.m_highlight = 0;
		buttonExit.m_highlight = 0;
	}
	else if(buttonHighlighted == 2){
		buttonStart.m_highlight = 0;
		buttonChangeUser.m_highlight = 1;
		buttonOptions.m_highlight = 0;
		buttonExit.m_highlight = 0;
	}
	else if(buttonHighlighted == 3){
		buttonStart.m_highlight = 0;
		buttonChangeUser.m_highlight = 0;
		buttonOptions.m_highlight = 1;
		buttonExit.m_highlight = 0;
	}
	else if(buttonHighlighted == 4){
		buttonStart.m_highlight = 0;
		buttonChangeUser.m_highlight = 0;
		buttonOptions.m_highlight = 0;
		buttonExit.m_highlight = 1;
	}
	//If the highlighted button is pressed with A
	if(GameGlobals.system.m_buttonHitA == 1){
		if(buttonHighlighted == 1){//Start button
			GameGlobals.system.m_mx = buttonStart.m_dx;
			GameGlobals.system.m_my = buttonStart.m_dy;
		}
		else if(buttonHighlighted == 3){//Options button
			GameGlobals.system.m_mx = buttonOptions.m_dx;
			GameGlobals.system.m_my = buttonOptions.m_dy;
		}
		else if(buttonHighlighted == 2){//Change user button
			GameGlobals.system.m_mx = buttonChangeUser.m_dx;
			GameGlobals.system.m_my = buttonChangeUser.m_dy;
		}
		else if(buttonHighlighted == 4){//Exit button
			GameGlobals.system.m_mx = buttonExit.m_dx;
			GameGlobals.system.m_my = buttonExit.m_dy;
		}
		GameGlobals.system.m_mouse1 = 1;//generate a click on the mouse
		GameGlobals.system.m_buttonHitA = 0;
	}
	
	buttonStart.p_doEvents();
	buttonChangeUser.p_doEvents();
	buttonOptions.p_doEvents();
	buttonExit.p_doEvents();
	// Change User does not switch modes here; it starts this board's exit slide, and
	// doEventsExiting opens the user board when the slide ends.
	if(buttonChangeUser.m_hasBeenClicked != 0) { buttonChangeUser.m_hasBeenClicked = 0;
	action = bb_mainmenu.g_menuBoard_action_changeUser;
	state = bb_mainmenu.g_menuBoard_state_exiting;
	}
	if(buttonStart.m_hasBeenClicked != 0){
		// This is the default destination, overridden below for a user whose level 1 score is 0.
		GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
		//Start the tutorial question or the storyboard if level 1 has no score yet
		if(GameGlobals.users.m_currentUserRecord.m_levelScores[1] == 0){
			// The first Start with no level 1 score goes to the tutorial question and sets
			// m_tutorialPlayed. Later Starts load storyboard 1, which leads on to level 1.
			if(GameGlobals.system.m_tutorialPlayed == 0){

				GameGlobals.system.m_gameMode = bb_System.g_game_mode_tutorialQuestionLoading;
				GameGlobals.system.m_tutorialPlayed = 1;
			}
			else{
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_storyboardLoading;
				GameGlobals.system.m_storyboardToLoad = 1;
				GameGlobals.system.m_nextLevelFromStory = 1;
			}
		}
		buttonStart.m_hasBeenClicked = 0;}
	
	if(buttonOptions.m_hasBeenClicked != 0) {buttonOptions.m_hasBeenClicked = 0;
	action = bb_mainmenu.g_menuBoard_action_loadOptions;
	state = bb_mainmenu.g_menuBoard_state_exiting;
	}
	
	// Exit only changes the game mode; this board's state is left as it is.
	if(buttonExit.m_hasBeenClicked != 0){ buttonExit.m_hasBeenClicked = 0;
	GameGlobals.system.m_gameMode = bb_System.g_game_mode_quittingLoading;
	}
	
	return 0;
}

public int doEventsExiting(){
	moveTime += 1000*GameGlobals.system.m_gameDelta;
	// Mirrors the entering curve, moving dy from 256 upward by up to 513 and the bottom board back
	// down by 270.
	dy = 256 -(float)Math.sin(((moveTime/moveTimeMax)*90)*bb_std_lang.D2R)*513f;
	bdy = GameGlobals.system.m_screenHeight+220-(220+50) +(float)Math.sin(((moveTime/moveTimeMax)*90)*bb_std_lang.D2R)*(220f+50f);
	
	if (moveTime >= moveTimeMax || GameGlobals.system.m_mouse1 == 1){
		moveTime = 0;
		// The final positions are set directly, and the hidden state stops draw from showing the
		// board.
		dy = -770;
		bdy = GameGlobals.system.m_screenHeight+220;
		state = bb_mainmenu.g_menuBoard_state_hidden;
		
		// Hands control to the board chosen in doEventsButtons by putting it into its entering
		// state.
		if(action == bb_mainmenu.g_menuBoard_action_changeUser){
			parent.m_userBoard.state = bb_mainmenu.g_menuboard_state_entering;
		}
		if(action == bb_mainmenu.g_menuBoard_action_loadOptions){
			parent.m_optionsBoard.state = bb_mainmenu.g_menuboard_state_entering;
		}
	}
	return 0;
}


public int doEventsKeepbuttonsinplace(){
	//Adjust button's locations
	float start = dy - 135;
	int interval = 77;
	buttonStart.m_dy = start + interval*1;
	buttonChangeUser.m_dy = start + interval*2;
	buttonOptions.m_dy = start + interval*3;
	buttonExit.m_dy = start + interval*4;
	return 0;
}


public int doEvents(){
	int s = state;
	if(s == bb_mainmenu.g_menuboard_state_entering) {
		doEventsEntering();
	}
	else if(s == bb_mainmenu.g_menuboard_state_normal){
		doEventsButtons();
	}
	else if(s == bb_mainmenu.g_menuBoard_state_exiting){
		doEventsExiting();
	}
	// Runs every frame in every state, so the buttons follow the panel during both slides.
	doEventsKeepbuttonsinplace();
	return 0;
}

public int draw(){
	// Only Start, Options and Exit are drawn. Each button is drawn with p_draw first, and its
	// highlight is drawn afterwards.
	if (state != bb_mainmenu.g_menuBoard_state_hidden){
		GameGlobals.g_DrawImageB2(img, dx,dy, 0);
		GameGlobals.g_DrawImageB2(bottomBoard, bdx, bdy, 0);
		GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[mm_WelcomeBack]"), bdx, bdy-120, "standard.24");
		GameGlobals.fonts.drawtxtMid(GameGlobals.users.m_currentUserRecord.m_name, bdx, bdy-20, "chalk.24");
		buttonStart.p_draw();
		buttonOptions.p_draw();
		buttonExit.p_draw();
		buttonStart.p_drawButtonsAndHighlights();
		buttonOptions.p_drawButtonsAndHighlights();
		buttonExit.p_drawButtonsAndHighlights();
	}
	return 0;
}


}
