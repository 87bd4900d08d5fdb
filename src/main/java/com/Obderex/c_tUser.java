/*
 * Keeps one player's progress in fixed-size arrays indexed from 1, so slot 0 of each is never read
 * here. p_reCalculateScore derives the total score, earned-achievement count and completion
 * percentage from those arrays, so it must run after they change for those fields to match.
 * p_getUserDataNode and p_getUserString export the state: the XML node carries only name, id, next
 * level, intro flag and the 75 main levels, while the string carries every array.
 */
package com.Obderex;

class c_tUser
{
	int m_id=0;
	/**
	 * Sized 76 so levels 1 to 75 can be indexed by their own number.
	 */
	int[] m_levelScores=new int[76];
	int[] m_levelMerits=new int[76];
	int[] m_BonusScores=new int[6];
	int[] m_BonusMerits=new int[6];
	int[] m_challengeLevelScores=new int[16];
	int[] m_challengeLevelMerits=new int[16];
	/**
	 * Sized 31 for entries 1 to 30; the string export writes all 30, but only 1 to 21 are counted
	 * as achievements.
	 */
	int[] m_achievements=new int[31];
	int[] m_achievementCounter=new int[31];
	int[] m_totem=new int[6];
	String m_name="PlayerName"; 

// Dropper
	
	int[] m_dropperLevelScores=new int[6];
	int[] m_dropperLevelMerits=new int[6];

	int m_score=0;	
	int m_achievementCount=0;	
	int m_percentageComplete=0;
	int m_nextLevel=1;
	int m_seenIntro=0;

	
	
	public c_tUser m_new()
	{	
		return this;
	}

	public int p_reCalculateScore()
	{
		float t_levelsComplete = 0.0f;
		m_score=0;
		for (int t_i=1;t_i<=75;t_i+=1)
		{
			m_score+=m_levelScores[t_i];
			// A level counts as complete only when its score is above zero.
			if (m_levelScores[t_i]>0) t_levelsComplete++;
		}
		for (int t_i=1;t_i<=15;t_i+=1)
		{
			m_score+=m_challengeLevelScores[t_i];
		}
		for (int t_i=1;t_i<=5;t_i+=1)
		{
			m_score+=m_BonusScores[t_i];
		}

		// count "earned" achievements
		m_achievementCount = 0;
		for (int t_i=1;t_i<=21;t_i = t_i + 1)
		{
		    // Only the value 2 counts as earned; any other value is ignored.
		    if (m_achievements[t_i] == 2) m_achievementCount++;
		}
		// Calculate percentage complete base on levelsComplete / 75
		m_percentageComplete = (int)(t_levelsComplete/75.0f * 100.0f);		
		return 0;
	}

	public int p_saveUser()
	{
		return 0;
	}	
	public c_XMLElement p_elementWithName(String t_elementName)
	{
		c_XMLElement t_e=null;
		t_e=(new c_XMLElement().m_new());
		t_e.p_Name2(t_elementName);
		return t_e;
	}
	public c_XMLElement p_elementWithNameAndAttribute(String t_elementName,String t_attributeName,String t_attributeValue)
	{
		c_XMLElement t_e=null;
		t_e=p_elementWithName(t_elementName);
		t_e.p_SetAttribute(t_attributeName,t_attributeValue);
		return t_e;
	}
	public c_XMLElement p_getUserDataNode()
	{
		c_XMLElement t_centralNode=null;
		c_XMLElement t_childNode=null;
		t_centralNode=(new c_XMLElement().m_new());
		t_centralNode.p_Name2("user");
		t_centralNode.p_AddChild(p_elementWithNameAndAttribute("playername","value",this.m_name));
		t_centralNode.p_AddChild(p_elementWithNameAndAttribute("playerid","value",String.valueOf(this.m_id)));
		t_centralNode.p_AddChild(p_elementWithNameAndAttribute("nextlevel","value",String.valueOf(this.m_nextLevel)));
		t_centralNode.p_AddChild(p_elementWithNameAndAttribute("seenintro","value",String.valueOf(this.m_seenIntro)));
		// Each level adds a levelscore element then a levelmerit element, giving 150 level
		// children after the four single-value ones.
		for (int t_i=1;t_i<=75;t_i++)
		{
			t_childNode=p_elementWithName("levelscore");
			t_childNode.p_SetAttribute("levelnumber",String.valueOf(t_i));
			t_childNode.p_SetAttribute("score",String.valueOf(this.m_levelScores[t_i]));
			t_centralNode.p_AddChild(t_childNode);
			t_childNode=p_elementWithName("levelmerit");
			t_childNode.p_SetAttribute("levelnumber",String.valueOf(t_i));
			t_childNode.p_SetAttribute("merit",String.valueOf(this.m_levelMerits[t_i]));
			t_centralNode.p_AddChild(t_childNode);
		}
		return t_centralNode;
	}
	public String p_getUserString()
	{
		String t_rv;
		// Values follow in a fixed order with no field names, so a reader must take them in this
		// sequence: id, level pairs, bonus pairs, challenge pairs, achievement pairs, totems,
		// name, dropper pairs.
		t_rv="user("+String.valueOf(this.m_id);
		for (int t_i=1;t_i<=75;t_i++)
		{
			t_rv=t_rv+","+String.valueOf(this.m_levelScores[t_i])+","+String.valueOf(this.m_levelMerits[t_i]);
		}
		for (int t_i=1;t_i<=5;t_i++)
		{
			t_rv=t_rv+","+String.valueOf(this.m_BonusScores[t_i])+","+String.valueOf(this.m_BonusMerits[t_i]);
		}
		for (int t_i=1;t_i<=15;t_i++)
		{
			t_rv=t_rv+","+String.valueOf(this.m_challengeLevelScores[t_i])+","+String.valueOf(this.m_challengeLevelMerits[t_i]);
		}
		for (int t_i=1;t_i<=30;t_i++)
		{
			t_rv=t_rv+","+String.valueOf(this.m_achievements[t_i])+","+String.valueOf(this.m_achievementCounter[t_i]);
		}
		for (int t_i=1;t_i<=5;t_i++)
		{
			t_rv=t_rv+","+String.valueOf(this.m_totem[t_i]);
		}
		t_rv=t_rv+","+this.m_name;
		// Dropper
		for (int t_i=1;t_i<=5;t_i++)
		{
			t_rv=t_rv+","+String.valueOf(this.m_dropperLevelScores[t_i])+","+String.valueOf(this.m_dropperLevelMerits[t_i]);
		}
		
		
		return t_rv;
	}
}
