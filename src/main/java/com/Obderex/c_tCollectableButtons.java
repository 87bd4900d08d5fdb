/*
 * Handles the action button that floats above a collectable. With m_selected at 0 the build button
 * shows, and a click within 30 px of (m_dx, m_dy) selects it, clears other selections and places
 * the resources dialog. With m_selected at 1, a click sends a worker to collect if none is
 * assigned, and otherwise sends the assigned worker home. Updating and drawing both skip
 * everything once the collectable is collected, hidden or unreachable, or when the level is not in
 * its normal state; updates also wait for the normal game state. m_workersAssigned is refreshed
 * only in p_doEvents, and drawing reads that stored count.
 */
package com.Obderex;

class c_tCollectableButtons{
	c_tCollectable m_parent;
	float m_dx;
	float m_dy;
	int m_visible;
	int m_selected;
	int m_workersAssigned;
	float m_sby;
	public c_tCollectableButtons()
	{
		m_parent=null;
		m_dx=0.0f;
		m_dy=0.0f;
		m_visible=0;
		m_selected=0;
		m_workersAssigned=0;
		m_sby=10.0f;
	}
	public c_tCollectableButtons m_new(){
		return this;
	}
	public static c_tCollectableButtons m_init(c_tCollectable t_p,float t_x,float t_y){
		c_tCollectableButtons t_b=new c_tCollectableButtons().m_new();
		t_b.m_parent=t_p;
		t_b.m_dx=t_x;
		t_b.m_dy=t_y;
		t_b.m_visible=1;
		// The button is clamped to a y of at least 90, so a collectable near the top cannot push
		// it higher.
		if(t_b.m_dy<90.0f){
			t_b.m_dy=90.0f;
		}
		return t_b;
	}
	public int p_doEvents_questionButton(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx,GameGlobals.system.m_my,m_dx,m_dy)<30.0f){
				if(m_selected==0){
					m_parent.m_parent.parent.p_markAllUnselected();
					if(m_parent.m_state==bb_levelObjects.g_collectable_state_normal){
						m_parent.m_parent.parent.m_resources.m_selectedCollectable=m_parent;
					}
					m_parent.m_parent.parent.m_resources.p_setDialogPosition(m_dx,m_dy);
					m_selected=1;
					// Clearing mouse1 consumes the click, so no other handler acts on it.
					GameGlobals.system.m_mouse1=0;
				}
			}
		}
		return 0;
	}
	public int p_doEvents_confirmButton(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx,GameGlobals.system.m_my,m_dx,m_dy)<30.0f){
				m_parent.m_parent.parent.m_workers.p_sendWorkerToCollectable(m_parent,bb_workers.g_worker_state_collecting);
				m_parent.m_parent.parent.p_clearAllSelections();
				GameGlobals.system.m_mouse1=0;
			}
		}
		return 0;
	}
	public int p_doEvents_removeButton(){
		if(GameGlobals.system.m_mouse1!=0){
			if(GameGlobals.system.p_getDist(GameGlobals.system.m_mx,GameGlobals.system.m_my,m_dx,m_dy)<30.0f){
				m_parent.m_parent.parent.m_workers.p_sendHomeFromCollectable(m_parent,1);
				m_parent.m_parent.parent.p_clearAllSelections();
				GameGlobals.system.m_mouse1=0;
			}
		}
		return 0;
	}
	public int p_doEvents(){
		if(m_parent.m_state==bb_levelObjects.g_collectable_state_collected){
			return 0;
		}
		if(m_visible==0){
			return 0;
		}
		if(m_parent.m_canBeReached==0){
			return 0;
		}
		if(m_parent.m_parent.parent.m_levelState!=bb_level.g_level_state_normal){
			return 0;
		}
		if(GameGlobals.system.m_gameState!=bb_System.g_game_state_normal){
			return 0;
		}
		m_workersAssigned=m_parent.m_parent.parent.m_workers.p_workersAssignedToCollectable(m_parent);
		if(m_selected==0){
			p_doEvents_questionButton();
		}else if(m_selected==1){
			// Once a worker is assigned, the same spot acts as remove, so these buttons never
			// assign more than one worker to a collectable.
			if(m_workersAssigned==0){
				p_doEvents_confirmButton();
			}else{
				p_doEvents_removeButton();
			}
		}
		return 0;
	}
	public int p_draw_dottedButton(){
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_dottedButton,m_dx,m_dy,0);
		return 0;
	}
	public int p_draw_buildButton(){
		// The button is drawn at half alpha when no worker is free; alpha is restored right after.
		if(m_parent.m_parent.parent.m_workers.p_isWorkerAvailable()==0){
			bb_graphics.g_SetAlpha(0.5f);
		}
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_constructButton,m_dx,m_dy+m_sby,0);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public int p_draw_addButton(){
		if(m_parent.m_parent.parent.m_workers.p_isWorkerAvailable()==0){
			bb_graphics.g_SetAlpha(0.5f);
		}
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_tickButton,m_dx,m_dy+m_sby,0);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public int p_draw_subButton(){
		// Unlike the other draw helpers, this one does not restore alpha itself; p_draw sets it
		// back to 1 afterwards.
		if(m_workersAssigned==0){
			bb_graphics.g_SetAlpha(0.5f);
		}
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_subButton,m_dx,m_dy+m_sby,0);
		return 0;
	}
	public int p_draw(){
		if(m_parent.m_state==bb_levelObjects.g_collectable_state_collected){
			return 0;
		}
		if(m_visible==0){
			return 0;
		}
		if(m_parent.m_canBeReached==0){
			return 0;
		}
		if(m_parent.m_parent.parent.m_levelState!=bb_level.g_level_state_normal){
			return 0;
		}
		bb_graphics.g_SetAlpha(1.0f);
		// A value of -1 draws a dotted placeholder; p_doEvents has no branch for it, so it takes
		// no clicks.
		if(m_selected==-1){
			p_draw_dottedButton();
		}
		if(m_selected==0){
			p_draw_buildButton();
			if(m_workersAssigned==1){
				GameGlobals.system.p_drawWorkerAllocation(m_dx-22.0f,m_dy-33.0f,1,1);
			}
		}
		if(m_selected==1){
			if(m_workersAssigned==0){
				p_draw_addButton();
			}else{
				p_draw_subButton();
			}
			if(m_workersAssigned==1){
				GameGlobals.system.p_drawWorkerAllocation(m_dx-22.0f,m_dy-33.0f,1,1);
			}
		}
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
