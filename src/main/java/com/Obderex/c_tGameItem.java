/*
 * Wraps one level object (a building, a collectable or an obstacle) for controller navigation.
 * p_updateSelectability decides each time whether the object can be chosen and locks the parent
 * helper while a button menu is open. p_click_a and p_click_x press the object's buttons by
 * writing a fake mouse position and click into the shared system state and then running the
 * buttons' events. p_draw overlays a glow and controller-button icons when the item is selected.
 * The position getters check building, then obstacle, then collectable, while selectability checks
 * collectable before obstacle.
 */
package com.Obderex;

class c_tGameItem {
	ControllerHelper m_parent = null;
	c_tBuilding m_building = null;
	c_tCollectable m_collectable = null;
	Obstacle m_obstacle = null;
	int m_selectable = 0;
	c_Image m_highlightImage = null;
	int m_selected = 0;
	int m_score = 0;

	/**
	 * Stores the helper whose locked flag p_updateSelectability sets. m_new2 leaves it null, and
	 * that would fail once a building or obstacle button menu is selected.
	 */
	public c_tGameItem m_new(ControllerHelper t_p) {
		this.m_parent = t_p;
		return this;
	}

	public c_tGameItem m_new2() {
		return this;
	}

	/**
	 * Resets m_selectable to 0 on every call and sets it to 1 only for a reachable object in its
	 * usable state: an unbuilt building, or a collectable or obstacle in the normal state. The
	 * glow image is fetched once and kept.
	 */
	public int p_updateSelectability() {
		this.m_selectable = 0;
		if (this.m_highlightImage == null) {
			this.m_highlightImage = GameGlobals.images.getImage("bl.buttonGlow");
		}
		if (this.m_building != null) {
			if (this.m_building.m_canBeReached == 1) {
				// A reachable built building returns early, deselected and not selectable, so the
				// lock check below is skipped for it.
				if (this.m_building.m_state == bb_buildings.g_building_state_built) {
					this.m_selected = 0;
					return 0;
				}
				this.m_selectable = 1;
			}
			// An unreachable building is deselected, while a reachable unbuilt one keeps its
			// current selection.
			if (this.m_building.m_canBeReached == 0) {
				this.m_selected = 0;
			}
			if (this.m_building.m_buttons.m_selected == 1) {
				// This only ever sets locked to 1; nothing in this class clears it.
				this.m_parent.locked = 1;
			}
		} else if (this.m_collectable != null) {
			if (this.m_collectable.m_canBeReached == 1) {
				if (this.m_collectable.m_state == bb_levelObjects.g_collectable_state_normal) {
					this.m_selectable = 1;
				}
			}
		} else if (this.m_obstacle != null) {
			if (this.m_obstacle.canBeReached == 1) {
				if (this.m_obstacle.state == bb_obstacles.g_obstacle_state_normal) {
					this.m_selectable = 1;
				}
			}
			// An obstacle that leaves the normal state loses its selection, whether or not it is
			// reachable.
			if (this.m_obstacle.state != bb_obstacles.g_obstacle_state_normal) {
				this.m_selected = 0;
			}
			if (this.m_obstacle.obstacleButtons.selected == 1) {
				this.m_parent.locked = 1;
			}
		}
		return 0;
	}

	public int p_getX() {
		int t_r = 0;
		if (this.m_building != null) {
			t_r = (int)this.m_building.m_dx;
		} else if (this.m_obstacle != null) {
			t_r = (int)this.m_obstacle.dx;
		} else if (this.m_collectable != null) {
			t_r = (int)this.m_collectable.m_dx;
		}
		return t_r;
	}

	public int p_getY() {
		int t_r = 0;
		if (this.m_building != null) {
			t_r = (int)this.m_building.m_dy;
		} else if (this.m_obstacle != null) {
			t_r = (int)this.m_obstacle.dy;
		} else if (this.m_collectable != null) {
			t_r = (int)this.m_collectable.m_dy;
		}
		return t_r;
	}

	/**
	 * Each wrapped object is clicked in turn rather than only the first one found. The button's
	 * own position is written as the mouse position with mouse1 set to 1, so its event handling
	 * sees a click exactly on itself.
	 */
	public int p_click_a() {
		if (this.m_building != null) {
			GameGlobals.system.m_mx = this.m_building.m_buttons.m_dx;
			GameGlobals.system.m_my = this.m_building.m_buttons.m_dy;
			GameGlobals.system.m_mouse1 = 1;
			this.m_building.m_buttons.p_doEvents();
		}
		if (this.m_collectable != null) {
			GameGlobals.system.m_mx = this.m_collectable.m_buttons.m_dx;
			// The collectable's y includes the m_sby offset, which matches where p_draw places its
			// glow.
			GameGlobals.system.m_my = this.m_collectable.m_buttons.m_dy + this.m_collectable.m_buttons.m_sby;
			GameGlobals.system.m_mouse1 = 1;
			this.m_collectable.m_buttons.p_doEvents();
		}
		if (this.m_obstacle != null) {
			GameGlobals.system.m_mx = this.m_obstacle.obstacleButtons.dx;
			GameGlobals.system.m_my = this.m_obstacle.obstacleButtons.dy;
			GameGlobals.system.m_mouse1 = 1;
			this.m_obstacle.obstacleButtons.doEvents();
		}
		return 0;
	}

	/**
	 * Targets the second button, offset horizontally by rbxoff. Collectables have no second
	 * button, so they are not pressed here.
	 */
	public int p_click_x() {
		if (this.m_building != null) {
			GameGlobals.system.m_mx = this.m_building.m_buttons.m_dx + this.m_building.m_buttons.m_rbxoff;
			GameGlobals.system.m_my = this.m_building.m_buttons.m_dy;
			GameGlobals.system.m_mouse1 = 1;
			this.m_building.m_buttons.p_doEvents();
		}
		if (this.m_obstacle != null) {
			GameGlobals.system.m_mx = this.m_obstacle.obstacleButtons.dx + this.m_obstacle.obstacleButtons.rbxoff;
			GameGlobals.system.m_my = this.m_obstacle.obstacleButtons.dy;
			GameGlobals.system.m_mouse1 = 1;
			this.m_obstacle.obstacleButtons.doEvents();
		}
		return 0;
	}

	/**
	 * Draws only when the item is selected and the glow image is loaded. The glow goes at the
	 * primary button, with the A icon at 0.2 scale shifted 20 pixels right and down.
	 */
	public int p_draw() {
		int t_offset = 20;
		if (this.m_selected != 0) {
			if (this.m_highlightImage != null) {
				if (this.m_building != null) {
					GameGlobals.g_DrawImageB2(this.m_highlightImage, this.m_building.m_buttons.m_dx, this.m_building.m_buttons.m_dy, 0);
					GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a, this.m_building.m_buttons.m_dx + t_offset, this.m_building.m_buttons.m_dy + t_offset, 0.0f, 0.2f, 0.2f, 0);
					// The second glow and X icon appear only while the button menu is selected,
					// and for buildings only when it is not a one-press button set.
					if (this.m_building.m_buttons.m_selected == 1 && this.m_building.m_buttons.m_onePressButtons == 0) {
						GameGlobals.g_DrawImageB2(this.m_highlightImage, this.m_building.m_buttons.m_dx + this.m_building.m_buttons.m_rbxoff, this.m_building.m_buttons.m_dy, 0);
						GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_x, this.m_building.m_buttons.m_dx + t_offset + this.m_building.m_buttons.m_rbxoff, this.m_building.m_buttons.m_dy + t_offset, 0.0f, 0.2f, 0.2f, 0);
					}
				}
				if (this.m_collectable != null) {
					GameGlobals.g_DrawImageB2(this.m_highlightImage, this.m_collectable.m_buttons.m_dx, this.m_collectable.m_buttons.m_dy + this.m_collectable.m_buttons.m_sby, 0);
					GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a, this.m_collectable.m_buttons.m_dx + t_offset, this.m_collectable.m_buttons.m_dy + this.m_collectable.m_buttons.m_sby + t_offset, 0.0f, 0.2f, 0.2f, 0);
				}
				if (this.m_obstacle != null) {
					GameGlobals.g_DrawImageB2(this.m_highlightImage, this.m_obstacle.obstacleButtons.dx, this.m_obstacle.obstacleButtons.dy, 0);
					GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_a, this.m_obstacle.obstacleButtons.dx + t_offset, this.m_obstacle.obstacleButtons.dy + t_offset, 0.0f, 0.2f, 0.2f, 0);
					if (this.m_obstacle.obstacleButtons.selected == 1) {
						GameGlobals.g_DrawImageB2(this.m_highlightImage, this.m_obstacle.obstacleButtons.dx + this.m_obstacle.obstacleButtons.rbxoff, this.m_obstacle.obstacleButtons.dy, 0);
						GameGlobals.g_DrawImageB(GameGlobals.system.m_cButton_x, this.m_obstacle.obstacleButtons.dx + this.m_obstacle.obstacleButtons.rbxoff + t_offset, this.m_obstacle.obstacleButtons.dy + t_offset, 0.0f, 0.2f, 0.2f, 0);
					}
				}
			}
		}
		return 0;
	}
}
