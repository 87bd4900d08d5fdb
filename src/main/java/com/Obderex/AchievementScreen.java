/*
 * Runs the achievement screen: a background with ropes, one flag per achievement, a stack of
 * totems for finished challenges, and a text box that follows the mouse. init loads the images and
 * texts. If the achievement check returns 1, the screen starts in the "new" state, where doEvents
 * waits for a 2000-unit timer, fires stars at each just-achieved flag and then switches to the
 * normal state. In the normal state, mouse hover and the direction buttons choose the dialog text,
 * and the exit button changes the game mode. doEvents clears dialogText every frame; draw sets it
 * again from the highlighted flag and moves the mouse position onto that flag, which the hover
 * tests in the next doEvents then use.
 */
package com.Obderex;

class AchievementScreen {
	c_Image imgBackground = null;
	c_Image imgRopes = null;
	c_Image imgFlag = null;
	c_Image imgIcon = null;
	c_Image backBar = null;
	c_Image boxCorner = null;
	/**
	 * Only slots 1 to 5 are filled by init and read later; slot 0 stays null.
	 */
	c_Image[] imgTotem = new c_Image[6];
	
	String fntName = "";
	String titleText = "";
	String newText = "";
	/**
	 * Holds one of the bb_achievements screen-state constants and decides which branch doEvents
	 * and draw take.
	 */
	int state = 0;
	c_tButton exitButton = null;
	float newTimer = 0;
	String dialogText = "";
	/**
	 * Index into the achievements list in enumeration order. draw compares it against a running
	 * counter.
	 */
	int highlighted = 0;
	/**
	 * Last horizontal step, -1 or 1. draw uses it to skip past achievements whose description is
	 * empty.
	 */
	int dir = 0;
	c_tEndingFireworks particles = null;

	public AchievementScreen create() {
		return this;
	}
	
	public int init() {
		imgBackground = GameGlobals.images.getImage("ach.background");
		imgRopes = GameGlobals.images.getImage("ach.ropes");
		imgFlag = GameGlobals.images.getImage("ach.flags");
		imgIcon = GameGlobals.images.getImage("ach.icons");
		backBar = GameGlobals.images.getImage("rs.backBar");
		boxCorner = GameGlobals.images.getImage("rs.boxCorner");

		for (int i = 1; i <= 5; i++) {
			imgTotem[i] = GameGlobals.images.getImage("ach.char." + String.valueOf(i));
		}

		fntName = "resource.12";
		titleText = GameGlobals.tileSheets.p_gettxt("[ach_title]");
		newText = GameGlobals.tileSheets.p_gettxt("[ach_newAchievement]");

		// Only a result of 1 enters the new state; any other result keeps the current state.
		if (GameGlobals.achievements.checkForAchievements() == 1) {
			state = bb_achievements.g_AchievementScreen_state_new;
		}

		exitButton = c_tButton.m_newButton((float)900, (float)700, "button.small", "[ach_exitButton]", "standard.24", bb_button.g_button_key_B);
		newTimer = 0;
		return 0;
	}

	public int doEvents() {
		dialogText = "";
		if (state == bb_achievements.g_AchievementScreen_state_normal) {
			// Any flag under the mouse sets the text, so a later flag in list order overrides an
			// earlier one. The totem loop below can override both.
			for (c_Enumerator9 t=GameGlobals.achievements.achievements.p_ObjectEnumerator(); t.p_HasNext();) {
				c_tAchievement ta = t.p_NextObject();
				
				if (GameGlobals.system.p_ImageHit(imgFlag, ta.m_flagX, ta.m_flagY, GameGlobals.system.m_mx, GameGlobals.system.m_my, 1, 1) != 0) {
					if (ta.m_achieved >= 1) {
						dialogText = ta.m_name + "|" + ta.m_description;
					} else {
						dialogText = ta.m_name + "|" + ta.m_description;
					}
				}
			}

			exitButton.p_doEvents();
			if (exitButton.m_hasBeenClicked == 1) {
				exitButton.m_hasBeenClicked = 0;
				// A nonzero nextGameMode is used as the destination; otherwise the screen goes to
				// area-select loading.
				if (GameGlobals.system.m_nextGameMode != 0) {
					GameGlobals.system.m_gameMode = GameGlobals.system.m_nextGameMode;
				} else {
					GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
				}
			}

			// Left wraps from index 0 to the last index (with 3 achievements, 0 becomes 2). Right
			// stops at the last index here, though draw can still wrap it while skipping.
			if (GameGlobals.system.m_buttonHitLeft == 1) {
				highlighted -= 1;
				if (highlighted < 0) {
					highlighted = GameGlobals.achievements.achievements.p_Count() - 1;
				}
				GameGlobals.system.m_buttonHitLeft = 0;
				dir = -1;
			}
			if (GameGlobals.system.m_buttonHitRight == 1) {
				if (highlighted < GameGlobals.achievements.achievements.p_Count() - 1) {
					highlighted += 1;
				}
				GameGlobals.system.m_buttonHitRight = 0;
				dir = 1;
			}
			// Up and down move the index by 10, and only when the thresholds allow it.
			if (GameGlobals.system.m_buttonHitUp == 1) {
				if (highlighted > 7) {
					highlighted -= 10;
				}
				GameGlobals.system.m_buttonHitUp = 0;
			}
			if (GameGlobals.system.m_buttonHitDown == 1) {
				if (highlighted < 20) {
					highlighted += 10;
				}
				GameGlobals.system.m_buttonHitDown = 0;
			}
			// Totems stack upward from y=730. Each one moves y by half its height to reach its
			// centre, then by another half to its top. With heights 100 and 60, the centres land
			// at 680 and 600.
			float y = (float)730;
			for (int i = 1; i <= 5; i++) {
				if (GameGlobals.users.m_currentUserRecord.m_totem[i] > 0) {
					y -= (float)(imgTotem[i].p_Height() / 2);
					if (GameGlobals.system.p_ImageHit(imgTotem[i], GameGlobals.system.m_screenWidth / 2, y, GameGlobals.system.m_mx, GameGlobals.system.m_my, 1, 1) != 0) {
						dialogText = GameGlobals.tileSheets.p_gettxt("[Challenge_" + String.valueOf(i) + "]");
					}
					// A value of 1 marks a newly earned totem. Raising it to 2 makes it fire stars
					// only once and lets draw show it.
					if (GameGlobals.users.m_currentUserRecord.m_totem[i] == 1) {
						GameGlobals.users.m_currentUserRecord.m_totem[i] = 2;
						// The particle system is created on first need and then reused.
						if (particles == null) {
							particles = c_tEndingFireworks.m_init2();
						}

						for (int j = 1; j <= 3; j++) {
							particles.p_createStars(GameGlobals.system.m_screenWidth / 2 + bb_functions.g_Rand(-30, 30), y + bb_functions.g_Rand(-40, 40));
						}
					}
					y -= (float)(imgTotem[i].p_Height() / 2);
				}
			}
		} else if (state == bb_achievements.g_AchievementScreen_state_new) {
			if (newTimer < 2000) {
				// newTimer adds gameDelta scaled by 1000. The branch below runs on the first frame
				// the total reaches 2000.
				newTimer += (float)(GameGlobals.system.m_gameDelta * 1000);
			} else if (newTimer >= 2000) {
				// A fresh particle system replaces any existing one before stars are placed on
				// each just-achieved flag.
				particles = c_tEndingFireworks.m_init2();
				particles.m_timer = -2000;
				for (c_Enumerator9 t=GameGlobals.achievements.achievements.p_ObjectEnumerator(); t.p_HasNext();) {
					c_tAchievement ta = t.p_NextObject();
				
					if (ta.m_justAchieved == 1) {
						for (int j = 1; j <= 3; j++) {
							particles.p_createStars(ta.m_flagX + bb_functions.g_Rand(-30, 30), ta.m_flagY + bb_functions.g_Rand(-40, 40));
						}
						// Clearing the flag makes draw show this achievement's normal flag frame
						// and icon.
						ta.m_justAchieved = 0;
					}
				}
				state = bb_achievements.g_AchievementScreen_state_normal;
			}
		}
		// Once particles exist, they are updated in both states.
		if (particles != null) {
			particles.p_doEvents();
		}
		return 0;
	}

	public int setBackBoxColour() {
		bb_graphics.g_SetColor((float)218, (float)179, (float)117);
		return 0;
	}

	/**
	 * Draws a black rectangle one pixel larger on every side, then fills the inner area with the
	 * back-box colour, and finally resets the colour to white for later drawing.
	 */
	public int drawbackboxSquare(int sx, int sy, int width, int height) {
		bb_graphics.g_SetColor((float)0, (float)0, (float)0);
		bb_graphics.g_DrawRect((float)(sx - 1), (float)(sy - 1), (float)(width + 2), (float)(height + 2));
		setBackBoxColour();
		bb_graphics.g_DrawRect((float)sx, (float)sy, (float)width, (float)height);
		bb_graphics.g_SetColor((float)255, (float)255, (float)255);

		return 0;
	}

	public int drawBackbox(int sx, int sy, int width, int height) {
		// Boxes at least 22 pixels in both directions get cut corners: two overlapping rectangles
		// form a cross inset 10 pixels, and a corner image rotated in -90 degree steps fills each
		// corner. Smaller boxes fall back to a plain square.
		if (height >= 22 && width >= 22) {
			bb_graphics.g_SetColor((float)0, (float)0, (float)0);
			bb_graphics.g_DrawRect((float)(sx + 10), (float)(sy - 1), (float)(width - 20), (float)(height + 2));
			bb_graphics.g_DrawRect((float)(sx - 1), (float)(sy + 10), (float)(width + 2), (float)(height - 20));
			setBackBoxColour();
			bb_graphics.g_DrawRect((float)(sx + 10), (float)(sy + 1), (float)(width - 20), (float)(height - 2));
			bb_graphics.g_DrawRect((float)(sx + 1), (float)(sy + 10), (float)(width - 2), (float)(height - 20));

			GameGlobals.g_DrawImageB2(boxCorner, sx + 4, sy + 4, 0); // Top Left
			GameGlobals.g_DrawImageB(boxCorner, (float)(sx + width - 5), (float)(sy + 4), (float)-90, (float)1, (float)1, 0); // Top Right.
			GameGlobals.g_DrawImageB(boxCorner, (float)(sx + width - 5), (float)(sy + height - 5), (float)-180, (float)1, (float)1, 0); // Bottom Right.
			GameGlobals.g_DrawImageB(boxCorner, (float)(sx + 4), (float)(sy + height - 5), (float)-270, (float)1, (float)1, 0); // Bottom Left.

			bb_graphics.g_SetColor((float)255, (float)255, (float)255);
		} else {
			drawbackboxSquare(sx, sy, width, height);
		}

		return 0;
	}

	public int drawDialog() {
		float width = 0;
		bb_graphics.g_SetAlpha(1);
		bb_graphics.g_SetColor((float)255, (float)255, (float)255);
		if (!dialogText.equals("")) {
			c_List16 textStrings = new c_List16();
			// Each "|" starts a new line. The box is 23 pixels tall per line and as wide as the
			// widest line.
			textStrings = GameGlobals.fonts.splitText(dialogText, "|");
			float lines = textStrings.p_Count();
			float dx = GameGlobals.system.m_mx + 20;
			float dy = GameGlobals.system.m_my + 20;
			float sx;
			float height = lines * 23;
			for (c_Enumerator14 t = textStrings.p_ObjectEnumerator(); t.p_HasNext();) {
				String tempString = t.p_NextObject();
				sx = GameGlobals.fonts.getTextWidth(tempString, fntName);
				if (sx > width) {
					width = sx;
				}
			}
			// The box sits 20 pixels right of and below the mouse, then is pulled back to keep a
			// 5-pixel margin. For example, with screen width 1024, text width 200 and mx 900, dx
			// goes from 920 to 819.
			if (dx + width > GameGlobals.system.m_screenWidth - 5) {
				dx = GameGlobals.system.m_screenWidth - width - 5;
			}

			if (dy + height > GameGlobals.system.m_screenHeight - 5) {
				dy = GameGlobals.system.m_screenHeight - height - 5;
			}
			// The box is padded 2 pixels around the text area.
			drawBackbox((int)(dx - 2), (int)(dy - 2), (int)(4 + width), (int)(4 + height));
			GameGlobals.fonts.drawtxtMid(dialogText, dx + width / 2, dy + 2, fntName);
		}

		return 0;
	}

	public int draw() {
		int i = 0;
		bb_graphics.g_DrawImage(imgBackground, GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2, 0);
		bb_graphics.g_DrawImage(imgRopes, GameGlobals.system.m_screenWidth / 2, GameGlobals.system.m_screenHeight / 2, 0);

		for (c_Enumerator9 t=GameGlobals.achievements.achievements.p_ObjectEnumerator(); t.p_HasNext();) {
			c_tAchievement ta = t.p_NextObject();
			
			// Frames: the default is flagFrame+2, a just-achieved flag uses 0, and an unachieved
			// flag uses 1, which takes precedence.
			int flagFrame = ta.m_flagFrame + 2;
			if (ta.m_justAchieved == 1) {
				flagFrame = 0;
			}
			if (ta.m_achieved == 0) {
				flagFrame = 1;
			}
			// Flags right of x=500 are drawn with x scale -1, so they are mirrored.
			if (ta.m_flagX > 500) {
				// The highlighted flag gets frame 8 drawn underneath it first.
				if (i == highlighted) {
					
					bb_graphics.g_DrawImage2(imgFlag, ta.m_flagX, ta.m_flagY, -ta.m_flagRotation, -1, 1, 8);
				}
				bb_graphics.g_DrawImage2(imgFlag, ta.m_flagX, ta.m_flagY, -ta.m_flagRotation, -1, 1, flagFrame);
			} else {
				if (i == highlighted) {
					bb_graphics.g_DrawImage2(imgFlag, ta.m_flagX, ta.m_flagY, -ta.m_flagRotation, 1, 1, 8);
				}
				bb_graphics.g_DrawImage2(imgFlag, ta.m_flagX, ta.m_flagY, -ta.m_flagRotation, 1, 1, flagFrame);
			}
			if (ta.m_achieved == 1 && ta.m_justAchieved == 0) {
				bb_graphics.g_DrawImage2(imgIcon, ta.m_flagX + ta.m_iconXOffset, ta.m_flagY + ta.m_iconYOffset, -ta.m_iconRotation, ta.m_iconScale, ta.m_iconScale, ta.m_iconIndex);
			}
			if (i == highlighted) {
				dialogText = ta.m_name + "|" + ta.m_description;
				// An empty description moves the highlight on in the last direction. When the
				// direction is 1, a later flag in this same pass can then match and become
				// highlighted.
				if (ta.m_description.compareTo("")==0) {
					if (dir == 1) {
						highlighted++;
					} else {
						highlighted--;
					}
				}

				if (highlighted > GameGlobals.achievements.achievements.p_Count() - 1) {
					highlighted = 0;
				}
				
				if (highlighted < 0) {
					highlighted = GameGlobals.achievements.achievements.p_Count() - 1;
				}
				// Moving the mouse onto the highlighted flag anchors drawDialog there and feeds
				// the next frame's hover tests.
				GameGlobals.system.m_mx = ta.m_flagX;
				GameGlobals.system.m_my = ta.m_flagY;
			}
			i++;
		}
		float y = (float)730;
		float x = GameGlobals.system.m_screenWidth / 2;
		for (int i2 = 1; i2 <= 5; i2++) {
			// Only totems already raised to 2 by doEvents are drawn, stacked the same way as
			// there.
			if (GameGlobals.users.m_currentUserRecord.m_totem[i2] == 2) {
				y -= (float)(imgTotem[i2].p_Height() / 2);
				bb_graphics.g_DrawImage(imgTotem[i2], x, y, 0);
				y -= (float)(imgTotem[i2].p_Height() / 2);
			}
		}
		if (particles != null) {
			particles.p_draw2(0);
		}

		// The title and exit button appear only in the normal state; the new state shows the
		// new-achievement text instead.
		if (state == bb_achievements.g_AchievementScreen_state_normal) {
			GameGlobals.fonts.drawText(titleText, (float)40, (float)5, "standard.36");
			exitButton.p_draw();
			exitButton.p_drawButtonsAndHighlights();
		} else {
			GameGlobals.fonts.drawText(newText, (float)40, (float)5, "standard.36");
		}

		drawDialog();
		return 0;
	}
}
