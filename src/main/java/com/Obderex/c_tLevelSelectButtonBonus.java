/*
 * Bonus-level variant of the level button. It reads the bonus score and merit arrays for its index
 * instead of the level ones, labels itself from the text table with a smaller font, and draws
 * exactly as its parent class does.
 */
package com.Obderex;

class c_tLevelSelectButtonBonus extends c_tLevelSelectButton
{
	public c_tLevelSelectButtonBonus() {
		super();
	}
	@Override
	public c_tLevelSelectButtonBonus m_new() {
		super.m_new();
		return this;
	}
	/**
	 * ln indexes the bonus arrays. It is set before the look is chosen, and the merit-to-image
	 * mapping matches the plain level button.
	 */
	public static c_tLevelSelectButtonBonus m_newBonusButton(float x, float y, int ln) {
		c_tLevelSelectButtonBonus b = new c_tLevelSelectButtonBonus().m_new();
		b.m_dx = x;
		b.m_dy = y;
		b.m_levelNumber = ln;
		b.m_buttonGlow = GameGlobals.images.getImage("levelSelect.button.glow");
		if (GameGlobals.users.m_currentUserRecord.m_BonusScores[ln] > 0) {
			int m = GameGlobals.users.m_currentUserRecord.m_BonusMerits[ln];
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
			// checks the score of the last level in this bonus level's area
			if (GameGlobals.users.m_currentUserRecord.m_levelScores[ln * 15] >= 0) {
				b.m_img = GameGlobals.images.getImage("levelSelect.button.blue");
			} else {
				b.m_state = bb_button.g_button_state_unclickable;
			}
		}
		// The label is text, not the level number. In c_tLevelSelect.p_doEvents this label differs
		// from the number, so levels 1 to 5 take a special loading mode.
		b.m_txt = GameGlobals.tileSheets.p_gettxt("[LevelSelect_BonusLevel]");
		b.m_fName = "standard.12";
		return b;
	}
	@Override
	public int p_draw() {
		int offsetX = 25;
		int offsetY = 35;
		if (m_state == bb_button.g_button_state_normal) {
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
				GameGlobals.g_DrawImageB2(m_img, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, 0);
				if (m_highlight == 1) {
					GameGlobals.g_DrawImageB2(m_buttonGlow, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, 0);
				}
				if (m_statusImage != null) {
					GameGlobals.g_DrawImageB2(m_statusImage, (m_dx + (float)offsetX) + m_dropShaddowAmount, (m_dy + (float)offsetY) + m_dropShaddowAmount, 0);
				}
				GameGlobals.fonts.drawtxtButton(m_txt, m_dx + m_dropShaddowAmount, m_dy + m_dropShaddowAmount, m_fName);
			} else {
				if (m_state == bb_button.g_button_state_unclickable) {
				}
			}
		}
		return 0;
	}
}
