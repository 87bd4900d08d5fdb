/*
 * Builds the second area's level-select screen for main levels 16 to 30. m_init sets the backdrop
 * images, the temple title, the back button and the map icon position, then assigns the level
 * range. It calls the inherited p_init_prepareButtons and then appends the area extras. Bonus 2
 * and dropper 2 are added once level 30 is scored; film 2 and challenges 4 to 6 are always added.
 */
package com.Obderex;

class c_tLevelSelectTemple extends c_tLevelSelect
{
	@Override
	public c_tLevelSelectTemple m_new()
    {
		super.m_new();
		return this;
		
    }
        
	public static c_tLevelSelectTemple m_init( c_tAreaSelect t_p )
	{
		c_tLevelSelectTemple t_l = ( new c_tLevelSelectTemple().m_new());

		
		t_l.m_levelImages= new c_List10().m_new();
		// Same background and clouds as the forest, but here the background sits 100 px below
		// screen centre instead of 200 px above it.
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectImage.m_init( "levelSelect.background.main", GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2 + 100, 1.0f ));
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectforestClouds.m_init2( ));
		t_l.m_levelImages.p_AddLast11(  c_tLevelSelectImage.m_init( "levelSelect.area.temple", GameGlobals.system.m_screenWidth / 2 - 200, GameGlobals.system.m_screenHeight / 2 - 20, 1.0f ));
		
		t_l.m_imgIcon = GameGlobals.images.getImage( "levelSelect.area.temple.small" );
		t_l.m_imgIconHighlight = GameGlobals.images.getImage( "levelSelect.area.temple.small.highlight" );
                
                t_l.m_mapName = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_TempleTitle]" );
		t_l.m_mapNameX = 512;
		t_l.m_mapNameY = 300;
                
                t_l.m_levelTexts= new c_List14().m_new();
                // Only an underlined title is added here; there is no instruction line.
                t_l.m_levelTexts.p_AddLast15( c_tLevelSelectText.m_init( GameGlobals.tileSheets.p_gettxt( "[LevelSelect_TempleTitle]" ), 250, 20, "standard.36", 1 ));
		
                
		t_l.m_button_back = c_tButton.m_newButton( 900, 710, "button.small", "[LevelSelect_BackButtonText]", "standard.24", bb_button.g_button_key_B );
		t_l.m_parent = t_p;
		
		t_l.m_iconX = 0;
                t_l.m_iconY = -150;
		t_l.m_levelLowerBound = 16;
		t_l.m_levelUpperBound = 30;
		
		t_l.p_init_prepareButtons();
                
                
                // Level 30 ends this area. Dropper 2's own unlock test reads the same level (2 *
                // 15).
                if ( GameGlobals.users.m_currentUserRecord.m_levelScores[30] > 0 )
                {
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonBonus.m_newBonusButton( 700, 700, 2 ) );
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonDropper.m_newDropperButton( 120, 580, 2 ) );
                }

                t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonFilm.m_newFilmButton( 500, 700, 2 ) );
				
                for ( int t_i = 1; t_i <=3; t_i++ )
                {
                    // Challenge numbers continue from the forest: t_i + 3 gives 4, 5 and 6,
                    // unlocked by levels 20, 25 and 30, at x 120, 240 and 360.
                    t_l.m_levelButtons.p_AddLast16( c_tLevelSelectButtonChallenge.m_newChallengeButton( t_i * 120, 700, t_i + 3 ) );
                }
				

		return t_l;
		
	}

}
