/*
 * Slides a title and subtitle in from the right to the screen centre, then off to the left, using
 * one tween. p_init11 starts the entry tween after a delay, and p_doEvents copies the tween value
 * into m_dx while active. When a tween finishes, the sign of m_dx tells which one ended: positive
 * starts the linear exit when m_moveOn is 1, and negative turns the announcer off.
 */
package com.Obderex;

class c_tAnnouncer {
	c_TBumpkinTween m_tween = null;
	float m_dx = .0F;
	float m_dy = .0F;
	int m_active = 0;
	int m_moveOn = 1;
	String m_txt = "";
	String m_subtxt = "";
	public c_tAnnouncer m_new(){
		this.m_tween = new c_TBumpkinTween().m_new();
		this.m_tween.m_CurrentValue = (float)(GameGlobals.system.m_screenWidth * 2);
		this.m_dx = (float)(GameGlobals.system.m_screenWidth * 2);
		this.m_dy = (float)(GameGlobals.system.m_screenHeight / 2 - 40);
		return this;
	}
	public int p_doEvents(){
		m_tween.p_doEvents();
		if (m_active == 1) {
			m_dx = m_tween.m_CurrentValue;
			// A percent of exactly 1 marks a finished tween; the centre is positive and the exit
			// target is negative.
			if (m_tween.m_Percent == 1.0F) {
				if (m_dx < 0.0F) {
					m_active = 0;
				}
				if (m_dx > 0.0F && m_moveOn == 1) {
					m_tween.p_StartNewTween((float)(GameGlobals.system.m_screenWidth / 2), (float)(GameGlobals.system.m_screenWidth * -2), 1.0F, 2.0F, "linear");
				}
			}
		}
		return 0;
	}
	public int p_init11(String t_displaytext,String t_subtext,int t_startdelay){
		m_txt = t_displaytext;
		m_subtxt = t_subtext;
		m_tween.p_StartNewTween((float)(GameGlobals.system.m_screenWidth * 2), (float)(GameGlobals.system.m_screenWidth / 2), 1.0F, (float)(t_startdelay), "easeoutsine");
		// Sets the value to the off-screen start so the text begins past the right edge.
		m_tween.m_CurrentValue = (float)(GameGlobals.system.m_screenWidth * 2);
		m_active = 1;
		return 0;
	}
	public int p_draw(){
		if (m_active == 1) {
			GameGlobals.fonts.drawtxtMid(m_txt, m_dx, m_dy, "ChallengeTitle");
			GameGlobals.fonts.drawtxtMid(m_subtxt, m_dx, m_dy + 60.0F, "standard.24");
		}
		return 0;
	}
}
