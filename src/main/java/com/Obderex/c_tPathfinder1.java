/*
 * Finds a route across a grid of float costs with a best-first search in the A* style, keeping all
 * state in static fields shared by every caller. m_SetUp stores the grid, its size, the diagonal
 * mode and a random cost jitter, and must run before m_FindPath. Cells at 1.0 or more are walls;
 * lower values add to the cost of entering a cell. m_FindPath records discovered cells in
 * m_PathMap and keeps an open list linked through m_After, sorted by cost plus estimate. On
 * success it leaves the route in m_Route and its point count in m_Paths, replacing the previous
 * call's result.
 */
package com.Obderex;

abstract
class c_tPathfinder1{
	static int m_MapWidth;
	static int m_MapHeight;
	static float[][] m_Map;
	static int m_Paths;
	/**
	 * One node per discovered cell, indexed [x][y]; rebuilt for each search, so a non-null entry
	 * means this search has already reached the cell.
	 */
	static c_tPath[][] m_PathMap;
	/**
	 * 0 gives four neighbours, 1 adds the four diagonals, and 2 adds diagonals but forbids cutting
	 * past a blocked corner.
	 */
	static int m_Diagonals;
	/**
	 * Upper bound of the random amount added to each step cost, so routes of equal cost can vary
	 * between searches.
	 */
	static float m_Randomity;
	static int[] m_Route;//x,y pairs of the last found route, from the end point back to the start
	/**
	 * Returns 1 when a route is found and 0 otherwise; m_Paths is 0 after any failure.
	 */
	static public int m_FindPath(int t_StartX,int t_StartY,int t_EndX,int t_EndY){
		if(t_StartX<0 || t_StartY<0 || t_StartX>=m_MapWidth || t_StartY>=m_MapHeight){
			bb_std_lang.error("Astar: Starting point out of bounds: "+String.valueOf(t_StartX)+","+String.valueOf(t_StartY)+"max is: "+String.valueOf(m_MapWidth)+", "+String.valueOf(m_MapHeight));
		}
		if(t_EndX<0 || t_EndY<0 || t_EndX>=m_MapWidth || t_EndY>=m_MapHeight){
			bb_std_lang.error("Astar: End point out of bounds: "+String.valueOf(t_EndX)+","+String.valueOf(t_EndY));
		}
		if(m_Map.length==0){
			bb_std_lang.error("Astar: SetUp() must be called before FindPath");
		}
		int t_Done=0;
		// Start equal to end gives a one-point route without searching.
		if(t_StartX==t_EndX && t_StartY==t_EndY){
			m_Route=new int[2];
			m_Route[0]=t_StartX;
			m_Route[1]=t_StartY;
			m_Paths=1;
			t_Done=1;
		}else{
			m_Paths=0;
			// A blocked goal can never be entered, so the search is skipped and m_Route is left
			// empty.
			if(m_Map[t_EndX][t_EndY]>=1.0f){
				m_Route=new int[0];
				t_Done=0;
				
			}else{
				c_tPath t_NewP=null;
				int t_NewX=0;
				int t_NewY=0;
				
				t_Done=0;
				// A fresh node grid for this search, so nodes from an earlier call are never
				// reused.
				m_PathMap=bb_pathfinding.g_tPathArray2D(m_MapWidth,m_MapHeight);
				c_tPath t_P=new c_tPath().m_new();
				
				c_tPath t_PHead=t_P;//head of the open list
				t_P.m_X=t_StartX;
				t_P.m_Y=t_StartY;
				m_PathMap[t_StartX][t_StartY]=t_P;
				int t_DirMax;
				// t_DirMax is the last direction index: 0 to 3 are the orthogonal steps and 4 to 7
				// the diagonals.
				if(m_Diagonals!=0){
					t_DirMax=7;
				}else{
					t_DirMax=3;	
				}
				// Each pass expands t_P and then moves t_P along the open list; new nodes are
				// always inserted after t_P, so the list from t_P onward holds the unexpanded
				// nodes in order.
				while(true){
					for(int t_Dir=0;t_Dir<=t_DirMax;t_Dir=t_Dir+1){
						
						int t_step=t_Dir;
						if(t_step==0){
							t_NewX=t_P.m_X+1;
							t_NewY=t_P.m_Y;
						}else{
							if(t_step==1){
								t_NewX=t_P.m_X;
								t_NewY=t_P.m_Y+1;
							}else{
								if(t_step==2){
									t_NewX=t_P.m_X-1;
									t_NewY=t_P.m_Y;
								}else{
									if(t_step==3){
										t_NewX=t_P.m_X;
										t_NewY=t_P.m_Y-1;
									}else{
										if(t_step==4){
											t_NewX=t_P.m_X+1;
											t_NewY=t_P.m_Y+1;
										}else{
											if(t_step==5){
												t_NewX=t_P.m_X-1;
												t_NewY=t_P.m_Y+1;
											}else{
												if(t_step==6){
													t_NewX=t_P.m_X-1;
													t_NewY=t_P.m_Y-1;
												}else{
													if(t_step==7){
														t_NewX=t_P.m_X+1;
														t_NewY=t_P.m_Y-1;
													}
												}
											}
										}
									}
								}
							}
						}
						if(t_NewX>=0 && t_NewY>=0 && t_NewX<m_MapWidth && t_NewY<m_MapHeight){
							float t_MapHere=m_Map[t_NewX][t_NewY];
							if(t_MapHere<1.0f){
								//in mode 2 a diagonal step may not cut past a blocked corner
								if(!(m_Diagonals==2 && t_Dir>3 && (m_Map[t_NewX][t_P.m_Y]>=1.0f || m_Map[t_P.m_X][t_NewY]>=1.0f))){
									c_tPath t_P2=m_PathMap[t_NewX][t_NewY];
									if(t_P2!=null){
										//check if the known point can be reached more cheaply from here
										if(t_P2.m_Cost>t_P.m_Cost+0.17f+1.4142f*t_MapHere+m_Randomity){
											t_P2.m_Parent=t_P;
											if(t_Dir<4){
												t_P2.m_Cost=t_P.m_Cost+0.17f+t_MapHere+bb_random.g_Rnd2(0.0f,m_Randomity);
											}else{
												t_P2.m_Cost=t_P.m_Cost+(0.17f+t_MapHere+bb_random.g_Rnd2(0.0f,m_Randomity))*1.4142f;
											}
										}
									}else{
										t_NewP=new c_tPath().m_new();
										m_PathMap[t_NewX][t_NewY]=t_NewP;
										t_NewP.m_Parent=t_P;
										t_NewP.m_X=t_NewX;
										t_NewP.m_Y=t_NewY;
										// Orthogonal steps cost 0.17 plus the cell value plus a
										// random share of m_Randomity, and diagonal steps cost
										// that sum times 1.4142; e.g. a 0.0 cell with no
										// randomness costs 0.17 straight or about 0.24 diagonally.
										if(t_Dir<4){
											t_NewP.m_Cost=t_P.m_Cost+0.17f+t_MapHere+bb_random.g_Rnd2(0.0f,m_Randomity);
										}else{
											t_NewP.m_Cost=t_P.m_Cost+(0.17f+t_MapHere+bb_random.g_Rnd2(0.0f,m_Randomity))*1.4142f;
										}
										// With diagonals the estimate is the octile distance times
										// 0.1, e.g. 5 and 2 cells away gives 3 + 2*1.4142 = 5.83,
										// so 0.583; without diagonals it is the Manhattan distance
										// over 8, e.g. 7/8 = 0.875.
										if(m_Diagonals!=0){
											int t_DistX=bb_math.g_Abs(t_NewX-t_EndX);
											int t_DistY=bb_math.g_Abs(t_NewY-t_EndY);
											if(t_DistX>t_DistY){
												t_NewP.m_Dist=(t_DistX-t_DistY)+t_DistY*1.4142f;
											}else{
												t_NewP.m_Dist=(t_DistY-t_DistX)+t_DistX*1.4142f;
											}
											t_NewP.m_Dist*=0.1f;
										}else{
											t_NewP.m_Dist=(bb_math.g_Abs(t_NewX-t_EndX)+bb_math.g_Abs(t_NewY-t_EndY))/8.0f;
										}
										
										//insert into the open list, sorted by estimated total cost
										c_tPath t_P2b=t_P;
										// The scan starts at t_P and places the new node before
										// the first node whose cost plus estimate is strictly
										// larger, so ties go after existing entries.
										while(true){
											if(t_P2b.m_After==null){
												t_P2b.m_After=t_NewP;
												break;
											}
											if(!((t_P2b.m_After.m_Dist+t_P2b.m_After.m_Cost)>(t_NewP.m_Dist+t_NewP.m_Cost))){
												t_P2b=t_P2b.m_After;
											}else{
												t_NewP.m_After=t_P2b.m_After;
												t_P2b.m_After=t_NewP;
												break;
											}
										}
										// The search stops as soon as the goal is first
										// discovered, not when it is expanded, so t_NewP is the
										// goal node.
										if(t_NewX==t_EndX && t_NewY==t_EndY){
											t_Done=1;
											break;
										}
									}
								}
							}
						}
					}
					// Running off the end of the open list means every reachable cell was expanded
					// without meeting the goal.
					if(t_Done!=1){
						t_P=t_P.m_After;
						if(t_P!=null){
						}else{
							break;
						}
					}else{
						break;
					}
				}
				// The first pass over the parent chain counts points, including start and goal, to
				// size m_Route, and the second fills it from the goal back; e.g. start, one middle
				// cell and goal give m_Paths 3 and six ints.
				if(t_Done!=0){
					c_tPath t_P2c=t_NewP;
					while(true){
						m_Paths=m_Paths+1;
						t_P2c=t_P2c.m_Parent;
						if(t_P2c==null){
							break;
						}
					}
					m_Route=new int[m_Paths*2];
					int t_i=0;
					t_P2c=t_NewP;
					while(true){
						m_Route[t_i]=t_P2c.m_X;
						t_i=t_i+1;
						m_Route[t_i]=t_P2c.m_Y;
						t_i=t_i+1;
						t_P2c=t_P2c.m_Parent;
						if(t_P2c==null){
							break;
						}
					}
					
				}
				// Every created node was inserted into the open list, so walking it from the head
				// clears all parent links from this search.
				t_P=t_PHead;
				
				while(true){
					t_P.m_Parent=null;
					t_P=t_P.m_After;
					if(t_P==null){
						break;
					}
				}
			}
		}
		return t_Done;
	}
	/**
	 * Keeps the passed array itself, so later edits to it affect later searches; t_Diag must be 0,
	 * 1 or 2, and the method returns 0.
	 */
	static public int m_SetUp(float[][] t_MapPassed,int t_mW,int t_mH,int t_Diag,float t_Random){
		if(!(t_Diag==0 || t_Diag==1 || t_Diag==2)){
			bb_std_lang.error("Astar: Diagonals must be 0 Or 1 Or 2.");
		}
		m_Map=t_MapPassed;
		m_MapWidth=t_mW;
		m_MapHeight=t_mH;
		m_Diagonals=t_Diag;
		m_Randomity=t_Random;
		return 0;
	}
	
}
