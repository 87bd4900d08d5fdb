/*
 * Plays the credits as a storyboard. init fills the script from the "value" attribute of every
 * child of a storyData root in credits.xml, builds the storyboard objects, reads up to the first
 * pause, and starts the cloud background and the credits music. doEvents updates the objects and
 * advances the script every maxTime milliseconds. A skip click sends the game to main menu loading
 * and stops all audio. draw layers the background, clouds, image objects, other objects and then
 * the skip button.
 */
package com.Obderex;

class c_tCredits extends Storyboard{
	float m_timer= 0.0F;
	public c_tCredits(){
	}
	@Override
	public c_tCredits newInstance(){
		super.newInstance();
		return this;
	}
	@Override
	public int init(String t_file){
		storyboardObjects=(new c_List32()).m_new();
		complete=0;
		nextButton=c_tButton.m_newButton(920.0F,720.0F,"button.small","[Conv_Skip]","standard.24",bb_button.g_button_key_B);
		// Always parses storyboards/credits.xml.
		c_XMLDocument t_doc=(new c_XMLParser()).m_new().p_ParseFile("storyboards/credits.xml");
		// When the root is not storyData, nothing is added to the script, but init still carries
		// on.
		if(t_doc.p_Root().p_Name().compareTo("storyData")==0){
			c_IEnumerator t_=t_doc.p_Root().p_Children().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				String t_nodeValue=t_.p_NextObject().p_GetAttribute("value","");
				script.p_AddLast17(t_nodeValue);
			}
		}
		createObjects();
		readToNextPause();
		cloudBackground=GameGlobals.images.getImage("scenery.temple.background.1.layer.1");
		clouds=c_tSceneryCloudCollection.m_init("",0.0F,0.0F,1,1.0F,0.0F,0.0F);
		GameGlobals.soundLib.p_playMusic("credits",0,0);
		GameGlobals.system.m_lastUpdated=diddy.systemMillisecs();
		return 0;
	}
	@Override
	public int doEvents(){
		c_Enumerator30 t_=storyboardObjects.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tStoryboardObject t_sbo=t_.p_NextObject();
			t_sbo.p_doEvents();
		}
		nextButton.p_doEvents();
		if(nextButton.m_hasBeenClicked==1){
			nextButton.m_hasBeenClicked=0;
			complete=1;
		}
		// The timer is in milliseconds, so a gameDelta of 0.02 adds 20. Once it exceeds maxTime
		// the script advances and the timer resets to 0, dropping any overshoot.
		m_timer+=GameGlobals.system.m_gameDelta*1000.0F;
		if(m_timer>maxTime){
			readToNextPause();
			m_timer=0.0F;
		}
		// Checked after the timer, so the click frame can still advance the script once; the
		// clouds stop updating after completion.
		if(complete==1){
			GameGlobals.system.m_gameMode=bb_System.g_game_mode_mainMenuLoading;
			GameGlobals.soundLib.p_stopAllSounds();
			GameGlobals.soundLib.p_stopMusic();
		}else{
			clouds.p_doEvents();
		}
		return 0;
	}
	@Override
	public int draw(){
		// Widens the scissor to the whole device so the background and objects are not clipped.
		bb_graphics.g_SetScissor(0.0F,0.0F,bb_graphics.g_DeviceWidth(),bb_graphics.g_DeviceHeight());
		GameGlobals.system.m_drawBorderFlag=0;
		bb_graphics.g_DrawImage2(cloudBackground,GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight/2,0.0F,GameGlobals.system.m_widthScaler,1.0F,0);
		clouds.p_draw2(0);
		// images first, everything else on top
		c_Enumerator30 t_=storyboardObjects.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tStoryboardObject t_sbo=t_.p_NextObject();
			if(t_sbo.m_storyboardObjectType==bb_stroyboard.g_story_type_image){
				t_sbo.p_draw();
			}
		}
		c_Enumerator30 t_2=storyboardObjects.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_tStoryboardObject t_sbo2=t_2.p_NextObject();
			if(t_sbo2.m_storyboardObjectType!=bb_stroyboard.g_story_type_image){
				t_sbo2.p_draw();
			}
		}
		nextButton.p_draw();
		nextButton.p_drawButtonsAndHighlights();
		return 0;
	}
	@Override
	public String getCurrentLine(){
		// Counts down through the script, so scriptLine 1 returns the first entry. A value of 0, a
		// negative value, or one past the end returns "".
		int t_lineNo=scriptLine;
		c_Enumerator14 t_=script.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_l=t_.p_NextObject();
			t_lineNo-=1;
			if(t_lineNo==0){
				return t_l;
			}
		}
		return "";
	}
}
