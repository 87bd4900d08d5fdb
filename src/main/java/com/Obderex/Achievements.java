/*
 * Builds the player's achievement list and awards totems from challenge level scores. init fills
 * the list. incrementAchievement and checkAgainstCompletedLevel feed progress into its entries.
 * checkForAchievements then runs each entry's progress check and the five totem checks, returning
 * 1 if anything was newly earned. Totem flags and scores are read from the current user record in
 * GameGlobals.
 */
package com.Obderex;

class Achievements
{
	c_List6 achievements = new c_List6().m_new();
	
	public Achievements()
	{
	}
	
	public Achievements newInstance()
	{
		return this;
	}
	
	public int init()
	{
		int i;
		
		bb_std_lang.print("preparing achievements");
		
		// Because the list is replaced, calling init again discards any progress held in the
		// earlier entries.
		achievements = new c_List6().m_new();
		
		for (i = 1; i <= 29; i += 1)
		{
			achievements.p_AddLast7( c_tAchievement.m_init(i) );
		}
		
		bb_std_lang.print("finished preparing achievements");
		
		return 0;
	}
	
	public int incrementAchievement(int achId, int amount)
	{
		c_Enumerator9 e;
		c_tAchievement ach;
	
		e = achievements.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			ach = e.p_NextObject();
			// There is no break, so every entry with this id gets the amount.
			if (ach.m_id == achId)
			{
				ach.p_incrementByAmount(amount);
			}
		}
	
		return 0;
	}
	
	// A totem is earned once all three of its challenge levels have a score.
	public int checkForTotem(int totemId)
	{
		int rv;
		int lastLevel, firstLevel, i;
		
		// A totem already awarded returns 0, so a result of 1 means it was earned on this call.
		if (GameGlobals.users.m_currentUserRecord.m_totem[totemId] > 0)
		{
			rv = 0;
		} else {
			// For totemId 2, firstLevel is 4 and lastLevel 6; totems 1 to 5 therefore cover
			// challenge levels 1 to 15.
			firstLevel = ((totemId - 1) * 3) + 1;
			lastLevel = firstLevel + 2;
			rv = 1;
			
			for (i = firstLevel; i <= lastLevel; i += 1)
			{
				if (GameGlobals.users.m_currentUserRecord.m_challengeLevelScores[i] == 0)
				{
					rv = 0;
				}
			}
			
			if (rv == 1)
			{
				GameGlobals.users.m_currentUserRecord.m_totem[totemId] = 1;
			}
			
		}
		
		return rv;
	}
	
	public int checkForAchievements()
	{
		int rv = 0;
		int i;
		c_tAchievement ach;
		c_Enumerator9 e;
		
		e = achievements.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			ach = e.p_NextObject();
			ach.p_checkProgress();
			if (ach.m_justAchieved == 1)
			{
				rv = 1;
			}
		}
		
		for (i = 1; i <= 5; i += 1)
		{
			if (checkForTotem(i) == 1)
			{
				rv = 1;
			}
		}
		
		return rv;
	}
	
	public int checkAgainstCompletedLevel(c_tLevel level)
	{
		c_tAchievement ach;
		c_Enumerator9 e;
		
		e = achievements.p_ObjectEnumerator();
		while (e.p_HasNext())
		{
			ach = e.p_NextObject();
			ach.p_checkAgainstCompletedLevel(level);
		}
		
		return checkForAchievements();
	}
}
