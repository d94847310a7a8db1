/*
 * Keeps one ZBPlayer and one inflated player view, and moves them into whichever container the
 * current Builder names. init prepares the builder's link, registers the player under that link in
 * PlayerCache and starts it if asked; play reuses the loaded media when the link is unchanged, so
 * a new page goes on from the same place. One shared callback redraws the play/pause label and
 * cover and passes start, pause and end on to the builder's PlayAnalyCallBack. The page's
 * onPause/onStop save the position and pause, onResume restarts unless the user paused, and
 * onDestroy releases the player and drops the view so the next init builds both anew.
 */
package com.core.lib_player.manager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_player.R;
import com.core.lib_player.ext.PlayerExt;
import com.core.lib_player.interfaces.ControllerClickListener;
import com.core.lib_player.interfaces.OnHandleControllerListener;
import com.core.lib_player.interfaces.OnPlayControllerListener;
import com.core.lib_player.interfaces.PlayAnalyCallBack;
import com.core.lib_player.player.ZBPlayer;
import com.core.lib_player.player.ZBPlayerCallback;
import com.core.lib_player.ui.widget.TextTitleView;
import com.core.lib_player.utils.PlayerCache;
import com.google.android.exoplayer2.Player;
import com.selrovel.core.common.glide.GlideApp;

import java.io.Serializable;

/**
 * The app's one video player (a live one: {@link DailyLivePlayerManager}). {@link #play(Builder)}
 * puts the player view (video, title, play/pause, time) into the builder's container and plays the
 * builder's link; the page hands its lifecycle on (onPause/onResume/onStop/onDestroy). A pause by
 * the user stays until the user plays again.
 */
public class DailyPlayerManager {

    /**
     * One instance for this class; the live manager declares its own static field, so the two
     * never share a player.
     */
    private static DailyPlayerManager sInstance;

    /**
     * Synchronized so two threads asking at once cannot create two managers.
     */
    public static synchronized DailyPlayerManager get() {
        if (sInstance == null) sInstance = new DailyPlayerManager();
        return sInstance;
    }

    /**
     * The last builder given to init or play; every later call reads the page, container, link and
     * listeners from it.
     */
    protected Builder builder;
    /**
     * Created by init only when null and the builder has a page; set back to null by onDestroy.
     */
    private ZBPlayer player;
    /**
     * Inflated for one Activity; attachView inflates a new one when the builder's page differs.
     */
    private View playerView;
    /**
     * True after userPause, or after init with autoPlay false; while true, onResume does not start
     * playback.
     */
    private boolean userPaused;
    /**
     * Set by setActivityStatePause and cleared by onResume.
     */
    private boolean activityStatePause;
    /**
     * Given by the page; lets onResume restart even when the playback state is ended.
     */
    private boolean playerPlaying;
    /**
     * When set, requestAudioFocus uses it instead of the default listener that pauses on a lasting
     * focus loss.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Protected so the live manager can extend it; others go through get().
     */
    protected DailyPlayerManager() {
    }

    public Builder getBuilder() {
        return builder;
    }

    public ZBPlayer getPlayer() {
        return player;
    }

    /**
     * Read at the next requestAudioFocus; passing null brings back the default listener.
     */
    public void setOnAudioFocusListener(AudioManager.OnAudioFocusChangeListener listener) {
        audioFocusListener = listener;
    }

    /** Prepares the builder's media and shows the player in its container, playing. */
    public void init(Builder builder) {
        // Same as init(builder, true).
        init(builder, true);
    }

    /** Prepares the builder's media and shows the player in its container; autoPlay starts it. */
    public void init(Builder builder, boolean autoPlay) {
        this.builder = builder;
        // A non-playing init counts as a user pause, so a later onResume will not start it on its
        // own.
        userPaused = !autoPlay;
        Context context = builder.getContext();
        // The player and its callback are set up once; a second init keeps the same player and
        // only swaps the media.
        if (player == null && context != null) {
            player = new ZBPlayer(context);
            player.addZbListener(callback);
        }
        // Runs before prepare so the texture view is bound to the player before frames arrive.
        attachView();
        // With a null or empty link the view is shown but nothing is prepared, and the player
        // keeps whatever it had.
        if (player != null && !TextUtils.isEmpty(builder.getPlayUrl())) {
            player.prepare(PlayerExt.buildMediaSource(builder.getPlayUrl(), context));
            // The entry is removed again by onDestroy under the builder's link.
            PlayerCache.get().putPlayer(builder.getPlayUrl(), player);
            // With autoPlay false the media is loaded but waits at its first frame.
            player.setPlayWhenReady(autoPlay);
            // Audio focus is asked for only when playback is asked for.
            if (autoPlay) requestAudioFocus();
        }
    }

    /**
     * Plays the builder's media in its container: the media already loaded (from another page,
     * e.g. full screen) goes on where it is; another link starts anew.
     */
    public void play(Builder builder) {
        // TextUtils.equals counts two null links as equal, so two builders without a link also
        // take the reuse path.
        boolean same = this.builder != null && player != null
                && TextUtils.equals(this.builder.getPlayUrl(), builder.getPlayUrl());
        if (!same) {
            init(builder, true);
            return;
        }
        // The new builder replaces the old one, so the view moves into its container and events
        // reach its listeners, while the media and its position stay as they were.
        this.builder = builder;
        attachView();
        // An explicit play always clears an earlier user pause.
        userPaused = false;
        player.setPlayWhenReady(true);
        requestAudioFocus();
    }

    private void requestAudioFocus() {
        // Without a page there is no AudioManager to ask, so nothing happens.
        Context c = builder != null ? builder.getContext() : null;
        if (c == null) return;
        AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        // The default listener reacts only to AUDIOFOCUS_LOSS; transient losses and ducking leave
        // playback as it is.
        AudioManager.OnAudioFocusChangeListener l = audioFocusListener != null ? audioFocusListener : focus -> {
            if (focus == AudioManager.AUDIOFOCUS_LOSS && player != null) player.setPlayWhenReady(false);
        };
        // Asks for lasting focus on the music stream; playback has already been asked for whatever
        // the answer.
        if (am != null) am.requestAudioFocus(l, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void attachView() {
        ViewGroup container = builder.getPlayContainer();
        // No container or page: the view stays where it was and the controls are not redrawn.
        if (container == null || builder.getContext() == null) return;
        // A View can have only one parent, so it must leave the old container before addView,
        // which would throw otherwise.
        if (playerView != null && playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        // A view inflated for an earlier Activity is dropped and a new one built for this page;
        // the texture and the play/pause click are bound only on this inflation.
        if (playerView == null || playerView.getContext() != builder.getContext()) {
            // Inflated against the container for its layout params but not attached; addView below
            // attaches it.
            playerView = LayoutInflater.from(builder.getContext()).inflate(R.layout.module_player_view, container, false);
            if (player != null) player.setVideoTextureView((TextureView) playerView.findViewById(R.id.player_texture));
            playerView.findViewById(R.id.player_play_pause).setOnClickListener(v -> {
                // The button decides from the live state: playing means pause, anything else
                // (paused, buffering, ended) means play.
                if (isPlaying()) userPause();
                else userPlay();
            });
        }
        View more = playerView.findViewById(R.id.player_more);
        // The more button shows only when the page itself implements OnPlayControllerListener;
        // then a tap goes to that page.
        if (builder.getContext() instanceof OnPlayControllerListener) {
            OnPlayControllerListener l = (OnPlayControllerListener) builder.getContext();
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(l::onPlayControllerMoreClick);
        } else {
            more.setVisibility(View.GONE);
        }
        ImageView cover = playerView.findViewById(R.id.player_cover);
        // Without an image link the cover keeps whatever it showed before.
        if (!TextUtils.isEmpty(builder.getImageUrl())) {
            GlideApp.with(cover).load(builder.getImageUrl()).into(cover);
        }
        TextTitleView title = playerView.findViewById(R.id.player_title);
        // With an article the title view gets the whole builder; without one it hides part of
        // itself.
        if (builder.getData() != null) {
            title.setData(builder);
            title.show();
        } else {
            title.hidePart();
        }
        // Fills the container; then onAdd tells the page the view is in.
        container.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.getOnHandleControllerListener() != null) builder.getOnHandleControllerListener().onAdd();
        // Brings the label and cover in line with the player's state for this new container.
        updateControls();
    }

    private void updateControls() {
        if (playerView == null) return;
        TextView button = playerView.findViewById(R.id.player_play_pause);
        // The label says pause while playing or while playback is only waiting, e.g. buffering
        // right after init with autoPlay (isPlaying false, playWhenReady true); otherwise play.
        button.setText(isPlaying() || (player != null && player.getPlayWhenReady()) ? R.string.module_player_pause : R.string.module_player_play);
        View cover = playerView.findViewById(R.id.player_cover);
        // The cover hides only in STATE_READY; while idle, buffering, ended, or with no player, it
        // covers the video.
        cover.setVisibility(player != null && player.getPlaybackState() == Player.STATE_READY ? View.GONE : View.VISIBLE);
    }

    /**
     * Registered once, when the player is created; it reads the builder field at event time, so
     * events reach the latest page's listeners.
     */
    private final ZBPlayerCallback callback = new ZBPlayerCallback() {
        @Override
        public void onPrepared(ZBPlayer zbPlayer) {
            // First ready state after a prepare.
            updateControls();
        }

        @Override
        public void onBufferingStarted(ZBPlayer zbPlayer) {
        }

        @Override
        public void onBufferingUpdate(ZBPlayer zbPlayer, int bufferingPercentage) {
        }

        @Override
        public void onBufferingEnded(ZBPlayer zbPlayer, int bufferingPercentage) {
            // Buffering ended means the player reached STATE_READY, so the cover can go.
            updateControls();
        }

        @Override
        public void onPlayWhenReadyChanged(ZBPlayer zbPlayer, boolean playWhenReady) {
            updateControls();
            // Runs on each change of playWhenReady whatever caused it, so page pauses and audio
            // focus loss also report onPlayPause with the current position in ms.
            PlayAnalyCallBack a = builder != null ? builder.getPlayAnalyCallBack() : null;
            if (a != null) {
                if (playWhenReady) a.onPlayStart();
                else a.onPlayPause(zbPlayer.getCurrentPosition());
            }
        }

        @Override
        public void onPlaybackStateChanged(ZBPlayer zbPlayer, int playbackState) {
            updateControls();
        }

        @Override
        public void onPlaybackEnded(ZBPlayer zbPlayer) {
            // Reports the media's length from the player, then puts the replay view into the
            // current container.
            PlayAnalyCallBack a = builder != null ? builder.getPlayAnalyCallBack() : null;
            if (a != null) a.onPlayEnd(zbPlayer.getDuration());
            if (builder != null && builder.getPlayContainer() != null) showStateEnd(builder.getPlayContainer());
        }

        @Override
        public void onPlayerError(ZBPlayer zbPlayer, int error) {
            // Redraws so the cover shows again when the player drops out of ready.
            updateControls();
        }

        @Override
        public void onSeekCompleted(ZBPlayer zbPlayer) {
        }

        @Override
        public void onVolumeChanged(ZBPlayer zbPlayer, float volume) {
        }
    };

    public boolean isPlaying() {
        // False without a player; ExoPlayer's isPlaying is true only when ready and asked to play.
        return player != null && player.isPlaying();
    }

    /** A pause by the user: the page's resume does not play again. */
    public void userPause() {
        userPaused = true;
        // Sets the flag before pausing so the onPlayWhenReadyChanged callback already sees the
        // user pause.
        if (player != null) player.setPlayWhenReady(false);
        updateControls();
    }

    /** Play by the user. */
    public void userPlay() {
        userPaused = false;
        if (player != null) {
            // An ended player would stay ended when asked to play, so it first goes back to the
            // start.
            if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
            player.setPlayWhenReady(true);
            requestAudioFocus();
        }
        updateControls();
    }

    public void seekTo(long positionMs) {
        // Does nothing before init or after onDestroy.
        if (player != null) player.seekTo(positionMs);
    }

    public void setActivityStatePause(boolean pause) {
        // Cleared again by onResume.
        activityStatePause = pause;
    }

    /** Shows or hides the player's controls (a picture-in-picture window shows the video alone). */
    public void setControllerShow(boolean show) {
        // Nothing to change before the first attachView or after onDestroy.
        if (playerView == null) return;
        int visibility = show ? View.VISIBLE : View.GONE;
        playerView.findViewById(R.id.player_play_pause).setVisibility(visibility);
        playerView.findViewById(R.id.player_title).setVisibility(visibility);
        // Hiding always applies to the more button, but showing it again only when the page can
        // hear it: a show with a page that is not an OnPlayControllerListener leaves it gone.
        if (!show || builder == null || builder.getContext() instanceof OnPlayControllerListener) {
            playerView.findViewById(R.id.player_more).setVisibility(visibility);
        }
    }

    /** Whether the player was playing when the page paused (it plays again on resume). */
    public void setPlayerPlaying(boolean playing) {
        // Read by onResume.
        playerPlaying = playing;
    }

    public void onPause() {
        // Saves first so the next page that plays this link in PlayerCache finds the position; the
        // pause then reports onPlayPause. userPaused is left alone, so onResume can restart.
        saveProgress();
        if (player != null) player.setPlayWhenReady(false);
    }

    /** Keeps the place of the media in {@link PlayerCache}, for the next page that plays it. */
    private void saveProgress() {
        if (player != null && builder != null && !TextUtils.isEmpty(builder.getPlayUrl())) {
            // Needs a player, a builder and a non-empty link; the position is in ms.
            PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(player.getCurrentPosition());
        }
    }

    /** Plays again unless the user paused it. */
    public void onResume() {
        activityStatePause = false;
        // Restarts when the user did not pause and either the page said it was playing or the
        // media has not ended; e.g. an ended video with playerPlaying false stays on its last
        // frame.
        if (player != null && !userPaused && (playerPlaying || player.getPlaybackState() != Player.STATE_ENDED)) {
            player.setPlayWhenReady(true);
        }
    }

    public void onStop() {
        // Same as onPause: save the place, then stop asking to play.
        saveProgress();
        if (player != null) player.setPlayWhenReady(false);
    }

    /** Releases the player and takes its view out of the page. */
    public void onDestroy() {
        if (player != null) {
            // Saves and takes the link out of PlayerCache before release, since release clears the
            // player's callbacks and it cannot be used after.
            saveProgress();
            if (builder != null) PlayerCache.get().removePlayer(builder.getPlayUrl());
            player.release();
            // Null makes the next init build a fresh player.
            player = null;
        }
        // onRemove is told only when the view was actually in a container.
        if (playerView != null && playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            if (builder != null && builder.getOnHandleControllerListener() != null) builder.getOnHandleControllerListener().onRemove();
        }
        // Dropped so the next attachView inflates a new view; the builder is kept, so a replay can
        // still init from it.
        playerView = null;
    }

    /** Takes the danmu (comment bullets) layer out of the player's container. */
    public void removeDanmuView() {
        ViewGroup container = builder != null ? builder.getPlayContainer() : null;
        // Looks the layer up by DANMU_TAG in the container; nothing happens without a builder,
        // container or tagged view.
        View danmu = container != null ? container.findViewWithTag(DANMU_TAG) : null;
        if (danmu != null) container.removeView(danmu);
    }

    /** The tag of the danmu layer in the player's container. */
    public static final String DANMU_TAG = "player_danmu";

    /** Shows the end of the playback in the container: a replay button over the cover. */
    public void showStateEnd(ViewGroup container) {
        View end = container.findViewWithTag(END_TAG);
        // A second ending reuses the tagged view, so the container never gets two.
        if (end == null) {
            end = LayoutInflater.from(container.getContext()).inflate(R.layout.module_player_state_end, container, false);
            end.setTag(END_TAG);
            container.addView(end);
        }
        final View shown = end;
        // The click is bound anew on every ending so it uses the current player.
        end.findViewById(R.id.player_replay).setOnClickListener(v -> {
            // The end view goes first; then a living player replays from 0, while after onDestroy
            // a new player is built from the kept builder.
            container.removeView(shown);
            if (player != null) {
                player.seekTo(0);
                userPlay();
            } else if (builder != null) {
                init(builder, true);
            }
        });
    }

    /**
     * Marks the end view so showStateEnd can find and reuse it.
     */
    private static final String END_TAG = "player_state_end";

    /**
     * What to play and how: the page (context), the container, the link, cover, title and article,
     * and the page's listeners. The page's views and listeners do not travel with it.
     */
    public static class Builder implements Serializable {
        /**
         * Transient fields are skipped when the builder is serialized, so a builder read back on
         * another page has no page, container or listeners until they are set again.
         */
        private transient Activity context;
        private transient ViewGroup playContainer;
        private transient PlayAnalyCallBack playAnalyCallBack;
        private transient ControllerClickListener onControllerClickListener;
        private transient OnHandleControllerListener onHandleControllerListener;
        /**
         * Non-transient fields are written with the builder, so their types must be Serializable
         * or writing it fails.
         */
        private ArticleBean data;
        private UmengShareBean umengShareBean;
        /**
         * The key the manager uses: compared by play, prepared by init and used as the PlayerCache
         * entry.
         */
        private String playUrl;
        /**
         * Loaded into the cover by attachView when not empty.
         */
        private String imageUrl;
        /**
         * The manager itself reads none of the fields from here to showDanmuButton; they are
         * stored and handed back by their getters.
         */
        private String title;
        private String articleId;
        private String schemeUrl;
        private int headerType;
        private int pageType;
        private int streamStatus;
        private boolean live;
        private boolean vertical;
        private boolean showDanmuButton;

        public Builder() {
        }

        /**
         * The page given here is what the manager inflates its view with and asks for audio focus.
         */
        public Builder(Activity context) {
            this.context = context;
        }

        public Activity getContext() {
            return context;
        }

        /**
         * Each setter returns the builder, so a whole setup can be chained in one expression.
         */
        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public ViewGroup getPlayContainer() {
            return playContainer;
        }

        /**
         * The container that attachView fills; it is also where the end view and danmu layer are
         * looked up.
         */
        public Builder setPlayContainer(ViewGroup playContainer) {
            this.playContainer = playContainer;
            return this;
        }

        public ArticleBean getData() {
            return data;
        }

        /**
         * A non-null article makes attachView show the title view with this builder.
         */
        public Builder setData(ArticleBean data) {
            this.data = data;
            return this;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public Builder setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setArticleId(String articleId) {
            this.articleId = articleId;
            return this;
        }

        public String getArticleId() {
            return articleId;
        }

        public Builder setSchemeUrl(String schemeUrl) {
            this.schemeUrl = schemeUrl;
            return this;
        }

        public String getSchemeUrl() {
            return schemeUrl;
        }

        public int getHeaderType() {
            return headerType;
        }

        public Builder setHeaderType(int headerType) {
            this.headerType = headerType;
            return this;
        }

        public Builder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public int getPageType() {
            return pageType;
        }

        public Builder setStreamStatus(int streamStatus) {
            this.streamStatus = streamStatus;
            return this;
        }

        public int getStreamStatus() {
            return streamStatus;
        }

        public Builder setLive(boolean live) {
            this.live = live;
            return this;
        }

        public boolean isLive() {
            return live;
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public boolean isVertical() {
            return vertical;
        }

        public Builder setShowDanmuButton(boolean show) {
            this.showDanmuButton = show;
            return this;
        }

        public boolean isShowDanmuButton() {
            return showDanmuButton;
        }

        public Builder setUmengShareBean(UmengShareBean bean) {
            this.umengShareBean = bean;
            return this;
        }

        public UmengShareBean getUmengShareBean() {
            return umengShareBean;
        }

        /**
         * Gets onPlayStart, onPlayPause and onPlayEnd from the manager's player callback.
         */
        public Builder setPlayAnalyCallBack(PlayAnalyCallBack callBack) {
            this.playAnalyCallBack = callBack;
            return this;
        }

        public PlayAnalyCallBack getPlayAnalyCallBack() {
            return playAnalyCallBack;
        }

        public Builder setOnControllerClickListener(ControllerClickListener listener) {
            this.onControllerClickListener = listener;
            return this;
        }

        public ControllerClickListener getOnControllerClickListener() {
            return onControllerClickListener;
        }

        /**
         * Told onAdd when the view goes into the container and onRemove when onDestroy takes it
         * out.
         */
        public Builder setOnHandleControllerListener(OnHandleControllerListener listener) {
            this.onHandleControllerListener = listener;
            return this;
        }

        public OnHandleControllerListener getOnHandleControllerListener() {
            return onHandleControllerListener;
        }
    }
}
