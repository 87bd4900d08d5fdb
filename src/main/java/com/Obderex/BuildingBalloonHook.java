package com.Obderex;

/**
 * Hook built from one balloon; it has no production, only a built and an unbuilt look.
 */
class BuildingBalloonHook extends Building
{
	public BuildingBalloonHook()
	{
		super();
	}
	
	@Override
	public BuildingBalloonHook construct()
	{
		super.construct();
		return this;
	}
	
	@Override
	public int initSpecific()
	{
		this.img = GameGlobals.tImages.getImage("building.balloon.hook");
		this.buildingClass = Buildings.classBalloonHook;
		this.workToDo = 10;
		this.maxRepairers = 1;  
		this.rebuildingResources.addResource(Resources.classBalloons, 1);
		this.rebuildText = GameGlobals.tileSheets.getText("[Build_BalloonHook]");
		this.score = 100;					
		return 0;
	}
	
	@Override
	public int initFinal()
	{
		// Buttons are shifted 30 down from where the base class placed them.
		this.buttons.dy += 30;
		return 0;
	}
	
	@Override
	public int drawSpecific()
	{		
		// Frame 1 shows the built hook, frame 0 every other state.
		if (this.state == Buildings.stateBuilt)
			GameGlobals.drawImageB2(this.img, this.dx, this.dy, 1);
		else
			GameGlobals.drawImageB2(this.img, this.dx, this.dy, 0);
		return 0;
	}
	
	@Override
	public int rebuildingOtherTasks()
	{
		// Unlike the other buildings, state is not set to active here, so the hook stays in the
		// built state.
		this.parent.level.scenery.foregroundParticles.createFinishedBuildingParticles(this.dx, this.dy);
		return 0;
	}	
}
