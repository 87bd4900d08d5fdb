package com.Obderex;

class DropperController
{
	Spawner spawner = null;
    LevelDropper parent = null;
    Button buttonYes = null;
    Button buttonNo = null;
	BumpkinTween stageCompleteTween = null;
    String stageCompleteText = "";
    int currentStage = 0;
    int stageFinished = 0;
	int gameOver = 0;

	/**
	 * The spawner drops across a band 300 pixels either side of screen centre. The tween starts at
	 * -100, which keeps the "stage cleared" text above the screen until a stage is finished.
	 */
	public DropperController init(LevelDropper p)
	{
		spawner = (new Spawner()).init(GameGlobals.system.screenWidth / 2 - 300, GameGlobals.system.screenWidth / 2 + 300);
		parent = p;
	    buttonYes = Button.newButton(GameGlobals.system.screenWidth / 2 + 230, 550, "button.big.1", "[Dropper_retry]", "standard.24", ButtonKeys.buttonKeyA);
        buttonNo = Button.newButton(GameGlobals.system.screenWidth / 2 - 230, 550, "button.big.2", "[Dropper_skipit]", "standard.24", ButtonKeys.buttonKeyB);
		
		stageCompleteTween = (new BumpkinTween()).init();
		stageCompleteTween.startNewTween(-100, -100, 1, 1, "linear");
		
        stageCompleteText = GameGlobals.tileSheets.gettxt("[Dropper_StageCleared]");
		return this;
	}

	public DropperController initDefault()
	{
		return this;
	}
	
	

	public int updateTargets()
	{
		// The list is rebuilt from nothing on each call. Spawner flags are not cleared, though, so
		// a resource keeps spawning in later stages until a branch sets its flag back to 0.
		parent.targets.targets.clear();
		int level = parent.levelNumber;

		/* Wood */
		if (level == 1){
			if (currentStage == 0){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 5, parent.targets));
				spawner.resIndex[0] = 1;
			}
			if (currentStage == 1){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 10, parent.targets));
				spawner.resIndex[0] = 1;
			}
			if (currentStage == 2){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 15, parent.targets));
				spawner.resIndex[0] = 1;
			}
			if (currentStage == 3){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 20, parent.targets));
				spawner.resIndex[0] = 1;
			}
		}

		/* Stone */
		else if (level == 2){ 
			if (currentStage == 0){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetStone, 8, parent.targets));
				spawner.resIndex[(Resources.resourceStone - 1)] = 1;
			}
			if (currentStage == 1){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetBalloons, 10, parent.targets));
				spawner.resIndex[(Resources.resourceBalloons - 1)] = 1;
				spawner.resIndex[(Resources.resourceStone - 1)] = 0;
			}
			if (currentStage == 2){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetStone, 10, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 10, parent.targets));
				spawner.resIndex[(Resources.resourceWood - 1)] = 1;
				spawner.resIndex[(Resources.resourceStone - 1)] = 1;
				spawner.resIndex[(Resources.resourceBalloons - 1)] = 0;
			}
			if (currentStage == 3){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetSheetMetal, 20, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 10, parent.targets));
				spawner.resIndex[(Resources.resourceSheetmetal - 1)] = 1;
				spawner.resIndex[(Resources.resourceStone - 1)] = 0;
			}
			
		}

		/* Ocean */
		else if (level == 3){
			
			if (currentStage == 0){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetStone, 10, parent.targets));
				spawner.resIndex[(Resources.resourceStone - 1)] = 1;
			}
			if (currentStage == 1){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetSheetMetal, 10, parent.targets));
				spawner.resIndex[(Resources.resourceSheetmetal - 1)] = 1;
				spawner.resIndex[(Resources.resourceStone - 1)] = 0;
			}
			if (currentStage == 2){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetSheetMetal, 10, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetDivingSuits, 10, parent.targets));
				spawner.resIndex[(Resources.resourceSheetmetal - 1)] = 1;
				// Diving suits, hard hats and space suits use an offset of 33 rather than 1 for
				// their slot. checkForCollisions maps these slots back to resource ids.
				spawner.resIndex[(Resources.resourceDivingSuits - 33)] = 1;
			}
			if (currentStage == 3){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCoral, 10, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetSheetMetal, 10, parent.targets));
				spawner.resIndex[(Resources.resourceSheetmetal - 1)] = 1;
				spawner.resIndex[(Resources.resourceDivingSuits - 33)] = 0;
				spawner.resIndex[(Resources.resourceCoral - 1)] = 1;
			} 
		}
		
		/* Cave */
		else if (level == 4){
					
			if (currentStage == 0){
				spawner.resIndex[(Resources.resourceCrystals - 1)] = 1;
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 10, parent.targets));
			}
			if (currentStage == 1){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 15, parent.targets)); 
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetHardhats, 5, parent.targets));
				spawner.resIndex[(Resources.resourceHardHats - 33)] = 1;
			}
			if (currentStage == 2){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 15, parent.targets)); 
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetHardhats, 10, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetStone, 5, parent.targets));
				spawner.resIndex[(Resources.resourceStone - 1)] = 1;
			}
			if (currentStage == 3){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 15, parent.targets)); 
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetHardhats, 15, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetStone, 10, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 5, parent.targets));
				spawner.resIndex[(Resources.resourceWood - 1)] = 1;
			}
		}
		
		/* Space */
		else if (level == 5){
			
			if (currentStage == 0){
				spawner.resIndex[(Resources.resourceWood - 1)] = 1;
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 10, parent.targets));
			}
			if (currentStage == 1){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 15, parent.targets)); 
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 15, parent.targets));
				spawner.resIndex[(Resources.resourceCrystals  - 1)] = 1;
			}
			if (currentStage == 2){	
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 15, parent.targets)); 
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 15, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetSpaceLeaf, 10, parent.targets));
				spawner.resIndex[(Resources.resourceSpaceleaf - 1)] = 1;
			}
			if (currentStage == 3){
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetCrystals, 15, parent.targets)); 
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetWood, 15, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetStone, 10, parent.targets));
				parent.targets.targets.addFirst(Target.init(LevelObjects.targetSpaceSuits, 10, parent.targets));
				spawner.resIndex[(Resources.resourceSpaceSuits - 33)] = 1;
				spawner.resIndex[(Resources.resourceStone - 1)] = 1;
			}	
		}	
					
		return 0;
	}

    /**
     * Each target becomes its text with "%" replaced by the amount. The text is cut off one
     * character before the first "(" so the space before it goes too, and the pieces are joined
     * with "|" for the announcer.
     */
    public String getTargetString()
    {
		String result = "";
        TargetEnumerator en  = parent.targets.targets.objectEnumerator();
		while (en.hasNext())
		{
			Target t = en.nextObject();
			String text = StdLang.replace(t.targetText, "%", String.valueOf(t.targetValue));
			text = Functions.left(text, text.indexOf("(", 0) - 1);
			result += text + "|";
		}		
		return result; 
    }

    /**
     * Every resource amount is set to 0, so materials gathered in one stage don't count toward the
     * next.
     */
    public int resetResources()
    {
        ResourceEnumerator en = parent.resources.resources.objectEnumerator();
		while (en.hasNext())
		{
			Resource r = en.nextObject();
			r.amount = 0;
        }
        return 0;
    }

    /**
     * Each active falling particle is switched off and leaves two dust puffs scattered up to 15
     * pixels around it. A puff is skipped when the foreground pool returns -1, meaning no free
     * slot.
     */
    public int turnParticlesToDust()
    {
		for(int i = 0; i <= StdLang.arrayLength(spawner.dropperParticles) - 1; i++){
			if (spawner.dropperParticles[i].active == 1){	
				float particleX = spawner.dropperParticles[i].dx;
				float particleY =  spawner.dropperParticles[i].dy;
				spawner.dropperParticles[i].active = 0;
				int particleId = parent.scenery.foregroundParticles.getNextParticleId();
                if (particleId != -1){
                    parent.scenery.foregroundParticles.particleArray[particleId].updateAsDust(particleX + Functions.rand(-15, 15), particleY + Functions.rand(-15, 15));
                }
                particleId = parent.scenery.foregroundParticles.getNextParticleId();
                if (particleId != -1){
                    parent.scenery.foregroundParticles.particleArray[particleId].updateAsDust(particleX + Functions.rand(-15, 15), particleY + Functions.rand(-15, 15));
                }
			}
		}
		return 0;
    }

    /**
     * For each level and finished stage, this repairs buildings of one class that are in
     * disrepair. When justOne is 1, only the first such building found is repaired; when it is 0,
     * every matching building is repaired. A stage outside 1 to 4 leaves buildingType at 0.
     */
    public int updateBuildings(int levelNum, int stage)
    {
		int buildingType = 0;
		int justOne = 1;
		int level = levelNum;
		if (level == 1){
			if (stage == 1){
                buildingType = Buildings.house;
			}
			if (stage == 2){
                buildingType = Buildings.windmill;
			}
			if (stage == 3){
                buildingType = Buildings.sawmill;
			}
			if (stage == 4){
                buildingType = Buildings.bakery;
			}
		}else if (level == 2){ 
			if (stage == 1){
                buildingType = Buildings.balloonage;
			}
			if (stage == 2){
                buildingType = Buildings.balloonHook;
			}
			if (stage == 3){
                buildingType = Buildings.foundry;
			}
			if (stage == 4){
                buildingType = Buildings.pipes;
			}
		}else if (level == 3){
			if (stage == 1){
                buildingType = Buildings.foundry;
			}
			if (stage == 2){
                buildingType = Buildings.bubbleCatcher;
			}
			if (stage == 3){
                buildingType = Buildings.divingShop;
			}
			if (stage == 4){
                buildingType = Buildings.coralLamp;
                justOne = 0;
			}
		}else if (level == 4){
			if (stage == 1){
                buildingType = Buildings.powerReceptical;
			}
			if (stage == 2){
                buildingType = Buildings.powerReceptical;
			}
			if (stage == 3){
                buildingType = Buildings.powerReceptical;
			}
			if (stage == 4){
                buildingType = Buildings.powerReceptical;
			}
		}else if (level == 5){
			if (stage == 1){
                buildingType = Buildings.sawmill;
			}
			if (stage == 2){
                buildingType = Buildings.crystalCutter;
			}
			if (stage == 3){
                buildingType = Buildings.astroOutfitters;
			}
			if (stage == 4){
                buildingType = Buildings.shield;
                justOne = 0;
			}	
		}
		BuildingEnumerator en  = parent.buildings.buildings.objectEnumerator();
		while (en.hasNext())
		{
			Building building = en.nextObject();
			if (building.buildingClass == buildingType)
			{
				if (building.state == Buildings.stateDisrepair)
				{
					building.addRebuilding(building.workToDo);
					if (justOne == 1){
						break;
					}
				}
			}
		}
		return 0;
    }

	
	public int checkForCollisions()
    {
        float runnerX = parent.runner.dx;
        float runnerY = parent.runner.dy;
		float particleX = 0;
		float particleY = 0;
		
		/* Collision Detection */
		for( int i = 0; i <= StdLang.arrayLength(spawner.dropperParticles) - 1; i++){
			if (spawner.dropperParticles[i].active == 1){
				particleX = spawner.dropperParticles[i].dx;
				particleY = spawner.dropperParticles[i].dy;
			
				/* Did we hit an asteroid? */
				if (spawner.dropperParticles[i].resIndex == -1){
					if (GameGlobals.system.getDist(runnerX, runnerY, particleX, particleY) < 35){
						for(int j = 1; j <= 4; j++){
							int particleId = parent.scenery.foregroundParticles.getNextParticleId();
							if (particleId != -1){
								parent.scenery.foregroundParticles.particleArray[particleId].updateAsDust(particleX + Functions.rand(-15, 15), particleY + Functions.rand(-15, 15));
							}
							particleId = parent.scenery.foregroundParticles.getNextParticleId();
							if (particleId != -1){
								parent.scenery.foregroundParticles.particleArray[particleId].updateAsDust(particleX + Functions.rand(-15, 15), particleY + Functions.rand(-15, 15));
							}
							particleId = parent.scenery.foregroundParticles.getNextParticleId();
							if (particleId != -1){
								parent.scenery.foregroundParticles.particleArray[particleId].updateAsSmallRock(particleX + Functions.rand(-10, 10), particleY + Functions.rand(-10, 10));
							}	
						}
						GameGlobals.soundlib.playASound("asteroidHit", 0);
						parent.scenery.foregroundParticles.addTextParticle("-1 Worker", runnerX, runnerY - 20);
						parent.workers.startingWorkerCount--;
						spawner.dropperParticles[i].active = 0;
					}					
				}	
					
				/* Or is it a salvage? */
				else{
					if (GameGlobals.system.getDist(runnerX, runnerY, spawner.dropperParticles[i].dx, spawner.dropperParticles[i].dy) < 30){
						parent.resources.resParticleManager.addParticle(spawner.dropperParticles[i].resIndex + 1, runnerX, runnerY, 10, 10);
						spawner.dropperParticles[i].active = 0;
							
						
						// Slots above 16 hold resources whose spawner slot was stored as id minus
						// 33, so adding 32 here and 1 below gives the resource id back. For
						// example, slot 17 becomes 49 and then adds resource 50. The pickup
						// particle above is made before this shift and uses the unshifted slot
						// plus one.
						if (spawner.dropperParticles[i].resIndex > 16){
							spawner.dropperParticles[i].resIndex = spawner.dropperParticles[i].resIndex + 32;
						}
							
						parent.resources.addResource(spawner.dropperParticles[i].resIndex + 1, 1);

					}
				}
			}
		}
			
		return 0;
    }

	
    public int doEvents()
    {
        if (parent.conversation.state != LevelObjects.conversationStateRunning){
            if (parent.levelTime.levelStarted == 0){
                parent.levelTime.levelStarted = 1;
            }

            int targetsComplete = parent.targets.doEventsUpdateTargetsOnly();
           
			stageCompleteTween.doEvents();

			// Stage 0 is only a setup step. It loads the first targets through the stage 0
			// branches and moves straight on to stage 1.
			if (currentStage == 0){
				updateTargets();
				currentStage = 1;
				parent.announcer.announce("Stage " + String.valueOf(currentStage), getTargetString(), 0);
			}

			// Only in stage 1, running out of level time with targets left clears levelEnded and
			// sets stageFinished, so the level is not ended there.
			if ((currentStage == 1) && (targetsComplete == 0) && (parent.levelTime.levelEnded == 1)){
				parent.levelTime.levelEnded = 0;
				stageFinished = 1;
			}
			
			
			// The order matters. updateTargets runs while currentStage still holds the stage just
			// finished, so a stage number N builds the targets for stage N+1, and updateBuildings
			// is passed the finished stage, 1 to 4. When stage 4 ends, updateTargets matches no
			// branch, the target list stays empty and the level ends below.
			if ((targetsComplete == 1) && (parent.levelTime.levelEnded == 0)){
					
				updateTargets();
				resetResources();
				turnParticlesToDust();
				updateBuildings(parent.levelNumber, currentStage);
				
				currentStage +=1;
						
				// Stages run from 1 to 4, so a count of 5 means every stage is cleared.
				if(currentStage < 5){
					parent.announcer.announce("Stage " + String.valueOf(currentStage), getTargetString(), 2);
					// This slides the "stage cleared" text from mid-screen back up to -100.
					stageCompleteTween.startNewTween(GameGlobals.system.screenHeight / 2, -100, 1, 2, "linear");
				}
				else {

					// Create the ending fireworks and the end-level panel
					parent.endLevelPanel.activate();
					parent.levelTime.levelEnded = 1;
					
					parent.scenery.foreground.addLast(EndingFireworks.create());
					GameGlobals.soundlib.playMusic("completeFanfare", 0, 0);
				}		

			}
				
			// Dropping, spawning and collisions run only while targets are incomplete, no
			// announcement is showing, the game is not over and the level has not ended.
			if ((targetsComplete == 0) && (parent.announcer.active == 0) && (gameOver == 0) && (parent.levelTime.levelEnded == 0)){

				spawner.active = 1;
				spawner.doEvents();
				checkForCollisions();
			
				/* Are you out of Workers? */
				if (parent.workers.startingWorkerCount == 0){
					gameOver = 1;
					parent.announcer.announce(GameGlobals.tileSheets.gettxt("[Dropper_Failed]"), "", 0);
					parent.announcer.moveOn = 0;
					turnParticlesToDust();
					parent.runner.byeBye();
				}
						
			}
			
			/* Game Over Button Logic */
			if (gameOver == 1){
				
				buttonNo.doEvents();
				if (buttonNo.hasBeenClicked == 1){
					buttonNo.hasBeenClicked = 0;
					GameGlobals.system.gameMode = GameModes.gameModeAreaSelectLoading;
				}
				
				buttonYes.doEvents();
				if (buttonYes.hasBeenClicked == 1){
					buttonYes.hasBeenClicked = 0;
					GameGlobals.system.gameMode = GameModes.gameModeLevelDropperLoading;
				}					
				
			}
		 

        }
		return 0;
    }
	
	
    public int draw()
    {
		spawner.draw();
		// Draw the button highlights and buttons
		if (gameOver == 1){
			buttonNo.draw();
			buttonNo.drawButtonsAndHighlights();
			buttonYes.draw();
			buttonYes.drawButtonsAndHighlights();
		}
		{						
			// The text is drawn every frame, and it is only visible while the tween is below -100.
			GameGlobals.fonts.drawtxtMid(stageCompleteText, GameGlobals.system.screenWidth / 2, stageCompleteTween.currentValue, "ChallengeTitle");
		}
		return 0;
    }

}
