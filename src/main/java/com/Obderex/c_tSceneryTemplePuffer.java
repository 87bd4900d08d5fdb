/*
 * Emits puffs of one class from a fixed point at a steady interval and keeps the live ones in a
 * list. Each p_doEvents2 call adds time to a counter. When the counter reaches the interval, a new
 * puff goes to the front of the list. Then every puff is advanced, and those flagged finished are
 * removed. p_init_Specific sets the interval for the class and pre-runs the update so the list is
 * already filled. p_draw paints the puffs in list order.
 */
package com.Obderex;

class c_tSceneryTemplePuffer
{
	c_List18 m_puffs = (new c_List18().m_new());
	float m_dx = (float)0;
	float m_dy = (float)0;
	int m_maxPuffs = 0;
	float m_puffInterval = (float)0;
	int m_puffClass = 0;
	float m_currentInterval = (float)0;
	public c_tSceneryTemplePuffer m_new()
	{
		return this;
	}
	public int p_doEvents2(float simDelta)
	{
		float deltaToUse=(float)0;
		if(simDelta==(float)0)
		{
			deltaToUse = GameGlobals.system.m_gameDelta;
		}else{
			deltaToUse = simDelta;
		}
		// The counter grows by 1000 per unit of delta. It is reset to 0 rather than reduced, so
		// any overshoot past the interval is dropped.
		this.m_currentInterval = this.m_currentInterval + ((float)1000 * deltaToUse);
		if(this.m_currentInterval >= this.m_puffInterval)
		{
			this.m_puffs.p_AddFirst2(c_tSceneryTemplePuff.m_init(this.m_dx,this.m_dy,this.m_puffClass));
			this.m_currentInterval = (float)0;
		}
		c_Enumerator15 it = this.m_puffs.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_tSceneryTemplePuff p = it.p_NextObject();
			p.p_doEvents2(deltaToUse);
			// A puff is advanced on the same call that reaches 90 degrees, then removed before
			// p_draw can show it.
			if(p.m_finished==1)
			{
				this.m_puffs.p_Remove4(p);
			}
		}
		return 0;
	}
	public int p_init_Specific()
	{
		int t = this.m_puffClass;
		if(t==bb_scenery.g_temple_puff_Class_leftAndUp)
		{
			// Only these two classes override the default interval. The horizontal class keeps the
			// 570 set in m_init.
			this.m_puffInterval = (float)360;
		}else{
			if(t==bb_scenery.g_temple_puff_Class_rightAndUp)
			{
				this.m_puffInterval = (float)400;
			}
		}
		// pre-run the simulation so puffs are already on screen at start
		for(int i = 1;
				i<=100;
				++i){
			// Each step adds 12 to 24 counter units. The 100 steps add 1200 to 2400 in total,
			// enough for several spawns against intervals of 360 to 570.
			this.p_doEvents2((float)(bb_random.g_Rnd2((float)0.012,(float)0.024)));
		}
		return 0;
	}
	public static c_tSceneryTemplePuffer m_init(float x,float y,int t,c_tSceneryTempleBottom par)
	{
		c_tSceneryTemplePuffer p = (new c_tSceneryTemplePuffer().m_new());
		p.m_puffs = (new c_List18().m_new());
		p.m_dx = x;
		p.m_dy = y;
		p.m_maxPuffs = 4;
		// 3.8 * 150 = 570 counter units between puffs, unless p_init_Specific replaces it.
		p.m_puffInterval = (float)(3.8 * (float)150);
		p.m_puffClass = t;
		p.p_init_Specific();
		return p;
	}
	public int p_draw()
	{
		c_Enumerator15 it = this.m_puffs.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_tSceneryTemplePuff p = it.p_NextObject();
			p.p_draw();
		}
		return 0;
	}
}
