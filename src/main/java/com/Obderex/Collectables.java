package com.Obderex;

class Collectables
{
	CollectableList collectables = new CollectableList().construct();	
	Level parent = null;
	String subWorkerText = "";
	String unreachableText = "";
	public Collectables construct ()
	{
		return this;
	}
	public int loadLevelData ()
	{
		StringEnumerator levelDataIterator = parent.levelData.objectEnumerator();
		while (levelDataIterator.hasNext())
		{
			String inputData = levelDataIterator.nextObject();
			Collectable dataBlock = null;
			// The checks are not exclusive, so if a line matches several commands the last match
			// wins.
			if (GameGlobals.system.findCommand("collectable_egg", inputData) != 0) {dataBlock = new CollectableEgg().construct();}
			if (GameGlobals.system.findCommand("collectable_tools", inputData) != 0) {dataBlock = new CollectableTools().construct();}
			if (GameGlobals.system.findCommand("collectable_umbrellas", inputData) != 0) {dataBlock = new CollectableUmbrellas().construct();}
			if (GameGlobals.system.findCommand("collectable_divingSuits", inputData) != 0) {dataBlock = new CollectableDivingSuits().construct();}
			if (GameGlobals.system.findCommand("collectable_flour", inputData) != 0) {dataBlock = new CollectableFlour().construct();}
			if (GameGlobals.system.findCommand("collectable_hardHats", inputData) != 0) {dataBlock = new CollectableHardHats().construct();}
			if (GameGlobals.system.findCommand("collectable_spaceSuits", inputData) != 0) {dataBlock = new CollectableSpaceSuits().construct();}
			// Lines matching no collectable command are skipped without error.
			if (dataBlock != null)
			{
				// Arguments 1 and 2 must parse as integers after trimming, or Integer.parseInt
				// throws and aborts loading the level.
				dataBlock.init(Integer.parseInt(GameGlobals.system.getArg(inputData, 1).trim()),  Integer.parseInt(GameGlobals.system.getArg(inputData, 2).trim()), this);
				collectables.addLast(dataBlock);
			}
		}
		return 0;
	}
	public static Collectables create (Level newParent)
	{
		Collectables newBlock = new Collectables().construct();
		// The list is replaced here, so the field initializer's list is discarded for blocks made
		// through create.
		newBlock.collectables = new CollectableList().construct();
		newBlock.parent = newParent;
		// parent must be set first because loadLevelData reads parent.levelData.
		newBlock.loadLevelData();
		newBlock.subWorkerText = GameGlobals.tileSheets.gettxt("[Remove_Worker]");
		newBlock.unreachableText = GameGlobals.tileSheets.gettxt("[IsUnreachable]");
		return newBlock;
	}
	public int clearAllSelected()
	{
		CollectableEnumerator collectableIterator = collectables.objectEnumerator();
		while (collectableIterator.hasNext())
		{
			Collectable currentCollectable = collectableIterator.nextObject();
			// Zero means not selected; deSelectAll uses -1 instead, a distinct state.
			currentCollectable.buttons.selected = 0;
		}
		return 0;
	}
	public int deSelectAll()
	{
		CollectableEnumerator collectableIterator = collectables.objectEnumerator();
		while (collectableIterator.hasNext())
		{
			Collectable currentCollectable = collectableIterator.nextObject();
			currentCollectable.buttons.selected = -1;
		}
		return 0;
	}
	public int doEvents()
	{
		CollectableEnumerator collectableIterator = collectables.objectEnumerator();
		while (collectableIterator.hasNext())
		{
			Collectable currentCollectable = collectableIterator.nextObject();
			currentCollectable.doEvents();
		}
		return 0;
	}
	public int draw()
	{
		CollectableEnumerator collectableIterator = collectables.objectEnumerator();
		while (collectableIterator.hasNext())
		{
			Collectable currentCollectable = collectableIterator.nextObject();
			currentCollectable.draw();
		}
		return 0;
	}
}
