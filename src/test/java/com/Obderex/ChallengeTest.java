package com.Obderex;

import static com.Obderex.GameRun.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Challenge levels, dropper levels and the achievements screen. */
class ChallengeTest {
	/** A saved user with levels 1-15 scored and the houses achievement counter at the given value. */
	static String user(int houses) {
		String[] fields = GameRun.user(1, 15, "Player").split(",");
		// The record from GameRun.user has 0 here. Field 193, next to it, holds the earned houses
		// achievement.
		fields[194] = String.valueOf(houses);
		return String.join(",", fields);
	}

	/** Main menu Start, A on the island, then the arrows to the challenge 1 button (dropper 1 is above it). */
	static void toIslandChallenge1(int houses) throws Exception {
		start(user(houses));
		step(120);
		press(A, 1);
		until(bb_System.g_game_mode_AreaSelect, 30);
		step(120);
		press(A, 300);
		// Six Downs, then five Lefts, reach the challenge 1 button from where the level select
		// starts.
		for (int i = 0; i < 6; i++) {
			press(DOWN, 10);
		}
		for (int i = 0; i < 5; i++) {
			press(LEFT, 10);
		}
	}

	/** Dropper 1, above challenge 1, opened with A and its conversation talked through. */
	static c_tLevelDropper openDropper1() throws Exception {
		toIslandChallenge1(0);
		press(UP, 10);
		press(A, 1);
		until(bb_System.g_game_mode_levelDropper, 30);
		step(200);
		press(A, 120);
		return GameGlobals.system.m_ld;
	}

	/** Opens challenge 1, starts it from its card and plays it with A to the end panel's buttons. */
	static c_tLevel playChallenge1(int houses) throws Exception {
		toIslandChallenge1(houses);
		press(A, 1);
		until(bb_System.g_game_mode_challengeLevel, 30);
		step(200);
		press(A, 120);
		c_tLevel level = GameGlobals.system.m_cl;
		// The A loop below assumes the conversation is already over.
		assertEquals(bb_levelObjects.g_conversation_state_finished, level.m_Conversation.m_state);
		// A opens and staffs the selected item again and again, then skips the panel's counts.
		for (int i = 0; i < 400 && level.m_endLevelPanel.substate != 7; i++) {
			press(A, 14);
		}
		assertEquals(7, level.m_endLevelPanel.substate);
		return level;
	}

	@Test
	void challengePlayedToItsEndPanelSavesItsScore() throws Exception {
		c_tLevel level = playChallenge1(0);
		int score = level.m_endLevelPanel.totalScore;
		assertTrue(score > 0);
		assertEquals(score, GameGlobals.users.m_currentUserRecord.m_challengeLevelScores[1]);
		press(B, 1);
		until(bb_System.g_game_mode_AreaSelect, 30);
		// Bonus pairs fill fields 151-160, so challenge 1's score is field 161.
		assertEquals(String.valueOf(score), saved().split(",")[161]);
	}

	@Test
	void achievementEarnedInAChallengeShowsOnTheAchievementsScreen() throws Exception {
		// The houses counter starts at 19, so houses built in the challenge earn the achievement.
		playChallenge1(19);
		assertEquals(1, GameGlobals.users.m_currentUserRecord.m_achievements[bb_achievements.g_ach_Class_houses]);
		press(A, 1);
		until(bb_System.g_game_mode_achievements, 30);
		assertEquals(bb_achievements.g_AchievementScreen_state_new, GameGlobals.system.m_ac.state);
		step(150);
		assertEquals(bb_achievements.g_AchievementScreen_state_normal, GameGlobals.system.m_ac.state);
		press(B, 1);
		until(bb_System.g_game_mode_AreaSelect, 30);
		assertEquals("1", saved().split(",")[193]);
	}

	@Test
	void dropperRunnerCatchesResourcesAndClearsAStage() throws Exception {
		c_tLevelDropper level = openDropper1();
		DropperController dropper = level.m_dropperController;
		assertEquals(1, dropper.currentStage);
		int caught = 0;
		for (int i = 0; i < 3000 && dropper.currentStage == 1; i++) {
			// Hold Left or Right toward the lowest falling resource, as a player does.
			float target = level.m_runner.dx;
			float lowest = -100;
			for (c_tDropperParticle p : dropper.spawner.m_dropperParticles) {
				// Only active resources (m_resIndex >= 0) above y 650 are followed; asteroids have
				// -1. The largest m_dy is the lowest.
				if (p.m_active == 1 && p.m_resIndex >= 0 && p.m_dy > lowest && p.m_dy < 650) {
					lowest = p.m_dy;
					target = p.m_dx;
				}
			}
			// Within 4 pixels of the target both keys are up, so the runner stops instead of
			// swaying.
			bb_input.g_device.p_KeyEvent(LEFT, target < level.m_runner.dx - 4);
			bb_input.g_device.p_KeyEvent(RIGHT, target > level.m_runner.dx + 4);
			step(1);
			for (c_Enumerator21 e = level.m_resources.m_resources.p_ObjectEnumerator(); e.p_HasNext();) {
				caught = Math.max(caught, e.p_NextObject().amount);
			}
		}
		// Releases both keys so they are not still held afterwards.
		bb_input.g_device.p_KeyEvent(LEFT, false);
		bb_input.g_device.p_KeyEvent(RIGHT, false);
		assertTrue(caught >= 1);
		assertEquals(2, dropper.currentStage);
		assertEquals(0, dropper.gameOver);
		c_Enumerator7 e = level.m_buildings.buildings.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_tBuilding b = e.p_NextObject();
			if (b.m_buildingClass == bb_buildings.g_building_Class_house) {
				assertNotEquals(bb_buildings.g_building_state_disrepair, b.m_state);
			}
		}
	}

	@Test
	void twoAsteroidsOnTheLastWorkerInOneFrameEndTheDropperRun() throws Exception {
		c_tLevelDropper level = openDropper1();
		DropperController dropper = level.m_dropperController;
		// Waits, at most 600 updates, until the announcer is no longer active.
		for (int i = 0; i < 600 && level.m_announcer.m_active != 0; i++) {
			step(1);
		}
		// Leaves one worker, so two hits in the same update must end the run.
		level.m_workers.m_startingWorkerCount = 1;
		for (int i = 0; i < 2; i++) {
			// The first two particles become asteroids (m_resIndex -1) placed on the runner.
			c_tDropperParticle asteroid = dropper.spawner.m_dropperParticles[i];
			asteroid.m_active = 1;
			asteroid.m_resIndex = -1;
			asteroid.m_dx = level.m_runner.dx;
			asteroid.m_dy = level.m_runner.dy;
		}
		step(1);
		assertEquals(1, dropper.gameOver);
	}
}
