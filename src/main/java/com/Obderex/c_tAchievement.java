/*
 * Models one achievement: its display placement, its target count, and its progress for the
 * current user. m_init sets the id and then calls p_setup, which picks layout values and text keys
 * for that id and then reads stored progress from GameGlobals.users.m_currentUserRecord. After a
 * level ends, p_checkAgainstCompletedLevel chooses a counting rule by id, and each counted item
 * goes through p_incrementByAmount. That method writes the new count back to the user record and
 * lets p_checkProgress mark the achievement once the count reaches the target. The user record's
 * counter and flag arrays are the shared, persistent state.
 */
package com.Obderex;

class c_tAchievement{
	/**
	 * Index into the user record's achievementCounter and achievements arrays. It also selects the
	 * branch in p_setup and in p_checkAgainstCompletedLevel, so it must be set before either runs.
	 */
	int m_id=0;
	float m_flagX=.0f;
	float m_flagY=.0f;
	/**
	 * The count that progress must reach or pass for the achievement to be marked achieved.
	 */
	int m_target=0;
	float m_iconYOffset=.0f;
	float m_iconScale=.0f;
	float m_iconRotation=.0f;
	int m_flagFrame=0;
	float m_flagRotation=.0f;
	int m_iconIndex=0;
	float m_iconXOffset=.0f;
	String m_name="";
	String m_description="";
	/**
	 * Copy of the user record's counter for this id; p_incrementByAmount keeps the two equal.
	 */
	int m_progress=0;
	/**
	 * 1 once the target has been reached; the checks only compare it against 1.
	 */
	int m_achieved=0;
	/**
	 * Set to 1 by the call that reaches the target; nothing in this class clears it.
	 */
	int m_justAchieved=0;
	public c_tAchievement m_new(){
		return this;
	}
	public int p_loadProgress(){
		// Both arrays are indexed by m_id, so the id must be a valid index into the current user
		// record.
		m_progress=GameGlobals.users.m_currentUserRecord.m_achievementCounter[m_id];
		m_achieved=GameGlobals.users.m_currentUserRecord.m_achievements[m_id];
		return 0;
	}
	public int p_setup(){
		String t_textId="";
		// These defaults hold for any id that matches no branch below. Such an id gets flag
		// (-200,-200), target 1000 and no text key. m_flagFrame, m_flagRotation, m_iconIndex and
		// m_iconXOffset are not reset here, so a branch that omits one keeps the previous value,
		// which is zero on a new object.
		m_flagX=-200.0f;
		m_flagY=-200.0f;
		m_target=1000;
		m_iconYOffset=-10.0f;
		m_iconScale=1.0f;
		m_iconRotation=0.0f;
		// Each branch overrides only some defaults. For example, the houses branch sets target 20
		// and icon Y offset -22 in place of -10, and leaves icon scale at 1.0. The lamps and gates
		// branches set the Y offset to 0 explicitly.
		if(m_id==bb_achievements.g_ach_Class_Umbrellas){
			t_textId="ach_Class_Umbrellas";
			m_flagFrame=0;
			m_flagX=40.0f;
			m_flagY=163.0f;
			m_flagRotation=3.0f;
			m_target=4;
			m_iconIndex=6;
		}else{
			if(m_id==bb_achievements.g_ach_Class_houses){
				t_textId="ach_Class_Houses";
				m_flagFrame=1;
				m_flagX=150.0f;
				m_flagY=172.0f;
				m_flagRotation=2.0f;
				m_target=20;
				m_iconIndex=12;
				m_iconYOffset=-22.0f;
			}else{
				if(m_id==bb_achievements.g_ach_Class_bread){
					t_textId="ach_Class_Bread";
					m_flagFrame=2;
					m_flagX=260.0f;
					m_flagY=178.0f;
					m_target=10;
					m_iconIndex=4;
					m_iconRotation=-60.0f;
					m_iconYOffset=-15.0f;
				}else{
					if(m_id==bb_achievements.g_ach_Class_AirshipLevel){
						t_textId="ach_Class_Airship";
						m_flagFrame=3;
						m_flagX=370.0f;
						m_flagY=182.0f;
						m_flagRotation=-1.0f;
						m_target=1;
						m_iconIndex=1;
						m_iconScale=0.7f;
						m_iconXOffset=-3.0f;
						m_iconYOffset=-15.0f;
					}else{
						if(m_id==bb_achievements.g_ach_Class_ScrapMetal){
							t_textId="ach_Class_scrapMetal";
							m_flagFrame=0;
							m_flagX=980.0f;
							m_flagY=164.0f;
							m_flagRotation=-3.0f;
							m_target=10;
							m_iconIndex=13;
						}else{
							if(m_id==bb_achievements.g_ach_Class_pipes){
								t_textId="ach_Class_pipes";
								m_flagFrame=2;
								m_flagX=870.0f;
								m_flagY=167.0f;
								m_flagRotation=-1.0f;
								m_target=10;
								m_iconIndex=14;
								m_iconXOffset=8.0f;
								m_iconYOffset=-14.0f;
							}else{
								if(m_id==bb_achievements.g_ach_Class_vapour){
									t_textId="ach_Class_vapour";
									m_flagFrame=4;
									m_flagX=760.0f;
									m_flagY=178.0f;
									m_target=10;
									m_iconIndex=21;
									m_iconScale=0.5f;
									m_iconYOffset=-17.0f;
								}else{
									if(m_id==bb_achievements.g_ach_Class_SignalLevel){
										t_textId="ach_Class_signal";
										m_flagFrame=5;
										m_flagX=650.0f;
										m_flagY=183.0f;
										m_target=1;
										m_iconIndex=18;
										m_iconXOffset=2.0f;
										m_iconScale=0.8f;
									}else{
										if(m_id==bb_achievements.g_ach_Class_Coral){
											t_textId="ach_Class_Coral";
											m_flagFrame=2;
											m_flagX=45.0f;
											m_flagY=360.0f;
											m_flagRotation=3.0f;
											m_target=10;
											m_iconIndex=8;
											m_iconXOffset=-5.0f;
											m_iconScale=0.8f;
											m_iconYOffset=-14.0f;
										}else{
											if(m_id==bb_achievements.g_ach_Class_Lamps){
												t_textId="ach_Class_Lamps";
												m_flagFrame=1;
												m_flagX=155.0f;
												m_flagY=373.0f;
												m_flagRotation=2.0f;
												m_target=10;
												m_iconIndex=7;
												m_iconYOffset=0.0f;
											}else{
												if(m_id==bb_achievements.g_ach_Class_Balloons){
													t_textId="ach_Class_Balloons";
													m_flagFrame=3;
													m_flagX=265.0f;
													m_flagY=380.0f;
													m_flagRotation=3.0f;
													m_target=30;
													m_iconIndex=3;
													m_iconYOffset=-3.0f;
												}else{
													if(m_id==bb_achievements.g_ach_Class_FishLevel){
														t_textId="ach_Class_UnderwaterBonus";
														m_flagFrame=0;
														m_flagX=375.0f;
														m_flagY=387.0f;
														m_flagRotation=-1.0f;
														m_target=1;
														m_iconIndex=11;
														m_iconYOffset=-9.0f;
														m_iconXOffset=-10.0f;
														m_iconRotation=63.0f;
													}else{
														if(m_id==bb_achievements.g_ach_Class_CrystalDeposits){
															t_textId="ach_Class_CrystalDeposits";
															m_flagFrame=5;
															m_flagX=655.0f;
															m_flagY=393.0f;
															m_flagRotation=2.0f;
															m_target=8;
															m_iconIndex=9;
															m_iconScale=0.8f;
															m_iconXOffset=3.0f;
														}else{
															if(m_id==bb_achievements.g_ach_Class_Gates){
																t_textId="ach_Class_Gates";
																m_flagFrame=3;
																m_flagX=765.0f;
																m_flagY=390.0f;
																m_flagRotation=2.0f;
																m_target=5;
																m_iconIndex=2;
																m_iconYOffset=0.0f;
																m_iconScale=0.7f;
															}else{
																if(m_id==bb_achievements.g_ach_Class_Bridges){
																	t_textId="ach_Class_Bridges";
																	m_flagFrame=4;
																	m_flagX=875.0f;
																	m_flagY=387.0f;
																	m_flagRotation=-2.0f;
																	m_target=4;
																	m_iconIndex=5;
																	m_iconScale=0.6f;
																	m_iconYOffset=-25.0f;
																}else{
																	if(m_id==bb_achievements.g_ach_Class_BinaryLevel){
																		t_textId="ach_Class_UnderGroundBonus";
																		m_flagFrame=0;
																		m_flagX=985.0f;
																		m_flagY=379.0f;
																		m_flagRotation=-2.0f;
																		m_target=1;
																		m_iconIndex=15;
																		m_iconYOffset=-5.0f;
																		m_iconXOffset=2.0f;
																	}else{
																		if(m_id==bb_achievements.g_ach_Class_spaceSuits){
																			t_textId="ach_Class_SpaceSuits";
																			m_flagFrame=2;
																			m_flagX=150.0f;
																			m_flagY=595.0f;
																			m_flagRotation=-1.0f;
																			m_target=30;
																			m_iconIndex=0;
																			m_iconYOffset=-5.0f;
																			m_iconXOffset=2.0f;
																		}else{
																			if(m_id==bb_achievements.g_ach_Class_Asteroids){
																				t_textId="ach_Class_Asteroids";
																				m_flagFrame=4;
																				m_flagX=40.0f;
																				m_flagY=590.0f;
																				m_flagRotation=0.0f;
																				m_target=5;
																				m_iconIndex=20;
																				m_iconXOffset=3.0f;
																				m_iconScale=0.8f;
																				m_iconYOffset=-15.0f;
																			}else{
																				if(m_id==bb_achievements.g_ach_Class_ConveyerBelts){
																					t_textId="ach_Class_ConveyerBelts";
																					m_flagFrame=1;
																					m_flagX=260.0f;
																					m_flagY=598.0f;
																					m_flagRotation=-2.0f;
																					m_target=10;
																					m_iconIndex=16;
																					m_iconScale=0.6f;
																					m_iconXOffset=-2.0f;
																				}else{
																					if(m_id==bb_achievements.g_ach_Class_FinalLevel){
																						t_textId="ach_Class_finalBonus";
																						m_flagFrame=3;
																						m_flagX=370.0f;
																						m_flagY=601.0f;
																						m_flagRotation=-2.0f;
																						m_target=1;
																						m_iconIndex=17;
																						m_iconScale=0.8f;
																						m_iconYOffset=-30.0f;
																					}else{
																						if(m_id==bb_achievements.g_ach_Class_GameCompleted){
																							t_textId="ach_Class_campaignCompleted";
																							m_flagFrame=5;
																							m_flagX=7e2f;
																							m_flagY=591.0f;
																							m_flagRotation=-1.0f;
																							m_target=1;
																							m_iconIndex=10;
																							m_iconScale=0.8f;
																							m_iconRotation=30.0f;
																							m_iconYOffset=-15.0f;
																							m_iconXOffset=-7.0f;
																						}else{
																							if(m_id==bb_achievements.g_ach_Class_ChallengesCompleted){
																								t_textId="ach_Class_100percent";
																								m_flagFrame=2;
																								m_flagX=900.0f;
																								m_flagY=580.0f;
																								m_flagRotation=-3.0f;
																								m_target=1;
																								m_iconIndex=19;
																								m_iconScale=0.8f;
																								m_iconYOffset=-23.0f;
																								m_iconXOffset=3.0f;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Text is looked up only when a branch set a key. The key is wrapped in brackets, so the
		// houses id looks up "[ach_Class_Houses]" and "[ach_Class_Houses_description]".
		if(t_textId.compareTo("")!=0){
			m_name=GameGlobals.tileSheets.p_gettxt("["+t_textId+"]");
			m_description=GameGlobals.tileSheets.p_gettxt("["+t_textId+"_description]");
		}
		// Progress is loaded after the layout is set, so the stored counter and achieved flag
		// replace the zero initial values.
		p_loadProgress();
		return 0;
	}
	/**
	 * Sets the id before p_setup, because p_setup branches on m_id and loads progress for that
	 * index.
	 */
	public static c_tAchievement m_init(int t_achId){
		c_tAchievement t_result=new c_tAchievement().m_new();
		t_result.m_id=t_achId;
		t_result.p_setup();
		return t_result;
	}
	public int p_checkProgress(){
		// Reaching the target is one-way: once m_achieved is 1, this block is skipped, and nothing
		// here sets the flag back to 0.
		if(m_achieved!=1){
			// Uses >=, so a count that jumps past the target still counts. With target 4 and
			// progress 3, adding 1 gives 4 and marks the achievement. Adding 5 from 3 gives 8 and
			// also marks it.
			if(m_progress>=m_target){
				m_achieved=1;
				m_justAchieved=1;
				GameGlobals.users.m_currentUserRecord.m_achievements[m_id]=1;
			}
		}
		return 0;
	}
	public int p_incrementByAmount(int t_amount){
		// No upper limit is applied, so the stored counter can go beyond m_target.
		m_progress+=t_amount;
		// The counter is written to the user record before the check, so it is kept even when the
		// target is not yet reached.
		GameGlobals.users.m_currentUserRecord.m_achievementCounter[m_id]=m_progress;
		p_checkProgress();
		return 0;
	}
	/**
	 * Adds 1 for each building of the given class that is not in disrepair. A null level adds
	 * nothing. Because each call adds to the stored counter, totals build up over several
	 * completed levels.
	 */
	public int p_checkAgainstBuildingClass(c_tLevel t_level,int t_buildingClass){
		if(t_level!=null){
			c_Enumerator7 t_=t_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_tBuilding t_tBuilding=t_.p_NextObject();
				if(t_tBuilding.m_buildingClass==t_buildingClass && t_tBuilding.m_state!=bb_buildings.g_building_state_disrepair){
					// Each increment checks progress, so the achievement can be marked partway
					// through the loop. The remaining buildings still add to the counter.
					p_incrementByAmount(1);
				}
			}
		}
		return 0;
	}
	/**
	 * Adds each matching resource's amount instead of 1. For example, two bread resources of 3 and
	 * 4 add 7 to progress.
	 */
	public int p_checkAgainstResourceClass(c_tLevel t_level,int t_resourceClass){
		if(t_level!=null){
			c_Enumerator21 t_2=t_level.m_resources.m_resources.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				Resource t_tResource=t_2.p_NextObject();
				if(t_tResource.resourceClass==t_resourceClass){
					p_incrementByAmount(t_tResource.amount);
				}
			}
		}
		return 0;
	}
	/**
	 * Counts only obstacles of the given class whose state is cleared. Uncleared ones of the same
	 * class add nothing.
	 */
	public int p_checkAgainstObstacleClass(c_tLevel t_level,int t_obstacleClass){
		if(t_level!=null){
			c_Enumerator17 t_3=t_level.m_obstacles.obstacles.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				Obstacle t_tObstacle=t_3.p_NextObject();
				if(t_tObstacle.obstacleClass==t_obstacleClass && t_tObstacle.state==bb_obstacles.g_obstacle_state_cleared){
					p_incrementByAmount(1);
				}
			}
		}
		return 0;
	}
	/**
	 * Adds 1 only when level scores 1 to 75 and bonus scores 1 to 5 are all nonzero. The first
	 * zero returns without changing anything. Index 0 of both arrays is never checked, so they
	 * need at least 76 and 6 entries.
	 */
	public int p_checkGameCompleted(){
		for(int t_i=1;t_i<=75;t_i=t_i+1){
			if(GameGlobals.users.m_currentUserRecord.m_levelScores[t_i]==0){
				return 0;
			}
		}
		for(int t_ii=1;t_ii<=5;t_ii=t_ii+1){
			if(GameGlobals.users.m_currentUserRecord.m_BonusScores[t_ii]==0){
				return 0;
			}
		}
		p_incrementByAmount(1);
		return 0;
	}
	/**
	 * Adds 1 only when challenge level scores 1 to 15 are all nonzero. Index 0 is not checked.
	 */
	public int p_checkChallengeLevelsCompleted(){
		for(int t_i=1;t_i<=15;t_i=t_i+1){
			if(GameGlobals.users.m_currentUserRecord.m_challengeLevelScores[t_i]==0){
				return 0;
			}
		}
		p_incrementByAmount(1);
		return 0;
	}
	public int p_checkAgainstCompletedLevel(c_tLevel t_level){
		// Once the achievement is reached, the whole method does nothing, so counters stop growing
		// through this path.
		if(m_achieved!=1){
			if(m_id==bb_achievements.g_ach_Class_Umbrellas){
				p_checkAgainstBuildingClass(t_level,bb_buildings.g_building_Class_umbrella);
			}else{
				if(m_id==bb_achievements.g_ach_Class_houses){
					p_checkAgainstBuildingClass(t_level,bb_buildings.g_building_Class_house);
				}else{
					if(m_id==bb_achievements.g_ach_Class_bread){
						p_checkAgainstResourceClass(t_level,bb_resources.g_resource_Class_bread);
					}else{
						// The branches that test a bonus-score slot (1 for airship, 2 signal, 3
						// fish, 4 binary, 5 final) ignore t_level. With target 1, the first call
						// after that slot turns positive marks the achievement.
						if(m_id==bb_achievements.g_ach_Class_AirshipLevel){
							if(GameGlobals.users.m_currentUserRecord.m_BonusScores[1]>0){
								p_incrementByAmount(1);
							}
						}else{
							if(m_id==bb_achievements.g_ach_Class_ScrapMetal){
								p_checkAgainstObstacleClass(t_level,bb_obstacles.g_obstacle_Class_scrapMetal);
							}else{
								if(m_id==bb_achievements.g_ach_Class_pipes){
									p_checkAgainstBuildingClass(t_level,bb_buildings.g_building_Class_pipes);
								}else{
									if(m_id==bb_achievements.g_ach_Class_vapour){
										p_checkAgainstResourceClass(t_level,bb_resources.g_resource_Class_vapour);
									}else{
										if(m_id==bb_achievements.g_ach_Class_SignalLevel){
											if(GameGlobals.users.m_currentUserRecord.m_BonusScores[2]>0){
												p_incrementByAmount(1);
											}
										}else{
											if(m_id==bb_achievements.g_ach_Class_Coral){
												p_checkAgainstObstacleClass(t_level,bb_obstacles.g_obstacle_Class_coral);
											}else{
												if(m_id==bb_achievements.g_ach_Class_Lamps){
													p_checkAgainstBuildingClass(t_level,bb_buildings.g_building_Class_coralLamp);
												}else{
													if(m_id==bb_achievements.g_ach_Class_Balloons){
														p_checkAgainstResourceClass(t_level,bb_resources.g_resource_Class_balloons);
													}else{
														if(m_id==bb_achievements.g_ach_Class_FishLevel){
															if(GameGlobals.users.m_currentUserRecord.m_BonusScores[3]>0){
																p_incrementByAmount(1);
															}
														}else{
															if(m_id==bb_achievements.g_ach_Class_CrystalDeposits){
																p_checkAgainstObstacleClass(t_level,bb_obstacles.g_obstacle_Class_crystals);
															}else{
																if(m_id==bb_achievements.g_ach_Class_Gates){
																	p_checkAgainstBuildingClass(t_level,bb_buildings.g_building_Class_gate);
																}else{
																	if(m_id==bb_achievements.g_ach_Class_Bridges){
																		p_checkAgainstBuildingClass(t_level,bb_buildings.g_building_Class_bridge);
																	}else{
																		if(m_id==bb_achievements.g_ach_Class_BinaryLevel){
																			if(GameGlobals.users.m_currentUserRecord.m_BonusScores[4]>0){
																				p_incrementByAmount(1);
																			}
																		}else{
																			if(m_id==bb_achievements.g_ach_Class_spaceSuits){
																				p_checkAgainstResourceClass(t_level,bb_resources.g_resource_Class_spaceSuits);
																			}else{
																				if(m_id==bb_achievements.g_ach_Class_Asteroids){
																				}else{
																					if(m_id==bb_achievements.g_ach_Class_ConveyerBelts){
																					}else{
																						if(m_id==bb_achievements.g_ach_Class_FinalLevel){
																							if(GameGlobals.users.m_currentUserRecord.m_BonusScores[5]>0){
																								p_incrementByAmount(1);
																							}
																						}else{
																							// These last two branches read only the user
																							// record's score tables and never use t_level.
																							if(m_id==bb_achievements.g_ach_Class_GameCompleted){
																								p_checkGameCompleted();
																							}else{
																								if(m_id==bb_achievements.g_ach_Class_ChallengesCompleted){
																									p_checkChallengeLevelsCompleted();
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
