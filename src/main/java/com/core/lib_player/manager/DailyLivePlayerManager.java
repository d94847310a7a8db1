package com.core.lib_player.manager;

/** The player of live broadcasts: a {@link DailyPlayerManager} of its own. */
public class DailyLivePlayerManager extends DailyPlayerManager {

    private static DailyLivePlayerManager sInstance;

    public static synchronized DailyLivePlayerManager get() {
        if (sInstance == null) sInstance = new DailyLivePlayerManager();
        return sInstance;
    }
}
