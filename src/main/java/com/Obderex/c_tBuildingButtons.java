/*
 * Shows the per-building buttons the player uses to send workers to, or recall them from, a
 * building in disrepair (repairers) or an active one (gatherers). p_doEvents runs once per frame
 * and first refreshes m_workersAssigned from the level's workers. While m_selected is 0, a click
 * on the single button at (m_dx, m_dy) selects it. Once m_selected is 1, clicks on a left button
 * at m_dx+m_lbxoff and a right button at m_dx+m_rbxoff confirm, add, remove or cancel. p_draw
 * follows the same m_selected and state branches to pick images, and each handled click sets
 * m_mouse1 to 0 so later checks in the frame ignore it.
 */
package com.Obderex;

class c_tBuildingButtons {

	c_tBuilding m_parent=null;
	float m_dx=.0f;
	float m_dy=.0f;
	float m_buttonRadius=.0f;

	int m_visible=0;
	/**
	 * m_visible is 0 or 1. m_selected is -1 (dotted placeholder drawn), 0 (single button) or 1
	 * (left/right pair).
	 */
	int m_selected=0;
	int m_workersAssigned=0;
	/**
	 * When 1, the single button acts at once as a tick or cross, toggling one worker, instead of
	 * opening the left/right pair.
	 */
	int m_onePressButtons=0;
	/**
	 * Offsets from m_dx of the left and right buttons; with a radius of 30 the two circles, 60
	 * apart, just touch.
	 */
	int m_lbxoff=0;
	int m_rbxoff=60;

	public c_tBuildingButtons m_new(){
		return this;
	}

	/**
	 * Places the buttons for p_parent, raising any y below 90 to 90 (p_dy 40 becomes 90), and
	 * leaves them hidden for the chief hut.
	 */
	public static c_tBuildingButtons m_init( c_tBuilding p_parent ,  float p_dx ,  float p_dy ){
		c_tBuildingButtons t_button = new c_tBuildingButtons().m_new();
		t_button.m_parent=p_parent;
		t_button.m_dx=p_dx;
		t_button.m_dy=p_dy;
		t_button.m_buttonRadius=30.0f;
		if(t_button.m_dy<90.0f) {
			t_button.m_dy = 90;
		}

		if(p_parent.m_buildingClass!=bb_buildings.g_building_Class_chiefHut)
			t_button.m_visible=1;

		return t_button;
	}

	/**
	 * Left button sends one worker to rebuild and spends the rebuilding resources, but only if
	 * both resources and a free worker exist. The right button cancels by clearing all selections.
	 */
	public int p_doEvents_confirmBuildButtons(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_lbxoff, m_dy)<m_buttonRadius) {
				if(m_parent.m_rebuildingResources.p_areResourcesAvailable()!=0 && m_parent.m_parent.level.m_workers.p_isWorkerAvailable()!=0) {
					m_parent.m_parent.level.m_workers.p_sendWorkerToBuilding(m_parent, bb_workers.g_worker_state_rebuildingBuilding);

					m_parent.m_rebuildingResources.p_depleteResources();

					// The click is consumed only when a worker was sent, so a left click without
					// resources or workers stays in m_mouse1.
					GameGlobals.system.m_mouse1=0;
				}
			}else if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_rbxoff, m_dy)<m_buttonRadius){
				m_parent.m_parent.level.p_clearAllSelections();
				GameGlobals.system.m_mouse1=0;
			}
		}
		return 0;
	}

	/**
	 * Returns 1 if workers are carrying this building's produce, or if a free worker exists and
	 * either resources are available or the resource list is non-empty. Example: list non-empty,
	 * no free worker and nobody carrying gives 0.
	 */
	public int p_canWorkerGatherHere(){
		if(m_parent.m_productionResources.p_areWorkersCarryingResources()>=1
				|| (m_parent.m_productionResources.p_areResourcesAvailable()>=1
						&& m_parent.m_parent.level.m_workers.p_isWorkerAvailable()>=1)
						|| (m_parent.m_productionResources.m_resources.p_Count()!=0
								&& m_parent.m_parent.level.m_workers.p_isWorkerAvailable()>=1))
			return 1;

		return 0;
	}

	/**
	 * Same layout as the build buttons, but the left button sends a gatherer. It tests against a
	 * fixed 30, which matches m_buttonRadius as set in m_init.
	 */
	public int p_doEvents_confirmProductionButtons(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_lbxoff, m_dy)<30.0f) {
				if(p_canWorkerGatherHere()!=0) {

					m_parent.m_parent.level.m_workers.p_sendWorkerToBuilding(m_parent, bb_workers.g_worker_state_gathering);

					// With a single gatherer slot no add button would be useful, so the selection
					// closes straight away.
					if(m_parent.m_maxGatherers==1)
						m_parent.m_parent.clearAllSelections();

					GameGlobals.system.m_mouse1=0;
				}
			}else if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_rbxoff, m_dy)<30.0f){
				m_parent.m_parent.level.p_clearAllSelections();
				GameGlobals.system.m_mouse1=0;
			}
		}
		return 0;
	}

	/**
	 * On a click inside the radius while unselected, it deselects everything else and records this
	 * building in the level resources as m_selectedBuildingR (disrepair) or m_selectedBuildingG
	 * (active). It then moves the dialog to this button and marks it selected.
	 */
	public int p_doEvents_questionButton(){
		if(GameGlobals.system.m_mouse1!=0) {

			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx, m_dy)<m_buttonRadius ){

				if(m_selected==0 ){

					m_parent.m_parent.level.p_markAllUnselected();

					if(m_parent.m_state==bb_buildings.g_building_state_disrepair)
						m_parent.m_parent.level.m_resources.m_selectedBuildingR = m_parent;

					if(m_parent.m_state==bb_buildings.g_building_state_active)
						m_parent.m_parent.level.m_resources.m_selectedBuildingG = m_parent;

					m_parent.m_parent.level.m_resources.p_setDialogPosition(m_dx, m_dy);
					m_selected=1;

					// m_lbxoff is 0 and m_mouse1 is still set here, so the confirm handler sees
					// this same click inside its left button and sends a worker on this one press.
					if(m_onePressButtons==1 && m_workersAssigned==0) {
						if(m_parent.m_state==bb_buildings.g_building_state_disrepair)
							p_doEvents_confirmBuildButtons();

						if(m_parent.m_state==bb_buildings.g_building_state_active)
							p_doEvents_confirmProductionButtons();

						m_parent.m_parent.level.p_clearAllSelections();
					}

					// m_workersAssigned was read before this click, so a worker sent just above
					// does not also get recalled in the same frame.
					if(m_onePressButtons==1 && m_workersAssigned==1){
						m_parent.m_parent.level.m_workers.p_sendHomeFromBuilding(m_parent,1);
						m_parent.m_parent.level.p_clearAllSelections();
					}

					if(m_onePressButtons==1)
						m_parent.m_parent.level.m_resources.p_clearSelection();

					GameGlobals.system.m_mouse1=0;

				}
			}
		}

		return 0;
	}

	/**
	 * Left adds a repairer while below m_maxRepairers; right recalls one.
	 */
	public int p_doEvents_buildButtonAddMinus(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_lbxoff, m_dy)<30.0f) {
				if(m_workersAssigned<m_parent.m_maxRepairers && m_parent.m_parent.level.m_workers.p_isWorkerAvailable()!=0) {
					m_parent.m_parent.level.m_workers.p_sendWorkerToBuilding(m_parent, bb_workers.g_worker_state_rebuildingBuilding);

					// Closes the panel when this add fills the last slot, e.g. 4 of 5 assigned
					// becomes 5 of 5.
					if(m_workersAssigned+1==m_parent.m_maxRepairers)
						m_parent.m_parent.level.p_clearAllSelections();

					GameGlobals.system.m_mouse1=0;
				}
			}else if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_rbxoff, m_dy)<30.0f){
				m_parent.m_parent.level.m_workers.p_sendHomeFromBuilding(m_parent,1);
				// Recalling the last worker (1 becomes 0) closes the panel rather than leaving it
				// on the add/remove pair.
				if(m_workersAssigned-1==0) {
					m_parent.m_parent.level.p_clearAllSelections();
				}
				GameGlobals.system.m_mouse1=0;
			}
		}
		return 0;
	}

	/**
	 * Gatherer version of the add/remove pair, capped by m_maxGatherers and gated by
	 * p_canWorkerGatherHere.
	 */
	public int p_doEvents_productionButtonAddMinus(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_lbxoff, m_dy)<m_buttonRadius) {
				if(m_workersAssigned<m_parent.m_maxGatherers && p_canWorkerGatherHere()!=0) {
					m_parent.m_parent.level.m_workers.p_sendWorkerToBuilding(m_parent, bb_workers.g_worker_state_gathering);

					if(m_workersAssigned+1==m_parent.m_maxGatherers)
						m_parent.m_parent.level.p_clearAllSelections();

					GameGlobals.system.m_mouse1=0;
				}
			}else if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx, GameGlobals.system.m_my, m_dx+m_rbxoff, m_dy)<m_buttonRadius){
				m_parent.m_parent.level.m_workers.p_sendHomeFromBuilding(m_parent,1);
				if(m_workersAssigned-1==0) {
					m_parent.m_parent.level.p_clearAllSelections();
				}
				GameGlobals.system.m_mouse1=0;
			}
		}
		return 0;
	}

	public int p_doEvents(){

		// A built building needs no buttons; if this one is still selected, the selection is
		// cleared so its dialog closes.
		if(m_parent.m_state==bb_buildings.g_building_state_built){

			if(m_selected==1)
				m_parent.m_parent.level.p_clearAllSelections();

			return 0;
		}

		// Input is handled only for a visible, reachable building while both the level and the
		// game are in their normal states.
		if(m_visible!=0 && m_parent.m_canBeReached!=0) {
			if(m_parent.m_parent.level.m_levelState==bb_level.g_level_state_normal) {
				if(GameGlobals.system.m_gameState==bb_System.g_game_state_normal) {
					// Refreshed before any handler, because every handler and p_draw branch reads
					// this count.
					m_workersAssigned=m_parent.m_parent.level.m_workers.p_workersAssignedToBuilding(m_parent);
					if(m_selected==0) {
						p_doEvents_questionButton();
					}else {

						// With no workers the pair acts as confirm/cancel, otherwise as
						// add/remove. A worker sent by confirm does not trigger add/remove in the
						// same frame, since the count is not re-read.
						if(m_selected==1 && m_parent.m_state==bb_buildings.g_building_state_disrepair){
							// ASSIGN / UNASSIGN WORKERS
							if(m_workersAssigned==0) {
								p_doEvents_confirmBuildButtons();
							}

							if(m_workersAssigned>=1)
								p_doEvents_buildButtonAddMinus();
						}

						if(m_selected==1 && m_parent.m_state==bb_buildings.g_building_state_active){
							//ASSIGN / UNASSIGN WORKERS
							if(m_workersAssigned==0) {
								p_doEvents_confirmProductionButtons();
							}

							if(m_workersAssigned>=1)
								p_doEvents_productionButtonAddMinus();
						}
					}
				}
			}
		}
		return 0;
	}

	public int p_draw_dottedButton(){
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_dottedButton,m_dx,m_dy,0);
		return 0;
	}

	/**
	 * Draws at full alpha, dimmed to 0.5 when no worker is free or the needed resources or
	 * gathering are unavailable.
	 */
	public int p_draw_questionButton(){

		bb_graphics.g_SetAlpha(1.0f);

		if(m_parent.m_state==bb_buildings.g_building_state_disrepair) {
			if(m_parent.m_rebuildingResources.p_areResourcesAvailable()==0) {
				bb_graphics.g_SetAlpha(0.5f);
			}

			if(m_parent.m_parent.level.m_workers.p_isWorkerAvailable()==0) {
				bb_graphics.g_SetAlpha(0.5f);
			}
		}else{
			if(m_parent.m_state==bb_buildings.g_building_state_active) {
				if(p_canWorkerGatherHere()==0) {
					bb_graphics.g_SetAlpha(0.5f);				
				}
				if(m_parent.m_parent.level.m_workers.p_isWorkerAvailable()==0) {
					bb_graphics.g_SetAlpha(0.5f);
				}		
			}
		}

		if(m_onePressButtons==0) {
			if(m_parent.m_state==bb_buildings.g_building_state_disrepair)
				GameGlobals.g_DrawImageB2(GameGlobals.system.m_constructButton, m_dx,m_dy,0);

			if(m_parent.m_state==bb_buildings.g_building_state_active) {
				GameGlobals.g_DrawImageB2(GameGlobals.system.m_gatherButton, m_dx,m_dy,0);

				if(m_parent.m_resourceProduced!=null) {

					// The frame comes from the produced resource's class minus one, shifted down
					// by 32 from 49 upward: class 50 gives 49, then 17.
					int frame = m_parent.m_resourceProduced.resourceClass-1;

					if(frame >= 49) 
						frame-=32;

					GameGlobals.g_DrawImageB2(GameGlobals.system.m_resParticles, m_dx,m_dy,frame);
				}
			}
		}else{
			if(m_workersAssigned==0)
				GameGlobals.g_DrawImageB2(GameGlobals.system.m_tickButton, m_dx,m_dy,0);

			if(m_workersAssigned==1) {
				GameGlobals.g_DrawImageB2(GameGlobals.system.m_crossButton, m_dx,m_dy,0);
			}
		}

		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}

	/**
	 * The add button is also dimmed when all repairer slots are filled.
	 */
	public int p_draw_BuildingButtons(){
		bb_graphics.g_SetAlpha(1.0f);

		// BUILD BUTTON
		if(m_parent.m_rebuildingResources.p_areResourcesAvailable()==0) 
			bb_graphics.g_SetAlpha(0.5f);

		if(m_parent.m_parent.level.m_workers.p_isWorkerAvailable()==0) 
			bb_graphics.g_SetAlpha(0.5f);

		if(m_workersAssigned==0) {
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_tickButton,m_dx+m_lbxoff, m_dy,0);
		}else{
			if(m_workersAssigned==m_parent.m_maxRepairers){
				bb_graphics.g_SetAlpha(0.5f);
			}
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_addButton,m_dx+m_lbxoff, m_dy,0);
		}

		// ABORT BUTTON
		bb_graphics.g_SetAlpha(1.0f);
		if(m_workersAssigned==0) {
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_crossButton,m_dx+m_rbxoff, m_dy,0);
		}else{
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_subButton,m_dx+m_rbxoff, m_dy,0);
		}

		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}

	/**
	 * Gatherer panel: dimmed when gathering is impossible or when m_maxGatherers is reached.
	 */
	public int p_draw_ProductionButtons(){

		bb_graphics.g_SetAlpha(1.0f);
		// GATHER BUTTON
		if(p_canWorkerGatherHere()==0) 
			bb_graphics.g_SetAlpha(0.5f);

		if(m_workersAssigned==0) {
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_tickButton,m_dx+m_lbxoff, m_dy,0);
		}else{
			if(m_workersAssigned==m_parent.m_maxGatherers){
				bb_graphics.g_SetAlpha(0.5f);
			}
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_addButton,m_dx+m_lbxoff, m_dy,0);
		}

		// ABORT BUTTON
		bb_graphics.g_SetAlpha(1.0f);
		if(m_workersAssigned==0) {
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_crossButton,m_dx+m_rbxoff, m_dy,0);
		}else{
			GameGlobals.g_DrawImageB2(GameGlobals.system.m_subButton,m_dx+m_rbxoff, m_dy,0);
		}

		return 0;		
	}

	public int p_draw(){

		if(m_parent.m_state==bb_buildings.g_building_state_built)
			return 0;

		if(m_visible!=0 && m_parent.m_canBeReached!=0) {

			// SHOW WORKERS ASSIGNED
			if(m_workersAssigned>=1) { 
				// Shows assigned workers against the repairer or gatherer limit, depending on
				// state.
				if(m_parent.m_state==bb_buildings.g_building_state_disrepair)
					GameGlobals.system.p_drawWorkerAllocation(m_dx-22, m_dy-33, m_workersAssigned, m_parent.m_maxRepairers);
				else if(m_parent.m_state==bb_buildings.g_building_state_active)
					GameGlobals.system.p_drawWorkerAllocation(m_dx-22, m_dy-33, m_workersAssigned, m_parent.m_maxGatherers);
			}

			// SHOW PROGRESS BAR
			if(m_parent.m_workDone>0 && m_parent.m_state!=bb_buildings.g_building_state_active)
				GameGlobals.system.p_drawProgressBar(m_dx, m_dy+26, (m_parent.m_workDone/m_parent.m_workToDo)*100);

			if(m_selected==-1){
				p_draw_dottedButton();

			}else if(m_selected==0){
				p_draw_questionButton();

			}else{
				if(m_selected==1 && m_parent.m_state==bb_buildings.g_building_state_disrepair){
					p_draw_BuildingButtons();
				}

				if(m_selected==1 && m_parent.m_state==bb_buildings.g_building_state_active){
					p_draw_ProductionButtons();
				}
			}
		}
		return 0;

	}
}
