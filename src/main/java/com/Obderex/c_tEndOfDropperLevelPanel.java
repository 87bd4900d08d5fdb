/*
 * Runs the end-of-level results panel for a dropper level as a timed state machine driven once per
 * frame by p_doEvents and drawn by p_draw. After activation it waits, fades in, then counts up the
 * building, resource and time scores in turn, with pauses between them. The time score also sweeps
 * a rainbow with a spinning star. It then saves the total and a merit grade and hands control to
 * the retry, menu and next buttons. The substate field, shared by the event and draw methods,
 * decides which lines are visible.
 */
package com.Obderex;

class c_tEndOfDropperLevelPanel extends EndOfLevelPanel{
	@Override
	public c_tEndOfDropperLevelPanel m_new(){
		super.m_new();
		return this;
	}	
	/**
	 * Builds a fully configured panel for the given level. m_dy places the panel 170 pixels above
	 * the vertical centre, and alpha starts at 0 so nothing shows before the fade-in. Retry and
	 * menu sit 200 pixels either side of the horizontal centre on row 500, and the screenshot
	 * button gets key 0.
	 */
	public static c_tEndOfDropperLevelPanel m_init2(c_tLevel t_par){
		c_tEndOfDropperLevelPanel t_p=new c_tEndOfDropperLevelPanel().m_new();
		t_p.imgBack=GameGlobals.images.getImage("panel.endlevel.backing");
		t_p.imgRainbow=GameGlobals.images.getImage("panel.endlevel.rainbow");
		t_p.imgRainbowStar=GameGlobals.images.getImage("panel.endlevel.star");
		t_p.m_dy=GameGlobals.system.m_screenHeight/2-170;
		t_p.m_alpha=0.0F;
		t_p.parent=t_par;
		t_p.starRotationSpeed=100.0F;
		t_p.substate=0;
		t_p.m_timeSoFar=0.0F;
		t_p.buttonRetry=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2-200,500.0F,"button.big.1","[panel_endLevel_button_retry]","standard.24",bb_button.g_button_key_X);
		t_p.buttonMenu=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2+200,500.0F,"button.big.2","[panel_endLevel_button_menu]","standard.24",bb_button.g_button_key_B);
		t_p.buttonNext=c_tButton.m_newButton(2817.0F,500.0F,"button.big.1","[panel_endLevel_button_next]","standard.24",bb_button.g_button_key_A);
		t_p.buttonScreenshot=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2,580.0F,"button.big.1","[panel_endLevel_button_screenshot]","standard.24",0);
		return t_p;
	}	
	@Override
	public int doEventsGetRainbowPercentage(){
		this.rainbowTotalPercentage=this.parent.m_levelTime.p_getTimerScore()/1000.0F;
		if(this.rainbowTotalPercentage>1.0F){
			this.rainbowTotalPercentage=1.0F;
		}
		return 0;
	}	
	@Override
	public int p_doEvents(){
		// Each substate block below runs whenever the value matches, so one frame can fall through
		// several stages in a row, for example 0 straight into 1.
		if(this.m_state!=bb_panels.g_panel_state_invisible){
			if(this.m_state==bb_panels.g_panel_state_pause){
				// While paused, the panel accumulates real milliseconds and fades in after 2.5
				// seconds, resetting the timer for the count-up stages.
				this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
				if(this.m_timeSoFar>=2500.0F){
					this.p_FadeIn();
					this.substate=0;
					this.m_timeSoFar=0.0F;
				}
			}else{
				this.p_doMovement();
				if(this.m_state==bb_panels.g_panel_state_steady){
					if(this.substate==0){
						// Captures all three scores once, on the first steady frame, so later
						// count-ups and the saved total use the same values.
						this.substate=1;
						this.m_timeSoFar=0.0F;
						this.m_timeToMove=1000.0F;
						this.resourceScore=this.parent.m_resources.p_getResourceScore();
						this.buildingScore=this.parent.m_buildings.getBuildingsScore();
						this.timeScore=this.parent.m_levelTime.p_getTimerScore();
					}
					if(this.substate==1){
						this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
						// Linear count-up, for example 400 ms into the 1000 ms window with a
						// building score of 250 shows 100.
						this.visibleBuildingScore=(int)(this.m_timeSoFar/this.m_timeToMove*this.buildingScore);
						// A click or the A button skips to the final value. Both inputs are
						// cleared so that the same press does not also skip the next stage.
						if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
							this.visibleBuildingScore=this.buildingScore;
							this.substate=2;
							this.m_timeSoFar=0.0F;
							GameGlobals.system.m_mouse1=0;
							GameGlobals.system.m_buttonHitA=0;
							GameGlobals.soundLib.p_playASound("score1",0);
						}
					}
					if(this.substate==2){
						this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
						// Only a mouse click cuts this pause short. Unlike the other pauses, the A
						// button is ignored here.
						if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1){
							this.m_timeSoFar=0.0F;
							this.substate=3;
							GameGlobals.system.m_mouse1=0;
						}
					}
					if(this.substate==3){
						this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
						this.visibleResourceScore=(int)(this.m_timeSoFar/this.m_timeToMove*this.resourceScore);
						if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
							this.visibleResourceScore=this.resourceScore;
							this.substate=4;
							this.m_timeSoFar=0.0F;
							GameGlobals.system.m_mouse1=0;
							GameGlobals.system.m_buttonHitA=0;
							GameGlobals.soundLib.p_playASound("score1",0);
						}
					}
					if(this.substate==4){
						this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
						if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
							this.m_timeSoFar=0.0F;
							this.substate=5;
							this.doEventsGetRainbowPercentage();
							// The rainbow animation lasts in proportion to the fill, so 0.75 gives
							// a 2250 ms sweep and 1.0 gives the full 3 seconds.
							this.m_timeToMove=3000.0F*this.rainbowTotalPercentage;
							GameGlobals.system.m_mouse1=0;
							GameGlobals.system.m_buttonHitA=0;
							GameGlobals.soundLib.p_playASound("rainbowLead",1);
						}
					}
					if(this.substate==5){
						this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
						this.visibleTimeScore=(int)(this.m_timeSoFar/this.m_timeToMove*this.timeScore);
						if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
							this.substate=6;
							this.m_timeSoFar=0.0F;
							this.m_timeToMove=1000.0F;
							this.visibleTimeScore=this.timeScore;
							// Stops the looping rainbow sound started at the end of stage 4 before
							// the rating sound plays.
							GameGlobals.soundLib.p_stopSpecialChannel();
							// An exact comparison with 1.0 works here because the percentage is
							// clamped to at most 1.0.
							if(this.rainbowTotalPercentage==1.0F){
								GameGlobals.soundLib.p_playASound("rainbowGold",1);
							}else if(this.rainbowTotalPercentage>=0.5F){
								GameGlobals.soundLib.p_playASound("rainbowSilver",1);
							}else{
								GameGlobals.soundLib.p_playASound("rainbowBronze",1);
							}
							GameGlobals.system.m_buttonHitA=0;
							GameGlobals.system.m_mouse1=0;
						}
					}
					if(this.substate==6){
						this.m_timeSoFar+=GameGlobals.system.m_systemDelta*1000.0F;
						if(this.m_timeSoFar>=this.m_timeToMove || GameGlobals.system.m_mouse1==1 || GameGlobals.system.m_buttonHitA==1){
							this.substate=7;
							this.m_timeSoFar=0.0F;
							this.m_timeToMove=500.0F;
							// The merit grade mirrors the rating sound: 2 for a full rainbow, 1
							// from half upward, 0 otherwise. It is saved together with the summed
							// score for this level number.
							this.totalScore=this.buildingScore+this.resourceScore+this.timeScore;
							if(this.rainbowTotalPercentage==1.0F){
								this.meritScore=2;
							}else if(this.rainbowTotalPercentage>=0.5F){
								this.meritScore=1;
							}else{
								this.meritScore=0;
							}
							GameGlobals.system.p_saveUserDropperLevelData(this.parent.m_levelNumber,this.totalScore,this.meritScore);
							GameGlobals.soundLib.p_playASound("score2",0);
							GameGlobals.system.m_buttonHitA=0;
							GameGlobals.system.m_mouse1=0;
						}
					}
					if(this.substate==7){
						this.buttonRetry.p_doEvents();
						this.buttonMenu.p_doEvents();
						this.buttonNext.p_doEvents();
						this.buttonScreenshot.p_doEvents();
						// Retry reloads the dropper level, while menu first records progress past
						// this level. Each button's click flag is cleared so it fires only once.
						if(this.buttonRetry.m_hasBeenClicked==1){
							this.buttonRetry.m_hasBeenClicked=0;
							GameGlobals.system.m_gameMode=bb_System.g_game_mode_levelDropperLoading;
							GameGlobals.soundLib.p_stopAllSounds();
						}
						if(this.buttonMenu.m_hasBeenClicked==1){
							this.buttonMenu.m_hasBeenClicked=0;
							GameGlobals.system.p_moveOnFromLevel(this.parent.m_levelNumber);
							GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
							GameGlobals.soundLib.p_stopAllSounds();
						}
						if(this.buttonNext.m_hasBeenClicked==1){
							this.buttonNext.m_hasBeenClicked=0;
							// Next runs the achievement check against the finished level, then
							// goes to area selection like the menu button.
							GameGlobals.achievements.checkAgainstCompletedLevel(this.parent);
							GameGlobals.system.m_gameMode=bb_System.g_game_mode_AreaSelectLoading;
							GameGlobals.soundLib.p_stopAllSounds();
						}
					}
					// The star keeps spinning in every steady substate at 120 degrees per unit of
					// game delta, wrapped back into range after passing 360.
					this.rainbowStarRotation+=GameGlobals.system.m_gameDelta*120.0F;
					if(this.rainbowStarRotation>360.0F){
						this.rainbowStarRotation-=360.0F;
					}
				}
			}
		}
		return 0;
	}	
	@Override
	public int activate(){
		this.m_state=bb_panels.g_panel_state_pause;
		return 0;
	}	
	@Override
	public int drawTimeRainbow(){
		float t_rainbowWidth=this.imgRainbow.p_Width()*this.rainbowTotalPercentage;
		float t_rainbowRadius=360.0F;
		float t_ang=this.rainbowTotalPercentage*180.0F*(this.m_timeSoFar/this.m_timeToMove)-90.0F;
		if(this.substate>5){
			t_ang=this.rainbowTotalPercentage*180.0F-90.0F;
		}
		float t_rx=t_rainbowRadius*(float)Math.sin(bb_std_lang.D2R*t_ang);
		float t_ry=this.imgRainbow.p_Height()/2-10-(float)Math.cos(bb_std_lang.D2R*t_ang)*t_rainbowRadius;
		float t_fx=t_rx+400.0F;
		// The t_fx ranges choose how the rainbow image is clipped to end near the star. Below 145
		// a clip band is set from the star's height, from 145 to 665 the clip is cut at the star's
		// x, and above 665 the image is drawn twice. The first of those two draws is cut at
		// dx+265, and the second uses a band right of that point limited to the star's height.
		if(t_fx<145.0F){
			GameGlobals.system.p_reScissor(0,(int)(this.m_dy+t_ry),(int)(this.m_dx-252.0F),400);
			bb_graphics.g_DrawImage(this.imgRainbow,this.m_dx,this.m_dy,0);
		}
		if(t_fx>=145.0F && t_fx<=665.0F){
			GameGlobals.system.p_reScissor(0,0,(int)(this.m_dx+t_rx),GameGlobals.system.m_screenHeight);
			bb_graphics.g_DrawImage(this.imgRainbow,this.m_dx,this.m_dy,0);
		}
		if(t_fx>665.0F){
			GameGlobals.system.p_reScissor(0,0,(int)(this.m_dx+265.0F),GameGlobals.system.m_screenHeight);
			bb_graphics.g_DrawImage(this.imgRainbow,this.m_dx,this.m_dy,0);
			GameGlobals.system.p_reScissor((int)(this.m_dx+265.0F),0,200,(int)(this.m_dy+t_ry));
			bb_graphics.g_DrawImage(this.imgRainbow,this.m_dx,this.m_dy,0);
		}
		// Clipping is cleared before the star is drawn, so the star itself is never cut.
		GameGlobals.system.p_unScissor();
		bb_graphics.g_DrawImage2(this.imgRainbowStar,this.m_dx+t_rx,this.m_dy+t_ry,this.rainbowStarRotation,1.0F,1.0F,0);
		return 0;
	}	
	@Override
	public int drawStages(){
		// Resets alpha to full, so the stage text ignores the fade value that p_draw set for the
		// backing.
		bb_graphics.g_SetAlpha(1.0F);
		if(this.m_state==bb_panels.g_panel_state_steady){
			// Lines appear cumulatively, each from the substate that starts its count-up, so
			// earlier results stay visible as later ones arrive.
			if(this.substate>=1){
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_buildingScore]"),this.m_dx-200.0F,this.m_dy-50.0F,"standard.24");
				GameGlobals.fonts.drawText(String.valueOf(this.visibleBuildingScore),this.m_dx+120.0F,this.m_dy-50.0F,"standard.24");
			}
			if(this.substate>=3){
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_resourceScore]"),this.m_dx-200.0F,this.m_dy-20.0F,"standard.24");
				GameGlobals.fonts.drawText(String.valueOf(this.visibleResourceScore),this.m_dx+120.0F,this.m_dy-20.0F,"standard.24");
			}
			if(this.substate>=5){
				this.drawTimeRainbow();
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeScore]"),this.m_dx-200.0F,this.m_dy+10.0F,"standard.24");
				GameGlobals.fonts.drawText(String.valueOf(this.visibleTimeScore),this.m_dx+120.0F,this.m_dy+10.0F,"standard.24");
				GameGlobals.fonts.drawText(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_timeRating]"),this.m_dx-200.0F,this.m_dy+70.0F,"standard.24");
			}
			if(this.substate>=6){
				// Uses the same thresholds as the merit grade, with a larger font and offset for
				// higher ratings.
				if(this.rainbowTotalPercentage>=1.0F){
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingGold]"),this.m_dx+130.0F,this.m_dy+57.0F,"gold.40");
				}else if(this.rainbowTotalPercentage>=0.5F){
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingSilver]"),this.m_dx+130.0F,this.m_dy+60.0F,"silver.30");
				}else{
					GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_ratingBronze]"),this.m_dx+130.0F,this.m_dy+70.0F,"bronze.24");
				}
			}
			if(this.substate>=7){
				GameGlobals.fonts.drawtxtMid(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_totalScore]")+" "+String.valueOf(this.totalScore),this.m_dx,this.m_dy+135.0F,"standard.36");
				this.buttonRetry.p_draw();
				this.buttonMenu.p_draw();
				this.buttonNext.p_draw();
				this.buttonRetry.p_drawButtonsAndHighlights();
				this.buttonMenu.p_drawButtonsAndHighlights();
				this.buttonNext.p_drawButtonsAndHighlights();
				// The screenshot message is drawn only while screenshotTextAlpha is strictly
				// between 0 and 3.
				if(this.screenshotTextAlpha>0.0F && this.screenshotTextAlpha<3.0F){
					bb_graphics.g_SetAlpha(this.screenshotTextAlpha);
					GameGlobals.fonts.drawtxtMid(this.saveScreenshotText,GameGlobals.system.m_screenWidth/2,650.0F,"standard.12");
					bb_graphics.g_SetAlpha(1.0F);
				}
			}
		}
		return 0;
	}	
	@Override
	public int p_draw(){
		// Draws the backing 15 pixels below the panel origin at the fade alpha. The stages are
		// drawn next, and the fade alpha is restored afterward because drawStages sets it to 1.
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_DrawImage(this.imgBack,this.m_dx,this.m_dy+15.0F,0);
		this.drawStages();
		bb_graphics.g_SetAlpha(this.m_alpha);
		// The title text comes with a "%" placeholder that is replaced by the level number.
		GameGlobals.fonts.drawtxtMid(bb_std_lang.replace(GameGlobals.tileSheets.p_gettxt("[panel_endLevel_title]"),"%",String.valueOf(this.parent.m_levelNumber)),this.m_dx,this.m_dy-100.0F,"standard.36");
		bb_graphics.g_SetAlpha(1.0F);
		return 0;
	}	
}
