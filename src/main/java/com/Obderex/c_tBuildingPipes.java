/*
 * Turns a pipe building into a line of pipe scenery across the screen, and runs a steam effect on
 * a timer until the building is built. p_createPipeLine picks a random angle away from the lines
 * to other pipe buildings. It then lays 40-unit sections outward in both directions until they
 * leave the screen, and adds a centre section with frame 3. It stores the angle in m_rotation,
 * which p_rebuilding_otherTasks later uses to find that centre section and switch it to frame 2.
 * So p_createPipeLine must run before rebuilding finishes.
 */
package com.Obderex;

class c_tBuildingPipes extends c_tBuilding{
	public c_tBuildingPipes m_new(){
		super.m_new();
		return this;
	}

	float	m_rotation =		0.0f;
	float	m_eventTime =		0.0f;					//used for steam
	int		m_steam =			0;
	float	m_steamTime =		0.0f;
	
	public int p_createPipeLine(){
		//pick a random angle not already taken by another pipe line,
		//then lay pipe sections from dx,dy out to the screen edge in both directions
		float defaultLength = 40;
		int counting = 0;
		float currX = m_dx;				//use this for looking for a new pipe screen location, as we place down we will edit this until it gets off the screen
		float currY = m_dy;
		// One slot per whole degree; 1 marks an angle that lies within 20 degrees of the line to
		// another pipe building, or of its opposite.
		int[] angleUsed = new int[360];
		
		c_Enumerator7 t_=this.m_parent.buildings.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tBuilding t_b=t_.p_NextObject();
			if (t_b.m_buildingClass == bb_buildings.g_building_Class_pipes){
				if (t_b.m_dx != this.m_dx || t_b.m_dy != this.m_dy){
					// The y difference is reversed because screen y grows downward. Subtracting 20
					// centres the 40-degree blocked window on the direction. Example: a pipe
					// building straight to the right gives atan2 of 0, so the angle is -20,
					// wrapped to 340, with an opposite of 160; degrees 340..19 and 160..199 get
					// marked.
					int anAngle = (int)(float)(Math.atan2(this.m_dy - t_b.m_dy, t_b.m_dx - this.m_dx) * bb_std_lang.R2D) - 20;
					if (anAngle < 0){
						anAngle += 360;
					}
					int op_angle = anAngle + 180;
					if (op_angle >= 360){
						op_angle -= 360;
					}
					for(int i = 1;i<=40;i = i + 1){
						angleUsed[anAngle] = 1;
						angleUsed[op_angle] = 1;
						anAngle+=1;
						op_angle+=1;
						if (anAngle > 359){ anAngle -= 360; }
						if (op_angle > 359){ op_angle -= 360; }
					}
				}
			}
		}
		
		boolean done = false;
		// Keeps drawing until an unmarked angle comes up, so at least one degree must be unmarked
		// for this loop to finish.
		while(done == false){
			m_rotation = bb_functions.g_Rand(0,359);
			if (angleUsed[(int)m_rotation] == 0){
				done = true;
				// Folding keeps the rotation between 0 and 180. Because every blocked window is
				// marked together with its opposite, the folded angle is still unmarked. Example:
				// 250 becomes 70.
				if (m_rotation > 180){
					m_rotation -= 180;	//always downwards
				}
			}
		}
		
		done = false;
		while (done == false){
			// Steps back along the line by one section length per pass. The angle is negated
			// because y grows downward, and a section is placed before the edge check.
			currX = currX - ((float)(Math.cos(-m_rotation * bb_std_lang.D2R)) * (defaultLength));
			currY = currY - ((float)(Math.sin(-m_rotation * bb_std_lang.D2R)) * (defaultLength));
			
			int frameToUse = bb_functions.g_Rand(0,8);
			m_parent.level.m_scenery.m_background.p_AddLast14(c_tSceneryObject.m_init("building.pipes", currX, currY, 1, 1.0f, -m_rotation, bb_functions.g_Rand(0,1)));
			
			// Stops once a section lies past the far left edge plus one length and 10 more, or
			// more than one length above or below the screen.
			if (currX < -defaultLength + GameGlobals.system.m_farLeftX - 10 || currY < -defaultLength || currY > defaultLength + GameGlobals.system.m_screenHeight){
				done = true;
			}
			
		}
		
		//reset my x, y and continue laying down pipes
		currX = m_dx;
		currY = m_dy;
		
		done = false;
		while (done == false){
			currX = currX + (float)(Math.cos(-m_rotation * bb_std_lang.D2R)) * (defaultLength);
			currY = currY + (float)(Math.sin(-m_rotation * bb_std_lang.D2R)) * (defaultLength);
			int frameToUse = bb_functions.g_Rand(0,8);
			m_parent.level.m_scenery.m_background.p_AddLast14(c_tSceneryObject.m_init("building.pipes", currX, currY, 1, 1, -m_rotation, bb_functions.g_Rand(0,1)));
			
			// The right edge is the screen width scaled by m_widthScaler, with the same 10 plus
			// one-length margin.
			if (currX > GameGlobals.system.m_screenWidth*GameGlobals.system.m_widthScaler + 10 + defaultLength || currY < -defaultLength || currY > defaultLength + GameGlobals.system.m_screenHeight){
				done = true;
			}
		}
		
		//centre section, switched to frame 2 once rebuilt
		this.m_parent.level.m_scenery.m_background.p_AddLast14(c_tSceneryObject.m_init("building.pipes", this.m_dx, this.m_dy, 1, 1.0f, -m_rotation, 3));
		this.m_buttons.m_dy -= 30;	//move the buttons up
		return 0;
	}
	
	public int p_init_specific(){
		m_img =						GameGlobals.images.getImage("building.pipes");
		m_buildingClass =			bb_buildings.g_building_Class_pipes;
		m_rebuildingResources.p_addResource(bb_resources.g_resource_Class_sheetmetal, 4);
		m_maxRepairers =			10;
		m_workToDo =				50;
		m_rebuildText =				GameGlobals.tileSheets.p_gettxt("[Build_pipe]");
		m_score =					200;
		return 0;
	}
	
	public int p_rebuilding_otherTasks(){
		c_Enumerator24 t_=this.m_parent.level.m_scenery.m_background.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_tSceneryObject t_o=t_.p_NextObject();
			// Only the centre section sits exactly at the building's position with the stored
			// negated rotation, so the line sections are left alone.
			if (t_o.m_dx == this.m_dx && t_o.m_dy == this.m_dy && m_rotation == -t_o.m_rotation){
				if (t_o.m_frame == 3){
					t_o.m_frame = 2;
				}
			}
		}
		m_parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(m_dx, m_dy);
		return 0;
	}
	
	public int p_doEvents_rebuilding(){
		float	t_pipeTime =		6000.0f;
					
		// Steam only runs after the level has started and stops once the building reaches the
		// built state.
		if (m_parent.level.m_levelTime.m_levelStarted != 0 && this.m_state != bb_buildings.g_building_state_built){
			m_eventTime += GameGlobals.system.m_gameDelta * (float)(1000);	//steam on/off timer
			if (m_steam == 1){
				GameGlobals.soundLib.p_steamSpecial();
				// Steam stays on for 6000 of these timer units and then off for the same span,
				// giving an even on/off cycle.
				if (m_eventTime >= t_pipeTime){
					m_steam = 0;
					m_eventTime = 0;
				}
				m_steamTime += GameGlobals.system.m_gameDelta * (float)1000;
				// Emits a steam particle every 100 units. If no particle slot is free (-1), that
				// puff is skipped, but the timer still resets.
				if (m_steamTime >= 100.0f){
					m_steamTime = 0;
					int pId = this.m_parent.level.m_workers.m_workerParticles.p_getNextParticleId();
					if (pId != -1){
						this.m_parent.level.m_workers.m_workerParticles.m_particleArray[pId].p_updateAsPipeStream(this.m_dx, this.m_dy);
						this.m_parent.level.m_workers.m_workerParticles.m_particleArray[pId].m_level = this.m_parent.level;
					}
				}
			}else{
				if (m_eventTime >= t_pipeTime){
					m_steam = 1;
					m_eventTime = 0;
				}
			}
		}
		return 0;
	}
		
	public int p_draw_specific(){
		return 0;
	}
}
