/*
 * Runs a live room screen that pairs a native video player with a bridged web page. On start it
 * fetches room info over HTTP, and the returned status string picks the mode; that same status
 * field then steers seek-bar math, orientation handling, the progress tick and exit. A main-thread
 * handler drives a one-second progress loop and a bounded reconnect after player errors. The page
 * and the activity call each other through named bridge handlers. Leaving while a stream plays can
 * park the player view in the application object and pass it to a floating-window service.
 */
package com.project.module_video.recommend.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.behavioranalysis.AnalysisUtils;
import com.project.common.config.ChannelIdConfig;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.AdInfo;
import com.project.common.obj.Live;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.Utils;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.module_video.R;
import com.project.module_video.recommend.service.FloatingVideoService;
import com.project.module_video.recommend.view.ButtonTitleDialog;
import com.project.pay_lib.wxapi.WXPayListener;
import com.project.pay_lib.wxapi.WXPayManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers pass liveId and optionally img, livePlayData, liveStreaming, mediaCodec, cache and
 * start-pos as extras. The class implements the player's listener interfaces itself, so the one
 * videoView configured in initVideoView reports prepare, info, completion and error events
 * straight to this instance. The class also receives login changes and WeChat pay results.
 */
@Route(path = "/module_video/LivePlayActivity")
public class LivePlayActivity extends BaseActivity implements View.OnClickListener, LoginListenManager.OnLoginChangeListener, PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener, PLOnErrorListener, PLOnVideoSizeChangedListener, PLOnBufferingUpdateListener, WXPayListener {

    /**
     * Built once when the class loads, from the URL helper's base. webLoadUrl and sendTokenToPage
     * append liveId and query parameters to it.
     */
    private static final String LIVE_PLAY_URL = URLUtil.getInstance().SERVER_FONT_URL + "shares/living/appn/";

    private Context mContext;
    private BridgeWebView webView;

    /**
     * Last page title from onReceivedTitle; used as both title and text of the share dialog.
     */
    private String contentTitle = "";
    private int progressValue = 0;
    private ImageButton btn_back;

    private TextView txt_title;
    private ImageView share_btn;
    private ProgressBar mProgressBar;
    private FrameLayout webContainer;
    private InsideWebChromeClient mInsideWebChromeClient;
    private RelativeLayout rl_title_bar;
    private RelativeLayout rootView;

    private TextView liveTimeTv;
    private LinearLayout timeLl;

    //顶部封面
    private TextView tvAdvanceTag;
    private ImageView ivImageText;

    private RelativeLayout rlAdvanceNotice;  //预告
    private RelativeLayout container;
    private TextView tvAdvanceTime;
    private TextView title;
    private PLVideoTextureView videoView;
    private FrameLayout flVideoview;
    private ImageView cover;
    private ImageView img;
    private LinearLayout layoutController;
    private ImageButton startBottom;
    private SeekBar progress;
    private TextView current;
    private TextView total;
    private ImageView fullscreen;
    private LinearLayout loading;
    private ImageView start;
    private TextView liveErrTip;

    private AVOptions options;

    /**
     * Sent to the page as the version query parameter on every load built in this class.
     */
    private int versionCode = 9000;

    /**
     * Two overlays on rootView. loadingControl's retry reloads only the web page, while
     * loadingVideoControl's retry reruns the info request and the page load together.
     */
    private LoadingControl loadingControl;
    private LoadingControl loadingVideoControl;

    private ProgressWheel progressWheel;

    /**
     * Room data from the last successful info request, or built from page data in
     * h5SendLiveDetailDataJson. It is null until then, and several status "1" branches read it.
     */
    private Live live;

    private String liveId;
    /**
     * Appended as innerid to the page URL when non-empty. It is seeded from the floating-window
     * data or from page-pushed detail data.
     */
    private String innerdId;
    /**
     * URL the player was last pointed at. If it equals live's playerurl, the player is at the live
     * edge; if it carries IS_QINIU_START_TAG, a replay is open. That difference drives the seek
     * bar, the time label and completion handling.
     */
    private String currentPlayPath;

    /**
     * Filled only by the page's getShareUrl bridge call; while empty, the share button does
     * nothing.
     */
    private String shareUrl;
    private String shareImg;
    private IAlertShareDialog shareDialog;

    /**
     * Live data carried back from the floating window. When it is present together with an
     * app-held player view, that view is reused and the first info response adopts this data
     * instead of reopening the stream.
     */
    private Live oldLive;

    private OrientationEventListener mOrientationListener;
    /**
     * Set when landscape or portrait is forced while the device is held the other way. While set,
     * the sensor listener won't undo the forced orientation, and the next matching sensor reading
     * clears it. Example: pressing fullscreen while upright sets isLockLanScape, so upright
     * readings keep landscape until the phone is actually turned sideways.
     */
    private boolean isLockLanScape;
    private boolean isLockLanPortrait;

    private MessageDialog orderDlg;
    private MessageDialog openNotifyDlg;//系统提醒开启

    /**
     * Handler message codes: SHOW_PROGRESS drives the repeating progress tick and
     * MESSAGE_ID_RECONNECTING a retry of the info request plus page load.
     */
    private final int SHOW_PROGRESS = 1;
    private final int MESSAGE_ID_RECONNECTING = 2;
    /**
     * Interval in milliseconds between progress ticks.
     */
    private final int DELAY_TIME = 1000;
    /**
     * Substring that marks stream URLs where bar seeking and start-time replays apply; URLs
     * without it get no replay seeking.
     */
    private String IS_QINIU_TAG = "livestream.example";
    /**
     * Query suffix followed by the live start time, used to open a replay from that point; its
     * presence in currentPlayPath marks replay mode.
     */
    private String IS_QINIU_START_TAG = "?start=";
    /**
     * Remaining reconnect attempts. The handler retries while this is at least 0 and then
     * decrements, so 3 allows four retries (3, 2, 1, 0). Nothing in this class resets it.
     */
    private int RECONNET_TIME_COUNT = 3;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_live_play);
        // Keeps the display awake the whole time this window is shown, not just while video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // liveId keys the info request, the page URL, statistics and sharing.
        liveId = getIntent().getStringExtra("liveId");
        CommonAppUtil.burialStatistics(this, liveId, "10", "", "9", "");
        mContext = this;

        hideTitleBar();

        hideSupportActionBar();

        // Cleared again with an empty id in onDestroy.
        setNewsId(liveId);

        //注册登录回调监听器
        LoginListenManager.registerItemState(this);
        //在进入直播间之前，判断一下悬浮窗的情况
        checkStatusBeforeJoin();
        activeStopFloatVideo();

        // The app-wide player is touched only when it exists and is playing. After this, initUI
        // must run before registerHandler, because registerHandler skips registration while
        // webView is still null; addOrientation comes last.
        if (MyApplication.getInstance().getMediaPlayer() != null && MyApplication.getInstance().getMediaPlayer().isPlaying()) {
            //如果底层音频正在播放，需要告知底层降低音频
            MyApplication.getInstance().getMediaPlayer().pauseReportNews();
        }
        //初始化所有内容
        initUI();
        //注册方法
        registerHandler();
        //添加转屏
        addOrientation();
    }

    /**
     * 添加转屏监听器
     */
    private void addOrientation() {
        // Maps raw sensor angles to four ±10° bands around 0, 90, 180 and 270. Readings between
        // bands, such as 45, match no branch and change nothing. In status "1" the listener
        // requests a sensor orientation directly; in status "0" it only tells the page via
        // sendFullScreen; with status still null it does nothing.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Honors the system auto-rotate switch: with rotation locked, no reading has any
                // effect.
                boolean isCanRotation = CommonAppUtil.isScreenAutoRotate(LivePlayActivity.this);
                if (!isCanRotation) {
                    return;
                }
                // Angles above 350 or below 10 count as upright; the band wraps across 0.
                if ((rotation > 350) || (rotation < 10)) {
                    /*竖屏*/
                    if ("1".equals(status)) {
                        //直播状态
                        //如果是没有开始直播的状态，不需要操作屏幕
                        if (live != null && "1".equals(live.getWordFlag())) {
                            return;
                        }
                        // Skipped while isLockLanScape holds a forced landscape, so the fullscreen
                        // button is not undone by an upright phone.
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && !isLockLanScape) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                        // An upright reading fulfils any forced portrait, so that lock is released
                        // here.
                        isLockLanPortrait = false;
                    } else if ("0".equals(status)) {
                        //点播状态
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && !isLockLanScape) {
                            // In on-demand mode the native orientation is left as is; the page is
                            // told to leave fullscreen and handles its own layout.
                            sendFullScreen(false);
                        }
                        isLockLanPortrait = false;
                    }
                } else if ((rotation > 80) && (rotation < 100)) {
                    /*反向横屏*/
                    if ("1".equals(status)) {
                        //直播状态
                        //如果是没有开始直播的状态，不需要操作屏幕
                        if (live != null && "1".equals(live.getWordFlag())) {
                            return;
                        }
                        // Skipped while isLockLanPortrait holds a forced portrait from the
                        // fullscreen toggle or from leaving web fullscreen.
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && !isLockLanPortrait) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }
                        // A sideways reading fulfils a forced landscape, releasing that lock.
                        isLockLanScape = false;
                    } else if ("0".equals(status)) {
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && !isLockLanPortrait) {
                            // Asks the page to go fullscreen instead of rotating natively.
                            sendFullScreen(true);
                        }
                        isLockLanScape = false;
                    }
                } else if ((rotation > 170) && (rotation < 190)) {
                    /*反向竖屏*/
                    if ("1".equals(status)) {
                        //直播状态
                        //如果是没有开始直播的状态，不需要操作屏幕
                        if (live != null && "1".equals(live.getWordFlag())) {
                            return;
                        }
                        // The upside-down band behaves exactly like the upright one: sensor
                        // portrait, and the system picks the matching side.
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && !isLockLanScape) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                        isLockLanPortrait = false;
                    } else if ("0".equals(status)) {
                        //点播状态
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && !isLockLanScape) {
                            sendFullScreen(false);
                        }
                        isLockLanPortrait = false;
                    }
                } else if ((rotation > 260) && (rotation < 280)) {
                    /* 正向横屏 */
                    if ("1".equals(status)) {
                        //直播状态
                        //如果是没有开始直播的状态，不需要操作屏幕
                        if (live != null && "1".equals(live.getWordFlag())) {
                            return;
                        }
                        // Both sideways bands request sensor landscape, so the system chooses
                        // which side according to the sensor.
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && !isLockLanPortrait) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }
                        isLockLanScape = false;
                    } else if ("0".equals(status)) {
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && !isLockLanPortrait) {
                            sendFullScreen(true);
                        }
                        isLockLanScape = false;
                    }
                }
            }
        };

        // A device without a usable sensor gets the listener disabled so it never fires; onDestroy
        // disables it again in either case.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    private void initUI() {
        // initFind must run first because it creates videoView, which initVideo later configures.
        initFind();

        // Retry for the page overlay. With no network it stays failed; otherwise it hides and
        // reloads the page without refetching room info.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                boolean isNetPass = CommonAppUtil.isNetworkConnected(mContext);
                if (!isNetPass) {
                    loadingControl.fail();
                    return;
                }
                loadingControl.success();
                webLoadUrl();
            }
        }, false, true);

        // setUpWebView has to precede initVideo, because initVideo ends by loading the page URL
        // into the configured view.
        initListener();

        setUpWebView();

        initVideo();
    }

    private void initFind() {
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        webContainer = (FrameLayout) findViewById(R.id.webLayout);

        mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);

        share_btn = (ImageView) findViewById(R.id.share_btn);
        btn_back.setOnClickListener(this);
        share_btn.setOnClickListener(this);

        webView = (BridgeWebView) findViewById(R.id.live_webview);

        liveTimeTv = (TextView) findViewById(R.id.liveTimeTv);
        timeLl = (LinearLayout) findViewById(R.id.timeLl);

        container = (RelativeLayout) findViewById(R.id.container);
        flVideoview = (FrameLayout) findViewById(R.id.fl_videoview);
        ivImageText = (ImageView) findViewById(R.id.iv_image_text);
        cover = (ImageView) findViewById(R.id.cover);
        img = (ImageView) findViewById(R.id.img);
        layoutController = (LinearLayout) findViewById(R.id.layout_controller);
        startBottom = (ImageButton) findViewById(R.id.startBottom);
        progress = (SeekBar) findViewById(R.id.progress);
        current = (TextView) findViewById(R.id.current);

        total = (TextView) findViewById(R.id.total);
        fullscreen = (ImageView) findViewById(R.id.fullscreen);
        loading = (LinearLayout) findViewById(R.id.loading);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        start = (ImageView) findViewById(R.id.start);
        liveErrTip = (TextView) findViewById(R.id.live_errTip);

        rlAdvanceNotice = (RelativeLayout) findViewById(R.id.rl_advance_notice);
        title = (TextView) findViewById(R.id.title);
        tvAdvanceTag = (TextView) findViewById(R.id.tv_advance_tag);
        // The lookups above must be done before addVideoView, which adds the player to flVideoview
        // and hands it the loading layout.
        tvAdvanceTime = (TextView) findViewById(R.id.tv_advance_time);
        //直播标题
        txt_title.setSelected(true);
        //悬浮窗进来的直播间
        addVideoView();
    }

    /**
     * 判断悬浮窗视频
     */
    private void addVideoView() {
        // Reuse needs both the Live extra and a player view parked in the application object. With
        // either missing, a fresh view is created and any parked view is stopped.
        oldLive = (Live) getIntent().getSerializableExtra("livePlayData");
        //悬浮窗的直播间
        PLVideoTextureView videoTextureView = MyApplication.getInstance().getVideoTextureView();
        if (oldLive == null || videoTextureView == null) {
            videoView = new PLVideoTextureView(this);
            if (videoTextureView != null) {
                videoTextureView.stopPlayback();
            }
        } else {
            // Takes over the parked, already playing view, so the stream continues without a new
            // prepare; innerdId from the carried data is later sent to the page.
            videoView = MyApplication.getInstance().getVideoTextureView();
            innerdId = oldLive.getInnerid();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Fills the frame; resizeVideoView later changes these params by orientation.
        flVideoview.addView(videoView, lp);

        if (videoView != null) {
            // The player shows and hides the loading layout itself while buffering.
            videoView.setBufferingIndicator(loading);
        }
    }

    // 交互
    private void initListener() {

        // Pairs with unRegisterWXPayListener in onDestroy; results arrive in wxPayState.
        WXPayManager.registerWXPayListener(this);

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for both user drags and programmatic setProgress, so the time label
                // follows the bar either way.
                updateTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops updateProgress from moving the thumb under the finger until the drop is
                // handled.
                isTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drop handling depends on status. The bar is read on a 0–1000 scale, where 1000
                // means the live edge or the end of the media.
                if ("1".equals(status)) {
                    //直播回放
                    int progress = seekBar.getProgress();
                    // Anything short of the far right means a replay. From the live edge, the
                    // offset is a fraction of the time since live start. Example: a live that
                    // started 3,600 s ago, dropped at 250, gives 3,600,000 × 250 / 1000 = 900,000
                    // ms. That value waits in seekPositionByLive until onPrepared seeks to it.
                    if (progress < 1000f) {
                        //点播
                        if (live != null) {
                            String playerurl = live.getPlayerurl();
                            if (!TextUtils.isEmpty(playerurl) && !TextUtils.isEmpty(currentPlayPath) && playerurl.contains(IS_QINIU_TAG)) {
                                // Equal paths mean the player is still at the live edge, so a
                                // replay URL from the live start time is opened. Otherwise a
                                // replay is already open and the seek happens inside its duration.
                                if (playerurl.equals(currentPlayPath)) {
                                    currentPlayPath = playerurl + IS_QINIU_START_TAG + live.getLiveStartTime();
                                    // getLiveStartTime is in seconds, hence ×1000 against the
                                    // millisecond clock.
                                    long funLiveTime = System.currentTimeMillis() - live.getLiveStartTime() * 1000;
                                    seekPositionByLive = (long) ((funLiveTime * progress) / 1000f);
                                    videoView.setVideoPath(currentPlayPath);
                                    videoView.start();
                                } else {
                                    // Inside an open replay the same fraction applies to its
                                    // duration: 1,800,000 ms dropped at 500 seeks to 900,000 ms.
                                    long allTotalLong = videoView.getDuration();
                                    long currentLong = (long) (allTotalLong * seekBar.getProgress() / 1000f);
                                    videoView.seekTo(currentLong);
                                    if (!videoView.isPlaying()) {
                                        videoView.start();
                                    }
                                    updateTime(seekBar.getProgress());
                                }
                            }
                        }
                    } else {
                        //直播
                        if (live != null) {
                            String playerurl = live.getPlayerurl();
                            // At the far right, a running replay switches back to the plain live
                            // URL; if already on it, nothing happens.
                            if (!TextUtils.isEmpty(playerurl) && !TextUtils.isEmpty(currentPlayPath) && playerurl.contains(IS_QINIU_TAG)
                                    && !playerurl.equals(currentPlayPath)) {
                                currentPlayPath = playerurl;
                                videoView.setVideoPath(currentPlayPath);
                                videoView.start();
                                updateTime(seekBar.getProgress());
                            }
                        }
                    }
                } else if ("0".equals(status)) {
                    //点播
                    long allTotalLong = videoView.getDuration();
                    // On demand, seek to the same fraction of the duration, and restart if paused
                    // so a drop resumes playback.
                    long currentLong = (long) (allTotalLong * seekBar.getProgress() / 1000f);
                    videoView.seekTo(currentLong);
                    if (!videoView.isPlaying()) {
                        videoView.start();
                    }
                    updateTime(seekBar.getProgress());
                }

                // Released only after the seek is issued, so the next tick reads the new position.
                isTouching = false;
            }
        });

        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the requested orientation, not the current one. The lock flag is set
                // only when the device is currently the other way, for example upright when going
                // landscape, so the sensor listener does not rotate straight back.
                int orientation = getResources().getConfiguration().orientation;
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                        isLockLanScape = true;
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                            isLockLanPortrait = true;
                        }
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                }

            }
        });

        startBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing cancels every pending handler message, which stops the progress tick and
                // any queued reconnect. Resuming restarts the tick before playback starts. The
                // muteAudio(false) and muteAudio(true) calls mirror each other around pause and
                // start.
                if (videoView.isPlaying()) {
                    //播放状态下
                    MyApplication.getInstance().muteAudio(false);
                    videoView.pause();
                    mHandler.removeCallbacksAndMessages(null);
                    startBottom.setImageResource(R.drawable.play_icon_small_live);
                } else {
                    MyApplication.getInstance().muteAudio(true);
                    startBottom.setImageResource(R.drawable.pause_icon_small_live);
                    Message msg = new Message();
                    msg.what = SHOW_PROGRESS;
                    mHandler.sendMessage(msg);
                    videoView.start();
                }
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The large start button refetches room info instead of just resuming, so status
                // and URL are refreshed first.
                requestVideoInfo();
            }
        });
    }

    /**
     * 刷新h5
     */
    private void webLoadUrl() {
        //如果有进度条，先将进度改为0
        mProgressBar.setProgress(0);
        // Shown together with the reset so the bar tracks this load; onProgressChanged hides it at
        // 100.
        mProgressBar.setVisibility(View.VISIBLE);
        String url;
        boolean isLogin = CommonAppUtil.isLogin();
        // The token is added only when logged in, and innerid is appended with & because a ? is
        // always present. Example: logged out, liveId 123 and innerdId 7 give a URL ending
        // appn/123?version=9000&innerid=7.
        if (isLogin) {
            url = LIVE_PLAY_URL + liveId + "?token=" + MyApplication.getUserToken() + "&version=" + versionCode;
        } else {
            url = LIVE_PLAY_URL + liveId + "?version=" + versionCode;
        }
        if (!TextUtils.isEmpty(innerdId)) {
            url = url + "&innerid=" + innerdId;
        }
        // Null after onDestroy, so late calls do nothing.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Maps a 0–1000 bar value to a time label without touching playback. On demand it shows
     * position and total; for a replay URL, the fraction of the replay's duration; on the live
     * URL, the fraction of time since live start. URLs without IS_QINIU_TAG leave the label
     * unchanged.
     */
    private void updateTime(int progress) {
        //点播
        if ("0".equals(status)) {
            long allTotalLong = videoView.getDuration();
            // Example: a duration of 120,000 ms at 250 shows the time for 30,000 ms.
            long currentLong = (long) (allTotalLong * progress / 1000f);
            if (current != null) {
                String currentString = Utils.generateTime(currentLong);
                current.setText(currentString);
                String totalString = Utils.generateTime(allTotalLong);
                total.setText(totalString);
            }
        } else if ("1".equals(status)) {
            // Nothing has been opened yet, so there is no basis for a time.
            if (TextUtils.isEmpty(currentPlayPath)) {
                return;
            }
            //除了流打开的直播回放
            if (currentPlayPath.contains(IS_QINIU_TAG) && currentPlayPath.contains(IS_QINIU_START_TAG)) {
                long allTotalLong = videoView.getDuration();
                long currentLong = (long) (allTotalLong * progress / 1000f);
                if (liveTimeTv != null) {
                    String currentString = Utils.generateTime(currentLong);
                    liveTimeTv.setText(currentString);
                }
            } else if (currentPlayPath.contains(IS_QINIU_TAG)) {
                //直播回放
                long allTotalLong = System.currentTimeMillis() - 1000 * live.getLiveStartTime();
                // Elapsed live time scaled by the bar; at 1000 this is the full time since start.
                long curTime = (long) (allTotalLong * progress / 1000f);
                liveTimeTv.setText(Utils.generateTime(curTime));
            }
        }
    }

    private void initVideo() {
        //播放器初始化
        initVideoView();
        // Cover from the caller's img extra, shown until the first frame arrives or until the
        // room's own cover replaces it.
        String imgUrl = getIntent().getStringExtra("img");
        Glide.with(this).load(imgUrl).into(img);
        // This retry refetches both room info and the page, unlike the page-only loadingControl.
        loadingVideoControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                boolean isNetPass = CommonAppUtil.isNetworkConnected(LivePlayActivity.this);
                if (!isNetPass) {
                    loadingVideoControl.fail();
                    return;
                }
                requestVideoInfo();
                webLoadUrl();
            }
        }, false, true);
        // Shown until the info response succeeds or fails. With no network, the request and the
        // page load are both skipped until retry.
        loadingVideoControl.show();
        boolean isNetPass = CommonAppUtil.isNetworkConnected(LivePlayActivity.this);
        if (!isNetPass) {
            loadingVideoControl.fail();
            return;
        }
        requestVideoInfo();
        webLoadUrl();
    }

    /**
     * Also called again by h5SendLiveDetailDataJson after stopPlayback, so each call builds a
     * fresh AVOptions and re-registers this activity for every player event.
     */
    private void initVideoView() {
        // 1 -> hw codec enable, 0 -> disable [recommended]
        options = new AVOptions();
        // Defaults to 1, which skips both the cache dir and the start position below. The player's
        // own live-streaming option is set to 0 whatever this extra holds.
        int isLiveStreaming = getIntent().getIntExtra("liveStreaming", 1);
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);

        int codec = getIntent().getIntExtra("mediaCodec", 0);
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);

        boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 5);

        boolean cache = getIntent().getBooleanExtra("cache", false);
        if (isLiveStreaming != 1 && cache) {
            // Cache goes under the app's external Movies directory, and only when not live and the
            // caller asked for it.
            String cacheDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/PLDroidPlayer";
            options.setString(AVOptions.KEY_CACHE_DIR, cacheDir);
        }

        if (isLiveStreaming != 1) {
            int startPos = getIntent().getIntExtra("start-pos", 0);
            // start-pos is in seconds, e.g. 90 becomes 90,000 ms.
            options.setInteger(AVOptions.KEY_START_POSITION, startPos * 1000);
        }
        // Options are applied here, before any path is set by requestVideoInfo or the bridge.
        videoView.setAVOptions(options);
        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnVideoSizeChangedListener(this);
        videoView.setOnBufferingUpdateListener(this);

    }

    private void setUpWebView() {
        // JavaScript must be on for the bridge functions registered in registerHandler to be
        // called by the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 排版适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setSupportZoom(true);  //是否可以缩放，默认true
        webView.getSettings().setBuiltInZoomControls(false);  //是否显示缩放按钮，默认false
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);  //设置WebView滚动条的风格
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(false);  //垂直不显示
        webView.getSettings().setDefaultTextEncodingName("UTF-8");  //字体
        webView.getSettings().setBlockNetworkImage(false);  //网络图片控制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From 5.0 on, lets an https page load http resources under the compatibility rules.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Text zoom fixed at 100% so the system font size does not rescale the page.
        webView.getSettings().setTextZoom(100); //文字大小调整
        // Kept in a field; it also handles HTML fullscreen video, titles and the load bar.
        mInsideWebChromeClient = new InsideWebChromeClient();
        webView.setWebChromeClient(mInsideWebChromeClient);
    }

    @Override
    public void onPrepared(int i) {
        // Clears every pending message first so only one progress loop runs after each prepare.
        // This also drops any queued reconnect.
        mHandler.removeCallbacksAndMessages(null);
        // When a replay offset is pending, the seek waits 1000 ms, then starts the tick and resets
        // the offset to -1 so later prepares do not seek again.
        if (seekPositionByLive > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.seekTo(seekPositionByLive);
                    if (videoView.isPlaying()) {
                        videoView.start();
                    }
                    Message msg = new Message();
                    msg.what = SHOW_PROGRESS;
                    mHandler.sendMessage(msg);
                    seekPositionByLive = -1L;
                }
            }, 1000);
        } else {
            Message msg = new Message();
            msg.what = SHOW_PROGRESS;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onInfo(int i, int i1) {
        switch (i) {
            case 1:
                Logger.i("未知消息");
                break;
            case 3:
                Logger.i("第一帧视频已成功渲染");
                // The cover, spinner and start button stay until the player reports its first
                // rendered frame.
                img.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                start.setVisibility(View.GONE);
                break;
            case 200:
                Logger.i("连接成功");
                break;
            case 340:
                Logger.i("读取到 metadata 信息");
                break;
            case 802:
                Logger.i("硬解失败，自动切换软解");
                break;
            case 901:
                Logger.i("预加载完成");
                break;
            case 701:
                Logger.i("开始缓冲");
                break;
            case 702:
                Logger.i("停止缓冲");
                break;
            case 20001:
                Logger.i("视频的码率统计结果");
                break;
            case 20002:
                Logger.i("视频的帧率统计结果");
                break;
            case 10001:
                Logger.i("获取到视频的播放角度");
                break;
            case 10002:
                Logger.i("第一帧音频已成功播放");
                break;
            case 10003:
                Logger.i("获取视频的I帧间隔");
                break;
            case 10004:
                Logger.i("视频帧的时间戳");
                loading.setVisibility(View.GONE);
                break;
            case 10005:
                Logger.i("音频帧的时间戳");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion() {
        // On demand, completion brings back the cover and start button for another run.
        if ("0".equals(status)) {
            img.setVisibility(View.VISIBLE);
            start.setVisibility(View.VISIBLE);
        } else if ("1".equals(status)) {
            if (TextUtils.isEmpty(currentPlayPath)) {
                return;
            }
            //除了流打开的直播回放
            if (currentPlayPath.contains(IS_QINIU_TAG) && currentPlayPath.contains(IS_QINIU_START_TAG)) {
                if (live != null) {
                    currentPlayPath = live.getPlayerurl();
                    videoView.setVideoPath(currentPlayPath);
                    videoView.start();
                    updateTime(1000);
                }
            } else if (currentPlayPath.contains(IS_QINIU_TAG)) {
                //直播回放
                showToast("直播已结束");
                finish();
            }
        }
    }

    @Override
    public void onBufferingUpdate(int i) {

    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
    }

    @Override
    public boolean onError(int errorCode) {
        // Only -1, -2, -4 and -5 schedule a reconnect and return true; every other code, including
        // unknown ones, returns false without retrying.
        boolean needReconnect = false;
        switch (errorCode) {
            case -1:
                Logger.i("LivePlayActivityOld - - status = PLMediaPlayer.MEDIA_ERROR_UNKNOWN");
                Logger.i("未知错误");
                needReconnect = true;
                break;
            case -2:
                Logger.i("播放器打开失败");
                needReconnect = true;
                break;
            case -3:
                Logger.i("网络异常");
                needReconnect = false;
                break;
            case -4:
                Logger.i("拖动失败");
                needReconnect = true;
                break;
            case -5:
                Logger.i("预加载失败");
                needReconnect = true;
                break;
            case -2003:
                Logger.i("硬解失败");
                needReconnect = false;
                break;
            case -2008:
                Logger.i("播放器已被销毁");
                needReconnect = false;
                break;
            case -4410:
                Logger.i("AudioTrack 初始化失败，可能无法播放音频");
                needReconnect = false;
                break;
            case -9527:
                Logger.i("so库版本不匹配，需要升级");
                needReconnect = false;
                break;
            default:
                Logger.i("LivePlayActivity1 -- checkStream()");
                break;
        }
        //如果是播放器引起的异常，重新进行重连
        if (needReconnect) {
            sendReconnectMessage();
            return true;
        }
        return false;
    }

    /**
     * 重连
     */
    private void sendReconnectMessage() {
        // Removing before sending merges a burst of errors into one retry, 500 ms after the last
        // error.
        mHandler.removeMessages(MESSAGE_ID_RECONNECTING);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    @Override
    protected void onResume() {
        // The web view is resumed and paused with the activity, paired with onPause.
        if (webView != null) {
            webView.onResume();
        }
        registerShakeSensor();
        // While this screen is in front, the floating view is hidden and the operate-float flag is
        // off; finish turns the flag back on.
        if (floatingView != null) {
            floatingView.setVisiable(false);
        }
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().setOperateFloat(false);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
        // Unregisters the shake sensor registered in onResume.
        unRegisterShakeSensor();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 返回和分享
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            // The back button takes the same exit path as system back in portrait, including the
            // floating-window handoff.
            finishActivity();
        } else if (id == R.id.share_btn) {
            //右上角的分享
            shareLiveNews();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; backEvent chooses between rotating back to portrait and leaving.
        backEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the ids and flags this room set in the base class.
        setNewsId("");
        setActivityId("");
        setHasActivity(0);
        setHasComment(0);
        mOrientationListener.disable();
        // The view is detached from its parent before destroy, and the field is nulled so later
        // bridge and load calls return early.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
            webContainer = null;
        }
        if (mHandler != null) {
            // Stops the progress tick, which would otherwise reschedule itself every second.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Unregisters the listeners added in initView and initListener.
        LoginListenManager.unRegisterItemState(this);
        WXPayManager.unRegisterWXPayListener(this);
        mOrientationListener.disable();
    }


    /**
     * 初始化直播流
     */
    public void requestVideoInfo() {
        JSONObject jo = new JSONObject();
        try {
            // The body carries the token plus liveId under both live_id and contactid.
            jo.put("token", MyApplication.getUserToken());
            jo.put("live_id", liveId);
            jo.put("contactid", liveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpOnNextListener nextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String msg) {
                Log.i("getLivePlayInfo", "live: " + json);
                String code = null;
                try {
                    code = json.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing code leaves it null, which fails this check and marks the overlay
                // failed.
                if (TextUtils.equals(code, "200")) {
                    loadingVideoControl.success();
                    // If parsing gives null, the method returns with the overlay already marked
                    // successful and status unchanged.
                    live = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(json), Live.class);
                    if (live == null) {
                        return;
                    }
                    // Sets the mode that the seek bar, orientation listener, progress tick,
                    // configuration handling and exit all branch on.
                    status = live.getStatus();
                    if ("1".equals(status)) {
                        if ("1".equals(live.getWordFlag())) {
                            //代表直播没有开始
                            Glide.with(LivePlayActivity.this).load(live.getTop_img()).into(img);
                        } else {
                            //直播中或者回放
                            MyApplication.getInstance().muteAudio(true);
                            // A fresh entry opens the stream; a return from the floating window
                            // keeps the already playing view instead.
                            if (oldLive == null) {
                                currentPlayPath = live.getPlayerurl();
                                videoView.setVideoPath(currentPlayPath);
                                videoView.start();
                                //最外层的直播封面
                                Glide.with(LivePlayActivity.this).load(live.getTop_img()).into(img);
                                loading.setVisibility(View.VISIBLE);
                                String playerurl = live.getPlayerurl();
                                if (!TextUtils.isEmpty(playerurl)) {
                                    // The bar shows at the far right (1000, the live edge) only
                                    // for URLs with IS_QINIU_TAG and playurlType "1". Other URLs
                                    // hide it; an empty URL leaves it as laid out.
                                    if (playerurl.contains(IS_QINIU_TAG) && "1".equals(live.getPlayurlType())) {
                                        progress.setVisibility(View.VISIBLE);
                                        progress.setProgress(1000);
                                    } else {
                                        progress.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                //从悬浮窗回到直播间，沿用悬浮窗的直播数据
                                live = oldLive;
                                oldLive = null;
                                img.setVisibility(View.GONE);
                                progress.setVisibility("1".equals(live.getPlayurlType()) ? View.VISIBLE : View.GONE);
                                // The URL the floating window was on, which may be a replay with a
                                // start time.
                                currentPlayPath = live.getCurrentPlayUrl();
                                Message msg1 = new Message();
                                msg1.what = SHOW_PROGRESS;
                                // No new path is set on the carried-over view, so no onPrepared
                                // will start the tick; it is started here after 1000 ms.
                                mHandler.sendMessageDelayed(msg1, 1000);
                            }
                            startBottom.setVisibility(View.VISIBLE);
                            timeLl.setVisibility(View.GONE);
                            liveTimeTv.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
                            // Puts the page below the 210dp player area; h5NoticeIsfull later
                            // switches between this 249dp and 40dp.
                            baseParams.topMargin = ScreenUtils.dip2px(249);
                            webContainer.setLayoutParams(baseParams);
                        }

                    } else if ("2".equals(status)) {
                        // Status "2" and status "0" both hide the player container and pull the
                        // page up to 40dp.
                        container.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
                        baseParams.topMargin = ScreenUtils.dip2px(40);
                        webContainer.setLayoutParams(baseParams);
                    } else if ("0".equals(status)) {
                        container.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
                        baseParams.topMargin = ScreenUtils.dip2px(40);
                        webContainer.setLayoutParams(baseParams);
                    } else {
                        // Any other status, including null, ends the screen.
                        showToast("直播已结束");
                        finish();
                    }
                } else {
                    // A non-200 code fails the overlay, whose retry calls this method again.
                    loadingVideoControl.fail();
                }
            }
            @Override
            public void onError(Exception erro, String msg) {
            }
        };
        HttpOnErrorListener errorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception erro, String msg) {
                loadingVideoControl.fail();
            }
        };
        // Sent through the shared HTTP helper; results come back on the two listeners above.
        new HttpManagerUtil
                .Builder(this)
                .setOnNextListener(nextListener)
                .setOnErrorListener(errorListener)
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getLiveInfo(HttpUtil.getRequestBody(jo)));
    }

    /**
     * Reloads the page with the login token only when logged in; unlike webLoadUrl, it adds no
     * innerid.
     */
    private void sendTokenToPage() {
        if (CommonAppUtil.isLogin()) {
            boolean isNetPass = CommonAppUtil.isNetworkConnected(mContext);
            if (!isNetPass) {
                loadingControl.fail();
                return;
            }
            if (webView != null) {
                webView.loadUrl(LIVE_PLAY_URL + liveId + "?token=" + MyApplication.getUserToken() + "&version=" + versionCode);
            }
        }
    }

    /**
     * Handles HTML fullscreen video by swapping the web view for the page-supplied view inside
     * webContainer and forcing landscape, and undoes both on hide. It also relays titles and load
     * progress.
     */
    private class InsideWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is held at a time; a second request is declined at once through
            // its own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            if (rl_title_bar != null) {
                rl_title_bar.setVisibility(View.GONE);
            }
            mCustomView = view;
            // Added to the same container that holds the web view, which is then hidden.
            webContainer.addView(mCustomView);
            mCustomViewCallback = callback;
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
            // Same lock rule as the fullscreen button: locked only if the device is currently
            // portrait.
            int orientation = getResources().getConfiguration().orientation;
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                    isLockLanScape = true;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        @Override
        public void onHideCustomView() {
            if (webView != null) {
                // The web view is made visible even when no custom view is held.
                webView.setVisibility(View.VISIBLE);
            }

            if (mCustomView == null)
                return;
            if (rl_title_bar != null) {
                rl_title_bar.setVisibility(View.VISIBLE);
            }
            mCustomView.setVisibility(View.GONE);
            webContainer.removeView(mCustomView);
            // Tells the web content its fullscreen view is gone before the field is cleared.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            int orientation = getResources().getConfiguration().orientation;
            // Mirrors onShowCustomView, forcing portrait and locking only if the device is
            // currently landscape.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                    isLockLanPortrait = true;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
            super.onHideCustomView();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title feeds the share dialog and the page statistics.
            contentTitle = title;
            txt_title.setText(title);
            statistics(title);
        }

        /**
         * 网页加载进度
         *
         * @param view
         * @param progress 进度
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            Log.i("LivePlayProgress", "" + progress);
            mProgressBar.setProgress(progress);
            // While the view is gone or its state field is null, the bar is updated but never
            // hidden.
            if (webView == null || (webView != null && webView.state == null)) {
                return;
            }
            progressValue = progress;
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
                progressValue = 100;
            }
            super.onProgressChanged(view, progress);
        }
    }

    /**
     * True between touch start and stop on the seek bar.
     */
    private boolean isTouching = false;
    /**
     * Main-looper handler shared by the progress loop and reconnects;
     * removeCallbacksAndMessages(null) anywhere clears both.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    updateProgress();
                    break;
                case MESSAGE_ID_RECONNECTING:
                    // Retries while the count is at least 0 and then decrements, giving four
                    // retries in all. After that, error-triggered messages are ignored.
                    if (RECONNET_TIME_COUNT >= 0) {
                        requestVideoInfo();
                        webLoadUrl();
                        RECONNET_TIME_COUNT--;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * -1 means no pending seek. It is set when a replay is opened from the seek bar and consumed
     * in onPrepared.
     */
    private long seekPositionByLive = -1;
    /**
     * 更新进度信息
     */
    private void updateProgress() {
        // The body is skipped while dragging, but the reschedule at the end still runs, so the
        // loop never stops on its own.
        if (!isTouching) {
            if ("0".equals(status)) {
                // 点播，正常的设置
                long currentPosition = videoView.getCurrentPosition();
                long duration = videoView.getDuration();
                if (duration > 0 && currentPosition >= 0) {
                    // Position as thousandths of duration: 30,000 of 120,000 ms gives 250. Skipped
                    // while the duration is still 0 or unknown.
                    int progressValue = (int) (1000 * currentPosition / duration);
                    progress.setProgress(progressValue);
                    String currentString = Utils.generateTime(currentPosition);
                    current.setText(currentString);
                    String totalString = Utils.generateTime(duration);
                    total.setText(totalString);
                }
                if (videoView.isPlaying()) {
                    startBottom.setImageResource(R.drawable.pause_icon_small_live);
                } else {
                    startBottom.setImageResource(R.drawable.play_icon_small_live);
                }
            } else if ("1".equals(status) && !TextUtils.isEmpty(currentPlayPath)) {
                //除了流打开的直播回放
                if (currentPlayPath.contains(IS_QINIU_TAG) && currentPlayPath.contains(IS_QINIU_START_TAG)) {
                    // For a replay, the bar and label follow the position inside the replay.
                    long currentPosition = videoView.getCurrentPosition();
                    long duration = videoView.getDuration();
                    progress.setVisibility("1".equals(live.getPlayurlType()) ? View.VISIBLE : View.GONE);
                    if (duration > 0 && currentPosition >= 0) {
                        int progressValue = (int) (1000 * currentPosition / duration);
                        progress.setProgress(progressValue);
                        String currentString = Utils.generateTime(currentPosition);
                        liveTimeTv.setText(currentString);
                    }
                } else if (currentPlayPath.contains(IS_QINIU_TAG)) {
                    //普通直播
                    //直播回放
                    long allTotalLong = System.currentTimeMillis() - 1000 * live.getLiveStartTime();
                    // On the live URL, the label shows time since live start and the bar stays
                    // pinned at 1000.
                    String sliveTime = Utils.generateTime(allTotalLong);
                    liveTimeTv.setText(sliveTime);
                    progress.setProgress(1000);
                    progress.setVisibility("1".equals(live.getPlayurlType()) ? View.VISIBLE : View.GONE);
                } else {
                    //普通直播
                    //直播回放
                    long allTotalLong = System.currentTimeMillis() - 1000 * live.getLiveStartTime();
                    // Other URLs show elapsed time with no bar.
                    String sliveTime = Utils.generateTime(allTotalLong);
                    liveTimeTv.setText(sliveTime);
                    progress.setVisibility(View.GONE);
                }

                // The play/pause icon follows the player's actual state on each tick.
                if (videoView.isPlaying()) {
                    startBottom.setImageResource(R.drawable.pause_icon_small_live);
                } else {
                    startBottom.setImageResource(R.drawable.play_icon_small_live);
                }
            }
        }

        Message msg = new Message();
        msg.what = SHOW_PROGRESS;
        // Reschedules itself every DELAY_TIME ms until the messages are removed.
        mHandler.sendMessageDelayed(msg, DELAY_TIME);

    }

    /**
     * Null until the first info response. Comments in this class call "1" live or replay and "0"
     * on demand; requestVideoInfo decides what other values do.
     */
    private String status;

    /**
     * Sends the pay outcome to the page as {"state": ...} through h5hongbaoPayCallback; the page's
     * reply is ignored.
     */
    public void sendPayResult(String state) {
        if (webView == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("state", state);
            webView.callHandler("h5hongbaoPayCallback", jo.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String json) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"isFullScreen": true|false} to the page's setFullScreen handler; the sensor listener
     * uses it in on-demand mode.
     */
    public void sendFullScreen(boolean isFull) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("isFullScreen", isFull);
            if (webView != null) {
                webView.callHandler("setFullScreen", jo.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String json) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wxPayState(int code) {
        // Codes 0, -1 and -2 map to ok, fail and cancel; any other code is reported to the page as
        // fail.
        switch (code) {
            case 0:
                Logger.e("微信支付结果-------" + " 成功！");
                ToastTool.showToast("支付成功");
                sendPayResult("ok");
                break;
            case -1:
                Logger.e("微信支付结果-------" + " 失败！");
                ToastTool.showToast("支付失败");
                sendPayResult("fail");
                break;
            case -2:
                Logger.e("微信支付结果-------" + " 取消！");
                ToastTool.showToast("支付取消");
                sendPayResult("cancel");
                break;
            default:
                ToastTool.showToast("支付失败");
                sendPayResult("fail");
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Status "1" resizes the native player, and status "0" adjusts window flags and the page
        // margin. Any other status only reaches super.
        if ("1".equals(status)) {
            updateConfigurationView();
        } else if ("0".equals(status)) {
            updateConfigurationViewByLand(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 屏幕由于点播改变，进行切换
     *
     * @param newConfig
     */
    public void updateConfigurationViewByLand(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //全屏模式
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (rl_title_bar != null) {
                    rl_title_bar.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
                baseParams.topMargin = ScreenUtils.dip2px(0);
                webContainer.setLayoutParams(baseParams);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //非全屏模式
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Portrait reverses the flags and puts the page 48dp down, below the title bar.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (rl_title_bar != null) {
                    rl_title_bar.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams baseParams2 = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
                baseParams2.topMargin = ScreenUtils.dip2px(48);
                webContainer.setLayoutParams(baseParams2);
                break;
            default:
        }
    }


    /**
     * Landscape makes the container screen-sized and hides the page and title bar; portrait makes
     * it screen-wide and 210dp high. The container's params object is changed in place.
     * resizeVideoView gives the player view matching sizes.
     */
    public void updateConfigurationView() { //切换横竖屏
        int windowWidth = Screens.getScreenSize(this)[0];
        int windowHeight = Screens.getScreenSize(this)[1];
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.width = windowWidth;
            layoutParams.height = windowHeight;
            resizeVideoView();
            webContainer.setVisibility(View.GONE);
            rl_title_bar.setVisibility(View.GONE);
            fullscreen.setImageResource(R.drawable.shrink_live);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A value of 0 under the FULLSCREEN mask clears just that flag.
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.width = windowWidth;
            layoutParams.height = ScreenUtils.dip2px(210);
            resizeVideoView();
            webContainer.setVisibility(View.VISIBLE);
            rl_title_bar.setVisibility(View.VISIBLE);
            fullscreen.setImageResource(R.drawable.expand_live);
        }
    }

    public void resizeVideoView() { //按横竖屏设置播放界面的大小
        int windowWidth = Screens.getScreenSize(this)[0];
        int windowHeight = Screens.getScreenSize(this)[1];
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        switch (this.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                layoutParams.width = windowWidth;
                layoutParams.height = ScreenUtils.dip2px(210);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                layoutParams.width = windowWidth;
                layoutParams.height = windowHeight;
                break;
            default:
                // An undefined orientation collapses the player view to 0×0.
                layoutParams.width = 0;
                layoutParams.height = 0;
        }
        videoView.setLayoutParams(layoutParams);
    }


    public void registerHandler() {
        if (webView == null) {
            return;
        }
        // Both keys are required. If shareImg is missing, shareUrl is already stored while
        // shareImg keeps its old value.
        webView.registerHandler("getShareUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    shareUrl = jsonObject.getString("shareUrl");
                    shareImg = jsonObject.getString("shareImg");
                    Log.i("getLiveShareUrl", shareUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("goBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Calls finish directly, bypassing the floating-window handoff in finishActivity.
                finish();
            }

        });
        webView.registerHandler("needLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                CommonAppUtil.showLoginDialog(LivePlayActivity.this);
            }
        });
        webView.registerHandler("skipToAdPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("skipToAdPage", "data: " + data);
                if (data == null) {
                    return;
                }
                try {
                    // Copies only the keys that are present into a fresh AdInfo; absent keys keep
                    // AdInfo's defaults.
                    JSONObject jsonObject = new JSONObject(data);
                    AdInfo info = new AdInfo();
                    if (jsonObject.has("adImg")) {
                        info.setAdImg(jsonObject.getString("adImg"));
                    }
                    if (jsonObject.has("adStatus")) {
                        info.setAdStatus(jsonObject.getString("adStatus"));
                    }
                    if (jsonObject.has("adUrl")) {
                        info.setAdUrl(jsonObject.getString("adUrl"));
                    }
                    if (jsonObject.has("smallId")) {
                        info.setSmallId(jsonObject.getString("smallId"));
                    }
                    skipToAd(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //跳转内容详情页
        webView.registerHandler("h5OpenInterestDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Opens the video detail route, passing the page's innerId as newsid.
                    String newsId = jsonObject.getString("innerId");
                    ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withString("newsid", newsId)
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("h5TestOpenNoticeFun", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Login is checked first, then system notifications. Only when both pass is
                // {"open":"1"} sent back through h5GetNoticeResult; otherwise the page gets no
                // answer.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(LivePlayActivity.this);
                    return;
                }
                boolean open = isNotificationEnabled(mContext);
                Log.i("isOpenNotification", "" + open);
                if (!open) {
                    //未开启系统通知
                    showOpenNotifyDlg();
                    return;
                }
                JSONObject jo = new JSONObject();
                try {
                    jo.put("open", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.callHandler("h5GetNoticeResult", jo.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.i("h5GetNoticeResult", data);
                    }
                });
            }
        });
        webView.registerHandler("h5DefineDialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Both keys are required; if either is missing, no dialog is shown.
                    String content = jsonObject.getString("content");
                    String buttonText = jsonObject.getString("buttonText");
                    showOrderDlg(content, buttonText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("h5NoticeIsfull", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //很多状态下回调，注意判断
                if ("1".equals(status)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        boolean isfull = jsonObject.getBoolean("isfull");
                        int topMargin;
                        if (!isfull) {
                            topMargin = ScreenUtils.dip2px(249);
                        } else {
                            topMargin = ScreenUtils.dip2px(40);
                        }
                        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
                        baseParams.topMargin = topMargin;
                        webContainer.setLayoutParams(baseParams);
                        int height = ScreenUtils.getActivityHeight(LivePlayActivity.this) - topMargin ;
                        JSONObject jo = new JSONObject();
                        jo.put("height", ScreenUtils.px2dip(height));
                        webView.callHandler("h5NoticeIsfullHeight", jo.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String json) {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        webView.registerHandler("h5SendLiveDetailDataJson", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The page pushes a stream to switch to, as a JSON string nested under data.
                    // All six fields are required. A missing streamStartAt or playurlType aborts
                    // after innerdId has already been updated.
                    JSONObject jsonObject = new JSONObject(data);
                    String jsonString = jsonObject.getString("data");
                    JSONObject json = new JSONObject(jsonString);
                    String playerUrl = json.getString("playerurl");
                    String topImg = json.getString("top_img");
                    String innerId = json.getString("innerid");
                    innerdId = innerId;
                    long liveStartTime = json.getLong("streamStartAt");
                    String playurlType = json.getString("playurlType");

                    Live newLive = new Live();
                    // Only the Live object gets status "1"; the activity's status field keeps the
                    // value from the last info response.
                    newLive.setStatus("1");
                    newLive.setLive_id(liveId);
                    newLive.setTop_img(topImg);
                    newLive.setPlayerurl(playerUrl);
                    newLive.setLiveStartTime(liveStartTime);
                    newLive.setPlayurlType(playurlType);
                    newLive.setInnerid(innerId);
                    live = newLive;
                    currentPlayPath = live.getPlayerurl();
                    // Stops the current stream and reapplies options and listeners before opening
                    // the new one. The cover and spinner stay until the first frame.
                    videoView.stopPlayback();
                    initVideoView();
                    videoView.setVideoPath(playerUrl);
                    videoView.start();
                    Glide.with(LivePlayActivity.this).load(topImg).placeholder(R.mipmap.default_long).into(img);
                    img.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 分享
     */
    private void shareLiveNews() {
        // Does nothing until the page has supplied shareUrl.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        shareDialog = new IAlertShareDialog.Builder(this)
                .setRelayType("3")
                .setNewsId(liveId)
                .setIsHideMenu(true)
                .setIsHideQzone(false)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .setIsHideCreateImg(true)//隐藏生成图片
                .setIsHideQzone(true)
                .setShareImgUrl(shareImg)
                .setShare("" + contentTitle, shareUrl, "" + contentTitle)
                .create();
        shareDialog.show();

    }

    private void finishActivity() {
        // Only status "1" with a started room (wordFlag not "1") and a known URL considers the
        // floating handoff; every other case closes directly.
        if ("1".equals(status)) {
            if ("1".equals(live.getWordFlag())) {
                finish();
                return;
            }
            if (TextUtils.isEmpty(currentPlayPath)) {
                finish();
                return;
            }
            // Below 6.0 there is no overlay check here, so the player is stopped and the screen
            // closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // The permission prompt appears only on the first such exit, since the pref is
                    // cleared right after showing. Later exits without permission stop playback
                    // and close.
                    if (SharePrefUtil.getBoolean(this, "floatview_first", true)) {
                        final ButtonTitleDialog dialog = new ButtonTitleDialog(this);
                        dialog.setTitle("开启小窗悬浮播放");
                        dialog.setText("小窗悬浮播放需要您在系统设置中手动开通系统权限");
                        dialog.setLeftButtonText("暂不开启");
                        dialog.setRightButtonText("去开启");
                        dialog.setButtonListener(new ButtonTitleDialog.OnButtonListener() {
                            @Override
                            public void onLeftButtonClick(ButtonTitleDialog dialog) {
                                if (videoView != null) {
                                    videoView.stopPlayback();
                                }
                                finish();
                            }

                            @Override
                            public void onRightButtonClick(ButtonTitleDialog dialog) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                // Request code 2 is handled in onActivityResult.
                                startActivityForResult(intent, 2);
                            }
                        });
                        dialog.show();
                        SharePrefUtil.saveBoolean(this, "floatview_first", false);
                    } else {
                        if (videoView != null) {
                            videoView.stopPlayback();
                        }
                        MyApplication.getInstance().muteAudio(false);
                        finish();
                    }
                } else {
                    // A paused player is stopped, not handed over. Otherwise the view is parked in
                    // the application object and removed from this layout for the service to
                    // attach. live keeps the current URL so a return can resume it.
                    if (videoView.getPlayerState() != PlayerState.PAUSED) {
                        MyApplication.getInstance().setVideoTextureView(videoView);
                        flVideoview.removeView(videoView);
                        live.setCurrentPlayUrl(currentPlayPath);
                        Intent intent = new Intent(LivePlayActivity.this, FloatingVideoService.class);
                        intent.putExtra("liveId", liveId);
                        intent.putExtra("url", currentPlayPath);
                        intent.putExtra("data", live);
                        startService(intent);
                        finish();
                    } else {
                        if (videoView != null) {
                            videoView.stopPlayback();
                        }
                        MyApplication.getInstance().muteAudio(false);
                        finish();
                    }
                }
            } else {
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void backEvent() {
        // 横屏时先切回竖屏，竖屏时退出
        int orientation = getResources().getConfiguration().orientation;
        // Landscape rotates back to portrait without leaving; portrait leaves; an undefined
        // orientation does nothing.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            finishActivity();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result of the overlay permission screen. If denied, the player stops and the screen
        // closes. If granted, the view is parked and detached before the pause check, and a paused
        // player is then stopped instead of handed over.
        if (requestCode == 2) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                finish();
            } else {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                MyApplication.getInstance().setVideoTextureView(videoView);
                flVideoview.removeView(videoView);
                live.setCurrentPlayUrl(currentPlayPath);
                if (videoView.getPlayerState() != PlayerState.PAUSED) {
                    Intent intent = new Intent(LivePlayActivity.this, FloatingVideoService.class);
                    intent.putExtra("liveId", liveId);
                    intent.putExtra("url", currentPlayPath);
                    intent.putExtra("data", live);
                    startService(intent);
                    finish();
                } else {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    MyApplication.getInstance().muteAudio(false);
                    finish();
                }
            }
        }
    }

    @Override
    public void onUserLoginChanged() {
        // Refetches room info and reloads the page so the token parameter matches the new login
        // state.
        requestVideoInfo();
        webLoadUrl();
    }

    @Override
    public void onUserLoinChanged(String userId) {
    }

    private void skipToAd(AdInfo info) {
        if (info == null) {
            return;
        }
        // 先处理小程序
        if (!"".equals(info.getSmallId())) {
            //跳转小程序
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            if (info.getSmallId() != null && !info.getSmallId().equals("")) {
                req.userName = info.getSmallId();
            } else {
                req.userName = "YOUR_MINI_PROGRAM_ID";
            }
            req.miniprogramType = 0; //正式版
            api.sendReq(req);
        } else if (!"".equals(info.getAdUrl())) {
            //除商品外部链接以外使用AdActivity，分享按钮默认
            if (info.getAdUrl().contains("youzan.com")) {
                ARouter.getInstance().build("/module_mine/YouzanActivity")
                        .withString("key_url", info.getAdUrl())
                        .navigation();
            } else {
                ARouter.getInstance().build("/module_home/AdActivity")
                        .withString("url", info.getAdUrl())
                        .withBoolean("backtomain", false)
                        .withString("isShare", "true")
                        .navigation();
            }
        }
    }

    @Override
    public void finish() {
        if (MyApplication.getInstance() != null) {
            // Turns the operate-float flag back on; onResume turned it off.
            MyApplication.getInstance().setOperateFloat(true);
        }

        //如果是直播，就不操作影音娱乐播放器页面
        if (!"0".equals(voiceType) && !"1".equals(status)) {
            EventCenter center = new EventCenter(2020);
            center.setVoiceType(voiceType);
            EventBus.getDefault().post(center);
        }

        // Calls the base class's backEvent explicitly. This class's override would, in portrait,
        // go through finishActivity and into finish again.
        super.backEvent();
        super.finish();
    }

    private void showOrderDlg(String message, String buttonText) {
        // Skipped while finishing or while one is already showing. The dialog has a single confirm
        // button with the page's text, and both listeners do nothing.
        if (isFinishing()) {
            return;
        }
        if (orderDlg != null && orderDlg.isShowing()) {
            return;
        }
        orderDlg = new MessageDialog.Builder(this)
                .setMessage(message)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).create();
        orderDlg.setCancelBtnGone();
        orderDlg.setConfirmContent(buttonText);
        orderDlg.show();

    }

    /**
     * 判断系统是否开启通知
     *
     * @param context
     * @return
     */
    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            // Any exception counts as disabled, which leads to the settings prompt.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private void showOpenNotifyDlg() {
        if (isFinishing()) {
            return;
        }
        // Only one prompt is shown at a time; confirming opens the notification settings and then
        // dismisses it.
        if (openNotifyDlg != null && openNotifyDlg.isShowing()) {
            return;
        }
        openNotifyDlg = new MessageDialog.Builder(this)
                .setMessage("系统提醒功能未开启，无法成功提醒到您，去开启吧")
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing settings screen is caught so the dialog still closes.
                            gotoSet();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        openNotifyDlg.dismiss();
                    }
                }).create();
        openNotifyDlg.setCancelContent("取消");
        openNotifyDlg.setConfirmContent("开启推送");
        openNotifyDlg.show();

    }

    private void gotoSet() {
        Intent intent = new Intent();
        // On 8.0 and later, opens the app notification settings with the standard package extra.
        // On 5.0 to 7.1, the same action with package and uid extras. Older versions get the app
        // details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以后
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // Needed because the settings screen is started as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void statistics(String title) {
        // Empty titles and the placeholder title are not reported. The start time comes from live
        // once the info request or the page's detail data has set it.
        if (!TextUtils.isEmpty(title) && !"示例资讯".equals(title)) {
            // Example: status "1" and title "Match" report "[直播中]Match"; any other status uses the
            // browsing prefix.
            String status = "1".equals(this.status) ? "[直播中]" : "[直播浏览]";
            String adTitle = status + title;
            String start = live != null ? live.getPublish_time() : null;
            AnalysisUtils.setAppPageName("ActivitesDetailActivity", adTitle, ChannelIdConfig.LIVE_CHANNEL_ID, liveId
                    , "直播", start);
        }

    }

}
