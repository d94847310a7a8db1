/*
 * Displays one text news article and everything around it. initView reads the article id and
 * options from the intent, builds the views and a WebView that loads a bundled HTML template,
 * registers the JS-bridge handlers, and then requests the article detail and related news. A
 * successful detail reply is parsed into newsObject, kept raw in responseData, and passed to the
 * page as JSON through the bridge. The page's callback to that call starts the first page of
 * comments, which fill a RecyclerView below the page; further pages load when the scroll view
 * reports it has reached the bottom. Likes, follows, votes, shares, reports and audio playback are
 * bridge handlers or click branches that send one request each and update newsObject and the page.
 */
package com.project.module_home.common;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.adapter.CommentsAdapter;
import com.project.common.api.AdStatisticApi;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.behavioranalysis.AnalysisUtils;
import com.project.common.config.AppConfig;
import com.project.common.datacache.DbFunction;
import com.project.common.entities.NewsBeautyCheckEntity;
import com.project.common.eventObj.AudioEvent;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.exception.ApiException;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.LogUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.manager.ViewHistoryManager;
import com.project.common.obj.AdinfoObj;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.CommonTopData;
import com.project.common.obj.Credits;
import com.project.common.obj.LaunchImgObject;
import com.project.common.obj.NewsObject;
import com.project.common.obj.NewsTextObject;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.obj.UserInfo;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.PhoneUtils;
import com.project.common.utils.QRScanTools.ScanTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.ViewTurnHelp;
import com.project.common.view.CircleImageView;
import com.project.common.view.ScanDialog;
import com.project.common.view.TouchWebView;
import com.project.common.view.dialog.BlockChainDialog;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.common.view.webprogress.WebProgress;
import com.project.common.volley.NetworkConnect;
import com.project.module_home.R;
import com.project.module_home.bean.NewsVoteBean;
import com.project.module_home.bean.RelativeNewsObject;
import com.project.module_home.column.activity.ColumnDetailActivity;
import com.project.module_home.common.presenter.NewsDetailPresenter;
import com.project.module_home.common.presenter.iview.INewsDetailView;
import com.project.module_home.headlineview.actvity.NewsUrlActivity;
import com.project.module_home.headlineview.view.NewsKeywordDialog;
import com.project.module_home.homesearch.activity.SearchPlusActivity1;
import com.project.module_home.newsview.view.statusbutton.ProgressButton;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.view.MyObservableScrollView;
import com.project.module_home.view.ReportDialog;
import com.sum.slike.SuperLikeLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mit.alibaba.nuidemo.AudioUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Registered under this router path so other modules open it by path. The extras read in initView
 * are "newsid", the int "newstype", "msgId", "operaType", "from_voice_detail", "isLastOneMessage",
 * "to_news_comment_key", "show_comment_view_key" and "fromChannelId".
 */
@Route(path = "/module_home/NewsNormalDetailActivity")
public class NewsNormalDetailActivity extends BaseActivity implements View.OnClickListener,
        MyObservableScrollView.ScrollViewListener, LoginListenManager.OnLoginChangeListener, INewsDetailView {
    /**
     * Request code used when opening the big-image viewer. onActivityResult compares it with
     * resultCode rather than requestCode, so the viewer has to finish with this same value as its
     * result code for the browsed-image data to reach the page.
     */
    public static final int IMAGERESULT = 170;
    /**
     * Request code for the report-reason screen. Like IMAGERESULT, onActivityResult matches it
     * against resultCode, so that screen must also return this value as its result code.
     */
    public static final int REPORT_RESAON_RESULT = 171;

    /**
     * Both default to "" when the extra is missing. They are passed to readMsgInfo only when msgId
     * is non-empty, meaning the screen was opened from a message.
     */
    private String operaType;
    private String msgId;//消息id
    /**
     * Text-to-speech helper. It is built only by initAudioUtils and is null otherwise, which is
     * why finish, onDestroy and the close-button branch check it before use.
     */
    AudioUtils audioUtils;

    private View titleLine;
    private RelativeLayout container;
    private RelativeLayout titleBar;
    private View bottomLayout;
    private LinearLayout webLayout;

    /**
     * Created in code inside initUI and added to webContainer rather than inflated. onDestroy
     * detaches it, destroys it and sets it to null.
     */
    private TouchWebView webView;

    private ProgressBar progressBar;
    /**
     * Read from the intent. goPageBottom consumes it once, after the first comment page arrives,
     * to scroll down to the comments.
     */
    private boolean scrollToComment = false;
    /**
     * When true together with scrollToComment, the comment input dialog opens right after that
     * one-time scroll.
     */
    private boolean isShowCommentDlg = false;
    private WebProgress progress;
    private ImageView image_share_btn;
    private TextView titleComment;
    private RelativeLayout layoutComment;
    /**
     * QR text decoded from a long-pressed image. MyAsyncTask writes it on its background thread;
     * onPostExecute and the handler read it afterwards on the main thread.
     */
    private String result;
    /**
     * Time of the last accepted like-area click in milliseconds. Together with
     * MIN_CLICK_DELAY_TIME it drops a second click that comes within 1000 ms of the previous one.
     */
    private long lastClickTime = 0;

    /**
     * handleData sets isColumnNews when the article has a column id, otherwise isSubscribeNews
     * when it has a channel id. They pick the title-bar behaviour in onScrollChanged and which
     * follow request the header button sends.
     */
    boolean isSubscribeNews = false;
    boolean isColumnNews = false;
    /**
     * Set when the subscribe button is tapped while logged out. reDoSubscribe only resends the
     * subscribe request when this and isUserLoginChanged are both set.
     */
    boolean isDoSubsribe = false;
    CommentsAdapter commentAdapter;
    /**
     * The comment currently being acted on. It is assigned before reply, like, copy and delete so
     * that zanComment and showDeleteDialog can read it, and submitComment replaces it with the
     * newly created comment.
     */
    CommentObjV7 commentObject;
    /**
     * The last comment input dialog shown. onResume and onUserLoginChanged dismiss it when the
     * user is no longer logged in.
     */
    IPushCommentsDialog iPushCommentsDialog;
    LoadingControl loadingControl;
    private View view_bottom_margin;
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    boolean from_voice_detail = false;

    private ImageView emptyLayout;
    /**
     * Set by onUserLoginChanged after it reloads the detail for an article whose owner type is 3.
     * reDoSubscribe requires it.
     */
    boolean isUserLoginChanged = false;

    private LinearLayoutManager manager;

    private ImageButton backBtn;

    // 文档id
    String newsId;
    // finish()时用来计算阅读时间
    private String startTime;
    /**
     * Assigned in finish; the reading time reported there is the difference between this and
     * startTime.
     */
    private String endTime;
    // 文档类型
    String newsType;
    // 文档数据
    JSONObject responseData;
    /**
     * Parsed from a copy of the detail reply in handleData. It stays null until the first
     * successful reply, so the bridge handlers and click branches that can run earlier check it.
     */
    NewsTextObject newsObject;
    RelativeNewsObject relativeNewsObject;
    /**
     * Holds the related-news reply. handleRelativeData writes its device fields into this same
     * object before passing it to the page.
     */
    JSONObject relativeNewsData;
    int status;

    /**
     * Both read the "txt_font_size" preference with default 1. txtFontSize goes to the page's
     * setFontSize script once loading finishes, and fontSize is sent as "fontLevel" with the
     * article data.
     */
    int txtFontSize = 1;
    int fontSize = 1;
    private TextView title;
    ProgressButton btnSubscribe;
    private TextView loadingMore;
    /**
     * Last vertical scroll offset reported by onScrollChanged. getImageRect adds it when
     * converting page coordinates to screen coordinates.
     */
    int translateY = 0;
    private MyObservableScrollView scrollView;
    /**
     * Pixel heights filled in initUI. translateHeight is the scroll distance over which the header
     * changes state; for example with a 200 px header, a 48 px title bar and a 24 px status bar it
     * is -(48 - 200 + 24) = 128.
     */
    int statusBarHeight = 0;
    int titleBarHeight = 0;
    int translateHeight = 0;
    /**
     * Every comment loaded so far across all pages, plus comments added locally. The adapter is
     * given this list after each page and after each local add.
     */
    ArrayList<CommentObjV7> commentList = new ArrayList<CommentObjV7>();
    /**
     * One-based page number for requireCommentList. isAtBottom increments it before asking for the
     * next page and the error handler steps it back.
     */
    private int currentPage = 1;
    /**
     * isCanload turns false once a page comes back empty or shorter than 15 items; isLoadingMore
     * is true while a comment request is in flight. isAtBottom needs isCanload true and
     * isLoadingMore false.
     */
    boolean isCanload = true;
    boolean isLoadingMore = false;
    /**
     * Lets the callback of sendNewsDataToPage start the first comment page only once, even when
     * the detail is delivered again after a login change.
     */
    boolean isFirstLoadComment = true;
    /**
     * Total comment count shown in the list header. It comes from the server's "amount" field and
     * is raised or lowered locally when comments are added or deleted.
     */
    int count = 0;
    private LinearLayout statusLayout;
    String[] newsAttris = {"新闻标题", "新闻来源"};
    boolean isTrack = false;
    /**
     * Channel the article was opened from. The audio button appears only when it is set, it is
     * handed to the shared player, and statistics uses it as a label.
     */
    private String fromChannelId;

    private TextView btn_enter;
    /**
     * Set when a like request comes back with "-1". Later taps then skip the like request but
     * still play the like animation.
     */
    private boolean forbidNewsZan = false;
    /**
     * The application-wide media player, so the audio it holds may belong to a different article;
     * playback code compares its URL with this article's audio URL.
     */
    private AudioMediaPlayer mSpeech;

    /**
     * Handler that keeps only a weak reference to the activity. It receives the delayed
     * block-chain messages queued by handleData, and onDestroy removes everything still queued.
     */
    private NewsNormalDetailActivity.MyHandler mHandler = new NewsNormalDetailActivity.MyHandler(this);
    private ImageView btn_block_chain;
    private View blockChainView;
    private PopupWindow popupWindow;

    /**
     * Message codes for mHandler. handleData queues them 1500 ms and 4000 ms after the detail is
     * rendered.
     */
    public static final int MSG_BLOCK_CHAIN_SHOW = 0;
    public static final int MSG_BLOCK_CHAIN_DISMISS = 1;
    /**
     * isFirst and isLoading let loadAnimation run its fade only once; isShow makes dealNewsJson
     * call loadAnimation only for the first successful reply.
     */
    private boolean isFirst = true;
    private boolean isLoading = false;
    private boolean isShow = false;

    private TextView tv_title_name;

    private RelativeLayout layout_loading;
    private Context mContext;
    private TextView btnZan;
    /**
     * Vote id taken from the vote-info reply. saveVoteInfo sends it with the chosen option, and it
     * stays null until that reply arrives.
     */
    private String voteId;

    /**
     * Builds the screen in order: reads the extras, creates the views and the WebView in initUI,
     * registers the bridge handlers, then starts the detail and related-news requests and
     * registers the event-bus and login listeners. The presenter is created last and asks for the
     * rights info when the app config allows it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_subscribe_detail);

        mContext = NewsNormalDetailActivity.this;
        // Start time for the reading-time statistic that finish reports.
        startTime = DateUtils.getCurrentTime();
        Window window = getWindow();
        // Lets the content draw under the status bar; initUI sizes statusLayout to the status bar
        // height to fill that strip.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mShareAPI = UMShareAPI.get(this);
        hideSupportActionBar();
        Intent intent = getIntent();

        newsId = intent.getStringExtra("newsid");
        // Read as an int extra with 1 as the default and stored as text; dealNewsJson later parses
        // it back with Integer.parseInt for the view history.
        newsType = intent.getIntExtra("newstype", 1) + "";
        // A missing extra becomes "", so the isEmpty check below decides whether readMsgInfo runs.
        msgId = getIntent().getStringExtra("msgId") == null ? "" : getIntent().getStringExtra("msgId");
        operaType = getIntent().getStringExtra("operaType") == null ? "" : getIntent().getStringExtra("operaType");
        from_voice_detail = getIntent().getBooleanExtra("from_voice_detail", from_voice_detail);
        isLastOneMessage = getIntent().getBooleanExtra("isLastOneMessage", false);
        scrollToComment = getIntent().getBooleanExtra("to_news_comment_key", false);
        isShowCommentDlg = getIntent().getBooleanExtra("show_comment_view_key", false);
        this.fromChannelId = intent.getStringExtra("fromChannelId");
        // 获取字体大小
        fontSize = SharePrefUtil.getInt(this, "txt_font_size", 1);
        // May be null, which is why every use of mSpeech in this class is checked.
        mSpeech = MyApplication.getInstance().getMediaPlayer();
        initUI();

        registerHanlder();
        // The detail and related-news requests run independently; each one passes its own reply to
        // the page when it arrives.
        requestNewsDetail(true);
        requestRelativeNewsList();
        // Registers onEventMainThread for font-size events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Registers for login changes, which call onUserLoginChanged; onDestroy unregisters this
        // screen.
        LoginListenManager.registerItemState(this);

        if (!CommonAppUtil.isEmpty(msgId)) {
            super.readMsgInfo(operaType, msgId, newsId);
        }

        if (mSpeech != null) {
            // Installs a news completion listener on the shared player. onDestroy sets it back to
            // null, since the anonymous class keeps a reference to this activity.
            mSpeech.setAudioMediaListenerNews(new AudioMediaPlayer.AudioMediaListener() {
                @Override
                public void onAudioComplete() {

                }
            });
        }

        // The presenter reports back through getNewsRightInfoBack and doCollectBack.
        mPresenter = new NewsDetailPresenter(this);
        AppConfig appConfig = MyApplication.getInstance().getAppConfig();
        // The rights info is requested only when the app config exists and its flag is not 2; the
        // answer reaches the page through getNewsRightInfoBack.
        if (appConfig != null && appConfig.getShowNewsRightInfo() != 2){
            mPresenter.getNewsRightInfo(newsId);//知子产权信息
        }


    }

    private NewsDetailPresenter mPresenter;


    /**
     * Finds all views, builds and configures the WebView and loads the local template, creates
     * both loading controls, and wires the comment adapter and click listeners. It must run before
     * registerHanlder, because the WebView the handlers are registered on is created here.
     */
    public void initUI() {
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        container = (RelativeLayout) findViewById(R.id.layout);
        scrollView = (MyObservableScrollView) findViewById(R.id.news_scrollview);
        bottomLayout = findViewById(R.id.submit_comment_rl);
        progressBar = (ProgressBar) this.findViewById(R.id.wb_progressBar1);
        progress = (WebProgress) findViewById(R.id.progress);
        // The red progress strip is shown at once and hidden by onProgressChanged when the page
        // finishes.
        progress.setColor("#EC191A");
        progress.show();
        subscribeImg = (ImageView) findViewById(R.id.subscribe_img);
        layout_loading = (RelativeLayout)findViewById(R.id.layout_loading);
        subscribeName = (TextView) findViewById(R.id.subscribe_name);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        titleLine = findViewById(R.id.title_line);
        galleryReporter = (LinearLayout) findViewById(R.id.gallery_reporter);
        // ImageButton
        backBtn = (ImageButton) findViewById(R.id.btn_back);
        btn_read_news = (ImageView) findViewById(R.id.btn_read_news);
        btn_block_chain = (ImageView) findViewById(R.id.btn_block_chain);
        // LinearLayout
        webLayout = (LinearLayout) findViewById(R.id.news_web_layout);
        view_bottom_margin = findViewById(R.id.view_bottom_margin);
        statusLayout = (LinearLayout) findViewById(R.id.view_status_bar);
        // TextView
        title = (TextView) findViewById(R.id.title);
        btnSubscribe = (ProgressButton) findViewById(R.id.btn_subscribe);

        // WebView
        webContainer = (LinearLayout) findViewById(R.id.webLayout);
        web_video_lay = (FrameLayout) findViewById(R.id.web_video_lay);

        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        layoutComment = (RelativeLayout) findViewById(R.id.layout_comment);
        layout_zan = (RelativeLayout) findViewById(R.id.layout_zan);
        tv_zan_count = (TextView) findViewById(R.id.tv_zan_count);
        iv_zan_image = (ImageView) findViewById(R.id.iv_zan_image);
        image_share_btn = (ImageView) findViewById(R.id.image_share_btn);

        frameLayout2 = (FrameLayout) findViewById(R.id.frameLayout2);
        frameLayout1 = (FrameLayout) findViewById(R.id.frameLayout1);

        subscribe_img_top = (CircleImageView) findViewById(R.id.subscribe_img_top);
        tv_title_name = findViewById(R.id.tv_title_name);
        ll_enter_top = (LinearLayout) findViewById(R.id.ll_enter_top);
        ll_share_top = (LinearLayout) findViewById(R.id.ll_share_top);
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        View layoutCollect = findViewById(R.id.layout_collect);
        layoutCollect.setOnClickListener(this);
        iv_collect = findViewById(R.id.iv_collect);

        audio_run_lay = findViewById(R.id.audio_run_lay);
        audio_run_ani = (ImageView) findViewById(R.id.audio_run_ani);
        audio_run_play = (ImageView) findViewById(R.id.audio_run_play);
        audio_run_close = (ImageView) findViewById(R.id.audio_run_close);

        // Sizes the follow button with convertByWeb: 64 by 28 with a right margin of 16, in that
        // helper's units.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_enter.getLayoutParams();
        int width = CommonAppUtil.convertByWeb(this, 64);
        int height = CommonAppUtil.convertByWeb(this, 28);
        int rightMargin = CommonAppUtil.convertByWeb(this, 16);
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.rightMargin = rightMargin;
        btn_enter.setLayoutParams(layoutParams);

        layoutComment.setOnClickListener(this);
        ll_enter_top.setOnClickListener(this);
        subscribe_img_top.setOnClickListener(this);
        tv_title_name.setOnClickListener(this);

        layout_zan.setOnClickListener(this);
        image_share_btn.setOnClickListener(this);

        btn_read_news.setOnClickListener(this);
        audio_run_play.setOnClickListener(this);
        audio_run_close.setOnClickListener(this);

        // The WebView is built with the application context and added to webContainer; onDestroy
        // removes it from that parent before destroying it.
        webView = new TouchWebView(MyApplication.getInstance());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.addView(webView);
        // Both are set to minus the header height; translateHeight below is computed from
        // mMinHeaderTranslation.
        mMinHeaderTranslation = -getResources().getDimensionPixelSize(R.dimen.ydh_news_detail_header_height);
        mHeaderPadding = -getResources().getDimensionPixelSize(R.dimen.ydh_news_detail_header_height);
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so the page may load http resources
        // while being shown from another scheme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setNeedInitialFocus(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // 去除webview滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are blocked while the template loads; onProgressChanged unblocks them
        // when progress reaches 100 or the view's state becomes "finish".
        webView.getSettings().setBlockNetworkImage(true);
        // Wide viewport plus overview mode makes the page lay out at its own viewport width and
        // then fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // The chrome client drives the progress views and handles full-screen video.
        webView.setWebChromeClient(innerWebChromeClient);
        // Only the bundled template is loaded here; the article itself reaches the page later as
        // JSON through sendNewsDataToPage.
        webView.loadUrl("file:///android_asset/news.html");
        // set listener
        scrollView.setScrollViewListener(this);
        // Failure screen over the whole content area; its retry sends the detail and related-news
        // requests again.
        loadingControl = new LoadingControl(container, new LoadingReloadListener() {

            @Override
            public void onReload() {
                requestNewsDetail(true);
                requestRelativeNewsList();
            }
        }, false);

        // Looks up a stored like/dislike record for this article. A missing or non-numeric newsId
        // makes parseInt throw, so beautyCheckEntity stays null and handleData sends
        // "userThumbCount" as "0".
        DbUtils xUtils = ((MyApplication) getApplication()).getDbUtils();
        dbFunction = new DbFunction(xUtils);
        try {
            beautyCheckEntity = dbFunction.newsBeautyCheckIsExist(Integer.parseInt(newsId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        findViewById(R.id.tv_speak).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        title.setOnClickListener(this);

        subscribeImg.setOnClickListener(this);
        subscribeName.setOnClickListener(this);
        btnSubscribe.setOnClickListener(this);

        // The status-bar filler spans the screen width and is exactly as tall as the status bar.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        statusLayout.getLayoutParams().width = CommonAppUtil.getWidthPixels(this);
        statusLayout.getLayoutParams().height = statusBarHeight;
        // Uses titleBarHeight and mMinHeaderTranslation set above, so this line must stay after
        // those assignments.
        translateHeight = -(titleBarHeight + mMinHeaderTranslation + statusBarHeight);
        txtFontSize = SharePrefUtil.getInt(this, "txt_font_size", 1);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rl_recyclerview = (RelativeLayout) findViewById(R.id.rl_recyclerview);
        // Allows up to 10 recycled views of view type 0 in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter gets dbFunction as well as the context.
        commentAdapter = new CommentsAdapter(this, dbFunction);
        recyclerView.setAdapter(commentAdapter);
        // 获取剪贴板管理器：
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The position indexes commentList. commentObject is assigned before the switch because
        // zanComment and showDeleteDialog read the field rather than taking the comment as a
        // parameter.
        commentAdapter.setOnPushCommentBtnListener(new CommentsAdapter.OnPushCommentBtnListener() {
            @Override
            public void onPushCommentBtnClick(int position, int type) {
                if (commentList == null) return;
                commentObject = commentList.get(position);
                switch (type) {
                    case 170:
                        // 回复
                        addComment(0, commentObject, 0);
                        break;
                    case 171:
                        // 点赞评论
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(NewsNormalDetailActivity.this);
                        } else {
                            zanComment(commentObject.getInner_id());
                        }
                        break;
                    case 187:
                        // 复制
                        ClipData clipData = ClipData.newPlainText("clip", commentObject.getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        showToast("已复制到剪贴板");
                        break;
                    case 188:
                        // 删除
                        showDeleteDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        // pos_lv1 indexes the top-level comment in commentList and pos_lv2 the child reply inside
        // it; the reply is opened as a level-two reply.
        commentAdapter.setOnClickComment2ListViewItemListener(new CommentsAdapter.OnClickComment2ListViewItemListener() {
            @Override
            public void onClickComment2ListViewItem(int pos_lv1, int pos_lv2) {
                if (commentList == null) return;
                commentObject = commentList.get(pos_lv1);
                addComment(1, commentObject, pos_lv2);
            }
        });
        emptyLayout = (ImageView) findViewById(R.id.emptyLayout);
        titleComment = (TextView) findViewById(R.id.tv_title_commeent);
        // The comment failure screen covers only the comment area; its retry asks again for
        // currentPage.
        loadingControlComment = new LoadingControl(rl_recyclerview, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requireCommentList();
            }
        }, false);

        loadingMore = (TextView) findViewById(R.id.loading_more);

        // A long press on an image, or on a linked image, hands the image URL to MyAsyncTask to
        // look for a QR code. Returning false leaves the WebView's own long-press handling in
        // place.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 长按图片时识别其中的二维码
                    new MyAsyncTask().execute(result.getExtra());
                }
                return false;
            }
        });
        btnZan = (TextView) findViewById(R.id.tv_zan);
        btnZan.setOnClickListener(this);

        // The like burst animation takes its bitmaps from the HD provider.
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));
    }

    /**
     * Container that receives the full-screen video view from onShowCustomView.
     */
    FrameLayout web_video_lay;
    private ImageView btn_read_news;

    private TextView tv_zan_count;
    private ImageView iv_zan_image;
    private FrameLayout frameLayout2;
    private FrameLayout frameLayout1;
    // 二级页标题所需
    private CircleImageView subscribe_img_top;
    private LinearLayout ll_enter_top;
    private LinearLayout ll_share_top;
    /**
     * Parent of the WebView created in initUI; onDestroy detaches the WebView from it.
     */
    private LinearLayout webContainer;
    /**
     * Overlay that plays the like animation from a given screen point.
     */
    SuperLikeLayout superLikeLayout;

    private ImageView iv_collect;
    private RelativeLayout rootView;


    ClipboardManager clipboardManager;

    private RelativeLayout rl_recyclerview;
    private RecyclerView recyclerView;

    DbFunction dbFunction;
    LoadingControl loadingControlComment;
    //语音朗读
    View audio_run_lay;
    ImageView audio_run_ani, audio_run_play;
    ImageView audio_run_close;
    private LinearLayout galleryReporter;
    /**
     * Stored like/dislike record for this article read at start-up; it decides the
     * "userThumbCount" value sent to the page.
     */
    NewsBeautyCheckEntity beautyCheckEntity;
    private ImageView subscribeImg;
    private TextView subscribeName;

    /**
     * Creates the text-to-speech helper and resets the audio controls through setAudioFinish when
     * reading ends.
     */
    private void initAudioUtils() {
        audioUtils = new AudioUtils(this);
        audioUtils.setFinishListener(new AudioUtils.AudioFinishListener() {
            @Override
            public void audioFinish() {
                setAudioFinish();
            }
        });
    }

    // 描述：加载动画
    private void loadAnimation(){
        if ( isFirst && !isLoading ) {
            isLoading = true;
            isFirst = false;
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatCount(0);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout_loading.setVisibility(View.GONE);
                    isLoading = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layout_loading.startAnimation(alphaAnimation);
        }else{
            layout_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for add/remove collect, which can arrive off the main thread, so the work
     * is posted to the UI thread. On success the local flag is flipped by writing "" or "true"
     * depending on the current value, the icon is redrawn, and the toast follows the new state.
     */
    @Override
    public void doCollectBack(boolean isSuccess) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    newsObject.setIscollect(newsObject.getIsCollect() ? "" : "true");
                    updateCollectUI();
                    if ( newsObject.getIsCollect() ) {
                        ToastTool.showToast(getResources().getString(R.string.favor_success));
                    } else {
                        ToastTool.showToast(getResources().getString(R.string.favor_cancel_success));
                    }
                } else {
                    ToastTool.showToast(getResources().getString(R.string.favor_error));
                }
            }
        });
    }

    /**
     * Passes the rights-info JSON to the page unchanged through the "newsRightInfo" handler.
     */
    @Override
    public void getNewsRightInfoBack(final String infoJson) {
        webView.callHandler("newsRightInfo", infoJson, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * Inflates the block-chain popup and shows it below btn_block_chain, shifted left by half the
     * space to the right of the button. For example on a 1080 px screen with the button at x =
     * 980, rightSpace is 100 and the popup moves 50 px left.
     */
    private void showPopupWindow() {
        if (isFinishing())
            return;
        // 一个自定义的布局，作为显示的内容
        blockChainView = LayoutInflater.from(this).inflate(R.layout.layout_popup_block_chain, null);
        // 创建并显示popWindow
        popupWindow = new PopupWindow(blockChainView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // 设置popupWindow的显示动画
        popupWindow.setAnimationStyle(R.style.pop_block_chain_anim_style);
        int[] loc = new int[2];
        btn_block_chain.getLocationOnScreen(loc);
        int x = loc[0];
        int rightSpace = ScreenUtils.getScreenWidth() - x;
        int halfWidth = rightSpace / 2;
        popupWindow.showAsDropDown(btn_block_chain, -halfWidth, 0);
    }

    /**
     * Without a login only the login dialog is shown. With one, the like request is sent unless
     * liking was forbidden earlier, and the like animation always starts at a fixed point 70 dp
     * from the right edge and 45 dp from the bottom of the screen.
     */
    private void dealZan() {
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
        } else {
            if (!forbidNewsZan) {
                doClickelike();
            }
            int x = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(70);
            int y = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(45);
            superLikeLayout.launch(x, y);
        }
    }

    /**
     * Fetches the vote data for this article. A reply with code "200" and a non-empty data body
     * stores the vote id, and the whole reply goes to the page: on first load through
     * "sendVoteToPage", after a vote through "votedYes". Both failure paths show the network
     * toast.
     */
    private void getNewsVoteInfo(final boolean isFirstLoadVote) {
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                // code stays null when the reply has no "code"; TextUtils.equals(null, "200") is
                // false, so such a reply is ignored.
                String code = null;
                try {
                    code = json.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    NewsVoteBean newsVoteBean = null;
                    String data = GsonTools.removeBeanInfo(json);
                    // An empty data body ends here, so neither voteId nor the page changes.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    newsVoteBean = GsonTools.changeGsonToBean(data, NewsVoteBean.class);
                    if (newsVoteBean != null) {
                        voteId = newsVoteBean.getInnerId();
                    }
                    if (isFirstLoadVote) {
                        webView.callHandler("sendVoteToPage", json.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    } else {
                        webView.callHandler("votedYes", json.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Log.i("---", "----");
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Exception e, String s) {
                ToastTool.showLongToast(getString(R.string.network_fail_info));
            }
        };

        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {
                ToastTool.showLongToast(getString(R.string.network_fail_info));
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).setOnErrorListener(onErrorListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).getNewsVoteInfo(newsId);
        managerUtil.excute(observable);
    }

    /**
     * Shared entry point for the first load, the retry of the failure screen and the reload after
     * a login change; it always delegates to requestNormalDetail.
     */
    public void requestNewsDetail(boolean showLoading) {
        requestNormalDetail();
    }

    /**
     * 下载数据，并加载到内存中
     *
     */
    private void requestNormalDetail() {
        if (!CommonAppUtil.isNetworkConnected(this) && responseData == null) {
            loadingControl.fail();
            backBtn.setVisibility(View.VISIBLE);
            return;
        }
        // 获取请求id，用于上报日志的
        String reqId = System.currentTimeMillis() + "_" + (int) (100000 * (1 + 9 * Math.random()));
        Log.i("request_id", reqId + "");
        // 获取token与reqId
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("newsid", newsId);
            params.put("request_id", reqId);
            // The user's city id is sent when set, otherwise the fixed fallback "135".
            if ( !CommonAppUtil.isEmpty(MyApplication.getInstance().getCityId())){
                params.put("cityId", MyApplication.getInstance().getCityId());
            } else {
                params.put("cityId", "135");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replies go to dealNewsJson, which checks the code itself.
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                dealNewsJson(json);
            }

            // The failure screen is shown only if no reply has ever arrived; otherwise the content
            // already on screen stays and only the toast appears.
            @Override
            public void onError(Exception e, String s) {
                ToastTool.showToast(getString(R.string.network_fail_check));
                if ( responseData==null ){
                    loadingControl.fail();
                }
            }
        };

        // ApiException code 2 adds the connection-timeout toast; in every case the failure screen
        // is shown, even over earlier content.
        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String ssss) {
                int code = ((ApiException) e).getCode();
                if (code == 2) {
                    ToastTool.showToast("连接超时，请稍后再试");
                }
                loadingControl.fail();
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).setOnErrorListener(onErrorListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).getNewsDetail(HttpUtil.getRequestBody(params));
        managerUtil.excute(observable);
    }

    /**
     * Routes a detail reply by its "code": "200" renders the article, "250" and "302" show the
     * deleted state, "417" shows the failure screen with the not-found toast, and any other code
     * shows the failure screen. A reply that throws JSONException is only logged, so the loading
     * state stays as it was.
     */
    private void dealNewsJson(JSONObject json) {
        try {
            Log.i("NewsNormalDetailData",""+json.toString());
            String code = json.getString("code");
            if (TextUtils.equals(code, "200")) {
                if ( !isShow ){
                    isShow = true;
                    loadAnimation();
                }
                String jsonString = json.toString();
                // True on the first reply or when the text differs from the stored one. A reload
                // after login that returns the same JSON gives false, so handleData does not
                // report the ad impressions a second time.
                boolean isStartFill = responseData == null || !responseData.toString().equals(jsonString);
                responseData = json;
                // handleData receives a fresh copy while responseData keeps the object as
                // received.
                handleData(new JSONObject(jsonString), isStartFill);
                // The user-portrait and circle requests follow only a successful detail reply.
                getUserPortraitData();
                getCircleList();
                // Saves the article's data object to the view history; newsType always holds
                // digits because it was built from an int extra.
                ViewHistoryManager.saveHistory(newsId, Integer.parseInt(newsType), json.getJSONObject("data").toString());
            } else if (TextUtils.equals(code, "250")) {
                loadingControl.failByDelete();
            } else if (TextUtils.equals(code, "302")) {
                loadingControl.failByDelete();
            } else if (TextUtils.equals(code, "417")) {
                loadingControl.fail();
                showToast("该新闻不存在！");
            } else {
                loadingControl.fail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the topic circle data for this article and passes a code "200" reply to the page
     * through "sendCircleData". No error listener is set, and the onError of the next-listener
     * does nothing.
     */
    private void getCircleList() {
        JSONObject params = new JSONObject();
        try {
            params.put("newsId", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                String code = null;
                try {
                    code = json.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    webView.callHandler("sendCircleData", json.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).getTopicNews(HttpUtil.getRequestBody(params));
        managerUtil.excute(observable);
    }

    /**
     * Logs a long string in chunks of 2001 minus the tag length. With the tag "abc" each chunk is
     * 1998 characters, so a 5000-character string gives two info lines of 1998 and a final line of
     * 1004, written at error level.
     */
    public static void i(final String TAG, final String in) {
        final int maxLogLineLength = 2001 - TAG.length();
        String strInUtf8 = in;
        while (strInUtf8.length() > maxLogLineLength) {
            Log.i(TAG, strInUtf8.substring(0, maxLogLineLength));
            strInUtf8 = strInUtf8.substring(maxLogLineLength);
        }
        Log.e(TAG, strInUtf8);
    }

    /**
     * 处理内容
     *
     * @param
     */
    public void handleData(JSONObject dataJson, boolean isStartFill) {
        if (dataJson == null) {
            return;
        }
        newsObject = NewsTextObject.parise(dataJson);
        if ( newsObject == null ){
            return;
        }
        String tags = newsObject.getTags();
        // Articles whose tags contain this keyword hide the like area.
        if (!TextUtils.isEmpty(tags) && tags.contains("悼念")){
            layout_zan.setVisibility(View.GONE);
        }
        // A vote status of "1" triggers the first vote-info load, whose reply goes to the page
        // through "sendVoteToPage".
        if ( newsObject != null && "1".equals(newsObject.getVoteStatus())){
            getNewsVoteInfo(true);
        }

        // Impressions of an SSP ad are reported to both its own and its third-party show URLs, and
        // only when the content is new.
        if ( isStartFill ){
            AdinfoObj adinfoObj = newsObject.getAdinfo();
            if ( adinfoObj != null ) {
                if ( adinfoObj.isSsp() ) {
                    LaunchImgObject.SspBuriedPointBean info = adinfoObj.getSspBuriedPoint();
                    if ( info != null ){
                        List<String> showUrls = info.getShowUrl();
                        AdStatisticApi.getInstance().showApi(this, showUrls);
                        List<String> thridShowUrl = info.getThridShowUrl();
                        AdStatisticApi.getInstance().showApi( this, thridShowUrl );
                    }
                }
            }
        }

        // A column id takes precedence: column name and image go into the compact header. Only
        // without one does a channel id fill it with the channel.
        if (!TextUtils.isEmpty(newsObject.getColumnId())) {
            isColumnNews = true;
            Glide.with(this).load(newsObject.getColumnImg()).into(subscribe_img_top);
            tv_title_name.setText(newsObject.getColumnName());
        } else {
            if ( !TextUtils.isEmpty(newsObject.getChannelid()) ) {
                isSubscribeNews = true;
                Glide.with(this).load(newsObject.getChannelimg()).into(subscribe_img_top);
                tv_title_name.setText(newsObject.getChannelname());
            }
        }

        // Followed shows the followed label at 14 sp; otherwise 15 sp with the follow label, which
        // is set only for column or channel articles.
        if (newsObject.getIsSubscribe()) {
            btn_enter.setTextSize(14f);
            btn_enter.setText("已关注");
        } else {
            btn_enter.setTextSize(15f);
            if ( isColumnNews ){
                btn_enter.setText("关注");
            } else if ( isSubscribeNews ){
                btn_enter.setText("关注");
            }
        }

        // Shows at most five reporter avatars, the first with no left margin and the rest 10 dp
        // apart; seven reporters give five views. The strip is cleared first so a second delivery
        // does not add duplicates.
        final ArrayList<NewsObject.Reporter> relate_reporter = newsObject.getRelate_reporter();
        if ( relate_reporter!=null && !relate_reporter.equals("[]")){
            galleryReporter.removeAllViews();
            int left = ScreenUtils.dip2px(10);
            int relate_reporters = Math.min( 5 , relate_reporter.size() );
            for ( int i = 0 ; i < relate_reporters ; i++ ){
                View picView = LayoutInflater.from(this).inflate(R.layout.item_journalist_in_news_img_gallery,null,false);
                // A final copy of the loop index for the click listener, which opens that
                // reporter's user centre.
                final int index = i;
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( relate_reporter.get(index) != null ){
                            CommonAppUtil.enterUserCenter(NewsNormalDetailActivity.this, "2",
                                    relate_reporter.get(index).getClient_id(),
                                    relate_reporter.get(index).getReporter_name(), relate_reporter.get(index).getHead_img(),"0");
                        }
                    }
                });
                RelativeLayout item_reporter_lay = (RelativeLayout) picView.findViewById(R.id.item_reporter_lay);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_reporter_lay.getLayoutParams();
                if ( i==0 ){
                    layoutParams.setMargins(0,0,0,0);
                } else {
                    layoutParams.setMargins(left,0,0,0);
                }
                item_reporter_lay.setLayoutParams(layoutParams);
                ImageView civ_zan = (ImageView) picView.findViewById(R.id.civ_zan);
                Glide.with(this).load(relate_reporter.get(i).getHead_img()).into(civ_zan);
                galleryReporter.addView(picView);
            }
        }

        if ( !TextUtils.isEmpty(newsObject.getCredits()) ){
            newsObject.getCredits().equals("0");
        }

        // The listen button stays visible only when the shared player exists, the article has an
        // audio URL and fromChannelId is set. If the player is already playing this URL and not
        // paused, the button shows the running icon.
        btn_read_news.setVisibility(View.VISIBLE);
        if ( mSpeech != null && !CommonAppUtil.isEmpty(newsObject.getAudioUrl()) && !TextUtils.isEmpty(fromChannelId) ) {
            if (mSpeech != null){
                btn_read_news.setImageResource(R.mipmap.btn_listening_normal);
                if ( CommonAppUtil.validAudioUrl(newsObject.getAudioUrl(), mSpeech.getPlayUrl()) ){
                    if ( mSpeech.isPlay() && !mSpeech.isPause() ){
                        playingUi();
                    }
                }
            }
        } else {
            btn_read_news.setVisibility(View.GONE);
        }

        // A count of 0 shows the word label and "0"; 1 to 9999 shows the number; any other value,
        // including 12345 or a negative one, shows "9999".
        if ( newsObject.getPraisecount()==0 ){
            btnZan.setText("赞");
            tv_zan_count.setText("0");
        } else if ( newsObject.getPraisecount()>0 && newsObject.getPraisecount()<10000 ){
            btnZan.setText(newsObject.getPraisecount()+"");
            tv_zan_count.setText(newsObject.getPraisecount()+"");
            frameLayout2.setVisibility(View.VISIBLE);
        } else {
            btnZan.setText("9999");
            tv_zan_count.setText("9999");
            frameLayout2.setVisibility(View.VISIBLE);
        }
        // The comment count arrives as a string; only a count above zero shows the badge.
        if ( Integer.parseInt(newsObject.getCommentcount())>0 ){
            tvCommentCount.setText(newsObject.getCommentcount());
            frameLayout1.setVisibility(View.VISIBLE);
        } else {
            frameLayout1.setVisibility(View.INVISIBLE);
        }
        // Uses the server's comment count, so the list area is hidden before any comments load
        // when the article has none.
        adjustCommentEmpty();
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
        // With flag "1" the popup messages are queued for 1500 ms and 4000 ms after rendering; the
        // block-chain button is set GONE in both branches.
        String blockchainFlag = newsObject.getBlockchainFlag();
        if ("1".equals(blockchainFlag)) {
            btn_block_chain.setVisibility(View.GONE);
            mHandler.sendEmptyMessageDelayed(MSG_BLOCK_CHAIN_SHOW, 1500);
            mHandler.sendEmptyMessageDelayed(MSG_BLOCK_CHAIN_DISMISS, 4000);
        } else {
            btn_block_chain.setVisibility(View.GONE);
        }
        btn_block_chain.setOnClickListener(this);
        updateCollectUI();

        // Light status-bar icons, 48 dp top padding for the title bar, and a fully opaque
        // container background.
        StatusBarUtil.StatusBarLightMode1(this);
        webLayout.setPadding(0, CommonAppUtil.dip2px(this, 48), 0, 0);
        container.getBackground().mutate().setAlpha(255);

        // These keys are written into the object passed in, and for the detail request that object
        // is a copy. The stored responseData therefore stays as the server sent it when dealNewsJson
        // compares it with the next reply.
        try {
            // Adds network type, article id, system, OS version, device model and font level for
            // the page. "userThumbCount" is "1" only when the stored record's comment type is "1".
            dataJson.put("network", PhoneUtils.getNetType(this));
            dataJson.put("newsId", newsId);
            dataJson.put("system", "android");
            dataJson.put("sys_ver", CommonAppUtil.getSystemVersion());
            dataJson.put("hardware", Build.MODEL);
            dataJson.put("fontLevel", String.valueOf(fontSize));
            if (beautyCheckEntity != null) {
                if ("1".equals(beautyCheckEntity.getCommentType())) {
                    dataJson.put("userThumbCount", "1");
                } else {
                    dataJson.put("userThumbCount", "0");
                }
            } else {
                dataJson.put("userThumbCount", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page's callback relayouts the scroll view, marks loading successful and, only the
        // first time and when no comment request is running, loads the first comment page.
        webView.callHandler("sendNewsDataToPage", dataJson.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                scrollView.requestLayout();
                if ( loadingControl != null ) {
                    loadingControl.success();
                }
                Log.i("新闻详情页响应结果", data);
                if ( !isLoadingMore && isFirstLoadComment ){
                    isFirstLoadComment = false;
                    requireCommentList();
                }
            }
        });
        // Success is also marked right away, without waiting for the page's callback.
        if ( loadingControl != null ) {
            loadingControl.success();
        }
        if (!isTrack ) {
            isTrack = true;
        }
        // Reports the page-view analytics for this article.
        statistics();
    }

    /**
     * Address of the user-portrait page; enterUserPortrait opens it.
     */
    private String userPortraitUrl = "";

    /**
     * Requests the user-portrait address for this article. Its "data" string is stored, and only a
     * non-empty one tells the page through "hasUserPortrait" that it can show the entry. Errors
     * are ignored.
     */
    private void getUserPortraitData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getUserPortraitData","newsId: " + newsId);
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                Log.i("getUserPortraitData","success: " + json);
                try {
                    userPortraitUrl = json.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ( !TextUtils.isEmpty(userPortraitUrl) ){
                    webView.callHandler("hasUserPortrait", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String ssss) {

            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).setOnErrorListener(onErrorListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).getUserPortraitInfo(HttpUtil.getRequestBody(obj));
        managerUtil.excute(observable);
    }

    /**
     * Draws the collect icon from newsObject's flag; callers must have a parsed newsObject.
     */
    private void updateCollectUI() {
        if (newsObject.getIsCollect()) {
            iv_collect.setImageResource(R.mipmap.ic_news_collect_red);
        } else {
            iv_collect.setImageResource(R.mipmap.ic_news_collect);
        }
    }

    int mMinHeaderTranslation;
    private RectF mRect1 = new RectF();
    private RectF mRect2 = new RectF();
    int mHeaderPadding;

    /**
     * 新闻详情页和h5页的所有交互
     */
    public void registerHanlder() {
        // A video starting in the page stops the floating player.
        webView.registerHandler("webStartMedia", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 停止悬浮
                activeStopFloatVideo();
            }
        });

        // Topic type "1" opens the PK page with the id as "topicId"; any other type opens the
        // topic square with it as "innerId".
        webView.registerHandler("getInnerId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String innerId = jsonObject.getString("innerId");
                    String topicType = jsonObject.getString("type");
                    if ("1".equals(topicType)){
                        ARouter.getInstance().build("/module_intelligence/TopicPKActivity").withString("topicId",innerId).navigation();
                    }else {
                        ARouter.getInstance().build("/module_intelligence/TopicSquareActivity").withString("innerId", innerId).navigation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Page full screen, ignored below Android 4.4. Status 1 sets isFull and hides the title
        // and bottom bars; any other value shows them again.
        webView.registerHandler("fullscreen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i(data);
                int status;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// 应用4.4以下
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    status = jsonObject.getInt("status");// 全屏
                    isFull = (status == 1) ? true : false;
                    setScreenOrientation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the big-image viewer at the tapped index with every image URL, asking for a result
        // with IMAGERESULT. The catch is for any Exception because getInt and the list parse can
        // both fail.
        webView.registerHandler("images", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    ARouter.getInstance()
                            .build("/module_home/NewsBigActivity")
                            .withInt("index", jsonObject.getInt("index"))
                            .withStringArrayList("list", getList(jsonObject.getString("list")))
                            .navigation(NewsNormalDetailActivity.this, IMAGERESULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the link from the "address" field in the in-app URL screen.
        webView.registerHandler("hyperRef", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.getString("address");
                    Intent intent = new Intent();
                    intent.setClass(NewsNormalDetailActivity.this, NewsUrlActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("reportNews", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                showReportDialog();
            }
        });
        // Hands the raw data to goSkipdoc, which opens its "url" in the ad screen.
        webView.registerHandler("gotoUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goSkipdoc(data);
            }
        });
        // Differs from "fullscreen" above only in letter case and has another meaning: it shows
        // the keyword dialog with the page's data.
        webView.registerHandler("fullScreen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("newsFullScreen",""+data);
                NewsKeywordDialog keywordDialog = new NewsKeywordDialog( NewsNormalDetailActivity.this);
                keywordDialog.setKeywordsData(data);
                keywordDialog.show();
            }
        });
        // Opens the channel list screen with the page's channel id and name.
        webView.registerHandler("toChannel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String channelId = jsonObject.getString("channelId");
                    String channelname = jsonObject.getString("channelname");
                    goToChannel(channelId,channelname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Answers the page with "success" first, stores a local like record for this article, then
        // sends the like request for the article this screen shows.
        webView.registerHandler("likeNews", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("success");
                dbFunction.saveNewsBeautyCheckData(newsId + "", "1");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String newsId = jsonObject.getString("newsId");
                    doClickelike();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows the page's "message" text as a toast.
        webView.registerHandler("showMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String message = jsonObject.getString("message");
                    if ( message != null ){
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Records a click statistic for the recommended article, then opens it through skip with
        // its type, id and detail URL.
        webView.registerHandler("toRecommendNews", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String newsId1 = jsonObject.getString("news_id");
                    String newsType1 = jsonObject.getString("news_type");
                    String detailurl = jsonObject.getString("detailurl");

                    CommonAppUtil.burialStatistics(NewsNormalDetailActivity.this, newsId1, "1", newsObject != null ? newsObject.getChannelid() : "", "8", "");
                    skip(newsType1, newsId1, detailurl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("toBiguser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goToSubscribeActivity();
            }
        });
        // Answers "success", stores the same local record as a like, then sends the dislike
        // request for the id the page provides.
        webView.registerHandler("dislikeNews", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("success");
                dbFunction.saveNewsBeautyCheckData(newsId + "", "1");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String newsId = jsonObject.getString("newsId");
                    doClickDisLike(newsId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // These four handlers share the article through performShare, one per platform.
        webView.registerHandler("shareToMoments", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        webView.registerHandler("shareToWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                performShare(SHARE_MEDIA.WEIXIN);
            }
        });
        webView.registerHandler("shareToQQ", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                performShare(SHARE_MEDIA.QQ);
            }
        });
        webView.registerHandler("shareToWeibo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                performShare(SHARE_MEDIA.SINA);
            }
        });
        //questReporter
        webView.registerHandler("questReporter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String journalistId = jsonObject.getString("id");
                    String journalistName = jsonObject.getString("name");
                    ARouter.getInstance()
                            .build("/module_intelligence/InformationSubmitActivity")
                            .withBoolean("isFromNewsDetail",true)
                            .withBoolean("isFromDetailReport",true)
                            .withString("postInformation_at","true")
                            .withString("journalist_id",journalistId)
                            .withString("journalist_name",journalistName)
                            .navigation(NewsNormalDetailActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Toggles the channel follow without a login check and immediately tells the page status
        // "2" through "subscribeClick", without waiting for the server.
        webView.registerHandler("toSubscribe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                doSubscribe(newsObject);
                JSONObject option = new JSONObject();
                try {
                    option.put("subscribeStatus", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });
        // Opens the subscription owner's page with the page's owner id.
        webView.registerHandler("enterOneDot", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String ownerId = jsonObject.getString("ownerId");
                    String ownerName = jsonObject.getString("ownerName");
                    Intent intent = new Intent(NewsNormalDetailActivity.this, SubscribeDetailActivity.class);
                    intent.putExtra("subId", ownerId);
                    intent.putExtra("source",  "news_detail");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Logged in: toggles the channel follow and tells the page status "1" at once. Logged out:
        // shows the login dialog only.
        webView.registerHandler("subscribeNews", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (CommonAppUtil.isLogin()) {
                    doSubscribe(newsObject);
                    JSONObject option = new JSONObject();
                    try {
                        option.put("subscribeStatus", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                } else {
                    CommonAppUtil.showLoginDialog(mContext);
                }
            }
        });
        // Same pattern as "subscribeNews", but for the article's column through subscribeColumn.
        webView.registerHandler("subscribeColumn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (CommonAppUtil.isLogin()) {
                    subscribeColumn(newsObject);
                    JSONObject option = new JSONObject();
                    try {
                        option.put("subscribeStatus", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }else {
                    CommonAppUtil.showLoginDialog(mContext);
                }
            }
        });
        // Toggles the column follow without a login check and tells the page status "2".
        webView.registerHandler("toColumn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                subscribeColumn(newsObject);
                JSONObject option = new JSONObject();
                try {
                    option.put("subscribeStatus", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });
        // The data is parsed only so malformed JSON is caught; the column page opens unless the
        // article's channel id equals "5311".
        webView.registerHandler("enterColumn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (!"5311".equals(newsObject.getChannelid())) {
                        Intent intent = new Intent(NewsNormalDetailActivity.this,ColumnDetailActivity.class);
                        intent.putExtra("columnId", newsObject.getColumnId());
                        intent.putExtra("channelId", "");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens search for the tapped tag, keyboard hidden and encyclopedia results shown.
        webView.registerHandler("clickTag", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String tagName = jsonObject.getString("tagName");
                    Intent intent = new Intent(NewsNormalDetailActivity.this, SearchPlusActivity1.class);
                    intent.putExtra("tag_name", tagName);
                    intent.putExtra("hide_keyboard",true);
                    intent.putExtra("isShowBaike", true);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the ad attached to the article, not page data, and does nothing until the detail
        // has been parsed.
        webView.registerHandler("cilckAdvert", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if ( newsObject == null ){
                    return;
                }
                if ( newsObject.getAdinfo() == null ){
                    return;
                }
                String type = newsObject.getAdinfo().getType();
                Log.i("newsNormalDetailAd", "type: " + type);
                onAdClick(type, newsObject.getAdinfo());
            }
        });
        // Lets SkipToNewsDetailUtils open whatever the id refers to.
        webView.registerHandler("toNewsradarById", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String source = jsonObject.getString("id");
                    SkipToNewsDetailUtils skip = new SkipToNewsDetailUtils(mContext);
                    skip.skipInfoByKind(String.valueOf(source));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the journalist centre for the page's user id, as a non-volunteer.
        webView.registerHandler("goReporterPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String clientUserId = jsonObject.getString("id");
                    ARouter.getInstance()
                            .build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId",clientUserId)
                            .withBoolean("isVolunteer",false)
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the portrait address fetched by getUserPortraitData with a slide-in-from-bottom
        // animation; before that reply the address is "".
        webView.registerHandler("enterUserPortrait", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(NewsNormalDetailActivity.this, AdPopActivity.class);
                intent.putExtra("url", userPortraitUrl);
                intent.putExtra("isShare","true");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, 0);
            }
        });
        // Logged in: saves the chosen option and, on success, reloads the vote so the page shows
        // the result. Logged out: shows the login dialog.
        webView.registerHandler("voteJoin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(NewsNormalDetailActivity.this);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String voteOptionId = jsonObject.getString("voteOptionId");
                        saveVoteInfo(voteOptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Logged in: sends mobile, avatar, name and user id to the page through "getUserInfo".
        // Logged out: shows the login dialog and sends nothing.
        webView.registerHandler("isLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("isLogin","needLogin");
                if (CommonAppUtil.isLogin()) {
                    JSONObject options = new JSONObject();
                    try {
                        options.put("mobile", MyApplication.getUserMobile());
                        options.put("headImg", MyApplication.getInstance().getUserInfo().getHeadImg());
                        options.put("name", MyApplication.getInstance().getUserInfo().getName());
                        options.put("userId", MyApplication.getUserId_2());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("getUserInfo", options.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.i("isLogin", "" + data);
                        }
                    });
                } else {
                    CommonAppUtil.showLoginDialog(NewsNormalDetailActivity.this);
                }
            }
        });
    }

    /**
     * 描述：保存投票信息
     */
    private void saveVoteInfo(String voteOptionId) {
        JSONObject json = new JSONObject();
        try {
            json.put("newsId", newsId);
            json.put("voteId", voteId);
            json.put("voteOptionId", voteOptionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                String code = null;
                try {
                    code = json.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    getNewsVoteInfo(false);
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String ssss) {

            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).setOnErrorListener(onErrorListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).saveVoteInfo(HttpUtil.getRequestBody(json));
        managerUtil.excute(observable);
    }

    /**
     * 获取推荐新闻数据
     */
    public void requestRelativeNewsList() {
        if (!CommonAppUtil.isNetworkConnected(this)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("newsid", newsId);
            params.put("fromid", "1");
            if ( !CommonAppUtil.isEmpty(MyApplication.getInstance().getCityId())){
                params.put("cityId", MyApplication.getInstance().getCityId());
            } else {
                params.put("cityId", "3");
            }
            params.put("ak", MyApplication.getUserToken());
            params.put("pageno", "1");
            params.put("pagesize", "40");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                try {
                    String code = json.getString("code");
                    if (TextUtils.equals(code, "200")) {
                        relativeNewsData = json;
                        handleRelativeData(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).listMainPageNews4Share(HttpUtil.getRequestBody(params));
        managerUtil.excute(observable);
    }

    /**
     * Adds the same device and font fields as handleData and passes the JSON to the page through
     * "sendRelativeNewsToPage"; the page's callback relayouts the scroll view so the new content
     * height is measured.
     */
    public void handleRelativeData(JSONObject dataJson) {
        if (dataJson == null) {
            return;
        }
        try {
            dataJson.put("network", PhoneUtils.getNetType(this));
            dataJson.put("newsId", newsId);
            dataJson.put("system", "android");
            dataJson.put("sys_ver", CommonAppUtil.getSystemVersion());
            dataJson.put("hardware", Build.MODEL);
            dataJson.put("fontLevel", String.valueOf(fontSize));
            if (beautyCheckEntity != null) {
                if ("1".equals(beautyCheckEntity.getCommentType())) {
                    dataJson.put("userThumbCount", "1");
                } else {
                    dataJson.put("userThumbCount", "0");
                }
            } else {
                dataJson.put("userThumbCount", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.callHandler("sendRelativeNewsToPage", dataJson.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                scrollView.requestLayout();
            }
        });
    }

    /**
     * Records the ad click, resets the audio controls, then opens the target by ad type. Types
     * "1", "2", "3", "4", "7", "9" and "12" build a router card that is opened at the end; "6",
     * "10", "18" and "24" act directly; any other type only records the click.
     */
    private void onAdClick(String newstype, AdinfoObj adinfo) {
        submitAdImageClikeNumble(adinfo.getInner_id());
        setAudioFinish();
        Postcard postcard = null;
        boolean isChannel = false;
        if ("1".equals(newstype)) {
            postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                    .withString("newsid", String.valueOf(adinfo.getConentid()))
                    .withString("newstype", newstype)
                    .withString("detailUrl", adinfo.getDetailurl());
        } else if ("2".equals(newstype)) {
            postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                    .withString("newsid", String.valueOf(adinfo.getConentid()));
        } else if ("3".equals(newstype)) {
            postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                    .withString("newsid", String.valueOf(adinfo.getConentid()))
                    .withString("newstype", adinfo.getType())
                    .withString("detailUrl", adinfo.getDetailurl())
                    .withString("videoUrl", adinfo.getVideo_url())
                    .withString("img", adinfo.getConentimg1());
        } else if ("4".equals(newstype)) {
            // Type "4" opens the subject page as a subscription only when the channel type is "3".
            isChannel = !TextUtils.isEmpty(adinfo.getChannel_type())&&"3".equals(adinfo.getChannel_type()) ? true : false;
            postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                    .withString("newsid", String.valueOf(adinfo.getConentid()))
                    .withBoolean("isSubscribe", isChannel);
        } else if ("6".equals(newstype)) {
            CommonAppUtil.reqActivityDetail(NewsNormalDetailActivity.this, String.valueOf(adinfo.getConentid()));
            return;
        } else if ("7".equals(newstype)) {
            postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", String.valueOf(adinfo.getConentid()));
        } else if ("9".equals(newstype)) {
            postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                    .withString("newsid", String.valueOf(adinfo.getConentid()));
        } else if ("10".equals(newstype)) {
            CommonAppUtil.confirmLiveStatus(mContext,String.valueOf(adinfo.getConentid()),adinfo.getContactid());
        }else if ("12".equals(newstype)) {
            // Type "12" reports SSP click URLs first, then tries the deep link; if another app
            // opens, nothing else happens, otherwise the ad URL opens in the in-app ad screen.
            boolean isSsp = adinfo.isSsp();
            List<String> dpStart = null;
            if (isSsp) {
                LaunchImgObject.SspBuriedPointBean sspBuriedPoint = adinfo.getSspBuriedPoint();
                if (sspBuriedPoint != null) {
                    List<String> clickUrl = sspBuriedPoint.getClickUrl();
                    AdStatisticApi.getInstance().showApi(this, clickUrl);
                    List<String> thridClickUrl = sspBuriedPoint.getThridClickUrl();
                    AdStatisticApi.getInstance().showApi(this, thridClickUrl);
                    dpStart = sspBuriedPoint.getDpStart();
                }
            }
            boolean isSkipApp = AdStatisticApi.getInstance().skipApp(this, adinfo.getDeepLink(), dpStart);
            if (isSkipApp) {
                return;
            }
            postcard = ARouter.getInstance().build("/module_home/AdActivity")
                    .withString("url", adinfo.getDetailurl())
                    .withString("title", adinfo.getConenttitle())
                    .withBoolean("backtomain", false)
                    .withBoolean("ssp", isSsp);
        }else if ("18".equals(newstype)){
            SkipToNewsDetailUtils skip = new SkipToNewsDetailUtils(mContext);
            skip.skipInfoByKind(String.valueOf(adinfo.getConentid()));
        }else if ("24".equals(newstype)){//小程序
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            final WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            if (adinfo.getSmallId() != null && !adinfo.getSmallId().equals("")){
                req.userName =  adinfo.getSmallId();
            }else {
                req.userName = "YOUR_MINI_PROGRAM_ID";
            }
            req.path = adinfo.getSmallAddress();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
        if ( postcard != null ) {
            postcard.navigation();
        }
    }

    /**
     * Reports the ad click with source type "4" and sub-type "03"; the reply is only logged and
     * errors are ignored.
     */
    private void submitAdImageClikeNumble(String inner_id) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("sourceId", inner_id);
            params.put("channelId", "");
            params.put("sourceType", "4");
            params.put("subSourceType", "03");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                Logger.d("新闻详情广告点击---------------" + json.toString());
            }

            @Override
            public void onError(Exception e, String s) {

            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(params));
        managerUtil.excute(observable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. Page full screen is left first, then a custom full-screen
        // view closes; otherwise the result is set and the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFull) {
                quitFull();
                return true;
            } else if (inCustomView()) {
                hideCustomView();
                return true;
            } else {
                setResultData();
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置结果集
     */
    private void setResultData() {
        if (newsObject != null) {
            Intent intent = new Intent();
            newsObject.setIscollect(newsObject.getIsSubscribe() ? "1" : "2");
            intent.putExtra("isSub", newsObject.getIsCollect());
            setResult(4, intent);
        }
    }

    @Override
    public void finish() {
        long time = DateUtils.compareTime(endTime = DateUtils.getCurrentTime(), startTime);
        try {
            CommonAppUtil.burialStatistics(this, newsId, "1" , newsObject != null ? newsObject.getChannelid() : "", "1", String.valueOf(time));

        }catch (Exception e){
            e.printStackTrace();
        }
        EventBus.getDefault().post(new EventCenter<Integer>(2));
        backEvent();
        try {
            if (audioUtils != null) {
                audioUtils.stop();
            }
        } catch (Exception e) {
        }
        super.finish();
    }

    /**
     * Dispatches all native clicks by view id; the branches below start with the back and
     * comment-input buttons.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            setResultData();
            finish();
        } else if (v.getId() == R.id.tv_speak) {
            // Opens a plain comment dialog, no emoji keyboard and no reply target.
            addComment(false,"", "");
        } else if (v.getId() == R.id.layout_comment) {
            // 进行滑动
            int itemRow = 0;
            try {
                // A missing or non-numeric count counts as 0.
                itemRow = newsObject != null ? Integer.parseInt(newsObject.getCommentcount()) : 0;
            } catch (Exception e) {

            }
            // With no comments loaded, the toast appears only when the server count is also 0, and
            // nothing scrolls. Otherwise the scroll view moves to the bottom of the WebView, where
            // the comment list starts.
            if (commentList.size() == 0){
                if ( itemRow == 0 ) {
                    showToast("暂无评论，快去点评吧");
                }
                return;
            }
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, webView.getMeasuredHeight());
            }
        } else if ( v.getId() == R.id.layout_zan ){
            // Debounce: a second tap within 1000 ms of the last accepted one is ignored.
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                dealZan();
            }
        } else if ( v.getId() == R.id.image_share_btn ){
            // Sharing needs a parsed article with a share URL. This button opens the dialog with
            // its menu row hidden; btn_share below opens it with the menu row shown.
            if ( newsObject==null || CommonAppUtil.isEmpty(newsObject.getShare_url()) ){
                return;
            }
            toShare();
        } else if ( v.getId() == R.id.btn_share ){
            if ( newsObject==null || CommonAppUtil.isEmpty(newsObject.getShare_url()) ){
                return;
            }
            toshare1();
        } else if ( v.getId() == R.id.title ){
            goToSubscribeActivity();
        }else if ( v.getId() == R.id.subscribe_name ){
            goToSubscribeActivity();
        }else if ( v.getId() == R.id.subscribe_img ){
            goToSubscribeActivity();
        } else if ( v.getId() == R.id.btn_subscribe ){
            // Logged out: the tap is remembered in isDoSubsribe and the login dialog shown, so
            // reDoSubscribe can send the request after login.
            if ( !CommonAppUtil.isLogin() ){
                isDoSubsribe = true;
                CommonAppUtil.showLoginDialog(this);
                return;
            }
            if (CommonAppUtil.isNetworkConnected(this)) {
                // orderCanel itself picks subscribe or unsubscribe from the current flag.
                if ( newsObject.getIsSubscribe() ) {
                    orderCanel(newsObject);
                } else {
                    orderCanel(newsObject);
                }
            } else {
                showToast(getString(R.string.network_fail_info));
            }
        } else if ( v.getId() == R.id.btn_block_chain ){
            BlockChainDialog blockChainDialog = new BlockChainDialog(this);
            blockChainDialog.setNewsObject(newsObject);
            blockChainDialog.show();
        } else if ( v.getId() == R.id.tv_zan ) {
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(this);
            } else {
                if (!forbidNewsZan) {
                    doClickelike();
                }
                int x = (int) (v.getX() + v.getWidth() / 2);
                int y = (int) (v.getY() - v.getHeight() / 2);
                superLikeLayout.launch(x, y);
            }
        } else if ( v.getId() == R.id.subscribe_img_top || v.getId() == R.id.tv_title_name ){
            if ( isColumnNews ) {
                if (!"5311".equals(newsObject.getChannelid())) {
                    Intent intent = new Intent(this, ColumnDetailActivity.class);
                    intent.putExtra("columnId", newsObject.getColumnId());
                    intent.putExtra("channelId", "");
                    startActivity(intent);
                }
            } else {
                if ( isSubscribeNews ){
                    Intent intent = new Intent(this,SubscribeDetailActivity.class);
                    intent.putExtra("subId", newsObject.getChannelid());
                    intent.putExtra("source","views");
                    startActivity(intent);
                }
            }
        } else if ( v.getId() == R.id.ll_enter_top ){
            if ( isColumnNews ) {
                if ( newsObject!=null && CommonAppUtil.isLogin() && newsObject.getIsSubscribe() ){
                    subscribeColumn(newsObject);
                    JSONObject option = new JSONObject();
                    try {
                        option.put("subscribeStatus", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                } else if ( newsObject!=null && CommonAppUtil.isLogin() ){
                    subscribeColumn(newsObject);
                    JSONObject option = new JSONObject();
                    try {
                        option.put("subscribeStatus", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                } else if ( newsObject!=null && !CommonAppUtil.isLogin() ){
                    CommonAppUtil.showLoginDialog(mContext);
                }
            } else {
                if ( isSubscribeNews ){
                    if ( newsObject!=null && CommonAppUtil.isLogin() && newsObject.getIsSubscribe() ){
                        doSubscribe(newsObject);
                        JSONObject option = new JSONObject();
                        try {
                            option.put("subscribeStatus", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    } else if ( newsObject!=null && CommonAppUtil.isLogin() ){
                        doSubscribe(newsObject);
                        JSONObject option = new JSONObject();
                        try {
                            option.put("subscribeStatus", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        webView.callHandler("subscribeClick", option.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    }
                }
            }
        } else if ( v.getId() == R.id.btn_read_news || v.getId() == R.id.audio_run_play ){
            if ( newsObject == null ){
                return;
            }
            if ( mSpeech != null && !TextUtils.isEmpty(newsObject.getAudioUrl()) ) {
                playMp3Audio();
            }
        } else if (v.getId() == R.id.audio_run_close){
            if (audioUtils != null){
                audioUtils.pause();
                setAudioFinish();
            } else if ( mSpeech != null ){
                mSpeech.pauseReportNews();
                pauseUi();
            }
            audio_run_lay.setVisibility(View.GONE);
        } else if (v.getId() == R.id.layout_collect) {
            // Fast repeated taps are dropped before the login check, and the presenter call
            // reports back through doCollectBack.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // 进行收藏处理
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(this);
            } else if (newsObject != null) {
                mPresenter.addOrDelCollect( newsId,newsObject.getIsCollect());
            }
        }
    }

    /**
     * Shows the audio bar. If speech is running it pauses; otherwise, when the article has text,
     * it resumes a paused unfinished reading or starts reading the title and content joined by
     * "。", then switches the icons to the running state and starts the frame animation.
     */
    private void textToAudio() {
        audio_run_lay.setVisibility(View.VISIBLE);
        if ( audioUtils.isPlaying() ){
            audioUtils.pause();
            setAudioFinish();
        } else if ( newsObject!=null && !TextUtils.isEmpty(newsObject.getContent()) ) {
            if ( audioUtils.isPause() && !audioUtils.isFinish() ){
                audioUtils.resume();
            } else {
                audioUtils.startAudio(newsObject.getTitle() + "。" + newsObject.getContent());
            }
            btn_read_news.setImageResource(R.mipmap.btn_listening_run);
            audio_run_play.setImageResource(R.mipmap.audio_pause);
            audio_run_ani.setImageResource(R.drawable.audio_read_news_run);
            AnimationDrawable animationDrawable = (AnimationDrawable) audio_run_ani.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Plays the article audio through the shared player. For the URL the player already holds:
     * start if not playing, resume if paused, else pause. For any other URL: stop, set title and
     * cover, and start this one. The button icon follows each case.
     */
    private void playMp3Audio() {
        MyApplication.getInstance().setPlayType(AudioType.AUDIO_NEWS_TYPE);
        if (TextUtils.isEmpty(newsObject.getAudioUrl()) || mSpeech == null) {
            ToastTool.showNormalToast("此条新闻不支持语音播报");
        } else {
            // Clears the app's audio news list, so the player handles this article on its own.
            MyApplication.getInstance().setmAudioNewsList(null);
            mSpeech.setCurChannelId(fromChannelId);
            if ( !TextUtils.isEmpty(fromChannelId) ) {
                // This event goes through the org.greenrobot bus, not the de.greenrobot bus this
                // activity registers on.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AudioEvent()
                        .setAudioUrl(newsObject.getAudioUrl()).setTitle(newsObject.getTitle())
                        .setCoverUrl(newsObject.getListimg()).setChannelId(fromChannelId)
                        .setType(2));
            }
            if ( CommonAppUtil.validAudioUrl(newsObject.getAudioUrl(), mSpeech.getPlayUrl()) ) {
                if (!mSpeech.isPlay()){
                    mSpeech.startReportNews(newsObject.getAudioUrl());
                    playingUi();
                } else if (mSpeech.isPause()) {
                    mSpeech.resumeReportNews();
                    playingUi();
                } else {
                    mSpeech.pauseReportNews();
                    pauseUi();
                }
            } else {
                mSpeech.stopReportNews();
                mSpeech.setmTitle(newsObject.getTitle());
                mSpeech.setCoverUrl(newsObject.getListimg());
                mSpeech.startReportNews(newsObject.getAudioUrl());
                playingUi();
            }
        }
    }

    private void playingUi() {
        btn_read_news.setImageResource(R.mipmap.btn_listening_run);
    }

    private void pauseUi() {
        btn_read_news.setImageResource(R.mipmap.btn_listening_normal);
    }

    /**
     * Shares with the dialog's menu row shown. The title falls back to the article title when no
     * share title is set. The dialog's collect callback opens the text-size screen, and its
     * report, image-card and page-capture callbacks reuse this screen's methods.
     */
    private void toshare1() {
        String title1 = newsObject.getShareTitle();
        if (TextUtils.isEmpty(title1)) {
            title1 = newsObject.getTitle();
        }

        new IAlertShareDialog.Builder(this)
                .setRelayType("3")
                .setNewsId(newsId)
                .setIsHideMenu(false)
                .setIsHideQzone(true)
                .setIsHideFontSize(false)
                .setIsHideReport(false)
                .setIsHideSub(true)
                .setIsHideCreateImg(false)
                .setIsHideNewsScreenShot(true)
                .setShareImgUrl(newsObject.getShareImg())
                .setShare("" + title1, newsObject.getShare_url(), "" + newsObject.getShareDesc())
                .setCollectListener(new IAlertShareDialog.CollectListener() {
                    @Override
                    public void onCollect() {
                        Intent intent = new Intent(NewsNormalDetailActivity.this, TextSizeActivity.class);
                        startActivity(intent);
                    }
                })
                .setReportListener(new IAlertShareDialog.ReportListener() {
                    @Override
                    public void onReport() {
                        showReportDialog();
                    }
                })
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                    @Override
                    public void createImage() {
                        Log.i("createImageListener","click");
                        NewsImageDialogNew nidn = new NewsImageDialogNew(NewsNormalDetailActivity.this);
                        nidn.setNewsObject(newsObject);
                        nidn.show();
                    }
                })
                .setCreateWebViewImgListener(new IAlertShareDialog.CreateWebViewImgListener() {
                    @Override
                    public void createWebViewImg() {
                        captureWebView();
                    }
                })
                .create().show();
    }

    /**
     * Same dialog as toshare1 but with the menu row hidden; the description is passed as it is,
     * without the "" prefix.
     */
    private void toShare() {
        String title1 = newsObject.getShareTitle();
        if (TextUtils.isEmpty(title1)) {
            title1 = newsObject.getTitle();
        }
        new IAlertShareDialog.Builder(this)
                .setRelayType("3")
                .setNewsId(newsId)
                .setIsHideMenu(true)
                .setIsHideQzone(true)
                .setIsHideFontSize(false)
                .setIsHideReport(false)
                .setIsHideSub(true)
                .setIsHideCreateImg(false)
                .setIsHideQzone(true)
                .setIsHideNewsScreenShot(true)
                .setShareImgUrl(newsObject.getShareImg())
                .setShare("" + title1, newsObject.getShare_url(), newsObject.getShareDesc())
                .setCollectListener(new IAlertShareDialog.CollectListener() {
                    @Override
                    public void onCollect() {
                        Intent intent = new Intent(NewsNormalDetailActivity.this, TextSizeActivity.class);
                        startActivity(intent);
                    }
                })
                .setReportListener(new IAlertShareDialog.ReportListener() {
                    @Override
                    public void onReport() {
                        showReportDialog();
                    }
                })
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                    @Override
                    public void createImage() {
                        Log.i("createImageListener","click");
                        NewsImageDialogNew nidn = new NewsImageDialogNew(NewsNormalDetailActivity.this);
                        nidn.setNewsObject(newsObject);
                        nidn.show();
                    }
                })
                .setCreateWebViewImgListener(new IAlertShareDialog.CreateWebViewImgListener() {
                    @Override
                    public void createWebViewImg() {
                        captureWebView();
                    }
                })
                .create().show();
    }
    /**
     * 设置结束并改变UI
     */
    private void setAudioFinish() {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    btn_read_news.setImageResource(R.mipmap.btn_listening_normal);
                    audio_run_play.setImageResource(R.mipmap.audio_play);
                    if (audio_run_ani.getDrawable() instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) audio_run_ani.getDrawable();
                        animationDrawable.stop();
                    }
                    audio_run_ani.setImageResource(R.mipmap.audio_run_1);
                    if (audioUtils != null) {
                        audioUtils.pause();
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * 截屏操作
     *
     * @return
     */
    private Bitmap captureWebView() {
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(),
                snapShot.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    /**
     * Opens the channel owner's page; newsObject must be parsed.
     */
    public void goToSubscribeActivity() {
        Intent i = new Intent(this, SubscribeDetailActivity.class);
        i.putExtra("subId", newsObject.getChannelid());
        i.putExtra("source", "views");
        startActivity(i);
    }

    /**
     * 订阅操作
     *
     * @param obj
     */
    private void orderCanel(final NewsObject obj) {
        btnSubscribe.startRotate();
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("token", MyApplication.getUserToken());
            json.put("op", obj.getIsSubscribe() ? "2" : "1");
            json.put("ownerid", obj.getOwnerid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                try {
                    int code = json.getInt("rc");
                    if (code == 0) {
                        newsObject.setIsubscribe(newsObject.getIsSubscribe() ? "2" : "1");
                        if (newsObject.getIsSubscribe()) {
                            btnSubscribe.animOn();
                        } else {
                            btnSubscribe.animOff();
                        }
                        UserSubscribeManager.changeSubscribeState();
                        showToast(newsObject.getIsSubscribe() ? "已订阅" : "已取消订阅");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createService(NewsService.class).handleSubscribe(HttpUtil.getRequestBody(json));
        managerUtil.excute(observable);
    }

    /**
     * 大牛订阅操作
     *
     */
    private void doSubscribe(final NewsObject obj) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("token", MyApplication.getUserToken());
            json.put("op", obj.getIsSubscribe() ? "2" : "1");
            json.put("ownerid", obj.getOwnerid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                try {
                    int code = json.getInt("rc");
                    if (code == 0) {
                        CommonAppUtil.burialStatistics(mContext, obj.getChannelid(), "13", newsObject != null ? newsObject.getChannelid() : "" ,
                                "7", obj.getIsSubscribe() ? "2" : "1");
                        newsObject.setIsubscribe(newsObject.getIsSubscribe() ? "2" : "1");
                        UserSubscribeManager.changeSubscribeState();
                        showToast(newsObject.getIsSubscribe() ? "已关注" : "已取消关注");
                        btn_enter.setText(newsObject.getIsSubscribe() ? "已关注" : "关注");
                        btn_enter.setTextSize(newsObject.getIsSubscribe() ? 14f : 15f );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createService(NewsService.class).handleSubscribe(HttpUtil.getRequestBody(json));
        managerUtil.excute(observable);
    }

    /**
     * 专题订阅
     *
     */
    private void subscribeColumn( final NewsObject obj ) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("sub_type", obj.getIsSubscribe() ? "0" : "1");
            json.put("column_id", obj.getColumnId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                try {
                    int code = json.getInt("rc");
                    if (code == 0) {
                        CommonAppUtil.burialStatistics(mContext, obj.getColumnId(), "14", newsObject != null ? newsObject.getChannelid() : "",
                                "10", obj.getIsSubscribe() ? "0" : "1");
                        newsObject.setIsubscribe(newsObject.getIsSubscribe() ? "0" : "1");
                        showToast(newsObject.getIsSubscribe() ? "已关注" : "已取消关注");
                        btn_enter.setText(newsObject.getIsSubscribe() ? "已关注" : "关注");
                        btn_enter.setTextSize(newsObject.getIsSubscribe() ? 14f : 15f );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(mContext);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createService(NewsService.class).subscribeColumn(HttpUtil.getRequestBody(json));
        managerUtil.excute(observable);
    }

    /**
     * isFull is true while the page reports page-level full screen; mCustomViewCallback belongs to
     * the current full-screen video view.
     */
    boolean isFull;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Full screen hides the bottom comment bar and the title bar; otherwise both are shown.
     */
    public void setScreenOrientation() {
        if (isFull) {
            bottomLayout.setVisibility(View.GONE);
            hideTitleBar();
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            showTitleBar();
        }
    }

    /**
     * Tells the page to leave full screen through its quitFull script, then restores the bars even
     * if the WebView is gone.
     */
    public void quitFull() {
        if (webView != null) {
            isFull = false;
            webView.loadUrl("javascript:quitFull()");
        }
        setScreenOrientation();
    }

    /**
     * Each field is optional and defaults to "". Only the URL matters: empty means nothing opens,
     * otherwise the in-app ad screen opens it with the title and type.
     */
    public void goSkipdoc(String data) {
        String url = "";
        String id = "";
        String title = "";
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }
            if (jsonObject.has("id")) {
                id = jsonObject.getString("id");
            }
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
            if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
            }
            if (CommonAppUtil.isEmpty(url)) return;
            if (!CommonAppUtil.isEmpty(url)) {
                ARouter.getInstance()
                        .build("/module_home/AdActivity")
                        .withString("url", url)
                        .withString("title", title)
                        .withString("type", type)
                        .withBoolean("backtomain", false)
                        .navigation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a recommended item by numeric type. A non-numeric type becomes -1 and opens nothing;
     * an empty id returns before the audio controls are reset. Types 1 and 3 add the detail URL
     * when one is given, 9 and 10 act directly, and other types do nothing.
     */
    private void skip(String type, String id, String detailrul) {
        int newsType = -1;
        try {
            newsType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        setAudioFinish();
        Postcard postcard = null;
        switch (newsType) {
            case 1:
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", id)
                        .withInt("newstype", 1);
                if (!CommonAppUtil.isEmpty(detailrul)) {
                    postcard.withString("detailUrl", detailrul);
                }
                break;
            case 2:
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", id);
                break;
            case 3:
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", id)
                        .withInt("newstype", 3);
                if (!CommonAppUtil.isEmpty(detailrul)) {
                    postcard.withString("detailUrl", detailrul);
                }
                break;
            case 4:
                postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                        .withString("newsid", id);
                break;
            case 6:
                postcard = ARouter.getInstance().build("/module_home/ActivitesDetailActivity")
                        .withString("newsid", id);
                break;
            case 7:
                postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId", id);
                break;
            case 9:
                SkipToNewsDetailUtils skip = new SkipToNewsDetailUtils(mContext);
                skip.skipInfoByKind(String.valueOf(id));
                break;
            case 10:
                CommonAppUtil.confirmLiveStatus(mContext,id,"");
                break;
            default:
                break;
        }
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * Turns a JSON array text into strings. Invalid JSON gives the entries read so far, or an
     * empty list.
     */
    private ArrayList<String> getList(String data) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray ja = new JSONArray(data);
            String path = "";
            for (int i = 0; i < ja.length(); i++) {
                path = ja.get(i).toString();
                list.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Each path from the "list" array gets the same rect; invalid JSON yields the items parsed so
     * far.
     */
    private ArrayList<ThumbViewInfo> getList(Rect Size, String data) {
        ArrayList<ThumbViewInfo> list = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            JSONArray ja = jsonObject.getJSONArray("list");
            String path = "";
            ThumbViewInfo thumbViewInfo;
            for (int i = 0; i < ja.length(); i++) {
                path = ja.get(i).toString();
                thumbViewInfo = new ThumbViewInfo(path, Size);
                list.add(thumbViewInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Converts an image position from the page into screen pixels: page values are multiplied by
     * "pixelRatio", and the header height plus scrollTop is subtracted. With ratio 3, scrollTop 0,
     * translateY 0 and a 48 dp header of 144 px, top 100, left 10, width 100 and height 50 give
     * the rect (30, 156, 330, 162). The position object is read from the key "positon".
     */
    private Rect getImageRect(String data) {
        JSONObject jsonObject;
        int scroll = 0;
        int statusBar = 0;
        Rect Image = new Rect();
        try {
            jsonObject = new JSONObject(data);
            int pixelRatio = jsonObject.getInt("pixelRatio");
            scroll = jsonObject.getInt("scrollTop");
            if (newsObject.getOwnertype() == 3) {
                statusBar = CommonAppUtil.dip2px(this, 202) - statusBarHeight + translateY;
            } else {
                statusBar = CommonAppUtil.dip2px(this, 48) + translateY;
            }
            int son = statusBar + scroll;
            JSONObject position = jsonObject.getJSONObject("positon");
            int top = position.getInt("top") * pixelRatio - son;
            int left = position.getInt("left") * pixelRatio;
            JSONObject size = jsonObject.getJSONObject("size");
            int width = size.getInt("width") * pixelRatio;
            int height = size.getInt("height") * pixelRatio;
            Image.set(left, top, width + left, height + top - son);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Image;
    }


    /**
     * Opens the channel list screen for the given channel.
     */
    public void goToChannel(String channelId,String name){
        Intent intent = new Intent(this, ChannelNewsActivity.class);
        startActivity(intent.putExtra("channelId", channelId).putExtra("channelName", name));
    }

    /**
     * Decodes a QR code from an image URL off the main thread. doInBackground stores the text in
     * the activity's result field and returns null, so onPostExecute reads the field instead of
     * its argument.
     */
    public class MyAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Any decode result other than the text "null" posts message 0, which opens the scan
            // dialog.
            if (!"null".equals(NewsNormalDetailActivity.this.result)) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // 图片路径
            String imagePath = params[0];
            result = ScanTools.scanQRByUrl(imagePath);
            return null;
        }
    }

    /**
     * Main-thread handler for the QR result. Message 0 shows ScanDialog with the decoded text,
     * unless the activity is already destroyed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (CommonAppUtil.isDestroy(NewsNormalDetailActivity.this)) {
                return;
            }
            if (msg.what == 0) {
                ScanDialog scanDialog = new ScanDialog(NewsNormalDetailActivity.this, result, true);
                scanDialog.show();
            }
        }
    };

    /**
     * 点赞
     */
    private void doClickelike() {
        JSONObject options = new JSONObject();
        try {
            options.put("token", MyApplication.getUserToken());
            options.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                try {
                    String count = GsonTools.removeServerInfoForMS(json, "praiseDec");
                    if ("-1".equals(count)) {
                        forbidNewsZan = true;
                        iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                        frameLayout2.setVisibility(View.VISIBLE);
                    } else if (json.getInt("code") == 200 && count.equals("0")) {
                        if (newsObject != null && newsObject.getPraisecount() < 10000) {
                            // The new value is read back from the label, so it builds on earlier
                            // local increments rather than on the server count.
                            int countValue = Integer.parseInt(tv_zan_count.getText().toString()) + 1;
                            if (countValue < 10000) {
                                tv_zan_count.setText(countValue + "");
                            } else {
                                tv_zan_count.setText(9999 + "");
                            }
                            iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                            frameLayout2.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).doPariseNews(HttpUtil.getRequestBody(options));
        managerUtil.excute(observable);

    }

    /**
     * 踩
     *
     * @param id
     */
    public void doClickDisLike(String id) {
        JSONObject options = new JSONObject();
        try {
            options.put("token", MyApplication.getUserToken());
            options.put("newsid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
            }

            @Override
            public void onError(Exception e, String s) {
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createService(NewsService.class).doTreadNews(HttpUtil.getRequestBody(options));
        managerUtil.excute(observable);
    }

    /**
     * 显示举报对话框
     */
    public void showReportDialog() {
        new ReportDialog(this, new ReportDialog.IReportListener() {
            @Override
            public void onReport(int type) {
                switch (type) {
                    case 17://广告或垃圾信息
                        submitReport("广告或垃圾信息");
                        break;
                    case 18://抄袭或未授权转载
                        submitReport("抄袭或未授权转载");
                        break;
                    case 19://其他原因
                        //跳转到举报原因界面
                        Intent intent = new Intent(NewsNormalDetailActivity.this,ReportResionActivity.class);
                        intent.putExtra("news_id",newsId);
                        intent.putExtra("news_type",newsType);
                        startActivityForResult(intent,REPORT_RESAON_RESULT);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 显示撤回
     */
    public void showDeleteDialog() {
        CommonAppUtil.showSystemInfoDialog(this, "确认删除该评论?", "", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (commentObject.getInner_id() != null && !commentObject.getInner_id().equals("-9999")) {
                    del(commentObject.getInner_id());
                }
                commentList.remove(commentObject);
                commentAdapter.notifyDataSetChanged();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * Sends a report with a text reason. rc 0 shows success, 301 and 404 show their messages,
     * other codes nothing; network errors show the generic error.
     */
    private void submitReport(String content) {
        JSONObject options = new JSONObject();
        try {
            options.put("token", MyApplication.getUserToken());
            options.put("news_id", newsId);
            options.put("news_type", newsType);
            options.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                Logger.d("新闻举报----" + json.toString());
                try {
                    int code = json.getInt("rc");
                    if (code == 0) {
                        showToast("举报成功");
                    } else if (code == 301) {
                        showToast(getResources().getString(R.string.wrong_301));
                    } else if (code == 404) {
                        showToast(getResources().getString(R.string.wrong_404));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
                showToast(getResources().getString(R.string.volley_error));
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createService(NewsService.class).doReportNews(HttpUtil.getRequestBody(options));
        managerUtil.excute(observable);
    }

    /**
     * Tells the page to pause media through its pause script. onStop and onDestroy call it.
     */
    public void mediaPause() {
        if (null != webView) {
            webView.loadUrl("javascript:pause()");
        }
    }

    /**
     * The full-screen video view currently shown, or null. inCustomView uses it to tell whether
     * back should leave video full screen.
     */
    private View mCustomView;

    /**
     * Handles full-screen video and load progress. A new full-screen request while one is showing
     * is declined at once through its callback. Otherwise the video moves into web_video_lay, the
     * WebView is hidden and the screen turns landscape; hiding reverses each step.
     */
    private WebChromeClient innerWebChromeClient = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // 回调界面手机系统横屏
            super.onShowCustomView(view, callback);
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            web_video_lay.addView(mCustomView);

            mCustomViewCallback = callback;
            webView.setVisibility(View.GONE);// 隐藏WebView组件
            NewsNormalDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        @Override
        public void onHideCustomView() {
            // 退出全屏，回调回竖屏
            webView.setVisibility(View.VISIBLE);
            // The WebView is shown again first, so it is visible even when no video view was up.
            if (mCustomView == null) {// 不是全屏播放状态
                return;
            }
            mCustomView.setVisibility(View.GONE);// 隐藏全屏组件
            web_video_lay.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            NewsNormalDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public View getVideoLoadingProgressView() {
            // A blank view replaces the default loading view while video buffers.
            return new View(NewsNormalDetailActivity.this);
        }

        // Drives both progress views. When the TouchWebView has no state yet, only they are
        // updated. At 100 the strip hides, the overlay fades, the saved font size is applied and
        // network images unblock. Below 100, the state "finish" does the same except hiding the
        // strip, and "error" shows the failure screen.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            Log.i("webProgress", newProgress + "");
            progress.setWebProgress(newProgress);
            if (webView == null) {
                return;
            }
            if (webView.state == null) {
                return;
            }
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                progress.hide();
                loadAnimation();
                webView.loadUrl("javascript:setFontSize(" + txtFontSize + ")");
                webView.getSettings().setBlockNetworkImage(false);
            } else {
                switch (webView.state) {
                    case "finish":

                        progressBar.setVisibility(View.GONE);
                        loadAnimation();
                        webView.loadUrl("javascript:setFontSize(" + txtFontSize + ")");
                        webView.getSettings().setBlockNetworkImage(false);
                        break;
                    case "error":
                        loadingControl.fail();
                        break;
                    default:
                        break;
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    };

    /**
     * True while a full-screen video view is showing.
     */
    private boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Runs the chrome client's hide path, but only while the WebView still exists.
     */
    private void hideCustomView() {
        if (null != webView) {
            innerWebChromeClient.onHideCustomView();
        }
    }

    /**
     * Pauses page media whenever the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        mediaPause();
        super.onStop();
    }

    // 处理全屏的返回事件
    @Override
    public void onBackPressed() {
        if (isFull) {
            // 退出全屏播放
            quitFull();
        } else {
            if (inCustomView()) {
                hideCustomView();
                return;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * For column and channel articles the header state follows the scroll offset: alpha = offset *
     * 255 / translateHeight, with negative offsets counted as 0. With translateHeight 128, offset
     * 64 gives 127 and anything above 128 gives 255. Other articles only check whether the page
     * has scrolled at all.
     */
    @Override
    public void onScrollChanged(MyObservableScrollView who, int l, int _t, int oldl, int oldt) {
        this.translateY = _t;
        if (isSubscribeNews || isColumnNews) {
            if (_t <= translateHeight) {
                translateTitleBar((_t < 0 ? 0 : _t) * 255 / translateHeight);
            } else {
                translateTitleBar(255);
            }
        } else {
            translateTitleBar(_t > 0);
        }
    }

    /***
     * 滑到底部时获取评论
     */
    @Override
    public void isAtBottom(boolean isAtBottom) {
        if (isAtBottom && isCanload && !isLoadingMore) {
            //处于底部
            loadingMore.setVisibility(View.VISIBLE);
            currentPage++;
            requireCommentList();
        }
    }

    // A = 1 - B
    private void moveAndScale(View who, float percentage) {
        who.setScaleX(1 - percentage);
        who.setScaleY(1 - percentage);
    }

    // returns percentage, clamped between 0.0 and 1.0
    public float clamp(float value) {
        if (value >= 0 && value <= 1) {
            return value;
        }
        return (value < 0 ? 0 : 1);
    }

    /**
     * Copies the view's left, top, right and bottom, which are relative to its parent, into the
     * given rect and returns that same rect.
     */
    private RectF getOnScreenRect(RectF rect, View view) {

        rect.set(view.getLeft(), view.getTop(), view.getRight(),
                view.getBottom());
        return rect;
    }

    /**
     * 根据滑动距离, 调整 title 的透明度
     *
     * @param success
     */
    public void translateTitleBar(boolean success) {
        titleBar.getBackground().mutate().setAlpha(255);
        if (success) {
            galleryReporter.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
        } else {
            galleryReporter.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        }
    }

    /**
     * 根据滑动距离, 调整 title 的透明度
     *
     * @param alpha
     */
    public void translateTitleBar(int alpha) {
        if (alpha >= 250) {
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }

        if ( alpha > 235){
            title.setVisibility(View.VISIBLE);
            subscribeName.setVisibility(View.INVISIBLE);
            subscribe_img_top.setVisibility(View.VISIBLE);
            tv_title_name.setVisibility(View.VISIBLE);
            ll_share_top.setVisibility(View.GONE);
            ll_enter_top.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            subscribeName.setVisibility(View.VISIBLE);
            subscribe_img_top.setVisibility(View.GONE);
            tv_title_name.setVisibility(View.GONE);
            ll_enter_top.setVisibility(View.GONE);
            ll_share_top.setVisibility(View.VISIBLE);
        }
    }

    // 评论数量
    private TextView tvCommentCount;
    private RelativeLayout layout_zan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == IMAGERESULT && webView != null) {
            String imgs = data.getExtras().getString("imgs");
            JSONObject options = new JSONObject();
            try {
                options.put("data", imgs);
                Logger.i("data -- " + options.toString());
                webView.callHandler("sendBrowsedIndexOfImageToPage", options.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == REPORT_RESAON_RESULT && webView != null) {
            String content = data.getExtras().getString("report_other_content");
            // These two exact texts switch the page debugger on or off; any other text does
            // nothing here.
            if (content.equals("openPageDebuger")) {
                webView.callHandler("openDebuger", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                    }
                });
            } else if (content.equals("closePageDebuger")) {
                webView.callHandler("closeDebuger", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                    }
                });
            }
        } else if (requestCode != 1) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Player state callback. The floating view is always updated; the listen button shows running
     * only when the player is playing this article's URL, and idle in every other case.
     */
    @Override
    public void onPlayIng(boolean playing) {
        uploadFloatView(playing);
        if ( newsObject != null && mSpeech != null && CommonAppUtil.validAudioUrl( newsObject.getAudioUrl(), mSpeech.getPlayUrl())  ) {
            if ( playing ) {
                playingUi();
            } else {
                pauseUi();
            }
        } else {
            pauseUi();
        }
    }

    @Override
    public void onUserLoinChanged(String phoneNumber) {

    }

    /**
     * Restarts the shake sensor stopped in onPause, and closes an open comment dialog if the user
     * is no longer logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerShakeSensor();
        if (!CommonAppUtil.isLogin()) {
            if (iPushCommentsDialog != null) {
                iPushCommentsDialog.dismiss();
            }
        }
    }

    /**
     * Clears queued messages, pauses media and unregisters both listeners, then detaches and
     * destroys the WebView and sets it to null so later callbacks that check it stop. The shared
     * player's listener is cleared and text-to-speech stopped, with any exception ignored.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        HandlerUtil.getInstance(this).removeCallbacks(null);
        super.onDestroy();
        mediaPause();
        LoginListenManager.unRegisterItemState(this);
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if ( mSpeech !=null ){
            mSpeech.setAudioMediaListenerNews(null);
        }
        try {
            if (audioUtils != null) {
                audioUtils.stop();
            }
        } catch (Exception e) {
        }

    }

    /**
     * onPause always runs before onDestroy, so webView is still set when the page is told to close
     * its audio.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unRegisterShakeSensor();
        webView.callHandler("closeAudio", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * After a login, resends the follow the user tapped while logged out. Only for owner type 3
     * with network: a flag other than "1" is set to "2" and passed to orderCanel.
     */
    public void reDoSubscribe() {
        if (CommonAppUtil.isLogin() && isUserLoginChanged && isDoSubsribe) {
            if (newsObject != null && newsObject.getOwnertype() == 3
                    && CommonAppUtil.isNetworkConnected(this)) {
                if (!newsObject.getIsubscribe().equals("1")) {
                    newsObject.setIsubscribe("2");
                    orderCanel(newsObject);
                }
            }
        }
    }

    /**
     * After login for an owner-type-3 article, both the detail and the related news are fetched
     * again with the new token. After logout, any open comment dialog is closed.
     */
    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin() && newsObject != null && newsObject.getOwnertype() == 3) {
            requestNewsDetail(false);
            requestRelativeNewsList();
            this.isUserLoginChanged = true;
        }
        if (!CommonAppUtil.isLogin()) {
            if (iPushCommentsDialog != null) {
                iPushCommentsDialog.dismiss();
            }
        }
    }

    /**
     * True when the class resolves to an installed activity that is the base of one of up to 10
     * running tasks. On Android 5.0 and later getRunningTasks returns only the caller's own tasks.
     */
    private boolean isExsitMianActivity(Class<?> cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    // ----------------------------评论相关的内容 begin
    // --------------------------------------------

    public void requireCommentList() {
        isLoadingMore = true;
        JSONObject options = new JSONObject();
        String newUserToken = MyApplication.getUserToken();
        try {
            options.put("token", newUserToken);
            options.put("newsid", newsId);
            options.put("pageno", String.valueOf(currentPage));
            options.put("pagesize", String.valueOf(15));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                Logger.d("------------CommentView-----------------"+json.toString());
                loadingControlComment.success();
                try {
                    if (json.getJSONObject("data").has("amount")) {
                        // The header count comes from the server's "amount" whenever present.
                        count = Integer.parseInt(json.getJSONObject("data").getString("amount"));
                    }
                    String comment_list = GsonTools.removeServerInfoForMS(json, "commentlist");
                    if (CommonAppUtil.isEmpty(comment_list) || comment_list.equals("[]")) {
                        isCanload = false;
                        if (commentList.size() > 0) {
                            loadingMore.setText("加载完毕");
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        List<CommentObjV7> toList = GsonTools.changeGsonToList(comment_list, CommentObjV7.class);
                        for (CommentObjV7 item : toList) {
                            // A null or empty comment id is looked up as 0.
                            if (dbFunction.newsCommentIsExist(Integer.valueOf(item.getInner_id() == null || item.getInner_id().equals("") ? "0" : item.getInner_id()))) {
                                item.setIsZan(true);
                            }
                        }
                        commentList.addAll(toList);
                        if ( toList.size() < 15 ){
                            commentAdapter.setFooter(new CommonFooterData());
                            isCanload = false;
                            loadingMore.setText("加载完毕");
                            loadingMore.setVisibility(View.VISIBLE);
                        } else {
                            isCanload = true;
                            commentAdapter.setFooter(null);
                            loadingMore.setText("加载中...");
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        commentAdapter.setTop(new CommonTopData(count, true));
                        commentAdapter.setItems(commentList);
                    }
                    adjustEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag clears after success or a parse failure, and goPageBottom then runs any
                // pending scroll to the comments.
                isLoadingMore = false;
                goPageBottom();
            }

            @Override
            public void onError(Exception e, String s) {
                // The retry screen appears only when the first page fails with nothing loaded; a
                // failed later page steps currentPage back so the next bottom scroll asks for the
                // same page.
                if ( currentPage == 1 && commentList.size() == 0 ) {
                    loadingControlComment.fail();
                }
                if ( currentPage > 1 ) {
                    currentPage--;
                }
                isLoadingMore = false;
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).getNewsCommentList(HttpUtil.getRequestBody(options));
        managerUtil.excute(observable);
    }

    /**
     * Scrolls to the comments once, on the first layout after the first comment page; the listener
     * removes itself, and the comment dialog opens too when the intent asked for it.
     */
    private void goPageBottom() {
        if (scrollToComment) {
            scrollToComment = false;
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, webView.getMeasuredHeight());
                    }
                    if (isShowCommentDlg) {
                        addComment(false,"", "");
                    }
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void addComment(final boolean isShowEmoji, final String userId, final String userName) {
        ViewTurnHelp.turnZoom(rootView);
        iPushCommentsDialog = new IPushCommentsDialog
                .Builder(this)
                .setTempInfoCacheId(newsId)
                .setEditText( CommonAppUtil.isEmpty(userName) ? "" : "@" + userName )
                .setEmojiKeyBord(isShowEmoji)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ViewTurnHelp.turnDeploy(rootView);
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        CommonAppUtil.burialStatistics(NewsNormalDetailActivity.this, newsId, "1", newsObject != null ? newsObject.getChannelid() : "", "2", content);
                        if ( CommonAppUtil.isEmpty(userId) ) {
                            submitComment(content, "0", "", "");
                        } else {
                            submitComment(content, "1", userId, userName);
                        }
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    /**
     * Opens the reply dialog: move 0 replies to the top-level comment, move 1 to its child at
     * childId. The prefill names the target user when known, and submit goes to replyComment with
     * the same arguments.
     */
    public void addComment(int move, CommentObjV7 commentObj, int childId) {
        String commentName = "";
        // 0：回复一级评论；1：回复二级评论
        if (move == 0) {
            if (commentObj != null) {
                if (commentObj.getUser_name() != null && !commentObj.getUser_name().equals("")) {
                    commentName = "回复：" + commentObj.getUser_name();
                }
            }
        } else {
            commentName = "回复：" + commentObj.getChildren().get(childId).getUser_name();
        }
        ViewTurnHelp.turnZoom(rootView);
        String finalCommentName = commentName;
        iPushCommentsDialog = new IPushCommentsDialog
                .Builder(this)
                .setTempInfoCacheId(newsId)
                .setEditText( CommonAppUtil.isEmpty(finalCommentName) ? "" : finalCommentName)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ViewTurnHelp.turnDeploy(rootView);
                    }
                })
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        replyComment(move, content, commentObj, childId);
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    /**
     * Posts a top-level comment; empty text only shows a toast. The token comes from the "TOKEN"
     * preference. On code 200 a local comment is built from the stored user info and prepended;
     * the target user name is kept only locally.
     */
    private void submitComment(final String content, final String replytype, final String touserId, final String tousername) {
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            JSONObject options = new JSONObject();
            try {
                options.put("newsid", newsId);
                options.put("token", SharePrefUtil.getString(this, "TOKEN", ""));
                options.put("content", content);
                options.put("reply_type", replytype);
                options.put("to_userid", touserId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpOnNextListener onNextListener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject json, String json1) {
                    try {
                        if (json.getInt("code") == 200) {
                            showToast("评论成功");
                            String inner_id = GsonTools.removeServerInfoForMS(json, "inner_id");
                            UserInfo mInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(NewsNormalDetailActivity.this, "user_info", ""), UserInfo.class);
                            commentObject = new CommentObjV7();
                            commentObject.setContent(content);
                            commentObject.setUser_name(mInfo.getNickname());
                            commentObject.setUser_img(mInfo.getHeadpic());
                            commentObject.setUser_id(mInfo.getUserid());
                            // Without a server id the local comment gets "-9999", which
                            // showDeleteDialog treats as not yet on the server.
                            commentObject.setInner_id((CommonAppUtil.isEmpty(inner_id)) ? "-9999" : inner_id);
                            if (!CommonAppUtil.isEmpty(touserId)) {
                                commentObject.setTo_userid(touserId);
                                commentObject.setTo_username(tousername);
                                commentObject.setReply_type("1");
                            } else {
                                commentObject.setReply_type("0");
                            }
                            addCommentSuccess(commentObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String s) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }
            };

            HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
            HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
            Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV1(HttpUtil.getRequestBody(options));
            managerUtil.excute(observable);
        }
    }

    /**
     * Marks the new comment as just posted, puts it first, raises the header count and scrolls to
     * the comment list.
     */
    public void addCommentSuccess(CommentObjV7 obj) {
        obj.setSub_time("刚刚");
        obj.setSource("");
        commentList.add(0, obj);
        count++;
        adjustEmpty();
        if ( commentAdapter != null ){
            commentAdapter.setTop(new CommonTopData(count, true));
            commentAdapter.setItems(commentList);
        }
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, webView.getMeasuredHeight());
        }
    }

    /**
     * Posts a reply whose comment_id is the top-level comment for move 0 and the child for move 1.
     * On code 200 a local child is appended to the top-level comment with placeholder id "-9999"
     * and lev1 "-88"; for move 1 it names the replied-to user. Credits in the reply are shown
     * together with the success message.
     */
    private void replyComment(int move, String content, CommentObjV7 commentObj, int childId) {
        String parentId;
        if (move == 0) {
            parentId = commentObj.getInner_id();
        } else {
            parentId = commentObj.getChildren().get(childId).getInner_id();
        }
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            JSONObject options = new JSONObject();
            try {
                options.put("newsid", newsId);
                options.put("token", SharePrefUtil.getString(this, "TOKEN", ""));
                options.put("content", content);
                options.put("comment_id", parentId);

                Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).addNewsCommentLV2(HttpUtil.getRequestBody(options));
                HttpOnNextListener onNextListener = new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String json1) {
                        Logger.d("添加评论-----："+json.toString());
                        try {
                            if (json.getInt("code") == 200) {
                                UserInfo mInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(NewsNormalDetailActivity.this, "user_info", ""), UserInfo.class);
                                CommentObjV7.ChildrenBean childrenBean = new CommentObjV7.ChildrenBean();
                                childrenBean.setContent(content);
                                childrenBean.setInner_id("-9999");
                                childrenBean.setLev1("-88");
                                childrenBean.setUser_name(mInfo.getNickname());
                                childrenBean.setUser_id((mInfo.getUserid()));
                                childrenBean.setParent_id(commentObj.getInner_id());
                                if (move == 1) {
                                    childrenBean.setTo_username(commentObj.getChildren().get(childId).getUser_name());
                                    childrenBean.setTo_userid(commentObj.getChildren().get(childId).getUser_id());
                                }
                                Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(json), Credits.class);
                                if ( credits != null ) {
                                    CommonAppUtil.creditShowInfo(NewsNormalDetailActivity.this, credits.getCredits(), "评论成功");
                                } else {
                                    showToast("评论成功");
                                }
                                addCommentL2Success(commentObj, childrenBean);
                            } else {
                                showToast(getString(R.string.favor_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String s) {
                        showToast(getString(R.string.volley_error));
                    }
                };

                HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
                HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
                managerUtil.excute(observable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void addCommentL2Success(CommentObjV7 parent, CommentObjV7.ChildrenBean obj) {
        obj.setSub_time("刚刚");
        // The reply is appended to the comment the reply dialog was opened for.
        if (parent.getChildren() == null) {
            List<CommentObjV7.ChildrenBean> children = new ArrayList<>();
            children.add(obj);
            parent.setChildren(children);
        } else {
            parent.getChildren().add(obj);
        }

        if ( commentAdapter != null ) {
            commentAdapter.setTop(new CommonTopData(count, true));
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes a comment on the server. On rc 0 the count drops, never below 0, and the header is
     * refreshed; the list itself was already changed by showDeleteDialog.
     */
    private void del(String id) {
        JSONObject options = new JSONObject();
        try {
            options.put("token", MyApplication.getUserToken());
            options.put("comment_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String json1) {
                try {
                    if (json.getInt("rc") == 0) {
                        adjustEmpty();
                        if ( count > 0){
                            count--;
                        }
                        commentAdapter.setTop(new CommonTopData(count, true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {
                showToast(getResources().getString(R.string.volley_error));
            }
        };

        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String ssss) {
                Log.i("onError", e.getMessage() + "");
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).setOnErrorListener(onErrorListener).create();
        Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).doDelComment(HttpUtil.getRequestBody(options));
        managerUtil.excute(observable);
    }

    /**
     * 调整评论Empty状态
     */
    private void adjustEmpty() {
        Log.i("newsCommentList", commentList.size() + "");
        if (commentList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            titleComment.setVisibility(View.GONE);
            loadingMore.setVisibility(View.GONE);
            view_bottom_margin.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            titleComment.setVisibility(View.GONE);
            view_bottom_margin.setVisibility(View.GONE);
        }
    }

    /**
     * 调整评论Empty状态
     */
    private void adjustCommentEmpty() {
        if (Integer.parseInt(newsObject.getCommentcount()) == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            titleComment.setVisibility(View.GONE);
            loadingMore.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            titleComment.setVisibility(View.GONE);
        }
    }

    // ----------------------------评论相关的内容 end
    // --------------------------------------------

    UMShareAPI mShareAPI;
    /**
     * After a successful share a logged-in user with a stored token triggers the sign-in request,
     * and any credits it returns are shown with the success message. Logged-out users only see the
     * toast; a stored user without a token sees nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.i("分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.i("分享成功 -- " + platform.toString());
            if (!CommonAppUtil.isLogin()) {
                ToastTool.showToast("分享成功!");
            } else {
                JSONObject options = new JSONObject();
                try {
                    UserInfo info = new UserInfo();
                    String user_info = SharePrefUtil.getString(NewsNormalDetailActivity.this, "user_info", "");
                    if (!CommonAppUtil.isEmpty(user_info)) {
                        info = GsonTools.changeGsonToBean(user_info, UserInfo.class);
                    }
                    if (CommonAppUtil.isEmpty(info.getToken())) {
                        return;
                    }
                    options.put("userId", info.getUserid());
                    NetworkConnect.GetInstance().postMSNetwork(URLUtil.getInstance().getUSER_SIGNIN(), options, new NetworkConnect.NetworkResoponeInterface() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getInt("code") == 200) {
                                    Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response), Credits.class);
                                    if ( credits != null ) {
                                        CommonAppUtil.creditShowInfo(NewsNormalDetailActivity.this, credits.getTaskUserScore(), "分享成功!");
                                    } else {
                                        ToastTool.showToast("分享成功!");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastTool.showToast("分享成功!");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.i("分享错误");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.i("分享取消");
        }
    };

    /**
     * Records which platform was used, then stops with a toast when the WeChat, Weibo or QQ app is
     * missing. The thumbnail is the app-wide share image when the show flag is "1", else the
     * article's share image, falling back to the launcher icon. The description falls back to the
     * fixed text.
     */
    private void performShare(SHARE_MEDIA platform) {
        String blockchainFlag = "";
        if (platform == SHARE_MEDIA.QQ) {
            blockchainFlag = "QQ";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            blockchainFlag = "微信朋友圈";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            blockchainFlag = "微信";
        } else if (platform == SHARE_MEDIA.QZONE) {
            blockchainFlag = "QQ空间";
        } else if (platform == SHARE_MEDIA.SINA) {
            blockchainFlag = "微博";
        }
        CommonAppUtil.burialStatistics(NewsNormalDetailActivity.this, newsId, "1", newsObject != null ? newsObject.getChannelid() : "", "4", blockchainFlag);
        if (((platform == SHARE_MEDIA.WEIXIN) || platform == SHARE_MEDIA.WEIXIN_CIRCLE) && !CommonAppUtil.isInstallApplication(this, "com.tencent.mm")) {
            CommonAppUtil.showCustomToast(this, getString(R.string.share_no_weixin_compont));
            return;
        }
        if ((platform == SHARE_MEDIA.SINA) && !CommonAppUtil.isInstallApplication(this, "com.sina.weibo")) {
            CommonAppUtil.showCustomToast(this, getString(R.string.share_no_sina_compont));
            return;
        }
        if ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) && !mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            CommonAppUtil.showCustomToast(this, getString(R.string.share_no_qq));
            return;
        }
        String showFlag = MyApplication.getInstance().getShowFlag();
        UMImage thumb = null;
        if (!TextUtils.isEmpty(showFlag) && "1".equals(showFlag)) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())) {
                thumb = new UMImage(this, MyApplication.getInstance().getShareImageUrl());
            } else {
                thumb = new UMImage(this, R.mipmap.ic_launcher_share);
            }
        } else {
            if (!TextUtils.isEmpty(newsObject.getShareImg())) {
                thumb = new UMImage(this, newsObject.getShareImg());
            } else {
                thumb = new UMImage(this, R.mipmap.ic_launcher_share);
            }
        }
        UMWeb edpWeb = new UMWeb(newsObject.getShare_url());
        edpWeb.setTitle(newsObject.getTitle());
        edpWeb.setThumb(thumb);
        String description = "来自示例资讯App";
        if (MyApplication.getInstance() != null && !TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())) {
            description = MyApplication.getInstance().getShareDescription();
        }
        edpWeb.setDescription(description);
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(this).setPlatform(platform)
                    .setCallback(umShareListener)
                    .withMedia(edpWeb)
                    .share();
        } else {
            new ShareAction(this).setPlatform(platform)
                    .setCallback(umShareListener)
                    .withMedia(edpWeb)
                    .share();
        }
    }

    /**
     * Likes commentObject. A comment already liked only gets a toast. Otherwise the like is stored
     * locally and shown with the user's avatar at the head of the praise list before the request
     * is sent, and its reply is ignored.
     */
    private void zanComment(String id) {
        if (commentObject.getIsZan()) {
            CommonAppUtil.showCustomToast(this, getString(R.string.zan_already));
        } else {
            dbFunction.saveCommentData(id, "1");
            UserInfo mInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(this, "user_info", ""), UserInfo.class);
            commentObject.setIsZan(true);
            CommentObjV7.PraiseListBean praise_listBean = new CommentObjV7.PraiseListBean();
            if (mInfo != null) {
                praise_listBean.setHead_img(mInfo.getHeadpic());
            }
            if (commentObject.getPraise_list() != null) {
                commentObject.getPraise_list().add(0, praise_listBean);
            } else {
                list = new ArrayList<>();
                list.add(praise_listBean);
                commentObject.setPraise_list(list);
            }
            commentAdapter.notifyDataSetChanged();
            JSONObject options = new JSONObject();
            try {
                options.put("token", MyApplication.getUserToken());
                options.put("newscommentid", id);

                HttpOnNextListener onNextListener = new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String json1) {
                    }

                    @Override
                    public void onError(Exception e, String s) {
                    }
                };

                HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
                HttpManagerUtil managerUtil = builder.setOnNextListener(onNextListener).create();
                Observable<String> observable = HttpManagerUtil.createMSService(News2Service.class).doPraiseComment(HttpUtil.getRequestBody(options));
                managerUtil.excute(observable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback list that zanComment gives a comment with no praise list yet.
     */
    List<CommentObjV7.PraiseListBean> list = new ArrayList<>();

    /**
     * For event code 18625 the size level becomes a CSS font size for the page's "changeFontSize"
     * handler: 1 gives 16, 2 gives 18, 3 gives 20 and 4 gives 22; any other level gives 16.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 18625) {
            int size = (int) eventCenter.getData();
            int css_font_size = 16;
            switch (size) {
                case 1:
                    css_font_size = 16;
                    break;
                case 2:
                    css_font_size = 18;
                    break;
                case 3:
                    css_font_size = 20;
                    break;
                case 4:
                    css_font_size = 22;
                    break;
            }
            JSONObject options = new JSONObject();
            try {
                options.put("fontSize", css_font_size);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.callHandler("changeFontSize", options.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });

        }
    }

    /**
     * Landscape turns on window full screen and hides the title and bottom bars; portrait reverses
     * both. Other orientations change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (titleBar != null) {
                    titleBar.setVisibility(View.GONE);
                }
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (titleBar != null) {
                    titleBar.setVisibility(View.VISIBLE);
                }
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Reports the page view with title, source channel, id, editor and time. No title means no
     * report, and no channel becomes the push label. For the editor, the text after the full-width
     * colon is kept, so "A：B" becomes "B". A time that fails to format is sent as it was.
     */
    private void statistics(){
        if (newsObject != null){
            String title = newsObject.getTitle();
            if (TextUtils.isEmpty(title)){
                return;
            }
            String subscribeTitle = fromChannelId;
            if (TextUtils.isEmpty(subscribeTitle)){
                subscribeTitle = "推送";
            }
            String placeTitle = newsObject.getHead_editor();
            if (!TextUtils.isEmpty(placeTitle)){
                String[] tmpStr = placeTitle.split("：");
                if (tmpStr.length > 1){
                    placeTitle = tmpStr[1];
                }
            }
            String timeStr = newsObject.getTimeStamp();
            if (!TextUtils.isEmpty(timeStr)){
                try {
                    timeStr = DateUtils.formatDate(Long.parseLong(timeStr),DateUtils.PATTERN_TIME);
                } catch (Exception e) {
                    LogUtil.e("statistics", e.getLocalizedMessage());
                }
            }
            LogUtil.e("statistics", placeTitle);
            AnalysisUtils.setAppPageName("NewsNormalDetailActivity",
                    newsObject.getTitle(),
                    subscribeTitle,
                    newsObject.getNewsId(),
                    placeTitle,
                    timeStr);
        }
    }

    /**
     * Holds the activity only weakly, so a queued message does nothing once the activity is
     * collected; the dismiss message closes the block-chain popup when one exists.
     */
    private class MyHandler extends Handler {
        private final WeakReference<NewsNormalDetailActivity> mActivty;

        public MyHandler( NewsNormalDetailActivity activity ) {
            mActivty = new WeakReference<NewsNormalDetailActivity>( activity );
        }

        @Override
        public void handleMessage(Message msg) {
            NewsNormalDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if ( activity != null ){
                switch ( msg.what ){
                    case MSG_BLOCK_CHAIN_SHOW:
                        if (!isShowCommentDlg && !scrollToComment){
                        }
                        break;
                    case MSG_BLOCK_CHAIN_DISMISS:
                        if (popupWindow != null){
                            popupWindow.dismiss();
                        }
                        break;
                }
            }
        }
    }
}
