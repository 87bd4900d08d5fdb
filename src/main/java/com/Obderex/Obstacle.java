/*
 * An obstacle on the level grid that workers clear by adding work until it reaches workToDo. init
 * places the obstacle on its grid tile and creates its resource and button helpers. doEvents turns
 * progress into a percentage and an animation frame. doClearing adds work and, on completion,
 * marks it cleared, sends its workers home, spawns particles and updates the pathfinder. draw
 * renders the obstacle, darkened by its darkness, while it is uncleared, and also draws a name
 * label when the level's name display is on.
 */
package com.Obderex;

class Obstacle {
    int gridx = 0;
    int gridy = 0;
    int aniFrame = 0;
    Obstacles parent = null;
    ObstacleResource clearingResources = null;
    float dx = 0;
    float dy = 0;
    c_Image img = null;
    ObstacleButtons obstacleButtons = null;
    float darkness = 0;
    int canBeReached = 0;
    int state = 0;
    int obstructs = 1;
    float workDone = 0;
    int workToDo = 0;
    float percentageComplete = 0;
    int maxClearers = 5;
    Resource resourceGiven = null;
    String soundToPlay = "";
    int obstacleClass = 0;
    String clearingText = "";

    public Obstacle construct() {
        return this;
    }

    public int initSpecific() {
        return 0;
    }

    public Obstacle init(Obstacles parent2, int gridx2, int gridy2) {
        gridx = gridx2;
        gridy = gridy2;
        aniFrame = 0;
        parent = parent2;
        clearingResources = ObstacleResource.init(this);
        // initSpecific runs before the position maths because the next lines read img's height, so
        // img must be non-null by then.
        initSpecific();
        dx = parent.level.p_getGPX(gridx);
        dy = parent.level.p_getGPY(gridy);
        // Moves the image up by half its height minus half a tile. For example, a 96-high image on
        // a 32 tile moves up by 48 - 16 = 32.
        dy = dy - img.p_Height() / 2 + GameGlobals.tileSize / 2.0f;
        // The button helper sits 30 above the top edge of the image.
        obstacleButtons = ObstacleButtons.init(this, dx, dy - img.p_Height() / 2 - 30);
        return null;
    }

    public int doEventsSelectFrame() {
        // The frame goes 0 up to 33 percent, 1 up to 66 percent and 2 up to 100 percent; above 100
        // the previous frame is kept.
        if (percentageComplete <= 33) {
            aniFrame = 0;
        } else if (percentageComplete <= 66) {
            aniFrame = 1;
        } else if (percentageComplete <= 100) {
            aniFrame = 2;
        }
        return 0;
    }

    public int doEvents() {
        if (state == bb_obstacles.g_obstacle_state_normal) {
            // workDone is a float, so the division keeps fractions. For example, 15 of 40 gives
            // 37.5, which selects frame 1.
            percentageComplete = (((((float) (workDone)) / workToDo)) * 100);
        }
        doEventsSelectFrame();
        obstacleButtons.doEvents();
        return 0;
    }

    public int doClearing(float amount) {
        // The clearing sound plays only on the first call with no work done yet, and only if a
        // sound name is set.
        if (workDone == 0.0f) {
            if (soundToPlay.compareTo("") != 0) {
                GameGlobals.soundLib.p_playASound(soundToPlay, 0);
            }
        }
        workDone = workDone + (amount);
        // Work is clamped to workToDo so the percentage stops at 100.
        if (workDone >= workToDo) {
            workDone = workToDo;
            state = bb_obstacles.g_obstacle_state_cleared;
            parent.level.m_workers.p_sendHomeFromObstacle(this, 0);
            parent.level.m_scenery.m_foregroundParticles.p_createFinishedBuildingParticles(dx, dy);
            parent.level.m_pathfinder.p_update(1);
        }
        return 0;
    }

    public int draw() {
        if (state == bb_obstacles.g_obstacle_state_normal) {
            if (darkness > 0.0f) {
                // darkness scales from white to black. For example, 0.25 gives 255 - 63.75 =
                // 191.25 for each channel.
                float col = 255.0f - darkness * 255.0f;
                bb_graphics.g_SetColor(col, col, col);
            }
            GameGlobals.g_DrawImageB2(img, dx, dy, aniFrame);
            // The colour is reset to white so the button helper and later draws are not tinted.
            bb_graphics.g_SetColor(255, 255, 255);
            obstacleButtons.draw();
        }
        // The name label is drawn whether or not the obstacle has been cleared.
        if (parent.level.m_showNames == 1) {
            int tw = (int) GameGlobals.fonts.getTextWidth(clearingText, "standard.12");
            // The label gets 2 of padding on each side. For example, text 60 wide gives a fill 64
            // wide at dx - 32, inside a black border 66 wide.
            tw += 4;
            bb_graphics.g_SetColor(0, 0, 0);
            bb_graphics.g_DrawRect(dx - tw / 2 - 1, dy - 3, tw + 2, 20);
            bb_graphics.g_SetColor(218, 180, 117);
            bb_graphics.g_DrawRect(dx - tw / 2, dy - 2, tw, 18);
            bb_graphics.g_SetColor(255, 255, 255);
            GameGlobals.fonts.drawtxtMid(clearingText, dx, dy, "standard.12");
        }
        return 0;
    }

}
