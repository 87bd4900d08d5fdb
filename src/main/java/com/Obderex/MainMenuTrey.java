/*
 * Animates a character in the menu's lower left. It blinks on a random timer and keeps a pool of
 * 100 petals around a point beside it, blowing one or two away every 50 to 500 milliseconds and
 * recycling those that finish. create loads the images and seeds the petals, doEvents advances the
 * timers and petals each frame, and draw renders body, eyes and petals in that order.
 */
package com.Obderex;

class MainMenuTrey
{
c_Image img;
c_Image eyes;

c_List7 petals;

float timer;
int eyesClosed;

float timeToNextPetal;

    public MainMenuTrey init()
        {
        img=null;
        eyes=null;

        petals=new c_List7().m_new();

        timer=0.0f;
        eyesClosed=0;

        timeToNextPetal=0.0f;

        return this;
        }

    public int createPetals()
        {
        float rad;
        float ang;
        // Petal origin; doEvents resets finished petals to this same point, so both places must
        // change together.
        float gx=GameGlobals.system.m_farLeftX-4+315;
        float gy=285.0f;

        petals=new c_List7().m_new();
        for (int i=1 ; i<=100 ; i++)
            {
            // Each petal starts at a random angle and a radius between 15 and 30 pixels from the
            // origin, forming a ring.
            rad=bb_functions.g_Rand(15,30);
            ang=bb_functions.g_Rand(0,360);
            petals.p_AddLast8(c_tMainMenu_FlowerPetal.m_init(
                ((float)Math.sin(bb_std_lang.D2R*ang)*rad)+gx,
                ((float)Math.cos(bb_std_lang.D2R*ang)*rad)+gy));
            }

        return 0;
        }

    public static MainMenuTrey create()
        {
        MainMenuTrey t=new MainMenuTrey().init();

        t.img=GameGlobals.images.getImage("mm.trey");
        t.eyes=GameGlobals.images.getImage("mm.trey.eyes");

        t.createPetals();

        return t;
        }

    public int doEvents()
        {
        int petalsToRelease=0;
        c_tMainMenu_FlowerPetal p;

        timer-=GameGlobals.system.m_gameDelta*1000;
        // Eyes close for 400 ms, then stay open for a random 4000 to 9000 ms before the next
        // blink. The eyes image is drawn only while they are closed.
        if (timer<0)
            {
            if (eyesClosed==1)
                {
                timer=bb_functions.g_Rand(4000,9000);
                eyesClosed=0;
                }
            else
                {
                eyesClosed=1;
                timer=400;
                }
            }

        timeToNextPetal-=GameGlobals.system.m_gameDelta*1000;
        if (timeToNextPetal<=0)
            {
            petalsToRelease=bb_functions.g_Rand(1,2);
            timeToNextPetal=bb_functions.g_Rand(50,500);
            }

        c_Enumerator5 e=petals.p_ObjectEnumerator();
        while (e.p_HasNext())
            {
            p=e.p_NextObject();
            p.p_doEvents();

            // Only petals whose m_vx is 0 can be blown away, and at most petalsToRelease of them
            // per frame.
            if (p.m_vx==0 && petalsToRelease>0)
                {
                p.p_blowaway();
                petalsToRelease=petalsToRelease-1;
                }
            // A finished petal goes back to the origin and to the end of the list, so petals
            // nearer the front are released first.
            if (p.m_resetMe==1)
                {
                p.p_reset((GameGlobals.system.m_farLeftX-4+315),285.0f);
                petals.p_Remove(p);
                petals.p_AddLast8(p);
                }
            }

        return 0;
        }

    public int draw()
        {
        GameGlobals.g_DrawImageB2(img,GameGlobals.system.m_farLeftX-4+img.p_Width()/2,(GameGlobals.system.m_screenHeight-img.p_Height()/2),0);
        if (eyesClosed!=0)
            GameGlobals.g_DrawImageB2(eyes,GameGlobals.system.m_farLeftX-4+95,312.0f,0);

        c_Enumerator5 e=petals.p_ObjectEnumerator();
        while (e.p_HasNext())
            {
            e.p_NextObject().p_draw();
            }

        return 0;
        }

}
