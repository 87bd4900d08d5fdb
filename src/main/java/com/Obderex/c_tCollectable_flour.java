package com.Obderex;

class c_tCollectable_flour extends c_tCollectable{
	@Override
	public c_tCollectable_flour m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.g_tImages.p_getImage("collectable.crate");
		m_icon=GameGlobals.g_tImages.p_getImage("collectable.icon.flour");
		m_resourceGiven=c_tResource.m_init(bb_resources.g_resource_Class_flour,1);
		m_collectText=GameGlobals.g_tss.p_gettxt("[Collect_Flour]");
		return 0;
	}
}
