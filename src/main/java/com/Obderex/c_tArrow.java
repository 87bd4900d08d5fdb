/*
 * Draws a tutorial arrow that points at a target and bobs along its own direction. p_reposition2
 * places it a set distance from the target and arms it for a single draw. p_doEvents moves it back
 * and forth by up to 40 units over a 1200 ms cycle. p_draw clears m_active, so the arrow must be
 * repositioned every frame to stay visible.
 */
package com.Obderex;

class c_tArrow {
	float m_targetx = .0F;
	float m_targety = .0F;
	int m_active = 0;
	float m_rotation = .0F;
	float m_dx = .0F;
	float m_dy = .0F;
	c_Image m_img = null;
	float m_maxTime = .0F;
	float m_oDist = .0F;
	float m_timer = .0F;
	float m_ox = .0F;
	float m_oy = .0F;
	public int p_reposition2(float t_gamex,float t_gamey,float t_rotation,float t_offset){
		this.m_active = 1;
		this.m_targetx = t_gamex;
		this.m_targety = t_gamey;
		this.m_rotation = t_rotation;
		// Rotation 0 puts the arrow directly above the target, e.g. offset 50 gives y - 50; at 90
		// it sits to the right.
		this.m_dx = this.m_targetx + (float)Math.sin(this.m_rotation * bb_std_lang.D2R) * t_offset;
		this.m_dy = this.m_targety - (float)Math.cos(this.m_rotation * bb_std_lang.D2R) * t_offset;
		return 0;
	}
	public c_tArrow m_new(){
		return this;
	}
	static public c_tArrow m_init(){
		c_tArrow t_result = (new c_tArrow().m_new());
		t_result.m_img = GameGlobals.images.getImage("tutorial.arrow");
		t_result.m_maxTime = 1200.0F;
		t_result.m_oDist = 40.0F;
		return t_result;
	}
	public int p_doEvents(){
		this.m_timer += GameGlobals.system.m_gameDelta * 1000.0F;
		if (this.m_timer > this.m_maxTime) {
			// Subtracting, not resetting, keeps the leftover time so the cycle stays even.
			this.m_timer -= this.m_maxTime;
		}
		float t_perc = (float)Math.sin(360.0F * this.m_timer / this.m_maxTime * bb_std_lang.D2R);
		float t_offset = this.m_oDist * t_perc;
		this.m_ox = (float)Math.sin(this.m_rotation * bb_std_lang.D2R) * t_offset;
		this.m_oy = -(float)Math.cos(this.m_rotation * bb_std_lang.D2R) * t_offset;
		return 0;
	}
	public int p_draw(){
		if (this.m_active == 1) {
			bb_graphics.g_DrawImage2(this.m_img, this.m_dx + this.m_ox, this.m_dy + this.m_oy, -this.m_rotation, 1.0F, 1.0F, 0);
			this.m_active = 0;
		}
		return 0;
	}
}
