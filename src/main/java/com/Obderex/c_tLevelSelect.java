/*
 * Runs one map area's level-select screen: it builds a 3-column grid of 15 level buttons, shows a
 * clickable icon on the parent area map and handles the pop-up screen's life cycle. Clicking the
 * icon starts a circle transition and moves m_state to appearing and the parent to busy.
 * p_doEvents then steps the screen through visible and disappearing back to hidden as the shared
 * circle effect finishes. While visible, the screen turns controller flags or pointer clicks into
 * a global level number and game mode. State is shared through GameGlobals.system: input flags,
 * pointer position, the circle effect and the values read by the loader.
 */
package com.Obderex;

class c_tLevelSelect
{
	c_List10 m_levelImages;
	c_Image m_imgIcon;
	c_Image m_imgIconHighlight;
	String m_mapName;
	float m_mapNameX;
	float m_mapNameY;
	c_List14 m_levelTexts;
	c_tButton m_button_back;
	c_tAreaSelect m_parent;
	float m_iconX;
	float m_iconY;
	int m_levelLowerBound;
	int m_levelUpperBound;
	c_List15 m_levelButtons;
	/**
	 * Set to 0 by p_init_prepareButtons when the area is locked; a 0 hides the icon and ignores
	 * its clicks.
	 */
	int m_isAvailable;
	int m_xOffset;
	int m_yOffset;
	int m_isHighlighted;
	int m_state;
	float m_appearTime;
	int m_informParent;
	public c_tLevelSelect() {
	m_levelImages = new c_List10().m_new();
	m_imgIcon = null;
	m_imgIconHighlight = null;
	m_mapName = "";
	m_mapNameX = 0.0f;
	m_mapNameY = 0.0f;
	m_levelTexts = new c_List14().m_new();
	m_button_back = null;
	m_parent = null;
	m_iconX = 0.0f;
	m_iconY = 0.0f;
	m_levelLowerBound = 0;
	m_levelUpperBound = 0;
	m_levelButtons = new c_List15().m_new();
	m_isAvailable = 0;
	// Grid origin in screen pixels; p_init_prepareButtons adds 120 per column or row to it.
	m_xOffset = 700;
	m_yOffset = 100;
	m_isHighlighted = 0;
	m_state = 0;
	m_appearTime = 0.0f;
	m_informParent = 0;
	}
	public c_tLevelSelect m_new() {
		return this;
	}
	/**
	 * Rebuilds the buttons from the current user's scores, so call it again after scores change.
	 * Button i is placed at column (i-1)%3 and row (i-1)/3 and gets level m_levelLowerBound+i-1.
	 * For example, i=5 with lower bound 16 lands at (820, 220) as level 20. Only the first button
	 * starts highlighted, which the move methods rely on.
	 */
	public int p_init_prepareButtons() {
		m_levelButtons = new c_List15().m_new();
		int y = 0;
		int x = 0;
		float spacing = (float)120;
		m_isAvailable = 1;
		// 15 buttons laid out in rows of three
		for (int i = 1; i <= 15; i = i + 1) {
			c_tLevelSelectButton button = c_tLevelSelectButton.m_newLevelButton((float)(m_xOffset + x * spacing), (float)(m_yOffset + y * spacing), m_levelLowerBound + i - 1);
			if (i == 1) {
				button.m_highlight = 1;
			}
			m_levelButtons.p_AddLast16(button);
			x += 1;
			if (x == 3) {
				x = 0;
				y += 1;
			}
			// the area stays locked while the level before its first one has no score
			if (m_levelLowerBound > 1 && i == 1 && GameGlobals.users.m_currentUserRecord.m_levelScores[m_levelLowerBound + i - 2] == 0 && m_levelLowerBound != 1) {
				m_isAvailable = 0;
			}
		}
		return 0;
	}
	/**
	 * Acts only when the icon is available and highlighted, and the pointer was pressed this
	 * frame.
	 */
	public int p_doEventsIcon() {
		if (m_isAvailable != 0) {
			if (m_isHighlighted != 0) {
				if (GameGlobals.system.m_mouse1 == 1) {
					// Clearing the shared press flag keeps later handlers in the same frame from
					// acting on the same click.
					GameGlobals.system.m_mouse1 = 0;
					GameGlobals.system.p_doCircleInOut(m_parent.p_getXoffset(m_iconX), m_parent.p_getYoffset(m_iconY));
					m_state = bb_areaSelect.g_levelSelect_state_appearing;
					m_parent.m_state = bb_areaSelect.g_areaSelect_state_levelBusy;
				}
			}
		}
		return 0;
	}
	/**
	 * Returns the first highlighted button in list order, or null if none is highlighted. The move
	 * methods expect a highlighted button to exist.
	 */
	public c_tLevelSelectButton p_getCurrentButton() {
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton button = iter.p_NextObject();
			if (button.m_highlight == 1) {
				return button;
			}
		}
		return null;
	}
	/**
	 * Picks the nearest clickable button to the right on the same row, meaning the smallest dx
	 * still greater than the current one. From x=700 with 820 and 940 on that row, 820 wins. If
	 * nothing qualifies, the highlight stays put. Swapping both flags keeps exactly one button
	 * highlighted.
	 */
	public int p_moveRight() {
		c_tLevelSelectButton currentButton = p_getCurrentButton();
		c_tLevelSelectButton chosenButton = null;
		bb_std_lang.print("finding next button");
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton b = iter.p_NextObject();
			if (b.m_state != bb_button.g_button_state_unclickable) {
				if (b.m_dx > currentButton.m_dx) {
					if (b.m_dy == currentButton.m_dy) {
						if (chosenButton == null) {
							chosenButton = b;
						} else {
							if (b.m_dx < chosenButton.m_dx) {
								chosenButton = b;
							}
						}
					}
				}
			}
		}
		if (chosenButton != null) {
			chosenButton.m_highlight = 1;
			currentButton.m_highlight = 0;
		}
		return 0;
	}
	/**
	 * Mirror of p_moveRight: the nearest clickable button to the left on the same row, meaning the
	 * largest dx below the current one.
	 */
	public int p_moveLeft() {
		c_tLevelSelectButton currentButton = p_getCurrentButton();
		c_tLevelSelectButton chosenButton = null;
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton b = iter.p_NextObject();
			if (b.m_state != bb_button.g_button_state_unclickable) {
				if (b.m_dx < currentButton.m_dx) {
					if (b.m_dy == currentButton.m_dy) {
						if (chosenButton == null) {
							chosenButton = b;
						} else {
							if (b.m_dx > chosenButton.m_dx) {
								chosenButton = b;
							}
						}
					}
				}
			}
		}
		if (chosenButton != null) {
			chosenButton.m_highlight = 1;
			currentButton.m_highlight = 0;
		}
		return 0;
	}
	/**
	 * Among clickable buttons lower on screen, a same-column candidate replaces the choice when
	 * its dy is no greater than the choice's dy. A candidate in another column replaces it only
	 * when it is horizontally closer to the current button. Because of this, list order affects
	 * the result. From (700,100) on a full grid, (700,220) is seen first and then kept: (820,220)
	 * is not closer and (700,340) is lower.
	 */
	public int p_moveDown() {
		c_tLevelSelectButton currentButton = p_getCurrentButton();
		c_tLevelSelectButton chosenButton = null;
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton b = iter.p_NextObject();
			if (b.m_state != bb_button.g_button_state_unclickable) {
				if (b.m_dy > currentButton.m_dy) {
					if (b.m_dx == currentButton.m_dx) {
						if (chosenButton == null) {
							chosenButton = b;
						} else {
							if (b.m_dy <= chosenButton.m_dy) {
								chosenButton = b;
							}
						}
					} else {
						if (chosenButton == null) {
							chosenButton = b;
						} else {
							if (bb_math.g_Abs2(b.m_dx - currentButton.m_dx) < bb_math.g_Abs2(chosenButton.m_dx - currentButton.m_dx)) {
								chosenButton = b;
							}
						}
					}
				}
			}
		}
		if (chosenButton != null) {
			chosenButton.m_highlight = 1;
			currentButton.m_highlight = 0;
		}
		return 0;
	}
	/**
	 * Mirror of p_moveDown for buttons higher on screen.
	 */
	public int p_moveUp() {
		c_tLevelSelectButton currentButton = p_getCurrentButton();
		c_tLevelSelectButton chosenButton = null;
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton b = iter.p_NextObject();
			if (b.m_state != bb_button.g_button_state_unclickable) {
				if (b.m_dy < currentButton.m_dy) {
					if (b.m_dx == currentButton.m_dx) {
						if (chosenButton == null) {
							chosenButton = b;
						} else {
							// keep a same-column choice that is already closer
							if (!(b.m_dy >= chosenButton.m_dy) && chosenButton.m_dx == currentButton.m_dx) {
							} else {
								chosenButton = b;
							}
						}
					} else {
						if (chosenButton == null) {
							chosenButton = b;
						} else {
							if (bb_math.g_Abs2(b.m_dx - currentButton.m_dx) < bb_math.g_Abs2(chosenButton.m_dx - currentButton.m_dx)) {
								chosenButton = b;
							}
						}
					}
				}
			}
		}
		if (chosenButton != null) {
			chosenButton.m_highlight = 1;
			currentButton.m_highlight = 0;
		}
		return 0;
	}
	/**
	 * Every highlighted button is pressed, not just the first one found.
	 */
	public int p_chooseSelected() {
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton b = iter.p_NextObject();
			if (b.m_highlight == 1) {
				// simulate a click on the highlighted button
				GameGlobals.system.m_mx = b.m_dx;
				GameGlobals.system.m_my = b.m_dy;
				GameGlobals.system.m_mouse1 = 1;
				b.p_doEvents();
			}
		}
		return 0;
	}
	/**
	 * Each flag is cleared after use, so one press moves one step. Moves run before A, so a move
	 * and a choose in the same frame choose the newly highlighted button.
	 */
	public int p_doControllerEvents() {
		if (GameGlobals.system.m_buttonHitRight == 1) {
			p_moveRight();
			GameGlobals.system.m_buttonHitRight = 0;
		}
		if (GameGlobals.system.m_buttonHitLeft == 1) {
			p_moveLeft();
			GameGlobals.system.m_buttonHitLeft = 0;
		}
		if (GameGlobals.system.m_buttonHitDown == 1) {
			p_moveDown();
			GameGlobals.system.m_buttonHitDown = 0;
		}
		if (GameGlobals.system.m_buttonHitUp == 1) {
			p_moveUp();
			GameGlobals.system.m_buttonHitUp = 0;
		}
		if (GameGlobals.system.m_buttonHitA == 1) {
			p_chooseSelected();
			GameGlobals.system.m_buttonHitA = 0;
		}
		return 0;
	}
	public int p_doEvents_others() {
		c_Enumerator12 iter = m_levelImages.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectImage image = iter.p_NextObject();
			image.p_doEvents();
		}
		c_Enumerator13 iter2 = m_levelTexts.p_ObjectEnumerator();
		while (iter2.p_HasNext()) {
			c_tLevelSelectText text = iter2.p_NextObject();
			text.p_doEvents();
		}
		return 0;
	}
	/**
	 * State machine: appearing, then visible, then disappearing, then hidden. Both transitions
	 * wait for the circle effect to reach stage 6, or to end early when it is skipped.
	 */
	public int p_doEvents() {
		// Looked up on every call; both are compared as prefixes of button labels further down.
		String cText = GameGlobals.tileSheets.p_gettxt("[LevelSelect_ChallengeLevel]");
		String dText = GameGlobals.tileSheets.p_gettxt("[LevelSelect_DropperLevel]");
		if (m_state == bb_areaSelect.g_levelSelect_state_appearing) {
			if (GameGlobals.system.m_CircleOut.m_stage == 6 || GameGlobals.system.m_CircleOut.m_active == 0) {
				m_state = bb_areaSelect.g_levelSelect_state_visible;
			}
		} else {
			if (m_state == bb_areaSelect.g_levelSelect_state_visible) {
				p_doControllerEvents();
				c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
				while (iter.p_HasNext()) {
					c_tLevelSelectButton button = iter.p_NextObject();
					button.p_doEvents();
					if (button.m_hasBeenClicked == 1) {
						// Plain level loading is the default. Later checks can override it, and
						// the last matching check wins, so a challenge or dropper prefix beats a
						// movie label or special level.
						GameGlobals.system.m_levelToLoad = button.m_levelNumber;
						GameGlobals.system.m_gameMode = bb_System.g_game_mode_LevelLoading;
						// buttons labelled with something other than their number load special levels
						if (button.m_txt.compareTo(String.valueOf(button.m_levelNumber)) != 0) {
							// Only levels 1 to 5 have a special mode here; any other number with a
							// non-numeric label keeps plain level loading.
							if (button.m_levelNumber == 1) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_airShipLevelLoading;
							}
							if (button.m_levelNumber == 2) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_signalLevelLoading;
							}
							if (button.m_levelNumber == 3) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_fishLevelLoading;
							}
							if (button.m_levelNumber == 4) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_binaryLevelLoading;
							}
							if (button.m_levelNumber == 5) {
								GameGlobals.system.m_gameMode = bb_System.g_game_mode_finalLevelLoading;
							}
						}
						if (button.m_txt.compareTo(GameGlobals.tileSheets.p_gettxt("[LevelSelect_Movie]")) == 0 || button.m_txt.compareTo(GameGlobals.tileSheets.p_gettxt("[LevelSelect_Ending]")) == 0) {
							GameGlobals.system.m_gameMode = bb_System.g_game_mode_storyboardLoading;
							GameGlobals.system.m_storyboardToLoad = button.m_levelNumber;
						}
						if ((bb_functions.g_Left(button.m_txt, cText.length())).compareTo(cText) == 0) {
							GameGlobals.system.m_gameMode = bb_System.g_game_mode_challengeLevelLoading;
							GameGlobals.system.m_challengeLevelToLoad = button.m_levelNumber;
						}
						if ((bb_functions.g_Left(button.m_txt, dText.length())).compareTo(dText) == 0) {
							GameGlobals.system.m_gameMode = bb_System.g_game_mode_levelDropperLoading;
							GameGlobals.system.m_dropperLevelToLoad = button.m_levelNumber;
						}
						// Reset so the same click is not handled again next frame.
						button.m_hasBeenClicked = 0;
					}
				}
				m_button_back.p_doEvents();
				if (m_button_back.m_hasBeenClicked == 1) {
					// The back button starts the reverse circle transition from the icon's
					// position and waits for it in the disappearing state.
					m_appearTime = (float)(2000);
					m_state = bb_areaSelect.g_levelSelect_state_disapearing;
					m_informParent = 0;
					m_button_back.m_hasBeenClicked = 0;
					GameGlobals.system.p_doCircleInOut(m_parent.p_getXoffset(m_iconX), m_parent.p_getYoffset(m_iconY));
				}
				p_doEvents_others();
			} else {
				if (m_state == bb_areaSelect.g_levelSelect_state_disapearing) {
					if (GameGlobals.system.m_CircleOut.m_stage == 6 || GameGlobals.system.m_CircleOut.m_active == 0) {
						m_state = bb_areaSelect.g_levelSelect_state_hidden;
						// Returning the parent to normal lets the area map show its icons,
						// highlights and names again.
						m_parent.m_state = bb_areaSelect.g_areaSelect_state_normal;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Icon coordinates go through the parent's offset functions, so the icon moves with the area
	 * map. The highlight and map name are drawn only while the parent is in its normal state, not
	 * while a level screen is busy.
	 */
	public int p_drawIcon(float sc) {
		if (m_isAvailable != 0) {
			GameGlobals.g_DrawImageB(m_imgIcon, m_parent.p_getXoffset(m_iconX), m_parent.p_getYoffset(m_iconY), 0.0f, sc, sc, 0);
			if (m_parent.m_state == bb_areaSelect.g_areaSelect_state_normal) {
				if (m_isHighlighted != 0) {
					GameGlobals.g_DrawImageB(m_imgIconHighlight, m_parent.p_getXoffset(m_iconX), m_parent.p_getYoffset(m_iconY), 0.0f, sc, sc, 0);
				}
			}
			if (m_parent.m_state == bb_areaSelect.g_areaSelect_state_normal) {
				GameGlobals.fonts.drawtxtMid(m_mapName, m_mapNameX, m_mapNameY, "standard.24");
			}
		}
		return 0;
	}
	public int p_drawButtons() {
		c_Enumerator11 iter = m_levelButtons.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_tLevelSelectButton b = iter.p_NextObject();
			b.p_draw();
		}
		m_button_back.p_draw();
		m_button_back.p_drawButtonsAndHighlights();
		return 0;
	}
	/**
	 * Nothing is drawn while appearing or hidden, so the circle effect covers the switch. Buttons
	 * are drawn last so they sit on top of images and texts.
	 */
	public int p_draw() {
		if (m_state == bb_areaSelect.g_levelSelect_state_visible || m_state == bb_areaSelect.g_levelSelect_state_disapearing) {
			c_Enumerator12 iter = m_levelImages.p_ObjectEnumerator();
			while (iter.p_HasNext()) {
				c_tLevelSelectImage image = iter.p_NextObject();
				image.p_draw();
			}
			c_Enumerator13 iter2 = m_levelTexts.p_ObjectEnumerator();
			while (iter2.p_HasNext()) {
				c_tLevelSelectText text = iter2.p_NextObject();
				text.p_draw();
			}
			p_drawButtons();
			// Leaves alpha at 1 for whatever draws after this screen.
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
}
