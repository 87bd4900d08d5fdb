/*
 * Holds the player's resource stock for one level and draws the resource bar, tooltips and task
 * dialogs for it. m_init builds the stock from the level's data lines, and callers then query,
 * deplete or add amounts by resource class. Each gain or spend can send one particle per unit
 * between the chief hut, a resource slot in the bar, or a given point. Dialog placement shares one
 * anchor in m_omx and m_omy, where -10 means unset. p_draw lays out the bar and may set a hover
 * tooltip in m_tempText, then calls p_drawPopups, which draws that tooltip once and then clears
 * it.
 */
package com.Obderex;

class c_tResources
{
	/**
	 * Drawn centred at the top of the screen by p_draw; m_boxCorner supplies the four rounded
	 * corners in p_drawBackbox.
	 */
	c_Image m_backBar;
	c_Image m_boxCorner;
	c_tLevel m_level;
	/**
	 * Kept in level-data order, which is also the left-to-right order in the bar. The amount
	 * lookups stop at the first entry of a class, while the particle helpers take the position of
	 * the last entry of that class.
	 */
	c_List20 m_resources;
	String m_fntName;
	ResParticleManager m_resParticleManager;
	String m_levelText;
	/**
	 * Each non-null selection gets its own dialog in p_drawPopups, and p_clearSelection clears all
	 * five together.
	 */
	c_tBuilding m_selectedBuildingR;
	c_tBuilding m_selectedBuildingG;
	c_tBuilding m_selectedBuildingS;
	Obstacle m_selectedObstacle;
	c_tCollectable m_selectedCollectable;
	/**
	 * A value of -10 marks the anchor as unset: p_setDialogPosition writes it only then, while
	 * p_setupTempDialog always overwrites it.
	 */
	int m_omx;
	int m_omy;
	/**
	 * One-frame tooltip text. A non-empty value is drawn by p_drawPopups and then reset to "", so
	 * it shows only while p_draw keeps setting it.
	 */
	String m_tempText;
	float m_tempDx;
	float m_tempDy;
	/**
	 * Defaults only; m_init loads the images and level and replaces the list.
	 */
	public c_tResources()
	{
		m_backBar=null;
		m_boxCorner=null;
		m_level=null;
		m_resources=new c_List20().m_new();
		m_fntName="";
		m_resParticleManager=null;
		m_levelText="";
		m_selectedBuildingR=null;
		m_selectedBuildingG=null;
		m_selectedBuildingS=null;
		m_selectedObstacle=null;
		m_selectedCollectable=null;
		m_omx=-10;
		m_omy=-10;
		m_tempText="";
		m_tempDx=0.0f;
		m_tempDy=0.0f;
	}
	public c_tResources m_new(){
		return this;
	}
	/**
	 * Scans every level-data line against each resource_ command and appends a new Resource for
	 * every match it reports. The amount is argument 1 of the line, trimmed and parsed, so a line
	 * whose command is resource_wood with argument " 12 " yields wood 12. A value that is not an
	 * integer throws NumberFormatException. Repeated lines add separate entries rather than
	 * summing them.
	 */
	public int p_loadLevelData(){
		c_Enumerator14 t_p=m_level.m_levelData.p_ObjectEnumerator();
		while(t_p.p_HasNext()){
			String t_s=t_p.p_NextObject();
			if(GameGlobals.system.p_findCommand("resource_wood",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_wood,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_stone",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_stone,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_tools",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_tools,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_flour",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_flour,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_bread",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_bread,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_rope",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_rope,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_cotton",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_cotton,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_balloons",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_balloons,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_scrapmetal",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_scrapmetal,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_sheetmetal",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_sheetmetal,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_coral",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_coral,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_crystals",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_crystals,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_spaceleaf",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_spaceleaf,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_divingSuits",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_divingSuits,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_hardHats",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_hardHats,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_spacesuits",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_spaceSuits,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			// The command text is plural while the class constant is singular; only the string
			// given here is matched.
			if(GameGlobals.system.p_findCommand("resource_umbrellas",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_umbrella,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_eggs",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_egg,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_vapour",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_vapour,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
			if(GameGlobals.system.p_findCommand("resource_rubber",t_s)!=0){
				m_resources.p_AddLast21(Resource.create(bb_resources.g_resource_Class_rubber,Integer.parseInt(GameGlobals.system.p_getArg(t_s,1).trim())));
			}
		}
		return 0;
	}
	/**
	 * m_level must be set before p_loadLevelData, which reads m_level.m_levelData, and the list is
	 * replaced so loading starts empty. The label is either the tutorial title from the text table
	 * or "Lv" plus the number, so level 7 gives "Lv7".
	 */
	public static c_tResources m_init(c_tLevel t_l){
		c_tResources t_r=(new c_tResources()).m_new();
		t_r.m_backBar=GameGlobals.images.getImage("rs.backBar");
		t_r.m_boxCorner=GameGlobals.images.getImage("rs.boxCorner");
		t_r.m_level=t_l;
		t_r.m_resources=new c_List20().m_new();
		t_r.p_loadLevelData();
		t_r.m_fntName="resource.12";
		t_r.m_resParticleManager=ResParticleManager.create();
		if(GameGlobals.system.m_gameMode==bb_System.g_game_mode_tutorial){
			t_r.m_levelText=GameGlobals.tileSheets.p_gettxt("[Tutorial_Title]");
		}else{
			t_r.m_levelText="Lv"+String.valueOf(t_l.m_levelNumber);
		}
		return t_r;
	}
	/**
	 * Forwards the event step to the particle manager; the stock itself is not changed here.
	 */
	public int p_doEvents(){
		m_resParticleManager.doEvents();
		return 0;
	}
	/**
	 * Returns 1 or 0 by checking only the first entry of the class. For wood 5, asking for 3 gives
	 * 1 and asking for 6 gives 0. A class with no entry gives 0, even for an amount of 0.
	 */
	public int p_isResourceAvailable(int t_resourceClass,int t_amount){
		int t_x=0;
		c_Enumerator21 t_g=m_resources.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			Resource t_r=t_g.p_NextObject();
			if(t_r.resourceClass==t_resourceClass){
				if(t_r.amount>=t_amount){
					t_x=1;
				}
				break;
			}
		}
		return t_x;
	}
	/**
	 * Resetting the anchor to -10 lets the next p_setDialogPosition latch a fresh position.
	 */
	public void p_clearSelection(){
		m_selectedBuildingR=null;
		m_selectedBuildingG=null;
		m_selectedBuildingS=null;
		m_selectedObstacle=null;
		m_selectedCollectable=null;
		m_omx=-10;
		m_omy=-10;
	}
	/**
	 * Only the first call after a clear takes effect, so the dialog stays where it opened while
	 * the pointer moves. The casts truncate toward zero.
	 */
	public int p_setDialogPosition(float t_x,float t_y){
		if(m_omx==-10){
			m_omx=(int)((t_x));
			m_omy=(int)((t_y));
		}
		return 0;
	}
	/**
	 * Subtracts from the first matching entry with no lower bound, so the amount can go negative
	 * unless p_isResourceAvailable was checked first. If the class has no entry, nothing changes.
	 */
	public int p_depleteResource(int t_resourceClass,int t_amount){
		c_Enumerator21 t_g=m_resources.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			Resource t_r=t_g.p_NextObject();
			if(t_r.resourceClass==t_resourceClass){
				t_r.amount=t_r.amount-t_amount;
				break;
			}
		}
		return 0;
	}
	public int p_createResParticle(int t_resClass,float t_startX,float t_startY,float t_endX,float t_endY){
		m_resParticleManager.addParticle(t_resClass,t_startX,t_startY,t_endX,t_endY);
		return 0;
	}
	/**
	 * Starts every particle at the last matching resource slot, or at 0,0 if the class has no
	 * entry. It spawns one particle per unit, so an amount of 0 or less spawns none.
	 */
	public int p_createOutGoingParticles(int t_resourceClass,int t_amount,float t_endX,float t_endY){
		float t_startX=.0f;
		float t_startY=.0f;
		c_Enumerator21 t_g=m_resources.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			Resource t_r=t_g.p_NextObject();
			if(t_r.resourceClass==t_resourceClass){
				t_startX=t_r.x;
				t_startY=t_r.y;
			}
		}
		for(int t_i=1;t_i<=t_amount;t_i=t_i+1){
			p_createResParticle(t_resourceClass,t_startX,t_startY,t_endX,t_endY);
		}
		return 0;
	}
	/**
	 * Particles fly from the last chief hut found to the last matching resource slot. Either end
	 * stays at 0,0 when nothing matches.
	 */
	public int p_createIncomingParticles(int t_resourceClass,int t_amount){
		float t_endX=.0f;
		float t_endY=.0f;
		float t_startX=.0f;
		float t_startY=.0f;
		c_Enumerator7 t_g=m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			c_tBuilding t_b=t_g.p_NextObject();
			if(t_b.m_buildingClass==bb_buildings.g_building_Class_chiefHut){
				t_startX=t_b.m_dx;
				t_startY=t_b.m_dy;
			}
		}
		c_Enumerator21 t_g2=m_resources.p_ObjectEnumerator();
		while(t_g2.p_HasNext()){
			Resource t_r=t_g2.p_NextObject();
			if(t_r.resourceClass==t_resourceClass){
				t_endX=t_r.x;
				t_endY=t_r.y;
			}
		}
		for(int t_i=1;t_i<=t_amount;t_i=t_i+1){
			p_createResParticle(t_resourceClass,t_startX,t_startY,t_endX,t_endY);
		}
		return 0;
	}
	/**
	 * Adds to the first matching entry, or appends a new entry at the right end of the bar.
	 * Appending before spawning lets p_createIncomingParticles find the class when it looks up the
	 * end point.
	 */
	public int p_addResource(int t_resourceClass,int t_amount){
		c_Enumerator21 t_g=m_resources.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			Resource t_r=t_g.p_NextObject();
			if(t_r.resourceClass==t_resourceClass){
				t_r.amount=t_r.amount+t_amount;
				p_createIncomingParticles(t_resourceClass,t_amount);
				return 0;
			}
		}
		m_resources.p_AddLast21(Resource.create(t_resourceClass,t_amount));
		p_createIncomingParticles(t_resourceClass,t_amount);
		return 0;
	}
	/**
	 * Sums each Resource's score and scales by 100 through a float multiply, so a total of 3
	 * returns 300.
	 */
	public int p_getResourceScore(){
		int t_x=0;
		c_Enumerator21 t_g=m_resources.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			Resource t_r=t_g.p_NextObject();
			t_x+=t_r.getScore();
		}
		return (int)((t_x*100.0f));
	}
	/**
	 * Both the hover tooltip and any selection dialog drawn in the same frame use the anchor set
	 * here.
	 */
	public int p_setupTempDialog(float t_x,float t_y,String t_txt){
		m_omx=(int)((t_x));
		m_omy=(int)((t_y));
		m_tempText=t_txt;
		return 0;
	}
	/**
	 * Callers reset the colour to white after drawing with it.
	 */
	public int p_setBackBoxColour(){
		bb_graphics.g_SetColor(218.0f,179.0f,117.0f);
		return 0;
	}
	/**
	 * Draws a black region one pixel larger on every side, then the fill on top, which leaves a
	 * one-pixel outline.
	 */
	public int p_drawBackboxSquare(int t_sx,int t_sy,int t_width,int t_height){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawImageRect(bb_timages.g_pointerBit,t_sx-1,t_sy-1,0,0,t_width+2,t_height+2,0);
		p_setBackBoxColour();
		bb_graphics.g_DrawImageRect(bb_timages.g_pointerBit,t_sx,t_sy,0,0,t_width,t_height,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Each corner uses 10 pixels on both sides, so the straight parts need width and height of at
	 * least 22. For a 100x50 box, the black bands are 80x52 at (sx+10, sy-1) and 102x30 at (sx-1,
	 * sy+10), and the fills sit one pixel inside them.
	 */
	public int p_drawBackbox(int t_sx,int t_sy,int t_width,int t_height){
		// too small for the rounded corners: fall back to a plain box
		if(t_height<22 || t_width<22){
			p_drawBackboxSquare(t_sx,t_sy,t_width,t_height);
			return 0;
		}
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawRect((float)(t_sx+10),(float)(t_sy-1),t_width-20,t_height+2);
		bb_graphics.g_DrawRect((float)(t_sx-1),(float)(t_sy+10),t_width+2,t_height-20);
		p_setBackBoxColour();
		bb_graphics.g_DrawRect((float)(t_sx+9),(float)(t_sy+1),t_width-19,t_height-2);
		bb_graphics.g_DrawRect((float)(t_sx+1),(float)(t_sy+9),t_width-2,t_height-19);
		// The same corner image is rotated in 90-degree steps, so one graphic serves all four
		// corners.
		GameGlobals.g_DrawImageB2(m_boxCorner,t_sx+5,t_sy+4,0);
		GameGlobals.g_DrawImageB(m_boxCorner,t_sx+t_width-4,t_sy+4,-90.0f,1.0f,1.0f,0);
		GameGlobals.g_DrawImageB(m_boxCorner,t_sx+t_width-4,t_sy+t_height-5,-180.0f,1.0f,1.0f,0);
		GameGlobals.g_DrawImageB(m_boxCorner,t_sx+5,t_sy+t_height-5,-270.0f,1.0f,1.0f,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Draws nothing while a conversation is running. The 100-pixel margin keeps boxes clear of the
	 * bottom of the screen. t_p becomes true when any listed requirement is unaffordable and is
	 * not reset between dialogs.
	 */
	public int p_drawPopups(){
		boolean t_p=false;
		float t_fontHeight=100.0f;
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(m_level.m_Conversation.m_state==bb_levelObjects.g_conversation_state_running){
			return 0;
		}
		// The tooltip sits 20 pixels right of and below the anchor, and is clamped to 5 pixels
		// from the right edge and the bottom margin. On a 1024-wide screen, an anchor x of 1000
		// and a text width of 60 give 1020+60 > 1019, so dx becomes 959.
		if(m_tempText.compareTo("")!=0){
			float t_ox=m_tempDx;
			float t_oy=m_tempDy;
			float t_dx=(float)(m_omx+20);
			float t_dy=(float)(m_omy+20);
			float t_sy=23.0f;
			float t_sx=GameGlobals.fonts.getTextWidth(m_tempText,m_fntName);
			if(t_dx+t_sx>GameGlobals.system.m_screenWidth-5){
				t_dx=GameGlobals.system.m_screenWidth-t_sx-5.0f;
			}
			if(t_dy+t_sy>GameGlobals.system.m_screenHeight-t_fontHeight){
				t_dy=GameGlobals.system.m_screenHeight-t_sy-t_fontHeight;
			}
			p_drawBackbox((int)(t_dx-2.0f),(int)(t_dy-2.0f),(int)(4.0f+t_sx),(int)(4.0f+t_sy));
			GameGlobals.fonts.drawText(m_tempText,t_dx,2.0f+t_dy,m_fntName);
			m_tempText="";
		}
		// Once workers are assigned, the method returns here, which also skips any later dialog.
		if(m_selectedBuildingR!=null){
			float t_dx2=m_selectedBuildingR.m_dx;
			float t_dy2=m_selectedBuildingR.m_buttons.m_dy;
			float t_dx3=(float)(m_omx+20);
			float t_dy3=(float)(m_omy+20);
			if(m_selectedBuildingR.m_buttons.m_workersAssigned>0){
				return 0;
			}
			// There is one 40-pixel row each for the title, every resource and the worker line,
			// plus 22. With 2 resources that is 40*4+22 = 182.
			float t_sy2=(float)(40*(2+m_selectedBuildingR.m_rebuildingResources.m_resources.p_Count())+22);
			float t_sx2=GameGlobals.fonts.getTextWidth(m_selectedBuildingR.m_rebuildText,m_fntName);
			if(t_sx2<130.0f){
				t_sx2=130.0f;
			}
			// Placed above and to the left of the anchor. Each axis flips to below or right when
			// the box would cross the left edge or rise above y 40.
			t_dx2=(float)(m_omx-20)-t_sx2;
			t_dy2=(float)(m_omy-20)-t_sy2;
			if(t_dx2<0.0f){
				t_dx2=(float)(m_omx+20);
			}
			if(t_dy2<40.0f){
				t_dy2=(float)(m_omy+20);
			}
			p_drawBackbox((int)(t_dx2-2.0f),(int)(t_dy2-2.0f),(int)(4.0f+t_sx2),(int)(4.0f+t_sy2));
			GameGlobals.fonts.drawText(m_selectedBuildingR.m_rebuildText,t_dx2,2.0f+t_dy2,m_fntName);
			t_dy2+=40.0f;
			t_dx2+=20.0f;
			c_Enumerator21 t_g=m_selectedBuildingR.m_rebuildingResources.m_resources.p_ObjectEnumerator();
			while(t_g.p_HasNext()){
				Resource t_r=t_g.p_NextObject();
				// The last argument is 0 when the stock covers the amount and 1 when it does not.
				t_r.draw(t_dx2,t_dy2,1,1-p_isResourceAvailable(t_r.resourceClass,t_r.amount));
				if(p_isResourceAvailable(t_r.resourceClass,t_r.amount)==0){
					t_p=true;
				}
				t_dy2+=40.0f;
			}
			GameGlobals.g_DrawImageB2(m_level.m_workers.m_workerIcon,t_dx2,t_dy2,0);
			GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[Max]")+" "+String.valueOf(m_selectedBuildingR.m_maxRepairers),t_dx2+25.0f,t_dy2-8.0f,m_fntName);
			if(!t_p){
				GameGlobals.fonts.drawText("Confirm Or ",t_dx2-20.0f,t_dy2+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Cancel Task",t_dx2-20.0f,t_dy2+40.0f,m_fntName);
			}else{
				GameGlobals.fonts.drawText("Not enough",t_dx2-20.0f,t_dy2+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Resources",t_dx2-20.0f,t_dy2+40.0f,m_fntName);
			}
		}
		// The height is 50 per input resource plus 155, less 40 when nothing is produced, so 2
		// inputs with a product give 255.
		if(m_selectedBuildingG!=null){
			float t_dx4=(float)(m_omx+20);
			float t_dy4=(float)(m_omy+20);
			float t_sy3=(float)(m_selectedBuildingG.m_productionResources.m_resources.p_Count()*50+150+5);
			float t_sx3=GameGlobals.fonts.getTextWidth(m_selectedBuildingG.m_gatheringText,m_fntName);
			if(t_sx3<120.0f){
				t_sx3=120.0f;
			}
			if(m_selectedBuildingG.m_resourceProduced==null){
				t_sy3-=40.0f;
			}
			if(t_dx4+t_sx3>GameGlobals.system.m_screenWidth-5){
				t_dx4=GameGlobals.system.m_screenWidth-t_sx3-5.0f;
			}
			if(t_dy4+t_sy3>GameGlobals.system.m_screenHeight-t_fontHeight){
				t_dy4=GameGlobals.system.m_screenHeight-t_sy3-t_fontHeight;
			}
			// These assignments set the final placement, using the same above-left rule and edge
			// flips as the rebuild dialog.
			t_dx4=(float)(m_omx-20)-t_sx3;
			t_dy4=(float)(m_omy-20)-t_sy3;
			if(t_dx4<0.0f){
				t_dx4=(float)(m_omx+20);
			}
			if(t_dy4<40.0f){
				t_dy4=(float)(m_omy+20);
			}
			if(t_dx4<(float)(m_omx) && t_dy4<(float)(m_omy)){
				t_dx4=(float)(m_omx-20)-t_sx3;
				t_dy4=(float)(m_omy-20)-t_sy3;
			}
			p_drawBackbox((int)(t_dx4-2.0f),(int)(t_dy4-2.0f),(int)(4.0f+t_sx3),(int)(4.0f+t_sy3));
			GameGlobals.fonts.drawText(m_selectedBuildingG.m_gatheringText,t_dx4,2.0f+t_dy4,m_fntName);
			t_dy4+=40.0f;
			t_dx4+=20.0f;
			GameGlobals.g_DrawImageB2(m_level.m_workers.m_workerIcon,t_dx4,t_dy4,0);
			// The gathering task always shows a single worker.
			GameGlobals.fonts.drawText("x 1 ",t_dx4+25.0f,t_dy4-8.0f,m_fntName);
			t_dy4+=50.0f;
			c_Enumerator21 t_g2=m_selectedBuildingG.m_productionResources.m_resources.p_ObjectEnumerator();
			while(t_g2.p_HasNext()){
				Resource t_r2=t_g2.p_NextObject();
				// Each input row gets a "+" drawn 35 pixels above it, and rows are spaced 50
				// pixels apart.
				GameGlobals.fonts.drawText("+",t_dx4+25.0f,t_dy4-35.0f,"standard.12");
				t_r2.draw(t_dx4,t_dy4,1,1-p_isResourceAvailable(t_r2.resourceClass,t_r2.amount));
				if(p_isResourceAvailable(t_r2.resourceClass,t_r2.amount)==0){
					t_p=true;
				}
				t_dy4+=50.0f;
			}
			// The "=" row and the produced resource appear only when the building produces
			// something.
			if(m_selectedBuildingG.m_resourceProduced!=null){
				GameGlobals.fonts.drawText("=",t_dx4+25.0f,t_dy4-35.0f,"standard.12");
				t_dy4+=5.0f;
				GameGlobals.fonts.drawtxtMid("+",t_dx4,t_dy4-20.0f,"symbols2");
				m_selectedBuildingG.m_resourceProduced.draw(t_dx4+35.0f,t_dy4,1,0);
			}
			if(!t_p){
				GameGlobals.fonts.drawText("Confirm Or ",t_dx4-20.0f,t_dy4+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Cancel Task",t_dx4-20.0f,t_dy4+40.0f,m_fntName);
			}else{
				GameGlobals.fonts.drawText("Not enough",t_dx4-20.0f,t_dy4+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Resources",t_dx4-20.0f,t_dy4+40.0f,m_fntName);
			}
		}
		// Same layout as the gathering dialog, with a worker limit and an output row that is
		// always drawn, so resourceGiven must be non-null.
		if(m_selectedObstacle!=null){
			float t_dx5=(float)(m_omx+20);
			float t_dy5=(float)(m_omy+20);
			if(m_selectedObstacle.obstacleButtons.workersAssigned>0){
				return 0;
			}
			float t_sy4=(float)(m_selectedObstacle.clearingResources.resources.p_Count()*50+150+5);
			float t_sx4=GameGlobals.fonts.getTextWidth(m_selectedObstacle.clearingText,m_fntName);
			if(t_sx4<120.0f){
				t_sx4=120.0f;
			}
			if(t_dx5+t_sx4>GameGlobals.system.m_screenWidth-5){
				t_dx5=GameGlobals.system.m_screenWidth-t_sx4-5.0f;
			}
			if(t_dy5+t_sy4>GameGlobals.system.m_screenHeight-t_fontHeight){
				t_dy5=GameGlobals.system.m_screenHeight-t_sy4-t_fontHeight;
			}
			if(t_dx5<(float)(m_omx) && t_dy5<(float)(m_omy)){
				t_dx5=(float)(m_omx-20)-t_sx4;
				t_dy5=(float)(m_omy-20)-t_sy4;
			}
			// These assignments set the final placement: above-left of the anchor, flipping below
			// or right near the left or top edge.
			t_dx5=(float)(m_omx-20)-t_sx4;
			t_dy5=(float)(m_omy-20)-t_sy4;
			if(t_dx5<0.0f){
				t_dx5=(float)(m_omx+20);
			}
			if(t_dy5<40.0f){
				t_dy5=(float)(m_omy+20);
			}
			p_drawBackbox((int)(t_dx5-2.0f),(int)(t_dy5-2.0f),(int)(4.0f+t_sx4),(int)(4.0f+t_sy4));
			GameGlobals.fonts.drawText(m_selectedObstacle.clearingText,t_dx5,2.0f+t_dy5,m_fntName);
			t_dy5+=40.0f;
			t_dx5+=20.0f;
			GameGlobals.g_DrawImageB2(m_level.m_workers.m_workerIcon,t_dx5,t_dy5,0);
			GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[Max]")+" "+String.valueOf(m_selectedObstacle.maxClearers),t_dx5+25.0f,t_dy5-8.0f,m_fntName);
			t_dy5+=50.0f;
			c_Enumerator21 t_g3=m_selectedObstacle.clearingResources.resources.p_ObjectEnumerator();
			while(t_g3.p_HasNext()){
				Resource t_r3=t_g3.p_NextObject();
				GameGlobals.fonts.drawText("+",t_dx5+25.0f,t_dy5-35.0f,"symbol2");
				t_r3.draw(t_dx5,t_dy5,1,1-p_isResourceAvailable(t_r3.resourceClass,t_r3.amount));
				if(p_isResourceAvailable(t_r3.resourceClass,t_r3.amount)==0){
					t_p=true;
				}
				t_dy5+=50.0f;
			}
			GameGlobals.fonts.drawText("=",t_dx5+25.0f,t_dy5-35.0f,"standard.12");
			t_dy5+=5.0f;
			GameGlobals.fonts.drawtxtMid("+",t_dx5,t_dy5-20.0f,"symbols2");
			// The 35-pixel shift puts the given resource right of the "+". The -52 text offset
			// then lands 3 pixels right of the box's inner x (20+35-52).
			t_dx5+=35.0f;
			m_selectedObstacle.resourceGiven.draw(t_dx5,t_dy5,1,0);
			if(!t_p){
				GameGlobals.fonts.drawText("Confirm Or ",t_dx5-52.0f,t_dy5+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Cancel Task",t_dx5-52.0f,t_dy5+40.0f,m_fntName);
			}else{
				GameGlobals.fonts.drawText("Not enough",t_dx5-52.0f,t_dy5+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Resources",t_dx5-52.0f,t_dy5+40.0f,m_fntName);
			}
		}
		// This box has a fixed 100-pixel height and shows only the resource gained. Its own
		// section never sets t_p, so only earlier dialogs can switch it to the shortage text.
		if(m_selectedCollectable!=null){
			float t_dx6=(float)(m_omx+20);
			float t_dy6=(float)(m_omy+20);
			if(m_selectedCollectable.m_buttons.m_workersAssigned>0){
				return 0;
			}
			float t_sy5=100.0f;
			float t_sx5=GameGlobals.fonts.getTextWidth(m_selectedCollectable.m_collectText,m_fntName);
			if(t_sx5<120.0f){
				t_sx5=120.0f;
			}
			if(t_dx6+t_sx5>GameGlobals.system.m_screenWidth-5){
				t_dx6=GameGlobals.system.m_screenWidth-t_sx5-5.0f;
			}
			if(t_dy6+t_sy5>GameGlobals.system.m_screenHeight-60){
				t_dy6=GameGlobals.system.m_screenHeight-t_sy5-60.0f;
			}
			// These assignments set the final placement, using the same above-left rule with edge
			// flips.
			t_dx6=(float)(m_omx-20)-t_sx5;
			t_dy6=(float)(m_omy-20)-t_sy5;
			if(t_dx6<0.0f){
				t_dx6=(float)(m_omx+20);
			}
			if(t_dy6<40.0f){
				t_dy6=(float)(m_omy+20);
			}
			p_drawBackbox((int)(t_dx6-2.0f),(int)(t_dy6-2.0f),(int)(4.0f+t_sx5),(int)(4.0f+t_sy5));
			GameGlobals.fonts.drawText(m_selectedCollectable.m_collectText,t_dx6,2.0f+t_dy6,m_fntName);
			t_dy6+=40.0f;
			GameGlobals.fonts.drawtxtMid("+",t_dx6+15.0f,t_dy6-20.0f,"symbols2");
			t_dx6+=50.0f;
			m_selectedCollectable.m_resourceGiven.draw(t_dx6,t_dy6,1,0);
			if(!t_p){
				GameGlobals.fonts.drawText("Confirm Or ",t_dx6-52.0f,t_dy6+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Cancel Task",t_dx6-52.0f,t_dy6+40.0f,m_fntName);
			}else{
				GameGlobals.fonts.drawText("Not enough",t_dx6-52.0f,t_dy6+20.0f,m_fntName);
				GameGlobals.fonts.drawText("Resources",t_dx6-52.0f,t_dy6+40.0f,m_fntName);
			}
		}
		return 0;
	}
	/**
	 * Resource slots start at x 144 and step 85 pixels along y 20, so the third sits at 314.
	 * Hovering within 22 pixels of a slot sets its name as the tooltip before p_drawPopups runs in
	 * the same call. Popups are drawn after the particles so they appear on top.
	 */
	public int p_draw(){
		float t_dx=144.0f;
		float t_dy=20.0f;
		float t_xGap=85.0f;
		bb_graphics.g_SetAlpha(1.0f);
		GameGlobals.g_DrawImageB2(m_backBar,GameGlobals.system.m_screenWidth/2,24.0f,0);
		c_Enumerator21 t_g=m_resources.p_ObjectEnumerator();
		while(t_g.p_HasNext()){
			Resource t_r=t_g.p_NextObject();
			t_r.draw(t_dx,t_dy,1,0);
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx,GameGlobals.system.m_my,t_dx,t_dy)<22.0f){
				p_setupTempDialog(GameGlobals.system.m_mx,GameGlobals.system.m_my,t_r.name);
			}
			t_dx+=t_xGap;
		}
		GameGlobals.fonts.drawtxtRight(m_levelText,1000.0f,5.0f,"Standard.24");
		m_resParticleManager.draw();
		p_drawPopups();
		c_Enumerator7 t_g2=m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(t_g2.p_HasNext()){
			c_tBuilding t_b=t_g2.p_NextObject();
			// A selected flag of 1 or -1 on any building shows the hint, and the break ensures it
			// is drawn only once.
			if(t_b.m_buttons.m_selected==1 || t_b.m_buttons.m_selected==-1){
				GameGlobals.fonts.drawtxtMid("Press B to Unselect Task",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight-100,"standard.24");
				break;
			}
		}
		return 0;
	}
}
