/*
 * Keeps a fixed table of up to 2000 picture entries, each holding an id, a path under "img/" and a
 * flag for loading at startup. initPicture and initAnimPicture append entries at nextImageIndex.
 * loadNextPicture walks the entries one call at a time, using that same index as its cursor. After
 * the last entry it fills the shared image fields of GameGlobals.system by id. getImage searches
 * entries up to imageCount by id, ignoring case, loads an entry on its first request, and falls
 * back to a placeholder image.
 */
package com.Obderex;

class ImageLib
{
	/**
	 * Slots fill from index 0, so a 2001st registration would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	c_tImg[] images = new c_tImg[2000];
	int nextImageIndex = 0;
	int imageCount = 0;
	
	public ImageLib()
	{
		
	}
	
	public ImageLib newInstance()
	{
		return this;
	}
	
	public int initPicture(String id, String filename, int loadNow)
	{
		c_tImg anImg = new c_tImg().m_new();
		anImg.m_id = id;
		anImg.m_filename = "img/" + filename;
		anImg.m_loadOnStart = loadNow;
		
		images[nextImageIndex] = anImg;
		nextImageIndex += 1;
		
		return 0;
	}

	public int initAnimPicture(String id, String filename, int frameWidth, int frameHeight, int frames, int loadNow)
	{
		c_tImg anImg = new c_tImg().m_new();
		// Animated entries also carry the frame width, height and count, which the entry uses when
		// it is loaded.
		anImg.m_animated = 1;
		anImg.m_filename = "img/" + filename;
		anImg.m_id = id;
		anImg.m_frameheight = frameHeight;
		anImg.m_framewidth = frameWidth;
		anImg.m_maxFrames = frames;
		anImg.m_loadOnStart = loadNow;
	
		images[nextImageIndex] = anImg;
		nextImageIndex += 1;
	
		return 0;
	}
	
	public c_Image getImage(String id)
	{
		int i;
		// The bound is inclusive, so entries 0 through imageCount are searched.
		for (i = 0; i <= imageCount; i += 1)
		{
			if (images[i].m_id.toUpperCase().compareTo(id.toUpperCase()) == 0)
			{
				if (images[i].m_loaded == 0) { images[i].p_load(); }
				return images[i].m_img;
			}
		}		
	
		// With no match, the shared no-image placeholder is returned rather than null.
		return bb_timages.g_img_noImage;
	}
	
	// Loads one picture per call; returns 1 once all pictures are done.
	public int loadNextPicture()
	{
		int rv = 1;
		if (nextImageIndex <= imageCount)
		{
			// Entries whose loadOnStart is not 1 are skipped here and loaded later by getImage on
			// their first request.
			if (images[nextImageIndex].m_loadOnStart == 1) { images[nextImageIndex].p_load(); }
			nextImageIndex = nextImageIndex + 1;
		
			// When the cursor passes imageCount, this same call resolves the shared button,
			// particle, border and controller images, and each getImage call loads its entry if
			// needed.
			if (nextImageIndex > imageCount) 
			{
				GameGlobals.system.m_buttonBacking = this.getImage("bl.buttonBacking");
				GameGlobals.system.m_buildButton = this.getImage("bl.buildButton");
				GameGlobals.system.m_addButton = this.getImage("bl.addButton");
				GameGlobals.system.m_subButton = this.getImage("bl.subButton");
				GameGlobals.system.m_clearButton = this.getImage("bl.clearButton");
				GameGlobals.system.m_gatherButton = this.getImage("bl.gatherButton");
				GameGlobals.system.m_gatherButtonTop = this.getImage("bl.gatherButton.top");
				GameGlobals.system.m_constructButton = this.getImage("bl.constructButton");
				GameGlobals.system.m_tickButton = this.getImage("bl.tickButton");
				GameGlobals.system.m_crossButton = this.getImage("bl.crossButton");
				GameGlobals.system.m_dottedButton = this.getImage("bl.dottedButton");
				GameGlobals.system.m_flagPole = this.getImage("flagPole");
				GameGlobals.system.m_tinyTribloo = this.getImage("bl.tinyTribloo");
				GameGlobals.system.m_noTinyTribloo = this.getImage("bl.tinyTriblooO");	
				GameGlobals.system.m_progressImage = this.getImage("bl.ProgressBar");
				GameGlobals.system.m_bigProgressTop = this.getImage("bigProgress_top");
				GameGlobals.system.m_bigProgressBottom = this.getImage("bigProgress_bottom");
				GameGlobals.system.m_FOFull = this.getImage("bl.blackScreen");			
				GameGlobals.system.m_showCircle = this.getImage("bl.showCircle");				
				GameGlobals.system.m_shmoobieWoo = this.getImage("glowDot");
				GameGlobals.system.m_buildingParticle = this.getImage("particle.building");
				GameGlobals.system.m_steamPartical = this.getImage("bl.steamPartical");
				GameGlobals.system.m_workerHook = this.getImage("bl.zipWireHook");
				GameGlobals.system.m_bubble = this.getImage("bl.bubble");
				GameGlobals.system.m_cablePiece = this.getImage("bl.cablePiece");
				GameGlobals.system.m_warningLight = this.getImage("bl.beamLight");
				GameGlobals.system.m_resParticles = this.getImage("rs.parts");				
				GameGlobals.system.m_glowDot = this.getImage("particle.glowdot");
				GameGlobals.system.m_spinningStar = this.getImage("particle.star");
				GameGlobals.system.m_dust = this.getImage("particle.dust");
				GameGlobals.system.m_border = this.getImage("bl.border");
				GameGlobals.system.m_borderLogo = this.getImage("bl.borderLogo");
				GameGlobals.system.m_borderLogoBB = this.getImage("bl.borderLogoBB");
				GameGlobals.system.m_cButton_a = this.getImage("bl.controller.a");
				GameGlobals.system.m_cButton_b = this.getImage("bl.controller.b");	
				GameGlobals.system.m_cButton_x = this.getImage("bl.controller.x");
				GameGlobals.system.m_cButton_y = this.getImage("bl.controller.y");
				GameGlobals.system.m_cButton_start = this.getImage("bl.controller.start");
			} else {
				// 0 tells the caller more pictures remain; a call made when the cursor is already
				// past imageCount returns 1 without doing any work.
				rv = 0;
			}
		}
		
		return rv;
	}
}
