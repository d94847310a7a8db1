/*
 * Loads the paged list of health columns for channel "102" and shows it in a vertical RecyclerView
 * inside a BGARefreshLayout that supports pull-to-refresh and load-more. initView builds the views
 * and a LoadingControl, then sends the first request unless the device is offline. Pulling down
 * resets PAGE_NO to 1 and load-more raises it, and each then calls getHealthColumnList. The
 * response handler shares PAGE_NO, hasMore and isLoadingMore with those callbacks: page 1 replaces
 * dataList, later pages append to it, and an empty page clears hasMore. A failed later page steps
 * PAGE_NO back, and every outcome ends the indicators through onLoaded.
 */
package com.project.module_home.healthview.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerview.ItemDivider;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.healthview.adapter.HealthColumnListAdapter;
import com.project.module_home.healthview.bean.HealthColumnBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部栏目
 */

public class HealthColumnListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout bgaRefreshLayout;

    private RecyclerView rv_column_list;

    private RelativeLayout root_view;

    /**
     * Filled in place by the response handler, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<HealthColumnBean> dataList = new ArrayList<>();

    private HealthColumnListAdapter adapter;

    private LoadingControl loadingControl;

    /**
     * Items requested per page, sent as pageSize.
     */
    private int PAGE_SIZE = 15;

    /**
     * 1-based page number. Reset to 1 on pull-to-refresh and increased by one per accepted
     * load-more, going back by one if that load-more fails.
     */
    private int PAGE_NO = 1;

    /**
     * Cleared when a successful response carries no items and set again by any non-empty one;
     * while it is false, load-more sends no request.
     */
    private boolean hasMore = true;

    /**
     * Blocks a second load-more while one is pending; it is set after the request is issued and
     * cleared when either callback runs.
     */
    private boolean isLoadingMore = false;

    @Override
    public int setContentView() {
        return R.layout.activity_health_column_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setBack();
        setTitle("全部栏目");
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        rv_column_list = (RecyclerView) findViewById(R.id.rv_column_list);
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_column_list.setLayoutManager(layoutManager);
        rv_column_list.addItemDecoration(new ItemDivider(1, getResources().getColor(R.color.rv_divider_item)));
        adapter = new HealthColumnListAdapter(this, dataList);
        rv_column_list.setAdapter(adapter);

        // Retry path for the loading view: it re-checks connectivity, so pressing reload while
        // offline only shows the failure state again and sends nothing.
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(HealthColumnListActivity.this)) {
                    loadingControl.fail();
                    return;
                }
                getHealthColumnList();
            }
        }, false);
        loadingControl.show();
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        getHealthColumnList();

    }

    private void getHealthColumnList () {
        JSONObject object = new JSONObject();
        try {
            object.put("channelId", "102");
            object.put("pageSize", PAGE_SIZE);
            object.put("pageNo", PAGE_NO);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Keeps the page this request asked for, so the failure branches can tell whether PAGE_NO
        // still belongs to this request.
        final int requestedPage = PAGE_NO;
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {
                isLoadingMore = false;
                if (loadingControl.isShow()) {
                    loadingControl.success();
                }

                String code = null;
                try {
                    code = object.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    String jsonString = GsonTools.removeBeanInfo(object);
                    // An empty payload or a literal empty JSON array both count as the end of the
                    // data: hasMore becomes false and the current list stays as it is.
                    if (!CommonAppUtil.isEmpty(jsonString) && !jsonString.equals("[]")) {
                        List<HealthColumnBean> healthColumnBeans = GsonTools.changeGsonToList(jsonString,
                                HealthColumnBean.class);
                        if (healthColumnBeans != null && healthColumnBeans.size() > 0) {
                            // Page 1 (the initial load or a pull-to-refresh) replaces the list;
                            // later pages append to it.
                            if (PAGE_NO == 1) {
                                dataList.clear();
                                dataList.addAll(healthColumnBeans);
                            } else {
                                dataList.addAll(healthColumnBeans);

                            }
                            hasMore = true;
                            onLoaded();
                            adapter.notifyDataSetChanged();
                        } else {
                            hasMore = false;//已经加载完成
                            onLoaded();
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        hasMore = false;//已经加载完成
                        onLoaded();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Steps back only a failed load-more whose page is still current: if page 3
                    // fails, PAGE_NO returns to 2 and the next load-more asks for 3 again. A
                    // failed page 1, or a page superseded by a refresh that reset PAGE_NO to 1, is
                    // left alone.
                    if (requestedPage > 1 && PAGE_NO == requestedPage) {
                        PAGE_NO--;
                    }
                    loadingControl.fail();
                    ToastTool.showToast("加载失败");
                    onLoaded();
                }

            }

            @Override
            public void onError(Exception e, String message) {
                isLoadingMore = false;
                if (requestedPage > 1 && PAGE_NO == requestedPage) {
                    PAGE_NO--;
                }
                loadingControl.fail();
                ToastTool.showToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getHealthColumnList(HttpUtil.getRequestBody(object)));
    }

    /**
     * 停止刷新
     */
    private void onLoaded() {
        // Ends both the refresh and the load-more indicators after 100 ms, whichever one was
        // active, so the same helper serves every outcome.
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 100);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        PAGE_NO = 1;
        getHealthColumnList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances only when more data is expected and no load-more is pending; for
        // example PAGE_NO 2 becomes 3 before the request is sent.
        if (hasMore) {
            if (!isLoadingMore) {
                PAGE_NO++;
                getHealthColumnList();
                isLoadingMore = true;
            }
        }
        return false;
    }
}
