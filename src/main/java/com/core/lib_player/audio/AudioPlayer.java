/*
 * A process-wide singleton wrapping one lazily built ExoPlayer. setUrls turns the articles into
 * one media source each, in list order, so a player window index is also an index into articles.
 * The player's listener fans its events out to every registered PlayerCallbacks. While playing, a
 * main-thread task reports position and duration every 500 ms. The static passed list is a
 * hand-off slot, independent of the play list.
 */
package com.core.lib_player.audio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_player.ext.PlayerExt;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.selrovel.core.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one audio player: plays the audio of a list's articles (their audio_url) one after
 * another, and tells the lists which one plays, whether it plays, and how far it is.
 */
public class AudioPlayer implements IPlayer {

    /**
     * The gap in ms between onProgress calls while audio plays.
     */
    private static final long PROGRESS_INTERVAL = 500;
    private static AudioPlayer instance;
    /** The audio articles of the list a detail page was opened from, for it to play on. */
    private static List<ArticleBean> passedArticles = Collections.emptyList();

    /**
     * Copy-on-write, so a callback may add or remove callbacks during a dispatch loop without
     * breaking the iteration.
     */
    private final CopyOnWriteArrayList<PlayerCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SimpleExoPlayer player;
    private List<ArticleBean> articles = new ArrayList<>();
    private String channelId;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            for (PlayerCallbacks c : callbacks) c.onProgress(player.getCurrentPosition(), player.getDuration());
            // The task reposts itself only while playing, so progress reports stop on pause or
            // end.
            if (player.isPlaying()) handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public static synchronized AudioPlayer get() {
        if (instance == null) instance = new AudioPlayer();
        return instance;
    }

    public static void passAudioArticles(List<ArticleBean> audioArticles) {
        // Stores a copy, so later changes to the caller's list do not reach it. Null stores an
        // empty list.
        passedArticles = audioArticles == null ? Collections.emptyList() : new ArrayList<>(audioArticles);
    }

    public static List<ArticleBean> getPassedAudioArticles() {
        return passedArticles;
    }

    /**
     * Builds the player on first need with the application context. pause, isPlay and
     * getWindowIndex check the field instead, so they never create it.
     */
    private SimpleExoPlayer player() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(AppContextUtils.getAppContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    for (PlayerCallbacks c : callbacks) c.onPlayState(isPlaying);
                    // Any pending progress run is dropped before a new one is posted, so at most
                    // one chain of progress reports runs.
                    handler.removeCallbacks(progressTask);
                    if (isPlaying) handler.post(progressTask);
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    for (PlayerCallbacks c : callbacks) c.onBufferingChanged(state == Player.STATE_BUFFERING);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    // Reports the window now playing, for example after the player moves on to the
                    // next article by itself.
                    for (PlayerCallbacks c : callbacks) c.onIndex(player.getCurrentWindowIndex());
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    for (PlayerCallbacks c : callbacks) c.onTimelineChanged();
                }
            });
        }
        return player;
    }

    /** Makes these articles (of this channel) the play list; an unchanged list keeps playing. */
    public void setUrls(List<ArticleBean> list, String channelId) {
        List<ArticleBean> next = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // An equal list, compared element by element, on the same channel returns early, so the
        // current playback is not rebuilt.
        if (next.equals(articles) && TextUtils.equals(channelId, this.channelId)) return;
        articles = next;
        this.channelId = channelId;
        List<MediaSource> sources = new ArrayList<>();
        for (ArticleBean bean : articles) {
            // One source per article, in list order, so window i plays articles.get(i).
            sources.add(PlayerExt.buildMediaSource(bean.audio_url, AppContextUtils.getAppContext()));
        }
        player().setMediaSources(sources);
        player().prepare();
    }

    public void seekToIndex(int index) {
        // An out-of-range index is ignored, and the current index is not restarted from 0.
        if (index < 0 || index >= articles.size()) return;
        if (player().getCurrentWindowIndex() != index) player().seekTo(index, 0);
    }

    public int getWindowIndex() {
        return player == null ? 0 : player.getCurrentWindowIndex();
    }

    public ArticleBean getAudioDataByIndex(int index) {
        return index >= 0 && index < articles.size() ? articles.get(index) : null;
    }

    @Override
    public void play() {
        // With an empty list there is nothing to play, so no player is created.
        if (!articles.isEmpty()) player().play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public boolean isPlay() {
        // True while play is wanted and the list has not ended, which includes buffering.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
    }

    @Override
    public void addPlayerCallbacks(PlayerCallbacks c) {
        // Null and already-registered callbacks are ignored, so each one hears every event once.
        if (c != null && !callbacks.contains(c)) callbacks.add(c);
    }

    @Override
    public void removePlayerCallbacks(PlayerCallbacks c) {
        callbacks.remove(c);
    }
}
