/*
 * Animates a panel over time by sliding it in or out horizontally or by fading it in. p_moveIn,
 * p_moveOut and p_FadeIn set the state and reset m_timeSoFar. p_doMovement, called each frame,
 * advances the matching easing until m_timeToMove ms pass or a click skips to the end, which
 * leaves the panel steady or invisible. Timing uses the system delta, not the game delta.
 */
package com.Obderex;

class c_tPanel{
	float m_dy=.0f;
	float m_alpha=.0f;
	float m_timeSoFar=.0f;
	float m_dx=.0f;
	/**
	 * Off-screen X the slide starts from and returns to; the movement methods read it but never
	 * set it.
	 */
	float m_StartingX=.0f;
	int m_state=0;
	/**
	 * Duration of every transition in milliseconds.
	 */
	float m_timeToMove=500.0f;
	public c_tPanel m_new(){
		return this;
	}
	public int p_doEvents(){
		return 0;
	}
	/**
	 * Sine easing maps the fraction of m_timeToMove to sin(fraction*90°), so the panel moves fast
	 * at first and slows. With width 800 and start -200, xDist is 600; at 250 ms sin45°≈0.707
	 * gives dx≈224.
	 */
	public int p_doMovement_moveIn(){
		float t_endX=(float)(GameGlobals.system.m_screenWidth/2);
		float t_xDist=t_endX-this.m_StartingX;
		this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
		this.m_dx=this.m_StartingX+(float)Math.sin(this.m_timeSoFar/this.m_timeToMove*90.0f*bb_std_lang.D2R)*t_xDist;
		// A click ends the animation early and clears m_mouse1, so the same click is not handled
		// again elsewhere.
		if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1){
			this.m_state=bb_panels.g_panel_state_steady;
			this.m_dx=t_endX;
			GameGlobals.system.m_mouse1=0;
		}
		return 0;
	}
	public int p_doMovement_moveOut(){
		float t_endX=(float)(GameGlobals.system.m_screenWidth/2);
		float t_xDist=t_endX-this.m_StartingX;
		this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
		// Cosine easing starts at full distance (cos0°=1, the centre) and ends at m_StartingX when
		// cos90°=0.
		this.m_dx=this.m_StartingX+(float)Math.cos(this.m_timeSoFar/this.m_timeToMove*90.0f*bb_std_lang.D2R)*t_xDist;
		if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1){
			this.m_state=bb_panels.g_panel_state_invisible;
			this.m_dx=this.m_StartingX;
			GameGlobals.system.m_mouse1=0;
		}
		return 0;
	}
	public int p_doMovement_fadeIn(){
		this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
		// Alpha rises from 0 to 1 along the same sine curve.
		this.m_alpha=(float)Math.sin(this.m_timeSoFar/this.m_timeToMove*90.0f*bb_std_lang.D2R);
		if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1){
			this.m_state=bb_panels.g_panel_state_steady;
			this.m_alpha=1.0f;
			GameGlobals.system.m_mouse1=0;
		}
		return 0;
	}
	public int p_doMovement(){
		int t_state=this.m_state;
		if(t_state==bb_panels.g_panel_state_invisible || t_state==bb_panels.g_panel_state_steady){
		}else if(t_state==bb_panels.g_panel_state_moveIn){
			this.p_doMovement_moveIn();
		}else if(t_state==bb_panels.g_panel_state_moveOut){
			this.p_doMovement_moveOut();
		}else if(t_state==bb_panels.g_panel_state_fadeIn){
			this.p_doMovement_fadeIn();
		}
		return 0;
	}
	public int p_moveOut(){
		this.m_state=bb_panels.g_panel_state_moveOut;
		this.m_timeSoFar=.0f;
		return 0;
	}
	public int p_FadeIn(){
		this.m_state=bb_panels.g_panel_state_fadeIn;
		// A fade always happens at screen centre, whatever the previous X was.
		this.m_dx=(float)(GameGlobals.system.m_screenWidth/2);
		this.m_alpha=.0f;
		this.m_timeSoFar=.0f;
		return 0;
	}
	public int p_moveIn(){
		this.m_state=bb_panels.g_panel_state_moveIn;
		this.m_timeSoFar=.0f;
		return 0;
	}
	public int p_draw(){
		return 0;
	}
}
