/*
 * Builds the sea area's level-select screen for levels 31 to 45. It sets the images, title, back
 * button and icon position, then uses the inherited p_init_prepareButtons and appends special
 * buttons. Bonus and dropper buttons appear only when the score at index 45 is nonzero.
 */
package com.Obderex;

class c_tLevelSelectUnderwater extends c_tLevelSelect{
	
	@Override
	public c_tLevelSelectUnderwater m_new(){
		
		super.m_new();
		return this;
	}
	public static c_tLevelSelectUnderwater m_init(c_tAreaSelect t_p){
		
		c_tLevelSelectUnderwater t_l = (new c_tLevelSelectUnderwater().m_new());
		t_l.m_levelImages = new c_List10().m_new();
		t_l.m_levelImages.p_AddLast11(c_tLevelSelectImage.m_init("levelSelect.background.main",GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2 - 200,1.0f));
		t_l.m_levelImages.p_AddLast11(c_tLevelSelectImage.m_init("levelSelect.area.sea",GameGlobals.system.m_screenWidth/2 - 200,GameGlobals.system.m_screenHeight/2 + 80,1.0f));
		t_l.m_imgIcon = GameGlobals.images.getImage("levelSelect.area.sea.small");
		t_l.m_imgIconHighlight = GameGlobals.images.getImage("levelSelect.area.sea.small.highlight");
		t_l.m_mapName = GameGlobals.tileSheets.p_gettxt("[LevelSelect_SeaTitle]");
		t_l.m_mapNameX = 825.0f;
		t_l.m_mapNameY = 500.0f;
		t_l.m_levelTexts = new c_List14().m_new();
		t_l.m_levelTexts.p_AddLast15(c_tLevelSelectText.m_init(GameGlobals.tileSheets.p_gettxt("[LevelSelect_SeaTitle]"),260.0f,30.0f,"standard.36",1));
		t_l.m_button_back = c_tButton.m_newButton(900.0f,710.0f,"button.small", "[LevelSelect_BackButtonText]", "standard.24",bb_button.g_button_key_B);
		t_l.m_parent = t_p;
		t_l.m_iconX = 180.0f;
		t_l.m_iconY = 170.0f;
		// The bounds must be set before p_init_prepareButtons runs, since the button layout
		// depends on them.
		t_l.m_levelLowerBound = 31;
		t_l.m_levelUpperBound = 45;
		
		// Film and challenge buttons are added whether or not the score gate above passes.
		t_l.p_init_prepareButtons();
		
		//-SPECIAL BUTTONS-*/
		if(GameGlobals.users.m_currentUserRecord.m_levelScores[45]>0){
			t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonBonus.m_newBonusButton(700.0f,700.0f,3));
			t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonDropper.m_newDropperButton(120.0f,580.0f,3));
		}
		t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonFilm.m_newFilmButton(500.0f,700.0f,3));
		for(int t_i = 1;t_i<=3;t_i = t_i + 1){
			// Challenge ids run 7 to 9 at x 120, 240 and 360.
			t_l.m_levelButtons.p_AddLast16(c_tLevelSelectButtonChallenge.m_newChallengeButton(t_i*120,700.0f,t_i + 6));
		}
		return t_l;
	}

}
