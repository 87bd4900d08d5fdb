/*
 * Unit checks of single game parts with no game loop: the XML parser on a level file and on a file
 * that is not there, the 1-based string cutters at their bounds, a tween run past its end, and a
 * list enumerator whose next node is removed mid-walk.
 */
package com.Obderex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ModulesTest {
	@Test
	void parsesALevelFileAndRefusesAnEmptyOne() {
		c_XMLDocument doc = new c_XMLParser().m_new().p_ParseFile("levels/level1.xml");
		assertEquals("levelData", doc.p_Root().p_Name());
		c_IEnumerator lines = doc.p_Root().p_Children().p_ObjectEnumerator();
		assertTrue(lines.p_HasNext());
		assertTrue(lines.p_NextObject().p_GetAttribute("value", "").length() > 0);
		assertThrows(c_XMLParseException.class, () -> new c_XMLParser().m_new().p_ParseFile("levels/none.xml"));
	}

	@Test
	void cutsStringsAtTheirEdges() {
		// Mid counts from 1 and clips a length that runs past the end: start 3 with length 5 on
		// "abc" leaves just "c".
		assertEquals("c", bb_functions.g_Mid("abc", 3, 5));
		assertEquals("ab", bb_functions.g_Mid("abc", 1, 2));
		assertEquals("abc", bb_functions.g_Left("abc", 9));
		assertEquals("", bb_functions.g_Left("abc", 0));
		assertEquals("bc", bb_functions.g_Right("abc", 2));
		assertEquals("abc", bb_functions.g_Right("abc", 9));
	}

	@Test
	void tweenEndsExactlyAtItsTarget() {
		GameGlobals.bbInit();
		GameGlobals.system.m_systemDelta = 1.0f / 60.0f;
		c_TBumpkinTween tween = c_TBumpkinTween.m_newTween();
		tween.p_StartNewTween(0.0f, 720.0f, 1.0f, 0.0f, "EaseInOutSine");
		// Seventy updates at a delta of 1/60 add up to more than 1.0, so the asserts check that
		// the tween stops exactly on its end values.
		for (int i = 0; i < 70; i++) {
			tween.p_doEvents();
		}
		assertEquals(1.0f, tween.m_Percent);
		assertEquals(720.0f, tween.m_CurrentValue);
	}

	@Test
	void enumeratorSkipsARemovedNode() {
		c_List13 list = new c_List13().m_new();
		c_tSceneryObject a = new c_tSceneryObject().m_new(), b = new c_tSceneryObject().m_new(), c = new c_tSceneryObject().m_new();
		list.p_AddLast14(a);
		list.p_AddLast14(b);
		list.p_AddLast14(c);
		c_Enumerator24 walk = list.p_ObjectEnumerator();
		assertSame(a, walk.p_NextObject());
		// b is removed after the walk has returned a, so the enumerator must step over it and hand
		// out c next.
		list.p_Remove3(b);
		assertTrue(walk.p_HasNext());
		assertSame(c, walk.p_NextObject());
		assertFalse(walk.p_HasNext());
		assertEquals(2, list.p_Count());
	}
}
