/*
 * Builds and draws a level-select button for a numbered challenge level. m_newChallengeButton
 * reads the current user record once, at creation. If a challenge score is recorded, the stored
 * merit picks a wood, silver or gold face with a matching tick or star icon. If not, the button
 * turns blue when its unlocking main level has a score, or it becomes unclickable. p_draw then
 * renders the button according to m_state, so its look stays fixed until a new button is built.
 */
package com.Obderex;

class c_tLevelSelectButtonChallenge extends c_tLevelSelectButton
{
    @Override
    public c_tLevelSelectButtonChallenge m_new()
    {
        super.m_new();
        return this;
    }
    // Main level whose score unlocks this challenge button
    public static int m_getLevelTest( int t_ln )
    {
        // Challenge n is gated by main level 5n: challenges 1, 2 and 3 map to levels 5, 10 and 15,
        // and challenge 13 maps to level 65.
        return t_ln*5;
    }
    
    public static c_tLevelSelectButtonChallenge m_newChallengeButton( float t_x, float t_y, int t_ln )
    {	
        c_tLevelSelectButtonChallenge t_b = (new c_tLevelSelectButtonChallenge().m_new());
        t_b.m_dx = t_x;
        t_b.m_dy = t_y;
        t_b.m_levelNumber = t_ln;
        t_b.m_buttonGlow = GameGlobals.images.getImage( "levelSelect.button.glow" );

        // Both per-challenge arrays are indexed directly by the challenge number, so they must
        // hold at least t_ln + 1 entries or the lookup throws ArrayIndexOutOfBoundsException.
        if ( GameGlobals.users.m_currentUserRecord.m_challengeLevelScores[t_ln] > 0 )
        {
            int merit = GameGlobals.users.m_currentUserRecord.m_challengeLevelMerits[t_ln];
            // Only merits 0, 1 and 2 are handled; any other value keeps whatever m_img and
            // m_statusImage m_new left.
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
            // Not yet played: for example, t_ln 2 checks m_levelScores[10]. A score of at least 1
            // there makes the button playable, with a blue face and no status icon.
            if ( GameGlobals.users.m_currentUserRecord.m_levelScores[m_getLevelTest( t_ln )] >= 1 )
            {
                t_b.m_img = GameGlobals.images.getImage( "levelSelect.button.blue" );
            }
            else
            {				
                // p_draw's unclickable branch is empty, so a locked challenge is not drawn at all.
                t_b.m_state = bb_button.g_button_state_unclickable;
            }			
        }

        // The label is the localised prefix followed by the number; the int cast leaves t_ln
        // unchanged.
        t_b.m_txt = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_ChallengeLevel]" )+String.valueOf( (int)(t_ln));
        t_b.m_fName = "standard.12";
        return t_b;
    }
    
    @Override
    public int p_draw()
    {
        // The status icon sits 25 px right of and 35 px below the button position; the pressed
        // branch also shifts it by the shadow amount.
        int t_offsetX = 25;
        int t_offsetY = 35;
        int state = this.m_state;
        if(state ==bb_button.g_button_state_normal )
        {
            // Normal state: the face is first drawn in black at the shadow offset to form a drop
            // shadow. The colour is then reset so the real face, drawn at its own position, is not
            // black too.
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
            // Pressed state skips the shadow and draws face, glow, icon and text all at the shadow
            // offset, so the button appears pushed down onto its shadow.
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
