package com.core.lib_player.utils;

import com.core.lib_player.player.ZBPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * The players in use and the place each media link was left at, by link, so that a page (the
 * detail page after full screen, a live replay) goes on where the video was.
 */
public class PlayerCache {

    private static final PlayerCache INSTANCE = new PlayerCache();

    private final Map<String, ZBPlayer> players = new HashMap<>();
    private final Map<String, PlayerSettingBean> settings = new HashMap<>();

    public static PlayerCache get() {
        return INSTANCE;
    }

    public ZBPlayer getPlayer(String url) {
        return players.get(url);
    }

    public void putPlayer(String url, ZBPlayer player) {
        players.put(url, player);
    }

    public void removePlayer(String url) {
        players.remove(url);
    }

    /** The settings of a link; a link not seen yet gets fresh ones (progress 0). */
    public PlayerSettingBean getPlayerSettingBean(String url) {
        PlayerSettingBean bean = settings.get(url);
        if (bean == null) {
            bean = new PlayerSettingBean();
            settings.put(url, bean);
        }
        return bean;
    }

    /** Forgets every player and every saved place. */
    public void clear() {
        players.clear();
        settings.clear();
    }

    public static class PlayerSettingBean {
        private long progress;

        public long getProgress() {
            return progress;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }
    }
}
