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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscription recommendation list page. It shows cached items first, then pages through the
 * subscribe news list, 20 items per request, and auto-plays the first visible video row when
 * scrolling stops.
 */
public class SubscribeRecommendPage extends NewsView implements
        BGARefreshLayout.BGARefreshLayoutDelegate, LoginListenManager.OnLoginChangeListener {

    private ImageView iv_empty;
    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private BGARefreshLayout mRefreshLayout;

    private ArrayList<News> dataList = new ArrayList<>();
    private SubscribeChannelNewsListAdapterNew adapter;
    private LoadingControl loadingControl;
    /**
     * Page numbers start at 1. Page 1 means a full reload rather than an append.
     */
    private int PAGE_NO = 1;
    private int PAGENUM = 20;
    private boolean isHasMore = false;
    private boolean _isLoadingMore = false;
    private boolean isWifiAutoPlay = true;
    private int scrollDy = 0;//向上划，值为正，向下划，值为负

    private LoadDataListener loadDataListener;
    private LinearLayoutManager layoutManager;
    private int findFirstCompletelyVisibleItemPosition;

    public SubscribeRecommendPage(Context _ctx) {
        super(_ctx);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.subscribe_recommend_page, null);
        this.rootView = (RelativeLayout) rootView.findViewById(R.id.root_view);
        iv_empty = (ImageView) rootView.findViewById(R.id.iv_empty);
        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.recommend_refresh_layout);
        BGACustomRefreshViewHolder bgaRefreshViewHolder = new BGACustomRefreshViewHolder(ctx, true);
        mRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setStopRefresh(true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubscribeChannelNewsListAdapterNew(act);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener());

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                int type = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemViewType(view);
                // Only rows entering while scrolling up (scrollDy > 0) animate, and only once per
                // attach. The "flag" tag set below keeps a row from animating again until detach
                // clears it.
                if (scrollDy > 0 && !"flag".equals(view.getTag())) {
                    if (type == 1) {
                        setAnimation(view);
                    }
                }
                view.setTag("flag");
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.clearAnimation();
                // Clearing the tag lets a recycled view animate again the next time it is attached
                // while scrolling up.
                view.setTag("");
                int type = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemViewType(view);
                // Only video rows (view type 3) are checked, and only while a player is registered
                // with the manager.
                if (JCVideoPlayerManager.listener() == null || type != 3)
                    return;
                // All videos are released only when this row's start control is hidden and the
                // registered player reports state 2.
                int visibility = view.findViewById(R.id.start).getVisibility();
                if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer) {
                    JCVideoPlayer videoPlayer = JCVideoPlayerManager.listener();
                    // 2: playing
                    if (videoPlayer.currentState == 2) {
                        if (visibility == View.INVISIBLE || visibility == View.GONE) {
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });


        PAGE_NO = 1;
        loadingControl = new LoadingControl(this.rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);

        // Paired with unRegisterItemState in onDestroy.
        LoginListenManager.registerItemState(this);
        preLazyLoad();
        return rootView;
    }

    @Override
    protected void disposeClick(View view) {

    }

    public void loadCache() {
        String cache = SharePrefUtil.getString(ctx, ChannelCacheConstant.SUBSCRIBE_CHANNEL_RECOM, "");
        try {
            if (!CommonAppUtil.isEmpty(cache)) {
                // Cached items are shown before the network request. The request below always
                // runs, even when the cache is empty or fails to parse, because every exception
                // here is swallowed.
                isLoadSuccess = true;
                loadingControl.success();
                if (loadDataListener != null) {
                    loadDataListener.onLoadFinish();
                }
                List<News> tempList = GsonTools.changeGsonToList(cache, News.class);
                if (tempList != null && tempList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(tempList);
                    adapter.setItems(dataList);
                    // With cached items, paging is allowed until a response says otherwise.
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
        requestSubscribeChannelNewsList();
    }


    @Override
    public void initData() {

    }

    public void fillJsonData(String json) {
        List<News> tempList = GsonTools.changeGsonToList(json, News.class);
        // This appends to the current list and does not clear it first.
        dataList.addAll(tempList);
        adapter.setItems(dataList);
        if (dataList.size() != 0) {
            loadingControl.success();
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    public void requestSubscribeChannelNewsList() {
        String lastPageNewsId = "";
        // For pages after the first, the request carries the id of the last loaded item. This
        // requires dataList to be non-empty whenever PAGE_NO is not 1.
        if (this.PAGE_NO != 1) {
            lastPageNewsId = dataList.get(dataList.size() - 1).getConentid();
        }
        final int requestPage = this.PAGE_NO;
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("pageno", this.PAGE_NO);
            object.put("pagesize", PAGENUM);
            object.put("type", 1);
            object.put("lastPageNewsId", lastPageNewsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String id) {
                if (requestPage != PAGE_NO) {
                    _isLoadingMore = false;
                    return;
                }
                // These flags are reset and the refresh views are stopped before the code is
                // checked. So loading ends even for codes other than 200 and 301, and those codes
                // leave the list untouched.
                isLoadSuccess = true;
                _isLoadingMore = false;
                loadingControl.success();
                onLoad();
                String code = null;
                try {
                    code = object.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {//成功
                    String json = GsonTools.removeBeanInfo(object);
                    List<News> temp = new ArrayList<>();
                    if (!CommonAppUtil.isEmpty(json)) {
                        temp = GsonTools.changeGsonToList(json, News.class);
                    }
                    // Page 1 replaces the list and the cache. An empty first page writes "" to the
                    // cache, so the next loadCache shows nothing cached.
                    if (PAGE_NO == 1) {
                        dataList.clear();
                        if (loadDataListener != null) {
                            loadDataListener.onLoadFinish();
                        }
                        if (temp != null && temp.size() > 0) {
                            SharePrefUtil.saveString(ctx, ChannelCacheConstant.SUBSCRIBE_CHANNEL_RECOM, json);
                        } else {
                            SharePrefUtil.saveString(ctx, ChannelCacheConstant.SUBSCRIBE_CHANNEL_RECOM, "");
                        }

                    }
                    dataList.addAll(temp);
                    adapter.setItems(dataList);
                    // More pages are assumed whenever this page returned any items. The end is
                    // seen only through an empty page or code 301, which then shows the footer.
                    if (temp != null && temp.size() > 0) {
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
                } else if (PAGE_NO != 1) {
                    PAGE_NO--;
                }
            }

            @Override
            public void onError(Exception error, String status) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception error, String status) {
                isLoadSuccess = false;
                _isLoadingMore = false;
                // A failure shows the fail state only on the first page. A failed later page keeps
                // the list as it is and steps the page number back.
                if (requestPage == 1) {
                    loadingControl.fail();
                } else if (requestPage == PAGE_NO) {
                    PAGE_NO--;
                }
                onLoad();
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getSubscribeNewsList(HttpUtil.getRequestBody(object)));

    }

    // 保留第一项，移除其余项
    private void clearListFromIndex() {
        if (dataList == null)
            return;
        if (dataList.size() == 0)
            return;
        // Removes from the end down to index 1, so index 0 stays. For example, a size of 5 removes
        // indices 4, 3, 2 and 1.
        for (int i = dataList.size() - 1; i > 0; i--) {
            News temp = dataList.get(i);
            dataList.remove(temp);
        }
    }

    /**
     * 停止下拉和上拉
     */
    public void onLoad() {
        // 停止下拉刷新
        mRefreshLayout.endRefreshing();
        // 停止上拉刷新
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginListenManager.unRegisterItemState(this);
    }

    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }


    public void setHasMore(boolean hasMore) {
        isHasMore = hasMore;
    }

    @Override
    public void setAdapterState(Object... values) {
        // Any call scrolls a non-empty list back to the top. Only the integer 43981 also starts a
        // refresh, 300 ms later, and only if the refresh layout exists by then.
        if (dataList != null && dataList != null && dataList.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
        if (values.length == 0)
            return;
        if (values[0] instanceof Integer) {
            if ((int) values[0] == 43981) {
                HandlerUtil.getInstance(ctx).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.beginRefreshing(false);
                                }
                            }
                        }, 300);
            }
        }
    }

    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            if (dataList == null)
                return;
            News news = dataList.get(position);
            if (news == null) {
                return;
            }
            String detailurl = "";
            if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                detailurl = news.getDetailurl();
            }
            // The content type must be numeric. Integer.parseInt throws NumberFormatException
            // otherwise.
            int type = Integer.parseInt(news.getConenttype());
            Postcard jumpPostcard = null;
            if (adapter != null) {
                // The item is marked clicked and redrawn before navigation, whatever the type.
                news.setIsClick(true);
                adapter.notifyItemChanged(position);
            }
            switch (type) {
                case 1:// 普通新闻
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "1", news.getChannel_id(), "9", "");
                    jumpPostcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(news.getConentid()))
                            .withInt("newstype", type)
                            .withString("detailUrl", detailurl);
                    break;
                case 2:// 图集
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "2", news.getChannel_id(), "9", "");
                    jumpPostcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(news.getConentid()));
                    break;

                case 3:// 视频
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "3", news.getChannel_id(), "9", "");
                    jumpPostcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(news.getConentid()))
                            .withInt("newstype", type)
                            .withString("detailUrl", detailurl)
                            .withString("videoUrl", news.getVideoUrl());
                    break;

                case 4:// 专题
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "4", news.getChannel_id(), "9", "");
                    jumpPostcard = ARouter
                            .getInstance()
                            .build("/module_home/SubjectActivity")
                            .withString("newsid", String.valueOf(news.getConentid()));

                    break;

                case 10:// 直播
                    // Live statuses "1", "4" and "2" need a network connection and go through
                    // confirmLiveStatus. Any other status opens the live play screen directly.
                    if (news.getStatus().equals("1") || news.getStatus().equals("4") || news.getStatus().equals("2")) {
                        if (!CommonAppUtil.isNetworkConnected(ctx)) {
                            ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        confirmLiveStatus(String.valueOf(news.getConentid()), news.getContactid(), news.getConentimg1());
                        return;
                    } else {
                        jumpPostcard = ARouter.getInstance().build("/module_video/LivePlayActivity")
                                .withString("liveId", news.getConentid());
                    }
                    break;
                case 6://站内活动
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "6", news.getChannel_id(), "9", "");
                    CommonAppUtil.reqActivityDetail(ctx, String.valueOf(news.getConentid()));
                    break;
                case 7:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "7", news.getChannel_id(), "9", "");
                    jumpPostcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                            .withString("topicId", String.valueOf(news.getConentid()));
                    break;
                case 9:
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "9", news.getChannel_id(), "9", "");
                    jumpPostcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(news.getConentid()));
                    break;
                case 1000:// 广告
                    // An item of type 1000 must be a Banner, or this cast throws
                    // ClassCastException.
                    Banner banner = (Banner) news;
                    if (banner.getType().equals(String.valueOf(12))) {
                        jumpPostcard = ARouter.getInstance().build("/module_home/AdActivity")
                                .withString("url", news.getDetailurl())
                                .withString("title", news.getConenttitle())
                                .withBoolean("backtomain", false);
                    } else if (banner.getType().equals(String.valueOf(6))) {//站内活动
                        if (!CommonAppUtil.isNetworkConnected(ctx)) {
                            ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        CommonAppUtil.reqActivityDetail(ctx, String.valueOf(banner.getSourceid()));
                    }
                    // The click is counted for every ad type except the in-site activity without
                    // network, which returns above.
                    countClickNum(String.valueOf(banner.getSourceid()));
                    break;
                case 20:
                case 21:// 音频
                    ArrayList<AudioListBean> ablist = new ArrayList<AudioListBean>();
                    AudioListBean audioItem = new AudioListBean();
                    audioItem.setNewsId(news.getConentid());
                    audioItem.setConentid(news.getConentid());
                    audioItem.setChannel_id(news.getChannel_id());
                    audioItem.setColumnId(news.getColumnId());
                    audioItem.setVoiceUrl(news.getVoiceUrl());
                    audioItem.setConenttitle(news.getConenttitle());
                    audioItem.setConentimg1(news.getConentimg1());
                    audioItem.setTime(news.getTime());
                    audioItem.setPraisecount(news.getPraisecount());
                    audioItem.setCommentcount(news.getCommentcount());
                    audioItem.setShare_url(news.getShare_url());
                    audioItem.setTxtFlag(news.getTxtFlag());
                    audioItem.setColumnImg(news.getColumnImg());
                    ablist.add(audioItem);
                    jumpPostcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                            .withString("newsId", news.getConentid())
                            .withString("channelId", news.getChannel_id())
                            .withString("columnId", news.getColumnId())
                            .withString("voiceUrl", news.getVoiceUrl())
                            .withSerializable("voice_data_list", ablist)
                            .withInt("voice_position", 0);

                    break;
                case 22:
                    // Recorded with statistic type "6", the same code used for in-site activities.
                    CommonAppUtil.burialStatistics(ctx, news.getConentid(), "6", news.getChannel_id(), "9", "");
                    CommonAppUtil.reqActivityDetail(ctx, String.valueOf(news.getConentid()));
                    break;
                default:
                    break;
            }
            // Types that handle the click themselves (6, 22, live statuses, some ads) leave the
            // postcard null.
            if (jumpPostcard != null) {
                jumpPostcard.navigation();
            }
        }
    }

    @Override
    public void preLazyLoad() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (moveScrollListener != null) {
                    moveScrollListener.onMoveScrollListener(dy);
                }
                scrollDy = dy;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The stored first-completely-visible position only moves forward, and only by
                    // jumps of more than 5. For example, stored 0 and new 7 stores 7. Stored 7 and
                    // new 10 leaves it at 7. It is never lowered here.
                    int mFCVP = findFirstCompletelyVisibleItemPosition;
                    int mFCVP2 = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (mFCVP2 > mFCVP) {
                        if (mFCVP2 - mFCVP > 5) {
                            findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        }
                    }
                    // Prefetching is considered only while scrolling up (dy > 0).
                    if (dy <= 0)
                        return;
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();  //当前recyclerView正在显示的最后一项的position
                    if (dataList != null) {
                        // Load the next page when fewer than 5 items remain after the last visible
                        // one. For example, with 20 items and last visible 16, 20 - 16 = 4, which
                        // triggers the load. loadMore itself drops the call while a request is
                        // pending.
                        if (dataList.size() - lastVisibleItemPosition < 5) {
                            if (mRefreshLayout != null && MyApplication.getInstance().getNetState() == NetState.HAS_CONNECTED) {
                                loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The preference is read again on every scroll state change, so a changed setting
                // takes effect on the next stop.
                isWifiAutoPlay = SharePrefUtil.getBoolean(ctx, "wifi_auto_play", true);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int visibleItemCount = layoutManager.getChildCount();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();  //当前recyclerView正在显示的最后一项的position
                        layoutManager.findViewByPosition(lastVisibleItemPosition);
                        if (adapter != null) {
                            for (int i = firstVisibleItemPosition; i < firstVisibleItemPosition + visibleItemCount; i++) {
                                if (adapter.getItemViewType(i) == 3) {// 是视频
                                    if (isWifiAutoPlay) {
                                        View visibleItemView = layoutManager.findViewByPosition(i);
                                        JCVideoPlayerStandardShowTitleAfterFullscreen3 videoView = (JCVideoPlayerStandardShowTitleAfterFullscreen3) visibleItemView.findViewById(R.id.video_channel_player_detail);
                                        // Skip a video row whose visible part is less than two
                                        // thirds of its height. The test is top < -height/3, using
                                        // integer division. For example, with height 300, top -101
                                        // gives 199 < 200, so the row is skipped. With top -99 it
                                        // plays.
                                        if (visibleItemView.getHeight() + visibleItemView.getTop() < (visibleItemView.getHeight() * 2 / 3))
                                            continue;
                                        // 0: normal, 7: error
                                        if (videoView != null && (videoView.currentState == 0
                                                || videoView.currentState == 7)) {
                                            videoView.startPlayVideoNoVoice();
                                        }
                                        // Only the first video row that passes the visibility test
                                        // is handled. The loop ends there whether or not playback
                                        // started.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }


    public List<News> getDataList() {
        return dataList;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isHasMore) {
            loadMore();
        }
        // The return value tells the refresh layout whether a load-more is in progress.
        return isHasMore;
    }

    @Override
    public void loadMore() {
        if (!_isLoadingMore) {
            if (isHasMore) {
                // PAGE_NO is incremented before the request because the request reads it for both
                // pageno and lastPageNewsId.
                PAGE_NO++;
                _isLoadingMore = true;
                requestSubscribeChannelNewsList();
            } else {
                adapter.setFooter(new CommonFooterData());
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response clear the list and rewrite the cache.
        PAGE_NO = 1;
        requestSubscribeChannelNewsList();
    }

    @Override
    public void onUserLoinChanged(String type) {

    }

    @Override
    public void onUserLoginChanged() {
        CommonAppUtil.isLogin();
    }


    public interface LoadDataListener {
        void onLoadFinish();
    }

    private void setAnimation(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.bottom_in2);
        viewToAnimate.startAnimation(animation);
    }
}
