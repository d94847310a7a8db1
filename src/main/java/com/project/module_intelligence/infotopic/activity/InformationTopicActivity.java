/*
 * Lists topics in a pull-to-refresh RecyclerView, with the pinned topics as the adapter's header.
 * reload resets paging and sends two independent requests: getTopTopics sets or removes the
 * header, and getTopics loads one page into the shared topics list. Pulling down runs reload
 * again, and pulling up raises pageNo and loads the next page while hasMore holds. pageNo, hasMore
 * and topics are shared by these callbacks. loadingControl is shown at start, then the page
 * request switches it to success or failure.
 */
package com.project.module_intelligence.infotopic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infopost.adapter.InformationPostTopicAdapter;
import com.project.module_intelligence.infotopic.obj.TopTopicHeaderData;
import com.project.module_intelligence.infotopic.obj.TopicObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息版块话题: the topic square of the info station. The pinned topics run across the top, the
 * other topics are listed below them page by page; a topic opens its square, a PK topic its PK
 * page.
 */
@Route(path = "/module_intelligence/InformationTopicActivity")
public class InformationTopicActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Rows asked for per page; a page with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 15;

    private BGARefreshLayout refreshLayout;
    private InformationPostTopicAdapter adapter;
    private LoadingControl loadingControl;
    /**
     * Handed to the adapter and changed in place; it holds every page loaded since the last page-1
     * answer.
     */
    private final List<TopicObj> topics = new ArrayList<>();
    /**
     * Page to request next, counted from 1; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pageNo = 1;
    /**
     * Cleared once a short page arrives; load-more then refuses to start until reload sets it
     * again.
     */
    private boolean hasMore = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information_topic);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        StatusBarUtil.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.intel_topic_square_title);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recycle_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InformationPostTopicAdapter(this);
        adapter.setItems(topics);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.bga_recycler_refresh);
        refreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);

        RelativeLayout root = findViewById(R.id.root_view);
        // reload is the loading view's callback, so a retry from it runs the same path as
        // pull-to-refresh.
        loadingControl = new LoadingControl(root, this::reload, false);
        loadingControl.show();
        reload();
    }

    private void reload() {
        // Without a network no request is sent, and pageNo and hasMore are left as they were.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        pageNo = 1;
        hasMore = true;
        // The header and list requests run side by side; either answer may come first.
        getTopTopics();
        getTopics();
    }

    /**
     * The pinned topics; without any the header row is left out.
     */
    private void getTopTopics() {
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String method) {
                // Any rc other than "0", and any error, leaves the current header as it is.
                if (!"0".equals(response.optString("rc"))) return;
                List<TopicObj> top = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(response), TopicObj.class);
                // Zero pinned topics gives setHeader(null); one or more gives a
                // TopTopicHeaderData.
                adapter.setHeader(top.isEmpty() ? null : new TopTopicHeaderData(top));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e, String method) {
            }
        };
        new HttpManagerUtil.Builder(this).setOnNextListener(listener).create()
                .excute(HttpManagerUtil.createService(InfomationService.class).getTopTopicSquare(HttpUtil.getRequestBody(new JSONObject())));
    }

    /**
     * One page of topics: page 1 replaces the list, a page shorter than PAGE_SIZE is the last.
     */
    private void getTopics() {
        JSONObject body = new JSONObject();
        try {
            body.put("pageNo", pageNo);
            body.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String method) {
                // Both pull indicators are stopped on every answer, since either a refresh or a
                // load-more may have started this request.
                endLoading();
                if (!"0".equals(response.optString("rc"))) {
                    loadingControl.fail();
                    return;
                }
                loadingControl.success();
                List<TopicObj> page = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(response), TopicObj.class);
                // Clearing on the page-1 answer, not in reload, keeps the old rows on screen while
                // a refresh runs.
                if (pageNo == 1) topics.clear();
                topics.addAll(page);
                // With PAGE_SIZE 15, a page of 15 rows keeps hasMore true and a page of 7 sets it
                // false; if the last page is exactly full, one more request returning 0 rows ends
                // paging.
                hasMore = page.size() >= PAGE_SIZE;
                // The footer appears only after the last page, built with whether the whole list
                // is empty.
                adapter.setFooter(hasMore ? null : new CommonFooterData(topics.isEmpty()));
                adapter.setItems(topics);
            }

            @Override
            public void onError(Exception e, String method) {
                endLoading();
                // A failed first page turns the loading view to failure; a failed later page
                // lowers pageNo, so the next pull-up asks for the same page again.
                if (pageNo == 1) {
                    loadingControl.fail();
                } else {
                    pageNo--;
                }
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        };
        new HttpManagerUtil.Builder(this).setOnNextListener(listener).create()
                .excute(HttpManagerUtil.createService(InfomationService.class).getTopicSquare(HttpUtil.getRequestBody(body)));
    }

    private void endLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more pages nothing is requested and false is returned; true reports a load under
        // way that endLoading will close.
        if (!hasMore) {
            return false;
        }
        // pageNo is raised first because getTopics reads it when building the body.
        pageNo++;
        getTopics();
        return true;
    }
}
