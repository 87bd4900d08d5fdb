package com.Obderex;

class c_tEndOfLevelPanelBonus extends c_tEndOfLevelPanel {
	@Override
	public c_tEndOfLevelPanelBonus m_new() {
		super.m_new();
		return this;
	}

	public static c_tEndOfLevelPanelBonus m_init2(c_tLevel t_par) {
		c_tEndOfLevelPanelBonus t_p = new c_tEndOfLevelPanelBonus().m_new();
		t_p.m_img_back = GameGlobals.g_tImages.p_getImage("panel.endlevel.backing");
		t_p.m_img_rainbow = GameGlobals.g_tImages.p_getImage("panel.endlevel.rainbow");
		t_p.m_img_rainbowStar = GameGlobals.g_tImages.p_getImage("panel.endlevel.star");
		// Vertically centres the panel: its top sits 170 pixels above the screen middle.
		t_p.m_dy = GameGlobals.g_bl.m_screenHeight / 2 - 170;
		t_p.m_alpha = 0.0f;
		t_p.m_parent = t_par;
		t_p.m_starRotationSpeed = 100.0f;
		t_p.m_substate = 0;
		t_p.m_timeSoFar = 0.0f;
		// The retry and next buttons use fixed x positions, while menu and screenshot are centred
		// on the screen width.
		t_p.m_buttonRetry = c_tButton.m_newButton(207.0f, 500.0f, "button.big.1", "[panel_endLevel_button_retry]", "standard.24", bb_button.g_button_key_X);
		t_p.m_buttonMenu = c_tButton.m_newButton(GameGlobals.g_bl.m_screenWidth / 2, 500.0f, "button.big.2", "[panel_endLevel_button_menu]", "standard.24", bb_button.g_button_key_B);
		t_p.m_buttonNext = c_tButton.m_newButton(817.0f, 500.0f, "button.big.1", "[panel_endLevel_button_next]", "standard.24", bb_button.g_button_key_A);
		t_p.m_buttonScreenshot = c_tButton.m_newButton(GameGlobals.g_bl.m_screenWidth / 2, 580.0f, "button.big.1", "[panel_endLevel_button_screenshot]", "standard.24", 0);
		return t_p;
	}

	@Override
	public int p_doEvents() {
		if (this.m_state != bb_panels.g_panel_state_invisible) {
			if (this.m_state == bb_panels.g_panel_state_pause) {
				// systemDelta is in seconds, so it is scaled to milliseconds to match the 2500 and
				// timeToMove thresholds.
				this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
				if (this.m_timeSoFar >= 2500.0f) {
					this.p_FadeIn();
					this.m_substate = 0;
					this.m_timeSoFar = 0.0f;
				}
			} else {
				this.p_doMovement();
				if (this.m_state == bb_panels.g_panel_state_steady) {
					// Scores are read from the level only once, on first steady entry. Execution
					// then jumps straight to substate 4.
					if (this.m_substate == 0) {
						this.m_substate = 4;
						this.m_timeSoFar = 0.0f;
						this.m_timeToMove = 1000.0f;
						this.m_resourceScore = this.m_parent.m_resources.p_getResourceScore();
						this.m_buildingScore = this.m_parent.m_buildings.p_getBuildingsScore();
						this.m_timeScore = this.m_parent.m_levelTime.p_getTimerScore();
					}
					if (this.m_substate == 1) {
						this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						// Counts up in proportion to elapsed time. For example, 500 of 1000 ms
						// with a score of 80 shows 40.
						this.m_visibleBuildingScore = (int)(this.m_timeSoFar / this.m_timeToMove * this.m_buildingScore);
						// A click or an A press skips the rest of the count-up. The input flags
						// are cleared so the same press does not also skip the next substate this
						// frame.
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							this.m_visibleBuildingScore = this.m_buildingScore;
							this.m_substate = 2;
							this.m_timeSoFar = 0.0f;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_soundlib.p_playASound("score1", 0);
						}
					}
					if (this.m_substate == 2) {
						this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							this.m_timeSoFar = 0.0f;
							this.m_substate = 3;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
						}
					}
					if (this.m_substate == 3) {
						this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						this.m_visibleResourceScore = (int)(this.m_timeSoFar / this.m_timeToMove * this.m_resourceScore);
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							this.m_visibleResourceScore = this.m_resourceScore;
							this.m_substate = 4;
							this.m_timeSoFar = 0.0f;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_soundlib.p_playASound("score1", 0);
						}
					}
					// A pause stage. When it ends, the rainbow share is computed and used to size
					// the time-score animation.
					if (this.m_substate == 4) {
						this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							this.m_timeSoFar = 0.0f;
							this.m_substate = 5;
							this.p_doEvents_getRainbowPercentage();
							// The rainbow fill lasts up to 3 seconds, scaled by the share
							// achieved. For example, 0.5 gives 1500 ms.
							this.m_timeToMove = 3000.0f * this.m_rainbow_totalPercentage;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_soundlib.p_playASound("rainbowLead", 1);
						}
					}
					if (this.m_substate == 5) {
						this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						this.m_visibleTimeScore = (int)(this.m_timeSoFar / this.m_timeToMove * this.m_timeScore);
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							this.m_substate = 6;
							this.m_timeSoFar = 0.0f;
							this.m_timeToMove = 1000.0f;
							this.m_visibleTimeScore = this.m_timeScore;
							// Stops the looping rainbow sound before the rating jingle plays.
							GameGlobals.g_soundlib.p_stopSpecialChannel();
							// The rating uses exact equality with 1.0 for gold and at least 0.5
							// for silver. The merit score below uses the same thresholds.
							if (this.m_rainbow_totalPercentage == 1.0f) {
								GameGlobals.g_soundlib.p_playASound("rainbowGold", 1);
							} else if (this.m_rainbow_totalPercentage >= 0.5f) {
								GameGlobals.g_soundlib.p_playASound("rainbowSilver", 1);
							} else {
								GameGlobals.g_soundlib.p_playASound("rainbowBronze", 1);
							}
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
						}
					}
					if (this.m_substate == 6) {
						this.m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							this.m_substate = 7;
							this.m_timeSoFar = 0.0f;
							this.m_timeToMove = 500.0f;
							// The total and merit score are computed and saved exactly once, on
							// the move to substate 7.
							this.m_totalScore = this.m_buildingScore + this.m_resourceScore + this.m_timeScore;
							if (this.m_rainbow_totalPercentage == 1.0f) {
								this.m_meritScore = 2;
							} else if (this.m_rainbow_totalPercentage >= 0.5f) {
								this.m_meritScore = 1;
							} else {
								this.m_meritScore = 0;
							}
							GameGlobals.g_bl.p_saveUserBonusLevelData(this.m_parent.m_levelNumber, this.m_totalScore, this.m_meritScore);
							GameGlobals.g_soundlib.p_playASound("score2", 0);
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_bl.m_mouse1 = 0;
						}
					}
					if (this.m_substate == 7) {
						this.m_buttonRetry.p_doEvents();
						this.m_buttonMenu.p_doEvents();
						this.m_buttonNext.p_doEvents();
						this.m_buttonScreenshot.p_doEvents();
						if (this.m_buttonRetry.m_hasBeenClicked == 1) {
							this.m_buttonRetry.m_hasBeenClicked = 0;
							GameGlobals.g_bl.m_levelToLoad = this.m_parent.m_levelNumber;
							// Each level mode maps to its own loading mode, so the retry reloads
							// the same kind of level. Other modes are left unchanged.
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_Level) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_LevelLoading;
							}
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_airShipLevel) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_airShipLevelLoading;
							}
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_signalLevel) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_signalLevelLoading;
							}
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_fishLevel) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_fishLevelLoading;
							}
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_binaryLevel) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_binaryLevelLoading;
							}
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_finalLevel) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_finalLevelLoading;
							}
							if (GameGlobals.g_bl.m_gameMode == bb_System.g_game_mode_challengeLevel) {
								GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_challengeLevelLoading;
							}
							GameGlobals.g_soundlib.p_stopAllSounds();
						}
						if (this.m_buttonMenu.m_hasBeenClicked == 1) {
							this.m_buttonMenu.m_hasBeenClicked = 0;
							GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
							GameGlobals.g_soundlib.p_stopAllSounds();
						}
						if (this.m_buttonNext.m_hasBeenClicked == 1) {
							this.m_buttonNext.m_hasBeenClicked = 0;
							// Achievements are checked before moving on, while the parent level is
							// still current.
							GameGlobals.g_tAchievements.p_checkAgainstCompletedLevel(this.m_parent);
							GameGlobals.g_bl.p_moveOnFromLevel(this.m_parent.m_levelNumber);
							GameGlobals.g_soundlib.p_stopAllSounds();
						}
						if (this.m_screenshotTextAlpha > 0.0f) {
							// Fades the screenshot notice using gameDelta, losing half an alpha
							// unit per second, and clamps it at zero.
							this.m_screenshotTextAlpha -= GameGlobals.g_bl.m_gameDelta * 0.5f;
							if (this.m_screenshotTextAlpha <= 0.0f) {
								this.m_screenshotTextAlpha = 0.0f;
							}
						}
					}
				}
			}
		}
		return 0;
	}

	@Override
	public int p_drawStages() {
		bb_graphics.g_SetAlpha(1.0f);
		if (this.m_state == bb_panels.g_panel_state_steady) {
			if (this.m_substate >= 5) {
				this.p_draw_timeRainbow();
				GameGlobals.g_tFonts.p_drawtxt(GameGlobals.g_tss.p_gettxt("[panel_endLevel_timeScore]"), this.m_dx - 200.0f, this.m_dy - 20.0f, "standard.24");
				GameGlobals.g_tFonts.p_drawtxt(String.valueOf(this.m_visibleTimeScore), this.m_dx + 120.0f, this.m_dy - 20.0f, "standard.24");
				GameGlobals.g_tFonts.p_drawtxt(GameGlobals.g_tss.p_gettxt("[panel_endLevel_timeRating]"), this.m_dx - 200.0f, this.m_dy + 30.0f, "standard.24");
			}
			if (this.m_substate >= 6) {
				if (this.m_rainbow_totalPercentage >= 1.0f) {
					GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_ratingGold]"), this.m_dx + 130.0f, this.m_dy + 17.0f, "gold.40");
				} else if (this.m_rainbow_totalPercentage > 0.5f) {
					GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_ratingSilver]"), this.m_dx + 130.0f, this.m_dy + 20.0f, "silver.30");
				} else {
					GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_ratingBronze]"), this.m_dx + 130.0f, this.m_dy + 30.0f, "bronze.24");
				}
			}
			if (this.m_substate >= 7) {
				GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_totalScore]") + " " + String.valueOf(this.m_totalScore), this.m_dx, this.m_dy + 135.0f, "standard.36");
				this.m_buttonRetry.p_draw();
				this.m_buttonMenu.p_draw();
				this.m_buttonNext.p_draw();
				this.m_buttonRetry.p_drawButtonsAndHighlights();
				this.m_buttonMenu.p_drawButtonsAndHighlights();
				this.m_buttonNext.p_drawButtonsAndHighlights();
				// The notice is drawn only while its alpha lies strictly between 0 and 3.
				if (this.m_screenshotTextAlpha > 0.0f && this.m_screenshotTextAlpha < 3.0f) {
					bb_graphics.g_SetAlpha(this.m_screenshotTextAlpha);
					GameGlobals.g_tFonts.p_drawtxtMid(this.m_saveScreenshotText, GameGlobals.g_bl.m_screenWidth / 2, 650.0f, "standard.12");
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
		return 0;
	}

	@Override
	public int p_draw() {
		// Only the backing and the title follow the fade alpha. The stage contents are always
		// drawn fully opaque.
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_DrawImage(this.m_img_back, this.m_dx, this.m_dy + 15.0f, 0);
		bb_graphics.g_SetAlpha(1.0f);
		this.p_drawStages();
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endBonusLevel_title]"), this.m_dx, this.m_dy - 100.0f, "standard.36");
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
