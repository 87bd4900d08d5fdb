/*
 * Drives timed asteroid showers only for levels 71 to 76; on other levels m_on stays 0 and
 * doEvents does nothing, and draw2 draws nothing on any level. While the level runs, it alternates
 * a 60 s quiet phase with a 10 s shower. During a shower it spawns one asteroid from the scenery's
 * foreground particles about every second.
 */
package com.Obderex;

class c_tSceneryAsteroidFall extends c_tSceneryObject{
	public c_tSceneryAsteroidFall m_new(){
		super.m_new();
		return this;
	}
	c_tLevel m_level=null;
	float m_waitTime=.0f;
	float m_theTime=.0f;
	int m_active=0;
	int m_on=0;
	float m_asteroidTime=.0f;
	public static c_tSceneryAsteroidFall m_init2(c_tLevel t_level){
		c_tSceneryAsteroidFall t_rf=(new c_tSceneryAsteroidFall()).m_new();
		t_rf.m_level=t_level;
		if(t_rf.m_level.m_levelNumber>=71 && t_rf.m_level.m_levelNumber<=76){
			t_rf.m_waitTime=60000.0f;
			t_rf.m_theTime=0.0f;
			t_rf.m_active=-1;
			t_rf.m_on=1;
			t_rf.m_isAsteroidFall=1;
		}
		return t_rf;
	}
	public int p_doEvents(){
		if(this.m_on!=0 && this.m_level.m_levelTime.m_levelStarted!=0 && this.m_level.m_levelTime.m_levelEnded!=1){
			if(this.m_active==1){
				this.m_asteroidTime+=GameGlobals.system.m_gameDelta*1000.0f;
				if(this.m_asteroidTime>1000.0f){
					int t_id=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
					// An id of -1 means no free slot, so this spawn is skipped but the spawn timer
					// still resets.
					if(t_id!=-1){
						this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_id].p_updateAsAsteroid(this.m_level);
					}
					this.m_asteroidTime=0.0f;
				}
			}
			this.m_theTime+=GameGlobals.system.m_gameDelta*1000.0f;
			// When a phase ends, active flips between -1 and 1 and loads the next phase length;
			// the time restarts at 0, dropping any overshoot.
			if(this.m_theTime>=this.m_waitTime){
				if(this.m_active==-1){
					this.m_active=1;
					this.m_waitTime=10000.0f;
					this.m_theTime=0.0f;
				}else{
					this.m_active=-1;
					this.m_waitTime=60000.0f;
					this.m_theTime=0.0f;
				}
			}
		}
		return 0;
	}
	public int p_draw2(int t_layer){
		return 0;
	}
}
