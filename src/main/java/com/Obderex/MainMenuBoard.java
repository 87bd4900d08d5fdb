package com.Obderex;

/**
 * Main menu board that drops in from the top while a name panel rises from the bottom. It hands
 * off to the user or options board on exit.
 */
class MainMenuBoard {
Image img = null;
MainMenu parent = null;
float dy = 0; float dx = 0;
float moveTimeMax = 0;
Button buttonStart = null;
Button buttonChangeUser = null;
Button buttonOptions = null;
Button buttonExit = null;
Image bottomBoard = null;
float bdx = 0; float bdy = 0;

int buttonHighlighted = 0;

int state = 0;
float moveTime = 0;
int action = 0;

public MainMenuBoard newInstance(){ //Fake constructor
	return this;
}

public static MainMenuBoard init(MainMenu p){ //Constructor
	MainMenuBoard m = new MainMenuBoard().newInstance();
	m.img = GameGlobals.tImages.getImage("mm.menuBoard");
	m.parent = p;
	// Starts above the screen. Entering and exiting both recompute dy, so this value only matters
	// before the first slide.
	m.dy = -207;
	m.dx = GameGlobals.system.screenWidth/2;
	m.moveTimeMax = 700;

	// Positions are placeholders; doEventsKeepbuttonsinplace sets the real dy each frame.
	m.buttonStart = Button.newButton(m.dx, m.dy, "button.big.1", "[mm_PlayGame]", "standard.24", 1);
	m.buttonChangeUser = Button.newButton(m.dx, m.dy, "button.big.2", "[mm_changeUser]", "standard.24", 1);
	
	m.buttonOptions = Button.newButton(m.dx, m.dy, "button.big.1", "[mm_Options]", "standard.24", 1);
	m.buttonExit = Button.newButton(m.dx, m.dy, "button.big.2", "[mm_ExitGame]", "standard.24", 1);
	
	m.bottomBoard = GameGlobals.tImages.getImage("mm.nameBoard");
	m.bdx = GameGlobals.system.screenWidth/2;
	m.bdy = GameGlobals.system.screenHeight+220;
	
	m.buttonStart.highlight = 1;
	m.buttonHighlighted = 1; //Start is the default highlight
	
	return m;
}

public int doEventsEntering(){
	moveTime += 1000*GameGlobals.system.gameDelta;
	// Eases dy from -257 to 256, because -257 + 513 = 256. The same sine raises the bottom panel
	// by 270 px.
	dy = -257+(float)Math.sin(((moveTime/moveTimeMax)*90)*StdLang.D2R)*513f;
	bdy = GameGlobals.system.screenHeight+220-(float)Math.sin(((moveTime/moveTimeMax)*90)*StdLang.D2R)*(220f+50f);

	if (moveTime >= moveTimeMax || GameGlobals.system.mouse1 == 1){
		moveTime = 0;
		dy = 256;
		bdy = GameGlobals.system.screenHeight+220-(220+50);
		
		state = MainMenuGlobals.menuboardStateNormal;
	}
	return 0;
}

public int doEventsButtons(){
	//Move the highlight with the down and up keys
	if(GameGlobals.system.buttonHitDown == 1){
		buttonHighlighted++;
		if(buttonHighlighted == 2){ //The change user button (2) is skipped
			buttonHighlighted = 3;
		}
		GameGlobals.system.buttonHitDown = 0;
	}
	if(GameGlobals.system.buttonHitUp == 1){
		buttonHighlighted--;
		if(buttonHighlighted == 2){ //The change user button (2) is skipped
			buttonHighlighted = 1;
		}
		GameGlobals.system.buttonHitUp = 0;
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
		buttonStart.highlight = 1;
		buttonChangeUser.highlight = 0;
		buttonOptions.highlight = 0;
		buttonExit.highlight = 0;
	}
	else if(buttonHighlighted == 2){
		buttonStart.highlight = 0;
		buttonChangeUser.highlight = 1;
		buttonOptions.highlight = 0;
		buttonExit.highlight = 0;
	}
	else if(buttonHighlighted == 3){
		buttonStart.highlight = 0;
		buttonChangeUser.highlight = 0;
		buttonOptions.highlight = 1;
		buttonExit.highlight = 0;
	}
	else if(buttonHighlighted == 4){
		buttonStart.highlight = 0;
		buttonChangeUser.highlight = 0;
		buttonOptions.highlight = 0;
		buttonExit.highlight = 1;
	}
	//If the highlighted button is pressed with A
	if(GameGlobals.system.buttonHitA == 1){
		if(buttonHighlighted == 1){//Start button
			GameGlobals.system.mx = buttonStart.dx;
			GameGlobals.system.my = buttonStart.dy;
		}
		else if(buttonHighlighted == 3){//Options button
			GameGlobals.system.mx = buttonOptions.dx;
			GameGlobals.system.my = buttonOptions.dy;
		}
		else if(buttonHighlighted == 2){//Change user button
			GameGlobals.system.mx = buttonChangeUser.dx;
			GameGlobals.system.my = buttonChangeUser.dy;
		}
		else if(buttonHighlighted == 4){//Exit button
			GameGlobals.system.mx = buttonExit.dx;
			GameGlobals.system.my = buttonExit.dy;
		}
		// Setting mouse1 here also counts as a click for any skip check that reads mouse1 later in
		// the same frame.
		GameGlobals.system.mouse1 = 1;//generate a click on the mouse
		GameGlobals.system.buttonHitA = 0;
	}
	
	buttonStart.doEvents();
	buttonChangeUser.doEvents();
	buttonOptions.doEvents();
	buttonExit.doEvents();
	if(buttonChangeUser.hasBeenClicked != 0) { buttonChangeUser.hasBeenClicked = 0;
	action = MainMenuGlobals.menuBoardActionChangeUser;
	state = MainMenuGlobals.menuBoardStateExiting;
	}
	// Start changes gameMode directly without leaving the board's state. A first-level score of 0
	// redirects to the tutorial question, only once per tutorialPlayed flag, and otherwise to
	// storyboard 1.
	if(buttonStart.hasBeenClicked != 0){
		GameGlobals.system.gameMode = GameSystem.gameModeAreaSelectLoading;
		//Start the tutorial question or the storyboard if level 1 has no score yet
		if(GameGlobals.tUsers.currentUserRecord.levelScores[1] == 0){
			if(GameGlobals.system.tutorialPlayed == 0){

				GameGlobals.system.gameMode = GameSystem.gameModeTutorialQuestionLoading;
				GameGlobals.system.tutorialPlayed = 1;
			}
			else{
				GameGlobals.system.gameMode = GameSystem.gameModeStoryboardLoading;
				GameGlobals.system.storyboardToLoad = 1;
				GameGlobals.system.nextLevelFromStory = 1;
			}
		}
		buttonStart.hasBeenClicked = 0;}
	
	if(buttonOptions.hasBeenClicked != 0) {buttonOptions.hasBeenClicked = 0;
	action = MainMenuGlobals.menuBoardActionLoadOptions;
	state = MainMenuGlobals.menuBoardStateExiting;
	}
	
	// Exit quits the game immediately with no slide-out animation.
	if(buttonExit.hasBeenClicked != 0){ buttonExit.hasBeenClicked = 0;
	GameGlobals.system.gameMode = GameSystem.gameModeQuittingLoading;
	}
	
	return 0;
}

public int doEventsExiting(){
	moveTime += 1000*GameGlobals.system.gameDelta;
	// Reverse ease from 256 upward by 513. When the slide finishes, dy snaps to -770 rather than
	// the curve's -257.
	dy = 256 -(float)Math.sin(((moveTime/moveTimeMax)*90)*StdLang.D2R)*513f;
	bdy = GameGlobals.system.screenHeight+220-(220+50) +(float)Math.sin(((moveTime/moveTimeMax)*90)*StdLang.D2R)*(220f+50f);
	
	if (moveTime >= moveTimeMax || GameGlobals.system.mouse1 == 1){
		moveTime = 0;
		dy = -770;
		bdy = GameGlobals.system.screenHeight+220;
		state = MainMenuGlobals.menuBoardStateHidden;
		
		// As in the user board, the next board only starts entering once this one is hidden.
		if(action == MainMenuGlobals.menuBoardActionChangeUser){
			parent.userBoard.state = MainMenuGlobals.menuboardStateEntering;
		}
		if(action == MainMenuGlobals.menuBoardActionLoadOptions){
			parent.optionsBoard.state = MainMenuGlobals.menuboardStateEntering;
		}
	}
	return 0;
}


public int doEventsKeepbuttonsinplace(){
	//Adjust button's locations
	float start = dy - 135;
	int interval = 77;
	buttonStart.dy = start + interval*1;
	buttonChangeUser.dy = start + interval*2;
	buttonOptions.dy = start + interval*3;
	buttonExit.dy = start + interval*4;
	return 0;
}


public int doEvents(){
	int s = state;
	if(s == MainMenuGlobals.menuboardStateEntering) {
		doEventsEntering();
	}
	else if(s == MainMenuGlobals.menuboardStateNormal){
		doEventsButtons();
	}
	else if(s == MainMenuGlobals.menuBoardStateExiting){
		doEventsExiting();
	}
	doEventsKeepbuttonsinplace();
	return 0;
}

/**
 * buttonChangeUser is positioned and updated but not drawn here.
 */
public int draw(){
	if (state != MainMenuGlobals.menuBoardStateHidden){
		GameGlobals.drawImageB2(img, dx,dy, 0);
		GameGlobals.drawImageB2(bottomBoard, bdx, bdy, 0);
		GameGlobals.tFonts.drawtxtMid(GameGlobals.tileSheets.gettxt("[mm_WelcomeBack]"), bdx, bdy-120, "standard.24");
		GameGlobals.tFonts.drawtxtMid(GameGlobals.tUsers.currentUserRecord.name, bdx, bdy-20, "chalk.24");
		buttonStart.draw();
		buttonOptions.draw();
		buttonExit.draw();
		buttonStart.drawButtonsAndHighlights();
		buttonOptions.drawButtonsAndHighlights();
		buttonExit.drawButtonsAndHighlights();
	}
	return 0;
}


}
