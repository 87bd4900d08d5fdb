/*
 * Shows the world map with five area icons in a fixed order, a pan and zoom camera (m_x, m_y,
 * m_scale) and back, achievement and tutorial buttons. p_init must run first, because the buttons
 * and images start as null. p_doEvents branches on m_state: normal reads input and buttons, zoomIn
 * runs p_doZooming and updates visible level selects, and levelBusy only updates them.
 * p_getXoffset and p_getYoffset map map coordinates to the screen around the camera, and p_draw
 * and the circle transition both use them.
 */
package com.Obderex;

class c_tAreaSelect {
	c_Image m_imgBackground = null;
	c_List9 m_levelAreas = (new c_List9().m_new());
	float m_x = .0F;
	float m_y = .0F;
	float m_scale = .0F;
	c_tButton m_buttonBack = null;
	c_tButton m_buttonAch = null;
	c_tButton m_buttonTutorial = null;
	String m_titleText = "";
	String m_instructionText = "";
	c_tParticles m_areaSelectClouds = null;
	int m_state = 0;
	int m_currentAreaSelected = 1;
	/**
	 * Highest list position of an available area, recomputed on every p_controllerButtons pass.
	 */
	int m_maxAreas = 1;
	float m_zoomTime = .0F;
	/**
	 * Zoom duration in milliseconds.
	 */
	float m_maxZoomTime = 2000.0F;
	float m_targetX = .0F;
	float m_targetY = .0F;
	float m_startScale = .0F;
	float m_targetScale = .0F;
	float m_startX = .0F;
	float m_startY = .0F;
	public c_tAreaSelect m_new(){
		return this;
	}
	public int p_init(){
		this.m_imgBackground = GameGlobals.images.getImage("levelSelect.background.main");
		this.m_levelAreas = new c_List9().m_new();
		this.m_levelAreas.p_AddLast10(c_tLevelSelectForest.m_init(this));
		this.m_levelAreas.p_AddLast10(c_tLevelSelectTemple.m_init(this));
		this.m_levelAreas.p_AddLast10(c_tLevelSelectUnderwater.m_init(this));
		this.m_levelAreas.p_AddLast10(c_tLevelSelectUnderground.m_init(this));
		this.m_levelAreas.p_AddLast10(c_tLevelSelectSpace.m_init(this));
		this.m_x = 0.0F;
		this.m_y = 0.0F;
		this.m_scale = 1.0F;
		this.m_buttonBack = c_tButton.m_newButton(960.0F, 710.0F, "button.small", "[LevelSelect_BackButtonText]", "standard.24", bb_button.g_button_key_B);
		this.m_buttonAch = c_tButton.m_newButton(830.0F, 710.0F, "button.small", "[LevelSelect_Flag]", "symbols3", bb_button.g_button_key_X);
		this.m_buttonTutorial = c_tButton.m_newButton(710.0F, 710.0F, "button.small", "[LevelSelect_Tutorial]", "standard.36", bb_button.g_button_key_Y);
		this.m_titleText = GameGlobals.tileSheets.p_gettxt("[LevelSelect_worldTitle]");
		this.m_instructionText = GameGlobals.tileSheets.p_gettxt("[LevelSelect_Instruction]");
		this.m_instructionText = GameGlobals.tileSheets.p_gettxt("[LevelSelect_Instruction_Controller]");
		this.m_areaSelectClouds = c_tParticles.m_init(500);
		// Seeds five cloud particles at the origin.
		for (int t_i = 1; t_i <= 5; t_i = t_i + 1) {
			this.m_areaSelectClouds.p_createParticle(0.0F, 0.0F, bb_particles.g_particle_Class_levelSelectCloud);
		}
		GameGlobals.soundLib.p_playMusic("overworld", 0, 0);
		GameGlobals.system.m_nextGameMode = 0;
		return 0;
	}
	public float p_getXoffset(float t_x){
		// Screen x = half width + scale * (x - camera x); e.g. width 1024, scale 2, camera 100,
		// point 300 gives 512 + 600 - 200 = 912.
		return (float)(GameGlobals.system.m_screenWidth / 2) + this.m_scale * t_x - this.m_x * this.m_scale;
	}
	public float p_getYoffset(float t_y){
		return (float)(GameGlobals.system.m_screenHeight / 2) + this.m_scale * t_y - this.m_y * this.m_scale;
	}
	public int p_controllerButtons(){
		// One-based list position, compared with m_currentAreaSelected.
		int t_i = 1;
		if (GameGlobals.system.m_buttonHitLeft == 1) {
			this.m_currentAreaSelected -= 1;
			if (this.m_currentAreaSelected == 0) {
				this.m_currentAreaSelected = 1;
			}
			GameGlobals.system.m_buttonHitLeft = 0;
		}
		if (GameGlobals.system.m_buttonHitRight == 1) {
			this.m_currentAreaSelected += 1;
			// Clamps to the m_maxAreas found on the previous pass, because the loop below
			// recomputes it after this check.
			if (this.m_currentAreaSelected > this.m_maxAreas) {
				this.m_currentAreaSelected = this.m_maxAreas;
			}
			GameGlobals.system.m_buttonHitRight = 0;
		}
		c_Enumerator10 t_areaIterator=this.m_levelAreas.p_ObjectEnumerator();
		while(t_areaIterator.p_HasNext()){
			c_tLevelSelect t_la=t_areaIterator.p_NextObject();
			if (t_i == this.m_currentAreaSelected) {
				t_la.m_isHighlighted = 1;
				// Pressing A starts a circle transition at the icon's screen position and marks
				// that area appearing, which puts the screen in levelBusy; clearing the flag stops
				// the same press from firing again.
				if (GameGlobals.system.m_buttonHitA == 1) {
					GameGlobals.system.p_doCircleInOut(this.p_getXoffset(t_la.m_iconX), this.p_getYoffset(t_la.m_iconY));
					t_la.m_state = bb_areaSelect.g_levelSelect_state_appearing;
					this.m_state = bb_areaSelect.g_areaSelect_state_levelBusy;
					GameGlobals.system.m_buttonHitA = 0;
				}
			}else{
				t_la.m_isHighlighted = 0;
			}
			// The last available area in list order sets the maximum, even if an earlier area is
			// unavailable.
			if (t_la.m_isAvailable == 1) {
				this.m_maxAreas = t_i;
			}
			t_i += 1;
		}
		return 0;
	}
	public int p_doZooming(){
		this.m_zoomTime += GameGlobals.system.m_gameDelta * 1000.0F;
		if (this.m_zoomTime >= this.m_maxZoomTime) {
			this.m_zoomTime = this.m_maxZoomTime;
			this.m_state = bb_areaSelect.g_areaSelect_state_levelBusy;
			// A zoom that ends at target (0, 0) returns to normal; any other target leaves the
			// screen in levelBusy.
			if (this.m_targetX == 0.0F && this.m_targetY == 0.0F) {
				this.m_state = bb_areaSelect.g_areaSelect_state_normal;
			}
		}
		// Sine easing of elapsed time: halfway through, sin 45° gives about 0.707 of the distance.
		float t_perc = (float)Math.sin(this.m_zoomTime / this.m_maxZoomTime * 90.0F * bb_std_lang.D2R);
		this.m_scale = this.m_startScale + (this.m_targetScale - this.m_startScale) * t_perc;
		this.m_x = this.m_startX + (this.m_targetX - this.m_startX) * t_perc;
		this.m_y = this.m_startY + (this.m_targetY - this.m_startY) * t_perc;
		// keep the zoomed background covering the screen horizontally
		if ((this.m_x + 512.0F) * this.m_scale < 512.0F) {
			this.m_x = 512.0F / this.m_scale - 512.0F;
		}
		// Mirrors the check above for the right edge: scale 2 with x 400 gives 224 < 512, so x
		// becomes 256.
		if ((512.0F - this.m_x) * this.m_scale < 512.0F) {
			this.m_x = 512.0F - 512.0F / this.m_scale;
		}
		return 0;
	}
	public int p_doEvents(){
		// The branch uses the state from the start of the frame, even if the handlers change
		// m_state.
		int t_state = this.m_state;
		if (t_state == bb_areaSelect.g_areaSelect_state_normal) {
			this.p_controllerButtons();
			c_Enumerator10 t_areaIterator=m_levelAreas.p_ObjectEnumerator();
			while(t_areaIterator.p_HasNext()){
				c_tLevelSelect t_la=t_areaIterator.p_NextObject();
				t_la.p_doEventsIcon();
			}
			this.m_buttonBack.p_doEvents();
			if (this.m_buttonBack.m_hasBeenClicked == 1) {
				this.m_buttonBack.m_hasBeenClicked = 0;
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_mainMenuLoading;
			}
			this.m_buttonAch.p_doEvents();
			if (this.m_buttonAch.m_hasBeenClicked == 1) {
				this.m_buttonAch.m_hasBeenClicked = 0;
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_achievementsLoading;
			}
			this.m_buttonTutorial.p_doEvents();
			if (this.m_buttonTutorial.m_hasBeenClicked == 1) {
				this.m_buttonTutorial.m_hasBeenClicked = 0;
				GameGlobals.system.m_gameMode = bb_System.g_game_mode_tutorialLoading;
			}
		}else{
			if (t_state == bb_areaSelect.g_areaSelect_state_zoomIn) {
				this.p_doZooming();
				c_Enumerator10 t_areaIterator=m_levelAreas.p_ObjectEnumerator();
				while(t_areaIterator.p_HasNext()){
					c_tLevelSelect t_la2=t_areaIterator.p_NextObject();
					if (t_la2.m_state != bb_areaSelect.g_levelSelect_state_hidden) {
						t_la2.p_doEvents();
					}
				}
			}else{
				// No per-frame work happens in the zoomOut state here.
				if (t_state == bb_areaSelect.g_areaSelect_state_zoomOut) {
				}else{
					if (t_state == bb_areaSelect.g_areaSelect_state_levelBusy) {
						c_Enumerator10 t_areaIterator=m_levelAreas.p_ObjectEnumerator();
						while(t_areaIterator.p_HasNext()){
							c_tLevelSelect t_la3=t_areaIterator.p_NextObject();
							if (t_la3.m_state != bb_areaSelect.g_levelSelect_state_hidden) {
								t_la3.p_doEvents();
							}
						}
					}
				}
			}
		}
		this.m_areaSelectClouds.p_doEvents();
		if (this.m_state == bb_areaSelect.g_areaSelect_state_zoomIn) {
			// With target scale 2, clouds fade from 1 to 0 over the first half of the zoom; any
			// other target fades them in from 0 to 1.
			if (this.m_targetScale == 2.0F) {
				this.m_areaSelectClouds.p_setAllAlpha(1.0F - this.m_zoomTime / this.m_maxZoomTime * 2.0F);
			}else{
				this.m_areaSelectClouds.p_setAllAlpha(this.m_zoomTime / this.m_maxZoomTime);
			}
		}
		return 0;
	}
	public int p_draw(){
		// The background is drawn with its origin 130 map units above the camera centre.
		GameGlobals.g_DrawImageB(this.m_imgBackground, this.p_getXoffset(0.0F), this.p_getYoffset(-130.0F), 0.0F, this.m_scale, this.m_scale, 0);
		this.m_areaSelectClouds.p_draw3(this.m_scale);
		c_Enumerator10 t_iconIterator=m_levelAreas.p_ObjectEnumerator();
		while(t_iconIterator.p_HasNext()){
			c_tLevelSelect t_la=t_iconIterator.p_NextObject();
			t_la.p_drawIcon(this.m_scale);
		}
		// Buttons are drawn only in the normal state, the only state that handles their input.
		if (this.m_state == bb_areaSelect.g_areaSelect_state_normal) {
			this.m_buttonBack.p_draw();
			this.m_buttonAch.p_draw();
			this.m_buttonTutorial.p_draw();
			this.m_buttonBack.p_drawButtonsAndHighlights();
			this.m_buttonAch.p_drawButtonsAndHighlights();
			this.m_buttonTutorial.p_drawButtonsAndHighlights();
		}
		GameGlobals.fonts.drawText(this.m_titleText, 30.0F, 30.0F, "standard.36");
		GameGlobals.fonts.drawtxtLeft(this.m_instructionText, 30.0F, 70.0F, "standard.24");
		// Level-select overlays are drawn last, above the title and instruction text.
		c_Enumerator10 t_areaIterator=m_levelAreas.p_ObjectEnumerator();
		while(t_areaIterator.p_HasNext()){
			c_tLevelSelect t_la=t_areaIterator.p_NextObject();
			if (t_la.m_state != bb_areaSelect.g_levelSelect_state_hidden) {
				t_la.p_draw();
			}
		}
		return 0;
	}
}
