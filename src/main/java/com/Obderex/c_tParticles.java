/*
 * Keeps a fixed pool of c_tParticle objects, allocated once in m_init. Each create method claims a
 * slot through p_getNextParticleId, a round-robin search from m_lastParticle, then configures it
 * with a p_updateAs call; when no slot is free the request is dropped. p_doEvents updates active
 * particles and marks finished ones free, and p_draw3 draws the active ones. m_active is 1 while a
 * particle is in use, 0 just after it finishes, and -1 once reset.
 */
package com.Obderex;

class c_tParticles{
	/**
	 * Pool size; m_init replaces it, and every loop uses it as the bound.
	 */
	int m_particleCount=500;
	c_tParticle[] m_particleArray=new c_tParticle[0];
	/**
	 * Round-robin cursor where the next slot search begins.
	 */
	int m_lastParticle=0;
	public c_tParticles m_new(){
		return this;
	}
	/**
	 * Use this rather than m_new alone, because the array starts empty and the slot search would
	 * index past its end.
	 */
	public static c_tParticles m_init(int t_particlesToUse){
		c_tParticles t_p=(new c_tParticles().m_new());
		t_p.m_particleCount=t_particlesToUse;
		t_p.m_particleArray=(c_tParticle[])bb_std_lang.resizeArray(t_p.m_particleArray,t_particlesToUse);//dimension array
		for(int t_i=0;t_i<=t_p.m_particleCount-1;t_i=t_i+1){
			t_p.m_particleArray[t_i]=(new c_tParticle().m_new());//create objects in array
		}
		return t_p;
	}
	/**
	 * Returns a slot whose m_active is not 1, or -1 if all are in use. Example: count 4, cursor 2,
	 * slots 2 and 3 active, slot 0 free. The scan checks 2 and 3, wraps, and returns 0, while the
	 * cursor advances only to 3.
	 */
	public int p_getNextParticleId(){
		int t_rv=this.m_lastParticle;//speedy way if other particles havent been created
		if(this.m_particleArray[t_rv].m_active==1){//if next particle in array is active, we have big arry...spin around to find one
			do{
				if(this.m_particleArray[t_rv].m_active!=1){
					this.m_lastParticle+=1;//move pointer onto the next particle ready for creation, wrap if necessary
					if(this.m_lastParticle>this.m_particleCount-1){
						this.m_lastParticle=0;
					}
					return t_rv;
				}
				t_rv+=1;
				if(t_rv>this.m_particleCount-1){
					t_rv=0;
				}
			}while(!(t_rv==this.m_lastParticle));
			return -1;
		}else{//if speedy way picked up an inactive particle
			this.m_lastParticle+=1;
			if(this.m_lastParticle>this.m_particleCount-1){
				this.m_lastParticle=0;
			}
			return t_rv;
		}
	}
	/**
	 * An unmatched class still consumes the slot search and advances the cursor, but configures no
	 * particle.
	 */
	public int p_createParticle(float t_x,float t_y,int t_particleClass){
		int t_pId=this.p_getNextParticleId();
		if(t_pId!=-1){
			int t_particleType=t_particleClass;
			if(t_particleType==bb_particles.g_particle_Class_building){
				this.m_particleArray[t_pId].p_updateAsWoodParticle(t_x,t_y,0);
			}else if(t_particleType==bb_particles.g_particle_Class_bakerySteam){
				this.m_particleArray[t_pId].p_updateAsBakerySteam(t_x,t_y);
			}else if(t_particleType==bb_particles.g_particle_Class_levelSelectCloud){
				this.m_particleArray[t_pId].p_updateAsAreaSelectCloud();
			}else if(t_particleType==bb_particles.g_particle_Class_forestlevelSelectCloud){
				this.m_particleArray[t_pId].p_updateAsForestSelectCloud();
			}else if(t_particleType==bb_particles.g_particle_Class_target_small){
				this.m_particleArray[t_pId].p_updateAsTargetStarSmall(t_x,t_y);
			}else if(t_particleType==bb_particles.g_particle_Class_foundrySteam){
				this.m_particleArray[t_pId].p_updateAsFoundrySteam(t_x,t_y);
			}else if(t_particleType==bb_particles.g_particle_Class_airshipSmoke){
				this.m_particleArray[t_pId].p_updateAsAirshipSmoke(t_x,t_y);
			}
		}
		return 0;
	}
	public int p_doEvents(){
		for(int t_i=0;t_i<=this.m_particleCount-1;t_i=t_i+1){
			if(this.m_particleArray[t_i].m_active==1){
				this.m_particleArray[t_i].p_doEvents();
			}
			// Checked after p_doEvents, so a particle that finishes this frame is reset in the
			// same frame and marked -1 (free).
			if(this.m_particleArray[t_i].m_active==0){
				this.m_particleArray[t_i].p_resetSelf();
				this.m_particleArray[t_i].m_active=-1;
			}
		}
		return 0;
	}
	public int p_setAllAlpha(float t_alpha){
		for(int t_i=0;t_i<=this.m_particleCount-1;t_i=t_i+1){
			if(this.m_particleArray[t_i].m_active==1){
				this.m_particleArray[t_i].m_alpha=t_alpha;
			}
		}
		return 0;
	}
	public int p_addTextParticle(String t_txt,float t_x,float t_y){
		int t_id=this.p_getNextParticleId();
		if(t_id!=-1){
			this.m_particleArray[t_id].p_updateAsTextParticle(t_txt,t_x,t_y,"standard.24");
		}
		return 0;
	}
	/**
	 * Flags which resources the building needs, with scrap metal and sheet metal sharing slot 2.
	 * If none match, wood (slot 0) is used. Random picks then retry up to 20 times for a flagged
	 * slot, and the sprite frame is slot times 3, so stone (slot 1) gives frame 3. If all 20 miss,
	 * no particle is made.
	 */
	public int p_createBuildingParticle(float t_x,float t_y,c_tBuilding t_targetBuilding){
		int[] t_resFrames=new int[6];//wood stone (scrapmetal sprite includes sheetmetal too) coral crystals
		int t_frame=0;
		int t_found=0;
		int t_escapeCount=20;
		if(t_targetBuilding!=null){
			if(t_targetBuilding.m_rebuildingResources.p_resourceExists(bb_resources.g_resource_Class_wood)!=0){
				t_resFrames[0]=1;
			}
			if(t_targetBuilding.m_rebuildingResources.p_resourceExists(bb_resources.g_resource_Class_stone)!=0){
				t_resFrames[1]=1;
			}
			if(t_targetBuilding.m_rebuildingResources.p_resourceExists(bb_resources.g_resource_Class_scrapmetal)!=0){
				t_resFrames[2]=1;
			}
			if(t_targetBuilding.m_rebuildingResources.p_resourceExists(bb_resources.g_resource_Class_sheetmetal)!=0){
				t_resFrames[2]=1;
			}
			if(t_targetBuilding.m_rebuildingResources.p_resourceExists(bb_resources.g_resource_Class_coral)!=0){
				t_resFrames[3]=1;
			}
			if(t_targetBuilding.m_rebuildingResources.p_resourceExists(bb_resources.g_resource_Class_crystals)!=0){
				t_resFrames[4]=1;
			}
			for(int t_i=0;t_i<=4;t_i=t_i+1){
				t_found+=t_resFrames[t_i];
			}
			if(t_found==0){
				t_resFrames[0]=1;
			}
			t_found=0;
			do{
				if(t_found!=0){
					int t_pId=this.p_getNextParticleId();//if cant create at the moment, dont try! there must be other parts underneath to create
					if(t_pId!=-1){
						this.m_particleArray[t_pId].p_updateAsWoodParticle(t_x,t_y,t_frame*3);
					}
					return 0;
				}
				t_frame=bb_functions.g_Rand(0,5);
				if(t_resFrames[t_frame]==1){
					t_found=1;
				}
				t_escapeCount-=1;
			}while(!(t_escapeCount==0));
		}
		return 0;
	}
	/**
	 * Emits two rings of 20 particles at 18° steps. The first runs from 18° to 360° at 20; the
	 * second is offset by 9° (27° to 369°) at 40. Running out of slots returns early, and then the
	 * completion sound is skipped.
	 */
	public int p_createFinishedBuildingParticles(float t_x,float t_y){
		float t_ang=.0f;
		int t_particleCount=20;
		int t_s=20;
		int t_i=0;
		int t_pId=0;
		t_i=1;
		while(t_i<=t_particleCount){
			t_ang+=18.0f;
			t_pId=this.p_getNextParticleId();
			if(t_pId==-1){
				return 0;
			}
			this.m_particleArray[t_pId].p_updateAsBuildingParticle(t_x,t_y,t_ang,t_s);
			t_i+=1;
		}
		t_ang=9.0f;
		t_s=40;
		t_i=1;
		while(t_i<=t_particleCount){
			t_ang+=18.0f;
			t_pId=this.p_getNextParticleId();
			if(t_pId==-1){
				return 0;
			}
			this.m_particleArray[t_pId].p_updateAsBuildingParticle(t_x,t_y,t_ang,t_s);
			t_i+=1;
		}
		GameGlobals.soundLib.p_playASound("buildingComplete",0);
		return 0;
	}
	/**
	 * Same random-frame scheme as p_createBuildingParticle, but driven by the obstacle's single
	 * resource class. Wood and rope share slot 0.
	 */
	public int p_createClearingParticle(float t_x,float t_y,Obstacle t_targetObstacle){
		int[] t_resFrames=new int[7];//wood,rope stone (scrapmetal sprite includes sheetmetal too) coral crystals
		int t_frame=0;
		int t_found=0;
		int t_escapeCount=20;
		if(t_targetObstacle!=null){
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_wood){
				t_resFrames[0]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_rope){
				t_resFrames[0]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_stone){
				t_resFrames[1]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_scrapmetal){
				t_resFrames[2]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_sheetmetal){
				t_resFrames[2]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_coral){
				t_resFrames[3]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_crystals){
				t_resFrames[4]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_spaceleaf){
				t_resFrames[5]=1;
			}
			if(t_targetObstacle.resourceGiven.resourceClass==bb_resources.g_resource_Class_rubber){
				t_resFrames[6]=1;
			}
			for(int t_i=0;t_i<=6;t_i=t_i+1){
				t_found+=t_resFrames[t_i];
			}
			if(t_found==0){
				t_resFrames[0]=1;
			}
			t_found=0;
			do{
				if(t_found!=0){
					int t_pId=this.p_getNextParticleId();//if cant create at the moment, dont try! there must be other parts underneath to create
					if(t_pId!=-1){
						this.m_particleArray[t_pId].p_updateAsWoodParticle(t_x,t_y,t_frame*3);
					}
					return 0;
				}
				t_frame=bb_functions.g_Rand(0,6);
				if(t_resFrames[t_frame]==1){
					t_found=1;
				}
				t_escapeCount-=1;
			}while(!(t_escapeCount==0));
		}
		return 0;
	}
	public int p_draw3(float t_sc){
		for(int t_i=0;t_i<=this.m_particleCount-1;t_i=t_i+1){
			if(this.m_particleArray[t_i].m_active==1){
				this.m_particleArray[t_i].p_draw();
			}
		}
		// Resets alpha and colour so that drawing after the particles is not tinted by the last
		// particle.
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Fans eight spinning stars from -90° in 25° steps, up to 85°, and stops at the first slot
	 * that cannot be claimed.
	 */
	public int p_createStarSemi(float t_x,float t_y){
		int t_stars=8;
		float t_angDiff=(float)(25);
		float t_ang=.0f;
		for(int t_i=1;t_i<=t_stars;t_i=t_i+1){
			int t_pId=this.p_getNextParticleId();
			if(t_pId==-1){
				break;
			}
			this.m_particleArray[t_pId].p_updateAsSpinningStar(t_x,t_y,-90.0f+t_ang,50.0f,0.0f,0);
			t_ang+=t_angDiff;
		}
		return 0;
	}
}
