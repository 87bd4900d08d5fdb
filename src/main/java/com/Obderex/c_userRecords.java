/*
 * Keeps the player profiles in a list, loads them from the saved state string at startup, and
 * tracks which one is current by both object and 1-based position. p_init parses each
 * '#'-separated entry through p_updateUserFromString, creates a default profile if none parsed,
 * selects the current user from GameGlobals.system.m_lastUserId, then recalculates all scores. The
 * navigation and creation methods change the current user and then re-initialise
 * GameGlobals.achievements. Users are saved either as an XML document or as one '#'-joined string.
 */
package com.Obderex;

class c_userRecords {
    /**
     * Profiles in load or creation order; list order defines the previous and next user and the
     * positions counted in m_currentUserNumber.
     */
    c_List5 m_users = new c_List5().m_new();
    c_tUser m_currentUserRecord = null;
    /**
     * 1-based position of m_currentUserRecord in m_users; 0 until a user is selected.
     */
    int m_currentUserNumber = 0;

    public c_userRecords m_new() {
        return this;
    }

    // Record layout: the id is the last character of field 1; then level score/merit pairs,
    // bonus pairs, challenge pairs, achievement/counter pairs, totems, the name and dropper pairs.
    public int p_updateUserFromString(String cmd) {
        // Field numbering starts at 1, so itemIndex n names dataItems[n-1].
        String[] dataItems = bb_std_lang.split(cmd, ",");
        int itemIndex = 1;
        c_tUser user = new c_tUser().m_new();
        // Records with fewer than 250 fields are ignored and nothing is added. Fields past 268 are
        // read but match no range, and a record shorter than 268 leaves the later arrays at their
        // defaults.
        if (bb_std_lang.arrayLength(dataItems) >= 250) {
            String[] items = dataItems;
            int k = 0;
            while (k < bb_std_lang.arrayLength(items)) {
                String item = items[k];
                k++;
                if (itemIndex == 1) {
                    // Only the last character is used, so ids parse correctly only for 0 to 9; a
                    // non-digit makes parseInt throw NumberFormatException, as it does for any bad
                    // numeric field below.
                    user.m_id = Integer.parseInt(bb_functions.g_Right(item.trim(), 1).trim());
                }
                int index;
                if (itemIndex >= 2 && itemIndex <= 151) {
                    if (itemIndex % 2 == 0) {
                        // Even fields are scores and odd fields are merits for the same slot:
                        // field 2 gives score[1] and field 3 gives merit[1], up to 150 and 151
                        // giving slot 75, so arrays are indexed from 1.
                        index = itemIndex / 2;
                        user.m_levelScores[index] = Integer.parseInt(item.trim().trim());
                    } else {
                        index = (itemIndex - 1) / 2;
                        user.m_levelMerits[index] = Integer.parseInt(item.trim().trim());
                    }
                }
                if (itemIndex >= 152 && itemIndex <= 161) {
                    if (itemIndex % 2 == 0) {
                        // Same pairing with offsets: 152 and 153 fill bonus slot 1, 160 and 161
                        // fill slot 5; challenge fields 162 to 191 fill slots 1 to 15.
                        index = (itemIndex - 150) / 2;
                        user.m_BonusScores[index] = Integer.parseInt(item.trim().trim());
                    } else {
                        index = (itemIndex - 151) / 2;
                        user.m_BonusMerits[index] = Integer.parseInt(item.trim().trim());
                    }
                }
                if (itemIndex >= 162 && itemIndex <= 191) {
                    if (itemIndex % 2 == 0) {
                        index = (itemIndex - 160) / 2;
                        user.m_challengeLevelScores[index] = Integer.parseInt(item.trim().trim());
                    } else {
                        index = (itemIndex - 161) / 2;
                        user.m_challengeLevelMerits[index] = Integer.parseInt(item.trim().trim());
                    }
                }
                if (itemIndex >= 192 && itemIndex <= 251) {
                    if (itemIndex % 2 == 0) {
                        // 192 and 193 fill achievement slot 1, 250 and 251 fill slot 30.
                        index = (itemIndex - 190) / 2;
                        user.m_achievements[index] = Integer.parseInt(item.trim().trim());
                    } else {
                        index = (itemIndex - 191) / 2;
                        user.m_achievementCounter[index] = Integer.parseInt(item.trim().trim());
                    }
                }
                if (itemIndex >= 252 && itemIndex <= 256) {
                    // Fields 252 to 256 map to totem slots 1 to 5.
                    index = itemIndex - 251;
                    user.m_totem[index] = Integer.parseInt(item.trim().trim());
                }
                if (itemIndex == 257) {
                    user.m_name = item.trim();
                }
                // 258 gives dropper score[1] and 259 merit[1]; the range ends on even 268, so
                // scores reach slot 6 while merits stop at slot 5.
                if (itemIndex >= 258 && itemIndex <= 268) {
                    if (itemIndex % 2 == 0) {
                        index = (itemIndex - 256) / 2;
                        user.m_dropperLevelScores[index] = Integer.parseInt(item.trim().trim());
                    } else {
                        index = (itemIndex - 257) / 2;
                        user.m_dropperLevelMerits[index] = Integer.parseInt(item.trim().trim());
                    }
                }
                itemIndex++;
            }
            if (user != null) {
                // Totals are derived from the parsed arrays before the user joins the list.
                user.p_reCalculateScore();
                this.m_users.p_AddLast6(user);
            }
        }
        return 0;
    }

    public int p_recalculateScores() {
        c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
        while (userEnum.p_HasNext()) {
            userEnum.p_NextObject().p_reCalculateScore();
        }
        return 0;
    }

    public int p_init() {
        GameGlobals.system.p_writelog("preparing user files");
        // An empty saved state skips parsing and falls through to the default-user branch.
        String userData = bb_app.g_LoadState();
        int userCount = 0;
        if (userData.compareTo("") != 0) {
            String[] fileData = bb_std_lang.split(userData, "#");
            String[] items = fileData;
            int k = 0;
            while (k < bb_std_lang.arrayLength(items)) {
                String cmd = items[k];
                k++;
                // Case-insensitive prefix test, so entries beginning "User" or "USER" are parsed
                // too, and other entries are skipped.
                if (bb_functions.g_Left(cmd, 4).toLowerCase().compareTo("user") == 0) {
                    p_updateUserFromString(cmd);
                }
            }
        }
        // Guarantees at least one profile, so the current-user selection below always finds a
        // record.
        if (this.m_users.p_Count() == 0) {
            c_tUser user = new c_tUser().m_new();
            user.m_name = "Player";
            user.m_id = 1;
            this.m_users.p_AddLast6(user);
        }
        c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
        while (userEnum.p_HasNext()) {
            c_tUser user = userEnum.p_NextObject();
            userCount++;
            // The loop does not stop at a match, so if ids repeat, the last matching user and its
            // position win.
            if (user.m_id == GameGlobals.system.m_lastUserId) {
                this.m_currentUserRecord = user;
                this.m_currentUserNumber = userCount;
            }
        }
        // No stored match: fall back to the last user in the list
        if (this.m_currentUserRecord == null) {
            // Leaves the final element as current and stores its id so the next load selects it
            // directly.
            c_Enumerator2 fallbackEnum = this.m_users.p_ObjectEnumerator();
            while (fallbackEnum.p_HasNext()) {
                c_tUser user = fallbackEnum.p_NextObject();
                this.m_currentUserRecord = user;
                GameGlobals.system.m_lastUserId = user.m_id;
            }
        }
        p_recalculateScores();
        GameGlobals.system.p_writelog("finished loading/preparing user records.");
        return 0;
    }

    public int p_moveToPrev() {
        c_tUser lastUserRecord = null;
        // Position 1 has no predecessor, so nothing changes.
        if (this.m_currentUserNumber != 1) {
            c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
            while (userEnum.p_HasNext()) {
                c_tUser user = userEnum.p_NextObject();
                // lastUserRecord trails one step behind, so when the current user is found it
                // holds the previous one; it is null only if the current user is first.
                if (user == this.m_currentUserRecord) {
                    if (lastUserRecord != null) {
                        this.m_currentUserRecord = lastUserRecord;
                        this.m_currentUserNumber--;
                        GameGlobals.achievements.init();
                    }
                    return 0;
                }
                lastUserRecord = user;
            }
            return 0;
        }
        return 0;
    }

    public int p_moveToNext() {
        int lastWasCurrent = 0;
        c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
        while (userEnum.p_HasNext()) {
            c_tUser user = userEnum.p_NextObject();
            // Takes the element after the current one; if the current user is last, the loop ends
            // with no change.
            if (lastWasCurrent == 1) {
                this.m_currentUserRecord = user;
                this.m_currentUserNumber++;
                GameGlobals.achievements.init();
                break;
            }
            if (user == this.m_currentUserRecord) {
                lastWasCurrent = 1;
            }
        }
        return 0;
    }

    public int p_makeNewUserFromName(String name) {
        int newId = 0;
        c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
        while (userEnum.p_HasNext()) {
            c_tUser user = userEnum.p_NextObject();
            if (user.m_id > newId) {
                newId = user.m_id;
            }
        }
        // New id is one above the largest existing id: ids 1 and 3 give 4, and an empty list gives
        // 1.
        newId++;
        c_tUser newUser = new c_tUser().m_new();
        newUser.m_name = name;
        newUser.m_id = newId;
        // Special name that unlocks all levels and bonus levels
        if (name.compareTo("l3mm1ng") == 0) {
            for (int i = 1; i <= 75; i++) {
                newUser.m_levelScores[i] = 1000;
                newUser.m_levelMerits[i] = 2;
            }
            for (int i = 1; i <= 5; i++) {
                newUser.m_BonusScores[i] = 1000;
                newUser.m_BonusMerits[i] = 2;
            }
            newUser.p_reCalculateScore();
        }
        this.m_users.p_AddLast6(newUser);
        this.m_currentUserRecord = newUser;
        // The new user was appended last, so its position equals the list size.
        this.m_currentUserNumber = this.m_users.p_Count();
        GameGlobals.achievements.init();
        return 0;
    }

    public int p_saveUserDetails() {
        c_XMLElement root = new c_XMLElement().m_new();
        root.p_Name2("users");
        // One child element per user is added under the "users" root in list order, then written
        // to users.xml.
        c_XMLDocument xmlFile = new c_XMLDocument().m_new2(root);
        c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
        while (userEnum.p_HasNext()) {
            xmlFile.p_Root().p_AddChild(userEnum.p_NextObject().p_getUserDataNode());
        }
        xmlFile.p_SaveFile("users.xml");
        return 0;
    }

    public String p_getUserStringData() {
        String result = "";
        c_Enumerator2 userEnum = this.m_users.p_ObjectEnumerator();
        while (userEnum.p_HasNext()) {
            // Each user string is followed by '#', the separator p_init splits on, so the result
            // ends with a trailing '#'; an empty list returns "".
            result = result + userEnum.p_NextObject().p_getUserString() + "#";
        }
        return result;
    }
}
