package com.core.lib_player.utils;

import com.core.utils.SPHelper;

/** The reader's player settings, kept across starts. */
public class PlayerSettings {

    private static final String KEY_USE_MOBILE = "player_use_mobile";

    /** Whether the reader let videos play over mobile data. */
    public static boolean isUseMobile() {
        return SPHelper.getBoolean(KEY_USE_MOBILE, false);
    }

    public static void setUseMobile(boolean useMobile) {
        SPHelper.put(KEY_USE_MOBILE, useMobile);
    }
}
