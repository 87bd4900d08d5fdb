package com.Obderex;

class c_tCollectable_egg extends c_tCollectable{
	@Override
	public c_tCollectable_egg m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_init_specific(){
		m_img=GameGlobals.g_tImages.p_getImage("dragonEgg");
		m_resourceGiven=c_tResource.m_init(bb_resources.g_resource_Class_egg,1);
		m_collectText=GameGlobals.g_tss.p_gettxt("[Collect_Egg]");
		return 0;
	}
}
