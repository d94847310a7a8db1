/*
 * Shows paged search results for question posts that match the keyword passed in the Intent, and
 * lets the user delete items from that list. requestQuestionData fetches one page per call, and
 * PAGENO, hasMore and isLoadingMore_ are shared by the request callbacks and the load-more
 * delegate. A successful page 1 replaces dataList, later pages append to it, and any failure steps
 * PAGENO back so the next scroll asks for the same page again. The adapter posts item actions to
 * the Handler, and EventBus events of type IntellObj refresh the reply info of an item already in
 * the list.
 */
package com.project.module_intelligence.infopost.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.intelligence.manager.PostPageManager;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infopost.adapter.QuestionPostAdapterV9;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索所有求解的问题
 */
public class SearchAllQuestionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Built in initUI over the same dataList instance this class mutates, and receives the Handler
     * so item actions come back here.
     */
    private QuestionPostAdapterV9 infoAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private Context ctx;
    private List<IntellObj> dataList;
    private ImageView iv_empty;
    private RelativeLayout search_root_view;
    /**
     * One-based number of the page last requested; it is incremented before each load-more request
     * and decremented again when that request fails.
     */
    private int PAGENO = 1;    //页数
    private int PAGESIZE = 10;//每页条目

    /**
     * True while a request is in flight, so onBGARefreshLayoutBeginLoadingMore does not start a
     * second, overlapping request.
     */
    private boolean isLoadingMore_ = false;
    Handler handler = null;
    private LoadingControl loadingControl;
    /**
     * Set to false when a successful response has no items, which stops further load-more
     * requests; set back to true by any non-empty page.
     */
    boolean hasMore = true;
    private String intelKind = "3";//情报类型
    /**
     * Sent as the "content" search field in every page request.
     */
    private String searchContent="";

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("搜索结果");
        setBack();
        StatusBarUtil.StatusBarLightMode(this);
        ctx = this;
        dataList = new ArrayList<>();
        // The check keeps a repeated initView from registering twice; onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intelKind = getIntent().getStringExtra("intelKind");
        searchContent= getIntent().getStringExtra("keyword");

        // msg.obj is cast to IntellObj for every message, so each sender must put the affected
        // item there. Code 1 updates the local draft keyed by flagId, code 2 asks for confirmation
        // and then deletes the local draft and drops the item by flagId, and code 3 asks for
        // confirmation and then deletes on the server through delInfo.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final IntellObj obj = (IntellObj) msg.obj;
                switch (msg.what) {
                    case 1:
                        InfoPostDraft.updateInfoDraft(ctx, obj.getFlagId(), 2);
                        break;
                    case 2:
                        CommonAppUtil.showAlertDialog(SearchAllQuestionActivity.this, "确定要删除？", new IAlertDialogListener() {
                            @Override
                            public void onSubmit() {
                                InfoPostDraft.delInfoPost(ctx, obj.getFlagId());
                                // Only the in-memory list is pruned here, by flagId; delInfo is
                                // not called, so no server request is made.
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
                                    public void onClick(DialogInterface dialog, int which) {
                                        delInfo(obj);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //取消删除
                                    }
                                });
                        break;
                }
                return true;
            }
        });
        // initUI must run before the first request, because the response callbacks use
        // loadingControl, iv_empty, infoAdapter and bgaRefreshLayout.
        initUI();
        //请求情报列表数据
        requestQuestionData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_all_post;
    }

    private void initUI() {
        search_root_view = (RelativeLayout) findViewById(R.id.search_root_view);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        //列表
        recyclerView = (RecyclerView) findViewById(R.id.search_info_post_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // Allows up to 10 recycled holders for view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        infoAdapter = new QuestionPostAdapterV9(ctx, handler, dataList, true);
        recyclerView.setAdapter(infoAdapter);

        // The reload callback is empty, so retrying depends on load-more; the loading view shown
        // here is cleared by success() in every response path.
        loadingControl = new LoadingControl(search_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);
        loadingControl.show();
    }


    /**
     * 获取求解列表数据
     */
    public void requestQuestionData() {
        // Set before the request is built so a scroll event during the call is ignored; every
        // callback path resets it to false.
        isLoadingMore_ = true;
        JSONObject json = new JSONObject();
        try {
            // The request always asks for kind 2 with an empty labelId, and pageNo carries the
            // current PAGENO.
            json.put("intelKind", 2);
            json.put("labelId", "");
            json.put("pageSize", PAGESIZE);
            json.put("pageNo", PAGENO);
            json.put("content", searchContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getExposeListData", "json: " + json.toString());
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(SearchAllQuestionActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String http_id) {
                        Log.i("getExposeListData", "data: " + data.toString());
                        isLoadingMore_ = false;
                        loadingControl.success();
                        try {
                            //业务错误码
                            int errorCode = data.getInt("code");
                            String errorMsg = data.getString("message");
                            Logger.d("情报站列表-----：" + data.toString());

                            switch (errorCode) {
                                case 200://业务正确时
                                    // A null result or the literal "[]" counts as an empty page,
                                    // as does a parsed list with no items.
                                    String result = GsonTools.removeBeanInfo(data);
                                    if (result != null && !result.equals("[]")) {
                                        List<IntellObj> listPage = GsonTools.changeGsonToList(result, IntellObj.class);
                                        if (listPage.size() > 0) {
                                            iv_empty.setVisibility(View.GONE);
                                            // Page 1 replaces the whole list and caches the raw
                                            // JSON in preferences under a fixed key. Later pages
                                            // pass through wipeOffRepeatInfomation first, so items
                                            // already shown are not appended a second time.
                                            if (PAGENO == 1) {
                                                dataList.clear();
                                                dataList.addAll(listPage);
                                                //缓存上一次情报站列表数据到sp里
                                                SharePrefUtil.saveString(ctx, "infomationpost_list_v7", result);
                                            } else {
                                                List<IntellObj> listObj = PostPageManager.wipeOffRepeatInfomation(dataList, listPage);
                                                dataList.addAll(listObj);
                                            }
                                            // Re-hands the same dataList to the adapter after each
                                            // change so it redraws the merged list.
                                            infoAdapter.setItems(dataList);

                                            hasMore = true;
                                            onLoaded();
                                        } else {
                                            loadDataEmpty();
                                            onLoaded();
                                            // An empty page ends paging: with hasMore false, later
                                            // load-more calls return at once. For example, if page
                                            // 4 comes back empty, PAGENO stays 4 and no page 5
                                            // request is made.
                                            hasMore = false;
                                        }
                                    } else {
                                        loadDataEmpty();
                                        onLoaded();
                                        hasMore = false;
                                    }
                                    break;
                                case 301:
                                    loadDataEmpty();
                                    CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                                    onLoaded();
                                    // Rollback example: a load-more from page 2 sets PAGENO to 3,
                                    // a 301 reply returns it to 2, and the next scroll asks for
                                    // page 3 again. On page 1 the value stays 1.
                                    if (PAGENO > 1) PAGENO -= 1;
                                    break;
                                case 404:
                                    loadDataEmpty();
                                    CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                                    onLoaded();
                                    if (PAGENO > 1) PAGENO -= 1;
                                    break;
                                default:
                                    loadDataEmpty();
                                    CommonAppUtil.makeText(ctx, errorMsg, Toast.LENGTH_SHORT);
                                    onLoaded();
                                    if (PAGENO > 1) PAGENO -= 1;
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            loadDataEmpty();
                            onLoaded();
                            if (PAGENO > 1) PAGENO -= 1;
                        }

                    }

                    // Same recovery as the error listener below; both are set, so a transport
                    // failure is handled by whichever of the two the HTTP helper calls.
                    @Override
                    public void onError(Exception ex, String http_id) {
                        loadingControl.success();
                        isLoadingMore_ = false;
                        loadDataEmpty();
                        try {
                            CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (PAGENO > 1) {
                            PAGENO -= 1;
                        }
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception ex, String http_id) {
                        loadingControl.success();
                        loadDataEmpty();
                        isLoadingMore_ = false;
                        try {
                            CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (PAGENO > 1) {
                            PAGENO -= 1;
                        }
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(json)));
    }

    /**
     * 上啦加载更多监听方法
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always returns false, and the loading footer is closed later through onLoaded in each
        // callback. When another request is running or paging has ended, PAGENO is not advanced.
        if (!hasMore || isLoadingMore_) return false;
        PAGENO += 1;
        requestQuestionData();
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * 情报列表加载失败、空 显示
     */
    private void loadDataEmpty() {
        // Clearing happens only on page 1, so a failed later page keeps the rows already loaded;
        // the empty image therefore appears only when page 1 has no items. On a load-more failure
        // this runs before the rollback, while PAGENO still holds the failed page number.
        if (PAGENO == 1) {
            dataList.clear();
            infoAdapter.notifyDataSetChanged();
        }
        if (PAGENO <= 1) {
            if (dataList.size() == 0) {
                iv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载更多数据完成
     */
    private void onLoaded() {
        // Must be called after every load-more attempt, including failed ones, or the footer stays
        // in its loading state.
        bgaRefreshLayout.endLoadingMore();
    }

    /**
     * 删除我的报料
     */
    public void delInfo(final IntellObj obj) {
        // The server identifies the post by innerId together with the user token.
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String data) {
                        // If either field is missing, parsing stops and rc or des stays null; a
                        // null rc is treated as failure, and a null des shows no message.
                        String rc = null;
                        String des = null;
                        try {
                            rc = json.getString("rc");
                            des = json.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only the string "0" counts as success; any other code shows the server
                        // message when one was read.
                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                            showToast("删除成功!");
                            removeItem(obj);
                        } else {
                            if (des != null) {
                                showToast(des);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception ex, String http_id) {
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(json)));
    }


    /**
     * Removes every entry whose innerId matches, not just the first, then re-sends the list to the
     * adapter. It returns early if called before initView has built the list or before initUI has
     * built the adapter.
     */
    public void removeItem(IntellObj obj) {
        if (dataList == null) return;
        if (infoAdapter == null) return;
        // Removal goes through the Iterator so the list can be changed while it is being walked
        // without a ConcurrentModificationException.
        Iterator<IntellObj> iterable = dataList.iterator();
        while (iterable.hasNext()) {
            IntellObj intellObj = iterable.next();
            if (intellObj.getInnerId() == obj.getInnerId()) {
                iterable.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * Like removeItem, but matches on flagId with equals, the key used for local drafts, and
     * removes all matches.
     */
    public void updateList(IntellObj obj) {
        Iterator<IntellObj> iterable = dataList.iterator();
        while (iterable.hasNext()) {
            IntellObj intellObj = iterable.next();
            if (intellObj.getFlagId().equals(obj.getFlagId())) {
                iterable.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * EventBus delivers this on the main thread, so touching the adapter here is allowed. Only
     * events flagged isNeedUpdateAnswer are used, and only the reply info of the first item with
     * the same innerId is replaced.
     */
    public void onEventMainThread(IntellObj intellObj) {
        if (intellObj == null) return;
        if (intellObj.isNeedUpdateAnswer()) {
            int infoId = intellObj.getInnerId();
            for (IntellObj obj : dataList) {
                if (obj != null && obj.getInnerId() == infoId) {
                    obj.setQuestionReplyInfo(intellObj.getQuestionReplyInfo());
                    // Refreshes the whole adapter, because the position of the changed item is not
                    // tracked.
                    infoAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


}
