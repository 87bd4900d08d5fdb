/*
 * Sets up the program's shared globals and starts the game. bbInit clears the runtime's
 * reflection, app, graphics, audio and input globals, builds the shared service objects kept in
 * the static fields below, and then assigns the numeric codes other modules compare against for
 * game modes, states and object classes. bbMain then builds the game object, so bbInit has to run
 * before it. The two drawing helpers turn float positions into integers before handing them to
 * bb_graphics, and the two size helpers pass on an image's width and height.
 */
package com.Obderex;

/**
 * Package-private, so only code in com.Obderex reaches these globals directly.
 */
class GameGlobals {
	/**
	 * Static fields read as null (or 0.0f for tileSize) until bbInit assigns them, so any read
	 * before bbInit runs gets that default.
	 */
	static c_tSystem system;
	static c_tSoundLib soundLib;
	static Achievements achievements;
	static Fonts fonts;
	static ImageLib images;
	static c_userRecords users;
	/**
	 * Set to 40.0f near the end of bbInit, after the shared objects are built, so a constructor
	 * called earlier in bbInit would read 0.0f here.
	 */
	static float tileSize;
	static c_ctss tileSheets;
	static String userData;
	 
	
	/**
	 * Entry point after bbInit. It constructs the game object and leaves the rest to the
	 * c_TheObderex constructor, so any global that constructor reads has to be set in bbInit
	 * first. The result is always 0.
	 */
	public static int bbMain(){
		new c_TheObderex().m_new();
		return 0;
	}
	
	/**
	 * Passes the width through from the image; a null image throws NullPointerException.
	 */
	public static int g_ImageWidth(c_Image image){
		return image.p_Width();
	}
	
	public static int g_ImageHeight(c_Image image){
		return image.p_Height();
	}
	
	/**
	 * The casts truncate toward zero, so x = 12.9 draws at 12 and x = -0.5 draws at 0; rotation,
	 * scale and frame pass through unchanged.
	 */
	public static void g_DrawImageB(c_Image image, float x, float y, float rotation, float scaleX, float scaleY, int frame){
		int x2 = (int)x;
		int y2 =(int) y;
		bb_graphics.g_DrawImage2(image, x2, y2, rotation, scaleX, scaleY, frame);
	}
	
	/**
	 * Same truncation as g_DrawImageB, for a draw with no rotation or scale.
	 */
	public static void g_DrawImageB2(c_Image image, float x, float y, int frame){
		int x2 = (int)x;
		int y2 = (int)y;
		bb_graphics.g_DrawImage(image, x2, y2, frame);
	}
	
	/**
	 * Statements run strictly in order, so a constructor called here sees only the globals
	 * assigned above it. Fields assigned further down still hold 0, 0.0f or null while that
	 * constructor runs. Returns 0.
	 */
	public static int bbInit(){
		// The reflection tables are set to null or to empty arrays before g___init is called, so
		// that call starts from an empty class list and an empty function list. Its result is kept
		// in g__init.
		bb_reflection.g__classesMap = null;
		bb_reflection.g__classes = new c_ClassInfo[0];
		bb_reflection.g__getClass = null;
		bb_reflection.g__boolClass = null;
		bb_reflection.g__intClass = null;
		bb_reflection.g__floatClass = null;
		bb_reflection.g__stringClass = null;
		bb_reflection.g__functions = new c_FunctionInfo[0];
		bb_reflection.g__init = bb_reflection.g___init();
		bb_app.g__app = null;
		bb_app.g__delegate = null;
		// The platform game object is fetched here, while the app and delegate slots are set to
		// null.
		bb_app.g__game = BBGame.Game();
		bb_reflection.g__unknownClass = new c_UnknownClass().m_new();
		bb_graphics.g_device = null;
		// The graphics context is created while the graphics and render devices are null.
		bb_graphics.g_context = new c_GraphicsContext().m_new();
		// Set before the tile sheets and ImageLib are constructed below, so anything they create
		// during construction sees 0 here.
		c_Image.m_DefaultFlags = 0;
		bb_audio.g_device = null;
		bb_input.g_device = null;
		bb_graphics.g_renderDevice = null;		
		// Assigned before system is constructed, so that constructor reads an empty string rather
		// than null if it reads userData.
		userData = "";
		system = new c_tSystem().m_new();
		c_VirtualDisplay.m_Display = null;
		bb_System.g_portal_Bumpkin=5;
		bb_System.g_portal_OnLive=7;
		// The shared services are built in this order: tile sheets, fonts and sounds, then images,
		// user records and achievements. Moving one above a global it reads during construction
		// would make it read null.
		tileSheets = new c_ctss().m_new();
		fonts = new Fonts().newInstance();
		soundLib = new c_tSoundLib().m_new();
		
		
		
			
		// appData and pointerBit are reset before ImageLib, the user records and the achievements
		// are constructed.
		bb_System.g_appData="";
		bb_timages.g_pointerBit=null;
		images=new ImageLib().newInstance();
		users = new c_userRecords().m_new();
		achievements=new Achievements().newInstance();
	 
	    
		// The achievement class values skip 3, 7, 11, 19 and 23, so code cannot treat them as a
		// contiguous run.
		bb_achievements.g_ach_Class_Umbrellas=1;
		bb_achievements.g_ach_Class_houses=2;
		bb_achievements.g_ach_Class_bread=4;
		bb_achievements.g_ach_Class_AirshipLevel=5;
		bb_achievements.g_ach_Class_ScrapMetal=6;
		bb_achievements.g_ach_Class_pipes=8;
		bb_achievements.g_ach_Class_vapour=9;
		bb_achievements.g_ach_Class_SignalLevel=10;
		bb_achievements.g_ach_Class_Coral=12;
		bb_achievements.g_ach_Class_Lamps=13;
		bb_achievements.g_ach_Class_Balloons=14;
		bb_achievements.g_ach_Class_FishLevel=15;
		bb_achievements.g_ach_Class_CrystalDeposits=16;
		bb_achievements.g_ach_Class_Gates=17;
		bb_achievements.g_ach_Class_Bridges=18;
		bb_achievements.g_ach_Class_BinaryLevel=20;
		bb_achievements.g_ach_Class_spaceSuits=21;
		bb_achievements.g_ach_Class_Asteroids=22;
		bb_achievements.g_ach_Class_ConveyerBelts=24;
		bb_achievements.g_ach_Class_FinalLevel=25;
		bb_achievements.g_ach_Class_GameCompleted=26;
		bb_achievements.g_ach_Class_ChallengesCompleted=27;
		// A fixed starting seed, so the bb_random sequence starts from the same point on every
		// launch unless it is reseeded.
		bb_random.g_Seed=1234;
		// Many game modes come in pairs where the loading code is one below the running code, for
		// example LevelLoading 6 and Level 7, or airShipLevelLoading 26 and airShipLevel 27. The
		// main menu (10 and 1), quitting (45 and 11) and the loading screen (42) do not follow
		// that pattern.
		bb_System.g_game_mode_assetsLoading=50;
		bb_app.g__updateRate=0;
		bb_System.g_game_state_normal=1;
		bb_System.g_game_mode_init=0;
		bb_timages.g_img_noImage=null;
		bb_System.g_game_mode_mainMenuLoading=10;
		bb_mainmenu.g_menuBoard_state_hidden=3;
		// Button keys take the values 2 to 10, and button states take 0 to 2.
		bb_button.g_button_key_left=6;
		bb_button.g_button_key_right=7;
		bb_button.g_button_key_X=4;
		bb_button.g_button_key_B=3;
		bb_button.g_button_key_Y=5;
		// The menu board states are entering 0, normal 1, exiting 2 and hidden 3; hidden is
		// assigned further up.
		bb_mainmenu.g_menuboard_state_entering=0;
		bb_System.g_game_mode_mainMenu=1;
		bb_mainmenu.g_menuboard_state_normal=1;
		bb_button.g_button_state_normal=0;
		bb_button.g_button_key_A=2;
		bb_button.g_button_state_clicked=1;
		bb_button.g_button_key_up=8;
		bb_button.g_button_key_down=9;
		bb_button.g_button_key_start=10;
		bb_button.g_button_state_unclickable=2;
		// The menu board action values are 1, 2, 4, 5 and 6, with no value 3.
		bb_mainmenu.g_menuBoard_action_changeUser=2;
		bb_mainmenu.g_menuBoard_state_exiting=2;
		bb_System.g_game_mode_AreaSelectLoading=2;
		bb_System.g_game_mode_tutorialQuestionLoading=38;
		bb_System.g_game_mode_storyboardLoading=8;
		bb_mainmenu.g_menuBoard_action_loadOptions=1;
		bb_System.g_game_mode_quittingLoading=45;
		bb_mainmenu.g_menuBoard_action_mainMenu=4;
		bb_mainmenu.g_menuBoard_action_changeName=6;
		bb_mainmenu.g_menuBoard_action_newUser=5;
		bb_System.g_game_mode_levelDropperLoading=43;
		bb_particles.g_particle_Class_forestlevelSelectCloud=201;
		bb_particles.g_particle_Class_building=1;
		bb_particles.g_particle_Class_wood=600;
		bb_particles.g_particle_Class_bakerySteam=100;
		bb_particles.g_particle_Class_levelSelectCloud=200;
		bb_particles.g_particle_Class_areaSelectCloud=706;
		bb_particles.g_particle_Class_target_small=301;
		bb_particles.g_particle_Class_foundrySteam=100;
		bb_particles.g_particle_Class_airshipSmoke=400;
		bb_particles.g_particle_Class_targetStar=300;
		bb_particles.g_particle_Class_spinningStar=302;
		bb_particles.g_particle_Class_text=500;
		bb_particles.g_particle_Class_pipeSteam=602;
		bb_workers.g_worker_state_runningHome=12;
		// The pathfinder's statics are reset to zero sizes and to empty arrays rather than null,
		// so a length check on Map, Route or PathMap reads 0 until a map is loaded.
		c_tPathfinder1.m_MapWidth=0;
		c_tPathfinder1.m_MapHeight=0;
		c_tPathfinder1.m_Map=new float[0][];
		c_tPathfinder1.m_Route=new int[0];
		c_tPathfinder1.m_Paths=0;
		c_tPathfinder1.m_PathMap=new c_tPath[0][];
		c_tPathfinder1.m_Diagonals=0;
		c_tPathfinder1.m_Randomity=0.0f;
		bb_buildings.g_building_Class_zipWire=11;
		// Worker movement states sit from 100 to 105, with the zip wire directions at 104 and 105.
		// The other worker states are below 13.
		bb_workers.g_worker_state_moveRight=101;
		bb_workers.g_worker_state_moveLeft=100;
		bb_workers.g_worker_state_moveDown=103;
		bb_workers.g_worker_state_moveUp=102;
		// Tile size in world units; see the note on the field for the order of assignment.
		tileSize=40.0f;
		bb_workers.g_worker_state_zipWireLeft=104;
		bb_workers.g_worker_state_zipWireRight=105;
		bb_workers.g_worker_state_gathering=8;
		bb_particles.g_particle_Class_burnedSteam=603;
		bb_particles.g_particle_Class_vapourCloud=604;
		bb_particles.g_particle_Class_bubble=700;
		bb_particles.g_particle_Class_rockfall=701;
		bb_particles.g_particle_Class_dust=705;
		bb_particles.g_particle_Class_smallRock=702;
		bb_particles.g_particle_Class_asteroid=703;
		// Building states are assigned in two places: disrepair 0 and built 1 here, active 2
		// further down.
		bb_buildings.g_building_state_disrepair=0;
		bb_buildings.g_building_Class_house=1;
		bb_buildings.g_building_Class_shield=36;
		bb_buildings.g_building_Class_bridge=34;
		bb_particles.g_particle_Class_smallAsteroid=704;
		bb_particles.g_particle_Class_explosion=708;
		bb_System.g_game_mode_AreaSelect=3;
		bb_areaSelect.g_areaSelect_state_normal=0;
		bb_areaSelect.g_levelSelect_state_appearing=2;
		bb_areaSelect.g_areaSelect_state_levelBusy=3;
		bb_System.g_game_mode_achievementsLoading=20;
		bb_System.g_game_mode_tutorialLoading=36;
		bb_areaSelect.g_areaSelect_state_zoomIn=1;
		bb_areaSelect.g_levelSelect_state_hidden=0;
		bb_areaSelect.g_levelSelect_state_visible=3;
		bb_System.g_game_mode_LevelLoading=6;
		bb_System.g_game_mode_airShipLevelLoading=26;
		bb_System.g_game_mode_signalLevelLoading=28;
		bb_System.g_game_mode_fishLevelLoading=30;
		bb_System.g_game_mode_binaryLevelLoading=32;
		bb_System.g_game_mode_finalLevelLoading=34;
		bb_System.g_game_mode_challengeLevelLoading=40;
		bb_areaSelect.g_levelSelect_state_disapearing=4;
		bb_areaSelect.g_areaSelect_state_zoomOut=2;
		bb_System.g_game_mode_LevelSelectLoading=4;
		bb_System.g_game_mode_LevelSelect=5;
		bb_System.g_portal_BumpkinDemo=6;
		bb_System.g_game_mode_demoScreenLoading=22;
		bb_scenery.g_temple_puff_Class_horizontalRight=0;
		bb_scenery.g_temple_puff_Class_leftAndUp=1;
		bb_scenery.g_temple_puff_Class_rightAndUp=2;
		bb_levelObjects.g_tile_Class_platform=1;
		bb_levelObjects.g_tile_Class_ladder=2;
		bb_levelObjects.g_tile_Class_conveyer=4;
		bb_levelObjects.g_tile_Class_platformEnd=3;
		// Resource classes run from 1 to 17 with no gaps, and the three suit types are set apart
		// at 50, 51 and 52.
		bb_resources.g_resource_Class_wood=1;
		bb_resources.g_resource_Class_stone=2;
		bb_resources.g_resource_Class_tools=3;
		bb_resources.g_resource_Class_flour=4;
		bb_resources.g_resource_Class_bread=5;
		bb_resources.g_resource_Class_rope=6;
		bb_resources.g_resource_Class_cotton=7;
		bb_resources.g_resource_Class_balloons=8;
		bb_resources.g_resource_Class_scrapmetal=9;
		bb_resources.g_resource_Class_sheetmetal=10;
		bb_resources.g_resource_Class_rubber=11;
		bb_resources.g_resource_Class_coral=12;
		bb_resources.g_resource_Class_crystals=13;
		bb_resources.g_resource_Class_spaceleaf=14;
		bb_resources.g_resource_Class_umbrella=15;
		bb_resources.g_resource_Class_egg=16;
		bb_resources.g_resource_Class_vapour=17;
		bb_resources.g_resource_Class_divingSuits=50;
		bb_resources.g_resource_Class_hardHats=51;
		bb_resources.g_resource_Class_spaceSuits=52;
		bb_System.g_game_mode_tutorial=37;
		bb_buildings.g_building_Class_chiefHut=0;
		bb_buildings.g_building_state_built=1;
		bb_buildings.g_building_Class_fishBox=39;
		bb_buildings.g_building_Class_binaryLever=40;
		bb_buildings.g_building_Class_pipes=29;
		bb_buildings.g_building_Class_controlPanel=43;
		bb_buildings.g_building_Class_console=41;
		// Target classes for resources stay below 100, building targets run from 101 to 121, and
		// pile or source targets from 1001 to 1007. The airship and the signaller sit at 10001 and
		// 10002.
		bb_levelObjects.g_target_Class_wood=1;
		bb_levelObjects.g_target_Class_stone=2;
		bb_levelObjects.g_target_Class_tools=3;
		bb_levelObjects.g_target_Class_houses=101;
		bb_levelObjects.g_target_Class_sawmills=102;
		bb_levelObjects.g_target_Class_woodPiles=1001;
		bb_levelObjects.g_target_Class_rockPiles=1002;
		bb_levelObjects.g_target_Class_umbrellas=103;
		bb_levelObjects.g_target_Class_shelters=104;
		bb_levelObjects.g_target_Class_windmills=105;
		// Target and resource values match for wood through bread (1 to 5) and then diverge:
		// balloons are 6 as a target but 8 as a resource. The two sets cannot be swapped for each
		// other.
		bb_levelObjects.g_target_Class_flour=4;
		bb_levelObjects.g_target_Class_bakeries=106;
		bb_levelObjects.g_target_Class_bread=5;
		bb_levelObjects.g_target_Class_weatherStations=107;
		bb_levelObjects.g_target_Class_vineBushes=1003;
		bb_levelObjects.g_target_Class_balloons=6;
		bb_levelObjects.g_target_Class_balloonage=108;
		bb_levelObjects.g_target_Class_balloonHooks=109;
		bb_levelObjects.g_target_Class_scrapMetal=7;
		bb_levelObjects.g_target_Class_sheetMetal=8;
		bb_levelObjects.g_target_Class_foundries=110;
		bb_levelObjects.g_target_Class_scrapPiles=1004;
		bb_levelObjects.g_target_Class_pipes=111;
		bb_levelObjects.g_target_Class_vapour=9;
		bb_levelObjects.g_target_Class_rubber=10;
		bb_levelObjects.g_target_Class_DivingShops=112;
		bb_levelObjects.g_target_Class_divingSuits=11;
		bb_levelObjects.g_target_Class_coral=12;
		bb_levelObjects.g_target_Class_BubbleCatchers=113;
		bb_levelObjects.g_target_Class_coralStem=1006;
		bb_levelObjects.g_target_Class_coralLamps=114;
		bb_levelObjects.g_target_Class_dolphins=115;
		bb_levelObjects.g_target_Class_crystalDeposits=1007;
		bb_levelObjects.g_target_Class_hardhats=13;
		bb_levelObjects.g_target_Class_helmeteers=116;
		bb_levelObjects.g_target_Class_crystals=14;
		bb_levelObjects.g_target_Class_gates=118;
		bb_levelObjects.g_target_Class_bridges=117;
		bb_levelObjects.g_target_Class_spaceSuits=15;
		bb_levelObjects.g_target_Class_crystalCutters=119;
		bb_levelObjects.g_target_Class_shields=120;
		bb_levelObjects.g_target_Class_toolsheds=121;
		bb_levelObjects.g_target_Class_rubberPlants=1005;
		bb_levelObjects.g_target_Class_spaceLeaf=16;
		bb_levelObjects.g_target_Class_airship=10001;
		bb_levelObjects.g_target_Class_signaller=10002;
		// The conversation states are running 0, finished 1 and tutorial 2; they are assigned in
		// three separate places.
		bb_levelObjects.g_conversation_state_finished=1;
		bb_levelObjects.g_collectable_state_normal=1;
		bb_buildings.g_building_Class_coralLamp=20;
		bb_System.g_game_mode_levelDropper=44;
		bb_buildings.g_building_Class_ai=42;
		bb_buildings.g_building_Class_airShipCabin=7;
		bb_buildings.g_building_Class_antennae=38;
		bb_buildings.g_building_Class_crewQuarters=9;
		bb_buildings.g_building_Class_gate=24;
		bb_obstacles.g_obstacle_state_normal=0;
		bb_System.g_game_mode_Level=7;
		bb_panels.g_panel_state_invisible=0;
		bb_panels.g_panel_state_steady=1;
		bb_panels.g_panel_state_moveIn=2;
		bb_panels.g_panel_state_moveOut=3;
		bb_panels.g_panel_state_fadeIn=4;
		bb_System.g_game_mode_airShipLevel=27;
		bb_System.g_game_mode_signalLevel=29;
		bb_System.g_game_mode_fishLevel=31;
		bb_System.g_game_mode_binaryLevel=33;
		bb_System.g_game_mode_finalLevel=35;
		bb_System.g_game_mode_challengeLevel=41;
		// Conversation actions fill every value from 1 to 23, though the assignments are spread
		// across this block.
		bb_levelObjects.g_conversation_action_moveInFromLeft=1;
		// Character emotions use 1 to 6.
		bb_levelObjects.g_character_emotion_normal=1;
		bb_levelObjects.g_character_emotion_happy=3;
		bb_levelObjects.g_character_emotion_talking=2;
		bb_levelObjects.g_character_emotion_surprised=6;
		bb_levelObjects.g_character_emotion_angry=5;
		bb_levelObjects.g_character_emotion_embarressed=4;
		bb_levelObjects.g_conversation_action_moveInFromRight=2;
		bb_levelObjects.g_conversation_action_moveOutToLeft=3;
		bb_levelObjects.g_conversation_action_moveOutToRight=4;
		bb_levelObjects.g_conversation_action_talking=5;
		bb_levelObjects.g_conversation_action_turn=6;
		bb_levelObjects.g_conversation_action_PointToChieftainsHut=7;
		bb_levelObjects.g_conversation_action_PointToWoodPile=8;
		bb_levelObjects.g_conversation_action_WaitToClickOnButton=9;
		bb_levelObjects.g_conversation_action_WaitToClickOnButton2=12;
		bb_obstacles.g_obstacle_state_cleared=1;
		bb_levelObjects.g_conversation_action_WaitForWoodPile=10;
		bb_levelObjects.g_conversation_action_PointAtWoodResource=11;
		bb_levelObjects.g_conversation_action_WaitForClickOnHouse=13;
		bb_levelObjects.g_conversation_action_waitForClickOnHouse2=14;
		bb_levelObjects.g_conversation_action_waitForHouseBuild=15;
		bb_levelObjects.g_conversation_action_tutorialFinish=16;
		bb_levelObjects.g_conversation_action_pointAtHouse=17;
		bb_levelObjects.g_conversation_action_pointAtWorkers=18;
		bb_levelObjects.g_conversation_action_buildLadder=19;
		bb_levelObjects.g_conversation_action_pointAtSawmill=20;
		bb_levelObjects.g_conversation_action_waitForGatherer=21;
		bb_levelObjects.g_conversation_action_waitForWood=22;
		bb_levelObjects.g_conversation_action_waitForHouseButtonClick=23;
		bb_buildings.g_building_state_active=2;
		bb_buildings.g_building_Class_windmill=4;
		// Level states are normal 0 and ending 1.
		bb_level.g_level_state_normal=0;
		bb_workers.g_worker_state_rebuildingBuilding=3;
		bb_workers.g_worker_state_goingHome=2;
		bb_workers.g_worker_state_clearing=10;
		bb_workers.g_worker_state_buildingBridgeLeft=4;
		bb_workers.g_worker_state_buildingBridgeRight=5;
		bb_workers.g_worker_state_buildingLadderUp=6;
		bb_workers.g_worker_state_buildingLadderDown=7;
		bb_workers.g_worker_state_cheering=9;
		bb_level.g_level_state_ending=1;
		bb_workers.g_worker_state_collecting=11;
		bb_levelObjects.g_collectable_state_collected=2;
		bb_buildings.g_building_Class_sawmill=2;
		bb_buildings.g_building_Class_umbrella=27;
		bb_buildings.g_building_Class_dragonShelter=3;
		bb_buildings.g_building_Class_bakery=6;
		bb_buildings.g_building_Class_weatherStation=5;
		bb_buildings.g_building_Class_Balloonage=13;
		bb_buildings.g_building_Class_balloonHook=28;
		bb_buildings.g_building_Class_foundry=14;
		bb_buildings.g_building_Class_DivingShop=18;
		bb_buildings.g_building_Class_bubbleCatcher=19;
		bb_buildings.g_building_Class_trappedDolphin=31;
		bb_buildings.g_building_Class_helmeteers=32;
		bb_buildings.g_building_Class_crystalCutter=25;
		bb_buildings.g_building_Class_toolShed=10;
		// Obstacle classes run from 1 to 8; spaceWeed, the 8, is assigned further down. Obstacle
		// states are normal 0 and cleared 1.
		bb_obstacles.g_obstacle_Class_wood=1;
		bb_obstacles.g_obstacle_Class_stone=2;
		bb_obstacles.g_obstacle_Class_vines=4;
		bb_obstacles.g_obstacle_Class_scrapMetal=5;
		bb_obstacles.g_obstacle_Class_coral=3;
		bb_obstacles.g_obstacle_Class_crystals=7;
		bb_obstacles.g_obstacle_Class_rubberPlant=6;
		bb_panels.g_panel_state_pause=5;
		// A single StringBuilder is created here and shared through bb_xml.
		bb_xml.g_xmlsb=new c_StringBuilder().m_new();
		bb_levelObjects.g_conversation_state_running=0;
		bb_buildings.g_building_Class_powerReceptical=33;
		bb_buildings.g_building_Class_astroOutfitters=35;
		bb_System.g_game_mode_tutorialQuestion=39;
		bb_levelObjects.g_conversation_state_tutorial=2;
		// The bonus obstacle codes do not follow rock size: verySmall is 5 and veryLarge is 6,
		// after large at 4. Comparing these values does not order the rocks by size.
		bb_levelAirship.g_bonusObstacle_Class_storm=1;
		bb_levelAirship.g_bonusObstacle_Class_rock_small=2;
		bb_levelAirship.g_bonusObstacle_Class_rock_medium=3;
		bb_levelAirship.g_bonusObstacle_Class_rock_large=4;
		bb_levelAirship.g_bonusObstacle_Class_rock_verySmall=5;
		bb_levelAirship.g_bonusObstacle_Class_rock_veryLarge=6;
		bb_levelAirship.g_bonusObstacle_Class_rock_mediumLarge=7;
		// Airship orders run from 0 to 4, with stayOnCourse at 0.
		bb_levelAirship.g_airship_order_stayOnCourse=0;
		bb_levelAirship.g_airship_order_takeOff=3;
		bb_levelAirship.g_airship_order_escape=4;
		bb_levelAirship.g_airship_order_moveLeft=1;
		bb_levelAirship.g_airship_order_moveRight=2;
		bb_buildings.g_building_Class_lever=12;
		// The mel states run from 1 to 6 and are assigned in several places; pause is 5.
		bb_levelSignal.g_mel_state_pause=5;
		bb_levelFish.g_pm_state_normal=1;
		// Story types are centredText 1, image 2 and textBox 3.
		bb_stroyboard.g_story_type_image=2;
		bb_System.g_game_mode_storyboard=9;
		bb_stroyboard.g_story_type_textBox=3;
		bb_stroyboard.g_story_type_centredText=1;
		bb_System.g_game_mode_creditsLoading=14;
		bb_System.g_game_mode_credits=15;
		bb_System.g_game_mode_SplashLoading=18;
		// Branding states run from fadingIn 0 to changing 3.
		bb_worklog.g_branding_state_changing=3;
		bb_System.g_game_mode_Splash=19;
		bb_worklog.g_branding_state_fadingIn=0;
		bb_worklog.g_branding_state_waiting=1;
		bb_worklog.g_branding_state_fadingOut=2;
		bb_achievements.g_AchievementScreen_state_new=1;
		bb_System.g_game_mode_achievements=21;
		bb_achievements.g_AchievementScreen_state_normal=0;
		bb_System.g_game_mode_demoScreen=23;
		bb_System.g_game_mode_workLogLoading=24;
		bb_System.g_game_mode_workLog=25;
		bb_System.g_game_mode_loadingScreen=42;
		bb_System.g_game_mode_quitting=11;
		// Game states are normal 1 and quit 3; no 2 is assigned here.
		bb_System.g_game_state_quit=3;
		bb_System.g_game_mode_bonusLevelLoading=12;
		bb_mainmenu.g_menuBoardFont="chalk.";
		bb_buildings.g_building_Class_vapourTrap=30;
		// The br states run from 0 to 4 and the cb states from 0 to 4, each assigned in pieces
		// across the rest of this method.
		bb_levelBinary.g_br_state_normal=2;
		bb_levelFinal.g_cb_state_normal=1;
		bb_buildings.g_building_Class_controlSwitch=44;
		bb_levelFinal.g_cb_state_activate=2;
		bb_buildings.g_building_Class_melobot=37;
		bb_levelSignal.g_mel_state_normal=1;
		bb_levelSignal.g_mel_state_gotItWrong=2;
		bb_levelSignal.g_mel_state_complete=4;
		bb_obstacles.g_obstacle_Class_spaceWeed=8;
		bb_levelSignal.g_mel_state_movingToNextSong=3;
		bb_levelSignal.g_mel_state_finished=6;
		bb_levelFish.g_pm_state_thinking=2;
		bb_levelFish.g_pm_state_matching=3;
		bb_levelFish.g_pm_state_finished=4;
		bb_levelBinary.g_br_state_initialPause=0;
		bb_levelBinary.g_br_state_prepareNumber=1;
		bb_levelBinary.g_br_state_pauseAndCheck=3;
		bb_levelBinary.g_br_state_Finished=4;
		// The cDoor states are normal 0 and opening 1.
		bb_levelBinary.g_cDoor_state_opening=1;
		bb_levelBinary.g_cDoor_state_normal=0;
		bb_levelFinal.g_cb_state_chooseLayout=0;
		bb_levelFinal.g_cb_state_finished=3;
		bb_levelFinal.g_cb_state_ended=4;
		// The return value is always 0, whatever was assigned above.
		return 0;
	}
	
}
