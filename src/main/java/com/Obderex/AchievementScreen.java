package com.Obderex;

/**
 * Screen showing achievements as flags on ropes, plus the earned challenge totems stacked at the
 * bottom centre. Each frame, doEvents runs before draw.
 */
class AchievementScreen {
	Image imgBackground = null;
	Image imgRopes = null;
	Image imgFlag = null;
	Image imgIcon = null;
	Image backBar = null;
	Image boxCorner = null;
	/**
	 * Only slots 1..5 are used; slot 0 stays null so indices match the totem numbers in the user
	 * record.
	 */
	Image[] imgTotem = new Image[6];
	
	String fntName = "";
	String titleText = "";
	String newText = "";
	int state = 0;
	Button exitButton = null;
	float newTimer = 0;
	String dialogText = "";
	int highlighted = 0;
	int dir = 0;
	EndingFireworks particles = null;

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
		titleText = GameGlobals.tileSheets.getTxt("[ach_title]");
		newText = GameGlobals.tileSheets.getTxt("[ach_newAchievement]");

		// A return of 1 starts the "new achievement" intro. Otherwise state keeps its initial
		// value.
		if (GameGlobals.achievements.checkForAchievements() == 1) {
			state = Globals.achievementScreenStateNew;
		}

		exitButton = Button.newButton((float)900, (float)700, "button.small", "[ach_exitButton]", "standard.24", Button.buttonKeyB);
		newTimer = 0;
		return 0;
	}

	public int doEvents() {
		dialogText = "";
		if (state == Globals.achievementScreenStateNormal) {
			for (AchievementEnumerator t=GameGlobals.achievements.achievements.objectEnumerator(); t.hasNext();) {
				Achievement ta = t.nextObject();
				
				if (GameGlobals.system.ImageHit(imgFlag, ta.flagX, ta.flagY, GameGlobals.system.mx, GameGlobals.system.my, 1, 1) != 0) {
					if (ta.achieved >= 1) {
						dialogText = ta.name + "|" + ta.description;
					} else {
						dialogText = ta.name + "|" + ta.description;
					}
				}
			}

			exitButton.doEvents();
			if (exitButton.hasBeenClicked == 1) {
				exitButton.hasBeenClicked = 0;
				// A nonzero nextGameMode takes priority; otherwise the exit goes to area-select
				// loading.
				if (GameGlobals.system.nextGameMode != 0) {
					GameGlobals.system.gameMode = GameGlobals.system.nextGameMode;
				} else {
					GameGlobals.system.gameMode = GameSystem.gameModeAreaSelectLoading;
				}
			}

			if (GameGlobals.system.buttonHitLeft == 1) {
				// Left wraps from the first entry to the last, but right stops at the last entry.
				highlighted -= 1;
				if (highlighted < 0) {
					highlighted = GameGlobals.achievements.achievements.count() - 1;
				}
				GameGlobals.system.buttonHitLeft = 0;
				dir = -1;
			}
			if (GameGlobals.system.buttonHitRight == 1) {
				if (highlighted < GameGlobals.achievements.achievements.count() - 1) {
					highlighted += 1;
				}
				GameGlobals.system.buttonHitRight = 0;
				dir = 1;
			}
			if (GameGlobals.system.buttonHitUp == 1) {
				// Up and down move by 10, a whole row, and only within these bounds.
				if (highlighted > 7) {
					highlighted -= 10;
				}
				GameGlobals.system.buttonHitUp = 0;
			}
			if (GameGlobals.system.buttonHitDown == 1) {
				if (highlighted < 20) {
					highlighted += 10;
				}
				GameGlobals.system.buttonHitDown = 0;
			}
			float y = (float)730;
			for (int i = 1; i <= 5; i++) {
				// A totem value of 1 means newly earned. It is promoted to 2 here and stars spawn
				// once; draw shows only value 2, so a totem first appears a frame after this runs.
				if (GameGlobals.users.currentUserRecord.totem[i] > 0) {
					// Half the height is subtracted before and after, so totems stack upward from
					// y = 730. Heights 100 then 60 give centres 680 and 600, with the top edge at
					// 570.
					y -= (float)(imgTotem[i].height() / 2);
					if (GameGlobals.system.ImageHit(imgTotem[i], GameGlobals.system.screenWidth / 2, y, GameGlobals.system.mx, GameGlobals.system.my, 1, 1) != 0) {
						dialogText = GameGlobals.tileSheets.getTxt("[Challenge_" + String.valueOf(i) + "]");
					}
					if (GameGlobals.users.currentUserRecord.totem[i] == 1) {
						GameGlobals.users.currentUserRecord.totem[i] = 2;
						if (particles == null) {
							particles = EndingFireworks.init2();
						}

						for (int j = 1; j <= 3; j++) {
							particles.createStars(GameGlobals.system.screenWidth / 2 + Functions.rand(-30, 30), y + Functions.rand(-40, 40));
						}
					}
					y -= (float)(imgTotem[i].height() / 2);
				}
			}
		} else if (state == Globals.achievementScreenStateNew) {
			// gameDelta is scaled by 1000, so newTimer counts milliseconds and the intro lasts
			// about two seconds.
			if (newTimer < 2000) {
				newTimer += (float)(GameGlobals.system.gameDelta * 1000);
			} else if (newTimer >= 2000) {
				particles = EndingFireworks.init2();
				particles.timer = -2000;
				for (AchievementEnumerator t=GameGlobals.achievements.achievements.objectEnumerator(); t.hasNext();) {
					Achievement ta = t.nextObject();
				
					// Clearing justAchieved here ends the intro look: draw stops using frame 0 and
					// starts drawing the icon for that flag.
					if (ta.justAchieved == 1) {
						for (int j = 1; j <= 3; j++) {
							particles.createStars(ta.flagX + Functions.rand(-30, 30), ta.flagY + Functions.rand(-40, 40));
						}
						ta.justAchieved = 0;
					}
				}
				state = Globals.achievementScreenStateNormal;
			}
		}
		if (particles != null) {
			particles.doEvents();
		}
		return 0;
	}

	public int setBackBoxColour() {
		GameGlobals.setColor((float)218, (float)179, (float)117);
		return 0;
	}

	public int drawbackboxSquare(int sx, int sy, int width, int height) {
		GameGlobals.setColor((float)0, (float)0, (float)0);
		GameGlobals.drawRect((float)(sx - 1), (float)(sy - 1), (float)(width + 2), (float)(height + 2));
		setBackBoxColour();
		GameGlobals.drawRect((float)sx, (float)sy, (float)width, (float)height);
		GameGlobals.setColor((float)255, (float)255, (float)255);

		return 0;
	}

	public int drawBackbox(int sx, int sy, int width, int height) {
		// Below 22 in either dimension the 10-pixel corner insets would overlap, so a plain square
		// box is used instead.
		if (height >= 22 && width >= 22) {
			GameGlobals.setColor((float)0, (float)0, (float)0);
			// Two overlapping rectangles inset by 10 form a cross. The rotated corner images then
			// fill the corners to round them.
			GameGlobals.drawRect((float)(sx + 10), (float)(sy - 1), (float)(width - 20), (float)(height + 2));
			GameGlobals.drawRect((float)(sx - 1), (float)(sy + 10), (float)(width + 2), (float)(height - 20));
			setBackBoxColour();
			GameGlobals.drawRect((float)(sx + 10), (float)(sy + 1), (float)(width - 20), (float)(height - 2));
			GameGlobals.drawRect((float)(sx + 1), (float)(sy + 10), (float)(width - 2), (float)(height - 20));

			GameGlobals.drawImageB2(boxCorner, sx + 4, sy + 4, 0); // Top Left
			GameGlobals.drawImageB(boxCorner, (float)(sx + width - 5), (float)(sy + 4), (float)-90, (float)1, (float)1, 0); // Top Right.
			GameGlobals.drawImageB(boxCorner, (float)(sx + width - 5), (float)(sy + height - 5), (float)-180, (float)1, (float)1, 0); // Bottom Right.
			GameGlobals.drawImageB(boxCorner, (float)(sx + 4), (float)(sy + height - 5), (float)-270, (float)1, (float)1, 0); // Bottom Left.

			// The colour is reset to white so later images and text are not tinted.
			GameGlobals.setColor((float)255, (float)255, (float)255);
		} else {
			drawbackboxSquare(sx, sy, width, height);
		}

		return 0;
	}

	public int drawDialog() {
		float width = 0;
		GameGlobals.setAlpha(1);
		GameGlobals.setColor((float)255, (float)255, (float)255);
		if (!dialogText.equals("")) {
			StringList textStrings = new StringList();
			textStrings = GameGlobals.fonts.splitText(dialogText, "|");
			float lines = textStrings.count();
			float dx = GameGlobals.system.mx + 20;
			float dy = GameGlobals.system.my + 20;
			float sx;
			// Each text line is allowed 23 pixels. Lines are split on "|", the separator used
			// between name and description.
			float height = lines * 23;
			for (StringEnumerator t = textStrings.objectEnumerator(); t.hasNext();) {
				String tempString = t.nextObject();
				sx = GameGlobals.fonts.getTextWidth(tempString, fntName);
				if (sx > width) {
					width = sx;
				}
			}
			// The dialog sits 20 pixels below and right of the pointer, but is kept 5 pixels
			// inside the screen edges.
			if (dx + width > GameGlobals.system.screenWidth - 5) {
				dx = GameGlobals.system.screenWidth - width - 5;
			}

			if (dy + height > GameGlobals.system.screenHeight - 5) {
				dy = GameGlobals.system.screenHeight - height - 5;
			}
			// The box is padded by 2 pixels on each side around the text block.
			drawBackbox((int)(dx - 2), (int)(dy - 2), (int)(4 + width), (int)(4 + height));
			GameGlobals.fonts.drawtxtMid(dialogText, dx + width / 2, dy + 2, fntName);
		}

		return 0;
	}

	public int draw() {
		int i = 0;
		GameGlobals.drawImage(imgBackground, GameGlobals.system.screenWidth / 2, GameGlobals.system.screenHeight / 2, 0);
		GameGlobals.drawImage(imgRopes, GameGlobals.system.screenWidth / 2, GameGlobals.system.screenHeight / 2, 0);

		for (AchievementEnumerator t=GameGlobals.achievements.achievements.objectEnumerator(); t.hasNext();) {
			Achievement ta = t.nextObject();
			
			// Frame rule: justAchieved uses 0, not achieved uses 1 (this overrides 0), otherwise
			// flagFrame + 2.
			int flagFrame = ta.flagFrame + 2;
			if (ta.justAchieved == 1) {
				flagFrame = 0;
			}
			if (ta.achieved == 0) {
				flagFrame = 1;
			}
			if (ta.flagX > 500) {
				// Flags right of x = 500 are mirrored. The highlight frame 8 is drawn first so the
				// flag sits on top of it.
				if (i == highlighted) {
					
					GameGlobals.drawImage2(imgFlag, ta.flagX, ta.flagY, -ta.flagRotation, -1, 1, 8);
				}
				GameGlobals.drawImage2(imgFlag, ta.flagX, ta.flagY, -ta.flagRotation, -1, 1, flagFrame);
			} else {
				if (i == highlighted) {
					GameGlobals.drawImage2(imgFlag, ta.flagX, ta.flagY, -ta.flagRotation, 1, 1, 8);
				}
				GameGlobals.drawImage2(imgFlag, ta.flagX, ta.flagY, -ta.flagRotation, 1, 1, flagFrame);
			}
			if (ta.achieved == 1 && ta.justAchieved == 0) {
				GameGlobals.drawImage2(imgIcon, ta.flagX + ta.iconXOffset, ta.flagY + ta.iconYOffset, -ta.iconRotation, ta.iconScale, ta.iconScale, ta.iconIndex);
			}
			if (i == highlighted) {
				dialogText = ta.name + "|" + ta.description;
				// An entry with an empty description cannot stay highlighted. The selection moves
				// on in the last pressed direction and wraps at either end.
				if (ta.description.compareTo("")==0) {
					if (dir == 1) {
						highlighted++;
					} else {
						highlighted--;
					}
				}

				if (highlighted > GameGlobals.achievements.achievements.count() - 1) {
					highlighted = 0;
				}
				
				if (highlighted < 0) {
					highlighted = GameGlobals.achievements.achievements.count() - 1;
				}
				// The mouse position is moved onto the highlighted flag, so next frame's ImageHit
				// in doEvents shows its dialog.
				GameGlobals.system.mx = ta.flagX;
				GameGlobals.system.my = ta.flagY;
			}
			i++;
		}
		float y = (float)730;
		float x = GameGlobals.system.screenWidth / 2;
		for (int i2 = 1; i2 <= 5; i2++) {
			if (GameGlobals.users.currentUserRecord.totem[i2] == 2) {
				y -= (float)(imgTotem[i2].height() / 2);
				GameGlobals.drawImage(imgTotem[i2], x, y, 0);
				y -= (float)(imgTotem[i2].height() / 2);
			}
		}
		if (particles != null) {
			particles.draw2(0);
		}

		if (state == Globals.achievementScreenStateNormal) {
			GameGlobals.fonts.drawtxt(titleText, (float)40, (float)5, "standard.36");
			exitButton.draw();
			exitButton.drawButtonsAndHighlights();
		} else {
			GameGlobals.fonts.drawtxt(newText, (float)40, (float)5, "standard.36");
		}

		drawDialog();
		return 0;
	}
}
