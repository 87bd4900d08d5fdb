package com.Obderex;

class CollectableTools extends Collectable
{
	@Override
	public CollectableTools construct()
	{
		super.construct();
		return this;
	}
	@Override
	public int initSpecific()
	{
		img = GameGlobals.images.getImage("collectable.crate");
		icon = GameGlobals.images.getImage("collectable.icon.tools");
		// Each crate gives five tools; the shared crate image means the icon alone shows which
		// resource it holds.
		resourceGiven = Resource.create(Resources.toolsClass, 5);
		collectText = GameGlobals.tileSheets.gettxt("[Collect_Tools]");
		return 0;
	}
}
