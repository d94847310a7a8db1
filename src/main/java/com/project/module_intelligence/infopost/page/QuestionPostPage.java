/*
 * Shows a paged list of question posts for one label in a RecyclerView, fetching ten items per
 * page from a server and keeping the raw first page in shared preferences so loadCache can show it
 * before the network answers. initView must run before loadCache or requestQuestionData, because
 * those methods use the adapter, the loading overlay and the empty layout that it creates. Paging
 * is driven by PAGE_NO, hasMore and isLoadingMore_: scrolling to the bottom calls loadMore, which
 * advances the page and requests it, and every failure path steps the page back. The adapter
 * reports row actions through a Handler, while EventBus and login callbacks edit or remove rows in
 * dataList and can open the submit screen. onDestroy undoes the EventBus, login and intelligence
 * registrations.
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
import com.project.module_intelligence.infopost.adapter.QuestionPostAdapterV9;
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

public class QuestionPostPage extends BasePage implements OnIntelligenceListChangeListener,LoginListenManager.OnLoginChangeListener{

    private RelativeLayout question_root_view;
    RecyclerView recyclerView;
    List<IntellObj> dataList = new ArrayList<>();
    QuestionPostAdapterV9 infoAdapter;
    /**
     * One-based page number sent as pageNo; 1 means the next response replaces the list instead of
     * being appended.
     */
    private int PAGE_NO = 1;
    /**
     * Cleared when a page comes back empty; the load-more callback then only ends the footer
     * animation instead of requesting again.
     */
    boolean hasMore=true;
    Handler handler=null;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView iv_empty,reload_data_btn;
    private LinearLayout iv_empty_lay;
    /**
     * Set while a list request is in flight and cleared in every response and error path, so
     * loadMore cannot start a second request for the same page.
     */
    boolean isLoadingMore_=false;
    /**
     * isNeedSkip and skipTo must both be set before a login change for skipToActivity to open a
     * screen after the user logs in.
     */
    boolean isNeedSkip=false;
    String skipTo;
    private LoadDataListener loadDataListener;
    /**
     * Sent as labelId with every page request and reused by loadMore and the reload button.
     */
    private String labelId="";
    private LoadingControl loadingControl;
    Handler handler1 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            IntellObj obj=(IntellObj)msg.obj;
            return true;
        }
    });
    public QuestionPostPage(Context context) {
        super(context);
    }


    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.question_post_page_list, null);

        question_root_view=(RelativeLayout)view.findViewById(R.id.question_root_view);
        mRefreshLayout=(SmartRefreshLayout)view.findViewById(R.id.question_refresh_layout);
        // Pull-to-refresh is turned off, so new data arrives only through the load-more footer,
        // the reload button or outside calls to requestQuestionData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//列表不满屏幕时判断是否允许加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With hasMore false no request is made, but the footer still has to be finished,
                // or it would stay in its loading state.
                if(hasMore){
                    loadMore();
                }else {
                    onLoaded();
                }
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);//这里就是缓存池的尺寸
        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        iv_empty_lay=(LinearLayout)view.findViewById(R.id.iv_empty_lay);
        iv_empty = (ImageView)view.findViewById(R.id.iv_empty);
        reload_data_btn=(ImageView)view.findViewById(R.id.reload_data_btn);
        // Receives row actions from the adapter, with msg.obj always cast to the IntellObj of that
        // row; an unknown what value does nothing.
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                IntellObj obj=(IntellObj)msg.obj;
                switch (msg.what){
                    case 1:
                        // Updates the local draft with the row's flag id and the value 2 and
                        // leaves the list untouched.
                        InfoPostDraft.updateInfoDraft(ctx,obj.getFlagId(),2);
                        break;
                    case 2:
                        CommonAppUtil.showAlertDialog(act, "确定要删除？", new IAlertDialogListener() {
                            @Override
                            public void onSubmit() {
                                // Removes the draft from local storage first, then drops every row
                                // with the same flag id from the list.
                                InfoPostDraft.delInfoPost(ctx,obj.getFlagId());
                                updateList(obj);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                        break;
                    case 3:
                        CommonAppUtil.showSystemInfoDialog(ctx, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Asks the server to delete the post; the row is removed only
                                // after the server reports success in delInfo.
                                delInfo(obj);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // The adapter gets the same dataList and the handler, so row buttons come back into the
        // switch above.
        infoAdapter=new QuestionPostAdapterV9(ctx,handler,dataList);
        recyclerView.setAdapter(infoAdapter);

        //滚动只对非当前页的视频播放进行stop
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player view are ignored.
                if (view.findViewById(R.id.info_video_player)==null){
                    return;
                }
                int visible = view.findViewById(R.id.info_video_player).getVisibility();

                // All videos are released only when the detached row shows its player, the global
                // listener is a JCVideoPlayer in state 2, and the row's start button is hidden or
                // gone.
                if (JCVideoPlayerManager.listener() != null && visible == View.VISIBLE) {
                    int visibility = view.findViewById(R.id.start).getVisibility();
                    if ((JCVideoPlayerManager.listener() instanceof JCVideoPlayer) && JCVideoPlayerManager.listener().currentState == 2 && (visibility == View.INVISIBLE ||
                            visibility == View.GONE)) {
                        JCVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure reports are sent only when scrolling stops, so an ad that is still on
                // screen is reported again after each scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (infoAdapter != null) {
                        int startPos = manager.findFirstVisibleItemPosition();
                        final int visibleItemNum = manager.getChildCount();
                        for (int i = startPos; i < startPos + visibleItemNum; i++) {
                            // Adapter positions are read one ahead of dataList indexes. For
                            // example, visible position 3 reads dataList[2]. Only indexes from 0
                            // to size-1 pass the check below.
                            int itemNum = i - 1;
                            if (itemNum >= 0 && itemNum < dataList.size()){
                                int isAd = dataList.get(itemNum).getIsAd();
                                if (isAd == 1){
                                    Log.i("InformationPostView", "isAd: " + isAd);
                                    String getType = dataList.get(itemNum).getType();
                                    // Each visible item with isAd equal to 1 reports its ad id as
                                    // source type 4 through sendExposureCommon.
                                    sendExposureCommon("" + dataList.get(itemNum).getAdId(), 4);
                                }
                            }
                        }
                    }
                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
            }
        });

        infoAdapter.setAdapterItemListener(new QuestionPostAdapterV9.AdapterItemListener() {
            int lastPositon=-1;

            @Override
            public void onPraiseClickListener(int Position, int status, View view) {

            }

            @Override
            public void onUserInfoClickListener() {
            }

        });

        // Registering only once keeps EventBus from throwing if initView runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PAGE_NO = 1;
        LoginListenManager.registerItemState(this);
        // The overlay covers question_root_view and is shown only for the first page of a label
        // change, then hidden by success() in each response and error path.
        loadingControl = new LoadingControl(question_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);
        reload_data_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from page 1 with isChangeLabel false, so no loading overlay appears and
                // a failed retry does not clear rows that are already shown.
                iv_empty_lay.setVisibility(View.GONE);
                hasMore = true;
                PAGE_NO=1;
                requestQuestionData(labelId, false);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        // Offline, the page returns without registering for intelligence changes; the unregister
        // in unRigistEvent still runs on destroy.
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            dataList.size();
            return;
        }
        UserIntelligenceManager.registerIntelligenceState(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRigistEvent();
    }

    @Override
    protected void disposeClick(View view) {

    }

    /**
     * Reads the list saved by a successful first-page load and hands it to the adapter; if the
     * stored string is empty or fails to parse, the current dataList is passed on unchanged.
     */
    public void loadCache(){
        String result = SharePrefUtil.getString(ctx, "informationpost_question_v9",null);
        if (!CommonAppUtil.isEmpty(result)){
            try {
                // Reassigns the dataList field to the parsed list, so later requests and edits
                // work on this new list.
                dataList = GsonTools.changeGsonToList(result,IntellObj.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        infoAdapter.setItems(dataList);
        // The listener is told the load is finished only when the cache produced at least one
        // item.
        if (dataList!=null && dataList.size()>0){
            if (loadDataListener!=null){
                loadDataListener.onLoadFinish();
            }
        }
    }


    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPAGE_NO(int pAGE_NO) {
        PAGE_NO = pAGE_NO;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Sends labelId, a page size of 10 and the current PAGE_NO; callers set PAGE_NO first, either
     * through loadMore, the reload button or setPAGE_NO.
     */
    public void requestQuestionData(final String labelId, final boolean isChangeLabel){
        // The overlay appears only when the label changes and the request is for page 1, not for
        // load-more or reload.
        if (isChangeLabel && PAGE_NO==1){
            loadingControl.show();
        }
        isLoadingMore_=true;
        JSONObject content = new JSONObject();
        try {
            content.put("intelKind","2");
            content.put("labelId",labelId);
            content.put("pageSize", "10");
            content.put("pageNo", PAGE_NO + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener requestLogicApi = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String method) {
                if (loadingControl.isShow()){
                    loadingControl.success();
                }
                Log.i("getQuestionListData", "data: " + data.toString());
                String message = null;
                int code = -1;
                isLoadSuccess=true;
                isLoadingMore_ = false;
                try {
                    code = data.getInt("code");
                    message = data.getString("message");

                    Logger.d("情报站列表-----：" + data.toString());
                    if (code == 200) {
                        String resString = GsonTools.removeBeanInfo(data);
                        // An empty result calls loadDataEmpty with true whatever isChangeLabel
                        // was, so on page 1 the old rows are cleared and the empty layout is
                        // shown.
                        if (resString==null || resString.equals("[]")){
                            loadDataEmpty(true);
                            onLoaded();
                            hasMore = false;
                        }else {
                            List<IntellObj> mList = GsonTools.changeGsonToList(resString,IntellObj.class);
                            if (mList.size() > 0) {
                                iv_empty_lay.setVisibility(View.GONE);
                                // Page 1 replaces the whole list and saves the raw JSON array
                                // under the key that loadCache reads, so only first pages are
                                // cached.
                                if (PAGE_NO == 1) {
                                    dataList.clear();
                                    dataList.addAll(mList);
                                    SharePrefUtil.saveString(ctx,"informationpost_question_v9",resString);
                                    if (loadDataListener!=null){
                                        loadDataListener.onLoadFinish();
                                    }
                                } else {
                                    // Later pages go through
                                    // PostPageManager.wipeOffRepeatInfomation with the current
                                    // list, and only what it returns is appended.
                                    ArrayList<IntellObj> mWipeList = PostPageManager.wipeOffRepeatInfomation(dataList,mList);
                                    dataList.addAll(mWipeList);
                                }
                                infoAdapter.setItems(dataList);
                                // Only a first page jumps back to the top; appended pages keep the
                                // scroll position.
                                if (PAGE_NO==1) {
                                    recyclerView.scrollToPosition(0);
                                }
                                // hasMore stays true after any non-empty page, even one shorter
                                // than ten items; paging stops only on an empty page.
                                hasMore = true;
                                onLoaded();
                            } else {
                                loadDataEmpty(isChangeLabel);
                                onLoaded();
                                hasMore = false;
                            }
                        }
                    } else if (code == 301) {
                        loadDataEmpty(isChangeLabel);
                        CommonAppUtil.makeText(ctx,ctx.getString(R.string.wrong_301),Toast.LENGTH_SHORT);
                        onLoaded();
                        // Stepping the page back lets the next loadMore ask for the same page
                        // again: from page 2, loadMore moves to 3, this error returns to 2, and
                        // the next scroll asks for 3 again.
                        if (PAGE_NO>1) PAGE_NO--;
                    }else if (code == 404) {
                        loadDataEmpty(isChangeLabel);
                        CommonAppUtil.makeText(ctx,ctx.getString(R.string.wrong_404),Toast.LENGTH_SHORT);
                        onLoaded();
                        if (PAGE_NO>1) PAGE_NO--;
                    } else {
                        loadDataEmpty(isChangeLabel);
                        CommonAppUtil.makeText(ctx,message,Toast.LENGTH_SHORT);
                        onLoaded();
                        if (PAGE_NO>1) PAGE_NO--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadDataEmpty(isChangeLabel);
                    CommonAppUtil.makeText(ctx,message,Toast.LENGTH_SHORT);
                    onLoaded();
                    if (PAGE_NO>1) PAGE_NO--;

                }
            }

            @Override
            public void onError(Exception e, String method) {
                if (loadingControl.isShow()){
                    loadingControl.success();
                }
                isLoadingMore_=false;
                loadDataEmpty(isChangeLabel);
                try {

                    CommonAppUtil.makeText(ctx,ctx.getString(R.string.volley_error),Toast.LENGTH_SHORT);
                    onLoaded();
                }catch (Exception ee){
                    ee.printStackTrace();
                }
                if (PAGE_NO>1) {
                    PAGE_NO--;
                }
            }
        };
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(requestLogicApi).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String method) {
                if (loadingControl.isShow()){
                    loadingControl.success();
                }
                isLoadingMore_=false;
                loadDataEmpty(isChangeLabel);
                try {
                    CommonAppUtil.makeText(ctx,ctx.getString(R.string.volley_error),Toast.LENGTH_SHORT);
                    onLoaded();
                }catch (Exception ee){
                    ee.printStackTrace();
                }
                if (PAGE_NO>1) {
                    PAGE_NO--;
                }
            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(content)));
    }

    /**
     * Clears rows only for a first-page label change, then shows the empty layout when the list is
     * still empty on page 1. For example, a failed load-more on page 3 with 20 rows changes
     * nothing here.
     */
    private void loadDataEmpty(boolean isChangeLabel){
        if (PAGE_NO==1 && isChangeLabel) {
            dataList.clear();
            infoAdapter.notifyDataSetChanged();
        }
        if (PAGE_NO<=1 && dataList.size()==0) {
            iv_empty_lay.setVisibility(View.VISIBLE);
            if (loadDataListener!=null){
                loadDataListener.onLoadFinish();
            }
        }
    }


    private void onLoaded() {
        // Ends the load-more footer after a 500 ms delay.
        mRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void setAdapterState(Object... params) {
        if (null == recyclerView || null == infoAdapter) {
            return;
        }
        if (Logger.isDebug) {
            Logger.i("###$$---> smoothScrollToPosition(0)");
        }
        // 加速到顶部
        if (recyclerView.getAdapter().getItemCount() > 10 && ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() > 5) {
            recyclerView.scrollToPosition(4);
        }
        recyclerView.smoothScrollToPosition(0);
        if (null == params || params.length == 0) {
            return;
        }
    }

    /**
     * EventBus delivers IntellObj events here on the main thread; a delete flag removes matching
     * rows, and otherwise only events marked as answer updates are applied.
     */
    public void onEventMainThread(IntellObj detail) {
        if(detail==null){
            return;
        }

        if (detail.isNeedDel()){
            removeItem(detail);
            return;
        }
        if(!detail.isNeedUpdateAnswer()){
            return;
        }
        int innerId=detail.getInnerId();
        // Copies the reply info into the first row with the same innerId, then refreshes the
        // adapter and stops looking; null rows are skipped.
        for(IntellObj tem:dataList){
            if(tem==null){
                continue;
            }
            if(tem.getInnerId()==innerId){
                tem.setQuestionReplyInfo(detail.getQuestionReplyInfo());
                infoAdapter.notifyDataSetChanged();
                return;
            }
        }

    }

    public List<com.project.common.obj.IntellObj> getDataList() {
        return dataList;
    }

    /**
     * Removes every row whose innerId matches, so duplicates of the same post all go, then pushes
     * the list to the adapter.
     */
    public void removeItem(IntellObj detail){
        if(dataList==null){
            return;
        }
        if(infoAdapter==null){
            return;
        }
        Iterator<IntellObj> list = dataList.iterator();
        while (list.hasNext()) {
            IntellObj tem = list.next();
            if (tem.getInnerId() == detail.getInnerId()) {
                list.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * Removes every row whose flag id equals the given one; each row must have a non-null flag id,
     * because equals is called on it.
     */
    public void updateList(IntellObj mObj) {
        for (Iterator<IntellObj> it = dataList.iterator(); it.hasNext(); ) {
            IntellObj tem = it.next();
            if(tem.getFlagId().equals(mObj.getFlagId())){
                it.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * Works like updateList but takes the flag id directly, for callers that do not have the
     * object.
     */
    public void clearItemById(String flagId) {
        for (Iterator<IntellObj> it = dataList.iterator(); it.hasNext(); ) {
            IntellObj tem = it.next();
            if(tem.getFlagId().equals(flagId)){
                it.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    private void loadMore() {
        // Does nothing while a request is running or after an empty page, so PAGE_NO advances at
        // most once per request.
        if (hasMore && !isLoadingMore_) {
            PAGE_NO++;
            requestQuestionData(labelId,false);
        }
    }
    /**
     * Undoes the three registrations made in initView and initData; onDestroy calls it.
     */
    public void unRigistEvent(){
        EventBus.getDefault().unregister(this);
        LoginListenManager.unRegisterItemState(this);
        UserIntelligenceManager.unregisterIntelligenceState(this);
    }


    @Override
    public void onUserLoinChanged(String message) {

    }

    @Override
    public void onUserLoginChanged() {
        // A login change opens a screen only when the user is now logged in; logging out is
        // handled by the unLogin event.
        if(CommonAppUtil.isLogin()){
            skipToActivity();
        }
    }

    @Override
    public void onUserCommentCountChanged(String commentCount) {

    }

    @Override
    public void onUserCommentListChanged(String dataList) {

    }

    /**
     * Opens InformationSubmitActivity with need set to true only when a skip is pending and skipTo
     * names that class; in every case the pending flag is cleared, so a skip runs at most once.
     */
    public void skipToActivity(){
        if(isNeedSkip){
            Intent intent=null;
            if(skipTo!=null)
            if(skipTo.equals(InformationSubmitActivity.class.getName())){
                intent=new Intent(ctx, InformationSubmitActivity.class);
                intent.putExtra("need",true);
            }
            if(intent!=null){
                ctx.startActivity(intent);
            }
        }
        isNeedSkip=false;
    }

    @Override
    public void onUserIntelligenceChanged() {
    }

    public void onEventMainThread(String MessageEvent) {

        // An unLogin event cancels any pending skip, so a later login does not open the submit
        // screen.
        if ("unLogin".equals(MessageEvent)) {
            isNeedSkip=false;
        } else if ("refresh".equals(MessageEvent)) {

        }

    }

    /**
     * Sends the user token and the row's innerId as detailid; the row is removed locally only when
     * the response field rc equals "0".
     */
    public void delInfo(final IntellObj obj) {
        JSONObject j = new JSONObject();
        try {
            j.put("token", MyApplication.getUserToken());
            j.put("detailid", obj.getInnerId());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        HttpOnNextListener requestLogicApi = new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject data, String method) {
                String resString = null, des = null;
                try {
                    resString = data.getString("rc");
                    des = data.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If rc could not be read, resString stays null and the else branch runs, showing
                // des only when it was read.
                if (!TextUtils.isEmpty(resString) && "0".equals(resString)) {
                    QuestionPostPage.this.showToast("删除成功!");
                    removeItem(obj);
                } else {
                    if (des != null) {
                        QuestionPostPage.this.showToast(des);
                    }
                }
            }

            @Override
            public void onError(Exception e, String method) {
                ToastTool.showToast(ctx.getResources().getString(R.string.no_network_content));
            }
        };
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(requestLogicApi).create()
                .excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(j)));
    }

    /**
     * Reports one ad exposure with the user token, the given source id and type, an empty channel
     * id and sub source type "04".
     */
    private void sendExposureCommon(String sourceId,int sourceType){
        JSONObject content = new JSONObject();
        String token  = MyApplication.getUserToken();
        String channelId="";
        try {
            content.put("token", token);
            content.put("sourceId", sourceId);
            content.put("channelId", channelId);
            content.put("sourceType", sourceType + "");
            content.put("subSourceType", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sendExposureCommon", "sourceId: " + sourceId + ", channelId: " + channelId
                                    + ", sourceType: " + sourceType);
        HttpOnNextListener countExposureTaskApi = new HttpOnNextListener() {
            // The response is only logged, and errors are ignored, so a failed report is never
            // retried.
            public void onNext(JSONObject result, String method) {
                Log.i("sendExposureCommon", "result: " + result.toString());
            }

            public void onError(Exception e, String method) {
            }
        };
        new HttpManagerUtil.Builder(ctx).setOnNextListener(countExposureTaskApi)
                .create().excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(content)));
    }

    /**
     * Jumps to the top without animation; it does nothing before initView has created the
     * RecyclerView.
     */
    public void setScrollToTop(){
        if (recyclerView!=null){
            recyclerView.scrollToPosition(0);
        }
    }


    /**
     * Called when a first page arrives with items, when the cache yields items, or when the empty
     * layout is shown on page 1.
     */
    public interface LoadDataListener{
        void onLoadFinish();
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }
}
