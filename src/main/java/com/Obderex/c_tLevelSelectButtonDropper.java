/*
 * Builds the level-select button for an area's dropper level, with the same look and lock rules as
 * challenge buttons. It uses its own per-dropper score and merit arrays and a later unlock level.
 * m_newDropperButton constructs and returns a c_tLevelSelectButtonChallenge, so the button it
 * hands back is drawn by that class's p_draw. The p_draw defined here applies only to objects of
 * this class itself.
 */
package com.Obderex;

class c_tLevelSelectButtonDropper extends c_tLevelSelectButton
{

    public static int m_getLevelTest( int t_ln )
    {
        // Dropper n is gated by main level 15n, the last level of its area: 1 gives 15, 2 gives 30
        // and 5 gives 75.
        return t_ln*15;
    }
    
    public static c_tLevelSelectButtonChallenge m_newDropperButton( float t_x, float t_y, int t_ln )
    {	
        c_tLevelSelectButtonChallenge t_b = (new c_tLevelSelectButtonChallenge().m_new());
        t_b.m_dx = t_x;
        t_b.m_dy = t_y;
        t_b.m_levelNumber = t_ln;
        t_b.m_buttonGlow = GameGlobals.images.getImage( "levelSelect.button.glow" );

        // m_dropperLevelScores and m_dropperLevelMerits are indexed directly by t_ln, so they need
        // at least t_ln + 1 entries. Merits other than 0, 1 and 2 leave the images as m_new set
        // them.
        if ( GameGlobals.users.m_currentUserRecord.m_dropperLevelScores[t_ln] > 0 )
        {
            int merit = GameGlobals.users.m_currentUserRecord.m_dropperLevelMerits[t_ln];
            if ( merit == 0 )
            {
                t_b.m_img = GameGlobals.images.getImage( "levelSelect.button.wood" );
                t_b.m_statusImage = GameGlobals.images.getImage( "levelSelect.button.tick" );
            }
            else if ( merit == 1 )
            {
                t_b.m_img = GameGlobals.images.getImage( "levelSelect.button.silver" );
                t_b.m_statusImage = GameGlobals.images.getImage( "levelSelect.button.star.1" );
            }
            else if ( merit == 2 )
            {
                t_b.m_img = GameGlobals.images.getImage( "levelSelect.button.gold" );
                t_b.m_statusImage = GameGlobals.images.getImage( "levelSelect.button.star.2" );
            }
        }
        else
        {			
            // The unqualified call resolves to this class's m_getLevelTest, not the challenge one,
            // so dropper 2 checks m_levelScores[30] rather than [10].
            if ( GameGlobals.users.m_currentUserRecord.m_levelScores[m_getLevelTest( t_ln )] >= 1 )
            {
                t_b.m_img = GameGlobals.images.getImage( "levelSelect.button.blue" );
            }
                    
            else
            {				
                // A locked dropper is not drawn, because the unclickable branch of the challenge
                // p_draw is empty.
                t_b.m_state = bb_button.g_button_state_unclickable;
            }			
        }

        // The label is the localised prefix followed by the number; dropper 5 yields the prefix
        // then 5.
        t_b.m_txt = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_DropperLevel]" )+String.valueOf( t_ln );
        t_b.m_fName = "standard.12";
        return t_b;
    }

    @Override
    public int p_draw()
    {
        int t_offsetX = 25;
        int t_offsetY = 35;
        int state = this.m_state;
        // Three-state drawing: normal draws a black drop shadow, then the face, glow, icon and
        // text in place. Pressed draws everything at the shadow offset. Unclickable draws nothing.
        if(state ==bb_button.g_button_state_normal )
        {
            bb_graphics.g_SetColor( 0.0f, 0.0f, 0.0f );
            GameGlobals.g_DrawImageB2(this.m_img  ,this.m_dx + this.m_dropShaddowAmount   ,this.m_dy + this.m_dropShaddowAmount   ,0);
            bb_graphics.g_SetColor( 255.0f, 255.0f, 255.0f );
            GameGlobals.g_DrawImageB2(this.m_img  ,this.m_dx   ,this.m_dy   ,0);
            
            if ( this.m_highlight == 1 )
            {
                GameGlobals.g_DrawImageB2( this.m_buttonGlow, this.m_dx, this.m_dy, 0 );
            }
            
            if ( this.m_statusImage != null )
            {
                GameGlobals.g_DrawImageB2( this.m_statusImage, this.m_dx + t_offsetX, this.m_dy + t_offsetY, 0 );
            }
            
            GameGlobals.fonts.drawtxtButton( this.m_txt, this.m_dx, this.m_dy, this.m_fName );
        }
        
        else if( state==bb_button.g_button_state_clicked){
            GameGlobals.g_DrawImageB2(this.m_img  ,this.m_dx + this.m_dropShaddowAmount   ,this.m_dy + this.m_dropShaddowAmount   ,0);
            
            if ( this.m_highlight == 1 )
            {
                GameGlobals.g_DrawImageB2( this.m_buttonGlow, this.m_dx + this.m_dropShaddowAmount, this.m_dy + this.m_dropShaddowAmount, 0 );
            }
            
            if ( this.m_statusImage != null )
            {
                GameGlobals.g_DrawImageB2( this.m_statusImage, this.m_dx + t_offsetX + this.m_dropShaddowAmount, this.m_dy + t_offsetY + this.m_dropShaddowAmount, 0 );
            }
            
            GameGlobals.fonts.drawtxtButton( this.m_txt, this.m_dx + this.m_dropShaddowAmount , this.m_dy + this.m_dropShaddowAmount , this.m_fName );
        }
        
        else if( state==bb_button.g_button_state_unclickable){
        }


        return 0;
    }
}
