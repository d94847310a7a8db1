/*
 * Shows a channel's news list in a pull-to-refresh RecyclerView, with paging, muted video
 * auto-play and navigation when a row is tapped. onResume, pull-down, reload and reconnect all
 * call refreshNewsList, which fetches page 1 from "channel_contentlist.do". The response passes
 * through onLoaded2 and a delayed updata into fillJsonData(true), which builds or resets the
 * adapter. Scrolling near the end calls loadMore, which requests the next page;
 * fillJsonData(false) appends that page. The requests and callbacks share pageNum, isLoadingMore,
 * newsPage, newsList and adapter, and loadMore reads adapter, so it needs a first page to have
 * been loaded.
 */
package com.project.module_home.jzdc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.NetStateManager;
import com.project.common.http.control.OnNetStateChangeListener;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.Banner;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.newsview.adapter.HeadNewsRecyclerAdapter;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.bean.NewsViewHeaderData;
import com.project.module_home.newsview.control.NewsPageManager;
import com.project.module_home.view.BAG.BGAListRefreshViewHolderV9;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this router path so other modules can open the screen by path; the two
 * interfaces let the refresh layout call back for pull-down, load-more and change-to-pull-down
 * events.
 */
@Route(path = "/module_home/JzdcListActivity")
public class JzdcListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown {

    /**
     * Sent as the "pagesize" string in both the first-page and next-page requests.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Upper bound on pageNum in loadMore: pages 2 through 50 can be requested after page 1, since
     * pageNum 49 passes the check and becomes 50, and 50 then stops paging.
     */
    private static final int PAGE_MAX_SIZE = 50;
    /**
     * Delay in milliseconds before the automatic beginRefreshing call when fillJsonData runs with
     * isUpdateData true.
     */
    private static final int onDelayTime = 500;
    /**
     * Placeholder layout shown from onCreate; it is hidden by a first-page response, by an error,
     * or by fillJsonData.
     */
    private RelativeLayout shimmerLayout;
    /**
     * Wraps the content layout; success shows the list, fail shows the reload state, and its
     * reload callback posts to delayHandler.
     */
    private LoadingControl loadingControl;

    /**
     * Null until the first fillJsonData(true); later first-page loads reuse it through setNewsPage
     * instead of creating a new one.
     */
    public HeadNewsRecyclerAdapter adapter;
    public BGARefreshLayout bgarefreshLayout;
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    /**
     * Page number of the most recent request: reset to 1 by every first-page request, raised
     * before each next-page request, and lowered again if that request fails.
     */
    private int pageNum = 1;
    private String cacheJson;

    private BGAListRefreshViewHolderV9 bgHolder;

    /**
     * Custom header view holder attached to the refresh layout in onCreate.
     */
    private BGACustomRefreshViewHolder bgHolder2;
    /**
     * Holds the list from the latest first-page load; next-page requests take their "endid" from
     * its last item, and the error path uses its null state to choose between the fail view and
     * the list.
     */
    private NewsPage newsPage;
    /**
     * Points to the same list object as newsPage's content list; scroll and click code map adapter
     * positions into it.
     */
    private ArrayList<News> newsList;
    /**
     * Keeps a second next-page request from starting while one is pending; both next-page
     * callbacks clear it.
     */
    boolean isLoadingMore = false;
    /**
     * Time of the last pull-down refresh in milliseconds; it starts at 0, so the first pull always
     * passes canRefresh.
     */
    public long refreshTime = 0;
    /**
     * Sent as "channelid" and used as the key for NewsPageManager and for the network-state
     * listener.
     */
    private String channelId = "1488";
    private OnItemClickListener onItemClickListener = new OnItemClickListener();
    /**
     * Read again from preferences on every scroll-state change, with true as the default.
     */
    private boolean isWifiAutoPlay = true;
    /**
     * Set true once a first page is parsed and false on request errors; the reconnect listener
     * refetches when it is false.
     */
    public boolean isLoadSuccess = false;
    /**
     * Created during field setup on the UI thread, so the delayed runnables that end refresh
     * animations run on the main thread.
     */
    private Handler mHandler = new Handler();

    // 注册网络状态监听并刷新列表
    private Handler delayHandler = new Handler() {
        // Any message sent to this handler runs the whole body; the reload callback is the only
        // sender in this file.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // A new listener instance is created for each message and registered under the current
            // channelId before the list is refetched.
            NewsViewOnNetStateChange newsViewOnNetStateChange = new NewsViewOnNetStateChange();
            NetStateManager.registerOnNetStateChangeListener(channelId,newsViewOnNetStateChange);
            refreshNewsList();
        }
    };
    private boolean isCanScroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the views, wires the refresh layout and scroll listeners, and sets up the loading
        // control; the data request itself is left to onResume.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jzdc_list);

        findViewById(R.id.info_post_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shimmerLayout = (RelativeLayout) findViewById(R.id.layout_loading);
        // Visible until the first response or error hides it.
        shimmerLayout.setVisibility(View.VISIBLE);

        bgarefreshLayout = (BGARefreshLayout)findViewById(R.id.bga_recycler_refresh);
        // The activity receives the refresh and load-more callbacks and the change-to-pull-down
        // notification.
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_news);
        // Lets up to 10 detached rows of view type 0 be kept for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Only detaching is handled: when a row of view type 3 leaves the window and the current
        // global player is in state 2 with that row's start view invisible or gone, all videos are
        // released.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The item view type comes from the layout manager for the detached view.
                int itemViewType = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemViewType(view);
                if (JCVideoPlayerManager.listener() != null && itemViewType == 3) {
                    // Read from the view that is detaching, not from the player returned by
                    // JCVideoPlayerManager.
                    int visibility = view.findViewById(R.id.start).getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer) {
                        JCVideoPlayer player = JCVideoPlayerManager.listener();
                        if (player != null) {
                            if (player.currentState == 2 && (visibility == View.INVISIBLE || visibility == View.GONE)) {
                                JCVideoPlayer.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });

        bgHolder2 = new BGACustomRefreshViewHolder(this, true);
        bgHolder2.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);
        // Turns off the layout's city-holder mode before the custom header holder is installed.
        bgarefreshLayout.setIsCityHolder(false);
        bgarefreshLayout.setRefreshViewHolder(bgHolder2);
        LinearLayout rlLoadingContent = (LinearLayout) findViewById(R.id.rl_content_layout);
        loadingControl = new LoadingControl(rlLoadingContent, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // 点击重新加载时，再执行注册该方法
                Message message = delayHandler.obtainMessage();
                // A zero delay still queues the message, so registration and refresh run after
                // onReload returns.
                delayHandler.sendMessageDelayed(message,0);

            }
        });

        // Only attaches the scroll listener; no request is made here.
        preLazyLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the foreground, so coming back from a detail
        // screen reloads page 1 and resets paging.
        refreshNewsList();
    }

    /**
     * Adds the scroll listener that drives image-load pausing, muted video auto-play, paging,
     * event posts and syncing of nested horizontal lists.
     */
    public void preLazyLoad() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reading the preference here picks up changes made elsewhere without restarting
                // the screen.
                isWifiAutoPlay = SharePrefUtil.getBoolean(JzdcListActivity.this, "wifi_auto_play", true);

                switch (newState) {

                    case RecyclerView.SCROLL_STATE_IDLE: //停止滚动
                        try {
                            if (JzdcListActivity.this != null) {
                                // Image requests paused during SETTLING are resumed once scrolling
                                // stops.
                                Glide.with(JzdcListActivity.this).resumeRequests();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // Auto-play pass: the visible rows are walked in order, and the first
                        // video row that is visible enough stops the search.
                        if (manager != null) {
                            int firstPosition = manager.findFirstVisibleItemPosition();
                            int childCount = manager.getChildCount();
                            int lastPosition = manager.findLastVisibleItemPosition();
                            View lastView = manager.findViewByPosition(lastPosition);
                            Log.i("HeadLineScroll", "state_idle, firstPosition: " + firstPosition + ", childCount: " + childCount);

                            // 自动播放可见范围内的视频
                            if (newsList != null && adapter != null) {
                                // Adapter positions are mapped to list indexes by subtracting the
                                // header count; with one header, adapter position 3 reads newsList
                                // index 2, and header rows give a negative index that is skipped.
                                for (int i = firstPosition; i < firstPosition + childCount; i++) {
                                    int index = i - adapter.getHeaderCount();

                                    if (index >= 0 && index < newsList.size()) {
                                        // Non-numeric or null types parse to -1, so such rows are
                                        // skipped.
                                        int newsType = parseNewsType(newsList.get(index).getConenttype());
                                        // 只对视频类别的新闻做处理
                                        if (newsType == 3 || newsType == 19) {
                                            if (isWifiAutoPlay) {
                                                View lastChild = manager.findViewByPosition(i);
                                                // return leaves the whole callback, not just the
                                                // loop, so no later rows are examined.
                                                if (lastChild == null) {
                                                    return;
                                                }
                                                JCVideoPlayerStandardShowTitleAfterFullscreen3 lastPlayer = (JCVideoPlayerStandardShowTitleAfterFullscreen3) lastChild.findViewById(R.id.video_channel_player_detail);
                                                // Bottom edge of the row; the test requires at least
                                                // two thirds of the row to be on screen below the
                                                // top, e.g. height 300 needs a bottom of at least
                                                // 200, so at most 100 px can be scrolled off.
                                                int topPixel = lastChild.getHeight() + lastChild.getTop();
                                                if (topPixel >= lastChild.getHeight() * 2 / 3) {
                                                    if (lastPlayer != null) {
                                                        int currentState = lastPlayer.currentState;
                                                        // Playback starts, muted, only from state 0 or 7, so
                                                        // a player in any other state is left alone.
                                                        if (currentState == 0 || currentState == 7) {
                                                            lastPlayer.startPlayVideoNoVoice();
                                                        }
                                                    }
                                                    // Ends the search after the first row that is
                                                    // visible enough, whether or not it started playing.
                                                    return;
                                                } else {
                                                    Log.i("videoViewItem", "height: " + lastChild.getHeight() + ", top: " + lastChild.getTop() + ", lastView bottom: " + lastView.getBottom());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING: //拖拉滚动
                        // Set on every drag; nothing in this file reads it.
                        isCanScroll = true;
                        try {
                            if (JzdcListActivity.this != null) {
                                Glide.with(JzdcListActivity.this).resumeRequests();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING: //释放滚动
                        try {
                            if (JzdcListActivity.this != null) {
                                // Image loading stays paused during a fling and resumes on IDLE,
                                // on DRAGGING, or when a next-page response or error arrives.
                                Glide.with(JzdcListActivity.this).pauseRequests();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        break;
                }
            }

            // Fires for every scroll step, so each part below is checked many times during one
            // gesture.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int last = manager.findLastVisibleItemPosition();
                // Starts loading when the last visible position is within five items of the end
                // while moving down; with 25 items, positions 20 to 24 trigger it, and
                // isLoadingMore stops duplicate requests.
                if (last >= manager.getItemCount() - 5 && dy > 0) {
                    loadMore();
                }

                int firstVisibleItem = manager.findFirstVisibleItemPosition();

                // Event 8 is posted while the first visible position is 15 or more, and event 9 is
                // posted while it is below 6 and the list moves up; positions 6 to 14 post
                // nothing. Both events repeat on every scroll step.
                if (firstVisibleItem >= 15) {
                    EventBus.getDefault().post(new EventCenter<>(8));
                } else if (firstVisibleItem < 6 && dy < 0) {
                    EventBus.getDefault().post(new EventCenter<>(9));
                }

                int childCount = manager.getChildCount();
                // For visible rows of type 201 or 4, the nested list stored for that adapter
                // position is scrolled horizontally by the same dy as the vertical scroll.
                for (int i = firstVisibleItem; i < firstVisibleItem + childCount; i++) {
                    int index = i - adapter.getHeaderCount();

                    if (index >= 0 && index < newsList.size()) {
                        int newsType = parseNewsType(newsList.get(index).getConenttype());
                        if (newsType == 201 || newsType == 4) {
                            Log.i("scrollDy", dy + "");
                            if (adapter.getRecyclerViewMap() != null) {
                                if (adapter.getRecyclerViewMap().get(i) != null) {
                                    adapter.getRecyclerViewMap().get(i).smoothScrollBy(dy, 0);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull within five seconds of the last accepted one makes no request; the header is
        // closed after 300 ms.
        if (!canRefresh()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgarefreshLayout.endRefreshing();
                }
            }, 300);
            return;
        }

        // When offline, both indicators are ended at once and a toast is shown, with no request.
        if (CommonAppUtil.isNetworkConnected(this)) {
            // Only pull-down refresh updates this timestamp, so resume, reload and reconnect are
            // not throttled.
            refreshTime = System.currentTimeMillis();
            refreshNewsList();
        } else {
            bgarefreshLayout.endRefreshing();
            bgarefreshLayout.endLoadingMore();
            ToastTool.showToast(getString(R.string.network_fail_info));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMore();
        // Returns true whether or not a request started; loadMore itself ends the indicator when
        // paging is exhausted.
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    /**
     * Turns a content-type string into a number, e.g. "3" gives 3; a null or non-numeric string
     * gives -1.
     */
    private int parseNewsType(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // 5 seconds
    public boolean canRefresh() {
        // For example, a refresh at 10000 ms and a pull at 13000 ms gives 3000 < 5000, so the pull
        // is refused; a pull at 15000 ms is accepted.
        return (System.currentTimeMillis() - refreshTime >= 5 * 1000);
    }

    private void fillJsonData(boolean isFirst, String jsonData) {
        // Every caller in this file uses this overload, so the auto-refresh branch below is never
        // taken from here.
        fillJsonData(isFirst, jsonData, false);
    }

    /**
     * isFirst replaces the whole list with parsed page data; otherwise the parsed page is appended
     * to the adapter's existing items.
     */
    private void fillJsonData(boolean isFirst, String jsonData, boolean isUpdateData) {
        if (loadingControl != null) {
            // Any successful fill clears the loading overlay and the placeholder.
            loadingControl.success();
            shimmerLayout.setVisibility(View.GONE);
        }

        if (isFirst) {
            Logger.d("---------------------------jsonData-------------------------------" + jsonData);
            // The first page starts a new NewsPage, so items from earlier pages are dropped from
            // the page object.
            List<News> newslist = GsonTools.changeGsonToList(jsonData, News.class);
            newsPage = new NewsPage();
            newsPage.setContentNewsList((ArrayList) newslist);
            if (adapter == null) {
                adapter = new HeadNewsRecyclerAdapter(newsPage, this, MyApplication.getInstance());
                if ("3565".equals(channelId)) {
                    adapter.setPublicWelfare(true);
                } else {
                    adapter.setPublicWelfare(false);
                }
                recyclerView.setAdapter(adapter);
             } else {
                adapter.setNewsPage(newsPage);
            }
            // 使用页面管理类，把页面缓存到集合里面
            NewsPageManager.addPageInstance(channelId, newsPage);

            // This local variable and the field both point to the same content list that is passed
            // to setItems below.
            ArrayList<News> newsList = newsPage.getContentNewsList();

            this.newsList = newsPage.getContentNewsList();

            // The header and header data are always set with empty lists in this activity.
            adapter.setHeader(new NewsHeaderData(new ArrayList<>()));

            NewsViewHeaderData newsViewHeaderData = new NewsViewHeaderData();

            newsViewHeaderData.setHealthColumnList(new ArrayList<>());
            newsViewHeaderData.setHeadAdList(new ArrayList<>());
            newsViewHeaderData.setRankList(new ArrayList<>());
            adapter.setData(newsViewHeaderData);
            adapter.setItems(newsList);
            adapter.setOnItemClickListener(onItemClickListener);
            // Marks success before the indicators are ended, so a later reconnect does not
            // refetch.
            isLoadSuccess = true;
            if (isUpdateData) {//自动刷新
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(true);
                    }
                }, onDelayTime);
            } else {//显示数据
                // Ends the refresh, load-more and release states after a 500 ms delay.
                onLoaded();
            }

        } else {
            List<News> newList = GsonTools.changeGsonToList(jsonData, News.class);
            // The count is taken before appending, so the insert notification starts at the old
            // end; with 21 items and 20 new ones the range is positions 21 to 40.
            int count = adapter.getItemCount();

            //合并上拉刷新的新数据
            ArrayList<News> addedList = NewsPageManager.addContentPageList(channelId, String.valueOf(pageNum), newList);

            // The list returned by NewsPageManager is the one appended, not the parsed newList
            // itself.
            adapter.getItemDataList().addAll(addedList);
            adapter.setOnItemClickListener(onItemClickListener);

            adapter.notifyItemRangeInserted(count, addedList.size());

            // Unlike the first-page branch, the indicators are ended right away here.
            bgarefreshLayout.endLoadingMore();
            bgarefreshLayout.endRefreshing();
            bgarefreshLayout.releaseLoadMore();
        }
    }

    private void onLoaded() {
        Logger.i("NewsView ------------ channelId=" + channelId + " onLoaded()");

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
     * Ends the indicators without delay; the first-page success path calls it before the delayed
     * updata.
     */
    public void onLoaded2() {
        bgarefreshLayout.endRefreshing();
        bgarefreshLayout.endLoadingMore();
    }

    /**
     * Handles a first-page response: a "code" of "200" sends the "data" string to
     * fillJsonData(true), and any other code shows the "des" text as a toast.
     */
    public void updata(JSONObject object) {
        shimmerLayout.setVisibility(View.GONE);
        loadingControl.success();
        String dataJson;
        Logger.i("requestNewestData Response --------- " + object.toString());
        String code = null;
        try {
            // If "code" is missing, code stays null and the error branch runs.
            code = object.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // TextUtils.equals accepts null, so a missing code counts as a failure and does not throw.
        if (TextUtils.equals(code, "200")) {
            dataJson = null;
            try {
                dataJson = object.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isLoadSuccess = true;
            // Resets paging so the next loadMore asks for page 2.
            pageNum = 1;
            Logger.d("-----------头部新闻---------------" + dataJson);
            fillJsonData(true, dataJson);
            if (adapter != null) {
                // Rebinds every row after the first-page data is set.
                adapter.notifyDataSetChanged();
            }
        } else {
            String msg = null;
            try {
                msg = object.getString("des");
                // If "des" is missing, the exception is caught and no toast is shown.
                ToastTool.showToast(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshNewsList() {
        // Resets paging before fetching; callers include onResume, pull-down, the reload handler
        // and reconnect.
        pageNum = 1;
        if (channelId == null) {
            return;
        }
        requestNewestData();
    }

    public void requestNewestData() {
        pageNum = 1;
        if (channelId == null) {
            return;
        }
        // 构造请求参数
        JSONObject object = new JSONObject();
        try {
            // The first page always sends "endid" "0"; cityId is a number while the other values
            // are strings.
            object.put("channelid", channelId);
            object.put("cityId", 3);
            object.put("pageno", String.valueOf(pageNum));
            object.put("pagesize", String.valueOf(PAGE_SIZE));
            object.put("endid", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success the indicators end at once and updata runs 100 ms later. On failure a toast
        // is shown, the placeholder is hidden, and the indicators end after 500 ms. The separate
        // error listener only clears isLoadSuccess.
        new HttpManagerUtil.Builder(this)
                .setUrl("channel_contentlist.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(final JSONObject object, String jsonText) {
                        onLoaded2();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updata(object);
                            }
                        }, 100);
                    }

                    @Override
                    public void onError(Exception e, String jsonText) {
                        ToastTool.showToast("网络连接不可用");
                        shimmerLayout.setVisibility(View.GONE);
                        // With no page ever loaded the fail view, which offers reload, is shown;
                        // otherwise the existing list stays visible.
                        if (newsPage == null) {
                            loadingControl.fail();
                        } else {
                            loadingControl.success();
                        }
                        isLoadSuccess = false;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bgarefreshLayout.endRefreshing();
                                bgarefreshLayout.endLoadingMore();
                                bgarefreshLayout.releaseLoadMore();
                            }
                        }, 500);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception error, String json) {
                        isLoadSuccess = false;
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getNewsList(HttpUtil.getRequestBody(object)));

    }

    public void loadMore() {
        // Needs the adapter; paging continues while pageNum is below 50 and the list has items,
        // and otherwise load-more is disabled.
        if (pageNum < PAGE_MAX_SIZE && adapter.getItemDataList().size() > 0) {
            if (!isLoadingMore) {
                // Raised before the request because requestNextPageData reads pageNum for
                // "pageno".
                pageNum++;
                requestNextPageData();
                isLoadingMore = true;
            }
        } else {
            // Disables load-more, then ends its indicator after 300 ms through a handler on the
            // current thread.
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
     * Requests page pageNum with "endid" set to the seqid of the last item in newsPage, or "0" if
     * it has none. Image loading is paused while the request is pending.
     */
    private void requestNextPageData() {
        if (channelId == null) {
            return;
        }

        // 构造next请求参数
        JSONObject object = new JSONObject();
        try {
            object.put("channelid", channelId);
            object.put("cityId", 3);
            object.put("pageno", String.valueOf(pageNum));

            object.put("pagesize", String.valueOf(PAGE_SIZE));
            String lastNewsId = "0";
            if (newsPage != null && newsPage.getContentNewsList() != null && newsPage.getContentNewsList().size() > 0) {
                lastNewsId = newsPage.getContentNewsList().get(newsPage.getContentNewsList().size() - 1).getSeqid();
            }
            object.put("endid", lastNewsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setUrl("channel_contentlist.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String jsonText) {
                        Glide.with(JzdcListActivity.this).resumeRequests();
                        String dataJson;
                        isLoadingMore = false;
                        try {
                            dataJson = object.getString("data");
                            // An empty "[]" result means no further pages: load-more is disabled
                            // and its indicator is ended after 300 ms.
                            if (dataJson == null || dataJson.equals("[]")) {
                                bgarefreshLayout.forbidLoadMore();
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        bgarefreshLayout.endLoadingMore();
                                        bgarefreshLayout.releaseLoadMore();
                                    }
                                }.sendEmptyMessageDelayed(0, 300);
                            } else {
                                // If a first-page refresh reset pageNum to 1 before this response
                                // arrived, the late page is dropped instead of appended.
                                if (pageNum > 1)
                                    fillJsonData(false, dataJson);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String jsonText) {
                        Glide.with(JzdcListActivity.this).resumeRequests();
                        // The toast is shown only when the availability check returns 0; the
                        // indicators are ended in every case.
                        if (CommonAppUtil.isNetworkAvailable(JzdcListActivity.this) == 0) {
                            ToastTool.showToast(getString(R.string.network_fail_info));
                        }
                        bgarefreshLayout.endLoadingMore();
                        bgarefreshLayout.endRefreshing();
                        bgarefreshLayout.releaseLoadMore();
                        isLoadingMore = false;
                        // Steps back so the failed page is asked for again; a failure on page 3
                        // leaves pageNum at 2, and the next loadMore requests page 3.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getNewsList(HttpUtil.getRequestBody(object)));
        // Paused right after the request is sent; both callbacks resume image loading.
        Glide.with(this).pauseRequests();
    }

    /**
     * Marks the tapped row as clicked, records a statistic for most types, then either opens a
     * routed screen or performs a direct action based on the item's content type.
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(final View view, int position) {
            //布局数据为空，不触发点击事件
            if (newsList != null && (newsList == null || newsList.size() < 1)) {
                return;
            }
            if (newsList != null) {
                News news = null;
                try {
                    // headerCount = 头条部分的个数
                    news = newsList.get(position - 1);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                if (news == null) {
                    return;
                }

                // Falls back to an empty string when the detail URL is empty, so routes receive ""
                // rather than null.
                String url = "";
                if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                    url = news.getDetailurl();
                }

                // A type that does not parse stays -1 and reaches the default branch, so nothing
                // opens.
                int newstype = -1;
                try {
                    newstype = Integer.parseInt(news.getConenttype());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (adapter != null) {
                    // All types except 3000 and 6 are marked clicked, and the row at the tapped
                    // adapter position is redrawn.
                    if (3000 != newstype && 6 != newstype) {
                        news.setIsClick(true);
                        adapter.notifyItemChanged(position);
                    }
                }

                // Stays null for branches that act directly; navigation happens once after the
                // switch.
                Postcard postcard = null;
                switch (newstype) {
                    case 1:
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "1", news.getChannel_id(), "9", "");
                        postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", String.valueOf(news.getConentid()))
                                .withInt("newstype", newstype)
                                .withString("detailUrl", url)
                                .withString("rid", news.getRid());
                        break;

                    case 2:
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "2", news.getChannel_id(), "9", "");
                        postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(news.getConentid()));
                        break;

                    case 3:
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "3", news.getChannel_id(), "9", "");
                        postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", String.valueOf(news.getConentid()))
                                .withInt("newstype", newstype)
                                .withString("detailUrl", url)
                                .withString("videoUrl", news.getVideoUrl())
                                .withString("img", news.getConentimg1());
                        break;

                    case 4:
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "4", news.getChannel_id(), "9", "");
                        postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                                .withString("newsid", String.valueOf(news.getConentid()))
                                .withBoolean("isSubscribe", !TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type()));
                        break;

                    // Types 6 and 22 share one path: offline taps stop with a toast; otherwise the
                    // statistic uses "6" and the activity detail is requested directly.
                    case 6:
                    case 22:
                        if (!CommonAppUtil.isNetworkConnected(JzdcListActivity.this)) {
                            ToastTool.showToast("网络连接不可用");
                            return;
                        }
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "6", news.getChannel_id(), "9", "");
                        CommonAppUtil.reqActivityDetail(JzdcListActivity.this, String.valueOf(news.getConentid()));
                        break;

                    case 9:
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "9", news.getChannel_id(), "9", "");
                        postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(news.getConentid()));
                        break;

                    // Type 10 only checks the network and otherwise does nothing.
                    case 10:
                        if (!CommonAppUtil.isNetworkConnected(JzdcListActivity.this)) {
                            ToastTool.showToast("网络连接不可用");
                            return;
                        }
                        break;

                    case 7:
                        CommonAppUtil.burialStatistics(JzdcListActivity.this, news.getConentid(), "7", news.getChannel_id(), "9", "");
                        postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                                .withString("topicId", String.valueOf(news.getConentid()));
                        break;

                    // Type 1000 items are treated as Banner: banner type "12" opens an ad page
                    // that does not return to main, type "6" requests activity detail by source
                    // id, and other types do nothing.
                    case 1000:
                        Banner banner = (Banner) news;
                        if (banner.getType().equals(String.valueOf(12))) {
                            postcard = ARouter.getInstance().build("/module_home/AdActivity")
                                    .withString("url", news.getDetailurl())
                                    .withString("title", news.getConenttitle())
                                    .withBoolean("backtomain", false);
                        } else if (banner.getType().equals(String.valueOf(6))) {
                            CommonAppUtil.reqActivityDetail(JzdcListActivity.this,String.valueOf(banner.getSourceid()));
                        }
                        break;

                    // Sends a mini-program launch request; the item's small id is used when
                    // present, otherwise the fixed id, and the path comes from the item's small
                    // address.
                    case 24:
                        IWXAPI wxapi = null;
                        wxapi = WXAPIFactory.createWXAPI(JzdcListActivity.this, "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        if (news.getSmallId() == null || news.getSmallId().equals("")) {
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                        } else {
                            req.userName = news.getSmallId();
                        }
                        req.path = news.getSmallAddress();
                        req.miniprogramType = 0;
                        wxapi.sendReq(req);
                        break;

                    case 11:
                        newsPage.getContentNewsList();
                        break;
                    // Types 20 and 21 open the voice detail screen with a one-item audio list
                    // built from the news fields, starting at position 0.
                    case 20:
                    case 21:
                        ArrayList<AudioListBean> list = new ArrayList<>();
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
                        list.add(bean);
                        postcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                                .withString("newsId", news.getConentid())
                                .withString("columnId", news.getColumnId())
                                .withString("channelId", news.getChannel_id())
                                .withString("voiceUrl", news.getVoiceUrl())
                                .withInt("voice_position", 0)
                                .withSerializable("voice_data_list", list);
                        break;
                    default:
                        break;
                }

                if (postcard != null) {
                    // Only routed cases reach navigation; direct-action and no-op cases leave
                    // postcard null.
                    postcard.navigation();
                }
            }
        }
    }

    /**
     * Registered through delayHandler; three callbacks only log, and reconnecting refetches page 1
     * when the last load failed, otherwise it rebinds the rows.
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
            // A failed load is refetched from page 1; a loaded list is only redrawn.
            if (!isLoadSuccess) {
                refreshNewsList();
            } else {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }

    }
}
