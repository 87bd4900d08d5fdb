package com.Obderex;

/**
 * Int codes for the area select and level select states. GameGlobals.bbInit assigns every one.
 */
class bb_areaSelect {
	/**
	 * All 0 until bbInit, so area and level select states cannot be told apart before it.
	 */
	static int g_areaSelect_state_normal;
	static int g_levelSelect_state_appearing;
	static int g_areaSelect_state_levelBusy;
	static int g_areaSelect_state_zoomIn;
	static int g_levelSelect_state_hidden;
	static int g_levelSelect_state_visible;
	static int g_levelSelect_state_disapearing;
	static int g_areaSelect_state_zoomOut;
}
