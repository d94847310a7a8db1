/*
 * Shows a paged, pull-to-refresh feed of posts with a topic header, loaded from two remote
 * endpoints, and keeps the fetched items in dataList, which is handed to LifeCircleAdapter1 after
 * every change. initView builds the views, wires the refresh, load-more and scroll listeners, and
 * registers with EventBus and the login listener; initData then requests the topic header and page
 * one. requestShareData is the single path for list pages: PAGE_NO, hasMore and isLoadingMore_ are
 * shared between it, loadMore and the refresh and reload handlers, and page one is also saved to
 * shared preferences for loadCache. Item actions come back through a Handler passed to the
 * adapter, and rows are removed by delInfo, EventBus events or the public remove methods.
 * onDestroy undoes both registrations.
 */
package com.project.module_home.lifecicleview.channelview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.api.AdStatisticApi;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.intelligence.manager.PostPageManager;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.obj.InfoTopicObj;
import com.project.common.obj.IntellObj;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.lifecicleview.adapter.LifeCircleAdapter;
import com.project.module_home.lifecicleview.adapter.LifeCircleAdapter1;
import com.project.module_home.lifecicleview.bean.LifeCircleHeaderData;
import com.project.module_home.lifecicleview.view.ShareSubmitPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sum.slike.SuperLikeLayout;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed page that runs either as a channel tab with its top bar hidden or as a standalone page with
 * the bar shown; the choice is fixed at construction.
 */
public class LifeCircleView extends BasePage
        implements LoginListenManager.OnLoginChangeListener {

    /**
     * info_top_lay is assigned in initView, so this constructor expects initView to have run
     * inside super(context) before the visibility is set here.
     */
    public LifeCircleView(Context context, boolean isChannel) {
        super(context);
        this.isChannel = isChannel;
        if (isChannel) {
            info_top_lay.setVisibility(View.GONE);
        } else {
            info_top_lay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_life_circle, null);
        info_root_view = (RelativeLayout) view.findViewById(R.id.info_root_view);
        iv_empty_lay = view.findViewById(R.id.iv_empty_lay);
        iv_empty = view.findViewById(R.id.iv_empty);
        iv_submit_share = view.findViewById(R.id.iv_submit_share);
        reload_data_btn = view.findViewById(R.id.reload_data_btn);
        info_top_lay = view.findViewById(R.id.info_top_lay);
        // Pushes the top bar down by the status bar height so it sits below the status bar; the
        // cast expects the bar's parent to be a LinearLayout.
        int statusbarHeight = ScreenUtils.getStatusBarHeight(act);//通知栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) info_top_lay.getLayoutParams();
        params.setMargins(0, statusbarHeight, 0, 0);
        info_top_lay.setLayoutParams(params);

        mRefreshLayout = view.findViewById(R.id.share_refresh_layout);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载更多完成之后滚动内容显示新数据
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载
        // When the last page came back empty, pull-up only closes the footer through onLoaded, so
        // the load animation does not keep spinning with nothing to fetch.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (hasMore) {
                    loadMore();
                } else {
                    onLoaded();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the topic header as well as the list. PAGE_NO is reset before
                // requestShareData reads it, so the request asks for page one and any response
                // still pending for a higher page fails the requestPage check and is dropped.
                requestTopTopicData();
                PAGE_NO = 1;
                requestShareData();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        // Keeps up to 15 recycled holders of view type 0, so fast scrolling reuses rows instead of
        // inflating new ones.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Receives item actions from LifeCircleAdapter1, which is given this handler below.
        // msg.obj must be the IntellObj the action applies to, and msg.what selects editing a
        // draft, deleting a local draft, or deleting a published post on the server; other values
        // are consumed without effect.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final IntellObj obj = (IntellObj) msg.obj;
                switch (msg.what) {
                    case 1://修改
                        // The draft is looked up by its flagId, not by innerId.
                        InfoPostDraft.updateInfoDraft(ctx, obj.getFlagId(), 2);
                        break;
                    case 2://删除
                        CommonAppUtil.showAlertDialog(act, "确定要删除？", new IAlertDialogListener() {
                            @Override
                            public void onSubmit() {
                                // The draft is removed from local storage first, then every list
                                // row sharing its flagId is dropped through updateList; cancelling
                                // changes nothing.
                                InfoPostDraft.delInfoPost(ctx, obj.getFlagId());
                                updateList(obj);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                    case 3://删除我的爆料
                        CommonAppUtil.showSystemInfoDialog(ctx,
                                "确定要删除?",
                                "",
                                "确定",
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletion goes to the server, and the row is only removed
                                        // once delInfo sees a success code.
                                        delInfo(obj);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        break;
                }
                return true;
            }
        });
        infoAdapter1 = new LifeCircleAdapter1(ctx, handler);
        recyclerView.setAdapter(infoAdapter1);
        // 视频在滚动过程中释放资源
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player are ignored. For the rest, playback is released only
                // when the player view is VISIBLE, the global listener is a JCVideoPlayer in state
                // 2, and the row's start button is hidden.
                if (view.findViewById(R.id.info_video_player) == null) {
                    return;
                }
                int vv = view.findViewById(R.id.info_video_player).getVisibility();
                if (JCVideoPlayerManager.listener() == null || vv != 0) {
                    return;
                }
                int playVisible = view.findViewById(R.id.start).getVisibility();
                if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer && JCVideoPlayerManager.listener().currentState == 2
                        && ((playVisible == View.INVISIBLE || playVisible == View.GONE))) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
        //为了统计广告位度
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards every vertical delta, positive when scrolling down, to
                // moveScrollListener when one is set.
                if (moveScrollListener != null) {
                    moveScrollListener.onMoveScrollListener(dy);
                }
                int lastPosition = manager.findLastVisibleItemPosition();
                // Prefetches before the end is reached: with 20 items, last visible position 15
                // meets 15 >= 20 - 5 and a downward dy starts loadMore, while upward scrolls never
                // do. loadMore refuses while a page is loading, so a burst of scroll events sends
                // one request.
                if (lastPosition >= (manager.getItemCount() - 5) && dy > 0) {
                    if (hasMore) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is counted only when scrolling settles, and again at every later stop,
                // so an ad row that stays on screen across several stops is reported each time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (infoAdapter1 == null) {
                        return;
                    }
                    int firstItem = manager.findFirstVisibleItemPosition();
                    int visibleItemCount = manager.getChildCount();
                    for (int i = firstItem; i < (firstItem + visibleItemCount); i++) {
                        // dataList index p is taken as adapter position minus one. For example,
                        // firstItem 0 with 4 children checks indices 0, 1 and 2.
                        final int p = i - 1;
                        if (p < 0 || p >= dataList.size()) {
                            continue;
                        }
                        // Each visible ad row is reported through sendExposureCommon with its adId
                        // and source type 4.
                        int isAd = dataList.get(p).getIsAd();
                        if (isAd == 1) {//广告位 曝光统计
                            Log.i("InformationPostView", "isAd: " + isAd);
                            dataList.get(p).getType();
                            sendExposureCommon("" + dataList.get(p).getAdId(), 4);
                        }
                    }
                }
            }
        });
        superLikeLayout = view.findViewById(R.id.super_like_layout);
        //setsuperlikeLayout的动画provider
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(ctx));//控制器
        // Guarded because greenrobot EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Page numbering starts at 1, which requestShareData treats as a full replace of the list.
        PAGE_NO = 1;
        LoginListenManager.registerItemState(this);//登录监听
        reload_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//重新加载数据
                // Reload hides the empty view and resets paging, including hasMore, which an
                // earlier empty page may have cleared, before asking for page one again.
                iv_empty_lay.setVisibility(View.GONE);
                hasMore = true;
                PAGE_NO = 1;
                requestShareData();
            }
        });
        iv_submit_share.setOnClickListener(new View.OnClickListener() {//跳转爆料页面
            @Override
            public void onClick(View view) {
                // Posting needs a logged-in user; otherwise the login dialog is shown instead of
                // the submit popup.
                if (!CommonAppUtil.isLogin()) {//跳登录
                    CommonAppUtil.showLoginDialog(ctx);
                    return;
                }
                new ShareSubmitPopup(ctx).show();
            }
        });

        return view;
    }

    @Override
    public void initData() {
        // Without a network nothing is requested here and the list keeps what it holds; offline
        // content comes only from loadCache.
        if (CommonAppUtil.isNetworkConnected(ctx)) {//加载网络
            requestTopTopicData();
            requestShareData();
        } else {
            dataList.size();
        }
    }

    @Override
    protected void disposeClick(View v) {

    }

    public void loadCache() {//加载离线缓存数据
        // Reads the raw JSON array that requestShareData saves after each non-empty page one.
        String cache = SharePrefUtil.getString(ctx, "informationpost_share_v9", null);
        if (!CommonAppUtil.isEmpty(cache)) {
            try {
                // On success dataList is replaced by a new list object; on a parse failure the
                // current list stays and is still handed to the adapter below.
                dataList = GsonTools.changeGsonToList(cache, IntellObj.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        infoAdapter1.setItems(dataList);
        // The load listener is told only when there is something to show, so an empty cache leaves
        // it waiting for the network response.
        if (dataList != null && dataList.size() > 0) {
            if (loadDataListener != null) {
                loadDataListener.onLoadFinish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the EventBus and login manager would keep a reference to the destroyed page
        // and keep calling it.
        unRigistEvent();
    }

    LifeCircleAdapter infoAdapter;
    LifeCircleAdapter1 infoAdapter1;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter after each change: page one replaces its contents, later pages
     * append to it, and the remove methods edit it in place.
     */
    List<IntellObj> dataList = new ArrayList<IntellObj>();//列表数据，上拉加载无刷新添加进来这里
    /**
     * Page to request next; loadMore increments it before requesting, refresh and reload reset it
     * to 1, and the error callbacks step it back.
     */
    int PAGE_NO = 1;
    /**
     * Turns false once a page comes back empty, which stops both scroll-triggered and pull-up
     * loading until a non-empty page, the reload button or setHasMore sets it again.
     */
    boolean hasMore = true;
    private RelativeLayout info_root_view;
    private LinearLayout iv_empty_lay;
    private ImageView iv_empty;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView iv_submit_share;//发帖按钮
    private LoadDataListener loadDataListener;
    private RelativeLayout info_top_lay;
    private ImageView reload_data_btn;
    Handler handler = null;
    /**
     * Guards loadMore against overlapping page requests; set by requestShareData and cleared by
     * its callbacks.
     */
    boolean isLoadingMore_ = false;//是否正在加载更多
    String skipTo;
    boolean isNeedSkip = false;//跳转
    private boolean isChannel = false;//是频道
    SuperLikeLayout superLikeLayout;

    /**
     * 检查 返回数据中 是否有广告位广告，有则 曝光广告
     *
     * @param dataArray
     */
    private void checkHasAd(List<IntellObj> dataArray) {

        if (dataArray != null && dataArray.size() > 0) {
            for (IntellObj dataObj : dataArray) {
                if (null != dataObj) {
                    String isAd = dataObj.getIsAd() + "";
                    String adType = dataObj.getAdType();
                    // Runs only for page one. Only items with isAd 1, adType "12" and the SSP flag
                    // are reported, and for each such item both its show URLs and its third-party
                    // show URLs are passed to AdStatisticApi.
                    if ("1".equals(isAd) && "12".equals(adType) && dataObj.isSsp()) {
                        IntellObj.SspBuriedPointBean sspBuryObj = dataObj.getSspBuriedPoint();
                        if (null != sspBuryObj) {
                            List<String> mShowUrls = sspBuryObj.getShowUrl();
                            List<String> thrShowUrl = sspBuryObj.getThridShowUrl();
                            AdStatisticApi.getInstance().showApi(act, mShowUrls);
                            AdStatisticApi.getInstance().showApi(act, thrShowUrl);
                        }
                    }
                }
            }
        }
    }

    /**
     * 请求话题
     */
    public void requestTopTopicData() {
        // Skips silently without a network, leaving any header already on the adapter.
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            return;
        }
        JSONObject jsonParams = new JSONObject();
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String message) {
                                Log.i("getInfoTopicData", "" + result);
                                try {
                                    int code = result.getInt("code");
                                    if (code == 200) {
                                        String data = result.getString("data");
                                        // Only a code 200 with a non-empty parsed list replaces
                                        // the header; an empty array, another code or any error
                                        // leaves the current header as it is.
                                        if (data != null && !data.equals("[]")) {
                                            List<InfoTopicObj> gsonToList = GsonTools.changeGsonToList(data, InfoTopicObj.class);
                                            if (gsonToList != null && gsonToList.size() > 0) {
                                                infoAdapter1.setHeader(new LifeCircleHeaderData(gsonToList));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e, String message) {

                            }
                        }
                )
                .setOnErrorListener(
                        new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {

                            }
                        }
                ).create()
                .excute(
                        HttpManagerUtil.createMSService(Infomation2Service.class)
                                .getIntellgenceTopic(
                                        HttpUtil.getRequestBody(jsonParams)));
    }

    /**
     * 请求数据
     */
    public void requestShareData() {
        // Set before the request so loadMore refuses to start a second page while this one is in
        // flight. Every error callback clears it, and so does any response for the current page
        // that reaches onNext.
        isLoadingMore_ = true;
        // Remembers which page this request is for, so onNext can drop a response that arrives
        // after PAGE_NO has moved, for example when a refresh reset it to 1 while page 3 was still
        // loading.
        final int requestPage = PAGE_NO;
        JSONObject jsonParams = new JSONObject();
        try {
            // Pages hold 10 items, and only page one sends the adPosition parameter.
            jsonParams.put("intelKind", "1");
            jsonParams.put("labelId", "");
            jsonParams.put("pageSize", "10");
            jsonParams.put("pageNo", "" + PAGE_NO);
            if (PAGE_NO == 1) {
                jsonParams.put("adPosition", "3");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject data, String message) {
                                // Every successful response for the current page ends the loading
                                // state first. Even a parse failure below leaves loadMore free to
                                // run again.
                                Log.i("getNewsViewListData", "data: " + data.toString());
                                // A stale response returns before clearing isLoadingMore_; the
                                // newer request that moved PAGE_NO clears it when its own response
                                // arrives.
                                if (requestPage != PAGE_NO) {
                                    return;
                                }
                                isLoadSuccess = true;
                                isLoadingMore_ = false;
                                String errMsg = null;
                                try {
                                    int code = data.getInt("code");
                                    errMsg = data.getString("message");
                                    Logger.d("情报站列表-----：" + data.toString());
                                    if (code == 200) {
                                        // The string from removeBeanInfo is parsed as a JSON array
                                        // of items; null or "[]" counts as no items and ends
                                        // paging.
                                        String ds = GsonTools.removeBeanInfo(data);
                                        if (ds != null && !ds.equals("[]")) {
                                            List<IntellObj> gsonToList = GsonTools.changeGsonToList(ds, IntellObj.class);
                                            if (gsonToList.size() > 0) {
                                                iv_empty_lay.setVisibility(View.GONE);
                                                // Page one replaces the list, caches the raw string
                                                // for loadCache, tells the load listener and reports
                                                // SSP ad impressions; ad checks run for this page
                                                // only.
                                                if (PAGE_NO == 1) {
                                                    dataList.clear();
                                                    dataList.addAll(gsonToList);
                                                    SharePrefUtil.saveString(ctx, "informationpost_share_v9", ds);
                                                    if (loadDataListener != null) {
                                                        loadDataListener.onLoadFinish();
                                                    }
                                                    checkHasAd(gsonToList);
                                                } else {
                                                    // Later pages are passed through
                                                    // PostPageManager.wipeOffRepeatInfomation together
                                                    // with the current list, and only what it returns is
                                                    // appended.
                                                    ArrayList<IntellObj> newGsonList = PostPageManager.wipeOffRepeatInfomation(dataList, gsonToList);
                                                    dataList.addAll(newGsonList);
                                                }
                                                infoAdapter1.setItems(dataList);
                                                if (PAGE_NO == 1) {
                                                    // Only a fresh page one jumps back to the top;
                                                    // appended pages keep the scroll position.
                                                    recyclerView.scrollToPosition(0);
                                                }
                                                // A non-empty page always re-enables paging, even
                                                // after an earlier empty one.
                                                hasMore = true;
                                                onLoaded();
                                            } else {
                                                // An empty page one shows the empty view only when
                                                // nothing is listed yet, so cached or older rows
                                                // stay visible; for any page, hasMore turns false
                                                // and later scrolls stop requesting.
                                                if (PAGE_NO <= 1) {
                                                    if (dataList.size() == 0) {
                                                        iv_empty_lay.setVisibility(View.VISIBLE);
                                                        if (loadDataListener != null) {
                                                            loadDataListener.onLoadFinish();
                                                        }
                                                    }
                                                }
                                                onLoaded();
                                                // 没有更多数据
                                                hasMore = false;
                                            }
                                        } else {
                                            onLoaded();
                                            // 没有更多数据
                                            hasMore = false;
                                        }
                                    } else if (code == 301) {
                                        // Codes 301 and 404 show their own message and the empty
                                        // view under the same condition as an empty page, but
                                        // leave hasMore and PAGE_NO unchanged.
                                        if (PAGE_NO <= 1) {
                                            if (dataList.size() == 0) {
                                                iv_empty_lay.setVisibility(View.VISIBLE);
                                                if (loadDataListener != null) {
                                                    loadDataListener.onLoadFinish();
                                                }
                                            }
                                        }
                                        CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                                        onLoaded();
                                    } else if (code == 404) {
                                        if (PAGE_NO <= 1) {
                                            if (dataList.size() == 0) {
                                                iv_empty_lay.setVisibility(View.VISIBLE);
                                                if (loadDataListener != null) {
                                                    loadDataListener.onLoadFinish();
                                                }
                                            }
                                        }
                                        CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                                        onLoaded();
                                    } else {
                                        // Any other code only closes the refresh and load
                                        // animations.
                                        onLoaded();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failure while reading or applying the response gets the
                                    // same empty-view handling, and the toast shows the server
                                    // message if it had been read before the failure.
                                    if (PAGE_NO <= 1) {
                                        if (dataList.size() == 0) {
                                            iv_empty_lay.setVisibility(View.VISIBLE);
                                            if (loadDataListener != null) {
                                                loadDataListener.onLoadFinish();
                                            }
                                        }
                                    }
                                    CommonAppUtil.makeText(ctx, errMsg, Toast.LENGTH_SHORT);
                                    onLoaded();
                                }
                            }

                            @Override
                            public void onError(Exception e, String message) {
                                // Clears the loading flag, shows the empty view on an empty first
                                // page, toasts and closes the animations, then steps PAGE_NO back
                                // so the failed page is asked for again: a failed page 3 leaves
                                // PAGE_NO at 2, and the next loadMore requests 3 again.
                                isLoadingMore_ = false;
                                if (PAGE_NO <= 1) {
                                    if (dataList.size() == 0) {
                                        iv_empty_lay.setVisibility(View.VISIBLE);
                                        if (loadDataListener != null) {
                                            loadDataListener.onLoadFinish();
                                        }
                                    }
                                }
                                try {
                                    // Wrapped so a failure while showing the toast cannot skip the
                                    // page rollback below.
                                    CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                                    onLoaded();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                if (PAGE_NO > 1) {
                                    PAGE_NO--;
                                }
                            }
                        }
                )
                .setOnErrorListener(
                        new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                // Same handling as the onError above, for failures reported
                                // through the builder's error listener.
                                isLoadingMore_ = false;
                                if (PAGE_NO <= 1) {
                                    if (dataList.size() == 0) {
                                        iv_empty_lay.setVisibility(View.VISIBLE);
                                        if (loadDataListener != null) {
                                            loadDataListener.onLoadFinish();
                                        }
                                    }
                                }
                                try {
                                    CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                                    onLoaded();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                if (PAGE_NO > 1) {
                                    PAGE_NO--;
                                }
                            }
                        }
                ).create()
                .excute(
                        HttpManagerUtil.createMSService(Infomation2Service.class)
                                .getIntellgenceList(
                                        HttpUtil.getRequestBody(jsonParams)));
    }

    /**
     * Changing PAGE_NO also changes which pending response is accepted, since onNext compares its
     * requestPage against this field.
     */
    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


    /**
     * 隐藏刷新的动画
     */
    private void onLoaded() {
        // Both calls are made whichever animation is running, and each finishes after a 500 ms
        // delay.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
    }

    /**
     * 来自网络或者缓存通知
     *
     * @param objs
     */
    @Override
    public void setAdapterState(Object... objs) {
        // Nothing to scroll before initView has created the list and adapter.
        if (recyclerView == null || infoAdapter1 == null) {
            return;
        }
        if (Logger.isDebug)
            Logger.i("###$$---> smoothScrollToPosition(0)");
        // Long lists are first jumped close to the top so the smooth scroll only animates a few
        // rows: with 30 items and last visible position 20 it jumps to 4 and then glides to 0,
        // while a list of 10 items or fewer always scrolls smoothly the whole way.
        if (recyclerView.getAdapter().getItemCount() > 10 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > 5) {
            recyclerView.scrollToPosition(4);
        }
        recyclerView.smoothScrollToPosition(0);

        if (objs.length == 0) {
            return;
        }

        boolean isS = objs[0] instanceof Integer;
    }

    /**
     * 更新列表
     *
     * @param obj
     */
    public void removeItem(IntellObj obj) {
        // Removes every row whose innerId matches obj's, compared with ==, then hands the list
        // back to the adapter; nothing happens before the adapter exists.
        if (dataList == null) {
            return;
        }
        if (infoAdapter1 == null) {
            return;
        }

        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj item = iterator.next();
            if (item.getInnerId() == obj.getInnerId()) {
                iterator.remove();
            }
        }
        infoAdapter1.setItems(dataList);
    }

    /**
     * 收到需要删除的条目时，从列表中移除
     *
     * @param obj
     */
    public void onEventMainThread(IntellObj obj) {
        if (obj == null)
            return;

        if (obj.isNeedDel()) {////爆料不可见
            removeItem(obj);
        }
    }

    /**
     * Removes every row with the same flagId as bean, compared with equals, and refreshes the
     * adapter; the draft-delete action calls it after removing the stored draft.
     */
    public void updateList(IntellObj bean) {
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getFlagId().equals(bean.getFlagId())) {
                iterator.remove();
            }
        }
        infoAdapter1.setItems(dataList);
    }

    /**
     * Same removal as updateList, but with the flagId given directly.
     */
    public void clearItemById(String infoId) {    // 根据flagId去去掉实体
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getFlagId().equals(infoId)) {
                iterator.remove();
            }
        }
        infoAdapter1.setItems(dataList);
    }

    /**
     * 更多加载
     */
    private void loadMore() {
        // Checking and incrementing in one place means a page number is only spent when a request
        // really starts; both the scroll listener and pull-up come through here.
        if (!hasMore || isLoadingMore_) {
            return;
        }
        PAGE_NO++;
        requestShareData();
    }


    /**
     * Undoes both registrations made in initView.
     */
    public void unRigistEvent() {
        EventBus.getDefault().unregister(this);
        LoginListenManager.unRegisterItemState(this);
    }

    @Override
    public void onUserLoinChanged(String userId) {

    }

    /**
     * 登录发生改变事件
     */
    @Override
    public void onUserLoginChanged() {
        CommonAppUtil.isLogin();
    }

    /**
     * Strings posted on EventBus; "unLogin" clears isNeedSkip.
     */
    public void onEventMainThread(String result) {
        if ("unLogin".equals(result)) {
            isNeedSkip = false;
        } else if (result.equals("refresh")) {

        }
    }

    /**
     * 删除我的爆料
     */
    public void delInfo(final IntellObj obj) {
        // Sends the user's token and the post's innerId as detailid.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("token", MyApplication.getUserToken());
            jsonBody.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String message) {
                                Log.i("deleteSharePost", "" + result);
                                String rc = null;
                                String des = null;
                                try {
                                    rc = result.getString("rc");
                                    des = result.getString("des");
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                // An rc of "0" means the server deleted the post, and only then is
                                // the row removed locally; otherwise des, when present, is shown
                                // as the reason, and a response without either shows nothing.
                                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                                    showToast("删除成功!");
                                    removeItem(obj);
                                } else if (des != null) {
                                    showToast(des);
                                }
                            }

                            @Override
                            public void onError(Exception e, String msg) {
                                // Transport failures show the no-network message and leave the
                                // list unchanged.
                                ToastTool.showToast(ctx.getResources().getString(R.string.no_network_content));
                            }
                        })
                .create()
                .excute(
                        HttpManagerUtil.createService(InfomationService.class)
                                .getDelMyBaoLiao(HttpUtil.getRequestBody(jsonBody)));

    }


    /**
     * 广告曝光次数 埋点统计
     *
     * @param sourceId   广告id
     * @param sourceType 广告对应的类型 4代表广告位
     */
    private void sendExposureCommon(String sourceId, int sourceType) {
        // Only the ad id and source type vary between calls; channelId is sent empty,
        // subSourceType is fixed, and the response is only logged.
        JSONObject jsonBody = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            jsonBody.put("token", token);
            jsonBody.put("sourceId", sourceId);
            jsonBody.put("channelId", "");
            jsonBody.put("sourceType", "" + sourceType);
            jsonBody.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + sourceId + ", channelId: "
                + ", sourceType: " + sourceType);
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String message) {
                                Log.i("sendExposureCommon", "result: " + result.toString());
                            }

                            @Override
                            public void onError(Exception e, String msg) {
                            }
                        })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                        .countExposureCommon(HttpUtil.getRequestBody(jsonBody)));
    }

    ////单击置顶
    public void setScrollToTop() {
        // Jumps without animation, unlike setAdapterState.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 是否加载完成
     */
    public void setLoadDataListener(LoadDataListener listener) {
        // The listener is told once the first page or the cache has produced rows, or page one has
        // come back empty or failed with nothing listed.
        this.loadDataListener = listener;
    }

    /**
     * Returns the field itself rather than a copy, so callers see later pages and removals until
     * loadCache swaps in a new list.
     */
    public List<IntellObj> getDataList() {
        return dataList;
    }

    public interface LoadDataListener {
        void onLoadFinish();
    }

}
