/*
 * Builds a walkability grid for the current level and answers route queries through the shared
 * static search in c_tPathfinder1. p_update rebuilds m_Grid from tiles, obstacles and gates and
 * hands it to m_SetUp. It then marks which buildings, obstacles and collectables can be reached
 * from the workers' starting cell, so queries depend on that setup. p_getSimpleRoute turns m_Route
 * into a c_tPath list ordered from start to end. p_getRoute may replace that list with a two-leg
 * route through a zip wire when the zip-wire route has fewer points. Every query overwrites
 * m_Route and m_Paths in c_tPathfinder1.
 */
package com.Obderex;

class c_tPathfinding
{

	/**
	 * Raised by p_update when a zip wire that is not in disrepair exists; p_getRoute only looks at
	 * zip wires when it is nonzero.
	 */
	int m_zipWiresExist=0;
	c_tLevel m_level=null;
	float[][] m_Grid=new float[0][];

	/**
	 * Holds each conveyer tile's convDir times 2 at the tile's own cell; it is not passed to the
	 * search here.
	 */
	float[][] m_conveyerGrid=new float[0][];
	
	int m_itsDark=0;
	int m_maxFrames=1;
	int m_currentFrame=0;

	/**
	 * Searches from the end back to the start, and m_Route lists the search's goal first, which
	 * here is the query's start, so adding at the tail gives start-to-end order. If that fails,
	 * the forward search is tried; its route lists the end first, so adding each point at the head
	 * reverses it. Returns null when neither search succeeds.
	 */
	public c_List11 p_getSimpleRoute(int t_sx,int t_sy,int t_ex,int t_ey){
		c_List11 t_thePath=(new c_List11()).m_new();
		if(c_tPathfinder1.m_FindPath(t_ex,t_ey,t_sx,t_sy)==0){
			bb_std_lang.print("No path found!");
			GameGlobals.system.p_writelog("No Path found");
			if(c_tPathfinder1.m_FindPath(t_sx,t_sy,t_ex,t_ey)!=0){
				bb_std_lang.print("however, reverse path is found! Using instead...");
				int t_i=0;
				while(t_i<=c_tPathfinder1.m_Paths*2-1){
					t_thePath.p_AddFirst(c_tPath.m_newPathNode(c_tPathfinder1.m_Route[t_i],c_tPathfinder1.m_Route[t_i+1]));
					t_i=t_i+2;
				}
			}else{
				t_thePath=null;
			}
		}else{
			int t_i2=0;
			while(t_i2<=c_tPathfinder1.m_Paths*2-1){
				t_thePath.p_AddLast12(c_tPath.m_newPathNode(c_tPathfinder1.m_Route[t_i2],c_tPathfinder1.m_Route[t_i2+1]));
				t_i2=t_i2+2;
			}
			
		}
		return t_thePath;
	}
	/**
	 * Appends every node of t_p2 to t_p1 and returns t_p1 itself, which is changed; the zip wire's
	 * start and end points both stay in the joined list.
	 */
	public c_List11 p_joinRoutes(c_List11 t_p1,c_List11 t_p2){
		c_Enumerator8 t_nodes=t_p2.p_ObjectEnumerator();
		while(t_nodes.p_HasNext()){
			c_tPath t_p=t_nodes.p_NextObject();
			t_p1.p_AddLast12(t_p);
		}
		return t_p1;
	}
	public c_List11 p_getRoute(int t_sx,int t_sy,int t_ex,int t_ey){
		c_List11 t_firstPath=p_getSimpleRoute(t_sx,t_sy,t_ex,t_ey);
		if(m_zipWiresExist!=0){
			c_Enumerator7 t_buildings=m_level.m_buildings.buildings.p_ObjectEnumerator();
			while(t_buildings.p_HasNext()){
				c_tBuilding t_b=t_buildings.p_NextObject();
				if(t_b.m_buildingClass==bb_buildings.g_building_Class_zipWire){
					c_tBuilding t_zipWire=t_b;
					if(t_zipWire instanceof c_tBuildingZipWire){
						t_zipWire=(c_tBuildingZipWire)t_zipWire;
					}else{
						t_zipWire=null;
					}
					// Both legs are checked with m_FindPath before they are built. The two-leg
					// route replaces the current one when there is no direct route or its combined
					// point count is smaller, so each zip wire competes with the best route found
					// so far.
					if(c_tPathfinder1.m_FindPath(((c_tBuildingZipWire)t_zipWire).m_gridX,((c_tBuildingZipWire)t_zipWire).m_gridY,t_sx,t_sy)!=0 && c_tPathfinder1.m_FindPath(t_ex,t_ey,((c_tBuildingZipWire)t_zipWire).m_gridXend,((c_tBuildingZipWire)t_zipWire).m_gridYend)!=0){
						c_List11 t_p1=p_getSimpleRoute(t_sx,t_sy,((c_tBuildingZipWire)t_zipWire).m_gridX,((c_tBuildingZipWire)t_zipWire).m_gridY);
						c_List11 t_p2=p_getSimpleRoute(((c_tBuildingZipWire)t_zipWire).m_gridXend,((c_tBuildingZipWire)t_zipWire).m_gridYend,t_ex,t_ey);
						if(t_firstPath==null || t_p1.p_Count()+t_p2.p_Count()<t_firstPath.p_Count()){
							t_firstPath=p_joinRoutes(t_p1,t_p2);
						}
					}
				}
			}
		}
		return t_firstPath;
	}
	
	/**
	 * t_pathStep counts from 1, so 1 returns the first node, while 0, a negative step or one past
	 * the count returns null.
	 */
	public static c_tPath m_getPathNode(c_List11 t_route,int t_pathStep){
		int t_i=0;
		{
			c_Enumerator8 t_nodes=t_route.p_ObjectEnumerator();
			while(t_nodes.p_HasNext()){
				c_tPath t_path=t_nodes.p_NextObject();
				t_i+=1;
				if(t_i==t_pathStep){
					return t_path;
				}
			}
			return null;
		}
	}
	public c_tPathfinding m_new(){
		return this;
	}
	static public c_tPathfinding m_init(c_tLevel t_l){
		c_tPathfinding t_p=(new c_tPathfinding()).m_new();
		t_p.m_level=t_l;
		// Grids are 27 by 21, one column and one row larger than the 26 by 20 area that p_update
		// fills and gives to the search.
		t_p.m_Grid=bb_pathfinding.g_CreateFloatArray(27,21);
		t_p.m_conveyerGrid=bb_pathfinding.g_CreateFloatArray(27,21);//create conveyer pathfinding grid
		return t_p;
	}
	public int p_isRoute(int t_sx,int t_sy,int t_ex,int t_ey){
		// Uses the same end-to-start search as p_getSimpleRoute; only the success flag is kept,
		// but m_Route is still overwritten.
		return c_tPathfinder1.m_FindPath(t_ex,t_ey,t_sx,t_sy)>0?1:0;
	}
	public int p_update(int t_override){
		// m_currentFrame cycles from 0 to m_maxFrames, and the grid is rebuilt when it wraps to 0;
		// e.g. with m_maxFrames 60 the counter runs 1 to 60 and the 61st call resets it and
		// rebuilds, unless t_override forces a rebuild sooner.
		m_maxFrames=bb_functions.g_GetUpdateRate();
		m_currentFrame+=1;
		if(m_currentFrame>m_maxFrames){
			m_currentFrame=0;
		}
		if(m_currentFrame<=0 || t_override!=0){
			//set grid
			for(int t_x=0;t_x<=25;t_x=t_x+1){
				for(int t_y=0;t_y<=19;t_y=t_y+1){
					// Every cell starts blocked and conveyer-free; the passes below run in order,
					// so obstacles and gates override cells that tiles opened.
					m_Grid[t_x][t_y]=1.0f;
					m_conveyerGrid[t_x][t_y]=0.0f;
				}
			}
			//tiles
			{
				c_Enumerator16 t_tiles=m_level.m_tiles.tiles.p_ObjectEnumerator();
				while(t_tiles.p_HasNext()){
					Tile t_t=t_tiles.p_NextObject();
					// Only tiles with darkness below 1.0 open cells; the bounds test keeps gridY-1
					// at 0 or above and the index inside the 26 by 20 area.
					if(t_t.darkness<1.0f){
						if(t_t.gridX>0 && t_t.gridY>0 && t_t.gridX<26 && t_t.gridY<20){
							int t_tileClass=t_t.tileClass;
							// A platform or conveyer opens the cell above it, and a ladder opens
							// its own cell.
							if(t_tileClass==bb_levelObjects.g_tile_Class_platform){
								m_Grid[t_t.gridX][t_t.gridY-1]=0.0f;
							}else{
								if(t_tileClass==bb_levelObjects.g_tile_Class_ladder){
									m_Grid[t_t.gridX][t_t.gridY]=0.0f;
								}else{
									if(t_tileClass==bb_levelObjects.g_tile_Class_conveyer){
										m_Grid[t_t.gridX][t_t.gridY-1]=0.0f;
										m_conveyerGrid[t_t.gridX][t_t.gridY]=(float)(t_t.convDir*2);
									}
								}
							}
						}
					}
				}
			}
			//obstacles
			{
				c_Enumerator17 t_obstacles=m_level.m_obstacles.obstacles.p_ObjectEnumerator();
				while(t_obstacles.p_HasNext()){
					Obstacle t_o=t_obstacles.p_NextObject();
					if(t_o.obstructs==1 && t_o.state==bb_obstacles.g_obstacle_state_normal){
						// Obstacles are written without a bounds check, so their grid coordinates
						// must lie within the 27 by 21 arrays.
						m_Grid[t_o.gridx][t_o.gridy]=1.0f;
					}
				}
			}
			//closed gates
			{
				c_Enumerator7 t_gates=m_level.m_buildings.buildings.p_ObjectEnumerator();
				while(t_gates.p_HasNext()){
					c_tBuilding t_b=t_gates.p_NextObject();
					if(t_b.m_buildingClass==bb_buildings.g_building_Class_gate){
						c_tBuilding t_gate=t_b;
						if(t_gate instanceof c_tBuildingGate){
							t_gate=(c_tBuildingGate)t_gate;
						}else{
							t_gate=null;
						}
						if(((c_tBuildingGate)t_gate).m_open==0){
							m_Grid[t_b.m_gridX][t_b.m_gridY]=1.0f;
						}
					}
					
				}
			}
			// Passes m_Grid by reference with four-way movement and up to 0.03 random cost per
			// step, so the searches below use the grid just built.
			c_tPathfinder1.m_SetUp(m_Grid,26,20,0,0.03f);
			//find buildings
			{
				c_Enumerator7 t_buildings=m_level.m_buildings.buildings.p_ObjectEnumerator();
				while(t_buildings.p_HasNext()){
					c_tBuilding t_b2=t_buildings.p_NextObject();
					if(t_b2.m_buildingClass==bb_buildings.g_building_Class_zipWire && t_b2.m_state!=bb_buildings.g_building_state_disrepair){
						m_zipWiresExist=1;
					}
					// Each building, obstacle and collectable costs one full search from the
					// workers' starting cell.
					if(p_isRoute(m_level.m_workers.m_startingX,m_level.m_workers.m_startingY,t_b2.m_gridX,t_b2.m_gridY)!=0){
						t_b2.m_canBeReached=1;
					}else{
						t_b2.m_canBeReached=0;
					}
				}
			}
			//obstacles
			{
				c_Enumerator17 t_reachObstacles=m_level.m_obstacles.obstacles.p_ObjectEnumerator();
				while(t_reachObstacles.p_HasNext()){
					Obstacle t_o2=t_reachObstacles.p_NextObject();
					t_o2.canBeReached=0;
					if(p_isRoute(m_level.m_workers.m_startingX,m_level.m_workers.m_startingY,t_o2.gridx,t_o2.gridy)!=0){
						t_o2.canBeReached=1;
					}
				}
			}
			//collectables
			{
				c_Enumerator18 t_collectables=m_level.m_collectables.collectables.p_ObjectEnumerator();
				while(t_collectables.p_HasNext()){
					c_tCollectable t_c=t_collectables.p_NextObject();
					t_c.m_canBeReached=0;
					if(p_isRoute(m_level.m_workers.m_startingX,m_level.m_workers.m_startingY,t_c.m_gridx,t_c.m_gridy)!=0){
						t_c.m_canBeReached=1;
					}
				}
			}
		}
		return 0;
	}
	public int p_routeLength(int t_sx,int t_sy,int t_ex,int t_ey){
		c_List11 t_route=p_getRoute(t_sx,t_sy,t_ex,t_ey);
		if(t_route==null){
			// Returns 10000 when no route exists; otherwise the point count includes both ends,
			// e.g. 2 for adjacent cells.
			return 10000;
		}else{
			return t_route.p_Count();
		}
	}
}
