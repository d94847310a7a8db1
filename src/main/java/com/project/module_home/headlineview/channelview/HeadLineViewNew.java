/*
 * Builds and drives the headline channel page: a pull-to-refresh RecyclerView whose first screen
 * comes from six requests zipped into one main-thread result (top items, the main list, the
 * banner, service cards, a yglz list and a second News), merged with inserted cards. initView must
 * run first, because it creates the views, the scroll handling for images, video and exposure, and
 * the EventBus registration. initData then restores SharedPreferences caches, registers network
 * and subscription listeners and starts refreshNewsList. The zip result goes through updata, which
 * diffs it against the previous page, caches it and hands it to fillJsonData; fillJsonData either
 * rebuilds the adapter content on a refresh or appends a page on load-more. Mutable fields such as
 * pageNum, pn, isLoadingMore, isLoadSuccess and newsList coordinate these paths, and onDestroy
 * cancels the pending zip and unregisters the listeners, the receiver and the EventBus
 * subscription.
 */
package com.project.module_home.headlineview.channelview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.api.AdStatisticApi;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.config.RouteNavigation;
import com.project.common.control.TopicChooseManager;
import com.project.common.eventObj.AudioEvent;
import com.project.common.eventObj.EventCenter;
import com.project.common.eventObj.UpdateHeadEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.NetStateManager;
import com.project.common.http.control.OnNetStateChangeListener;
import com.project.common.http.control.OnSubscribeListChangeListener;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.OnTopicChooseChangeListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioHeadObj;
import com.project.common.obj.CityEnumByName;
import com.project.common.obj.GoodAudioNewsObj;
import com.project.common.obj.News;
import com.project.common.obj.QuickServiceBean;
import com.project.common.obj.RecommendSubscribe;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.Net.NetStateChangeReceiver;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.module_home.R;
import com.project.module_home.bean.CircleBean;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.bean.TopNews;
import com.project.module_home.event.OpenFloorEvent;
import com.project.module_home.event.YglzClickEvent;
import com.project.module_home.headlineview.adapter.HeadLineNewsRecyclerAdapter;
import com.project.module_home.headlineview.api.HLNewsSubUnionApi;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;
import com.project.module_home.headlineview.listener.OnQuickServiceSubscribeChangeListener;
import com.project.module_home.headlineview.view.WidgetAddView;
import com.project.module_home.listener.OnSubscribeListener;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.channelview.NewsView;
import com.project.module_home.newsview.control.NewsPageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func6;
import rx.schedulers.Schedulers;

/**
 * Channel view for the headline feed. Besides the NewsView behaviour it listens for subscription
 * list changes, quick service card and topic choices, audio player state and progress, ViewPager
 * paging (those three callbacks are empty here) and the adapter's not-interested action.
 */
public class HeadLineViewNew extends NewsView
        implements OnSubscribeListener, OnSubscribeListChangeListener,
        OnQuickServiceSubscribeChangeListener, OnTopicChooseChangeListener,
        AudioMediaPlayer.OnStateListener,
        AudioMediaPlayer.OnProgressListener, ViewPager.OnPageChangeListener,
        HeadLineNewsRecyclerAdapter.OnNoInterestListener {

    /**
     * Delay in milliseconds used by requestNextPageData's error listener before it tells the
     * refresh layout that both load-more and refresh failed.
     */
    private static final int onDelayTime = 500;

    public HeadLineNewsRecyclerAdapter adapter;
    public SmartRefreshLayout bgarefreshLayout;
    private RecyclerView recyclerView;

    public static final int PAGE_SIZE = 15;
    /**
     * Page index of the main list. refreshNewsList and updata reset it to 1 and loadMore
     * increments it. A failed next-page request decrements it again, so the next loadMore asks for
     * the same page: 3 fails, it drops to 2, and the retry goes back to 3.
     */
    private int pageNum = 1;
    /**
     * Marker passed as the first argument of setAdapterState to ask for an extra auto-refresh 200
     * ms later.
     */
    public static final int REFRESHNEWSLIST = 0xABCD;

    private HeadLineViewNew.OnItemClickListener onItemClickListener = new HeadLineViewNew.OnItemClickListener();
    private ArrayList<News> newsList;
    private NewsPage page;
    private LinearLayoutManager manager;
    private Handler mHandler = new Handler();
    /**
     * Wall-clock time of the last accepted pull refresh; canRefresh compares against it.
     */
    public long refreshTime = 0;
    /**
     * Lets loadMore have only one next-page request in flight. loadMore sets it after dispatching,
     * and the onNext, onError and error-listener callbacks of requestNextPageData clear it.
     */
    boolean isLoadingMore = false;

    /**
     * Holds the card that carries the subscription objects. The zip combiner points it at zlhNews,
     * onNewsListUserSubscribeChanged edits its flags, and loadNextSubscribePage reads its cursor.
     */
    protected News subscribeTypeNews;
    protected Subscription subscription;
    /**
     * Inner id waiting for a subscribe after login: doSubscribe sets it while logged out and
     * handleSubscribe clears it.
     */
    protected String subId = "";
    /**
     * Cursor of the subscription paging, "-1" meaning start from the beginning.
     * loadNextSubscribePage moves it: mode 0 resets it, mode 1 restores the pre_ values, and mode
     * 2 takes it from the second-to-last subscription object.
     */
    protected String last_score = "-1";
    protected String last_id = "-1";
    /**
     * Previous cursor values that mode 1 of loadNextSubscribePage copies back. Each zip result
     * resets them to "-1".
     */
    protected String pre_last_score = "-1";
    protected String pre_last_id = "-1";
    private ClassicsFooter news_list_footer;
    /**
     * City id sent with the list, banner, yglz and circle requests. It stays 3 when the city name
     * is empty or the lookup throws. The constructor sets it and requestCircleList may overwrite
     * it.
     */
    private int cityId = 3; //地市信息
    /**
     * Counter passed to getMSNewsTopList. refresh and loadMore increment it and nothing shown
     * resets it, so it keeps growing across refreshes.
     */
    private int pn = 1;

    private String channelId;
    private ViewsPage viewsPage;
    private MyApplication application;
    /**
     * Re-read from SharedPreferences key "wifi_auto_play" on each scroll state change; the idle
     * case checks it before autoplaying a video cell.
     */
    private boolean isWifiAutoPlay = true; //是否wifi自动播放
    private List<GoodAudioNewsObj> mGoodNewsList = new ArrayList<>();
    private BGACustomRefreshViewHolder bgHolder;
    private WidgetAddView widgetView;
    private LoadingControl loadingControl;
    private HeadlineDataListener dataListener;
    /**
     * Inner id taken from a sticky UpdateHeadEvent and passed to getNewBannerList on the next
     * refresh.
     */
    private String innerId;
    /**
     * Raw JSON read from SharedPreferences in initData: the main list, the banner object and the
     * quick service object.
     */
    private String cacheJson;
    private String cacheTopStr;
    /**
     * Latest top-items response from the zip; fillJsonData parses its "data" array into the
     * header's top list.
     */
    private JSONObject mTop3News;
    private String cacheQuickService;
    /**
     * Quick service cards shown by the adapter. It is created in initView and refilled from the
     * cache (unfiltered), from the zip result or from requestServiceList (the last two keep only
     * ids that match a CardType value).
     */
    private List<QuickServiceBean> serviceCardList;
    /**
     * Banner items rebuilt by showTopNewsBanner and wrapped into NewsHeaderData on each refresh
     * fill.
     */
    private List<TopNews> topNewsList; //top焦点图
    /**
     * Cards inserted into the refreshed list by fillJsonData: the yglz list at index 2, circleNews
     * at 6, zlhNews at 12 (each capped at the list size). todayNews is only stored.
     */
    List<News> yglzDataList = new ArrayList<>();
    News zlhNews = new News();
    News todayNews = new News();
    News circleNews = new News();

    /**
     * Context-only constructor that leaves channelId, viewsPage and application null, so
     * refreshNewsList returns at once for such an instance.
     */
    public HeadLineViewNew(Context context) {
        super(context);
    }

    /**
     * 主页 HeadLineView - 首页
     *
     * @param context
     * @param channelId
     * @param viewsPage
     */
    public HeadLineViewNew(Context context, String channelId, ViewsPage viewsPage) {
        // The context must be an Activity, because the cast below is used to reach the application
        // object.
        super(context, channelId);
        this.channelId = channelId;
        this.viewsPage = viewsPage;
        application = (MyApplication) ((Activity) context).getApplication();

        // One city name is rewritten to its suffixed form before the lookup. If CityEnumByName
        // throws, cityId falls back to 3 instead of keeping a partial value.
        String currentCityName = MyApplication.getInstance().getCity();
        if ("石家庄".equals(currentCityName)) {
            currentCityName = "石家庄市";
        }
        if (!TextUtils.isEmpty(currentCityName)) {
            try {
                cityId = CityEnumByName.getCityId(currentCityName);
            } catch (Exception e) {
                Logger.e("HeadLineView获取cityId出现异常----");
                cityId = 3;
            }
        }

    }

    /**
     * Details of the last clicked item (position, item, parsed comment count), kept so
     * notifyCommentCount can bump that row in place.
     */
    private int commentCount;
    private int mPosition;
    private NewsPage newsPage;
    private String count;
    private News news;
    /**
     * Unread-message banner: requestMessage fills and shows it, refresh hides it and tapping it
     * opens the message screen.
     */
    private TextView tvMessage;
    FrameLayout frameLayout;
    /**
     * 1 while a yglz action is waiting for login (set by toYglz); onUserLoginChanged resumes the
     * action only when it is at least 1.
     */
    private int clickType = 0;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Creates and wires every view the rest of the class uses. Most other methods assume
        // initView has already run.
        View view = inflater.inflate(R.layout.view_news_list_new, null);

        // Pull header holder; updata writes the "recommended N news" or "nothing new" text into
        // it.
        bgHolder = new BGACustomRefreshViewHolder(ctx, true);
        bgHolder.setRefreshViewBackgroundColorRes(R.color.page_bg);
        bgHolder.setYellow(true);

        serviceCardList = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_news);

        bgarefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        // A pull goes through refresh(), which checks connectivity before starting
        // refreshNewsList.
        bgarefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HeadLineViewNew.this.refresh();
            }
        });
        news_list_footer = (ClassicsFooter) view.findViewById(R.id.news_list_footer);
        // Allows up to 10 recycled holders of view type 0 in the shared pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);

        manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Stops playback when a video row leaves the screen. For view types 3 and 19 it calls
        // releaseAllVideos only if the global player listener is a JCVideoPlayer in state 2 and
        // that row's start button is hidden.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                int viewType = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemViewType(view);
                if (JCVideoPlayerManager.listener() != null && (viewType == 3 || viewType == 19)) {
                    View ivStart = view.findViewById(R.id.start);
                    int voiceVisibility = ivStart.getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer) {
                        if (JCVideoPlayerManager.listener().currentState == 2
                                && (voiceVisibility == View.INVISIBLE || voiceVisibility == View.GONE)) {
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });

        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_mine/MessageInHeadLineActivity")
                        .withString("ifIntel", "0")
                        .withString("from", "index")
                        .navigation();
            }
        });

        frameLayout = (FrameLayout) view.findViewById(R.id.rl_content_layout);

        // The loading overlay lives in frameLayout. Its reload calls initData, which does nothing
        // while isLoadSuccess is still true; the error paths clear that flag so a reload can run
        // again.
        loadingControl = new LoadingControl(frameLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                HeadLineViewNew.this.initData();
            }
        });

        HeadLineViewNew.this.appConfig(frameLayout, AppConfigTypeConst.SUB_BLACK_2);

        // Shared audio player. Registering this view as its state listener is what drives
        // onPlayIng.
        mSpeech = AudioMediaPlayer.getInstance(ctx);
        mSpeech.setOnStateListener(this);
        widgetView = (WidgetAddView) view.findViewById(R.id.widget_view);

        // preLazyLoad attaches the scroll listener, so it must follow the creation of recyclerView
        // and manager.
        preLazyLoad();
        // Registration enables the @Subscribe methods. If a sticky UpdateHeadEvent was posted
        // earlier, EventBus delivers it right away, so updateData may start a refresh here.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void initData() {
        // Runs only until one load succeeds. isLoadSuccess is set below before the network
        // request, so a second call during loading also returns.
        if (isLoadSuccess) {
            return;
        }
        // The network listener is keyed by channelId and retries refreshNewsList on reconnect
        // while nothing has loaded yet.
        HeadLineViewNew.NewsViewOnNetStateChange onNetStateChange = new HeadLineViewNew.NewsViewOnNetStateChange();
        NetStateManager.registerOnNetStateChangeListener(channelId, onNetStateChange);
        NetStateChangeReceiver.getInstance().registerReceiver(act);
        // Only the channel "0" view registers for login, subscription, quick service and topic
        // changes, although onDestroy unregisters all of them.
        if ("0".equals(channelId)) {
            LoginListenManager.registerItemState(this);
            UserSubscribeManager.registerSubscribeState(this);
            QuickServiceSubscribeManager.registerSubscribeState(this);
            TopicChooseManager.registerChooseState(this);
        }
        // Cache keys: the main list under channelId (written by updata), the banner under
        // "top_news_" plus channelId (written by the zip combiner), and quick services under
        // "quick_service_list".
        cacheJson = SharePrefUtil.getString(ctx, channelId, "");
        cacheTopStr = SharePrefUtil.getString(ctx, "top_news_" + channelId, "");
        cacheQuickService = SharePrefUtil.getString(ctx, "quick_service_list", "");
        // Cached data is applied only when a cached main list exists. The banner and services are
        // restored first because fillJsonData reads topNewsList and serviceCardList when it builds
        // the header and the service row.
        if (!CommonAppUtil.isEmpty(cacheJson)) {
            Log.i("cacheTopStr", cacheTopStr + "");
            if (cacheTopStr != null) {
                try {
                    // isJsonObject guards the JSONObject constructor, so a cached value that is
                    // not an object is skipped quietly.
                    if (isJsonObject(cacheTopStr)) {
                        showTopNewsBanner(new JSONObject(cacheTopStr));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Log.i("cacheQuickService", cacheQuickService + "");
            if (!CommonAppUtil.isEmpty(cacheQuickService)) {
                try {
                    if (isJsonObject(cacheQuickService)) {
                        dealQuickServiceCache(new JSONObject(cacheQuickService));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a cached service list, a News of content type 3000 goes through
                // handleServiceCard. That method clears serviceCardList and refills it only from
                // the quick service objects the News carries.
                News news = new News();
                news.setConenttype(String.valueOf(3000));
                handleServiceCard(news);
            }
            if (isJsonArray(cacheJson)) {
                // fromCache true makes fillJsonData close only the refresh header, after 500 ms,
                // instead of calling onLoaded.
                fillJsonData(true, cacheJson, true);
            }
        }
        isLoadSuccess = true;
        // The network refresh always follows, even when the cache has just been shown.
        refreshNewsList();
        if (widgetView != null) {
            widgetView.checkFloatWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging out drops a pending yglz action so it is not resumed by a later login.
        if(!CommonAppUtil.isLogin()){
            clickType =0;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("VideoChannelViewState", "onPause");
    }

    /**
     * page size: 20
     * 获取下一页数据
     */
    private void requestNextPageData() {
        // Body of the next-page request; pageNo comes from pageNum, which loadMore has already
        // advanced.
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("pageSize", "20");
            object.put("pageNo", pageNum);
            object.put("channelId", "1");
            object.put("cityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject response, String tag) {
                                // Glide is paused once this request is dispatched; onNext and the
                                // listener's onError resume it.
                                Glide.with(ctx).resumeRequests();
                                isLoadingMore = false;// 开始可以滑动到底请求下一页
                                try {
                                    String data = response.getString("data");
                                    // A non-empty page is appended only when pageNum is above 1.
                                    // An empty array, "[]", marks the footer as having no more
                                    // data and then closes load-more 300 ms later.
                                    if (data != null && !"[]".equals(data)) {
                                        if (pageNum > 1) {
                                            fillJsonData(false, data);
                                        }
                                    } else {
                                        bgarefreshLayout.finishLoadMoreWithNoMoreData();
                                        new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                super.handleMessage(msg);
                                                bgarefreshLayout.finishLoadMore();
                                            }
                                        }.sendEmptyMessageDelayed(0, 300);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e, String tag) {
                                Glide.with(ctx).resumeRequests();
                                // The network-failure toast appears only when isNetworkAvailable
                                // returns 0.
                                if (CommonAppUtil.isNetworkAvailable(ctx) == 0) {
                                    ToastTool.showToast(ctx.getString(R.string.network_fail_info));
                                }
                                bgarefreshLayout.finishLoadMore();
                                bgarefreshLayout.finishRefresh();
                                isLoadingMore = false;// 开始可以滑动到底请求下一页
                                // Rolls back the page advanced by loadMore, but never below 1.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        // Failures close both indicators with a failed state after onDelayTime.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bgarefreshLayout.finishLoadMore(false);
                                bgarefreshLayout.finishRefresh(false);
                            }
                        }, onDelayTime);
                        // With rows already on screen the overlay stays hidden; the error page
                        // shows only when nothing has been loaded.
                        if (newsList != null && newsList.size() > 0) {
                            loadingControl.success();
                        } else {
                            loadingControl.fail();
                        }
                        isLoadingMore = false;
                        // Clearing isLoadSuccess lets initData, the reload button and network
                        // reconnects try again.
                        isLoadSuccess = false;
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getHeadLineNewsListV8(HttpUtil.getRequestBody(object)));
        Glide.with(ctx).pauseRequests();
    }


    long time = 0L;
    /**
     * Receives the zipped main-list JSON on the main thread. Any failing source lands in onError
     * without running the combiner.
     */
    Observer<JSONObject> observer = new Observer<JSONObject>() {
        @Override
        public void onCompleted() {
            // Completion and errors both close the refresh indicators through onLoaded, which
            // waits 500 ms.
            onLoaded();
            loadingControl.success();
        }

        @Override
        public void onError(Throwable e) {
            onLoaded();
            if (newsList != null && newsList.size() > 0) {
                loadingControl.success();
            } else {
                loadingControl.fail();
            }
            // Clearing the flag lets a reconnect or a reload retry the whole load.
            isLoadSuccess = false;
        }

        @Override
        public void onNext(final JSONObject response) {
            // With a delay of 0, updata runs in a later main-thread message, after the current
            // callback returns.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updata(response);
                    // Install data is fetched only until the "invite_success" preference becomes
                    // true.
                    if (!SharePrefUtil.getBoolean(ctx, "invite_success", false)) {
                        CommonAppUtil.getInstallData(ctx);
                    }
                }
            }, 0);
        }
    };

    /**
     * A message sent to this handler scrolls the list to the top and closes the refresh header.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recyclerView.scrollToPosition(0);
            bgarefreshLayout.finishRefresh();
        }
    };


    /**
     * Running sum of the negated vertical scroll deltas from onScrolled.
     */
    private int totalDy;

    /**
     * 请求未读消息数
     */
    public void requestMessage() {
        // Logged-out users get no request and the banner stays as it is.
        if (!CommonAppUtil.isLogin()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("ifIntel", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String tag) {
                                try {
                                    // rc "0" means success. A count other than "0" is shown in
                                    // bold white through Html.fromHtml, and "0" hides the banner.
                                    if (TextUtils.equals(object.getString("rc"), "0")) {
                                        count = GsonTools.removeServerInfo(object, "msgCount");
                                        if (!"0".equals(count)) {

                                            String msg = "你有<b><font color='#FFFFFF'>" + count + "</font></b>条未读消息";
                                            tvMessage.setText(Html.fromHtml(msg));
                                            tvMessage.setVisibility(View.VISIBLE);
                                        } else {
                                            tvMessage.setVisibility(View.GONE);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e, String tag) {

                            }
                        })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).getUnreadMsgCount(HttpUtil.getRequestBody(object)));
    }


    private void refresh() {
        // Without connectivity both indicators close, the refresh is marked failed and a toast is
        // shown.
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            tvMessage.setVisibility(View.GONE);
            // Stamps refreshTime for canRefresh and advances pn before requesting. listener must
            // have been set through setOnBGAPullDownListener, or onPull throws a
            // NullPointerException.
            refreshTime = System.currentTimeMillis();
            pn++;
            refreshNewsList();
            listener.onPull();
        } else {
            bgarefreshLayout.finishLoadMore();
            bgarefreshLayout.finishRefresh(false);
            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
        }
    }

    /**
     * Reset to false by refreshNewsList and updata.
     */
    private boolean moreAdded = false;//地步显示下一页
    /**
     * Becomes true at the first drag, and only then are scroll deltas forwarded to
     * moveScrollListener.
     */
    private boolean isCanScroll = false;//是否可以滚动
    private boolean isSlideDown = true;
    private int scrollDy = 0;


    /**
     * 下拉刷新 请求新闻数据列表
     */
    @Override
    public void refreshNewsList() {
        // Resets paging before anything else, so even a null channelId leaves pageNum at 1.
        pageNum = 1;
        moreAdded = false;
        Logger.d("refreshNewsList -- channelId=" + channelId);
        if (channelId == null) {
            return;
        }

        // Cancels a zip still in flight, so a late result from an earlier refresh cannot overwrite
        // this one.
        unsubscribe();

        time = new Date().getTime();
        Log.e("refreshNewsList", "before:" + time);
        // zip waits for all six sources and combines one item from each. If one of them fails, the
        // whole result goes to observer.onError.
        subscription = Observable.zip(HLNewsSubUnionApi.getInstance().getTop3News(act, pageNum, cityId),
                HLNewsSubUnionApi.getInstance().getMSNewsTopList(act, pn, pageNum, cityId),
                HLNewsSubUnionApi.getInstance().getNewBannerList(act, cityId,innerId),
                HLNewsSubUnionApi.getInstance().requestServiceList(act),
                HLNewsSubUnionApi.getInstance().requestYGLZData(act, cityId),
                HLNewsSubUnionApi.getInstance().requestNewsList(act),
                new Func6<JSONObject, JSONObject, JSONObject, News, JSONObject, News, JSONObject>() {
                    @Override
                    public JSONObject call(JSONObject top3News, JSONObject newsList,
                                           JSONObject bannerPic, News services,
                                           JSONObject yglzObj,News todayNews) {
                        // The combiner applies the side results (banner cache and display, service
                        // cards, yglz, todayNews) and returns only the main list JSON to the
                        // observer.
                        Log.i("HLNewsSubUnionApi yglz:", yglzObj.toString()+"");
                        mTop3News = top3News;
                        // subscribeTypeNews becomes whatever zlhNews holds now, and the previous
                        // subscription cursor is reset.
                        subscribeTypeNews = zlhNews;
                        pre_last_score = "-1";
                        pre_last_id = "-1";
                        SharePrefUtil.saveString(ctx, "top_news_" + channelId, bannerPic.toString());
                        showTopNewsBanner(bannerPic);
                        handleServiceCard(services);
                        handleYglz(yglzObj);
                        handleTodayNews(todayNews);
                        Log.e("refreshNewsList", "end   :" + new Date().getTime());
                        Log.e("refreshNewsList", "be   :" + (new Date().getTime() - time));
                        return newsList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The circle request runs outside the zip. fillJsonData reads circleNews at fill time, so
        // a circle card that arrives after the list shows up only on a later refresh.
        requestCircleList();
    }

    /**
     * Rebuilds topNewsList from "contentlist". A missing key throws JSONException, which ends the
     * loop but keeps the items parsed before it.
     */
    private void showTopNewsBanner(JSONObject bannerPic) {
        if (bannerPic == null) {
            return;
        }
        try {
            topNewsList = new ArrayList<>();
            JSONArray contentlist = bannerPic.getJSONArray("contentlist");
            if (contentlist != null) {
                for (int i = 0; i < contentlist.length(); i++) {
                    JSONObject o = contentlist.getJSONObject(i);
                    TopNews top = new TopNews();
                    top.setConentid(o.getInt("conentid"));
                    top.setConenttype(o.getString("conenttype"));
                    top.setConenttitle(o.getString("conenttitle"));
                    top.setConentimg(o.getString("conentimg"));
                    top.setDetailurl(o.getString("detailurl"));
                    top.setSmallId(o.getString("smallId"));
                    top.setSmallAddress(o.getString("smallAddress"));
                    top.setSourceid(o.getString("sourceid"));
                    String color = o.getString("color");
                    // An empty color or the literal text "null" falls back to "#624F50"; for
                    // example {"color":"null"} gives a banner color of "#624F50".
                    if (TextUtils.isEmpty(color) || "null".equals(color)) {
                        color = "#624F50";
                    }
                    top.setColor(color);
                    top.setTopicType(o.getString("topicType"));
                    top.setVideoUrl(o.getString("videoUrl"));
                    topNewsList.add(top);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the cached service list: "data" must be a non-empty JSON array and replaces
     * serviceCardList as a whole, without the CardType filter used elsewhere.
     */
    private void dealQuickServiceCache(JSONObject itemsObject) {
        if (itemsObject == null) {
            return;
        }
        try {
            String data = itemsObject.getString("data");
            if (!TextUtils.isEmpty(data) && isJsonArray(data)) {
                List<QuickServiceBean> serviceBeans = GsonTools.changeGsonToList(data, QuickServiceBean.class);
                serviceCardList.clear();
                serviceCardList.addAll(serviceBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears serviceCardList first, so a News without service objects leaves the list empty. Only
     * beans whose card id matches a CardType value are kept: with CardType values 1 and 2 and
     * response ids 1, 2 and 99, only the first two stay.
     */
    private void handleServiceCard(News services) {
        if (services == null) {
            return;
        }
        serviceCardList.clear();
        List<QuickServiceBean> newList = services.getQuickServiceObjects();
        List<Integer> defaultList = new ArrayList<>();
        if (newList != null && newList.size() > 0) {
            for (CardType cardType : CardType.values()) {
                defaultList.add(cardType.getIntValue());
            }
            for (QuickServiceBean bean : newList) {
                if (defaultList.contains(bean.getCardId())) {
                    serviceCardList.add(bean);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces yglzDataList only when "data" is a non-empty JSON array. A missing key or a
     * non-array value keeps the previous list, and the adapter is still redrawn.
     */
    private void handleYglz(JSONObject yglzObj) {
        if (yglzObj == null) {
            return;
        }
        try {
            String data = yglzObj.getString("data");
            if (!TextUtils.isEmpty(data) && isJsonArray(data)) {
                List<News> yglzData = GsonTools.changeGsonToList(data, News.class);
                yglzDataList.clear();
                yglzDataList.addAll(yglzData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the zlhNews reference with the given card when it is not null.
     */
    private void handleZlh(News zlh) {
        if (zlh == null) {
            return;
        }
        zlhNews = new News();
        zlhNews = zlh;

    }

    /**
     * Stores the sixth zip result in the todayNews field when it is not null.
     */
    private void handleTodayNews(News todayNews) {
        if (todayNews == null) {
            return;
        }
        this.todayNews = new News();
        this.todayNews=todayNews;
    }

    private void requestCircleList() {

        JSONObject jsonObject = new JSONObject();
        try {
            // Uses getChannelCity, unlike the constructor's getCity, and writes the result into
            // the shared cityId field, so later list and banner requests also use it.
            jsonObject.put("channelId", 1);
            String currentCityName = MyApplication.getInstance().getChannelCity();
            if ("石家庄".equals(currentCityName)) {
                currentCityName = "石家庄市";
            }
            if (!TextUtils.isEmpty(currentCityName)) {
                try {
                    cityId = CityEnumByName.getCityId(currentCityName);
                } catch (Exception e) {
                    cityId = 3;
                }
            }
            jsonObject.put("cityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String tag) {
                String code = null;
                try {
                    code = response.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only code "200" builds the card: content type 30, inner id and source id from
                // the circle bean, and a title prefixed with the topic label. Other codes and
                // errors keep the previous circleNews.
                if (TextUtils.equals(code, "200")) {
                    CircleBean circleBean = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response), CircleBean.class);
                    if(circleBean!=null){
                        circleNews= new News();
                        circleNews.setInner_id(circleBean.getInnerId());
                        circleNews.setSourceId(circleBean.getInnerId());
                        circleNews.setConenttitle("互动话题 | "+circleBean.getTopicName());
                        circleNews.setConenttype(30 + "");
                        circleNews.setType(circleBean.getType());
                        circleNews.setConentimg1(circleBean.getTopicImg());
                        circleNews.setContent_style("");
                    }
                }
            }

            @Override
            public void onError(Exception e, String tag) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String errorMsg) {
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getTopicChannel(HttpUtil.getRequestBody(jsonObject)));
    }

     @Override
     public void loadMore() {
        // The adapter must already exist. With an empty list, no request is made and the footer
        // shows no more data, then closes 300 ms later.
        if (adapter.getItemDataList().size() > 0) {
            // onScrolled calls this on every downward scroll near the end, so the flag makes sure
            // only one page request is sent until a callback clears it.
            if (!isLoadingMore) { //不可以滑动到底加载下一页，只允许调用一次
                pageNum++;
                pn++;
                requestNextPageData();// 加载数据
                isLoadingMore = true;
            }
        } else { //当前adapter中的数据长度为0，不请求新数据
            bgarefreshLayout.finishLoadMoreWithNoMoreData();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgarefreshLayout.finishLoadMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Counts how many new items to announce. With no previous page every parsed item counts, for
     * example 12. Otherwise only the items that NewsPageManager.wipeOffRepeat leaves after
     * comparing the old and new content lists count, plus the items wipeOffRepeatTop leaves.
     */
    private int diffData(String jsonData) {

        ArrayList<News> newsList = (ArrayList) GsonTools.changeGsonToList(jsonData, News.class);
        NewsPage newsPage = new NewsPage();
        newsPage.setContentNewsList(newsList);
        int updateNum = 0;
        if (this.newsPage == null) {
            updateNum = updateNum + newsPage.getContentNewsList().size();
        } else {
            ArrayList<News> temList = NewsPageManager.wipeOffRepeat(this.newsPage.getContentNewsList(), newsPage.getContentNewsList());
            ArrayList<TopNews> temTopList = NewsPageManager.wipeOffRepeatTop(this.newsPage.getTopNewsList(), newsPage.getTopNewsList());
            updateNum = updateNum + temList.size() + temTopList.size();
        }

        // Every channel other than "5" adds 1 to the count, so 12 new items become 13. The result
        // is then at least 1 for those channels, and updata always takes the fill path for them.
        if (channelId != null && !channelId.equals("5")) {
            updateNum++;
        }

        return updateNum;
    }

    /**
     * Adds one comment to the last clicked item and redraws its row. If nothing has been clicked
     * yet, news is null and the exception is swallowed.
     */
    @Override
    public void notifyCommentCount() {
        try {
            commentCount++;
            news.setCommentcount(commentCount + "");
            adapter.notifyItemChanged(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVideoHeadEvent(AudioEvent event) {
        String channelId = event.getChannelId();
        // Acts only when both the event's channel and this view's channel are "0". A null channel
        // in the event also returns here, because the "0".equals check fails first.
        if (!("0".equals(channelId) && channelId.equals(this.channelId))) {
            return;
        }
        if (TextUtils.isEmpty(event.getAudioUrl())) {
            return;
        }
        // The current list is published as the audio playlist even for type 2 events, which then
        // stop before starting playback.
        MyApplication.getInstance().setmAudioNewsList(adapter.getItemDataList());

        if (event.getType() == 2) {
            return;
        }
        mSpeech.setmTitle(event.getTitle());
        mSpeech.setCoverUrl(event.getCoverUrl());
        mSpeech.setCurChannelId(this.channelId);
        startOrPauseAudio(event.getAudioUrl());
    }

    /**
     * 更新头条首页刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateData(UpdateHeadEvent event) {
        if(event!=null){
            innerId=event.getInnerId();
        }
        refreshNewsList();
    }
    /**
     * Scrolls to the top and forces the refresh layout into its TwoLevelReleased state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openFloor(OpenFloorEvent event) {
        recyclerView.smoothScrollToPosition(0);
        bgarefreshLayout.notifyStateChanged(RefreshState.TwoLevelReleased);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toYglz(YglzClickEvent event) {
        // When logged out it shows the login dialog and sets clickType to 1, so onUserLoginChanged
        // can continue this action after login.
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(ctx);
            clickType = 1;
            return;
        }
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Users without a mobile number are sent to phone binding with request code 9; all others
        // go to the yglz creation screen.
        if (userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile())) {
            // 未绑定手机号码
            ARouter.getInstance().build("/module_mine/BindPhoneActivity")
                    .navigation(act, 9);
        } else {
            //发布言官留资
            RouteNavigation.toCreateYglz();
        }
    }

    private void fillJsonData(boolean isRefresh, String jsonData) {
        fillJsonData(isRefresh, jsonData, false);
    }

    /**
     * Central renderer. isRefresh true rebuilds the whole page from jsonData, and false appends
     * one page to the existing adapter.
     */
    private void fillJsonData(boolean isRefresh, String jsonData, boolean fromCache) {
        if (loadingControl != null) {
            loadingControl.success();
        }
        if (isRefresh) {// 刷新
            Logger.d("---------------------------jsonData-------------------------------" + jsonData);
            ArrayList<News> newsList = (ArrayList) GsonTools.changeGsonToList(jsonData, News.class);
            viewsPage.setTitleNewsData(newsList);

            // Top items come from the "data" array of the stored top-items response. Any parse
            // failure leaves top3 empty.
            ArrayList<News> top3 = new ArrayList<>();
            if (mTop3News != null) {
                try {
                    String data = mTop3News.getString("data");
                    top3.addAll((ArrayList<News>) GsonTools.changeGsonToList(data, News.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The yglz card is added only when there is yglz data and the app config exists with a
            // yglz status type other than 2.
            if(yglzDataList.size()>0) {
                AppConfig appConfig = MyApplication.getInstance().getAppConfig();
                if(appConfig!=null && appConfig.getYglzStatusType() != 2) {
                    News yglzNews = new News();
                    yglzNews.setConenttype("3005");
                    yglzNews.setYglzNewsList(yglzDataList);
                    // Insert positions are capped at the list size and applied in order, each
                    // shifting later rows. With 10 items the yglz card goes to 2 (11 items), the
                    // circle card to 6 (12 items) and the zlh card to min(12, 12), which is the
                    // end.
                    newsList.add(Math.min(newsList.size(), 2), yglzNews);
                }
            }
            if(circleNews!=null && !TextUtils.isEmpty(circleNews.getInner_id())){
                newsList.add(Math.min(newsList.size(), 6), circleNews);
            }
            if(zlhNews!=null&&zlhNews.getSubscribeObjects()!=null && zlhNews.getSubscribeObjects().size()>0){
                newsList.add(Math.min(newsList.size(), 12), zlhNews);
            }

            newsPage = new NewsPage();
            newsPage.setContentNewsList(newsList);
            // The adapter is created once and attached to the RecyclerView; later refreshes only
            // swap its NewsPage.
            if(adapter==null) {
                adapter = new HeadLineNewsRecyclerAdapter(newsPage, act, application,this,channelId);
                adapter.setNoInterestListener(this);
                recyclerView.setAdapter(adapter);
            }else{
                adapter.setNewsPage(newsPage);
            }
            if(dataListener!=null) {
                dataListener.onLoadFinish();
            }
            // Ad exposure is reported once per refresh fill for the list as it now stands,
            // inserted cards included.
            checkHasAd(newsList);
            // Registers the page with NewsPageManager, where OnItemClickListener reads it back.
            // newsList then shares the same list object.
            NewsPageManager.addPageInstance(channelId, newsPage);
            ArrayList<News> contentNewsList = newsPage.getContentNewsList();
            this.newsList = newsPage.getContentNewsList();
            NewsHeaderData headerData = new NewsHeaderData(topNewsList);
            headerData.setTopDataList(top3);
            adapter.setHeader(headerData);

            News serviceNews = new News();
            serviceNews.setQuickServiceObjects(serviceCardList);

            adapter.setQuickService(serviceNews);
            adapter.setItems(contentNewsList);
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.setOnCloseSubscribeClickListener(new HeadLineNewsRecyclerAdapter.RecyclerOnCloseSubscribeListener() {
                @Override
                public void onCloseClick() {
                    contentNewsList.remove(10);
                    adapter.setItems(contentNewsList);
                }
            });
            adapter.setHeadlineBtnClickListener(new HeadLineNewsRecyclerAdapter.HeadlineBtnClickListener() {
                @Override
                public void onAdClick(int itemPosition) {
                    // Turns the adapter position into a list index by removing the header count.
                    // For example, with 2 header rows position 5 removes index 3, while header
                    // rows and positions past the end are ignored.
                    int adapterPosition = itemPosition - adapter.getHeaderCount();
                    if (adapterPosition >= 0 && adapterPosition < contentNewsList.size()) {
                        contentNewsList.remove(adapterPosition);
                        adapter.setItems(contentNewsList);
                    }
                }

            });
            adapter.setLoadMoreClickListener(new HeadLineNewsRecyclerAdapter.LoadMoreClickListener() {
                @Override
                public void loadMoreClick() {
                    loadMore();
                }
            });
            adapter.setAudioHeaderListener(new HeadLineNewsRecyclerAdapter.AudioHeaderListener() {
                @Override
                public void onAudioHeaderClick(AudioHeadObj audioHeadObj) {
                    HeadLineViewNew.this.startOrPauseAudio(audioHeadObj.getVoiceUrl());
                }
            });

            adapter.notifyDataSetChanged();
            //已经获取到初始数据
            isLoadSuccess = true;
            // A cache fill closes only the refresh header after 500 ms; a network fill closes both
            // indicators through onLoaded.
            if (fromCache) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.finishRefresh();
                    }
                }, 500);
            } else {
                onLoaded();
            }
            // Reapplies the playing flag to the new items while audio keeps playing.
            if (mSpeech != null && mSpeech.isPlaying()) {
                onPlayIng(mSpeech.isPlaying());
            }
        } else {
            // The append path needs an adapter. New items are added after the existing ones and
            // notified as an inserted range starting at the old item count, so rows already shown
            // are not rebound.
            News serviceNews = new News();
            serviceNews.setQuickServiceObjects(serviceCardList);
            adapter.setQuickService(serviceNews);
            List<News> newsList = GsonTools.changeGsonToList(jsonData, News.class);
            int itemCount = adapter.getItemCount();
            // 翻页浏览缓存
            ArrayList<News> temList = NewsPageManager.addContentPageList(channelId, String.valueOf(pageNum), newsList);
            adapter.getItemDataList().addAll(temList);
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.notifyItemRangeInserted(itemCount, newsList.size());
            bgarefreshLayout.finishLoadMore();
            bgarefreshLayout.finishRefresh();
        }
    }

    /**
     * Reports ad exposure only for items with isAd "1", type "12" and the ssp flag set, sending
     * both the show URLs and the third-party show URLs; items without buried-point data are
     * skipped.
     */
    private void checkHasAd(ArrayList<News> newsList) {
        if (newsList == null || newsList.size() <= 0) {
            return;
        }
        for (News news : newsList) {
            if (news == null) {
                continue;
            }
            String isAd = news.getIsAd();
            String type = news.getType();
            if ("1".equals(isAd) && "12".equals(type)) {
                boolean sspStatus = news.isSsp();
                if (sspStatus) {
                    News.SspBuriedPointBean sspBuriedPoint = news.getSspBuriedPoint();
                    if (sspBuriedPoint == null) {
                        continue;
                    }
                    // 曝光数据上报
                    List<String> showUrls = sspBuriedPoint.getShowUrl();
                    List<String> thridShowUrls = sspBuriedPoint.getThridShowUrl();
                    AdStatisticApi.getInstance().showApi(act, showUrls);
                    AdStatisticApi.getInstance().showApi(act, thridShowUrls);
                }
            }
        }
    }

    /**
     * Opens a tapped item. It records the position, the item and its comment count for
     * notifyCommentCount, then hands the item to SkipToNewsDetailUtils.
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            mPosition = position;
            // Reads the page back from NewsPageManager, so a refresh fill must have registered one
            // for this channel first.
            HeadLineViewNew.this.page = NewsPageManager.getPageInstance(channelId);
            HeadLineViewNew.this.newsList = page.getContentNewsList();

            news = adapter.getItem(position);
            String commentcount = news.getCommentcount();
            // A null or empty count counts as 0 and a non-numeric one as 1000; for example "12"
            // gives 12 and "1k" gives 1000.
            if (commentcount == null || "".equals(commentcount)) commentcount = "0";
            if (CommonAppUtil.isNumeric(commentcount)) {
                commentCount = Integer.parseInt(commentcount);
            } else {
                commentCount = 1000;
            }
            int viewType = -1;
            try {
                viewType = Integer.parseInt(HeadLineViewNew.this.news.getConenttype());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (HeadLineViewNew.this.adapter != null) {
                // Items of content types 3000 and 6 are not marked as clicked; all others are
                // marked and redrawn.
                if (3000 != viewType && 6 != viewType) {
                    HeadLineViewNew.this.news.setIsClick(true);
                    adapter.notifyItemChanged(position);
                }
            }
            Logger.d("--------------viewType------------------:" + viewType);
            new SkipToNewsDetailUtils(ctx).headlineSkipDetail(HeadLineViewNew.this.news, channelId);
        }

    }

    /**
     * Forwards only to the RecyclerView and does nothing before initView has created it.
     */
    @Override
    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /**
     * 滚动时控制图片加载、视频自动播放和曝光上报
     */
    @Override
    public void preLazyLoad() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The autoplay preference is re-read here, so changing it takes effect at the next
                // scroll.
                isWifiAutoPlay = SharePrefUtil.getBoolean(ctx, "wifi_auto_play", true);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (ctx != null) {
                                Glide.with(HeadLineViewNew.this.ctx).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Scans the visible adapter positions. Each position minus the header
                        // count indexes newsList, and header rows or positions past the end are
                        // skipped.
                        int firstPos = manager.findFirstVisibleItemPosition();
                        int count = manager.getChildCount();
                        if (newsList == null || adapter == null) break;
                        for (int i = firstPos; i < firstPos + count; i++) {
                            int pos = i - adapter.getHeaderCount();
                            if (pos < 0 || pos >= newsList.size()) continue;
                            int viewType = Integer.parseInt(newsList.get(pos).getConenttype());
                            if (viewType == 3 || viewType == 19) {
                                // 得到view
                                View childAt = manager.findViewByPosition(i);
                                if (childAt != null) {
                                    JCVideoPlayerStandardShowTitleAfterFullscreen3 videoPlayer = (JCVideoPlayerStandardShowTitleAfterFullscreen3) childAt.findViewById(R.id.video_channel_player_detail);
                                    // 判断是否可见
                                    if (isWifiAutoPlay && ((childAt.getTop() + childAt.getHeight()) >= (childAt.getHeight() * 2) / 3)) {
                                        if (videoPlayer != null) {
                                            int currentState = videoPlayer.currentState;
                                            // Only players in state 0 or 7 are started, without
                                            // sound. The break means at most one video row is
                                            // handled per idle event.
                                            if (currentState == 0 || currentState == 7) {
                                                videoPlayer.startPlayVideoNoVoice();
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        for (int i = firstPos; i < firstPos + count; i++) {
                            int pos = i - adapter.getHeaderCount();
                            if (pos < 0 || pos >= newsList.size()) continue;
                            int viewItemType = adapter.getItemViewType(i);
                            String isAd = newsList.get(pos).getIsAd();
                            // Rows of view type 6 report their content id with source type 1, and
                            // ad rows (isAd "1") report their inner id with source type 4; a row
                            // can report both.
                            if (viewItemType == 6) {
                                Log.i("NewsViewItemType", "type: " + viewItemType);
                                HeadLineViewNew.this.sendExposureCommon("" + newsList.get(pos).getConentid(), 1);
                            }

                            if ("1".equals(isAd)) { // 广告曝光情况处理
                                Log.i("NewsViewItemType", "type: " + viewItemType + ", isAd");
                                HeadLineViewNew.this.sendExposureCommon("" + newsList.get(pos).getInner_id(), 4);
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isCanScroll = true;
                        try {
                            if (ctx != null) {
                                Glide.with(HeadLineViewNew.this.ctx).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Image loading pauses during a fling and resumes when the list is dragged or
                    // comes to rest.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (ctx != null) {
                                Glide.with(HeadLineViewNew.this.ctx).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                Log.i("scrollDy", scrollDy + "");
                Log.i("totalDy", totalDy + "");
                // Scroll deltas go to moveScrollListener only after a real drag has set
                // isCanScroll.
                if (isCanScroll && moveScrollListener != null) {
                    moveScrollListener.onMoveScrollListener(dy);
                }
                scrollDy = dy;

                // 底部刷新
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                // Loads more while scrolling down within 5 rows of the end; with 40 items this
                // starts once the last visible position reaches 35. isLoadingMore keeps the
                // repeats to one request.
                if (lastVisibleItemPosition >= manager.getItemCount() - 5) {
                    if (dy > 0) {
                        HeadLineViewNew.this.loadMore();
                    }
                }

                int pos = manager.findFirstVisibleItemPosition();
                // Posts code 8 on the de.greenrobot bus, a separate bus from the org.greenrobot
                // one this view registers on, once the first visible row is 15 or beyond. Code 9
                // is posted when it is below 6 while scrolling up, and between the two nothing is
                // posted.
                if (pos >= 15) {
                    de.greenrobot.event.EventBus.getDefault().post(new EventCenter<Object>(8));
                } else if (pos < 6 && dy < 0) {
                    de.greenrobot.event.EventBus.getDefault().post(new EventCenter<Object>(9));
                }
                int count = manager.getChildCount();
                for (int i = pos; i < pos + count; i++) {
                    int position = i - adapter.getHeaderCount();
                    if (position < 0 || position >= newsList.size()) continue;

                    int viewType = Integer.parseInt(newsList.get(position).getConenttype());
                    // For rows of content type 201, the nested RecyclerView stored in the
                    // adapter's map under that position scrolls sideways by the same dy.
                    if (viewType == 201) {
                        if (adapter.getRecyclerViewMap() != null && adapter.getRecyclerViewMap().get(i) != null) {
                            Log.i("scrollDy", "scrolled: " + dy);
                            adapter.getRecyclerViewMap().get(i).smoothScrollBy(dy, 0);
                        }
                    }
                    // A fast scroll of more than 10 pixels that is not a manual drag switches the
                    // ViewPager of the type 3000 row: page 1 when scrolling down, page 0 when
                    // scrolling up.
                    boolean isFastSlide = Math.abs(dy) > 10;//滑动速度参数，值越小，滑动越灵敏
                    boolean isManualDraging = MyApplication.getInstance().isManualDraging();
                    Log.i("---manualDraging---", isManualDraging + "");
                    if (isFastSlide && !isManualDraging) {
                        if (dy > 0 && viewType == 3000) {
                            if (null != adapter && null != adapter.getViewPager()) {
                                adapter.getViewPager().setCurrentItem(1);
                            }

                        } else if (dy < 0 && viewType == 3000) {
                            if (null != adapter && null != adapter.getViewPager()) {
                                adapter.getViewPager().setCurrentItem(0);
                            }
                        }
                    }
                }


            }


        });
    }

    @Override
    public void onLoaded2() {
        bgarefreshLayout.finishRefresh();
        bgarefreshLayout.finishLoadMore();
    }

    @Override
    public void updata(JSONObject json) {
        // Only code "200" changes the list. Other codes read the message without showing it, and
        // the indicators are closed by the observer's onCompleted.
        loadingControl.success();
        Logger.i("requestNewestData Response --------- " + json.toString());

        String rc = null;
        try {
            rc = json.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonData = null;
        if (TextUtils.equals(rc, "200")) {//200成功
            try {
                jsonData = json.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isLoadSuccess = true;

            // Resets paging, because a fresh first page replaces whatever load-more had appended.
            pageNum = 1;
            moreAdded = false;
            int updateNum = diffData(jsonData);
            // New content is cached under channelId for the next start and rendered, with the
            // count shown in the pull header. Otherwise only the "no more news" text is shown and
            // the indicators close.
            if (updateNum > 0) {
                SharePrefUtil.saveString(ctx, channelId, jsonData);
                bgHolder.setResultInfo("为您推荐了" + updateNum + "条新闻");
                fillJsonData(true, jsonData);
            } else {
                bgHolder.setResultInfo("没有更多新闻，过会看看");
                onLoaded();
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } else {
            try {
                json.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean canRefresh() {
        // Allows a refresh only 5000 ms or more after the last one: a pull at 3000 ms is refused,
        // one at 5000 ms is allowed.
        return System.currentTimeMillis() - refreshTime >= 5000;
    }

    @Override
    public void onViewClear() {

    }

    /**
     * 订阅指定的号
     *
     * @param ownerId
     */
    public void handleSubscribe(String ownerId) {
        // Sends op "1" for the given owner. The success toast needs rc 0, but every outcome calls
        // loadNextSubscribePage(0), which resets the cursor.
        subId = "";
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("token", MyApplication.getUserToken());
            object.put("op", "1");
            object.put("ownerid", ownerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String tag) {
                try {
                    if (object.getInt("rc") == 0) {
                        ToastTool.showToast("订阅成功!");
                    }
                    loadNextSubscribePage(0, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String tag) {
                loadNextSubscribePage(0, false);
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).handleSubscribe(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void onNextPage() {
        Logger.i("onNextPage");
        // Only channels "1" and "3" page the subscription list forward, using mode 2.
        if ("1".equals(channelId) || "3".equals(channelId)) {
            //获取更多
            loadNextSubscribePage(2, true);
        }
    }

    @Override
    public void onUserSubscribeChanged() {
        // Mode 1 restores the cursor from the pre_ values.
        loadNextSubscribePage(1, false);
    }

    /**
     * 单个订阅状态变化时更新列表
     */
    @Override
    public void onNewsListUserSubscribeChanged(String subscribeInnerId, boolean isSubscribe) {
        // Does nothing when no channel is selected or channel "1" is selected.
        String selectedChannelId = viewsPage.getSelectedChannelId();
        if (selectedChannelId == null || "1".equals(selectedChannelId)) {
            return;
        }

        // Updates the collect flag of every subscription object whose inner id matches, in the
        // shared subscription card.
        if (subscribeTypeNews != null) {
            for (RecommendSubscribe subscribe : subscribeTypeNews.getSubscribeObjects()) {
                if (subscribe.getInner_id().equals(subscribeInnerId)) {
                    subscribe.setIsCollect(isSubscribe ? "1" : "0");
                }
            }
        }

        // Only a view for channel "1" then looks for the content type 3006 card at indexes 9 to
        // 11, replaces it with the updated card and redraws that row. Any list shorter than 12
        // items ends in an IndexOutOfBoundsException unless a 3006 card is found before the
        // missing index.
        if (newsList != null && "1".equals(channelId)) {

            for (int i = 9; i < 12; i++) {
                if (newsList.get(i).getConenttype().equals(String.valueOf(3006))) {
                    Logger.i("iv_search_plus_subscribe - index == " + i);
                    newsList.set(i, subscribeTypeNews);
                    if (adapter != null) {
                        adapter.notifyItemChange(i, subscribeTypeNews);
                    }
                    break;
                }
            }

        }
    }

    /**
     * 加载订阅中心下一页
     *
     * @param mode
     */
    @Override
    public void loadNextSubscribePage(int mode, boolean isNextPage) {
        // Only moves the cursor. Mode 2 needs at least two subscription objects; with 5 objects
        // the cursor comes from index 3, and otherwise it is left as it is.
        switch (mode) {
            case 0:
                last_id = last_score = "-1";
                break;
            case 1:
                last_id = pre_last_id;
                last_score = pre_last_score;
                break;
            case 2:
                if (subscribeTypeNews != null && subscribeTypeNews.getSubscribeObjects().size() > 1) {
                    last_score = subscribeTypeNews.getSubscribeObjects().get(subscribeTypeNews.getSubscribeObjects().size() - 2).getChannel_score();
                    last_id = subscribeTypeNews.getSubscribeObjects().get(subscribeTypeNews.getSubscribeObjects().size() - 2).getInner_id();
                }
                break;

        }
    }

    @Override
    protected void unsubscribe() {
        // Cancels the zip in flight, if any, so its observer receives nothing more.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    public void close() {
    }

    @Override
    public void setAdapterState(Object... objects) {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            if (Logger.isDebug) {
                Logger.i("###$$---> smoothScrollToPosition(0)");
            }
            // recyclerView缓存
            if (recyclerView.getAdapter().getItemCount() > 15 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > 10) {
                recyclerView.scrollToPosition(9);
            }
            recyclerView.smoothScrollToPosition(0);
            // A view that has not loaded yet also auto-refreshes 200 ms later.
            if (!isLoadSuccess) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.autoRefresh();
                    }
                }, 200);
            }
            switch (objects.length) {
                case 0:
                    break;
                default:
                    // A first argument equal to REFRESHNEWSLIST requests an auto-refresh 200 ms
                    // later.
                    if (objects[0] instanceof Integer
                            && ((Integer) objects[0]) == REFRESHNEWSLIST) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bgarefreshLayout.autoRefresh();
                            }
                        }, 200);
                    }
                    break;
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPlayIng(boolean playIng) {
        // Marks as playing each item whose audio URL matches the player's URL according to
        // validAudioUrl, provided the player's channel is this view's channel; all other items are
        // cleared.
        String playUrl = mSpeech.getPlayUrl();
        if (adapter == null) return;
        if (adapter.getItemDataList() == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemDataList().size(); i++) {
            News item = adapter.getItemDataList().get(i);
            if (!TextUtils.isEmpty(item.getAudioUrl())
                    && CommonAppUtil.validAudioUrl(item.getAudioUrl(), playUrl)
                    && !TextUtils.isEmpty(mSpeech.getCurChannelId())
                    && mSpeech.getCurChannelId().equals(channelId)) {
                item.setPlayingAudio(playIng);
                // Records the matching index as the app's audio position and seeds the app
                // playlist from this list only when the app playlist is empty.
                MyApplication.getInstance().setAudioNewsPosition(i);
                if(MyApplication.getInstance().getmAudioNewsList()==null || MyApplication.getInstance().getmAudioNewsList().size()<1) {
                    MyApplication.getInstance().setmAudioNewsList(adapter.getItemDataList());
                }
                Logger.e("startVideoEvent isPlayingAudio: true head");

            } else {
                item.setPlayingAudio(false);
            }

        }
        // The adapter is redrawn through GlobalThreadManager.runInUiThread, so the update happens
        // on the UI thread.
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("startVideoEvent isPlayingAudio: run ui head");
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Read by onProgress. When true, progress is forwarded even if the play type is not
     * AUDIO_RECOM_TYPE.
     */
    private volatile boolean isOtherPlayRcom = false;

    @Override
    public void onProgress(int maxProgress, int progress) {
        // Progress goes to the application's audio header while recommended audio is playing, or
        // when isOtherPlayRcom is set.
        if (application == null) return;
        if (AudioType.AUDIO_RECOM_TYPE.equals(application.getPlayType())) {
            application.setAudioHeadProgress(progress);
        } else {
            if (isOtherPlayRcom) {
                application.setAudioHeadProgress(progress);
            }
        }
    }

    /**
     * Clears the playing flag on every header audio, then sets it on the application's current
     * header position, which must be a valid index into the list.
     */
    private void updatePlayState(boolean isPlay) {
        List<AudioHeadObj> audios = application.getmAudioHeadList();
        if (audios.size() > 0) {
            for (int p = 0; p < audios.size(); p++) {
                audios.get(p).setPlaying(false);
            }
            audios.get(application.getAudioHeadPosition()).setPlaying(isPlay);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending zip and removes every registration made in initData and initView,
        // then lets the adapter release its resources.
        unsubscribe();
        UserSubscribeManager.unRegisterSubscribeState(this);
        QuickServiceSubscribeManager.unRegisterSubscribeState(this);
        TopicChooseManager.unRegisterChooseState(this);
        LoginListenManager.unRegisterItemState(this);
        NetStateManager.unRegisterOnNetStateChangeListener(channelId);
        NetStateChangeReceiver.getInstance().unregisterReceiver(act);
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onQuickServiceSubscribeChanged() {
        requestServiceList();
    }

    private void requestServiceList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reqType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fetches the service cards with reqType "1". On code "200" with non-empty data, the list
        // is replaced by the beans whose card id matches a CardType value, and the adapter must
        // already exist at that point.
        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String tag) {
                try {
                    String code = response.getString("code");
                    String message = response.getString("message");
                    if ("200".equals(code)) {
                        loadingControl.success();
                        String data = GsonTools.removeBeanInfo(response);
                        // An empty or "[]" data payload keeps the current cards.
                        if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                            List<QuickServiceBean> serviceBeans = GsonTools.changeGsonToList(data, QuickServiceBean.class);
                            List<Integer> defaultList = new ArrayList<>();
                            for (CardType cardType : CardType.values()) {
                                defaultList.add(cardType.getIntValue());
                            }
                            serviceCardList.clear();
                            for (QuickServiceBean bean : serviceBeans) {
                                if (defaultList.contains(bean.getCardId())) {
                                    serviceCardList.add(bean);
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Every outcome, whether an error code, an exception or a transport
                        // failure, only hides the loading overlay, so no error page appears.
                        loadingControl.success();
                        ToastTool.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String tag) {
                loadingControl.success();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String errorMsg) {
                loadingControl.success();
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getServiceCardList(HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    public void doSubscribe(String inner_id) {
        // Only the logged-out case acts here: it stores the id in subId and shows the login
        // dialog.
        if (!CommonAppUtil.isLogin()) {
            subId = inner_id;
            CommonAppUtil.showLoginDialog(ctx,true);
        }
    }


    @Override
    public void onTopicChooseChanged() {
        requestServiceList();
    }

    /**
     * 不感兴趣
     *
     * @param adapterPosition
     */
    @Override
    public void onNoInterestClick(int newsType, int adapterPosition) {
        // Maps the adapter position to an index into the adapter's items and removes that item,
        // ignoring indexes past the end.
        if (adapter != null) {
            List<News> itemDataList = adapter.getItems();
            int pos = adapter.getRealItemPosition(adapterPosition);
            if (itemDataList != null && pos < itemDataList.size()) {
                itemDataList.remove(pos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUserLoginChanged() {
        // Runs only while a yglz action is pending. A user who is still logged out gets the login
        // dialog again.
        if(clickType<1){
            return;
        }
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(ctx);
            return;
        }
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // The pending flag is cleared only once the creation screen opens, so an action routed to
        // phone binding stays pending for the next login change.
        if (userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile())) {
            // 未绑定手机号码
            ARouter.getInstance().build("/module_mine/BindPhoneActivity")
                    .navigation(act, 9);
        } else {
            clickType =0 ;
            //发布言官留资
            RouteNavigation.toCreateYglz();
        }
    }

    public void setOnBGAPullDownListener(IOnBGAPullDownListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the hosting screen; refresh calls onPull before each network refresh.
     */
    public interface IOnBGAPullDownListener {
        void onPull();

        void secondState(boolean isSecond);

        void smoothOfferSet(int offset, RefreshState state);
    }

    private HeadLineViewNew.IOnBGAPullDownListener listener;

    /**
     * Called after a refresh fill has set the adapter's page.
     */
    public interface HeadlineDataListener {
        void onLoadFinish();
    }


    //网络状态回调
    class NewsViewOnNetStateChange implements OnNetStateChangeListener {

        @Override
        public void onNoConnection() {

        }

        /**
         * Connecting and reconnecting both retry the full refresh while nothing has loaded; once
         * loaded, they only redraw the adapter.
         */
        @Override
        public void onConnecting() {

            if (!isLoadSuccess) {
                refreshNewsList();
            } else {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onConnectionInterrupted() {

        }

        @Override
        public void onReConnected() {
            Logger.d("NewsView ------ id=" + channelId + " onReConnected");
            if (!isLoadSuccess) {
                refreshNewsList();
            } else {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Reports one exposure with the token, channelId, a numeric source type and sub-source "04".
     * The result is only logged.
     */
    private void sendExposureCommon(String sourceId, int sourceType) {
        JSONObject json = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            json.put("token", token);
            json.put("sourceId", sourceId);
            json.put("channelId", channelId);
            json.put("sourceType", "" + sourceType);
            json.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String tag) {
                        Log.i("sendExposureCommon", "result: " + object.toString());
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        Log.i("sendExposureCommon", "error: " + e.getMessage());
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(json)));
    }

    /**
     * Looks only at the first JSON value; JSONTokener.nextValue ignores the rest, so "[1] x" still
     * counts as an array. A parse error returns false.
     */
    private boolean isJsonArray(String json) {
        try {
            Object obj = new JSONTokener(json).nextValue();
            if (obj instanceof JSONArray) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Same first-value check as isJsonArray, for an object.
     */
    private boolean isJsonObject(String json) {
        try {
            Object obj = new JSONTokener(json).nextValue();
            if (obj instanceof JSONObject) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Closes both the load-more and refresh indicators after 500 ms, which gives the list time to
     * render first.
     */
    private void onLoaded() {
        Logger.i("NewsView ------------ channelId=" + channelId + " onLoaded()");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.finishLoadMore();
                bgarefreshLayout.finishRefresh();
            }
        }, 500);
    }

}
