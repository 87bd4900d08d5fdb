package com.Obderex;

class CollectableSpaceSuits extends Collectable
{
	@Override
	public CollectableSpaceSuits construct()
	{
		super.construct();
		return this;
	}
	@Override
	public int initSpecific()
	{
		img = GameGlobals.images.getImage("collectable.crate");
		icon = GameGlobals.images.getImage("collectable.icon.spaceSuits");
		// Each crate gives five space suits; the image is the shared crate, and the icon
		// identifies the kind.
		resourceGiven = Resource.create(Resources.spaceSuitsClass, 5);
		collectText = GameGlobals.tileSheets.gettxt("[Collect_SpaceSuits]");
		return 0;
	}
}
