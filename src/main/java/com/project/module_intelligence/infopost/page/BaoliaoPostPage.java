/*
 * Shows a paged list of intelligence posts for one label in a RecyclerView. It loads ten items per
 * page from a remote list service and caches the first page per label in shared preferences.
 * requestBaoliaoData drives all loading: PAGE_NO picks the page, isLoadingMore_ blocks overlapping
 * requests, hasMore stops further paging, and failures step PAGE_NO back so the next attempt asks
 * for the same page again. Both the refresh layout's load-more gesture and scrolling near the
 * bottom go through loadMore. The adapter posts Messages to a Handler to update drafts or confirm
 * deletions, and the EventBus, login and intelligence registrations are released together by
 * unRigistEvent on destroy.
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
 * Implements both listener interfaces, but only onUserLoginChanged does any work: it opens a
 * pending screen once the user is logged in.
 */
public class BaoliaoPostPage extends BasePage implements OnIntelligenceListChangeListener ,LoginListenManager.OnLoginChangeListener
{
    RecyclerView recyclerView;
    BaoliaoPostAdapterV9 infoAdapter;
    List<IntellObj> dataList = new ArrayList<IntellObj>();
    /**
     * One-based page index. Page 1 replaces the list and the cache, and higher pages append to the
     * list. The reload button, loadMore, the failure paths and setPAGE_NO change it.
     */
    int PAGE_NO = 1;//分页加载初始页
    /**
     * Cleared when a response carries no items, which stops loadMore. The reload button and
     * setHasMore set it back to true.
     */
    boolean hasMore = true;
    Handler handler = null;
    /**
     * True from the start of a request until its success or error callback runs. loadMore checks
     * it so that repeated scroll events cannot start a second request for a further page.
     */
    boolean isLoadingMore_ = false;
    /**
     * skipToActivity reads this flag together with skipTo and always resets it to false
     * afterwards.
     */
    boolean isNeedSkip = false;
    String skipTo;
    private LoadingControl loadingControl;
    private RelativeLayout baoliao_root_view;
    /**
     * Used both as the request's labelId parameter and as the suffix of the shared-preferences
     * cache key.
     */
    private String labelId = "";
    private LinearLayout iv_empty_lay;
    private ImageView iv_empty,reload_data_btn;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Told when page 1 arrives, when the cache holds items, or when the empty view is shown.
     */
    private LoadDataListener loadDataListener;
    @Override
    protected void disposeClick(View view)
    {
    }
    public BaoliaoPostPage(Context ctx)
    {
        super(ctx);
    }
    @Override
    protected View initView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.view_post_baoliao, null);
        baoliao_root_view = (RelativeLayout) view.findViewById(R.id.baoliao_root_view);
        iv_empty_lay = (LinearLayout)view.findViewById(R.id.iv_empty_lay);
        iv_empty = (ImageView)view.findViewById(R.id.iv_empty);
        reload_data_btn = (ImageView)view.findViewById(R.id.reload_data_btn);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.share_refresh_layout);
        // Only load-more is enabled. With pull-to-refresh off, page 1 is reloaded only by the
        // reload button or by external callers resetting the paging state.
        mRefreshLayout.setEnableRefresh(false);//禁用下拉刷新
        mRefreshLayout.setEnableOverScrollDrag(false);//禁止越界拖动
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more is not triggered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When no pages are left, the footer still has to be closed through onLoaded, or
                // it would stay in its loading state.
                if(hasMore){

                    loadMore();
                }else{

                    onLoaded();
                }

            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        // Keeps up to 15 recycled views for view type 0.
        pool.setMaxRecycledViews(0,15);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(ctx);
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Receives messages from the adapter and casts msg.obj to IntellObj. what 1 sets the
        // item's draft state to 2, what 2 deletes a local draft after confirmation, and what 3
        // deletes a posted item on the server after confirmation.
        handler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                final IntellObj obj = (IntellObj)msg.obj;
                switch (msg.what)
                {
                    case 1:
                        InfoPostDraft.updateInfoDraft(ctx, obj.getFlagId(), 2);
                        break;
                    case 2:
                        CommonAppUtil.showAlertDialog(act, "确定要删除？", new IAlertDialogListener()
                        {
                            @Override
                            public void onSubmit()
                            {
                                // Deletes the draft from local storage first, then updateList
                                // drops every row with the same flag id and refreshes the adapter.
                                InfoPostDraft.delInfoPost(ctx, obj.getFlagId());
                                updateList(obj);
                            }

                            @Override
                            public void onCancel()
                            {

                            }
                        });
                        break;
                    case 3:
                        CommonAppUtil.showSystemInfoDialog(ctx, "确定要删除?", "", "确定", "取消", new DialogInterface
                                .OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The row is removed from the list only after the server confirms
                                // the deletion.
                                delInfo(obj);
                            }
                        }, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        });
                        break;
                }
                return true;
            }
        });
        infoAdapter = new BaoliaoPostAdapterV9(ctx, handler, dataList);
        recyclerView.setAdapter(infoAdapter);
        // When a row leaves the window, all videos are released only if that row's player is
        // visible, the global listener is a JCVideoPlayer in the playing state, and the row's
        // start button is hidden. A playing video therefore stops when its row scrolls off-screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 视频停止播放

                if(view.findViewById(R.id.info_video_player) == null) return;
                int visibility = view.findViewById(R.id.info_video_player).getVisibility();
                if(JCVideoPlayerManager.listener() != null &&  visibility == View.VISIBLE){
                    int visibility2 = view.findViewById(R.id.start).getVisibility();
                    if(JCVideoPlayerManager.listener() instanceof JCVideoPlayer){
                        if(JCVideoPlayerManager.listener().currentState == JCVideoPlayer.CURRENT_STATE_PLAYING){
                            if(visibility2 == View.INVISIBLE || visibility2 == View.GONE){
                                JCVideoPlayer.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    //滑动结束
                    //得出当前展示的item的position：从firstVisibleItem（第一个可见项的下标）到 firstVisibleItem + visibleItemCount（所有可见项的下标）。
                    if(infoAdapter!=null )
                    {
                        // For example, with firstItem 3 and visibleCount 4, positions 3 to 6 are
                        // checked, which map to dataList indices 2 to 5. The i-1 offset treats
                        // adapter position 0 as not backed by dataList.
                        int firstItem = manager.findFirstVisibleItemPosition();
                        int   visibleCount = manager.getChildCount();

                        for (int i = firstItem; i < firstItem+visibleCount; i++){
                            // Adapter position i maps to dataList index i-1. Positions where i-1
                            // is below 0, or at or past the list size, are skipped, so the
                            // get calls below stay in range.
                            if(i-1<0||i-1>=dataList.size())
                            {
                                continue;
                            }
                            // Every ad row in view when scrolling settles sends an exposure report
                            // with source type 4. The report is sent again each time scrolling
                            // stops with the ad still visible.
                            int isAd = dataList.get(i-1).getIsAd();
                            if(isAd  == 1)
                            {
                                Log.i("InformationPostView", "isAd: " + isAd );
                                String type = dataList.get(i - 1).getType();
                                sendExposureCommon("" + dataList.get(i - 1).getAdId(), 4);
                            }
                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy>0 表示向下滑动
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 向下滑动并且接近列表底部时加载更多
                if (lastVisibleItem >= totalItemCount - 5 && dy > 0) {
                    if(hasMore){
                        loadMore();
                    }
                }
            }
        });
        infoAdapter.setAdapterItemListener(new BaoliaoPostAdapterV9.AdapterItemListener() {
            int lastPositon = -1;
            //有用户图象点击的接口

            @Override
            public void onUserInfoClickListener() {

            }

            //赞的点击
            @Override
            public void onPraiseClickListener(int infoPosition, int praiseNum, View view) {

            }
        });
        // Guards against registering twice, which EventBus treats as an error, if this view is
        // built again.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        PAGE_NO = 1;
        LoginListenManager.registerItemState(this);
        //菊花显示的页面
        loadingControl = new LoadingControl(baoliao_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);
        // Resets paging and hides the empty view. isChangeLabel is false, so no spinner is shown
        // and an empty result does not clear rows already shown.
        reload_data_btn.setOnClickListener(v -> {
            iv_empty_lay.setVisibility(View.GONE);
            hasMore = true;
            PAGE_NO = 1;
            requestBaoliaoData(labelId, false);
        });
        return view;
    }

    @Override
    public void initData()
    {
        // The intelligence listener is registered only when the network is connected at this
        // moment. unRigistEvent unregisters it regardless.
        if (CommonAppUtil.isNetworkConnected(ctx))
        {
            //初始化数据
            UserIntelligenceManager.registerIntelligenceState(this);
        }
        else
        {
            dataList.size();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unRigistEvent();
    }

    public void loadCache()
    {
        // Reads the page-1 JSON saved under the current labelId. If nothing is stored or parsing
        // throws, dataList stays as it was. Either way the list is handed to the adapter, so
        // infoAdapter must already exist from initView.
        String intelligenceGugList = SharePrefUtil.getString(ctx, "informationpost_baoliao_v9_"+labelId,null);
        if (!CommonAppUtil.isEmpty(intelligenceGugList))
        {
            try
            {
                dataList = GsonTools.changeGsonToList(intelligenceGugList, IntellObj.class);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        infoAdapter.setItems(dataList);

        // The listener is told only when the cache actually yielded rows.
        if(dataList!=null && dataList.size() >0){
            if (loadDataListener!=null)
            {
                loadDataListener.onLoadFinish();
            }
        }
    }

    /**
     * isChangeLabel with PAGE_NO 1 shows the spinner and lets an empty result clear the rows of
     * the previous label. The body asks for intelligence kind 3, with the page size sent as the
     * string "10" and the current PAGE_NO.
     */
    public void requestBaoliaoData(final String labelId,final boolean isChangeLabel)
    {
        if (isChangeLabel&&PAGE_NO==1)
        {
            loadingControl.show();
        }
        isLoadingMore_ = true;
        JSONObject obj = new JSONObject();
        try {
            obj.put("intelKind", 3);
            obj.put("labelId", labelId);
            obj.put("pageSize", "10");
            obj.put("pageNo", PAGE_NO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getExposeListData", "json: " + obj.toString());
        new HttpManagerUtil.Builder(act).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String method) {
                Log.i("getExposeListData", "data: " + data.toString());
                if(loadingControl.isShow()){
                    loadingControl.success();
                }
                isLoadSuccess = true;
                isLoadingMore_ = false;
                try {
                    int recode = data.getInt("code");
                    String message = data.getString("message");
                    Logger.d("情报站列表-----：" +data.toString());
                    if(recode == 200) {
                        // 请求成功
                        String json = GsonTools.removeBeanInfo(data);
                        // A null payload or the literal "[]" counts as no data. It goes to the
                        // else branch, which stops paging.
                        if(json !=null && !json.equals("[]")){
                            List<IntellObj> info = GsonTools.changeGsonToList(json, IntellObj.class);
                            if(info.size() > 0){
                                iv_empty_lay.setVisibility(View.GONE);
                                // Page 1 replaces the rows and caches the raw JSON. The cache key
                                // uses the field labelId rather than the labelId argument, so
                                // loadCache finds it only when the two are equal.
                                if(PAGE_NO == 1){
                                    dataList.clear();
                                    dataList.addAll(info);
                                    SharePrefUtil.saveString(ctx, "informationpost_baoliao_v9_"+BaoliaoPostPage.this.labelId, json);
                                    if (loadDataListener!=null)
                                    {
                                        loadDataListener.onLoadFinish();
                                    }
                                }else{
                                    // Later pages go through
                                    // PostPageManager.wipeOffRepeatInfomation with the current
                                    // rows, and only the items it returns are appended.
                                    ArrayList<IntellObj> res = PostPageManager.wipeOffRepeatInfomation(dataList,info);
                                    dataList.addAll(res);
                                }

                                infoAdapter.setItems(dataList);
                                if(PAGE_NO ==1){
                                    // A fresh first page always starts at the top of the list.
                                    recyclerView.scrollToPosition(0);
                                }

                                // Any non-empty page keeps paging on, even a short one. The next
                                // request that comes back empty sets hasMore to false.
                                hasMore = true;
                                onLoaded();
                            }else{
                                loadDataEmpty(isChangeLabel);
                                onLoaded();
                                hasMore = false;
                            }
                        }else{
                            // An empty payload always passes true, so on page 1 the old rows are
                            // cleared even without a label change. On later pages PAGE_NO is not
                            // stepped back here, and hasMore = false stops any further requests.
                            loadDataEmpty(true);
                            onLoaded();
                            hasMore = false;
                        }

                    }else if(recode ==301){
                        loadDataEmpty(isChangeLabel);
                        CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                        onLoaded();
                        if(PAGE_NO > 1) PAGE_NO --;
                    } else if (recode ==404) {
                        loadDataEmpty(isChangeLabel);
                        CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                        onLoaded();
                        if(PAGE_NO > 1) PAGE_NO --;
                    } else {
                        loadDataEmpty(isChangeLabel);
                        CommonAppUtil.makeText(ctx, message, Toast.LENGTH_SHORT);
                        onLoaded();
                        if(PAGE_NO > 1) PAGE_NO --;
                    }
                } catch (Exception e) {
                    // Parsing failures are handled the same way as a server error code.
                    e.printStackTrace();
                    loadDataEmpty(isChangeLabel);
                    onLoaded();
                    if(PAGE_NO > 1) PAGE_NO --;
                }
            }

            // This error callback and the one set through setOnErrorListener do the same work:
            // close the spinner, release the loading flag, show a network toast and step the page
            // back.
            @Override
            public void onError(Exception e, String errorMsg) {
                if(loadingControl.isShow()){
                    loadingControl.success();
                }
                isLoadingMore_ = false;
                loadDataEmpty(isChangeLabel);
                try {
                    CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                    onLoaded();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if(PAGE_NO > 1){
                    PAGE_NO --;
                }
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String errorMsg) {
                if(loadingControl.isShow()){
                    loadingControl.success();
                }
                loadDataEmpty(isChangeLabel);
                isLoadingMore_ = false;
                try {
                    CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                    onLoaded();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if(PAGE_NO > 1){
                    PAGE_NO --;
                }
            }
        }).create().excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Rows are cleared only on the first page of a label change. The empty view appears only on
     * the first page with no rows, so after a failed reload that leaves old rows in place, the
     * empty view stays hidden.
     */
    private void loadDataEmpty(boolean isChangeLabel){
        if(PAGE_NO ==1 && isChangeLabel){
            dataList.clear();
            infoAdapter.notifyDataSetChanged();
        }

        if(PAGE_NO <=1 &&dataList.size() ==0){
            iv_empty_lay.setVisibility(View.VISIBLE);
            if (loadDataListener!=null)
            {
                loadDataListener.onLoadFinish();
            }
        }
    }

    public void setLabelId(String labelId){
        this.labelId = labelId;
    }

    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    private void onLoaded(){
        // Closes the load-more footer after a 500 ms delay.
        mRefreshLayout.finishLoadMore(500);
    }
    @Override
    public void setAdapterState(Object... objects)
    {
        // Scrolls to the top. With more than 10 items and the last visible position past 5, it
        // first jumps to position 4 so the smooth scroll covers only a few rows. The arguments are
        // checked but otherwise have no effect.
        if(recyclerView!=null&&this.infoAdapter!=null)
        {
            if(Logger.isDebug)
                Logger.i("###$$---> smoothScrollToPosition(0)");
            if(recyclerView.getAdapter().getItemCount()>10)
            {
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                if(layoutManager.findLastVisibleItemPosition()>5)
                    recyclerView.scrollToPosition(4);
            }
            recyclerView.smoothScrollToPosition(0);
            if(objects.length==0) return;
            if(objects[0] instanceof Integer)
            {
            }
        }
    }

    ///////////////////////////////////////////////////事件监听方法BEGIN/////////////////////////////////////////////////
    public void onEventMainThread(final IntellObj obj)
    {
        // Called by EventBus on the main thread. Only events flagged isNeedDel remove rows.
        if (obj == null) return;
        if(obj.isNeedDel())
            removeItem(obj);
    }
    /**
     * Every row whose inner id matches the event's inner id is removed, then the adapter gets the
     * list again. It returns early if the list or the adapter is missing.
     */
    public void removeItem(IntellObj obj)
    {
        if (dataList == null)return;
        if(infoAdapter ==null)return;
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext())
        {
            IntellObj item = iterator.next();
            if (item.getInnerId() == obj.getInnerId()) iterator.remove();
        }
        infoAdapter.setItems(dataList);
    }
    /**
     * Removes every row with the same flag id as obj. This is the key used for local drafts, where
     * removeItem uses the inner id.
     */
    public void updateList( IntellObj obj)
    {
        for (Iterator iterator = dataList.iterator(); iterator.hasNext();)
        {
            IntellObj item = (IntellObj)iterator.next();
            if (item.getFlagId().equals(obj.getFlagId())) iterator.remove();
        }
        infoAdapter.setItems(dataList);
    }
    ///////////////////////////////////////////////////事件监听方法END/////////////////////////////////////////////////
    public void clearItemById(String innerId)
    {
        // Matches the argument against each row's flag id, then refreshes the adapter.
        for (Iterator iterator = dataList.iterator(); iterator.hasNext();)
        {
            IntellObj item = (IntellObj)iterator.next();
            if (item.getFlagId().equals(innerId))
            {
                iterator.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }
    /**
     * The page number is raised before the request. For example, PAGE_NO 2 requests page 3, and a
     * failure returns it to 2.
     */
    private void loadMore()
    {
        if (!hasMore) {
            return;
        }

        if (isLoadingMore_)
            return;

        PAGE_NO++;
        requestBaoliaoData(labelId, false);
    }
    public void unRigistEvent()
    {
        // Undoes the registrations made in initView and initData. onDestroy calls it after the
        // base class cleanup.
        EventBus.getDefault().unregister(this);
        LoginListenManager.unRegisterItemState(this);
        UserIntelligenceManager.unregisterIntelligenceState(this);
    }
    @Override
    public void onUserLoinChanged(final String flag) {

    }
    @Override
    public void onUserCommentListChanged(String pureContent) {

    }

    @Override
    public void onUserCommentCountChanged(String flag) {

    }

    @Override
    public void onUserIntelligenceChanged() {

    }

    @Override
    public void onUserLoginChanged() {
        // A pending skip is carried out only if the change leaves the user logged in.
        if (CommonAppUtil.isLogin()) {
            skipToActivity();
        }
    }

    public void skipToActivity() {
        // InformationSubmitActivity is the only target recognised, and it gets the extra "need"
        // set to true. Any other skipTo value starts nothing. isNeedSkip is cleared on every path
        // so a later login does not reopen the screen.
        if (isNeedSkip && skipTo != null) {
            Intent intent = null;
            if (skipTo.equals(InformationSubmitActivity.class.getName())) {
                intent = new Intent(ctx, InformationSubmitActivity.class);
                intent.putExtra("need", true);
            }
            if (intent != null)
                ctx.startActivity(intent);
        }
        isNeedSkip = false;
    }

    public void onEventMainThread(final String flag) {
        // "unLogin" cancels a pending skip, and "refresh" does nothing.
        if ("unLogin".equals(flag)) {
            isNeedSkip = false;
        } else if (flag.equals("refresh")) {
        }
    }

    /**
     * Deletes one of the user's posts on the server using the inner id. Success is signalled by rc
     * equal to "0", after which removeItem drops the matching rows. Otherwise des is shown if
     * present, and a transport error shows a no-network message.
     */
    public void delInfo(final IntellObj item) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", MyApplication.getUserToken());
            param.put("detailid", item.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String method) {
                String rc = null;
                String des = null;
                try {
                    rc = result.getString("rc");
                    des = result.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    showToast("删除成功!");
                    removeItem(item);
                } else {
                    if (des != null)
                        showToast(des);
                }
            }

            @Override
            public void onError(Exception ex, String method) {
                ToastTool.showToast(ctx.getResources().getString(R.string.no_network_content));

            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).
                getDelMyBaoLiao(HttpUtil.getRequestBody(param)));
    }

    /**
     * 曝光上报
     * @param sourceId
     * @param sourceType
     */
    private void sendExposureCommon(String sourceId, int sourceType){
        // Reports an ad exposure with an empty channel id, the source type as a string and a fixed
        // subSourceType of "04". The reply is only logged and errors are ignored.
        String channelId = "";
        JSONObject json = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            json.put("token", token);
            json.put("sourceId", sourceId);
            json.put("channelId", channelId);
            json.put("sourceType", ""+sourceType);
            json.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " +sourceId+ ", channelId: " +channelId+ ", sourceType: " + sourceType);
        new HttpManagerUtil.Builder(ctx).setOnNextListener( new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String method) {
                Log.i("sendExposureCommon", "result: " + data.toString());
            }

            @Override
            public void onError(Exception ex, String method) {
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(json)));
    }

    /**
     * Jumps to the top instantly, unlike the smooth scroll in setAdapterState.
     */
    public void setScrollToTop(){
        if(recyclerView !=null){
            recyclerView.scrollToPosition(0);
        }
    }

    public void setLoadDataListener(LoadDataListener loadDataListener)
    {
        this.loadDataListener = loadDataListener;
    }

    /**
     * Callback raised when the first page, the cache or the empty state has settled what the list
     * shows.
     */
    public interface LoadDataListener
    {
        void onLoadFinish();
    }

    /**
     * Returns the list instance this page currently holds, not a copy. loadCache can replace that
     * instance.
     */
    public List<IntellObj> getDataList()
    {
        return dataList;
    }
}
