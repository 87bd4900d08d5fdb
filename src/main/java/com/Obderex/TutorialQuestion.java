package com.Obderex;

class TutorialQuestion
{
	Image background = null;
	SceneryCloudCollection clouds = null;	
	String questionText = "";
	Button buttonYes = null;
	Button buttonNo = null;
	// Constructor
	public TutorialQuestion construct()
	{
		return this;
	}	
	
	public int init()
	{
		background = GameGlobals.tImages.getImage("scenery.temple.background.1.layer.1");
		clouds = SceneryCloudCollection.create("", 0, 0, 1, 1.0f, 0, 0);
		questionText = GameGlobals.tileSheets.gettxt("[Tutorial_Question]");
		buttonYes = Button.newButton(GameGlobals.system.screenWidth/2-70, 500.0f, "button.small", "[mm_tick]", "symbols3", 2);
		buttonNo = Button.newButton(GameGlobals.system.screenWidth/2+70, 500.0f, "button.small", "[mm_cross]", "symbols3", 3);
		return 0;
	}
	
	public int doEvents()
	{
		// Clouds
		clouds.doEvents();	
		// Buttons
		buttonYes.doEvents();
		// The click flag is cleared right after it is read so one click changes the mode only
		// once.
		if (buttonYes.hasBeenClicked==1)
		{
			buttonYes.hasBeenClicked = 0;
			GameGlobals.system.gameMode = SystemConstants.gameModeTutorialLoading;
		}
		buttonNo.doEvents();
		if (buttonNo.hasBeenClicked==1)
		{
			buttonNo.hasBeenClicked = 0;
			// Declining the tutorial goes to storyboard 1.
			GameGlobals.system.gameMode = SystemConstants.gameModeStoryboardLoading;
			GameGlobals.system.nextLevelFromStory = 1;
			GameGlobals.system.storyboardToLoad = 1;
		}		
		return 0;
	}
	
	public int draw()
	{
		// The scissor covers the whole device so the background can fill past the game area.
		Graphics.setScissor(0, 0, Graphics.deviceWidth(), Graphics.deviceHeight());
		// Draw menu and scrolling background
		GameGlobals.system.drawBorderFlag = 0;
		// The background is stretched across by widthScaler to fit wider screens.
		GameGlobals.drawImageB(background, GameGlobals.system.screenWidth/2, GameGlobals.system.screenHeight/2, 0, GameGlobals.system.widthScaler, 1, 0);		
		clouds.draw2(0);
	    GameGlobals.tFonts.drawtxtMid(questionText, GameGlobals.system.screenWidth/2,300, "standard.36");		
		buttonYes.draw();
		buttonNo.draw();
		// Both buttons are drawn before any highlights, so no highlight is covered by the other
		// button.
		buttonYes.drawButtonsAndHighlights();
		buttonNo.drawButtonsAndHighlights();
		return 0;
	}
}
