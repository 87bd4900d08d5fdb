/*
 * A collectable crate showing an umbrellas icon; collecting it gives one umbrella resource, with
 * its label looked up from the tile sheet text.
 */
package com.Obderex;

class c_tCollectable_Umbrellas extends c_tCollectable{
	@Override
	public c_tCollectable_Umbrellas m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.images.getImage("collectable.crate");
		m_icon=GameGlobals.images.getImage("collectable.icon.umbrellas");
		m_resourceGiven=Resource.create(bb_resources.g_resource_Class_umbrella,1);
		m_collectText=GameGlobals.tileSheets.p_gettxt("[Collect_Umberellas]");
		return 0;
	}
}
