/*
 * Scenery door that opens in five equal steps. While m_state is the opening state, p_doEvents runs
 * p_doEvents_door_opening. That method eases the current offset over two seconds, then adds one
 * section to m_yOffset, lights another lamp and returns to normal. p_draw2 clips to the door area,
 * draws the two halves pushed apart by the total offset, and then draws the lamps.
 */
package com.Obderex;

class c_tCalculatorDoor extends c_tSceneryObject {
	c_Image m_imgLight = null;
	float m_maxOffset = 0.0f;
	float m_yOffset = 0.0f;
	float m_yOffsetCurrent = 0.0f;
	int m_openingStage = 0;
	int m_maxOpenings = 0;
	float m_yOffsetSectionSize = 0.0f;
	int m_state = 0;
	int m_openingSounded = 0;
	float m_openingTime = 0.0f;
	int m_lightsOn = 0;
	@Override
	public c_tCalculatorDoor m_new() {
		super.m_new();
		return this;
	}
	public static c_tCalculatorDoor m_init3(int t_xPosition) {
		c_tCalculatorDoor t_d = new c_tCalculatorDoor().m_new();
		t_d.m_dx = (float)(t_xPosition);
		t_d.m_dy = 638.0f;
		t_d.m_img = GameGlobals.images.getImage("caveDoor");
		t_d.m_imgLight = GameGlobals.images.getImage("binaryReadout.light");
		t_d.m_maxOffset = 90.0f;
		t_d.m_yOffset = 0.0f;
		t_d.m_yOffsetCurrent = 0.0f;
		t_d.m_openingStage = 0;
		t_d.m_maxOpenings = 5;
		// With the values above, each opening step is 90 / 5 = 18 units.
		t_d.m_yOffsetSectionSize = t_d.m_maxOffset / (float)(t_d.m_maxOpenings);
		t_d.m_isCalculatorDoor = 1;
		return t_d;
	}
	public int p_doEvents_door_opening() {
		// The sound flag makes the sound play once per step; it is reset when the step completes.
		if(m_openingSounded==0){
			GameGlobals.soundLib.p_playASound("powerDoor",0);
			m_openingSounded=1;
		}
		float t_timemax = 2000.0f;
		m_openingTime += GameGlobals.system.m_gameDelta * 1000.0f;
		// The elapsed time is mapped onto 0 to 180 degrees. The offset is then section/2 * (1 -
		// cos), an eased curve. With a section of 18: 0 at the start, 9 at 1000 ms (90 degrees),
		// and 18 at 2000 ms.
		float t_perc = m_openingTime / t_timemax * 180.0f;
		m_yOffsetCurrent = m_yOffsetSectionSize * 0.5f * -(float)Math.cos(bb_std_lang.D2R*(t_perc))+ m_yOffsetSectionSize / 2.0f;
		if(m_openingTime>=t_timemax){
			m_openingTime=0.0f;
			m_yOffsetCurrent = 0.0f;
			m_yOffset += m_yOffsetSectionSize;
			m_state=bb_levelBinary.g_cDoor_state_normal;
			m_lightsOn+=1;
			m_openingSounded=0;
			GameGlobals.soundLib.p_playASound("score1",0);
		}
		return 0;
	}
	@Override
	public int p_doEvents() {
		int t_ = m_state;
		if(t_==bb_levelBinary.g_cDoor_state_normal){
		}else if(t_==bb_levelBinary.g_cDoor_state_opening){
			//IF DOOR IS OPENING
			p_doEvents_door_opening();
		}
		return 0;
	}
	public int p_drawLights() {
		float t_radius = 111.0f;
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			//DRAW ROUND
			float t_ang = (float)((t_i - 1) * 40 - 80);
			float t_lx = (float)Math.sin(bb_std_lang.D2R*(t_ang))*t_radius;
			float t_ly = (float)Math.cos(bb_std_lang.D2R*(t_ang))*t_radius;
			int t_frm = 0;
			if(m_lightsOn >= t_i){
				t_frm=1;
			}
			bb_graphics.g_DrawImage(m_imgLight,m_dx + t_lx + 2.0f,m_dy-t_ly,t_frm);
		}
		return 0;
	}
	@Override
	public int p_draw2(int t_l) {
		// Clipping to a 210 by 190 box, starting 105 left of and 94 above the position, hides the
		// halves once they slide past the frame.
		GameGlobals.system.p_reScissor((int)((m_dx - 105.0f)),(int)((m_dy - 94.0f)),210,190);
		bb_graphics.g_DrawImage(m_img,m_dx,m_dy,0);
		//DRAW OPENING
		bb_graphics.g_DrawImage(m_img,m_dx,m_dy + m_yOffset + m_yOffsetCurrent,3);
		bb_graphics.g_DrawImage(m_img,m_dx,m_dy-m_yOffset - m_yOffsetCurrent,2);
		bb_graphics.g_DrawImage(m_img,m_dx,m_dy,1);
		GameGlobals.system.p_unScissor();
		p_drawLights();
		return 0;
	}
}
