/*
 * Shows a two-column grid of live-stream items for one fixed channel, with pull-to-refresh and
 * paged loading. A refresh zips three union API streams: the second and third build an optional
 * header in the adapter, and the first becomes the list passed to the shared observer. Later pages
 * come from requestNewestData, which merges results into dataList by content id. Shared state
 * (pageNum, dataList, _isLoadingMore, isLoadSuccess) is read and written by the scroll listener,
 * the refresh-layout callbacks, the network callbacks and the net-state listener. Item taps either
 * resolve an activity detail and route to a mini program or a web page, or confirm live status
 * before opening the player; initView must run before initData, and onDestroy undoes the
 * registrations.
 */
package com.project.module_video.recommend.channelview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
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
import com.project.common.obj.ActivityObject;
import com.project.common.obj.Live;
import com.project.common.obj.LiveObj;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.LivePlayActivity;
import com.project.module_video.recommend.adapter.LiveChannelAdapterNew;
import com.project.module_video.recommend.api.LiveChannelUnionApi;
import com.project.module_video.recommend.bean.LiveChannelHeaderData;
import com.project.module_video.recommend.bean.LiveStatus;
import com.project.module_video.recommend.view.HeaderSpanSizeLookup;
import com.project.module_video.recommend.view.SpacesItemDecoration;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 主要面板
 *
 */
public class LiveChannelViewNew extends BasePage implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGALayoutChangeToPullDown {

    /**
     * Upper bound for pageNum in loadmore: once pageNum reaches 50, further load-more is forbidden
     * instead of requested.
     */
    private static final int PAGE_MAX_SIZE = 50;
    /**
     * Holds the zipped refresh request so unsubscribe can cancel it before a new refresh starts
     * and in onDestroy.
     */
    protected Subscription subscription;

    /**
     * Set when loadmore starts a page request and cleared in every requestNewestData callback, so
     * a burst of scroll events issues only one page request at a time.
     */
    private boolean _isLoadingMore = false;

    private BGACustomRefreshViewHolder bgHolder;

    private GridLayoutManager manager;
    private LiveChannelAdapterNew adapter;
    /**
     * Replaced with a fresh instance in initView before it is handed to the adapter.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener();
    /**
     * Sent as channelid in page requests and also used as the key for registering and
     * unregistering the net-state listener.
     */
    public static final String LIVE_CHANNEL_ID = "1432";

    /**
     * Backs the adapter and is what click positions index into; a refresh replaces its contents
     * only when the new batch is non-empty, and load-more appends to it.
     */
    private List<LiveObj> dataList = new ArrayList<>();
    /**
     * Page size sent with each page request; pageNum is 1-based and diffNum holds the new-item
     * count last computed by diffData.
     */
    private int PAGE_SIZE = 20;
    private int pageNum = 1;
    private int diffNum = 0;
    /**
     * Delay in milliseconds before loading indicators are ended or a deferred refresh begins.
     */
    private static final int onDelayTime = 500;

    /**
     * 加载控制对象
     */
    private LoadingControl loadingControl;
    /**
     * 加载imageview对象
     */
    private ImageView reload_data_btn;
    /**
     * 无数据view
     */
    private LinearLayout iv_empty_lay;
    /**
     * 列表控件
     */
    private RecyclerView recyclerView;

    private BGARefreshLayout bgarefreshLayout;
    /**
     * Receives the new-item amount from getAddedAmount; may stay null, in which case the amount is
     * dropped.
     */
    private LiveChannelCallback mCallback;

    public LiveChannelViewNew(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View childView = inflater.inflate(R.layout.video_channel_news_list_new, null);
        bgHolder = new BGACustomRefreshViewHolder(ctx, true);
        bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);

        bgarefreshLayout = (BGARefreshLayout) childView.findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);

        recyclerView = (RecyclerView) childView.findViewById(R.id.live_news);
        // Lets the pool keep up to 20 recycled views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0,20);
        recyclerView.setHasFixedSize(true);

        // Two spans per row; a HeaderSpanSizeLookup replaces the default lookup once a header
        // occupies position 0.
        manager = new GridLayoutManager(ctx, 2);

        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires load-more when the last visible position is within five of the end, e.g.
                // with 40 items once position 35 is visible; dy > 0 limits this to downward
                // scrolls, and loadmore itself drops calls while a page is in flight.
                int lastVisiblePosition = manager.findLastVisibleItemPosition();
                if (lastVisiblePosition >= manager.getItemCount() - 5) {
                    if (dy > 0) {
                        loadmore();
                    }
                }

            }
        });

        // 网络不可用或者服务器返回的是错误信息时的错误标志
        iv_empty_lay = (LinearLayout) childView.findViewById(R.id.iv_empty_lay);
        reload_data_btn = (ImageView) childView.findViewById(R.id.reload_data_btn);
        // 点击时发送网络请求，获取数据信息
        reload_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the reload button ends in the success state if anything was loaded
                // before (pageNum > 1 or a non-empty list) and in the failure state otherwise.
                iv_empty_lay.setVisibility(View.GONE);
                loadingControl.show();
                if (CommonAppUtil.isNetworkConnected(ctx)) {
                    unionRefreshNewsList();
                } else {
                    if (pageNum > 1 || (dataList != null && dataList.size() > 0)) {
                        loadingControl.success();
                    } else {
                        loadingControl.fail();
                    }
                }
            }
        });

        adapter = new LiveChannelAdapterNew(ctx);

        onItemClickListener = new OnItemClickListener();
        adapter.setOnItemClickListener(onItemClickListener);

        recyclerView.setAdapter(adapter);

        // The loading overlay wraps the refresh layout; its reload callback follows the same
        // online/offline rule as the reload button.
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(ctx)) {
                    unionRefreshNewsList();
                } else {
                    if (pageNum > 1 || (dataList != null && dataList.size() > 0)) {
                        loadingControl.success();
                    } else {
                        loadingControl.fail();
                    }
                }
            }
        }, false);
        loadingControl.show();
        // 注册EventBus
        EventBus.getDefault().registerSticky(this);
        return childView;
    }

    @Override
    public void initData() {
        // The listener retries the union refresh on reconnect when the last load failed.
        NetStateManager.registerOnNetStateChangeListener(LIVE_CHANNEL_ID, new NewsViewOnNetStateChange());

        if (CommonAppUtil.isNetworkConnected(ctx)) {
            unionRefreshNewsList();
        } else {
            loadingControl.fail();
        }

    }


    @Override
    protected void disposeClick(View v) {

    }

    /**
     * Cancels the pending zipped refresh, if any; safe to call repeatedly because of the
     * isUnsubscribed check.
     */
    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void unionRefreshNewsList() {
        // Resetting to page 1 makes the observer treat the zipped result as a refresh rather than
        // an append.
        pageNum = 1;
        unsubscribe();
        // zip waits for one emission from each of the three API observables; an error in any of
        // them goes to observer.onError and no list is delivered.
        subscription = Observable.zip(LiveChannelUnionApi.getInstance().getReviewList(act),
                LiveChannelUnionApi.getInstance().getAdvanceList(act),
                LiveChannelUnionApi.getInstance().getLiveList(act),
                new Func3<List<LiveObj>, List<LiveObj>, List<LiveObj>, List<LiveObj>>() {
                    @Override
                    public List<LiveObj> call(List<LiveObj> observable,
                                                                        List<LiveObj> channelList,
                                                                        List<LiveObj> topNews) {
                        // The header is rebuilt only when the second or third list has items; when
                        // both are empty, any earlier header stays in place.
                        if ((channelList != null && channelList.size() > 0) || (topNews != null && topNews.size() > 0)) {
                            LiveChannelHeaderData headerData = new LiveChannelHeaderData(channelList, topNews);
                            adapter.setHeader(headerData);
                            //头部占两排
                            if (adapter.isHeaderPosition(0)) {
                                // Makes the header at position 0 span both grid columns.
                                manager.setSpanSizeLookup(new HeaderSpanSizeLookup(manager));
                            }
                        }
                        // Only the first list reaches observer.onNext; the other two are used just
                        // for the header.
                        return observable;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * 查询首页新闻列表
     */
    public void requestNewestData() {
        // Requests page pageNum of the channel; callers set pageNum beforehand, as loadmore does
        // by incrementing it.
        JSONObject json = new JSONObject();
        try {

            json.put("channelid", LIVE_CHANNEL_ID);
            json.put("pageno", pageNum);
            json.put("pagesize", PAGE_SIZE);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Captures the page being requested so a late response is dropped if pageNum has since
        // moved, e.g. a refresh reset it to 1 while page 3 was in flight.
        final int requestPage = pageNum;
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject jb, String action) {
                _isLoadingMore = false;
                // _isLoadingMore is already cleared above, so a dropped stale response still
                // unblocks the next load-more.
                if (requestPage != pageNum) {
                    return;
                }
                loadingControl.success();
                String code = null;
                try {
                    code = jb.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The code is compared as a string; if it is missing, code stays null and the else
                // branch runs.
                if (TextUtils.equals(code, "200")) {
                    String data = GsonTools.removeBeanInfo(jb);
                    isLoadSuccess = true;
                    // Uses diffNum as left by the previous diffData call; it is recomputed just
                    // below.
                    if (pageNum == 1 && diffNum > 0) {
                        bgHolder.setResultInfo("更新了" + diffNum + "条新闻");
                    }
                    // A null body or an empty JSON array means no more items; past page 1 this
                    // forbids further load-more.
                    if (data != null && !data.equals("[]")) {
                        List<LiveObj> items = diffData(data, pageNum == 1);
                        if (pageNum == 1 && items != null && items.size() > 0) {
                            // Asks the server how many items are newer than the first item's time;
                            // the answer goes to mCallback.
                            getAddedAmount(items.get(0).getTime());
                        }
                        fillJsonData(pageNum == 1, items);
                    } else {
                        if (pageNum > 1) {
                            bgarefreshLayout.forbidLoadMore();
                        }
                        onLoaded();
                    }
                } else {
                    // A non-200 code ends the indicators and shows the server message; the list is
                    // left unchanged.
                    onLoaded();
                    try {
                        ToastTool.showToast(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String action) {
                _isLoadingMore = false;
                if (dataList.size() > 0) {
                    loadingControl.success();
                } else {
                    loadingControl.fail();
                }
                isLoadSuccess = false;
                onLoaded();
            }

        }).setOnErrorListener(new HttpOnErrorListener() {

            @Override
            public void onError(Exception e, String action) {
                // A transport error rolls pageNum back so the next load-more retries the same
                // page, e.g. page 3 fails, pageNum returns to 2, and the next call requests 3
                // again; this is skipped if pageNum was changed by another request.
                _isLoadingMore = false;
                if (requestPage == pageNum) {
                    pageNum--;
                }
                if (dataList.size() > 0) {
                    loadingControl.success();
                } else {
                    loadingControl.fail();
                }
                isLoadSuccess = false;
                onLoaded();
            }

        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getReviewList(HttpUtil.getRequestBody(json)));
    }


    /**
     * 填写新闻列表适配器的数据
     *
     * @param isRefresh
     * @param items
     */
    private void fillJsonData(boolean isRefresh, List<LiveObj> items) {
        // Delegates with scroll false, so indicators are ended instead of starting a new refresh.
        fillJsonData(isRefresh, items, false);
    }

    /**
     * 填写新闻列表适配器的数据
     *
     * @param isRefresh 是否刷新
     * @param items     新闻列表
     */
    private void fillJsonData(boolean isRefresh, List<LiveObj> items, boolean scroll) {
        // On refresh, an empty or null batch leaves the current list on screen rather than
        // clearing it.
        if (isRefresh) {//刷新
            if (items != null && items.size() > 0) {
                dataList.clear();
                dataList.addAll(items);
                adapter.setItems(dataList);
            }
            if (scroll) {
                // With scroll set, a refresh is started again after onDelayTime instead of ending
                // the indicators.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(false);
                    }
                }, onDelayTime);
            } else {
                onLoaded();
            }

        } else {//加载更多
            // On load-more, non-empty batches are appended and the whole list is handed to the
            // adapter again.
            if (items != null && items.size() > 0) {
                dataList.addAll(items);
                adapter.setItems(dataList);
            }
            onLoaded();
        }
    }

    /**
     * 比较获取新数据列表
     *
     * @param items
     * @param isRefresh
     * @return
     */
    private List<LiveObj> diffData(String items, boolean isRefresh) {
        // Parses the JSON array, sets diffNum and returns the items to show; on load-more,
        // duplicates already in dataList are replaced in place and left out of the result.
        List<LiveObj> newsList = GsonTools.changeGsonToList(items, LiveObj.class);

        if (newsList == null || newsList.size() == 0) {
            diffNum = 0;
            return null;
        }
        //第一次加载，直接跳过清除重复数据
        if (dataList == null || dataList.size() == 0) {
            diffNum = newsList.size();
        } else {
            if (isRefresh) {
                // On refresh, only counts new ids; the full parsed list is returned and later
                // replaces dataList.
                diffNum = wipeOffRepeat1(dataList, newsList);
            } else {
                // On load-more, e.g. old [A, B] and new [B', C]: dataList becomes [A, B'], the
                // method returns [C], and diffNum is 1.
                ArrayList<LiveObj> newMergeNewsList = wipeOffRepeat2(dataList,
                        newsList);
                diffNum = newMergeNewsList.size();
                return newMergeNewsList;
            }
        }

        return newsList;
    }

    /**
     * 清除重复数据 策略一:保留更加新的
     *
     * @param oldList
     * @param newList
     * @return
     */
    public static int wipeOffRepeat1(List<LiveObj> oldList, List<LiveObj> newList) {

        // Starts from the batch size and subtracts one per new item whose content id equals any
        // old item's, e.g. 5 new with 2 matches gives 3; neither list is modified, and
        // TextUtils.equals treats two null ids as equal.
        int wipeRepeatedAmount = newList.size();
        int oldLength = oldList.size();

        Iterator<LiveObj> it = newList.iterator();

        while (it.hasNext()) {
            LiveObj object = it.next();
            String conentid = object.getConentid();
            for (int i = 0; i < oldLength; i++) {
                News innerObject = oldList.get(i);
                String innerId = innerObject.getConentid();
                if (TextUtils.equals(conentid, innerId)) {//此处应该以内容的id为标识来判断是否是重复数据
                    wipeRepeatedAmount--;
                    break;
                }
            }
        }
        return wipeRepeatedAmount;
    }

    /**
     * 清除重复数据 策略二:囊括更多的时效内容
     *
     * @param oldList
     * @param newList
     * @return
     */
    public static ArrayList<LiveObj> wipeOffRepeat2(List<LiveObj> oldList, List<LiveObj> newList) {

        // Mutates both lists: matching old entries are replaced by the new object and matched new
        // entries are removed. oldLength is taken once, which stays valid because each insert is
        // paired with a removal.
        int oldLength = oldList.size();
        Iterator<LiveObj> it = newList.iterator();
        while (it.hasNext()) {
            LiveObj object = it.next();
            String conentid = object.getConentid();
            for (int i = 0; i < oldLength; i++) {
                News innerObject = oldList.get(i);
                String innerId = innerObject.getConentid();
                if (TextUtils.equals(conentid, innerId)) {//此处应该以内容的id为标识来判断是否是重复数据

                    // Inserting at i shifts the old item to i + 1 and removing it there leaves the
                    // new object in its place, with the list size unchanged.
                    oldList.add(i, object);
                    oldList.remove(i + 1);
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking newList.
                    it.remove();
                    break;
                }
            }
        }
        // Returns a new list holding only the new items that matched nothing in oldList.
        ArrayList<LiveObj> afterMergeList = new ArrayList<LiveObj>();
        afterMergeList.addAll(newList);
        return afterMergeList;
    }


    /**
     * Posts mode "10" with lastPos; on rc 0 it parses amount from the data object and forwards it
     * to mCallback. Parse failures and request errors are swallowed.
     */
    private void getAddedAmount(String lastPos) {
        JSONObject json = new JSONObject();
        try {
            json.put("mode", "10");
            json.put("lastPos", lastPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jb, String action) {
                try {
                    int resultCode = jb.getInt("rc");
                    if (resultCode == 0) {
                        String var = GsonTools.removeBeanInfo(jb);
                        JSONObject newInfoObj = new JSONObject(var);
                        int amount = newInfoObj.getInt("amount");
                        if (mCallback != null) {
                            mCallback.onInfoNewMsg(amount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String action) {
            }
        }).create().excute(HttpManagerUtil.createService(CommonService.class).addAmount(HttpUtil.getRequestBody(json)));
    }


    //EventBus回调
    public void onEventMainThread(final LiveStatus event) {
        // Only status 4 starts a refresh; other statuses are ignored.
        switch (event.getStatus()) {
            case 4:
                if (bgarefreshLayout != null) {
                    bgarefreshLayout.beginRefreshing(false);
                }
                break;
        }
        // The sticky event is removed in every case so it is not delivered again on a later sticky
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void setmCallback(LiveChannelCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * 点击新闻列表item事件处理接口事件
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes dataList directly; the item is marked clicked and the whole
            // adapter is redrawn.
            LiveObj data = dataList.get(position);
            dataList.get(position).setIsClick(true);
            adapter.notifyDataSetChanged();
            // Content type "6" is resolved as an activity; every other type records a statistics
            // event and confirms live status before playback.
            if (data.getConenttype().equals("6")) {
                reqActivityDetail(data.getConentid());
            } else {
                CommonAppUtil.burialStatistics(ctx, data.getConentid(), "10", data.getChannel_id(), "9","");
                confirmLiveStatus(String.valueOf(data.getConentid()), data.getContactid(), data.getConentimg1(),
                        data.getCommentcount());
            }
        }
    }

    /**
     * 网络状态改变监听器 如果刷新失败，则恢复网络再次刷新.
     *
     */
    class NewsViewOnNetStateChange implements OnNetStateChangeListener {

        @Override
        public void onConnectionInterrupted() {

        }

        @Override
        public void onReConnected() {
            // A reconnect refreshes only when the last load failed; otherwise the current list is
            // kept.
            if (!isLoadSuccess) {
                pageNum = 1;
                // 恢复网络连接状态
                unionRefreshNewsList();
            }
        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onNoConnection() {

        }
    }


    /**
     * 实现抽象方法
     */
    @Override
    public void notifyNewsFavorState(int conentId) {
    }

    /**
     * 设置当前显示的子页在切换页面时的状态
     */
    @Override
    public void setAdapterState(Object... objects) {
        // Acts only when content is loaded: it scrolls back to the top and may start a refresh.
        if (recyclerView != null && dataList != null && dataList.size() > 0) {
            if (Logger.isDebug) {
                Logger.i("###$$---> smoothScrollToPosition(0)");
            }
            // With more than 10 items and the last visible position past 5, it jumps to position 4
            // first so the smooth scroll back is short; the cast holds because GridLayoutManager
            // extends LinearLayoutManager.
            if (recyclerView.getAdapter().getItemCount()>10&&((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition()>5){
                recyclerView.scrollToPosition(4);
            }
            recyclerView.smoothScrollToPosition(0);
            
            // After a failed load, a refresh starts 200 ms later regardless of the arguments.
            if (!isLoadSuccess) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(false);
                    }
                }, 200);
                return;
            }

            if (objects.length == 0) {
                return;
            }
            // Otherwise a refresh starts only when the first argument is an Integer equal to this
            // specific value.
            if ((objects[0] instanceof Integer) && ((Integer) objects[0]) == 43981) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.beginRefreshing(false);
                    }
                }, 200);
            }
        }
    }


    /**
     * Sends the user token, live id and contact id. On code 200 it shows the credits from the
     * parsed Live (if any) and opens LivePlayActivity with the live id; otherwise it shows the
     * server message. Errors are ignored.
     */
    public void confirmLiveStatus(final String streamId, String contactid, String picUrl, String commentCount) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("live_id", streamId);
            object.put("contactid", contactid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jb, String action) {
                String code = null;
                try {
                    code = jb.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    String data = GsonTools.removeBeanInfo(jb);
                    Live live = GsonTools.changeGsonToBean(data, Live.class);
                    if (live != null) {
                        CommonAppUtil.creditShowInfo(ctx, live.getCredits(), null);
                    }
                    ctx.startActivity(new Intent(ctx, LivePlayActivity.class).putExtra("liveId", streamId));
                    return;
                } else {
                    try {
                        ToastTool.showToast(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String action) {
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getLiveInfo(HttpUtil.getRequestBody(object)));
    }

    /**
     * Fetches activity details and routes on rc 0. A non-empty mini-program id launches the mini
     * program with the HTML URL as its path; else a URL containing the given host opens the
     * mine-module route; else the ad page opens with url and title.
     */
    private void reqActivityDetail(String contentid) {
        JSONObject object = new JSONObject();
        try {
            object.put("active_id", contentid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jb, String action) {
                try {
                    int resultCode = jb.getInt("rc");
                    if (resultCode == 0) {
                        String var = jb.getString("data");
                        ActivityObject activityObject = GsonTools.changeGsonToBean(var, ActivityObject.class);
                        String url = activityObject.getHtmlUrl();
                        String small_id = activityObject.getSmall_id();

                        if (!TextUtils.isEmpty(small_id)) {
                            IWXAPI api = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID");

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            if (small_id != null && !small_id.equals("")) {
                                req.userName = small_id;
                            } else {
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                            }
                            req.path = activityObject.getHtmlUrl();
                            // Type 0 is the release build in the SDK's mini-program type
                            // constants.
                            req.miniprogramType = 0;
                            api.sendReq(req);
                        } else if (!TextUtils.isEmpty(url) && url.contains("youzan.com")) {
                            ARouter.getInstance().build("/module_mine/YouzanActivity").withString("key_url", url).navigation();
                        } else {
                            ARouter.getInstance().build("/module_home/AdActivity").withString("url", url).withString("title", activityObject.getTitle()).withBoolean("backtomain", false).navigation();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String action) {
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getActivitiesDetail(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 when online; offline it ends the indicators and
        // shows the network failure text.
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            pageNum = 1;
            unionRefreshNewsList();
        } else {
            onLoaded();
            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true so the layout stays in its loading-more state; loadmore ends it through
        // onLoaded or its own delayed call.
        loadmore();
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    /**
     * Every completion path ends here: after onDelayTime it ends both the refresh and load-more
     * indicators and calls releaseLoadMore.
     */
    private void onLoaded() {
        mHandler.postDelayed(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                bgarefreshLayout.releaseLoadMore();
            }
        }, onDelayTime);
    }

    private void loadmore() {
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            // pageNum is incremented before the request, e.g. from 1 to 2, so page 2 is fetched;
            // requests stop once pageNum reaches PAGE_MAX_SIZE.
            if (pageNum < PAGE_MAX_SIZE) {
                if (!_isLoadingMore) {
                    pageNum++;
                    _isLoadingMore = true;
                    requestNewestData();
                }
            } else {
                // At the cap, load-more is forbidden and its indicator ends after 500 ms.
                bgarefreshLayout.forbidLoadMore();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgarefreshLayout.endLoadingMore();
                    }
                }, 500);
            }
        } else {
            onLoaded();
            ToastTool.showToast(ctx.getString(R.string.network_fail_info));
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructed this page.
     */
    private Handler mHandler = new Handler();

    public interface LiveChannelCallback {
        void onInfoNewMsg(int messageAmount);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives the first list from the zipped refresh on the main thread.
     */
    Observer<List<LiveObj>> observer = new Observer<List<LiveObj>>() {
        @Override
        public void onCompleted() {
            // The loading view is marked successful only on completion. onError shows the failure
            // state when no list is loaded and flags the load as failed, so a reconnect retries.
            onLoaded();
            loadingControl.success();
            isLoadSuccess = true;
        }

        @Override
        public void onError(Throwable e) {
            onLoaded();
            if (dataList.size() > 0) {
                loadingControl.success();
            } else {
                loadingControl.fail();
            }
            isLoadSuccess = false;
        }

        @Override
        public void onNext(final List<LiveObj> json) {
            // Posting with zero delay runs the fill in a later handler message; pageNum is read
            // when it runs to choose between refresh and append.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pageNum == 1 && json != null && json.size() > 0) {
                        getAddedAmount(json.get(0).getTime());
                    }
                    // 填充数据列表
                    fillJsonData(pageNum == 1 ? true : false, json);
                }
            }, 0);
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the net-state listener by channel id, detaches from EventBus and cancels the
        // pending refresh before the base cleanup.
        NetStateManager.unRegisterOnNetStateChangeListener(LIVE_CHANNEL_ID);
        EventBus.getDefault().unregister(this);
        unsubscribe();
        super.onDestroy();
    }
}
