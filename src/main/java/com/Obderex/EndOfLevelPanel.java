package com.Obderex;

class EndOfLevelPanel extends Panel
{
	Image imgBack=null;
	Image imgRainbow=null;
	Image imgRainbowStar=null;
	
	Level parent=null;
	float starRotationSpeed=0;
	
	int substate=0;

	Button buttonRetry=null;
	Button buttonMenu=null;	
	Button buttonNext=null;	
	Button buttonScreenshot=null;	

	int resourceScore=0;
	int buildingScore=0;
	int timeScore=0;

	int visibleBuildingScore=0;
	int visibleResourceScore=0;
	float rainbowTotalPercentage=0;	
	int visibleTimeScore=0;
	
	int totalScore=0;
	int meritScore=0;
	
	float screenshotTextAlpha=0;
	
	float rainbowStarRotation=0;

	String saveScreenshotText="";

	@Override
	public EndOfLevelPanel create(){
		super.create();
		return this;
	} 		
	
	public static EndOfLevelPanel init(Level par){
		EndOfLevelPanel panel=new EndOfLevelPanel().create();
		panel.imgBack=GameGlobals.tImages.getImage("panel.endlevel.backing");
		panel.imgRainbow=GameGlobals.tImages.getImage("panel.endlevel.rainbow");
		panel.imgRainbowStar=GameGlobals.tImages.getImage("panel.endlevel.star");

		// The panel is placed 170 pixels above the vertical middle of the screen.
		panel.dy=GameGlobals.system.screenHeight/2-170;
		panel.alpha=0;
		panel.parent=par;		
		panel.starRotationSpeed=100;		
		
		
		panel.substate=0;
		panel.timeSoFar=0;
		
		// Retry, menu and next are mapped to the X, B and A keys. The screenshot button has no
		// key.
		panel.buttonRetry=Button.newButton(207,500,"button.big.1","[panel_endLevel_button_retry]","standard.24",bb_button.buttonKeyX);
		panel.buttonMenu=Button.newButton((float)(GameGlobals.system.screenWidth/2),500,"button.big.2","[panel_endLevel_button_menu]","standard.24",bb_button.buttonKeyB);
		panel.buttonNext=Button.newButton(817,500,"button.big.1","[panel_endLevel_button_next]","standard.24",bb_button.buttonKeyA);							

		panel.buttonScreenshot=Button.newButton((float)(GameGlobals.system.screenWidth/2),580,"button.big.1","[panel_endLevel_button_screenshot]","standard.24",0);							
		
		return panel;
	}
	
	public int activate(){				
		state=bb_panels.PANEL_STATE_PAUSE;
		return 0;		
	}
	
	public int doEventsGetRainbowPercentage(){
		// Timer score over 1000 gives the rainbow fraction, capped at 1. For example, 750 gives
		// 0.75, and any score of 1000 or more gives exactly 1.0, which the gold checks compare
		// against.
		rainbowTotalPercentage=(float)(parent.levelTime.getTimerScore()/1000f);
		if(rainbowTotalPercentage>1){
			rainbowTotalPercentage=1;			
		}
		return 0;
	}
	
	
	@Override
	public int doEvents(){	
		if(state==bb_panels.PANEL_STATE_INVISIBLE){
			return 0;	
		}
		if(state==bb_panels.PANEL_STATE_PAUSE){
			// The panel waits 2.5 seconds after activation before it starts to fade in.
			timeSoFar+=GameGlobals.system.systemDelta*1000.0f;
			if(timeSoFar>=2500.0f){
				fadeIn();
				substate=0;
				timeSoFar=0;
			}
			return 0;
		}
		doMovement();
		// The substates are plain ifs checked in order, not else-ifs. A stage that finishes runs
		// the next stage's code in the same frame.
		if(state==bb_panels.PANEL_STATE_STEADY){
			if(substate==0){
				substate=1;
				timeSoFar=0;
				timeToMove=1000.0f;//used for points scoring time
				resourceScore=parent.resources.getResourceScore();
				buildingScore=parent.buildings.getBuildingsScore();
				timeScore=parent.levelTime.getTimerScore();
			}
			
			if(substate==1){//build score
				timeSoFar+=GameGlobals.system.systemDelta*1000.0f;
				visibleBuildingScore=(int)(timeSoFar/timeToMove*buildingScore);
				// A click or A press ends the count at once. The input flags are cleared so one
				// press skips only one stage.
				if(timeSoFar>=timeToMove || GameGlobals.system.mouse1==1 || GameGlobals.system.buttonHitA==1){
					visibleBuildingScore=buildingScore;
					substate=2;
					timeSoFar=0;
					GameGlobals.system.mouse1=0;	
					GameGlobals.system.buttonHitA=0;
					GameGlobals.soundlib.playASound("score1",0);
				}
			}

			if(substate==2){//pause build score
				timeSoFar+=GameGlobals.system.systemDelta*1000.0f;
				if(timeSoFar>=timeToMove || GameGlobals.system.mouse1==1 || GameGlobals.system.buttonHitA==1){
					timeSoFar=0;
					substate=3;
					GameGlobals.system.mouse1=0;
					GameGlobals.system.buttonHitA=0;
				}
			}			
			
			if(substate==3){//resource score
				timeSoFar+=GameGlobals.system.systemDelta*1000.0f;
				visibleResourceScore=(int)(timeSoFar/timeToMove*resourceScore);
				if(timeSoFar>=timeToMove || GameGlobals.system.mouse1==1 || GameGlobals.system.buttonHitA==1){
					visibleResourceScore=resourceScore;
					substate=4;
					timeSoFar=0;
					GameGlobals.system.mouse1=0;	
					GameGlobals.soundlib.playASound("score1",0);
					GameGlobals.system.buttonHitA=0;
				}
			}
			
			if(substate==4){//pause resource score
				timeSoFar+=GameGlobals.system.systemDelta*1000.0f;
				if(timeSoFar>=timeToMove || GameGlobals.system.mouse1==1 || GameGlobals.system.buttonHitA==1){
					timeSoFar=0;
					substate=5;
					doEventsGetRainbowPercentage();
					// The rainbow sweep lasts in proportion to its fraction. For example, 0.75
					// gives 2250 ms, and a full rainbow gives 3000 ms.
					timeToMove=3000.0f*rainbowTotalPercentage;
					GameGlobals.soundlib.playASound("rainbowLead",1);
					GameGlobals.system.mouse1=0;
					GameGlobals.system.buttonHitA=0;
				}
			}
			

			if(substate==5){//time score
				// This uses 1100 instead of 1000, so the time stage runs about 10% faster than its
				// nominal timeToMove.
				timeSoFar+=GameGlobals.system.systemDelta*1100.0f;
				// The shown time score counts up in step with the rainbow sweep, so the number and
				// the star reach their ends together.
				visibleTimeScore=(int)(timeSoFar/timeToMove*timeScore);
				if(timeSoFar>=timeToMove || GameGlobals.system.mouse1==1 || GameGlobals.system.buttonHitA==1){
					substate=6;
					timeSoFar=0;
					timeToMove=1000.0f;//used for points scoring time
					visibleTimeScore=timeScore;
					GameGlobals.soundlib.stopSpecialChannel();
					// Gold needs exactly 1.0, which the cap yields for every timer score of 1000
					// or more. Silver starts at 0.5.
					if(rainbowTotalPercentage==1.0f){
						GameGlobals.soundlib.playASound("rainbowGold",1);
					}
					else if(rainbowTotalPercentage>=0.5f){
						GameGlobals.soundlib.playASound("rainbowSilver",1);
					}
					else{
    					GameGlobals.soundlib.playASound("rainbowBronze",1);	
					}
					GameGlobals.system.buttonHitA=0;
					GameGlobals.system.mouse1=0;
				}				
			}		
			
			if(substate==6){//pause time score, then count up total
				timeSoFar+=GameGlobals.system.systemDelta*1000.0f;
				if(timeSoFar>=timeToMove || GameGlobals.system.mouse1==1 || GameGlobals.system.buttonHitA==1){
					// Substate 7 is entered only once, so the achievement check and the save below
					// run once per panel.
					substate=7;//can move to next level
					timeSoFar=0;
					timeToMove=500.0f;//used for points scoring time
					// The merit level uses the same thresholds as the sound and the on-screen
					// rating: 2 for gold, 1 for silver and 0 for bronze.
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
					GameGlobals.tAchievements.checkAgainstCompletedLevel(parent);
					
					GameGlobals.system.saveUserLevelData(parent.levelNumber,totalScore,meritScore);
					
					GameGlobals.soundlib.playASound("score2",0);
					GameGlobals.system.buttonHitA=0;
					GameGlobals.system.mouse1=0;
				}				
			}						
			
			// Buttons take input only once the totals are final. The screenshot button is polled
			// here but never drawn.
			if(substate==7){ //final state - can move to next level
				buttonRetry.doEvents();
				buttonMenu.doEvents();	
				buttonNext.doEvents();	
				buttonScreenshot.doEvents();	
				
				if(buttonRetry.hasBeenClicked==1){
					buttonRetry.hasBeenClicked=0;
					GameGlobals.system.gameMode=bb_System.GAME_MODE_LEVEL_LOADING;
					GameGlobals.soundlib.stopAllSounds();
				}
				if(buttonMenu.hasBeenClicked==1){	
					buttonMenu.hasBeenClicked=0;					
					GameGlobals.system.gameMode=bb_System.GAME_MODE_AREA_SELECT_LOADING;
					GameGlobals.soundlib.stopAllSounds();
				}		
				if(buttonNext.hasBeenClicked==1){
					buttonNext.hasBeenClicked=0;					
					GameGlobals.system.moveOnFromLevel(parent.levelNumber);
					GameGlobals.soundlib.stopAllSounds();
				}				
				
				// The screenshot notice fades at half an alpha unit per second of game time and
				// stops at zero.
				if(screenshotTextAlpha>0){
					screenshotTextAlpha-=GameGlobals.system.gameDelta*0.5f;
					if(screenshotTextAlpha<=0){
						screenshotTextAlpha=0;
					}
				}
			}
			
			//animate rainbow star
			rainbowStarRotation+=GameGlobals.system.gameDelta*120f;
			// The rotation is kept within 0 to 360 degrees. It turns at 120 degrees per second.
			if(rainbowStarRotation>360){
				rainbowStarRotation-=360;
			}
		}
		return 0;		
	}	
	
	public int drawTimeRainbow(){
		float rainbowWidth=imgRainbow.width()*rainbowTotalPercentage;
		float rainbowRadius=370;
		// The star angle runs from -90 to -90 + 180 * fraction over the sweep. A full rainbow ends
		// at +90, the far end of the arc.
		float angle=rainbowTotalPercentage*180.0f*((float)timeSoFar/(float)timeToMove)-90;
		// Once the sweep stage is over, the star is pinned at its final angle and no longer
		// follows timeSoFar.
		if(substate>5){
			angle=rainbowTotalPercentage*180.0f-90;	
		}
		float rx=rainbowRadius*(float)Math.sin(bb_std_lang.D2R*angle);
		float ry=(imgRainbow.height()/2-10)-(float)Math.cos(bb_std_lang.D2R*angle)*rainbowRadius;
		float fx=rx+400;
		// The clip region depends on which part of the arc the star's x lies in. The left band
		// clips by height, the middle by width up to the star, and past 665 it reveals the whole
		// left half plus a right strip down to the star.
		if(fx<145){
			GameGlobals.system.reScissor(0,(int)(dy+ry),(int)(dx-252),400);
			GameGlobals.drawImageB2(imgRainbow,(float)(dx),(float)(dy),0);			
		}
	    if(fx>=145 && fx<=665){    		
			GameGlobals.system.reScissor(0,0,(int)(dx+rx),GameGlobals.system.screenHeight);
			GameGlobals.drawImageB2(imgRainbow,(float)(dx),(float)(dy),0);	
	    }
		if(fx>665){
			GameGlobals.system.reScissor(0,0,(int)(dx+265),GameGlobals.system.screenHeight);
			GameGlobals.drawImageB2(imgRainbow,(float)(dx),(float)(dy),0);				
			GameGlobals.system.reScissor((int)(dx+265),0,200,(int)(dy+ry));
			GameGlobals.drawImageB2(imgRainbow,(float)(dx),(float)(dy),0);	
		}
		GameGlobals.system.unScissor();		  
	    GameGlobals.drawImageB(imgRainbowStar,dx+rx,dy+ry,rainbowStarRotation,1,1,0);
		    	
		return 0;
	}
	
	public int drawStages(){
		bb_graphics.setAlpha(1.0f);
		if(state!=bb_panels.PANEL_STATE_STEADY){
			GameGlobals.drawImageB2(imgRainbowStar,0,GameGlobals.system.screenHeight*2,0);
			GameGlobals.drawImageB2(imgRainbow,0,GameGlobals.system.screenHeight*2,0);			
		}
		else{
			if(substate>=1){
				GameGlobals.tFonts.drawtxt(GameGlobals.tileSheets.gettxt("[panel_endLevel_buildingScore]"),dx-200,dy-50,"standard.24");
				GameGlobals.tFonts.drawtxt(String.valueOf(visibleBuildingScore),dx+120,dy-50,"standard.24");
			}
			if(substate>=3){
				GameGlobals.tFonts.drawtxt(GameGlobals.tileSheets.gettxt("[panel_endLevel_resourceScore]"),dx-200,dy-20,"standard.24");
				GameGlobals.tFonts.drawtxt(String.valueOf(visibleResourceScore),dx+120,dy-20,"standard.24");
			}			
			if(substate>=5){
				drawTimeRainbow();
				GameGlobals.tFonts.drawtxt(GameGlobals.tileSheets.gettxt("[panel_endLevel_timeScore]"),dx-200,dy+10,"standard.24");
				GameGlobals.tFonts.drawtxt(String.valueOf(visibleTimeScore),dx+120,dy+10,"standard.24");
				GameGlobals.tFonts.drawtxt(GameGlobals.tileSheets.gettxt("[panel_endLevel_timeRating]"),dx-200,dy+70,"standard.24");				
			}
			if(substate>=6){//provide a rating
				if(rainbowTotalPercentage>=1.0f){
					GameGlobals.tFonts.drawtxtMid(GameGlobals.tileSheets.gettxt("[panel_endLevel_ratingGold]"),dx+120+10,dy+47+10,"gold.40");
				}
				else if(rainbowTotalPercentage>=0.5f){
					GameGlobals.tFonts.drawtxtMid(GameGlobals.tileSheets.gettxt("[panel_endLevel_ratingSilver]"),dx+120+10,dy+50+10,"silver.30");
				}
				else{
					GameGlobals.tFonts.drawtxtMid(GameGlobals.tileSheets.gettxt("[panel_endLevel_ratingBronze]"),dx+120+10,dy+60+10,"bronze.24");
				}
			}
			if(substate>=7){
				GameGlobals.tFonts.drawtxtMid(GameGlobals.tileSheets.gettxt("[panel_endLevel_totalScore]")+" "+String.valueOf(totalScore),dx,dy+135,"standard.36");
				buttonRetry.draw();			
				buttonMenu.draw();					
				buttonNext.draw();	
				
				buttonRetry.drawButtonsAndHighlights();			
				buttonMenu.drawButtonsAndHighlights();	
				buttonNext.drawButtonsAndHighlights();
				
				// The notice is drawn only while its alpha is above 0 and below 3.
				if(screenshotTextAlpha>0 && screenshotTextAlpha<3){
					bb_graphics.setAlpha(screenshotTextAlpha);
					GameGlobals.tFonts.drawtxtMid(saveScreenshotText,(GameGlobals.system.screenWidth/2),(650),"standard.12");
					bb_graphics.setAlpha(1);
				}
				
			}
			
		}
		return 0;	
	}	
	@Override
	public int draw(){
		// The backing and the title use the panel's fade alpha. The stage text set its own alpha,
		// so alpha is set again after drawStages.
		bb_graphics.setAlpha(alpha);
		bb_graphics.drawImage(imgBack,dx,dy+15,0);
		drawStages();	
		bb_graphics.setAlpha(alpha);
		// A "%" in the title text is replaced with the level number.
		GameGlobals.tFonts.drawtxtMid(bb_std_lang.replace(GameGlobals.tileSheets.gettxt("[panel_endLevel_title]"),"%",String.valueOf(parent.levelNumber)),dx,dy-100,"standard.36");	
		bb_graphics.setAlpha(1);		
		return 0;
	}
	
	
}
