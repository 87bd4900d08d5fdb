/*
 * Runs a call-and-repeat melody puzzle over three tunes, kept as note-letter strings. In the pause
 * state it plays the first currentNote+1 notes of the current tune by activating melobot buildings
 * whose note matches, then switches to normal. In normal, updateNote adds each played note to
 * melody and checks it against the tune: a wrong note goes to gotItWrong, a correct partial answer
 * goes back to pause for a longer replay, and the full tune goes to complete. Complete marks the
 * matching antennae as built and, after the completion sound, moves to the next tune. After the
 * third tune, finished ends the level. No state runs until the level conversation has finished.
 */
package com.Obderex;

class Melodizer extends c_tSceneryObject {
    int state = 0;
    c_tLevelSignaller level = null;
    /**
     * Tunes use indices 1 to 3, matching currentTune, which starts at 1; reaching 4 means all
     * three are done.
     */
    String[] tunes = bb_std_lang.stringArray(4);
    int currentTune = 0;
    String melody = "";
    /**
     * Position in the tune of the next note to replay, starting at 1, as passed to g_Mid.
     */
    int notePlaying = 0;
    /**
     * Number of notes the player must repeat in the current round; it grows by one after each
     * replay.
     */
    int currentNote = 0;
    float noteTime = 0;
    /**
     * Counts 500-unit ticks in pause; notes begin playing only after the sixth tick.
     */
    int pauseMoments = 0;
    /**
     * Once-only guard, so the completion and finish actions run a single time per state.
     */
    int completionSong = 0;

    @Override
    public Melodizer m_new() {
        super.m_new();
        return this;
    }

    public int init(c_tLevelSignaller level2) {
        // Starting in pause makes the first note of tune 1 play before any input is accepted.
        state = bb_levelSignal.g_mel_state_pause;
        level = level2;
        tunes[1] = "GCFEDBG";
        tunes[2] = "ECFDGAF";
        tunes[3] = "BAFDGFEC";
        currentTune = 1;
        melody = "";
        notePlaying = 1;
        currentNote = 0;
        m_isMelodizer = 1;
        return 0;
    }

    public static Melodizer create(c_tLevelSignaller level2) {
        Melodizer me = (new Melodizer()).m_new();
        me.init(level2);
        return me;
    }

    /**
     * Notes are counted only in the normal state, so notes played during a replay or a celebration
     * are ignored.
     */
    public int updateNote(String newNote) {
        if (state == bb_levelSignal.g_mel_state_normal) {
            melody = melody + newNote;
            // Prefix check. With tune "GCFEDBG" and melody "GCE", the first three notes "GCF"
            // differ, so the answer is wrong. With melody "GC" it matches.
            if (melody.compareTo(bb_functions.g_Left(tunes[currentTune], melody.length())) != 0) {
                state = bb_levelSignal.g_mel_state_gotItWrong;
            } else if (melody.length() == currentNote) {
                if (currentNote < tunes[currentTune].length()) {
                    state = bb_levelSignal.g_mel_state_pause;
                }
            }
            // Checked last, so a full correct tune overrides the states set above.
            if (melody.compareTo(tunes[currentTune]) == 0) {
                state = bb_levelSignal.g_mel_state_complete;
            }
        }
        return 0;
    }

    public int doEventsNormal() {
        return 0;
    }

    public int doEventsGotItWrong() {
        // currentNote is lowered so that pause replays the same length again: it plays
        // currentNote+1 notes and then adds one back. For example, with 3 notes, the wrong answer
        // sets 2, 3 notes are replayed, and the value returns to 3.
        currentNote--;
        state = bb_levelSignal.g_mel_state_pause;
        return 0;
    }

    public int doEventsPause() {
        noteTime = noteTime + ((GameGlobals.system.m_gameDelta * 1000));
        // Work happens only on 500-unit ticks, so notes play one per tick.
        if (!(noteTime < 500)) {
            noteTime = 0.0f;
            pauseMoments++;
            if (pauseMoments >= 6) {
                // Takes the single letter at notePlaying and activates every melobot building
                // whose m_note equals it.
                String aNote = bb_functions.g_Mid(tunes[currentTune], notePlaying, 1);
                c_Enumerator7 buildingObjects = level.m_buildings.buildings.p_ObjectEnumerator();
                while (buildingObjects.p_HasNext()) {
                    c_tBuilding building = buildingObjects.p_NextObject();
                    if (building.m_buildingClass == bb_buildings.g_building_Class_melobot) {
                        c_tBuilding bulding = ((c_tBuilding) (building));
                        if (bulding instanceof c_tBuildingMeloBot) {
                            bulding = ((c_tBuildingMeloBot) (bulding));
                        } else {
                            bulding = null;
                        }
                        if (((c_tBuildingMeloBot) (bulding)).m_note.compareTo(aNote) == 0) {
                            ((c_tBuildingMeloBot) (bulding)).p_activate();
                        }
                    }
                }
                notePlaying++;
                // Stops after notes 1 to currentNote+1 have played. For example, with currentNote
                // 0, only note 1 plays; notePlaying becomes 2, which equals 0+2, and currentNote
                // becomes 1 for the player's turn. melody is cleared here, so a wrong earlier
                // answer is forgotten only once the replay ends.
                if (notePlaying == currentNote + 2) {
                    state = bb_levelSignal.g_mel_state_normal;
                    notePlaying = 1;
                    pauseMoments = 0;
                    currentNote++;
                    melody = "";
                }
            }
        }
        return 0;
    }

    public int doEventsComplete() {
        if (completionSong == 0) {
            /*Set the appropriate Antennae to active and play a completion tune*/
            c_Enumerator7 buildingObjects = level.m_buildings.buildings.p_ObjectEnumerator();
            while (buildingObjects.p_HasNext()) {
                c_tBuilding building = buildingObjects.p_NextObject();
                if (building.m_buildingClass == bb_buildings.g_building_Class_antennae) {
                    c_tBuilding bulding = ((c_tBuilding) (building));
                    if (bulding instanceof c_tBuildingAntennae) {
                        bulding = ((c_tBuildingAntennae) (bulding));
                    } else {
                        bulding = null;
                    }
                    // Only the antennae whose m_id equals the finished tune's number are set to
                    // built.
                    if (((c_tBuildingAntennae) (bulding)).m_id == currentTune) {
                        c_tBuilding bulding2 = ((c_tBuilding) (building));
                        if (bulding2 instanceof c_tBuildingAntennae) {
                            bulding2 = ((c_tBuildingAntennae) (bulding2));
                        } else {
                            bulding2 = null;
                        }
                        ((c_tBuildingAntennae) (bulding2)).m_state = bb_buildings.g_building_state_built;
                    }
                }
            }
            completionSong = 1;
            // The sound name is "melobot" followed by the tune number.
            GameGlobals.soundLib.p_playASound("melobot" + String.valueOf((currentTune)), 0);
        }
        noteTime = noteTime + ((GameGlobals.system.m_gameDelta * 1000));
        // Waits until noteTime passes 11000 before moving on, leaving time for the completion
        // sound.
        if (noteTime > 11000) {
            completionSong = 0;
            currentTune++;
            state = bb_levelSignal.g_mel_state_pause;
            currentNote = 0;
            melody = "";
            // After tune 3, currentTune becomes 4 and the finished state replaces pause.
            if (currentTune >= 4) {
                state = bb_levelSignal.g_mel_state_finished;
            }
        }
        return 0;
    }

    public int doEventsFinished() {
        // completionSong was reset to 0 when the last tune ended, so this block runs once and then
        // stays blocked.
        if (completionSong == 0) {
            level.m_endLevelPanel.activate();
            completionSong = 1;
            level.m_levelState = bb_level.g_level_state_ending;
            GameGlobals.soundLib.p_playMusic("completeFanfare", 0, 0);
            level.m_scenery.m_foreground.p_AddLast14(c_tEndingFireworks.m_init2());
        }
        return 0;
    }

    @Override
    public int p_doEvents() {
        int state1 = 0;
        // The puzzle is frozen until the level conversation reaches its finished state.
        if (level.m_Conversation.m_state == bb_levelObjects.g_conversation_state_finished) {
            state1 = state;
            if (state1 == bb_levelSignal.g_mel_state_normal) {
                doEventsNormal();
            } else if (state1 == bb_levelSignal.g_mel_state_gotItWrong) {
                doEventsGotItWrong();
            } else if (state1 == bb_levelSignal.g_mel_state_movingToNextSong) {
                // nothing to do while moving to the next song
            } else if (state1 == bb_levelSignal.g_mel_state_pause) {
                doEventsPause();
            } else if (state1 == bb_levelSignal.g_mel_state_complete) {
                doEventsComplete();
            } else if (state1 == bb_levelSignal.g_mel_state_finished) {
                doEventsFinished();
            }
        }
        return 0;
    }


    @Override
    public int p_draw2(int drawMode) {
        return 0;
    }

}
