/*
 * Runs the score summary shown after a challenge level. activate puts it in a pause state, and
 * p_doEvents waits 2500 ms, fades it in, then walks substates 0 to 7 to count up the building,
 * resource and time scores, pick a gold, silver or bronze rating, save the result and handle the
 * retry, menu and next buttons. drawStages reads the same substate to decide which lines, the
 * rainbow arc and the buttons appear.
 */
package com.Obderex;

class c_tEndOfChallengeLevelPanel extends EndOfLevelPanel {
	String m_bestScoreSoFar;

	c_tEndOfChallengeLevelPanel() {
		m_bestScoreSoFar = "";
	}

	@Override
	public c_tEndOfChallengeLevelPanel m_new() {
		super.m_new();
		return this;
	}

	/**
	 * Builds a hidden, fully transparent panel at substate 0, placed 170 pixels above the screen's
	 * vertical middle; retry and menu sit 200 pixels either side of the horizontal centre and
	 * answer the X and B keys.
	 */
	public static c_tEndOfChallengeLevelPanel m_init2(c_tLevel t_par) {
		c_tEndOfChallengeLevelPanel t_p = new c_tEndOfChallengeLevelPanel().m_new();
		t_p.imgBack = GameGlobals.images.getImage("panel.endlevel.backing");
		t_p.imgRainbow = GameGlobals.images.getImage("panel.endlevel.rainbow");
		t_p.imgRainbowStar = GameGlobals.images.getImage("panel.endlevel.star");
		t_p.m_dy = (float)(GameGlobals.system.m_screenHeight / 2 - 170);
		t_p.m_alpha = .0f;
		t_p.parent = t_par;
		t_p.starRotationSpeed = 100.0f;
		t_p.substate = 0;
		t_p.m_timeSoFar = .0f;
		t_p.buttonRetry = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2 - 200, 500.0f, "button.big.1", "[panel_endLevel_button_retry]", "standard.24", bb_button.g_button_key_X);
		t_p.buttonMenu = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2 + 200, 500.0f, "button.big.2", "[panel_endLevel_button_menu]", "standard.24", bb_button.g_button_key_B);
		t_p.buttonNext = c_tButton.m_newButton(2817.0f, 500.0f, "button.big.1", "[panel_endLevel_button_next]", "standard.24", bb_button.g_button_key_A);
		t_p.buttonScreenshot = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2, 580.0f, "button.big.1", "[panel_endLevel_button_screenshot]", "standard.24", 0);
		return t_p;
	}

	@Override
	public int doEventsGetRainbowPercentage() {
		// Maps the timer score onto a fraction in rainbowTotalPercentage, capped at 1: a score of
		// 750 gives 0.75 and 1400 gives 1.0; the return value is always 0.
		rainbowTotalPercentage = (float)(parent.m_levelTime.p_getTimerScore()) / 1000.0f;
		if (rainbowTotalPercentage > 1.0f) {
			rainbowTotalPercentage = 1.0f;
		}
		return 0;
	}

	@Override
	public int p_doEvents() {
		if (m_state != bb_panels.g_panel_state_invisible) {
			if (m_state == bb_panels.g_panel_state_pause) {
				// System delta times 1000 is counted as milliseconds, so the panel stays paused
				// for 2500 ms before fading in; substate and the timer are reset so the reveal
				// restarts from its first step.
				m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
				if (m_timeSoFar >= 2500.0f) {
					p_FadeIn();
					substate = 0;
					m_timeSoFar = .0f;
				}
			} else {
				p_doMovement();
				// substates reveal building, resource and time scores in turn, then the total and buttons
				if (m_state == bb_panels.g_panel_state_steady) {
					// Runs once on entering the steady state, snapshotting the three scores so the
					// count-ups and the saved total use the same values, and giving each following
					// step 1000 ms.
					if (substate == 0) {
						substate = 1;
						m_timeSoFar = .0f;
						m_timeToMove = 1000.0f;
						resourceScore = parent.m_resources.p_getResourceScore();
						buildingScore = parent.m_buildings.getBuildingsScore();
						timeScore = parent.m_levelTime.p_getTimerScore();
					}
					if (substate == 1) {
						m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						// Counts up in proportion to elapsed time: 400 ms into a 1000 ms step with
						// a building score of 500 shows 200.
						visibleBuildingScore = (int)(m_timeSoFar / m_timeToMove * (float)(buildingScore));
						if (m_timeSoFar >= m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							visibleBuildingScore = buildingScore;
							substate = 2;
							m_timeSoFar = .0f;
							// The substate blocks are consecutive ifs, so a transition falls
							// straight into the next block in the same frame; clearing the click
							// and A-button flags stops one press from skipping several steps at
							// once.
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.soundLib.p_playASound("score1", 0);
						}
					}
					if (substate == 2) {
						m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						// A gap between score lines that, unlike the other steps, only a mouse
						// click can cut short.
						if (m_timeSoFar >= m_timeToMove || GameGlobals.system.m_mouse1 == 1) {
							m_timeSoFar = .0f;
							substate = 3;
							GameGlobals.system.m_mouse1 = 0;
						}
					}
					if (substate == 3) {
						m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						visibleResourceScore = (int)(m_timeSoFar / m_timeToMove * (float)(resourceScore));
						if (m_timeSoFar >= m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							visibleResourceScore = resourceScore;
							substate = 4;
							m_timeSoFar = .0f;
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.soundLib.p_playASound("score1", 0);
						}
					}
					if (substate == 4) {
						m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						if (m_timeSoFar >= m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							m_timeSoFar = .0f;
							substate = 5;
							doEventsGetRainbowPercentage();
							// The time count-up lasts in proportion to the rating fraction, e.g.
							// 0.5 gives 1500 ms and 1.0 gives 3000 ms, so the rainbow star sweeps
							// at the same 0.06 degrees per ms whatever the result.
							m_timeToMove = 3000.0f * rainbowTotalPercentage;
							GameGlobals.system.m_mouse1 = 0;
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.soundLib.p_playASound("rainbowLead", 1);
						}
					}
					if (substate == 5) {
						m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						visibleTimeScore = (int)(m_timeSoFar / m_timeToMove * (float)(timeScore));
						if (m_timeSoFar >= m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							substate = 6;
							m_timeSoFar = .0f;
							m_timeToMove = 1000.0f;
							visibleTimeScore = timeScore;
							GameGlobals.soundLib.p_stopSpecialChannel();
							// Same thresholds as meritScore and drawStages: exactly 1.0, reachable
							// through the cap, is gold, 0.5 or more is silver, anything lower is
							// bronze.
							if (rainbowTotalPercentage == 1.0f) {
								GameGlobals.soundLib.p_playASound("rainbowGold", 1);
							} else if (rainbowTotalPercentage >= 0.5f) {
								GameGlobals.soundLib.p_playASound("rainbowSilver", 1);
							} else {
								GameGlobals.soundLib.p_playASound("rainbowBronze", 1);
							}
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.system.m_mouse1 = 0;
						}
					}
					if (substate == 6) {
						m_timeSoFar += GameGlobals.system.m_systemDelta * 1000.0f;
						if (m_timeSoFar >= m_timeToMove || GameGlobals.system.m_mouse1 == 1 || GameGlobals.system.m_buttonHitA == 1) {
							substate = 7;
							m_timeSoFar = .0f;
							m_timeToMove = 500.0f;
							totalScore = buildingScore + resourceScore + timeScore;
							if (rainbowTotalPercentage == 1.0f) {
								meritScore = 2;
							} else if (rainbowTotalPercentage >= 0.5f) {
								meritScore = 1;
							} else {
								meritScore = 0;
							}
							// Total and merit (2 gold, 1 silver, 0 bronze) are saved once, since
							// this block moves straight on to substate 7; a return of 1 loads the
							// best-score text into m_bestScoreSoFar.
							if (GameGlobals.system.p_saveUserChallengeLevelData(parent.m_levelNumber, totalScore, meritScore) == 1) {
								m_bestScoreSoFar = GameGlobals.tileSheets.p_gettxt("[endLevelbestScore]");
							}
							GameGlobals.soundLib.p_playASound("score2", 0);
							GameGlobals.system.m_buttonHitA = 0;
							GameGlobals.system.m_mouse1 = 0;
						}
					}
					if (substate == 7) {
						buttonRetry.p_doEvents();
						buttonMenu.p_doEvents();
						buttonNext.p_doEvents();
						// Retry switches the game mode so the challenge level loads again; menu
						// and next both leave through p_moveOnFromLevel, and next first checks
						// achievements against the finished level.
						if (buttonRetry.m_hasBeenClicked == 1) {
							buttonRetry.m_hasBeenClicked = 0;
							GameGlobals.system.m_gameMode = bb_System.g_game_mode_challengeLevelLoading;
							GameGlobals.soundLib.p_stopAllSounds();
						}
						if (buttonMenu.m_hasBeenClicked == 1) {
							buttonMenu.m_hasBeenClicked = 0;
							GameGlobals.system.p_moveOnFromLevel(parent.m_levelNumber);
							GameGlobals.soundLib.p_stopAllSounds();
						}
						if (buttonNext.m_hasBeenClicked == 1) {
							buttonNext.m_hasBeenClicked = 0;
							GameGlobals.achievements.checkAgainstCompletedLevel(parent);
							GameGlobals.system.p_moveOnFromLevel(parent.m_levelNumber);
							GameGlobals.soundLib.p_stopAllSounds();
						}
					}
					// The star spins at 120 degrees per unit of game delta while steady, and
					// subtracting 360 keeps the angle within one turn.
					rainbowStarRotation += GameGlobals.system.m_gameDelta * 120.0f;
					if (rainbowStarRotation > 360.0f) {
						rainbowStarRotation -= 360.0f;
					}
				}
			}
		}
		return 0;
	}

	@Override
	public int activate() {
		m_state = bb_panels.g_panel_state_pause;
		return 0;
	}

	@Override
	public int drawTimeRainbow() {
		float f = (float)(imgRainbow.p_Width()) * rainbowTotalPercentage;
		float t_rainbowRadius = 360.0f;
		// The star's angle starts at -90 and is pinned at its end once substate passes 5; on the
		// 360-pixel circle below, -90 puts it 360 left of m_dx at height h/2 - 10 (h being the
		// image height), 0 puts it 360 above that, directly over m_dx, and 90 puts it 360 to the
		// right.
		float t_ang = rainbowTotalPercentage * 180.0f * (m_timeSoFar / m_timeToMove) - 90.0f;
		if (substate > 5) {
			t_ang = rainbowTotalPercentage * 180.0f - 90.0f;
		}
		float t_rx = t_rainbowRadius * (float)(Math.sin((double)(bb_std_lang.D2R * t_ang)));
		float t_ry = (float)(imgRainbow.p_Height() / 2 - 10) - (float)(Math.cos((double)(bb_std_lang.D2R * t_ang))) * t_rainbowRadius;
		// fx is the star's x offset shifted by 400, e.g. -360 at the start gives 40; the three
		// ranges below pick a different clip rectangle for each part of the arc.
		float t_fx = t_rx + 400.0f;
		// clip the rainbow image so only the arc up to the star is visible
		if (t_fx < 145.0f) {
			GameGlobals.system.p_reScissor(0, (int)(m_dy + t_ry), (int)(m_dx - 252.0f), 400);
			bb_graphics.g_DrawImage(imgRainbow, m_dx, m_dy, 0);
		}
		if (t_fx >= 145.0f && t_fx <= 665.0f) {
			GameGlobals.system.p_reScissor(0, 0, (int)(m_dx + t_rx), GameGlobals.system.m_screenHeight);
			bb_graphics.g_DrawImage(imgRainbow, m_dx, m_dy, 0);
		}
		if (t_fx > 665.0f) {
			GameGlobals.system.p_reScissor(0, 0, (int)(m_dx + 265.0f), GameGlobals.system.m_screenHeight);
			bb_graphics.g_DrawImage(imgRainbow, m_dx, m_dy, 0);
			// Past 665 the whole left part up to m_dx + 265 is drawn, then a second pass shows the
			// strip to its right only above the star's y; scissoring is cleared afterwards so the
			// star is never clipped.
			GameGlobals.system.p_reScissor((int)(m_dx + 265.0f), 0, 200, (int)(m_dy + t_ry));
			bb_graphics.g_DrawImage(imgRainbow, m_dx, m_dy, 0);
		}
		GameGlobals.system.p_unScissor();
		bb_graphics.g_DrawImage2(imgRainbowStar, m_dx + t_rx, m_dy + t_ry, rainbowStarRotation, 1.0f, 1.0f, 0);
		return 0;
	}

	@Override
	public int drawStages() {
		bb_graphics.g_SetAlpha(1.0f);
		if (m_state == bb_panels.g_panel_state_steady) {
			// Each line appears once its substate is reached and stays for later ones; nothing
			// here is drawn outside the steady state.
			if (substate >= 1) {
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_buildingScore]"), m_dx - 200.0f, m_dy - 50.0f, "standard.24");
				GameGlobals.fonts.drawText(String.valueOf(visibleBuildingScore), m_dx + 120.0f, m_dy - 50.0f, "standard.24");
			}
			if (substate >= 3) {
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_resourceScore]"), m_dx - 200.0f, m_dy - 20.0f, "standard.24");
				GameGlobals.fonts.drawText(String.valueOf(visibleResourceScore), m_dx + 120.0f, m_dy - 20.0f, "standard.24");
			}
			if (substate >= 5) {
				drawTimeRainbow();
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeScore]"), m_dx - 200.0f, m_dy + 10.0f, "standard.24");
				GameGlobals.fonts.drawText(String.valueOf(visibleTimeScore), m_dx + 120.0f, m_dy + 10.0f, "standard.24");
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeRating]"), m_dx - 200.0f, m_dy + 70.0f, "standard.24");
			}
			if (substate >= 6) {
				if (rainbowTotalPercentage >= 1.0f) {
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingGold]"), m_dx + 130.0f, m_dy + 57.0f, "gold.40");
				} else {
					if (rainbowTotalPercentage >= 0.5f) {
						GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingSilver]"), m_dx + 130.0f, m_dy + 60.0f, "silver.30");
					} else {
						GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingBronze]"), m_dx + 130.0f, m_dy + 70.0f, "bronze.24");
					}
				}
			}
			if (substate >= 7) {
				GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_totalScore]") + " " + String.valueOf(totalScore), m_dx, m_dy + 135.0f, "standard.36");
				buttonRetry.p_draw();
				buttonMenu.p_draw();
				buttonNext.p_draw();
				buttonRetry.p_drawButtonsAndHighlights();
				buttonMenu.p_drawButtonsAndHighlights();
				buttonNext.p_drawButtonsAndHighlights();
				if (screenshotTextAlpha > 0.0f && screenshotTextAlpha < 3.0f) {
					bb_graphics.g_SetAlpha(screenshotTextAlpha);
					GameGlobals.fonts.drawtxtMid(saveScreenshotText, GameGlobals.system.m_screenWidth / 2, 650.0f, "standard.12");
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
		return 0;
	}

	@Override
	public int p_draw() {
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_DrawImage(imgBack, m_dx, m_dy + 15.0f, 0);
		// drawStages forces alpha to 1, so the stage text is opaque even while the backing fades;
		// alpha goes back to m_alpha for the title and is reset to 1 afterwards.
		drawStages();
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.fonts.drawtxtMid(bb_std_lang.replace(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_title]"), "%", String.valueOf(parent.m_levelNumber)), m_dx, m_dy - 100.0f, "standard.36");
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
