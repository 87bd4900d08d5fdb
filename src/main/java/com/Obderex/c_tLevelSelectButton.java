/*
 * Builds and draws one numbered level button. Its look is chosen from the current user's score and
 * merit for that level: a wood, silver or gold face with a tick or star badge once scored, blue
 * when playable, and unclickable when locked. Drawing gives a normal button a black drop shadow
 * and shifts a clicked one onto the shadow position so it looks pressed.
 */
package com.Obderex;

class c_tLevelSelectButton extends c_tButton
{
	c_Image m_buttonGlow;
	c_Image m_statusImage;
	int m_levelNumber;
	public c_tLevelSelectButton() {
	super();
	m_buttonGlow = null;
	m_statusImage = null;
	m_levelNumber = 0;
	}
	@Override
	public c_tLevelSelectButton m_new() {
		super.m_new();
		return this;
	}
	/**
	 * x and y are screen positions. levelNumber indexes the user's score and merit arrays directly
	 * and must be within their length. Merit 0, 1 and 2 pick wood with a tick, silver with one
	 * star and gold with two stars.
	 */
	public static c_tLevelSelectButton m_newLevelButton(float x, float y, int levelNumber) {
		c_tLevelSelectButton b = new c_tLevelSelectButton().m_new();
		b.m_dx = x;
		b.m_dy = y;
		b.m_buttonGlow = GameGlobals.images.getImage("levelSelect.button.glow");
		if (GameGlobals.users.m_currentUserRecord.m_levelScores[levelNumber] > 0) {
			int m = GameGlobals.users.m_currentUserRecord.m_levelMerits[levelNumber];
			if (m == 0) {
				b.m_img = GameGlobals.images.getImage("levelSelect.button.wood");
				b.m_statusImage = GameGlobals.images.getImage("levelSelect.button.tick");
			} else {
				if (m == 1) {
					b.m_img = GameGlobals.images.getImage("levelSelect.button.silver");
					b.m_statusImage = GameGlobals.images.getImage("levelSelect.button.star.1");
				} else {
					if (m == 2) {
						b.m_img = GameGlobals.images.getImage("levelSelect.button.gold");
						b.m_statusImage = GameGlobals.images.getImage("levelSelect.button.star.2");
					}
				}
			}
		} else {
			// playable once the previous level has a score, level 1 always
			if (GameGlobals.users.m_currentUserRecord.m_levelScores[levelNumber - 1] > 0 || levelNumber == 1) {
				b.m_img = GameGlobals.images.getImage("levelSelect.button.blue");
			} else {
				b.m_state = bb_button.g_button_state_unclickable;
			}
		}
		b.m_txt = String.valueOf(levelNumber);
		b.m_fName = "standard.36";
		b.m_levelNumber = levelNumber;
		return b;
	}
	@Override
	public int p_draw() {
		// Pixel offset of the status badge from the button's origin.
		int offsetX = 25;
		int offsetY = 35;
		if (m_state == bb_button.g_button_state_normal) {
			// The image drawn in black and offset by m_dropShaddowAmount forms the shadow; drawing
			// it again in white at dx, dy gives the untinted face above it.
			bb_graphics.g_SetColor((float)(0), (float)(0), (float)(0));
			GameGlobals.g_DrawImageB2(m_img, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, 0);
			bb_graphics.g_SetColor((float)(255), (float)(255), (float)(255));
			GameGlobals.g_DrawImageB2(m_img, m_dx, m_dy, 0);
			if (m_highlight == 1) {
				GameGlobals.g_DrawImageB2(m_buttonGlow, m_dx, m_dy, 0);
			}
			if (m_statusImage != null) {
				GameGlobals.g_DrawImageB2(m_statusImage, m_dx + (float)offsetX, m_dy + (float)offsetY, 0);
			}
			GameGlobals.fonts.drawtxtButton(m_txt, m_dx, m_dy, m_fName);
		} else {
			if (m_state == bb_button.g_button_state_clicked) {
				// Clicked: face, glow, badge and label all move by the shadow amount and no shadow
				// is drawn, so the button appears pressed down.
				GameGlobals.g_DrawImageB2(m_img, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, 0);
				if (m_highlight == 1) {
					GameGlobals.g_DrawImageB2(m_buttonGlow, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, 0);
				}
				if (m_statusImage != null) {
					GameGlobals.g_DrawImageB2(m_statusImage, (m_dx + (float)offsetX) + m_dropShaddowAmount, (m_dy + (float)offsetY) + m_dropShaddowAmount, 0);
				}
				GameGlobals.fonts.drawtxtButton(m_txt, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, m_fName);
			} else {
				// Unclickable buttons draw nothing.
				if (m_state == bb_button.g_button_state_unclickable) {
				}
			}
		}
		return 0;
	}
}
