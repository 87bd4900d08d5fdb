/*
 * Each test starts the program fresh, steps to the main menu and drives its boards with press and
 * type. The assertions read board states, sound settings and the current user record directly, and
 * a few also read the saved state file. NORMAL is the value each board's state field is compared
 * with.
 */
package com.Obderex;

import static com.Obderex.GameRun.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The main menu and its boards, driven by keys from the program's start. */
class MainMenuTest {
	static final int NORMAL = 1;

	/** The Change user button is reached only by a click: set it as the key shims do. */
	static void clickChangeUser() {
		// The pointer is placed on the button and mouse button 1 is set down, for the game to read
		// over the following updates.
		c_tButton b = GameGlobals.system.m_mm.m_menuBoard.buttonChangeUser;
		GameGlobals.system.m_mx = b.m_dx;
		GameGlobals.system.m_my = b.m_dy;
		GameGlobals.system.m_mouse1 = 1;
		step(100);
		assertEquals(NORMAL, GameGlobals.system.m_mm.m_userBoard.state);
	}

	@Test
	void optionsChangeTheVolumesAndConversations() throws Exception {
		start("");
		step(60);
		press(DOWN, 1);
		press(A, 100);
		assertEquals(NORMAL, GameGlobals.system.m_mm.m_optionsBoard.state);
		// Six RIGHT presses on the first option row, then one LEFT on the row below it, and X; the
		// assertions below check the settings that result.
		for (int i = 0; i < 6; i++) {
			press(RIGHT, 15);
		}
		press(DOWN, 1);
		press(LEFT, 15);
		press(X, 15);
		step(1);
		assertEquals(1, GameGlobals.soundLib.m_soundVolume);
		assertEquals(0.1f, bb_audio.g_channelVolume[1], 1e-6);
		assertEquals(0.4f, bb_audio.g_musicVolume, 1e-6);
		assertEquals(1, GameGlobals.system.m_conversations);
		press(B, 100);
		assertEquals(NORMAL, GameGlobals.system.m_mm.m_menuBoard.state);
	}

	@Test
	void exitAsksAndNoGoesBackAndYesEndsTheProgram() throws Exception {
		start("");
		step(60);
		press(DOWN, 1);
		press(DOWN, 1);
		press(A, 1);
		until(bb_System.g_game_mode_quitting, 30);
		press(B, 1);
		until(bb_System.g_game_mode_mainMenu, 30);
		step(60);
		press(DOWN, 1);
		press(DOWN, 1);
		press(A, 1);
		until(bb_System.g_game_mode_quitting, 30);
		// A confirms quitting, and the engine then reports that it has ended.
		press(A, 30);
		assertTrue(BBGame.Game().Ended());
	}

	@Test
	void aBlankNameIsAskedForAndSavedOnTheWayToTheAreas() throws Exception {
		start(user(1, 1, ""));
		step(60);
		assertEquals(NORMAL, GameGlobals.system.m_mm.m_nameBoard.m_state);
		// The "\b" deletes the typed 9, which leaves "Ann".
		type("Ann9\b");
		press(Y, 60);
		assertEquals("Ann", GameGlobals.users.m_currentUserRecord.m_name);
		press(A, 1);
		until(bb_System.g_game_mode_AreaSelect, 30);
		assertTrue(saved().contains(",Ann,"), saved());
	}

	@Test
	void aNewUserGetsTheNextIdAndTheTypedName() throws Exception {
		// With two saved users, Bea is current, and the new user gets id 3.
		start(user(1, 0, "Ann") + user(2, 0, "Bea"));
		step(60);
		clickChangeUser();
		press(X, 100);
		type("Cid");
		// Enter as the window sends it: a key hit and a typed character in one update.
		bb_input.g_device.p_CharEvent(13);
		press(ENTER, 100);
		assertEquals(3, GameGlobals.users.m_users.p_Count());
		assertEquals(3, GameGlobals.users.m_currentUserRecord.m_id);
		assertEquals("Cid", GameGlobals.users.m_currentUserRecord.m_name);
		assertEquals(NORMAL, GameGlobals.system.m_mm.m_userBoard.state);
	}

	@Test
	void leftAndRightMoveToThePreviousAndNextUser() throws Exception {
		start(user(1, 0, "Ann") + user(2, 0, "Bea"));
		step(60);
		assertEquals("Bea", GameGlobals.users.m_currentUserRecord.m_name);
		clickChangeUser();
		press(LEFT, 15);
		assertEquals("Ann", GameGlobals.users.m_currentUserRecord.m_name);
		// A second LEFT on the first user keeps it, so the list does not wrap.
		press(LEFT, 15);
		assertEquals("Ann", GameGlobals.users.m_currentUserRecord.m_name);
		press(RIGHT, 15);
		assertEquals("Bea", GameGlobals.users.m_currentUserRecord.m_name);
	}
}
