package com.Obderex;

/**
 * Pool of 50 reusable particles cycling through active states 0 (free), 1 (queued) and 2 (moving).
 */
class ResParticleManager
{
	
public ResParticleManager construct() { return this;}

int currentId = 0;
int idCounter = 0;

ResParticle[] particleList = new ResParticle[0];

float currentGap = (float)0.0;
float resTimeGap = (float)100.0;

String resTune = "EGEGEFAFAEGEGEFEDC";
int currentNote = 1;


public static ResParticleManager create()
	{
	ResParticleManager rpm = new ResParticleManager().construct();
	rpm.currentId = 0;
	rpm.idCounter = 0;
	rpm.particleList = (ResParticle[])StdLang.resizeArray(rpm.particleList, 50);
	int counter;
	for (counter= 0;counter<=StdLang.arrayLength(rpm.particleList)-1;counter++)
		{
		rpm.particleList[counter] = new ResParticle().construct();
		}
	return rpm;
	}


/**
 * Moves at most one queued particle (state 1) into motion per call, so queued particles are
 * released one per time gap.
 */
public int transferParticle()
	{
	int counter;
	for (counter= 0;counter<=StdLang.arrayLength(particleList)-1;counter++)
		{
		if (particleList[counter].active == 1)
			{
			particleList[counter].active = 2;
			break ; 
			}
		}
	return 0;
	}

public String getResLetter()
	{
	// Note position is 1-based for Functions.mid; it wraps back to 1 after the last of the 18
	// letters.
	String resLetter = Functions.mid(resTune, currentNote, 1) ;
	currentNote++;
	if (currentNote > resTune.length())
		{
		currentNote = 1;
		}
	return resLetter;
	}

public int doEvents()
	{
	// gameDelta is scaled by 1000, so with resTimeGap at 100 a queued particle is released roughly
	// every 100 units of that scale.
	currentGap += (float)(GameGlobals.system.gameDelta*1000.0f);
	if (currentGap >= resTimeGap)
		{
		// Reset to zero rather than subtracting the gap, so any overshoot past the gap is dropped.
		currentGap = (float)0.0;
		transferParticle();
		}
	int counter;
	for (counter= 0;counter<=StdLang.arrayLength(particleList)-1;counter++)
		{
		if (particleList[counter].active == 2)
			{
			particleList[counter].doEvents();
			// play the next note of the tune when a particle finishes
			if (particleList[counter].active == 0)
				{
				GameGlobals.soundlib.playASound("res_"+getResLetter(), 0);
				}
			}
		}
	return 0;
	}

public int addParticle(int resClass, float sx, float sy, float ex, float ey)
	{
	int loop;
	for (loop= 0;loop<=StdLang.arrayLength(particleList)-1;loop++)
		{
		if (particleList[loop].active == 0)
			{
			// Takes the first free slot only. When all 50 are busy the request is silently
			// dropped.
			particleList[loop].init(resClass, sx, sy, ex, ey, idCounter+1);
			break ; 
			}
		}
	return 0;
	}

public int draw()
	{
	int counter;
	for (counter= 0;counter<=StdLang.arrayLength(particleList)-1;counter++)
		{
		if (particleList[counter].active == 2)
			{
			particleList[counter].draw();
			}
		}
	return 0;
	}
}
