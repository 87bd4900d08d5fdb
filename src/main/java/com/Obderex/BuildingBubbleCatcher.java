package com.Obderex;

/**
 * Building that catches one balloon per run and shows rising bubbles while producing.
 */
class BuildingBubbleCatcher extends Building
{
	public BuildingBubbleCatcher()
	{
		super();
	}
	
	@Override
	public BuildingBubbleCatcher construct()
	{
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific()
	{
		this.img = GameGlobals.tImages.getImage("building.bubbleCatcher");
		this.buildingClass = Buildings.classBubbleCatcher;
		this.workToDo = 150;
		this.maxRepairers = 10;
		this.maxGatherers = 4;  
		this.gatheringTime = 3000;
		this.rebuildingResources.addResource(Resources.classSheetmetal, 2);
		this.rebuildingResources.addResource(Resources.classCoral, 2);
		this.leftRoom = 65;
		this.rightRoom = 50;
		this.rebuildText = GameGlobals.tileSheets.getText("[Build_bubbleCatcher]");
		this.gatheringText = GameGlobals.tileSheets.getText("[Gather_bubbles]");
		this.score = 210;
		this.resourceProduced = Resource.init(Resources.classBalloons, 1);
		
		return 0;
	}
	
	@Override
	public int initSeaLevels()
	{
		// Returning 0 without other work turns off the base class sea-level setup for this
		// building.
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
		
		if (productionResult == 0)
		{
			this.noise = 0;
		}
		else
		{
			// bubbleTime counts milliseconds; a bubble is spawned at most every 300 ms.
			this.bubbleTime += (GameGlobals.system.gameDelta * 1000);
			
			if	(bubbleTime > 300)
			{
				int pId = this.parent.level.scenery.backgroundParticles.getNextParticleId();
				// -1 means no free particle slot
				if (pId != -1)
					parent.level.scenery.backgroundParticles.particleArray[pId].updateAsBubble(this.dx - 60 + Functions.rand(-10, 10), GameGlobals.system.screenHeight + 10, this.dy);
				
				// The timer resets even if no slot was free, so a full particle pool just skips
				// that bubble.
				this.bubbleTime = 0;
			}

			// noise latches so the bubble sound starts once per production run.
			if (this.noise == 0 && productionResult > 0)
			{
				GameGlobals.soundlib.playSound("bubbles", 0);
				this.noise = 1;
			}
			
		}		
		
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
	
	float bubbleTime;
}
