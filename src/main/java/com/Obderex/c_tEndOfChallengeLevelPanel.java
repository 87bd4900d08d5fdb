package com.Obderex;

class c_tEndOfChallengeLevelPanel extends c_tEndOfLevelPanel {
	String m_bestScoreSoFar;

	c_tEndOfChallengeLevelPanel() {
		m_bestScoreSoFar = "";
	}

	@Override
	public c_tEndOfChallengeLevelPanel m_new() {
		super.m_new();
		return this;
	}

	public static c_tEndOfChallengeLevelPanel m_init2(c_tLevel t_par) {
		c_tEndOfChallengeLevelPanel t_p = new c_tEndOfChallengeLevelPanel().m_new();
		t_p.m_img_back = GameGlobals.g_tImages.p_getImage("panel.endlevel.backing");
		t_p.m_img_rainbow = GameGlobals.g_tImages.p_getImage("panel.endlevel.rainbow");
		t_p.m_img_rainbowStar = GameGlobals.g_tImages.p_getImage("panel.endlevel.star");
		t_p.m_dy = (float)(GameGlobals.g_bl.m_screenHeight / 2 - 170);
		t_p.m_alpha = .0f;
		t_p.m_parent = t_par;
		t_p.m_starRotationSpeed = 100.0f;
		t_p.m_substate = 0;
		t_p.m_timeSoFar = .0f;
		t_p.m_buttonRetry = c_tButton.m_newButton(GameGlobals.g_bl.m_screenWidth / 2 - 200, 500.0f, "button.big.1", "[panel_endLevel_button_retry]", "standard.24", bb_button.g_button_key_X);
		t_p.m_buttonMenu = c_tButton.m_newButton(GameGlobals.g_bl.m_screenWidth / 2 + 200, 500.0f, "button.big.2", "[panel_endLevel_button_menu]", "standard.24", bb_button.g_button_key_B);
		t_p.m_buttonNext = c_tButton.m_newButton(2817.0f, 500.0f, "button.big.1", "[panel_endLevel_button_next]", "standard.24", bb_button.g_button_key_A);
		t_p.m_buttonScreenshot = c_tButton.m_newButton(GameGlobals.g_bl.m_screenWidth / 2, 580.0f, "button.big.1", "[panel_endLevel_button_screenshot]", "standard.24", 0);
		return t_p;
	}

	@Override
	public int p_doEvents_getRainbowPercentage() {
		// A timer score of 1000 or more gives a full rainbow; for example 650 gives 0.65.
		m_rainbow_totalPercentage = (float)(m_parent.m_levelTime.p_getTimerScore()) / 1000.0f;
		if (m_rainbow_totalPercentage > 1.0f) {
			m_rainbow_totalPercentage = 1.0f;
		}
		return 0;
	}

	@Override
	public int p_doEvents() {
		if (m_state != bb_panels.g_panel_state_invisible) {
			if (m_state == bb_panels.g_panel_state_pause) {
				// The panel waits 2.5 seconds of system time before fading in; systemDelta is used
				// instead of gameDelta, so the wait does not follow game speed.
				m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
				if (m_timeSoFar >= 2500.0f) {
					p_FadeIn();
					m_substate = 0;
					m_timeSoFar = .0f;
				}
			} else {
				p_doMovement();
				// substates reveal building, resource and time scores in turn, then the total and buttons
				if (m_state == bb_panels.g_panel_state_steady) {
					// Scores are read once on entering the steady state, so later changes to the
					// level do not change the figures shown.
					if (m_substate == 0) {
						m_substate = 1;
						m_timeSoFar = .0f;
						m_timeToMove = 1000.0f;
						m_resourceScore = m_parent.m_resources.p_getResourceScore();
						m_buildingScore = m_parent.m_buildings.p_getBuildingsScore();
						m_timeScore = m_parent.m_levelTime.p_getTimerScore();
					}
					if (m_substate == 1) {
						m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						// The shown score counts up linearly; for example 500 ms into 1000 ms with
						// a score of 80 shows 40.
						m_visibleBuildingScore = (int)(m_timeSoFar / m_timeToMove * (float)(m_buildingScore));
						if (m_timeSoFar >= m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							m_visibleBuildingScore = m_buildingScore;
							m_substate = 2;
							m_timeSoFar = .0f;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_soundlib.p_playASound("score1", 0);
						}
					}
					if (m_substate == 2) {
						m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						// This pause can be skipped only with the mouse; the A button is not
						// checked here.
						if (m_timeSoFar >= m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1) {
							m_timeSoFar = .0f;
							m_substate = 3;
							GameGlobals.g_bl.m_mouse1 = 0;
						}
					}
					if (m_substate == 3) {
						m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						m_visibleResourceScore = (int)(m_timeSoFar / m_timeToMove * (float)(m_resourceScore));
						if (m_timeSoFar >= m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							m_visibleResourceScore = m_resourceScore;
							m_substate = 4;
							m_timeSoFar = .0f;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_soundlib.p_playASound("score1", 0);
						}
					}
					if (m_substate == 4) {
						m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						if (m_timeSoFar >= m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							m_timeSoFar = .0f;
							m_substate = 5;
							p_doEvents_getRainbowPercentage();
							// Count-up time grows with the rating, for example 0.4 gives 1200 ms.
							// If the rating is 0, timeToMove is 0 and the next frame ends the
							// count at once.
							m_timeToMove = 3000.0f * m_rainbow_totalPercentage;
							GameGlobals.g_bl.m_mouse1 = 0;
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_soundlib.p_playASound("rainbowLead", 1);
						}
					}
					if (m_substate == 5) {
						m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						m_visibleTimeScore = (int)(m_timeSoFar / m_timeToMove * (float)(m_timeScore));
						if (m_timeSoFar >= m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							m_substate = 6;
							m_timeSoFar = .0f;
							m_timeToMove = 1000.0f;
							m_visibleTimeScore = m_timeScore;
							GameGlobals.g_soundlib.p_stopSpecialChannel();
							// Gold needs exactly 1.0. That is reachable because the percentage is
							// clamped to 1.0 when it is computed.
							if (m_rainbow_totalPercentage == 1.0f) {
								GameGlobals.g_soundlib.p_playASound("rainbowGold", 1);
							} else if (m_rainbow_totalPercentage >= 0.5f) {
								GameGlobals.g_soundlib.p_playASound("rainbowSilver", 1);
							} else {
								GameGlobals.g_soundlib.p_playASound("rainbowBronze", 1);
							}
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_bl.m_mouse1 = 0;
						}
					}
					if (m_substate == 6) {
						m_timeSoFar += GameGlobals.g_bl.m_systemDelta * 1000.0f;
						if (m_timeSoFar >= m_timeToMove || GameGlobals.g_bl.m_mouse1 == 1 || GameGlobals.g_bl.m_buttonHitA == 1) {
							m_substate = 7;
							m_timeSoFar = .0f;
							m_timeToMove = 500.0f;
							// The total and merit are worked out once, on the frame that enters
							// substate 7, so the save call runs only once per panel run.
							m_totalScore = m_buildingScore + m_resourceScore + m_timeScore;
							if (m_rainbow_totalPercentage == 1.0f) {
								m_meritScore = 2;
							} else if (m_rainbow_totalPercentage >= 0.5f) {
								m_meritScore = 1;
							} else {
								m_meritScore = 0;
							}
							// The best-score text is set only when the save reports 1.
							if (GameGlobals.g_bl.p_saveUserChallengeLevelData(m_parent.m_levelNumber, m_totalScore, m_meritScore) == 1) {
								m_bestScoreSoFar = GameGlobals.g_tss.p_gettxt("[endLevelbestScore]");
							}
							GameGlobals.g_soundlib.p_playASound("score2", 0);
							GameGlobals.g_bl.m_buttonHitA = 0;
							GameGlobals.g_bl.m_mouse1 = 0;
						}
					}
					// Buttons take input only after the total is shown. Their handlers do not
					// change substate, so this stage repeats every frame until the mode changes.
					if (m_substate == 7) {
						m_buttonRetry.p_doEvents();
						m_buttonMenu.p_doEvents();
						m_buttonNext.p_doEvents();
						if (m_buttonRetry.m_hasBeenClicked == 1) {
							m_buttonRetry.m_hasBeenClicked = 0;
							GameGlobals.g_bl.m_gameMode = bb_System.g_game_mode_challengeLevelLoading;
							GameGlobals.g_soundlib.p_stopAllSounds();
						}
						if (m_buttonMenu.m_hasBeenClicked == 1) {
							m_buttonMenu.m_hasBeenClicked = 0;
							GameGlobals.g_bl.p_moveOnFromLevel(m_parent.m_levelNumber);
							GameGlobals.g_soundlib.p_stopAllSounds();
						}
						if (m_buttonNext.m_hasBeenClicked == 1) {
							m_buttonNext.m_hasBeenClicked = 0;
							// Achievements are checked only on Next; Menu leaves the level without
							// that check.
							GameGlobals.g_tAchievements.p_checkAgainstCompletedLevel(m_parent);
							GameGlobals.g_bl.p_moveOnFromLevel(m_parent.m_levelNumber);
							GameGlobals.g_soundlib.p_stopAllSounds();
						}
					}
					// Star rotation uses gameDelta at 120 degrees per second and wraps past 360 to
					// keep the angle bounded.
					m_rainbowStarRotation += GameGlobals.g_bl.m_gameDelta * 120.0f;
					if (m_rainbowStarRotation > 360.0f) {
						m_rainbowStarRotation -= 360.0f;
					}
				}
			}
		}
		return 0;
	}

	@Override
	public int p_activate() {
		// Activation only enters the pause state; the fade-in and substate reset happen once the
		// pause time has passed.
		m_state = bb_panels.g_panel_state_pause;
		return 0;
	}

	@Override
	public int p_draw_timeRainbow() {
		float f = (float)(m_img_rainbow.p_Width()) * m_rainbow_totalPercentage;
		float t_rainbowRadius = 360.0f;
		// The star sweeps from -90 degrees toward percentage*180-90, so a full rating reaches +90
		// and a 0.5 rating stops straight up at 0 degrees.
		float t_ang = m_rainbow_totalPercentage * 180.0f * (m_timeSoFar / m_timeToMove) - 90.0f;
		// After the time count finishes, the angle is pinned to its final value, so timeSoFar
		// being reset by later substates does not move the star back.
		if (m_substate > 5) {
			t_ang = m_rainbow_totalPercentage * 180.0f - 90.0f;
		}
		float t_rx = t_rainbowRadius * (float)(Math.sin((double)(bb_std_lang.D2R * t_ang)));
		float t_ry = (float)(m_img_rainbow.p_Height() / 2 - 10) - (float)(Math.cos((double)(bb_std_lang.D2R * t_ang))) * t_rainbowRadius;
		// The 145 and 665 thresholds split the arc into the left rise, the middle span and the
		// right descent, and each part needs its own scissor box.
		float t_fx = t_rx + 400.0f;
		// clip the rainbow image so only the arc up to the star is visible
		if (t_fx < 145.0f) {
			GameGlobals.g_bl.p_reScissor(0, (int)(m_dy + t_ry), (int)(m_dx - 252.0f), 400);
			bb_graphics.g_DrawImage(m_img_rainbow, m_dx, m_dy, 0);
		}
		if (t_fx >= 145.0f && t_fx <= 665.0f) {
			GameGlobals.g_bl.p_reScissor(0, 0, (int)(m_dx + t_rx), GameGlobals.g_bl.m_screenHeight);
			bb_graphics.g_DrawImage(m_img_rainbow, m_dx, m_dy, 0);
		}
		if (t_fx > 665.0f) {
			GameGlobals.g_bl.p_reScissor(0, 0, (int)(m_dx + 265.0f), GameGlobals.g_bl.m_screenHeight);
			bb_graphics.g_DrawImage(m_img_rainbow, m_dx, m_dy, 0);
			// A second pass past the right edge exposes the descending arc only above the star's
			// height, so the rainbow seems to grow down toward it.
			GameGlobals.g_bl.p_reScissor((int)(m_dx + 265.0f), 0, 200, (int)(m_dy + t_ry));
			bb_graphics.g_DrawImage(m_img_rainbow, m_dx, m_dy, 0);
		}
		// The scissor is cleared before the star is drawn so the star itself is never clipped.
		GameGlobals.g_bl.p_unScissor();
		bb_graphics.g_DrawImage2(m_img_rainbowStar, m_dx + t_rx, m_dy + t_ry, m_rainbowStarRotation, 1.0f, 1.0f, 0);
		return 0;
	}

	@Override
	public int p_drawStages() {
		// Stage text is drawn at full opacity no matter what the panel alpha is; draw() sets the
		// alpha again afterwards for the title.
		bb_graphics.g_SetAlpha(1.0f);
		if (m_state == bb_panels.g_panel_state_steady) {
			if (m_substate >= 1) {
				GameGlobals.g_tFonts.p_drawtxt(GameGlobals.g_tss.p_gettxt("[panel_endLevel_buildingScore]"), m_dx - 200.0f, m_dy - 50.0f, "standard.24");
				GameGlobals.g_tFonts.p_drawtxt(String.valueOf(m_visibleBuildingScore), m_dx + 120.0f, m_dy - 50.0f, "standard.24");
			}
			if (m_substate >= 3) {
				GameGlobals.g_tFonts.p_drawtxt(GameGlobals.g_tss.p_gettxt("[panel_endLevel_resourceScore]"), m_dx - 200.0f, m_dy - 20.0f, "standard.24");
				GameGlobals.g_tFonts.p_drawtxt(String.valueOf(m_visibleResourceScore), m_dx + 120.0f, m_dy - 20.0f, "standard.24");
			}
			if (m_substate >= 5) {
				p_draw_timeRainbow();
				GameGlobals.g_tFonts.p_drawtxt(GameGlobals.g_tss.p_gettxt("[panel_endLevel_timeScore]"), m_dx - 200.0f, m_dy + 10.0f, "standard.24");
				GameGlobals.g_tFonts.p_drawtxt(String.valueOf(m_visibleTimeScore), m_dx + 120.0f, m_dy + 10.0f, "standard.24");
				GameGlobals.g_tFonts.p_drawtxt(GameGlobals.g_tss.p_gettxt("[panel_endLevel_timeRating]"), m_dx - 200.0f, m_dy + 70.0f, "standard.24");
			}
			if (m_substate >= 6) {
				if (m_rainbow_totalPercentage >= 1.0f) {
					GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_ratingGold]"), m_dx + 130.0f, m_dy + 57.0f, "gold.40");
				} else {
					if (m_rainbow_totalPercentage >= 0.5f) {
						GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_ratingSilver]"), m_dx + 130.0f, m_dy + 60.0f, "silver.30");
					} else {
						GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_ratingBronze]"), m_dx + 130.0f, m_dy + 70.0f, "bronze.24");
					}
				}
			}
			if (m_substate >= 7) {
				GameGlobals.g_tFonts.p_drawtxtMid(GameGlobals.g_tss.p_gettxt("[panel_endLevel_totalScore]") + " " + String.valueOf(m_totalScore), m_dx, m_dy + 135.0f, "standard.36");
				m_buttonRetry.p_draw();
				m_buttonMenu.p_draw();
				m_buttonNext.p_draw();
				m_buttonRetry.p_drawButtonsAndHighlights();
				m_buttonMenu.p_drawButtonsAndHighlights();
				m_buttonNext.p_drawButtonsAndHighlights();
				// Screenshot text shows only while its alpha is strictly between 0 and 3.
				if (m_screenshotTextAlpha > 0.0f && m_screenshotTextAlpha < 3.0f) {
					bb_graphics.g_SetAlpha(m_screenshotTextAlpha);
					GameGlobals.g_tFonts.p_drawtxtMid(m_saveScreenshotText, GameGlobals.g_bl.m_screenWidth / 2, 650.0f, "standard.12");
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
		return 0;
	}

	@Override
	public int p_draw() {
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_DrawImage(m_img_back, m_dx, m_dy + 15.0f, 0);
		p_drawStages();
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.g_tFonts.p_drawtxtMid(bb_std_lang.replace(GameGlobals.g_tss.p_gettxt("[panel_endLevel_title]"), "%", String.valueOf(m_parent.m_levelNumber)), m_dx, m_dy - 100.0f, "standard.36");
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
