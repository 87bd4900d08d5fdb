/*
 * Holds the game's music and sound catalogue, read from sound.xml, and sends playback to numbered
 * audio channels. p_init must run first to fill both lists and apply the volumes. After that,
 * sounds load one per p_loadNextSound call, or on demand when first played. p_doEvents reapplies
 * the volumes each frame and advances three timers by 1000 per unit of game delta. p_playASound
 * and p_steamSpecial use those timers to throttle repeated effects. Music is chosen by name or, if
 * none is given, by level style, and a request for the song already playing is ignored.
 */
package com.Obderex;

class c_tSoundLib
{
	String m_soundDir = "";
	c_List3 m_musics = (new c_List3().m_new());
	c_List4 m_sounds = (new c_List4().m_new());
	/**
	 * Both volumes use a 0 to 10 scale and are divided by 10 before reaching the audio layer, so 5
	 * gives 0.5.
	 */
	int m_soundVolume = 5;
	int m_musicVolume = 5;
	float m_steamTimer = (float)0;
	float m_buildingCompleteTimer = (float)0;
	float m_buildingSoundTimer = (float)0;
	String m_musicPlayingName = "";
	int m_channelToUse = 0;
	public c_tSoundLib m_new()
	{
		return this;
	}
	public int p_setVolumes()
	{
		float sVolume = (float)this.m_soundVolume / (float)10;
		bb_audio.g_SetMusicVolume((float)this.m_musicVolume / (float)10);
		// Channels 1 to 20 all get the same sound volume, including channel 2, which is used for
		// special sounds.
		for(int i = 1;
				i<=20;
				++i){
			bb_audio.g_SetChannelVolume(i,sVolume);
		}
		return 0;
	}
	public int p_init()
	{
		GameGlobals.tileSheets.p_gettxt("[ss_loadingSound]");
		this.m_soundDir = bb_System.g_appData + "sound\\";
		GameGlobals.system.p_writelog("preparing sound database.");
		String filename = "sound.xml";
		c_XMLParser parser = new c_XMLParser().m_new();
		c_XMLDocument doc = parser.p_ParseFile(filename);
		// If the root element is not named sound, nothing is read and both lists stay empty.
		// Volumes are still applied afterwards.
		if(doc.p_Root().p_Name().compareTo("sound")==0)
		{
			c_IEnumerator it = doc.p_Root().p_Children().p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_XMLElement node = it.p_NextObject();
				if(node.p_Name().compareTo("music")==0)
				{
					// The repeat attribute must be an integer. A missing or non-numeric value
					// makes Integer.parseInt throw NumberFormatException, which ends init before
					// the remaining entries are read.
					this.m_musics.p_AddLast4(c_tBumpkinTune.m_newSong(node.p_GetAttribute("name",""),node.p_GetAttribute("filename",""),0,Integer.parseInt(node.p_GetAttribute("repeat","").trim())));
				}else{
					if(node.p_Name().compareTo("sound")==0)
					{
						this.m_sounds.p_AddLast5(c_tBumpkinSound.m_newSound(node.p_GetAttribute("name",""),node.p_GetAttribute("filename",""),1));
					}
				}
			}
		}
		this.p_setVolumes();
		GameGlobals.system.p_writelog("finished setting up sound.");
		return 0;
	}
	public int p_doEvents()
	{
		this.p_setVolumes();
		// All three timers grow together. They are reset only when the sound that uses each one is
		// accepted.
		this.m_steamTimer = this.m_steamTimer + (float)((float)((float)1000 * GameGlobals.system.m_gameDelta));
		this.m_buildingCompleteTimer = this.m_buildingCompleteTimer + (float)((float)((float)1000 * GameGlobals.system.m_gameDelta));
		this.m_buildingSoundTimer = this.m_buildingSoundTimer + (float)((float)((float)1000 * GameGlobals.system.m_gameDelta));
		return 0;
	}
	// loads one pending sound; returns 1 once all are loaded
	public int p_loadNextSound()
	{
		// Only the first unloaded sound is loaded per call. A caller can repeat until it gets 1,
		// spreading loading over frames, and an empty list returns 1 at once.
		c_Enumerator3 it = this.m_sounds.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_tBumpkinSound s = it.p_NextObject();
			if(s.m_loaded==0)
			{
				s.p_loadit();
				return 0;
			}
		}
		return 1;
	}
	public c_tBumpkinTune p_findMusic(String soundName)
	{
		c_Enumerator4 it = this.m_musics.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_tBumpkinTune tune = it.p_NextObject();
			// Names are matched ignoring case, and the first match in list order is returned.
			if(tune.m_id.toUpperCase().compareTo(soundName.toUpperCase())==0)
			{
				return tune;
			}
		}
		return null;
	}
	public int p_playMusic(String songName,int levelStyle,int levelNumber)
	{
		int doRepeat = 1;
		// If nothing is recorded as playing and the name is empty, the two are equal, so the whole
		// branch, including the style lookup, is skipped.
		if(songName.compareTo(this.m_musicPlayingName)!=0)
		{
			// no song given: pick one from the level style
			if(songName.compareTo("")==0)
			{
				int t = levelStyle;
				if(t==1)
				{
					songName = "TribloosInTheForest";
				}else{
					if(t==2)
					{
						songName = "TriblooConga";
					}else{
						if(t==3)
						{
							songName = "ThoughtfullWaterfall";
						}else{
							if(t==4)
							{
								songName = "SkyChip";
							}else{
								if(t==5)
								{
									songName = "IslandEngine";
								}else{
									if(t==6)
									{
										songName = "TheCoralMan";
										// Style 6 picks its song by whether the level is below 36,
										// and style 8 by whether the level lies in 60 to 77. Any
										// style outside 1 to 8 leaves the name empty.
										if(levelNumber < 36)
										{
											songName = "QuietUnderwater";
										}
									}else{
										if(t==7)
										{
											songName = "UnknownUnderground";
										}else{
											if(t==8)
											{
												if(levelNumber >= 60 && levelNumber <= 77)
												{
													songName = "BouncySpace";
												}else{
													songName = "AsteroidsSometimesFall";
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The current music stops before the lookup, so an empty or unknown name leaves
			// silence.
			bb_audio.g_StopMusic();
			if(songName.compareTo("")==0)
			{
				bb_std_lang.print("No Song Selected");
			}else{
				if(songName.toUpperCase().compareTo("COMPLETEFANFARE")==0)
				{
					// The completion fanfare plays once; every other track is passed 1 and loops.
					doRepeat = 0;
				}
				// The name is recorded even when the lookup fails, so asking for the same unknown
				// name again does nothing.
				this.m_musicPlayingName = songName;
				c_tBumpkinTune bt = this.p_findMusic(songName);
				if(bt==null)
				{
					bb_std_lang.print("could not find music " + songName);
				}else{
					bb_audio.g_PlayMusic("sound/" + bt.m_filename,doRepeat);
					bb_audio.g_ResumeMusic();
				}
			}
		}
		return 0;
	}
	public c_tBumpkinSound p_findSound(String soundName)
	{
		c_Enumerator3 it = this.m_sounds.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_tBumpkinSound sound = it.p_NextObject();
			if(sound.m_id.toUpperCase().compareTo(soundName.toUpperCase())==0)
			{
				return sound;
			}
		}
		return null;
	}
	public int p_playASound(String soundName,int specialChannel)
	{
		if(soundName.toUpperCase().compareTo("BUILDINGCOMPLETE")==0)
		{
			// A second request within 50 timer units of the last accepted one is dropped, and an
			// accepted request resets the timer. Building sounds use their own timer below.
			if(this.m_buildingCompleteTimer < (float)50)
			{
				return 0;
			}
			this.m_buildingCompleteTimer = (float)0;
		}
		if(soundName.toUpperCase().compareTo("BUILDING")==0)
		{
			if(this.m_buildingSoundTimer < (float)50)
			{
				return 0;
			}
			this.m_buildingSoundTimer = (float)0;
		}
		c_tBumpkinSound bs = this.p_findSound(soundName);
		if(bs!=null)
		{
			if(specialChannel==1)
			{
				if(bs.m_loaded==0)
				{
					bs.p_loadit();
				}
				// Special sounds always use channel 2, which p_stopSpecialChannel can stop on its
				// own.
				bb_audio.g_PlaySound(bs.m_sound,2,0);
			}else{
				if(bs.m_loaded==0)
				{
					bs.p_loadit();
				}
				// cycle through channels 3 to 20
				this.m_channelToUse = this.m_channelToUse + 1;
				// Starting from 0, the first call gives 1, which is raised to 3. After 20 the
				// counter wraps back to 3, so eighteen channels take turns.
				if(this.m_channelToUse < 3 || this.m_channelToUse > 20)
				{
					this.m_channelToUse = 3;
				}
				if(bs.m_sound!=null)
				{
					bb_audio.g_PlaySound(bs.m_sound,this.m_channelToUse,0);
				}
			}
		}
		return 0;
	}
	public int p_stopAllSounds()
	{
		return 0;
	}
	public void p_stopMusic()
	{
		bb_audio.g_StopMusic();
		this.m_musicPlayingName = "";
	}
	public int p_stopSpecialChannel()
	{
		bb_audio.g_StopChannel(2);
		return 0;
	}
	public int p_steamSpecial()
	{
		// The steam sound plays at most once per 8000 timer units; calls in between do nothing.
		if(!(this.m_steamTimer < (float)8000))
		{
			this.m_steamTimer = (float)0;
			this.p_playASound("steamPipe",0);
		}
		return 0;
	}
}
