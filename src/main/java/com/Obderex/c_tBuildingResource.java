package com.Obderex;

class c_tBuildingResource{
	public c_tBuildingResource m_new(){
		return this;
	}
	
	c_List20 m_resources = (new c_List20()).m_new();
	c_tBuilding m_parent = null;
	
	public static c_tBuildingResource m_init(c_tBuilding b){
		c_tBuildingResource t_r=new c_tBuildingResource().m_new();
		t_r.m_resources=(new c_List20()).m_new();
		t_r.m_parent = b;		//building link
		return t_r;
	}

	//pick our entire list of resources out and check there is enough of each in the master availability
	public int p_areResourcesAvailable(){
		int rv = 1;	//calc by default
		c_Enumerator21 t_= m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Resource t_r=t_.p_NextObject();
			if (m_parent.m_parent.level.m_resources.p_isResourceAvailable(t_r.resourceClass, t_r.amount) == 0){
				rv = 0;
			}
		}
		return rv;
	}
	
	/**
	 * Compares each listed resource with the single carried one, so a list with two different
	 * classes can never match.
	 */
	public int p_doesWorkerHaveResources(Worker w){ //does the worker carry the resources we have
		int rv = 0;	
		if (w.resourceCarried == null){
			rv = 0;
		}else{
			 rv = 1;  	//no breakoff by default
			c_Enumerator21 t_= m_resources.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				Resource t_r=t_.p_NextObject();
				if (t_r.resourceClass != w.resourceCarried.resourceClass){
					rv = 0;
				}			
				if (t_r.amount != w.resourceCarried.amount){
					rv = 0;
				}				
			}
		}
		return rv;
	}
	
	/**
	 * Each entry overwrites the carried resource, so a worker ends up holding only the last entry,
	 * yet the level stock is reduced for every one.
	 */
	public int p_giveWorkerResource(Worker w){  	//we know we have it available 
		c_Enumerator21 t_= m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Resource t_r=t_.p_NextObject();
			w.resourceCarried = Resource.create(t_r.resourceClass, t_r.amount);
			m_parent.m_parent.level.m_resources.p_depleteResource(t_r.resourceClass, t_r.amount);	//deplete the resource on the levels master resource list
		}
		return 0;
	}

	/**
	 * Amounts are zeroed after depleting, so a second call takes nothing from the level stock.
	 */
	public int p_depleteResources(){
		c_Enumerator21 t_= m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Resource t_r=t_.p_NextObject();
			m_parent.m_parent.level.m_resources.p_depleteResource(t_r.resourceClass, t_r.amount);	//deplete the resource on the levels master resource list
			m_parent.m_parent.level.m_resources.p_createOutGoingParticles(t_r.resourceClass, t_r.amount, this.m_parent.m_dx, this.m_parent.m_dy);
			t_r.amount = 0;
		}
		return 0;		
	}
	
	/**
	 * Returns 1 as soon as any active worker heading home carries an exact class and amount match;
	 * an empty list gives 0.
	 */
	public int p_areWorkersCarryingResources(){ //1 if they are
		int rv = 1;
		c_Enumerator21 t_= m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Resource t_r=t_.p_NextObject();
			for(int t_i = 0;t_i<=bb_std_lang.arrayLength(m_parent.m_parent.level.m_workers.m_workerList)-1;t_i = t_i + 1){
				Worker t_w = m_parent.m_parent.level.m_workers.m_workerList[t_i];
				if (t_w.active == 1){
					if (t_w.resourceCarried != null){
						if (t_w.jobToDo == bb_workers.g_worker_state_goingHome){
							if (t_w.resourceCarried.resourceClass == t_r.resourceClass){
								if (t_w.resourceCarried.amount == t_r.amount){
									return rv;
								}
							}
						}
					}
				}	
			}
		}
		return 0;
	}
	
	public int p_resourceExists(int theResourceClass){
		int rv = 0;											//return 1 if it's in here
		c_Enumerator21 t_= m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Resource t_r=t_.p_NextObject();
			if (t_r.resourceClass == theResourceClass){
				rv = 1;
				break;
			}
		}
		return rv;
	}
	public int p_addResource(int rClass, int amount){
		m_resources.p_AddLast21(Resource.create(rClass,amount));
		return 0;
	}
}
