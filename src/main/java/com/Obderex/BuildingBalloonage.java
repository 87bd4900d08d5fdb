package com.Obderex;

/**
 * Building that produces balloons, with a balloon that inflates and pops while it is producing.
 */
class BuildingBalloonage extends Building
{
	public BuildingBalloonage()
	{
		super();
	}
	
	@Override
	public BuildingBalloonage construct()
	{
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific()
	{
		this.img = GameGlobals.tImages.getImage("building.balloonage");
		this.imgBalloon = GameGlobals.tImages.getImage("building.balloonage.balloon");
		this.buildingClass = Buildings.classBalloonage;
		this.workToDo = 300;
		this.maxRepairers = 8;
		this.maxGatherers = 1;  
		this.gatheringTime = 4000;
		this.rebuildingResources.addResource(Resources.classWood, 10);
		this.rebuildingResources.addResource(Resources.classStone, 10);
		this.leftRoom = 65;
		this.rightRoom = 50;
		this.rebuildText = GameGlobals.tileSheets.getText("[Build_Balloonage]");
		this.gatheringText = GameGlobals.tileSheets.getText("[Gather_Balloonage]");
		this.resourceProduced = Resource.init(Resources.classBalloons, 1);
		this.score = 175;
		// Sets the balloon image's handle once, which the scaled draw in drawSpecific relies on.
		this.imgBalloon.setHandle(-1, 0);
		return 0;
	}
	
	@Override
	public int doEventsDoProduction()
	{
		// if producing, increase balloonTime
		// if balloonTime >= 1000, start inflating/deflating balloons
		
		if (this.productionStillProducing() != 0)
		{
			// balloonTime is in milliseconds; inflation starts after 1000 ms of production.
			this.balloonTime +=  GameGlobals.system.gameDelta * 1000;
			if (this.balloonTime >= 1000)
			{
				// The inflation sound plays only on the frame the balloon leaves scale 0.
				if (this.balloonScale == 0)
					GameGlobals.soundlib.playSound("balloonInflation", 0);
				// At 0.5 per second the balloon reaches full size about 2 s after inflating
				// starts, then pops and the cycle restarts.
				this.balloonScale += 0.5f * GameGlobals.system.gameDelta;
				if (this.balloonScale >= 1.0f)
				{
					GameGlobals.soundlib.playSound("balloonPop", 0);
					this.balloonScale = 0;
					this.balloonTime = 0;
				}					
			}
			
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
	public int drawSpecific()
	{
		this.drawBasic();
		if (this.doorOpen == 0 && this.state == Buildings.stateActive)
			GameGlobals.drawImageB2(this.img, this.dx, this.dy, 4);
		
		if (this.state != Buildings.stateDisrepair)
		{
			
			// The y offset lifts the balloon by half its scaled height, e.g. scale 0.5 on a
			// 40-high image raises it 10.
			GameGlobals.drawImageB(this.imgBalloon, this.dx + 45,
					this.dy + 5 - (this.imgBalloon.height() / 2) * this.balloonScale,
					0, 
					this.balloonScale,
					this.balloonScale,
					0);
			if (this.balloonScale == 0 && this.balloonTime == 0)
			{
				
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
	
	float balloonTime;
	Image imgBalloon;
	float balloonScale;

}
