/*
 * Plays a level's scripted conversation: each level data line that contains a ConversationAction
 * command becomes an action, appended in data order, and the actions then run one at a time.
 * m_init calls p_initSpecific, which resets the lists, loads the speech bubble images, parses the
 * data, sets a 500 ms start delay and builds the skip button. Each frame, p_doEvents waits out the
 * delay, checks the skip button, then drives the first unfinished action. p_draw draws the
 * characters and that same action until m_state becomes finished.
 */
package com.Obderex;

class c_tConversation extends Object{
	c_List24 m_characters= (new c_List24()).m_new();
	c_List25 m_actions= (new c_List25()).m_new();
	c_tLevel m_level= null;
	c_Image m_imgTextBox= null;
	c_Image m_imgTextBoxTag= null;
	float m_pausetime= 0.0F;
	c_tButton m_skipButton= null;
	int m_state= 0;
	int m_hideButton= 0;
	public c_tConversation(){
	}
	public c_tConversation m_new(){
		return this;
	}
	/**
	 * Returns 0 for blank or whitespace-only text; otherwise parses the trimmed text as a decimal
	 * int, so " 12 " gives 12 and non-numeric text throws NumberFormatException.
	 */
	public int p_getInt(String t_txt){
		if(t_txt.trim().compareTo("")==0){
			return 0;
		}
		return Integer.parseInt(t_txt.trim().trim());
	}
	public int p_getLevelData(){
		c_Enumerator14 t_=m_level.m_levelData.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_cmd=t_.p_NextObject();
			if(GameGlobals.system.p_findCommand("ConversationAction",t_cmd)!=0){
				// Argument positions used: 1 is passed first to the action, 2 is the expression, 3
				// the action class, 4 the speed, 5 the destination X and 6 the text.
				int t_speed=p_getInt(GameGlobals.system.p_getArg(t_cmd,4));
				int t_destinationX=p_getInt(GameGlobals.system.p_getArg(t_cmd,5));
				int t_expression=p_getInt(GameGlobals.system.p_getArg(t_cmd,2));
				int t_actionClass=p_getInt(GameGlobals.system.p_getArg(t_cmd,3));
				String t_text=GameGlobals.system.p_getArg(t_cmd,6);
				// use the gamestick variant of the text when one exists
				if(bb_functions.g_Left(t_text,6).compareTo("[Conv_")==0){
					String t_temp=bb_std_lang.replace(t_text,"Conv_","Conv_gamestick_");
					if(GameGlobals.tileSheets.p_gettxt(t_temp).compareTo("")!=0){
						t_text=t_temp;
					}
				}
				m_actions.p_AddLast26(c_tAction.m_init(GameGlobals.system.p_getArg(t_cmd,1),t_expression,t_actionClass,t_text,t_speed,t_destinationX,this));
			}
		}
		return 0;
	}
	public int p_initSpecific(c_tLevel t_l){
		// Fresh lists, so calling this again does not keep the characters or actions from an
		// earlier level.
		m_characters=(new c_List24()).m_new();
		m_actions=(new c_List25()).m_new();
		m_level=t_l;
		m_imgTextBox=GameGlobals.images.getImage("conversation.speachBubble");
		m_imgTextBoxTag=GameGlobals.images.getImage("conversation.speachBubble.tag");
		p_getLevelData();
		// Counted down in p_doEvents by gameDelta*1000, so a gameDelta of 0.016 removes 16 per
		// frame and the wait lasts about 32 frames.
		m_pausetime=500.0F;
		m_skipButton=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight-50,"button.small","[Conv_Skip]","standard.24",bb_button.g_button_key_B);
		// The conversation starts out finished when the data holds no actions or when the system
		// conversations flag is 1, so nothing is updated or drawn.
		if(m_actions.p_Count()==0 || GameGlobals.system.m_conversations==1){
			m_state=bb_levelObjects.g_conversation_state_finished;
		}
		return 0;
	}
	public static c_tConversation m_init(c_tLevel t_l){
		c_tConversation t_c=(new c_tConversation()).m_new();
		t_c.p_initSpecific(t_l);
		return t_c;
	}
	public c_tCharacter p_getCharacter(String t_name){
		c_Enumerator20 t_=m_characters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tCharacter t_character=t_.p_NextObject();
			// Case-insensitive match; the first character with a matching name wins, and null is
			// returned when none matches.
			if(t_character.m_name.toUpperCase().compareTo(t_name.toUpperCase())==0){
				return t_character;
			}
		}
		return null;
	}
	public int p_doEvents(){
		// Nothing advances while the circle transition is active.
		if(GameGlobals.system.m_CircleOut.m_active==1 || m_state==bb_levelObjects.g_conversation_state_finished){
			return 0;
		}
		// The frame on which the pause runs out still returns here, so the skip button and the
		// actions start on the following frame.
		if(m_pausetime>0.0F){
			m_pausetime-=GameGlobals.system.m_gameDelta*1000.0F;
			return 0;
		}
		if(m_hideButton==0){
			m_skipButton.p_doEvents();
			// Skipping ends the conversation at once, and the remaining actions never run.
			if(m_skipButton.m_hasBeenClicked==1){
				m_skipButton.m_hasBeenClicked=0;
				m_state=bb_levelObjects.g_conversation_state_finished;
				return 0;
			}
		}
		if(m_state==bb_levelObjects.g_conversation_state_finished){
			return 0;
		}
		// run the first unfinished action; when all are done the conversation ends
		c_Enumerator19 t_=m_actions.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tAction t_a=t_.p_NextObject();
			// Returning right after the first unfinished action keeps later actions waiting until
			// it sets its finished flag.
			if(t_a.m_actionFinished==0){
				t_a.p_doEvents();
				return 0;
			}
		}
		// Reached when the list is empty or every action has finished.
		m_state=bb_levelObjects.g_conversation_state_finished;
		return 0;
	}
	public int p_drawCharactersAndText(){
		c_Enumerator20 t_=m_characters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tCharacter t_c=t_.p_NextObject();
			t_c.p_draw();
		}
		c_Enumerator19 t_2=m_actions.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_tAction t_a=t_2.p_NextObject();
			// Draws only the action that p_doEvents is currently driving.
			if(t_a.m_actionFinished==0){
				t_a.p_draw();
				break;
			}
		}
		return 0;
	}
	public int p_draw(){
		if(m_state==bb_levelObjects.g_conversation_state_finished){
			return 0;
		}
		p_drawCharactersAndText();
		if(m_hideButton==0){
			m_skipButton.p_draw();
			m_skipButton.p_drawButtonsAndHighlights();
		}
		return 0;
	}
}
