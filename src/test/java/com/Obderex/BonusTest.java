/*
 * Each test starts from a saved user with every level scored and opens one bonus level through the
 * area and level select screens. It then plays the level by choosing buildings with the arrow keys
 * and A, and waits for the end panel's buttons. Play loops check the level's own objects every few
 * updates and stop on that object's finished state or on a step cap, after which the assertions
 * report the outcome. Three of the tests also compare the score in the user record with the field
 * written to the state file.
 */
package com.Obderex;

import static com.Obderex.GameRun.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The five bonus levels: opened from the level select, played with keys to the end panel. */
class BonusTest {
	/** One saved user with a score on every level 1-75, so every bonus button shows. */
	static final String ALL_LEVELS = user(1, 75, "Tester");

	/** Lets the game run n updates, drawing one frame in ten (drawing takes most of a step's time). */
	static void run(int n) {
		for (int i = 1; i <= n; i++) {
			if (i % 10 == 0) {
				step(1);
			} else {
				// The frame counter is advanced by hand here too, so it still rises by one per
				// update on the nine undrawn updates.
				BBGame.Game().m_frames++;
				BBGame.Game().Call(1);
			}
		}
	}

	/** Main menu Start, the area, the arrows onto its bonus button, A; then waits out the opening iris. */
	static void open(int area, int mode) {
		step(60);
		press(A, 1);
		until(bb_System.g_game_mode_AreaSelect, 200);
		step(60);
		// Area buttons are crossed left to right, so area 3 takes two RIGHT presses from the first
		// area.
		for (int i = 1; i < area; i++) {
			press(RIGHT, 20);
		}
		press(A, 200);
		c_tLevelSelect select = null;
		// The last level select not in the hidden state is taken as the open one.
		for (c_Enumerator10 e = GameGlobals.system.m_as.m_levelAreas.p_ObjectEnumerator(); e.p_HasNext();) {
			c_tLevelSelect s = e.p_NextObject();
			if (s.m_state != bb_areaSelect.g_levelSelect_state_hidden) {
				select = s;
			}
		}
		c_tLevelSelectButton bonus = null;
		for (c_Enumerator11 e = select.m_levelButtons.p_ObjectEnumerator(); e.p_HasNext();) {
			c_tLevelSelectButton b = e.p_NextObject();
			if (b instanceof c_tLevelSelectButtonBonus) {
				bonus = b;
			}
		}
		// Steers by screen position: DOWN while the bonus button lies lower, otherwise RIGHT or
		// LEFT. After ten moves A is pressed on whichever button is current.
		for (int i = 0; i < 10 && select.p_getCurrentButton() != bonus; i++) {
			c_tLevelSelectButton c = select.p_getCurrentButton();
			press(bonus.m_dy > c.m_dy ? DOWN : bonus.m_dx > c.m_dx ? RIGHT : LEFT, 5);
		}
		press(A, 1);
		until(mode, 300);
		step(200);
	}

	static List<c_tBuilding> buildings(c_tLevel l, int buildingClass) {
		List<c_tBuilding> r = new ArrayList<>();
		for (c_Enumerator7 e = l.m_buildings.buildings.p_ObjectEnumerator(); e.p_HasNext();) {
			c_tBuilding b = e.p_NextObject();
			if (b.m_buildingClass == buildingClass) {
				r.add(b);
			}
		}
		return r;
	}

	/**
	 * Returns the first object of the given type in list order, or null; callers cast the result.
	 */
	static c_tSceneryObject scenery(c_List13 list, Class<?> type) {
		for (c_Enumerator24 e = list.p_ObjectEnumerator(); e.p_HasNext();) {
			c_tSceneryObject o = e.p_NextObject();
			if (type.isInstance(o)) {
				return o;
			}
		}
		return null;
	}

	/** Moves the controller's selection onto the building with the arrows (once it can be chosen) and presses A. */
	static void choose(c_tLevel l, c_tBuilding b) {
		ControllerHelper c = l.m_controller;
		// Each pass reads the selection again. The item with m_selected 1 is current, and the
		// target's m_selectable flag decides whether to move or wait a step. After 200 passes A is
		// pressed even if the target was never reached.
		for (int i = 0; i < 200; i++) {
			c_tBuilding cur = null;
			boolean selectable = false;
			// The bound is inclusive, so items 0 through gameItemCount are read.
			for (int k = 0; k <= c.gameItemCount; k++) {
				if (c.gameItems[k].m_selected == 1) {
					cur = c.gameItems[k].m_building;
				}
				if (c.gameItems[k].m_building == b) {
					selectable = c.gameItems[k].m_selectable == 1;
				}
			}
			if (cur == b) {
				break;
			}
			if (cur == null || !selectable) {
				step(1);
			} else {
				// A vertical gap of more than 20 is closed first with UP or DOWN; within that band
				// RIGHT or LEFT follows dx. For example, a target 10 above and to the right gets
				// RIGHT.
				press(b.m_dy < cur.m_dy - 20 ? UP : b.m_dy > cur.m_dy + 20 ? DOWN : b.m_dx > cur.m_dx ? RIGHT : LEFT, 1);
			}
		}
		press(A, 2);
	}

	static boolean idle(c_tLevel l) {
		return l.m_workers.p_activeWorkerCount() == 0;
	}

	/** Waits for the bonus end panel's buttons and returns the score it kept in the user record. */
	static int endPanel(c_tLevel l, int bonus) {
		// Waits at most 200 batches of ten updates for substate 7, the same state the other tests
		// wait for before pressing a panel button.
		for (int i = 0; i < 200 && l.m_endLevelPanel.substate != 7; i++) {
			run(10);
		}
		assertEquals(7, l.m_endLevelPanel.substate);
		int score = GameGlobals.users.m_currentUserRecord.m_BonusScores[bonus];
		assertTrue(score > 0);
		return score;
	}

	static int savedBonus(int bonus) throws Exception {
		// Fields are comma separated, and bonus n's score is field 149 + 2n, so bonus 1 is field
		// 151 and bonus 5 is field 159.
		return Integer.parseInt(saved().split(",")[149 + 2 * bonus]);
	}

	@Test
	void airshipFillsThePressureDialAndNextGoesToStoryboard2() throws Exception {
		start(ALL_LEVELS);
		open(1, bb_System.g_game_mode_airShipLevel);
		LevelAirship l = GameGlobals.system.m_al;
		choose(l, buildings(l, bb_buildings.g_building_Class_lever).get(0));
		run(120);
		assertEquals(1, l.speed);
		int score = endPanel(l, 1);
		assertEquals(20, l.collectablesCollected);
		press(A, 1);
		until(bb_System.g_game_mode_achievements, 100);
		step(150);
		press(B, 1);
		until(bb_System.g_game_mode_storyboard, 100);
		assertEquals(2, GameGlobals.system.m_storyboardToLoad);
		assertEquals(score, savedBonus(1));
	}

	@Test
	void signalRepeatsTheThreeTunesOnTheMelobotsAndMenuGoesToTheMap() throws Exception {
		start(ALL_LEVELS);
		open(2, bb_System.g_game_mode_signalLevel);
		c_tLevelSignaller l = GameGlobals.system.m_sl;
		Melodizer m = (Melodizer) scenery(l.m_scenery.m_background, Melodizer.class);
		int sent = 0;
		// sent counts the notes of the current tune already sent. Outside the normal state the
		// count resets, and a new note is sent only when m.melody's length equals that count.
		for (int i = 0; i < 20000 && m.state != bb_levelSignal.g_mel_state_finished; i++) {
			if (m.state != bb_levelSignal.g_mel_state_normal) {
				sent = 0;
				run(10);
			} else if (sent == m.melody.length()) {
				// One character of the current tune, matched against each melobot's m_note; every
				// melobot with that note is chosen.
				String note = m.tunes[m.currentTune].substring(sent, sent + 1);
				for (c_tBuilding b : buildings(l, bb_buildings.g_building_Class_melobot)) {
					if (((c_tBuildingMeloBot) b).m_note.equals(note)) {
						choose(l, b);
					}
				}
				sent++;
			} else {
				run(1);
			}
		}
		for (c_tBuilding dish : buildings(l, bb_buildings.g_building_Class_antennae)) {
			assertNotEquals(bb_buildings.g_building_state_disrepair, dish.m_state);
		}
		int score = endPanel(l, 2);
		press(B, 1);
		until(bb_System.g_game_mode_AreaSelect, 100);
		assertEquals(score, savedBonus(2));
	}

	@Test
	void fishMatchesTheSixPairsAndRetryLoadsItAgain() throws Exception {
		start(ALL_LEVELS);
		open(3, bb_System.g_game_mode_fishLevel);
		c_tLevelFish l = GameGlobals.system.m_fl;
		List<c_tBuilding> boxes = buildings(l, bb_buildings.g_building_Class_fishBox);
		// For symbols 1 to 6, every box with that symbol is chosen. The level then runs until no
		// worker is active, and 200 updates more.
		for (int s = 1; s <= 6; s++) {
			for (c_tBuilding b : boxes) {
				if (((c_tBuildingFishBox) b).m_symbolId == s) {
					choose(l, b);
				}
			}
			for (int i = 0; i < 100 && !idle(l); i++) {
				run(10);
			}
			run(200);
		}
		for (c_tBuilding b : boxes) {
			assertEquals(bb_buildings.g_building_state_built, b.m_state);
		}
		endPanel(l, 3);
		// X from the end panel reloads the level, so m_fl must hold a new object.
		press(X, 30);
		until(bb_System.g_game_mode_fishLevel, 100);
		assertNotSame(l, GameGlobals.system.m_fl);
	}

	@Test
	void binaryLeversMatchFiveTargetsAndOpenTheDoor() throws Exception {
		start(ALL_LEVELS);
		open(4, bb_System.g_game_mode_binaryLevel);
		c_tLevelBinaryCalculator l = GameGlobals.system.m_lb;
		c_tBinaryReadout r = (c_tBinaryReadout) scenery(l.m_scenery.m_foreground, c_tBinaryReadout.class);
		for (int i = 0; i < 2000 && r.m_state != bb_levelBinary.g_br_state_Finished; i++) {
			if (r.m_state == bb_levelBinary.g_br_state_normal && idle(l)) {
				for (c_tBuilding b : buildings(l, bb_buildings.g_building_Class_binaryLever)) {
					c_tBuildingLeverBin lever = (c_tBuildingLeverBin) b;
					// A lever is toggled when its bit in the target disagrees with its switched
					// flag. With target 5 and levers 1, 2 and 4 all off, levers 1 and 4 are
					// chosen.
					if (((r.m_target & lever.m_number) != 0) != (lever.m_switched == 1)) {
						choose(l, b);
					}
				}
			}
			run(10);
		}
		assertEquals(6, r.m_pass);
		endPanel(l, 4);
		assertEquals(5, r.m_theDoor.m_lightsOn);
	}

	@Test
	void finalBreakersDestroyTheConsolesAndTheAiAndNextGoesToStoryboard6() throws Exception {
		start(ALL_LEVELS);
		open(5, bb_System.g_game_mode_finalLevel);
		c_tBonusLevelFinal l = GameGlobals.system.m_finalLevel;
		c_tCircuitBreaker cb = (c_tCircuitBreaker) scenery(l.m_scenery.m_foreground, c_tCircuitBreaker.class);
		// Plays until the end panel leaves its invisible state.
		for (int i = 0; i < 2000 && l.m_endLevelPanel.m_state == bb_panels.g_panel_state_invisible; i++) {
			if (cb.m_state == bb_levelFinal.g_cb_state_normal && idle(l)) {
				boolean matched = true;
				for (c_tBuilding b : buildings(l, bb_buildings.g_building_Class_controlPanel)) {
					int id = ((c_tBuildingControlPanel) b).m_id;
					// Each breaker must be +1 or -1. Panels whose breaker differs from their
					// connection are chosen, and the control switch is chosen only once all of
					// them match.
					assertEquals(1, Math.abs(cb.m_breakers[id]));
					if (cb.m_breakers[id] != cb.m_connections[id]) {
						matched = false;
						choose(l, b);
					}
				}
				if (matched) {
					choose(l, buildings(l, bb_buildings.g_building_Class_controlSwitch).get(0));
				}
			}
			run(10);
		}
		for (c_tBuilding b : buildings(l, bb_buildings.g_building_Class_console)) {
			assertEquals(1, ((c_tBuildingConsole) b).m_destroyed);
		}
		assertEquals(1, ((c_tBuildingAI) buildings(l, bb_buildings.g_building_Class_ai).get(0)).m_destroyed);
		int score = endPanel(l, 5);
		press(A, 1);
		until(bb_System.g_game_mode_storyboard, 100);
		assertEquals(6, GameGlobals.system.m_storyboardToLoad);
		assertEquals(score, savedBonus(5));
	}
}
