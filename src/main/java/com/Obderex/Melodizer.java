package com.Obderex;

/**
 * Runs the melody game: it plays the first notes of a tune on the melobots, the player repeats
 * them, and each correct round adds one note until the tune is done.
 */
class Melodizer extends SceneryObject {
    int state = 0;
    LevelSignaller level = null;
    String[] tunes = StdLang.stringArray(4);
    int currentTune = 0;
    String melody = "";
    int notePlaying = 0;
    int currentNote = 0;
    float noteTime = 0;
    int pauseMoments = 0;
    int completionSong = 0;

    @Override
    public Melodizer construct() {
        super.construct();
        return this;
    }

    public int init(LevelSignaller level2) {
        state = LevelSignal.melStatePause;
        level = level2;
        // Index 0 is never used; tunes run from 1 to 3, and a tune index of 4 means all are
        // finished.
        tunes[1] = "GCFEDBG";
        tunes[2] = "ECFDGAF";
        tunes[3] = "BAFDGFEC";
        currentTune = 1;
        melody = "";
        notePlaying = 1;
        currentNote = 0;
        isMelodizer = 1;
        return 0;
    }

    public static Melodizer create(LevelSignaller level2) {
        Melodizer me = (new Melodizer()).construct();
        me.init(level2);
        return me;
    }

    public int updateNote(String newNote) {
        if (state == LevelSignal.melStateNormal) {
            melody = melody + newNote;
            // Any prefix mismatch fails the round at once; the full input is compared against the
            // start of the tune.
            if (melody.compareTo(Functions.left(tunes[currentTune], melody.length())) != 0) {
                state = LevelSignal.melStateGotItWrong;
            } else if (melody.length() == currentNote) {
                if (currentNote < tunes[currentTune].length()) {
                    state = LevelSignal.melStatePause;
                }
            }
            // Checked after the prefix test, so typing the whole tune ends it as complete.
            if (melody.compareTo(tunes[currentTune]) == 0) {
                state = LevelSignal.melStateComplete;
            }
        }
        return 0;
    }

    public int doEventsNormal() {
        return 0;
    }

    public int doEventsGotItWrong() {
        // Cancels the increment made at the end of the replay, so the same number of notes is
        // replayed again.
        currentNote--;
        state = LevelSignal.melStatePause;
        return 0;
    }

    public int doEventsPause() {
        noteTime = noteTime + ((GameGlobals.system.gameDelta * 1000));
        // Ticks every 500 ms; six ticks (about 3 s) wait before any note, then one note plays per
        // tick.
        if (!(noteTime < 500)) {
            noteTime = 0.0f;
            pauseMoments++;
            if (pauseMoments >= 6) {
                // notePlaying is 1-based for Functions.mid; the replay covers notes 1 to
                // currentNote+1.
                String aNote = Functions.mid(tunes[currentTune], notePlaying, 1);
                BuildingEnumerator buildingObjects = level.buildings.buildings.objectEnumerator();
                while (buildingObjects.hasNext()) {
                    Building building = buildingObjects.nextObject();
                    if (building.buildingClass == Buildings.buildingClassMelobot) {
                        Building bulding = ((Building) (building));
                        if (bulding instanceof BuildingMeloBot) {
                            bulding = ((BuildingMeloBot) (bulding));
                        } else {
                            bulding = null;
                        }
                        if (((BuildingMeloBot) (bulding)).note.compareTo(aNote) == 0) {
                            ((BuildingMeloBot) (bulding)).activate();
                        }
                    }
                }
                notePlaying++;
                // After currentNote+1 notes the player's turn begins and the next round will be
                // one note longer.
                if (notePlaying == currentNote + 2) {
                    state = LevelSignal.melStateNormal;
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
            BuildingEnumerator buildingObjects = level.buildings.buildings.objectEnumerator();
            while (buildingObjects.hasNext()) {
                Building building = buildingObjects.nextObject();
                if (building.buildingClass == Buildings.buildingClassAntennae) {
                    Building bulding = ((Building) (building));
                    if (bulding instanceof BuildingAntennae) {
                        bulding = ((BuildingAntennae) (bulding));
                    } else {
                        bulding = null;
                    }
                    // Only the antenna whose id matches the finished tune is marked built.
                    if (((BuildingAntennae) (bulding)).id == currentTune) {
                        Building bulding2 = ((Building) (building));
                        if (bulding2 instanceof BuildingAntennae) {
                            bulding2 = ((BuildingAntennae) (bulding2));
                        } else {
                            bulding2 = null;
                        }
                        ((BuildingAntennae) (bulding2)).state = Buildings.buildingStateBuilt;
                    }
                }
            }
            // The flag keeps the antenna update and the sound to a single run while noteTime
            // counts toward 11 s.
            completionSong = 1;
            GameGlobals.soundlib.playASound("melobot" + String.valueOf((currentTune)), 0);
        }
        noteTime = noteTime + ((GameGlobals.system.gameDelta * 1000));
        // noteTime is not reset here and carries its leftover into the next pause.
        if (noteTime > 11000) {
            completionSong = 0;
            currentTune++;
            state = LevelSignal.melStatePause;
            currentNote = 0;
            melody = "";
            if (currentTune >= 4) {
                state = LevelSignal.melStateFinished;
            }
        }
        return 0;
    }

    public int doEventsFinished() {
        if (completionSong == 0) {
            level.endLevelPanel.activate();
            completionSong = 1;
            level.levelState = Level.levelStateEnding;
            GameGlobals.soundlib.playMusic("completeFanfare", 0, 0);
            level.scenery.foreground.addLast14(EndingFireworks.init2());
        }
        return 0;
    }

    @Override
    public int doEvents() {
        int state1 = 0;
        // The melody is frozen while a conversation is still running.
        if (level.conversation.state == LevelObjects.conversationStateFinished) {
            state1 = state;
            if (state1 == LevelSignal.melStateNormal) {
                doEventsNormal();
            } else if (state1 == LevelSignal.melStateGotItWrong) {
                doEventsGotItWrong();
            } else if (state1 == LevelSignal.melStateMovingToNextSong) {
                // nothing to do while moving to the next song
            } else if (state1 == LevelSignal.melStatePause) {
                doEventsPause();
            } else if (state1 == LevelSignal.melStateComplete) {
                doEventsComplete();
            } else if (state1 == LevelSignal.melStateFinished) {
                doEventsFinished();
            }
        }
        return 0;
    }


    @Override
    public int draw2(int drawMode) {
        return 0;
    }

}
