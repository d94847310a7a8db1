/*
 * Base activity for live-stream detail pages that drives one player manager through the activity
 * lifecycle. setupVideo takes the article's video URL, keeps its cached progress, tears down the
 * old player and starts a new one from createPlayerBuilder, then seeks back to that progress.
 * onStop saves the position, onPause and onResume pause and then resume or rebuild the player, and
 * onNewIntent clears the shared fields. Subclasses call registerVideoReceiver so that
 * "video_event" local broadcasts hand a player builder back into this page's container; finish
 * sends the same broadcast, and onDestroy unregisters the receiver and clears PlayerCache.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliya.view.ratio.RatioFrameLayout;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.player.PlayerAction;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_player.interfaces.OnHandleControllerListener;
import com.core.lib_player.manager.DailyLivePlayerManager;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.player.ZBPlayer;
import com.core.lib_player.utils.PlayerCache;
import com.cyvirex.daily.module_news.ui.fragment.comment.VideoCommentFragment;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.utils.ArticleUtils;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.utils.AppContextUtils;

import com.cyvirex.module_detail.callback.ControllerClickListener;
import com.cyvirex.module_detail.callback.PlayAnalyCallback;

public abstract class LiveSuperActivity extends DailyActivity {

    /**
     * Set by subclasses; setupVideo, onResume, onStop and the receiver check it for null before
     * use.
     */
    protected DraftDetailBean draftDetail;
    /**
     * Written by setupVideo and used as the key into PlayerCache; createPlayerBuilder also reads
     * it, so it must be set first.
     */
    protected String videoUrl;
    /**
     * Taken from the cached player in onStop; reset to 0 on a new intent or when the saved state
     * is 4.
     */
    protected long playPosition;
    protected int playbackState;
    /**
     * Created by registerVideoReceiver and unregistered in onDestroy.
     */
    private VideoEventReceiver videoEventReceiver;

    /**
     * The player is attached here through setPlayContainer; setupVideo hides it when the article
     * has no video URL.
     */
    @BindView(R2.id.video_container)
    protected RatioFrameLayout mVideoContainer;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.view_cover_shadow)
    View viewCoverShadow;
    @BindView(R2.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;

    /**
     * Passed to ControllerClickListener while the builder is made, so it must be set before
     * setupVideo runs.
     */
    protected VideoCommentFragment commentFragment;

    @Override
    public void finish() {
        super.finish();
        // After the activity finishes, broadcasts the current builder under "data" and a
        // PlayerAction from "activity_detail" under "event" to every local "video_event" receiver.
        Intent intent = new Intent("video_event");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", getPlayerManager().getBuilder());
        PlayerAction action = new PlayerAction();
        action.setFrom("activity_detail");
        bundle.putSerializable("event", action);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Filled lazily; every use in this class goes through getPlayerManager, never the field.
     */
    DailyPlayerManager playerManager;

    public DailyPlayerManager getPlayerManager() {
        if (null == playerManager) {
            playerManager = DailyLivePlayerManager.get();
            // The listener body is empty, so audio focus changes cause no action on this page.
            playerManager.setOnAudioFocusListener(new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            });
        }
        return playerManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 355 is handled. The progress saved in PlayerCache for videoUrl is sought to,
        // so playback continues from where the other screen left it.
        switch (requestCode) {
            //全屏时返回
            case 355:
                long currentPosition = PlayerCache.get().getPlayerSettingBean(videoUrl).getProgress();
                getPlayerManager().seekTo(currentPosition);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed before the player is destroyed. Clearing PlayerCache then drops
        // the saved progress for every URL.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoEventReceiver);
        getPlayerManager().onDestroy();
        PlayerCache.get().clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After these resets onResume neither resumes nor rebuilds: the empty URL fails the first
        // test and the null draft fails the second, until a subclass sets draftDetail again.
        videoUrl = "";
        draftDetail = null;
        playPosition = 0;
        playbackState = 0;
        getPlayerManager().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped in picture-in-picture so the video keeps playing in the small window. Otherwise
        // playWhenReady is recorded through setPlayerPlaying before pausing.
        if (getPlayerManager().getPlayer() != null && !isInPictureInPictureMode()) {
            getPlayerManager().setActivityStatePause(true);
            getPlayerManager().setPlayerPlaying(getPlayerManager().getPlayer().getPlayWhenReady());
            getPlayerManager().onPause();
        }
    }

    @OnClick(R2.id.iv_play)
    public void onPlayVideo() {
        if (draftDetail != null)
            setupVideo(draftDetail.getArticle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pause flag is cleared first. The player is resumed only when it already holds this
        // page's URL and is not playing. Otherwise a new player is built only if none exists. A
        // player that is playing a different URL leads to neither branch.
        getPlayerManager().setActivityStatePause(false);
        if (!TextUtils.isEmpty(videoUrl) && getPlayerManager().getBuilder() != null && TextUtils.equals(getPlayerManager().getBuilder().getPlayUrl(), videoUrl)
                && null != getPlayerManager().getPlayer() && !getPlayerManager().getPlayer().isPlaying()) {
            getPlayerManager().onResume();
        } else {
            if (draftDetail != null && draftDetail.getArticle() != null && getPlayerManager().getPlayer() == null) {
                setupVideo(draftDetail.getArticle());
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The player is looked up by videoUrl, so nothing is saved when the cache holds no player
        // for that URL.
        if (draftDetail != null) {
            ZBPlayer prePlayer = PlayerCache.get().getPlayer(videoUrl);
            if (prePlayer != null) {
                playPosition = prePlayer.getCurrentPosition();
                playbackState = prePlayer.getPlaybackState();
                // 播放已结束
                if (playbackState == 4) {
                    // With the position at zero, a later restart begins at the start rather than
                    // at the end.
                    playPosition = 0L;
                }
            }
        }
    }

    /**
     * The share data and the player options both come from the article. Stream status falls back
     * to 0 when native_live_info is null.
     */
    protected DailyPlayerManager.Builder createPlayerBuilder(ArticleBean result) {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(this);
        UmengShareBean shareContent = UmengShareBean.getInstance()
                //是否单图消息
                .setSingle(false)
                //是非吊片图
                .setNewsCard(true)
                //吊片图链接
                .setCardUrl(result.getCard_url())
                //微信分享对应的id
                .setArticleId(String.valueOf(result.getId()))
                //微信分享图片
                .setImgUri(result.getWechat_pic_url())
                //微信分享内容
                .setTextContent(result.getSummary())
                //微信分享title
                .setTitle(result.getDoc_title())
                //微信分享的目标地址
                .setTargetUrl(result.getUrl())
                //灯塔编码
                .setEventName("NewsShare")
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setShareType("文章");

        builder.setImageUrl(result.getFirstPic())
                //视频链接
                .setPlayUrl(videoUrl)
                .setStreamStatus(result.getNative_live_info() == null ? 0 : result.getNative_live_info().getStream_status())
                //是否竖屏视频
                .setVertical(ArticleUtils.isVertical(result))
                //设置分享数据
                .setUmengShareBean(shareContent)
                //设置播放打点
                .setPlayAnalyCallBack(new PlayAnalyCallback(result))
                //设置标题
                .setTitle(result.getDoc_title())
                //弹幕按钮
                .setShowDanmuButton(result.getComment_level() != 0 && result.live_bullet_screen)
                //设置文章id
                .setArticleId(result.getId() + "")
                .setSchemeUrl(result.getUrl())
                //设置控制器点击事件回调
                .setOnControllerClickListener(new ControllerClickListener(draftDetail, commentFragment))
                .setOnHandleControllerListener(new OnHandleControllerListener() {
                    @Override
                    public void onRemove() {
                        // When the controller is removed, the play button and title return. onAdd
                        // hides only the play button and leaves the title as it is.
                        ivPlay.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdd() {
                        ivPlay.setVisibility(View.GONE);
                    }
                })
                //设置文章数据模型
                .setData(result).setHeaderType(2)
                .setPageType(2)
                .setPlayContainer(mVideoContainer);
        return builder;
    }

    protected void setupVideo(ArticleBean result) {
        // Order matters here: the progress is read before PlayerCache is cleared, or it would be
        // lost. The old player is destroyed before init, and the seek comes last. For example, a
        // saved progress of 30000 is restored after the new player starts. An empty URL only hides
        // the container and leaves any existing player running.
        videoUrl = result.getVideo_url();
        if (!TextUtils.isEmpty(videoUrl)) {
            mVideoContainer.setVisibility(View.VISIBLE);
            long progress = PlayerCache.get().getPlayerSettingBean(videoUrl).getProgress();
            PlayerCache.get().clear();
            getPlayerManager().onDestroy();
            DailyPlayerManager.Builder builder = createPlayerBuilder(result);
            getPlayerManager().init(builder);
            getPlayerManager().seekTo(progress);
            GlideApp.with(ivImage).load(result.getFirstPic()).placeholder(R.drawable.ph_logo_big).error(R.drawable.ph_logo_big).centerCrop().into(ivImage);
        } else {
            mVideoContainer.setVisibility(View.GONE);
        }
    }


    protected void registerVideoReceiver() {
        //注册广播
        videoEventReceiver = new VideoEventReceiver();
        IntentFilter filter = new IntentFilter("video_event");
        LocalBroadcastManager.getInstance(AppContextUtils.getContext()).registerReceiver(videoEventReceiver, filter);
    }


    public class VideoEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final RatioFrameLayout mVideoContainer = LiveSuperActivity.this.mVideoContainer;
            Bundle bundle = intent.getExtras();
            // Expects both "data" and "event" extras and casts them without checks.
            DailyPlayerManager.Builder builder = (DailyPlayerManager.Builder) bundle.getSerializable("data");
            PlayerAction action = (PlayerAction) bundle.getSerializable("event");
            // The first two branches point the received builder at this activity and container
            // before use. Rotation plays it and may then pause it. Play end initialises it with
            // false and shows the end state. A return from "activity_vertical" seeks to the cached
            // progress for the article URL. An action that matches none of these does nothing.
            if (action.isRotateScreen()) {
                builder.setContext(getActivity());
                builder.setPageType(2);
                builder.setHeaderType(2);
                builder.setPlayContainer(mVideoContainer);
                getPlayerManager().play(builder);
                if (action.isShouldPause()) {
                    getPlayerManager().userPause();
                }
            } else if (action.isPlayEnd()) {
                builder.setContext(getActivity());
                builder.setPageType(2);
                builder.setHeaderType(2);
                builder.setPlayContainer(mVideoContainer);
                getPlayerManager().init(builder, false);
                getPlayerManager().showStateEnd(mVideoContainer);
            } else if ("activity_vertical".equals(action.getFrom())) {
                if (draftDetail != null && draftDetail.getArticle() != null && draftDetail.getArticle().getVideo_url() != null) {
                    long currentPosition = PlayerCache.get().getPlayerSettingBean(draftDetail.getArticle().getVideo_url()).getProgress();
                    getPlayerManager().seekTo(currentPosition);
                }
                if (action.isShouldPause()) {
                    getPlayerManager().onPause();
                }
            }
        }
    }

}
