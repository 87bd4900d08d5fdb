package com.Obderex;

/**
 * Slide-in board for picking the current user. It moves horizontally between off-screen right (1.5
 * × screen width) and centred (0.5 × screen width), driven by state.
 */
class MainMenuUsers {
float dx = 0; float dy = 0;
Image img = null;
float moveTimeMax = 0;
MainMenu parent = null;
int state = 0;
Button buttonLeft = null;
Button buttonRight = null;
Button buttonNewUser = null;
Button buttonBack = null;
Button buttonChangeName = null;
String titleText = ""; String userNameText = ""; String userScoreText = "";
float moveTime = 0;
int action = 0;

public MainMenuUsers newInstance(){ //Fake constructor
	return this;
}

public static MainMenuUsers init(MainMenu p){ //Constructor
	// The buttons start at twice the screen width and off-screen; doEventsKeepButtonsInPlace moves
	// them to the board's dx every frame.
	MainMenuUsers u = new MainMenuUsers().newInstance();
	u.dx = GameGlobals.system.screenWidth*1.5f;
	u.dy = GameGlobals.system.screenHeight/2;
	u.img =GameGlobals.tImages.getImage("mm.menuBoard.users");
	// Slide duration in milliseconds; moveTime counts up to this.
	u.moveTimeMax = 700;
	u.parent = p;
	u.state = MainMenuGlobals.menuBoardStateHidden;

	u.buttonLeft = Button.newButton (GameGlobals.system.screenWidth*2, GameGlobals.system.screenHeight/2+30, "mm.left", "", "standard.24", ButtonGlobals.buttonKeyLeft);
	u.buttonRight = Button.newButton(GameGlobals.system.screenWidth*2, GameGlobals.system.screenHeight/2+30, "mm.right", "", "standard.24", ButtonGlobals.buttonKeyRight);
	u.buttonNewUser = Button.newButton(GameGlobals.system.screenWidth*2, GameGlobals.system.screenHeight/2-170, "button.big.1", "[mm_new]", "standard.24", ButtonGlobals.buttonKeyX);
	u.buttonBack = Button.newButton(GameGlobals.system.screenWidth*2, GameGlobals.system.screenHeight/2+260, "button.small", "[mm_back]", "standard.24", ButtonGlobals.buttonKeyB);
	u.buttonChangeName = Button.newButton(GameGlobals.system.screenWidth*2, GameGlobals.system.screenHeight/2-170, "button.big.2", "[mm_changeName]", "standard.24", ButtonGlobals.buttonKeyY);
	
	u.titleText = GameGlobals.tileSheets.gettxt("[mm_ChangeUser]");
	u.userNameText = GameGlobals.tileSheets.gettxt("[mm_username]");
	u.userScoreText = GameGlobals.tileSheets.gettxt("[mm_userScore]");
	
	return u;
}

public int doEventsEnter(){
	moveTime += 1000*GameGlobals.system.gameDelta;
	// Eases from 1.5w to 0.5w along a quarter sine. For example, at 350 of 700 ms sin(45°) ≈
	// 0.707, so dx ≈ 0.79 × screen width.
	dx = GameGlobals.system.screenWidth*1.5f-(float)Math.sin(90*(moveTime/moveTimeMax)*StdLang.D2R)*GameGlobals.system.screenWidth;
	
	// A mouse click during the slide skips to the end position. moveTime is reset so the next
	// slide starts from zero.
	if (moveTime >= moveTimeMax || GameGlobals.system.mouse1 == 1){
		moveTime = 0;
		dx = GameGlobals.system.screenWidth/2;
		
		state = MainMenuGlobals.menuboardStateNormal;
	}
	return 0;
}

/**
 * Buttons update before their flags are read. If several are clicked in one frame, the later
 * checks overwrite action, so New User wins over Change Name, which wins over Back.
 */
public int doEventsButtons(){
	buttonLeft.doEvents();
	buttonRight.doEvents();
	buttonNewUser.doEvents();
	buttonBack.doEvents();
	buttonChangeName.doEvents();
	
	//Check all the buttons
	if(buttonLeft.hasBeenClicked == 1){
		buttonLeft.hasBeenClicked = 0;
		GameGlobals.tUsers.moveToPrev();
	}
	if(buttonRight.hasBeenClicked == 1){
		buttonRight.hasBeenClicked = 0;
		GameGlobals.tUsers.moveToNext();
	}
	if(buttonBack.hasBeenClicked == 1){
		buttonBack.hasBeenClicked = 0;
		state = MainMenuGlobals.menuBoardStateExiting;
		action = MainMenuGlobals.menuBoardActionMainMenu;
	}
	if(buttonChangeName.hasBeenClicked == 1){
		buttonChangeName.hasBeenClicked = 0;
		state = MainMenuGlobals.menuBoardStateExiting;
		action = MainMenuGlobals.menuBoardActionChangeName;
	}
	if(buttonNewUser.hasBeenClicked == 1){
		buttonNewUser.hasBeenClicked = 0;
		state = MainMenuGlobals.menuBoardStateExiting;
		action = MainMenuGlobals.menuBoardActionNewUser;
	}
	return 0;
}

public int doEventsExit(){
	moveTime += 1000*GameGlobals.system.gameDelta;
	// Mirror of doEventsEnter: eases from 0.5w back to 1.5w.
	dx = GameGlobals.system.screenWidth/2 +(float)Math.sin(90*(moveTime/moveTimeMax)*StdLang.D2R)*GameGlobals.system.screenWidth;
	
	if (moveTime >= moveTimeMax || GameGlobals.system.mouse1 == 1){
		moveTime = 0;
		dx = GameGlobals.system.screenWidth*1.5f;
		
		// The chosen action is acted on only after the board is fully hidden. The target board
		// starts entering then, so the two boards never slide at the same time.
		state = MainMenuGlobals.menuBoardStateHidden;
		
		if(action == MainMenuGlobals.menuBoardActionMainMenu){
			parent.menuBoard.state = MainMenuGlobals.menuboardStateEntering;
		}
		if(action == MainMenuGlobals.menuBoardActionChangeName){
			parent.nameBoard.state = MainMenuGlobals.menuboardStateEntering;
		}
		if(action == MainMenuGlobals.menuBoardActionNewUser){
			parent.newBoard.state = MainMenuGlobals.menuboardStateEntering;
		}
		
	}
	return 0;
}

/**
 * Offsets are relative to the board centre dx, so the buttons slide with the board in every state,
 * including hidden.
 */
public int doEventsKeepButtonsInPlace(){
	//Keep all the buttons in the right place
	buttonLeft.dx = dx -340;
	buttonRight.dx = dx +350;
	buttonBack.dx = dx;
	buttonNewUser.dx = dx -170;
	buttonChangeName.dx = dx +170;
	return 0;
}

public int doEvents(){
	int s = state;
	if(s == MainMenuGlobals.menuboardStateEntering){
		doEventsEnter();
	}
	else if(s == MainMenuGlobals.menuboardStateNormal){
		doEventsButtons();
	}
	else if(s == MainMenuGlobals.menuBoardStateExiting){
		doEventsExit();
	}

	
	// Runs in every state, so button positions always follow dx.
	doEventsKeepButtonsInPlace();
	return 0;
}

public int draw(){
	if(state != MainMenuGlobals.menuBoardStateHidden){
		GameGlobals.drawImageB2(img, dx, dy, 0);
		
		//Draw all the buttons
		buttonLeft.draw();
		buttonRight.draw();
		buttonBack.draw();
		buttonNewUser.draw();
		buttonChangeName.draw();
		
		//Draw the buttons highlights (if there are any)
		buttonLeft.drawButtonsAndHighlights();
		buttonRight.drawButtonsAndHighlights();
		buttonBack.drawButtonsAndHighlights();
		buttonNewUser.drawButtonsAndHighlights();
		buttonChangeName.drawButtonsAndHighlights();
		
		//write the texts
		GameGlobals.tFonts.drawtxtMid(titleText, dx, dy -270, "standard.36");
		GameGlobals.tFonts.drawtxtMid(userNameText, dx, dy -90, MainMenuGlobals.menuBoardFont+"24");
		// Reads the current user record on every frame, so moving to the previous or next user
		// shows at once.
		GameGlobals.tFonts.drawtxtMid(GameGlobals.tUsers.currentUserRecord.name, dx, dy -40, MainMenuGlobals.menuBoardFont+"36");
		GameGlobals.tFonts.drawtxtMid(userScoreText, dx, dy +50, MainMenuGlobals.menuBoardFont+"24");
		GameGlobals.tFonts.drawtxtMid(String.valueOf(GameGlobals.tUsers.currentUserRecord.score), dx, dy +100, MainMenuGlobals.menuBoardFont+"36");
	}
	return 0;
}


}
