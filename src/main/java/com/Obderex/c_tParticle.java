/*
 * Holds the state of one pooled on-screen particle, and each frame it advances and draws that
 * particle according to the kind it was last set up as. An updateAs method clears the shared
 * fields with p_resetSelf. It then fills in the starting position, speeds, lifetime and image,
 * sets m_particleType and marks the particle active. p_doEvents and p_draw branch on
 * m_particleType to the matching per-kind routine, and most kinds move by speed times
 * GameGlobals.system.m_gameDelta and count m_LifeLeft down until they clear m_active. Rocks and
 * asteroids hit workers or buildings and spawn debris into the level's foreground pool, where a
 * slot id of -1 from p_getNextParticleId means no free slot.
 */
package com.Obderex;

/**
 * Each field carries its own default, so a new instance can be set up by any updateAs method;
 * every updateAs method sets m_active to 1, and the per-kind update sets it to 0 when the particle
 * has finished.
 */
class c_tParticle {
	int m_active = 0;
	float m_alpha = 1.0f;
	float m_angle = 0.0f;
	float m_angularSpeed = 0.0f;
	float m_ceiling = 0.0f;
	int m_colourIndex = 0;
	float m_delayTime = 0.0f;
	/**
	 * m_dx and m_dy are the drawn position; m_vx/m_vy and m_xSpeed/m_ySpeed are two separate speed
	 * pairs, and each kind's update reads the pair its initializer fills.
	 */
	float m_dx = 0.0f;
	float m_dy = 0.0f;
	String m_fntName = "";
	int m_frame = 0;
	float m_frameTime = 0.0f;
	float m_gravity = 0.0f;
	c_Image m_img = null;
	c_tLevel m_level = null;
	/**
	 * m_LifeLeft drops by gameDelta*1000 each frame from m_LifeTime, and most timed kinds fade by
	 * the ratio of the two, so those kinds need a nonzero m_LifeTime.
	 */
	float m_LifeLeft = 0.0f;
	float m_LifeTime = 0.0f;
	int m_madeSound = 0;
	/**
	 * Explosion frame step threshold, in the same units as lifetimes.
	 */
	float m_maxFrameTime = 40.0f;
	float m_myDelay = 0.0f;
	c_tParticles m_parent = null;
	int m_particleType = 0;
	float m_radius = 0.0f;
	/**
	 * Distance a target star travels between spawning followers.
	 */
	float m_releaseInterval = 10.0f;
	float m_releasePosition = 0.0f;
	float m_rotation = 0.0f;
	float m_rotationSpeed = 0.0f;
	float m_scale = 1.0f;
	int m_size = 0;
	float m_sSpeed = 0.0f;
	float m_sx = 0.0f;
	c_tTarget m_target = null;
	String m_text = "";
	float m_vx = 0.0f;
	float m_vy = 0.0f;
	float m_width = 0.0f;
	/**
	 * Centre of the arc the select-screen clouds follow; with m_oy at 4000 and a radius near 3700,
	 * the top of the arc sits a few hundred units below y 0.
	 */
	float m_ox = 150.0f;
	float m_oy = 4000.0f;
	float m_xSpeed = 0.0f;
	float m_ySpeed = 0.0f;
	float m_yAccel = 0.0f;
	/**
	 * Performs no setup; the instance keeps its declared defaults until an updateAs method is
	 * called.
	 */
	public c_tParticle m_new() {
		return this;
	}
	/**
	 * Clears the fields shared by most kinds before an updateAs method fills in its own. Fields
	 * not cleared here keep whatever the previous use of this instance left, among them m_vx,
	 * m_vy, m_rotation, m_rotationSpeed, m_img, m_angle, m_size and the explosion and target-star
	 * counters. An initializer that relies on one of these must set it itself.
	 */
	public void p_resetSelf() {
		this.m_alpha = (float)(1.0);
		this.m_scale = (float)(1.0);
		this.m_dx = 0.0f;
		this.m_dy = 0.0f;
		this.m_LifeLeft = 0.0f;
		this.m_LifeTime = 0.0f;
		this.m_parent = null;
		this.m_target = null;
		this.m_gravity = 0.0f;
		this.m_colourIndex = 0;
		this.m_level = null;
		this.m_xSpeed = 0.0f;
		this.m_ySpeed = 0.0f;
		this.m_frame = 0;
		this.m_yAccel = 0.0f;
		this.m_sSpeed = 0.0f;
	}
	/**
	 * Sets up a wood chip thrown from (t_x,t_y) with a small sideways drift, an upward start of 5
	 * to 20 units per delta unit and a downward acceleration of 20. It therefore rises briefly,
	 * then falls while fading over 3500. The image frame is t_frm plus a random offset from
	 * g_Rand(0,2).
	 */
	public int p_updateAsWoodParticle(float t_x,float t_y,int t_frm) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_frame = bb_functions.g_Rand(0,2)+t_frm;
		this.m_xSpeed = bb_random.g_Rnd2((float)(-40),(float)(40));
		this.m_ySpeed = bb_random.g_Rnd2((float)(-20),(float)(-5));
		this.m_yAccel = (float)(20);
		this.m_LifeTime = (float)(3500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_rotationSpeed = (float)(bb_functions.g_Rand(-180,180));
		this.m_active = 1;
		this.m_particleType = bb_particles.g_particle_Class_wood;
		return 0;
	}
	/**
	 * Starts a small puff at scale 0.25, rising at 20 to 40 per delta unit with slight drift. The
	 * update grows it by 1 per delta unit, so if gameDelta sums to 1.5 over its 1500 life it ends
	 * near scale 1.75.
	 */
	public int p_updateAsBakerySteam(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_xSpeed = bb_random.g_Rnd2((float)(-5),(float)(5));
		this.m_ySpeed = bb_random.g_Rnd2((float)(-40),(float)(-20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_sSpeed = (float)(1);
		this.m_scale = (float)(0.25);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_particleType = bb_particles.g_particle_Class_bakerySteam;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Picks one of the numbered cloud images and a random angle from -10 to 20 degrees on the arc
	 * around (m_ox,m_oy). The radius is m_oy-300 plus a draw from -140 to 80, so about 3560 to
	 * 3780. Position is not set here; the first update computes it from angle and radius.
	 */
	public int p_updateAsAreaSelectCloud() {
		this.p_resetSelf();
		this.m_img = GameGlobals.images.getImage("levelSelect.clouds."+String.valueOf(bb_functions.g_Rand(1,3)));
		this.m_angle = bb_random.g_Rnd2((float)(-10),(float)(20));
		this.m_angularSpeed = bb_random.g_Rnd2((float)(0.05),(float)(0.3));
		this.m_radius = (this.m_oy-(float)(300))+(float)(bb_functions.g_Rand(-140,80));
		this.m_particleType = bb_particles.g_particle_Class_areaSelectCloud;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Same as the area cloud except the radius starts at m_oy-200 plus -100 to 80, about 3700 to
	 * 3880, which places the cloud at a smaller y. After the first wrap, the update redraws the
	 * radius with the area-cloud formula.
	 */
	public int p_updateAsForestSelectCloud() {
		this.p_resetSelf();
		this.m_img = GameGlobals.images.getImage("levelSelect.clouds."+String.valueOf(bb_functions.g_Rand(1,3)));
		this.m_angle = bb_random.g_Rnd2((float)(-10),(float)(20));
		this.m_angularSpeed = bb_random.g_Rnd2((float)(0.05),(float)(0.3));
		this.m_radius = (this.m_oy-(float)(200))+(float)(bb_functions.g_Rand(-100,80));
		this.m_particleType = bb_particles.g_particle_Class_forestlevelSelectCloud;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Sets up a star that rises at 30 per delta unit, spins at 90 to 140 degrees per delta unit
	 * and lasts 800. A target star asks its parent pool to create this kind as it travels.
	 */
	public int p_updateAsTargetStarSmall(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vy = (float)(-30);
		this.m_rotationSpeed = (float)(bb_functions.g_Rand(90,140));
		this.m_img = GameGlobals.images.getImage("particle.star");
		this.m_LifeTime = (float)(800);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_active = 1;
		this.m_particleType = bb_particles.g_particle_Class_target_small;
		return 0;
	}
	/**
	 * Like bakery steam but starts at full scale 1, so with the same growth of 1 per delta unit it
	 * reaches about 2.5 by the end of a 1500 life.
	 */
	public int p_updateAsFoundrySteam(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_xSpeed = bb_random.g_Rnd2((float)(-5),(float)(5));
		this.m_ySpeed = bb_random.g_Rnd2((float)(-40),(float)(-20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_sSpeed = (float)(1);
		this.m_scale = (float)(1);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_active = 1;
		this.m_particleType = bb_particles.g_particle_Class_foundrySteam;
		return 0;
	}
	/**
	 * Sets up smoke that sinks at 70 to 90 per delta unit with sideways drift of up to 15 and a
	 * random size of 0.8 to 1.8. It has no lifetime and lasts until it passes below the screen.
	 */
	public int p_updateAsAirshipSmoke(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vy = bb_functions.g_Rand(70,90);
		this.m_vx = bb_random.g_Rnd2((float)(-15),(float)(15));
		this.m_alpha = (float)(1);
		this.m_rotation = bb_random.g_Rnd2(0,(float)(360));
		this.m_scale = bb_random.g_Rnd2((float)(0.8),(float)(1.8));
		this.m_particleType = bb_particles.g_particle_Class_airshipSmoke;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Deactivates only once the smoke is more than 100 units below the bottom edge, so it leaves
	 * out of sight rather than by fading.
	 */
	public void p_doEvents_airshipSmoke() {
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		if(this.m_dy>GameGlobals.system.m_screenHeight+100){
			this.m_active = 0;
		}
	}
	public void p_doEvents_bakerySteam() {
		// Life is counted down before alpha is computed, so the first frame already shows a slight
		// fade; alpha is at or below 0 on the frame the particle is deactivated.
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_scale = this.m_scale+this.m_sSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Drifts in a straight line with no gravity and fades linearly over its life.
	 */
	public void p_doEvents_building() {
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Advances the angle by m_angularSpeed degrees per delta unit and turns it into a point on the
	 * arc: angle 0 is straight above the centre and positive angles move right. With a radius of
	 * 3700, 20 degrees puts dx near 150+1265=1415 and -10 degrees near 150-642=-492. The draw
	 * rotates the image by the negated angle.
	 */
	public void p_doEvents_forestSelectCloud() {
		this.m_angle += this.m_angularSpeed*GameGlobals.system.m_gameDelta;
		this.m_dx = this.m_ox+(float)(Math.sin((double)(this.m_angle*bb_std_lang.D2R)))*this.m_radius;
		this.m_dy = this.m_oy-(float)(Math.cos((double)(this.m_angle*bb_std_lang.D2R)))*this.m_radius;
		this.m_rotation = this.m_angle;
		// On reaching 20 degrees the cloud jumps back to -10 with a fresh radius, using the
		// m_oy-300 formula rather than the one in p_updateAsForestSelectCloud.
		if(this.m_angle>=(float)(20)){
			this.m_angle = (float)(-10);
			this.m_radius = (this.m_oy-(float)(300))+(float)(bb_functions.g_Rand(-140,80));
		}
	}
	/**
	 * Same fade, drift and growth as bakery steam; only the starting scale set at creation
	 * differs.
	 */
	public void p_doEvents_foundrySteam() {
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_scale = this.m_scale+this.m_sSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Same arc motion and wrap as the forest cloud; p_doEvents routes both the levelSelectCloud
	 * and areaSelectCloud kinds here.
	 */
	public void p_doEvents_areaSelectCloud() {
		this.m_angle += this.m_angularSpeed*GameGlobals.system.m_gameDelta;
		this.m_dx = this.m_ox+(float)(Math.sin((double)(this.m_angle*bb_std_lang.D2R)))*this.m_radius;
		this.m_dy = this.m_oy-(float)(Math.cos((double)(this.m_angle*bb_std_lang.D2R)))*this.m_radius;
		this.m_rotation = this.m_angle;
		if(this.m_angle>=(float)(20)){
			this.m_angle = (float)(-10);
			this.m_radius = (this.m_oy-(float)(300))+(float)(bb_functions.g_Rand(-140,80));
		}
	}
	public void p_doEvents_targetStarSmall() {
		// The spin angle only drives the horizontal scale: its sine swings between -1 and 1 and
		// turns negative past 180 degrees.
		this.m_rotation += this.m_rotationSpeed*GameGlobals.system.m_gameDelta;
		// One subtraction keeps the angle in range as long as a single frame adds less than 360
		// degrees.
		if(this.m_rotation>(float)(360)){
			this.m_rotation -= (float)(360);
		}
		this.m_scale = (float)(Math.sin((double)(this.m_rotation*bb_std_lang.D2R)));
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		// Alpha is measured against 0.75 of the life, so it stays at or above 1 for the first
		// quarter. With a life of 800, alpha is 700/600, about 1.17, after 100 has passed, and 0.5
		// when 300 is left.
		this.m_alpha = this.m_LifeLeft/(this.m_LifeTime*(float)(0.75));
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Turns a heading in degrees into a velocity where 0 points toward negative y and 90 toward
	 * positive x, so heading 90 at speed 50 gives vx 50 and vy about 0. t_grav is added to vy each
	 * delta unit, and t_col becomes the image frame when drawn.
	 */
	public int p_updateAsSpinningStar(float t_x,float t_y,float t_ang,float t_moveSpeed,float t_grav,int t_col) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vx = (float)(Math.sin((double)(bb_std_lang.D2R*t_ang)))*t_moveSpeed;
		this.m_vy = (float)(Math.cos((double)(bb_std_lang.D2R*t_ang)))*-t_moveSpeed;
		this.m_rotationSpeed = (float)(bb_functions.g_Rand(-140,140));
		this.m_LifeTime = (float)(3000);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_gravity = t_grav;
		this.m_colourIndex = t_col;
		this.m_active = 1;
		this.m_particleType = bb_particles.g_particle_Class_spinningStar;
		return 0;
	}
	/**
	 * Throws five spinning stars from this position at headings -90, -45, 0, 45 and 90 (i*45-135
	 * for i from 1 to 5), a fan running from left through straight up to right. Each has speed 50,
	 * no gravity and frame 0. Without a parent pool nothing happens.
	 */
	public int p_addBurst() {
		if(this.m_parent!=null){
			int t_pId=0;
			for(int t_i=1;t_i<=5;t_i=t_i+1){
				float t_ang=(float)(t_i*45-135);
				t_pId=this.m_parent.p_getNextParticleId();
				// When the pool runs out partway, the stars already placed stay and the method
				// returns before the sound plays.
				if(t_pId==-1){
					return 0;
				}
				this.m_parent.m_particleArray[t_pId].p_updateAsSpinningStar(this.m_dx,this.m_dy,t_ang,(float)(50),(float)(0),0);
			}
			GameGlobals.soundLib.p_playASound("targetHit",0);
		}
		return 0;
	}
	/**
	 * Moves the star right from its start m_sx. Once it has travelled past m_width it bursts,
	 * flags its target and deactivates, but the rest of this call still runs, so one more release
	 * check and line-length update happen on that frame.
	 */
	public void p_doEvents_targetStar() {
		this.m_rotation += this.m_rotationSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_rotation>(float)(360)){
			this.m_rotation -= (float)(360);
		}
		this.m_scale = (float)(Math.sin((double)(this.m_rotation*bb_std_lang.D2R)));
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		if(this.m_dx>this.m_sx+this.m_width){
			this.p_addBurst();
			if(this.m_target!=null){
				this.m_target.m_addTickAndLine = 1;
			}
			this.m_active = 0;
		}
		// Releases at most one follower per frame, when the distance travelled passes
		// m_releasePosition, then raises the threshold by m_releaseInterval. With m_vx 200 and
		// gameDelta 0.016 the star moves 3.2 a frame, so at the default interval of 10 a follower
		// appears about every fourth frame. The threshold starts at 0, so the first release comes
		// on the first frame of movement.
		if(this.m_parent!=null && this.m_dx-this.m_sx>this.m_releasePosition){
			this.m_parent.p_createParticle(this.m_dx,this.m_dy,bb_particles.g_particle_Class_target_small);
			this.m_releasePosition += this.m_releaseInterval;
		}
		if(this.m_target!=null){
			// Keeps the target's line length equal to the distance travelled so far.
			this.m_target.m_lineLength = this.m_dx-this.m_sx;
		}
	}
	/**
	 * Rises at the velocity set at creation and fades linearly over its life.
	 */
	public void p_doEvents_text() {
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	public void p_doEvents_spinningStar() {
		this.m_rotation += this.m_rotationSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_rotation>(float)(360)){
			this.m_rotation -= (float)(360);
		}
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		// Position moves with the current vy before gravity is added, so the new vertical speed
		// takes effect on the next frame.
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_vy = this.m_vy+this.m_gravity*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/(this.m_LifeTime*(float)(0.75));
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	public void p_doEvents_wood() {
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_ySpeed = this.m_ySpeed+this.m_yAccel*GameGlobals.system.m_gameDelta;
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		this.m_rotation += this.m_rotationSpeed*GameGlobals.system.m_gameDelta;
		// Rotation is wrapped in both directions because the initial spin of -180 to 180 can be
		// negative.
		if(this.m_rotation>(float)(360)){
			this.m_rotation -= (float)(360);
		}
		if(this.m_rotation<0.0){
			this.m_rotation += (float)(360);
		}
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Besides the steam fade, drift and growth, the puff burns workers while alpha is above 0.3,
	 * that is while more than 450 of its 1500 life remains, and only when it has a level. Each
	 * active worker whose jobToDo is not g_worker_state_runningHome, whose state is 100 to 103 and
	 * which is within 20 units is sent home with isBurning set.
	 */
	public void p_doEvents_pipeSteam() {
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_scale = this.m_scale+this.m_sSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
		if(this.m_alpha>(float)(0.3) && this.m_level!=null){
			for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
				if(this.m_level.m_workers.m_workerList[t_i].active==1){
					Worker t_w=this.m_level.m_workers.m_workerList[t_i];
					if(t_w.jobToDo!=bb_workers.g_worker_state_runningHome && t_w.state>=100 && t_w.state<=103){
						if(GameGlobals.system.p_getDist(this.m_dx,this.m_dy,t_w.dx,t_w.dy)<(float)(20)){
							t_w.runHome();
							t_w.isBurning = 1;
						}
					}
				}
			}
		}
	}
	/**
	 * Same update as the other steam kinds; its initializer gives it no sideways drift.
	 */
	public void p_doEvents_burnedSteam() {
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_scale = this.m_scale+this.m_sSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Alpha runs the other way, from 0 up to 1, and the scale shrinks by m_sSpeed instead of
	 * growing.
	 */
	public void p_doEvents_vapourCloud() {
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = (float)(1)-this.m_LifeLeft/this.m_LifeTime;
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_scale = this.m_scale-this.m_sSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Rises until it passes above m_ceiling, then deactivates; m_LifeLeft plays no part.
	 */
	public void p_doEvents_bubble() {
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		if(this.m_dy<this.m_ceiling){
			this.m_active = 0;
		}else{
			// Below the ceiling, alpha is the distance to it over 100, clamped: a bubble 50 below
			// is at 0.5, and one 100 or more below is fully opaque.
			this.m_alpha = (this.m_dy-this.m_ceiling)/(float)(100);
			if(this.m_alpha>(float)(1)){
				this.m_alpha = (float)(1);
			}
			if(this.m_alpha<0.0){
				this.m_alpha = 0.0f;
			}
		}
	}
	/**
	 * Random drift of up to 20 on each axis and scale 0.6, fading over 1500 with alpha measured
	 * against 0.75 of that.
	 */
	public int p_updateAsDust(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vx = (float)(bb_functions.g_Rand(-20,20));
		this.m_vy = (float)(bb_functions.g_Rand(-20,20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_scale = (float)(0.6);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_particleType = bb_particles.g_particle_Class_dust;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Debris that drifts like dust but uses the smallest rockfall image at scale 0.4 and fades
	 * linearly.
	 */
	public int p_updateAsSmallRock(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vx = (float)(bb_functions.g_Rand(-20,20));
		this.m_vy = (float)(bb_functions.g_Rand(-20,20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_scale = (float)(0.4);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_img = GameGlobals.images.getImage("particle.rockfall.3");
		this.m_particleType = bb_particles.g_particle_Class_smallRock;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Falls straight down at m_ySpeed. Leaving the bottom sets the rock inactive, but the rest of
	 * the method still runs on that frame.
	 */
	public void p_doEvents_rockfall() {
		boolean t_makeInactive=false;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		if(this.m_dy>GameGlobals.system.m_screenHeight+100){
			this.m_active = 0;
		}
		// Only rocks larger than size 1 spin.
		if(this.m_size>1){
			this.m_rotation += this.m_rotationSpeed*GameGlobals.system.m_gameDelta;
			if(this.m_rotation>(float)(360)){
				this.m_rotation -= (float)(360);
			}
			if(this.m_rotation<0.0){
				this.m_rotation += (float)(360);
			}
		}
		if(this.m_level!=null){
			// Size 1 rocks with a level check every active worker that is not running home and is
			// in state 100 to 103, 3 or 10. They react when that worker is closer than half a
			// tile.
			if(this.m_size<=1){
				for(int t_i=0;t_i<=bb_std_lang.arrayLength(this.m_level.m_workers.m_workerList)-1;t_i=t_i+1){
					if(this.m_level.m_workers.m_workerList[t_i].active==1){
						Worker t_w=this.m_level.m_workers.m_workerList[t_i];
						if(t_w.jobToDo!=bb_workers.g_worker_state_runningHome && (t_w.state>=100 && t_w.state<=103 || t_w.state==3 || t_w.state==10)){
							if(GameGlobals.system.p_getDist(this.m_dx,this.m_dy,t_w.dx,t_w.dy)<GameGlobals.tileSize/(float)(2)){
								// A hard hat stops the rock: the hit sound plays and the rock
								// breaks up below. Without one, the worker is sent home dazed and
								// the rock keeps falling, so it can strike more workers.
								if(t_w.hasHardHat==1){
									GameGlobals.soundLib.p_playASound("rockHit",0);
									t_makeInactive = true;
								}else{
									t_w.runHome();
									t_w.isDazed = 1;
								}
							}
						}
					}
				}
				// Breaking up adds four rounds of two dust puffs and one small rock, up to 12
				// particles; each one is skipped when the foreground pool has no free slot.
				if(t_makeInactive==true){
					int t_pId=0;
					for(int t_i2=1;t_i2<=4;t_i2=t_i2+1){
						t_pId=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
						if(t_pId!=-1){
							this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsDust(this.m_dx+bb_functions.g_Rand(-15,15),this.m_dy+bb_functions.g_Rand(-15,15));
						}
						t_pId=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
						if(t_pId!=-1){
							this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsDust(this.m_dx+bb_functions.g_Rand(-15,15),this.m_dy+bb_functions.g_Rand(-15,15));
						}
						t_pId=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
						if(t_pId!=-1){
							this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsSmallRock(this.m_dx+bb_functions.g_Rand(-10,10),this.m_dy+bb_functions.g_Rand(-10,10));
						}
					}
					this.m_active = 0;
				}
			}
		}
	}
	/**
	 * Drifts and fades linearly over its life.
	 */
	public void p_doEvents_smalLRock() {
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Debris spawned when an asteroid is stopped; like a small rock but with the asteroid image.
	 */
	public int p_updateAsSmallAsteroid(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vx = (float)(bb_functions.g_Rand(-20,20));
		this.m_vy = (float)(bb_functions.g_Rand(-20,20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_scale = (float)(0.4);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_img = GameGlobals.images.getImage("particle.asteroid");
		this.m_particleType = bb_particles.g_particle_Class_smallAsteroid;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Falls diagonally; while on screen it spins and, given a level, tests every building not
	 * already in disrepair. The loop does not stop at the first hit, so every building in range on
	 * this frame is handled before the asteroid breaks up.
	 */
	public void p_doEvents_asteroid() {
		boolean t_makeInactive=false;
		this.m_dy = this.m_dy+this.m_ySpeed*GameGlobals.system.m_gameDelta;
		this.m_dx = this.m_dx+this.m_xSpeed*GameGlobals.system.m_gameDelta;
		if(this.m_dy>GameGlobals.system.m_screenHeight+100){
			this.m_active = 0;
		}else{
			this.m_rotation += this.m_rotationSpeed*GameGlobals.system.m_gameDelta;
			if(this.m_rotation>(float)(360)){
				this.m_rotation -= (float)(360);
			}
			if(this.m_rotation<0.0){
				this.m_rotation += (float)(360);
			}
			if(this.m_level!=null){
				c_Enumerator7 t_enumerator=this.m_level.m_buildings.buildings.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()==true){
					c_tBuilding t_b=t_enumerator.p_NextObject();
					if(t_b.m_state!=bb_buildings.g_building_state_disrepair){
						float t_dist=GameGlobals.system.p_getDist(this.m_dx,this.m_dy,t_b.m_dx,t_b.m_dy);
						int t_buildingClass=t_b.m_buildingClass;
						// A house within 45 units is put into disrepair with its progress cleared.
						// Sixteen rounds of one wood chip and one dust puff, up to 32 particles,
						// scatter within 20 units of it.
						if(t_buildingClass==bb_buildings.g_building_Class_house){
							if(t_dist<(float)(45)){
								t_b.m_state = bb_buildings.g_building_state_disrepair;
								t_b.m_workDone = 0.0f;
								t_b.m_percentageFinished = 0.0f;
								int t_pId=0;
								for(int t_i=1;t_i<=16;t_i=t_i+1){
									t_pId=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
									if(t_pId!=-1){
										this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsWoodParticle(t_b.m_dx+bb_functions.g_Rand(-20,20),t_b.m_dy+bb_functions.g_Rand(-20,20),0);
									}
									t_pId=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
									if(t_pId!=-1){
										this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId].p_updateAsDust(t_b.m_dx+bb_functions.g_Rand(-20,20),t_b.m_dy+bb_functions.g_Rand(-20,20));
									}
								}
								t_makeInactive = true;
							}
						}else if(t_buildingClass==bb_buildings.g_building_Class_shield){
							// A shield catches asteroids from much further out, 150 units: a
							// lightning effect is added from the asteroid to the shield, and the
							// asteroids achievement rises by 1.
							if(t_dist<(float)(150)){
								this.m_level.m_scenery.m_foreground.p_AddLast14(c_tLightening.m_init2(this.m_dx,this.m_dy,t_b.m_dx,t_b.m_dy,(float)(1000)));
								GameGlobals.achievements.incrementAchievement(bb_achievements.g_ach_Class_Asteroids,1);
								t_makeInactive = true;
							}
						}else if(t_buildingClass==bb_buildings.g_building_Class_bridge){
						}else{
							// Bridges go through the empty branch above and never stop an
							// asteroid; any other building class stops it within 45 units without
							// being changed.
							if(t_dist<(float)(45)){
								t_makeInactive = true;
							}
						}
					}
				}
				// Each stop plays the hit sound once and breaks the asteroid into four rounds of
				// two dust puffs and one small asteroid, then deactivates it.
				if(t_makeInactive==true){
					GameGlobals.soundLib.p_playASound("asteroidHit",0);
					int t_pId2=0;
					for(int t_i2=1;t_i2<=4;t_i2=t_i2+1){
						t_pId2=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
						if(t_pId2!=-1){
							this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId2].p_updateAsDust(this.m_dx+bb_functions.g_Rand(-15,15),this.m_dy+bb_functions.g_Rand(-15,15));
						}
						t_pId2=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
						if(t_pId2!=-1){
							this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId2].p_updateAsDust(this.m_dx+bb_functions.g_Rand(-15,15),this.m_dy+bb_functions.g_Rand(-15,15));
						}
						t_pId2=this.m_level.m_scenery.m_foregroundParticles.p_getNextParticleId();
						if(t_pId2!=-1){
							this.m_level.m_scenery.m_foregroundParticles.m_particleArray[t_pId2].p_updateAsSmallAsteroid(this.m_dx+bb_functions.g_Rand(-10,10),this.m_dy+bb_functions.g_Rand(-10,10));
						}
					}
					this.m_active = 0;
				}
			}
		}
	}
	/**
	 * Drifts and fades linearly over its life.
	 */
	public void p_doEvents_smallAsteroid() {
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/this.m_LifeTime;
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	/**
	 * Drifts at its random velocity; the 0.75 divisor keeps it fully visible for the first quarter
	 * of its life.
	 */
	public void p_doEvents_dust() {
		this.m_dx = this.m_dx+this.m_vx*GameGlobals.system.m_gameDelta;
		this.m_dy = this.m_dy+this.m_vy*GameGlobals.system.m_gameDelta;
		this.m_LifeLeft -= GameGlobals.system.m_gameDelta*(float)(1000);
		this.m_alpha = this.m_LifeLeft/(this.m_LifeTime*(float)(0.75));
		if(this.m_LifeLeft<=0.0){
			this.m_active = 0;
		}
	}
	public void p_doEvents_explosion() {
		// With a delay set, the explosion stays idle and undrawn until m_delayTime reaches
		// m_myDelay. Clearing m_myDelay then lets later frames skip the wait, and the sound plays
		// once on the first frame past the delay.
		if(this.m_myDelay>0.0){
			this.m_delayTime += GameGlobals.system.m_gameDelta*(float)(1000);
			if(this.m_delayTime<this.m_myDelay){
				return;
			}else if(this.m_delayTime>=this.m_myDelay){
				this.m_myDelay = 0.0f;
			}
		}
		if(this.m_madeSound==0){
			GameGlobals.soundLib.p_playASound("explosion",0);
			this.m_madeSound = 1;
		}
		this.m_frameTime += GameGlobals.system.m_gameDelta*(float)(1000);
		// A frame advances once more than m_maxFrameTime has built up. The counter restarts at 0
		// instead of keeping the surplus, so each frame shows for at least 40, and the particle
		// ends when the frame reaches 16, after frames 0 to 15, at least 640 in all.
		if(this.m_frameTime>this.m_maxFrameTime){
			this.m_frame = this.m_frame+1;
			if(this.m_frame==16){
				this.m_active = 0;
			}
			this.m_frameTime = 0.0f;
		}
	}
	/**
	 * Runs the update routine for m_particleType, taking the first match; a type that matches no
	 * branch is left untouched. levelSelectCloud and areaSelectCloud share one routine, and the
	 * method always returns 0.
	 */
	public int p_doEvents() {
		int t_type=this.m_particleType;
		if(t_type==bb_particles.g_particle_Class_airshipSmoke){
			this.p_doEvents_airshipSmoke();
		}else if(t_type==bb_particles.g_particle_Class_bakerySteam){
			this.p_doEvents_bakerySteam();
		}else if(t_type==bb_particles.g_particle_Class_building){
			this.p_doEvents_building();
		}else if(t_type==bb_particles.g_particle_Class_forestlevelSelectCloud){
			this.p_doEvents_forestSelectCloud();
		}else if(t_type==bb_particles.g_particle_Class_foundrySteam){
			this.p_doEvents_foundrySteam();
		}else if(t_type==bb_particles.g_particle_Class_levelSelectCloud){
			this.p_doEvents_areaSelectCloud();
		}else if(t_type==bb_particles.g_particle_Class_target_small){
			this.p_doEvents_targetStarSmall();
		}else if(t_type==bb_particles.g_particle_Class_targetStar){
			this.p_doEvents_targetStar();
		}else if(t_type==bb_particles.g_particle_Class_text){
			this.p_doEvents_text();
		}else if(t_type==bb_particles.g_particle_Class_spinningStar){
			this.p_doEvents_spinningStar();
		}else if(t_type==bb_particles.g_particle_Class_wood){
			this.p_doEvents_wood();
		}else if(t_type==bb_particles.g_particle_Class_pipeSteam){
			this.p_doEvents_pipeSteam();
		}else if(t_type==bb_particles.g_particle_Class_burnedSteam){
			this.p_doEvents_burnedSteam();
		}else if(t_type==bb_particles.g_particle_Class_vapourCloud){
			this.p_doEvents_vapourCloud();
		}else if(t_type==bb_particles.g_particle_Class_bubble){
			this.p_doEvents_bubble();
		}else if(t_type==bb_particles.g_particle_Class_rockfall){
			this.p_doEvents_rockfall();
		}else if(t_type==bb_particles.g_particle_Class_smallRock){
			this.p_doEvents_smalLRock();
		}else if(t_type==bb_particles.g_particle_Class_asteroid){
			this.p_doEvents_asteroid();
		}else if(t_type==bb_particles.g_particle_Class_smallAsteroid){
			this.p_doEvents_smallAsteroid();
		}else if(t_type==bb_particles.g_particle_Class_dust){
			this.p_doEvents_dust();
		}else if(t_type==bb_particles.g_particle_Class_areaSelectCloud){
			this.p_doEvents_areaSelectCloud();
		}else if(t_type==bb_particles.g_particle_Class_explosion){
			this.p_doEvents_explosion();
		};
		return 0;
	}
	/**
	 * Starts the bubble within 3 units sideways of t_x, rising at 40 to 80 per delta unit toward
	 * the ceiling t_c, with a random image frame. A bubble created above the ceiling gets alpha 0
	 * and is deactivated by its first update.
	 */
	public int p_updateAsBubble(float t_x,float t_y,float t_c) {
		this.p_resetSelf();
		this.m_dx = bb_random.g_Rnd2((float)(-3),(float)(3))+t_x;
		this.m_dy = t_y;
		this.m_LifeTime = (float)(1000);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_img = GameGlobals.images.getImage("particle.bubble");
		this.m_ySpeed = bb_random.g_Rnd2((float)(-80),(float)(-40));
		this.m_scale = (float)(1);
		this.m_alpha = (float)(1);
		this.m_ceiling = t_c;
		this.m_frame = bb_functions.g_Rand(0,3);
		if(t_y<t_c){
			this.m_alpha = 0.0f;
		}
		this.m_particleType = bb_particles.g_particle_Class_bubble;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Shows t_txt centred on the point in the font named t_fnt, rising at 100 per delta unit and
	 * fading over 1600.
	 */
	public int p_updateAsTextParticle(String t_txt,float t_x,float t_y,String t_fnt) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_fntName = t_fnt;
		this.m_text = t_txt;
		this.m_vy = (float)(-100);
		this.m_LifeLeft = (float)(1600);
		this.m_LifeTime = (float)(1600);
		this.m_scale = (float)(1);
		this.m_active = 1;
		this.m_particleType = bb_particles.g_particle_Class_text;
		return 0;
	}
	/**
	 * Heading 0 points toward positive y here, unlike p_updateAsSpinningStar, where it points
	 * toward negative y. The particle starts half a delta unit along its path, so speed 100 at
	 * heading 90 starts it 50 units right of t_x.
	 */
	public int p_updateAsBuildingParticle(float t_x,float t_y,float t_angle,float t_speed) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vx = (float)(Math.sin((double)(bb_std_lang.D2R*t_angle)))*t_speed;
		this.m_vy = (float)(Math.cos((double)(bb_std_lang.D2R*t_angle)))*t_speed;
		this.m_dx += this.m_vx*(float)(0.5);
		this.m_dy += this.m_vy*(float)(0.5);
		this.m_LifeLeft = (float)(1600);
		this.m_LifeTime = (float)(1600);
		this.m_scale = (float)(1);
		this.m_particleType = bb_particles.g_particle_Class_building;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Steam that rises straight up with no sideways drift, growing from 0.25 by 1 per delta unit
	 * over a 1500 life.
	 */
	public int p_updateAsBurnedSteam(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_xSpeed = (float)(0);
		this.m_ySpeed = bb_random.g_Rnd2((float)(-40),(float)(-20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_sSpeed = (float)(1);
		this.m_scale = (float)(0.25);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_particleType = bb_particles.g_particle_Class_burnedSteam;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Stores the start x in m_sx, and the star bursts after travelling more than t_wdth at
	 * t_moveSpeed per delta unit; with a speed of 0 or less it never reaches the end. p_resetSelf
	 * clears m_parent and m_target, so bursts, followers and target updates need them set after
	 * this call.
	 */
	public int p_updateAsTargetStar(float t_x,float t_y,float t_wdth,float t_moveSpeed) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_vx = t_moveSpeed;
		this.m_width = t_wdth;
		this.m_sx = t_x;
		this.m_releasePosition = 0.0f;
		this.m_rotationSpeed = (float)(110);
		this.m_img = GameGlobals.images.getImage("particle.star");
		this.m_particleType = bb_particles.g_particle_Class_targetStar;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Tints the steam image grey and restores white afterward, but leaves alpha as set.
	 */
	public void p_draw_airshipSmoke() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetColor((float)(200),(float)(200),(float)(200));
		GameGlobals.g_DrawImageB(GameGlobals.system.m_steamPartical,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetColor((float)(255),(float)(255),(float)(255));
	}
	/**
	 * Restores alpha to 1 and resets the transform after drawing.
	 */
	public void p_draw_bakerySteam() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(GameGlobals.system.m_steamPartical,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetAlpha((float)(1));
		GameGlobals.system.p_resetTransform();
	}
	/**
	 * Drawn as a glow dot with no rotation or scale.
	 */
	public void p_draw_building() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB2(GameGlobals.system.m_glowDot,this.m_dx,this.m_dy,0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Sets no alpha of its own, so it draws with whatever alpha is in effect.
	 */
	public void p_draw_forestSelectCloud() {
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
	}
	public void p_draw_foundrySteam() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(GameGlobals.system.m_steamPartical,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	public void p_draw_areaSelectCloud() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Only the horizontal scale follows m_scale, ranging from -0.3 to 0.3, while the vertical
	 * scale stays at 0.3.
	 */
	public void p_draw_targetStarSmall() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,0.0f,this.m_scale*(float)(0.3),(float)(0.3),0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Same horizontal-only scaling at 0.7, without setting alpha.
	 */
	public void p_draw_targetStar() {
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,0.0f,this.m_scale*(float)(0.7),(float)(0.7),0);
	}
	/**
	 * Draws the text centred on the point, then resets the transform while leaving alpha as set.
	 */
	public void p_draw_text() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.fonts.drawtxtMid(this.m_text,this.m_dx,this.m_dy,this.m_fntName);
		GameGlobals.system.p_resetTransform();
	}
	/**
	 * m_colourIndex picks the frame of the spinning-star image; alpha is not set here.
	 */
	public void p_draw_spinningStar() {
		GameGlobals.g_DrawImageB(GameGlobals.system.m_spinningStar,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale*(float)(0.45),(float)(0.45),this.m_colourIndex);
	}
	/**
	 * Uses m_frame to pick the chip image and leaves alpha at the particle's value after drawing.
	 */
	public void p_draw_wood() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(GameGlobals.system.m_buildingParticle,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,this.m_frame);
	}
	/**
	 * Drawn with a (255,100,100) tint; colour and alpha are restored afterward.
	 */
	public void p_draw_pipeSteam() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetColor((float)(255),(float)(100),(float)(100));
		GameGlobals.g_DrawImageB(GameGlobals.system.m_steamPartical,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetColor((float)(255),(float)(255),(float)(255));
		bb_graphics.g_SetAlpha((float)(1));
	}
	public void p_draw_burnedSteam() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetColor((float)(255),(float)(100),(float)(100));
		GameGlobals.g_DrawImageB(GameGlobals.system.m_steamPartical,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetColor((float)(255),(float)(255),(float)(255));
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Drawn without rotation; the transform is reset afterward but alpha is left as set.
	 */
	public void p_draw_vapourCloud() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,0.0f,this.m_scale,this.m_scale,0);
		GameGlobals.system.p_resetTransform();
	}
	/**
	 * m_frame picks the bubble image frame chosen at creation.
	 */
	public void p_draw_bubble() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,this.m_frame);
		GameGlobals.system.p_resetTransform();
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Sets no alpha of its own, so it draws with whatever alpha is in effect.
	 */
	public void p_draw_rockFall() {
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
	}
	public void p_draw_smallRock() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Forces alpha to 1, since an asteroid never fades.
	 */
	public void p_draw_asteroid() {
		bb_graphics.g_SetAlpha((float)(1));
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
	}
	public void p_draw_smallAsteroid() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(this.m_img,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	public void p_draw_dust() {
		bb_graphics.g_SetAlpha(this.m_alpha);
		GameGlobals.g_DrawImageB(GameGlobals.system.m_dust,this.m_dx,this.m_dy,-this.m_rotation,this.m_scale,this.m_scale,0);
		bb_graphics.g_SetAlpha((float)(1));
	}
	/**
	 * Skipped while a delay is pending; otherwise draws the current frame of the explosion image.
	 */
	public void p_draw_explosion() {
		if(this.m_myDelay>0.0){
		}else{
			GameGlobals.g_DrawImageB2(this.m_img,this.m_dx,this.m_dy,this.m_frame);
		}
	}
	/**
	 * Mirrors the dispatch in p_doEvents, with the same first-match order and the same shared
	 * cloud routine.
	 */
	public int p_draw() {
		int t_type=this.m_particleType;
		if(t_type==bb_particles.g_particle_Class_airshipSmoke){
			this.p_draw_airshipSmoke();
		}else if(t_type==bb_particles.g_particle_Class_bakerySteam){
			this.p_draw_bakerySteam();
		}else if(t_type==bb_particles.g_particle_Class_building){
			this.p_draw_building();
		}else if(t_type==bb_particles.g_particle_Class_forestlevelSelectCloud){
			this.p_draw_forestSelectCloud();
		}else if(t_type==bb_particles.g_particle_Class_foundrySteam){
			this.p_draw_foundrySteam();
		}else if(t_type==bb_particles.g_particle_Class_levelSelectCloud){
			this.p_draw_areaSelectCloud();
		}else if(t_type==bb_particles.g_particle_Class_target_small){
			this.p_draw_targetStarSmall();
		}else if(t_type==bb_particles.g_particle_Class_targetStar){
			this.p_draw_targetStar();
		}else if(t_type==bb_particles.g_particle_Class_text){
			this.p_draw_text();
		}else if(t_type==bb_particles.g_particle_Class_spinningStar){
			this.p_draw_spinningStar();
		}else if(t_type==bb_particles.g_particle_Class_wood){
			this.p_draw_wood();
		}else if(t_type==bb_particles.g_particle_Class_pipeSteam){
			this.p_draw_pipeSteam();
		}else if(t_type==bb_particles.g_particle_Class_burnedSteam){
			this.p_draw_burnedSteam();
		}else if(t_type==bb_particles.g_particle_Class_vapourCloud){
			this.p_draw_vapourCloud();
		}else if(t_type==bb_particles.g_particle_Class_bubble){
			this.p_draw_bubble();
		}else if(t_type==bb_particles.g_particle_Class_rockfall){
			this.p_draw_rockFall();
		}else if(t_type==bb_particles.g_particle_Class_smallRock){
			this.p_draw_smallRock();
		}else if(t_type==bb_particles.g_particle_Class_asteroid){
			this.p_draw_asteroid();
		}else if(t_type==bb_particles.g_particle_Class_smallAsteroid){
			this.p_draw_smallAsteroid();
		}else if(t_type==bb_particles.g_particle_Class_dust){
			this.p_draw_dust();
		}else if(t_type==bb_particles.g_particle_Class_areaSelectCloud){
			this.p_draw_areaSelectCloud();
		}else if(t_type==bb_particles.g_particle_Class_explosion){
			this.p_draw_explosion();
		};
		return 0;
	}
	public int p_updateAsRockfall(c_tLevel t_l,int t_s) {
		this.p_resetSelf();
		// a size of 0 picks a random rock size
		if(t_s==0){
			this.m_size = bb_functions.g_Rand(1,4);
		}else{
			this.m_size = t_s;
		}
		// The image is chosen by size, so m_size must be a number for which a rockfall image
		// exists.
		this.m_img = GameGlobals.images.getImage("particle.rockfall."+String.valueOf(this.m_size));
		this.m_level = t_l;
		// Starts just above the top edge at a random x across the screen width; the level is kept
		// so the update can reach its workers and foreground pool.
		this.m_dx = (float)(bb_functions.g_Rand(0,GameGlobals.system.m_screenWidth));
		this.m_dy = (float)(-30);
		this.m_ySpeed = bb_random.g_Rnd2((float)(150),(float)(210));
		// Size 1 rocks fall faster, 180 to 270 instead of 150 to 210 per delta unit, and only they
		// hit workers.
		if(this.m_size==1){
			this.m_ySpeed = bb_random.g_Rnd2((float)(180),(float)(270));
		}
		this.m_scale = (float)(1);
		this.m_alpha = (float)(1);
		this.m_rotationSpeed = (float)(bb_functions.g_Rand(-40,40));
		this.m_rotation = 0.0f;
		this.m_particleType = bb_particles.g_particle_Class_rockfall;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Starts above the top edge, anywhere from 200 left of the screen to 90% of its width, falling
	 * at 210 to 320 and drifting right at 25 to 50 per delta unit.
	 */
	public int p_updateAsAsteroid(c_tLevel t_l) {
		this.p_resetSelf();
		this.m_img = GameGlobals.images.getImage("particle.asteroid");
		this.m_level = t_l;
		this.m_dx = (float)(bb_functions.g_Rand(-200,(int)((float)(GameGlobals.system.m_screenWidth)*(float)(0.9))));
		this.m_dy = (float)(-30);
		this.m_ySpeed = bb_random.g_Rnd2((float)(210),(float)(320));
		this.m_xSpeed = bb_random.g_Rnd2((float)(25),(float)(50));
		this.m_scale = (float)(1);
		this.m_alpha = (float)(1);
		this.m_rotationSpeed = (float)(bb_functions.g_Rand(-40,40));
		this.m_particleType = bb_particles.g_particle_Class_asteroid;
		this.m_active = 1;
		return 0;
	}
	/**
	 * The fastest-growing steam: scale 0.25 rising by 1.5 per delta unit, to about 2.5 over its
	 * 1500 life.
	 */
	public int p_updateAsPipeStream(float t_x,float t_y) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_xSpeed = bb_random.g_Rnd2((float)(-5),(float)(5));
		this.m_ySpeed = bb_random.g_Rnd2((float)(-40),(float)(-20));
		this.m_rotation = (float)(bb_functions.g_Rand(0,360));
		this.m_sSpeed = (float)(1.5);
		this.m_scale = (float)(0.25);
		this.m_LifeTime = (float)(1500);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_particleType = bb_particles.g_particle_Class_pipeSteam;
		this.m_active = 1;
		return 0;
	}
	/**
	 * Places the cloud 100 units from (t_x,t_y) at 0 to 65 degrees, to the right of and above the
	 * point, with its speed set to the vector back to the point. The 1000 life runs out after a
	 * delta total of 1, so the cloud reaches the point just as its scale, starting at 2 and
	 * falling by 2 per delta unit, reaches 0. For angle 0 it starts at t_x+100 with xSpeed -100.
	 */
	public int p_updateAsVapourCloud(float t_x,float t_y) {
		this.p_resetSelf();
		float t_dist=(float)(100);
		float t_ang=(float)(bb_functions.g_Rand(0,65));
		this.m_dx = (float)(Math.cos((double)(bb_std_lang.D2R*t_ang)))*t_dist+t_x;
		this.m_dy = t_y-(float)(Math.sin((double)(bb_std_lang.D2R*t_ang)))*t_dist;
		this.m_LifeTime = (float)(1000);
		this.m_LifeLeft = this.m_LifeTime;
		this.m_img = GameGlobals.images.getImage("scenery.temple.background.cloud.poofs");
		this.m_xSpeed = t_x-this.m_dx;
		this.m_ySpeed = t_y-this.m_dy;
		this.m_scale = (float)(2);
		this.m_sSpeed = this.m_scale;
		this.m_alpha = 0.0f;
		this.m_active = 1;
		this.m_particleType = bb_particles.g_particle_Class_vapourCloud;
		return 0;
	}
	/**
	 * t_anyDelay holds the explosion back, in the same units as lifetimes; a value of 0 or less
	 * starts it at once, from frame 0 as set by p_resetSelf.
	 */
	public int p_updateAsExplosion(float t_x,float t_y,float t_anyDelay) {
		this.p_resetSelf();
		this.m_dx = t_x;
		this.m_dy = t_y;
		this.m_myDelay = t_anyDelay;
		this.m_delayTime = 0.0f;
		this.m_madeSound = 0;
		this.m_img = GameGlobals.images.getImage("explosion");
		this.m_particleType = bb_particles.g_particle_Class_explosion;
		this.m_active = 1;
		return 0;
	}
}
