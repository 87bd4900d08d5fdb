/*
 * Main menu screen. It owns the background images, cloud layer, logo and several boards: menu,
 * users, change-name, new user and options. p_init must run first. If the current user has no
 * name, it opens the change-name board instead of the menu board and sets newUser, which the
 * change-name board reads on exit to decide which board enters next. Each frame every component is
 * updated and then drawn; each board handles its own visibility state.
 */
package com.Obderex;

class c_tMainMenu{
	public c_Image m_backgroundClouds=null;
	public c_Image m_backgroundTrees=null;
	public c_Image m_backgroundGang=null;
	public MainMenuTrey m_trey=null;
	public MainMenuLogo m_logo=null;
	public MainMenuBoard m_menuBoard=null;
	public MainMenuUsers m_userBoard=null;
	public c_tMainMenu_ChangeName m_nameBoard=null;
	public MainMenuNewUser m_newBoard=null;
	public MainMenuOptions m_optionsBoard=null;
	public c_tSceneryCloudCollection m_clouds=null;
	public int m_newUser=0;
	public c_tMainMenu m_new(){
		return this;
	}
	public int p_init(){
		this.m_backgroundClouds=GameGlobals.images.getImage("mm.background.clouds");
		this.m_backgroundTrees=GameGlobals.images.getImage("mm.background.trees");
		this.m_backgroundGang=GameGlobals.images.getImage("mm.background.gang");
		this.m_trey=MainMenuTrey.create();
		this.m_logo=MainMenuLogo.create();
		this.m_menuBoard=MainMenuBoard.init(this);
		this.m_userBoard=MainMenuUsers.init(this);
		this.m_nameBoard=c_tMainMenu_ChangeName.m_init(this);
		this.m_newBoard=MainMenuNewUser.create(this);
		this.m_optionsBoard=MainMenuOptions.create(this);
		this.m_clouds=c_tSceneryCloudCollection.m_init("",0.0f,0.0f,1,1.0f,0.0f,0.0f);
		// First run with an unnamed user: the name board slides in and the menu board stays hidden
		// until a name is confirmed.
		if(GameGlobals.users.m_currentUserRecord.m_name.compareTo("")==0){
			this.m_nameBoard.m_state=bb_mainmenu.g_menuboard_state_entering;
			this.m_menuBoard.state=bb_mainmenu.g_menuBoard_state_hidden;
			this.m_newUser=1;
		}
		GameGlobals.soundLib.p_playMusic("Menu",0,0);
		return 0;
	}
	public int p_doEvents(){
		this.m_trey.doEvents();
		this.m_logo.doEvents();
		this.m_clouds.p_doEvents();
		this.m_menuBoard.doEvents();
		this.m_userBoard.doEvents();
		this.m_nameBoard.p_doEvents();
		this.m_newBoard.doEvents();
		this.m_optionsBoard.doEvents();
		// Key code 67 leaves the menu for the level-dropper loading mode.
		if(bb_input.g_KeyHit(67)!=0){
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_levelDropperLoading;
		}
		return 0;
	}
	public int p_draw(){
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_graphics.g_DeviceWidth()),(float)(bb_graphics.g_DeviceHeight()));
		GameGlobals.system.m_drawBorderFlag=0;
		// The cloud background is centred and stretched horizontally by widthScaler so it fills
		// wider screens.
		GameGlobals.g_DrawImageB(this.m_backgroundClouds,GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		this.m_clouds.p_draw2(0);
		// The x position is farRightX + 4 minus half the image width. For example, a width of 600
		// places it at farRightX − 296, pinning both right-side images to the right edge.
		GameGlobals.g_DrawImageB2(this.m_backgroundTrees,GameGlobals.system.m_farRightX+4-this.m_backgroundTrees.p_Width()/2,GameGlobals.system.m_screenHeight/2,0);
		GameGlobals.g_DrawImageB2(this.m_backgroundGang,GameGlobals.system.m_farRightX+4-this.m_backgroundGang.p_Width()/2,GameGlobals.system.m_screenHeight/2,0);
		this.m_menuBoard.draw();
		this.m_trey.draw();
		this.m_userBoard.draw();
		this.m_nameBoard.p_draw();
		this.m_newBoard.draw();
		this.m_optionsBoard.draw();
		this.m_logo.draw();
		return 0;
	}
}
