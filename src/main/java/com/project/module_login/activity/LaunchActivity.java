/*
 * Runs the app's splash screen: it shows a rotating startup ad (a picture, GIF or muted video)
 * with a countdown, refreshes the ad list from the server, and then either shows a first-run guide
 * pager or closes itself with an exit animation. initView lays out the screen. initData then draws
 * the entry picked from the list cached in SharedPreferences while a request fetches the new list,
 * stores it for the next launch and posts MSG_DISPLAY and MSG_NOTICE to MyHandler to redraw and
 * start the countdown. MyHandler lowers the shared time counter until it reaches zero and posts
 * MSG_FINISH, which goes through removeAndFinish into finishLaunch, as do the countdown button and
 * video playback errors. The flags isRun, isFinish and adIsOpen, together with launchObject,
 * inner_id and showAdPos, are the state these callbacks share; ad clicks route through skip or an
 * ad web page and also end in finishLaunch.
 */
package com.project.module_login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.project.common.api.AdStatisticApi;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.constant.AppConstant;
import com.project.common.eventObj.HideMainEvent;
import com.project.common.eventObj.UpdateHeadEvent;
import com.project.common.glide.GlideUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Common2Service;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ActivityObject;
import com.project.common.obj.CityEnumById;
import com.project.common.obj.LaunchImgObject;
import com.project.common.utils.AppSettingPref;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.module_login.R;
import com.project.module_login.view.CustomVideoView;
import com.project.module_login.view.revealanimtion.RevealAnimationLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for the ad picture, the ad video and the countdown button;
 * onClick tells them apart by view id.
 */
public class LaunchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for MyHandler: MSG_NOTICE is one countdown tick, MSG_DISPLAY redraws the
     * chosen ad and MSG_FINISH ends the splash. They only need to differ from one another.
     */
    private static final int MSG_NOTICE = 0xBB;
    private static final int MSG_DISPLAY = 0xAA;
    /**
     * SPLASH_DELAY is the gap in milliseconds between two countdown ticks.
     */
    private static final int SPLASH_DELAY = 800,MSG_FINISH = 0xCC;
    /**
     * isRun stays true while the splash may still close itself; removeAndFinish and ad clicks
     * clear it. isFinish, when true, makes finishLaunch leave the call to finish() to the exit
     * animation. adIsOpen is set once a third-party ad page has been opened, and it stops
     * removeAndFinish from calling finishLaunch again.
     */
    private boolean isRun = true,isFinish = false,adIsOpen = false,isFirstLoadV7 = false;
    private ImageView adImage;
    private CustomVideoView adVideo;
    private Context mContext;
    private String flag = "LaunchActivity";
    /**
     * Root layout whose reveal animation plays before the activity closes in the video exit path.
     */
    private RevealAnimationLayout launchRl;
    private AppSettingPref mSettingPref;
    /**
     * Ad entry being shown: first taken from the cached list, then replaced by the entry picked
     * from the server reply.
     */
    private LaunchImgObject launchObject;
    /**
     * Ad list parsed from the previous launch's stored reply; it is never null once initData has
     * run, and the server reply is compared against it entry by entry.
     */
    private ArrayList<LaunchImgObject> cacheImgList;
    /**
     * Rotation index into the ad list, read from AppSettingPref; after each server reply it is
     * incremented and saved, so the next launch shows the next entry.
     */
    private int showAdPos = 0;
    private ViewPager guideView;
    private LinearLayout imageLl, countDownLayout;
    private RelativeLayout ad_main;
    /**
     * Created during field initialisation, so the handler is bound to the Looper of the thread
     * that constructs the activity, which is the main thread.
     */
    private LaunchActivity.MyHandler mHandler = new LaunchActivity.MyHandler(this);
    private ImageView copyIv;
    private TextView countDownTv;
    private ImmersionBar mImmersionBar;
    /**
     * Countdown ticks left. The first MSG_NOTICE arrives 100 ms after it is posted and each later
     * one 800 ms apart: 5 becomes 4 at 100 ms, 3 at 900, 2 at 1700, 1 at 2500 and 0 at 3300 ms,
     * when MSG_FINISH is sent. Every pending MSG_NOTICE decrements this one shared field.
     */
    private int time = 5;
    private ImageView ivBottomLaunch;
    private MediaPlayer currentMp;
    /**
     * The five guide pictures; GuideAdapter picks one per page with position % 5.
     */
    private int[] images = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4, R.mipmap.guide5};
    /**
     * Pages of the guide pager, inflated by initViews and reused by GuideAdapter rather than
     * inflated per position.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Set only from the entry chosen in the server reply; while empty, no exposure or click report
     * is sent and the bottom picture stays hidden.
     */
    private String inner_id;

    @Override
    public void initView(Bundle savedInstanceState) {
        //判断是当前启动页面是否是从桌面启动
        setTheme(R.style.TransParentActivity);
        // When the launcher re-sends the MAIN/LAUNCHER intent into a task that already exists,
        // this activity is not the task root; it hands over to finishLaunch before any layout is
        // set, and the return skips the rest of the setup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finishLaunch();
                return;
            }
        }
        mContext = this;
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this order cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.acitivity_launch);
        // initUI must run first because initData and initListener use the views it looks up.
        initUI();
        initData();
        initListener();
        //延迟上报心跳和广告曝光
        GlobalThreadManager.init(getApplication());
        // After 8000 ms the heartbeat is sent, and the exposure and statistics reports go out only
        // if the server reply has set inner_id by then; a reply arriving later is not reported by
        // this task.
        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                pushImeiToServer();
                if(!TextUtils.isEmpty(inner_id)) {
                    //曝光接口
                    sendExposureCommon();
                    CommonAppUtil.burialStatistics(LaunchActivity.this, inner_id, "12"
                            , "", "0", "");
                }
            }
        }, 8000);
        //动态配置页面沉浸式参数
        mImmersionBar = ImmersionBar.with(this);
        // Status bar text stays light, and the window resizes for the soft keyboard.
        mImmersionBar
                .keyboardEnable(true)
                //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    private void initUI() {
        countDownLayout = findViewById(R.id.layout_countdown);
        countDownTv = findViewById(R.id.tv_countdown);
        ivBottomLaunch = findViewById(R.id.iv_bottom_launch);
        adImage = findViewById(R.id.ad_image);
        adVideo = findViewById(R.id.ad_video);
        launchRl = findViewById(R.id.launchRl);
        guideView = findViewById(R.id.guide_view);
        imageLl = findViewById(R.id.imageLl);
        ad_main = findViewById(R.id.ad_main);
        copyIv = findViewById(R.id.copyIv);
        //点击之前先不让加载图片点击
        adImage.setEnabled(false);
        adVideo.setEnabled(false);
        // screenLayout holds several bit fields; masking keeps only the size class. On large
        // screens CENTER_INSIDE scales the picture down to fit instead of cropping it.
        int screenSize = getResources().getConfiguration().screenLayout &   Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            adImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * Wires clicks and the video lifecycle: preparing sets up the info and error listeners and
     * starts muted playback, and completion sends SSP tracking.
     */
    private void initListener() {
        adImage.setOnClickListener(this);
        adVideo.setOnClickListener(this);
        countDownLayout.setOnClickListener(this);
        // Runs after setVideoPath has been called by getThumbnail or getSspThumb and the player
        // has finished preparing.
        adVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Keeps the player of the latest info callback.
                        currentMp = mp;
                        // At the first rendered frame the thumbnail background is removed so it
                        // does not cover the video, the countdown starts 100 ms later, and for SSP
                        // entries the video-start tracking URLs are hit.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            adVideo.setBackground(null);
                            mHandler.sendEmptyMessageDelayed(MSG_NOTICE, 100);

                            if (launchObject != null) {
                                boolean ssp = launchObject.isSsp();
                                LaunchImgObject.SspBuriedPointBean sspBuriedPoint = launchObject.getSspBuriedPoint();

                                if (ssp && sspBuriedPoint != null) {
                                    List<String> videoStart = sspBuriedPoint.getVideoStart();
                                    AdStatisticApi.getInstance().showApi(LaunchActivity.this, videoStart);
                                }
                            }
                            // Returning true marks rendering start as handled; all other info
                            // codes return false.
                            return true;
                        }
                        return false;
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Any playback error ends the splash. Returning false lets the player also
                        // call the completion listener, which sends the video-complete tracking
                        // for SSP entries.
                        removeAndFinish();
                        return false;
                    }
                });
                // Both channels at zero, so the ad video always plays silently.
                mediaPlayer.setVolume(0f, 0f);
                adVideo.start();
            }
        });

        // Completion sends the video-complete tracking list, only for SSP entries with tracking
        // data.
        adVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (launchObject != null) {
                    boolean ssp = launchObject.isSsp();
                    LaunchImgObject.SspBuriedPointBean sspBuriedPoint = launchObject.getSspBuriedPoint();

                    if (ssp && sspBuriedPoint != null) {
                        List<String> videoComplete = sspBuriedPoint.getVideoComplete();
                        AdStatisticApi.getInstance().showApi(LaunchActivity.this, videoComplete);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The countdown button and the ad views are the only ids handled; any other view id does
        // nothing.
        int id = v.getId();
        if (id == R.id.layout_countdown) {
            // Ignored once the splash has stopped running. isFinish is set first so finishLaunch
            // leaves finish() to the exit animation.
            if (isRun) {
                isFinish = true;
                removeAndFinish();
            }
        } else if (id == R.id.ad_image || id == R.id.ad_video) {
            // An ad tap only acts when an entry with a source type is shown; with an inner_id, a
            // click count is reported first.
            if (launchObject != null && !CommonAppUtil.isEmpty(launchObject.getSourceType())) {
                if (!CommonAppUtil.isEmpty(inner_id)) {
                    //点击统计数量
                    submitAdImageClickNumber();
                }

                // Source type "12" entries are external ads opened by their htmlurl; without an
                // htmlurl the tap does nothing beyond the click report.
                if ("12".equals(launchObject.getSourceType())) {
                    if (!CommonAppUtil.isEmpty(launchObject.getHtmlurl())) {
                        isRun = false;

                        List<String> dpStart = null;
                        boolean ssp = launchObject.isSsp();
                        // For SSP entries both click tracking lists are hit, and the deep-link
                        // start list is taken for skipApp.
                        if (ssp) {
                            LaunchImgObject.SspBuriedPointBean sspBuriedPoint = launchObject.getSspBuriedPoint();
                            if (sspBuriedPoint != null) {
                                List<String> clickUrl = sspBuriedPoint.getClickUrl();
                                AdStatisticApi.getInstance().showApi(this, clickUrl);
                                List<String> thridClickUrl = sspBuriedPoint.getThridClickUrl();
                                AdStatisticApi.getInstance().showApi(this, thridClickUrl);
                                dpStart = sspBuriedPoint.getDpStart();
                            }
                        }

                        //优先跳转到APP
                        if (!AdStatisticApi.getInstance().skipApp(this, launchObject.getDeepLink(), dpStart)) {
                            ARouter.getInstance().build("/module_home/AdActivity")
                                    .withString("url", launchObject.getHtmlurl())
                                    .withString("title", launchObject.getTitle())
                                    .withBoolean("backtomain", true)
                                    .withBoolean("ssp", ssp)
                                    .navigation(LaunchActivity.this);

                            if (!CommonAppUtil.isEmpty(launchObject.getBspid())) {
                                clickBSP(launchObject.getBspid());
                            }
                        }

                        // From now on removeAndFinish no longer calls finishLaunch, so the
                        // countdown and late errors cannot close the splash a second time.
                        adIsOpen = true;//第三方广告打开
                        finishLaunch();//关闭启动页
                    }
                } else if (!CommonAppUtil.isEmpty(launchObject.getSourceType())
                        & !CommonAppUtil.isEmpty(launchObject.getSourceId())) {
                    isRun = false;
                    skip(launchObject.getSourceType(), launchObject.getSourceId(), launchObject.getDetailurl());
                }
                // Set after any tap on an entry with a source type, whichever branch ran.
                AppConstant.isMainAdData = true;
            }
        }
    }

    /**
     * Shows the cached ad at once, then requests the current list; the reply may replace what is
     * on screen.
     */
    private void initData() {
        mSettingPref = AppSettingPref.getAppSettingPref(this);
        showAdPos = mSettingPref.getLaunchPosition();
        // FirstOpenV7 defaults to true, so login data is cleared on the first run; clearLoginInfo
        // stores false, so later launches skip this.
        isFirstLoadV7 = SharePrefUtil.getBoolean(this, "FirstOpenV7", true);
        if (isFirstLoadV7) {//只有首次安装才会清除登录信息
            clearLoginInfo();
        }
        // The raw JSON array saved from the last server reply.
        String urlStrings = SharePrefUtil.getString(getApplicationContext(), "launchObject", "");
        if (!CommonAppUtil.isEmpty(urlStrings)) {
            // Only Errors are caught here; a null result is replaced by an empty list just below.
            try {
                cacheImgList = (ArrayList<LaunchImgObject>) GsonTools.changeGsonToList(urlStrings, LaunchImgObject.class);
            } catch (Error err) {
                err.printStackTrace();
            }
            if (cacheImgList == null) {
                cacheImgList = new ArrayList<>();
            }
            countDownTv.setVisibility(View.VISIBLE);
            // An empty parsed list falls to the else branch, which hides the countdown and closes
            // the splash after 2000 ms.
            if (cacheImgList.size() > 0) {
                //打开之后加载图片允许点击切换页面
                adImage.setEnabled(true);
                adVideo.setEnabled(true);
                // The stored position is clamped to the list: with 3 entries, position 1 shows
                // index 1 and position 3 falls back to index 0.
                if (showAdPos <= cacheImgList.size() - 1) {
                    launchObject = cacheImgList.get(showAdPos);
                } else {
                    launchObject = cacheImgList.get(0);
                }

                if (launchObject != null) {
                    // A picture URL wins; a video is used only when there is no picture and
                    // mediaType is "1". Anything else closes the splash at once through
                    // delayRemove.
                    if (!CommonAppUtil.isEmpty(launchObject.getPicUrl())) {
                        Glide.with(getApplicationContext()).load(launchObject.getPicUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                adImage.setImageDrawable(resource);
                                // The bottom picture is shown only for entries that carry an
                                // inner_id.
                                if (CommonAppUtil.isEmpty(launchObject.getInner_id())) {
                                    ivBottomLaunch.setVisibility(View.GONE);
                                } else {
                                    ivBottomLaunch.setVisibility(View.VISIBLE);
                                }
                                adVideo.setVisibility(View.GONE);
                                adImage.setVisibility(View.VISIBLE);
                                // SSP exposure is sent only once the picture has actually loaded.
                                sspShowDeal();
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                adImage.setImageDrawable(placeholder);
                                super.onLoadStarted(placeholder);
                            }
                        });
                    } else if ("1".equals(launchObject.getMediaType())) {
                        if (!CommonAppUtil.isEmpty(launchObject.getVideoUrl())) {
                            // SSP videos get their thumbnail by extracting a frame from the video
                            // itself; other videos load a thumbnail URL through Glide.
                            if (launchObject.isSsp()) {
                                getSspThumb(launchObject.getVideoUrl());
                            } else {
                                getThumbnail(launchObject.getVideoUrl());
                            }
                        } else {
                            delayRemove();
                        }
                    } else {
                        delayRemove();
                    }
                }
            } else {
                countDownTv.setVisibility(View.INVISIBLE);
                // delayRemove does nothing if something else has already stopped the splash during
                // these 2000 ms.
                adImage.postDelayed(this::delayRemove, 2000);
            }
        } else {
            // An empty list makes the later comparison see size 0, so any non-empty reply starts
            // from index 0.
            cacheImgList = new ArrayList<>();
        }

        // The stored city channel JSON gives a channelid that CityEnumById maps to a city id,
        // which is also stored on MyApplication; without it the fixed cityId "3" is sent.
        String city_channel = SharePrefUtil.getString(this, "city_channel", "");
        JSONObject jsonParam = new JSONObject();
        try {
            if (!CommonAppUtil.isEmpty(city_channel)) {
                JSONObject cityJobj = new JSONObject(city_channel);
                int channelid = cityJobj.getInt("channelid");

                int cityId = CityEnumById.getCityId(channelid);
                MyApplication.getInstance().setCityId("" + cityId);

                jsonParam.put("cityId", cityId);

            } else {
                jsonParam.put("cityId", "3");
            }
            jsonParam.put("token", MyApplication.getUserToken());
            jsonParam.put("type", "01");
            jsonParam.put("position","01");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /**获取启动页数据并更新本地缓存**/
        Log.i("LaunchInnerId", jsonParam.toString());
        // The reply handler picks the entry to show, saves the rotation position, and posts the
        // redraw and countdown messages.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String message) {
                String data = "";
                try {
                    // A reply without a data array leaves data empty, which closes the splash
                    // below.
                    data = result.getJSONArray("data").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("LaunchInnerId", result.toString());
                if (CommonAppUtil.isEmpty(data)) {
                    removeAndFinish();
                } else {
                    // Saved before parsing, so the next launch reads exactly this array in
                    // initData.
                    SharePrefUtil.saveString(MyApplication.getInstance().getApplicationContext(), "launchObject", data);
                    ArrayList<LaunchImgObject> launchImgList = null;
                    try {
                        launchImgList = (ArrayList<LaunchImgObject>) GsonTools.changeGsonToList(data, LaunchImgObject.class);
                    } catch (Error err) {
                        Logger.e(err.getMessage());
                        err.printStackTrace();
                    }

                    if (launchImgList != null && launchImgList.size() > 0) {
                        // 新的图片和缓存图片不同时从头开始展示
                        int cacheSize = cacheImgList != null ? cacheImgList.size() : 0;
                        // With equal sizes the lists are compared by inner_id at each index: cache
                        // [A,B] and reply [A,B] keep the stored position, while reply [A,C]
                        // restarts at 0. A different size also restarts at 0.
                        if (launchImgList.size() == cacheSize) {
                            boolean notSameUrl = false;
                            LaunchImgObject tempImgObj = null, cacheTemp = null;
                            for (int i = 0; i < launchImgList.size(); i++) {
                                tempImgObj = launchImgList.get(i);
                                cacheTemp = cacheImgList.get(i);

                                String tempUrl = tempImgObj != null ? tempImgObj.getInner_id() : "";
                                String cacheUrl = cacheTemp != null ? cacheTemp.getInner_id() : "";

                                if (!tempUrl.equals(cacheUrl)) {
                                    notSameUrl = true;
                                    break;
                                }
                            }
                            if (notSameUrl) {
                                launchObject = launchImgList.get(0);
                                showAdPos = 0;
                            } else {
                                // The same clamp as in the cached path, but here an out-of-range
                                // position is also reset to 0 before it is incremented.
                                if (showAdPos <= launchImgList.size() - 1) {
                                    launchObject = launchImgList.get(showAdPos);
                                } else {
                                    launchObject = launchImgList.get(0);
                                    showAdPos = 0;
                                }
                            }
                        } else {
                            launchObject = launchImgList.get(0);
                            showAdPos = 0;
                        }

                        // Advances and stores the position for the next launch. Example with 3
                        // entries: showing index 2 saves 3; next time the reply path resets that
                        // to 0, shows index 0 and saves 1.
                        showAdPos++;
                        mSettingPref.setLaunchPosition(showAdPos);
                        if (launchObject != null) {
                            // Goes on only if there is a picture or a video to show; otherwise the
                            // splash closes.
                            if ((!CommonAppUtil.isEmpty(launchObject.getPicUrl()) && adImage != null)
                                    || (!CommonAppUtil.isEmpty(launchObject.getVideoUrl()) && adVideo != null)) {
                                if (!CommonAppUtil.isEmpty(launchObject.getInner_id())) {
                                    inner_id = launchObject.getInner_id();
                                }
                                // Posted through the handler even with no delay, so the redraw
                                // runs after the current callback returns.
                                mHandler.sendEmptyMessageDelayed(MSG_DISPLAY, 0);
                                // For pictures the countdown starts 100 ms after this; for videos
                                // it starts at the first rendered frame instead.
                                if (!CommonAppUtil.isEmpty(launchObject.getPicUrl()) && adImage != null)
                                    mHandler.sendEmptyMessageDelayed(MSG_NOTICE, 100);
                                CommonAppUtil.isEmpty(inner_id);
                            } else {
                                removeAndFinish();
                            }
                        } else {
                            removeAndFinish();
                        }
                    } else {
                        removeAndFinish();
                    }
                }
            }

            @Override
            public void onError(Exception e, String resultMsg) {
                removeAndFinish();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            // Transport errors close the splash after 500 ms with isFinish set, so the exit
            // animation performs the finish.
            @Override
            public void onError(Exception e, String resultMsg) {
                ad_main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFinish = true;
                        finishLaunch();
                    }
                }, 500);
            }
        });
        // The reply arrives asynchronously on the callbacks above.
        builder.create().excute(HttpManagerUtil.createMSService(Common2Service.class).getAdvertisementInfo(HttpUtil.getRequestBody(jsonParam)));

    }

    /**
     * Extracts the first frame of an SSP video off the main thread, then shows the video over that
     * frame.
     */
    private void getSspThumb(String videoUrl) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // An empty header map is passed with the URL, so the retriever reads the
                    // remote video directly.
                    retriever.setDataSource(videoUrl , new HashMap<String, String>());
                    // OPTION_NEXT_SYNC returns the first sync frame at or after time 0.
                    Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } finally {
                    try {
                        retriever.release(); // declares IOException on current Android
                    } catch (java.io.IOException ignored) {
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed extraction skips the video and finishes the splash with the
                        // picture exit transition.
                        startAnimationForImage();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        adVideo.setBackground(bitmapDrawable);
                        // Setting the path starts preparation; the prepared listener from
                        // initListener then starts muted playback.
                        adVideo.setVideoPath(videoUrl);
                        adImage.setVisibility(View.GONE);
                        ivBottomLaunch.setVisibility(View.GONE);
                        adVideo.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Loads a thumbnail for a non-SSP video by appending a vframe/jpg/offset/0 suffix to its URL,
     * shows it as the video background, then starts the video.
     */
    private void getThumbnail(String videoUrl) {
        String videoThumb = videoUrl + "?vframe/jpg/offset/0";
        Glide.with(getApplicationContext()).load(videoThumb).placeholder(R.drawable.placehoder_trance).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                adVideo.setBackground(resource);
                adVideo.setVideoPath(videoUrl);
                adImage.setVisibility(View.GONE);
                ivBottomLaunch.setVisibility(View.GONE);
                adVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the thumbnail cannot load, the video is not shown and the splash finishes
                // with the picture transition.
                super.onLoadFailed(errorDrawable);
                startAnimationForImage();
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The placeholder goes into the picture view while the video view is still hidden.
                adImage.setImageDrawable(placeholder);
                super.onLoadStarted(placeholder);
            }
        });
    }

    /**
     * 广告图片点击上报
     */
    private void submitAdImageClickNumber() {
        // Sends the same fields as sendExposureCommon to the click-count endpoint; the reply and
        // errors are ignored.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("token", MyApplication.getUserToken());
            jsonParam.put("sourceId", inner_id);
            jsonParam.put("channelId", "");
            jsonParam.put("sourceType", "4");
            jsonParam.put("subSourceType", "01");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject result, String message) {

            }

            @Override
            public void onError(Exception e, String resultMsg) {
            }
        });
        builder.create().excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(jsonParam)));

    }

    /**
     * 记录点击广告bsp
     */
    private void clickBSP(String bspId) {
        // Reports the ad position mark of a clicked external ad; the reply and errors are ignored.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("ad_position_mark", bspId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String message) {

            }

            @Override
            public void onError(Exception e, String resultMsg) {

            }
        });
        builder.create().excute(HttpManagerUtil.createService(CommonService.class).clikBSPad(HttpUtil.getRequestBody(jsonParam)));
    }


    /**
     * 启动页停止计时
     */
    private void delayRemove() {
        // Only acts while the splash is still running, so a late call after a click or the
        // countdown does nothing.
        if (isRun) {
            removeAndFinish();
            if (launchObject == null) {
                Logger.e("launchImage is null, half time is stop running");
            }
        }
    }

    /**
     * Clears isRun first so that pending countdown and delayed-remove work becomes a no-op. After
     * a third-party ad has opened, finishLaunch is not called from here.
     */
    private void removeAndFinish() {
        isRun = false;
        if (!adIsOpen) {
            finishLaunch();
        }
    }


    /**
     * Expects launchObject to be set; it is called only after the picture has been placed.
     */
    private void sspShowDeal() {
        //1、ssp广告曝光处理
        boolean ssp = launchObject.isSsp();

        // Both the SSP show URLs and the third-party show URLs are hit, only for SSP entries with
        // tracking data.
        if (ssp) {
            LaunchImgObject.SspBuriedPointBean sspBuriedPoint = launchObject.getSspBuriedPoint();

            if (sspBuriedPoint != null) {
                List<String> showUrl = sspBuriedPoint.getShowUrl();
                AdStatisticApi.getInstance().showApi(LaunchActivity.this, showUrl);
                List<String> thridShowUrl = sspBuriedPoint.getThridShowUrl();
                AdStatisticApi.getInstance().showApi(LaunchActivity.this, thridShowUrl);
            }
        }
    }

    /**
     * Maps a numeric source type to a screen. Cases that build a postcard are navigated and closed
     * together at the end; the asynchronous cases 6 and 10 leave the postcard null and close the
     * splash from their own callbacks.
     */
    private void skip(String sourceType, String sourceId, String detailUrl) {
        // A non-numeric source type stays -1 and falls to default: nothing is opened and
        // the splash is left through finishLaunch.
        int nSourceType = -1;
        try {
            nSourceType = Integer.parseInt(sourceType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Postcard mPostcard = null;
        switch (nSourceType) {
            case 1:        //PTR
                mPostcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity");
                mPostcard.withString("newsid", sourceId).withInt("newstype", 1);
                break;
            case 2:        //GALLERY
                mPostcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity");
                mPostcard.withString("newsid", sourceId).withInt("newstype", 2);
                break;
            case 3:        //VIDEO
                mPostcard = ARouter.getInstance().build("/module_video/VideoDetailActivity");
                mPostcard.withString("newsid", sourceId).withInt("newstype", 3);
                break;
            case 7:        //云课堂
                mPostcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity");
                mPostcard.withString("topicId", sourceId);
                break;
            case 10:    //直播
                // Asynchronous; finishLaunch runs once the live check replies or fails.
                confirmLiveStatus(sourceId);
                break;
            case 4:        //专题
                mPostcard = ARouter.getInstance().build("/module_home/SubjectActivity");
                mPostcard.withString("newsid", sourceId);
                break;
            case 6:     //优质详情活动
                reqActivityDetail(sourceId);
                break;
            case 18:	 //文章详情

                // The helper opens the article itself; the splash closes 500 ms later.
                SkipToNewsDetailUtils skipToNewsDetailUtils=new SkipToNewsDetailUtils(mContext);
                skipToNewsDetailUtils.skipInfoByKind(sourceId);
                GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishLaunch();
                    }
                }, 500);

                break;
            case 24:        //小程序
                // Opens a mini program through the WeChat SDK with the entry's small id, or a
                // fixed id when it is empty, and its path; the release build type is requested.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                if(launchObject.getSmallId()!=null && !launchObject.getSmallId().equals("")){
                    req.userName = launchObject.getSmallId();
                }else{
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                }
                req.path = launchObject.getSmallAddress();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                finishLaunch();
                break;
            case 30:
                // topicType "1" opens the PK screen keyed by topicId; any other value opens the
                // square screen, which takes the id as innerId.
                if ("1".equals(launchObject.getTopicType())) {//PK
                    mPostcard = ARouter.getInstance().build("/module_intelligence/TopicPKActivity");
                    mPostcard.withString("topicId", sourceId);
                } else {//广场
                    mPostcard = ARouter.getInstance().build("/module_intelligence/TopicSquareActivity");
                    mPostcard.withString("innerId", sourceId);
                }
                break;
            default:
                finishLaunch();
                break;
        }
        // Every screen opened from here is tagged with this class's flag value before navigating,
        // and the splash is closed right after.
        if (mPostcard != null) {
            mPostcard.withString("flag",flag);
            mPostcard.navigation();
            finishLaunch();
        }
    }

    /**
     * 发送曝光请求
     */
    private void sendExposureCommon() {
        // Reports one exposure of the ad inner_id; the reply and errors are ignored.
        JSONObject jsonParam = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            jsonParam.put("token", userToken);
            jsonParam.put("sourceId", inner_id);
            jsonParam.put("channelId", "");
            jsonParam.put("sourceType", "4");
            jsonParam.put("subSourceType", "01");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String message) {
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {

                    }
                }
        );
        builder.create().excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(jsonParam)));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The transition name on imageLl is set only on API 21 and above, where view transition
        // names exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageLl.setTransitionName(getResources().getString(R.string.transitions_name));
        }
        //三方统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //三方统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped when the screen is no longer visible.
        if (adVideo != null && adVideo.isPlaying()) {
            adVideo.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending display, countdown and finish message so none runs after the
        // activity is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash cannot be left with the back key; other keys keep the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the activity through a weak reference and drops a message once the activity has been
     * collected.
     */
    public class MyHandler extends Handler {
        private WeakReference<LaunchActivity> mActivityReference;

        public MyHandler(LaunchActivity activity) {
            mActivityReference = new WeakReference<LaunchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LaunchActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Redraws the chosen entry: GIF pictures are loaded straight into the picture
                    // view, other pictures through a target that also swaps visibility, and videos
                    // through the same thumbnail methods used by initData.
                    case MSG_DISPLAY:
                        Log.i("LaunchInnerId","inner_id: "+inner_id);
                        if (activity.launchObject != null
                                && !CommonAppUtil.isEmpty(activity.launchObject.getPicUrl())
                                && activity.adImage != null) {
                            // FileUtils.isGif decides from the picture URL; GIFs keep the decoded
                            // resource in the disk cache and fade in.
                            if (FileUtils.isGif(activity.launchObject.getPicUrl())) {
                                Glide.with(activity.getApplicationContext()).asGif().load(activity.launchObject.getPicUrl()).
                                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                                        transition(GlideUtil.getCrossFadeFactory()).into(activity.adImage);
                                if (CommonAppUtil.isEmpty(inner_id)) {
                                    activity.ivBottomLaunch.setVisibility(View.GONE);
                                }else{
                                    activity.ivBottomLaunch.setVisibility(View.VISIBLE);
                                }
                                // SSP exposure is sent right after the GIF load is started, not
                                // after it completes.
                                sspShowDeal();
                            } else {
                                Glide.with(activity.getApplicationContext()).load(activity.launchObject.getPicUrl()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        activity.adImage.setImageDrawable(resource);
                                        activity.ivBottomLaunch.setVisibility(CommonAppUtil.isEmpty(inner_id) ? View.GONE : View.VISIBLE);
                                        activity.adVideo.setVisibility(View.GONE);
                                        activity.adImage.setVisibility(View.VISIBLE);
                                        sspShowDeal();
                                    }
                                });
                            }
                        }  else if (activity.launchObject != null && "1".equals(activity.launchObject.getMediaType())
                                && !CommonAppUtil.isEmpty(activity.launchObject.getVideoUrl()) && activity.adVideo != null ) {
                            if (launchObject.isSsp()) {
                                getSspThumb(launchObject.getVideoUrl());
                            } else {
                                getThumbnail(launchObject.getVideoUrl());
                            }
                        }

                        // bannerFlag "1" posts a sticky UpdateHeadEvent with the inner id, so a
                        // subscriber that registers later still receives it; the same flag picks
                        // the video exit animation in finishLaunch.
                        if (activity.launchObject != null && "1".equals(activity.launchObject.getBannerFlag())) {
                            UpdateHeadEvent updateHeadEvent = new UpdateHeadEvent();
                            updateHeadEvent.setInnerId(launchObject.getInner_id());
                            EventBus.getDefault().postSticky(updateHeadEvent);
                        }

                        break;
                    case MSG_NOTICE:
                        // Each tick lowers the shared counter and schedules the next tick 800 ms
                        // later until it reaches 0.
                        time-=1;
                        if (time!=0){
                            sendEmptyMessageDelayed(MSG_NOTICE, SPLASH_DELAY);
                        }else{
                            sendEmptyMessage(MSG_FINISH);
                        }
                        break;
                    case MSG_FINISH:
                        // Closes only if nothing has stopped the splash and the activity is not
                        // already finishing; isFinish is set so the exit animation performs the
                        // finish.
                        if (activity.isRun && !activity.isFinishing()) {
                            isFinish = true;
                            activity.removeAndFinish();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 初始化引导页
     */
    private void initViews() {
        // Swaps the ad area for the guide pager with five pages of one layout; large screens fit
        // their pictures with CENTER_INSIDE as in initUI.
        guideView.setVisibility(View.VISIBLE);
        ad_main.setVisibility(View.INVISIBLE);
        views.clear();
        views.add(LayoutInflater.from(this).inflate(R.layout.item_guide_pager, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.item_guide_pager, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.item_guide_pager, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.item_guide_pager, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.item_guide_pager, null));
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            for (View mView : views) {
                ImageView img = mView.findViewById(R.id.img);
                img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }
        guideView.setAdapter(new GuideAdapter());
    }

    /**
     * Serves the five pages held in views; the page object is the view itself, which
     * isViewFromObject checks by identity.
     */
    public class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View mView = views.get(position);
            final ImageView img = mView.findViewById(R.id.img);
            // The modulo keeps the index inside the five guide pictures.
            img.setImageResource(images[position % 5]);
            TextView tv = mView.findViewById(R.id.tv);
            // Only the last of the five pages shows the button; tapping it stores isShowGuide, so
            // the next finishLaunch closes the splash instead of showing the guide again.
            if (position == 4) {
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("~~~~~~~~~~~~~~", "onClick: ");
                        SharePrefUtil.saveBoolean(mContext, "isShowGuide", true);
                        finishLaunch();
                    }
                });
            } else {
                tv.setVisibility(View.GONE);
            }
            container.addView(mView);
            return mView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 点击/倒计时结束
     */
    public void finishLaunch() {
        // The first time, while isShowGuide is unset, the guide pager is shown instead of leaving.
        if (!SharePrefUtil.getBoolean(this, "isShowGuide", false)) {
            initViews();
        } else {
            // Result code 1001 and HideMainEvent are sent before closing, whichever exit path is
            // taken.
            setResult(1001);
            EventBus.getDefault().post(new HideMainEvent());
            // When isFinish is false the activity finishes at once with no transition, and the
            // exit animation that follows also runs. When it is true, finishing is left to that
            // animation.
            if (!isFinish) {
                finish();
                overridePendingTransition(0, 0);
            }
            // bannerFlag "1" picks the video reveal exit; all other entries, and a null entry, use
            // the picture transition.
            boolean isUrl = launchObject != null && "1".equals(launchObject.getBannerFlag());
            if (isUrl) {
                startAnimationForVideo();
            } else {
                startAnimationForImage();
            }
        }
    }

    /**
     * Shows a frame taken at the video duration offset in copyIv, hides the video after 1000 ms,
     * plays the BackUpDown reveal on the root layout and finishes 300 ms after it ends. If the
     * frame fails to load, the picture transition runs instead.
     */
    private void startAnimationForVideo() {
        copyIv.setVisibility(View.VISIBLE);
        String videoThumb = launchObject.getVideoUrl() + "?vframe/jpg/offset/" + launchObject.getVideoDuration();
        Glide.with(getApplicationContext()).load(videoThumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.placehoder_trance).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                copyIv.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                startAnimationForImage();
            }
        });

        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                adVideo.setVisibility(View.GONE);
                launchRl.startAnimal(RevealAnimationLayout.AnimaType.BackUpDown, new RevealAnimationLayout.OnEndListener() {
                    @Override
                    public void onEndResult() {
                        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        }, 300);
                    }
                });
            }
        }, 1000);
    }

    private void startAnimationForImage() {
        // overridePendingTransition is called right after finish() so these animations apply to
        // this exit. Entries with an inner_id use the old pair of animations; all other cases use
        // the default pair.
        finish();
        if (launchObject != null && !CommonAppUtil.isEmpty(launchObject.getInner_id())) {
            overridePendingTransition(R.anim.launch_anim_enter_old, R.anim.launch_anim_out_old);
        } else {
            overridePendingTransition(R.anim.launch_anim_enter, R.anim.launch_anim_out);
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 确认直播状态
     **/
    public void confirmLiveStatus(final String liveId) {
        // Asks the server whether the live stream exists, sending an empty token and contact id.
        String token = "";
        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("live_id", liveId);
            param.put("contactid", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply handler opens the live screen and closes the splash; the separate error
        // listener closes the splash when the request itself fails.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String message) {
                String code = null;
                try {
                    code = result.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code "200" opens the live screen; any reply leaves the splash.
                if (TextUtils.equals(code, "200")) {//有该直播
                    ARouter.getInstance()
                            .build("/module_video/LivePlayActivity")
                            .withString("liveId", liveId)
                            .navigation(LaunchActivity.this);
                }
                finishLaunch();
            }

            @Override
            public void onError(Exception e, String resultMsg) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String resultMsg) {
                finishLaunch();
            }
        });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class).getLiveInfo(HttpUtil.getRequestBody(param)));
    }

    /**
     * 上报心跳
     */
    private void pushImeiToServer() {
        // Sends a heartbeat with the current user token; the rc code in the reply is only logged.
        String token = MyApplication.getUserToken();
        JSONObject paramJObj = new JSONObject();
        try {
            paramJObj.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String message) {
                int rc = -1;
                try {
                    rc = result.getInt("rc");
                    if (Logger.isDebug) {
                        Logger.e("### ### ### heart");
                    }
                    if (rc == 0) {
                        Logger.e("### ### ### dosomethingunusefull");
                    } else if(rc == 415){
                        if (Logger.isDebug) {
                            Logger.e("### ### ### heart break");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, String resultMsg) {
            }
        });
        builder.create().excute(HttpManagerUtil.createService(CommonService.class).doHeartBeat(HttpUtil.getRequestBody(paramJObj)));
    }

    /**
     * Fetches the activity detail and opens it by kind; the splash is closed only after an rc 0
     * reply has been handled.
     */
    private void reqActivityDetail(String activeId) {
        JSONObject param = new JSONObject();
        try {
            param.put("active_id", activeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String message) {
                try {
                    int rc = result.getInt("rc");
                    if (rc == 0) {
                        ActivityObject activityObject = GsonTools.changeGsonToBean(result.getString("data"), ActivityObject.class);
                        String htmlUrl = activityObject.getHtmlUrl();
                        String smallId = activityObject.getSmall_id();
                        // A non-empty small id opens a mini program with the activity's htmlUrl as
                        // the path.
                        if (!TextUtils.isEmpty(smallId)) {//打开小程序
                            IWXAPI api = WXAPIFactory.createWXAPI(LaunchActivity.this, "YOUR_WX_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            if(smallId!=null && !smallId.equals("")){
                                req.userName = smallId;
                            }else{
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                            }
                            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页。对于小游戏，可以只传入 query 部分，来实现传参效果
                            req.path = activityObject.getHtmlUrl();
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                            finishLaunch();
                        } else if (!TextUtils.isEmpty(htmlUrl) && htmlUrl.contains("youzan.com")) {//有赞商城
                                ARouter.getInstance().build("/module_mine/YouzanActivity")
                                        .withString("key_url", htmlUrl)
                                        .navigation(LaunchActivity.this);
                                finishLaunch();
                        } else {
                            // A login-required activity opens only when a TOKEN is stored;
                            // otherwise the login dialog is shown and nothing is navigated to, but
                            // the splash still closes.
                            if (activityObject.getIsNeedLogin()) {
                                String loginK = SharePrefUtil.getString(LaunchActivity.this, "TOKEN", "");
                                if (CommonAppUtil.isEmpty(loginK)) {
                                    CommonAppUtil.showLoginDialog(LaunchActivity.this);
                                } else {
                                    ARouter.getInstance().build("/module_home/ActivitesDetailActivity")
                                            .withString("newsid", activeId)
                                            .navigation(LaunchActivity.this);
                                }
                            }else {
                                ARouter.getInstance().build("/module_home/ActivitesDetailActivity")
                                        .withString("newsid", activeId)
                                        .navigation(LaunchActivity.this);
                            }
                            finishLaunch();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, String resultMsg) {
            }
        });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class).getActivitiesDetail(HttpUtil.getRequestBody(param)));
    }

    /**
     * Resets the in-memory token and every stored login field, clears the subscription cache and
     * notifies login listeners; storing FirstOpenV7 false at the end makes this run only once.
     */
    private void clearLoginInfo() {
        MyApplication.setUserToken("");
        SharePrefUtil.saveString(this, "TOKEN", "");
        SharePrefUtil.saveString(this, "user_info", "");
        SharePrefUtil.saveInt(this, "user_login_type", -1);
        SharePrefUtil.saveString(this, "user_login_info_v7", "");
        UserSubscribeManager.clear();
        LoginListenManager.changeItemState();
        SharePrefUtil.saveBoolean(this, "FirstOpenV7", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps the latest intent, so later getIntent calls return it.
        setIntent(intent);
    }
}
