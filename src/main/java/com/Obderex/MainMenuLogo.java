/*
 * Reveals the main-menu logo from left to right: each doEvents call widens a clip rectangle by
 * rollSpeed pixels per second of frame time until it reaches the logo width, and draw shows the
 * logo through that clip with the roll image riding its right edge.
 */
package com.Obderex;

class MainMenuLogo
{
float dx;
float dy;

float sx;
c_Image img;
c_Image imgRoll;
float maxX;
float rollSpeed;

    public MainMenuLogo init()
    {
    dx=0.0f;
    dy=0.0f;

    sx=0.0f;
    img=null;
    imgRoll=null;
    maxX=0.0f;
    rollSpeed=400.0f;

    return this;
    }

    public static MainMenuLogo create()
    {
    MainMenuLogo l=new MainMenuLogo().init();

    l.dx=15.0f;
    l.dy=15.0f;

    l.sx=1.0f;

    l.img=GameGlobals.images.getImage("mm.logo");
    l.imgRoll=GameGlobals.images.getImage("mm.logo.roll");
    l.img.p_SetHandle(-1.0f,-1.0f);
    l.maxX=l.img.p_Width();

    return l;
    }

    public int doEvents()
    {
    // At 400 px/s and a 0.016 s frame, sx grows 6.4 px per call; the last step may overshoot maxX,
    // and the next call clamps it back.
    if (sx<maxX)
        sx+=(rollSpeed*GameGlobals.system.m_gameDelta);
    else
        sx=maxX;

    return 0;
    }

    public int draw()
    {
    GameGlobals.system.p_reScissor((int)dx,(int)dy,(int)sx,img.p_Height());

    GameGlobals.g_DrawImageB2(img,dx,dy,0);

    GameGlobals.system.p_unScissor();

    GameGlobals.g_DrawImageB2(imgRoll,dx+sx,dy+img.p_Height()/2,0);

    return 0;
    }
}
