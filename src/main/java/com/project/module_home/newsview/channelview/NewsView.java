/*
 * Shows one news channel as a pull-to-refresh RecyclerView page. On its first load it replays the
 * list cached in SharePrefUtil under the channel id, then refreshes from the network; with no
 * cache it fetches at once. A refresh sends several independent side requests (topic circle, head
 * ads, top banner, and volunteer or column data for some channel ids) whose replies are merged
 * into the shared headerData and pushed to the adapter, while the top-banner reply chains into
 * requestNewestData, whose reply rebuilds newsPage and the adapter through updata and
 * fillJsonData. Further pages are appended through NewsPageManager, keyed by channel id, which
 * item clicks also read. The view also mirrors AudioMediaPlayer state onto items, autoplays muted
 * videos and reports exposures when scrolling stops, and reacts to login, volunteer-apply, network
 * and EventBus events.
 */
package com.project.module_home.newsview.channelview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.api.AdStatisticApi;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.RouteNavigation;
import com.project.common.eventObj.AudioEvent;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.NetStateManager;
import com.project.common.http.control.OnNetStateChangeListener;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.Banner;
import com.project.common.obj.Channel;
import com.project.common.obj.CityEnumByName;
import com.project.common.obj.LaunchImgObject;
import com.project.common.obj.Live;
import com.project.common.obj.News;
import com.project.common.obj.RecommendSubscribe;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.PhoneUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.adapter.DistrictClassifyAdapter;
import com.project.module_home.bean.CircleBean;
import com.project.module_home.bean.DistrictObj;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.bean.TopNews;
import com.project.module_home.healthview.bean.HealthColumnBean;
import com.project.module_home.newsview.adapter.HeadNewsRecyclerAdapter;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.bean.NewsViewHeaderData;
import com.project.module_home.newsview.control.NewsPageManager;
import com.project.module_home.newsview.control.OrgVolunteerApplyManager;
import com.project.module_home.newsview.control.VolunteerApplyManager;
import com.project.module_home.newsview.listener.OnOrgVolunteerApplyChangeListener;
import com.project.module_home.newsview.listener.OnVolunteerApplyChangeListener;
import com.project.module_home.view.BAG.BGAListRefreshViewHolderV9;
import com.project.module_home.volunteerview.bean.VolunteerRankObj;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class NewsView extends BasePage implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown, LoginListenManager.OnLoginChangeListener, OnVolunteerApplyChangeListener, OnOrgVolunteerApplyChangeListener, AudioMediaPlayer.OnStateListener {


    /**
     * Marker passed as the first argument of setAdapterState; when present, a pull-refresh is
     * started 200 ms after the scroll back to the top.
     */
    public static final int REFRESHNEWSLIST = 0xABCD;


    /**
     * Released in unsubscribe() during onDestroy, and only while it is still active.
     */
    protected Subscription subscription;

    /**
     * Upper bound on pageNum checked by loadMore: once pageNum reaches it, further load-more
     * attempts forbid loading instead of requesting.
     */
    private static final int PAGE_MAX_SIZE = 50;  //最多50页

    private static final int onDelayTime = 500;


    /**
     * Holds the last subscription batch shown by loadNextSubscribePage; for loadType 2 its
     * second-to-last entry supplies the next cursor.
     */
    protected News subscribeTypeNews;//该频道缓存号订阅合集数据


    /**
     * Sent as pagesize on every list request; for channel "5" it is also the size a page must
     * exceed before recObj is appended at its end.
     */
    public static final int PAGE_SIZE = 20; //新闻列表一页数量


    /**
     * Assigned in initView; the constructor also uses it to install the refresh header that suits
     * the channel kind.
     */
    public BGARefreshLayout bgarefreshLayout;
    private LoadingControl loadingControl;
    /**
     * City-style refresh header; besides the pull animation it shows the district strip and the
     * result text that updata writes after each refresh.
     */
    private BGAListRefreshViewHolderV9 bgHolder;

    private RecyclerView recyclerView;
    public HeadNewsRecyclerAdapter adapter;
    /**
     * 上次刷新时间
     */
    public long refreshTime = 0;
    /**
     * One-based page index; refreshes reset it to 1, loadMore raises it before each next-page
     * request, and a failed next-page request lowers it again.
     */
    private int pageNum = 1;
    private ImageView msgFloatBtn;
    /**
     * List JSON read back from preferences under the bare channel id; updata writes that key only
     * when a refresh brings new items.
     */
    private String cacheJson;

    /**
     * District label id sent as cityLabelId by city-channel list requests; set from district strip
     * taps and null until the first tap.
     */
    public String currentSelectId;//当前选择的区县id
    private RelativeLayout shimmerLayout;
    /**
     * Top-banner reply saved under "top_news_" plus the channel id, replayed together with the
     * cached list so both appear before the network answers.
     */
    private String cacheTopStr;//本地缓存的banner数据
    private BGACustomRefreshViewHolder bgHolder2;

    private ArrayList<CircleBean.IntelligenceInfoListBean> circleList;


    /**
     * One shared click handler; fillJsonData reattaches it to the adapter after every full fill
     * and every appended page.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener();
    /**
     * Page looked up in NewsPageManager by channel id each time an item is clicked or a banner
     * item is merged.
     */
    private NewsPage page;
    /**
     * Item chosen by the last click; notifyCommentCount raises its comment count and the voice
     * branch compares list entries against it by identity.
     */
    private News news;
    /**
     * Comment count parsed from the clicked item; an empty value counts as 0 and a non-numeric one
     * becomes 1000.
     */
    private int commentCount;
    /**
     * Current item list, re-pointed to the page list on fill, click and banner merge; the scroll
     * handlers index it by adapter position minus header rows.
     */
    private ArrayList<News> newsList;
    /**
     * Posts the delayed header-closing, refresh-starting and list-applying actions used throughout
     * the load flow.
     */
    private Handler mHandler = new Handler();
    /**
     * Adapter position of the last click, redrawn by notifyCommentCount.
     */
    private int mPosition;
    /**
     * Set to 1 when the float button is tapped while logged out, so onUserLoginChanged can resume
     * that action; 0 means nothing is pending.
     */
    private int clickType = 0;//登录后待处理的点击类型
    /**
     * Result of the last full fill; diffData compares new replies against it, requestNextPageData
     * takes endid from its last item, and a failed newest request shows the failure view only
     * while it is still null.
     */
    private NewsPage newsPage;

    /**
     * Special item that clicks of type 11 remove from the list; for channel "5" fillJsonData also
     * moves it to the end of a large page.
     */
    News recObj;


    Live live = null;
    /**
     * True while a live item sits in the adapter's top slot; item clicks then subtract one more
     * header row from the position.
     */
    boolean isHaveTopLiveInfo = false;
    /**
     * Blocks overlapping next-page requests; both the reply and the error callback clear it again.
     */
    boolean isLoadingMore = false;//是否正在加载更多


    protected String subId = "";
    /**
     * Cursor pair sent by loadNextSubscribePage; "-1" for both means start from the first batch.
     */
    protected String last_score = "-1";
    protected String last_id = "-1";
    /**
     * Cursor of the last batch that actually returned entries, copied back by loadType 1 to reload
     * that same batch.
     */
    protected String pre_last_score = "-1";
    protected String pre_last_id = "-1";
    /**
     * Handed to HeadNewsRecyclerAdapter when the adapter is first created.
     */
    private MyApplication application;
    /**
     * Key for requests, preference caches, NewsPageManager and NetStateManager; for channel "2"
     * the constructor swaps it for the matching city channel id.
     */
    private String channelId;
    /**
     * Channel ids handled as city channels in addition to "2"; checkIsCityChannel scans it
     * linearly.
     */
    private String[] cityChannelIdString = new String[]{"34", "35", "56", "57", "58", "59", "60", "61", "62", "63", "64", "65", "66", "67", "68", "69", "71"};
    /**
     * 开关，是否允许wifi下自动播放视频
     */
    private boolean isWifiAutoPlay = true;
    /**
     * Becomes true on the first touch scroll and is never reset here; only after that are scroll
     * distances forwarded to moveScrollListener.
     */
    private boolean isCanScroll = false;
    private LinearLayoutManager manager;

    /**
     * Defaults to 3, which is also the fallback whenever a city-name lookup throws; several
     * request builders re-derive it from the channel city before sending.
     */
    private int cityId = 3;

    /**
     * City channels send channelid 2 together with the city id and the district label, and use the
     * city refresh header.
     */
    private boolean isCityChannel = false;

    private List<VolunteerRankObj> list = new ArrayList<>();//志愿者排行榜数据

    /**
     * Copied into headerData on each full fill, so an adapter created after the reply still
     * receives it.
     */
    private String status;//志愿者申请状态
    private String totalCount;


    /**
     * Organization volunteer status, kept and reapplied exactly like status.
     */
    private String org_status;


    /**
     * Rebuilt by requestAreaByCity as a selected "all" entry first, followed by the districts the
     * server returns.
     */
    private List<DistrictObj> classifyList = new ArrayList<>();


    /**
     * Shared header model: every side request writes only its own part and then pushes the whole
     * object through adapter.setData, so replies may arrive in any order without erasing each
     * other.
     */
    private NewsViewHeaderData headerData;
    /**
     * Top banner items; showTopNewsBanner refills this list in place and fillJsonData wraps it in
     * a NewsHeaderData for the adapter.
     */
    private List<TopNews> topNewsList;

    public AudioMediaPlayer mSpeech;
    /**
     * Performs the first load one message after initData: registers the network listener, then
     * either replays the cached list, which later schedules a real refresh, or requests fresh
     * data.
     */
    private Handler delayHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            OnNetStateChangeListener onNetStateChangeListener = new NewsViewOnNetStateChange();
            // One listener per channel id; onDestroy unregisters it with the same key.
            NetStateManager.registerOnNetStateChangeListener(channelId, onNetStateChangeListener);

            cacheJson = SharePrefUtil.getString(ctx, channelId, "");
            cacheTopStr = SharePrefUtil.getString(ctx, "top_news_" + channelId, "");
            try {
                // A cached list hides the skeleton and fills at once; fillJsonData with isCache
                // true then starts a pull-refresh 500 ms later.
                if (!CommonAppUtil.isEmpty(cacheJson)) {
                    shimmerLayout.setVisibility(View.GONE);
                    showTopNewsBanner(cacheTopStr);
                    fillJsonData(true, cacheJson, true);
                    isLoadSuccess = true;
                } else {
                    refreshNewsList();
                }
            } catch (Exception e) {
                refreshNewsList();
            }
        }
    };

    /**
     * 常规焦点图数据列表
     */
    private List<TopNews> headAdList = new ArrayList<>();
    /**
     * Column data for channel "102"; cleared and refilled only when a reply carries at least one
     * column.
     */
    private List<HealthColumnBean> healthColumnList = new ArrayList<>();

    //回到顶部并触发刷新
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Scrolling first brings the refresh header into view so beginRefreshing shows it;
            // clicks of type 11 send this message 100 ms after removing recObj.
            recyclerView.scrollToPosition(0);
            bgarefreshLayout.beginRefreshing(true);
        }
    };

    /**
     * Leaves channelId null, so refreshNewsList, requestNewestData and requestNextPageData all
     * return without sending anything.
     */
    public NewsView(Context context) {
        super(context);
    }

    public NewsView(Context context, String channelId) {
        this(context, channelId, "");
    }

    /**
     * Resolves the city id, chooses the refresh header by channel kind, maps channel "2" to a
     * concrete city channel by its title, and sets the float button's visibility.
     */
    public NewsView(Context context, String channelId, String title) {
        super(context);
        this.channelId = channelId;

        // The context must be an Activity; the cast throws for any other Context.
        application = (MyApplication) ((Activity) context).getApplication();
        Log.i("NewsView", String.format("Constructor channelId=%s channelName=%s", channelId, title));
        String city = MyApplication.getInstance().getCity();
        // The bare city name is rewritten to its suffixed form before the enum lookup; a failed
        // lookup falls back to 3, and an empty city keeps the current id.
        if ("石家庄".equals(city)) {
            city = "石家庄市";
        }
        if (!TextUtils.isEmpty(city)) {
            try {
                cityId = CityEnumByName.getCityId(city);
            } catch (Exception e) {
                Logger.e("HeadLineView获取cityId出现异常----");
                cityId = 3;
            }
        }

        // Needs bgarefreshLayout and bgHolder to be assigned already; the city header also
        // receives the activity so it can act on district and location taps.
        if ("2".equals(channelId) || checkIsCityChannel(channelId)) {
            isCityChannel = true;
            bgarefreshLayout.setIsCityHolder(true);
            bgarefreshLayout.setRefreshViewHolder(bgHolder);
            bgHolder.setActivity(act);

        } else if ("3565".equals(channelId)) {
            isCityChannel = false;
            if (bgHolder2 != null) {
                bgarefreshLayout.setIsCityHolder(false);
                bgarefreshLayout.setRefreshViewHolder(bgHolder2);
            }
        } else {
            isCityChannel = false;
            if (bgHolder2 != null) {
                bgarefreshLayout.setIsCityHolder(false);
                bgarefreshLayout.setRefreshViewHolder(bgHolder2);
            }
        }

        // Channel "2" finds its real id in the stored city channel list, or in the built-in
        // default list when none is stored, by matching the title; every later request then uses
        // that city's channel id while isCityChannel stays true.
        if ("2".equals(this.channelId)) {
            ArrayList<Channel> channels = (ArrayList<Channel>) GsonTools.changeGsonToList(
                    SharePrefUtil.getString(act, "city_channel_list", "[{\"channelid\":\"34\",\"channelname\":\"\u77f3\u5bb6\u5e84\"},{\"channelid\":\"35\",\"channelname\":\"\u5510\u5c71\"},{\"channelid\":\"56\",\"channelname\":\"\u79e6\u7687\u5c9b\"},{\"channelid\":\"57\",\"channelname\":\"\u90af\u90f8\"},{\"channelid\":\"58\",\"channelname\":\"\u90a2\u53f0\"},{\"channelid\":\"59\",\"channelname\":\"\u4fdd\u5b9a\"},{\"channelid\":\"60\",\"channelname\":\"\u5f20\u5bb6\u53e3\"},{\"channelid\":\"61\",\"channelname\":\"\u627f\u5fb7\"},{\"channelid\":\"62\",\"channelname\":\"\u6ca7\u5dde\"},{\"channelid\":\"63\",\"channelname\":\"\u5eca\u574a\"},{\"channelid\":\"64\",\"channelname\":\"\u8861\u6c34\"},{\"channelid\":\"65\",\"channelname\":\"\u96c4\u5b89\u65b0\u533a\"},{\"channelid\":\"67\",\"channelname\":\"\u8f9b\u96c6\"},{\"channelid\":\"68\",\"channelname\":\"\u5b9a\u5dde\"}]"),
                    Channel.class);
            Channel channel = CommonAppUtil.getCityChannelByCityName(channels, title);
            this.channelId = channel.channelid;
        }

        // Only channel "1460" shows the float button, and even there it is hidden when the app
        // config reports status type 2.
        if (msgFloatBtn != null) {
            if ("1460".equals(channelId)) {
                AppConfig appConfig = MyApplication.getInstance().getAppConfig();
                if (appConfig != null && appConfig.getYglzStatusType() == 2) {
                    msgFloatBtn.setVisibility(View.GONE);
                } else {
                    msgFloatBtn.setVisibility(View.VISIBLE);
                }
            } else {
                msgFloatBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linear scan over the city id table; a null id returns false because String.equals(null) is
     * false.
     */
    private boolean checkIsCityChannel(String id) {
        for (int index = 0; index < cityChannelIdString.length; index++) {
            if (cityChannelIdString[index].equals(id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * When logged out, posts "unLogin" on the old EventBus and drops any pending float-button
     * action; image loading resumes in every case.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!CommonAppUtil.isLogin()) {
            EventBus.getDefault().post("unLogin");
            clickType = 0;
        }
        Glide.with(ctx).resumeRequests();
    }

    /**
     * Pauses Glide requests for this context while the page is hidden; onResume resumes them.
     */
    @Override
    public void onPause() {
        super.onPause();
        Glide.with(ctx).pauseRequests();
    }


    /**
     * Undoes the registrations made by initView and initData; both EventBus variants are
     * unregistered because initView registers with the org.greenrobot bus and initData may
     * register with the de.greenrobot bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
        LoginListenManager.unRegisterItemState(this);
        NetStateManager.unRegisterOnNetStateChangeListener(channelId);
        VolunteerApplyManager.unRegisterVolunteerApplyState(this);
        OrgVolunteerApplyManager.unRegisterOrgVolunteerApplyState(this);
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    }


    /**
     * Builds the list, refresh layout, both header holders, loading control and float button,
     * hooks audio state and scrolling, and returns the root view; data loading itself starts later
     * from initData.
     */
    @Override
    protected View initView(LayoutInflater inflater) {
        Logger.i("NewsView ---------- initView() channelId=" + channelId);
        View rootView = inflater.inflate(R.layout.view_news_list, null);

        //头部banner数据容器初始化
        topNewsList = new ArrayList<>();
        headerData = new NewsViewHeaderData();

        shimmerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_loading);//骨架屏
        // The skeleton stays visible until a cached fill, updata or a failed newest request hides
        // it.
        shimmerLayout.setVisibility(View.VISIBLE);
        // Both header holders are created here; the constructor later installs the one that fits
        // the channel.
        bgHolder = new BGAListRefreshViewHolderV9(ctx, true);
        bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);
        bgHolder2 = new BGACustomRefreshViewHolder(ctx, true);
        bgHolder2.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);

        bgarefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.bga_recycler_refresh);

        // Pull, load-more and pull-down callbacks all come back to this page.
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_news);


        // Keeps at most 10 spare views of view type 0 for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        // A fixed size lets adapter content changes skip re-measuring the RecyclerView itself.
        recyclerView.setHasFixedSize(true);


        manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // When a row of view type 3 leaves the screen while the current player is playing (state
        // 2) and that row's start button is hidden, every video is released so playback does not
        // continue off screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemViewType(view);
                //滑出屏幕的视频条目正在播放且开始按钮不可见时释放播放器
                if (JCVideoPlayerManager.listener() != null && index == 3) {

                    View startView = view.findViewById(R.id.start);
                    int btnVisibility = startView.getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer) {
                        JCVideoPlayer videoPlayerView = JCVideoPlayerManager.listener();
                        if (videoPlayerView != null && videoPlayerView.currentState == 2) {//播放中
                            if (btnVisibility == View.INVISIBLE || btnVisibility == View.GONE) {

                                JCVideoPlayer.releaseAllVideos();
                            }
                        }

                    }
                }
            }
        });


        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.rl_content_layout);
        // Reloading from the failure view goes through initData, which does nothing once
        // isLoadSuccess is true.
        loadingControl = new LoadingControl(frameLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });

        msgFloatBtn = rootView.findViewById(R.id.float_btn);
        // Logged out: show the login dialog and remember clickType 1. Logged in without a mobile
        // number: open phone binding with request code 9. Otherwise open the creation screen.
        msgFloatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(ctx);
                    clickType = 1;
                } else {//登录了跳转到创建页面
                    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                    if (userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile())) {
                        ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(act, 9);
                    } else {
                        RouteNavigation.toCreateYglz();
                    }
                }
            }
        });


        // Shared player; this page registers as its state listener so onPlayIng can mark which
        // item is playing.
        mSpeech = AudioMediaPlayer.getInstance(ctx);
        if (mSpeech != null) {
            mSpeech.setOnStateListener(this);
        }
        // Needed for startVideoEvent, which is annotated for the org.greenrobot bus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);


        // Must run after manager and recyclerView are set, since the scroll listener reads both.
        preLazyLoad();

        return rootView;
    }

    /**
     * Marks an item as playing only when its audio URL matches the player's URL and the player's
     * current channel is this one; every other item is reset. The matching index becomes the app's
     * audio position, and the app's audio list is seeded from this adapter when it is empty. The
     * notify is posted through runInUiThread so it runs on the UI thread whichever thread calls
     * this.
     */
    @Override
    public void onPlayIng(boolean isPlaying) {//实时更新新闻的播放状态

        String url = mSpeech.getPlayUrl();
        if (adapter == null) return;

        if (adapter.getItemDataList() == null) return;
        for (int i = 0; i < adapter.getItemDataList().size(); i++) {
            News news = adapter.getItemDataList().get(i);

            if (!TextUtils.isEmpty(news.getAudioUrl()) && CommonAppUtil.validAudioUrl(news.getAudioUrl(), url)) {

                if (!TextUtils.isEmpty(mSpeech.getCurChannelId()) && mSpeech.getCurChannelId().equals(channelId)) {
                    news.setPlayingAudio(isPlaying);
                    MyApplication.getInstance().setAudioNewsPosition(i);

                    //列表为空时设置
                    if (MyApplication.getInstance().getmAudioNewsList() == null || MyApplication.getInstance().getmAudioNewsList().size() < 1) {
                        MyApplication.getInstance().setmAudioNewsList(adapter.getItemDataList());
                    }

                } else {
                    news.setPlayingAudio(false);
                }

            } else {


                news.setPlayingAudio(false);
            }
        }
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();

            }
        });

    }


    /**
     * Ignores events for channel "0" and for other channels. For this channel with an audio URL it
     * always resets the app's audio list to this feed; type 2 stops there, while other types set
     * title, cover and channel on the player and then toggle playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVideoEvent(AudioEvent eventObj) {


        if ("0".equals(eventObj.getChannelId())) return;
        if (eventObj.getChannelId().equals(channelId) && !TextUtils.isEmpty(eventObj.getAudioUrl())) {
            //每次都重置列表
            MyApplication.getInstance().setmAudioNewsList(adapter.getItemDataList());

            if (eventObj.getType() == 2) {
                return;
            }

            mSpeech.setmTitle(eventObj.getTitle());
            mSpeech.setCoverUrl(eventObj.getCoverUrl());
            mSpeech.setCurChannelId(channelId);
            startOrPauseAudio(eventObj.getAudioUrl());
        }

    }


    /*
     * 开始新闻语音或暂停播放
     */
    public void startOrPauseAudio(String url) {
        // Same URL: start if not playing, otherwise toggle between pause and resume. Different
        // URL: stop the current audio first, then start the new one. An empty URL or missing
        // player shows a toast instead; the play type is set in every case.
        MyApplication.getInstance().setPlayType(AudioType.AUDIO_NEWS_TYPE);
        if (!TextUtils.isEmpty(url) && mSpeech != null) {
            if (url.equals(mSpeech.getPlayUrl())) {
                if (!mSpeech.isPlay()) {
                    mSpeech.startReportNews(url);
                } else {
                    if (mSpeech.isPause()) {
                        mSpeech.resumeReportNews();
                    } else {
                        mSpeech.pauseReportNews();
                    }
                }
            } else {
                mSpeech.stopReportNews();
                mSpeech.startReportNews(url);
            }

            return;
        }
        ToastTool.showNormalToast("此条新闻不支持语音播报");
    }

    private void pauseAudio() {
        mSpeech.pauseReportNews();
    }


    /**
     * Runs the first load only while nothing has loaded yet, as isLoadSuccess makes later calls
     * return at once. City channels also request their district strip first. Login and volunteer
     * listeners are registered only for the channels that use them.
     */
    @Override
    public void initData() {
        if (isLoadSuccess) return;
        if (isCityChannel) {
            String city = MyApplication.getInstance().getChannelCity();
            if ("石家庄".equals(city)) {
                city = "石家庄市";
            }
            if (!TextUtils.isEmpty(city)) {
                try {
                    cityId = CityEnumByName.getCityId(city);
                } catch (Exception e) {
                    cityId = 3;
                }
            }
            // Uses the channel city, which can differ from the app city used by the constructor.
            requestAreaByCity(cityId);
        }

        Message message = delayHandler.obtainMessage();
        // A zero delay still defers the load to a later pass of the message loop, after initData
        // returns.
        delayHandler.sendMessageDelayed(message, 0);

        if ("1".equals(channelId) || "1460".equals(channelId)) {
            LoginListenManager.registerItemState(this);
        }

        if ("3565".equals(channelId)) {
            VolunteerApplyManager.registerVolunteerApplyState(this);
            OrgVolunteerApplyManager.registerOrgVolunteerApplyState(this);
            // EventBus rejects registering the same subscriber twice, hence the check before
            // registering.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * 获取城市与区县的关联关系
     */
    private void requestAreaByCity(int cityId) {
        // Posts the city id to labelForCity. On code "200" the strip becomes a selected "all"
        // entry plus the returned districts, or just "all" when the body is empty or "[]"; tapping
        // any entry stores its label id and refreshes. Other codes and errors leave the strip as
        // it was.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {

                            String beanInfo = GsonTools.removeBeanInfo(jsonObject);
                            if (CommonAppUtil.isEmpty(beanInfo) || beanInfo.equals("[]")) {
                                classifyList.clear();
                                DistrictObj districtObj = new DistrictObj("", "", "全部");
                                districtObj.setSelect(true);
                                classifyList.add(districtObj);
                                //头布局
                                bgHolder.setDistrictList(classifyList);
                                bgHolder.showLocation();

                                bgHolder.setOnItemClickListener(new DistrictClassifyAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(DistrictObj obj, int position) {
                                        currentSelectId = obj.getLabelId();
                                        refreshNewsList();
                                    }
                                });
                                return;
                            }
                            // Example: two returned districts give a three-entry strip, "all"
                            // first and selected.
                            List<DistrictObj> temp = GsonTools.changeGsonToList(beanInfo, DistrictObj.class);
                            classifyList.clear();
                            DistrictObj districtObj1 = new DistrictObj("", "", "全部");
                            districtObj1.setSelect(true);
                            classifyList.add(0, districtObj1);
                            classifyList.addAll(temp);
                            //头布局
                            bgHolder.setDistrictList(classifyList);
                            bgHolder.showLocation();

                            bgHolder.setOnItemClickListener(new DistrictClassifyAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(DistrictObj obj, int position) {
                                    currentSelectId = obj.getLabelId();
                                    refreshNewsList();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                });

        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .labelforCity(HttpUtil.getRequestBody(jsonObject)));

    }


    /**
     * Pull-to-refresh entry, throttled to one refresh per 5 s by canRefresh; a throttled pull
     * closes the header after 300 ms rather than at once. Offline pulls end both refresh and
     * load-more and show a toast.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!canRefresh()) {//刷新频繁处理
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgarefreshLayout.endRefreshing();//下拉刷新冲突处理
                }
            }, 300);
            return;
        }

        if (CommonAppUtil.isNetworkConnected(ctx)) {
            // refreshTime is updated only for pulls that go ahead, so throttled pulls never extend
            // the 5 s window.
            refreshTime = System.currentTimeMillis();
            refreshNewsList();

        } else {
            bgarefreshLayout.endRefreshing();
            bgarefreshLayout.endLoadingMore();
            ToastTool.showToast(this.ctx.getString(R.string.network_fail_info));
        }
    }

    /**
     * Resets to page 1 and sends the refresh requests in parallel; only the top-banner request
     * chains into the list request, on success and on both error paths, so the list loads even
     * when banners fail. A null channelId sends nothing.
     */
    public void refreshNewsList() {
        pageNum = 1;
        Logger.d("refreshNewsList -- channelId=" + channelId);
        if (channelId == null) return;

        // Channel "3565" also loads the volunteer ranking, both volunteer statuses and the total
        // count.
        if ("3565".equals(channelId)) {//公益类别请求额外接口，志愿者数据
            requestRankList();
            checkPersonalVolunteer();
            checkOrganizeVolunteer();
            getVolunteerTotalCount();
        }
        // Channel "102" also loads its recommended columns.
        if ("102".equals(channelId)) {
            getRecommendColumnList();
        }

        //加载推荐话题
        requestCircleList();
        requestHeadAdListData();
        requestNewsTopListData();

    }

    /*
     * 获取圈子列表
     */

    private void requestCircleList() {

        // City channels look up topics under channel id "2" with the city id re-derived from the
        // channel city. A non-"200" code or an error clears the circle; updates reach headerData
        // only once the adapter exists, otherwise the reply is dropped until the next refresh.
        JSONObject jsonObject = new JSONObject();
        try {
            if (isCityChannel) {
                jsonObject.put("channelId", "2");
            } else {
                jsonObject.put("channelId", channelId);
            }
            String city = MyApplication.getInstance().getChannelCity();
            if ("石家庄".equals(city)) {
                city = "石家庄市";
            }
            if (!TextUtils.isEmpty(city)) {
                try {
                    cityId = CityEnumByName.getCityId(city);
                } catch (Exception e) {
                    cityId = 3;
                }
            }
            jsonObject.put("cityId", cityId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {

                            String beanInfo = GsonTools.removeBeanInfo(jsonObject);
                            CircleBean circleBean = GsonTools.changeGsonToBean(beanInfo, CircleBean.class);
                            if (adapter != null) {
                                headerData.setCircleBean(circleBean);
                                adapter.setData(headerData);
                            }
                        } else {
                            if (adapter != null) {
                                headerData.setCircleBean(null);
                                adapter.setData(headerData);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        if (adapter != null) {
                            headerData.setCircleBean(null);
                            adapter.setData(headerData);
                        }
                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getTopicChannel(
                        HttpUtil.getRequestBody(jsonObject)));

    }

    /*
     * 获取HeadAd接口数据
     */
    private void requestHeadAdListData() {
        // Requests type "07" banners with the channel id as position. On "200" the data array
        // replaces headAdList, which is stored in headerData even before the adapter exists; "304"
        // clears it; other codes and errors leave it unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("channelId", channelId);
            jsonObject.put("cityId", cityId);
            jsonObject.put("position", channelId);
            jsonObject.put("type", "07");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("200".equals(code)) {
                            //显示中部banner数据
                            try {
                                String json = jsonObject.getJSONArray("data").toString();
                                headAdList = GsonTools.changeGsonToList(json, TopNews.class);
                                headerData.setHeadAdList(headAdList);
                                if (adapter != null) {
                                    adapter.setData(headerData);
                                }

                                if (headAdList != null) {
                                    for (int i = 0; i < headAdList.size(); i++) {
                                        TopNews topNews = headAdList.get(i);
                                        if (topNews != null) {
                                            // Aggregated (SSP) entries fire both their own and
                                            // their third-party show tracking URLs as soon as they
                                            // are loaded.
                                            if (topNews.isSsp()) {//是否聚合广告位
                                                LaunchImgObject.SspBuriedPointBean sspBuriedPoint = topNews.getSspBuriedPoint();
                                                List<String> showUrl = sspBuriedPoint.getShowUrl();
                                                List<String> thridShowUrl = sspBuriedPoint.getThridShowUrl();
                                                AdStatisticApi.getInstance().showApi(ctx, showUrl);
                                                AdStatisticApi.getInstance().showApi(ctx, thridShowUrl);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if ("304".equals(code)) {
                            headAdList = new ArrayList<>();
                            headerData.setHeadAdList(headAdList);
                            if (adapter != null) {
                                adapter.setData(headerData);
                            }

                        }

                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getNewBannerList(HttpUtil.getRequestBody(jsonObject)));

    }


    /*
     * 获取banner接口数据
     */
    private void requestNewsTopListData() {
        // Requests the top banner; city channels ask for position "2". Any non-null reply is
        // cached under "top_news_" plus the channel id before being shown, whatever its code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("channelId", channelId);
            jsonObject.put("cityId", cityId);
            if (isCityChannel) {
                jsonObject.put("position", "2");
            } else {
                jsonObject.put("position", channelId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {

                        if (jsonObject != null) {
                            SharePrefUtil.saveString(ctx, "top_news_" + channelId, jsonObject.toString());
                            showTopNewsBanner(jsonObject.toString());

                        }
                        requestNewestData();//紧接着加载最新数据
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        requestNewestData();//紧接着加载最新数据

                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {

                        requestNewestData();//紧接着加载最新数据
                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getNewBannerList(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Clears topNewsList, then refills it from the reply's data array and fires SSP show tracking
     * for aggregated entries. A reply without a data field leaves the list empty. Nothing here
     * notifies the adapter; the new items reach the screen when fillJsonData next sets the header.
     * The tracking calls need ctx to be an RxAppCompatActivity.
     */
    private void showTopNewsBanner(String result) {
        //显示顶部banner数据

        if (result == null) return;
        topNewsList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String jsonArray = jsonObject.getString("data");
            topNewsList.addAll(GsonTools.changeGsonToList(jsonArray, TopNews.class));
            if (topNewsList != null && topNewsList.size() > 0) {
                for (int i = 0; i < topNewsList.size(); i++) {
                    TopNews topNews = topNewsList.get(i);
                    if (topNews.isSsp()) {//是否聚合广告位
                        LaunchImgObject.SspBuriedPointBean sspBuriedPoint = topNews.getSspBuriedPoint();
                        if (sspBuriedPoint != null) {
                            List<String> showUrl = sspBuriedPoint.getShowUrl();
                            List<String> thridShowUrl = sspBuriedPoint.getThridShowUrl();
                            AdStatisticApi.getInstance().showApi((RxAppCompatActivity) ctx, showUrl);
                            AdStatisticApi.getInstance().showApi((RxAppCompatActivity) ctx, thridShowUrl);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the top 3 individual volunteers (volType "0", sortType "2"). Success for this
     * endpoint is rc "0", not the code "200" used elsewhere. A parse failure keeps the previous
     * list, which is still pushed to headerData.
     */
    private void requestRankList() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("volType", "0");
            jsonObject.put("currentPage", "1");
            jsonObject.put("pageSize", "3");
            jsonObject.put("sortType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.equals(code, "0")) {
                            return;
                        }

                        String beanInfo = null;
                        try {
                            beanInfo = GsonTools.removeServerInfo(jsonObject, "records");
                            list = GsonTools.changeGsonToList(beanInfo, VolunteerRankObj.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (adapter != null) {
                            headerData.setRankList(list);
                            adapter.setData(headerData);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .getVolunteerRankList(HttpUtil.getRequestBody(jsonObject)));

    }


    /*
     * 校验是否志愿者
     */

    private void checkPersonalVolunteer() {

        // Asks checkVolunteer about the current user as an individual (volType "0") and stores the
        // returned status; it reaches headerData only once the adapter exists, but the field is
        // kept and copied in on the next full fill.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("volType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        try {
                            String code = jsonObject.getString("rc");
                            String data = jsonObject.getString("data");
                            if (TextUtils.equals(code, "0")) {
                                JSONObject jsonObject1 = new JSONObject(data);
                                status = jsonObject1.getString("status");
                                if (adapter != null) {
                                    headerData.setStatus(status);
                                    adapter.setData(headerData);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .checkVolunteer(HttpUtil.getRequestBody(jsonObject)));
    }

    /*
     * 校验是否组织志愿者
     */

    private void checkOrganizeVolunteer() {

        // Same check with volType "1"; the result goes to org_status and follows the same adapter
        // rule.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("volType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        try {
                            String code = jsonObject.getString("rc");
                            String data = jsonObject.getString("data");
                            if (TextUtils.equals(code, "0")) {
                                JSONObject jsonObject1 = new JSONObject(data);
                                org_status = jsonObject1.getString("status");

                                if (adapter != null) {
                                    headerData.setOrg_status(org_status);
                                    adapter.setData(headerData);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .checkVolunteer(HttpUtil.getRequestBody(jsonObject)));
    }


    private void getVolunteerTotalCount() {

        // Sends an empty body; unlike the status checks, headerData gets the total even before the
        // adapter exists.
        JSONObject jsonObject = new JSONObject();

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        try {
                            String code = jsonObject.getString("rc");
                            String data = jsonObject.getString("data");
                            if (TextUtils.equals(code, "0")) {
                                JSONObject jsonObject1 = new JSONObject(data);
                                totalCount = jsonObject1.getString("totalCount");

                                headerData.setTotalCount(totalCount);
                                if (adapter != null) {
                                    adapter.setData(headerData);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .getVolunteerTotalCount(HttpUtil.getRequestBody(jsonObject)));
    }

    private void getRecommendColumnList() {
        // First page of up to 6 columns for this channel; an empty or "[]" reply returns without
        // touching the previous list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelId", channelId);
            jsonObject.put("pageNo", 1);
            jsonObject.put("pageSize", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {

                            String beanInfo = GsonTools.removeBeanInfo(jsonObject);
                            if (CommonAppUtil.isEmpty(beanInfo) || beanInfo.equals("[]")) return;


                            List<HealthColumnBean> columnBeans = GsonTools.changeGsonToList(beanInfo, HealthColumnBean.class);
                            if (columnBeans != null && columnBeans.size() > 0) {
                                healthColumnList.clear();
                                healthColumnList.addAll(columnBeans);
                                headerData.setHealthColumnList(healthColumnList);
                                if (adapter != null) {
                                    adapter.setData(headerData);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getHealthColumnList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Returns true in every case; loadMore itself either starts a request or closes the footer.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        loadMore();

        return true;
    }


    /**
     * 加载更多
     */
    public void loadMore() {
        // Requests the next page only while pageNum is below 50 and the list has items, and never
        // while a request is pending. pageNum rises before the request so the request carries the
        // new number; its error path lowers it again. Example: at pageNum 49 one more load sends
        // page 50, and the next attempt forbids loading and closes the footer after 300 ms.
        if ((pageNum < PAGE_MAX_SIZE) && adapter.getItemDataList().size() > 0) {//控制只请求50页数据
            if (!isLoadingMore) {
                pageNum++;
                requestNextPageData();
                isLoadingMore = true;
            }

        } else {
            bgarefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgarefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
        }
    }


    /**
     * Called from updata for channel "1" only: rc "0" puts the returned live item in the top slot;
     * any other code or an error removes it.
     */
    public void requestIsHaveLiveNews() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("channelid", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "0")) {
                            String beanInfo = GsonTools.removeBeanInfo(jsonObject);
                            live = GsonTools.changeGsonToBean(beanInfo, Live.class);
                            notifyTopLive(live);
                        } else {
                            notifyTopLive(null);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        notifyTopLive(null);
                    }
                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .getNewsListTopLive(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Fetches one banner item and puts it at the head of the channel's page list, replacing any
     * earlier banner item. Its content type moves into Banner's type field and the content type
     * becomes "1000", which is how this merge and onItemClick recognise it. Nothing changes when
     * the page is missing or empty.
     */
    public void requestBannerNews() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        String code = null;
                        try {
                            code = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "0")) {
                            String beanInfo = GsonTools.removeBeanInfo(jsonObject);
                            News news = null;
                            try {
                                news = GsonTools.changeGsonToBean(beanInfo, Banner.class);
                            } catch (Exception e) {
                                Logger.e((e.getMessage().toLowerCase()));
                                e.printStackTrace();
                            }

                            if (news != null) {//替换实体，取出type字段的值， 赋值给conttype字段，重新定义conttype为1000
                                if (news.getConenttype() != null) {
                                    ((Banner) news).setType(news.getConenttype());
                                    news.setConenttype(String.valueOf(1000));
                                }

                            }

                            page = NewsPageManager.getPageInstance(channelId);
                            newsList = page != null ? page.getContentNewsList() : null;
                            if (newsList != null && newsList.size() > 0) {

                                for (News news2 : newsList
                                ) {

                                    // Only the first "1000" item is removed; leaving the for-each
                                    // right after the removal also avoids the
                                    // ConcurrentModificationException that continuing would raise.
                                    if (news2.getConenttype().equals("1000")) {
                                        newsList.remove(news2);
                                        break;
                                    }

                                }
                                // When the new reply fails to parse, the old banner item is still
                                // removed and nothing takes its place.
                                if (news != null) {
                                    newsList.add(0, news);
                                }
                                page.setContentNewsList(newsList);
                                Logger.e("newsList =" +newsList.toString());
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .getNewsListBanner(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * A live item with a non-empty live id fills the adapter's top slot; null or an empty id
     * clears it, and isHaveTopLiveInfo mirrors the result for click mapping.
     */
    public void notifyTopLive(Live live) {
        this.live = live;
        if (live != null && !live.getLive_id().equals("")) {

            adapter.setTop(live);
            isHaveTopLiveInfo = true;

        } else {
            adapter.setTop(null);
            isHaveTopLiveInfo = false;

        }
    }


    /*
     * 获取新闻列表
     */

    public void requestNewestData() {

        // Requests page 1 from the start of the list (endid "0"). Success ends the refresh header
        // at once and hands the reply to updata 100 ms later. Failure hides the skeleton, shows
        // the failure view only when no list was ever loaded, clears isLoadSuccess so initData and
        // reconnects retry, and closes the header after 500 ms.
        pageNum = 1;

        if (channelId == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // City channels send channelid 2 with the city id re-derived from the channel city and
            // the selected district label.
            if (!isCityChannel) {
                jsonObject.put("channelid", channelId);

                jsonObject.put("cityId", cityId);

            } else {
                jsonObject.put("channelid", 2);

                String city = MyApplication.getInstance().getChannelCity();

                if ("石家庄".equals(city)) {
                    city = "石家庄市";
                }
                if (!TextUtils.isEmpty(city)) {
                    try {
                        cityId = CityEnumByName.getCityId(city);
                    } catch (Exception e) {
                        cityId = 3;
                    }
                }
                jsonObject.put("cityId", cityId);
                jsonObject.put("cityLabelId", currentSelectId);
            }


            jsonObject.put("pageno", String.valueOf(pageNum));
            jsonObject.put("pagesize", String.valueOf(PAGE_SIZE));
            jsonObject.put("endid", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setUrl("channel_contentlist.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(final JSONObject jsonObject, String msg) {
                        onLoaded2();

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updata(jsonObject);
                            }
                        }, 100);
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        //请求不成功情况下
                        ToastTool.showToast("网络连接不可用");
                        shimmerLayout.setVisibility(View.GONE);
                        if (newsPage == null) {
                            loadingControl.fail();
                        } else {
                            loadingControl.success();
                        }
                        isLoadSuccess = false;

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bgarefreshLayout.endRefreshing();//下拉刷新冲突处理
                                bgarefreshLayout.endLoadingMore();
                                bgarefreshLayout.releaseLoadMore();
                            }
                        }, 500);
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        isLoadSuccess = false;
                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getNewsList(
                        HttpUtil.getRequestBody(jsonObject)));

    }

    //计算新增新闻条数
    private int diffData(String jsonData) {

        // With no earlier page every parsed item counts as new; otherwise the count is the content
        // and top items NewsPageManager does not find in newsPage. For any channel other than "5"
        // one is added, so those channels always report at least one. Example: 20 items with 18
        // already shown gives 2, or 3 outside channel "5".
        int newCount = 0;
        ArrayList<News> beanList = (ArrayList<News>) GsonTools.changeGsonToList(jsonData, News.class);

        NewsPage newsPage = new NewsPage();
        newsPage.setContentNewsList(beanList);

        if (this.newsPage == null) {
            newCount = newsPage.getContentNewsList().size();
        } else {
            newCount = NewsPageManager.wipeOffRepeat(this.newsPage.getContentNewsList(), newsPage.getContentNewsList()).size() +
                    NewsPageManager.wipeOffRepeatTop(this.newsPage.getTopNewsList(), newsPage.getTopNewsList()).size();
        }

        if (channelId != null && !channelId.equals("5")) {
            newCount++;

        }
        return newCount;
    }

    /**
     * Same request as requestNewestData, but with the current pageNum and with endid set to the
     * seqid of newsPage's last item, or "0" when it has none. Glide pauses while the request is in
     * flight and resumes on reply or error.
     */
    private void requestNextPageData() {
        if (channelId == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isCityChannel) {
                jsonObject.put("channelid", channelId);

                jsonObject.put("cityId", cityId);


            } else {
                jsonObject.put("channelid", 2);

                String city = MyApplication.getInstance().getChannelCity();
                if ("石家庄".equals(city)) {
                    city = "石家庄市";
                }
                if (!TextUtils.isEmpty(city)) {
                    try {
                        cityId = CityEnumByName.getCityId(city);
                    } catch (Exception e) {
                        cityId = 3;
                    }
                }
                jsonObject.put("cityId", cityId);
                jsonObject.put("cityLabelId", currentSelectId);
            }

            jsonObject.put("pageno", String.valueOf(pageNum));
            jsonObject.put("pagesize", String.valueOf(PAGE_SIZE));

            jsonObject.put("endid", newsPage != null && newsPage.getContentNewsList() != null && newsPage.getContentNewsList().size() > 0 ?
                    newsPage.getContentNewsList().get(newsPage.getContentNewsList().size() - 1).getSeqid() : "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setUrl("channel_contentlist.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        Glide.with(ctx).resumeRequests();
                        isLoadingMore = false;
                        try {

                            String jsonData = jsonObject.getString("data");
                            // An empty data array ends paging: loading is forbidden and the footer
                            // closes after 300 ms.
                            if (jsonData == null || jsonData.equals("[]")) {
                                bgarefreshLayout.forbidLoadMore();
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        bgarefreshLayout.endLoadingMore();
                                        bgarefreshLayout.releaseLoadMore();
                                    }
                                }.sendEmptyMessageDelayed(0, 300);

                                return;
                            }

                            // pageNum is at least 2 here because loadMore raises it before
                            // calling.
                            if (pageNum > 1) {
                                fillJsonData(false, jsonData);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        Glide.with(ctx).resumeRequests();
                        // A toast is shown only when CommonAppUtil reports no network (0); other
                        // failures just close the footer.
                        int flag = CommonAppUtil.isNetworkAvailable(ctx);
                        if (flag == 0) {
                            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
                        }

                        bgarefreshLayout.endLoadingMore();
                        bgarefreshLayout.endRefreshing();//下拉刷新冲突处理
                        bgarefreshLayout.releaseLoadMore();

                        isLoadingMore = false;
                        // Undoes loadMore's increment so the next attempt asks for the same page
                        // again.
                        if (pageNum > 1) {
                            pageNum--;
                        }


                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getNewsList(
                        HttpUtil.getRequestBody(jsonObject)));
        Glide.with(ctx).pauseRequests();
    }


    /*
     * 更新当前新闻评论数量
     */

    @Override
    public void notifyCommentCount() {
        // Raises the count parsed at click time by one and redraws the clicked row, using news and
        // mPosition from the last click.
        try {
            commentCount += 1;
            news.setCommentcount(String.valueOf(commentCount));
            adapter.notifyItemChanged(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only reconnection acts: a page that never loaded refreshes, while a loaded page just
     * redraws.
     */
    class NewsViewOnNetStateChange implements OnNetStateChangeListener {
        @Override
        public void onNoConnection() {
            Logger.d("NewsView ------ id=" + channelId + " onNoConnection");

        }

        @Override
        public void onConnecting() {
            Logger.d("NewsView ------ id=" + channelId + " onConnecting");

        }

        @Override
        public void onConnectionInterrupted() {
            Logger.d("NewsView ------ id=" + channelId + " onConnectionInterrupted");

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
     * Resumes the float-button action only while clickType is pending: still logged out shows
     * login again, a missing mobile opens phone binding and keeps it pending, otherwise it clears
     * clickType and opens creation.
     */
    @Override
    public void onUserLoginChanged() {
        if (clickType < 1) return;

        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(ctx);
        } else {
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile())) {
                ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(act, 9);
            } else {

                clickType = 0;
                RouteNavigation.toCreateYglz();
            }

        }
    }


    /**
     * Any individual apply change is shown as status "1" without asking the server;
     * onOrgVolunteerApplyChanged does the same for the organization status.
     */
    @Override
    public void onVolunteerApplyChanged() {
        headerData.setStatus("1");
        adapter.setData(headerData);
    }

    @Override
    public void onOrgVolunteerApplyChanged() {
        headerData.setOrg_status("1");
        adapter.setData(headerData);

    }

    @Override
    public void onUserLoinChanged(String loginState) {

    }


    /**
     * Maps an adapter position to a list item and routes by content type. Row 0 is the header, so
     * the item index is position − 1; with a top live item, positions from 2 on subtract 2.
     * Example: with a live item, position 3 opens item 1; without one it opens item 2.
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {


        @Override
        public void onItemClick(View view, int position) {
            mPosition = position;

            // The page must be registered for this channel, which fillJsonData does on every full
            // fill.
            page = NewsPageManager.getPageInstance(channelId);
            newsList = page.getContentNewsList();
            if (newsList == null || newsList.size() < 1)
                return;

            try {
                if (isHaveTopLiveInfo) {
                    if (position >= 2) {
                        news = newsList.get(position - 2);
                    } else {
                        news = newsList.get(position - 1);
                    }
                } else {
                    news = newsList.get(position - 1);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            if (news == null) return;

            String jumpUrl = "";
            if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                jumpUrl = news.getDetailurl();
            }
            String ccStr = news.getCommentcount();
            if (ccStr == null || ccStr.equals("")) {
                ccStr = "0";
            }
            // A non-numeric count becomes 1000 so notifyCommentCount still has a number to raise.
            if (CommonAppUtil.isNumeric(ccStr)) {
                commentCount = Integer.parseInt(ccStr);
            } else {
                commentCount = 1000;
            }

            int conttype = -1;
            try {
                // An unparsable type stays -1 and falls through the default branch without
                // navigating.
                conttype = Integer.parseInt(news.getConenttype());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (adapter != null) {
                // Types 3000 and 6 are not marked as read; every other type redraws its row with
                // the read state.
                if (3000 != conttype && 6 != conttype) {
                    news.setIsClick(true);
                    adapter.notifyItemChanged(position);
                }
            }


            //信息流广告点击数量统计
            if ("1".equals(news.getIsAd())) {
                // Items flagged isAd "1" report a click by inner id before any navigation.
                informationFlowAdViewCount(news.getInner_id() + "");

            }


            // Each branch either builds a route, navigated once at the end, or acts directly and
            // leaves it null.
            Postcard navation = null;

            switch (conttype) {
                case 1:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "1", news.getChannel_id(), "9", "");
                    navation = ARouter.getInstance().
                            build("/module_home/NewsNormalDetailActivity").
                            withString("newsid", String.valueOf(news.getConentid())).
                            withInt("newstype", conttype).
                            withString("detailUrl", jumpUrl).
                            withString("fromChannelId", channelId).
                            withString("rid", news.getRid());
                    break;

                case 2:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "2", news.getChannel_id(), "9", "");

                    navation = ARouter.getInstance().
                            build("/module_home/NewsImageDetailActivity").
                            withString("fromChannelId", channelId).
                            withString("newsid", String.valueOf(news.getConentid()));
                    break;

                case 3:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "3", news.getChannel_id(), "9", "");
                    navation = ARouter.getInstance().
                            build("/module_video/VideoDetailActivity").
                            withString("newsid", String.valueOf(news.getConentid())).
                            withInt("newstype", conttype).
                            withString("detailUrl", jumpUrl).
                            withString("videoUrl", news.getVideoUrl()).
                            withString("img", news.getConentimg1());

                    break;
                case 4:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "4", news.getChannel_id(), "9", "");
                    navation = ARouter.getInstance().build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(news.getConentid()))
                            .withBoolean("isSubscribe", !TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type()) ? true : false);
                    break;
                case 6:


                    // Activity items need a network connection; they report statistics and then
                    // open activity details directly.
                    if (!CommonAppUtil.isNetworkConnected(ctx)) {
                        ToastTool.showToast("网络连接不可用");
                        return;
                    }

                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "6", news.getChannel_id(), "9", "");

                    CommonAppUtil.reqActivityDetail(ctx, String.valueOf(news.getConentid()));

                    break;
                case 9:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "9", news.getChannel_id(), "9", "");

                    navation = ARouter.getInstance().
                            build("/module_home/NewsImageDetailActivity").
                            withString("fromChannelId", channelId).
                            withString("newsid", String.valueOf(news.getConentid()));
                    break;
                case 10:
                    // Live items confirm the room's status with the server before
                    // confirmLiveStatus opens the player.
                    if (!CommonAppUtil.isNetworkConnected(ctx)) {
                        ToastTool.showToast("网络连接不可用");
                        return;
                    }
                    confirmLiveStatus(String.valueOf(news.getConentid()), news.getContactid(), news.getConentimg1());
                    break;
                case 11:
                    // Removes recObj from the current list, redraws, and 100 ms later the shared
                    // handler scrolls to the top and starts a refresh; newsPage must exist.
                    List<News> contentNewsList = newsPage.getContentNewsList();
                    if (contentNewsList.contains(recObj)) {
                        contentNewsList.remove(recObj);
                    }
                    adapter.notifyDataSetChanged();
                    Handler handler = NewsView.this.handler;
                    Message msg = handler.obtainMessage();
                    handler.sendMessageDelayed(msg, 100);
                    break;
                case 7:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "7", news.getChannel_id(), "9", "");
                    navation = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(news.getConentid()));
                    break;

                case 24:
                    //打开微信小程序
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID");
                    // Opens a mini program by the item's id, or by a fixed default id when the
                    // item has none; the path comes from the item, and type 0 selects the release
                    // build.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    if (news.getSmallId() != null && !news.getSmallId().equals("")) {
                        req.userName = news.getSmallId();
                    } else {
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                    }
                    req.path = news.getSmallAddress();
                    req.miniprogramType = 0;
                    iwxapi.sendReq(req);
                    break;

                case 1000:
                    //轮播图的跳转、
                    Banner banner = (Banner) news;
                    // Type 1000 is the banner item inserted by requestBannerNews; its stored
                    // original type "12" opens a web page and "6" opens activity details, and
                    // every banner click is counted.
                    if (banner.getType().equals(String.valueOf(12))) {
                        navation = ARouter.getInstance().build("/module_home/AdActivity").withString("url", news.getDetailurl())
                                .withString("title", news.getConenttitle())
                                .withBoolean("backtomain", false);
                    } else if (banner.getType().equals(String.valueOf(6))) {
                        //跳转到活动详情页
                        CommonAppUtil.reqActivityDetail(ctx, String.valueOf(banner.getSourceid()));

                    }

                    countClickNum(String.valueOf(banner.getSourceid()));
                    break;
                // Voice items open the voice detail screen with the feed's items (its player skips
                // those without audio, and onPlayIng keeps its place by their index), from the
                // tapped one (the field news).
                case 20:
                case 21:
                    // voicePosition is the index of the tapped item in voiceList, which mirrors
                    // newsList one to one; tapping the third item gives 2.
                    ArrayList<AudioListBean> voiceList = new ArrayList<>();
                    int voicePosition = 0;
                    for (News news : newsList) {
                        // Compared by identity, so only the very object chosen above matches; when
                        // none does the position stays 0.
                        if (news == NewsView.this.news) voicePosition = voiceList.size();
                        AudioListBean bean = new AudioListBean();
                        bean.setNewsId(news.getConentid());
                        bean.setConentid(news.getConentid());

                        bean.setChannel_id(news.getChannel_id());
                        bean.setColumnId(news.getColumnId());
                        bean.setVoiceUrl(news.getVoiceUrl());
                        bean.setConenttitle(news.getConenttitle());
                        bean.setConentimg1(news.getConentimg1());
                        bean.setTime(news.getTime());
                        bean.setPraisecount(news.getPraisecount());
                        bean.setCommentcount(news.getCommentcount());
                        bean.setShare_url(news.getShare_url());
                        bean.setTxtFlag(news.getTxtFlag());
                        bean.setColumnImg(news.getColumnImg());
                        voiceList.add(bean);
                    }

                    navation = ARouter.getInstance()
                            .build("/module_home/VoiceNewsDetailActivity")
                            .withString("newsId", news.getConentid())
                            .withString("columnId", news.getColumnId())
                            .withString("channelId", news.getChannel_id())
                            .withString("voiceUrl", news.getVoiceUrl())
                            .withInt("voice_position", voicePosition)
                            .withSerializable("voice_data_list", voiceList);
                    break;
                default:
                    // Type 22 does what type 6 does, including reporting statistics as "6", but
                    // unlike 6 it was marked as read above.
                    switch (conttype) {
                        case 22:
                            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                                ToastTool.showToast("网络连接不可用");
                                return;
                            }
                            CommonAppUtil.burialStatistics(ctx, news.getConentid(), "6", news.getChannel_id(), "9", "");

                            CommonAppUtil.reqActivityDetail(ctx, String.valueOf(news.getConentid()));
                            break;
                        default:
                            break;
                    }
                    break;
            }
            if (navation != null)
                navation.navigation();
        }
    }


    /**
     * Reports a banner click for the given source id with fromid "2"; an empty id sends nothing,
     * and the reply and errors are ignored.
     */
    public void countClickNum(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String token = "";
        try {
            jsonObject.put("token", token);
            jsonObject.put("conentid", id);
            jsonObject.put("fromid", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {

                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }

                });
        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .countClickNum(
                        HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Checks the live room first: on "200" it shows any credit info from the reply and opens the
     * live player; otherwise it shows the server's message in a long toast. Errors do nothing.
     */
    public void confirmLiveStatus(final String liveId, String contactId, final String coveImgUrl) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", "");
            jsonObject.put("live_id", liveId);
            jsonObject.put("contactid", contactId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {

                        String code = null;
                        try {
                            code = jsonObject.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            String beanInfo = GsonTools.removeBeanInfo(jsonObject);
                            Live liveData = GsonTools.changeGsonToBean(beanInfo, Live.class);

                            if (liveData != null) {
                                CommonAppUtil.creditShowInfo(ctx, liveData.getCredits(), null);
                            }

                            ARouter.getInstance().build("/module_video/LivePlayActivity").withString("liveId", liveId).navigation();
                        } else {
                            try {
                                String message = jsonObject.getString("message");
                                showToast(message, Toast.LENGTH_LONG);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                });
        builder.create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .getLiveInfo(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Network replies come through here with isCache false, so a full fill closes the header
     * instead of starting another refresh.
     */
    private void fillJsonData(boolean isReqResponse, String jsonData) {
        fillJsonData(isReqResponse, jsonData, false);

    }

    /**
     * A full fill (isReqResponse true) parses a new NewsPage, creates the adapter on first use or
     * swaps its page, registers the page with NewsPageManager, and reapplies every header part
     * kept in fields, so a newly created adapter shows all earlier side replies. An append (false)
     * adds only the items NewsPageManager returns for this page number.
     */
    private void fillJsonData(boolean isReqResponse, String jsonData, boolean isCache) {

        if (loadingControl != null) {
            loadingControl.success();
            shimmerLayout.setVisibility(View.GONE);
        }
        if (isReqResponse) {
            Logger.d("---------------------------jsonData-------------------------------" + jsonData);

            ArrayList<News> beanList = (ArrayList<News>) GsonTools.changeGsonToList(jsonData, News.class);
            newsPage = new NewsPage();
            newsPage.setContentNewsList(beanList);

            // For channel "5", recObj is taken out and re-added at the end, but only when the page
            // holds more than PAGE_SIZE items.
            if (channelId.equals("5")) {
                List<News> newsList = newsPage.getContentNewsList();
                if (newsList.contains(recObj)) {
                    newsList.remove(recObj);
                }
                if (newsList.size() > PAGE_SIZE) {
                    newsList.add(recObj);
                }
            }


            if (adapter == null) {
                adapter = new HeadNewsRecyclerAdapter(newsPage, act, application);
                adapter.setCurrentChannelId(channelId);
                if ("3565".equals(channelId)) {
                    adapter.setPublicWelfare(true);
                } else {
                    adapter.setPublicWelfare(false);
                }
                recyclerView.setAdapter(adapter);

            } else {
                adapter.setNewsPage(newsPage);
            }

            NewsPageManager.addPageInstance(channelId, newsPage);
            ArrayList<News> list = newsPage.getContentNewsList();
            newsList = newsPage.getContentNewsList();


            adapter.setHeader(new NewsHeaderData(topNewsList));
            headerData.setStatus(status);
            headerData.setOrg_status(org_status);
            headerData.setTotalCount(totalCount);
            headerData.setRankList(this.list);
            headerData.setHealthColumnList(healthColumnList);
            adapter.setData(headerData);
            adapter.setItems(list);
            adapter.setOnItemClickListener(onItemClickListener);

            isLoadSuccess = true;
            // A cached fill starts a real refresh after 500 ms; a network fill only closes the
            // header through onLoaded.
            if (isCache) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(true);//数据缓存刷新，触发刷新
                    }
                }, 500);

            } else {
                onLoaded();
            }
            // Reapplies the playing mark to the new items while audio is playing.
            if (mSpeech != null) {
                if (mSpeech.isPlaying()) {
                    onPlayIng(mSpeech.isPlaying());

                }
            }


        } else {
            List<News> beanList = GsonTools.changeGsonToList(jsonData, News.class);
            // Read before the add, so the inserted range starts right after the rows already
            // shown.
            int posStart = adapter.getItemCount();
            // The adapter receives the manager's result, not beanList, so only the items the
            // manager appends for this page are inserted.
            ArrayList<News> newsList = NewsPageManager.addContentPageList(channelId, String.valueOf(pageNum), beanList);//新的追加的数据集合

            adapter.getItemDataList().addAll(newsList);
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.notifyItemRangeInserted(posStart, newsList.size());
            bgarefreshLayout.endLoadingMore();
            bgarefreshLayout.endRefreshing();
            bgarefreshLayout.releaseLoadMore();

        }

    }

    /**
     * Closes refresh and load-more and re-enables loading 500 ms later.
     */
    private void onLoaded() {
        Logger.i("NewsView ------------ channelId=" + channelId + " onLoaded()");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();//下拉刷新冲突处理
                bgarefreshLayout.endLoadingMore();
                bgarefreshLayout.releaseLoadMore();
            }
        }, 500);
    }


    @Override
    protected void disposeClick(View v) {

    }

    @Override
    public void onViewClear() {
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    /**
     * Scrolls back to the top, then starts a refresh after 200 ms if nothing has loaded yet or
     * when REFRESHNEWSLIST is passed; when both hold, two refresh starts are posted. Nothing
     * happens before the adapter is set.
     */
    @Override
    public void setAdapterState(Object... obj) {

        if (recyclerView == null)
            return;
        if (recyclerView.getAdapter() == null) {
            return;
        }
        if (Logger.isDebug) {
            Logger.i("###$$---> smoothScrollToPosition(0)");
        }

        /**
         * 当数据量足够多并且最后可见项已超过第10个时,先定位到第9个,然后再滚动到0
         * */
        if (15 < recyclerView.getAdapter().getItemCount()) {
            int lastVisiblePos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisiblePos > 10) {
                recyclerView.scrollToPosition(9);
            }
        }

        recyclerView.smoothScrollToPosition(0);

        if (!isLoadSuccess) {//第一次加载新闻数据
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    bgarefreshLayout.beginRefreshing(false);
                }
            }, 200);

        }
        if (obj.length == 0) {
            return;
        }

        if (obj[0] instanceof Integer && (int) obj[0] == REFRESHNEWSLIST) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgarefreshLayout.beginRefreshing(false);
                }
            }, 200);
        }

    }


    @Override
    public void notifyNewsFavorState(int position) {

    }

    /**
     * Scrolls to the top and refreshes, but only once a non-empty list exists.
     */
    public void notifyRec() {
        if (recyclerView != null) {
            if (null != newsList && newsList.size() > 0) {
                recyclerView.scrollToPosition(0);
                bgarefreshLayout.beginRefreshing(false);
            }
        }
    }


    private void upLoadApkInfo() {

        int netType = CommonAppUtil.isNetworkAvailable(ctx);
        if (netType != 1) return;
        if (CommonAppUtil.isLogin()) return;
        String apk = CommonAppUtil.getAllApk(ctx);
        if (apk == null || apk.length() <= 0) return;
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("imei", PhoneUtils.getImei(ctx));
            object.put("apps", apk);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 预加载
     */
    public void preLazyLoad() {
        // RecyclerView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // On each scroll step: forwards dy after touch scrolling began, asks for more when the
            // last visible row is within 5 rows of the end while moving down, posts EventCenter 8
            // when the first visible row is 15 or later, and 9 when it is below 6 while moving up.
            // Example: with 45 rows, reaching row 40 while scrolling down calls loadMore, and
            // isLoadingMore stops repeat requests.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isCanScroll && moveScrollListener != null) {
                    moveScrollListener.onMoveScrollListener(dy);
                }

                /**是否进行了上拉滚动*/
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition >= manager.getItemCount() - 5 && dy > 0) {
                    loadMore();
                }
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                if (firstVisibleItem >= 15) {
                    EventBus.getDefault().post(new EventCenter<>(8));
                } else {
                    if (firstVisibleItem < 6 && dy < 0) {
                        EventBus.getDefault().post(new EventCenter<>(9));
                    }
                }


                int posChild = manager.getChildCount();

                int i = 0, cNid = 0;
                // Loop values are adapter positions; cNid turns them into list indices by removing
                // the header rows.
                for (i = firstVisibleItem; i < firstVisibleItem + posChild; i++) {
                    /**减去头条数*/
                    cNid = i - adapter.getHeaderCount();


                    if (cNid >= 0 && cNid < newsList.size()) {
                        // An empty or non-numeric content type counts as -1 and matches no case.
                        String type = (newsList.get(cNid)).getConenttype();
                        int contentType = CommonAppUtil.isNumeric(type) ? Integer.parseInt(type) : -1;

                        switch (contentType) {
                            case 201:
                            case 4:
                                Log.i("scrollDy", dy + "");
                                // Nested horizontal lists of visible type 4 and 201 rows are keyed
                                // by adapter position and scrolled sideways by the same dy.
                                if (adapter.getRecyclerViewMap() != null && adapter.getRecyclerViewMap().get(i) != null) {
                                    adapter.getRecyclerViewMap().get(i).smoothScrollBy(dy, 0);
                                }


                                break;

                        }

                    }

                }

            }

            // Rereads the wifi autoplay preference on every state change. Idle resumes images,
            // starts the first sufficiently visible type 3 or 19 video muted when it is idle or
            // errored, and reports exposures for visible rows. Touch scrolling resumes images;
            // flinging pauses them.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                isWifiAutoPlay = SharePrefUtil.getBoolean(ctx, "wifi_auto_play", true);

                switch (newState) {
                    // AbsListView's constants share the values 0, 1 and 2 with RecyclerView's
                    // idle, dragging and settling states, so these cases match RecyclerView
                    // states.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        try {
                            if (ctx != null) {
                                Glide.with(ctx).resumeRequests();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (manager != null) {
                            int first = manager.findFirstVisibleItemPosition();
                            int child = manager.getChildCount();
                            int last = manager.findLastVisibleItemPosition();
                            View lastView = manager.findViewByPosition(last);
                            Log.i("HeadLineScroll", "state_idle, firstPosition: " + first + ", childCount: " + child);
                            if (null == newsList || adapter == null) return;
                            int i = 0, cNid = 0;
                            videoLoop:
                            for (i = first; i < child + first; i++) {//寻找当前正在展示的播放的视频View
                                /**减去头条数*/
                                cNid = i - adapter.getHeaderCount();
                                if (cNid < 0 || cNid >= newsList.size())
                                    continue;
                                String type = (newsList.get(cNid)).getConenttype();
                                int contentType = CommonAppUtil.isNumeric(type) ? Integer.parseInt(type) : -1;
                                switch (contentType) {
                                    case 3:
                                    case 19:

                                        // With autoplay switched off, video rows are skipped and
                                        // the search moves to the next row.
                                        if (!isWifiAutoPlay)
                                            break;
                                        //找出焦点view
                                        View view = manager.findViewByPosition(i);
                                        // A missing view ends the whole handler, so exposure
                                        // reporting is skipped for this pass.
                                        if (view == null)
                                            return;
                                        JCVideoPlayerStandardShowTitleAfterFullscreen3 vcp = view.findViewById(R.id.video_channel_player_detail);
                                        int top = view.getTop();
                                        int height = view.getHeight();
                                        // The row's bottom edge must lie at least two thirds of
                                        // its height below the list top. Example: height 300 needs
                                        // a bottom of 200, so top −90 (bottom 210) plays while top
                                        // −120 (bottom 180) does not.
                                        if (view.getHeight() + view.getTop() >= view.getHeight() * 2 / 3) {
                                            if (vcp != null) {
                                                //0:初始状态 7:出错状态
                                                if (vcp.currentState == 0
                                                        || vcp.currentState == 7) {
                                                    vcp.startPlayVideoNoVoice();//默认开启静音播放
                                                }
                                            }
                                            // Only the first qualifying video is started; the
                                            // labeled break ends the search.
                                            break videoLoop;
                                        } else {
                                            int bot = lastView.getBottom();
                                            Log.i("videoViewItem", "height: " + height + ", top: " + top + ", lastView bottom: " + bot);
                                        }
                                        break;
                                }


                            }


                            /**当停止滚动，进行滚动区域视图项数据上报*/
                            for (i = first; i < child + first; i++) {
                                /**减去头条数*/
                                cNid = i - adapter.getHeaderCount();
                                if (cNid < 0 || cNid >= newsList.size())
                                    continue;

                                int itemType = adapter.getItemViewType(i);

                                String isAd = newsList.get(cNid).getIsAd();
                                // Rows of view type 6 are reported with sourceType 1 and their
                                // content id; ad rows with sourceType 3 and their inner id, so an
                                // ad row of type 6 is reported twice.
                                if (itemType == 6) {
                                    Log.i("NewsViewItemType", "type: " + itemType);
                                    sendExposureCommon("" + newsList.get(cNid).getConentid(), 1);
                                }
                                if ("1".equals(isAd)) {
                                    Log.i("NewsViewItemType", "type: " + itemType + ", isAd");
                                    sendExposureCommon("" + newsList.get(cNid).getInner_id(), 3);
                                }
                            }
                        }
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Touch scrolling turns on dy forwarding to moveScrollListener for the
                        // rest of the page's life.
                        isCanScroll = true;
                        try {
                            if (ctx != null) {
                                Glide.with(ctx).resumeRequests();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    //惯性滚动时暂停加载图片
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        try {
                            if (ctx != null) {
                                Glide.with(ctx).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    /**
     * Ends refresh and load-more at once, without re-enabling load-more as onLoaded does.
     */
    public void onLoaded2() {
        bgarefreshLayout.endRefreshing();//下拉刷新冲突处理
        bgarefreshLayout.endLoadingMore();

    }

    /**
     * Applies a page-1 reply. On code "200", diffData counts the new items: a positive count
     * caches the raw data under the channel id, shows the count in the refresh header and refills
     * the list, while zero shows a no-news message and closes the header. Channel "1" then checks
     * for a top live item and every channel requests its banner item. Any other code toasts the
     * server's des text.
     */
    public void updata(JSONObject jsonObject) {
        shimmerLayout.setVisibility(View.GONE);
        loadingControl.success();
        Logger.i("requestNewestData Response --------- " + jsonObject.toString());

        String code = null;
        try {
            code = jsonObject.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(code, "200")) {


            String jsonData = null;
            try {
                jsonData = jsonObject.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isLoadSuccess = true;
            int number;
            pageNum = 1;
            Logger.d("-----------头部新闻---------------" + jsonData);
            // Example: 3 new items put the count 3 into the header message and trigger a full
            // fill.
            number = diffData(jsonData);
            if (number > 0) {
                SharePrefUtil.saveString(ctx, channelId, jsonData);
                bgHolder.setResultInfo("为您推荐了" + number + "条新闻");
                fillJsonData(true, jsonData);
            } else {
                bgHolder.setResultInfo("没有更多新闻，过会看看");
                onLoaded();
            }

            if (channelId.equals("1")) {
                requestIsHaveLiveNews();
            }

            requestBannerNews();

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else {
            try {
                ToastTool.showToast(jsonObject.getString("des"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 校验是否可刷新，5秒内只能刷新一次
     *
     * @return
     */
    public boolean canRefresh() {
        // Example: with refreshTime 10 000 ms, a call at 14 000 gives 4 000 and returns false, one
        // at 15 000 or later returns true; with refreshTime 0 the first call always passes.
        return System.currentTimeMillis() - refreshTime >= 5 * 1000;
    }


    public void doSubscribe() {

    }


    /*
     * 加载下一批合集（5个一批）
     */
    public void loadNextSubscribePage(final int loadType, final boolean isUserOperatMoreNews) {
        // loadType 0 restarts from the first batch, 1 reloads the batch last shown from the saved
        // cursor, and 2 continues from the second-to-last entry of the current batch, whose last
        // entry is the "-1" marker added below. With fewer than two entries the old cursor stays.
        switch (loadType) {
            case 0:
                last_score = "-1"; //需要从头开始加载
                last_id = "-1";   //需要从头开始加载
                break;

            case 1:
                last_score = pre_last_score;
                last_id = pre_last_id;
                break;

            case 2:
                if (subscribeTypeNews != null) {
                    if (subscribeTypeNews.getSubscribeObjects().size() > 1) {
                        int incruase = 2;
                        last_score = subscribeTypeNews.getSubscribeObjects().get(subscribeTypeNews.getSubscribeObjects().size() - incruase).getChannel_score();
                        last_id = subscribeTypeNews.getSubscribeObjects().get(subscribeTypeNews.getSubscribeObjects().size() - incruase).getInner_id();
                    }

                }
                break;

        }

        String size = "5";
        JSONObject contentObject = new JSONObject();
        String tokenStr = MyApplication.getUserToken();

        try {
            contentObject.put("token", tokenStr);
            contentObject.put("last_scorce", last_score);
            contentObject.put("last_id", last_id);
            contentObject.put("pagesize", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String msg) {
                        // A synthetic item of content type 3006 carries the batch; it replaces the
                        // first 3006 item found at list index 9 to 11, and only when the list has
                        // more than 12 items.
                        final News subscribeTypeNews = new News();
                        subscribeTypeNews.setConenttype(String.valueOf(3006));
                        List<RecommendSubscribe> subscribeProductList = new ArrayList<RecommendSubscribe>();
                        try {
                            final String rc = obj.getString("rc");
                            final String data = obj.getString("data");
                            Logger.i("newslist-sublist -- " + data);
                            if (TextUtils.equals(rc, "0")) {//成功返回接口数据
                                subscribeProductList = GsonTools.changeGsonToList(data, RecommendSubscribe.class);
                                // Empty batches are dropped except on a reload (loadType 1), which
                                // shows even an empty one; only non-empty batches update the saved
                                // cursor.
                                if (subscribeProductList.size() > 0 || loadType == 1) {//当数据不为空时,或刷新时刷新数据
                                    if (subscribeProductList.size() > 0) {//记录刷新用到的id和socre,当刷新时,用于加载当前页
                                        pre_last_score = last_score;
                                        pre_last_id = last_id;
                                    }//增加一条数据用以记录当前页数

                                    // The trailing "-1" entry marks the page, so a 5-item batch
                                    // holds 6 entries and size − 2 points back at the last real
                                    // item for loadType 2.
                                    RecommendSubscribe rs = new RecommendSubscribe();
                                    rs.setInner_id("-1");
                                    subscribeProductList.add(rs);

                                    subscribeTypeNews.setSubscribeObjects(subscribeProductList);
                                    NewsView.this.subscribeTypeNews = subscribeTypeNews;
                                    if (newsList != null && newsList.size() > 12) {//对当前焦点的当前页进行更新
                                        for (int i = 9; i < 12; i++) {
                                            News news = newsList.get(i);
                                            if (news.getConenttype()
                                                    .equals(String.valueOf(3006))) {
                                                Logger.i("iv_search_plus_subscribe" + " - index == " + i);

                                                newsList.set(i, NewsView.this.subscribeTypeNews);

                                                if (adapter != null) {
                                                    adapter.notifyItemChange(i, NewsView.this.subscribeTypeNews);//直接更新数据
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            try {
                                ToastTool.showToast(obj.getString("des"));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        ToastTool.showToast("网络连接不可用");
                    }
                });

        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .getRecommandSubscribeList(
                        HttpUtil.getRequestBody(contentObject)));
    }


    /**
     * Strings posted on the de.greenrobot bus, handled only for channel "3565": "checkVolunteer"
     * re-queries both statuses and "quitVolunteer" resets both to "0".
     */
    public void onEventMainThread(String event) {
        if ("3565".equals(channelId)) {
            if ("checkVolunteer".equals(event)) {
                checkPersonalVolunteer();
                checkOrganizeVolunteer();
            } else if ("quitVolunteer".equals(event)) {
                if (adapter != null) {
                    headerData.setStatus("0");
                    headerData.setOrg_status("0");
                    adapter.setData(headerData);
                }
            }
        }
    }

    /**
     * Only an active subscription is unsubscribed; null or finished ones are left alone.
     */
    protected void unsubscribe() {
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /*
     * 曝光数据上报
     * @Param [values:上报内容，type:类型]
     */
    private void sendExposureCommon(String values, int type) {
        // Reports one exposure with sub source type "04"; the idle scroll handler passes 1 for
        // view type 6 rows and 3 for ads. Replies are only logged and errors ignored.
        JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("token", token);
            object.put("sourceId", values);
            object.put("channelId", channelId);
            object.put("sourceType", "" + type);
            object.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + values + ", channelId: " + channelId + ", sourceType: " + type);

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        Log.i("sendExposureCommon", "result: " + jsonObject.toString());
                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }

                });

        builder.create().excute(HttpManagerUtil.createService(NewsService.class)
                .countExposureCommon(HttpUtil.getRequestBody(object)));

    }


    /*
     * 信息流广告点击数量统计
     * @Param 信息的inner_id
     */
    private void informationFlowAdViewCount(String inner_id) {
        // Sends only the item's inner id; the reply's rc is read and otherwise ignored, as are
        // errors.
        JSONObject jsonObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            jsonObject.put("inner_id", inner_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        try {
                            String succes = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }

                });

        builder.create().excute(HttpManagerUtil.createService(CommonService.class)
                .informationFlowAdViewCount(HttpUtil.getRequestBody(jsonObject)));

    }


}
