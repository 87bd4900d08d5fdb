package com.Obderex;

/**
 * Building that bakes one bread from one flour, with a single gatherer and a long 9000 gathering
 * time.
 */
class BuildingBakery extends Building
{
	BuildingBakery()
	{
		super();
		this.steamTimer = 0;
	}
	
	@Override
	public BuildingBakery construct()
	{
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific()
	{
		this.img = GameGlobals.tImages.getImage("building.bakery");
		this.buildingClass = Buildings.classBakery;
		this.workToDo = 300;
		this.maxRepairers = 10;
		this.maxGatherers = 1;  
		this.gatheringTime = 9000;
		this.rebuildingResources.addResource(Resources.classWood, 20);
		this.productionResources.addResource(Resources.classFlour, 1);
		this.leftRoom = 60;
		this.rightRoom = 20;
		this.rebuildText = GameGlobals.tileSheets.getText("[Build_Bakery]");
		this.gatheringText = GameGlobals.tileSheets.getText("[Gather_Bakery]");
		this.resourceProduced = Resource.init(Resources.classBread, 1);
		this.score = 180;		
		
		return 0;
	}	
	
	@Override
	public int drawSpecific()
	{
		this.drawBasic();
		if (this.doorOpen == 0 && this.state == Buildings.stateActive)
			GameGlobals.drawImageB2(this.img, this.dx, this.dy, 4);
		
		return 0;
	}

	@Override
	public int doEventsDoProduction()
	{
		// Check if producing
		int productionResult = this.productionStillProducing();
		
		if (productionResult > 0)
		{
			// gameDelta is scaled by 1000 to count in milliseconds, so steam puffs about every 100
			// ms while producing.
			this.steamTimer += (GameGlobals.system.gameDelta * 1000);
			// Produce bakery steam 
			if (this.steamTimer > 100)
			{
				this.steamTimer = 0;
				// The offset places the steam at a fixed point relative to the building's
				// position.
				this.parent.buildingParticles.createParticle(this.dx + 33, this.dy - 40, Particles.classBakerySteam);
			}
		}
		else
			this.noise = 0;
		
		// noise latches to 1 so the sound starts once per production run, not every frame.
		if (this.noise == 0 && productionResult > 0)
		{
			GameGlobals.soundlib.playSound("foundry", 0);
			this.noise = 1;
			
		}
		
		return 0;
	}
	
	
	@Override
	public int rebuildingOtherTasks()
	{
		this.state = Buildings.stateActive;
		this.parent.level.scenery.foregroundParticles.createFinishedBuildingParticles(this.dx, this.dy);
		return 0;
	}
	
	@Override
	public int productionWorkerFinished(Worker w)
	{
		w.goHome(0);
		w.resourceCarried = Resource.init(this.resourceProduced.resourceClass, this.resourceProduced.amount);
		this.openDoor();
		return 0;
	}

	
	float steamTimer;
}
