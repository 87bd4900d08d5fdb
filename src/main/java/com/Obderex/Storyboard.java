/*
 * Plays a scripted cutscene. init loads script lines from the "value" attributes of an XML file,
 * and createObjects reads the definition blocks that build named images, text boxes and centred
 * texts. readToNextPause then runs show commands until a "pause" or "endshow" line. Every reader
 * shares one cursor, scriptLine, so the lines a block reader consumes are skipped by its caller.
 * Each frame, doEvents updates the objects, runs the next segment when the next button is clicked,
 * and after "endshow" switches the global game mode.
 */
package com.Obderex;

class Storyboard
{	
	/**
	 * Every object built from the definition blocks, in creation order; name lookups and both draw
	 * passes walk this list.
	 */
	c_List32 storyboardObjects=new c_List32().m_new();
	/**
	 * Set to 1 once readToNextPause reaches "endshow"; doEvents then leaves the storyboard.
	 */
	int complete=0;
	c_tButton nextButton=null;	
	/**
	 * Script lines, one per child element of the XML root, read only through the cursor
	 * scriptLine.
	 */
	c_List16 script=new c_List16().m_new();
	int scriptLine=0;
	/**
	 * Replaced by the argument of a "settimer" command.
	 */
	float maxTime = 9000.0f;
	c_Image cloudBackground=null;
	c_tSceneryCloudCollection clouds=null;	
	public Storyboard newInstance(){return this;}
	
	/**
	 * Counts linesToRead down from scriptLine while walking the list and returns the element where
	 * the count reaches zero. With scriptLine 0 the count goes negative at once and never hits
	 * zero, and a cursor past the end runs out of elements; both return "". Example: for script
	 * ["a","b"], cursors 0 to 3 give "", "a", "b", "".
	 */
	public String getCurrentLine()
	{
		String returnValue="";
		int linesToRead=scriptLine;
		c_Enumerator14 yourEnum=script.p_ObjectEnumerator();
		
		while(yourEnum.p_HasNext())
		{			
			returnValue=yourEnum.p_NextObject();
			linesToRead=linesToRead-1;
			if (linesToRead==0)
			{
				return returnValue;
			}
		}
			
		return "";
	}	
	
	/**
	 * Returns the line at the cursor and then advances it; this is the only place scriptLine
	 * grows, and every block reader consumes lines through it.
	 */
	public String nextLine()
	{
		String returnValue = getCurrentLine();
		scriptLine=scriptLine+1;
		return returnValue;		
	}
	
	/**
	 * Consumes lines up to "endcreateimage", ignoring case and surrounding spaces. It takes the
	 * "filename" and "name" keys into a new image, then initialises the image and appends it to
	 * storyboardObjects.
	 */
	public int createStoryboardImage()
	{
		c_TStoryboardImage storyboardImage = new c_TStoryboardImage().m_new();
		int reading=1;

		while(reading>0)
		{	
			String lineToRead=nextLine();
			if (lineToRead.trim().toLowerCase().compareTo("endcreateimage")==0)
			{
				reading=-1;
			}else{
				// Only lines that split into exactly two parts are used, so a value containing a
				// colon, or a line without one, is skipped; keys are trimmed and lowercased,
				// values only trimmed.
				String[] tokens = bb_std_lang.split(lineToRead,":");
				if (bb_std_lang.arrayLength(tokens)==2)
				{
					String tokenType = tokens[0].trim().toLowerCase();
					if (tokenType.compareTo("filename")==0)
					{							
						storyboardImage.m_FileName=tokens[1].trim();				
					}else if (tokenType.compareTo("name")==0)
					{							
						storyboardImage.m_Name=tokens[1].trim();
					}						
				}
			}			
		}
		storyboardImage.p_init();
		storyboardObjects.p_AddLast33(storyboardImage);
		return 0;
	}
	
	/**
	 * Uses the same block format as createStoryboardImage, ending at "endcreatetextbox", with the
	 * keys "name", "font" and "text".
	 */
	public int createStoryboardTextBox()
	{
		c_TStoryboardTextbox storyboardTextBox = new c_TStoryboardTextbox().m_new();
		int reading=1;

		while(reading>0)
		{	
			String lineToRead=nextLine();
			if (lineToRead.trim().toLowerCase().compareTo("endcreatetextbox")==0)
			{
				reading=-1;
			}else{
				String[] tokens = bb_std_lang.split(lineToRead,":");
				if (bb_std_lang.arrayLength(tokens)==2)
				{
					String tokenType = tokens[0].trim().toLowerCase();
					if (tokenType.compareTo("name")==0)
					{
						storyboardTextBox.m_Name=tokens[1].trim();
					}else if (tokenType.compareTo("font")==0)
					{
						storyboardTextBox.m_TextFont=tokens[1].trim();
					}else if (tokenType.compareTo("text")==0)
					{							
						// The text value is first looked up through
						// GameGlobals.tileSheets.p_gettxt; when that returns "" the value itself
						// is kept as literal text, otherwise the looked-up string replaces it.
						if (GameGlobals.tileSheets.p_gettxt(tokens[1].trim()).compareTo("")==0)
						{
							storyboardTextBox.m_Text=tokens[1].trim();	
						}else{
							storyboardTextBox.m_Text=GameGlobals.tileSheets.p_gettxt(tokens[1].trim());
						}						
					}						
				}
			}			
		}
		storyboardTextBox.p_init();
		storyboardObjects.p_AddLast33(storyboardTextBox);
		return 0;
	}
	
	/**
	 * Uses the same block format, ending at "endcreatecentredtext". "font" fills bitmapFontName
	 * and "text" goes through the same p_gettxt lookup. init runs only after the block, so it can
	 * size the text with the chosen font.
	 */
	public int createCentredText()
	{
		StoryboardCentredText storyboardCentredText = new StoryboardCentredText().m_new();
		int reading=1;

		while(reading==1)
		{	
			String lineToRead=nextLine();
			if (lineToRead.trim().toLowerCase().compareTo("endcreatecentredtext")==0)
			{
				reading=0;
			}else{
				String[] tokens = bb_std_lang.split(lineToRead,":");
				if (bb_std_lang.arrayLength(tokens)==2)
				{
					String tokenType = tokens[0].trim().toLowerCase();
					
					if (tokenType.compareTo("name")==0)
					{
						storyboardCentredText.m_Name=tokens[1].trim();
						
					}else if (tokenType.compareTo("font")==0)
					{
						storyboardCentredText.bitmapFontName=tokens[1].trim();
						
					}else if (tokenType.compareTo("text")==0)
					{							
						if (GameGlobals.tileSheets.p_gettxt(tokens[1].trim()).compareTo("")==0)
						{
							storyboardCentredText.text=tokens[1].trim();	
						}else{
							storyboardCentredText.text=GameGlobals.tileSheets.p_gettxt(tokens[1].trim());
						}						
					}						
				}
			}			
		}
		storyboardCentredText.init();
		storyboardObjects.p_AddLast33(storyboardCentredText);
		return 0;
	}
	
	/**
	 * Reads the definition section. Each line is trimmed and lowercased, and a "begincreate..."
	 * line hands the following lines to the matching block reader. "beginshow" ends the section,
	 * leaving the cursor on the first show command, and any other line is only printed.
	 */
	public int createObjects()
	{
		String currentLine = getCurrentLine();
		
		int reading=1;	
		while(reading>0)
		{
			currentLine = nextLine().trim().toLowerCase();
			bb_std_lang.print("reading current line of: " + currentLine);		
			String myStr = currentLine;
			if (myStr.compareTo("beginshow")==0)
			{
				reading=-1;
			}else if (myStr.compareTo("begincreateimage")==0)
			{
				createStoryboardImage();
			}else if (myStr.compareTo("begincreatetextbox")==0)
			{
				createStoryboardTextBox();
			}else if (myStr.compareTo("begincreatecentredtext")==0)
			{
				createCentredText();
			}			
		}
		
		return 0;
	}
	
	/**
	 * Returns the first object whose name equals wantedName exactly, case included, so of two
	 * objects with the same name only the earlier one is found; returns null when none matches.
	 */
	public c_tStoryboardObject getStoryboardObject(String wantedName)
	{
		c_Enumerator30 yourEnum=storyboardObjects.p_ObjectEnumerator();
		while(yourEnum.p_HasNext())
		{			
			c_tStoryboardObject storyboardObject=yourEnum.p_NextObject();
			if (storyboardObject.m_Name.compareTo(wantedName)==0)
			{
				return storyboardObject;
			}			
		}		
		return null;
	}
	
	/**
	 * Narrows the named object to an image; a missing name or an object of another type gives
	 * null.
	 */
	public c_TStoryboardImage getStoryboardImage(String wantedName)
	{
		c_tStoryboardObject returnValue = getStoryboardObject(wantedName);
		if (returnValue instanceof c_TStoryboardImage) {	
			returnValue = (c_TStoryboardImage) returnValue;
		}else{
			returnValue = null;
		}		
		return (c_TStoryboardImage) returnValue;
	}
	
	/**
	 * imageHide goes straight to p_ImageMove: 0 from "showimagemove", 1 from "hideimagemove".
	 * Fewer than eight fields throws ArrayIndexOutOfBoundsException, and a non-numeric position or
	 * time throws NumberFormatException.
	 */
	public int handleImageMove(String argument,int imageHide)
	{
		//"Two Men,0,0,200,200,5,1.5,EaseOutInOutCubic"
		String[] tokens = bb_std_lang.split(argument,",");							
		
		//Image
		//name,startX,startY,endX,endY,time,delayTime,class
		String name		= tokens[0].trim();		
		int startX		= Integer.parseInt(tokens[1].trim().trim());
		int startY		= Integer.parseInt(tokens[2].trim().trim());
		int endX		= Integer.parseInt(tokens[3].trim().trim());
		int endY		= Integer.parseInt(tokens[4].trim().trim());
		float time		= Float.parseFloat(tokens[5].trim().trim());
		float delayTime = Float.parseFloat(tokens[6].trim().trim());
		String easeClass= tokens[7].trim();
		
		c_TStoryboardImage sbImage = getStoryboardImage(name);
		sbImage.p_ImageMove(startX,startY,endX,endY,time,delayTime,easeClass,imageHide);
		return 0;
	}
	
	/**
	 * Narrows the named object to a text box, giving null in the same cases as getStoryboardImage.
	 */
	public c_TStoryboardTextbox getStoryboardTextbox(String wantedName)
	{
		c_tStoryboardObject returnValue = getStoryboardObject(wantedName);
		if (returnValue instanceof c_TStoryboardTextbox) {	
			returnValue = (c_TStoryboardTextbox) returnValue;
		}else{
			returnValue = null;
		}		
		return (c_TStoryboardTextbox) returnValue;
	}
	
	/**
	 * Uses the same eight fields and imageHide meaning as handleImageMove, applied to a text box.
	 */
	public int handleTextBoxMove(String argument,int imageHide)
	{				
		String[] tokens = bb_std_lang.split(argument,",");		
		//Text Box
		//name,startX,startY,endX,endY,time,delayTime,class
		
		String name		= tokens[0].trim();		
		int startX		= Integer.parseInt(tokens[1].trim().trim());
		int startY		= Integer.parseInt(tokens[2].trim().trim());
		int endX		= Integer.parseInt(tokens[3].trim().trim());
		int endY		= Integer.parseInt(tokens[4].trim().trim());
		float time		= Float.parseFloat(tokens[5].trim().trim());
		float delayTime = Float.parseFloat(tokens[6].trim().trim());
		String easeClass= tokens[7].trim();
		
		c_TStoryboardTextbox sbTextbox = getStoryboardTextbox(name);
		sbTextbox.p_TextBoxMove(startX,startY,endX,endY,time,delayTime,easeClass,imageHide);	
		
		return 0;
	}		
	
	public int handleShowNextButton(String argument)
	{
		float delayTime = Float.parseFloat(argument.trim().trim());		
		return 0;
	}
	
	/**
	 * Takes six comma-separated fields: name, x, y, duration, delay and easing name; the image
	 * pops in at that position.
	 */
	public int handleImagePop(String argument)
	{
		String[] tokens = bb_std_lang.split(argument,",");		
		String name = tokens[0].trim();
		int xPos = Integer.parseInt(tokens[1].trim().trim());
		int yPos = Integer.parseInt(tokens[2].trim().trim());
		float time = Float.parseFloat(tokens[3].trim().trim());
		float delayTime = Float.parseFloat(tokens[4].trim().trim());
		String easeClass = tokens[5].trim();
		c_TStoryboardImage sbImage = getStoryboardImage(name);
		sbImage.p_ImagePopIn(xPos,yPos,time,delayTime,easeClass);
		return 0;
	}
		
	/**
	 * Uses the same six-field layout as handleImagePop, applied to a text box.
	 */
	public int handleTextPop(String argument)
	{
		String[] tokens = bb_std_lang.split(argument,",");
		
		String name = tokens[0].trim();
		int xPos = Integer.parseInt(tokens[1].trim().trim());
		int yPos = Integer.parseInt(tokens[2].trim().trim());
		float time = Float.parseFloat(tokens[3].trim().trim());
		float delayTime = Float.parseFloat(tokens[4].trim().trim());
		String easeClass = tokens[5].trim();
		c_TStoryboardTextbox sbTextbox = getStoryboardTextbox(name);
		sbTextbox.p_TextBoxPopIn(xPos,yPos,time,delayTime,easeClass);
		return 0;
	}
	
	/**
	 * Takes the fields name, duration, delay and easing name.
	 */
	public int handleImageFade(String argument)
	{
		String[] tokens = bb_std_lang.split(argument,",");
		String name = tokens[0].trim();
		float time = Float.parseFloat(tokens[1].trim().trim());
		float delayTime = Float.parseFloat(tokens[2].trim().trim());
		String easeClass = tokens[3].trim();	
		c_TStoryboardImage sbImage = getStoryboardImage(name);
		sbImage.p_ImageFade(time,delayTime,easeClass);
		return 0;
	}
	
	public StoryboardCentredText getStoryboardCentredText(String wantedName)
	{
		c_tStoryboardObject returnValue = getStoryboardObject(wantedName);
		if (returnValue instanceof StoryboardCentredText) {	
			returnValue = (StoryboardCentredText) returnValue;
		}else{
			returnValue = null;
		}		
		return (StoryboardCentredText) returnValue;
	}
	
	/**
	 * Takes the fields name, x, y and delay. The delay goes into visibleCounter, which
	 * StoryboardCentredText.p_doEvents counts down before showing the text, and a delay of 0
	 * leaves that counter idle, so the text never appears. Example: "Title,512,384,1.5" centres on
	 * (512,384) and shows once m_systemDelta has added up to 1.5.
	 */
	public int showCentredText(String argument)
	{
		String[] tokens = bb_std_lang.split(argument,",");
		
		String name = tokens[0].trim();
		int xPos = Integer.parseInt(tokens[1].trim().trim());
		int yPos = Integer.parseInt(tokens[2].trim().trim());
		float time = Float.parseFloat(tokens[3].trim().trim());
		
		StoryboardCentredText centredText = getStoryboardCentredText(name);
			centredText.xPosition=xPos;
			centredText.yPosition=yPos;
			centredText.visibleCounter=time;
			
		return 0;
	}
	
	/**
	 * Takes the fields name and delay; the text hides when hideCounter runs out, and a delay of 0
	 * never hides it.
	 */
	public int hideCentredText(String argument)
	{
		String[] tokens = bb_std_lang.split(argument,",");
		String name = tokens[0].trim();		
		float time = Float.parseFloat(tokens[1].trim().trim());
		StoryboardCentredText centredText = getStoryboardCentredText(name);
			centredText.hideCounter=time;
				
		return 0;
	}
	
	/**
	 * Unlike the other handlers, this one doesn't trim the name, so spaces around it become part
	 * of the lookup key.
	 */
	public int showImage(String argument)
	{
		//"ImageName, xPosition, yPosition"
		String[] tokens = bb_std_lang.split(argument,",");
		String name = tokens[0];
		float xPosition = Float.parseFloat(tokens[1].trim().trim());
		float yPosition = Float.parseFloat(tokens[2].trim().trim());
		
		c_TStoryboardImage sbImage = getStoryboardImage(name);
		sbImage.p_ImageShow(xPosition,yPosition);		
		return 0;
	}	
	
	public int setTimer(String argument)
	{
		float maxTimer = Float.parseFloat(argument.trim().trim());
		maxTime=maxTimer;
		return 0;
	}	
	
	/**
	 * Runs show commands from the cursor until "pause", which waits for the next button, or
	 * "endshow", which also sets complete. The keyword is lowercased but not trimmed, so
	 * "showimage :..." matches nothing; unknown keywords and lines without exactly one colon are
	 * ignored. Each handler trims its own fields.
	 */
	public int readToNextPause()
	{
		int reading=1;
		while(reading>0)
		{
			String currentLine = nextLine().trim();
			if (currentLine.toLowerCase().compareTo("pause")==0)
			{
				reading=-1;			
			}else if (currentLine.toLowerCase().compareTo("endshow")==0){
				reading=-1;			
				complete=1;
			}else{
				String[] tokens = bb_std_lang.split(currentLine,":");
				if (bb_std_lang.arrayLength(tokens)==2)
				{
					String tokenType = tokens[0].toLowerCase();					
					String tokenText = tokens[1];					
					if (tokenType.compareTo("showimagemove")==0)
					{						
						handleImageMove(tokenText,0);
					}else if (tokenType.compareTo("hideimagemove")==0)
					{						
						handleImageMove(tokenText,1);
						
					}else if (tokenType.compareTo("showtextboxmove")==0)
					{
						handleTextBoxMove(tokenText,0);
						
					}else if (tokenType.compareTo("hidetextboxmove")==0)
					{
						handleTextBoxMove(tokenText,1);						
						
					}else if (tokenType.compareTo("shownextbutton")==0)
					{
						handleShowNextButton(tokenText);
						
					}else if (tokenType.compareTo("showimagepop")==0)
					{
						handleImagePop(tokenText);
						
					}else if (tokenType.compareTo("showtextpop")==0)
					{
						handleTextPop(tokenText);
						
					} else if (tokenType.compareTo("hideimagefade")==0)
					{
						handleImageFade(tokenText);
						
					}else if (tokenType.compareTo("showcentredtext")==0)
					{						
						showCentredText(tokenText);
						
					}else if (tokenType.compareTo("hidecentredtext")==0)
					{						
						hideCentredText(tokenText);
						
					}else if (tokenType.compareTo("showimage")==0)
					{
						showImage(tokenText);
						
					}else if (tokenType.compareTo("settimer")==0)
					{
						setTimer(tokenText);
					}					
				}
			}			
		}
	
		return 0;
	}	
	
	/**
	 * Resets the object list and the complete flag, builds the next button, and parses the file
	 * under "storyboards/". Script lines are collected only when the root element is named
	 * "storyData", in child order, and a child without a "value" attribute adds "".
	 */
	public int init(String storyboardFile)
	{
		storyboardObjects = new c_List32().m_new();
		complete=0;
		nextButton = c_tButton.m_newButton(920.0f,705.0f,"button.small","[Storyboard_button_next]","standard.24",bb_button.g_button_key_A);
		c_XMLParser parser = new c_XMLParser().m_new();
		c_XMLDocument doc = parser.p_ParseFile("storyboards/" + storyboardFile);
		
		if (doc.p_Root().p_Name().compareTo("storyData")==0)
		{
			c_IEnumerator yourEnum=doc.p_Root().p_Children().p_ObjectEnumerator();
			while(yourEnum.p_HasNext())
			{			
				c_XMLElement currentNode=yourEnum.p_NextObject();
				String nodeValue = currentNode.p_GetAttribute("value","");
				script.p_AddLast17(nodeValue);				
			}
		}	
		
		// Order matters: createObjects must leave the cursor after "beginshow" so readToNextPause
		// starts on show commands, and the objects must exist before those commands look them up
		// by name.
		createObjects();
		readToNextPause();		
		
		cloudBackground=GameGlobals.images.getImage("scenery.temple.background.1.layer.1");
		clouds=c_tSceneryCloudCollection.m_init("",0,0,1,1.0f,0.0f,0.0f);
		GameGlobals.soundLib.p_playMusic("TellMeAStory",0,0);	
		
		return 0;		
	}	

	/**
	 * Updates every object and then the next button; a click clears the button's flag and runs the
	 * next script segment.
	 */
	public int doEvents()
	{		
		c_Enumerator30 yourEnum=storyboardObjects.p_ObjectEnumerator();
		while(yourEnum.p_HasNext())
		{			
			c_tStoryboardObject storyboardObject=yourEnum.p_NextObject();
			storyboardObject.p_doEvents();
		}
		
		nextButton.p_doEvents();
		if (nextButton.m_hasBeenClicked==1)
		{
			nextButton.m_hasBeenClicked=0;
			readToNextPause();
		}		
		
		// After "endshow", storyboards 1 to 5 set levels 1, 16, 31, 46 and 61, which are 15 apart;
		// 6 queues storyboard 7, and 7 loads the credits. For 1 to 5, a zero m_nextLevelFromStory
		// turns the mode into area select instead. Example: storyboard 3 with the flag 1 loads
		// level 31, and with 0 goes to area select. Clouds move only while the show runs.
		if (complete==1)
		{
			GameGlobals.system.m_gameMode = bb_System.g_game_mode_LevelLoading;
			if (GameGlobals.system.m_storyboardToLoad==1){
				GameGlobals.system.m_levelToLoad = 1;
			}else if (GameGlobals.system.m_storyboardToLoad==2){
				GameGlobals.system.m_levelToLoad = 16;
			}else if (GameGlobals.system.m_storyboardToLoad==3){			
				GameGlobals.system.m_levelToLoad = 31;
			}else if (GameGlobals.system.m_storyboardToLoad==4){
				GameGlobals.system.m_levelToLoad = 46;
			}else if (GameGlobals.system.m_storyboardToLoad==5){
				GameGlobals.system.m_levelToLoad = 61;
			}else if (GameGlobals.system.m_storyboardToLoad==6){
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_storyboardLoading;
				GameGlobals.system.m_storyboardToLoad = 7;
			}else if (GameGlobals.system.m_storyboardToLoad==7){
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_creditsLoading;
			}				
			if (GameGlobals.system.m_nextLevelFromStory==0 && GameGlobals.system.m_storyboardToLoad < 6){
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
			}
			GameGlobals.system.m_nextLevelFromStory=0;
		}else{
			clouds.p_doEvents();
		}		
		
		return 0;		
	}
	
	/**
	 * Draws the background centred and stretched horizontally by m_widthScaler, then the clouds,
	 * then image objects, a black frame from x 218 to 806, and finally every other object and the
	 * button in white.
	 */
	public int draw()
	{
		bb_graphics.g_SetScissor(0, 0,  bb_graphics.g_DeviceWidth(),  bb_graphics.g_DeviceHeight());		
		GameGlobals.system.m_drawBorderFlag=0;
		bb_graphics.g_DrawImage2(cloudBackground,GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,0.0f,GameGlobals.system.m_widthScaler,1.0f,0);
		clouds.p_draw2(0);	
		c_Enumerator30 yourEnum = storyboardObjects.p_ObjectEnumerator();
		c_tStoryboardObject storyboardObject=null;
		//Draw the images
		while(yourEnum.p_HasNext())
		{			
			storyboardObject=yourEnum.p_NextObject();	
			// Images form the first pass so the frame and the text drawn later sit on top of them.
			if (storyboardObject.m_storyboardObjectType == bb_stroyboard.g_story_type_image){
				storyboardObject.p_draw();
			}				
		}		
		
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawLine(218.0f,1.0f,806.0f,1.0f);
		bb_graphics.g_DrawLine(218.0f,1.0f,218.0f,768.0f);
		bb_graphics.g_DrawLine(218.0f,767.0f,806.0f,767.0f);
		bb_graphics.g_DrawLine(806.0f,1.0f,806.0f,768.0f);
		
		//Draw everything else now
		yourEnum = storyboardObjects.p_ObjectEnumerator();
		storyboardObject = null;
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		while(yourEnum.p_HasNext())
		{			
			storyboardObject=yourEnum.p_NextObject();
			if (storyboardObject.m_storyboardObjectType != bb_stroyboard.g_story_type_image){
				storyboardObject.p_draw();	
			}			
		}			
		
		nextButton.p_draw();
		nextButton.p_drawButtonsAndHighlights();		
		return 0;		
	}	
}
