/*
 * Shows a paged, load-more list of intelligence posts, with no pull-to-refresh, and handles
 * deleting, liking, video and ad-impression work for its rows. requestShareData posts the current
 * PAGE_NO to the list service. Page 1 replaces dataList, caches the raw JSON and reports SSP ad
 * impressions. Later pages are de-duplicated and appended. Scrolling near the end, or the refresh
 * layout's load-more callback, calls loadMore. loadMore raises PAGE_NO, and a failed request
 * lowers it again. PAGE_NO, hasMore and isLoadingMore_ are shared between these paths to keep one
 * page request in flight. EventBus and the login and intelligence managers are registered here and
 * released together in unRigistEvent on destroy.
 */
package com.project.module_intelligence.infopost.page;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.project.common.intelligence.listener.OnIntelligenceListChangeListener;
import com.project.common.intelligence.manager.PostPageManager;
import com.project.common.intelligence.manager.UserIntelligenceManager;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;
import com.project.module_intelligence.infopost.adapter.SharePostAdapterV9;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sum.slike.SuperLikeLayout;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePostPage extends BasePage implements OnIntelligenceListChangeListener,
        LoginListenManager.OnLoginChangeListener {

    /**
     * Backing list for infoAdapter. The adapter is rebuilt from it through setItems after every
     * change, and loadCache may replace it with a new list.
     */
    List<IntellObj> dataList = new ArrayList<>();
    SharePostAdapterV9 infoAdapter;
    /**
     * One-based number of the last page requested. loadMore increments it before requesting, and
     * failure paths decrement it, so the same page is asked for again next time.
     */
    int PAGE_NO = 1;
    /**
     * Cleared when the server returns an empty page or an empty array, and set again by a
     * non-empty page or a manual reload. While false, both load-more triggers stop requesting.
     */
    boolean hasMore = true;

    RecyclerView recyclerView;
    private RelativeLayout info_root_view;
    Handler handler = null;

    SuperLikeLayout superLikeLayout;
    private LinearLayout iv_empty_lay;
    private ImageView reload_data_btn;
    private ImageView iv_empty;
    private LoadDataListener loadDataListener;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * 标记位,防止在上一次刷新请求的过程中又开始加载更多的请求,从而导致
     * 错误标记hasMore
     */
    boolean isLoadingMore_ = false;

    /**
     * Set by needSkipTo and consumed by skipToActivity after a login. It is cancelled by the
     * "unLogin" EventBus flag.
     */
    boolean isNeedSkip = false;
    String skipTo;

    public SharePostPage(Context ctx) {
        super(ctx);
    }

    @Override
    protected View initView(final LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.share_post_page, null);
        info_root_view = rootView.findViewById(R.id.info_root_view);
        iv_empty_lay = rootView.findViewById(R.id.iv_empty_lay);
        iv_empty = rootView.findViewById(R.id.iv_empty);
        reload_data_btn = rootView.findViewById(R.id.reload_data_btn);

        // The refresh layout supplies only load-more. onLoaded ends its loading state after every
        // response.
        mRefreshLayout = rootView.findViewById(R.id.share_refresh_layout);
        //情报站列表不需要下拉刷新功能
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setEnableOverScrollDrag(false);
        //设置是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //内容不满一页时是否可以上拉加载更多
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //上拉加载控制
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no more pages, the footer animation is still finished so the layout does
                // not stay in the loading state.
                if (hasMore) {
                    loadMore();
                } else {
                    onLoaded();
                }
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // Keeps up to 15 recycled holders of view type 0, so scrolling back over many rows of that
        // type can reuse them instead of inflating new ones.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Receives row actions as messages on this handler, which is passed to the adapter.
        // arg0.obj must carry the row's IntellObj for every case. Returning true marks each
        // message as consumed, including unknown ones.
        handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message arg0) {
                final IntellObj obj = (IntellObj) arg0.obj;
                switch (arg0.what) {
                    case 1:
                        // Updates the stored draft identified by the row's flagId to state 2,
                        // without touching the list.
                        InfoPostDraft.updateInfoDraft(ctx, obj.getFlagId(), 2);
                        break;
                    //本地删除
                    case 2:
                        // Local delete: only after the user confirms is the draft removed from
                        // storage and every row with the same flagId dropped from the list.
                        CommonAppUtil.showAlertDialog(act, "确定要删除？", new IAlertDialogListener() {
                            @Override
                            public void onSubmit() {
                                InfoPostDraft.delInfoPost(ctx, obj.getFlagId());
                                updateList(obj);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    //线上删除
                    case 3:
                        // Server-side delete: on confirm, delInfo sends the request, and the row
                        // is removed only once the server reports success.
                        CommonAppUtil.showSystemInfoDialog(ctx, "确定要删除?", ""
                                , "确定", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        delInfo(obj);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                    }
                                });
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        infoAdapter = new SharePostAdapterV9(ctx, handler, dataList);
        recyclerView.setAdapter(infoAdapter);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player are ignored. The checks below stop playback only
                // when the detached row shows a player, the global player listener is a
                // JCVideoPlayer in the playing state, and the row's start view is hidden.
                // releaseAllVideos then stops all players, so the video does not keep playing off
                // screen.
                if (view.findViewById(R.id.info_video_player) == null) {
                    return;
                }
                int videoPlayVisible = view.findViewById(R.id.info_video_player).getVisibility();
                if (JCVideoPlayerManager.listener() != null && videoPlayVisible == View.VISIBLE) {
                    int startVisible = view.findViewById(R.id.start).getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer &&
                            JCVideoPlayerManager.listener().currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
                        if (startVisible == View.INVISIBLE || startVisible == View.GONE) {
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
                // Ad exposure is reported only once scrolling settles, so every visible ad row is
                // counted once per stop and not on each scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (infoAdapter == null) return;
                int firstPosition = manager.findFirstVisibleItemPosition();
                int childCount = manager.getChildCount();
                for (int i = firstPosition; i < firstPosition + childCount; i++) {
                    // Adapter positions are one ahead of dataList indices, so index = i - 1.
                    // Negative indices and anything past the end are skipped. Example: firstPosition 2 with 4
                    // children checks dataList indices 1 to 4.
                    int index = i - 1;
                    if (index < 0 || index >= dataList.size()) {
                        continue;
                    }
                    int isAd = dataList.get(index).getIsAd();
                    // Only rows flagged isAd == 1 are reported, with source type 4. Each idle stop
                    // reports again for ad rows that are still on screen.
                    if (isAd == 1) {
                        Log.i("InformationPostView", "isAd: " + isAd);
                        dataList.get(index).getType();
                        sendExposureCommon("" + dataList.get(index).getAdId(), 4);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItem = manager.findLastVisibleItemPosition();
                // Prefetches when the last visible position is within five of the item count and
                // the user is scrolling down (dy > 0). For example, with 20 items, a request
                // starts once position 15 becomes visible. loadMore itself blocks a second request
                // while one is in flight.
                if (lastVisibleItem >= manager.getItemCount() - 5 && dy > 0) {
                    if (hasMore) {
                        loadMore();
                    }
                }
            }
        });

        superLikeLayout = (SuperLikeLayout)rootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(ctx));
        infoAdapter.setAdapterItemListener(new SharePostAdapterV9.AdapterItemListener() {
            // Remembers the last liked row, so the running like animation is released only when a
            // different row is liked. Repeated taps on the same row add to the current animation.
            int lastPositon = -1;
            @Override
            public void onPraiseClickListener(int position, int praiseCount, View v) {
                if(lastPositon != -1 && lastPositon != position)
                    superLikeLayout.release();
                lastPositon = position;
                //点赞图标的x与y位置
                int[] location = new int[2];
                int[] superlikeLoc = new int[2];
                v.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(superlikeLoc);
                // x is the screen-x centre of the tapped icon. y is the icon's top relative to the
                // like layout's top, plus a third of the icon's height. For example, an icon at
                // screen y 900 with height 60, over a layout at screen y 200, gives y = 700 + 20 =
                // 720.
                int x = location[0] + v.getWidth() / 2;
                int y = location[1]- superlikeLoc[1] + v.getHeight()/3;
                //开始点赞动画
                superLikeLayout.launch(x, y);
            }

            @Override
            public void onUserInfoClickListener() {
            }
        });

        // Guarding on isRegistered avoids registering twice if initView runs again. onDestroy
        // undoes this through unRigistEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        PAGE_NO = 1;
        LoginListenManager.registerItemState(this);
        reload_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual retry resets paging to page 1 with hasMore restored, so the first-page
                // branch in onNext replaces the list.
                iv_empty_lay.setVisibility(View.GONE);
                hasMore = true;
                PAGE_NO = 1;
                requestShareData();
            }
        });
        return rootView;
    }

    @Override
    public void initData() {
        // The intelligence-change listener is registered only when a network connection is present
        // at this point. unRigistEvent unregisters it either way.
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            UserIntelligenceManager.registerIntelligenceState(this);
        } else {
            dataList.size();
        }
    }

    /**
     * 从缓存中加载数据
     */
    public void loadCache() {
        // Reads the JSON saved by requestShareData after a successful first page. When nothing is
        // cached, or parsing throws, the current dataList is kept and shown.
        String json_str = SharePrefUtil.getString(ctx, "informationpost_share_v9", null);
        if (!CommonAppUtil.isEmpty(json_str)) {
            try {
                dataList = GsonTools.changeGsonToList(json_str,
                        IntellObj.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter is handed dataList again here, because a successful parse points the field
        // at a new list object.
        infoAdapter.setItems(dataList);
        if (dataList != null && dataList.size() > 0 && loadDataListener != null) {
            // The listener is told loading finished only when the cache produced rows. An empty
            // cache leaves that to the network request.
            loadDataListener.onLoadFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRigistEvent();
    }

    /**
     * 检查数据中是否有SDK广告样式，有就执行show api接口，用于统计展现数据
     *
     * @param dataList
     */
    private void checkHasAd(List<IntellObj> dataList) {
        // Reports impressions for every item that is an ad (isAd 1) with ad type "12", is marked
        // SSP and has buried-point data. Both its own show URLs and its third-party show URLs are
        // passed to AdStatisticApi.showApi. Only the first page's items are passed here.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        for (IntellObj intellObj : dataList) {
            if (intellObj == null) {
                continue;
            }

            String adType = "" + intellObj.getIsAd();
            String ssp = intellObj.getAdType();
            if ("1".equals(adType) && "12".equals(ssp)) {
                if (intellObj.isSsp()) {
                    IntellObj.SspBuriedPointBean sspBuriedPoint = intellObj.getSspBuriedPoint();
                    if (sspBuriedPoint != null) {
                        List<String> showUrls = sspBuriedPoint.getShowUrl();
                        List<String> thridShowUrl = sspBuriedPoint.getThridShowUrl();
                        AdStatisticApi.getInstance().showApi(act, showUrls);
                        AdStatisticApi.getInstance().showApi(act, thridShowUrl);
                    }
                }
            }
        }
    }

    /**
     * 请求主题分享列表
     */
    public void requestShareData() {
        // Marks a request in flight before sending, so loadMore ignores further triggers. Every
        // response and error path clears it again.
        isLoadingMore_ = true;

        JSONObject param = new JSONObject();
        try {
            param.put("intelKind", "1");
            param.put("labelId", "");
            // Requests 10 posts per page. adPosition "3" is sent only with page 1, so only the
            // first page's request asks for that ad position.
            param.put("pageSize", "10");
            param.put("pageNo", PAGE_NO + "");
            if(PAGE_NO==1){
                param.put("adPosition", "3");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String tag) {
                        Log.i("getNewsViewListData", "data: " + data.toString());
                        // isLoadSuccess is a BasePage field, set on any server reply, whatever its
                        // code.
                        isLoadSuccess = true;
                        isLoadingMore_ = false;

                        int code;
                        String message = null;
                        try {
                            code = data.getInt("code");
                            message = data.getString("message");

                            Logger.d("情报站列表-----：" + data.toString());
                            if (code == 200) {
                                String json_str = GsonTools.removeBeanInfo(data);
                                // A null or empty JSON array means the end of the list: paging
                                // stops, and the current rows stay as they are.
                                if (json_str == null || json_str.equals("[]")) {
                                    onLoaded();
                                    hasMore = false;
                                    return;
                                }

                                List<IntellObj> tempList = GsonTools.changeGsonToList(json_str,
                                        IntellObj.class);

                                if (tempList.size() > 0) {
                                    iv_empty_lay.setVisibility(View.GONE);
                                    List<IntellObj> list = tempList;
                                    // Page 1 replaces the whole list and is the only page cached
                                    // and checked for ad impressions. This keeps the cache to one
                                    // page that loadCache can restore.
                                    if (PAGE_NO == 1) {
                                        dataList.clear();
                                        dataList.addAll(list);
                                        //缓存最新数据
                                        SharePrefUtil.saveString(ctx, "informationpost_share_v9",
                                                json_str);

                                        if(loadDataListener!=null)
                                            loadDataListener.onLoadFinish();
                                        checkHasAd(list);
                                    } else {
                                        // 去除与已有列表重复的数据
                                        List<IntellObj> dataList = PostPageManager.wipeOffRepeatInfomation(SharePostPage.this.dataList, list);

                                        SharePostPage.this.dataList.addAll(dataList);
                                    }
                                    infoAdapter.setItems(SharePostPage.this.dataList);
                                    if (PAGE_NO == 1) {
                                        // After a fresh first page, the list jumps back to the
                                        // top, so the user sees the new order.
                                        recyclerView.scrollToPosition(0);
                                    }
                                    hasMore = true;
                                    onLoaded();
                                } else {
                                    // The empty view appears only when the first page fails or is
                                    // empty and nothing is listed. A failed refresh keeps the rows
                                    // that are already on screen.
                                    if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                                        iv_empty_lay.setVisibility(View.VISIBLE);
                                        if(loadDataListener!=null)
                                            loadDataListener.onLoadFinish();
                                    }

                                    onLoaded();
                                    hasMore = false;
                                }
                            } else if (code == 301) {
                                if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                                    iv_empty_lay.setVisibility(View.VISIBLE);
                                    if(loadDataListener!=null)
                                        loadDataListener.onLoadFinish();
                                }
                                CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                                onLoaded();
                                // Rolls the page number back after a failed later page, so the
                                // next loadMore requests the same page again. For example, a
                                // failure on page 3 sets PAGE_NO to 2, and the next loadMore
                                // increments it back to 3.
                                if (PAGE_NO > 1)
                                    PAGE_NO--;
                            } else if (code == 404) {
                                if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                                    iv_empty_lay.setVisibility(View.VISIBLE);
                                    if(loadDataListener!=null)
                                        loadDataListener.onLoadFinish();
                                }
                                CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                                onLoaded();
                                if (PAGE_NO > 1)
                                    PAGE_NO--;
                            } else {
                                if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                                    iv_empty_lay.setVisibility(View.VISIBLE);
                                    if(loadDataListener!=null)
                                        loadDataListener.onLoadFinish();
                                }
                                onLoaded();
                                if (PAGE_NO > 1)
                                    PAGE_NO--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                                iv_empty_lay.setVisibility(View.VISIBLE);
                                if(loadDataListener!=null)
                                    loadDataListener.onLoadFinish();
                            }
                            // message stays null if the exception came before the "message" field
                            // was read.
                            CommonAppUtil.makeText(ctx, message, Toast.LENGTH_SHORT);
                            onLoaded();
                            if (PAGE_NO > 1)
                                PAGE_NO--;
                        }
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                        // Transport-level failure. It gets the same recovery as a bad reply: clear
                        // the in-flight flag, show the empty view if there are no rows, show a
                        // toast, end loading and roll back the page.
                        isLoadingMore_ = false;
                        if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                            iv_empty_lay.setVisibility(View.VISIBLE);
                            if(loadDataListener!=null)
                                loadDataListener.onLoadFinish();
                        }
                        try {
                            // The toast and onLoaded are wrapped, so an exception from them cannot
                            // skip the page rollback below.
                            CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        if (PAGE_NO > 1)
                            PAGE_NO--;
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {
                        isLoadingMore_ = false;
                        if (PAGE_NO <= 1 && SharePostPage.this.dataList.size() == 0) {
                            iv_empty_lay.setVisibility(View.VISIBLE);
                            if(loadDataListener!=null)
                                loadDataListener.onLoadFinish();
                        }
                        try {
                            CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        if (PAGE_NO > 1)
                            PAGE_NO--;
                    }
                })
                .create();
        // Sends the parameters as a JSON request body to the list endpoint of Infomation2Service,
        // built through createMSService.
        httpManager.excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(param)));
    }


    /**
     * Together with setHasMore, this lets outside code reset paging before calling
     * requestShareData, for example setting page 1 to reload from the start.
     */
    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    private void onLoaded() {
        // Ends the load-more state 500 ms later, so the footer stays visible briefly even after a
        // fast reply.
        mRefreshLayout.finishLoadMore(500);
    }

    @Override
    protected void disposeClick(View view) {

    }

    @Override
    public void setAdapterState(Object... args) {
        if (recyclerView == null || infoAdapter == null)
            return;
        if (Logger.isDebug)
            Logger.i("###$$---> smoothScrollToPosition(0)");
        // In a long list (more than 10 items) scrolled past position 5, the list first jumps to
        // position 4, so the smooth scroll to the top only animates over a few rows. For example,
        // with 30 items while viewing row 25, it jumps to 4 and then animates up to 0.
        int pos = recyclerView.getAdapter().getItemCount();
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if(pos>10 && lastVisibleItem>5){
            recyclerView.scrollToPosition(4);
        }
        recyclerView.smoothScrollToPosition(0);
        if (args.length == 0) return;
    }

    //需要删除时从列表中移除该条目
    public void onEventMainThread(IntellObj info) {
        if (info == null) return;
        if (info.isNeedDel()) {
            removeItem(info);
        }
    }

    /**
     * Removes every row whose inner id matches, not just the first one. The iterator is used so
     * rows can be removed during the loop without a ConcurrentModificationException.
     */
    public void removeItem(IntellObj info) {
        if (dataList == null) return;
        if (infoAdapter == null) return;
        for (Iterator<IntellObj> iterator=dataList.iterator();iterator.hasNext();){
            IntellObj data = iterator.next();
            if(data.getInnerId()==info.getInnerId()){
                iterator.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * Removes all rows whose flagId equals the given post's flagId, then refreshes the adapter.
     * The local-delete confirmation uses this after the draft is deleted.
     */
    public void updateList(IntellObj obj) {
        for (Iterator<IntellObj> iterator = dataList.iterator(); iterator.hasNext();) {
            IntellObj data = iterator.next();
            if (data.getFlagId().equals(obj.getFlagId())) {
                iterator.remove();
            }
        }

        infoAdapter.setItems(dataList);
    }

    /**
     * Same flagId removal as updateList, but taking the id directly, for callers that hold no
     * IntellObj.
     */
    public void clearItemById(String flagId) {
        for (Iterator<IntellObj> iterator = dataList.iterator(); iterator.hasNext();) {
            IntellObj data = iterator.next();
            if (data.getFlagId().equals(flagId)) {
                iterator.remove();
            }
        }

        infoAdapter.setItems(dataList);
    }

    @Override
    public void onUserCommentListChanged(String list) {
    }

    @Override
    public void onUserCommentCountChanged(String list) {
    }

    @Override
    public void onUserIntelligenceChanged() {
    }

    @Override
    public void onUserLoinChanged(String token) {

    }

    @Override
    public void onUserLoginChanged() {
        // Continues a navigation that was queued by needSkipTo before login, but only when the
        // change leaves the user logged in.
        if (CommonAppUtil.isLogin()) {
            skipToActivity();
        }
    }

    /**
     * Releases all three registrations made by this page. onDestroy calls it.
     */
    public void unRigistEvent() {
        EventBus.getDefault().unregister(this);
        LoginListenManager.unRegisterItemState(this);
        UserIntelligenceManager.unregisterIntelligenceState(this);
    }

    /**
     * Records an activity class name to open after the next successful login. Its format must
     * match Class.getName for skipToActivity to recognise it.
     */
    public void needSkipTo(String activity){
        isNeedSkip = true;
        skipTo = activity;
    }

    public void skipToActivity(){
        // Only InformationSubmitActivity is recognised, and it is started with the boolean extra
        // "need" set to true. Any other name starts nothing, and the pending flag is cleared in
        // every case, so a skip runs at most once.
        if(isNeedSkip && skipTo!=null){
            Intent intent = null;
            if(skipTo.equals(InformationSubmitActivity.class.getName())){
                intent = new Intent(ctx,InformationSubmitActivity.class);
                intent.putExtra("need", true);
            }

            if(intent != null){
                ctx.startActivity(intent);
            }
        }
        isNeedSkip = false;
    }
    public void onEventMainThread(String flag)
    {
        // A logout broadcast cancels any skip waiting for login. "refresh" is accepted but does
        // nothing.
        if ("unLogin".equals(flag))
        {
            isNeedSkip = false;
        }else if(flag.equals("refresh")){

        }
    }

    public void delInfo(final IntellObj info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            // The server-side delete identifies the post by the current user's token and the
            // post's inner id.
            jsonObject.put("detailid", info.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String tag) {
                        Log.i("deleteSharePost", "" + data);

                        String rc = null;
                        String des = null;
                        try {
                            rc = data.getString("rc");
                            des = data.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An rc of "0" means success: a toast is shown and every row with that
                        // inner id is removed. Any other reply shows the server's des text when
                        // one is present. A reply missing both fields is silently ignored.
                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                            showToast("删除成功!");
                            //删除成功后刷新列表
                            removeItem(info);
                        } else if (des != null) {
                            showToast(des);
                        }

                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                        ToastTool.showToast(ctx.getResources().getString(R.string.no_network_content));
                    }
                }).create().excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 上报广告被展现的数量
     *
     * @param sourceId
     */
    private void sendExposureCommon(String sourceId, int sourceType) {

        // Builds the exposure report: an empty channelId, subSourceType "04" and sourceType as a
        // string (4 from the scroll listener). The reply is only logged, and failures are ignored,
        // so a lost report is not retried.
        JSONObject param = new JSONObject();
        String token = MyApplication.getUserToken();
        String channel = "";
        try {
            param.put("token", token);
            param.put("sourceId", sourceId);
            param.put("channelId", channel);
            param.put("sourceType", sourceType + "");
            param.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + sourceId + ", channelId: " + channel + ", sourceType: " + sourceType);
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String tag) {
                        Log.i("sendExposureCommon", "result: " + result.toString());
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                    }
                }).create().excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(param)));
    }

    /**
     * Jumps to the top without animation, unlike setAdapterState. It does nothing if called before
     * initView has created the list.
     */
    public void setScrollToTop() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // Both conditions must hold: more pages may exist and no request is in flight. Only then
        // is PAGE_NO advanced, so repeated scroll callbacks cannot skip page numbers.
        if (hasMore && !isLoadingMore_) {
            PAGE_NO++;
            requestShareData();
        }
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * Returns the live backing list, so changes made by a caller also affect what the adapter
     * shows after its next setItems.
     */
    public List<IntellObj> getDataList() {
        return dataList;
    }

    /**
     * Called when the first page is shown, when it fails with an empty list, or when the cache
     * yields rows. Later pages never call it.
     */
    public interface LoadDataListener{
        void onLoadFinish();
}
}
