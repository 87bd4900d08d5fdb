/*
 * A collectable crate showing a flour icon; collecting it gives one flour resource, with its label
 * taken from the text sheet.
 */
package com.Obderex;

class c_tCollectable_flour extends c_tCollectable{
	@Override
	public c_tCollectable_flour m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.images.getImage("collectable.crate");
		m_icon=GameGlobals.images.getImage("collectable.icon.flour");
		m_resourceGiven=Resource.create(bb_resources.g_resource_Class_flour,1);
		m_collectText=GameGlobals.tileSheets.p_gettxt("[Collect_Flour]");
		return 0;
	}
}
