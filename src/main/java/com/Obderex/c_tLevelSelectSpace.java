/*
 * Builds the last area's level-select screen for main levels 61 to 75, following the same m_init
 * pattern as the other areas. It differs in using a space backdrop, placing the back button on the
 * left and setting an m_xOffset of 100. After level 75 is scored it also adds bonus 5, the ending
 * film 6 and dropper 5. Film 5 and challenges 13 to 15 are always added.
 */
package com.Obderex;

class c_tLevelSelectSpace extends c_tLevelSelect
{
	@Override
	public c_tLevelSelectSpace m_new()
    {
		super.m_new();
		return this;
		
    }
        
	public static c_tLevelSelectSpace m_init( c_tAreaSelect t_p )
	{
		c_tLevelSelectSpace t_l = ( new c_tLevelSelectSpace().m_new());

		t_l.m_levelImages= new c_List10().m_new();
		// The backdrop is centred on screen; the area art sits 190 px right of and 80 px below
		// centre.
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectImage.m_init( "scenery.space.background.1.layer.1", GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2, 1.0f ));
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectImage.m_init( "levelSelect.area.space", GameGlobals.system.m_screenWidth / 2 + 190, GameGlobals.system.m_screenHeight / 2 + 80, 1.0f ));
		
		
		t_l.m_imgIcon = GameGlobals.images.getImage( "levelSelect.area.space.small" );
		t_l.m_imgIconHighlight = GameGlobals.images.getImage( "levelSelect.area.space.small.highlight" );
                
                t_l.m_mapName = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_SpaceTitle]" );
		t_l.m_mapNameX = 850;
		t_l.m_mapNameY = 150;
                
                t_l.m_levelTexts= new c_List14().m_new();
                t_l.m_levelTexts.p_AddLast15( c_tLevelSelectText.m_init( GameGlobals.tileSheets.p_gettxt( "[LevelSelect_SpaceTitle]" ), 690, 60, "standard.36", 1 ));
		
                
		// The back button is at x 100, the opposite side from the forest and temple screens, which
		// use x 900.
		t_l.m_button_back = c_tButton.m_newButton( 100, 710, "button.small", "[LevelSelect_BackButtonText]", "standard.24", bb_button.g_button_key_B );
		t_l.m_parent = t_p;
		
		t_l.m_iconX = 335;
                t_l.m_iconY = -290;
		t_l.m_levelLowerBound = 61;
		t_l.m_levelUpperBound = 75;
		t_l.m_xOffset = 100;
		
		t_l.p_init_prepareButtons();
                
                
                if ( GameGlobals.users.m_currentUserRecord.m_levelScores[75] > 0 )
                {
                    // Film 6 is the one m_newFilmButton labels as the ending. Dropper 5 unlocks
                    // from level 75 (5 * 15), the same score tested here.
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonBonus.m_newBonusButton( 350, 700, 5 ) );
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonFilm.m_newFilmButton( 700, 700, 6 ) );
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonDropper.m_newDropperButton( 500, 580, 5 ) );
                }

                t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonFilm.m_newFilmButton( 500, 700, 5 ) );
				
                for ( int t_i = 1; t_i <=3; t_i++ )
                {
                    // Challenges run down a column at x 935: y 480, 590 and 700 hold challenges
                    // 13, 14 and 15, gated by levels 65, 70 and 75.
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonChallenge.m_newChallengeButton( 935, t_i * 110 + 370, t_i + 12 ) );
                }
				

		return t_l;
		
	}
}
