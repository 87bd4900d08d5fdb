/*
 * Displays one storyboard image whose position, drawn size and alpha each follow their own tween.
 * p_init must run first: it loads the image named by m_FileName and creates the five tweens that
 * every other method dereferences. The animation methods restart some of those tweens and set
 * m_Visible. p_doEvents advances all of them once per frame, and p_draw renders with their current
 * values. A hide-on-completion move or a fade attaches a "MakeInvisible" callback message aimed at
 * this object.
 */
package com.Obderex;

class c_TStoryboardImage extends c_tStoryboardObject{
	String m_FileName="";
	@Override
	public c_TStoryboardImage m_new(){
		super.m_new();
		return this;
	}
	c_Image m_Image=null;
	int m_Visible=0;
	c_TBumpkinTween m_XTween=null;
	c_TBumpkinTween m_YTween=null;
	c_TBumpkinTween m_WidthTween=null;
	c_TBumpkinTween m_HeightTween=null;
	c_TBumpkinTween m_FadeTween=null;
	/**
	 * Each tween starts at rest: fade at 1 (opaque), position at 0, and width and height at the
	 * image's full size, so the image draws whole once made visible.
	 */
	public int p_init(){
		this.m_Image=GameGlobals.images.getImage(m_FileName.trim());
		this.m_Visible=0;
		this.m_XTween=(new c_TBumpkinTween()).m_new();
		this.m_YTween=(new c_TBumpkinTween()).m_new();
		this.m_WidthTween=(new c_TBumpkinTween()).m_new();
		this.m_HeightTween=(new c_TBumpkinTween()).m_new();
		this.m_FadeTween=(new c_TBumpkinTween()).m_new();
		this.m_FadeTween.p_init3(1.0f,1.0f,0.0f);
		this.m_XTween.p_init3(0.0f,0.0f,0.0f);
		this.m_YTween.p_init3(0.0f,0.0f,0.0f);
		this.m_WidthTween.p_init3((float)(GameGlobals.g_ImageWidth(m_Image)),(float)(GameGlobals.g_ImageWidth(m_Image)),0.0f);
		this.m_HeightTween.p_init3((float)(GameGlobals.g_ImageHeight(m_Image)),(float)(GameGlobals.g_ImageHeight(m_Image)),0.0f);
		this.m_XTween.m_CallbackObject=null;
		this.m_storyboardObjectType=bb_stroyboard.g_story_type_image;
		return 0;
	}
	public int p_ImageMove(int t_startX,int t_startY,int t_endX,int t_endY,float t_time,float t_delayTime,String t_easeClass,int t_hideOnCompletion){
		this.m_XTween.p_StartNewTween((float)(t_startX),(float)(t_endX),t_time,t_delayTime,t_easeClass);
		this.m_YTween.p_StartNewTween((float)(t_startY),(float)(t_endY),t_time,t_delayTime,t_easeClass);
		this.m_Visible=1;
		// Only the value 1 arms the hide callback on the X tween; any other value clears a
		// callback left by an earlier move or fade.
		if(t_hideOnCompletion==1){
			this.m_XTween.m_CallbackMessage="MakeInvisible";
			this.m_XTween.m_CallbackObject=this;
		}else{
			this.m_XTween.m_CallbackObject=null;
		}
		return 0;
	}
	public int p_ImagePopIn(int t_positionX,int t_positionY,float t_time,float t_delayTime,String t_easeClass){
		this.m_Visible=1;
		// Position and size ease together, from half the image size and from zero: with width 100
		// and positionX 40, X goes from 90 to 40 while the drawn width grows from 0 to 100.
		this.m_XTween.p_StartNewTween((float)(GameGlobals.g_ImageWidth(m_Image)/2+t_positionX),(float)(t_positionX),t_time,t_delayTime,t_easeClass);
		this.m_YTween.p_StartNewTween((float)(GameGlobals.g_ImageHeight(m_Image)/2+t_positionY),(float)(t_positionY),t_time,t_delayTime,t_easeClass);
		this.m_WidthTween.p_StartNewTween(0.0f,(float)(GameGlobals.g_ImageWidth(m_Image)),t_time,t_delayTime,t_easeClass);
		this.m_HeightTween.p_StartNewTween(0.0f,(float)(GameGlobals.g_ImageHeight(m_Image)),t_time,t_delayTime,t_easeClass);
		this.m_XTween.m_CallbackObject=null;
		return 0;
	}
	public int p_ImageFade(float t_time,float t_delayTime,String t_easeClass){
		this.m_Visible=1;
		this.m_FadeTween.p_StartNewTween(1.0f,0.0f,t_time,t_delayTime,t_easeClass);
		this.m_FadeTween.m_CallbackMessage="MakeInvisible";
		this.m_FadeTween.m_CallbackObject=this;
		return 0;
	}
	public int p_ImageShow(float t_x,float t_y){
		this.m_Visible=1;
		// A zero duration and delay snap both position tweens straight to the given point.
		this.m_XTween.p_StartNewTween(t_x,t_x,0.0f,0.0f,"Linear");
		this.m_YTween.p_StartNewTween(t_y,t_y,0.0f,0.0f,"Linear");
		return 0;
	}
	@Override
	public int p_doEvents(){
		this.m_XTween.p_doEvents();
		this.m_YTween.p_doEvents();
		this.m_WidthTween.p_doEvents();
		this.m_HeightTween.p_doEvents();
		this.m_FadeTween.p_doEvents();
		return 0;
	}
	@Override
	public int p_draw(){
		if(this.m_Visible==1){
			bb_graphics.g_SetAlpha(this.m_FadeTween.m_CurrentValue);
			// The width and height tweens set a source rectangle taken from the image's top-left
			// corner, so a smaller value crops the image rather than shrinking it; alpha is reset
			// to 1 so later drawing is unaffected.
			bb_graphics.g_DrawImageRect(m_Image,this.m_XTween.m_CurrentValue,this.m_YTween.m_CurrentValue,0,0,(int)this.m_WidthTween.m_CurrentValue,(int)this.m_HeightTween.m_CurrentValue,0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
}
