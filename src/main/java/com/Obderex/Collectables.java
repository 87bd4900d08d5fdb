/*
 * Builds a level's collectables from its level data lines. Each line is checked against seven
 * command names, and a match creates that collectable type, initialises it with two integer
 * arguments from the line and appends it to a list. The other methods forward per-frame event
 * handling and drawing to every collectable in list order, or reset their button selection. Use
 * create, which sets parent before loading; with construct alone parent stays null, so
 * loadLevelData would throw a NullPointerException.
 */
package com.Obderex;

class Collectables
{
	c_List26 collectables = new c_List26().m_new();	
	c_tLevel parent = null;
	String subWorkerText = "";
	String unreachableText = "";
	public Collectables construct ()
	{
		return this;
	}
	public int loadLevelData ()
	{
		c_Enumerator14 levelDataIterator = parent.m_levelData.p_ObjectEnumerator();
		while (levelDataIterator.p_HasNext())
		{
			String inputData = levelDataIterator.p_NextObject();
			c_tCollectable dataBlock = null;
			// The checks are separate ifs, not else-if, so when a line matches several commands
			// the last matching check decides the type; a line matching none is skipped.
			if (GameGlobals.system.p_findCommand("collectable_egg", inputData) != 0) {dataBlock = new c_tCollectable_egg().m_new();}
			if (GameGlobals.system.p_findCommand("collectable_tools", inputData) != 0) {dataBlock = new CollectableTools().m_new();}
			if (GameGlobals.system.p_findCommand("collectable_umbrellas", inputData) != 0) {dataBlock = new c_tCollectable_Umbrellas().m_new();}
			if (GameGlobals.system.p_findCommand("collectable_divingSuits", inputData) != 0) {dataBlock = new c_tCollectable_divingSuits().m_new();}
			if (GameGlobals.system.p_findCommand("collectable_flour", inputData) != 0) {dataBlock = new c_tCollectable_flour().m_new();}
			if (GameGlobals.system.p_findCommand("collectable_hardHats", inputData) != 0) {dataBlock = new CollectableHardHats().m_new();}
			if (GameGlobals.system.p_findCommand("collectable_spaceSuits", inputData) != 0) {dataBlock = new CollectableSpaceSuits().m_new();}
			if (dataBlock != null)
			{
				// Arguments 1 and 2 are trimmed and parsed as integers; a non-numeric value throws
				// NumberFormatException and stops the rest of the load.
				dataBlock.p_init7(Integer.parseInt(GameGlobals.system.p_getArg(inputData, 1).trim()),  Integer.parseInt(GameGlobals.system.p_getArg(inputData, 2).trim()), this);
				collectables.p_AddLast27(dataBlock);
			}
		}
		return 0;
	}
	public static Collectables create (c_tLevel newParent)
	{
		Collectables newBlock = new Collectables().construct();
		newBlock.collectables = new c_List26().m_new();
		newBlock.parent = newParent;
		newBlock.loadLevelData();
		newBlock.subWorkerText = GameGlobals.tileSheets.p_gettxt("[Remove_Worker]");
		newBlock.unreachableText = GameGlobals.tileSheets.p_gettxt("[IsUnreachable]");
		return newBlock;
	}
	public int clearAllSelected()
	{
		c_Enumerator18 collectableIterator = collectables.p_ObjectEnumerator();
		while (collectableIterator.p_HasNext())
		{
			c_tCollectable currentCollectable = collectableIterator.p_NextObject();
			// Writes 0, whereas deSelectAll writes -1 to the same field.
			currentCollectable.m_buttons.m_selected = 0;
		}
		return 0;
	}
	public int deSelectAll()
	{
		c_Enumerator18 collectableIterator = collectables.p_ObjectEnumerator();
		while (collectableIterator.p_HasNext())
		{
			c_tCollectable currentCollectable = collectableIterator.p_NextObject();
			currentCollectable.m_buttons.m_selected = -1;
		}
		return 0;
	}
	public int doEvents()
	{
		c_Enumerator18 collectableIterator = collectables.p_ObjectEnumerator();
		while (collectableIterator.p_HasNext())
		{
			c_tCollectable currentCollectable = collectableIterator.p_NextObject();
			currentCollectable.p_doEvents();
		}
		return 0;
	}
	public int draw()
	{
		c_Enumerator18 collectableIterator = collectables.p_ObjectEnumerator();
		while (collectableIterator.p_HasNext())
		{
			c_tCollectable currentCollectable = collectableIterator.p_NextObject();
			currentCollectable.p_draw();
		}
		return 0;
	}
}
