/*
 * Shows a paginated list of intelligence posts for one label in a RecyclerView, and handles
 * deleting posts and drafts from it. requestTraceData posts pageNo, a page size of 10 and a label
 * to the list service. Page 1 replaces dataList and caches the raw JSON in shared preferences,
 * which loadCache reads back; later pages are appended after filtering through PostPageManager.
 * PAGE_NO, hasMore and isLoadingMore_ are shared by the scroll prefetch, the load-more footer and
 * the reload button, and error codes and network errors step PAGE_NO back so the same page is
 * asked for again. The cache key and the reload button read the labelId field set by setLabelId,
 * while requestTraceData sends its own parameter.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;
import com.project.module_intelligence.infopost.adapter.BaoliaoPostAdapterV9;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the listener callbacks it implements, only onUserLoginChanged does any work here; the
 * comment, login-string and intelligence-change callbacks are empty.
 */
public class TracePostPage extends BasePage implements OnIntelligenceListChangeListener, LoginListenManager.OnLoginChangeListener {

    /**
     * Built once in initView around dataList and the Handler; every list change reaches it through
     * setItems or notifyDataSetChanged.
     */
    BaoliaoPostAdapterV9 infoAdapter;
    /**
     * 报料帖子列表
     */
    List<IntellObj> dataList = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;//刷新框架
    RecyclerView recyclerView;
    /**
     * A 1-based page number sent as pageNo. loadMore increments it before requesting, and error
     * callbacks decrement it when it is above 1. Example: page 3 fails with code 404, PAGE_NO
     * drops back to 2, and the next loadMore asks for page 3 again.
     */
    int PAGE_NO = 1;
    /**
     * Cleared when a response has no items, which stops both the scroll prefetch and footer loads;
     * the reload button and setHasMore set it back to true.
     */
    boolean hasMore = true;
    /**
     * Receives messages from the adapter. A what of 3 asks to delete a post on the server, 1 marks
     * a draft and 2 deletes a local draft; msg.obj is cast to IntellObj for every code.
     */
    Handler handler = null;
    private LinearLayout iv_empty_lay;
    private ImageView iv_empty;//无数据时展示
    private ImageView reload_data_btn;

    private LoadingControl loadingControl;//加载动画
    private RelativeLayout baoliao_root_view;
    /**
     * Notified when page 1 data arrives, when the cached list is non-empty, and when the list ends
     * up empty on the first page.
     */
    private LoadDataListener loadDataListener;

    public TracePostPage(Context context) {
        super(context);
    }

    @Override
    protected void disposeClick(View v) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_post_trace, null);
        baoliao_root_view = view.findViewById(R.id.baoliao_root_view);
        iv_empty_lay = view.findViewById(R.id.iv_empty_lay);
        iv_empty = view.findViewById(R.id.iv_empty);
        reload_data_btn = view.findViewById(R.id.reload_data_btn);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.share_refresh_layout);
        // Pull-to-refresh and over-scroll are off, so the footer load-more and the scroll prefetch
        // are the only ways to fetch further pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When there is nothing more to load, the footer is still finished so its loading
                // indicator does not stay on screen.
                if (hasMore) {
                    loadMore();
                } else {
                    onLoaded();
                }
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //增加回收池容量
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);
        recyclerView.setHasFixedSize(true);//设置recycleView的子项尺寸固定
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //处理从adapter中传过来的消息
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                final IntellObj obj = (IntellObj) msg.obj;
                switch (msg.what) {
                    case 3://删除报料的消息
                        // Only the positive button calls delInfo, and delInfo removes the item
                        // locally only after the server replies with rc "0".
                        CommonAppUtil.showSystemInfoDialog(ctx, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delInfo(obj);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        break;
                    case 1://草稿标记
                        // Updates the local draft with this flagId, passing 2; the displayed list
                        // is left unchanged.
                        InfoPostDraft.updateInfoDraft(ctx, obj.getFlagId(), 2);
                        break;
                    case 2://草稿删除
                        CommonAppUtil.showAlertDialog(act, "确定要删除？", new IAlertDialogListener() {
                            @Override
                            public void onSubmit() {
                                // Removes the draft from local storage first, then drops every
                                // list item with the same flagId and refreshes the adapter.
                                InfoPostDraft.delInfoPost(ctx, obj.getFlagId());
                                updateList(obj);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                }
                // Returning true marks every message as handled, including unknown what codes,
                // which simply fall through the switch.
                return true;
            }
        });
        infoAdapter = new BaoliaoPostAdapterV9(ctx, handler, dataList);
        recyclerView.setAdapter(infoAdapter);
        //列表中动态添加删除child时，注册回调接收者
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Playback stops only when all of these hold: the detached item has a visible player,
            // the global listener is a JCVideoPlayer in state 2, and that item's start button is
            // hidden. Items without a player view are skipped at once.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

                int info_video_player = R.id.info_video_player;
                //没有视频播放控件的item直接返回
                if (view.findViewById(info_video_player) == null) {

                    return;
                }
                int visibility = view.findViewById(info_video_player).getVisibility();
                if (JCVideoPlayerManager.listener() != null && visibility == View.VISIBLE) {
                    int startVisibility = view.findViewById(R.id.start).getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer && JCVideoPlayerManager.listener().currentState == 2) {
                        if (startVisibility == View.INVISIBLE || startVisibility == View.GONE) {
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 当RecyclerView的滑动状态（SCROLL_STATE_IDLE、SCROLL_STATE_SETTLING、SCROLL_STATE_DRAGGING）的状态发生变化的时候会调用
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState有3种状态，0表示滚动停了下来；1 手指按在屏幕上；2 手指离开屏幕，但是内容依然还在滚动
                if (newState == 0) {//RecyclerView停止滚动时触发
                    // When scrolling stops, each visible adapter position is checked and an
                    // exposure is reported for each ad item, so an ad that stays visible across
                    // several stops is reported each time.
                    if (infoAdapter != null) {
                        int firstItem = manager.findFirstVisibleItemPosition();
                        int childCount = manager.getChildCount();
                        for (int i = firstItem; i < firstItem + childCount; i++) {
                            // Adapter position i maps to dataList index i - 1. Every index from 0
                            // up is checked.
                            int postion = i - 1;
                            if (postion >= 0 && postion < dataList.size()) {
                                int isAd = dataList.get(postion).getIsAd();
                                if (isAd == 1) {
                                    Log.i("InformationPostView", "isAd: " + isAd);
                                    dataList.get(postion).getType();
                                    // Reports the ad id, turned into a string, with source type 4.
                                    sendExposureCommon(dataList.get(postion).getAdId() + "", 4);
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 当RecyclerView滚动时会调用
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                    /*计算滚动到的最后的item的位置，如果大于item总个数-5则开始加载更多的数据*/
                if (manager.findLastVisibleItemPosition() >= (manager.getItemCount() - 5) && dy > 0) {
                    if (hasMore) {
                        loadMore();
                    }
                }
            }
        });
        //接收来自adapter里面的点击事件
        infoAdapter.setAdapterItemListener(new BaoliaoPostAdapterV9.AdapterItemListener() {
            int lastPositon = -1;

            // Both adapter callbacks are empty, so praise and user-info clicks from the list do
            // nothing on this page.
            @Override
            public void onPraiseClickListener(int position, int type, View view) {
            }

            @Override
            public void onUserInfoClickListener() {

            }
        });
        // The check keeps a repeated initView from registering this page twice with EventBus;
        // unRigistEvent undoes the registration on destroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PAGE_NO = 1;
        // Login changes reach onUserLoginChanged until unRigistEvent removes this listener.
        LoginListenManager.registerItemState(this);
        // Overlays baoliao_root_view. Its reload callback is empty, so retrying after an empty
        // result goes through reload_data_btn instead.
        loadingControl = new LoadingControl(baoliao_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);
        reload_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets paging and requests page 1 again with needClearData false. No loading
                // overlay is shown, and the current items stay until the response replaces them.
                iv_empty_lay.setVisibility(View.GONE);
                hasMore = true;
                PAGE_NO = 1;
                requestTraceData(labelId, false);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        // The intelligence-state listener is registered only when the network is up at this
        // moment; offline, nothing is registered and nothing is requested here.
        if (CommonAppUtil.isNetworkConnected(ctx)) {
            UserIntelligenceManager.registerIntelligenceState(this);
        } else {
            dataList.size();
        }
    }

    @Override
    public void onUserCommentListChanged(String obj) {
    }

    @Override
    public void onUserLoinChanged(String obj) {
    }

    @Override
    public void onUserCommentCountChanged(String data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus, login and intelligence listeners so the destroyed page stops
        // receiving events.
        unRigistEvent();
    }

    /**
     * 加载更多内容
     */
    private void loadMore() {
        if (!hasMore) return; //没有更多内容，则返回
        // The isLoadingMore_ check keeps the footer and the scroll prefetch from both sending the
        // same page; the page number is incremented only after both checks pass.
        if (isLoadingMore_) return; // 如果正在加载获取数据，则返回
        PAGE_NO++;
        requestTraceData(labelId, false);
    }

    public void unRigistEvent() {
        //注销eventbus的事件
        EventBus.getDefault().unregister(this);//取消注册
        LoginListenManager.unRegisterItemState(this);
        UserIntelligenceManager.unregisterIntelligenceState(this);
    }

    /**
     * 读取缓存
     */
    public void loadCache() {
        // The key joins a fixed prefix with the labelId field, the same key requestTraceData
        // writes after a successful first page; a missing or empty string leaves dataList
        // unchanged.
        String detailString = SharePrefUtil.getString(ctx, "informationpost_baoliao_v9_" + labelId, null);
        if (!CommonAppUtil.isEmpty(detailString)) {
            try {
                // On success dataList becomes the parsed list object, which the adapter receives
                // below and which later requests clear or append to; a parse exception keeps the
                // old list.
                dataList = GsonTools.changeGsonToList(detailString, IntellObj.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        infoAdapter.setItems(dataList);
        // Only a non-empty list notifies the listener; an empty cache waits for the network
        // result.
        if (dataList != null && dataList.size() > 0) {
            if (loadDataListener != null) {
                loadDataListener.onLoadFinish();
            }
        }
    }

    /**
     * 标记位：表示是否正在获取资讯数据
     */
    boolean isLoadingMore_ = false;
    /**
     * Read for the cache key and by the reload button; it stays an empty string until setLabelId
     * is called.
     */
    private String labelId = "";
    /**
     * needClearData controls two things: the loading overlay shows only when it is true on page 1,
     * and empty or failed first-page results clear existing items only when it is true. The
     * current PAGE_NO is sent as is, so callers reset paging through setPAGE_NO beforehand when
     * needed.
     */
    public void requestTraceData(String labelId, final boolean needClearData) {
        if (needClearData && PAGE_NO == 1) {
            loadingControl.show();
        }
        // 设置加载状态为true
        isLoadingMore_ = true;
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelKind", 3);
            jsonObject.put("labelId", labelId);
            // pageSize is sent as the string "10", while pageNo is sent as a number.
            jsonObject.put("pageSize", "10");
            jsonObject.put("pageNo", PAGE_NO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getExposeListData", "json: " + jsonObject.toString());
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String tag) {
                        Log.i("getExposeListData", "data: " + result.toString());
                        // The overlay is dismissed whenever it is showing, whatever the result.
                        if (loadingControl.isShow()) {
                            loadingControl.success();
                        }
                        isLoadSuccess = true;
                        isLoadingMore_ = false;
                        try {
                            int code = result.getInt("code");
                            String message = result.getString("message");
                            Logger.d("情报站列表-----：" + result.toString());
                            // With code 200 and items, page 1 replaces dataList and caches the raw
                            // array under the label key; later pages append only what
                            // wipeOffRepeatInfomation returns for the current list and the new
                            // one.
                            if (code == 200) {
                                String jo = GsonTools.removeBeanInfo(result);
                                // A null result or a literal "[]" array ends the data, and its
                                // loadDataEmpty(true) clears first-page items even when
                                // needClearData is false.
                                if (jo != null && !jo.equals("[]")) {
                                    List<IntellObj> list = GsonTools.changeGsonToList(jo, IntellObj.class);
                                    if (list.size() > 0) {
                                        iv_empty_lay.setVisibility(View.GONE);
                                        if (PAGE_NO == 1) {
                                            dataList.clear();
                                            dataList.addAll(list);
                                            SharePrefUtil.saveString(ctx, "informationpost_baoliao_v9_" + TracePostPage.this.labelId, jo);
                                            if (loadDataListener != null) {
                                                loadDataListener.onLoadFinish();
                                            }
                                        } else {
                                            ArrayList<IntellObj> Tempdatas = PostPageManager.wipeOffRepeatInfomation(dataList, list);
                                            dataList.addAll(Tempdatas);
                                        }
                                        infoAdapter.setItems(dataList);
                                        if (PAGE_NO == 1) {
                                            // After a first-page load the list jumps back to the
                                            // top so the new items are seen from the start.
                                            recyclerView.scrollToPosition(0);
                                        }
                                        // hasMore stays true after any non-empty page, even one
                                        // shorter than 10 items; the end is found only when a
                                        // later request returns no items.
                                        hasMore = true;
                                        onLoaded();
                                    } else {
                                        // PAGE_NO is not stepped back on an empty page, since
                                        // hasMore false blocks further loads until the reload
                                        // button or setHasMore resets it.
                                        loadDataEmpty(needClearData);
                                        onLoaded();
                                        hasMore = false;
                                    }
                                } else {
                                    loadDataEmpty(true);
                                    onLoaded();
                                    hasMore = false;
                                }
                            } else if (code == 301) {
                                loadDataEmpty(needClearData);
                                CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                                onLoaded();
                                // Error codes show a message, keep the current items unless this
                                // is page 1 with needClearData, and roll PAGE_NO back. Example:
                                // page 2 returns 301, PAGE_NO becomes 1, and the next load-more
                                // asks for page 2 again.
                                if (PAGE_NO > 1) PAGE_NO = PAGE_NO - 1;
                            } else if (code == 404) {
                                loadDataEmpty(needClearData);
                                CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                                onLoaded();
                                if (PAGE_NO > 1) PAGE_NO = PAGE_NO - 1;
                            } else {
                                loadDataEmpty(needClearData);
                                CommonAppUtil.makeText(ctx, message, Toast.LENGTH_SHORT);
                                onLoaded();
                                if (PAGE_NO > 1) PAGE_NO = PAGE_NO - 1;
                            }
                        } catch (Exception e) {
                            // A parse or UI exception ends the load without changing PAGE_NO or
                            // hasMore.
                            e.printStackTrace();
                            loadDataEmpty(needClearData);
                            onLoaded();
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        if (loadingControl.isShow()) {
                            loadingControl.success();
                        }
                        isLoadingMore_ = false;
                        loadDataEmpty(needClearData);
                        try {
                            CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (PAGE_NO > 1) {
                            PAGE_NO = PAGE_NO - 1;
                        }
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {
                        if (loadingControl.isShow()) {
                            loadingControl.success();
                        }
                        loadDataEmpty(needClearData);
                        isLoadingMore_ = false;
                        try {
                            CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (PAGE_NO > 1) {
                            PAGE_NO = PAGE_NO - 1;
                        }
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Clears items only for page 1 with isCleanData. It shows the empty layout and notifies the
     * listener whenever the list is still empty at page 1 or below, even if nothing was cleared
     * just now.
     */
    private void loadDataEmpty(boolean isCleanData) {
        if (PAGE_NO == 1 && isCleanData) {
            dataList.clear();
            infoAdapter.notifyDataSetChanged();//刷新列表
        }
        if (PAGE_NO <= 1 && dataList.size() == 0) {
            iv_empty_lay.setVisibility(View.VISIBLE);
            if (loadDataListener != null) {
                loadDataListener.onLoadFinish();
            }
        }
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Lets a host reset paging before calling requestTraceData, which never resets PAGE_NO itself.
     */
    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Called from every response and error path, so the footer indicator always finishes.
     */
    private void onLoaded() {
        //延迟500毫秒
        mRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void setAdapterState(Object... _data) {
        // Does nothing until initView has created the list and adapter.
        if (null == recyclerView || null == infoAdapter) return;
        if (Logger.isDebug)
            Logger.i("###$$---> smoothScrollToPosition(0)");
            /*列表较长时先跳到靠前位置，再平滑滚动到顶部*/
        int itemCount = recyclerView.getAdapter().getItemCount();
        int visiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Example: with 30 items and position 12 last visible, the list jumps to position 4 first,
        // so the smooth scroll to 0 animates over only a few rows. Short lists, and lists already
        // near the top, scroll smoothly all the way.
        if (itemCount > 10 && visiblePosition > 5) {
            recyclerView.scrollToPosition(4);
        }
        recyclerView.smoothScrollToPosition(0);
        if (_data.length == 0) return;
        if (_data[0] instanceof Integer) {
        }
    }

    @Override
    public void onUserIntelligenceChanged() {
    }

    /**
     * EventBus calls this on the main thread for posted IntellObj events; only objects flagged
     * isNeedDel remove items, and all others are ignored.
     */
    public void onEventMainThread(IntellObj obj) {
        if (obj == null) {
            return;
        }
        boolean isDel = obj.isNeedDel();
        if (isDel) {
            //删除某条
            removeItem(obj);
        }
    }

    /**
     * Removes every item whose innerId matches obj's, not just the first, then refreshes the
     * adapter with the same list; a null list or adapter returns without change.
     */
    public void removeItem(IntellObj obj) {
        if (this.dataList == null) {
            return;
        }
        if (null == infoAdapter) return;
        Iterator<IntellObj> iterator = this.dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj temp = iterator.next();
            if (temp.getInnerId() == obj.getInnerId()) {
                iterator.remove();
            }
        }
        infoAdapter.setItems(this.dataList);
    }

    /**
     * Removes every item that shares obj's flagId; the draft-delete message uses this because
     * drafts are matched by flagId rather than innerId.
     */
    public void updateList(IntellObj obj) {
        Iterator<IntellObj> iterator = this.dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj temp = iterator.next();
            if (temp.getFlagId().equals(obj.getFlagId()))
                iterator.remove();
        }
        infoAdapter.setItems(this.dataList);
    }

    /**
     * Does the same removal as updateList, but is keyed by a flagId string instead of an item.
     */
    public void clearItemById(String flagId) {
        Iterator<IntellObj> iterator = this.dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj temp = iterator.next();
            if (temp.getFlagId().equals(flagId))
                iterator.remove();
        }
        infoAdapter.setItems(this.dataList);
    }

    /**
     * Holds the class name of the activity to open after login; isNeedSkip arms the jump.
     */
    String skipTo;
    boolean isNeedSkip = false;

    @Override
    public void onUserLoginChanged() {
        // Only a logged-in state runs the pending jump; a logout leaves the pending flags as they
        // are.
        if (CommonAppUtil.isLogin()) {//需要先登录才可以
            skipToActivity();
        }
    }

    public void skipToActivity() {
        // InformationSubmitActivity is the only class name recognised, so any other skipTo value
        // opens nothing. isNeedSkip is cleared in every case, so one login triggers at most one
        // jump.
        if (isNeedSkip) {
            if (skipTo != null) {
                Intent intent = null;
                if (skipTo.equals(InformationSubmitActivity.class.getName())) {//发表报料
                    intent = new Intent(ctx, InformationSubmitActivity.class);
                    intent.putExtra("need", true);
                }
                if (intent != null)
                    ctx.startActivity(intent);
            }
        }
        isNeedSkip = false;
    }

    /**
     * EventBus delivers this String event on the main thread; "unLogin" cancels a pending
     * post-login jump.
     */
    public void onEventMainThread(String reason) {
        if ("unLogin".equals(reason)) {
            isNeedSkip = false;
        } else if (reason.equals("refresh")) {
        }
    }

    /**
     * 删除报料帖子接口
     */
    public void delInfo(final IntellObj intellObj) {
        // Sends the user token and the item's innerId as detailid.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("detailid", intellObj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String tag) {
                        String rc = null, des = null;
                        try {
                            // A missing rc or des field leaves that value null. Only rc "0" counts
                            // as success, and it removes every item with that innerId locally.
                            rc = result.getString("rc");
                            des = result.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                            showToast("删除成功!");
                            removeItem(intellObj);
                        } else if (des != null) {
                            showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        // With no usable response, a network toast is shown and the list is left
                        // unchanged.
                        ToastTool.showToast(ctx.getResources().getString(R.string.no_network_content));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 用户已曝光内容总数
     *
     * @param sourceId   数据ID
     * @param sourceType 数据类型
     */
    private void sendExposureCommon(String sourceId, int sourceType) {
        // Builds the exposure payload: sourceType is sent as a string, channelId is empty and
        // subSourceType is fixed at "04".
        final JSONObject jsonObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            jsonObject.put("token", token);
            jsonObject.put("sourceId", sourceId);
            jsonObject.put("channelId", "");
            jsonObject.put("sourceType", "" + sourceType);
            jsonObject.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + sourceId + ", channelId: " + "" + ", sourceType: " + sourceType);
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    // The response is only logged and errors are ignored, so a failed report is
                    // not retried.
                    @Override
                    public void onNext(JSONObject result, String tag) {
                        Log.i("sendExposureCommon", "result: " + result.toString());
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Jumps to the top without animation, unlike setAdapterState.
     */
    public void setScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void setLoadDataListener(LoadDataListener listener) {
        loadDataListener = listener;
    }

    /**
     * Returns the field itself, so the caller sees the same list object that this page clears,
     * appends to and removes from.
     */
    public List<IntellObj> getDataList() {
        return dataList;
    }

    /**
     * A single callback, fired when first-page data from the network or the cache is ready, or
     * when the first page turns out empty.
     */
    public interface LoadDataListener {
        void onLoadFinish();
    }
}
