/*
 * Builds the first area's level-select screen, covering main levels 1 to 15. m_init fills in the
 * backdrop images, the title and instruction texts, the back button and the map icon, then sets
 * the level range. It calls the inherited p_init_prepareButtons and then appends the extra buttons
 * to m_levelButtons. Bonus 1 and dropper 1 are added only after level 15 has a score; film 1 and
 * challenges 1 to 3 are always added.
 */
package com.Obderex;

class c_tLevelSelectForest extends c_tLevelSelect
{
	@Override
	public c_tLevelSelectForest m_new()
    {
		super.m_new();
		return this;
		
    }
        
	public static c_tLevelSelectForest m_init( c_tAreaSelect t_p )
	{
		c_tLevelSelectForest t_l = ( new c_tLevelSelectForest().m_new());

		
		t_l.m_levelImages= new c_List10().m_new();
		// The background is centred horizontally and 200 px above screen centre. The list holds
		// backdrop, clouds, then the island, in that order.
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectImage.m_init( "levelSelect.background.main", GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2 - 200, 1.0f ));
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectforestClouds.m_init2( ));
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectImage.m_init( "levelSelect.area.island", 360, 400, 1.0f ));
		
		t_l.m_imgIcon = GameGlobals.images.getImage( "levelSelect.area.island.small" );
		t_l.m_imgIconHighlight = GameGlobals.images.getImage( "levelSelect.area.island.small.highlight" );
                
                t_l.m_mapName = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_IslandTitle]" );
		t_l.m_mapNameX = 125;
		t_l.m_mapNameY = 400;
		t_l.m_levelTexts= new c_List14().m_new();
                // The title is underlined (last argument 1); the instruction line is not.
                t_l.m_levelTexts.p_AddLast15( c_tLevelSelectText.m_init( GameGlobals.tileSheets.p_gettxt( "[LevelSelect_IslandTitle]" ), 250, 60, "standard.36", 1 ));
                t_l.m_levelTexts.p_AddLast15( c_tLevelSelectText.m_init( GameGlobals.tileSheets.p_gettxt( "[LevelSelect_SelectInstruction_controller]" ), 250, 120, "standard.12", 0 ));
                
		t_l.m_button_back = c_tButton.m_newButton( 900, 710, "button.small", "[LevelSelect_BackButtonText]", "standard.24", bb_button.g_button_key_B );
		t_l.m_parent = t_p;
		
		t_l.m_iconX = -372;
                t_l.m_iconY = 121;
		// The area's main levels are 1 to 15; the challenge gates 5, 10 and 15 below all fall
		// inside this range.
		t_l.m_levelLowerBound = 1;
		t_l.m_levelUpperBound = 15;
		
		t_l.p_init_prepareButtons();
                
                
                // Level 15 closes the area, and only once it is scored are the bonus and dropper
                // buttons added. Dropper 1 is itself gated on that same level (1 * 15).
                if ( GameGlobals.users.m_currentUserRecord.m_levelScores[15] > 0 )
                {
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonBonus.m_newBonusButton( 700, 700, 1 ) );
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonDropper.m_newDropperButton( 120, 580, 1 ) );
                }
                t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonFilm.m_newFilmButton( 500, 700, 1 ) );
				
                // Challenges 1 to 3 sit at x 120, 240 and 360 on row y 700, and unlock from levels
                // 5, 10 and 15.
                for ( int t_i = 1; t_i <=3; t_i++ )
                {
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonChallenge.m_newChallengeButton( t_i * 120, 700, t_i ) );
                }
                

		return t_l;
		
	}
}
