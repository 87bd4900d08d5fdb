package com.Obderex;

/**
 * Moves m_CurrentValue from a start to an end value over a time in seconds, after a delay, with
 * an ease ("linear", "easeOutSine" or "easeInOutSine", any case; other names run linear).
 * p_doEvents advances it by the system delta, which keeps running in every game state, so tweens
 * in menus, panels and transitions move too. m_Percent is exactly 1.0 once it has ended.
 */
class c_TBumpkinTween {
	float m_CurrentValue=.0f;
	float m_Percent=.0f;
	c_tStoryboardObject m_CallbackObject=null;
	String m_CallbackMessage="";
	float m_start=.0f;
	float m_end=.0f;
	float m_duration=.0f;
	float m_delay=.0f;
	float m_elapsed=.0f;
	String m_ease="linear";
	int m_running=0;
	public c_TBumpkinTween m_new(){
		return this;
	}
	public static c_TBumpkinTween m_newTween(){
		return (new c_TBumpkinTween()).m_new();
	}
	// With time 0 the tween ends at once, so (v,v,0) holds the static value v.
	public int p_init3(float t_start,float t_end,float t_time){
		p_StartNewTween(t_start,t_end,t_time,0.0f,"linear");
		if(t_time<=0.0f){
			p_Finish();
		}
		return 0;
	}
	/**
	 * Holds the start value during the delay, then moves to the end value. A duration of 0 jumps to
	 * the end value.
	 */
	public int p_StartNewTween(float t_from,float t_to,float t_duration,float t_delay,String t_ease){
		m_start=t_from;
		m_end=t_to;
		m_duration=t_duration;
		m_delay=t_delay;
		m_ease=t_ease.toLowerCase();
		m_elapsed=0.0f;
		m_Percent=0.0f;
		// Both duration and delay must be 0 to start on the end value. A delay alone holds the
		// start value until p_doEvents passes it.
		m_CurrentValue=t_duration<=0.0f && t_delay<=0.0f ? t_to : t_from;
		m_running=1;
		return 0;
	}
	public int p_doEvents(){
		if(m_running==0){
			return 0;
		}
		// The delay is counted inside m_elapsed, so progress below is measured from the end of the
		// delay.
		m_elapsed+=GameGlobals.system.m_systemDelta;
		if(m_elapsed<m_delay){
			return 0;
		}
		// Example: delay 0.5, duration 2, elapsed 1.5 gives t 0.5. A duration of 0 finishes on the
		// first update after the delay.
		float t_t=m_duration<=0.0f ? 1.0f : (m_elapsed-m_delay)/m_duration;
		if(t_t>=1.0f){
			p_Finish();
			return 0;
		}
		// m_Percent keeps the linear progress; easing only shapes m_CurrentValue.
		m_Percent=t_t;
		if(m_ease.compareTo("easeoutsine")==0){
			// t 0.5 gives sin(pi/4), about 0.707, so the value runs ahead early and slows into the
			// end.
			t_t=(float)Math.sin(t_t*Math.PI/2.0);
		}else if(m_ease.compareTo("easeinoutsine")==0){
			// t 0.25 gives about 0.146 and t 0.5 gives 0.5: slow at both ends.
			t_t=(float)(1.0-Math.cos(t_t*Math.PI))/2.0f;
		}
		m_CurrentValue=m_start+(m_end-m_start)*t_t;
		return 0;
	}
	// Lands exactly on the end value and runs the callback: "MakeInvisible" hides the object.
	void p_Finish(){
		m_running=0;
		m_Percent=1.0f;
		m_CurrentValue=m_end;
		if(m_CallbackObject!=null && m_CallbackMessage.compareTo("MakeInvisible")==0){
			if(m_CallbackObject instanceof c_TStoryboardImage){
				((c_TStoryboardImage)m_CallbackObject).m_Visible=0;
			}else if(m_CallbackObject instanceof c_TStoryboardTextbox){
				((c_TStoryboardTextbox)m_CallbackObject).m_Visible=0;
			}
		}
	}
}
