/*
 * A cloud puff that travels along a quarter-circle path from its spawn point while fading out.
 * m_init stores the position and class and then calls p_init_Specific. That method loads the puff
 * image and, for each known class, sets the travel distances, the starting frame and a random
 * scale from Rnd2(0.8, 1.2). p_doEvents2 advances an angle by m_angSpeed (60) times the game delta
 * and derives the offset and alpha from it, flagging the puff finished at 90 degrees. p_draw
 * paints the puff at its spawn point plus the offset.
 */
package com.Obderex;

class c_tSceneryTemplePuff
{
	float m_dx = (float)0;
	float m_dy = (float)0;
	int m_puffClass = 0;
	c_Image m_img = null;
	float m_ang = (float)0;
	float m_dxDist = (float)0;
	float m_angSpeed = (float)0;
	int m_ani_currentFrame = 0;
	float m_scale = (float)0;
	float m_dyDist = (float)0;
	float m_dxOffset = (float)0;
	float m_alpha = (float)0;
	int m_finished = 0;
	float m_dyOffset = (float)0;
	public c_tSceneryTemplePuff m_new()
	{
		return this;
	}
	public int p_init_Specific()
	{
		this.m_img = GameGlobals.images.getImage("scenery.temple.background.cloud.poofs");
		// A class matching none of the three branches keeps every motion field and the scale at 0.
		int t=this.m_puffClass;
		if(t==bb_scenery.g_temple_puff_Class_horizontalRight)
		{
			this.m_ang = (float)0;
			// m_dyDist stays 0 for this class, so the puff only drifts right, up to 250 units.
			this.m_dxDist = (float)250;
			this.m_angSpeed = (float)60;
			this.m_ani_currentFrame = 2;
			this.m_scale = bb_random.g_Rnd2((float)0.8,(float)1.2);
		}else{
			if(t==bb_scenery.g_temple_puff_Class_leftAndUp)
			{
				this.m_ang = (float)0;
				this.m_angSpeed = (float)60;
				// The negative x distance sends this puff left, and the y distance feeds the
				// cosine term in p_doEvents2.
				this.m_dxDist = (float)-50;
				this.m_dyDist = (float)100;
				this.m_scale = bb_random.g_Rnd2((float)0.8,(float)1.2);
				this.m_ani_currentFrame = 0;
			}else{
				if(t==bb_scenery.g_temple_puff_Class_rightAndUp)
				{
					this.m_ang = (float)0;
					this.m_angSpeed = (float)60;
					this.m_dxDist = (float)50;
					this.m_dyDist = (float)100;
					this.m_scale = bb_random.g_Rnd2((float)0.8,(float)1.2);
					this.m_ani_currentFrame = 0;
				}
			}
		}
		return 0;
	}
	public static c_tSceneryTemplePuff m_init(float x,float y,int t)
	{
		c_tSceneryTemplePuff p = (new c_tSceneryTemplePuff().m_new());
		p.m_dx = x;
		p.m_dy = y;
		p.m_puffClass = t;
		p.p_init_Specific();
		return p;
	}
	public int p_doEvents2(float simulatedDelta)
	{
		this.m_ang = this.m_ang + (this.m_angSpeed * GameGlobals.system.m_gameDelta);
		float deltaToUse = (float)0;
		if(simulatedDelta==(float)0)
		{
			deltaToUse = GameGlobals.system.m_gameDelta;
		}
		// the puff moves along a quarter circle and fades out until 90 degrees
		int t = this.m_puffClass;
		if(t==bb_scenery.g_temple_puff_Class_horizontalRight)
		{
			// sin goes from 0 to 1 over 0 to 90 degrees. At 30 degrees, for example, the offset is
			// 250 * 0.5 = 125 and alpha is cos 30, about 0.87.
			this.m_dxOffset = (float)((float)(this.m_dxDist * (float)Math.sin(this.m_ang * bb_std_lang.D2R)));
			this.m_alpha = (float)Math.cos(this.m_ang * bb_std_lang.D2R);
			// The threshold is 0.75 * 250 = 187.5, reached once sin exceeds 0.75, at about 48.6
			// degrees. From there the frame becomes 3.
			if(this.m_dxOffset > this.m_dxDist * (float)0.75)
			{
				this.m_ani_currentFrame = 3;
			}
			// At 90 degrees cos has reached 0, so the puff is fully transparent when the flag is
			// set. The owning emitter removes puffs that carry this flag.
			if(this.m_ang >= (float)90)
			{
				this.m_finished = 1;
			}
		}else{
			if(t==bb_scenery.g_temple_puff_Class_leftAndUp)
			{
				this.m_dxOffset = this.m_dxDist * (float)Math.sin(this.m_ang * bb_std_lang.D2R);
				// cos minus 1 runs from 0 at 0 degrees to -1 at 90 degrees, so the y offset ends
				// at -100, moving up the screen. At 60 degrees it is 100 * (0.5 - 1) = -50.
				this.m_dyOffset = this.m_dyDist * ((float)Math.cos(this.m_ang * bb_std_lang.D2R) - 1);
				this.m_alpha = (float)Math.cos(this.m_ang * bb_std_lang.D2R);
				// From 70 degrees on, this class shows frame 3 for the rest of its fade.
				if(this.m_ang >= (float)70)
				{
					this.m_ani_currentFrame = 3;
				}
				if(this.m_ang >= (float)90)
				{
					this.m_finished = 1;
				}
			}else{
				if(t==bb_scenery.g_temple_puff_Class_rightAndUp)
				{
					this.m_dxOffset = this.m_dxDist * (float)Math.sin(this.m_ang * bb_std_lang.D2R);
					this.m_dyOffset = this.m_dyDist * ((float)Math.cos(this.m_ang * bb_std_lang.D2R) - 1);
					this.m_alpha = (float)Math.cos(this.m_ang * bb_std_lang.D2R);
					if(this.m_ang >= (float)70)
					{
						// This class switches to frame 2 rather than 3 at the same 70-degree
						// point.
						this.m_ani_currentFrame = 2;
					}
					if(this.m_ang >= (float)90)
					{
						this.m_finished = 1;
					}
				}
			}
		}
		return 0;
	}
	public int p_draw()
	{
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx + this.m_dxOffset,this.m_dy + this.m_dyOffset,(float)0,this.m_scale,this.m_scale,this.m_ani_currentFrame);
		// Alpha is put back to 1 so that later draws are not faded by this puff's value.
		bb_graphics.g_SetAlpha((float)1);
		return 0;
	}
}
