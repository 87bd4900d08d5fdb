package com.Obderex;

/**
 * Building that produces space suits from spaceleaf; rebuilding needs 2 scrapmetal and 1 crystals.
 */
class BuildingAstroOutfitters extends Building
{
	public BuildingAstroOutfitters()
	{
		super();
	}
	
	@Override
	public BuildingAstroOutfitters construct()
	{
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific()
	{
		this.img = GameGlobals.tImages.getImage("building.AstroOutfitters");
		this.buildingClass = Buildings.classAstroOutfitters;
		this.workToDo = 200;
		this.maxRepairers = 10;
		this.maxGatherers = 5;
		this.gatheringTime = 2800;
		this.rebuildingResources.addResource(Resources.classScrapmetal, 2);
		this.rebuildingResources.addResource(Resources.classCrystals, 1);
		this.leftRoom = 65;
		this.rightRoom = 50;
		this.rebuildText = GameGlobals.tileSheets.getText("[Build_AstroOutfitters]");
		this.gatheringText = GameGlobals.tileSheets.getText("[Gather_AstroOutfitters]");
		this.productionResources.addResource(Resources.classSpaceleaf, 1);
		this.resourceProduced = Resource.init(Resources.classSpaceSuits, 1);
		this.score = 250;		
		
		return 0;
	}

	@Override
	public int drawSpecific()
	{
		this.drawBasic();
		// The frame-4 overlay is drawn only while the door is shut on an active building, so an
		// open door shows the drawBasic image alone.
		if (this.doorOpen == 0 && this.state == Buildings.stateActive)
			GameGlobals.drawImageB2(this.img, this.dx, this.dy, 4);
		
		return 0;
	}
	
	@Override
	public int doEventsDoProduction()
	{
		// No per-frame production effects here; output is handed over only in
		// productionWorkerFinished.
		return 0;
	}
	
	@Override
	public int productionWorkerFinished(Worker w)
	{
		w.goHome(0);
		// The worker gets a new Resource carrying the produced class and amount, not the
		// building's own resourceProduced object.
		w.resourceCarried = Resource.init(this.resourceProduced.resourceClass, this.resourceProduced.amount);
		this.openDoor();
		return 0;
	}
	
	@Override
	public int rebuildingOtherTasks()
	{
		this.state = Buildings.stateActive;
		this.parent.level.scenery.foregroundParticles.createFinishedBuildingParticles(this.dx, this.dy);
		return 0;
	}
};
