/*
 * Sets up the chief hut, which starts already built, and picks its image from the level's scenery
 * style. p_doEvents_other runs two per-frame effects. In style 6 it releases a bubble particle
 * whenever its timer passes 800. In style 8 it watches the background scenery's asteroid falls to
 * switch on a red warning light, which p_draw_specific draws rotating over the hut.
 */
package com.Obderex;

class c_tBuildingChiefHut extends c_tBuilding{
	float m_bubbleTime=.0f;
	int m_lightOn=0;
	float m_lightRotation=.0f;
	
	@Override
	public c_tBuildingChiefHut m_new(){
		super.m_new();
		return this;
	}

	@Override
	public int p_init_specific(){

		m_img = GameGlobals.images.getImage("building.hut");
		m_rebuildText = GameGlobals.tileSheets.p_gettxt("[build_hut]");
		
		// Style 4 is caught by the first test, so the temple image in the second branch applies
		// only to style 5.
		if(m_parent.level.m_levelSceneryStyle <= 4) m_img = GameGlobals.images.getImage("building.hut");
		else if(m_parent.level.m_levelSceneryStyle >= 4 && m_parent.level.m_levelSceneryStyle <= 5) m_img = GameGlobals.images.getImage("building.hut.temple");
		else if(m_parent.level.m_levelSceneryStyle == 6) m_img = GameGlobals.images.getImage("building.hut.sea");
		else if(m_parent.level.m_levelSceneryStyle == 7) m_img = GameGlobals.images.getImage("building.hut.temple");
		else if(m_parent.level.m_levelSceneryStyle == 8) m_img = GameGlobals.images.getImage("building.hut.space");

		this.m_buildingClass=bb_buildings.g_building_Class_chiefHut;
		this.m_state=bb_buildings.g_building_state_built;
		this.m_score=0;
		return 0;
	}

	public int p_underwaterEvents(){
		
		if(this.m_parent.level.m_levelSceneryStyle == 6) {
			
			if(this.m_state==bb_buildings.g_building_state_built) {
				
				// Adds 1000 times m_gameDelta per frame. With a delta of 0.016, the 51st frame
				// reaches 816 and passes 800.
				m_bubbleTime+=1000*GameGlobals.system.m_gameDelta;
				
				if(m_bubbleTime>800) {
					int newPart=m_parent.level.m_scenery.m_backgroundParticles.p_getNextParticleId();
					
					// -1 means no free particle. The timer is still reset below, so that bubble is
					// skipped.
					if(newPart!=-1) {
						m_parent.level.m_scenery.m_backgroundParticles.m_particleArray[newPart].p_updateAsBubble(m_dx-18, m_dy-24,m_parent.level.m_scenery.m_surfaceLevel);
					}
					
					m_bubbleTime=0;
			}}
		
		}
		
		return 0;
	}
	
	public int p_spaceEvents() {
		c_tSceneryAsteroidFall asteroidFall;
		
		if(this.m_parent.level.m_levelSceneryStyle == 8) {
			c_Enumerator24 objects = m_parent.level.m_scenery.m_background.p_ObjectEnumerator();
			
			while(objects.p_HasNext()) {
				c_tSceneryObject i = objects.p_NextObject();
				if(i.m_isAsteroidFall == 1) {
					asteroidFall = (c_tSceneryAsteroidFall) i;
					
					// An active fall turns the light on. Otherwise it is switched off only while
					// m_theTime is below 57000.
					if(asteroidFall.m_active == 1) {
						this.m_lightOn = 1;
					}
					else if(asteroidFall.m_theTime < 57000) {
						this.m_lightOn = 0;
					}
					
					// ALARM SOUNDS ONCE WHEN THE LIGHT SWITCHES ON
					if(asteroidFall.m_active == -1 && asteroidFall.m_theTime >= 57000) {
						// The alarm is checked before m_lightOn is set, so it plays only when the
						// light goes from off to on.
						if(this.m_lightOn == 0) GameGlobals.soundLib.p_playASound("asteroidAlarm", 0);
						this.m_lightOn = 1;
					}
					
					// Also lit during the first 3000 of a fall's m_theTime once the level time
					// exceeds 30000.
					if(asteroidFall.m_active == -1 && asteroidFall.m_theTime <= 3000 && m_parent.level.m_levelTime.m_levelTime > 30000) {
						this.m_lightOn = 1;
					}
				}
			}
			this.m_lightRotation += 90 * GameGlobals.system.m_gameDelta;
		}
		
		return 0;
	}
	
	@Override
	public int p_doEvents_other() {
		this.p_underwaterEvents();
		this.p_spaceEvents();
		
		return 0;
	}
	
	@Override
	public int p_draw_specific(){

		GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,0);		

		// Frame 1 is overlaid on the base frame while the door is closed.
		if(m_doorOpen==0) 
			GameGlobals.g_DrawImageB2(m_img,m_dx,m_dy,1);
		
		if(this.m_lightOn == 1) {
			bb_graphics.g_SetAlpha(.8f);
			bb_graphics.g_SetColor(255,0,0);
			GameGlobals.g_DrawImageB(GameGlobals.system.m_warningLight, m_dx-16, m_dy-22, m_lightRotation, 1, 1, 0);
			// Colour and transform are reset after the rotated light so later draws are not tinted
			// or rotated.
			bb_graphics.g_SetColor(255,255,255);
			GameGlobals.system.p_resetTransform();
		}

		return 0;
	}

	@Override
	public int p_init_seaLevels(){
		return 0;
	}	
}
