/*
 * Shows the intro card for a dropper level. The title carries the level number and slides in from
 * the right, the instructions text slides in from the left, and a button waits at the bottom.
 * Pressing the button sends every element off screen, and the card is marked finished when the
 * title's tween reaches 100 percent. It is built through m_ConversationDropper, which skips the
 * base level-data parsing, so this card only updates its tweens and its button.
 */
package com.Obderex;

class c_tConversationDropper extends c_tConversation{
	String m_titleText= "";
	String m_subText= "";
	c_TBumpkinTween m_titleTween= null;
	c_TBumpkinTween m_subTitleTween= null;
	c_TBumpkinTween m_buttonTween= null;
	int m_finishing= 0;
	public c_tConversationDropper(){
	}
	@Override
	public c_tConversationDropper m_new(){
		super.m_new();
		return this;
	}
	public int p_initSpecific2(int t_l){
		m_pausetime=500.0F;
		m_skipButton=c_tButton.m_newButton(GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenHeight-50,"button.big.1","[Challenge_button]","standard.24",bb_button.g_button_key_A);
		// "%" in the dropper title is replaced by the level number, for example level 3 gives "3"
		// in its place.
		m_titleText=bb_std_lang.replace(GameGlobals.tileSheets.p_gettxt("[Dropper_Title]"),"%",String.valueOf(t_l));
		m_subText=GameGlobals.tileSheets.p_gettxt("[Dropper_Instructions]");
		m_titleTween=c_TBumpkinTween.m_newTween();
		m_subTitleTween=c_TBumpkinTween.m_newTween();
		m_buttonTween=c_TBumpkinTween.m_newTween();
		// Entry: the title goes from 1.5 screen widths to the centre and the instructions go from
		// minus half a width to the centre, so they converge from opposite sides.
		m_titleTween.p_StartNewTween(GameGlobals.system.m_screenWidth*1.5F,GameGlobals.system.m_screenWidth/2,1.0F,0.0F,"easeinoutsine");
		m_subTitleTween.p_StartNewTween(-GameGlobals.system.m_screenWidth/2,GameGlobals.system.m_screenWidth/2,1.0F,0.0F,"easeinoutsine");
		m_buttonTween.p_StartNewTween(GameGlobals.system.m_screenHeight-50,GameGlobals.system.m_screenHeight-50,1.0F,0.0F,"easeinoutsine");
		return 0;
	}
	public static c_tConversationDropper m_ConversationDropper(int t_levelNumber){
		c_tConversationDropper t_c=(new c_tConversationDropper()).m_new();
		t_c.p_initSpecific2(t_levelNumber);
		return t_c;
	}
	@Override
	public int p_doEvents(){
		// Both updating and exiting freeze while the circle transition is active.
		if(GameGlobals.system.m_CircleOut.m_active==1){
			return 0;
		}
		m_titleTween.p_doEvents();
		m_subTitleTween.p_doEvents();
		m_buttonTween.p_doEvents();
		m_skipButton.p_doEvents();
		if(m_skipButton.m_hasBeenClicked==1){
			// Each tween restarts from its present value, so the exit is smooth even if the entry
			// slide is unfinished.
			m_titleTween.p_StartNewTween(m_titleTween.m_CurrentValue,GameGlobals.system.m_screenWidth*1.5F,1.0F,0.0F,"easeInOutSine");
			m_subTitleTween.p_StartNewTween(m_subTitleTween.m_CurrentValue,-GameGlobals.system.m_screenWidth/2,1.0F,0.0F,"easeInOutSine");
			m_buttonTween.p_StartNewTween(m_buttonTween.m_CurrentValue,GameGlobals.system.m_screenHeight+50,1.0F,0.0F,"easeInOutSine");
			m_skipButton.m_hasBeenClicked=0;
			// Blocking further clicks keeps m_finishing and the exit targets from being reset.
			m_skipButton.m_state=bb_button.g_button_state_unclickable;
			m_finishing=1;
		}
		// The card ends only after the exit has started and the title tween reports exactly 1.0.
		if(m_finishing==1 && m_titleTween.m_Percent==1.0F){
			m_state=bb_levelObjects.g_conversation_state_finished;
		}
		// The button is moved by its tween rather than by its own position.
		m_skipButton.m_dy=m_buttonTween.m_CurrentValue;
		return 0;
	}
	@Override
	public int p_draw(){
		if(m_state==bb_levelObjects.g_conversation_state_finished){
			return 0;
		}
		GameGlobals.fonts.drawtxtMid(m_titleText,m_titleTween.m_CurrentValue,180.0F,"ChallengeTitle");
		GameGlobals.fonts.drawtxtMid(m_subText,m_subTitleTween.m_CurrentValue,400.0F,"standard.36");
		GameGlobals.system.p_drawBorderedLine(m_titleTween.m_CurrentValue-200.0F,380.0F,400.0F,2,2);
		m_skipButton.p_draw();
		m_skipButton.p_drawButtonsAndHighlights();
		return 0;
	}
}
