/*
 * Drives one airship sprite that slides between numbered lanes, lifts off, climbs away and trails
 * smoke. Each frame p_doEvents picks one handler by m_currentOrder, then rebuilds m_dx from m_lane
 * and m_laneOffset. p_move_left and p_move_right only set orders; p_doEvents_move advances the
 * offset and commits the lane change. The parent level supplies distanceTravelled, hits and
 * laneWidth, and the smoke emitter is updated and drawn with the ship.
 */
package com.Obderex;

class c_tAirship {
	LevelAirship m_parent = null;
	c_Image m_img = null;
	float m_dy = .0F;
	c_tParticles m_smoke = null;
	int m_currentOrder = 0;
	int m_ani_frame = 0;
	float m_rotation = .0F;
	/**
	 * Degrees per second at which a tilt eases back to zero, since m_gameDelta is in seconds (it
	 * is multiplied by 1000 to get milliseconds for the smoke timer).
	 */
	float m_rotationSpeed = 90.0F;
	/**
	 * Fractional progress toward a neighbouring lane, from -1 to 1; negative means moving left.
	 */
	float m_laneOffset = .0F;
	float m_turningSpeed = 3.0F;
	/**
	 * Lane index: the move methods refuse to start a move from lane 1 or lane 5.
	 */
	int m_lane = 3;
	float m_scale = 1.0F;
	float m_dx = .0F;
	float m_smokeTimer = .0F;
	public c_tAirship m_new(){
		return this;
	}
	static public c_tAirship m_init(LevelAirship t_parent){
		c_tAirship t_result = (new c_tAirship().m_new());
		t_result.m_parent = t_parent;
		t_result.m_img = GameGlobals.images.getImage("airship.airship");
		// Lift-off and escape both lower m_dy from this starting value.
		t_result.m_dy = 600.0F;
		t_result.m_smoke = c_tParticles.m_init(500);
		return t_result;
	}
	public int p_doEvents_holdHerSteady(){
		m_ani_frame = 0;
		// Once 9200 units have been travelled, a ship holding course switches to the escape order.
		if (m_parent.distanceTravelled >= 9200.0F && m_currentOrder != bb_levelAirship.g_airship_order_takeOff) {
			m_currentOrder = bb_levelAirship.g_airship_order_escape;
		}
		if (m_rotation != 0.0F) {
			// Angles under one degree snap to zero; larger ones step toward zero and clamp, e.g. 5
			// with speed 90 and delta 0.1 gives -4, clamped to 0.
			if (bb_math.g_Abs2(m_rotation) < 1.0F) {
				m_rotation = 0.0F;
			}
			if (m_rotation > 0.0F) {
				m_rotation -= m_rotationSpeed * GameGlobals.system.m_gameDelta;
				if (m_rotation <= 0.0F) {
					m_rotation = 0.0F;
				}
			}
			if (m_rotation < 0.0F) {
				m_rotation += m_rotationSpeed * GameGlobals.system.m_gameDelta;
				if (m_rotation >= 0.0F) {
					m_rotation = 0.0F;
				}
			}
		}
		return 0;
	}
	public int p_doEvents_move(){
		if (m_currentOrder == bb_levelAirship.g_airship_order_moveLeft) {
			// At 3 lane-widths per second, one lane change takes about a third of a second.
			m_laneOffset -= GameGlobals.system.m_gameDelta * m_turningSpeed;
			m_ani_frame = 1;
		}
		if (m_currentOrder == bb_levelAirship.g_airship_order_moveRight) {
			m_laneOffset += GameGlobals.system.m_gameDelta * m_turningSpeed;
			m_ani_frame = 2;
		}
		// When the offset passes 1, e.g. 0.95 plus 0.1*3 = 1.25, the lane index moves, the offset
		// resets and the order returns to stayOnCourse.
		if (bb_math.g_Abs2(m_laneOffset) > 1.0F) {
			if (m_currentOrder == bb_levelAirship.g_airship_order_moveLeft) {
				m_lane -= 1;
			}
			if (m_currentOrder == bb_levelAirship.g_airship_order_moveRight) {
				m_lane += 1;
			}
			m_laneOffset = 0.0F;
			m_currentOrder = bb_levelAirship.g_airship_order_stayOnCourse;
		}
		return 0;
	}
	public int p_doEvents_liftOff(){
		// Scale grows 1.5 per second, so from 1.0 it reaches 1.7 in about 0.47 s, and then the
		// order becomes escape.
		m_scale += GameGlobals.system.m_gameDelta * 1.5F;
		if (m_scale >= 1.7F) {
			m_currentOrder = bb_levelAirship.g_airship_order_escape;
		}
		// Climbs slowly here, 10 units per second, against 200 per second in escape.
		m_dy -= 10.0F * GameGlobals.system.m_gameDelta;
		m_ani_frame = 0;
		if (bb_math.g_Abs2(m_rotation) < 1.0F) {
			m_rotation = 0.0F;
		}
		if (m_rotation > 0.0F) {
			m_rotation -= m_rotationSpeed * GameGlobals.system.m_gameDelta;
			if (m_rotation <= 0.0F) {
				m_rotation = 0.0F;
			}
		}
		if (m_rotation < 0.0F) {
			m_rotation += m_rotationSpeed * GameGlobals.system.m_gameDelta;
			if (m_rotation >= 0.0F) {
				m_rotation = 0.0F;
			}
		}
		return 0;
	}
	public int p_doEvents_escape(){
		m_dy -= 200.0F * GameGlobals.system.m_gameDelta;
		m_ani_frame = 0;
		if (bb_math.g_Abs2(m_rotation) < 1.0F) {
			m_rotation = 0.0F;
		}
		if (m_rotation > 0.0F) {
			m_rotation -= m_rotationSpeed * GameGlobals.system.m_gameDelta;
			if (m_rotation <= 0.0F) {
				m_rotation = 0.0F;
			}
		}
		if (m_rotation < 0.0F) {
			m_rotation += m_rotationSpeed * GameGlobals.system.m_gameDelta;
			if (m_rotation >= 0.0F) {
				m_rotation = 0.0F;
			}
		}
		return 0;
	}
	public int p_doEvents(){
		if (m_currentOrder == bb_levelAirship.g_airship_order_stayOnCourse) {
			p_doEvents_holdHerSteady();
		}else{
			if (m_currentOrder == bb_levelAirship.g_airship_order_moveLeft) {
				p_doEvents_move();
			}else{
				if (m_currentOrder == bb_levelAirship.g_airship_order_moveRight) {
					p_doEvents_move();
				}else{
					if (m_currentOrder == bb_levelAirship.g_airship_order_takeOff) {
						p_doEvents_liftOff();
					}else{
						if (m_currentOrder == bb_levelAirship.g_airship_order_escape) {
							p_doEvents_escape();
						}
					}
				}
			}
		}
		// Example: lane 3, offset 0.5 gives x = 568 + 2.5 * laneWidth.
		m_dx = 568.0F + (float)(m_lane - 1)*m_parent.laneWidth + m_laneOffset * m_parent.laneWidth;
		// Smoke appears only after more than five hits, with one particle each time more than 50
		// ms pile up; particles are advanced only inside this branch.
		if (m_parent.hits > 5) {
			m_smokeTimer += GameGlobals.system.m_gameDelta * 1000.0F;
			if (m_smokeTimer > 50.0F) {
				m_smoke.p_createParticle(m_dx, m_dy + 32.0F, bb_particles.g_particle_Class_airshipSmoke);
				m_smokeTimer = 0.0F;
			}
			m_smoke.p_doEvents();
		}
		return 0;
	}
	public int p_move_right(){
		if (m_lane != 5) {
			if (m_currentOrder == bb_levelAirship.g_airship_order_stayOnCourse) {
				m_currentOrder = bb_levelAirship.g_airship_order_moveRight;
			}else{
				if (m_currentOrder == bb_levelAirship.g_airship_order_moveRight) {
				}else{
					// Reversing a left move keeps the position unchanged: lane 3 at offset -0.4
					// becomes lane 2 at offset 0.6, both 1.6 lanes from lane 1, and the ship then
					// heads right toward lane 3.
					if (m_currentOrder == bb_levelAirship.g_airship_order_moveLeft) {
						m_lane -= 1;
						m_laneOffset = 1.0F + m_laneOffset;
						m_currentOrder = bb_levelAirship.g_airship_order_moveRight;
					}
				}
			}
		}
		return 0;
	}
	public int p_move_left(){
		if (m_lane != 1) {
			if (m_currentOrder == bb_levelAirship.g_airship_order_stayOnCourse) {
				m_currentOrder = bb_levelAirship.g_airship_order_moveLeft;
			}else{
				if (m_currentOrder == bb_levelAirship.g_airship_order_moveLeft) {
				}else{
					// Mirror of the reversal in p_move_right: lane 3 at offset 0.4 becomes lane 4
					// at offset -0.6.
					if (m_currentOrder == bb_levelAirship.g_airship_order_moveRight) {
						m_lane += 1;
						m_laneOffset = -1.0F + m_laneOffset;
						m_currentOrder = bb_levelAirship.g_airship_order_moveLeft;
					}
				}
			}
		}
		return 0;
	}
	public int p_draw(){
		if (m_img != null) {
			GameGlobals.g_DrawImageB(m_img, m_dx, m_dy, m_rotation, m_scale, m_scale, m_ani_frame);
			// Smoke is drawn after the hull, so it covers the ship.
			m_smoke.p_draw3(1.0F);
		}
		return 0;
	}
}
