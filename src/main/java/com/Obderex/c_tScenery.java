/*
 * Builds and runs the scenery for one level: a background list and a foreground list of scenery
 * objects, each paired with its own 500-slot particle system. m_init stores the level, reads the
 * LevelStyle and Music lines from the level data, then fills the background for that style number,
 * so getLevelData must run before init_basedOnLevel. Each frame doEvents advances and prunes both
 * lists, runs both particle systems, checks the level 48 reveal and advances the diving-suit
 * message timer. The draw methods then paint each list before its particles.
 */
package com.Obderex;

class c_tScenery extends Object{
	public c_tScenery m_new(){
		return this;
	}
	c_tParticles m_foregroundParticles=null;
	c_List13 m_foreground=(new c_List13()).m_new();
	c_tLevel m_level=null;
	c_tParticles m_backgroundParticles=null;
	c_List13 m_background=(new c_List13()).m_new();
	/**
	 * Set only by scenery style 6, as 464 pixels above the sea image's y, and handed to the bubble
	 * effect; other styles leave it at 0.
	 */
	float m_surfaceLevel=.0f;
	/**
	 * Game time in milliseconds since the last diving-suit message; doEvents adds to it every
	 * frame and displayNoDivingSuits resets it to 0.
	 */
	float m_noDivingSuitsTimer=.0f;
	/**
	 * Becomes 1 once the level 48 reveal has run, which stops specialLevel48 from repeating it.
	 */
	int m_level48Flag=0;
	/**
	 * Scans every level data line: a LevelStyle line sets the scenery style from its first
	 * argument, and a Music line sets the music name. A later matching line overwrites an earlier
	 * one, and a non-numeric style argument makes Integer.parseInt throw NumberFormatException.
	 */
	public int p_getLevelData(){
		c_Enumerator14 t_=this.m_level.m_levelData.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_line=t_.p_NextObject();
			if(GameGlobals.system.p_findCommand("LevelStyle",t_line)!=0){
			this.m_level.m_levelSceneryStyle=Integer.parseInt(GameGlobals.system.p_getArg(t_line,1).trim());
			}
			if(GameGlobals.system.p_findCommand("Music",t_line)!=0){
			this.m_level.m_musicName=GameGlobals.system.p_getArg(t_line,1).trim();
			}
		}
		return 0;
	}
	/**
	 * Replaces both lists with empty ones, then adds background layers for the level's scenery
	 * style. Styles 0 and 1 share one layout, and a style with no branch here gets an empty
	 * background. List order is paint order in draw_background, so earlier entries end up behind
	 * later ones.
	 */
	public int p_init_basedOnLevel(){
		this.m_background=(new c_List13()).m_new();
		this.m_foreground=(new c_List13()).m_new();
		int t_y=0;
		if(this.m_level.m_levelSceneryStyle==0 || this.m_level.m_levelSceneryStyle==1){
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.1.layer.1",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			// Leaf collections sit between the image layers, told apart by the layer argument 1, 2
			// or 3.
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.1.layer.3",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,2,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.1.layer.5",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,3,1.0f,0.0f,0.0f));
		}
		if(this.m_level.m_levelSceneryStyle==2){
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.2.layer.1",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.2.layer.3",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,2,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.2.layer.5",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,3,1.0f,0.0f,0.0f));
		}
		if(this.m_level.m_levelSceneryStyle==3){
			this.m_background.p_AddLast14(c_tSceneryObjectWaterfall.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.3.layer.2",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObjectMist.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,2,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.forest.background.3.layer.4",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryLeafCollection.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,3,1.0f,0.0f,0.0f));
		}
		if(this.m_level.m_levelSceneryStyle==4){
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.temple.background.1.layer.1",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryTemple.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			// The collection's y of 400 becomes the minimum y for each cloud's random height.
			this.m_background.p_AddLast14(c_tSceneryCloudCollection.m_init("",0.0f,400.0f,1,1.0f,0.0f,0.0f));
		}
		if(this.m_level.m_levelSceneryStyle==5){
			this.m_background.p_AddLast14(c_tSceneryTempleBottom.m_init("",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryCloudCollection.m_init("",0.0f,400.0f,1,1.0f,0.0f,0.0f));
		}
		if(this.m_level.m_levelSceneryStyle==6){
			// Level 31 maps to step 0, giving y 804. Each later level raises the sea image 53
			// pixels, so level 46 gives 804-15*53=9. Levels outside 31..46 use step 15.
			t_y=this.m_level.m_levelNumber-31;
			if(this.m_level.m_levelNumber>46 || this.m_level.m_levelNumber<31){
				t_y=15;
			}
			t_y=804-t_y*53;
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.sea.background.1",GameGlobals.system.m_screenWidth/2,t_y,1,1.0f,0.0f,0.0f));
			// The satellite and the surface level are fixed offsets from the sea image's y, so
			// they move with it: at level 31, y 804 puts the satellite at 227 and the surface at
			// 340.
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.sea.satellite",130.0f,(float)(t_y-577),1,1.0f,0.0f,0.0f));
			this.m_surfaceLevel=(float)(t_y-464);
			this.m_background.p_AddLast14(c_tSceneryOccasionalBubbles.m_init2(this,this.m_surfaceLevel));
		}
		if(this.m_level.m_levelSceneryStyle==7){
			this.m_background.p_AddLast14(c_tSceneryCaveBackground.m_init2(this.m_level.m_levelNumber));
			this.m_background.p_AddLast14(c_tSceneryRockFall.m_init2(this.m_level));
		}
		if(this.m_level.m_levelSceneryStyle==8){
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.space.background.1.layer.1",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			// Maps levels 60..75 to progress 0..1, so level 66 gives 0.4. Other levels use 1 and
			// also get the two station images.
			float t_p=((float)this.m_level.m_levelNumber-60.0f)/15.0f;
			if(this.m_level.m_levelNumber>75 || this.m_level.m_levelNumber<60){
				t_p=1.0f;
				this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.space.station.back",670.0f,256.0f,1,1.0f,0.0f,0.0f));
				this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.space.station.centre",800.0f,256.0f,1,1.0f,0.0f,0.0f));
			}
			// t_y holds an x value here and t_x2 the y value. The planet's x moves from the screen
			// width at progress 0 to 0 at progress 1. Its y is 250+250*sin(180*p degrees), so it
			// is 250 at both ends and 500 at p 0.5; at p 0.4 it is about 487.
			t_y=(int)((float)GameGlobals.system.m_screenWidth-(float)GameGlobals.system.m_screenWidth*t_p);
			int t_x2=(int)(250.0f+250.0f*(float)(Math.sin(180.0f*t_p*bb_std_lang.D2R)));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.space.planet",(float)t_y,(float)t_x2,1,1.0f,0.0f,0.0f));
			// The surface slides from x 1024 at progress 0 to 0 at progress 1; at 0.4 it sits at
			// 614.
			t_y=(int)(1024.0f-1024.0f*t_p);
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("scenery.space.surface",(float)t_y,622.0f,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryAsteroidFall.m_init2(this.m_level));
		}
		if(this.m_level.m_levelSceneryStyle==99){
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("airship.background.main",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
			this.m_background.p_AddLast14(c_tSceneryObject.m_init("airship.hull",GameGlobals.system.m_screenWidth/4,GameGlobals.system.m_screenHeight/2,1,1.0f,0.0f,0.0f));
		}
		return 0;
	}
	/**
	 * The level must be set before the two data steps, which both read it, and the style that
	 * getLevelData reads decides what init_basedOnLevel builds.
	 */
	public static c_tScenery m_init(c_tLevel t_level){
		c_tScenery t_s=(new c_tScenery()).m_new();
		t_s.m_level=t_level;
		t_s.m_backgroundParticles=c_tParticles.m_init(500);
		t_s.m_foregroundParticles=c_tParticles.m_init(500);
		t_s.p_getLevelData();
		t_s.p_init_basedOnLevel();
		return t_s;
	}
	/**
	 * The text appears at the system's m_mx and m_my position only when more than 1000 ms have
	 * passed since the last one. So a call every frame shows at most one message per second of
	 * game time.
	 */
	public int p_displayNoDivingSuits(){
		if(this.m_noDivingSuitsTimer>1000.0f){
			this.m_foregroundParticles.p_addTextParticle(GameGlobals.tileSheets.p_gettxt("[res_NotEnoughDivingSuis]"),GameGlobals.system.m_mx,GameGlobals.system.m_my);
			this.m_noDivingSuitsTimer=0.0f;
		}
		return 0;
	}
	/**
	 * Runs only on level 48, and only once no stone-class obstacle is left in the normal state. It
	 * then swaps every background image for the first cave background, adds a fading flash to the
	 * foreground and sets darkness to 0 on all obstacles, tiles, buildings and collectables. Until
	 * then the check repeats every frame.
	 */
	public int p_specialLevel48(){
		if(this.m_level48Flag!=1 && this.m_level.m_levelNumber==48){
			boolean t_doIt=true;
			c_Enumerator17 t_=this.m_level.m_obstacles.obstacles.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				Obstacle t_ob=t_.p_NextObject();
				// A single stone obstacle still in the normal state blocks the reveal for this
				// frame.
				if(t_ob.state==bb_obstacles.g_obstacle_state_normal && t_ob.obstacleClass==bb_obstacles.g_obstacle_Class_stone){
					t_doIt=false;
				}
			}
			if(t_doIt==true){
				c_Enumerator24 t_2=this.m_background.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					// Every background entry gets the new image, whatever its subclass.
					c_tSceneryObject t_s=t_2.p_NextObject();
					t_s.m_img=GameGlobals.images.getImage("scenery.caves.background.1");
				}
				// Being in the foreground list, the flash is faded by doEvents and painted by
				// draw_foreground.
				this.m_foreground.p_AddLast14(c_tSceneryFlash.m_init("",0.0f,0.0f,1,1.0f,0.0f,0.0f));
				c_Enumerator17 t_3=this.m_level.m_obstacles.obstacles.p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					Obstacle t_ob2=t_3.p_NextObject();
					t_ob2.darkness=0.0f;
				}
				c_Enumerator16 t_4=this.m_level.m_tiles.tiles.p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					Tile t_tile=t_4.p_NextObject();
					t_tile.darkness=0.0f;
				}
				c_Enumerator7 t_5=this.m_level.m_buildings.buildings.p_ObjectEnumerator();
				while(t_5.p_HasNext()){
					t_5.p_NextObject().m_darkness=0.0f;
				}
				c_Enumerator18 t_6=this.m_level.m_collectables.collectables.p_ObjectEnumerator();
				while(t_6.p_HasNext()){
					t_6.p_NextObject().m_darkness=0.0f;
				}
				this.m_level48Flag=1;
			}
		}
		return 0;
	}
	/**
	 * Advances every background object and then every foreground object, dropping any whose own
	 * doEvents set m_remove to 1. After that it runs the particle systems and the level 48 check.
	 * The diving-suit timer advances last, by gameDelta scaled by 1000.
	 */
	public int p_doEvents(){
		c_Enumerator24 t_=this.m_background.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryObject t_bo=t_.p_NextObject();
			t_bo.p_doEvents();
			if(t_bo.m_remove==1){
				this.m_background.p_Remove3(t_bo);
			}
		}
		c_Enumerator24 t_2=this.m_foreground.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_tSceneryObject t_fo=t_2.p_NextObject();
			t_fo.p_doEvents();
			if(t_fo.m_remove==1){
				this.m_foreground.p_Remove3(t_fo);
			}
		}
		this.m_backgroundParticles.p_doEvents();
		this.m_foregroundParticles.p_doEvents();
		this.p_specialLevel48();
		this.m_noDivingSuitsTimer+=GameGlobals.system.m_gameDelta*1000.0f;
		return 0;
	}
	/**
	 * Each background object is drawn in list order with layer argument 0, and the background
	 * particles are drawn after them, on top.
	 */
	public int p_draw_background(){
		c_Enumerator24 t_=this.m_background.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryObject t_bo=t_.p_NextObject();
			t_bo.p_draw2(0);
		}
		this.m_backgroundParticles.p_draw3(1.0f);
		return 0;
	}
	public int p_draw_foreground(){
		c_Enumerator24 t_=this.m_foreground.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryObject t_fo=t_.p_NextObject();
			t_fo.p_draw2(0);
		}
		this.m_foregroundParticles.p_draw3(1.0f);
		return 0;
	}
}
