/*
 * Shows a paged list of followed-channel news with a banner, pull-to-refresh, load-more and click
 * routing to detail screens. Pages come from the subscribe news list service, and the first page's
 * raw JSON is stored in shared preferences so loadCache can show it before the network answers.
 * PAGENO, isHasMore and _isLoadingMore are shared by the refresh callbacks, the scroll listener
 * and the response handlers, which roll the page number back on failure. initView must run before
 * the other methods because it creates the views, the adapter and the scroll listeners. After a
 * scroll settles, the first video row that is at least two thirds visible starts playing muted.
 */
package com.project.module_home.subscribeview.channelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.config.NetState;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.Banner;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.constant.ChannelCacheConstant;
import com.project.module_home.newsview.channelview.NewsView;
import com.project.module_home.subscribeview.adapter.SubscribeChannelNewsListAdapterNew;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注最新焦点图二级页面 （包含banner图）
 */

public class SubscribeFocusPage extends NewsView implements BGARefreshLayout.BGARefreshLayoutDelegate,
        LoginListenManager.OnLoginChangeListener {

    /**
     * Host view handed to LoadingControl, which shows its success or fail state over this layout.
     */
    private RelativeLayout rootView;
    private ImageView iv_empty;
    private RecyclerView recyclerView;
    private BGARefreshLayout mRefreshLayout;
    private LinearLayoutManager layoutManager;

    private SubscribeChannelNewsListAdapterNew adapter;
    private LoadingControl loadingControl;
    /**
     * The list given to the adapter through setItems, which the click listener and the scroll
     * prefetch check both index by adapter position.
     */
    private ArrayList<News> dataList = new ArrayList<News>();
    /**
     * Current page, starting at 1. loadMore raises it before sending a request, and failures lower
     * it again so the same page is asked for next time.
     */
    private int PAGENO = 1;
    private int PAGESIZE = 20;
    /**
     * True when the last page that arrived had at least one item. It gates both the scroll
     * prefetch and the refresh layout's load-more callback.
     */
    private boolean isHasMore = false;

    /**
     * Set by loadMore and cleared by every response or error, so only one load-more request is in
     * flight at a time.
     */
    private boolean _isLoadingMore = false;
    private boolean isWifiAutoPlay = true;
    private LoadDataListener loadDataListener;

    /**
     * Tracked first fully visible position. It only moves forward, in jumps of more than five
     * rows.
     */
    private int findFirstCompletelyVisibleItemPosition;
    /**
     * Last vertical scroll delta. The attach listener reads it to animate rows only while
     * scrolling down (dy > 0).
     */
    private int scrollDy = 0;


    public SubscribeFocusPage(Context ctx) {
        super(ctx);
    }

    /**
     * Builds the views, adapter and listeners. preLazyLoad runs near the end because it adds its
     * scroll listener to recyclerView, which is only assigned here.
     */
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.subscribe_focus_page, null);
        this.rootView = (RelativeLayout) rootView.findViewById(R.id.root_view);//缓存数据渲染或者错误页面渲染时候有用
        iv_empty = (ImageView) rootView.findViewById(R.id.iv_empty);
        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.focus_refresh_layout);
        mRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(ctx, true));
        mRefreshLayout.setDelegate(SubscribeFocusPage.this);
        mRefreshLayout.setStopRefresh(true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubscribeChannelNewsListAdapterNew(act);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener());

        // Animates newly shown rows and releases video playback when a video row leaves the
        // screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int type = layoutManager.getItemViewType(view);

                // The "flag" tag marks a view that has already been handled. Detaching resets the
                // tag to "", so a recycled view animates again the next time it comes in on a
                // downward scroll. Only rows of view type 1 get the animation.
                if (scrollDy > 0 && !"flag".equals(view.getTag())) {//向上
                    if (type == 1) {
                        setAnimation(view);
                    }
                }
                view.setTag("flag");
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.clearAnimation();
                view.setTag("");
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int type = layoutManager.getItemViewType(view);
                // For video rows (type 3), all videos are released only when the global player is
                // a JCVideoPlayer in state 2 and the row's start button is INVISIBLE (4) or GONE
                // (8).
                if (JCVideoPlayerManager.listener() != null && type == 3) {
                    int lastPosStart = view.findViewById(R.id.start).getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer && JCVideoPlayerManager.listener().currentState == 2 && (lastPosStart == 4 || lastPosStart == 8)) {//只有是正在播放才能销毁资源
                        JCVideoPlayer.releaseAllVideos();
                    }

                }
            }
        });

        // Every new view starts from the first page.
        PAGENO = 1;
        loadingControl = new LoadingControl(this.rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);
        // Registers for login change callbacks. onDestroy unregisters the page.
        LoginListenManager.registerItemState(SubscribeFocusPage.this);
        preLazyLoad();
        return rootView;
    }

    @Override
    public void initData() {
    }

    /**
     * Shows the cached first page if one exists. Parse exceptions are swallowed, and a network
     * request for the current PAGENO follows in every case. With an empty cache string, nothing is
     * shown and only the request runs.
     */
    public void loadCache() {
        String focusNewsListJson = SharePrefUtil.getString(ctx, ChannelCacheConstant.SUBSCRIBE_CHANNEL_FOCUS, "");
        try {
            if (!CommonAppUtil.isEmpty(focusNewsListJson)) {
                isLoadSuccess = true;
                loadingControl.success();
                if (loadDataListener != null) {
                    loadDataListener.onLoadFinish();
                }
                // If the cached text parses to no items, the "no more" footer is shown but the
                // layout is still made visible.
                List<News> focusNewsList = GsonTools.changeGsonToList(focusNewsListJson, News.class);
                if (focusNewsList != null && focusNewsList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(focusNewsList);
                    adapter.setItems(dataList);

                    isHasMore = true;
                    adapter.setFooter(null);
                } else {
                    isHasMore = false;
                    adapter.setFooter(new CommonFooterData());
                }
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        // Runs whether or not the cache was usable, so fresh data replaces the cached rows.
        requestSubscribeChannelNewsList();
    }

    /**
     * 填写json数据
     *
     * @param json 需要填充的json数据
     */
    public void fillJsonData(String json) {
        // Appends to the existing rows without clearing them, then requests the current page on
        // top.
        List<News> focusNewsList = GsonTools.changeGsonToList(json, News.class);
        dataList.addAll(focusNewsList);
        adapter.setItems(dataList);
        if (dataList.size() != 0) {
            loadingControl.success();
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
        }
        requestSubscribeChannelNewsList();
    }


    //订阅新闻列表
    public void requestSubscribeChannelNewsList() {
        // If adding a field fails, the exception is only printed and the request goes out with
        // whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("pageno", PAGENO);
            jsonObject.put("pagesize", PAGESIZE);
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page this request was sent for. It is compared with PAGENO when the answer arrives
        // to spot stale responses.
        final int requestPage = PAGENO;
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String mothead) {
                        // Example: a page 2 request is in flight when a pull-to-refresh sets
                        // PAGENO to 1. The page 2 answer then has requestPage 2 ≠ 1, so it is
                        // dropped, but the loading flag is still cleared so that load-more keeps
                        // working.
                        if (requestPage != PAGENO) {
                            _isLoadingMore = false;
                            return;
                        }
                        isLoadSuccess = true;
                        _isLoadingMore = false;
                        loadingControl.success();
                        onLoad();
                        String code = null;
                        try {
                            code = obj.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A missing or unreadable code leaves code null, which matches no branch.
                        if (TextUtils.equals(code, "200")) {
                            String focusNewsListJson = GsonTools.removeBeanInfo(obj);//获取焦点图
                            List<News> focusNewsList = new ArrayList<News>();
                            if (!CommonAppUtil.isEmpty(focusNewsListJson)) {
                                focusNewsList = GsonTools.changeGsonToList(focusNewsListJson, News.class);//新闻列表
                            }
                            // The first page replaces the list and overwrites the cache. An empty
                            // first page stores "", so the next loadCache shows nothing stale.
                            if (PAGENO == 1) {//第一页
                                dataList.clear();
                                if (loadDataListener != null) {
                                    loadDataListener.onLoadFinish();
                                }
                                if (focusNewsList != null && focusNewsList.size() > 0) {
                                    SharePrefUtil.saveString(ctx, ChannelCacheConstant.SUBSCRIBE_CHANNEL_FOCUS, focusNewsListJson);
                                } else {
                                    SharePrefUtil.saveString(ctx, ChannelCacheConstant.SUBSCRIBE_CHANNEL_FOCUS, "");
                                }
                            }
                            dataList.addAll(focusNewsList);
                            adapter.setItems(dataList);

                            // Whether more pages exist is judged only by whether this page had any
                            // items, not by comparing with PAGESIZE. A full page 3 keeps isHasMore
                            // true, and an empty page 4 turns it off and shows the footer.
                            if (focusNewsList != null && focusNewsList.size() > 0) {
                                isHasMore = true;
                                adapter.setFooter(null);
                            } else {
                                isHasMore = false;
                                adapter.setFooter(new CommonFooterData());
                            }
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(code, "301")) {
                            isHasMore = false;
                            clearListFromIndex();
                            adapter.setFooter(new CommonFooterData());
                            adapter.setItems(dataList);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else if (PAGENO != 1) {
                            PAGENO--;
                        }
                    }

                    @Override
                    public void onError(Exception e, String mothead) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String apiCode) {
                        isLoadSuccess = false;
                        _isLoadingMore = false;
                        // A first-page failure shows the fail state. A later page is rolled back
                        // only if it is still the current page, so a stale error does not lower a
                        // page that a refresh has reset.
                        if (requestPage == 1) {
                            loadingControl.fail();
                        } else if (requestPage == PAGENO) {
                            PAGENO--;
                        }
                        onLoad();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getSubscribeNewsList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Removes rows from the end down to index 1 and keeps index 0. With 4 rows, indexes 3, 2 and 1
     * are removed. An empty list is left as is.
     */
    private void clearListFromIndex() {
        if (dataList == null) {
            return;
        }
        if (dataList.size() == 0) {
            return;
        }
        for (int i = dataList.size() - 1; i > 0; i--) {
            News news = dataList.get(i);
            dataList.remove(news);
        }
    }

    /**
     * Stops both the refresh and load-more indicators. Success and error paths call it.
     */
    public void onLoad() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginListenManager.unRegisterItemState(SubscribeFocusPage.this);
    }

    /**
     * Lets a caller set the page that the next request uses.
     */
    public void setPAGE_NO(int newPage) {
        this.PAGENO = newPage;
    }

    public void setHasMore(boolean hasMore) {
        this.isHasMore = hasMore;
    }

    @Override
    protected void disposeClick(View view) {

    }

    @Override
    public void setAdapterState(Object... args) {
        if (dataList != null && dataList != null && dataList.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
        if (args.length == 0) {
            return;
        }
        //刷新频道的请求标记
        if (args[0] instanceof Integer && (int) args[0] == 43981) {
            HandlerUtil.getInstance(ctx).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Null check because the delayed task can run after the view is gone.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.beginRefreshing(false);
                    }
                }
            }, 300);
        }
    }

    /**
     * Adds the scroll listener that drives near-end prefetching and muted video autoplay.
     */
    public void preLazyLoad() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes every scroll delta to the registered outer listener before any other
                // handling.
                if (moveScrollListener != null) {
                    moveScrollListener.onMoveScrollListener(dy);
                }
                scrollDy = dy;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstPos = findFirstCompletelyVisibleItemPosition;
                    int myFirstPos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    // Example: with 0 stored, a first visible position of 7 stores 7. A later
                    // value of 4, or of 10 (a gap of only 3), leaves 7 unchanged.
                    if (myFirstPos > firstPos && (myFirstPos - firstPos) > 5) {
                        findFirstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    }

                    // Upward scrolls and zero deltas never trigger a prefetch.
                    if (dy <= 0) {
                        return;
                    }
                    //当前RecyclerView显示出来的最后一个的item的position
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Prefetches when fewer than five rows remain after the last visible one. With
                    // 20 rows and the last visible at 16, 20 − 16 = 4 < 5, so loadMore runs. Its
                    // _isLoadingMore guard stops repeat calls while a request is pending.
                    if (isHasMore && dataList != null && dataList.size() - lastVisibleItem < 5 && mRefreshLayout != null &&
                            MyApplication.getInstance().getNetState() == NetState.HAS_CONNECTED) {
                        loadMore();
                    }
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-read on every scroll state change, so a change to the setting applies on the
                // next scroll.
                isWifiAutoPlay = SharePrefUtil.getBoolean(ctx, "wifi_auto_play", true);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    View viewChild;
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    int count = layoutManager.getChildCount();// 当前RecyclerView显示出来的item数量
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    viewChild = layoutManager.findViewByPosition(lastItem);
                    if (adapter == null) {
                        return;
                    }
                    // Walks the visible positions and stops at the first video row that is visible
                    // enough, so at most one video starts each time scrolling settles.
                    for (int i = firstItem; i < firstItem + count; i++) {
                        if (adapter.getItemViewType(i) == 3 && isWifiAutoPlay) {
                            View view = layoutManager.findViewByPosition(i);
                            JCVideoPlayer videoPlayer = (JCVideoPlayerStandardShowTitleAfterFullscreen3) view.findViewById(R.id.video_channel_player_detail);
                            // True when at most a third of the row has scrolled above the top. For
                            // a row of height 300, a top of -90 gives 210 ≥ 200 and passes, while
                            // a top of -120 gives 180 and fails.
                            if (view.getHeight() + view.getTop() >= view.getHeight() * 2 / 3) {
                                // Playback starts only from player state 0 or 7. Rows in any other
                                // state are left alone, but the loop still stops there.
                                if (videoPlayer != null && (videoPlayer.currentState == 0 || videoPlayer.currentState == 7)) {
                                    videoPlayer.startPlayVideoNoVoice();//WIFI网络播放小视频

                                }
                                break;
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onUserLoginChanged() {
        CommonAppUtil.isLogin();
    }

    @Override
    public void onUserLoinChanged(String loginState) {

    }

    /**
     * The listener is told when cached data is shown and when a first-page response arrives.
     */
    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }


    public interface LoadDataListener {
        void onLoadFinish();
    }

    /**
     * Returns the live list itself, not a copy, so changes made by the caller affect what the
     * adapter shows.
     */
    public List<News> getDataList() {
        return dataList;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (isHasMore) {
            loadMore();
        }
        return isHasMore;
    }

    @Override
    public void loadMore() {
        if (!_isLoadingMore) {
            PAGENO++;
            _isLoadingMore = true;
            requestSubscribeChannelNewsList();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        PAGENO = 1;
        requestSubscribeChannelNewsList();
    }

    /**
     * Plays the slide-in animation on one row. The detach listener clears it.
     */
    private void setAnimation(View viewToAnimate) {
        Context mContext = viewToAnimate.getContext();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_in2);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Maps a clicked row to a destination by its content type. A content type that is not numeric
     * makes parseInt throw.
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            if (dataList == null) {
                return;
            }
            News clickNews = dataList.get(position);
            if (clickNews == null) {
                return;
            }
            Postcard postcard = null;
            String detailUrl = "";
            if (!CommonAppUtil.isEmpty(clickNews.getDetailurl())) {
                detailUrl = clickNews.getDetailurl();
            }
            int newsType = Integer.parseInt(clickNews.getConenttype());
            if (adapter != null) {
                //显示已读逻辑
                clickNews.setIsClick(true);
                adapter.notifyItemChanged(position);
            }
            // Most cases record a statistic and then build a route. Types 6 and 22 both request
            // the activity detail and record type "6".
            switch (newsType) {

                case 1:
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "1", clickNews.getChannel_id(), "9", "");
                    postcard = ARouter.getInstance()
                            .build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(clickNews.getConentid()))
                            .withInt("newstype", newsType)
                            .withString("detailUrl", detailUrl);
                    break;
                case 2:
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "2", clickNews.getChannel_id(), "9", "");
                    postcard = ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(clickNews.getConentid()));
                    break;
                case 3:

                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "3", clickNews.getChannel_id(), "9", "");
                    postcard = ARouter.getInstance()
                            .build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(clickNews.getConentid()))
                            .withInt("newstype", newsType)
                            .withString("detailUrl", detailUrl)
                            .withString("videoUrl", clickNews.getVideoUrl());
                    break;
                case 4:
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "4", clickNews.getChannel_id(), "9", "");
                    postcard = ARouter.getInstance()
                            .build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(clickNews.getConentid()));
                    break;
                case 6:
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "6", clickNews.getChannel_id(), "9", "");
                    CommonAppUtil.reqActivityDetail(ctx, String.valueOf(clickNews.getConentid()));
                    break;
                case 22://活动详情
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "6", clickNews.getChannel_id(), "9", "");
                    CommonAppUtil.reqActivityDetail(ctx, String.valueOf(clickNews.getConentid()));
                    break;
                case 7://专题
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "7", clickNews.getChannel_id(), "9", "");
                    postcard = ARouter.getInstance()
                            .build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(clickNews.getConentid()));
                    break;

                case 9:
                    CommonAppUtil.burialStatistics(ctx, clickNews.getConentid(), "9", clickNews.getChannel_id(), "9", "");
                    postcard = ARouter.getInstance()
                            .build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(clickNews.getConentid()));
                    break;
                // Types 20 and 21 build a one-item audio list and open the voice detail screen at
                // index 0.
                case 20://听声音列表
                case 21:
                    List<AudioListBean> mAudioDataList = new ArrayList<>();
                    AudioListBean audioBean = new AudioListBean();
                    audioBean.setNewsId(clickNews.getConentid());
                    audioBean.setConentid(clickNews.getConentid());
                    audioBean.setChannel_id(clickNews.getChannel_id());
                    audioBean.setColumnId(clickNews.getColumnId());
                    audioBean.setVoiceUrl(clickNews.getVoiceUrl());
                    audioBean.setConenttitle(clickNews.getConenttitle());
                    audioBean.setConentimg1(clickNews.getConentimg1());
                    audioBean.setTime(clickNews.getTime());
                    audioBean.setPraisecount(clickNews.getPraisecount());
                    audioBean.setCommentcount(clickNews.getCommentcount());
                    audioBean.setShare_url(clickNews.getShare_url());
                    audioBean.setTxtFlag(clickNews.getTxtFlag());
                    audioBean.setColumnImg(clickNews.getColumnImg());
                    mAudioDataList.add(audioBean);
                    int currentPlayingIndex = 0;
                    postcard = ARouter.getInstance()
                            .build("/module_home/VoiceNewsDetailActivity")
                            .withString("newsId", clickNews.getConentid())
                            .withString("channelId", clickNews.getChannel_id())
                            .withString("columnId", clickNews.getColumnId())
                            .withString("voiceUrl", clickNews.getVoiceUrl())
                            .withSerializable("voice_data_list", (Serializable) mAudioDataList)
                            .withInt("voice_position", currentPlayingIndex);


                    break;
                // Type 1000 rows are treated as banners. Type "12" opens a web page. Type "6"
                // requests the activity detail and needs a network connection; without one, it
                // shows a toast and returns before the click is counted.
                case 1000:
                    Banner banner = (Banner) clickNews;
                    if (banner.getType().equals(String.valueOf(12))) {
                        postcard = ARouter.getInstance().build("/module_home/AdActivity")
                                .withString("url", clickNews.getDetailurl())
                                .withString("title", clickNews.getConenttitle())
                                .withBoolean("backtomain", false);
                    } else if (banner.getType().equals(String.valueOf(6))) {//活动
                        if (!CommonAppUtil.isNetworkConnected(ctx)) {
                            ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        CommonAppUtil.reqActivityDetail(ctx, String.valueOf(banner.getSourceid()));
                    }
                    // countClickNum点击量统计
                    countClickNum(String.valueOf(banner.getSourceid()));
                    break;
                // Live status "1", "4" or "2" requires a network connection and confirms the
                // status first. Any other status opens the live player directly.
                case 10://直播
                    String liveStatus = clickNews.getStatus();
                    if (liveStatus.equals("1") || liveStatus.equals("4") || liveStatus.equals("2")) {
                        if (!CommonAppUtil.isNetworkConnected(ctx)) {
                            ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        confirmLiveStatus(String.valueOf(clickNews.getConentid()), clickNews.getContactid(), clickNews.getConentimg1());
                    } else {
                        postcard = ARouter.getInstance()
                                //直播入口Activity
                                .build("/module_video/LivePlayActivity")
                                .withString("liveId", clickNews.getConentid());
                    }
                    break;
                default:
                    break;
            }
            // Cases that act on their own, such as activity detail, banner activities or the live
            // status check, leave postcard null, so nothing more is navigated.
            if (postcard != null) {
                postcard.navigation();
            }
        }
    }
}
