/*
 * Shows the end-of-level results and steps them through a staged reveal driven by the substate
 * counter. p_doEvents first waits 2.5 s in the pause state, then fades the panel in. It then
 * counts up the building, resource and time scores in turn, with pauses between them. Finally it
 * totals the scores, awards a merit rating, saves it and enables the buttons. drawStages reads the
 * same substate to decide what to show. m_timeSoFar and m_timeToMove are shared by every stage,
 * serving as both a pause timer and a count-up duration.
 */
package com.Obderex;

class EndOfLevelPanel extends c_tPanel
{
	c_Image imgBack=null;
	c_Image imgRainbow=null;
	c_Image imgRainbowStar=null;
	
	c_tLevel parent=null;
	float starRotationSpeed=0;
	
	/**
	 * Stage counter: 0 means scores are not yet captured; odd stages 1, 3 and 5 count up, even
	 * stages 2, 4 and 6 pause, and 7 is final with buttons active.
	 */
	int substate=0;

	c_tButton buttonRetry=null;
	c_tButton buttonMenu=null;	
	c_tButton buttonNext=null;	
	c_tButton buttonScreenshot=null;	

	int resourceScore=0;
	int buildingScore=0;
	int timeScore=0;

	int visibleBuildingScore=0;
	int visibleResourceScore=0;
	/**
	 * Fraction of the time rainbow to sweep, capped at 1 by doEventsGetRainbowPercentage; it picks
	 * the gold, silver or bronze rating.
	 */
	float rainbowTotalPercentage=0;	
	int visibleTimeScore=0;
	
	int totalScore=0;
	int meritScore=0;
	
	/**
	 * Faded down by gameDelta*0.5 in stage 7 and drawn only while strictly between 0 and 3.
	 */
	float screenshotTextAlpha=0;
	
	float rainbowStarRotation=0;

	String saveScreenshotText="";

	@Override
	public EndOfLevelPanel m_new(){
		super.m_new();
		return this;
	} 		
	
	/**
	 * Builds a panel with alpha 0 and substate 0, so it starts at the beginning of the reveal; it
	 * is placed 170 pixels above screen centre, e.g. a 768-high screen gives m_dy 214.
	 */
	public static EndOfLevelPanel init(c_tLevel par){
		EndOfLevelPanel panel=new EndOfLevelPanel().m_new();
		panel.imgBack=GameGlobals.images.getImage("panel.endlevel.backing");
		panel.imgRainbow=GameGlobals.images.getImage("panel.endlevel.rainbow");
		panel.imgRainbowStar=GameGlobals.images.getImage("panel.endlevel.star");

		panel.m_dy=GameGlobals.system.m_screenHeight/2-170;
		panel.m_alpha=0;
		panel.parent=par;		
		panel.starRotationSpeed=100;		
		
		
		panel.substate=0;
		panel.m_timeSoFar=0;
		
		// Retry, menu and next share y 500, with the menu button centred and the other two at
		// fixed x; the screenshot button sits below at y 580.
		panel.buttonRetry=c_tButton.m_newButton(207,500,"button.big.1","[panel_endLevel_button_retry]","standard.24",bb_button.g_button_key_X);
		panel.buttonMenu=c_tButton.m_newButton((float)(GameGlobals.system.m_screenWidth/2),500,"button.big.2","[panel_endLevel_button_menu]","standard.24",bb_button.g_button_key_B);
		panel.buttonNext=c_tButton.m_newButton(817,500,"button.big.1","[panel_endLevel_button_next]","standard.24",bb_button.g_button_key_A);							

		panel.buttonScreenshot=c_tButton.m_newButton((float)(GameGlobals.system.m_screenWidth/2),580,"button.big.1","[panel_endLevel_button_screenshot]","standard.24",0);							
		
		return panel;
	}
	
	/**
	 * Entering the pause state makes p_doEvents wait 2500 ms before fading in.
	 */
	public int activate(){				
		m_state=bb_panels.g_panel_state_pause;
		return 0;		
	}
	
	public int doEventsGetRainbowPercentage(){
		// Timer score over 1000, e.g. 650 gives 0.65 and 1400 gives 1.4, which is then capped to
		// 1.
		rainbowTotalPercentage=(float)(parent.m_levelTime.p_getTimerScore()/1000f);
		if(rainbowTotalPercentage>1){
			rainbowTotalPercentage=1;			
		}
		return 0;
	}
	
	
	@Override
	public int p_doEvents(){	
		if(m_state==bb_panels.g_panel_state_invisible){
			return 0;	
		}
		if(m_state==bb_panels.g_panel_state_pause){
			// systemDelta is scaled by 1000 so the timers run in milliseconds.
			m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
			if(m_timeSoFar>=2500.0f){
				p_FadeIn();
				substate=0;
				m_timeSoFar=0;
			}
			return 0;
		}
		// Movement runs the fade-in; the staged logic starts only once the panel reports steady.
		p_doMovement();
		if(m_state==bb_panels.g_panel_state_steady){
			// Scores are captured once, on the first steady frame, so later changes to the level
			// do not alter the tally.
			if(substate==0){
				substate=1;
				m_timeSoFar=0;
				m_timeToMove=1000.0f;//used for points scoring time
				resourceScore=parent.m_resources.p_getResourceScore();
				buildingScore=parent.m_buildings.getBuildingsScore();
				timeScore=parent.m_levelTime.p_getTimerScore();
			}
			
			if(substate==1){//build score
				m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
				// Linear count-up, e.g. at 400 of 1000 ms with buildingScore 250 this shows 100.
				visibleBuildingScore=(int)(m_timeSoFar/m_timeToMove*buildingScore);
				// A click or A press skips the stage; both flags are cleared because the later
				// stage checks run in the same call, and a live flag would skip them too.
				if(m_timeSoFar>=m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
					visibleBuildingScore=buildingScore;
					substate=2;
					m_timeSoFar=0;
					GameGlobals.system.m_mouse1=0;	
					GameGlobals.system.m_buttonHitA=0;
					GameGlobals.soundLib.p_playASound("score1",0);
				}
			}

			// The pause reuses the 1000 ms duration set in stage 0.
			if(substate==2){//pause build score
				m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
				if(m_timeSoFar>=m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
					m_timeSoFar=0;
					substate=3;
					GameGlobals.system.m_mouse1=0;
					GameGlobals.system.m_buttonHitA=0;
				}
			}			
			
			if(substate==3){//resource score
				m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
				visibleResourceScore=(int)(m_timeSoFar/m_timeToMove*resourceScore);
				if(m_timeSoFar>=m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
					visibleResourceScore=resourceScore;
					substate=4;
					m_timeSoFar=0;
					GameGlobals.system.m_mouse1=0;	
					GameGlobals.soundLib.p_playASound("score1",0);
					GameGlobals.system.m_buttonHitA=0;
				}
			}
			
			if(substate==4){//pause resource score
				m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
				if(m_timeSoFar>=m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
					m_timeSoFar=0;
					substate=5;
					doEventsGetRainbowPercentage();
					// Sweep length scales with the fraction, e.g. 0.65 gives 1950 ms; with 0 the
					// next stage ends on its first frame and visibleTimeScore is overwritten.
					m_timeToMove=3000.0f*rainbowTotalPercentage;
					GameGlobals.soundLib.p_playASound("rainbowLead",1);
					GameGlobals.system.m_mouse1=0;
					GameGlobals.system.m_buttonHitA=0;
				}
			}
			

			if(substate==5){//time score
				// This stage advances 1100 ms per second, so a 1950 ms sweep finishes in about
				// 1.77 s.
				m_timeSoFar+=GameGlobals.system.m_systemDelta*1100.0f;
				visibleTimeScore=(int)(m_timeSoFar/m_timeToMove*timeScore);
				if(m_timeSoFar>=m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
					substate=6;
					m_timeSoFar=0;
					m_timeToMove=1000.0f;//used for points scoring time
					visibleTimeScore=timeScore;
					// The special channel is stopped before the rating sound plays on it.
					GameGlobals.soundLib.p_stopSpecialChannel();
					// Exactly 1 is gold, 0.5 or more is silver, and anything lower is bronze; the
					// same thresholds set meritScore and the drawn rating.
					if(rainbowTotalPercentage==1.0f){
						GameGlobals.soundLib.p_playASound("rainbowGold",1);
					}
					else if(rainbowTotalPercentage>=0.5f){
						GameGlobals.soundLib.p_playASound("rainbowSilver",1);
					}
					else{
    					GameGlobals.soundLib.p_playASound("rainbowBronze",1);	
					}
					GameGlobals.system.m_buttonHitA=0;
					GameGlobals.system.m_mouse1=0;
				}				
			}		
			
			if(substate==6){//pause time score, then count up total
				m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0f;
				if(m_timeSoFar>=m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
					substate=7;//can move to next level
					m_timeSoFar=0;
					m_timeToMove=500.0f;//used for points scoring time
					// Totals the captured scores, e.g. 250+120+600 gives 970.
					totalScore=buildingScore+resourceScore+timeScore;
					if(rainbowTotalPercentage==1.0f){
						meritScore=2;
					}
					else if(rainbowTotalPercentage>=0.5f){
						meritScore=1;	
					}
					else{
						meritScore=0;	
					}				
					// Achievements are checked before the level's total and merit are saved.
					GameGlobals.achievements.checkAgainstCompletedLevel(parent);
					
					GameGlobals.system.p_saveUserLevelData(parent.m_levelNumber,totalScore,meritScore);
					
					GameGlobals.soundLib.p_playASound("score2",0);
					GameGlobals.system.m_buttonHitA=0;
					GameGlobals.system.m_mouse1=0;
				}				
			}						
			
			if(substate==7){ //final state - can move to next level
				buttonRetry.p_doEvents();
				buttonMenu.p_doEvents();	
				buttonNext.p_doEvents();	
				buttonScreenshot.p_doEvents();	
				
				// Each click flag is reset so its action fires only once.
				if(buttonRetry.m_hasBeenClicked==1){
					buttonRetry.m_hasBeenClicked=0;
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_LevelLoading;
					GameGlobals.soundLib.p_stopAllSounds();
				}
				if(buttonMenu.m_hasBeenClicked==1){	
					buttonMenu.m_hasBeenClicked=0;					
					GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
					GameGlobals.soundLib.p_stopAllSounds();
				}		
				if(buttonNext.m_hasBeenClicked==1){
					buttonNext.m_hasBeenClicked=0;					
					GameGlobals.system.p_moveOnFromLevel(parent.m_levelNumber);
					GameGlobals.soundLib.p_stopAllSounds();
				}				
				
				if(screenshotTextAlpha>0){
					screenshotTextAlpha-=GameGlobals.system.m_gameDelta*0.5f;
					if(screenshotTextAlpha<=0){
						screenshotTextAlpha=0;
					}
				}
			}
			
			//animate rainbow star
			rainbowStarRotation+=GameGlobals.system.m_gameDelta*120f;
			// The star spins at 120 degrees per second of game time in every steady stage and
			// wraps past 360.
			if(rainbowStarRotation>360){
				rainbowStarRotation-=360;
			}
		}
		return 0;		
	}	
	
	public int drawTimeRainbow(){
		// The star travels a circle of radius 370, from -90 degrees through -90+180*fraction.
		float rainbowWidth=imgRainbow.p_Width()*rainbowTotalPercentage;
		float rainbowRadius=370;
		// The angle grows with stage progress, e.g. fraction 0.5 at halfway gives 0.5*180*0.5-90 =
		// -45.
		float angle=rainbowTotalPercentage*180.0f*((float)m_timeSoFar/(float)m_timeToMove)-90;
		// Once the sweep is done, the star stays at the end of its arc.
		if(substate>5){
			angle=rainbowTotalPercentage*180.0f-90;	
		}
		// At -90 degrees rx is -370 and ry is height/2-10; at 0 rx is 0 and ry is 370 higher.
		float rx=rainbowRadius*(float)Math.sin(bb_std_lang.D2R*angle);
		float ry=(imgRainbow.p_Height()/2-10)-(float)Math.cos(bb_std_lang.D2R*angle)*rainbowRadius;
		// fx maps rx onto 30..770, and three zones pick the clip: the left one uses the star's y,
		// the middle one the star's x, and the right one shows the full left part plus a strip
		// bounded by the star's y.
		float fx=rx+400;
		if(fx<145){
			GameGlobals.system.p_reScissor(0,(int)(m_dy+ry),(int)(m_dx-252),400);
			GameGlobals.g_DrawImageB2(imgRainbow,(float)(m_dx),(float)(m_dy),0);			
		}
	    if(fx>=145 && fx<=665){    		
			GameGlobals.system.p_reScissor(0,0,(int)(m_dx+rx),GameGlobals.system.m_screenHeight);
			GameGlobals.g_DrawImageB2(imgRainbow,(float)(m_dx),(float)(m_dy),0);	
	    }
		if(fx>665){
			GameGlobals.system.p_reScissor(0,0,(int)(m_dx+265),GameGlobals.system.m_screenHeight);
			GameGlobals.g_DrawImageB2(imgRainbow,(float)(m_dx),(float)(m_dy),0);				
			GameGlobals.system.p_reScissor((int)(m_dx+265),0,200,(int)(m_dy+ry));
			GameGlobals.g_DrawImageB2(imgRainbow,(float)(m_dx),(float)(m_dy),0);	
		}
		// Clipping is cleared before the star is drawn so the star is never cut off.
		GameGlobals.system.p_unScissor();		  
	    GameGlobals.g_DrawImageB(imgRainbowStar,m_dx+rx,m_dy+ry,rainbowStarRotation,1,1,0);
		    	
		return 0;
	}
	
	public int drawStages(){
		bb_graphics.g_SetAlpha(1.0f);
		// Outside the steady state, the star and rainbow are drawn at twice the screen height,
		// below the visible area.
		if(m_state!=bb_panels.g_panel_state_steady){
			GameGlobals.g_DrawImageB2(imgRainbowStar,0,GameGlobals.system.m_screenHeight*2,0);
			GameGlobals.g_DrawImageB2(imgRainbow,0,GameGlobals.system.m_screenHeight*2,0);			
		}
		else{
			// Each score line appears once its stage is reached and stays for all later stages.
			if(substate>=1){
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_buildingScore]"),m_dx-200,m_dy-50,"standard.24");
				GameGlobals.fonts.drawText(String.valueOf(visibleBuildingScore),m_dx+120,m_dy-50,"standard.24");
			}
			if(substate>=3){
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_resourceScore]"),m_dx-200,m_dy-20,"standard.24");
				GameGlobals.fonts.drawText(String.valueOf(visibleResourceScore),m_dx+120,m_dy-20,"standard.24");
			}			
			if(substate>=5){
				drawTimeRainbow();
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeScore]"),m_dx-200,m_dy+10,"standard.24");
				GameGlobals.fonts.drawText(String.valueOf(visibleTimeScore),m_dx+120,m_dy+10,"standard.24");
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeRating]"),m_dx-200,m_dy+70,"standard.24");				
			}
			if(substate>=6){//provide a rating
				// This uses >=1 where p_doEvents uses ==1; the cap at 1 makes them agree.
				if(rainbowTotalPercentage>=1.0f){
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingGold]"),m_dx+120+10,m_dy+47+10,"gold.40");
				}
				else if(rainbowTotalPercentage>=0.5f){
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingSilver]"),m_dx+120+10,m_dy+50+10,"silver.30");
				}
				else{
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingBronze]"),m_dx+120+10,m_dy+60+10,"bronze.24");
				}
			}
			// The total, buttons and their highlights appear only in the final stage.
			if(substate>=7){
				GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_totalScore]")+" "+String.valueOf(totalScore),m_dx,m_dy+135,"standard.36");
				buttonRetry.p_draw();			
				buttonMenu.p_draw();					
				buttonNext.p_draw();	
				
				buttonRetry.p_drawButtonsAndHighlights();			
				buttonMenu.p_drawButtonsAndHighlights();	
				buttonNext.p_drawButtonsAndHighlights();
				
				if(screenshotTextAlpha>0 && screenshotTextAlpha<3){
					bb_graphics.g_SetAlpha(screenshotTextAlpha);
					GameGlobals.fonts.drawtxtMid(saveScreenshotText,(GameGlobals.system.m_screenWidth/2),(650),"standard.12");
					bb_graphics.g_SetAlpha(1);
				}
				
			}
			
		}
		return 0;	
	}	
	@Override
	public int p_draw(){
		// The backing uses the panel alpha; drawStages sets alpha to 1 for its contents, so alpha
		// is set again for the title, whose % is replaced by the level number.
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_DrawImage(imgBack,m_dx,m_dy+15,0);
		drawStages();	
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.fonts.drawtxtMid(bb_std_lang.replace(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_title]"),"%",String.valueOf(parent.m_levelNumber)),m_dx,m_dy-100,"standard.36");	
		bb_graphics.g_SetAlpha(1);		
		return 0;
	}
	
	
}
