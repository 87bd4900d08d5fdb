/*
 * Defines a crate collectable whose p_init_specific sets the crate image, the hard-hats icon, a
 * grant of 5 hard hats and the collect text fetched by its key.
 */
package com.Obderex;

class CollectableHardHats extends c_tCollectable
{
	@Override
	public CollectableHardHats m_new()
	{
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific()
	{
		m_img = GameGlobals.images.getImage("collectable.crate");
		m_icon = GameGlobals.images.getImage("collectable.icon.hardhats");
		m_resourceGiven = Resource.create(bb_resources.g_resource_Class_hardHats, 5);
		m_collectText = GameGlobals.tileSheets.p_gettxt("[Collect_HardHats]");
		return 0;
	}
}
