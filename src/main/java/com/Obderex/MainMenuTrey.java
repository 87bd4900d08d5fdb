package com.Obderex;

class MainMenuTrey
{
Image img;
Image eyes;

PetalList petals;

float timer;
int eyesClosed;

float timeToNextPetal;

    public MainMenuTrey init()
        {
        img=null;
        eyes=null;

        petals=new PetalList().init();

        timer=0.0f;
        eyesClosed=0;

        timeToNextPetal=0.0f;

        return this;
        }

    public int createPetals()
        {
        float rad;
        float ang;
        // Petals cluster 15 to 30 px around the same point that doEvents resets them to, so reset
        // petals return to the flower.
        float gx=GameGlobals.system.farLeftX-4+315;
        float gy=285.0f;

        petals=new PetalList().init();
        for (int i=1 ; i<=100 ; i++)
            {
            rad=Functions.rand(15,30);
            ang=Functions.rand(0,360);
            petals.addLast(MainMenuFlowerPetal.create(
                ((float)Math.sin(StdLang.d2r*ang)*rad)+gx,
                ((float)Math.cos(StdLang.d2r*ang)*rad)+gy));
            }

        return 0;
        }

    public static MainMenuTrey create()
        {
        MainMenuTrey t=new MainMenuTrey().init();

        t.img=GameGlobals.tImages.getImage("mm.trey");
        t.eyes=GameGlobals.tImages.getImage("mm.trey.eyes");

        t.createPetals();

        return t;
        }

    public int doEvents()
        {
        int petalsToRelease=0;
        MainMenuFlowerPetal p;

        // Blink cycle: eyes stay open for 4 to 9 s, then closed for 400 ms.
        timer-=GameGlobals.system.gameDelta*1000;
        if (timer<0)
            {
            if (eyesClosed==1)
                {
                timer=Functions.rand(4000,9000);
                eyesClosed=0;
                }
            else
                {
                eyesClosed=1;
                timer=400;
                }
            }

        timeToNextPetal-=GameGlobals.system.gameDelta*1000;
        // Every 50 to 500 ms, one or two petals that are still at rest (vx 0) are blown away.
        if (timeToNextPetal<=0)
            {
            petalsToRelease=Functions.rand(1,2);
            timeToNextPetal=Functions.rand(50,500);
            }

        PetalEnumerator e=petals.objectEnumerator();
        while (e.hasNext())
            {
            p=e.nextObject();
            p.doEvents();

            if (p.vx==0 && petalsToRelease>0)
                {
                p.blowaway();
                petalsToRelease=petalsToRelease-1;
                }
            // A reset petal is moved to the end of the list so the resting petals ahead of it are
            // picked first next time; this relies on PetalList allowing removal during
            // enumeration.
            if (p.resetMe==1)
                {
                p.reset((GameGlobals.system.farLeftX-4+315),285.0f);
                petals.remove(p);
                petals.addLast(p);
                }
            }

        return 0;
        }

    public int draw()
        {
        GameGlobals.drawImageB2(img,GameGlobals.system.farLeftX-4+img.width()/2,(GameGlobals.system.screenHeight-img.height()/2),0);
        if (eyesClosed!=0)
            GameGlobals.drawImageB2(eyes,GameGlobals.system.farLeftX-4+95,312.0f,0);

        PetalEnumerator e=petals.objectEnumerator();
        while (e.hasNext())
            {
            e.nextObject().draw();
            }

        return 0;
        }

}
