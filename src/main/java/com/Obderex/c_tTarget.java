/*
 * Tracks one level target: a class code, a required amount, long and short localized texts, a
 * progress count and achieved flags. m_init builds a target and resolves its texts once. Each
 * p_doEvents call recounts progress from the parent's level data, using a resource amount, a count
 * of buildings not in disrepair, or a count of cleared obstacles, chosen by the numeric range of
 * the class code. It then updates the achieved flags and starts a star particle on the call where
 * the target first becomes met. p_draw4 draws the short text, shows the long text in a temporary
 * dialog while the mouse hovers, and stores the screen position that the star particle is given,
 * so a draw must happen before achievement for the star to start in the right place.
 */
package com.Obderex;

class c_tTarget {
	/**
	 * Flag, 0 or 1, read by p_draw4: 1 draws a green tick and a line across the full text width.
	 * p_doEvents sets it back to 0 whenever progress falls below the required amount.
	 */
	int m_addTickAndLine = 0;
	/**
	 * Length of the partial line p_draw4 draws while the tick flag is off; nothing is drawn at 4
	 * or less, and p_doEvents resets it to 0 when the target is not met.
	 */
	float m_lineLength = 0.0f;
	/**
	 * Owning collection; gives access to the level data (m_level), the particle pool and the
	 * temporary dialog.
	 */
	c_tTargets m_parent = null;
	int m_targetClass = 0;
	/**
	 * Required amount; compared with m_targetAchievement using >=, so a value of 0 counts as met
	 * on the first update.
	 */
	int m_targetValue = 0;
	/**
	 * Long and short texts may hold % and # placeholders, which p_draw4 replaces; both stay empty
	 * if p_getTargetText finds no matching class.
	 */
	String m_targetText = "";
	String m_targetTextShort = "";
	/**
	 * 1 only during the p_doEvents call in which the target goes from unmet to met; 0 on every
	 * other call.
	 */
	int m_targetNewlyAchieved = 0;
	/**
	 * Current progress, overwritten by whichever p_doEvents helper the class range selects.
	 */
	int m_targetAchievement = 0;
	/**
	 * Achieved state kept between calls, so p_doEvents can detect the unmet-to-met change.
	 */
	int m_targetAchieved = 0;
	/**
	 * m_dx, m_dy and m_myWidth hold the left edge, vertical middle and width of the most recently
	 * drawn text; p_doEvents passes them to the star particle.
	 */
	float m_dx = 0.0f;
	float m_dy = 0.0f;
	float m_myWidth = 0.0f;
	
	public c_tTarget m_new() {
		return this;
	}
	
	
	/**
	 * Picks the long and short text keys for m_targetClass and resolves both through
	 * GameGlobals.tileSheets.p_gettxt. The first matching branch wins; an unmatched class leaves
	 * both strings as they were. Returns 0.
	 */
	public int p_getTargetText() {
		if(m_targetClass == bb_levelObjects.g_target_Class_wood) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_wood]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_wood_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_stone) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_stone]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_stone_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_tools) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_tools]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_tools_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_houses) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_houses]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_houses_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_sawmills) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_sawmills]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_sawmills_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_woodPiles) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_woodpiles]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_woodpiles_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_rockPiles) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_rockpiles]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_rockpiles_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_umbrellas) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_umbrellas]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_umbrellas_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_shelters) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_shelters]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_shelters_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_windmills) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_windmills]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_windmills_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_flour) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_flour]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_flour_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_bakeries) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_bakeries]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_bakeries_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_bread) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_bread]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_bread_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_weatherStations) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_weatherStations]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_weatherStations_short]");		
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_vineBushes) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_vineBushes]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_vineBushes_short]");		
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_balloons) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_balloons]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_balloons_short]");		
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_balloonage) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_balloonage]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_balloonage_short]");		
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_balloonHooks) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_balloonHooks]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_balloonHooks_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_scrapMetal) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_scrapMetal]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_scrapMetal_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_sheetMetal) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_sheetMetal]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_sheetMetal_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_foundries) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_foundries]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_foundries_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_scrapPiles) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_scrapPiles]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_scrapPiles_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_pipes) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_pipes]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_pipes_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_vapour) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_vapour]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_vapour_short]");
		} else		
		if(m_targetClass == bb_levelObjects.g_target_Class_rubber) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_Rubber]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_Rubber_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_DivingShops) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_DivingShops]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_DivingShops_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_divingSuits) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_DivingSuits]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_DivingSuits_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_coral) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_Coral]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_Coral_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_BubbleCatchers) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_bubbleCatchers]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_bubbleCatchers_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_coralStem) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_coralStem]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_coralStem_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_coralLamps) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_coralLamps]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_coralLamps_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_dolphins) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_dolphins]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_dolphins_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_crystalDeposits) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_crystalDeposits]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_crystalDeposits_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_hardhats) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_hardhats]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_hardhats_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_helmeteers) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_helmeteers]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_helmeteers_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_crystals) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_crystals]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_crystals_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_gates) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_gates]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_gates_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_bridges) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_bridges]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_bridges_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_spaceSuits) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_spaceSuits]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_spaceSuits_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_crystalCutters) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_crystalCutters]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_crystalCutters_short]");
		} else		
		if(m_targetClass == bb_levelObjects.g_target_Class_shields) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_shields]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_shields_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_toolsheds) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_toolsheds]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_toolsheds_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_rubberPlants) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_rubberPlants]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_rubberPlants_short]");
		} else
		if(m_targetClass == bb_levelObjects.g_target_Class_spaceLeaf) {
			m_targetText = GameGlobals.tileSheets.p_gettxt("[target_alphaLeaf]");
			m_targetTextShort = GameGlobals.tileSheets.p_gettxt("[target_alphaLeaf_short]");
		}
		
		return 0;
	}
	
	/**
	 * Creates a target owned by parent, with class typ and required amount amt, and resolves its
	 * display texts before returning it.
	 */
	public static c_tTarget m_init(int typ,int amt,c_tTargets parent) {
		c_tTarget obj=(new c_tTarget().m_new());
		obj.m_parent=parent;
		obj.m_targetClass=typ;
		obj.m_targetValue=amt;
		// The texts are resolved only here, so changing m_targetClass later needs another
		// p_getTargetText call, or p_draw4 keeps showing the old text.
		obj.p_getTargetText();
		return obj;
	}
	
	
	
	/**
	 * Sets progress to the stored amount of the resource matching this target's class. Returns 0.
	 */
	public int p_doEvents_resources() {
		// If no branch below matches, the search runs with 0 as the resource class.
		int resourceClass = 0;
		
		if(m_targetClass == bb_levelObjects.g_target_Class_wood) {
			resourceClass = bb_resources.g_resource_Class_wood;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_stone) {
			resourceClass = bb_resources.g_resource_Class_stone;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_tools) {
			resourceClass = bb_resources.g_resource_Class_tools;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_flour) {
			resourceClass = bb_resources.g_resource_Class_flour;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_bread) {
			resourceClass = bb_resources.g_resource_Class_bread;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_balloons) {
			resourceClass = bb_resources.g_resource_Class_balloons;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_scrapMetal) {
			resourceClass = bb_resources.g_resource_Class_scrapmetal;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_sheetMetal) {
			resourceClass = bb_resources.g_resource_Class_sheetmetal;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_vapour) {
			resourceClass = bb_resources.g_resource_Class_vapour;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_rubber) {
			resourceClass = bb_resources.g_resource_Class_rubber;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_divingSuits) {
			resourceClass = bb_resources.g_resource_Class_divingSuits;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_coral) {
			resourceClass = bb_resources.g_resource_Class_coral;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_hardhats) {
			resourceClass = bb_resources.g_resource_Class_hardHats;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_crystals) {
			resourceClass = bb_resources.g_resource_Class_crystals;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_spaceSuits) {
			resourceClass = bb_resources.g_resource_Class_spaceSuits;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_spaceLeaf) {
			resourceClass = bb_resources.g_resource_Class_spaceleaf;
		}
		
		// Scans every resource without stopping early: if several entries share the class, the
		// last one's amount is kept, and if none match, m_targetAchievement keeps its previous
		// value.
		c_Enumerator21 it3 = m_parent.m_level.m_resources.m_resources.p_ObjectEnumerator();
		while(it3.p_HasNext()) {
			Resource ll = it3.p_NextObject();
			if(ll.resourceClass == resourceClass) {
				m_targetAchievement = ll.amount;
			}
		}
		return 0;
	}
	
	/**
	 * Sets progress to the number of buildings of the mapped class that are not in disrepair.
	 * Returns 0.
	 */
	public int p_doEvents_buildings() {
		int buildingClass = 0;
		// Running count; it always replaces m_targetAchievement, even when it stays 0.
		int cc = 0;
		
		if(m_targetClass == bb_levelObjects.g_target_Class_houses) {
			buildingClass = bb_buildings.g_building_Class_house;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_sawmills) {
			buildingClass = bb_buildings.g_building_Class_sawmill;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_umbrellas) {
			buildingClass = bb_buildings.g_building_Class_umbrella;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_shelters) {
			buildingClass = bb_buildings.g_building_Class_dragonShelter;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_windmills) {
			buildingClass = bb_buildings.g_building_Class_windmill;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_bakeries) {
			buildingClass = bb_buildings.g_building_Class_bakery;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_weatherStations) {
			buildingClass = bb_buildings.g_building_Class_weatherStation;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_balloonage) {
			buildingClass = bb_buildings.g_building_Class_Balloonage;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_balloonHooks) {
			buildingClass = bb_buildings.g_building_Class_balloonHook;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_foundries) {
			buildingClass = bb_buildings.g_building_Class_foundry;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_pipes) {
			buildingClass = bb_buildings.g_building_Class_pipes;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_DivingShops) {
			buildingClass = bb_buildings.g_building_Class_DivingShop;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_BubbleCatchers) {
			buildingClass = bb_buildings.g_building_Class_bubbleCatcher;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_coralLamps) {
			buildingClass = bb_buildings.g_building_Class_coralLamp;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_dolphins) {
			buildingClass = bb_buildings.g_building_Class_trappedDolphin;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_helmeteers) {
			buildingClass = bb_buildings.g_building_Class_helmeteers;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_gates) {
			buildingClass = bb_buildings.g_building_Class_gate;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_bridges) {
			buildingClass = bb_buildings.g_building_Class_bridge;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_crystalCutters) {
			buildingClass = bb_buildings.g_building_Class_crystalCutter;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_shields) {
			buildingClass = bb_buildings.g_building_Class_shield;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_toolsheds) {
			buildingClass = bb_buildings.g_building_Class_toolShed;
		}
		
		c_Enumerator7 it2 = m_parent.m_level.m_buildings.buildings.p_ObjectEnumerator();
		while(it2.p_HasNext()) {
			c_tBuilding buil = it2.p_NextObject();
			if(buil.m_buildingClass == buildingClass) {
				// Only buildings outside the disrepair state count. For example, three sawmills
				// with one in disrepair give a progress of 2.
				if(buil.m_state != bb_buildings.g_building_state_disrepair) {
					cc = cc + 1;
				}
			}
		}
		// Recounted from scratch on every call, so progress can drop when a building falls into
		// disrepair.
		m_targetAchievement = cc;
		return 0;
	}

	/**
	 * Sets progress to the number of cleared obstacles of the mapped obstacle class. Returns 0.
	 */
	public int p_doEvents_obstacles() {
		int obstacleClass = 0;
		// Like the building count, this starts from 0 and fully replaces m_targetAchievement on
		// each call.
		int cc = 0;
		
		if(m_targetClass == bb_levelObjects.g_target_Class_woodPiles) {
			obstacleClass = bb_obstacles.g_obstacle_Class_wood;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_rockPiles) {
			obstacleClass = bb_obstacles.g_obstacle_Class_stone;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_vineBushes) {
			obstacleClass = bb_obstacles.g_obstacle_Class_vines;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_scrapPiles) {
			obstacleClass = bb_obstacles.g_obstacle_Class_scrapMetal;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_coralStem) {
			obstacleClass = bb_obstacles.g_obstacle_Class_coral;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_crystalDeposits) {
			obstacleClass = bb_obstacles.g_obstacle_Class_crystals;
		}
		if(m_targetClass == bb_levelObjects.g_target_Class_rubberPlants) {
			obstacleClass = bb_obstacles.g_obstacle_Class_rubberPlant;
		}
		
		c_Enumerator17 it4 = m_parent.m_level.m_obstacles.obstacles.p_ObjectEnumerator();
		while(it4.p_HasNext()) {
			Obstacle obs = it4.p_NextObject();
			if(obs.obstacleClass == obstacleClass) {
				// Only obstacles in the cleared state count. For example, five rock piles with two
				// cleared give a progress of 2.
				if(obs.state == bb_obstacles.g_obstacle_state_cleared) {
					cc = cc + 1;
				}
			}
		}
		m_targetAchievement = cc;
		return 0;
	}
	
	/**
	 * Per-update step: refreshes progress, updates the achieved flags and starts the star effect
	 * on a new achievement. Returns 0.
	 */
	public int p_doEvents() {

		// Cleared first so the newly-achieved flag lasts for one call only.
		m_targetNewlyAchieved = 0;

		// The class code's range picks the data source: 1 to 99 uses resources, 100 to 999 uses
		// buildings, 1000 to 9999 uses obstacles. A code of 150 counts buildings, and a code
		// outside all three ranges leaves progress unchanged.
		if((m_targetClass >= 1) && (m_targetClass <= 99)) {
			p_doEvents_resources();
		}

		if((m_targetClass >= 100) && (m_targetClass <= 999)) {
			p_doEvents_buildings();
		}
		if((m_targetClass >= 1000) && (m_targetClass <= 9999)) {
			p_doEvents_obstacles();
		}
		
		// have we achieved the target
		
		if(m_targetAchievement >= m_targetValue) {
			// Example with a required amount of 5: progress moving from 4 to 5 finds
			// m_targetAchieved at 0, so the newly-achieved flag becomes 1. On the next call, still
			// at 5, m_targetAchieved is already 1, so the flag stays 0.
			if(m_targetAchieved == 0) {
				m_targetNewlyAchieved = 1;
			}
			m_targetAchieved = 1;
		} else {
			// Falling back below the amount, for example when a building goes into disrepair,
			// clears both flags and the tick and line state, so the target can be earned and shown
			// again.
			m_targetNewlyAchieved = 0;
			m_targetAchieved = 0;
			
			m_addTickAndLine = 0;
			m_lineLength = 0.0f;
		}
		
		if(m_targetNewlyAchieved == 1) {
			// -1 means no free particle. The target is still marked achieved, so no star is tried
			// again until it is lost and re-earned.
			int ii = m_parent.m_particles.p_getNextParticleId();
			
			if(ii != -1) {
				// Uses the position and width stored by the most recent p_draw4 call; before any
				// draw they are still 0.
				m_parent.m_particles.m_particleArray[ii].p_updateAsTargetStar(m_dx, m_dy, m_myWidth, 80.0f);
				m_parent.m_particles.m_particleArray[ii].m_parent = m_parent.m_particles;
				// Gives the particle references back to its pool and to this target.
				m_parent.m_particles.m_particleArray[ii].m_target = this;
			}
		}
				
		return 0;
	}//end do events

	/**
	 * Draws the target's short text at x, y, shows the long text in a temporary dialog while
	 * hovered, stores the particle anchor, and draws the tick or progress line. Returns 0.
	 */
	public int p_draw4(float x,float y) {
		// Remaining amount, clamped at 0. With a required amount of 10 and progress of 4 it is 6;
		// with progress of 13 it is 0, not -3.
		int amt = m_targetValue - m_targetAchievement;
		if(amt < 0) {
			amt = 0;
		}
	
		// Every % becomes the required amount and every # becomes the remaining amount, with %
		// replaced first, and "> " is added in front. With 10 required and 4 done, each % becomes
		// 10 and each # becomes 6.
		String tt = "> " + bb_std_lang.replace(bb_std_lang.replace(m_targetTextShort, "%", String.valueOf(m_targetValue)), "#", String.valueOf(amt));
	 	
		// The width is measured on the same string and font that were drawn, so the hover box and
		// the line match the visible text.
		GameGlobals.fonts.drawText(tt, x, y, "targets");
			
		float w = GameGlobals.fonts.getTextWidth(tt, "targets");

		// Hover box with strict bounds: horizontally from x to x + w, vertically from y - 2 to y +
		// 26. The fixed 26 does not depend on the font height.
		if((GameGlobals.system.m_mx > x) && (GameGlobals.system.m_mx < (x + w)) && (GameGlobals.system.m_my > (y - 2) ) && ( GameGlobals.system.m_my < (26 + y) )) {
			// The long text gets the same placeholder replacement as the short one.
			tt = bb_std_lang.replace(bb_std_lang.replace(m_targetText, "%", String.valueOf(m_targetValue)), "#", String.valueOf(amt));
			 	
			// Called on every draw while the mouse is inside the box; the dialog is placed at the
			// mouse position.
			m_parent.p_setupTempDialog(GameGlobals.system.m_mx, GameGlobals.system.m_my, tt);
			 
		}

		// finds the medium point of the button (for particles)
		m_myWidth = w;
		// Stored after the text is drawn so p_doEvents gets this frame's geometry. For example,
		// drawing at x = 40 sets m_dx to 40.
		m_dx = x;
		// Vertical middle of the text line: with y = 100 and a font height of 20, m_dy is 110.
		m_dy = y + (GameGlobals.fonts.getFontHeight("targets") / 2.0f);
		
		// add a tick if you need to
		if(m_addTickAndLine == 1) {
			// Green tick drawn 5 units left of and above the text's right end, so it overlaps the
			// last characters.
			bb_graphics.g_SetColor(20, 255, 20);
			GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[mm_tick]"), x + w - 5, y - 5, "symbols3");		   
			
			// a long white line
			bb_graphics.g_SetColor(255, 255, 255);
			// Alpha goes down to 0.7 for the line and back to 1 right after, so later drawing is
			// not translucent.
			bb_graphics.g_SetAlpha(.7f);
			// Line through the vertical middle across the full text width, which strikes through
			// the achieved target.
			GameGlobals.system.p_drawBorderedLine(x, y + (GameGlobals.fonts.getFontHeight("targets") / 2.0f), m_myWidth, 2, 2);
			bb_graphics.g_SetAlpha(1);
		} else {
			// Without the tick, a partial line of m_lineLength is drawn at the same height, but
			// only when it is longer than 4.
			if(m_lineLength > 4) {
				bb_graphics.g_SetAlpha(.7f);
				GameGlobals.system.p_drawBorderedLine(x, y + (GameGlobals.fonts.getFontHeight("targets") / 2.0f), m_lineLength, 2, 2);
				bb_graphics.g_SetAlpha(1);
			}
		}
		
		return 0;
	}




}
