/*
 * A storyboard element that draws multi-line text, with "|" separating the lines. Each line is
 * centred on xPosition and the whole block is centred vertically on yPosition. Storyboard fills in
 * the font and text, calls init, and then sets the two countdowns that p_doEvents runs.
 */
package com.Obderex;

class StoryboardCentredText extends c_tStoryboardObject
{
	String bitmapFontName = "";
	String text = "";		
	c_BitmapFont bitmapFont=null;
	int txtWidth = 0;
	int txtHeight = 0;
	int xPosition = 0;
	int yPosition = 0;
	int visible = 0;
	float visibleCounter = 0.0f;
	float hideCounter = 0.0f;
	
	@Override
	public StoryboardCentredText m_new(){
		super.m_new();
		return this;
	}
	
	public int getTextWidth(String txtToSize,c_BitmapFont txtFont)
	{
		int maxWidth = 0;
		String[] lines = bb_std_lang.split(txtToSize,"|");
		for(int c = 0; c < bb_std_lang.arrayLength(lines);c++)
		{
			int lineWidth = (int)txtFont.p_GetTxtWidth2(lines[c]);				
			if (lineWidth > maxWidth)	{
				maxWidth=lineWidth;
			}
		}
		return maxWidth;
	}
	
	/**
	 * Gives the line count times the font height; e.g. "Hello|World" in a 24-high font gives 48.
	 */
	public int getTextHeight(String txtToSize,c_BitmapFont txtFont)
	{		
		String[] lines = bb_std_lang.split(txtToSize,"|");
		int lineCount = bb_std_lang.arrayLength(lines);
		return lineCount * txtFont.p_GetFontHeight();	
	}
	
	/**
	 * Sizes the text, so bitmapFontName and text must be set first; it then resets the text to
	 * hidden at (300,300) with idle counters.
	 */
	public int init()
	{
		m_storyboardObjectType = bb_stroyboard.g_story_type_centredText;	
		// The font named in the block, from fonts.xml.
		bitmapFont = GameGlobals.fonts.getFont(bitmapFontName).m_fnt;
		txtWidth = getTextWidth(text,bitmapFont);
		txtHeight = getTextHeight(text,bitmapFont);
		xPosition = 300;
		yPosition = 300;
		visible = 0;
		visibleCounter = 0.0f;
		hideCounter = 0.0f;
		return 0;		
	}
	
	/**
	 * Each counter runs only while above zero, dropping by m_systemDelta per call; at zero or
	 * below, it shows (visibleCounter) or hides (hideCounter) the text.
	 */
	@Override
	public int p_doEvents()
	{		
		//Counters
		if (visibleCounter > 0.0f)	{
			visibleCounter -= GameGlobals.system.m_systemDelta;
			if (visibleCounter <= 0.0f) {
				visible = 1;
			}
		}		

		if (hideCounter > 0.0f)	{
			hideCounter -= GameGlobals.system.m_systemDelta;
			if (hideCounter <= 0.0f) {
				visible = 0;
			}
		}				
		return 0;
	}
	
	@Override
	public int p_draw()
	{
		String[] lines = bb_std_lang.split(text,"|");	
		if (visible == 1)
		{	
			// The block starts half its height above yPosition; e.g. height 48 at y 300 puts the
			// lines at 276 and 300.
			int yP = yPosition - txtHeight/2;
			for(int c = 0; c < bb_std_lang.arrayLength(lines);c++)
			{
				int xP = (int)((float)xPosition - (float)bitmapFont.p_GetTxtWidth2(lines[c])/2.0f);
				bitmapFont.p_DrawText2(lines[c],xP,yP);			
				yP += bitmapFont.p_GetFontHeight();
			}
		}		
		
		return 0;
	}	   
}
