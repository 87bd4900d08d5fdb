/*
 * Models one falling, spinning sprite owned by a spawner: p_init12 places it just above the top
 * edge at a random x with random fall and spin speeds, p_doEvents moves it each frame until it
 * passes below the screen, and p_draw renders it while active.
 */
package com.Obderex;

class c_tDropperParticle {
	c_tSpawner m_parent;
	int m_active;
	float m_dx;
	float m_dy;
	int m_resIndex;
	float m_ySpeed;
	float m_rSpeed;
	float m_rot;

	c_tDropperParticle() {
		m_parent = null;
		m_active = 0;
		m_dx = .0f;
		m_dy = .0f;
		m_resIndex = 0;
		m_ySpeed = .0f;
		m_rSpeed = .0f;
		m_rot = .0f;
	}

	public c_tDropperParticle m_new(c_tSpawner t_p) {
		m_parent = t_p;
		return this;
	}

	public c_tDropperParticle m_new2() {
		return this;
	}

	/**
	 * Only this method sets m_active to 1, so the particle stays idle until it is called; y starts
	 * at -20, just above the top edge, and the fall speed is drawn between 80 and 140 per unit of
	 * game delta.
	 */
	public int p_init12(int t_part, int t_minX, int t_maxX) {
		m_resIndex = t_part;
		m_dx = bb_functions.g_Rand(t_minX, t_maxX);
		m_dy = -20.0f;
		m_ySpeed = (float)(bb_functions.g_Rand(80, 140));
		m_rSpeed = (float)(bb_functions.g_Rand(-30, 30));
		m_active = 1;
		return 0;
	}

	public int p_doEvents() {
		if (m_active != 0) {
			m_dy += m_ySpeed * GameGlobals.system.m_gameDelta;
			m_rot += m_rSpeed * GameGlobals.system.m_gameDelta;
			// deactivate once the particle has fallen below the screen
			if (m_dy > (float)(GameGlobals.system.m_screenHeight + 30)) {
				m_active = 0;
			}
		}
		return 0;
	}

	public int p_draw() {
		if (m_active != 0) {
			if (m_resIndex >= 0) {
				GameGlobals.g_DrawImageB(GameGlobals.system.m_resParticles, m_dx, m_dy, m_rot, 2.0f, 2.0f, m_resIndex);
			} else {
				// a negative index draws the spawner's rock image instead of a particle frame
				GameGlobals.g_DrawImageB2(m_parent.m_rock, m_dx, m_dy, 0);
			}
		}
		return 0;
	}
}
