/*
 * Runs the game as a state machine that is called once per frame. p_run handles input, timing and
 * the screen chosen by m_gameMode, and p_draw then renders that same screen. Each screen has a
 * loading mode, which builds and initializes the screen object into a field, and a running mode,
 * whose doEvents is called every frame. p_moveOnFromLevel picks the mode that follows a finished
 * level. Every mode change passes through the loading-screen mode, and that mode only hands over
 * m_nextMode after p_drawLoadingScreen has run, so p_run and p_draw must alternate. The save
 * helpers keep the best score and merit per level in the current user record and then persist it.
 */
package com.Obderex;

class c_tSystem
{
	/**
	 * Drawn full screen by p_drawGameLoading while m_gameMode is the init or asset-loading mode;
	 * it is loaded by p_setGraphicsMode, so that method must run before the first p_draw.
	 */
	c_Image m_loadingScreen;
	int m_Portal;
	/**
	 * Init state: 0 before p_gameInit, -1 while p_gameInit is running, 1 once it has finished;
	 * p_run and p_draw skip per-frame work until it reaches 1.
	 */
	int m_inited;
	/**
	 * Holds three controller slots; the array length sets how many joystick ports p_doMouse polls
	 * and how many ControllerInfo objects p_gameInit builds.
	 */
	ControllerInfo[] m_controllerData;
	int m_screenWidth;
	int m_screenHeight;
	int m_fullScreen;
	c_tCircleOut m_CircleOut;
	int m_lastUserId;
	/**
	 * Set to 1 at the start of every p_draw and cleared when the loading overlay is drawn;
	 * p_unScissor and p_drawBorders read it later in the same frame.
	 */
	int m_drawBorderFlag;
	/**
	 * Width in virtual units that the device would show at a virtual height of 768, so it is
	 * larger than 1024 on screens wider than 4:3.
	 */
	int m_relativeWidth;
	float m_widthScaler;
	/**
	 * Left and right x limits of the visible area in virtual coordinates, which extend past 0 and
	 * 1024 when the device is wider than the virtual display.
	 */
	int m_farLeftX;
	int m_farRightX;
	int m_gameMode;
	/**
	 * Re-entrancy guard for p_run: 1.0 while a cycle is in progress; a nested call returns at
	 * once.
	 */
	float m_cycleRunning;
	/**
	 * One-frame "pressed" flags: p_doMouse clears them and sets them again each frame from
	 * keyboard, stick, hat and joystick buttons.
	 */
	int m_buttonHitA;
	int m_buttonHitB;
	int m_buttonHitX;
	int m_buttonHitY;
	int m_buttonHitLeft;
	int m_buttonHitRight;
	int m_buttonHitUp;
	int m_buttonHitDown;
	/**
	 * Held-direction flags: unlike the hit flags, these stay 1 for every frame a stick or hat is
	 * held left or right.
	 */
	int m_buttondownleft;
	int m_buttondownright;
	/**
	 * Per-controller signed counters of consecutive frames a stick or hat axis is pushed past 0.5
	 * one way; they return to 0 in the dead zone.
	 */
	int[] m_joyxcount;
	int[] m_joyycount;
	int[] m_hatxcount;
	int[] m_hatycount;
	/**
	 * p_doMouse only ever sets this flag to 1 and does not clear it with the other hit flags.
	 */
	int m_buttonHitStart;
	float m_lastUpdated;
	/**
	 * Real seconds between the last two p_calculateDeltaTime calls; m_gameDelta equals it only in
	 * the normal game state and is 0 otherwise.
	 */
	float m_systemDelta;
	int m_firstRun;
	/**
	 * Starts at 1; p_run exits the app once this equals the quit state at the end of a cycle.
	 */
	int m_gameState;
	float m_gameDelta;
	/**
	 * Works as a one-shot flag: p_doEvents recomputes the screen extents while it is 0, then sets
	 * it to -1 so the work happens only once.
	 */
	int m_takeScreenshot;
	int m_mouse1;
	c_Image m_buttonBacking;
	c_Image m_buildButton;
	c_Image m_addButton;
	c_Image m_subButton;
	c_Image m_clearButton;
	c_Image m_gatherButton;
	c_Image m_gatherButtonTop;
	c_Image m_constructButton;
	c_Image m_tickButton;
	c_Image m_crossButton;
	c_Image m_dottedButton;
	c_Image m_flagPole;
	c_Image m_tinyTribloo;
	c_Image m_noTinyTribloo;
	c_Image m_progressImage;
	c_Image m_bigProgressTop;
	c_Image m_bigProgressBottom;
	c_Image m_FOFull;
	c_Image m_showCircle;
	c_Image m_shmoobieWoo;
	c_Image m_buildingParticle;
	c_Image m_steamPartical;
	c_Image m_workerHook;
	c_Image m_bubble;
	c_Image m_cablePiece;
	c_Image m_warningLight;
	c_Image m_resParticles;
	c_Image m_glowDot;
	c_Image m_spinningStar;
	c_Image m_dust;
	c_Image m_border;
	c_Image m_borderLogo;
	c_Image m_borderLogoBB;
	c_Image m_cButton_a;
	c_Image m_cButton_b;
	c_Image m_cButton_x;
	c_Image m_cButton_y;
	c_Image m_cButton_start;
	c_tMainMenu m_mm;
	int m_conversations;
	int m_controllersEnabled;
	float m_mx;
	float m_my;
	int m_tutorialPlayed;
	int m_storyboardToLoad;
	int m_nextLevelFromStory;
	float m_fadeInTime;
	c_tAreaSelect m_as;
	/**
	 * Mode to continue to after the achievements screen; p_moveOnFromLevel stores the intended
	 * mode here before diverting to achievements.
	 */
	int m_nextGameMode;
	int m_levelToLoad;
	int m_challengeLevelToLoad;
	int m_dropperLevelToLoad;
	String m_levelSelectToLoad;
	c_tLevel m_lv;
	c_tLevelDropper m_ld;
	c_tLevelChallenge m_cl;
	TutorialQuestion m_tq;
	c_tLevelTutorial m_lt;
	LevelAirship m_al;
	c_tLevelSignaller m_sl;
	c_tLevelFish m_fl;
	c_tLevelBinaryCalculator m_lb;
	c_tBonusLevelFinal m_finalLevel;
	Storyboard m_sb;
	c_tCredits m_cd;
	Brandings m_tb;
	AchievementScreen m_ac;
	c_tDemoScreen m_ds;
	int m_demoScreenSeen;
	c_tWorklog m_wl;
	/**
	 * Set by p_drawLoadingScreen; the loading-screen branch of p_run waits for it, so the loading
	 * frame is on screen before the next mode starts.
	 */
	int m_loadingFrameDrawn;
	/**
	 * Mode that is held back while the loading screen is shown, and restored once a loading frame
	 * has been drawn.
	 */
	int m_nextMode;
	c_tQuitGameQuestion m_qg;
	/**
	 * When 1, key code 27 switches m_gameState to the quit state at the end of p_run.
	 */
	int m_escExits;
	/**
	 * m_gameMode as it was at the end of the previous p_run, used to detect a mode change.
	 */
	int m_previousMode;
	c_tSystem()
	{
		m_loadingScreen = null;
		m_Portal = 0;
		m_inited = 0;
		// Sets the controller count to three; p_gameInit fills each slot, so the slots stay null
		// until then.
		m_controllerData=new ControllerInfo[3];
		m_screenWidth = 0;
		m_screenHeight = 0;
		m_fullScreen = 0;
		m_CircleOut = null;
		m_lastUserId = 0;
		m_drawBorderFlag = 0;
		m_relativeWidth = 0;
		m_widthScaler = .0f;
		m_farLeftX = 0;
		m_farRightX = 0;
		m_gameMode = 0;
		m_cycleRunning = .0f;
		m_buttonHitA = 0;
		m_buttonHitB = 0;
		m_buttonHitX = 0;
		m_buttonHitY = 0;
		m_buttonHitLeft = 0;
		m_buttonHitRight = 0;
		m_buttonHitUp = 0;
		m_buttonHitDown = 0;
		m_buttondownleft = 0;
		m_buttondownright = 0;
		m_joyxcount=new int[3];
		m_joyycount=new int[3];
		m_hatxcount=new int[3];
		m_hatycount=new int[3];
		m_buttonHitStart = 0;
		m_lastUpdated = .0f;
		m_systemDelta = .0f;
		m_firstRun = 0;
		// The game state starts at 1 rather than 0; p_calculateDeltaTime compares it with the
		// normal state to decide whether game time advances.
		m_gameState = 1;
		m_gameDelta = .0f;
		m_takeScreenshot = 0;
		m_mouse1 = 0;
		m_buttonBacking = null;
		m_buildButton = null;
		m_addButton = null;
		m_subButton = null;
		m_clearButton = null;
		m_gatherButton = null;
		m_gatherButtonTop = null;
		m_constructButton = null;
		m_tickButton = null;
		m_crossButton = null;
		m_dottedButton = null;
		m_flagPole = null;
		m_tinyTribloo = null;
		m_noTinyTribloo = null;
		m_progressImage = null;
		m_bigProgressTop = null;
		m_bigProgressBottom = null;
		m_FOFull = null;
		m_showCircle = null;
		m_shmoobieWoo = null;
		m_buildingParticle = null;
		m_steamPartical = null;
		m_workerHook = null;
		m_bubble = null;
		m_cablePiece = null;
		m_warningLight = null;
		m_resParticles = null;
		m_glowDot = null;
		m_spinningStar = null;
		m_dust = null;
		m_border = null;
		m_borderLogo = null;
		m_borderLogoBB = null;
		m_cButton_a = null;
		m_cButton_b = null;
		m_cButton_x = null;
		m_cButton_y = null;
		m_cButton_start = null;
		m_mm = null;
		m_conversations = 0;
		m_controllersEnabled = 0;
		m_mx = .0f;
		m_my = .0f;
		m_tutorialPlayed = 0;
		m_storyboardToLoad = 0;
		m_nextLevelFromStory = 0;
		m_fadeInTime = .0f;
		m_as = null;
		m_nextGameMode = 0;
		m_levelToLoad = 0;
		m_challengeLevelToLoad = 0;
		m_dropperLevelToLoad = 0;
		// Only p_run's LevelSelectLoading branch reads this, comparing it with "forest" in the
		// demo portal.
		m_levelSelectToLoad = "";
		m_lv = null;
		m_ld = null;
		m_cl = null;
		m_tq = null;
		m_lt = null;
		m_al = null;
		m_sl = null;
		m_fl = null;
		m_lb = null;
		m_finalLevel = null;
		m_sb = null;
		m_cd = null;
		m_tb = null;
		m_ac = null;
		m_ds = null;
		m_demoScreenSeen = 0;
		m_wl = null;
		m_loadingFrameDrawn = 0;
		m_nextMode = 0;
		m_qg = null;
		m_escExits = 0;
		m_previousMode = 0;
	}
	public c_tSystem m_new()
	{
		return this;
	}
	public void p_writelog(String t_txt)
	{
		bb_std_lang.debugLog(t_txt);
	}
	public void p_setGraphicsMode()
	{
		this.p_writelog("Setting Up Graphics");
		bb_autofit.g_SetVirtualDisplay(1024,768,1.0f);
		this.m_loadingScreen=bb_graphics.g_LoadImage("img/loadingScreen.jpg",1,c_Image.m_DefaultFlags);
		this.p_writelog("creating graphics window complete.");
	}
	public void p_checkDataFolder()
	{
	}
	public void p_gameInit()
	{
		int t_i=0;
		// Moves m_inited to -1 while the rest of this method runs; p_run returns before
		// dispatching while it is -1.
		if(this.m_inited==0){
			this.m_inited=-1;
		}
		for(t_i=0;t_i<=bb_std_lang.arrayLength(this.m_controllerData)-1;t_i=t_i+1){
			this.m_controllerData[t_i]=new ControllerInfo().construct(t_i);
		}
		this.p_checkDataFolder();
		this.p_writelog("Game Starting Up.");
		this.m_screenWidth=1024;
		this.m_screenHeight=768;
		// Only the OnLive portal forces full screen here; other portals leave m_fullScreen at 0.
		if(this.m_Portal==bb_System.g_portal_OnLive){
			this.m_fullScreen=1;
		}
		this.p_writelog("setting up virtual resolution.");
		this.p_writelog("finished setting up virtual resolution.");
		this.p_writelog("Loading localization text");
		GameGlobals.tileSheets.p_readInText();
		this.p_writelog("Finished loading texts");
		GameGlobals.fonts.init();
		// Sets the default image flags before the image loaders below run, so every image they
		// load picks up this flag value.
		c_Image.m_DefaultFlags=1;
		GameGlobals.soundLib.p_init();
		bb_timages.g_loadImages();
		this.p_writelog("preparing global image reference.");
		this.m_CircleOut=new c_tCircleOut().m_new();
		GameGlobals.users.p_init();
		GameGlobals.achievements.init();
		bb_random.g_Seed=diddy.systemMillisecs();
		this.m_drawBorderFlag=1;
		// Example: a 1920x1080 device gives a ratio of 0.5625, so m_relativeWidth = 768/0.5625 =
		// 1365 and m_widthScaler is about 1.333.
		float t_deviceRatio=(float)(bb_graphics.g_DeviceHeight())/(float)(bb_graphics.g_DeviceWidth());
		this.m_relativeWidth=(int)(768.0f/t_deviceRatio);
		this.m_widthScaler=(float)(this.m_relativeWidth)/1024.0f;
		// These first extents come from the autofit border width; the first p_doEvents replaces
		// them with values worked out from m_relativeWidth.
		this.m_farLeftX=(int)(-bb_autofit.g_VDeviceBorderWidth());
		this.m_farRightX=(int)(bb_autofit.g_VDeviceBorderWidth()+1024.0f);
		bb_std_lang.print("initialization finished");
		// Setting m_inited to 1 here turns on per-frame input, timing and drawing in p_run and
		// p_draw from the next cycle on.
		this.m_inited=1;
		this.m_gameMode=bb_System.g_game_mode_assetsLoading;
	}
	public void p_doMouse()
	{
		int t_i=0;
		this.m_buttonHitA=0;
		this.m_buttonHitB=0;
		this.m_buttonHitX=0;
		this.m_buttonHitY=0;
		this.m_buttonHitLeft=0;
		this.m_buttonHitRight=0;
		this.m_buttonHitUp=0;
		this.m_buttonHitDown=0;
		try{
			// Keyboard key codes 65, 66, 88, 89 and 37 to 40 feed the same hit flags as the
			// controller buttons and directions below.
			if(bb_input.g_KeyHit(65)!=0){
				this.m_buttonHitA=1;
			}
			if(bb_input.g_KeyHit(66)!=0){
				this.m_buttonHitB=1;
			}
			if(bb_input.g_KeyHit(88)!=0){
				this.m_buttonHitX=1;
			}
			if(bb_input.g_KeyHit(89)!=0){
				this.m_buttonHitY=1;
			}
			if(bb_input.g_KeyHit(37)!=0){
				this.m_buttonHitLeft=1;
			}
			if(bb_input.g_KeyHit(39)!=0){
				this.m_buttonHitRight=1;
			}
			if(bb_input.g_KeyHit(38)!=0){
				this.m_buttonHitUp=1;
			}
			if(bb_input.g_KeyHit(40)!=0){
				this.m_buttonHitDown=1;
			}
			this.m_buttondownleft=0;
			this.m_buttondownright=0;
			for(t_i=0;t_i<=bb_std_lang.arrayLength(this.m_controllerData)-1;t_i=t_i+1){
				// Stick 0 is checked first and stick 1 is only used as a fallback, so the two are
				// never added together in one frame.
				if(bb_input.g_JoyX(0,t_i)<-0.5f){
					this.m_joyxcount[t_i]=this.m_joyxcount[t_i]-1;
				}else{
					if(bb_input.g_JoyX(0,t_i)>0.5f){
						this.m_joyxcount[t_i]=this.m_joyxcount[t_i]+1;
					}else{
						if(bb_input.g_JoyX(1,t_i)<-0.5f){
							this.m_joyxcount[t_i]=this.m_joyxcount[t_i]-1;
						}else{
							if(bb_input.g_JoyX(1,t_i)>0.5f){
								this.m_joyxcount[t_i]=this.m_joyxcount[t_i]+1;
							}else{
								// Resetting to 0 in the dead zone is what lets the next push
								// produce a fresh count of ±1 and a new hit.
								this.m_joyxcount[t_i]=0;
							}
						}
					}
				}
				if(bb_input.g_JoyY(0,t_i)<-0.5f){
					this.m_joyycount[t_i]=this.m_joyycount[t_i]-1;
				}else{
					if(bb_input.g_JoyY(0,t_i)>0.5f){
						this.m_joyycount[t_i]=this.m_joyycount[t_i]+1;
					}else{
						if(bb_input.g_JoyY(1,t_i)<-0.5f){
							this.m_joyycount[t_i]=this.m_joyycount[t_i]-1;
						}else{
							if(bb_input.g_JoyY(1,t_i)>0.5f){
								this.m_joyycount[t_i]=this.m_joyycount[t_i]+1;
							}else{
								this.m_joyycount[t_i]=0;
							}
						}
					}
				}
				// Counters are not reset on reversal. If a stick held right for 3 frames (count 3)
				// flips left, the count goes 2, 1, 0, -1: a right hit fires at 1 and a left hit
				// only at -1.
				if(this.m_joyxcount[t_i]==1){
					this.m_buttonHitRight=1;
				}
				if(this.m_joyxcount[t_i]==-1){
					this.m_buttonHitLeft=1;
				}
				if(this.m_joyycount[t_i]==-1){
					this.m_buttonHitUp=1;
				}
				if(this.m_joyycount[t_i]==1){
					this.m_buttonHitDown=1;
				}
				if(this.m_joyxcount[t_i]>0){
					this.m_buttondownright=1;
				}
				if(this.m_joyxcount[t_i]<0){
					this.m_buttondownleft=1;
				}
				if(bb_input.g_HatX(t_i)<-0.5f){
					this.m_hatxcount[t_i]=this.m_hatxcount[t_i]-1;
				}else{
					if(bb_input.g_HatX(t_i)>0.5f){
						this.m_hatxcount[t_i]=this.m_hatxcount[t_i]+1;
					}else{
						this.m_hatxcount[t_i]=0;
					}
				}
				if(bb_input.g_HatY(t_i)<-0.5f){
					this.m_hatycount[t_i]=this.m_hatycount[t_i]-1;
				}else{
					if(bb_input.g_HatY(t_i)>0.5f){
						this.m_hatycount[t_i]=this.m_hatycount[t_i]+1;
					}else{
						this.m_hatycount[t_i]=0;
					}
				}
				if(this.m_hatxcount[t_i]==1){
					this.m_buttonHitRight=1;
				}
				if(this.m_hatxcount[t_i]==-1){
					this.m_buttonHitLeft=1;
				}
				if(this.m_hatycount[t_i]==1){
					this.m_buttonHitDown=1;
				}
				if(this.m_hatycount[t_i]==-1){
					this.m_buttonHitUp=1;
				}
				if(this.m_hatxcount[t_i]<0){
					this.m_buttondownleft=1;
				}
				if(this.m_hatxcount[t_i]>0){
					this.m_buttondownright=1;
				}
				// Joystick buttons 0 to 3 match keys A, B, X and Y through the same flags; button
				// 7 sets the start flag.
				if(bb_input.g_JoyHit(0,t_i)!=0){
					this.m_buttonHitA=1;
				}
				if(bb_input.g_JoyHit(1,t_i)!=0){
					this.m_buttonHitB=1;
				}
				if(bb_input.g_JoyHit(2,t_i)!=0){
					this.m_buttonHitX=1;
				}
				if(bb_input.g_JoyHit(3,t_i)!=0){
					this.m_buttonHitY=1;
				}
				if(bb_input.g_JoyHit(7,t_i)!=0){
					this.m_buttonHitStart=1;
				}
			}
		}catch(ThrowableObject t_){
		}
	}
	public void p_calculateDeltaTime()
	{
		this.m_systemDelta=((float)(bb_app.g_Millisecs())-this.m_lastUpdated)/1000.0f;
		if(this.m_firstRun==0){
			this.m_systemDelta=0.0f;
			this.m_firstRun=1;
		}
		// Game time freezes in any state other than normal, while m_systemDelta keeps real time
		// for things that must still animate.
		if(this.m_gameState==bb_System.g_game_state_normal){
			this.m_gameDelta=this.m_systemDelta;
		}else{
			this.m_gameDelta=0.0f;
		}
		// The time stamp is taken after the delta is worked out, so the next call measures the
		// full frame from this point.
		this.m_lastUpdated=(float)(bb_app.g_Millisecs());
	}
	public void p_doEvents()
	{
		this.p_doMouse();
		this.p_calculateDeltaTime();
		GameGlobals.soundLib.p_doEvents();
		if(this.m_takeScreenshot==0){
			// Example for a 1920x1080 device: m_relativeWidth is 1365, m_farLeftX = -(341/2) =
			// -170 with integer division, and m_farRightX = 1194.
			float t_deviceRatio=(float)(bb_graphics.g_DeviceHeight())/(float)(bb_graphics.g_DeviceWidth());
			this.m_relativeWidth=(int)(768.0f/t_deviceRatio);
			this.m_widthScaler=(float)(this.m_relativeWidth)/1024.0f;
			this.m_farLeftX=-(this.m_relativeWidth-1024)/2;
			this.m_farRightX=1024-this.m_farLeftX;
			this.m_takeScreenshot=-1;
			bb_std_lang.print("device height/width: "+String.valueOf(bb_graphics.g_DeviceHeight())+", "+String.valueOf(bb_graphics.g_DeviceWidth()));
			bb_std_lang.print("device Ratio: "+String.valueOf(t_deviceRatio));
			bb_std_lang.print("calculated used width: "+String.valueOf(this.m_relativeWidth));
			bb_std_lang.print("farLeft X: "+String.valueOf(this.m_farLeftX));
		}
	}
	public int p_ImageHit(c_Image t_i,float t_dx,float t_dy,float t_hx,float t_hy,float t_widthMod,float t_HeightMod)
	{
		float t_sx=t_dx-(float)(t_i.p_HandleX());
		float t_sy=t_dy-(float)(t_i.p_HandleY());
		float t_ex=t_sx+(float)(t_i.p_Width())*t_widthMod;
		float t_ey=t_sy+(float)(t_i.p_Height())*t_HeightMod;
		if(t_hx>=t_sx && t_hx<=t_ex && t_hy>=t_sy && t_hy<=t_ey){
			return 1;
		}
		return 0;
	}
	public float p_getDist(float t_sx,float t_sy,float t_ex,float t_ey)
	{
		float t_dx=t_ex-t_sx;
		float t_dy=t_ey-t_sy;
		return (float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
	}
	public void p_doCircleInOut(float t_x,float t_y)
	{
		this.m_CircleOut.p_init_in(t_x,t_y);
	}
	public int p_findCommand(String t_find,String t_findIn)
	{
		int result=0;
		int t_bPos=0;
		t_bPos=t_findIn.indexOf("(",0);
		if(t_bPos==0){
			t_findIn.indexOf("=",0);
		}
		String s=t_find.toUpperCase().trim();
		if(bb_functions.g_Left(t_findIn.toUpperCase().trim(),s.length()).compareTo(s)==0){
			result=1;
		}
		return result;
	}
	public String p_getArg(String t_txt,int t_argNo)
	{
		int t_character=0;
		int t_lastDeliminiterPosition=0;
		int t_argCount=1;
		String t_del="";
		t_del="(),|=";
		t_lastDeliminiterPosition=0;
		t_argCount=1;
		// Character positions are 1-based here, so 0 in t_lastDeliminiterPosition can mean "no
		// delimiter seen yet".
		for(t_character=1;t_character<=t_txt.length();t_character=t_character+1){
			if(t_del.indexOf(bb_functions.g_Mid(t_txt,t_character,1))!=-1){
				if(t_lastDeliminiterPosition==0){
					t_lastDeliminiterPosition=t_character;
				}else{
					if(t_argCount==t_argNo){
						return bb_functions.g_Mid(t_txt,t_lastDeliminiterPosition+1,t_character-(t_lastDeliminiterPosition+1)).trim();
					}else{
						t_argCount=t_argCount+1;
						t_lastDeliminiterPosition=t_character;
					}
				}
			}
		}
		return "";
	}
	public void p_doCircle(float t_x,float t_y)
	{
		this.m_CircleOut.p_init2(t_x,t_y);
	}
	public int p_findTarget(String t_find,String t_findIn)
	{
		int result=0;
		int t_bPos=0;
		String t_comp="";
		t_bPos=t_findIn.indexOf("(",0);
		if(t_bPos==0){
			t_bPos=t_findIn.indexOf("=",0);
		}
		if(t_bPos!=0){
			t_comp=bb_functions.g_Left(t_findIn,t_bPos);
			if(t_find.toUpperCase().trim().compareTo(t_comp.toUpperCase().trim())==0){
				result=1;
			}
		}
		return result;
	}
	public void p_saveUserLevelData(int t_levelId,int t_Score,int t_achievement)
	{
		if(t_Score>GameGlobals.users.m_currentUserRecord.m_levelScores[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_levelScores[t_levelId]=t_Score;
		}
		if(t_achievement>GameGlobals.users.m_currentUserRecord.m_levelMerits[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_levelMerits[t_levelId]=t_achievement;
		}
		GameGlobals.users.m_currentUserRecord.p_saveUser();
		GameGlobals.users.p_saveUserDetails();
	}
	public void p_moveOnFromLevel(int t_levelId)
	{
		if(t_levelId==15 && this.m_gameMode!=bb_System.g_game_mode_challengeLevel){
			this.m_gameMode=bb_System.g_game_mode_airShipLevelLoading;
		}else{
			if(t_levelId==30){
				this.m_gameMode=bb_System.g_game_mode_signalLevelLoading;
			}else{
				if(t_levelId==45){
					this.m_gameMode=bb_System.g_game_mode_fishLevelLoading;
				}else{
					if(t_levelId==60){
						this.m_gameMode=bb_System.g_game_mode_binaryLevelLoading;
					}else{
						if(t_levelId==75){
							this.m_gameMode=bb_System.g_game_mode_finalLevelLoading;
						}else{
							if(this.m_gameMode==bb_System.g_game_mode_airShipLevel){
								this.m_storyboardToLoad=2;
								this.m_nextLevelFromStory=1;
								this.m_gameMode=bb_System.g_game_mode_storyboardLoading;
								// In the BumpkinDemo portal, finishing the airship level goes to
								// the demo screen instead of the storyboard, unless an achievement
								// diverts it first.
								if(this.m_Portal==bb_System.g_portal_BumpkinDemo){
									this.m_gameMode=bb_System.g_game_mode_demoScreenLoading;
								}
								if(GameGlobals.achievements.checkForAchievements()==1){
									this.m_nextGameMode=this.m_gameMode;
									this.m_gameMode=bb_System.g_game_mode_achievementsLoading;
								}
							}else{
								if(this.m_gameMode==bb_System.g_game_mode_signalLevel){
									this.m_storyboardToLoad=3;
									this.m_nextLevelFromStory=1;
									this.m_gameMode=bb_System.g_game_mode_storyboardLoading;
									if(GameGlobals.achievements.checkForAchievements()==1){
										this.m_nextGameMode=this.m_gameMode;
										this.m_gameMode=bb_System.g_game_mode_achievementsLoading;
									}
								}else{
									if(this.m_gameMode==bb_System.g_game_mode_fishLevel){
										this.m_storyboardToLoad=4;
										this.m_nextLevelFromStory=1;
										this.m_gameMode=bb_System.g_game_mode_storyboardLoading;
										if(GameGlobals.achievements.checkForAchievements()==1){
											this.m_nextGameMode=this.m_gameMode;
											this.m_gameMode=bb_System.g_game_mode_achievementsLoading;
										}
									}else{
										if(this.m_gameMode==bb_System.g_game_mode_binaryLevel){
											this.m_storyboardToLoad=5;
											this.m_nextLevelFromStory=1;
											this.m_gameMode=bb_System.g_game_mode_storyboardLoading;
											if(GameGlobals.achievements.checkForAchievements()==1){
												this.m_nextGameMode=this.m_gameMode;
												this.m_gameMode=bb_System.g_game_mode_achievementsLoading;
											}
										}else{
											// After the final level the storyboard is loaded
											// directly, with no achievements check.
											if(this.m_gameMode==bb_System.g_game_mode_finalLevel){
												this.m_storyboardToLoad=6;
												this.m_nextLevelFromStory=1;
												this.m_gameMode=bb_System.g_game_mode_storyboardLoading;
											}else{
												if(this.m_gameMode==bb_System.g_game_mode_challengeLevel){
													this.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
													if(GameGlobals.achievements.checkForAchievements()==1){
														this.m_nextGameMode=this.m_gameMode;
														this.m_gameMode=bb_System.g_game_mode_achievementsLoading;
													}
												}else{
													// For a normal level this loads the following level
													// number; a level at one of the five special ids
													// never gets here.
													this.m_levelToLoad+=1;
													this.m_gameMode=bb_System.g_game_mode_LevelLoading;
													if(GameGlobals.achievements.checkForAchievements()==1){
														this.m_nextGameMode=this.m_gameMode;
														this.m_gameMode=bb_System.g_game_mode_achievementsLoading;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	public void p_run()
	{
		if(this.m_cycleRunning==1.0f){
			return;
		}
		this.m_cycleRunning=1.0f;
		if(this.m_inited==1){
			this.p_doEvents();
			this.m_CircleOut.p_doEvents();
		}
		// While m_inited is -1 the cycle stops here and m_cycleRunning is not cleared.
		if(this.m_inited==-1){
			return;
		}
		int t_=this.m_gameMode;
		if(t_==bb_System.g_game_mode_init){
			this.p_gameInit();
		}else if(t_==bb_System.g_game_mode_assetsLoading){
			// && stops early, so sounds start loading only once loadNextPicture has returned 1;
			// the menu comes after both have returned 1 in the same cycle.
			if(GameGlobals.images.loadNextPicture()==1 && GameGlobals.soundLib.p_loadNextSound()==1){
				this.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
			}
		}else if(t_==bb_System.g_game_mode_mainMenuLoading){
			bb_std_lang.print("initializing menu");
			this.m_mm=new c_tMainMenu().m_new();
			this.m_mm.p_init();
			this.m_gameMode=bb_System.g_game_mode_mainMenu;
			bb_std_lang.print("menu is intialized!");
			// Pending key hits are flushed so keys pressed during loading do not act on the new
			// menu.
			bb_functions.g_FlushKeys();
		}else if(t_==bb_System.g_game_mode_mainMenu){
			this.m_controllersEnabled=1;
			this.m_mm.p_doEvents();
		}else if(t_==bb_System.g_game_mode_AreaSelectLoading){
			this.m_fadeInTime=700.0f;
			this.m_as=new c_tAreaSelect().m_new();
			this.m_as.p_init();
			this.m_gameMode=bb_System.g_game_mode_AreaSelect;
		}else if(t_==bb_System.g_game_mode_AreaSelect){
			this.m_as.p_doEvents();
		}else if(t_==bb_System.g_game_mode_LevelSelectLoading){
			this.m_gameMode=bb_System.g_game_mode_LevelSelect;
			// In the BumpkinDemo portal any level-select area other than "forest" sends the player
			// to the demo screen. The LevelSelect mode itself does nothing in this method.
			if(this.m_levelSelectToLoad.compareTo("forest")!=0 && this.m_Portal==bb_System.g_portal_BumpkinDemo){
				this.m_gameMode=bb_System.g_game_mode_demoScreenLoading;
			}
		}else if(t_==bb_System.g_game_mode_LevelSelect){
		}else if(t_==bb_System.g_game_mode_LevelLoading){
			this.m_lv=new c_tLevel().m_new();
			this.m_lv.p_init4(this.m_levelToLoad);
			this.m_gameMode=bb_System.g_game_mode_Level;
			// In the BumpkinDemo portal, level ids above 15 are still built, but the mode is
			// redirected to the demo screen before they run.
			if(this.m_levelToLoad>15 && this.m_Portal==bb_System.g_portal_BumpkinDemo){
				this.m_gameMode=bb_System.g_game_mode_demoScreenLoading;
			}
		}else if(t_==bb_System.g_game_mode_Level){
			this.m_lv.p_doEvents();
		}else if(t_==bb_System.g_game_mode_levelDropperLoading){
			this.m_ld=new c_tLevelDropper().m_new();
			this.m_ld.p_init4(this.m_dropperLevelToLoad);
			this.m_gameMode=bb_System.g_game_mode_levelDropper;
		}else if(t_==bb_System.g_game_mode_levelDropper){
			this.m_ld.p_doEvents();
		}else if(t_==bb_System.g_game_mode_challengeLevelLoading){
			this.m_cl=new c_tLevelChallenge().m_new();
			this.m_cl.p_init4(this.m_challengeLevelToLoad);
			this.m_gameMode=bb_System.g_game_mode_challengeLevel;
		}else if(t_==bb_System.g_game_mode_challengeLevel){
			this.m_cl.p_doEvents();
		}else if(t_==bb_System.g_game_mode_tutorialQuestionLoading){
			this.m_tq=new TutorialQuestion().construct();
			this.m_tq.init();
			this.m_gameMode=bb_System.g_game_mode_tutorialQuestion;
		}else if(t_==bb_System.g_game_mode_tutorialQuestion){
			this.m_tq.doEvents();
		}else if(t_==bb_System.g_game_mode_tutorialLoading){
			this.m_lt=new c_tLevelTutorial().m_new();
			this.m_lt.p_init4(0);
			this.m_gameMode=bb_System.g_game_mode_tutorial;
		}else if(t_==bb_System.g_game_mode_tutorial){
			this.m_lt.p_doEvents();
		}else if(t_==bb_System.g_game_mode_airShipLevelLoading){
			this.m_al=new LevelAirship().m_new();
			this.m_al.p_init4(1);
			this.m_gameMode=bb_System.g_game_mode_airShipLevel;
		}else if(t_==bb_System.g_game_mode_airShipLevel){
			this.m_al.p_doEvents();
		}else if(t_==bb_System.g_game_mode_signalLevelLoading){
			this.m_sl=new c_tLevelSignaller().m_new();
			this.m_sl.p_init4(2);
			this.m_gameMode=bb_System.g_game_mode_signalLevel;
		}else if(t_==bb_System.g_game_mode_signalLevel){
			this.m_sl.p_doEvents();
		}else if(t_==bb_System.g_game_mode_fishLevelLoading){
			this.m_fl=new c_tLevelFish().m_new();
			this.m_fl.p_init4(3);
			this.m_gameMode=bb_System.g_game_mode_fishLevel;
		}else if(t_==bb_System.g_game_mode_fishLevel){
			this.m_fl.p_doEvents();
		}else if(t_==bb_System.g_game_mode_binaryLevelLoading){
			this.m_lb=new c_tLevelBinaryCalculator().m_new();
			this.m_lb.p_init4(4);
			this.m_gameMode=bb_System.g_game_mode_binaryLevel;
		}else if(t_==bb_System.g_game_mode_binaryLevel){
			this.m_lb.p_doEvents();
		}else if(t_==bb_System.g_game_mode_finalLevelLoading){
			this.m_finalLevel=new c_tBonusLevelFinal().m_new();
			this.m_finalLevel.p_init4(5);
			this.m_gameMode=bb_System.g_game_mode_finalLevel;
		}else if(t_==bb_System.g_game_mode_finalLevel){
			this.m_finalLevel.p_doEvents();
		}else if(t_==bb_System.g_game_mode_storyboardLoading){
			bb_std_lang.print("storyboard is loading");
			this.m_fadeInTime=700.0f;
			this.m_sb=new Storyboard().newInstance();
			// The file name comes from m_storyboardToLoad; for example, 3 gives "Storyboard3.xml".
			this.m_sb.init("Storyboard"+String.valueOf(this.m_storyboardToLoad).trim()+".xml");
			this.m_gameMode=bb_System.g_game_mode_storyboard;
			bb_std_lang.print("storyboard finished loading");
		}else if(t_==bb_System.g_game_mode_storyboard){
			this.m_sb.doEvents();
		}else if(t_==bb_System.g_game_mode_creditsLoading){
			this.m_cd=new c_tCredits().newInstance();
			this.m_cd.init("");
			this.m_gameMode=bb_System.g_game_mode_credits;
		}else if(t_==bb_System.g_game_mode_credits){
			this.m_cd.doEvents();
		}else if(t_==bb_System.g_game_mode_SplashLoading){
			this.m_tb=new Brandings().newInstance();
			this.m_tb.init();
			this.m_gameMode=bb_System.g_game_mode_Splash;
		}else if(t_==bb_System.g_game_mode_Splash){
			this.m_tb.doEvents();
		}else if(t_==bb_System.g_game_mode_achievementsLoading){
			this.m_ac=new AchievementScreen().create();
			this.m_ac.init();
			this.m_fadeInTime=700.0f;
			this.m_gameMode=bb_System.g_game_mode_achievements;
		}else if(t_==bb_System.g_game_mode_achievements){
			this.m_ac.doEvents();
		}else if(t_==bb_System.g_game_mode_demoScreenLoading){
			this.m_ds=new c_tDemoScreen().m_new();
			this.m_ds.p_init();
			this.m_fadeInTime=700.0f;
			this.m_gameMode=bb_System.g_game_mode_demoScreen;
		}else if(t_==bb_System.g_game_mode_demoScreen){
			this.m_ds.p_doEvents();
		}else if(t_==bb_System.g_game_mode_workLogLoading){
			this.m_wl=new c_tWorklog().m_new();
			this.m_wl.p_init();
			this.m_gameMode=bb_System.g_game_mode_workLog;
		}else if(t_==bb_System.g_game_mode_workLog){
			this.m_wl.p_doEvents();
		}else if(t_==bb_System.g_game_mode_loadingScreen){
			// Stays in this mode until p_draw has drawn a loading frame, then resumes the held
			// mode and re-arms the flag for the next transition.
			if(this.m_loadingFrameDrawn==1){
				bb_std_lang.print("loading finished");
				this.m_gameMode=this.m_nextMode;
				this.m_loadingFrameDrawn=0;
			}
		}else if(t_==bb_System.g_game_mode_quittingLoading){
			this.m_qg=new c_tQuitGameQuestion().m_new();
			this.m_qg.p_init();
			this.m_gameMode=bb_System.g_game_mode_quitting;
		}else if(t_==bb_System.g_game_mode_quitting){
			this.m_qg.p_doEvents();
		}
		// Before initialization has finished, the saving, key handling and loading-screen logic
		// below is skipped.
		if(this.m_inited<1){
			this.m_cycleRunning=0.0f;
			return;
		}
		// This check comes before the loading-screen step below, so it sees the mode just set by
		// the screen before the loading screen replaces it.
		if(this.m_gameMode==bb_System.g_game_mode_LevelLoading || this.m_gameMode==bb_System.g_game_mode_LevelSelectLoading || this.m_gameMode==bb_System.g_game_mode_AreaSelectLoading || this.m_gameMode==bb_System.g_game_mode_bonusLevelLoading || this.m_gameMode==bb_System.g_game_mode_storyboardLoading){
			bb_app.g_SaveState(GameGlobals.users.p_getUserStringData());
		}
		if(this.m_escExits==1 && bb_input.g_KeyHit(27)!=0){
			this.m_gameState=bb_System.g_game_state_quit;
		}
		// Key code 123 reloads the localized texts at run time.
		if(bb_input.g_KeyHit(123)!=0){
			GameGlobals.tileSheets.p_readInText();
		}
		// Any mode change, except the return from the loading screen itself, is held back for one
		// loading frame. For example, the main menu setting AreaSelectLoading shows the loading
		// screen, then AreaSelectLoading runs and its switch to AreaSelect shows the loading
		// screen again.
		if(this.m_previousMode!=this.m_gameMode && this.m_previousMode!=bb_System.g_game_mode_loadingScreen){
			bb_std_lang.print("loading screen..>");
			this.m_nextMode=this.m_gameMode;
			this.m_gameMode=bb_System.g_game_mode_loadingScreen;
		}
		this.m_previousMode=this.m_gameMode;
		this.m_cycleRunning=0.0f;
		if(this.m_gameState==bb_System.g_game_state_quit){
			bb_std_lang.print("exiting app!");
			bb_functions.g_ExitApp();
		}
	}
	public void p_drawGameLoading()
	{
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawImage(this.m_loadingScreen,0.0f,0.0f,0);
	}
	public void p_resetTransform()
	{
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_Rotate(0.0f);
		bb_graphics.g_Scale(1.0f,1.0f);
	}
	public void p_reScissor(int t_sx,int t_sy,int t_width,int t_height)
	{
		float t_zoomVal=c_VirtualDisplay.m_Display.p_GetZoom();
		bb_graphics.g_SetScissor((int)((float)(t_sx)*t_zoomVal+c_VirtualDisplay.m_Display.p_getStartX()),(int)((float)(t_sy)*t_zoomVal+c_VirtualDisplay.m_Display.p_getStartY()),(int)((float)(t_width)*t_zoomVal),(int)((float)(t_height)*t_zoomVal));
	}
	public void p_unScissor()
	{
		if(this.m_drawBorderFlag==1){
			bb_graphics.g_SetScissor(c_VirtualDisplay.m_Display.p_getStartX(),c_VirtualDisplay.m_Display.p_getStartY(),c_VirtualDisplay.m_Display.p_getDisplayWidth(),c_VirtualDisplay.m_Display.p_getDisplayHeight());
		}else{
			bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_graphics.g_DeviceWidth()),(float)(bb_graphics.g_DeviceHeight()));
		}
	}
	public void p_drawBorderedLine(float t_x,float t_y,float t_width,int t_thickness,int t_borderThickness)
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawRect(t_x-(float)(t_borderThickness),t_y-(float)(t_thickness/2)-(float)(t_borderThickness),(float)(t_borderThickness*2)+t_width,(float)(t_borderThickness*2+t_thickness));
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawRect(t_x,t_y-(float)(t_thickness/2),t_width,(float)(t_thickness));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
	}
	public void p_drawWorkerAllocation(float t_x,float t_y,int t_workers,int t_maxWorkers)
	{
		// Draws the small worker image with a "workers/max" count beside it in the "standard.12"
		// font.
		bb_graphics.g_DrawImage(this.m_tinyTribloo,t_x,t_y,0);
		GameGlobals.fonts.drawText(String.valueOf(t_workers)+"/"+String.valueOf(t_maxWorkers),t_x+10.0f,t_y-7.0f,"standard.12");
	}
	public void p_drawProgressBar(float t_dx,float t_dy,float t_progress)
	{
		bb_graphics.g_DrawImage(this.m_progressImage,t_dx,t_dy,2);
		bb_graphics.g_SetColor(59.0f,255.0f,15.0f);
		bb_graphics.g_DrawRect(t_dx-30.0f,t_dy-5.0f,60.0f*t_progress/100.0f,10.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawImage(this.m_progressImage,t_dx,t_dy,0);
	}
	public void p_drawLoadingScreen()
	{
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		GameGlobals.fonts.drawtxtMid("Loading...",(float)(GameGlobals.system.m_screenWidth/2),(float)(GameGlobals.system.m_screenHeight/2),"standard.36");
		this.m_loadingFrameDrawn=1;
		GameGlobals.fonts.drawtxtMid("test",0.0f,(float)(GameGlobals.system.m_screenHeight+500),"gold.40");
		GameGlobals.fonts.drawtxtMid("test",0.0f,(float)(GameGlobals.system.m_screenHeight+500),"silver.30");
		GameGlobals.fonts.drawtxtMid("test",0.0f,(float)(GameGlobals.system.m_screenHeight+500),"bronze.24");
	}
	public void p_drawBorders()
	{
		if(this.m_drawBorderFlag==0){
			return;
		}
		// Width of each letterbox side bar in device pixels; 0 means the display fills the device
		// width, so nothing is drawn.
		int t_borderWidth=(int)(((float)(bb_graphics.g_DeviceWidth())-(float)(c_VirtualDisplay.m_Display.p_getDisplayWidth())*c_VirtualDisplay.m_Display.p_GetZoom())/2.0f);
		if(t_borderWidth==0){
			return;
		}
		// Clipping is widened to the whole device because the border images sit outside the
		// virtual display area.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_graphics.g_DeviceWidth()),(float)(bb_graphics.g_DeviceHeight()));
		GameGlobals.g_DrawImageB2(this.m_border,-26.0f,(float)(this.m_screenHeight/2),0);
		// The same border image is drawn on the right with x scale -1, which mirrors it.
		GameGlobals.g_DrawImageB(this.m_border,(float)(this.m_screenWidth+25),(float)(this.m_screenHeight/2),0.0f,-1.0f,1.0f,0);
	}
	public void p_draw()
	{
		int t_drawLoadingScreenFlag=0;
		bb_autofit.g_UpdateVirtualDisplay(true,true);
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		// Borders are turned back on each frame; drawing the loading overlay later in this frame
		// turns them off again.
		this.m_drawBorderFlag=1;
		int t_=this.m_gameMode;
		if(t_==bb_System.g_game_mode_init){
			this.p_drawGameLoading();
		}else{
			if(t_==bb_System.g_game_mode_assetsLoading){
				this.p_drawGameLoading();
			}else{
				if(t_==bb_System.g_game_mode_mainMenu){
					this.m_mm.p_draw();
				}else{
					if(t_==bb_System.g_game_mode_AreaSelect){
						this.m_as.p_draw();
					}else{
						if(t_==bb_System.g_game_mode_Level){
							this.m_lv.p_draw();
						}else{
							if(t_==bb_System.g_game_mode_challengeLevel){
								this.m_cl.p_draw();
							}else{
								if(t_==bb_System.g_game_mode_tutorialQuestion){
									this.m_tq.draw();
								}else{
									if(t_==bb_System.g_game_mode_tutorial){
										this.m_lt.p_draw();
									}else{
										if(t_==bb_System.g_game_mode_airShipLevel){
											this.m_al.p_draw();
										}else{
											if(t_==bb_System.g_game_mode_signalLevel){
												this.m_sl.p_draw();
											}else{
												if(t_==bb_System.g_game_mode_fishLevel){
													this.m_fl.p_draw();
												}else{
													if(t_==bb_System.g_game_mode_binaryLevel){
														this.m_lb.p_draw();
													}else{
														if(t_==bb_System.g_game_mode_finalLevel){
															this.m_finalLevel.p_draw();
														}else{
															if(t_==bb_System.g_game_mode_storyboard){
																this.m_sb.draw();
															}else{
																if(t_==bb_System.g_game_mode_credits){
																	this.m_cd.draw();
																}else{
																	if(t_==bb_System.g_game_mode_Splash){
																		this.m_tb.draw();
																	}else{
																		if(t_==bb_System.g_game_mode_achievements){
																			this.m_ac.draw();
																		}else{
																			if(t_==bb_System.g_game_mode_workLog){
																				this.m_wl.p_draw();
																			}else{
																				if(t_==bb_System.g_game_mode_loadingScreen){
																					this.p_drawLoadingScreen();
																				}else{
																					if(t_==bb_System.g_game_mode_demoScreen){
																						this.m_ds.p_draw();
																					}else{
																						if(t_==bb_System.g_game_mode_levelDropper){
																							this.m_ld.p_draw();
																						}else{
																							if(t_==bb_System.g_game_mode_quitting){
																								this.m_qg.p_draw();
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(this.m_inited>=1){
			this.m_CircleOut.p_draw();
			t_drawLoadingScreenFlag=0;
			if(this.m_gameMode==bb_System.g_game_mode_LevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_storyboardLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_AreaSelectLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_airShipLevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_achievementsLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_mainMenuLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_binaryLevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_challengeLevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_creditsLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_finalLevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_fishLevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_signalLevelLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_tutorialLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_LevelSelectLoading){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_loadingScreen){
				t_drawLoadingScreenFlag=1;
			}
			if(this.m_gameMode==bb_System.g_game_mode_levelDropperLoading){
				t_drawLoadingScreenFlag=1;
			}
			// The loading overlay is drawn after the circle effect, so it covers the effect, and
			// it turns borders off before p_drawBorders runs.
			if(t_drawLoadingScreenFlag==1){
				this.p_drawLoadingScreen();
				this.m_drawBorderFlag=0;
			}
			// Borders are left out during asset loading, but still drawn during the init mode once
			// m_inited is 1.
			if(this.m_gameMode!=bb_System.g_game_mode_assetsLoading){
				this.p_drawBorders();
			}
		}
	}
	public void p_setpause()
	{
		if(this.m_gameMode==bb_System.g_game_mode_Level){
			this.m_lv.m_menuPanel.p_moveIn();
		}
		if(this.m_gameMode==bb_System.g_game_mode_challengeLevel){
			this.m_cl.m_menuPanel.p_moveIn();
		}
		if(this.m_gameMode==bb_System.g_game_mode_airShipLevel){
			this.m_al.m_menuPanel.p_moveIn();
		}
		if(this.m_gameMode==bb_System.g_game_mode_finalLevel){
			this.m_finalLevel.m_menuPanel.p_moveIn();
		}
		if(this.m_gameMode==bb_System.g_game_mode_fishLevel){
			this.m_fl.m_menuPanel.p_moveIn();
		}
		if(this.m_gameMode==bb_System.g_game_mode_signalLevel){
			this.m_sl.m_menuPanel.p_moveIn();
		}
		if(this.m_gameMode==bb_System.g_game_mode_binaryLevel){
			this.m_lb.m_menuPanel.p_moveIn();
		}
	}
	public void p_saveUserDropperLevelData(int t_levelId,int t_score,int t_achievement)
	{
		if(t_score>GameGlobals.users.m_currentUserRecord.m_dropperLevelScores[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_dropperLevelScores[t_levelId]=t_score;
		}
		if(t_achievement>GameGlobals.users.m_currentUserRecord.m_dropperLevelMerits[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_dropperLevelMerits[t_levelId]=t_achievement;
		}
		GameGlobals.users.m_currentUserRecord.p_saveUser();
		GameGlobals.users.p_saveUserDetails();
	}
	public int p_saveUserChallengeLevelData(int t_levelId,int t_Score,int t_achievement)
	{
		int t_rv=0;
		if(t_Score>GameGlobals.users.m_currentUserRecord.m_challengeLevelScores[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_challengeLevelScores[t_levelId]=t_Score;
			t_rv=1;
		}
		if(t_achievement>GameGlobals.users.m_currentUserRecord.m_challengeLevelMerits[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_challengeLevelMerits[t_levelId]=t_achievement;
		}
		GameGlobals.users.m_currentUserRecord.p_saveUser();
		GameGlobals.users.p_saveUserDetails();
		return t_rv;
	}
	public void p_saveUserBonusLevelData(int t_levelId,int t_Score,int t_achievement)
	{
		if(t_Score>GameGlobals.users.m_currentUserRecord.m_BonusScores[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_BonusScores[t_levelId]=t_Score;
		}
		if(t_achievement>GameGlobals.users.m_currentUserRecord.m_BonusMerits[t_levelId]){
			GameGlobals.users.m_currentUserRecord.m_BonusMerits[t_levelId]=t_achievement;
		}
		GameGlobals.users.m_currentUserRecord.p_saveUser();
		GameGlobals.users.p_saveUserDetails();
	}
}
