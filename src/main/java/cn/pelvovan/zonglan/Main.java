/*
 * Hosts the app's main screen: a five-page pager switched by a custom bottom navigation bar, plus
 * the startup sequence that runs before it. Without protocol consent only the privacy screen is
 * shown, and nothing else is built until it returns an accepted result. With consent, initMain
 * starts the launch screen, inflates the layout and runs initUI, initListener, initPicParam and
 * initData in that order, because each later step reads views or pages made by the earlier ones. A
 * WRHandler chain then spreads network work over the first seconds. Results from child activities,
 * two event buses and network callbacks reach the pages through shared fields such as pages,
 * currentIndex and handler, and every deep-link source ends in toDetail.
 */
package cn.pelvovan.zonglan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelvovan.zonglan.adapter.MainPageAdapter;
import cn.pelvovan.zonglan.obj.HomeTopAdverBean;
import cn.pelvovan.zonglan.obj.ShareInfoObj;
import cn.pelvovan.zonglan.push.PushUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.service.MusicService;
import com.project.common.base.BaseActivity;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigManagerUtils;
import com.project.common.config.AppConfigTypeListenerManager;
import com.project.common.constant.AppConstant;
import com.project.common.constant.WCSParams;
import com.project.common.datacache.ACache;
import com.project.common.eventObj.EventCenter;
import com.project.common.eventObj.HideMainEvent;
import com.project.common.eventObj.UpdateMainObj;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.manager.ActivityCollector;
import com.project.common.obj.AppConfigColors;
import com.project.common.obj.AppConfigImgs;
import com.project.common.obj.Channel;
import com.project.common.obj.CommonSkipObj;
import com.project.common.obj.IntellObj;
import com.project.common.observer.StateObserver;
import com.project.common.utils.AppSettingPref;
import com.project.common.utils.AppUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.LocationManager;
import com.project.common.utils.Logger;
import com.project.common.utils.Net.NetChangeObserver;
import com.project.common.utils.Net.NetWorkUtil;
import com.project.common.utils.Net.NetworkStateReceiver;
import com.project.common.utils.PhoneUtils;
import com.project.common.utils.SelectorColorUtil;
import com.project.common.utils.SelectorUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.WeakHandler;
import com.project.common.version.VersionCheckManager;
import com.project.common.view.MainPopAdDialog;
import com.project.module_home.headlineview.bean.ChannelCache;
import com.project.module_home.headlineview.channelview.HeadLineViewNew;
import com.project.module_home.headlineview.channelview.ViewsPage;
import com.project.module_home.headlineview.view.CustomViewPager;
import com.project.module_home.headlineview.view.LazyViewPager;
import com.project.module_home.lifecicleview.channelview.LifeCircleView;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;
import com.project.module_intelligence.infopost.obj.RecordResult;
import com.project.module_login.activity.LaunchActivity;
import com.project.module_login.activity.PrivacyActivity;
import com.project.module_mine.page.NewMinePage;
import com.project.module_mine.user.youzan.fragment.YouZanPaperPage;
import com.project.module_newspaper.DigitalNewsPaperPage;
import com.project.module_newspaper.ui.SunPoliticsPageNew;
import com.project.module_video.recommend.page.VideoPage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this activity under the ARouter path /app/Main. The implemented interfaces bring
 * network changes, pager selection, login changes and the news page's second-state toggle into
 * this class.
 */
@Route(path = "/app/Main")
public class Main extends BaseActivity implements NetChangeObserver, View.OnClickListener,
        LazyViewPager.OnPageChangeListener, LoginListenManager.OnLoginChangeListener, SensorEventListener,
        ViewsPage.OnSecondStateListener {
    /**
     * Page objects are created in initUI and rebuilt if initUI runs again; pageNews is also used
     * as a null check before most channel calls.
     */
    private ViewsPage pageNews;
    private VideoPage pageVideo;
    private DigitalNewsPaperPage pageDigitalNewsPaper;
    private SunPoliticsPageNew sunPoliticsPage;
    private YouZanPaperPage shopPaperPage;
    private NewMinePage pageMine;
    private LifeCircleView pageCircleView;
    private MainPageAdapter pagerAdapter;
    private LinearLayout ll_home;
    /**
     * Tab containers, each with an icon and a label whose selected state marks the active tab.
     */
    private LinearLayout ll_video, ll_newspaper;
    private LinearLayout ll_politics;
    private LinearLayout ll_info_post;
    private RelativeLayout rl_mine;
    private RelativeLayout bottomRl;
    private TextView iv_red_dot;
    private CustomViewPager viewPager;
    private MyApplication myApp;
    /**
     * Message code posted after a channel list is saved: arg1 says whether the list changed and
     * obj carries the channel id to select.
     */
    private final int CHANNEL_CHANGED = 100;
    /**
     * Created in initData, so it is null until initMain has run; the background channel-saving
     * threads post back to the main thread through it.
     */
    public WRHandler handler;
    /**
     * Pager pages by index: 0 pageNews, 1 pageVideo, 2 sunPoliticsPage, 3 shopPaperPage, 4
     * pageMine. The tab position constants, onBackPressed and the pages.get calls all rely on this
     * order.
     */
    private ArrayList<BasePage> pages = new ArrayList<>();
    private HeartBeatControl heartControl;
    private AnimationDrawable mHomeAnim, mVideoAnim, mMineAnim, mKnowAnim;
    private ImageView iv_home, iv_video, iv_newspaper, iv_politics, iv_mine, iv_info_post;
    private TextView tv_home, tv_video, tv_newspaper, tv_politics, tv_mine, tv_info_post;
    /**
     * Tab positions, used both as pager indices and as the selector in showAndHideAnim. Position 2
     * holds sunPoliticsPage, so the newspaper and politics tabs share it; position 3 holds
     * shopPaperPage.
     */
    private static final int HOME_ANIM_POS = 0;
    private static final int VIDEO_ANIM_POS = 1;
    private static final int NEWSPAPER_ANIM_POS = 2;
    private static final int KNOW_ANIM_POS = 3;
    private static final int MINE_ANIM_POS = 4;
    /**
     * Index last chosen through the bottom bar, mirrored into AppConstant.currentIndex. A value of
     * 0 makes a home tap scroll to top instead of switching, and makes onResume register the shake
     * sensor.
     */
    private int currentIndex;
    /**
     * Last scroll direction reported by pageNews through its slide callback.
     */
    private boolean isSlideUp;
    /**
     * Staged startup steps for WRHandler; initData posts the first two, and each step may post the
     * next.
     */
    private static final int MSG_LOAD_DATA = 0;
    private static final int MSG_SEND_WIFI_INFO = 1;
    private static final int MSG_LOAD_TIMES = 2;
    private static final int MSG_UPDATE_VERSION = 3;
    /**
     * Read from preferences in initData. Both run flags default to true, so a fresh install counts
     * as first run.
     */
    private boolean isFirstLoad = false;
    private boolean isSecondLoad = false;
    private boolean isCancelUpdate = false;
    /**
     * Static flag set in initView and cleared in onDestroy, together with AppConstant.isRunning,
     * so other code can tell whether a Main instance is live.
     */
    public static boolean isRunning = false;
    private static final String AD_IMAGE_URL_KEY = "main_ad_image_url";
    private static final String AD_IMAGE_BITMAP_KEY = "main_ad_bitmap";
    /**
     * Set in onPause and cleared in onResume. netHandler shows its network dialogs only while this
     * is false.
     */
    private boolean isPaused = false;
    private ACache mCache;
    /**
     * Time of the last back press that showed the exit toast; exit compares the current time
     * against it with a 2000 ms window.
     */
    private long exitTime = 0;
    private HomeTopAdverBean mainAdPopBean;
    private MainPopAdDialog mainAdPopDlg;
    private static final int DELAY_POP_TIME = 300;
    private FrameLayout main_assistant_lay;
    private ImmersionBar mImmersionBar;
    private RelativeLayout ad_main;
    /**
     * Mirrors the agree_protocol preference. It gates share-result forwarding in onActivityResult
     * and push setup in onResume, and is set true once the privacy screen returns an accepted
     * result.
     */
    boolean isAgreeProtocol;
    private AppSettingPref mSettingPref;
    private String innerId;

    /**
     * 启动隐私政策
     */
    private void startPrivacyActivity() {
        // The answer returns through onActivityResult as resultCode 1002; no_anim is used for both
        // directions of the transition.
        PrivacyActivity.startActivityForResult(this, 1002, "");
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When the launcher starts Main with a MAIN intent into a task that already has other
        // activities above its root, this instance finishes at once. The existing task comes
        // forward instead of gaining a second main screen.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        ActivityCollector.addActivity(this);
        mSettingPref = AppSettingPref.getAppSettingPref(this);
        // Created before the consent check, so the version step in WRHandler can use it whichever
        // path runs.
        versionCheckManager = new VersionCheckManager();
        AppConstant.isRunning = true;
        isRunning = true;
        isAgreeProtocol = SharePrefUtil.getBoolean(Main.this, "agree_protocol", false);
        if (!isAgreeProtocol) {
            hideSupportActionBar();
            startPrivacyActivity();
        } else {
            try {
                // A corrupt or mismatched cached config is dropped by the empty catch; the app
                // then runs with whatever configuration the application already holds.
                String string = SharePrefUtil.getString(this, "APP_CONFIG", "");
                if (!TextUtils.isEmpty(string)) {
                    AppConfig config = GsonTools.changeGsonToBean(string, AppConfig.class);
                    MyApplication.getInstance().setAppConfig(config);
                }
            } catch (Exception e) {
            }
            // Screen size is stored on the application before any page is built.
            MyApplication.setWidthPx(CommonAppUtil.getWidthPixels(this));
            MyApplication.setHeightPx(CommonAppUtil.getHeightPixels(this));
            initMain();
            initMainAppConfig();//初始化底部样式
            if (CommonAppUtil.isLogin()) { //拿到zl中心的accessToken
                getZlToken();
            }
        }
    }

    /**
     * Guards delayInit so the application's deferred initialisation runs at most once per Main
     * instance. onResume also reads it as a sign that initMain has run, and skips page work while
     * it is false.
     */
    boolean isDelayInit = false;

    public void delayInit() {
        if (isDelayInit)
            return;
        isDelayInit = true;
        MyApplication.getInstance().delayInit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Reached from initView or from the accepted privacy result. The launch screen is started for
     * result 1001 before the layout is set. initUI must precede initListener and initData because
     * they use pageNews, tv_mine and the tab views it finds.
     */
    private void initMain() {
        startActivityForResult(new Intent(this, LaunchActivity.class), 1001);
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        setContentView(R.layout.activity_main);
        ad_main = findViewById(R.id.ad_main);
        delayInit();
        // Checks the launch intent for an install wake-up; wakeUpAdapter forwards any bound data
        // to toDetail.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // Install data is examined on each launch until invite_success is stored as true.
        if (SharePrefUtil.getBoolean(this, "invite_success", false) == false) {
            CommonAppUtil.getInstallData(this);//检测是否为分享初次安装，是就走邀请码解析
        }
        initUI();
        initListener();
        // Chooses image size suffixes before initData starts the first news load.
        initPicParam();
        initData();
        MyApplication.getInstance().setMediaPlayer(AudioMediaPlayer.getInstance(this));
        // Dark status bar text, and the window resizes when the soft keyboard opens.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // A deep-link parameter comes from the URI's param query when the intent has data,
        // otherwise from a param string extra. An empty result means no jump.
        Uri data = getIntent().getData();
        String param = "";
        if (null != data) {//scheme跳转处理
            param = data.getQueryParameter("param");
        } else {//组件跳转处理
            if (getIntent().hasExtra("param")) {
                param = getIntent().getStringExtra("param");
            }
        }
        if (!TextUtils.isEmpty(param)) {
            toDetail(param);
        }

        // Fetches the remote configuration after the UI exists, because its callback rewrites the
        // bottom bar views.
        loadAppConfig();

        // Starts the audio service for the session; exit later sends it a close action when
        // nothing is playing.
        startService(new Intent(this, MusicService.class));

    }

    /**
     * Receives install wake-up data for the launch intent and for later new intents. The bound
     * data string goes straight to toDetail, which returns on empty input and logs parse failures.
     * The field is set to null in onDestroy.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            appData.getChannel();
            //获取渠道数据
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            toDetail(bindData);
        }
    };

    /**
     * 获取应用配置信息
     */
    private void loadAppConfig() {
        // The result is handled on the UI thread because applying it touches views; any exception
        // thrown while posting is swallowed.
        AppConfigManagerUtils.init(new AppConfigManagerUtils.ConfigLoadFinish() {
            @Override
            public void loadFinish(final AppConfig config) {
                try {
                    GlobalThreadManager.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null config leaves the stored copy and the UI untouched.
                            if (config == null) {
                                return;
                            }
                            // The new config is always saved and installed, but the bottom bar is
                            // rebuilt and listeners are notified only when its JSON differs from
                            // the stored string. For example, identical JSON on a later launch
                            // skips both, and an empty previous value always triggers them.
                            String previous = SharePrefUtil.getString(Main.this, "APP_CONFIG", "");
                            String current = GsonTools.createGsonString(config);
                            SharePrefUtil.saveString(Main.this, "APP_CONFIG", current);
                            MyApplication.getInstance().setAppConfig(config);

                            if (TextUtils.isEmpty(previous) || !current.equals(previous)) {
                                initMainAppConfig();
                                AppConfigTypeListenerManager.toUpdateListener();
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 初始化bottomUI
     */
    private void initMainAppConfig() {
        // Reads pageNews for the paint, so it must run after initUI. Any exception is swallowed
        // and leaves the bar as it was; with no config nothing changes.
        if (MyApplication.getInstance().getAppConfig() != null) {
            try {
                AppConfig mAppConfig = MyApplication.getInstance().getAppConfig();
                // An isChange of 5 puts fixed spring icons in place of the selector drawables, so
                // the icons no longer change with selection; any other value restores the normal
                // selectors.
                int isChange = mAppConfig.getIsChange();//5:春节
                if (isChange == 5) {
                    //春节
                    iv_home.setImageResource(R.mipmap.icon_home_selected_spring);
                    iv_video.setImageResource(R.mipmap.icon_video_selected_spring);
                    iv_politics.setImageResource(R.mipmap.icon_sun_selected_spring);
                    iv_info_post.setImageResource(R.mipmap.icon_shop_selected_spring);
                    iv_mine.setImageResource(R.mipmap.icon_mine_selected_spring);
                } else {
                    //正常版
                    iv_home.setImageResource(R.drawable.home_bottom_selector);
                    iv_video.setImageResource(R.drawable.video_bottom_selector);
                    iv_politics.setImageResource(R.drawable.sun_bottom_selector);
                    iv_info_post.setImageResource(R.drawable.shop_bottom_selector);
                    iv_mine.setImageResource(R.drawable.mine_bottom_selector);
                }
                // The whole bottom bar is drawn through one hardware layer using the paint
                // pageNews returns for this isChange value, so the effect covers every tab at
                // once.
                bottomRl.setLayerType(View.LAYER_TYPE_HARDWARE, pageNews.getBlackWhiteStylePaint(isChange));
                // A status of 2 hides a tab and any other value shows it. Only visibility changes,
                // so the page stays in the pager and can still be reached through events.
                int yglzStatusType = mAppConfig.getYglzStatusType();
                //2:隐藏
                ll_politics.setVisibility(yglzStatusType == 2 ? View.GONE : View.VISIBLE);
                int shopStatusType = mAppConfig.getShopStatusType();
                //2:隐藏
                ll_info_post.setVisibility(shopStatusType == 2 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 加载底部按钮图片
     */
    private void updateBottomButFromNet(AppConfigImgs config) {
        // Builds a selector for each tab from the local unselected icon and a remote image, bottom
        // buttons 1 to 5 in bar order. A null config leaves the current icons.
        if (config == null) {
            return;
        }
        SelectorUtil.addSeletorFromNet(Main.class, this, R.mipmap.icon_home_unselected, config.getBottomBtn1(), iv_home);
        SelectorUtil.addSeletorFromNet(Main.class, this, R.mipmap.icon_video_unselected, config.getBottomBtn2(), iv_video);
        SelectorUtil.addSeletorFromNet(Main.class, this, R.mipmap.icon_sun_unselected, config.getBottomBtn3(), iv_politics);
        SelectorUtil.addSeletorFromNet(Main.class, this, R.mipmap.icon_shop_unselected, config.getBottomBtn4(), iv_info_post);
        SelectorUtil.addSeletorFromNet(Main.class, this, R.mipmap.icon_mine_unselected, config.getBottomBtn5(), iv_mine);
    }

    /**
     * 加载底部文字选中颜色
     */
    private void updateBottomTvFromNet(AppConfigColors config) {
        // Only the selected colour comes from the config; the unselected colour is fixed at
        // #919191. An empty selected colour leaves all label colours unchanged.
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.getBottomSelectColor())) {
            ColorStateList colorStateList = SelectorColorUtil.addSelectorColorFromNet("#919191", config.getBottomSelectColor());
            tv_home.setTextColor(colorStateList);
            tv_video.setTextColor(colorStateList);
            tv_politics.setTextColor(colorStateList);
            tv_info_post.setTextColor(colorStateList);
            tv_mine.setTextColor(colorStateList);
        }
    }


    /**
     * Views of the first-run guide, found only after the guide stub is inflated in showMainGuide.
     */
    private ImageView paper_guide_sure_btn, paper_guide_skip_btn;
    private ImageView shop_guide_sure_btn, shop_guide_skip_btn;
    private ImageView sun_guide_skip_btn, sun_guide_sure_btn;
    private LinearLayout digital_paper_guide_lay, shop_guide_lay, sun_guide_lay;
    private ViewStub mainGuideViewStub;

    /**
     * Creates every page object and wires the pager and bottom tabs. It runs again for resultCode
     * 123. pages is cleared before the new pages are added, so the list then holds only the fresh
     * objects.
     */
    public void initUI() {
        hideTitleBar(); // 隐藏标题栏
        hideSupportActionBar(); // 隐藏ActionBar
        StatusBarUtil.StatusBarLightMode1(this);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        pageNews = new ViewsPage(this);
        pageVideo = new VideoPage(this);
        pageMine = new NewMinePage(this);
        pageDigitalNewsPaper = new DigitalNewsPaperPage(this);
        sunPoliticsPage = new SunPoliticsPageNew(this);
        shopPaperPage = new YouZanPaperPage(this);

        // sunPoliticsPage loads its network data now, rather than on first selection.
        sunPoliticsPage.delayInitData();//加载网络数据

        pageNews.setSlideDirectionCallback(new ViewsPage.SlideDirectionCallback() {

            @Override
            public void onDirection(boolean isSlideUp) {
                Main.this.isSlideUp = isSlideUp;
            }
        });

        // The add order fixes each page's pager index and must match the tab position constants.
        pages.clear();
        pages.add(pageNews);
        pages.add(pageVideo);
        pages.add(sunPoliticsPage);
        pages.add(shopPaperPage);
        pages.add(pageMine);

        pagerAdapter = new MainPageAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through setCurrentItem calls from the tab handlers
        // and events.
        viewPager.setScrollable(false); // 是否可滑动
        viewPager.setOffscreenPageLimit(0); // 0:代表不缓存
        // onPageSelected then initialises a page the first time it is shown.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_video = (LinearLayout) findViewById(R.id.ll_video);
        ll_newspaper = (LinearLayout) findViewById(R.id.ll_newspaper);
        ll_politics = (LinearLayout) findViewById(R.id.ll_politics);
        ll_info_post = (LinearLayout) findViewById(R.id.ll_info_post);
        rl_mine = (RelativeLayout) findViewById(R.id.rl_mine);

        iv_home = (ImageView) findViewById(R.id.iv_home);
        // Home starts selected to match pager item 0.
        iv_home.setSelected(true);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        iv_newspaper = (ImageView) findViewById(R.id.iv_newspaper);
        iv_politics = (ImageView) findViewById(R.id.iv_politics);
        iv_info_post = (ImageView) findViewById(R.id.iv_info_post);
        iv_mine = (ImageView) findViewById(R.id.iv_mine);

        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_home.setSelected(true);
        tv_video = (TextView) findViewById(R.id.tv_video);
        tv_newspaper = (TextView) findViewById(R.id.tv_newspaper);
        tv_politics = (TextView) findViewById(R.id.tv_politics);
        tv_info_post = (TextView) findViewById(R.id.tv_info_post);

        tv_mine = (TextView) findViewById(R.id.tv_mine);
        iv_red_dot = (TextView) findViewById(R.id.iv_red_dot);
        main_assistant_lay = (FrameLayout) findViewById(R.id.main_assistant_lay);
        bottomRl = (RelativeLayout) findViewById(R.id.bottomRl);

        ll_home.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_newspaper.setOnClickListener(this);
        ll_politics.setOnClickListener(this);
        ll_info_post.setOnClickListener(this);
        rl_mine.setOnClickListener(this);
        main_assistant_lay.setOnClickListener(this);
    }

    /**
     * Shows the first-run guide as three overlays. The digital-paper step's confirm reveals the
     * sun step, and the sun step's confirm reveals the shop step. The shop step's buttons and
     * every skip button close the whole guide. Nothing is shown if the activity is finishing.
     */
    private void showMainGuide() {
        if (isFinishing()) {
            return;
        }
        // The stub is inflated once. Afterwards setVisibility on the stub is forwarded to the
        // inflated layout, which is how the buttons below hide the whole guide.
        if (mainGuideViewStub == null) {
            mainGuideViewStub = findViewById(R.id.main_guide_viewstub);
            mainGuideViewStub.inflate();
        }
        if (mainGuideViewStub != null) {
            mainGuideViewStub.setVisibility(View.VISIBLE);
        }

        digital_paper_guide_lay = findViewById(R.id.digital_paper_guide_lay);
        paper_guide_sure_btn = findViewById(R.id.paper_guide_sure_btn);
        paper_guide_skip_btn = findViewById(R.id.paper_guide_skip_btn);

        shop_guide_lay = findViewById(R.id.shop_guide_lay);
        shop_guide_sure_btn = findViewById(R.id.shop_guide_sure_btn);
        shop_guide_skip_btn = findViewById(R.id.shop_guide_skip_btn);

        sun_guide_lay = findViewById(R.id.sun_guide_lay);
        sun_guide_sure_btn = findViewById(R.id.sun_guide_sure_btn);
        sun_guide_skip_btn = findViewById(R.id.sun_guide_skip_btn);
        //防止点击穿透
        digital_paper_guide_lay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        //确定按钮
        paper_guide_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                digital_paper_guide_lay.setVisibility(View.GONE);
                sun_guide_lay.setVisibility(View.VISIBLE);
            }
        });
        //跳过按钮
        paper_guide_skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainGuideViewStub != null) {
                    mainGuideViewStub.setVisibility(View.GONE);
                }
            }
        });
        // The shop and sun overlays also return true for every touch, so taps on their background
        // never reach the pages below.
        shop_guide_lay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        shop_guide_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainGuideViewStub != null) {
                    mainGuideViewStub.setVisibility(View.GONE);
                }
            }
        });
        shop_guide_skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainGuideViewStub != null) {
                    mainGuideViewStub.setVisibility(View.GONE);
                }
            }
        });
        sun_guide_lay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        sun_guide_skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainGuideViewStub != null) {
                    mainGuideViewStub.setVisibility(View.GONE);
                }
            }
        });
        //确定按钮
        sun_guide_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shop_guide_lay.setVisibility(View.VISIBLE);
                sun_guide_lay.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 请求网络数据
     */
    public void initData() {
        // Starts the heartbeat with auto-login and queues the startup messages. Timing from this
        // call: MSG_LOAD_DATA at 500 ms loads page 0 and reports the open, and share info follows
        // 7000 ms later, about 7.5 s in. MSG_SEND_WIFI_INFO at 2000 ms schedules the wifi check
        // 8000 ms later. It also chains MSG_LOAD_TIMES and MSG_UPDATE_VERSION 1 ms apart, so the
        // version check runs about 10 s in as well.
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
        // handler must exist before onUserLoginChanged and the messages below.
        handler = new WRHandler(Main.this);
        onUserLoginChanged();
        // 获取FirstRun, SecondRun的标记
        isFirstLoad = SharePrefUtil.getBoolean(this, "FirstOpen",
                true);
        isSecondLoad = SharePrefUtil.getBoolean(this, "SecondOpen", true);
        isCancelUpdate = SharePrefUtil.getBoolean(this, "CancelUpdate", false);

        // 打开心跳
        heartControl = HeartBeatControl.createHeartBeat(getApplicationContext(),
                MyApplication.getInstance());
        // Login is attempted with stored credentials as soon as the heartbeat exists.
        heartControl.autoLogin();

        Message msg = handler.obtainMessage();
        msg.what = MSG_SEND_WIFI_INFO;
        handler.sendMessageDelayed(msg, 2000);

        Message msg1 = handler.obtainMessage();
        msg1.what = MSG_LOAD_DATA;
        handler.sendMessageDelayed(msg1, 500);


    }

    public void initListener() {

        if (pageNews != null)
            pageNews.addOnSecondState(this);

        //事件总线通信
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //监听用户登录状态
        LoginListenManager.registerItemState(this);
        InfoPostDraft.setInfopostdraftFailed(this);
        // The receiver and observer together deliver onConnect and onDisConnect.
        NetworkStateReceiver.registerNetworkStateReceiver(this);
        NetworkStateReceiver.registerObserver(this);
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
    }

    //初始化图片大小
    private void initPicParam() {
        // Picks image size suffixes for news lists from the network type. On wifi, big images use
        // -bigimagewifi; 2g and 3g share the 3G suffixes. A type that matches no case keeps the
        // previous suffixes. onConnect calls this again after every reconnect.
        String netType = PhoneUtils.getNetType(this);
        switch (netType) {
            case "4g":
                WCSParams.getInstance().NEWS_LIST_BIG_NEW = "-bigimage4G";
                WCSParams.getInstance().NEWS_LIST_NORMAL_NEW = "-smallimage4G";
                break;
            case "wifi":
                WCSParams.getInstance().NEWS_LIST_BIG_NEW = "-bigimagewifi";
                WCSParams.getInstance().NEWS_LIST_NORMAL_NEW = "-newslist7.0.4";

                break;
            case "3g":
            case "2g":
                WCSParams.getInstance().NEWS_LIST_BIG_NEW = "-bigimage3G";
                WCSParams.getInstance().NEWS_LIST_NORMAL_NEW = "-smallimage3G";
                break;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Overrides the Activity method so it shows or hides only the bottom navigation bar; GONE
        // also frees the bar's layout space.
        bottomRl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void skipGotoDetail(Uri uri) {
        // An absent channel type, or the value -1, falls back to channel 101. A null uri only
        // shows a toast in debug builds.
        if (uri != null) {
            String newsId = uri.getQueryParameter("id");
            String channelId = uri.getQueryParameter("type");
            String newsUrl = uri.getQueryParameter("detail");
            SkipActivity.gotoDetail(this, newsId,
                    CommonAppUtil.isEmpty(channelId) || (!CommonAppUtil.isEmpty(channelId) && channelId.equals("-1"))
                            ? "101" : channelId,
                    newsUrl);
        } else {
            if (Logger.isDebug) {
                ToastTool.showToast("新闻链接为空");
            }
        }

    }

    @Override
    public void onSecondState(boolean visible) {
        setVisible(visible);

    }

    @Override
    public void onClick(View v) {

        // Each tab click switches the pager and plays the scale bounce on the tapped item.
        // ll_newspaper and ll_politics both go to position 2, and ll_info_post and
        // main_assistant_lay both go to position 3.
        switch (v.getId()) {
            case R.id.ll_home:
                // Home is handled inline rather than through switchBottomNav. A tap on the active
                // home tab scrolls the news list to top instead of switching, and home registers
                // the shake sensor that switchBottomNav removes.
                showAndHideAnim(HOME_ANIM_POS);
                JCVideoPlayer.releaseAllVideos(); // 关闭所有的视频
                // Page 0 is resumed on every home tap, even when it is already showing.
                pages.get(0).onResume();
                if (currentIndex == 0) {
                    pageNews.smoothScrollToTop(43981);
                } else {
                    currentIndex = 0;
                    AppConstant.currentIndex = 0;
                    viewPager.setCurrentItem(0, false);
                }

                // A pending subscribe-status refresh is applied once and the flag is cleared, so
                // later home taps skip it.
                if (MyApplication.getInstance().isRefreshSubscribeOpenStatus()) {
                    if (pageNews != null) {
                        pageNews.updateSubscribeView();//更新订阅
                    }
                    MyApplication.getInstance().setRefreshSubscribeOpenStatus(false);
                }
                //当是首页的时候才添加传感器监听
                registerShakeSensor();
                onScaleAnimation(ll_home);
                break;
            case R.id.ll_video:
                switchBottomNav(VIDEO_ANIM_POS, true);
                onScaleAnimation(ll_video);
                break;
            case R.id.ll_newspaper:
                switchBottomNav(NEWSPAPER_ANIM_POS, true);
                onScaleAnimation(ll_newspaper);
                break;
            case R.id.ll_politics:
                switchBottomNav(NEWSPAPER_ANIM_POS, true);
                onScaleAnimation(ll_politics);
                break;
            case R.id.ll_info_post:
                switchBottomNav(KNOW_ANIM_POS, true);
                onScaleAnimation(ll_info_post);
                break;
            case R.id.rl_mine:
                switchBottomNav(MINE_ANIM_POS, true);
                // The mine page's onResume runs on each tap of its tab, on top of the pager
                // switch.
                pages.get(4).onResume();
                onScaleAnimation(rl_mine);
                break;
            case R.id.main_assistant_lay:
                switchBottomNav(KNOW_ANIM_POS, true);
                onScaleAnimation(main_assistant_lay);
                break;
            default:
                break;
        }

    }

    /**
     * Shared tab switch: updates selected states, stops any playing video, records the index and
     * jumps the pager without animation. The shake sensor is removed because only the home tab
     * listens to it.
     */
    private void switchBottomNav(int position, boolean smoothScroll) {
        showAndHideAnim(position);
        JCVideoPlayer.releaseAllVideos(); // 关闭所有的视频
        currentIndex = position;
        AppConstant.currentIndex = currentIndex;
        viewPager.setCurrentItem(position, false);
        unRegisterShakeSensor();
    }

    public void downVibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 100 ms.
        vibrator.vibrate(100);
    }

    /**
     * Sets the selected state on each tab icon and label, so their selectors and colour lists show
     * the active tab. Position 2 selects both the newspaper and politics items because both tabs
     * map to it. An unknown index changes nothing.
     */
    private void showAndHideAnim(int index) {

        switch (index) {
            case HOME_ANIM_POS:
                iv_home.setSelected(true);
                iv_video.setSelected(false);
                iv_newspaper.setSelected(false);
                iv_politics.setSelected(false);
                iv_info_post.setSelected(false);
                iv_mine.setSelected(false);

                tv_home.setSelected(true);
                tv_video.setSelected(false);
                tv_newspaper.setSelected(false);
                tv_politics.setSelected(false);
                tv_info_post.setSelected(false);
                tv_mine.setSelected(false);
                break;

            case VIDEO_ANIM_POS:
                iv_home.setSelected(false);
                iv_video.setSelected(true);
                iv_newspaper.setSelected(false);
                iv_politics.setSelected(false);
                iv_info_post.setSelected(false);
                iv_mine.setSelected(false);

                tv_home.setSelected(false);
                tv_video.setSelected(true);
                tv_newspaper.setSelected(false);
                tv_politics.setSelected(false);
                tv_info_post.setSelected(false);
                tv_mine.setSelected(false);
                break;


            case NEWSPAPER_ANIM_POS:
                iv_home.setSelected(false);
                iv_video.setSelected(false);
                iv_newspaper.setSelected(true);
                iv_politics.setSelected(true);
                iv_info_post.setSelected(false);
                iv_mine.setSelected(false);

                tv_home.setSelected(false);
                tv_video.setSelected(false);
                tv_newspaper.setSelected(true);
                tv_politics.setSelected(true);
                tv_info_post.setSelected(false);
                tv_mine.setSelected(false);
                break;

            case KNOW_ANIM_POS:
                iv_home.setSelected(false);
                iv_video.setSelected(false);
                iv_newspaper.setSelected(false);
                iv_politics.setSelected(false);
                iv_info_post.setSelected(true);
                iv_mine.setSelected(false);

                tv_home.setSelected(false);
                tv_video.setSelected(false);
                tv_newspaper.setSelected(false);
                tv_politics.setSelected(false);
                tv_info_post.setSelected(true);
                tv_mine.setSelected(false);
                break;

            case MINE_ANIM_POS:

                iv_home.setSelected(false);
                iv_video.setSelected(false);
                iv_newspaper.setSelected(false);
                iv_politics.setSelected(false);
                iv_info_post.setSelected(false);
                iv_mine.setSelected(true);

                tv_home.setSelected(false);
                tv_video.setSelected(false);
                tv_newspaper.setSelected(false);
                tv_politics.setSelected(false);
                tv_info_post.setSelected(false);
                tv_mine.setSelected(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Initialises a page on first display; pages whose data already loaded are left as they
        // are.
        BasePage page = pages.get(pos);
        if (!page.isLoadSuccess) {
            page.initData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Install wake-ups are checked on the new intent as well as on the first one.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
        String param = "";
        Uri data = intent != null ? intent.getData() : null;
        if (null != data) {//scheme跳转处理
            param = data.getQueryParameter("param");
        } else if (intent != null && intent.hasExtra("param")) {
            param = getIntent().getStringExtra("param");
            intent.removeExtra("param");//防止多次跳转
        }
        if (!TextUtils.isEmpty(param)) {
            toDetail(param);
        }
    }

    /**
     * Thin delegates to pageNews; each does nothing when pageNews is missing.
     */
    public void reloadChannelCache(String channelId) {
        if (pageNews != null) {
            pageNews.reloadChannelCache(channelId);
        }
    }

    public void selectChannelById(String channelId) {
        if (pageNews != null) {
            pageNews.selectedChannel(channelId);
        }
    }

    /**
     * Returns an empty string when pageNews is missing, whereas getCurrentChannelId returns null
     * in that case.
     */
    public String getSelectedChannelId() {
        String channelid = "";
        if (pageNews != null) {
            channelid = pageNews.getSelectedChannelId();
        }
        return channelid;
    }

    /**
     * Selects a channel without recreating its view; used when the channel list itself did not
     * change.
     */
    public void selectChannelByIdWithNoCreate(String channelId) {
        if (pageNews != null) {
            pageNews.setSelectedChannelWithNoCreate(channelId);
        }
    }

    /**
     * 请求不同城市新闻
     */
    public void requestChannelCity(String city) {

        // Reloads news channels for a city with the current user token and an empty second
        // argument.
        if (pageNews != null)
            pageNews.loadChannelByToken(MyApplication.getUserToken(), "", city);
    }

    /**
     * 获取当前频道ID
     *
     * @return 当前频道ID
     */
    public String getCurrentChannelId() {
        if (pageNews != null) {
            return pageNews.getSelectedChannelId();
        }
        return null;
    }

    /**
     * 获取当前频道名称
     */
    public String getCurrentChannelName() {
        if (pageNews != null) {
            return pageNews.getSelectedChannelName();
        }
        return null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin1()) {
            tv_mine.setText("我的");
            if (pageMine != null) {
                //获取部分信息
                pageMine.updateUserInfo();
            }
        } else {
            tv_mine.setText("我的");
        }
    }

    @Override
    public void onUserLoinChanged(String userToken) {

    }

    @Override
    public void onConnect(NetWorkUtil.NetType type) {
        netHandler.removeCallbacksAndMessages(null);
        if (type == NetWorkUtil.NetType.CMWAP || type == NetWorkUtil.NetType.CMNET) {
            netHandler.sendEmptyMessageDelayed(172, 0);
        }
        initPicParam();
    }

    /**
     * Handles the two network warnings: 170 after a disconnect and 172 on mobile data. Either acts
     * only while video is playing, the screen is not paused and the current player listener is a
     * JCVideoPlayerStandard. It clicks the start button to pause playback, then shows the matching
     * dialog. Returning false lets the handler's own handleMessage run too.
     */
    private Handler netHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 170:
                    if (JCMediaManager.instance().mediaPlayer.isPlaying() && !isPaused) {
                        if (JCVideoPlayerManager.listener() != null) {
                            if (JCVideoPlayerManager.listener() instanceof JCVideoPlayerStandard) {
                                ((JCVideoPlayerStandard) JCVideoPlayerManager.listener()).startButton.performClick();
                                showNetWorkDialog();
                            }
                        }
                    }
                    break;

                case 172:
                    if (JCMediaManager.instance().mediaPlayer.isPlaying() && !isPaused) {//视频播放并且没有暂停则进行提示
                        if (JCVideoPlayerManager.listener() != null) {
                            if (JCVideoPlayerManager.listener() instanceof JCVideoPlayerStandard) {
                                ((JCVideoPlayerStandard) JCVideoPlayerManager.listener()).startButton.performClick();
                                showWifiDialog();
                            }
                        }
                    }
                    break;

            }
            return false;
        }
    });

    /**
     * True until the first onResume hides the floating view.
     */
    private boolean isFirst = true;
    private WeakHandler mHandler = new WeakHandler();

    @Override
    public void onDisConnect() {
        netHandler.removeCallbacksAndMessages(null);
        netHandler.sendEmptyMessageDelayed(170, 1500);
    }


    /**
     * Cannot be dismissed by back or an outside tap; its only button dismisses it and leaves the
     * video paused.
     */
    public void showNetWorkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_net));
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Confirm resumes playback by clicking the current standard player's start button again;
     * cancel leaves the video paused. Back and outside taps do not close it.
     */
    public void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        JCVideoPlayerStandard videoPlayer = (JCVideoPlayerStandard) JCVideoPlayerManager.listener();
                        if (videoPlayer != null && videoPlayer.startButton != null) {
                            videoPlayer.startButton.performClick();// 继续播放
                        }
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * 禁止应用内字体大小随系统变化而变化
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup, including the dialog strings above. Each call applies a
        // fresh default Configuration to the shared Resources before returning it.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * Created in initView and read by the MSG_UPDATE_VERSION step.
     */
    private VersionCheckManager versionCheckManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isAgreeProtocol) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//分享
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Selects channel 3 without recreating the channel view.
            case 22:
                selectChannelByIdWithNoCreate("3");
                break;

            // Channel editor result. A leading entry named 频道 is dropped and the list is saved as
            // JSON under channel_cache on a background thread. The CHANNEL_CHANGED message then
            // reloads channels if isChanged was set, or only selects clickedId. Without a
            // clickedId extra the currently selected channel is used, or an empty id if there is
            // none.
            case 10:
                // Storing false records that the channel list has been set at least once.
                SharePrefUtil.saveBoolean(Main.this, "FirstLoadChannel", false);
                if (data != null) {
                    final ArrayList<Channel> myChannel = data
                            .getParcelableArrayListExtra("MyChannel");
                    if (myChannel != null && myChannel.size() > 0
                            && (myChannel.get(0)).channelname.equals("频道")) {
                        myChannel.remove(0);
                    }
                    final String clickedId;
                    if (data.hasExtra("clickedId")) {
                        clickedId = data.getStringExtra("clickedId");
                    } else {
                        String nowClickId = "";
                        if (pageNews != null) {
                            String selectedChannel = pageNews.getSelectedChannel();
                            if (!CommonAppUtil.isEmpty(selectedChannel)) {
                                nowClickId = "" + selectedChannel;
                            }
                        }
                        clickedId = nowClickId;
                    }
                    final boolean isChanged = data.getBooleanExtra("isChanged", false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ChannelCache cache = new ChannelCache();
                            cache.cacheChannelList = myChannel;
                            Gson gson = new Gson();
                            String json = gson.toJson(cache, ChannelCache.class);
                            SharePrefUtil.saveString(Main.this, "channel_cache", json);
                            // Relies on handler from initData; the message moves the view update
                            // back to the main thread.
                            Message msg = handler.obtainMessage();
                            msg.obj = clickedId;
                            msg.arg1 = isChanged ? 1 : 0;
                            msg.what = CHANNEL_CHANGED;
                            handler.sendMessage(msg);
                        }
                    }).start();
                }
                break;
            // After a login, channels are reloaded with 3 as the city argument.
            case 15:
                if (CommonAppUtil.isLogin1()) {
                    requestChannelCity("3");
                    tv_mine.setText("我的");
                }
                break;

            case 7:
                if (pageMine != null) {
                    pageMine.updateUserInfo();
                    if (CommonAppUtil.isLogin1()) {
                        tv_mine.setText("我的");
                    } else {
                        tv_mine.setText("我的");
                    }

                }
                break;

            // Rebuilds every page and the pager from scratch.
            case 123:
                initUI();
                break;
            case 1:
                if (CommonAppUtil.isLogin1()) {
                    if (pageMine != null) {
                        pageMine.updateUserInfo();
                        tv_mine.setText("我的");
                    }
                }
                break;
            // Shows the first-run guide only the first time this result arrives and records
            // isShowYD afterwards. Returning skips the requestCode stages.
            case 1001:
                boolean hasShow = SharePrefUtil.getBoolean(this, "isShowYD", false);
                if (!hasShow) {
                    showMainGuide();
                    SharePrefUtil.saveBoolean(this, "isShowYD", true);
                    return;
                }
                break;
            // Privacy result. permission_result 0 means consent, so the full UI is built and push
            // is started; any other value closes the activity. A missing data intent leaves the
            // screen as it is. The return skips the later stages either way.
            case 1002://隐私协议
                if (data != null) {
                    int res = data.getIntExtra("permission_result", 0);
                    if (res == 0) {
                        initMain();
                        PushUtil.initializePush();
                        Log.i("getClientId", "" + PushManager.getInstance().getClientid(this));
                        isAgreeProtocol = true;
                    } else {
                        finish();
                    }
                }
                return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both recording results switch to tab 1 and open the submission screen with the
                // video path, a thumbnail array and flags marking the source as the video page.
                // 10005 reads plain extras and only switches tabs when data is null; 10001 parses
                // data through RecordResult.
                case 10005:
                    switchBottomNav(1, false);
                    if (data != null) {
                        String path = data.getStringExtra("video_file_path");
                        String[] thumb = {data.getStringExtra("image_file_path")};
                        Intent videoIntent = new Intent(this, InformationSubmitActivity.class);
                        videoIntent.putExtra("video_file", path);
                        videoIntent.putExtra("video_thumb", thumb);
                        videoIntent.putExtra("need", true);
                        videoIntent.putExtra("from_video", true);
                        videoIntent.putExtra("isFromVideopage", true);
                        startActivity(videoIntent);
                    }
                    break;
                case 10001:
                    switchBottomNav(1, false);
                    RecordResult result = new RecordResult(data);
                    String path = result.getPath();
                    String[] thumb = result.getThumbnail();
                    Intent videoIntent = new Intent(this, InformationSubmitActivity.class);
                    videoIntent.putExtra("video_file", path);
                    videoIntent.putExtra("video_thumb", thumb);
                    videoIntent.putExtra("need", true);
                    videoIntent.putExtra("from_video", true);
                    videoIntent.putExtra("isFromVideopage", true);
                    startActivity(videoIntent);
                    break;
                // The login call on the mine page waits 1000 ms after the result arrives.
                case 6890:
                    GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pageMine != null) {
                                pageMine.weChatLogin();
                            }
                        }
                    }, 1000);
                    break;

                // The bind-phone result is passed to sunPoliticsPage.
                case 9:
                    if (sunPoliticsPage != null) {
                        sunPoliticsPage.onBindPhoneResult(data);
                    }
                    break;

            }
        }

        // For request 7 the mine page refreshes user info even when the result was cancelled.
        if (resultCode == 0) {
            switch (requestCode) {
                case 7:
                    if (pageMine != null) {
                        pageMine.updateUserInfo();
                    }
                    break;

            }
        }

    }

    /**
     * 隐藏主页广告层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideMain(HideMainEvent event) {
        // Delivered on the main thread; hides the ad overlay found in initMain.
        ad_main.setVisibility(View.GONE);
    }

    /**
     * 更新主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMainOperate(UpdateMainObj obj) {
        // Event-driven tab and channel updates; the type picks the action, and a null event or
        // unknown type does nothing. 101 opens the video tab on its sub-item 1, 100 opens position
        // 2 and 102 sends jump value 12 to pageNews. Type 10 repeats the channel-save path of
        // onActivityResult, but takes the list, channel id and changed flag from the event.
        if (obj != null) {
            switch (obj.getType()) {
                case 101:
                    switchBottomNav(1, true);
                    pageVideo.switchItem(1);
                    break;
                case 100:
                    switchBottomNav(NEWSPAPER_ANIM_POS, true);
                    break;
                case 10:
                    SharePrefUtil.saveBoolean(Main.this, "FirstLoadChannel", false);
                    final ArrayList<Channel> myChannel = obj.getChannelList();
                    if (myChannel != null && myChannel.size() > 0
                            && (myChannel.get(0)).channelname.equals("频道")) {
                        myChannel.remove(0);
                    }
                    final String clickedId;
                    if (obj.getChannelid() != null) {
                        clickedId = obj.getChannelid();
                    } else {
                        String nowClickId = "";
                        if (pageNews != null) {
                            String selectedChannel = pageNews.getSelectedChannel();
                            if (!CommonAppUtil.isEmpty(selectedChannel)) {
                                nowClickId = "" + selectedChannel;
                            }
                        }
                        clickedId = nowClickId;
                    }
                    final boolean isChanged = obj.isChanged();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ChannelCache cache = new ChannelCache();
                            cache.cacheChannelList = myChannel;
                            Gson gson = new Gson();
                            String json = gson.toJson(cache, ChannelCache.class);
                            SharePrefUtil.saveString(Main.this, "channel_cache", json);
                            Message msg = handler.obtainMessage();
                            msg.obj = clickedId;
                            msg.arg1 = isChanged ? 1 : 0;
                            msg.what = CHANNEL_CHANGED;
                            handler.sendMessage(msg);
                        }
                    }).start();
                    break;
                case 103:
                    String count = obj.getCount();
                    // Unread badge: an empty value or 0 hides it, and a count longer than two
                    // characters shows 99+. For example, 7 shows 7, 99 shows 99 and 150 shows 99+.
                    // The mine page receives the value after that replacement.
                    if (TextUtils.isEmpty(count) || "0".equals(count)) {
                        iv_red_dot.setVisibility(View.GONE);
                    } else {
                        if (count.length() > 2) {
                            count = "99+";
                        }
                        iv_red_dot.setText(count);
                        iv_red_dot.setVisibility(View.VISIBLE);
                    }
                    pageMine.setUnRead(count);
                    break;
                case 102:
                    ViewsPage pageNews = this.pageNews;
                    if (pageNews != null)
                        pageNews.handleMainJumpChannel(12);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Runs the staged startup steps and the channel-change step on the main thread, where initData
     * creates it. The referenced activity is checked first, and no step runs once it is gone.
     */
    private class WRHandler extends Handler {

        private WeakReference<Main> mActivity;

        public WRHandler(Main activity) {
            mActivity = new WeakReference<Main>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (mActivity.get() == null) {
                return;
            }

            switch (msg.what) {

                //加载新闻数据
                case MSG_LOAD_DATA:
                    // Page 0 is loaded here, not by onPageSelected, because the pager starts on
                    // item 0.
                    pages.get(0).initData();//请求普通新闻
                    openDevice();//告诉后台app已打开
                    // Share info is requested 7000 ms after this step.
                    GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getShareInfo();//请求分享信息
                        }
                    }, 7000);
                    break;
                //发送wifi检测信息
                case MSG_SEND_WIFI_INFO:
                    GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessageToWifi();
                        }
                    }, 8000);
                    // The next step follows 1 ms later as a separate message rather than inside
                    // this one.
                    Message msg1 = handler.obtainMessage();
                    msg1.what = MSG_LOAD_TIMES;
                    handler.sendMessageDelayed(msg1, 1l);
                    break;
                case MSG_LOAD_TIMES:
                    // The first run clears FirstOpen, so later launches read false.
                    if (isFirstLoad) {
                        SharePrefUtil.saveBoolean(Main.this,
                                "FirstOpen", false);
                    } else if (isSecondLoad) {
                    }
                    // 检测版本更新
                    Message msg2 = handler.obtainMessage();
                    msg2.what = MSG_UPDATE_VERSION;
                    handler.sendMessageDelayed(msg2, 1l);
                    break;
                case MSG_UPDATE_VERSION:
                    // The version check waits 8000 ms after its step runs.
                    GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            versionCheckManager.updateVersion(Main.this);
                        }
                    }, 8000);
                    break;
                // Applies a saved channel list: arg1 of 1 reloads the cached channels and selects
                // obj's id; any other value only selects it without recreating views.
                case CHANNEL_CHANGED:
                    String clickId = (String) msg.obj;
                    int isChanged = msg.arg1;
                    if (isChanged == 1) {
                        reloadChannelCache(clickId);
                    } else {
                        selectChannelByIdWithNoCreate(clickId);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            floatingView.setVisiable(false);
            isFirst = false;
            MyApplication.getInstance().setInitFloatView(true);
        }
        if (isAgreeProtocol) {
            PushUtil.initializePush();
            Log.i("getClientId", "--" + PushManager.getInstance().getClientid(this));
        }
        if (!isDelayInit) {
            return;
        }
        isPaused = false;
        if (pageNews != null) {
            pageNews.onResume();
        }
        MobclickAgent.onResume(this);

        // When the state observer asks for a channel reload and the user is logged in, the current
        // channel is selected again.
        if (StateObserver.getInstance().isMainActivityReloadChannel() && CommonAppUtil.isLogin()) {
            // 重新选中当前频道
            selectChannelById(getSelectedChannelId());
        }

        // Resets the main ad flag on resume.
        if (AppConstant.isMainAdData) {
            AppConstant.isMainAdData = false;
        }
        if (currentIndex == 0) {
            //当是首页的时候才添加传感器监听
            registerShakeSensor();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageNews != null) {
            pageNews.onPause();
        }
        isPaused = true;
        MobclickAgent.onPause(this);
        try {

            JCVideoPlayer.releaseAllVideos();

        } catch (UnsatisfiedLinkError e) {

            e.printStackTrace();
        }
        //取消注册
        unRegisterShakeSensor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            AppConstant.isRunning = false;
            isRunning = false;
            wakeUpAdapter = null;

            if (viewPager != null) {
                pageNews.onDestroy();
                pageMine.onDestroy();
            }
            AppConfigTypeListenerManager.clearListener();//清除监听程序
        } catch (Exception e) {

        }
    }

    // 不保存页面状态
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {// 点击两次返回键退出
        try {

            if (viewPager.getCurrentItem() == 3) {
                if (!shopPaperPage.goBack()) {
                    exit();
                }
            } else {
                exit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two presses within 2000 ms close the app. For example, a press at 0 ms shows the toast; one
     * at 1500 ms exits, while one at 2500 ms shows the toast again and restarts the window. On
     * exit the heartbeat stops and the activity finishes. If the audio player is idle, the music
     * service is closed, the launcher icon is reset and the process is killed 500 ms later.
     * Otherwise only the icon is reset, so audio keeps playing.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastTool.showToast(getString(R.string.repress_return_to_exit));
            exitTime = System.currentTimeMillis();
        } else {
            if (heartControl != null) {
                heartControl.stopHeartBeat();
            }
            finish();
            if (!(MyApplication.getInstance().getMediaPlayer()).isPlaying()) {
                try {
                    Intent intent = new Intent(this, MusicService.class);
                    intent.setAction(MusicService.ACTION_CLOSE_CLICK);
                    startService(intent);
                } catch (Exception e) {
                }
                changeHomeLauncher();//还原图标
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 500);

            } else {
                changeHomeLauncher();//还原图标
            }
        }
    }

    /**
     * 更改App显示图标
     */
    private void changeHomeLauncher() {
        // Switches the launcher icon to the configured home icon type; a missing config or any
        // failure leaves the icon as it is.
        try {
            AppConfig mAppConfig = MyApplication.getInstance().getAppConfig();
            if (mAppConfig == null)
                return;
            AppUtils.changeLauncher(MyApplication.getInstance(), mAppConfig.getHomeIconType());
        } catch (Exception e) {
        }
    }

    /**
     * Posts the device MAC address to the wifi check endpoint; the response and errors are only
     * logged.
     */
    private void sendMessageToWifi() {
        // 设置请求参数
        Map<Object, String> params = new HashMap<>();
        params.put("macadd", CommonAppUtil.getLocalMacAddress());
        JSONObject jsonObject = new JSONObject(params);
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String time) {
                        Logger.i("Wifi check ---------------- response: " + jsonObject.toString());
                    }

                    @Override
                    public void onError(Exception e, String time) {
                        Logger.i("Wifi check ---------------- error: " + e.toString());
                    }
                }).create()
                .excute(HttpManagerUtil.createService(CommonService.class).checkWifi(HttpUtil.getRequestBody(jsonObject)));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handler for the older de.greenrobot bus, which calls it by name on the main thread. 7008 is
     * checked on its own; the remaining codes form one else-if chain, so an event runs at most one
     * of those branches. 7009 and 1009 switch tabs, 8888 refreshes the token and user info, 255
     * asks for messages, and 6891 to 6896 forward different jump values to pageNews.
     */
    public void onEventMainThread(EventCenter obj) {
        if (obj.getEventCode() == 7008) {
            if ("registerSuccess".equals((String) obj.getData())) {
                tv_mine.setText("我的");
                if (pageMine != null) {
                    //获取部分信息
                    pageMine.updateUserInfo();
                }
            }
        }
        if (obj.getEventCode() == 7009) {
            switchBottomNav(NEWSPAPER_ANIM_POS, false);
        } else if (obj.getEventCode() == 8888) {
            getZlToken();
            tv_mine.setText("我的");
            if (pageMine != null) {
                pageMine.updateUserInfo();
            }
        } else if (obj.getEventCode() == 255) {
            // Both the headline channel view and pageNews are asked to request messages.
            HeadLineViewNew hdChannelView = pageNews.getHdChannelView();
            if (hdChannelView != null) {
                hdChannelView.requestMessage();
            }
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null) {
                pageNews.requestMessage();
            }
        } else if (obj.getEventCode() == 254) {
        } else if (obj.getEventCode() == 1009) {
            switchBottomNav(KNOW_ANIM_POS, false);
        } else if (obj.getEventCode() == 2) {
            if (pageNews != null)
                pageNews.changeAudioState();
        } else if (obj.getEventCode() == 2020) {
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 300 ms later. Voice types 0 and 2 are ignored; otherwise report news
                    // resumes only if the player is both playing and paused.
                    String type = obj.getVoiceType();
                    if ("0".equals(type))
                        return;
                    if ("2".equals(type))
                        return;
                    if (MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null
                            && MyApplication.getInstance().getMediaPlayer().isPlay() && MyApplication.getInstance().getMediaPlayer().isPause()) {
                        MyApplication.getInstance().getMediaPlayer().resumeReportNews();
                    }
                }
            }, 300);
        } else if (obj.getEventCode() == 9000) {
            // Tells listeners on the newer bus that the request came from type 2, then opens tab 3
            // by clicking the assistant item.
            IntellObj intelObj = new IntellObj();
            intelObj.setFromType(2);
            EventBus.getDefault().post(intelObj);
            main_assistant_lay.performClick();
        } else if (obj.getEventCode() == 3556) {
            if (pageMine != null) {
                pageMine.updateUserInfo();
            }
        } else if (obj.getEventCode() == 6891) {
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.handleMainJumpChannel(14);
        } else if (obj.getEventCode() == 6892) {
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.handleMainJumpChannel(12);
        } else if (obj.getEventCode() == 6894) {
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.handleMainJumpChannel(15);
        } else if (obj.getEventCode() == 6893) {
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.handleMainJumpChannel(13);
        } else if (obj.getEventCode() == 6895) {
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.handleMainJumpChannel(16);
        } else if (obj.getEventCode() == 6896) {
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.handleMainJumpChannel(17);
        }
        //刷新生活圈
        else if (obj.getEventCode() == 6897) {
            // Code 6897 refreshes the life-circle content inside pageNews.
            ViewsPage pageNews = this.pageNews;
            if (pageNews != null)
                pageNews.refreshLifeCircle();
        }

    }

    /**
     * Reports an exposure for innerId with source type 4, sub type 06 and an empty channel; the
     * response is only logged and errors are ignored.
     */
    private void sendExposureCommon() {
        JSONObject params = new JSONObject();
        String userToken = MyApplication.getUserToken();
        try {
            params.put("token", userToken);
            params.put("sourceId", innerId);
            params.put("channelId", "");
            params.put("sourceType", "4");
            params.put("subSourceType", "06");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String time) {
                        Log.i("sendExposureCommon", "result: " + jsonObject.toString());
                    }

                    @Override
                    public void onError(Exception e, String time) {
                    }
                }).create()
                .excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(params)));
    }

    /**
     * Sends the same parameters as the exposure report to the click-count endpoint; the response
     * is only logged.
     */
    private void submitAdImageClickNumber() {
        // 设置请求参数
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("sourceId", innerId);
            params.put("channelId", "");
            params.put("sourceType", "4");
            params.put("subSourceType", "06");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String time) {
                        Logger.d("弹框广告点击---------------" + jsonObject.toString());
                    }

                    @Override
                    public void onError(Exception e, String time) {
                    }
                }).create()
                .excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(params)));
    }

    /**
     * Limits sendCityName to one location request per Main instance; a failed location does not
     * reset it.
     */
    private boolean isSendCityLoc;

    /**
     * 发送城市信息
     */
    private void sendCityName() {
        // After a successful location, posts the device IMEI and city. An rc of 0 in the response
        // marks the app as no longer on first start; a missing rc leaves that flag unchanged.
        if (!isSendCityLoc) {
            isSendCityLoc = true;
            LocationManager locationManager = new LocationManager(this);
            locationManager.startLocation(new LocationManager.ILocationLister() {

                @Override
                public void onLocationSuccess(BDLocation bdLocation, String city) {
                    Log.i("BDLocationSuccess", "" + city);
                    JSONObject params = new JSONObject();
                    try {
                        String imei = PhoneUtils.getImei(getApplicationContext());
                        params.put("imei", imei);
                        params.put("city", city);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new HttpManagerUtil.Builder(Main.this).setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject jsonObject, String time) {
                            Log.i("sendCityNameResult", "" + jsonObject);
                            String rc = null;
                            try {
                                rc = jsonObject.getString("rc");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if ("0".equals(rc)) {
                                mSettingPref.setAppFirstStart(false);
                            }
                        }

                        @Override
                        public void onError(Exception e, String time) {
                        }
                    }).create().excute(HttpManagerUtil.createService(NewsService.class).clientBuryingPoint(HttpUtil.getRequestBody(params)));
                }

                @Override
                public void onLocationError(String province) {
                }
            });
        }
    }

    /**
     * 告诉后台，app被打开了
     */
    private void openDevice() {
        // Reports the app open with the user id to the MS service; the success and both error
        // callbacks are empty.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String s) {

                    }

                    @Override
                    public void onError(Exception e, String s) {

                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {

            }
        }).create().excute(HttpManagerUtil.createMSService(UserService.class).openDevice(HttpUtil.getRequestBody(params)));
    }

    /**
     * Sends an empty body. On code 200 the show flag, logo image URL and summary are stored on the
     * application for later sharing; other codes keep the old values.
     */
    private void getShareInfo() {
        // 设置请求参数
        JSONObject params = new JSONObject();
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String time) {
                        try {
                            if ("200".equals(jsonObject.getString("code"))) {
                                ShareInfoObj obj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), ShareInfoObj.class);
                                String showFlag = obj.getShowFlag();
                                String logoImg = obj.getLogoImg();
                                String summary = obj.getSummary();
                                MyApplication.getInstance().setShowFlag(showFlag);
                                MyApplication.getInstance().setShareImageUrl(logoImg);
                                MyApplication.getInstance().setShareDescription(summary);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String time) {
                    }
                }).create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getShareInfo(HttpUtil.getRequestBody(params)));
    }

    /**
     * Exchanges the user token for an accessToken stored on the application; a response without
     * that field only logs a stack trace. Runs at startup when logged in and on event 8888.
     */
    private void getZlToken() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String s) {
                        String data = GsonTools.removeBeanInfo(jsonObject);
                        try {
                            JSONObject object = new JSONObject(data);
                            String accessToken = object.getString("accessToken");
                            MyApplication.getInstance().setAccessToken(accessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String s) {

                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {

            }
        }).create().excute(HttpManagerUtil.createZLService(UserService.class).getZlToken(HttpUtil.getRequestBody(params)));
    }

    /**
     * 底部导航item之间切换时的缩放动画
     */
    private void onScaleAnimation(View view) {
        // Three scale steps on both axes: grow from 0.7 to 1.3, shrink back to 0.7, then settle at
        // 1. The set's 200 ms duration applies to each child, so the bounce takes about 600 ms.
        // Any failure is ignored.
        try {
            ObjectAnimator scaleX0 = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1.3f);
            ObjectAnimator scaleY0 = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1.3f);
            scaleX0.setInterpolator(new OvershootInterpolator());
            scaleY0.setInterpolator(new OvershootInterpolator());

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 0.7f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 0.7f);
            scaleX.setInterpolator(new OvershootInterpolator());
            scaleY.setInterpolator(new OvershootInterpolator());

            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1f);
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1f);
            scaleX1.setInterpolator(new OvershootInterpolator());
            scaleY1.setInterpolator(new OvershootInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleX).with(scaleY).before(scaleX1).before(scaleY1).after(scaleX0).after(scaleY0);
            animatorSet.setDuration(200);
            animatorSet.start();
        } catch (Exception e) {
        }
    }

    /**
     * 解析参数中的新闻类型，然后跳转详情
     */
    private void toDetail(String param) {
        // Expects JSON with newsType, newsId, detailUrl and innerId keys. Without newsType nothing
        // happens, and a missing newsId falls back to innerId. In the URL !@ becomes &, so
        // a.html?id=1!@t=2 becomes a.html?id=1&t=2. infoTopic opens the topic square route with
        // that id; every other type goes to the news detail skipper, and parse errors are logged.
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);
            String newsType = jsonObject.getString("newsType");
            String newsid = jsonObject.getString("newsId");
            String newsUrl = jsonObject.getString("detailUrl");
            String mNewsInnerId = jsonObject.getString("innerId");
            if (TextUtils.isEmpty(newsType)) {
                return;
            }
            if (TextUtils.isEmpty(newsid)) {
                newsid = mNewsInnerId;
            }
            if (!TextUtils.isEmpty(newsUrl)) {
                newsUrl = newsUrl.replace("!@", "&");
            }
            // Type matching is done on the trimmed value, so surrounding spaces still match
            // infoTopic.
            newsType = newsType.trim();
            if ("infoTopic".equals(newsType)) {
                ARouter.getInstance().build("/module_intelligence/TopicSquareActivity")
                        .withString("innerId", newsid)
                        .navigation();
                return;
            }
            CommonSkipObj obj = new CommonSkipObj();
            obj.setConenttype(newsType);
            obj.setDetailurl(newsUrl);
            obj.setSourceid(newsid);
            SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(this);
            skipToNewsDetailUtils.headSkipDetail(obj);
        } catch (Exception e) {
            Log.e("MainActivity", e.getLocalizedMessage());
        }
    }
}
