/*
 * Defines a crate collectable whose p_init_specific sets the crate image, the space-suits icon, a
 * grant of 5 space suits and the collect text fetched by its key.
 */
package com.Obderex;

class CollectableSpaceSuits extends c_tCollectable
{
	@Override
	public CollectableSpaceSuits m_new()
	{
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific()
	{
		m_img = GameGlobals.images.getImage("collectable.crate");
		m_icon = GameGlobals.images.getImage("collectable.icon.spaceSuits");
		m_resourceGiven = Resource.create(bb_resources.g_resource_Class_spaceSuits, 5);
		m_collectText = GameGlobals.tileSheets.p_gettxt("[Collect_SpaceSuits]");
		return 0;
	}
}
