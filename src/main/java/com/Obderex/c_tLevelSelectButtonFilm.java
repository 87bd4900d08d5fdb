/*
 * Builds and draws the level-select button that opens an area's film. Unlike the scored buttons,
 * it never reads the user record. Every film button gets the blue face and film icon, and its
 * m_state is left as m_new set it. p_draw renders it with the same shadow and pressed-offset
 * scheme as the challenge and dropper buttons.
 */
package com.Obderex;

class c_tLevelSelectButtonFilm extends c_tLevelSelectButton
{

    @Override
    public c_tLevelSelectButtonFilm m_new()
    {
        super.m_new();
        return this;
    }
    
    public static c_tLevelSelectButtonFilm m_newFilmButton( float t_x, float t_y, int t_ln )
    {	
        c_tLevelSelectButtonFilm t_b = (new c_tLevelSelectButtonFilm().m_new());
        t_b.m_dx = t_x;
        t_b.m_dy = t_y;
        // t_ln is the film number, not a main level; the areas pass 1, 2, 5 and 6.
        t_b.m_levelNumber = t_ln;
        t_b.m_buttonGlow = GameGlobals.images.getImage( "levelSelect.button.glow" );

        t_b.m_img = GameGlobals.images.getImage( "levelSelect.button.blue" );
        t_b.m_statusImage = GameGlobals.images.getImage( "levelSelect.button.film" );

        t_b.m_txt = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_Movie]" );
        // Film 6 is labelled with the ending text instead. Every other number shows the movie
        // label, with no number appended.
        if (t_ln==6)
            t_b.m_txt = GameGlobals.tileSheets.p_gettxt( "[LevelSelect_Ending]" );
        t_b.m_fName = "standard.12";
        return t_b;
    }
    
    @Override
    public int p_draw()
    {
        // The icon offset of 25, 35 matches the challenge and dropper buttons, so icons line up
        // with theirs.
        int t_offsetX = 25;
        int t_offsetY = 35;
        int state = this.m_state;
        if(state ==bb_button.g_button_state_normal )
        {
            // The black pass, offset by m_dropShaddowAmount, forms the shadow. The colour must be
            // reset before the real face, or the face would also draw black.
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
            // Pressed: no shadow is drawn, and every layer moves onto the shadow position.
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
