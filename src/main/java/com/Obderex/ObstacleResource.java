/*
 * Holds a list of resource costs for one obstacle and checks or pays them against the level's
 * resource store, which it reaches through the owning obstacle. areResourcesAvailable tests the
 * entries, and depleteResources then spends each entry and sets its amount to zero, so the cost is
 * paid once.
 */
package com.Obderex;

class ObstacleResource {

	/**
	 * List of Resource entries, each a class and an amount. init replaces this starting list with
	 * a new one.
	 */
	c_List20 resources  = new c_List20().m_new();

	Obstacle parent  = null;
	
	public ObstacleResource create() {
		return this;
	}
	
	//********************************************************************************************************************* init()
	public static ObstacleResource init(Obstacle iparent) {
		ObstacleResource theObject = new ObstacleResource().create();
		theObject.resources = new c_List20().m_new();
		theObject.parent  = iparent;
		return theObject;
	}
	
	/**
	 * Returns 1 unless some entry's amount is not available. The loop checks every entry without
	 * stopping early, and an empty list returns 1.
	 */
	public int areResourcesAvailable() {
		// ************************************************************************************************************* areResourcesAvailable()
		// ************************************************************************************************************* areResourcesAvailable()
		// ************************************************************************************************************* areResourcesAvailable()
		int resourcesAvailable = 1;
		c_Enumerator21 resEnum = resources.p_ObjectEnumerator();
		
		while (resEnum.p_HasNext()) {
			Resource resource = resEnum.p_NextObject();
			// if the resource isn't available then set to false.
			if (parent.parent.level.m_resources.p_isResourceAvailable (resource.resourceClass, resource.amount)==0) {
				resourcesAvailable = 0;
				}
			}
		
		return resourcesAvailable;
	}
	
	/**
	 * Spends each entry and sends outgoing particles from the obstacle's position (dx, dy). It
	 * does not check availability itself, so a caller tests areResourcesAvailable first, as the
	 * tick button does.
	 */
	public int depleteResources() {
		// ************************************************************************************************************* depleteResources()
		// ************************************************************************************************************* depleteResources()
		// ************************************************************************************************************* depleteResources()
		c_Enumerator21 resEnum = resources.p_ObjectEnumerator();

		
		while (resEnum.p_HasNext()) {
			Resource resource = resEnum.p_NextObject();
			// deplete resource..
			parent.parent.level.m_resources.p_depleteResource (resource.resourceClass, resource.amount);
			// create outgoingParticles.
			parent.parent.level.m_resources.p_createOutGoingParticles (resource.resourceClass, resource.amount, parent.dx, parent.dy);
			// Zeroing the amount means a later call spends nothing more. For example, a cost of 5
			// tools becomes 0 after the first confirm.
			resource.amount = 0;
			}
		
		return 0;
	}
	
	public int addResource(int iresourceClass, int iamount) {
		// ************************************************************************************************************* addResource()
		// ************************************************************************************************************* addResource()
		// ************************************************************************************************************* addResource()
		resources.p_AddLast21 (Resource.create (iresourceClass, iamount) );
		return 0;
	}
	
}
