/*
 * A collectable drawn as a dragon egg with no icon, so p_draw skips the icon; collecting it gives
 * one egg resource.
 */
package com.Obderex;

class c_tCollectable_egg extends c_tCollectable{
	@Override
	public c_tCollectable_egg m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.images.getImage("dragonEgg");
		m_resourceGiven=Resource.create(bb_resources.g_resource_Class_egg,1);
		m_collectText=GameGlobals.tileSheets.p_gettxt("[Collect_Egg]");
		return 0;
	}
}
