/*
 * Handles the clearing buttons of one obstacle: doEvents reads the mouse each frame and moves the
 * button through the three looks kept in selected, and draw paints the matching look. An
 * unselected obstacle shows a question button. Clicking it selects the obstacle, and then a tick
 * and cross appear while no worker is assigned, or add and minus buttons once workers are on it.
 * doEvents refreshes workersAssigned from the level's workers and draw only reads that cached
 * count, so doEvents has to run before draw for the count to be current. Each handled click zeroes
 * the shared mouse flag, so nothing else reacts to it in that frame.
 */
package com.Obderex;

class ObstacleButtons {

	/**
	 * Owning obstacle. Through its parent chain the handlers reach the level, the workers and the
	 * resources, and its state, maxClearers and clearingResources steer what the buttons allow.
	 */
	Obstacle parent  = null;
	
	/**
	 * Screen position that all the buttons are drawn and hit-tested around; the side buttons add
	 * lbxoff or rbxoff to dx.
	 */
	float dx  = 0;
	float dy  = 0;
	
	/**
	 * Set to nonzero by init; while it is 0, doEvents and draw both do nothing.
	 */
	int visible  = 0;
	
	// -1 dotted, 0 unselected, 1 selected.
	int selected  = 0;
	
	// workers assigned
	int workersAssigned  = 0;
	
	// left button x offset..
	int lbxoff  = 0;
	
	// right button x offset..
	int rbxoff  = 60;
		
	public ObstacleButtons create() {
		return this;
	}
	
	/**
	 * Factory that builds the buttons for one obstacle at (idx, idy) and makes them visible.
	 * selected starts at 0, so the question button shows first.
	 */
	public static ObstacleButtons init(Obstacle iparent, float idx, float idy) {
		ObstacleButtons theObject = new ObstacleButtons().create();
		theObject.parent = iparent;
		theObject.dx  = idx;
		theObject.dy  = idy;
		theObject.visible  = 1;
		return theObject;
	}
	
	public int doEventsQuestionButton() {
		// ************************************************************************************************************* doEventsQuestionButton()
		// ************************************************************************************************************* doEventsQuestionButton()
		// ************************************************************************************************************* doEventsQuestionButton()
				
		if (GameGlobals.system.m_mouse1!=0 && (GameGlobals.system.p_getDist (GameGlobals.system.m_mx,GameGlobals.system.m_my,dx,dy) < 30)) {
			// doEvents already reaches this handler only with selected 0. The click has to land
			// within a distance of 30 of (dx, dy).
			if (this.selected==0) {
				// The level-wide call runs before selected is set to 1 below, so this button ends
				// up selected whatever that call sets.
				parent.parent.level.p_markAllUnselected();
				
				// if the parent state is normal then you can select overall.
				if (parent.state==bb_obstacles.g_obstacle_state_normal) {
					parent.parent.level.m_resources.m_selectedObstacle  = parent;
				}
				
				// set the position of the _dialog.
				parent.parent.level.m_resources.p_setDialogPosition (dx, dy);
				this.selected  = 1;
				
				// eat the mouse clicks.
				GameGlobals.system.m_mouse1  = 0;
			}
		}
		
		return 0;

	}
	
	/**
	 * Tick and cross for an obstacle that has no workers yet. The tick, tested at dx+lbxoff, sends
	 * one clearing worker and pays the obstacle's clearing cost, but only when both that cost and
	 * a worker are available. The cross, at dx+rbxoff, drops all selections. The two centres are
	 * 60 apart, so no click can be within 30 of both.
	 */
	public int doEventsConfirmClearButtons() {
		// ************************************************************************************************************* doEventsConfirmClearButtons()
		// ************************************************************************************************************* doEventsConfirmClearButtons()
		// ************************************************************************************************************* doEventsConfirmClearButtons()
		
		if (GameGlobals.system.m_mouse1!=0) {
			
			if ( (GameGlobals.system.p_getDist (GameGlobals.system.m_mx,GameGlobals.system.m_my,dx+lbxoff,dy) < 30)) {
				if (parent.clearingResources.areResourcesAvailable()!=0 && parent.parent.level.m_workers.p_isWorkerAvailable()!=0) {
					parent.parent.level.m_workers.p_sendWorkerToObstacle (parent, bb_workers.g_worker_state_clearing);
					parent.clearingResources.depleteResources();
					// The flag is zeroed only when the send succeeds, so a refused tick click
					// stays live for the handlers that run later in this frame.
					GameGlobals.system.m_mouse1 = 0;
				}
			}
			
			else if ( (GameGlobals.system.p_getDist (GameGlobals.system.m_mx,GameGlobals.system.m_my,dx+rbxoff,dy) < 30)) {
				parent.parent.level.p_clearAllSelections();
				GameGlobals.system.m_mouse1 = 0;
			}
		}
		
		return 0;

	}
	
	/**
	 * Add and minus buttons for an obstacle that already has workers. workersAssigned is the count
	 * read at the start of this frame, so workersAssigned+1 and workersAssigned-1 are the counts
	 * after this click.
	 */
	public int doEventsAddAndMinusButtons() {
		// ************************************************************************************************************* doEventsAddAndMinusButtons()
		// ************************************************************************************************************* doEventsAddAndMinusButtons()
		// ************************************************************************************************************* doEventsAddAndMinusButtons()
		
		if (GameGlobals.system.m_mouse1!=0) {
			
			if ( (GameGlobals.system.p_getDist (GameGlobals.system.m_mx,GameGlobals.system.m_my,dx+lbxoff,dy) < 30)) {
				// Add is refused at the cap or when no worker is free; unlike the tick, this check
				// leaves clearingResources out.
				if (workersAssigned < parent.maxClearers && parent.parent.level.m_workers.p_isWorkerAvailable()!=0) {
					// do an add click..
					parent.parent.level.m_workers.p_sendWorkerToObstacle (parent, bb_workers.g_worker_state_clearing);
					
					// Closes the panel when this worker fills the obstacle. For example, with
					// maxClearers 3 and 2 assigned, 2+1 == 3, so all selections are cleared.
					if (workersAssigned+1 == parent.maxClearers) {
						parent.parent.level.p_clearAllSelections();
					}
					
					GameGlobals.system.m_mouse1 = 0;
					}
			}
			
			// minus button, then remove people from obstacle and clear selections..
			else if ( (GameGlobals.system.p_getDist (GameGlobals.system.m_mx,GameGlobals.system.m_my,dx+rbxoff,dy) < 30)) {
				// Sends one worker home. This is reached only when at least one worker is
				// assigned, because doEvents calls this handler only when workersAssigned >= 1.
				parent.parent.level.m_workers.p_sendHomeFromObstacle (parent, 1);
				
				// Removing the last worker closes the panel; for example, 1-1 == 0 clears all
				// selections.
				if (workersAssigned-1 == 0) {
					parent.parent.level.p_clearAllSelections();
					}
					
				GameGlobals.system.m_mouse1 = 0;
				}

		}
		
		
		return 0;
		
	}
	
	/**
	 * Per-frame entry point; it skips hidden buttons and unreachable obstacles entirely.
	 */
	public int doEvents() {
		// ************************************************************************************************************* doEvents()
		// ************************************************************************************************************* doEvents()
		// ************************************************************************************************************* doEvents()
		
		
		if (visible!=0 && parent.canBeReached != 0) {
			
			// A cleared obstacle only gives up its selection, so an open panel does not stay on
			// it.
			if (parent.state==bb_obstacles.g_obstacle_state_cleared) {
				
				if (selected==1) {
					parent.parent.level.p_clearAllSelections();
					}
				
					} else {
					
					// Refreshed every frame before the click handlers run; draw uses this stored
					// value.
					workersAssigned = parent.parent.level.m_workers.p_workersAssignedToObstacle (parent);
					
					if (selected==0) {
						doEventsQuestionButton();
						} else if (selected==1) {
						
						// Both checks can't pass in one frame: workersAssigned doesn't change
						// during the confirm handler, so at most one of the two handlers runs.
						if (workersAssigned==0) {
							doEventsConfirmClearButtons();
							}
						
						if (workersAssigned>=1) {
							doEventsAddAndMinusButtons();
							}
				
					
					}
				}
		}
		
		return 0;

	}
	
	/**
	 * Shown when selected is -1; doEvents has no click branch for that state, so this button
	 * ignores clicks.
	 */
	public int drawDottedButton() {
		// ************************************************************************************************************* drawDottedButton()
		// ************************************************************************************************************* drawDottedButton()
		// ************************************************************************************************************* drawDottedButton()
		
		GameGlobals.g_DrawImageB2 (GameGlobals.system.m_dottedButton, dx, dy, 0);
		return 0;
	}
	
	public int drawQuestionButton() {
		// ************************************************************************************************************* drawQuestionButton()
		// ************************************************************************************************************* drawQuestionButton()
		// ************************************************************************************************************* drawQuestionButton()
		
		if (parent.clearingResources.areResourcesAvailable()==0) {
			// Missing clearing resources or no free worker dims the button to half alpha. The
			// click handler does not look at either condition, so the button still responds while
			// dimmed.
			bb_graphics.g_SetAlpha(0.5f);
			}
		
		if (parent.parent.level.m_workers.p_isWorkerAvailable()==0) {
			bb_graphics.g_SetAlpha(0.5f);
			}
		
		if (parent.state==bb_obstacles.g_obstacle_state_normal) {
			// The button is drawn only in the normal state, so other states that are not cleared
			// leave this slot empty.
			GameGlobals.g_DrawImageB2 (GameGlobals.system.m_clearButton, dx, dy, 0);
			}
			
		// Alpha is shared drawing state, so it is set back to 1 for whatever is drawn next.
		bb_graphics.g_SetAlpha(1.0f);

		return 0;
	}
	
	public int drawAddMinusButtons() {
		// ************************************************************************************************************* drawAddMinusButtons()
		// ************************************************************************************************************* drawAddMinusButtons()
		// ************************************************************************************************************* drawAddMinusButtons()
		
		bb_graphics.g_SetAlpha(1.0f);
				
		// The same two conditions as for the question button dim the left slot.
		if (parent.clearingResources.areResourcesAvailable()==0) {
			bb_graphics.g_SetAlpha(0.5f);
			}
		
		if (parent.parent.level.m_workers.p_isWorkerAvailable()==0) {
			bb_graphics.g_SetAlpha(0.5f);
			}
		
		// The left slot shows the tick while no worker is assigned. Otherwise it shows the add
		// button, dimmed as well once the cap is reached.
		if (workersAssigned==0) {
			GameGlobals.g_DrawImageB2 (GameGlobals.system.m_tickButton, dx+lbxoff, dy, 0);
			} else {
			
			if (workersAssigned==parent.maxClearers) {
				bb_graphics.g_SetAlpha(0.5f);
				}
			
			GameGlobals.g_DrawImageB2 (GameGlobals.system.m_addButton, dx+lbxoff, dy, 0);
			
			}
				
		// Alpha is reset before the right slot, so the cross or minus button is always drawn at
		// full alpha.
		bb_graphics.g_SetAlpha(1.0f);

		
		if (workersAssigned==0) {
			GameGlobals.g_DrawImageB2 (GameGlobals.system.m_crossButton, dx+rbxoff, dy, 0);
			} else {
			GameGlobals.g_DrawImageB2 (GameGlobals.system.m_subButton, dx+rbxoff, dy, 0);
			}

		return 0;
	}
	
	public int draw() {
		// ************************************************************************************************************* draw()
		// ************************************************************************************************************* draw()
		// ************************************************************************************************************* draw()
				
		if (visible!=0 && parent.canBeReached != 0 && parent.state!=bb_obstacles.g_obstacle_state_cleared) {
			
			bb_graphics.g_SetAlpha(1.0f);
			
			if (workersAssigned>=1) {
				// Shows the worker count out of maxClearers, up and to the left of the buttons.
				GameGlobals.system.p_drawWorkerAllocation (dx-22, dy-33, workersAssigned, parent.maxClearers);
				}
			
			if (parent.workDone>0) {
				// The fill is workDone over workToDo scaled to 100, drawn just below the buttons.
				// Nothing is shown until some work has been done.
				GameGlobals.system.p_drawProgressBar (dx, dy+26, parent.workDone/parent.workToDo*100);
				}
			
			if (selected==-1) {
				drawDottedButton();
				} else if (selected==0) {
				drawQuestionButton();
				} else if (selected==1) {
				drawAddMinusButtons();
				}
			
			}

		return 0;

	}
	
}
