/*
 * Shows a paged list of expose posts that match a search keyword from the launching intent, and
 * lets the user delete entries. initView builds a Handler, wires the views and fires the first
 * request. requestBaoliaoData fetches one page, and the load-more callback advances PAGENO and
 * calls it again while hasMore is set and no request is in flight. dataList is the one list shared
 * with the adapter: page one replaces it, later pages append to it, and both delete paths remove
 * entries from it before handing it back to the adapter.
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
import com.project.module_intelligence.infopost.adapter.BaoliaoPostAdapterV9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 曝光搜索结果页
 */
public class SearchAllExposeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout search_root_view;
    private BGARefreshLayout bgaRefreshLayout;
    private BaoliaoPostAdapterV9 infoAdapter;
    /** 业务列表 */
    private RecyclerView recyclerView;
    private Context ctx;
    private ImageView iv_empty;
    /**
     * Handed to the adapter at construction and again through setItems after every change, so all
     * list edits go through this instance.
     */
    private List<IntellObj> dataList;
    private LoadingControl loadingControl;
    /** 当前加载到的页数 */
    private int PAGENO = 1;
    /** 默认加载每页数量 */
    private int PAGESIZE = 10;
    /** 是否正在加载信息 */
    private boolean isLoadingMore_ = false;
    /**
     * Passed to the adapter so that item actions come back here as messages: msg.what selects the
     * action and msg.obj carries the post.
     */
    Handler handler = null;
    /** 是否还有更多数据 */
    boolean hasMore = true;

    private String intelKind = "3";
    private String searchContent = "";

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("搜索结果");
        setBack();
        StatusBarUtil.StatusBarLightMode(this);
        ctx = this;
        dataList = new ArrayList<>();

        intelKind = getIntent().getStringExtra("intelKind");
        // getStringExtra returns null when the extra is absent, and JSONObject.put with a null
        // value then leaves content out of the request body.
        searchContent = getIntent().getStringExtra("keyword");

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every case casts msg.obj, so any message sent to this handler must carry an
                // IntellObj.
                final IntellObj obj = (IntellObj) msg.obj;
                switch (msg.what) {
                    case 1:// 发布信息
                        // Sets the stored draft with this flag id to state 2; the list on screen
                        // is not changed here.
                        InfoPostDraft.updateInfoDraft(ctx, obj.getFlagId(), 2);
                        break;
                    case 2:// 删除草稿箱
                        // The local draft is deleted and its row removed only after the user
                        // confirms; cancelling does nothing.
                        CommonAppUtil.showAlertDialog(SearchAllExposeActivity.this,
                            "确定要删除？", new IAlertDialogListener() {
                                @Override
                                public void onSubmit() {
                                    InfoPostDraft.delInfoPost(ctx, obj.getFlagId());
                                    updateList(obj);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }
                        );
                        break;
                    // Confirming calls delInfo, which removes the row only after the server
                    // reports success.
                    case 3:// 删除已发布
                        CommonAppUtil.showSystemInfoDialog(ctx, "确定要删除?", "", "确定", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    delInfo(obj);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {}
                            }
                        );
                        break;
                }
                // Returning true marks the message as consumed, including unknown what values,
                // which pass through the switch with no effect.
                return true;
            }
        });
        initUI();
        requestBaoliaoData();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_all_post;
    }

    /**
     * Must run after the handler and dataList exist, because the adapter is built from both.
     */
    private void initUI() {
        search_root_view = (RelativeLayout) findViewById(R.id.search_root_view);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        recyclerView = (RecyclerView) findViewById(R.id.search_info_post_lv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Keeps up to ten detached views of view type 0 in the pool, so scrolling a long result
        // list inflates fewer rows.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        infoAdapter = new BaoliaoPostAdapterV9(ctx, handler, dataList, true);
        recyclerView.setAdapter(infoAdapter);
        loadingControl = new LoadingControl(search_root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false, false);
        // The loading overlay stays until the first response; the success callback and both error
        // callbacks all call loadingControl.success().
        loadingControl.show();
    }

    /**
     * Sends the current PAGENO and PAGESIZE with the keyword, then merges the returned page into
     * dataList according to the page number.
     */
    public void requestBaoliaoData() {
        // Set before the call so that a load-more gesture during the request is ignored; every
        // callback clears it again.
        isLoadingMore_ = true;

        JSONObject json = new JSONObject();
        try {
            json.put("intelKind", 3);
            json.put("labelId", "");
            json.put("pageSize", PAGESIZE);
            json.put("pageNo", PAGENO);
            json.put("content", searchContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getExposeListData", "json: " + json.toString());

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("getExposeListData", "data: " + result.toString());
                        // Cleared before parsing, so a malformed body, caught below, still
                        // releases the guard.
                        isLoadingMore_ = false;
                        loadingControl.success();

                        try {
                            int code = result.getInt("code");
                            String message = result.getString("message");
                            Logger.d("情报站列表-----：" + result.toString());
                            if (code == 200) {
                                String data = GsonTools.removeBeanInfo(result);
                                // A null payload or the literal string "[]" is handled the same as
                                // a page with no items.
                                if (data != null && !data.equals("[]")) {
                                    List<IntellObj> list = GsonTools.changeGsonToList(data, IntellObj.class);
                                    if (list.size() > 0) {
                                        iv_empty.setVisibility(View.GONE);

                                        // Page one replaces the list and saves the raw payload
                                        // string in shared preferences under
                                        // "infomationpost_list_v7"; later pages append only what
                                        // wipeOffRepeatInfomation returns for the current list and
                                        // the new page.
                                        if (PAGENO == 1) {
                                            dataList.clear();
                                            dataList.addAll(list);
                                            SharePrefUtil.saveString(ctx, "infomationpost_list_v7", data);
                                        } else {
                                            ArrayList<IntellObj> uniqueList = PostPageManager.wipeOffRepeatInfomation(dataList, list);
                                            dataList.addAll(uniqueList);
                                        }
                                        infoAdapter.setItems(dataList);
                                        hasMore = true;
                                        onLoaded();
                                    } else {
                                        // An empty page sets hasMore to false, which stops further
                                        // load-more requests. PAGENO keeps its incremented value,
                                        // so after page 3 comes back empty it stays at 3.
                                        loadDataEmpty();
                                        onLoaded();
                                        hasMore = false;
                                    }
                                } else {
                                    loadDataEmpty();
                                    onLoaded();
                                    hasMore = false;
                                }
                            } else if (code == 301) {
                                loadDataEmpty();
                                CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                                onLoaded();
                            } else if (code == 404) {
                                loadDataEmpty();
                                CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                                onLoaded();
                            } else {
                                loadDataEmpty();
                                CommonAppUtil.makeText(ctx, message, Toast.LENGTH_SHORT);
                                onLoaded();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadDataEmpty();
                            onLoaded();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String code) {
                        loadingControl.success();
                        isLoadingMore_ = false;
                        loadDataEmpty();
                        try {
                            CommonAppUtil.makeText(ctx,
                                    ctx.getString(R.string.volley_error),
                                    Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Rolling PAGENO back makes the next load-more retry the page that failed:
                        // a failure on page 3 sets it to 2, and the next gesture increments it
                        // back to 3. On page one it stays at 1.
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        loadingControl.success();
                        loadDataEmpty();
                        isLoadingMore_ = false;
                        try {
                            CommonAppUtil.makeText(ctx,
                                    ctx.getString(R.string.volley_error),
                                    Toast.LENGTH_SHORT);
                            onLoaded();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                    }
                }).create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(json)));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Both flags must allow the request: hasMore is false after an empty page, and
        // isLoadingMore_ is true while a request runs. From page 1 a gesture moves PAGENO to 2
        // before requesting.
        if (hasMore && !isLoadingMore_) {
            PAGENO++;
            requestBaoliaoData();
        }
        return false;
    }

    /**
     * On page one the list is cleared and the adapter refreshed, while on later pages the existing
     * rows are kept. The empty image appears only on page one with nothing loaded, so an empty
     * page 3 leaves earlier results on screen without it.
     */
    private void loadDataEmpty() {
        if (PAGENO == 1) {
            dataList.clear();
            infoAdapter.notifyDataSetChanged();
        }
        if (PAGENO <= 1 && dataList.size() == 0) {
            iv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called at the end of every response path to end the layout's load-more state.
     */
    private void onLoaded() {
        bgaRefreshLayout.endLoadingMore();
    }

    /**
     * 删除曝光帖
     */
    public void delInfo(IntellObj obj) {
        // The user token and the post's inner id form the request body; a JSONException is only
        // logged, and whatever was put before it is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String retMsg) {
                String rc = null;
                String des = null;
                try {
                    rc = response.getString("rc");
                    des = response.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The server signals success with rc equal to "0". Any other outcome shows des
                // when present; if either key is missing, the logged JSONException leaves that
                // value null.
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
            public void onError(Exception ex, String code) {
                // A network failure only shows a toast and leaves the list untouched.
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(json)));
    }

    public void removeItem(IntellObj obj) {
        // Returns quietly if the list or the adapter does not exist yet, as before initView has
        // run.
        if (dataList == null) {
            return;
        }

        if (null == infoAdapter) {
            return;
        }

        // Removes every entry whose inner id matches, not just the first, then passes the list
        // back to the adapter to refresh the rows.
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj intellObj = iterator.next();
            if (intellObj.getInnerId() == obj.getInnerId()) {
                iterator.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    public void updateList(IntellObj obj) {
        // Matches on flag id with equals and removes all such entries; getFlagId is dereferenced
        // for each entry, so every entry in the list needs a non-null flag id.
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj intellObj = iterator.next();
            if (intellObj.getFlagId().equals(obj.getFlagId())) {
                iterator.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }
}
