/*
 * Builds the underground area's level-select screen for levels 46 to 60. m_init sets the images,
 * title, back button and icon position, then calls p_init_prepareButtons to lay out fifteen level
 * buttons in a grid, then appends the special buttons. The grid step also decides whether the area
 * is open, using the current user's score just below the range. p_doEventsIcon starts the
 * transition into this screen when the open, highlighted icon is clicked.
 */
package com.Obderex;

class c_tLevelSelectUnderground extends c_tLevelSelect{
	
	@Override
	public c_tLevelSelectUnderground m_new(){
		
		super.m_new();
		return this;
	}
	@Override
	public int p_init_prepareButtons(){
		
		// Buttons run in rows of five, 120 pixels apart from (100,100); e.g. t_i 7 has column 1,
		// row 1, so it lands at (220,220) and carries level 46+7-1=52.
		this.m_levelButtons = (new c_List15().m_new());
		this.m_xOffset = 100;
		this.m_yOffset = 100;
		int t_row = 0;
		int t_column = 0;
		float t_spacing = 120.0f;
		this.m_isAvailable = 1;
		for(int t_i = 1;t_i<=15;t_i = t_i + 1){
			c_tLevelSelectButton t_b = c_tLevelSelectButton.m_newLevelButton(this.m_xOffset + (float)(t_column)*t_spacing,this.m_yOffset + (float)(t_row)*t_spacing,this.m_levelLowerBound + t_i - 1);
			this.m_levelButtons.p_AddLast16(t_b);
			if(t_i==1){
				t_b.m_highlight = 1;
			}
			t_column = t_column + 1;
			if(t_column==5){
				t_column = 0;
				t_row = t_row + 1;
			}
			// Checked once, on the first button: a zero score at index lowerBound-1 (45 here)
			// marks the whole area unavailable.
			if(this.m_levelLowerBound>1 && t_i==1){
				if(GameGlobals.users.m_currentUserRecord.m_levelScores[this.m_levelLowerBound + t_i - 2]==0){
					if(this.m_levelLowerBound!=1){
						this.m_isAvailable = 0;
					}
				}
			}
		}
		return 0;
	}
	public static c_tLevelSelectUnderground m_init(c_tAreaSelect t_p){
		
		c_tLevelSelectUnderground t_l = (new c_tLevelSelectUnderground().m_new());
		t_l.m_levelImages = new c_List10().m_new();
		t_l.m_levelImages.p_AddLast11(c_tLevelSelectImage.m_init("levelSelect.background.main",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2 - 362,1.0f));
		t_l.m_levelImages.p_AddLast11(c_tLevelSelectImage.m_init("levelSelect.area.underground.small",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2 + 195,1.0f));
		t_l.m_imgIcon = GameGlobals.images.getImage("levelSelect.area.underground.small");
		t_l.m_imgIconHighlight = GameGlobals.images.getImage("levelSelect.area.underground.small.highlight");
		t_l.m_mapName = GameGlobals.tileSheets.p_gettxt("[LevelSelect_UndergroundTitle]");
		t_l.m_mapNameX = 300.0f;
		t_l.m_mapNameY = 630.0f;
		t_l.m_levelTexts = new c_List14().m_new();
		t_l.m_levelTexts.p_AddLast15(c_tLevelSelectText.m_init(GameGlobals.tileSheets.p_gettxt("[LevelSelect_UndergroundTitle]"),820.0f,60.0f,"standard.36",1));
		t_l.m_button_back = c_tButton.m_newButton(900.0f,710.0f,"button.small", "[LevelSelect_BackButtonText]", "standard.24",bb_button.g_button_key_B);
		t_l.m_parent = t_p;
		t_l.m_iconX = 0.0f;
		t_l.m_iconY = 320.0f;
		// The bounds must be set before p_init_prepareButtons, which reads m_levelLowerBound for
		// button numbers and the availability check.
		t_l.m_levelLowerBound = 46;
		t_l.m_levelUpperBound = 60;
		
		// Special buttons go after the grid. Bonus and dropper appear only when the score at index
		// 60 (the upper bound) is nonzero; film and challenge buttons always appear.
		t_l.p_init_prepareButtons();
		
		//-SPECIAL BUTTONS-*/
		if(GameGlobals.users.m_currentUserRecord.m_levelScores[60]>0){
			t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonBonus.m_newBonusButton(700.0f,700.0f,4));
			t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonDropper.m_newDropperButton(120.0f,580.0f,4));
		}
		t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonFilm.m_newFilmButton(500.0f,700.0f,4));
		for(int t_i = 1;t_i<=3;t_i = t_i + 1){
			// Challenge buttons sit at x 120, 240 and 360, with ids 10, 11 and 12.
			t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonChallenge.m_newChallengeButton(t_i*120,700.0f,t_i + 9));
		}
		return t_l;
	}
	@Override
	public int p_doEventsIcon(){
		
		// The click is cleared to 0 so later checks of m_mouse1 do not react to it again. The
		// circle effect centres on the icon after the parent's offsets are applied, and both this
		// screen and the parent switch state.
		if(this.m_isAvailable!=0 && this.m_isHighlighted!=0 && GameGlobals.system.m_mouse1==1){
			GameGlobals.system.m_mouse1 = 0;
			GameGlobals.system.p_doCircleInOut(this.m_parent.p_getXoffset(this.m_iconX),this.m_parent.p_getYoffset(this.m_iconY));
			this.m_state = bb_areaSelect.g_levelSelect_state_appearing;
			this.m_parent.m_state = bb_areaSelect.g_areaSelect_state_levelBusy;
		}
		return 0;
	}

}
