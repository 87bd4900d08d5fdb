package com.Obderex;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the program as the launcher does, without a window, and drives it: steps updates and
 * renders, and presses keys through the engine's input device as the window does.
 */
class GameRun {
	/**
	 * Standard key codes: letters as their uppercase ASCII value, arrows 37-40, Esc 27, Enter 13.
	 */
	static final int A = 65, B = 66, X = 88, Y = 89, LEFT = 37, UP = 38, RIGHT = 39, DOWN = 40, ESC = 27, ENTER = 13;
	static Path stateFile;

	/** Starts the program with the given saved state ("" for none) and steps it to the main menu. */
	static void start(String savedState) throws Exception {
		// The obderex.state system property must be set to the save file's path.
		stateFile = Path.of(System.getProperty("obderex.state"));
		Files.createDirectories(stateFile.getParent());
		// Written before bbInit so the game reads it when it starts.
		Files.writeString(stateFile, savedState);
		GameGlobals.bbInit();
		GameGlobals.bbMain();
		BBGame.Game().Start();
		until(bb_System.g_game_mode_mainMenu, 1000);
	}

	/**
	 * One saved user record: the id, levels 1..levelsScored at score 500 and merit 1,
	 * every other field 0, and the name.
	 */
	static String user(int id, int levelsScored, String name) {
		// Fields: 0 "user(id", 1-150 level pairs, 151-255 zeros, 256 the name, then 10 zeros, the
		// last one "0#". levelsScored must be 0-75, since String.repeat throws on a negative
		// count.
		return "user(" + id + ",500,1".repeat(levelsScored) + ",0,0".repeat(75 - levelsScored) + ",0".repeat(105) + "," + name + ",0".repeat(10) + "#";
	}

	static int mode() {
		return GameGlobals.system.m_gameMode;
	}

	static boolean step(int n) {
		for (int i = 0; i < n; i++) {
			// Stops as soon as Step reports false, for example once the program has ended.
			if (!BBGame.Game().Step()) {
				return false;
			}
		}
		return true;
	}

	/** Steps until the game is in the given mode; fails after max steps. */
	static void until(int mode, int max) {
		for (int i = 0; i < max && mode() != mode; i++) {
			if (!step(1)) {
				break;
			}
		}
		if (mode() != mode) {
			throw new AssertionError("mode " + mode() + " after " + max + " steps, expected " + mode);
		}
	}

	/** Presses and releases a key, then lets the game run the given number of updates. */
	static void press(int key, int after) {
		c_InputDevice device = bb_input.g_device;
		device.p_KeyEvent(key, true);
		// The key stays down for one update so the game sees it pressed before it is released.
		step(1);
		device.p_KeyEvent(key, false);
		step(after);
	}

	static void type(String text) {
		for (char c : text.toCharArray()) {
			bb_input.g_device.p_CharEvent(c);
			step(1);
		}
	}

	static String saved() throws Exception {
		return Files.readString(stateFile);
	}
}
