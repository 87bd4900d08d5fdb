/*
 * Plays the game through GameRun's input helpers. One test walks the tutorial from its opening
 * question back to the main menu. The other takes a saved user into an area, through two chained
 * ending storyboards to the credits, and skips back to the menu. Progress in the tutorial is read
 * from its conversation, whose first unfinished action gives the current step.
 */
package com.Obderex;

import static com.Obderex.GameRun.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StoryTest {
	/** The class of the tutorial conversation's current step, 0 once all are done. */
	static int step() {
		c_Enumerator19 actions = GameGlobals.system.m_lt.m_Conversation.m_actions.p_ObjectEnumerator();
		while (actions.p_HasNext()) {
			c_tAction action = actions.p_NextObject();
			if (action.m_actionFinished == 0) {
				return action.m_actionClass;
			}
		}
		return 0;
	}

	/** Presses A through talking and pointing steps and waits through the others until the step. */
	static void advanceTo(int wanted) {
		// Gives up after 400 rounds; the assertion below then reports the step that was actually
		// reached.
		for (int i = 0; i < 400 && step() != wanted; i++) {
			// These action classes wait for A; every other class is left to run 20 frames on its
			// own.
			if (java.util.List.of(1, 5, 7, 8, 11, 16, 17, 18, 20).contains(step())) {
				press(A, 20);
			} else {
				// Qualified because this class's own step() hides the statically imported
				// GameRun.step.
				GameRun.step(20);
			}
		}
		assertEquals(wanted, step());
	}

	@Test
	void tutorialRunsFromTheQuestionToItsFinish() throws Exception {
		start("");
		GameRun.step(200);
		press(A, 30);
		until(bb_System.g_game_mode_tutorialQuestion, 200);
		press(A, 30);
		until(bb_System.g_game_mode_tutorial, 200);
		advanceTo(9);
		press(RIGHT, 20);
		press(A, 20);
		press(A, 20);
		assertEquals(12, step());
		press(A, 20);
		advanceTo(23);
		press(RIGHT, 20);
		press(A, 20);
		// Presses A every 30 frames, at most 60 times, until class 15 is the current step.
		for (int i = 0; i < 60 && step() != 15; i++) {
			press(A, 30);
		}
		press(A, 10);
		advanceTo(21);
		press(RIGHT, 20);
		for (int i = 0; i < 6; i++) {
			press(A, 10);
		}
		advanceTo(16);
		c_tLevelTutorial level = GameGlobals.system.m_lt;
		assertEquals(1, level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_wood, 10));
		assertNotNull(level.m_tiles.getLadderAt(17, 6));
		press(A, 10);
		until(bb_System.g_game_mode_mainMenu, 200);
	}

	@Test
	void endingFilmChainsToTheCreditsAndSkipReturnsToTheMenu() throws Exception {
		start(user(1, 75, "Tester"));
		GameRun.step(200);
		press(A, 30);
		until(bb_System.g_game_mode_AreaSelect, 200);
		for (int i = 0; i < 4; i++) {
			press(RIGHT, 20);
		}
		press(A, 200);
		for (int key : new int[] {DOWN, DOWN, DOWN, DOWN, DOWN, RIGHT, RIGHT}) {
			press(key, 10);
		}
		press(A, 20);
		until(bb_System.g_game_mode_storyboard, 200);
		assertEquals(6, GameGlobals.system.m_storyboardToLoad);
		// A on the first film chains to film 7 while the mode stays storyboard.
		press(A, 60);
		assertEquals(bb_System.g_game_mode_storyboard, mode());
		assertEquals(7, GameGlobals.system.m_storyboardToLoad);
		press(A, 60);
		assertEquals(1, GameGlobals.system.m_sb.getStoryboardCentredText("ending").visible);
		press(A, 10);
		until(bb_System.g_game_mode_credits, 200);
		press(B, 10);
		until(bb_System.g_game_mode_mainMenu, 200);
	}
}
