package com.core.lib_player.audio;

/** A player of a list of articles' audio, and what it tells the pages that show it. */
public interface IPlayer {

    interface PlayerCallbacks {
        /** Now playing the article at this index of the list. */
        void onIndex(int index);

        void onPlayState(boolean play);

        void onProgress(long position, long duration);

        void onBufferingChanged(boolean buffering);

        /** The list changed. */
        void onTimelineChanged();
    }

    void play();

    void pause();

    boolean isPlay();

    void addPlayerCallbacks(PlayerCallbacks callbacks);

    void removePlayerCallbacks(PlayerCallbacks callbacks);
}
