/*
 * Starts the game from an empty start string and checks that it settles in the main menu, that
 * every catalogued picture loads by its id, and that the current user is named Player.
 */
package com.Obderex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void startsAtTheMainMenuWithEveryPictureLoaded() throws Exception {
		GameRun.start("");
		assertEquals(bb_System.g_game_mode_mainMenu, GameRun.mode());
		ImageLib images = GameGlobals.images;
		assertTrue(images.imageCount > 200);
		for (int i = 0; i <= images.imageCount; i++) {
			assertNotNull(images.getImage(images.images[i].m_id), images.images[i].m_id);
		}
		assertEquals("Player", GameGlobals.users.m_currentUserRecord.m_name);
	}
}
