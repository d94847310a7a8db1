package com.core.lib_player.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells every open page (players, detail pages) that an article was liked here, with its new like
 * count, so that they all show it at once.
 */
public class LocalLikeChangeManager {

    public interface OnLikeChangeListener {
        void onLikeChange(String articleId, boolean isLiked, String likeCount);
    }

    private static final LocalLikeChangeManager INSTANCE = new LocalLikeChangeManager();
    private final List<OnLikeChangeListener> listeners = new ArrayList<>();

    public static LocalLikeChangeManager getInstance() {
        return INSTANCE;
    }

    public void addLikeListener(OnLikeChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeLikeListener(OnLikeChangeListener listener) {
        listeners.remove(listener);
    }

    public void addLocalLikeStatusChange(String articleId, boolean isLiked, String likeCount) {
        for (OnLikeChangeListener listener : new ArrayList<>(listeners)) {
            listener.onLikeChange(articleId, isLiked, likeCount);
        }
    }
}
