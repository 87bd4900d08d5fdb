/*
 * Drops falling particles between two x bounds from a fixed pool of 50, using each particle's
 * active flag to tell free slots from busy ones. The first constructor fills the pool and picks a
 * random creation interval. While m_active is nonzero, p_doEvents accumulates time, creates a
 * particle when the interval has passed and updates the whole pool, and p_draw paints the pool. A
 * spawn gets type -1 when Rand(0,3) returns 0, and otherwise a random resource index whose count
 * in m_resIndex is positive.
 */
package com.Obderex;

class c_tSpawner
{
	c_tDropperParticle[] m_dropperParticles = new c_tDropperParticle[50];
	int m_minX = 0;
	int m_maxX = 0;
	c_Image m_rock = null;
	float m_creationInterval = (float)0;
	/**
	 * Per-resource counts, all 0 at first. Only entries above zero can be picked by
	 * p_chooseResType.
	 */
	int[] m_resIndex = new int[20];
	int m_active = 0;
	float m_creationTime = (float)0;
	float m_lastCreatedTime = (float)0;
	int m_lastPart = 0;
	public c_tSpawner m_new(int leftXbound,int rightXBound)
	{
		for(int i = 0;
				i<=bb_std_lang.arrayLength(this.m_dropperParticles) - 1;
				++i){
			this.m_dropperParticles[i] = new c_tDropperParticle().m_new(this);
		}
		this.m_minX = leftXbound;
		this.m_maxX = rightXBound;
		this.m_rock = GameGlobals.images.getImage("particle.rockFall.1");
		// The interval is drawn again after every spawn, so the gaps between particles vary.
		this.m_creationInterval = (float)bb_functions.g_Rand(100,400);
		return this;
	}
	public c_tSpawner m_new2()
	{
		return this;
	}
	// finds the next inactive particle after the last one used, or -1
	public int p_getNextPart()
	{
		for(int i = 0;
				i<=bb_std_lang.arrayLength(this.m_dropperParticles) - 1;
				++i){
			// The search starts one slot past the last one returned and wraps at 50, so from 49
			// the first slot checked is 0. After all 50 are checked, it gives up.
			this.m_lastPart = this.m_lastPart + 1;
			if(this.m_lastPart > bb_std_lang.arrayLength(this.m_dropperParticles) - 1)
			{
				this.m_lastPart = 0;
			}
			if(this.m_dropperParticles[this.m_lastPart].m_active==0)
			{
				return this.m_lastPart;
			}
		}
		return -1;
	}
	// picks a random resource index with a non-zero count, or -1 if none
	public int p_chooseResType()
	{
		int rv = 0;
		for(int i = 0;
				i<=bb_std_lang.arrayLength(this.m_resIndex) - 1;
				++i){
			// This first pass proves at least one entry is positive, which guarantees the random
			// retry loop below can end.
			if(this.m_resIndex[i] > 0)
			{
				rv = 1;
			}
		}
		if(rv==0)
		{
			rv = -1;
		}else{
			// Random retries continue until a nonzero entry is hit.
			for(rv = bb_functions.g_Rand(0,bb_std_lang.arrayLength(this.m_resIndex) - 1);
					this.m_resIndex[rv]==0;
					rv = bb_functions.g_Rand(0,bb_std_lang.arrayLength(this.m_resIndex) - 1)){
			}
		}
		return rv;
	}
	public int p_createNewParticle()
	{
		int ind = this.p_getNextPart();
		if(ind!=-1)
		{
			if(bb_functions.g_Rand(0,3)==0)
			{
				this.m_dropperParticles[ind].p_init12(-1,this.m_minX,this.m_maxX);
			}else{
				int rv = this.p_chooseResType();
				// If no resource has a positive count, this spawn is skipped and the slot stays
				// free.
				if(rv > -1)
				{
					this.m_dropperParticles[ind].p_init12(rv,this.m_minX,this.m_maxX);
				}
			}
		}
		return 0;
	}
	public int p_doEvents()
	{
		if(this.m_active!=0)
		{
			this.m_creationTime = this.m_creationTime + (float)((float)((float)1000 * GameGlobals.system.m_gameDelta));
			if(this.m_creationTime > this.m_lastCreatedTime + this.m_creationInterval)
			{
				this.p_createNewParticle();
				// The last-spawn time is set to the counter itself, and only one check runs per
				// call, so at most one particle is created per frame.
				this.m_lastCreatedTime = this.m_creationTime;
				this.m_creationInterval = (float)bb_functions.g_Rand(100,400);
			}
			for(int i = 0;
					i<=bb_std_lang.arrayLength(this.m_dropperParticles) - 1;
					++i){
				// p_doEvents is called on all 50 slots, whatever their active flag.
				this.m_dropperParticles[i].p_doEvents();
			}
		}
		return 0;
	}
	public int p_draw()
	{
		if(this.m_active!=0)
		{
			for(int i = 0;
					i<=bb_std_lang.arrayLength(this.m_dropperParticles) - 1;
					++i){
				this.m_dropperParticles[i].p_draw();
			}
		}
		return 0;
	}
}
