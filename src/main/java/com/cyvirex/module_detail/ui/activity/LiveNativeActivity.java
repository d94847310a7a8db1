/*
 * Plays native live broadcasts on the detail screen, adding stream selection and
 * picture-in-picture to the parent live detail screen. setupVideo marks the first stream as
 * selected for native lives (live_type 1) and hands it to playStream. playStream then decides,
 * from the stream status, whether to show a status text, play the live URL, or play the playback
 * URL from its cached position. A horizontal stream list appears only for multi-stream articles,
 * and onStreamSelected switches between those streams. For picture-in-picture, onCreate broadcasts
 * PIP_ACTION so other instances showing picture-in-picture close, and leaving picture-in-picture
 * schedules a delayed finish that only happens if onResume has not set activityIsShow.
 */
package com.cyvirex.module_detail.ui.activity;

import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.common.util.ClickTrackerUtils;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.NativeLiveInfoBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_player.interfaces.OnHandleControllerListener;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.utils.PlayerCache;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.fragment.comment.VideoCommentFragment;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.adapter.StreamInfoAdapter;
import com.cyvirex.module_detail.ui.adapter.VideoPagerAdapter;
import com.cyvirex.module_detail.ui.fragment.VideoDetailFragment;
import com.cyvirex.module_detail.ui.fragment.VideoLiveFragment;
import com.cyvirex.module_detail.ui.widget.divider.StreamInfoDivider;
import com.cyvirex.module_detail.utils.ArticleUtils;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.ToastUtils2;

import com.cyvirex.module_detail.callback.ControllerClickListener;
import com.cyvirex.module_detail.callback.PlayAnalyCallback;

public class LiveNativeActivity extends LiveDetailActivity implements StreamInfoAdapter.StreamSelectListener {
    /**
     * Action string that onCreate broadcasts and pipReceiver filters on, so a new instance of this
     * screen can close another one that is sitting in picture-in-picture.
     */
    static String PIP_ACTION = "cn.torvavel.intent.action.live.picinpic";
    /**
     * Message code acted on by handler: finish the screen if it is not in the foreground when the
     * delayed message arrives.
     */
    private static final int MSG_FINISH = 1;  //关闭Activity
    private static final int MSG_NONE = 0;
    /**
     * Horizontal list of signals, set up in setupVideo only when the article has more than one
     * stream.
     */
    @BindView(R2.id.live_stream_info)
    RecyclerView mStreamInfo;
    /**
     * Status text shown over the cover when a stream has not started, or has ended without a
     * playback URL.
     */
    @BindView(R2.id.tv_live_status)
    TextView mLiveStatusView;

    /**
     * Stays null unless setupVideo finds multi_stream equal to 1 and at least two streams;
     * onPlayVideo treats null as single-stream mode.
     */
    private StreamInfoAdapter streamInfoAdapter;



    /**
     * Builds the player configuration for one stream: a share card from the article, the given URL
     * and the stream's status, vertical layout per ArticleUtils, and a danmu button only when the
     * comment level is not 0 and bullet screen is on. The controller listener hides the play icon
     * and title bar while the player view is attached and restores them when it is removed, so the
     * cover overlay and the player do not show together.
     */
    private DailyPlayerManager.Builder buildPlayerBuilder(ArticleBean article, NativeLiveInfoBean.StreamInfoBean stream_info_bean, String playUrl) {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(this);
        UmengShareBean umengShareBean = UmengShareBean.getInstance().setSingle(false).setNewsCard(true)
                .setCardUrl(article.getCard_url()).setArticleId(String.valueOf(article.getId())).setImgUri(article.getWechat_pic_url())
                .setTextContent(article.getSummary()).setTitle(article.getDoc_title()).setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setShareType("文章");
        // Reads the cover from native_live_info, so the article passed in must carry that info.
        builder.setImageUrl(article.getNative_live_info().getCover())
                .setPlayUrl(playUrl)
                .setStreamStatus(stream_info_bean.getStream_status())
                .setVertical(ArticleUtils.isVertical(article))
                .setUmengShareBean(umengShareBean)
                .setPlayAnalyCallBack(new PlayAnalyCallback(article))
                .setTitle(article.getDoc_title())
                .setShowDanmuButton((article.getComment_level() != 0) && article.live_bullet_screen)
                .setArticleId(article.getId() + "")
                .setSchemeUrl(article.getUrl())
                .setLive(true)
                .setHeaderType(2)
                .setPageType(2)
                .setOnControllerClickListener(new ControllerClickListener(draftDetail, commentFragment))
                .setOnHandleControllerListener(new OnHandleControllerListener() {
                    @Override
                    public void onAdd() {
                        ivPlay.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRemove() {
                        ivPlay.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                    }
                })
                .setData(article)  //设置数据
                .setPlayContainer(mVideoContainer);
        return builder;
    }

    /**
     * Rapid repeat taps are dropped by the double-click guard. Picture-in-picture is offered only
     * while the player reports playing; otherwise a toast says there is no live playing.
     */
    private void onPipButtonClick(View v) {
        if (ClickTrackerUtils.isDoubleClick()) return;
        DailyPlayerManager playerManager = getPlayerManager();

        if (playerManager.isPlaying()) {
            showEnterPipDialog();
        } else {
            ToastUtils2.show(LiveNativeActivity.this, "没有播放中的直播");
        }
    }

    /**
     * Resets the overlays, then branches on stream status: 0 shows a not-started text; 1 replaces
     * the player with one on stream_url; 2 shows an ended text when there is no playback_url,
     * otherwise plays the playback URL. The title bar stays visible only in the branches that show
     * a text.
     */
    private void playStream(ArticleBean articleBean, NativeLiveInfoBean.StreamInfoBean streamInfoBean) {
        mLiveStatusView.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);

        // 0:未开始 1:直播中 2:已结束
        switch (streamInfoBean.getStream_status()) {
            case 0:
                mLiveStatusView.setText("暂未开始");
                mLiveStatusView.setVisibility(View.VISIBLE);
                break;

            case 1:
                rlTitle.setVisibility(View.GONE);
                DailyPlayerManager playerManager = getPlayerManager();
                // Any current player is destroyed before init, so switching streams always starts
                // from a fresh player.
                playerManager.onDestroy();
                videoUrl = streamInfoBean.getStream_url();
                playerManager.init(buildPlayerBuilder(articleBean, streamInfoBean, videoUrl));
                break;

            case 2:
                if(TextUtils.isEmpty(streamInfoBean.getPlayback_url())) {
                    mLiveStatusView.setText("直播已结束");
                    mLiveStatusView.setVisibility(View.VISIBLE);
                } else {
                    rlTitle.setVisibility(View.GONE);
                    DailyPlayerManager playerManager111 = getPlayerManager();
                    playerManager111.onDestroy();
                    videoUrl = streamInfoBean.getPlayback_url();

                    // The resume point is looked up in PlayerCache by the playback URL, so a
                    // replay continues from where that same URL last stopped; seekTo runs after
                    // init so it acts on the new player.
                    long progress = PlayerCache.get().getPlayerSettingBean(videoUrl).getProgress();
                    playerManager111.init(buildPlayerBuilder(articleBean, streamInfoBean, videoUrl));
                    playerManager111.seekTo(progress);
                }
                break;
        }
    }

    /**
     * The do/while(false) lets break skip the dialog. If picture-in-picture is supported it starts
     * at once; otherwise a dialog the user cannot dismiss by tapping outside asks first, with the
     * negative button handled by FinishDialogListener.
     */
    private void showEnterPipDialog() {
        do {
            if (isPipSupported()) {  //如果支持 画中画 直接进入
                enterPip();
                break;
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否开启画中画继续播放视频？")
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            enterPip();
                        }
                    })
                    .setNegativeButton("取消", new FinishDialogListener(this))
                    .setCancelable(false)
                    .show();

        } while (false);
    }

    private void enterPip() {
        try {
            // Any exception from entering picture-in-picture is caught, so a refused request
            // leaves the screen as it was.
            super.enterPictureInPictureMode(buildPipParams());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * The aspect ratio follows the video container's size, falling back to 16:9 when either side
     * is below 1, as can happen before layout. For example, a 1080x608 container gives 1080/608,
     * while a 0x0 container gives 16/9. The source rect hint is an empty Rect, not the container
     * bounds.
     */
    private PictureInPictureParams buildPipParams() {
        Rect mPipSourceRect = new Rect();
        int width = mVideoContainer.getWidth();
        int height = mVideoContainer.getHeight();
        if (width < 1 || height < 1) {
            width = 16;
            height = 9;
        }
        return (new PictureInPictureParams.Builder()).setAspectRatio(new Rational(width, height)).setSourceRectHint(mPipSourceRect).build();
    }

    /**
     * 初始化pager
     */
    @Override
    protected void initPagers(DraftDetailBean bean) {
        ArticleBean article = bean.getArticle();
        // Builds two tabs: the intro tab gets the whole DraftDetailBean, and the comment tab gets
        // only the ArticleBean, both under the key "fragment_detail_bean". A new Bundle is made
        // for the second tab so the first tab's arguments are kept.
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_detail_bean", bean);
        videoDetailFragment = (VideoDetailFragment) pagerAdapter.addFragment(VideoDetailFragment.class, "简介", bundle);
        // 评论
        bundle = new Bundle();
        bundle.putSerializable("fragment_detail_bean", article);

        commentFragment = (VideoCommentFragment) pagerAdapter.addFragment(VideoCommentFragment.class, "评论", bundle);

        mViewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every page alive while swiping.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Removing the listener before adding it keeps repeated initPagers calls from registering
        // it twice.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mTabLayout.setViewPager(mViewPager);

        ivPicInPic.setOnClickListener(v->onPipButtonClick(v));
        // Offered only on a device that has picture-in-picture.
        ivPicInPic.setVisibility(isPipSupported() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void trackTabClick(Fragment fragment) {
        // Sends one AppTabClick event per fragment type, each with its own event code and tab
        // name; a fragment of any other type reports nothing.
        if(fragment instanceof VideoCommentFragment) {
            new Analytics.AnalyticsBuilder(AppContextUtils.getContext(), "800045", "AppTabClick",false)
                .setEventName("点击评论tab")
                .setObjectType(ObjectType.C01)
                .setPageType("直播详情页")
                .setObjectTypeName("直播详情页").setColumnTag("评论")
                .build().report();
        } else if(fragment instanceof VideoDetailFragment) {
            new Analytics.AnalyticsBuilder(AppContextUtils.getContext(), "800043", "AppTabClick",false)
                .setEventName("点击简介tab")
                .setObjectType(ObjectType.C01)
                .setPageType("直播详情页")
                .setObjectTypeName("直播详情页")
                .setColumnTag("简介")
                .build().report();
        } else if(fragment instanceof VideoLiveFragment) {
            new Analytics.AnalyticsBuilder(AppContextUtils.getContext(), "800044", "AppTabClick",false)
                .setEventName("点击直播间tab")
                .setObjectType(ObjectType.C01)
                .setPageType("直播详情页")
                .setObjectTypeName("直播详情页")
                .setColumnTag("直播间")
                .build().report();
        }

    }

    @Override
    public void onStreamSelected(NativeLiveInfoBean.StreamInfoBean streamInfo) {
        NativeLiveInfoBean.StreamInfoBean previous = null;
        for(int i = 0; null != streamInfoAdapter && i < streamInfoAdapter.getDataSize(); i++) {
            if(streamInfoAdapter.getData(i).isSelected()) {
                previous = streamInfoAdapter.getData(i);
                break;
            }
        }

        if(previous == streamInfo) return;
        if(previous == null) return;

        previous.setSelected(false);
        streamInfo.setSelected(true);

        DailyPlayerManager playerManager = getPlayerManager();
        // playStream only destroys the player for status 1 and status 2 with a playback URL. This
        // extra call makes sure that switching to a not-started stream, or to an ended stream with
        // no playback, does not leave the old stream playing.
        playerManager.onDestroy();
        playStream(this.draftDetail.getArticle(), streamInfo);
        streamInfoAdapter.notifyDataSetChanged();

        // Reports the signal switch, with the chosen stream's name as the action and the article's
        // ids, title, link and channel.
        Analytics.create(this, "A0050", "新闻详情页", false)
                .setEventName("点击切换信号")
                .setAction(streamInfo.getName())
                .setSelfObjectId(draftDetail.getArticle().getId()+"")
                .setObjectId(draftDetail.getArticle().getMlf_id() + "")
                .setObjectName(draftDetail.getArticle().getDoc_title())
                .setLinkUrl(draftDetail.getArticle().getUrl())
                .setClassId(draftDetail.getArticle().getChannel_id())
                .setClassShortName(draftDetail.getArticle().getChannel_name())
                .setObjectTypeName("C21").build().report();
    }

    /**
     * Finishes and removes the task only when this instance is in picture-in-picture; a
     * full-screen instance ignores the broadcast.
     */
    BroadcastReceiver pipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(LiveNativeActivity.super.isInPictureInPictureMode()) {
                LiveNativeActivity.super.finishAndRemoveTask();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The broadcast is sent before this instance registers its own receiver, so it targets
        // other instances that are already registered.
        Intent intent = new Intent();
        intent.setAction(PIP_ACTION);
        sendBroadcast(intent);
        registerReceiver(pipReceiver, new IntentFilter(PIP_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver in onCreate; a receiver left registered would outlive the
        // activity.
        unregisterReceiver(pipReceiver);
        super.onDestroy();
    }

    /**
     * True between onResume and onPause; handler reads it when the delayed finish message arrives.
     */
    private boolean activityIsShow;

    @Override
    protected void onPause() {
        super.onPause();
        activityIsShow = false;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        do {
            // Entering picture-in-picture hides the button, the bottom bar and the player
            // controller, so only the video shows in the small window. Leaving restores all three.
            if (isInPictureInPictureMode) {
                ivPicInPic.setVisibility(View.GONE);
                videoBottomLay.setVisibility(View.GONE);
                getPlayerManager().setControllerShow(false);
                isVideoFullScreen = true;
            } else {
                ivPicInPic.setVisibility(View.VISIBLE);
                videoBottomLay.setVisibility(View.VISIBLE);
                getPlayerManager().setControllerShow(true);
                isVideoFullScreen = false;

                //1.5秒后若页面不在前台则关闭当前Activity
                handler.sendEmptyMessageDelayed(MSG_FINISH,1500);
            }
        } while (false);
    }

    /**
     * Created on the thread that builds the activity. A resume within the 1.5 s delay sets
     * activityIsShow, which turns the pending MSG_FINISH into a no-op.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == MSG_FINISH && !activityIsShow) {
                LiveNativeActivity.super.finish();
            }
            return false;
        }
    });

    @Override
    public void onPlayVideo() {
        // Single-stream screens fall back to the parent's play behaviour. Multi-stream screens
        // replay whichever stream is marked selected, and do nothing if none is marked.
        if(streamInfoAdapter == null) {
            super.onPlayVideo();
            return;
        }

        if (streamInfoAdapter == null || draftDetail == null || draftDetail.getArticle() == null) return;
        for (int i = 0; i < streamInfoAdapter.getDataSize(); i++) {
            if (streamInfoAdapter.getData(i).isSelected()) {
                playStream(this.draftDetail.getArticle(), streamInfoAdapter.getData(i));
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityIsShow = true;
    }

    @Override
    protected void setupVideo(ArticleBean article) {
        // For live_type 1, the first stream is marked selected and played, which also makes it the
        // highlighted entry once the stream list is built. For live_type 0, the play icon hides,
        // and live_status 2 shows the not-started text. The cover image loads before the break
        // checks, so it loads in every case.
        do {
            NativeLiveInfoBean nativeLiveInfo = article.getNative_live_info();
            rlTitle.setVisibility(View.VISIBLE);

            if (article.getLive_type() == 1) {
                if (nativeLiveInfo != null && null != nativeLiveInfo.getStream_infos() && nativeLiveInfo.getStream_infos().size() > 0) {
                    NativeLiveInfoBean.StreamInfoBean streamInfoVO = nativeLiveInfo.getStream_infos().get(0);
                    streamInfoVO.setSelected(true);
                    playStream(article, streamInfoVO);
                }

            } else if (article.getLive_type() == 0) {
                ivPlay.setVisibility(View.GONE);
                if (article.getLive_status() == 2) {
                    mLiveStatusView.setText("暂未开始");
                    mLiveStatusView.setVisibility(View.VISIBLE);
                }
            }

            GlideApp.with(ivImage)
                    .load(article.getFirstPic())
                    .placeholder(R.drawable.ph_logo_big)// 默认图
                    .error(R.drawable.ph_logo_big)// 默认图
                    .centerCrop()
                    .into(ivImage);

            // Either break leaves streamInfoAdapter as it was, so single-stream articles never get
            // a stream list.
            if (nativeLiveInfo == null || nativeLiveInfo.getMulti_stream() != 1) break; //多路信号
            if (null == nativeLiveInfo.getStream_infos() || nativeLiveInfo.getStream_infos().size() <= 1) break;

            mStreamInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter replaces any earlier one on each call. The divider is added only when
            // none exists, so repeated setupVideo calls do not stack dividers.
            streamInfoAdapter = new StreamInfoAdapter(nativeLiveInfo);
            mStreamInfo.setAdapter(streamInfoAdapter);
            if (mStreamInfo.getItemDecorationCount() == 0) {
                mStreamInfo.addItemDecoration(new StreamInfoDivider());
            }
        } while (false);
    }
}
