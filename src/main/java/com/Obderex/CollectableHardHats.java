package com.Obderex;

class CollectableHardHats extends Collectable
{
	@Override
	public CollectableHardHats construct()
	{
		super.construct();
		return this;
	}
	@Override
	public int initSpecific()
	{
		img = GameGlobals.images.getImage("collectable.crate");
		icon = GameGlobals.images.getImage("collectable.icon.hardhats");
		// Each crate gives five of its resource; the crate image is shared with the other crate
		// kinds, and only the icon tells them apart.
		resourceGiven = Resource.create(Resources.hardHatsClass, 5);
		collectText = GameGlobals.tileSheets.gettxt("[Collect_HardHats]");
		return 0;
	}
}
