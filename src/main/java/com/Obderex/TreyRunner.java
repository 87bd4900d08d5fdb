/*
 * Controls a worker character who runs left and right near the bottom of the screen and can vanish
 * in a burst of dust. construct picks a suit image from the level's scenery style and places the
 * worker at screen centre, y 640. doEvents reads left/right input, or plays frames 20 to 29 once
 * the level's time reports it ended. doAnimation keeps frame within the current minFrame to
 * maxFrame range, and draw shows nothing after byeBye.
 */
package com.Obderex;

class TreyRunner
{
	c_Image img = null;
	c_Image imgUmbrella = null;
	float dx = 0;
	float dy = 0;
	int umbrellaOn = 0;
	c_tLevel parent = null;

	public TreyRunner construct(c_tLevel level)
	{
		img = GameGlobals.images.getImage("tribloo_worker_normal");
		if (level.m_levelSceneryStyle==6)
			img = GameGlobals.images.getImage("tribloo_worker_divingSuit");	
		if (level.m_levelSceneryStyle==8)
			img = GameGlobals.images.getImage("tribloo_worker_spaceSuit");					
		imgUmbrella = GameGlobals.images.getImage("personalUmbrella");
		dx = GameGlobals.system.m_screenWidth/2;
		dy = 640;
		umbrellaOn = 0;
		parent = level;
		return this;
	}		
	
	public TreyRunner construct2()
	{
		return this;
	}	

	int minFrame = 0;
	int maxFrame = 0;
	float frameTime = 0;
	int frame = 0;	
	float speed = 150;
	float drawScale = 0;
	int gone = 0;

	public int doAnimation()
	{
		frameTime += GameGlobals.system.m_gameDelta * 1000;
		// Frames advance every 50 ms of game time; a frame outside the range snaps to minFrame, so
		// running loops 0 to 7.
		if (frameTime>50)
		{	
			frameTime = 0;
			frame++;
		}
		if (frame>maxFrame || frame<minFrame)
			frame = minFrame;
        return 0;
	}
	
	public int doEventsRunning()
	{
		// Running (37 = left arrow, 39 = right arrow)
		if (GameGlobals.system.m_buttondownleft==1 || bb_input.g_KeyDown(37)!=0)
		{
			// Left
			dx -= speed * GameGlobals.system.m_gameDelta;
			// At speed 150 and a delta of 0.02 s the worker moves 3 pixels per update, and x stays
			// within 100 to 900.
			if (dx<100)
				dx = 100;
			minFrame = 0;
			maxFrame = 7;	
			// A drawScale of -1 mirrors the sprite so it faces left.
			drawScale = -1;
		}
		else if (GameGlobals.system.m_buttondownright==1 || bb_input.g_KeyDown(39)!=0)
		{
			// Right
			minFrame = 0;
			maxFrame = 7;			
			dx += speed * GameGlobals.system.m_gameDelta;
			if (dx>900)
				dx = 900;
			drawScale = 1;
		}
		else
		{
			// Nowhere
			minFrame = 20;
			maxFrame = 20;
			drawScale = 1;
		}
		doAnimation();
		return 0;
	}
	
	public int doEvents()
	{
		if (parent.m_levelTime.m_levelEnded==1)
		{
			minFrame = 20;
			maxFrame = 29;
			doAnimation();
		}
		else
			doEventsRunning();
		return 0;
	}
	
	public int byeBye()
	{
		gone = 1;
		// Particles
		int pId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
		if (pId!=-1)
			parent.m_scenery.m_foregroundParticles.m_particleArray[pId].p_updateAsDust(dx+ bb_functions.g_Rand(-15,15), dy + bb_functions.g_Rand(-15,15));
		pId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
		if (pId!=-1)
			parent.m_scenery.m_foregroundParticles.m_particleArray[pId].p_updateAsDust(dx+ bb_functions.g_Rand(-15,15), dy + bb_functions.g_Rand(-15,15));		
		pId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
		if (pId!=-1)
			parent.m_scenery.m_foregroundParticles.m_particleArray[pId].p_updateAsDust(dx+ bb_functions.g_Rand(-15,15), dy + bb_functions.g_Rand(-15,15));		
		pId = parent.m_scenery.m_foregroundParticles.p_getNextParticleId();
		if (pId!=-1)
			parent.m_scenery.m_foregroundParticles.m_particleArray[pId].p_updateAsDust(dx+ bb_functions.g_Rand(-15,15), dy + bb_functions.g_Rand(-15,15));				
		return 0;
	}
	
	public int draw()
	{
		if (gone!=1)
		{
			if (umbrellaOn==1)
				GameGlobals.g_DrawImageB2(imgUmbrella,dx,dy - 30,0);
			GameGlobals.g_DrawImageB(img,dx,dy,0,drawScale,1,frame);
		}
		return 0;
	}
}
