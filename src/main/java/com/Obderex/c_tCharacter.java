/*
 * Conversation portrait chosen by a character's name. m_init stores the name, and
 * p_chooseCharacterImage maps the upper-cased name to an image, falling back to a default when
 * nothing matched. m_init then places the portrait at the bottom of the screen. p_updateEmotion
 * turns an emotion constant into a frame of that image using a table for each character, and
 * p_draw renders it scaled only horizontally.
 */
package com.Obderex;

class c_tCharacter {
	String m_name = "";
	c_Image m_img = null;
	int m_emotion = 0;
	int m_frame = 0;
	float m_dx = 0.0f;
	float m_dy = 0.0f;
	float m_scale = 0.0f;
	public c_tCharacter m_new() {
		return this;
	}
	/**
	 * Names are matched without regard to case. An unknown name, or an emotion that has no entry
	 * for that character, leaves m_frame unchanged. Talking picks g_Rand(2,3) on each call, so
	 * repeated calls can switch frames. BRAINY swaps the normal and happy frames, and
	 * DUNCANTRAPPED always shows frame 0.
	 */
	public int p_updateEmotion(int t_emote) {
		m_emotion = t_emote;
		String t_ = m_name.toUpperCase();
		//TREY CONTROL
		if(t_.compareTo("TREY") == 0){
			if(t_emote == bb_levelObjects.g_character_emotion_normal){m_frame=0;}
			if(t_emote == bb_levelObjects.g_character_emotion_happy){m_frame=1;}
			if(t_emote == bb_levelObjects.g_character_emotion_talking){m_frame=bb_functions.g_Rand(2,3);}
			if(t_emote == bb_levelObjects.g_character_emotion_surprised){m_frame=4;}
			if(t_emote == bb_levelObjects.g_character_emotion_angry){m_frame=5;}
		}else{
			//TUFF CONTROL
			if(t_.compareTo("TUFF") == 0){
				if(t_emote == bb_levelObjects.g_character_emotion_normal){m_frame=0;}
				if(t_emote == bb_levelObjects.g_character_emotion_happy){m_frame=1;}
				if(t_emote == bb_levelObjects.g_character_emotion_talking){m_frame=bb_functions.g_Rand(2,3);}
			}else{
				//BRAINY CONTROL
				if(t_.compareTo("BRAINY") == 0){
					if(t_emote == bb_levelObjects.g_character_emotion_normal){m_frame=1;}
					if(t_emote == bb_levelObjects.g_character_emotion_happy){m_frame=0;}
					if(t_emote == bb_levelObjects.g_character_emotion_talking){m_frame=bb_functions.g_Rand(2,3);}
					if(t_emote == bb_levelObjects.g_character_emotion_embarressed){m_frame=4;}
					if(t_emote == bb_levelObjects.g_character_emotion_angry){m_frame=5;}
				}else{
					//SANDY CONTROL
					if(t_.compareTo("SANDY") == 0){
						if(t_emote == bb_levelObjects.g_character_emotion_normal){m_frame=0;}
						if(t_emote == bb_levelObjects.g_character_emotion_happy){m_frame=1;}
						if(t_emote == bb_levelObjects.g_character_emotion_talking){
							m_frame=bb_functions.g_Rand(2,3);
						}
						if(t_emote == bb_levelObjects.g_character_emotion_surprised){m_frame=4;}
						if(t_emote == bb_levelObjects.g_character_emotion_angry){m_frame=5;}
					}else{
						//DUNCAN CONTROL TRAPPED
						if(t_.compareTo("DUNCANTRAPPED") == 0){
							m_frame=0;
						}else{
							if(t_.compareTo("DUNCAN") == 0){
								m_frame=0;
								if(t_emote == bb_levelObjects.g_character_emotion_normal){m_frame=0;}
								if(t_emote == bb_levelObjects.g_character_emotion_talking){m_frame=1;}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public int p_chooseCharacterImage() {
		String t_ = m_name.toUpperCase();
		if(t_.compareTo("TREY") == 0){
			m_img = GameGlobals.images.getImage("conversation.character.trey");
		}else{
			if(t_.compareTo("BRAINY") == 0){
				m_img = GameGlobals.images.getImage("conversation.character.brainy");
			}else{
				if(t_.compareTo("TUFF") == 0){
					m_img = GameGlobals.images.getImage("conversation.character.tuff");
				}else{
					if(t_.compareTo("SANDY") == 0){
						m_img = GameGlobals.images.getImage("conversation.character.sandy");
					}else{
						if(t_.compareTo("DUNCANTRAPPED") == 0){
							m_img = GameGlobals.images.getImage("conversation.character.duncan");
						}else{
							if(t_.compareTo("DUNCAN") == 0){
								m_img = GameGlobals.images.getImage("conversation.character.duncan2");
							}
						}
					}
				}
			}
		}
		//just incase u dont name the character properly, lets draw trey.
		if(m_img==null){
			m_img = GameGlobals.images.getImage("character.trey");
		}
		// The emotion-1 frame set here is overwritten: m_init resets m_frame to 0 afterwards.
		p_updateEmotion(1);
		return 0;
	}
	public static c_tCharacter m_init(String t_characterName,float t_x,float t_sc) {
		c_tCharacter t_c = new c_tCharacter().m_new();
		//MAKE THIS CHARACTER
		t_c.m_name = t_characterName;
		//SELECT CHARACTER IMAGE FROM THE NAME
		t_c.p_chooseCharacterImage();
		//SELECT DRAWING GRID LOCATIONS
		t_c.m_dx = t_x;
		if(t_c.m_img != null){
			// Half the height is an integer division before the subtraction. For example, a screen
			// height of 720 and an image height of 301 give 720 - 150 = 570.
			t_c.m_dy = GameGlobals.system.m_screenHeight - t_c.m_img.p_Height() / 2;
		}else{
			t_c.m_dy = (float)(GameGlobals.system.m_screenHeight);
		}
		t_c.m_scale = t_sc;
		//SET DEFAULT EMOTION
		t_c.m_emotion = 1;
		//SET FRAME TO DRAW
		t_c.m_frame = 0;
		return t_c;
	}
	public int p_draw() {
		//DRAW CHARACTER
		if(m_img != null){
			// m_scale stretches only the x axis; y always stays at 1.0.
			GameGlobals.g_DrawImageB(m_img,m_dx,m_dy,0.0f,m_scale,1.0f,m_frame);
		}
		return 0;
	}
}
