/*
 * Runs a staged collecting minigame for one level, set up through init and then driven by doEvents
 * and draw once per frame. doEvents sets the targets for each stage with updateTargets and lets
 * the spawner drop particles. checkForCollisions then matches them against the runner, costing a
 * worker or adding a resource. When the targets are met it clears resources and particles,
 * rebuilds a building and moves to the next stage. After the fourth stage it ends the level, and
 * running out of workers instead shows the retry and skip buttons.
 */
package com.Obderex;

class DropperController
{
	/**
	 * Created only in init; its m_resIndex flags decide which resources may drop, and its
	 * m_dropperParticles array is scanned by the collision and dust code.
	 */
	c_tSpawner spawner = null;
    c_tLevelDropper parent = null;
    c_tButton buttonYes = null;
    c_tButton buttonNo = null;
	/**
	 * Its current value is the y position used to draw stageCompleteText every frame.
	 */
	c_TBumpkinTween stageCompleteTween = null;
    String stageCompleteText = "";
    /**
     * 0 means no targets have been set yet, 1 to 4 is the stage being played, and 5 means the
     * level is over.
     */
    int currentStage = 0;
    int stageFinished = 0;
	/**
	 * Set to 1 only when the worker count reaches zero; it stops spawning and switches on the two
	 * buttons.
	 */
	int gameOver = 0;

	/**
	 * Must run before doEvents or draw, since every object field starts as null and is used there
	 * without checks.
	 */
	public DropperController init(c_tLevelDropper p)
	{
		// The spawner spans 300 pixels either side of the screen centre, so a 1280 wide screen
		// gives 340 to 940.
		spawner = (new c_tSpawner()).m_new(GameGlobals.system.m_screenWidth / 2 - 300, GameGlobals.system.m_screenWidth / 2 + 300);
		parent = p;
	    // Retry sits 230 pixels right of centre on key A and skip sits 230 pixels left on key B,
	    // both at y 550.
	    buttonYes = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2 + 230, 550, "button.big.1", "[Dropper_retry]", "standard.24", bb_button.g_button_key_A);
        buttonNo = c_tButton.m_newButton(GameGlobals.system.m_screenWidth / 2 - 230, 550, "button.big.2", "[Dropper_skipit]", "standard.24", bb_button.g_button_key_B);
		
		stageCompleteTween = (new c_TBumpkinTween()).m_new();
		// Starts and ends at -100, so the stage text is held at y -100 until a stage is completed.
		stageCompleteTween.p_StartNewTween(-100, -100, 1, 1, "linear");
		
        stageCompleteText = GameGlobals.tileSheets.p_gettxt("[Dropper_StageCleared]");
		return this;
	}

	/**
	 * Returns the object with all fields at their defaults, so init is still needed before
	 * doEvents or draw.
	 */
	public DropperController initDefault()
	{
		return this;
	}
	
	

	/**
	 * Builds the target list for the entry named by currentStage in the current level, which
	 * doEvents announces one number higher. Stage 0 sets up "Stage 1" and stage 3 sets up "Stage
	 * 4". For currentStage 4 no branch matches, so the list is left empty. Only the m_resIndex
	 * entries named here change, so a resource switched on earlier keeps dropping in later stages
	 * until it is set back to 0.
	 */
	public int updateTargets()
	{
		// Clearing first keeps targets from a finished stage from staying in the list next to the
		// new ones.
		parent.m_targets.m_targets.p_Clear();
		int level = parent.m_levelNumber;

		/* Wood */
		if (level == 1){
			if (currentStage == 0){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 5, parent.m_targets));
				spawner.m_resIndex[0] = 1;
			}
			if (currentStage == 1){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 10, parent.m_targets));
				spawner.m_resIndex[0] = 1;
			}
			if (currentStage == 2){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 15, parent.m_targets));
				spawner.m_resIndex[0] = 1;
			}
			if (currentStage == 3){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 20, parent.m_targets));
				spawner.m_resIndex[0] = 1;
			}
		}

		/* Stone */
		else if (level == 2){ 
			if (currentStage == 0){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone, 8, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 1;
			}
			if (currentStage == 1){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_balloons, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_balloons - 1)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 0;
			}
			if (currentStage == 2){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone, 10, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_wood - 1)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_balloons - 1)] = 0;
			}
			if (currentStage == 3){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_sheetMetal, 20, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_sheetmetal - 1)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 0;
			}
			
		}

		/* Ocean */
		else if (level == 3){
			
			if (currentStage == 0){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 1;
			}
			if (currentStage == 1){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_sheetMetal, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_sheetmetal - 1)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 0;
			}
			if (currentStage == 2){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_sheetMetal, 10, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_divingSuits, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_sheetmetal - 1)] = 1;
				// This class is indexed by subtracting 33 rather than 1; checkForCollisions adds
				// the matching offset back when such a resource is collected.
				spawner.m_resIndex[(bb_resources.g_resource_Class_divingSuits - 33)] = 1;
			}
			if (currentStage == 3){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_coral, 10, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_sheetMetal, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_sheetmetal - 1)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_divingSuits - 33)] = 0;
				spawner.m_resIndex[(bb_resources.g_resource_Class_coral - 1)] = 1;
			} 
		}
		
		/* Cave */
		else if (level == 4){
					
			if (currentStage == 0){
				spawner.m_resIndex[(bb_resources.g_resource_Class_crystals - 1)] = 1;
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 10, parent.m_targets));
			}
			if (currentStage == 1){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 15, parent.m_targets)); 
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_hardhats, 5, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_hardHats - 33)] = 1;
			}
			if (currentStage == 2){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 15, parent.m_targets)); 
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_hardhats, 10, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone, 5, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 1;
			}
			if (currentStage == 3){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 15, parent.m_targets)); 
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_hardhats, 15, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone, 10, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 5, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_wood - 1)] = 1;
			}
		}
		
		/* Space */
		else if (level == 5){
			
			if (currentStage == 0){
				spawner.m_resIndex[(bb_resources.g_resource_Class_wood - 1)] = 1;
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 10, parent.m_targets));
			}
			if (currentStage == 1){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 15, parent.m_targets)); 
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 15, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_crystals  - 1)] = 1;
			}
			if (currentStage == 2){	
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 15, parent.m_targets)); 
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 15, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_spaceLeaf, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_spaceleaf - 1)] = 1;
			}
			if (currentStage == 3){
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_crystals, 15, parent.m_targets)); 
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_wood, 15, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_stone, 10, parent.m_targets));
				parent.m_targets.m_targets.p_AddFirst(c_tTarget.m_init(bb_levelObjects.g_target_Class_spaceSuits, 10, parent.m_targets));
				spawner.m_resIndex[(bb_resources.g_resource_Class_spaceSuits - 33)] = 1;
				spawner.m_resIndex[(bb_resources.g_resource_Class_stone - 1)] = 1;
			}	
		}	
					
		return 0;
	}

    /**
     * Joins every target's text into one string, each followed by "|", with the last one included.
     * The announcer shows this string.
     */
    public String getTargetString()
    {
		String result = "";
        c_Enumerator23 en  = parent.m_targets.m_targets.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			c_tTarget t = en.p_NextObject();
			// "%" in the target text is replaced with the target amount.
			String text = bb_std_lang.replace(t.m_targetText, "%", String.valueOf(t.m_targetValue));
			// Keeps the text up to two characters before the first "(". For example "A 10 (b)" has
			// "(" at 5, so Left takes 4 characters and gives "A 10". Text without "(" passes a
			// count of -2, and the result then depends on g_Left.
			text = bb_functions.g_Left(text, text.indexOf("(", 0) - 1);
			result += text + "|";
		}		
		return result; 
    }

    /**
     * Sets every resource amount to 0 at a stage change, so collecting starts over for the new
     * targets.
     */
    public int resetResources()
    {
        c_Enumerator21 en = parent.m_resources.m_resources.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			Resource r = en.p_NextObject();
			r.amount = 0;
        }
        return 0;
    }

    /**
     * Switches off every active dropped particle and leaves two dust puffs, each within 15 pixels
     * of where it was. It is used between stages and on game over.
     */
    public int turnParticlesToDust()
    {
		for(int i = 0; i <= bb_std_lang.arrayLength(spawner.m_dropperParticles) - 1; i++){
			if (spawner.m_dropperParticles[i].m_active == 1){	
				float particleX = spawner.m_dropperParticles[i].m_dx;
				float particleY =  spawner.m_dropperParticles[i].m_dy;
				spawner.m_dropperParticles[i].m_active = 0;
				int particleId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
                // A -1 id means the foreground pool had no free slot; only the puff is skipped,
                // and the particle is switched off anyway.
                if (particleId != -1){
                    parent.m_scenery.m_foregroundParticles.m_particleArray[particleId].p_updateAsDust(particleX + bb_functions.g_Rand(-15, 15), particleY + bb_functions.g_Rand(-15, 15));
                }
                particleId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
                if (particleId != -1){
                    parent.m_scenery.m_foregroundParticles.m_particleArray[particleId].p_updateAsDust(particleX + bb_functions.g_Rand(-15, 15), particleY + bb_functions.g_Rand(-15, 15));
                }
			}
		}
		return 0;
    }

    /**
     * Picks the building class for the finished stage (1 to 4) of the level, then adds repair work
     * to buildings of that class that are in disrepair. For level 4 every stage picks the same
     * class. For a level or stage outside these ranges buildingType stays 0, and the loop then
     * compares against class 0.
     */
    public int updateBuildings(int levelNum, int stage)
    {
		int buildingType = 0;
		// 1 means only the first building found is repaired; level 3 stage 4 and level 5 stage 4
		// set 0 so that every such building is repaired.
		int justOne = 1;
		int level = levelNum;
		if (level == 1){
			if (stage == 1){
                buildingType = bb_buildings.g_building_Class_house;
			}
			if (stage == 2){
                buildingType = bb_buildings.g_building_Class_windmill;
			}
			if (stage == 3){
                buildingType = bb_buildings.g_building_Class_sawmill;
			}
			if (stage == 4){
                buildingType = bb_buildings.g_building_Class_bakery;
			}
		}else if (level == 2){ 
			if (stage == 1){
                buildingType = bb_buildings.g_building_Class_Balloonage;
			}
			if (stage == 2){
                buildingType = bb_buildings.g_building_Class_balloonHook;
			}
			if (stage == 3){
                buildingType = bb_buildings.g_building_Class_foundry;
			}
			if (stage == 4){
                buildingType = bb_buildings.g_building_Class_pipes;
			}
		}else if (level == 3){
			if (stage == 1){
                buildingType = bb_buildings.g_building_Class_foundry;
			}
			if (stage == 2){
                buildingType = bb_buildings.g_building_Class_bubbleCatcher;
			}
			if (stage == 3){
                buildingType = bb_buildings.g_building_Class_DivingShop;
			}
			if (stage == 4){
                buildingType = bb_buildings.g_building_Class_coralLamp;
                justOne = 0;
			}
		}else if (level == 4){
			if (stage == 1){
                buildingType = bb_buildings.g_building_Class_powerReceptical;
			}
			if (stage == 2){
                buildingType = bb_buildings.g_building_Class_powerReceptical;
			}
			if (stage == 3){
                buildingType = bb_buildings.g_building_Class_powerReceptical;
			}
			if (stage == 4){
                buildingType = bb_buildings.g_building_Class_powerReceptical;
			}
		}else if (level == 5){
			if (stage == 1){
                buildingType = bb_buildings.g_building_Class_sawmill;
			}
			if (stage == 2){
                buildingType = bb_buildings.g_building_Class_crystalCutter;
			}
			if (stage == 3){
                buildingType = bb_buildings.g_building_Class_astroOutfitters;
			}
			if (stage == 4){
                buildingType = bb_buildings.g_building_Class_shield;
                justOne = 0;
			}	
		}
		// Buildings of the chosen class that are not in disrepair are passed over and never end
		// the loop.
		c_Enumerator7 en  = parent.m_buildings.buildings.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			c_tBuilding building = en.p_NextObject();
			if (building.m_buildingClass == buildingType)
			{
				if (building.m_state == bb_buildings.g_building_state_disrepair)
				{
					// Adds the building's own remaining work, m_workToDo, in one call.
					building.p_rebuilding_add(building.m_workToDo);
					if (justOne == 1){
						break;
					}
				}
			}
		}
		return 0;
    }

	
	/**
	 * Checks each active dropped particle against the runner position, which is read once before
	 * the loop. A particle with resIndex -1 costs a worker within 35 pixels. Any other particle is
	 * collected within 30 pixels. Either way the particle is switched off, so it is counted only
	 * once.
	 */
	public int checkForCollisions()
    {
        float runnerX = parent.m_runner.dx;
        float runnerY = parent.m_runner.dy;
		float particleX = 0;
		float particleY = 0;
		
		/* Collision Detection */
		for( int i = 0; i <= bb_std_lang.arrayLength(spawner.m_dropperParticles) - 1; i++){
			if (spawner.m_dropperParticles[i].m_active == 1){
				particleX = spawner.m_dropperParticles[i].m_dx;
				particleY = spawner.m_dropperParticles[i].m_dy;
			
				/* Did we hit an asteroid? */
				if (spawner.m_dropperParticles[i].m_resIndex == -1){
					if (GameGlobals.system.p_getDist(runnerX, runnerY, particleX, particleY) < 35){
						// Four rounds of two dust puffs and one small rock give up to 12 effect
						// particles; a full pool simply gives fewer.
						for(int j = 1; j <= 4; j++){
							int particleId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
							if (particleId != -1){
								parent.m_scenery.m_foregroundParticles.m_particleArray[particleId].p_updateAsDust(particleX + bb_functions.g_Rand(-15, 15), particleY + bb_functions.g_Rand(-15, 15));
							}
							particleId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
							if (particleId != -1){
								parent.m_scenery.m_foregroundParticles.m_particleArray[particleId].p_updateAsDust(particleX + bb_functions.g_Rand(-15, 15), particleY + bb_functions.g_Rand(-15, 15));
							}
							particleId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
							if (particleId != -1){
								parent.m_scenery.m_foregroundParticles.m_particleArray[particleId].p_updateAsSmallRock(particleX + bb_functions.g_Rand(-10, 10), particleY + bb_functions.g_Rand(-10, 10));
							}	
						}
						GameGlobals.soundLib.p_playASound("asteroidHit", 0);
						parent.m_scenery.m_foregroundParticles.p_addTextParticle("-1 Worker", runnerX, runnerY - 20);
						// doEvents ends the game when this count drops to 0 or below.
						parent.m_workers.m_startingWorkerCount--;
						spawner.m_dropperParticles[i].m_active = 0;
					}					
				}	
					
				/* Or is it a salvage? */
				else{
					if (GameGlobals.system.p_getDist(runnerX, runnerY, spawner.m_dropperParticles[i].m_dx, spawner.m_dropperParticles[i].m_dy) < 30){
						parent.m_resources.m_resParticleManager.addParticle(spawner.m_dropperParticles[i].m_resIndex + 1, runnerX, runnerY, 10, 10);
						spawner.m_dropperParticles[i].m_active = 0;
							
						
						// An index above 16 is moved up by 32 before the usual plus one, so 17
						// becomes 49 and resource 50 is added. The value is written back into the
						// particle, which is already switched off.
						if (spawner.m_dropperParticles[i].m_resIndex > 16){
							spawner.m_dropperParticles[i].m_resIndex = spawner.m_dropperParticles[i].m_resIndex + 32;
						}
							
						parent.m_resources.p_addResource(spawner.m_dropperParticles[i].m_resIndex + 1, 1);

					}
				}
			}
		}
			
		return 0;
    }

	
    /**
     * Does nothing at all while the level's conversation is running. Stage numbers count from 1 as
     * soon as the first targets are set. On completion, updateTargets and updateBuildings get the
     * stage just played before currentStage moves up. Finishing stage 4 makes it 5, which ends the
     * level.
     */
    public int doEvents()
    {
        if (parent.m_Conversation.m_state != bb_levelObjects.g_conversation_state_running){
            if (parent.m_levelTime.m_levelStarted == 0){
                parent.m_levelTime.m_levelStarted = 1;
            }

            // A return of 1 means every current target is met and triggers the stage change below.
            int targetsComplete = parent.m_targets.p_doEvents_updateTargetsOnly();
           
			stageCompleteTween.p_doEvents();

			// Runs once, on the first frame after the conversation, to set the first targets and
			// announce "Stage 1".
			if (currentStage == 0){
				updateTargets();
				currentStage = 1;
				parent.m_announcer.p_init11("Stage " + String.valueOf(currentStage), getTargetString(), 0);
			}

			// Clears a level-ended flag raised during stage 1 while targets are still open, so the
			// spawning block below can run.
			if ((currentStage == 1) && (targetsComplete == 0) && (parent.m_levelTime.m_levelEnded == 1)){
				parent.m_levelTime.m_levelEnded = 0;
				stageFinished = 1;
			}
			
			
			// The levelEnded check stops this block from running again once the final stage has
			// set that flag.
			if ((targetsComplete == 1) && (parent.m_levelTime.m_levelEnded == 0)){
					
				// updateTargets still reads the old currentStage here; at stage 4 it leaves the
				// target list empty.
				updateTargets();
				resetResources();
				turnParticlesToDust();
				updateBuildings(parent.m_levelNumber, currentStage);
				
				currentStage +=1;
						
				// Stages 2 to 4 are announced and the stage text slides from mid screen to -100.
				// Reaching 5 ends the level instead.
				if(currentStage < 5){
					parent.m_announcer.p_init11("Stage " + String.valueOf(currentStage), getTargetString(), 2);
					stageCompleteTween.p_StartNewTween(GameGlobals.system.m_screenHeight / 2, -100, 1, 2, "linear");
				}
				else {

					// Create the ending fireworks and the end-level panel
					parent.m_endLevelPanel.activate();
					parent.m_levelTime.m_levelEnded = 1;
					
					parent.m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
					GameGlobals.soundLib.p_playMusic("completeFanfare", 0, 0);
				}		

			}
				
			// Spawning and collisions only run while targets are open, no announcement is showing,
			// the game is not over and the level has not ended.
			if ((targetsComplete == 0) && (parent.m_announcer.m_active == 0) && (gameOver == 0) && (parent.m_levelTime.m_levelEnded == 0)){

				spawner.m_active = 1;
				spawner.p_doEvents();
				checkForCollisions();
			
				/* Are you out of Workers? */
				if (parent.m_workers.m_startingWorkerCount <= 0){
					gameOver = 1;
					parent.m_announcer.p_init11(GameGlobals.tileSheets.p_gettxt("[Dropper_Failed]"), "", 0);
					parent.m_announcer.m_moveOn = 0;
					turnParticlesToDust();
					parent.m_runner.byeBye();
				}
						
			}
			
			/* Game Over Button Logic */
			if (gameOver == 1){
				
				buttonNo.p_doEvents();
				if (buttonNo.m_hasBeenClicked == 1){
					buttonNo.m_hasBeenClicked = 0;
					// Skip returns to area select loading, while retry sets the mode that loads
					// this dropper level again.
					GameGlobals.system.m_gameMode = bb_System.g_game_mode_AreaSelectLoading;
				}
				
				buttonYes.p_doEvents();
				if (buttonYes.m_hasBeenClicked == 1){
					buttonYes.m_hasBeenClicked = 0;
					GameGlobals.system.m_gameMode = bb_System.g_game_mode_levelDropperLoading;
				}					
				
			}
		 

        }
		return 0;
    }
	
	
    /**
     * The spawner is drawn every frame, and the two buttons only after game over.
     */
    public int draw()
    {
		spawner.p_draw();
		// Draw the button highlights and buttons
		if (gameOver == 1){
			buttonNo.p_draw();
			buttonNo.p_drawButtonsAndHighlights();
			buttonYes.p_draw();
			buttonYes.p_drawButtonsAndHighlights();
		}
		{						
			// Drawn every frame at the tween's value, so it is only seen while the tween moves it
			// across the screen.
			GameGlobals.fonts.drawtxtMid(stageCompleteText, GameGlobals.system.m_screenWidth / 2, stageCompleteTween.m_CurrentValue, "ChallengeTitle");
		}
		return 0;
    }

}
