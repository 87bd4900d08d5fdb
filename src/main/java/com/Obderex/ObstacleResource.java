package com.Obderex;

/**
 * The list of resources an obstacle costs to clear, each checked against and drawn from the
 * level's stock.
 */
class ObstacleResource {

	ResourceList resources  = new ResourceList().create();

	Obstacle parent  = null;
	
	public ObstacleResource create() {
		return this;
	}
	
	//********************************************************************************************************************* init()
	public static ObstacleResource init(Obstacle iparent) {
		ObstacleResource theObject = new ObstacleResource().create();
		theObject.resources = new ResourceList().create();
		theObject.parent  = iparent;
		return theObject;
	}
	
	/**
	 * Returns 1 only if every listed resource is in stock, and also 1 when the list is empty; the
	 * loop does not stop early.
	 */
	public int areResourcesAvailable() {
		// ************************************************************************************************************* areResourcesAvailable()
		// ************************************************************************************************************* areResourcesAvailable()
		// ************************************************************************************************************* areResourcesAvailable()
		int resourcesAvailable = 1;
		ResourceEnumerator resEnum = resources.objectEnumerator();
		
		while (resEnum.hasNext()) {
			Resource resource = resEnum.nextObject();
			// if the resource isn't available then set to false.
			if (parent.parent.level.resources.isResourceAvailable (resource.resourceClass, resource.amount)==0) {
				resourcesAvailable = 0;
				}
			}
		
		return resourcesAvailable;
	}
	
	public int depleteResources() {
		// ************************************************************************************************************* depleteResources()
		// ************************************************************************************************************* depleteResources()
		// ************************************************************************************************************* depleteResources()
		ResourceEnumerator resEnum = resources.objectEnumerator();

		
		while (resEnum.hasNext()) {
			Resource resource = resEnum.nextObject();
			// deplete resource..
			parent.parent.level.resources.depleteResource (resource.resourceClass, resource.amount);
			// create outgoingParticles.
			parent.parent.level.resources.createOutGoingParticles (resource.resourceClass, resource.amount, parent.dx, parent.dy);
			// Amounts are zeroed after spending, so a second depletion spends nothing and a later
			// availability check asks for 0.
			resource.amount = 0;
			}
		
		return 0;
	}
	
	public int addResource(int iresourceClass, int iamount) {
		// ************************************************************************************************************* addResource()
		// ************************************************************************************************************* addResource()
		// ************************************************************************************************************* addResource()
		resources.addLast (Resource.init (iresourceClass, iamount) );
		return 0;
	}
	
}
