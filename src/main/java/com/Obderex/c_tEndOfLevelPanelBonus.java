/*
 * Runs the results panel shown after a bonus level. After a pause of 2500 timer units it fades in,
 * then a substate counter steps through timed stages: it reveals the time score along a rainbow,
 * plays a rating sound, computes and saves the total score and merit, and finally handles the
 * retry, menu and next buttons. p_doEvents advances the stages each frame. drawStages draws
 * whatever the current substate has reached, and p_draw wraps it with the backing and the title. A
 * mouse click or the A button cuts a timed stage short, and the input flags are cleared after each
 * use so one press skips only one stage.
 */
package com.Obderex;

class c_tEndOfLevelPanelBonus extends EndOfLevelPanel {
	@Override
	public c_tEndOfLevelPanelBonus m_new() {
		super.m_new();
		return this;
	}

	/**
	 * Builds the panel for level t_par. The parent must not be null, because p_doEvents reads its
	 * resources, buildings, level timer and level number. The panel starts transparent with m_dy
	 * 170 pixels above screen centre, so a screen height of 768 gives 214. Retry and next sit at
	 * fixed x positions, and menu and screenshot are centred.
	 */
	public static c_tEndOfLevelPanelBonus m_init2(c_tLevel t_par) {
		c_tEndOfLevelPanelBonus t_p = new c_tEndOfLevelPanelBonus().m_new();
		t_p.imgBack = GameGlobals.images.getImage("panel.endlevel.backing");
		t_p.imgRainbow = GameGlobals.images.getImage("panel.endlevel.rainbow");
		t_p.imgRainbowStar = GameGlobals.images.getImage("panel.endlevel.star");
		t_p.m_dy = GameGlobals.system.m_screenHeight / 2 - 170;
		t_p.m_alpha = 0.0f;
		t_p.parent = t_par;
		t_p.starRotationSpeed = 100.0f;
		t_p.substate = 0;
		t_p.m_timeSoFar = 0.0f;
		t_p.buttonRetry = c_tButton.m_newButton(207.0f, 500.0f, "button.big.1", "[panel_endLevel_button_retry]", "standard.24", bb_button.g_button_key_X);
		t_p.buttonMenu = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2, 500.0f, "button.big.2", "[panel_endLevel_button_menu]", "standard.24", bb_button.g_button_key_B);
		t_p.buttonNext = c_tButton.m_newButton(817.0f, 500.0f, "button.big.1", "[panel_endLevel_button_next]", "standard.24", bb_button.g_button_key_A);
		t_p.buttonScreenshot = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2, 580.0f, "button.big.1", "[panel_endLevel_button_screenshot]", "standard.24", 0);
		return t_p;
	}

	@Override
	public int p_doEvents() {
		if (this.m_state != bb_panels.g_panel_state_invisible) {
			if (this.m_state == bb_panels.g_panel_state_pause) {
				// Every timer in this method adds delta × 1000, so thresholds such as 2500, 1000
				// and 3000 are in those scaled units.
				this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
				if (this.m_timeSoFar >= 2500.0f) {
					this.p_FadeIn();
					// Resetting the substate and timer here lets the score stages start from a
					// clean state once the fade-in ends.
					this.substate = 0;
					this.m_timeSoFar = 0.0f;
				}
			} else {
				this.p_doMovement();
				if (this.m_state == bb_panels.g_panel_state_steady) {
					// Substate 0 takes a snapshot of the three scores once and sets a 1000-unit
					// step. It then jumps directly to substate 4, so the building and resource
					// stages are not entered from here.
					if (this.substate == 0) {
						this.substate = 4;
						this.m_timeSoFar = 0.0f;
						this.m_timeToMove = 1000.0f;
						this.resourceScore = this.parent.m_resources.p_getResourceScore();
						this.buildingScore = this.parent.m_buildings.getBuildingsScore();
						this.timeScore = this.parent.m_levelTime.p_getTimerScore();
					}
					// Counting stages show visible = elapsed / duration × total, cast to int. For
					// example, 500 of 1000 units with a building score of 800 shows 400. The ifs
					// are sequential rather than else-if, so when a stage ends, the next
					// substate's block runs in the same frame and adds delta to the freshly reset
					// timer.
					if (this.substate == 1) {
						this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						this.visibleBuildingScore = (int)(this.m_timeSoFar / this.m_timeToMove * this.buildingScore);
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							// Ending a stage snaps the visible value to the exact total, because
							// the last interpolated frame can fall short. Clearing mouse1 and
							// buttonHitA stops the same press from also ending the following
							// stage.
							this.visibleBuildingScore = this.buildingScore;
							this.substate = 2;
							this.m_timeSoFar = 0.0f;
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.soundLib.p_playASound("score1", 0);
						}
					}
					if (this.substate == 2) {
						this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							this.m_timeSoFar = 0.0f;
							this.substate = 3;
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
						}
					}
					if (this.substate == 3) {
						this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						this.visibleResourceScore = (int)(this.m_timeSoFar / this.m_timeToMove * this.resourceScore);
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							this.visibleResourceScore = this.resourceScore;
							this.substate = 4;
							this.m_timeSoFar = 0.0f;
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.soundLib.p_playASound("score1", 0);
						}
					}
					if (this.substate == 4) {
						this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							this.m_timeSoFar = 0.0f;
							this.substate = 5;
							// The rainbow percentage is computed first, because it sets the length
							// of the time-score count: 3000 × percentage, so 0.5 gives 1500. A
							// percentage of 0 gives a duration of 0, which ends substate 5 on its
							// first update and shows the full time score.
							this.doEventsGetRainbowPercentage();
							this.m_timeToMove = 3000.0f * this.rainbowTotalPercentage;
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.soundLib.p_playASound("rainbowLead", 1);
						}
					}
					if (this.substate == 5) {
						this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						this.visibleTimeScore = (int)(this.m_timeSoFar / this.m_timeToMove * this.timeScore);
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							this.substate = 6;
							this.m_timeSoFar = 0.0f;
							this.m_timeToMove = 1000.0f;
							this.visibleTimeScore = this.timeScore;
							// The sound started on entering stage 5 is stopped before the rating
							// sound plays. Gold needs a percentage of exactly 1.0, silver needs at
							// least 0.5, and anything lower is bronze.
							GameGlobals.soundLib.p_stopSpecialChannel();
							if (this.rainbowTotalPercentage == 1.0f) {
								GameGlobals.soundLib.p_playASound("rainbowGold", 1);
							} else if (this.rainbowTotalPercentage >= 0.5f) {
								GameGlobals.soundLib.p_playASound("rainbowSilver", 1);
							} else {
								GameGlobals.soundLib.p_playASound("rainbowBronze", 1);
							}
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
						}
					}
					if (this.substate == 6) {
						this.m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						if (this.m_timeSoFar >= this.m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							this.substate = 7;
							this.m_timeSoFar = 0.0f;
							this.m_timeToMove = 500.0f;
							// The total is the sum of the three snapshot scores. Merit is 2, 1 or
							// 0 using the same thresholds as the rating sound, and both are saved
							// against the level number once, when substate 7 is entered.
							this.totalScore = this.buildingScore + this.resourceScore + this.timeScore;
							if (this.rainbowTotalPercentage == 1.0f) {
								this.meritScore = 2;
							} else if (this.rainbowTotalPercentage >= 0.5f) {
								this.meritScore = 1;
							} else {
								this.meritScore = 0;
							}
							GameGlobals.system.p_saveUserBonusLevelData(this.parent.m_levelNumber, this.totalScore, this.meritScore);
							GameGlobals.soundLib.p_playASound("score2", 0);
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.system.m_mouse1 = 0;
						}
					}
					if (this.substate == 7) {
						// In the final stage the buttons get their events every frame. Each click
						// flag is cleared as soon as it is handled, so an action fires once per
						// click.
						this.buttonRetry.p_doEvents();
						this.buttonMenu.p_doEvents();
						this.buttonNext.p_doEvents();
						this.buttonScreenshot.p_doEvents();
						if (this.buttonRetry.m_hasBeenClicked == 1) {
							this.buttonRetry.m_hasBeenClicked = 0;
							// Retry reloads the same level by switching whichever level mode is
							// active to its matching loading mode. If the current mode matches
							// none of these, the mode is left as it is.
							GameGlobals.system.m_levelToLoad = this.parent.m_levelNumber;
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_Level) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_LevelLoading;
							}
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_airShipLevel) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_airShipLevelLoading;
							}
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_signalLevel) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_signalLevelLoading;
							}
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_fishLevel) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_fishLevelLoading;
							}
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_binaryLevel) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_binaryLevelLoading;
							}
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_finalLevel) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_finalLevelLoading;
							}
							if (GameGlobals.system.m_gameMode == bb_System.g_game_mode_challengeLevel) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_challengeLevelLoading;
							}
							GameGlobals.soundLib.p_stopAllSounds();
						}
						if (this.buttonMenu.m_hasBeenClicked == 1) {
							this.buttonMenu.m_hasBeenClicked = 0;
							GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
							GameGlobals.soundLib.p_stopAllSounds();
						}
						if (this.buttonNext.m_hasBeenClicked == 1) {
							this.buttonNext.m_hasBeenClicked = 0;
							// Achievements are checked against the finished level before moving
							// on, while the level is still the parent.
							GameGlobals.achievements.checkAgainstCompletedLevel(this.parent);
							GameGlobals.system.p_moveOnFromLevel(this.parent.m_levelNumber);
							GameGlobals.soundLib.p_stopAllSounds();
						}
						// The screenshot message fades by 0.5 per unit of game delta and is
						// clamped at 0. For example, an alpha of 1.0 reaches 0 after 2 units.
						if (this.screenshotTextAlpha > 0.0f) {
							this.screenshotTextAlpha -= GameGlobals.system.m_gameDelta * 0.5f;
							if (this.screenshotTextAlpha <= 0.0f) {
								this.screenshotTextAlpha = 0.0f;
							}
						}
					}
				}
			}
		}
		return 0;
	}

	@Override
	public int drawStages() {
		bb_graphics.g_SetAlpha(1.0f);
		if (this.m_state == bb_panels.g_panel_state_steady) {
			if (this.substate >= 5) {
				this.drawTimeRainbow();
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeScore]"), this.m_dx - 200.0f, this.m_dy - 20.0f, "standard.24");
				GameGlobals.fonts.drawText(String.valueOf(this.visibleTimeScore), this.m_dx + 120.0f, this.m_dy - 20.0f, "standard.24");
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeRating]"), this.m_dx - 200.0f, this.m_dy + 30.0f, "standard.24");
			}
			if (this.substate >= 6) {
				// The drawn rating is chosen from rainbowTotalPercentage with its own comparisons.
				// Each tier has its own font and vertical offset.
				if (this.rainbowTotalPercentage >= 1.0f) {
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingGold]"), this.m_dx + 130.0f, this.m_dy + 17.0f, "gold.40");
				} else if (this.rainbowTotalPercentage > 0.5f) {
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingSilver]"), this.m_dx + 130.0f, this.m_dy + 20.0f, "silver.30");
				} else {
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingBronze]"), this.m_dx + 130.0f, this.m_dy + 30.0f, "bronze.24");
				}
			}
			if (this.substate >= 7) {
				GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_totalScore]") + " " + String.valueOf(this.totalScore), this.m_dx, this.m_dy + 135.0f, "standard.36");
				this.buttonRetry.p_draw();
				this.buttonMenu.p_draw();
				this.buttonNext.p_draw();
				this.buttonRetry.p_drawButtonsAndHighlights();
				this.buttonMenu.p_drawButtonsAndHighlights();
				this.buttonNext.p_drawButtonsAndHighlights();
				// The screenshot message is drawn only while its alpha lies strictly between 0 and
				// 3, and alpha is restored to 1 afterwards.
				if (this.screenshotTextAlpha > 0.0f && this.screenshotTextAlpha < 3.0f) {
					bb_graphics.g_SetAlpha(this.screenshotTextAlpha);
					GameGlobals.fonts.drawtxtMid(this.saveScreenshotText, GameGlobals.system.m_screenWidth / 2, 650.0f, "standard.12");
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
		return 0;
	}

	@Override
	public int p_draw() {
		// The backing and the title use the panel's fade alpha. The stages in between are drawn at
		// full alpha, since drawStages sets alpha to 1 itself.
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_DrawImage(this.imgBack, this.m_dx, this.m_dy + 15.0f, 0);
		bb_graphics.g_SetAlpha(1.0f);
		this.drawStages();
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endBonusLevel_title]"), this.m_dx, this.m_dy - 100.0f, "standard.36");
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
