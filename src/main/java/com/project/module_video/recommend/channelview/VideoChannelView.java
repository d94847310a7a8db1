/*
 * Shows a paged, pull-to-refresh list of videos for one fixed channel, with a header holding an
 * auto-scrolling banner and a horizontal tag strip, and auto-plays the item that scrolls into
 * focus. initView builds the views and listeners, and initData registers network callbacks and
 * sends the first list and tag requests. List responses reach onNext, pass through diffData to
 * count or drop items already in dataList, and then fillJsonData either replaces or appends them
 * and restarts playback. pageNum, dataList, currentPos, lastNewsid and tagId are shared by all
 * these paths: pageNum 1 means a full reload and a higher value means an append. Scroll callbacks
 * and EventBus player events move currentPos, and startPlayCurrentVideo passes it to the adapter,
 * reports exposure for ad-flagged items and records analytics.
 */
package com.project.module_video.recommend.channelview;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.behavioranalysis.AnalysisUtils;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.NetStateManager;
import com.project.common.http.control.OnNetStateChangeListener;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.LogUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.manager.ScrollSpeedLinearLayoutManager;
import com.project.common.obj.ColumnListBean;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.Net.NetStateChangeReceiver;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.HeaderAndFooterRecyclerView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.ultraviewpager.UIndicator;
import com.project.common.view.ultraviewpager.UltraViewPager;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.VideoChannelAdapter;
import com.project.module_video.recommend.adapter.VideoTagAdapter;
import com.project.module_video.recommend.adapter.VideoTopAdapter;
import com.project.module_video.recommend.bean.VideoAdvertObj;
import com.project.module_video.recommend.bean.VideoChannelObj;
import com.project.module_video.recommend.presenter.VideoTagPresenter;
import com.project.module_video.recommend.presenter.iview.IVideoTagView;
import com.sum.slike.SuperLikeLayout;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.EventCenter;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the success listener for every list request, as the refresh and load-more delegate of
 * the refresh layout, and as the view callback of the tag presenter.
 */
public class VideoChannelView extends BasePage implements HttpOnNextListener, BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown, IVideoTagView {

    /**
     * Upper bound for pageNum in loadmore; once it is reached, a load-more only ends the spinners.
     */
    private static final int PAGE_MAX_SIZE = 500;
    /**
     * Sent as channelid in list requests, passed to the tag presenter and analytics, and used as
     * the key for the network-state listener that initData registers and onDestroy removes.
     */
    private static final String VIDEO_CHANNEL_ID = "101";
    /**
     * Delay in milliseconds before fillJsonData starts a new refresh when it is called with
     * needDelayBegin set.
     */
    private static final int onDelayTime = 500;
    ScrollSpeedLinearLayoutManager manager;
    SuperLikeLayout superLikeLayout;

    private BGACustomRefreshViewHolder bgHolder;
    private BGARefreshLayout bgarefreshLayout;
    private HeaderAndFooterRecyclerView recyclerView;
    private VideoChannelAdapter adapter;
    private List<VideoChannelObj> dataList = new ArrayList<VideoChannelObj>();
    /**
     * Sent as pagesize in both list requests; nothing in this class changes it.
     */
    private int PAGE_SIZE = 20;           //默认从20条开始获取
    /**
     * A value of 1 makes onNext treat the response as a refresh that replaces dataList. loadmore
     * raises it before each next-page request, and pull-down refresh and a tag click reset it to
     * 1.
     */
    private int pageNum = 1;              //默认从第一页开始获取
    private Handler mHandler = new Handler();
    private LoadingControl loadingControl;
    /**
     * Written by diffData as the count of items not already shown; onNext shows it in the refresh
     * header when it is above zero.
     */
    private int diffNum = 0;
    private DbFunction dbFunction;

    private TextView tv_message;//无内容提示
    private LinearLayout iv_empty_lay;
    private ImageView reload_data_btn; //重新加载
    /**
     * Index of the item chosen for playback. The scroll listener, fillJsonData and event code 222
     * set it, and startPlayCurrentVideo and onResume read it, also as an index into dataList.
     */
    public int currentPos;
    boolean isManuOP = true;
    /**
     * Set to false by onNext when diffData returns null, and returned from
     * onBGARefreshLayoutBeginLoadingMore so that later load-more gestures only end the spinner.
     */
    private boolean isHasMore = true;
    /*头部轮播*/
    private View mHeaderView;
    private boolean isHasHeader = false;
    private UltraViewPager ultraViewPager;
    private UIndicator indicator;
    private VideoTopAdapter topAdapter;
    /**
     * conentid of the last item in the latest filtered response. requestNextPageData sends it as
     * newsid, while requestNewestData always sends an empty newsid.
     */
    private String lastNewsid = "";
    /**
     * Holds at most five banner entries; requestAdvertList clears and refills the same list and
     * hands it to a new VideoTopAdapter each time.
     */
    private List<VideoAdvertObj> mAdvertList = new ArrayList<>();
    /*视频标签*/
    private View video_channel_tag;
    private RecyclerView video_channel_tag_rv;
    private VideoTagAdapter tagAdapter;
    private VideoTagPresenter presenter;
    /**
     * Inner id of the selected tag, sent as columnId by requestNewestData; it starts as "0" before
     * any tag is clicked.
     */
    private String tagId = "0";
    /*视频广告*/
    private View video_channel_advert;

    /**
     * Only stores the arguments through the base class; the view tree is built later in initView.
     */
    public VideoChannelView(Context ctx, String str) {
        super(ctx, str);
    }

    /**
     * Builds the layout once and wires the refresh layout, the loading overlay, the scroll-driven
     * autoplay and the like animation. loadingControl is created before any request is sent so
     * that the error callbacks can use it. The EventBus registration made here must be paired with
     * the unregister call in onDestroy.
     */
    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.video_channel_news_list, null);

        /*刷新对象*/
        bgHolder = new BGACustomRefreshViewHolder(ctx, true);   //参数2表示是否具有“上拉加载更多的功能”
        bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);
        bgarefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);
        // Retry from the loading overlay: on the first page it reloads, otherwise it asks again
        // for the current pageNum without raising it. When offline, it shows the failure overlay
        // only if nothing has loaded yet; otherwise it hides the overlay and keeps the list.
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(ctx)) {
                    if (pageNum == 1) {
                        requestNewestData();
                    } else {
                        requestNextPageData();
                    }
                } else {
                    if (pageNum <= 1 && (dataList == null || dataList.size() <= 0)) {
                        loadingControl.fail();
                    } else {
                        loadingControl.success();
                    }
                }
            }
        });
        // The overlay stays visible until onNext calls success or an error path calls fail or
        // success.
        loadingControl.show();
        /*头部banner*/
        mHeaderView = LayoutInflater.from(ctx).inflate(R.layout.header_video_channel, null, false);
        initHeaderView();
        /*recycleView*/
        recyclerView = (HeaderAndFooterRecyclerView) view.findViewById(R.id.video_news);
        // Lets the pool keep up to 20 recycled holders of view type 0 instead of the default.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 20);
        recyclerView.setHasFixedSize(true);
        // Slow scrolling is the normal mode; setAdapterState switches to fast scrolling for 200 ms
        // to jump to the top.
        manager = new ScrollSpeedLinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSpeedSlow();
        recyclerView.setLayoutManager(manager);
        recyclerView.addHeaderView(mHeaderView);
        isHasHeader = true;

        /*无更多*/
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        /*加载失败*/
        iv_empty_lay = (LinearLayout) view.findViewById(R.id.iv_empty_lay);
        reload_data_btn = (ImageView) view.findViewById(R.id.reload_data_btn);
        // Same retry rules as the overlay callback, except that the first-page and offline paths
        // show the overlay first, and the empty view is hidden before retrying.
        reload_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏空页面
                iv_empty_lay.setVisibility(View.GONE);
                if (CommonAppUtil.isNetworkConnected(ctx)) {
                    if (pageNum == 1) {
                        loadingControl.show();
                        requestNewestData();
                    } else {
                        requestNextPageData();
                    }
                } else {
                    loadingControl.show();
                    //区分有无item,判断显示详情还是全局错误loading
                    if (pageNum <= 1 && (dataList == null || dataList.size() <= 0)) {
                        loadingControl.fail();
                    } else {
                        loadingControl.success();
                    }
                }
            }
        });

        // When an item view leaves the window, the code checks whether the global player is a
        // direct child of it. If that player's currentState is 2, every video is released so that
        // nothing keeps playing off screen. indexOfChild only finds the player when it sits
        // directly under the item's root view.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (JCVideoPlayerManager.listener() != null && JCVideoPlayerManager.listener() instanceof JCVideoPlayer) {
                    JCVideoPlayer jc = JCVideoPlayerManager.listener();
                    int index = ((ViewGroup) view).indexOfChild(jc);
                    if (index != -1) {
                        //正在播放
                        if (jc.currentState == 2) {
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Starts loading the next page while scrolling down once the last visible position
                // is within five of the item count. For example, with 25 items, a last visible
                // position of 20 triggers it because 20 >= 20. loadmore itself blocks duplicate
                // requests.
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 5 && dy > 0) {
                    loadmore();
                }
                if (manager != null) {
                    // Picks the item to play from the first visible position. It chooses that item
                    // or the one after it, depending on whether more than a quarter of its height
                    // is still on screen.
                    int position = manager.findFirstVisibleItemPosition();
                    Log.i("videoFirstPosition", position + "");
                    int offset = 0;
                    //获取要置顶的项的view
                    View itemView = manager.findViewByPosition(position);
                    if (itemView != null) {
                        //测量高度
                        int itemHeight = itemView.getHeight();
                        //要置顶的项的可见区域高度大于整个高度的四分之一就播放当前项,否则播放下一项
                        offset = itemHeight / 4;
                    }
                    //大于0是向上roll, 小于0时向下roll。
                    //向上滚动的时候,要考虑当前控件可见的大小,小于1/4的时候,要播放下一个视频
                    if (dy > 0) {
                        if (itemView != null) {
                            //显示的实际高度小于要置顶的项的可见区域高度
                            if (itemView.getHeight() + itemView.getTop() <= offset) {
                                //至少大于2个,不然无法播放下一条
                                if (manager.getChildCount() < 2) {
                                    return;
                                }
                                if (currentPos == position + 1) {
                                    return;
                                }
                                //显示下一项
                                currentPos = position + 1;
                            } else {
                                if (currentPos == position) {
                                    return;
                                }
                                currentPos = position;
                            }
                        } else {
                            if (currentPos == position) {
                                return;
                            }
                            currentPos = position;
                        }
                        startPlayCurrentVideo();
                    }
                    //向下滚动的时候,当前项可见区域足够时播放当前项,否则播放下一项
                    if (dy < 0) {
                        if (itemView != null) {
                            //当前项没有播放
                            if (itemView.getHeight() + itemView.getTop() >= offset) {
                                if (manager.getChildCount() < 2) {
                                    return;
                                }
                                if (currentPos == position) {
                                    return;
                                }
                                currentPos = position;
                            } else {
                                //播放下一个视频
                                position++;
                                //已经在播放这一项时不再重复播放
                                if (currentPos == position) {
                                    return;
                                }
                                currentPos = position;
                            }
                        } else {
                            position++;
                            if (currentPos == position) {
                                return;
                            }
                            currentPos = position;
                        }
                        startPlayCurrentVideo();
                    }
                    Log.i("headlineCurrentPosition", currentPos + "");
                }
            }
        });

        // The same DbFunction instance is used by fillJsonData to look up which videos were
        // already praised.
        DbUtils dbUtils = MyApplication.getInstance().getDbUtils();
        dbFunction = new DbFunction(dbUtils);
        adapter = new VideoChannelAdapter(ctx, act, dbFunction);
        recyclerView.setAdapter(adapter);

        /*点赞*/
        superLikeLayout = (SuperLikeLayout) view.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(ctx));
        // Works out where the like animation starts, in superLikeLayout coordinates. x is the
        // horizontal centre of the praise view on screen. y is the praise view's screen top, made
        // relative to the layout, plus a third of its height, minus 25 dp. For example, a praise
        // view top of 900, a layout top of 200, a height of 60 and 25 dp = 75 px give 700 + 20 -
        // 75 = 645.
        adapter.setAdapterItemListener(new VideoChannelAdapter.AdapterItemListener() {
            @Override
            public void onPraiseClickListener(int position, int praiseType, View praiseView) {
                int[] praiseLocation = new int[2];
                int[] superLocation = new int[2];
                praiseView.getLocationOnScreen(praiseLocation); // praiseView location on the screen
                superLikeLayout.getLocationOnScreen(superLocation);
                int x = praiseLocation[0] + praiseView.getWidth() / 2;
                int y = praiseLocation[1] - superLocation[1] + praiseView.getHeight() / 3
                        - ScreenUtils.dip2px(25); // 对齐点赞按钮中心
                superLikeLayout.launch(x, y);
            }
        });

        // Registration is what makes onEventMainThread receive player events on the main thread.
        EventBus.getDefault().register(this);
        // Created after the header views exist, because loadTagBack changes video_channel_tag.
        presenter = new VideoTagPresenter(this);
        return view;
    }

    /**
     * Sizes the banner to the screen width minus 30 dp, at an 80:345 ratio. For example, a 1080 px
     * screen at density 3 gives a width of 990 and a height of 990*80/345 = 229 after integer
     * division; multiplying before dividing keeps the precision.
     */
    private void initHeaderView() {
        ultraViewPager = (UltraViewPager) mHeaderView.findViewById(R.id.ultra_viewpager);
        int screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ultraViewPager.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * (80) / (345);
        ultraViewPager.setLayoutParams(params);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setInfiniteLoop(true);
        indicator = (UIndicator) mHeaderView.findViewById(R.id.video_top_indicator);

        /*视频广告*/
        video_channel_advert = mHeaderView.findViewById(R.id.video_channel_advert);
        // Stays hidden until requestAdvertList receives a non-empty list.
        video_channel_advert.setVisibility(View.GONE);

        /*标签*/
        video_channel_tag = mHeaderView.findViewById(R.id.video_channel_tag);
        video_channel_tag_rv = (RecyclerView) mHeaderView.findViewById(R.id.video_channel_tag_rv);
        video_channel_tag_rv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new VideoTagAdapter(ctx);
        video_channel_tag_rv.setAdapter(tagAdapter);

        // Marks only the tag whose inner id equals the clicked id as selected, then reloads page 1
        // so that requestNewestData sends the new tagId as columnId.
        tagAdapter.setAdapterItemListener(new VideoTagAdapter.AdapterItemListener() {
            @Override
            public void onTagClickListener(String tagId1) {
                tagId = tagId1;
                for (ColumnListBean tag : tagAdapter.getItems()) {
                    tag.setSelected(tagId.equals(tag.getInnerId()));
                }
                tagAdapter.notifyDataSetChanged();

                pageNum = 1;
                requestNewestData();
            }
        });
    }

    @Override
    public void initData() {
        // Both registrations are keyed to this page and are undone in onDestroy. The network
        // callbacks retry a failed load when the connection returns.
        NetStateManager.registerOnNetStateChangeListener(VIDEO_CHANNEL_ID, new NewsViewOnNetStateChange());
        NetStateChangeReceiver.getInstance().registerReceiver(act);

        if (CommonAppUtil.isNetworkConnected(ctx)) {
            requestNewestData();
            presenter.loadVideoTag(VIDEO_CHANNEL_ID);
        } else {
            // When offline at start, the tag request is not sent either; it is not repeated by the
            // reconnect callbacks.
            loadingControl.fail();
        }
    }

    /**
     * Fetches banner entries with an empty JSON body; requestNewestData triggers it on every
     * reload. When the code is "200", it keeps the first five entries, installs a new
     * VideoTopAdapter, enables auto-scroll every 3000 ms only when there are at least two entries,
     * and attaches the indicator. Any other code, an empty list or an error hides the advert
     * container.
     */
    private void requestAdvertList() {
        JSONObject jsonObject = new JSONObject();
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(ctx);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String method) {
                //获取json数据
                String code = null;
                try {
                    code = result.getString("code");
                    // The value is discarded. If "message" is absent, the catch only logs, and
                    // code keeps the value it was already given.
                    result.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("200".equals(code)) {
                    Log.i("requestAdvertList", result + "");
                    List<VideoAdvertObj> advertList = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(result), VideoAdvertObj.class);
                    // Cleared before the size check, so an empty successful response also empties
                    // the banner data.
                    mAdvertList.clear();
                    if (advertList != null && advertList.size() > 0) {
                        Log.i("requestAdvertList", advertList.size() + "");
                        if (advertList.size() > 5) {
                            //最多显示5条
                            for (int i = 0; i < 5; i++) {
                                mAdvertList.add(advertList.get(i));
                            }
                        } else {
                            mAdvertList.addAll(advertList);
                        }
                        video_channel_advert.setVisibility(View.VISIBLE);

                        topAdapter = new VideoTopAdapter(ctx, mAdvertList);
                        ultraViewPager.setAdapter(topAdapter);
                        if (mAdvertList != null && mAdvertList.size() > 1) {
                            ultraViewPager.setAutoScroll(3000);
                        }
                        indicator.attachToViewPager(ultraViewPager.getViewPager());
                        // Posts the indicator relayout to the UI thread after it is attached.
                        GlobalThreadManager.runInUiThread(() -> {
                            indicator.requestLayout();
                            indicator.invalidate();
                        });
                    } else {
                        video_channel_advert.setVisibility(View.GONE);
                    }
                } else {
                    video_channel_advert.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e, String method) {
                video_channel_advert.setVisibility(View.GONE);
            }
        });
        builder.setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String method) {
                video_channel_advert.setVisibility(View.GONE);
            }
        });
        HttpManagerUtil httpUtil = builder.create();
        httpUtil.excute(HttpManagerUtil.createMSService(News2Service.class).getVideoAdvertList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Convenience form that ends the spinners instead of starting a delayed refresh.
     */
    private void fillJsonData(boolean isChannelIn, List<VideoChannelObj> list) {
        fillJsonData(isChannelIn, list, false);
    }

    /**
     * isChannelIn true replaces dataList and false appends to it. Before the items are shown, each
     * one is marked as praised when DbFunction finds its conentid in local storage. After a
     * replace, playback restarts at index 0 after 500 ms. After an append, the list smooth-scrolls
     * to the last item before the new block.
     */
    private void fillJsonData(boolean isChannelIn, List<VideoChannelObj> list, final boolean needDelayBegin) {
        if (isChannelIn) {  //切换栏目的时候使用
            dataList.clear();
            if (list != null && list.size() > 0) {
                iv_empty_lay.setVisibility(View.GONE);
                for (VideoChannelObj obj : list) {
                    try {
                        // The id is turned into a string and parsed with Integer.valueOf. A
                        // failure for one item is caught, so the remaining items are still
                        // checked.
                        String praiseid = String.valueOf(obj.getConentid()) != null && !String.valueOf(obj.getConentid()).equals("") ? String.valueOf(obj.getConentid()) : "0";
                        if (dbFunction.videoPraiseIsExist(Integer.valueOf(praiseid))) {
                            obj.setPraise(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dataList.addAll(list);
            } else {
                //没有数据的时候
                iv_empty_lay.setVisibility(View.VISIBLE);
            }

            // Runs even when the response was empty, so the adapter shows an empty list while the
            // empty view is visible.
            adapter.setList(dataList);
            adapter.notifyDataSetChanged();
            // With needDelayBegin set, a new refresh starts 500 ms later instead of the current
            // one ending.
            if (needDelayBegin) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(true);
                    }
                }, onDelayTime);
            } else {
                onLoaded();
            }
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPos = 0;
                    startPlayCurrentVideo();
                }
            }, 500);
        } else {            //上拉加载更多条的时候使用
            // Only a non-empty page is appended, but onLoaded runs either way so the load-more
            // spinner stops.
            if (list != null && list.size() > 0) {
                for (VideoChannelObj obj : list) {
                    try {
                        String praiseid = String.valueOf(obj.getConentid()) != null && !String.valueOf(obj.getConentid()).equals("") ? String.valueOf(obj.getConentid()) : "0";
                        if (dbFunction.videoPraiseIsExist(Integer.valueOf(praiseid))) {
                            obj.setPraise(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dataList.addAll(list);
                adapter.setList(dataList);
                adapter.notifyDataSetChanged();
            }
            onLoaded();
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The target is the last index before the appended block. For example, 20
                    // items plus 20 new ones give 40 - 20 - 1 = 19. With an empty page it becomes
                    // the last existing index, and nothing scrolls when list is null.
                    if (dataList != null && list != null) {
                        currentPos = dataList.size() - list.size() - 1;
                        if (currentPos < dataList.size()) {
                            recyclerView.smoothScrollToPosition(currentPos);
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Parses the response array and sets diffNum. An empty or absent result gives diffNum 0 and
     * returns null, which onNext turns into isHasMore = false. With nothing shown yet, every item
     * counts as new. A refresh returns the full list and counts only the ids not shown. A
     * load-more returns only the items whose ids are not already in dataList.
     */
    private List<VideoChannelObj> diffData(String gsonStr, boolean isRefresh) {
        if (Logger.isDebug && gsonStr != null) {
            gsonStr.contains("null");
        }
        List<VideoChannelObj> newList = GsonTools.changeGsonToList(gsonStr, VideoChannelObj.class);
        wipeOffRepeat0(newList);
        if (newList == null || newList.size() == 0) {
            diffNum = 0;
            return null;
        }

        if (dataList == null || dataList.size() == 0) {
            diffNum = newList.size();
            return newList;
        }

        if (isRefresh) {    //是刷新操作，计算有多少条新闻，显示在刷新控件下方
            diffNum = wipeOffRepeat1(dataList, newList);
            return newList;

        } else {            //加载更多操作，去除已存在的新闻
            ArrayList<VideoChannelObj> videoList;
            videoList = wipeOffRepeat2(dataList, newList);
            int diff = videoList.size();
            diffNum = diff;
            return videoList;
        }
    }

    /**
     * 遍历list，不做任何处理，始终返回0
     */
    public static int wipeOffRepeat0(List<VideoChannelObj> list) {
        for (VideoChannelObj vObj : list) {
        }
        return 0;
    }

    /**
     * 标记出两个ArrayList不同内容的个数(newList中不同于oldList的个数)
     *
     * @return newList中不同于oldList的个数
     */
    public static int wipeOffRepeat1(List<VideoChannelObj> oldList, List<VideoChannelObj> newList) {
        int diff = newList.size();
        int oldNum = oldList.size();
        Iterator<VideoChannelObj> newIter = newList.iterator();
        while (newIter.hasNext()) {
            VideoChannelObj nObj = newIter.next();
            for (int index = 0; index < oldNum; index++) {
                VideoChannelObj oObj = oldList.get(index);
                if (nObj.getConentid() == oObj.getConentid()) { //简单比较两个列表，newList中有n条内容不同于oldList，则差异+n
                    diff--;
                    break;
                }
            }
        }

        return diff;
    }

    /**
     * 将newList中和oldList中重复的内容去除
     *
     * @return newList中不同于oldList的内容集合
     */
    public static ArrayList<VideoChannelObj> wipeOffRepeat2(List<VideoChannelObj> oldList, List<VideoChannelObj> newList) {
        int oldNum = oldList.size();
        Iterator<VideoChannelObj> newIter = newList.iterator();
        while (newIter.hasNext()) {
            VideoChannelObj nObj = newIter.next();
            for (int index = 0; index < oldNum; index++) {
                VideoChannelObj oObj = oldList.get(index);
                if (nObj.getConentid() == oObj.getConentid()) { //将newList中和oldList中重复的内容去除
                    oldList.add(index, nObj);
                    // After the insert, the old element has shifted to index + 1, so it is removed
                    // there; the size stays at oldNum. The break that follows stops the changed
                    // index from being used again.
                    oldList.remove(++index);
                    newIter.remove();
                    break;
                }
            }
        }
        ArrayList<VideoChannelObj> newDiff = new ArrayList<VideoChannelObj>();
        newDiff.addAll(newList);

        return newDiff;
    }

    /**
     * Reloads with the current pageNum, an empty newsid and tagId as columnId; callers set pageNum
     * to 1 first, and initData relies on its starting value of 1. The result goes to this class's
     * onNext. On error, the failure overlay is shown only when nothing is listed, isLoadSuccess is
     * cleared so that reconnects or setAdapterState retry, and the spinners end. Each call also
     * refreshes the banner.
     */
    public void requestNewestData() {
        /*参数*/
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", VIDEO_CHANNEL_ID);      /*栏目id, 101[视频]*/
            jsonObject.put("pageno", pageNum);                  /*页码数*/
            jsonObject.put("pagesize", PAGE_SIZE);              /*每页的记录数*/
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("cityId", MyApplication.getInstance().getCityId());
            jsonObject.put("newsid", "");
            jsonObject.put("version", "9.0.0");
            jsonObject.put("columnId", tagId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /*回调*/
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act);
        // onNext and onError dispatch on this exact string, so it must match their case labels.
        builder.setUrl("gateway/news/getVideoNewsList.do");
        builder.setOnNextListener(this);
        builder.setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String method) {
                if (dataList.size() == 0) {
                    loadingControl.fail();
                } else {
                    loadingControl.success();
                }
                isLoadSuccess = false;
                onLoaded();
            }
        });
        HttpManagerUtil httpUtil = builder.create();
        httpUtil.excute(HttpManagerUtil.createMSService(News2Service.class).getRecommendVideoList(HttpUtil.getRequestBody(jsonObject)));
        /*视频广告*/
        requestAdvertList();
    }

    /**
     * Passes a comment-count change through to the adapter.
     */
    @Override
    public void notifyCommentCount() {
        adapter.notifyP();
    }

    /**
     * Asks for page pageNum after lastNewsid. It sends no columnId, and the response reaches
     * onNext, where pageNum above 1 selects the append path.
     */
    private void requestNextPageData() {
        /*参数*/
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", VIDEO_CHANNEL_ID);      /*栏目id, 101[视频]*/
            jsonObject.put("pageno", pageNum);                  /*页码数*/
            jsonObject.put("pagesize", PAGE_SIZE);              /*每页的记录数*/
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("cityId", MyApplication.getInstance().getCityId());
            jsonObject.put("newsid", lastNewsid);
            jsonObject.put("version", "9.0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /*回调*/
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(act);
        builder.setUrl("gateway/news/getVideoNewsList.do");
        builder.setOnNextListener(this);
        HttpManagerUtil httpUtil = builder.create();
        httpUtil.excute(HttpManagerUtil.createMSService(News2Service.class).getRecommendVideoList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 刷新结束
     */
    private void onLoaded() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                bgarefreshLayout.releaseLoadMore();
            }
        }, 500);
    }

    /**
     * Pull-down restarts from page 1; offline, it only ends the spinner and shows the
     * network-failure toast.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            pageNum = 1;
            requestNewestData();
        } else {
            onLoaded();
            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
        }
    }

    /**
     * Returns isHasMore to the layout; once a page came back empty, no further page is requested
     * from here.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isManuOP = true;
        if (isHasMore) {
            loadmore();
        } else {
            onLoaded();
        }
        return isHasMore;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {
        // this can be receive header pull down
    }

    /**
     * Set when a next-page request is sent and cleared by onNext and onError for the list URL.
     * Together with the layout's own loading flag, it keeps the scroll listener and the layout
     * from sending overlapping page requests.
     */
    private boolean _isLoadingMore = false;

    /**
     * Raises pageNum before the request, so the request carries the new number; for example,
     * pageNum 1 sends pageno 2. At PAGE_MAX_SIZE or offline it only ends the spinners, and offline
     * it also shows a toast.
     */
    private void loadmore() {
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            if (pageNum < PAGE_MAX_SIZE) {
                if (!bgarefreshLayout.ismIsLoadingMore()) {
                    if (!_isLoadingMore) {
                        pageNum++;
                        _isLoadingMore = true;
                        requestNextPageData();
                    }
                }
            } else {
                onLoaded();
            }
        } else {
            onLoaded();
            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
        }
    }

    /**
     * Gives the adapter the stored play position again when the page returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("VideoChannelViewState", "onresume");
        if (adapter != null) {
            adapter.setPlayPosition(currentPos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("VideoChannelViewState", "onPause");
    }

    /**
     * Removes the network listener, the receiver and the EventBus registration made in initData
     * and initView before the base cleanup.
     */
    @Override
    public void onDestroy() {
        NetStateManager.unRegisterOnNetStateChangeListener(VIDEO_CHANNEL_ID);
        NetStateChangeReceiver.getInstance().unregisterReceiver(act);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * For the list URL, this hides the overlay and clears _isLoadingMore. With code "200", it sets
     * isLoadSuccess, diffs the data as a refresh when pageNum is 1, shows the update count in the
     * refresh header, remembers the last id and fills the list. A missing or different code only
     * ends the spinners.
     */
    @Override
    public void onNext(JSONObject result, String requestURI) {
        switch (requestURI) {
            case "gateway/news/getVideoNewsList.do":
                Log.i("getRecommendVideoList", "" + result.toString());
                loadingControl.success();
                _isLoadingMore = false;

                String code = null;
                try {
                    code = result.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    String gsonStr = GsonTools.removeBeanInfo(result);
                    isLoadSuccess = true;
                    List<VideoChannelObj> list = diffData(gsonStr, pageNum == 1);
                    if (list == null) {
                        isHasMore = false;
                    } else {
                        isHasMore = true;
                    }
                    if (diffNum > 0) {
                        bgHolder.setResultInfo("更新了" + diffNum + "条新闻");
                    }
                    //保存上一次的新闻id
                    if (list != null && list.size() > 0) {
                        // Taken from the filtered list, so after removing duplicates it is the id
                        // of the last item that was actually added.
                        lastNewsid = list.get(list.size() - 1).getConentid() + "";
                    }
                    fillJsonData(pageNum == 1, list);
                } else {
                    onLoaded();
                }
                break;
        }
    }

    /**
     * Mirrors the error listener of requestNewestData and also clears _isLoadingMore, so a later
     * load-more can be sent.
     */
    @Override
    public void onError(Exception e, String requestURI) {
        switch (requestURI) {
            case "gateway/news/getVideoNewsList.do":
                _isLoadingMore = false;
                if (dataList.size() == 0) {
                    loadingControl.fail();
                } else {
                    loadingControl.success();
                }
                isLoadSuccess = false;
                onLoaded();
                break;
        }
    }

    /*标签列表返回*/
    @Override
    public void loadTagBack(List<ColumnListBean> tagList) {
        if (tagList != null && tagList.size() > 0) {
            video_channel_tag.setVisibility(View.VISIBLE);
            tagAdapter.setList(tagList);
        } else {
            video_channel_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls back to the top. With more than 10 items and the last visible position beyond 5, the
     * list first jumps to position 4 so the animated part stays short. The manager is set to fast
     * speed, reassigned and scrolled to 0, then restored to slow speed after 200 ms. If the last
     * load failed, a refresh starts after 200 ms. Otherwise a refresh starts only when the first
     * argument is the Integer 0xabcd.
     */
    @Override
    public void setAdapterState(Object... obj) {
        if (recyclerView == null || dataList == null || dataList.size() <= 0) {
            return;
        }
        if (Logger.isDebug) {
            Logger.i("###$$---> smoothScrollToPosition(0)");
        }

        if (recyclerView.getAdapter().getItemCount() > 10) {
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > 5) {
                recyclerView.scrollToPosition(4);
            }
        }

        manager.setSpeedFast();
        recyclerView.setLayoutManager(manager);
        recyclerView.scrollToPosition(0);

        HandlerUtil.getInstance(ctx).postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.setSpeedSlow();
                recyclerView.setLayoutManager(manager);
            }
        }, 200);

        if (isLoadSuccess == false) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgarefreshLayout.beginRefreshing(true);
                }
            }, 200);
            return;
        }

        if (obj.length == 0) {
            return;
        }
        if (obj[0] instanceof Integer) {
            if ((int) obj[0] == 0xabcd) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(true);
                    }
                }, 200);
            }
        }
    }

    /**
     * EventBus calls this on the main thread. Event code 222 advances currentPos and plays the
     * next item, skipping one more when its content type is null or "10". For example, currentPos
     * 3 of 10 becomes 4, or 5 if item 4 is skipped. Only the skip path checks the bound again.
     * Code 235 releases all players, and codes 234 and 238 are only logged.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 222) {
            isManuOP = false;
            if (dataList.size() > 0 && currentPos < dataList.size() - 1) {

                currentPos++;
                String conenttype = dataList.get(currentPos).getConenttype();
                //下一个视频不是广告的时候才能进行播放
                if (conenttype != null && !"10".equals(conenttype)) {
                    adapter.setPlayPos(currentPos);
                    ToastTool.showToast("下一个视频");
                    recyclerView.smoothScrollToPosition(currentPos);
                } else {
                    //当前是广告的时候，播放下一个
                    currentPos++;
                    if (currentPos < dataList.size()) {
                        adapter.setPlayPos(currentPos);
                        ToastTool.showToast("下一个视频");
                        recyclerView.smoothScrollToPosition(currentPos);
                    }
                }
            }
        } else if (eventCenter.getEventCode() == 234) {
            String url = (String) eventCenter.getData();
            Logger.i("currentPos -- JCVideoPlayerStatus.NOTIFYURL " + currentPos);
        } else if (eventCenter.getEventCode() == 235) {
            JCVideoPlayer.releaseAllVideos();
        } else if (eventCenter.getEventCode() == 238) {
            Log.i("VideoChannelViewEvent", "back_play");
        }
    }

    /**
     * Linear search for the first item whose video URL equals url; returns -1 for an empty url or
     * when nothing matches.
     */
    public int getCurrentPos(String url) {
        if (TextUtils.isEmpty(url) || dataList == null) {
            return -1;
        }

        for (int i = 0; i < dataList.size(); i++) {
            VideoChannelObj info = dataList.get(i);
            if (url.equals(info.getVideo_url())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives the adapter currentPos unless that item's content type is null or "10". When
     * currentPos is past the end, the default type "3" still lets setPlayPosition run, but the
     * exposure report and analytics are skipped.
     */
    public void startPlayCurrentVideo() {
        if (this.dataList.size() == 0) {
            return;
        }
        String conenttype = "3";
        if (dataList != null && currentPos < dataList.size()) {
            conenttype = dataList.get(currentPos).getConenttype();
        }

        if (adapter != null && conenttype != null && !conenttype.equals("10")) {           //非广告时播放
            adapter.setPlayPosition(currentPos);
            setVideoAdExposure(currentPos);
            LogUtil.e("startPlayCurrentVideo", conenttype + "");
            if (currentPos < dataList.size()) statistics(dataList.get(currentPos));
        }
    }

    /**
     * Reports only items whose isAd is "1", sending the token, the item's inner_id as sourceId and
     * fixed source type codes. The reply is only logged. The report is repeated each time playback
     * starts on that item, while the scroll listener's early returns prevent repeats while it
     * stays selected.
     */
    private void setVideoAdExposure(int currentPos) {
        if (this.dataList == null || currentPos >= dataList.size()) {
            return;
        }
        String isAd = dataList.get(currentPos).getIsAd();
        if (isAd == null || !isAd.equals("1")) {
            return;
        }

        String articleId = dataList.get(currentPos).getInner_id();

        JSONObject jsonObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            jsonObject.put("token", token);
            jsonObject.put("sourceId", articleId);      /*源id*/
            jsonObject.put("channelId", "");
            jsonObject.put("sourceType", "4");
            jsonObject.put("subSourceType", "09");     /*源子类型*/
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + articleId);
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(ctx);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String requestURI) {
                Log.i("sendExposureCommon", "result: " + result.toString());
            }

            @Override
            public void onError(Exception e, String requestURI) {
                Log.i("sendExposureCommon", "error: " + e.getMessage());
            }
        });
        HttpManagerUtil httpUtil = builder.create();
        httpUtil.excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Skips items without a title. It formats the time field as a long with DateUtils when it
     * parses, keeps the raw string otherwise, and records the item under a "[列表]"-prefixed title
     * for this channel.
     */
    private void statistics(VideoChannelObj videoChannelObj) {
        if (videoChannelObj == null || TextUtils.isEmpty(videoChannelObj.getConenttitle())) {
            return;
        }
        String time = videoChannelObj.getTime();
        if (!TextUtils.isEmpty(time)) {
            try {
                time = DateUtils.formatDate(Long.parseLong(time), DateUtils.PATTERN_TIME);
            } catch (Exception e) {
                LogUtil.e("statistics", e.getLocalizedMessage());
            }
        }
        AnalysisUtils.setAppPageName("VideoDetailActivity", "[列表]" + videoChannelObj.getConenttitle(), VideoChannelView.VIDEO_CHANNEL_ID, videoChannelObj.getConentid() + "", "视频", time);
    }

    @Override
    protected void disposeClick(View v) {

    }

    /**
     * The reconnect and connecting callbacks retry only after a failed load. They reload on page 1
     * or request the current pageNum again without raising it; the other two callbacks do nothing.
     */
    class NewsViewOnNetStateChange implements OnNetStateChangeListener {

        @Override
        public void onReConnected() {
            if (!isLoadSuccess) {
                if (pageNum == 1) {
                    requestNewestData();
                } else {
                    requestNextPageData();
                }
            }
        }

        @Override
        public void onNoConnection() {

        }

        @Override
        public void onConnecting() {
            if (!isLoadSuccess) {
                if (pageNum == 1) {
                    requestNewestData();
                } else {
                    requestNextPageData();
                }
            }
        }

        @Override
        public void onConnectionInterrupted() {

        }
    }
}
