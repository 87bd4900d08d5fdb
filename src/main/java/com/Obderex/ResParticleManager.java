/*
 * Runs a fixed pool of particles whose m_active value acts as a state: 0 free, 1 queued, 2
 * running. addParticle fills the first free slot. Once per frame, doEvents moves one queued
 * particle to running each time resTimeGap milliseconds have built up, updates the running ones
 * and plays the next tune note for each that returns to 0. draw renders only running particles.
 */
package com.Obderex;

class ResParticleManager
{
	
public ResParticleManager construct() { return this;}

int currentId = 0;
int idCounter = 0;

c_tResParticle[] particleList = new c_tResParticle[0];

float currentGap = (float)0.0;
float resTimeGap = (float)100.0;

String resTune = "EGEGEFAFAEGEGEFEDC";
int currentNote = 1;


public static ResParticleManager create()
	{
	ResParticleManager rpm = new ResParticleManager().construct();
	rpm.currentId = 0;
	rpm.idCounter = 0;
	// The pool is built only here, with 50 slots; addParticle ignores a request when no slot is
	// free.
	rpm.particleList = (c_tResParticle[])bb_std_lang.resizeArray(rpm.particleList, 50);
	int counter;
	for (counter= 0;counter<=bb_std_lang.arrayLength(rpm.particleList)-1;counter++)
		{
		rpm.particleList[counter] = new c_tResParticle().m_new();
		}
	return rpm;
	}


public int transferParticle()
	{
	int counter;
	for (counter= 0;counter<=bb_std_lang.arrayLength(particleList)-1;counter++)
		{
		if (particleList[counter].m_active == 1)
			{
			particleList[counter].m_active = 2;
			break ; 
			}
		}
	return 0;
	}

public String getResLetter()
	{
	// g_Mid is read 1-based and the position wraps from 19 back to 1, so the 18-letter tune loops:
	// the 18th call returns C and the 19th returns E.
	String resLetter = bb_functions.g_Mid(resTune, currentNote, 1) ;
	currentNote++;
	if (currentNote > resTune.length())
		{
		currentNote = 1;
		}
	return resLetter;
	}

public int doEvents()
	{
	// Scaling by 1000 makes currentGap count milliseconds; a delta of 0.016 adds 16, so with a gap
	// of 100 about every seventh frame releases a particle.
	currentGap += (float)(GameGlobals.system.m_gameDelta*1000.0f);
	if (currentGap >= resTimeGap)
		{
		// Resetting to zero rather than subtracting drops any time past the gap.
		currentGap = (float)0.0;
		transferParticle();
		}
	int counter;
	for (counter= 0;counter<=bb_std_lang.arrayLength(particleList)-1;counter++)
		{
		if (particleList[counter].m_active == 2)
			{
			particleList[counter].p_doEvents();
			// play the next note of the tune when a particle finishes
			if (particleList[counter].m_active == 0)
				{
				GameGlobals.soundLib.p_playASound("res_"+getResLetter(), 0);
				}
			}
		}
	return 0;
	}

public int addParticle(int resClass, float sx, float sy, float ex, float ey)
	{
	int loop;
	for (loop= 0;loop<=bb_std_lang.arrayLength(particleList)-1;loop++)
		{
		if (particleList[loop].m_active == 0)
			{
			particleList[loop].p_init9(resClass, sx, sy, ex, ey, idCounter+1);
			break ; 
			}
		}
	return 0;
	}

public int draw()
	{
	int counter;
	for (counter= 0;counter<=bb_std_lang.arrayLength(particleList)-1;counter++)
		{
		if (particleList[counter].m_active == 2)
			{
			particleList[counter].p_draw();
			}
		}
	return 0;
	}
}
