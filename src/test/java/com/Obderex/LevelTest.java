package com.Obderex;

import static com.Obderex.GameRun.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Normal levels, from the program's start, by keys. */
class LevelTest {
	static c_tLevel level() {
		return GameGlobals.system.m_lv;
	}

	/** A new user: Start, the tutorial question, B, storyboard 1 run to its end with A. */
	static void newUserToLevel1() {
		step(60);
		press(A, 1);
		until(bb_System.g_game_mode_tutorialQuestion, 100);
		press(B, 1);
		until(bb_System.g_game_mode_storyboard, 100);
		// At most five presses of A, 90 updates apart, stopping once the level is running.
		for (int i = 0; i < 5 && mode() != bb_System.g_game_mode_Level; i++) {
			press(A, 90);
		}
	}

	/** Start with a saved user, then the first area's level select; a second A skips the iris. */
	static void toLevelSelect(String state) throws Exception {
		start(state);
		step(60);
		press(A, 1);
		until(bb_System.g_game_mode_AreaSelect, 100);
		step(60);
		press(A, 20);
		press(A, 60);
	}

	/** A saved user with level 1 done opens level 1 again from the level select. */
	static c_tLevel openLevel1() throws Exception {
		toLevelSelect(level1Done());
		press(A, 1);
		until(bb_System.g_game_mode_Level, 100);
		return level();
	}

	/** A saved state, written by the game itself, in which level 1 has score 1600 and a gold medal. */
	static String level1Done() throws Exception {
		// The fresh user's record is changed in memory and written out by the game itself, so its
		// format matches a real save.
		start("");
		GameGlobals.users.m_currentUserRecord.m_levelScores[1] = 1600;
		GameGlobals.users.m_currentUserRecord.m_levelMerits[1] = 2;
		return GameGlobals.users.p_getUserStringData();
	}

	@Test
	void newUserReachesLevel1ThroughTheTutorialQuestionAndStoryboard1() throws Exception {
		start("");
		newUserToLevel1();
		assertEquals(bb_System.g_game_mode_Level, mode());
		assertEquals(1, level().m_levelNumber);
		assertEquals(bb_levelObjects.g_conversation_state_running, level().m_Conversation.m_state);
	}

	@Test
	void level1IsPlayedByKeysToItsEndPanelAndItsScoreIsSaved() throws Exception {
		start("");
		newUserToLevel1();
		EndOfLevelPanel panel = level().m_endLevelPanel;
		// A talks the conversation through, then opens and staffs the selected item (house, then wood pile),
		// and at the end skips each stage of the panel's count
		for (int i = 0; i < 400 && panel.substate != 7; i++) {
			press(A, 14);
		}
		assertEquals(7, panel.substate);
		assertEquals(bb_level.g_level_state_ending, level().m_levelState);
		assertEquals(panel.buildingScore + panel.resourceScore + panel.timeScore, panel.totalScore);
		assertTrue(panel.buildingScore > 0 && panel.resourceScore > 0 && panel.timeScore > 0);
		press(A, 1);
		// Next goes through the loading screen into level 2.
		until(bb_System.g_game_mode_loadingScreen, 100);
		until(bb_System.g_game_mode_Level, 100);
		assertEquals(2, level().m_levelNumber);
		// The record starts with the id, then level 1's score and merit.
		assertTrue(saved().startsWith("user(1," + panel.totalScore + "," + panel.meritScore + ","), saved());
	}

	@Test
	void aSavedScoreTakesStartToTheAreaSelectWithLevel2Open() throws Exception {
		toLevelSelect(level1Done());
		assertEquals(bb_System.g_game_mode_AreaSelect, mode());
		// The first area in the list is treated as the forest area.
		c_tLevelSelect forest = GameGlobals.system.m_as.m_levelAreas.p_ObjectEnumerator().p_NextObject();
		assertEquals(bb_areaSelect.g_levelSelect_state_visible, forest.m_state);
		c_Enumerator11 buttons = forest.m_levelButtons.p_ObjectEnumerator();
		// Merit 2 shows the gold button. Level 2 is open and level 3 cannot be clicked.
		assertSame(GameGlobals.images.getImage("levelSelect.button.gold"), buttons.p_NextObject().m_img);
		assertEquals(bb_button.g_button_state_normal, buttons.p_NextObject().m_state);
		assertEquals(bb_button.g_button_state_unclickable, buttons.p_NextObject().m_state);
		press(RIGHT, 5);
		press(A, 1);
		until(bb_System.g_game_mode_Level, 100);
		assertEquals(2, level().m_levelNumber);
	}

	@Test
	void aGateWithoutAPowerLineGetsNoReceptacle() throws Exception {
		c_tLevel level = openLevel1();
		// Only gate 2 has a power line, so the single receptacle must belong to the building at
		// grid x 16.
		for (String line : new String[] {"gate_1(20,9)", "gate_2(16,9)", "GatePower_2(15,9)", "gate_3(22,9)"}) {
			level.m_levelData.p_AddLast17(line);
		}
		// The gates are read again after the extra lines have been appended.
		level.m_buildings.getLevelDataGates();
		step(10);
		var receptacles = BonusTest.buildings(level, bb_buildings.g_building_Class_powerReceptical);
		assertEquals(1, receptacles.size());
		assertEquals(16, ((c_tBuildingPowerReceptical) receptacles.get(0)).m_activatedBuilding.m_gridX);
	}

	@Test
	void theInLevelMenuRestartsAndExitsTheLevel() throws Exception {
		c_tLevel first = openLevel1();
		step(200);
		press(B, 60);
		press(ESC, 60);
		assertEquals(bb_panels.g_panel_state_steady, first.m_menuPanel.m_state);
		// One Down, then A, restarts: a new level object with the same number.
		press(DOWN, 5);
		press(A, 1);
		until(bb_System.g_game_mode_loadingScreen, 100);
		until(bb_System.g_game_mode_Level, 100);
		assertNotSame(first, level());
		assertEquals(1, level().m_levelNumber);
		step(200);
		press(B, 60);
		press(ESC, 60);
		// Two Downs, then A, leave for the area select.
		press(DOWN, 5);
		press(DOWN, 5);
		press(A, 1);
		until(bb_System.g_game_mode_AreaSelect, 100);
	}
}
