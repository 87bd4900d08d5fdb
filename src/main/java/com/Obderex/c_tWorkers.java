/*
 * Keeps a fixed pool of 60 worker objects for one level and dispatches them to buildings,
 * obstacles and collectables from the home cell (m_startingX, m_startingY). Each send method first
 * looks for an active worker that is heading home with no task, picks the one with the shortest
 * route, and compares it against the route length from home. If no such worker wins, a fresh pool
 * slot is started from home, provided fewer than m_workerCount workers are active. p_doEvents must
 * run each frame: it advances every worker, retires finished ones, and refreshes
 * m_outAndAboutButFree, which p_isWorkerAvailable reads.
 */
package com.Obderex;

class c_tWorkers{
	/**
	 * The pool never grows. A slot is in use only while its active field is 1. Retired slots are
	 * set to -1 and count as free again.
	 */
	Worker[] m_workerList = new Worker[60];
	int m_startingX;
	int m_startingY;
	c_tLevel m_level;
	int m_startingWorkerCount;
	c_Image m_workerIcon;
	c_tParticles m_workerParticles;
	/**
	 * Compared with p_activeWorkerCount() throughout. When the two are equal, nobody can leave
	 * home.
	 */
	int m_workerCount;
	/**
	 * Number of active workers walking home with no load. It is rewritten on every p_doEvents
	 * call, so it lags by at most one frame.
	 */
	int m_outAndAboutButFree;
	public c_tWorkers(){
		m_startingX=0;
		m_startingY=0;
		m_level=null;
		m_startingWorkerCount=0;
		m_workerIcon=null;
		m_workerParticles=null;
		m_workerCount=0;
		m_outAndAboutButFree=0;
	}
	public c_tWorkers m_new(){
		return this;
	}
	/**
	 * Scans every line of the level data for the StartingPeople command and takes its first
	 * argument as the count. If several lines match, the last one wins; if none match, the count
	 * stays 0.
	 */
	public int p_loadLevelData(){
		c_Enumerator14 t_enumerator=this.m_level.m_levelData.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_cmd=t_enumerator.p_NextObject();
			if(GameGlobals.system.p_findCommand("StartingPeople",t_cmd)!=0){
				// Integer.parseInt throws NumberFormatException when the trimmed argument is not a
				// plain integer.
				this.m_startingWorkerCount=Integer.parseInt(GameGlobals.system.p_getArg(t_cmd,1).trim());
			}
		}
		return 0;
	}
	static public c_tWorkers m_init(c_tLevel t_l){
		c_tWorkers t_wks=(new c_tWorkers()).m_new();
		// Every slot is filled before anything reads the pool, so the loops below never meet a
		// null element.
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(t_wks.m_workerList)-1;t_i=t_i+1){
			t_wks.m_workerList[t_i]=(new Worker()).construct();
		}
		// m_level must be set before p_loadLevelData, which reads m_level.m_levelData.
		t_wks.m_level=t_l;
		t_wks.p_loadLevelData();
		t_wks.m_workerIcon=GameGlobals.images.getImage("rs.worker");
		t_wks.m_workerParticles=c_tParticles.m_init(500);
		return t_wks;
	}
	public int p_activeWorkerCount(){
		int t_rv=0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				t_rv+=1;
			}
		}
		return t_rv;
	}
	public int p_workersAssignedToBuilding(c_tBuilding t_t){
		int t_workerCount=0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				if(this.m_workerList[t_i].targetBuilding==t_t){
					t_workerCount+=1;
				}
			}
		}
		return t_workerCount;
	}
	public int p_isWorkerAvailable(){
		int t_otherCondition=1;
		// a worker is available if one is still at home or one is out without a task
		return (this.p_activeWorkerCount()<this.m_workerCount && t_otherCondition==1) || this.m_outAndAboutButFree>0?1:0;
	}
	/**
	 * Returns the first slot whose active flag is not 1, or null when all 60 are in use.
	 */
	public Worker p_getNextFreeWorker(){
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active!=1){
				return this.m_workerList[t_i];
			}
		}
		return null;
	}
	/**
	 * Reuses a returning worker if its route beats the distance from home; otherwise it starts a
	 * new worker from home. Always returns 0.
	 */
	public int p_sendWorkerToBuilding(c_tBuilding t_b,int t_job){
		Worker t_w=null;
		// Baseline: a reused worker is chosen only if its route is strictly shorter than this.
		int t_dist=this.m_level.m_pathfinder.p_routeLength(this.m_startingX,this.m_startingY,t_b.m_gridX,t_b.m_gridY);
		// A gathering job at a building with exactly one production resource prefers returning
		// workers for whom p_doesWorkerHaveResources is non-zero.
		if(t_job==bb_workers.g_worker_state_gathering && t_b.m_productionResources.m_resources.p_Count()==1){
			if(t_b.m_productionResources.p_areResourcesAvailable()==0){
				// When the building has nothing to hand out, home is pushed out of the comparison
				// so that only a returning worker can serve the job.
				t_dist=100000;
			}
			for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
				if(this.m_workerList[t_i].active==1){
					Worker t_w2=this.m_workerList[t_i];
					// States 100 to 103 combined with jobToDo equal to goingHome mark a worker
					// that is walking home; only such workers are reused.
					if(t_w2.state>=100 && t_w2.state<=103){
						if(t_b.m_productionResources.p_doesWorkerHaveResources(t_w2)!=0){
							if(t_w2.jobToDo==bb_workers.g_worker_state_goingHome){
								int t_workerDist=this.m_level.m_pathfinder.p_routeLength(t_w2.gridX,t_w2.gridY,t_b.m_gridX,t_b.m_gridY);
								if(t_workerDist<t_dist){
									t_dist=t_workerDist;
									t_w=t_w2;
								}
							}
						}
					}
				}
			}
			// With no returning worker to use and nothing to give, nothing is dispatched.
			if(t_w==null){
				if(t_b.m_productionResources.p_areResourcesAvailable()==0){
					return 0;
				}
			}
		}
		// Runs for non-gathering jobs, for buildings with no production resources, or when no
		// worker was chosen above. A gathering job at a building with two or more resources skips
		// both searches and goes straight to spawning.
		if((t_job!=bb_workers.g_worker_state_gathering || t_b.m_productionResources.m_resources.p_Count()==0) && t_w==null){
			// nobody can leave from home, so any worker already out is closer
			if(this.m_workerCount==this.p_activeWorkerCount()){
				t_dist=10000;
			}
			// Scenery style 6 needs a diving suit to leave home. Without one, any returning worker
			// with a shorter route is preferred.
			if(this.m_level.m_levelSceneryStyle==6){
				if(this.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_divingSuits,1)==0){
					t_dist=10000;
				}
			}
			for(int t_i2=0;t_i2<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i2=t_i2+1){
				if(this.m_workerList[t_i2].active==1){
					Worker t_w3=this.m_workerList[t_i2];
					if(t_w3.state>=100 && t_w3.state<=103){
						if(t_w3.resourceCarried==null){
							if(t_w3.jobToDo==bb_workers.g_worker_state_goingHome){
								int t_workerDist2=this.m_level.m_pathfinder.p_routeLength(t_w3.gridX,t_w3.gridY,t_b.m_gridX,t_b.m_gridY);
								if(t_workerDist2<t_dist){
									t_dist=t_workerDist2;
									t_w=t_w3;
								}
							}
						}
					}
				}
			}
		}
		if(t_w!=null){
			// The old route is dropped whether or not the worker needs a new one.
			t_w.path=null;
			// A worker already standing on the target cell starts the job at once. Its state
			// becomes the job, and gridXoffset is reset.
			if(t_w.gridX==t_b.m_gridX && t_w.gridY==t_b.m_gridY){
				t_w.state=t_job;
				t_w.gridXoffset=0.0f;
			}else{
				t_w.path=this.m_level.m_pathfinder.p_getRoute(t_w.gridX,t_w.gridY,t_b.m_gridX,t_b.m_gridY);
				if(t_w.path==null){
					bb_std_lang.debugStop();
				}
				// The worker restarts at route step 0 with state 0 and takes one movement step
				// now. The job waits in jobToDo instead of state.
				t_w.currentPathStep=0;
				t_w.state=0;
				t_w.doEventsMovement();
				t_w.jobToDo=t_job;
			}
			t_w.targetBuilding=t_b;
		}else{
			// Spawning needs a slot below m_workerCount. m_outAndAboutButFree alone is not enough
			// here, because the reuse path above already failed.
			if(this.p_isWorkerAvailable()!=0 && this.m_workerCount!=this.p_activeWorkerCount()){
			
				if(this.m_level.m_levelSceneryStyle==6){
					if(this.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_divingSuits,1)==0){
						this.m_level.m_scenery.p_displayNoDivingSuits();
					}else{
						t_w=this.p_getNextFreeWorker();
						t_w.init(this,this.m_startingX,this.m_startingY,t_b.m_gridX,t_b.m_gridY,t_job);
						t_w.targetBuilding=t_b;
						// A freshly spawned gatherer is handed its resource by the building before
						// it sets off.
						if(t_job==bb_workers.g_worker_state_gathering && t_w.resourceCarried==null){
							t_b.m_productionResources.p_giveWorkerResource(t_w);
						}
					}
				}else{
					t_w=this.p_getNextFreeWorker();
					t_w.init(this,this.m_startingX,this.m_startingY,t_b.m_gridX,t_b.m_gridY,t_job);
					t_w.targetBuilding=t_b;
					if(t_job==bb_workers.g_worker_state_gathering && t_w.resourceCarried==null){
						t_b.m_productionResources.p_giveWorkerResource(t_w);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Collects active workers bound to the building that are walking (states 100 to 103),
	 * rebuilding or gathering. With t_num 1, only one of them goes home; otherwise all do. Returns
	 * 0.
	 */
	public int p_sendHomeFromBuilding(c_tBuilding t_b,int t_num){
		Worker t_targetWorker=null;
		// Sentinel step: a walking worker is picked only if its currentPathStep is below 200.
		int t_currentStep=200;
		c_List27 t_toSendHome=(new c_List27()).m_new();
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				Worker t_w=this.m_workerList[t_i];
				if(t_w.targetBuilding==t_b){
					if(t_w.state>=100 && t_w.state<=103){
						t_toSendHome.p_AddLast28(t_w);
						if(t_w.currentPathStep<t_currentStep){
							t_currentStep=t_w.currentPathStep;
							t_targetWorker=t_w;
						}
					}else{
						// A working worker becomes the candidate only while none is set yet. A
						// walking worker found later with a lower step still replaces it.
						if(t_w.state==bb_workers.g_worker_state_rebuildingBuilding || t_w.state==bb_workers.g_worker_state_gathering){
							t_toSendHome.p_AddLast28(t_w);
							if(t_targetWorker==null){
								t_targetWorker=t_w;
							}
						}
					}
				}
			}
		}
		// When no single candidate exists, the else branch sends the whole collected list home,
		// which may be empty.
		if(t_num==1 && t_targetWorker!=null){
			t_targetWorker.goHome(0);
		}else{
			c_Enumerator22 t_enumerator=t_toSendHome.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				Worker t_w2=t_enumerator.p_NextObject();
				t_w2.goHome(0);
			}
		}
		return 0;
	}
	public int p_workersAssignedToObstacle(Obstacle t_o){
		int t_workerCount=0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				if(this.m_workerList[t_i].targetObstacle==t_o){
					t_workerCount+=1;
				}
			}
		}
		return t_workerCount;
	}
	/**
	 * Same choice as p_sendWorkerToBuilding without the gathering rules. Home is pushed to 10000
	 * when every counted worker is already active.
	 */
	public int p_sendWorkerToObstacle(Obstacle t_o,int t_job){
		Worker t_w=null;
		int t_dist=this.m_level.m_pathfinder.p_routeLength(this.m_startingX,this.m_startingY,t_o.gridx,t_o.gridy);
		if(this.m_workerCount==this.p_activeWorkerCount()){
			t_dist=10000;
		}
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				Worker t_w2=this.m_workerList[t_i];
				if(t_w2.state>=100 && t_w2.state<=103){
					if(t_w2.resourceCarried==null){
						if(t_w2.jobToDo==bb_workers.g_worker_state_goingHome){
							int t_workerDist=this.m_level.m_pathfinder.p_routeLength(t_w2.gridX,t_w2.gridY,t_o.gridx,t_o.gridy);
							if(t_workerDist<t_dist){
								t_dist=t_workerDist;
								t_w=t_w2;
							}
						}
					}
				}
			}
		}
		if(t_w!=null){
			t_w.path=null;
			if(t_w.gridX==t_o.gridx && t_w.gridY==t_o.gridy){
				t_w.state=t_job;
				t_w.gridXoffset=0.0f;
			}else{
				t_w.path=this.m_level.m_pathfinder.p_getRoute(t_w.gridX,t_w.gridY,t_o.gridx,t_o.gridy);
				t_w.currentPathStep=0;
				t_w.state=0;
				t_w.doEventsMovement();
				t_w.jobToDo=t_job;
			}
			t_w.targetObstacle=t_o;
		}else{
			if(this.p_isWorkerAvailable()!=0 && this.m_workerCount!=this.p_activeWorkerCount()){
				if(this.m_level.m_levelSceneryStyle==6){
					if(this.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_divingSuits,1)==0){
						this.m_level.m_scenery.p_displayNoDivingSuits();
					}else{
						t_w=this.p_getNextFreeWorker();
						t_w.init(this,this.m_startingX,this.m_startingY,t_o.gridx,t_o.gridy,t_job);
						t_w.targetObstacle=t_o;
					}
				}else{
					t_w=this.p_getNextFreeWorker();
					t_w.init(this,this.m_startingX,this.m_startingY,t_o.gridx,t_o.gridy,t_job);
					t_w.targetObstacle=t_o;
				}
			}
		}
		return 0;
	}
	/**
	 * Like p_sendHomeFromBuilding, but it also opens the obstacle cell in the pathfinder grid
	 * while routes home are built.
	 */
	public int p_sendHomeFromObstacle(Obstacle t_o,int t_num){
		Worker t_targetWorker=null;
		int t_currentStep=200;
		c_List27 t_toSendHome=(new c_List27()).m_new();
		Worker t_chosenOne=null;
		// open the obstacle cell so workers can route home through it
		this.m_level.m_pathfinder.m_Grid[t_o.gridx][t_o.gridy]=0.0f;
		// The pathfinder is rebuilt from the edited grid, so goHome routes see the opened cell.
		c_tPathfinder1.m_SetUp(this.m_level.m_pathfinder.m_Grid,26,20,0,0.03f);
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				Worker t_w=this.m_workerList[t_i];
				if(t_w.targetObstacle==t_o){
					if(t_w.state>=100 && t_w.state<=103){
						t_toSendHome.p_AddLast28(t_w);
						if(t_w.currentPathStep<t_currentStep){
							t_currentStep=t_w.currentPathStep;
							t_targetWorker=t_w;
						}
					}else{
						if(t_w.state==bb_workers.g_worker_state_clearing){
							t_toSendHome.p_AddLast28(t_w);
							if(t_targetWorker==null){
								t_targetWorker=t_w;
							}
						}
					}
				}
			}
		}
		if(t_num==1 && t_targetWorker!=null){
			t_targetWorker.goHome(0);
			// The cell is blocked again only while the obstacle is still in its normal state.
			if(t_o.state==bb_obstacles.g_obstacle_state_normal){
				this.m_level.m_pathfinder.m_Grid[t_o.gridx][t_o.gridy]=1.0f;
				c_tPathfinder1.m_SetUp(this.m_level.m_pathfinder.m_Grid,26,20,0,0.03f);
			}
		}else{
			c_Enumerator22 t_enumerator=t_toSendHome.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				Worker t_w2=t_enumerator.p_NextObject();
				// Ends up holding the last clearing worker in list order. That worker receives the
				// obstacle's resourceGiven when the obstacle is no longer normal.
				if(t_w2.state==bb_workers.g_worker_state_clearing){
					t_chosenOne=t_w2;
				}
				t_w2.goHome(0);
			}
			if(t_o.state==bb_obstacles.g_obstacle_state_normal){
				this.m_level.m_pathfinder.m_Grid[t_o.gridx][t_o.gridy]=1.0f;
				c_tPathfinder1.m_SetUp(this.m_level.m_pathfinder.m_Grid,26,20,0,0.03f);
			}else{
				t_chosenOne.resourceCarried=t_o.resourceGiven;
			}
		}
		return 0;
	}
	/**
	 * Advances each active worker once and recounts the workers that are free on their way home.
	 */
	public int p_doEvents(){
		int t_freeWorkerCount=0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				Worker t_w=this.m_workerList[t_i];
				t_w.doEvents();
				// A worker that cleared its own active flag drops its tasks. Its slot becomes -1,
				// so p_getNextFreeWorker can hand it out again.
				if(t_w.active==0){
					t_w.removeTasks();
					t_w.active=-1;
				}
				// This check still applies to a worker that was just retired, because it reads the
				// same object.
				if(t_w.state>=100 && t_w.state<=103){
					if(t_w.resourceCarried==null){
						if(t_w.jobToDo==bb_workers.g_worker_state_goingHome){
							t_freeWorkerCount+=1;
						}
					}
				}
			}
		}
		this.m_outAndAboutButFree=t_freeWorkerCount;
		this.m_workerParticles.p_doEvents();
		return 0;
	}
	public int p_sendAllHome(){
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				this.m_workerList[t_i].goHome(0);
			}
		}
		return 0;
	}
	public int p_workersAssignedToCollectable(c_tCollectable t_c){
		int t_workerCount=0;
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				if(this.m_workerList[t_i].targetCollectable==t_c){
					t_workerCount+=1;
				}
			}
		}
		return t_workerCount;
	}
	/**
	 * Same choice as p_sendWorkerToObstacle, but it records targetCollectable.
	 */
	public int p_sendWorkerToCollectable(c_tCollectable t_c,int t_job){
		Worker t_w=null;
		int t_dist=this.m_level.m_pathfinder.p_routeLength(this.m_startingX,this.m_startingY,t_c.m_gridx,t_c.m_gridy);
		if(this.m_workerCount==this.p_activeWorkerCount()){
			t_dist=10000;
		}
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				Worker t_w2=this.m_workerList[t_i];
				if(t_w2.state>=100 && t_w2.state<=103){
					if(t_w2.resourceCarried==null){
						if(t_w2.jobToDo==bb_workers.g_worker_state_goingHome){
							int t_workerDist=this.m_level.m_pathfinder.p_routeLength(t_w2.gridX,t_w2.gridY,t_c.m_gridx,t_c.m_gridy);
							if(t_workerDist<t_dist){
								t_dist=t_workerDist;
								t_w=t_w2;
							}
						}
					}
				}
			}
		}
		if(t_w!=null){
			t_w.path=null;
			if(t_w.gridX==t_c.m_gridx && t_w.gridY==t_c.m_gridy){
				t_w.state=t_job;
				t_w.gridXoffset=0.0f;
			}else{
				t_w.path=this.m_level.m_pathfinder.p_getRoute(t_w.gridX,t_w.gridY,t_c.m_gridx,t_c.m_gridy);
				t_w.currentPathStep=0;
				t_w.state=0;
				t_w.doEventsMovement();
				t_w.jobToDo=t_job;
			}
			t_w.targetCollectable=t_c;
		}else{
			if(this.p_isWorkerAvailable()!=0 && this.m_workerCount!=this.p_activeWorkerCount()){
				if(this.m_level.m_levelSceneryStyle==6){
					if(this.m_level.m_resources.p_isResourceAvailable(bb_resources.g_resource_Class_divingSuits,1)==0){
						this.m_level.m_scenery.p_displayNoDivingSuits();
					}else{
						t_w=this.p_getNextFreeWorker();
						t_w.init(this,this.m_startingX,this.m_startingY,t_c.m_gridx,t_c.m_gridy,t_job);
						t_w.targetCollectable=t_c;
					}
				}else{
					t_w=this.p_getNextFreeWorker();
					t_w.init(this,this.m_startingX,this.m_startingY,t_c.m_gridx,t_c.m_gridy,t_job);
					t_w.targetCollectable=t_c;
				}
			}
		}
		return 0;
	}
	/**
	 * Only walking workers (states 100 to 103) are collected. Workers already working at the
	 * collectable are left alone.
	 */
	public int p_sendHomeFromCollectable(c_tCollectable t_c,int t_num){
		Worker t_targetWorker=null;
		int t_currentStep=200;
		c_List27 t_toSendHome=(new c_List27()).m_new();
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				Worker t_w=this.m_workerList[t_i];
				if(t_w.targetCollectable==t_c){
					if(t_w.state>=100 && t_w.state<=103){
						t_toSendHome.p_AddLast28(t_w);
						if(t_w.currentPathStep<t_currentStep){
							t_currentStep=t_w.currentPathStep;
							t_targetWorker=t_w;
						}
					}
				}
			}
		}
		if(t_num==1 && t_targetWorker!=null){
			t_targetWorker.goHome(0);
		}else{
			c_Enumerator22 t_enumerator=t_toSendHome.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				Worker t_w2=t_enumerator.p_NextObject();
				t_w2.goHome(0);
			}
		}
		return 0;
	}
	/**
	 * Particles are drawn before the workers, so the workers appear on top of them.
	 */
	public int p_draw(){
		this.m_workerParticles.p_draw3(1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_workerList)-1;t_i=t_i+1){
			if(this.m_workerList[t_i].active==1){
				this.m_workerList[t_i].draw();
			}
		}
		return 0;
	}
	public int p_draw_dropper_GUI(){
		GameGlobals.g_DrawImageB2(this.m_workerIcon,24.0f,20.0f,0);
		GameGlobals.fonts.drawText(" = "+String.valueOf(this.m_startingWorkerCount),49.0f,12.0f,"standard.12");
		return 0;
	}
	public int p_draw_GUI(){
		if(GameGlobals.system.m_gameMode==bb_System.g_game_mode_levelDropper){
			p_draw_dropper_GUI();
		}else{
			// Example: with m_workerCount 5 and 2 active, this shows "3 / 5".
			int t_availableWorkers=this.m_workerCount-this.p_activeWorkerCount();
			GameGlobals.g_DrawImageB2(this.m_workerIcon,24.0f,20.0f,0);
			GameGlobals.fonts.drawText(String.valueOf(t_availableWorkers)+" / "+String.valueOf(this.m_workerCount),49.0f,12.0f,"standard.12");
		}
		return 0;
	}
}
