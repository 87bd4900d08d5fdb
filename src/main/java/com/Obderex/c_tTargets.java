/*
 * Holds a level's goals and draws them on a panel at the bottom of the screen. `m_init` must set
 * `m_level` before `p_getLevelData` reads that level's command lines into `c_tTarget` entries.
 * Each frame, `p_doEvents` updates every target and, once all are achieved, switches the level to
 * its ending. It also slides the panel up after the conversation finishes. `p_draw` lays the
 * targets out two per column, then draws particles and any hover popup. `p_setupTempDialog`
 * supplies that popup text for a single frame.
 */
package com.Obderex;

class c_tTargets extends Object{
	c_tLevel m_level=null;
	c_List23 m_targets=new c_List23().m_new();
	c_Image m_img=null;
	/**
	 * Fixed horizontal anchor of the panel image; `p_draw` offsets every target from it.
	 */
	float m_dx=.0f;
	/**
	 * Vertical anchor; it starts 30 pixels below the screen bottom and is animated by
	 * `p_doEvents_positioning`.
	 */
	float m_dy=.0f;
	float m_duration=.0f;
	c_Image m_backBar=null;
	c_Image m_boxCorner=null;
	String m_fntName="";
	c_tParticles m_particles=null;
	/**
	 * Time accumulated during the slide-in, in the same units as `m_duration` (1000).
	 */
	float m_moveTimer=.0f;
	float m_tempDx=.0f;
	float m_tempDy=.0f;
	/**
	 * Popup text for the current frame; `p_drawPopups` empties it after drawing.
	 */
	String m_tempText="";
	public c_tTargets m_new(){
		return this;
	}
	/**
	 * Scans every command line of the level and appends one target for each known name that
	 * `p_findTarget` reports as present. The amount comes from argument 1, so a missing or
	 * non-numeric argument makes `Integer.parseInt` throw. The checks are independent ifs, so a
	 * single line can add more than one target if more than one name matches. Targets keep the
	 * order of the level data, which is also their drawing order.
	 */
	public int p_getLevelData(){
		c_Enumerator14 t_=m_level.m_levelData.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_cmd=t_.p_NextObject();
			if(GameGlobals.system.p_findTarget("target_wood",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_stone",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_tools",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_tools,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_flour",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_flour,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_bread",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_bread,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_balloons",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_balloons,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_scrapMetal",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_scrapMetal,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_sheetMetal",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_sheetMetal,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_vapour",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_vapour,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_rubber",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_rubber,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_divingSuits",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_divingSuits,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_coralpieces",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_coral,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_hardhats",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_hardhats,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_crystals",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_spaceSuits",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_spaceSuits,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_houses",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_houses,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_umbrellas",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_umbrellas,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_shelters",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_shelters,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_windmills",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_windmills,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_bakeries",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_bakeries,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_weatherStations",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_weatherStations,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_sawmills",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_sawmills,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_balloonage",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_balloonage,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_balloonHooks",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_balloonHooks,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_foundries",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_foundries,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_pipes",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_pipes,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_divingShops",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_DivingShops,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_bubbleCatchers",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_BubbleCatchers,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_coralLamps",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_coralLamps,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_dolphins",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_dolphins,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_helmeteers",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_helmeteers,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_bridges",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_bridges,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_gates",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_gates,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_crystalCutters",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystalCutters,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_shields",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_shields,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_toolsheds",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_toolsheds,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_vines",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_vineBushes,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_woodPiles",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_woodPiles,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_rockPiles",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_rockPiles,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_scrapPiles",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_scrapPiles,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_coralStem",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_coralStem,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_crystalDeposits",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystalDeposits,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			if(GameGlobals.system.p_findTarget("target_rubPlants",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_rubberPlants,Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim()),this));
			}
			// Airship and signaller targets take no argument; their amount is fixed at 1.
			if(GameGlobals.system.p_findTarget("target_airship",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_airship,1,this));
			}
			if(GameGlobals.system.p_findTarget("target_signaller",t_cmd)!=0){
				m_targets.p_AddLast24(c_tTarget.m_init(bb_levelObjects.g_target_Class_signaller,1,this));
			}
		}
		return 0;
	}
	/**
	 * Call order matters: `m_level` is set before `p_getLevelData`, which dereferences it. The
	 * target list is replaced with an empty one so parsing starts clean.
	 */
	public static c_tTargets m_init(c_tLevel t_l){
		c_tTargets t_t=new c_tTargets().m_new();
		t_t.m_level=t_l;
		t_t.m_targets=new c_List23().m_new();
		t_t.p_getLevelData();
		t_t.m_img=GameGlobals.images.getImage("targets.back");
		t_t.m_dx=340.0f;
		// Starts the panel fully below the screen; the slide-in later raises it by 60 pixels.
		t_t.m_dy=(float)(GameGlobals.system.m_screenHeight+30);
		t_t.m_duration=1000.0f;
		t_t.m_backBar=GameGlobals.images.getImage("rs.backBar");
		t_t.m_boxCorner=GameGlobals.images.getImage("rs.boxCorner");
		t_t.m_fntName="resource.12";
		t_t.m_particles=c_tParticles.m_init(500);
		return t_t;
	}
	/**
	 * The slide runs only after the conversation is finished. The timer grows by
	 * `m_gameDelta`*1000 per frame, and the offset follows sin(progress*90°), which eases out. For
	 * example, a timer of 500 out of 1000 gives sin 45° ≈ 0.707, so `m_dy` = screenHeight+30-42.4.
	 * On the last step the timer may overshoot `m_duration`, leaving the panel a little short. The
	 * next frame takes the else branch and pins `m_dy` at exactly screenHeight-30.
	 */
	public int p_doEvents_positioning(){
		// once the conversation is over, slide the panel up from below the screen
		if(m_level.m_Conversation.m_state==bb_levelObjects.g_conversation_state_finished){
			if(m_moveTimer<m_duration){
				m_moveTimer+=GameGlobals.system.m_gameDelta*1000.0f;
				float t_perc=(float)(Math.sin((double)(m_moveTimer/m_duration*90.0f*bb_std_lang.D2R)));
				if(t_perc>1.0f){
					t_perc=1.0f;
				}
				m_dy=(float)(GameGlobals.system.m_screenHeight+30)-60.0f*t_perc;
			}else{
				m_dy=(float)(GameGlobals.system.m_screenHeight-30);
			}
		}
		return 0;
	}
	/**
	 * The level counts as complete only if every target reports `m_targetAchieved` non-zero. With
	 * an empty target list, `t_complete` stays true and the ending starts on the first
	 * normal-state frame.
	 */
	public int p_doEvents(){
		boolean t_complete=true;
		c_Enumerator23 t_=m_targets.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tTarget t_t=t_.p_NextObject();
			t_t.p_doEvents();
			if(t_t.m_targetAchieved==0){
				t_complete=false;
			}
		}
		// Requiring the normal state means the ending sequence fires once: it switches the state
		// to ending, so later frames skip this block.
		if(t_complete==true && m_level.m_levelState==bb_level.g_level_state_normal){
			m_level.m_levelState=bb_level.g_level_state_ending;
			m_level.m_workers.p_sendAllHome();
			m_level.m_endLevelPanel.activate();
			m_level.m_levelTime.m_levelEnded=1;
			m_level.m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
			GameGlobals.soundLib.p_playMusic("completeFanfare",0,0);
		}
		p_doEvents_positioning();
		m_particles.p_doEvents();
		return 0;
	}
	/**
	 * Same update and completion test as `p_doEvents`, but it reports the result (1 = all
	 * achieved) instead of ending the level. It leaves the panel position untouched.
	 */
	public int p_doEvents_updateTargetsOnly(){
		boolean t_complete=true;
		c_Enumerator23 t_=m_targets.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tTarget t_t=t_.p_NextObject();
			t_t.p_doEvents();
			if(t_t.m_targetAchieved==0){
				t_complete=false;
			}
		}
		m_particles.p_doEvents();
		return ((t_complete)?1:0);
	}
	/**
	 * The stored text appears only in the next `p_drawPopups` call, which clears it. A caller must
	 * therefore call this every frame for the popup to stay visible.
	 */
	public int p_setupTempDialog(float t_x,float t_y,String t_txt){
		m_tempDx=t_x;
		m_tempDy=t_y;
		m_tempText=t_txt;
		return 0;
	}
	public int p_setBackBoxColour(){
		bb_graphics.g_SetColor(218.0f,179.0f,117.0f);
		return 0;
	}
	/**
	 * Draws a black rectangle one pixel larger on every side, then the tan fill over it, giving a
	 * one-pixel outline. Colour is reset to white afterwards so later drawing is not tinted.
	 */
	public int p_drawbackboxSquare(int t_sx,int t_sy,int t_width,int t_height){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawImageRect(bb_timages.g_pointerBit,(float)(t_sx-1),(float)(t_sy-1),0,0,t_width+2,t_height+2,0);
		p_setBackBoxColour();
		bb_graphics.g_DrawImageRect(bb_timages.g_pointerBit,(float)t_sx,(float)t_sy,0,0,t_width,t_height,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Boxes under 22 pixels in either dimension use the plain square, so the `width-20` and
	 * `height-20` bars below stay positive. Larger boxes are built from two overlapping
	 * rectangles, one wide and one tall, whose ends are inset by 10 pixels. This leaves the
	 * corners open for the corner image.
	 */
	public int p_drawBackbox(int t_sx,int t_sy,int t_width,int t_height){
		if(t_height<22 || t_width<22){
			p_drawbackboxSquare(t_sx,t_sy,t_width,t_height);
			return 0;
		}
		// Black outline cross first, then the tan cross one pixel inside it. For example, a 100×27
		// box gets an 80×29 bar and a 102×7 bar.
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawRect((float)(t_sx+10),(float)(t_sy-1),t_width-20,t_height+2);
		bb_graphics.g_DrawRect((float)(t_sx-1),(float)(t_sy+10),t_width+2,t_height-20);
		p_setBackBoxColour();
		bb_graphics.g_DrawRect((float)(t_sx+9),(float)(t_sy+1),t_width-19,t_height-2);
		bb_graphics.g_DrawRect((float)(t_sx+1),(float)(t_sy+9),t_width-2,t_height-19);
		// The same corner image is placed at each corner, rotated in 90° steps (0, -90, -180,
		// -270) so it faces outward each time.
		GameGlobals.g_DrawImageB2(m_boxCorner,(float)(t_sx+5),(float)(t_sy+4),0);
		GameGlobals.g_DrawImageB(m_boxCorner,(float)(t_sx+t_width-4),(float)(t_sy+4),-90.0f,1.0f,1.0f,0);
		GameGlobals.g_DrawImageB(m_boxCorner,(float)(t_sx+t_width-4),(float)(t_sy+t_height-5),-180.0f,1.0f,1.0f,0);
		GameGlobals.g_DrawImageB(m_boxCorner,(float)(t_sx+5),(float)(t_sy+t_height-5),-270.0f,1.0f,1.0f,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Alpha and colour are reset first so the popup is not affected by earlier drawing state.
	 */
	public int p_drawPopups(){
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(m_tempText.compareTo("")!=0){
			float t_tempDx=m_tempDx;
			float t_tempDy=m_tempDy;
			// place the popup beside the mouse pointer, kept inside the screen
			float t_dx=GameGlobals.system.m_mx+20.0f;
			float t_dy=GameGlobals.system.m_my+20.0f;
			float t_height=23.0f;
			float t_width=GameGlobals.fonts.getTextWidth(m_tempText,m_fntName);
			// Clamps to a 5-pixel margin. For example, with an 800-pixel screen, mouse x 700 and
			// text 120 wide: 720+120 = 840 > 795, so x becomes 800-120-5 = 675.
			if(t_dx+t_width>GameGlobals.system.m_screenWidth-5){
				t_dx=GameGlobals.system.m_screenWidth-t_width-5.0f;
			}
			if(t_dy+t_height>GameGlobals.system.m_screenHeight-5){
				t_dy=GameGlobals.system.m_screenHeight-t_height-5.0f;
			}
			// The background is padded by 2 pixels on every side of the text area.
			p_drawBackbox((int)(t_dx-2.0f),(int)(t_dy-2.0f),(int)(t_width+4.0f),(int)(4.0f+t_height));
			GameGlobals.fonts.drawText(m_tempText,t_dx,t_dy+2.0f,m_fntName);
			// Clearing after drawing makes the popup last exactly one frame.
			m_tempText="";
		}
		return 0;
	}
	/**
	 * Targets start 335 pixels left of and 22 above the panel anchor, with 26 pixels between rows.
	 * For example, targets 0 and 1 sit at `m_dy`-22 and `m_dy`+4 in the first column, and target 2
	 * starts the next column 225 pixels to the right.
	 */
	public int p_draw(){
		float t_startX=m_dx-335.0f;
		float t_startY=m_dy-22.0f;
		float t_lineHeight=26.0f;
		int t_counter=0;
		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);
		c_Enumerator23 t_=m_targets.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tTarget t_t=t_.p_NextObject();
			t_t.p_draw4(t_startX,t_startY);
			t_startY+=t_lineHeight;
			t_counter+=1;
			// two targets per column
			if(t_counter==2){
				t_startY=m_dy-22.0f;
				t_startX+=225.0f;
				t_counter=0;
			}
		}
		// Particles and then popups are drawn last so they appear on top of the panel and targets.
		m_particles.p_draw3(1.0f);
		p_drawPopups();
		return 0;
	}
}
