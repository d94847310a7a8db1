/*
 * Shows a paged list of key news items fetched from the News2Service getImportRank endpoint, with
 * pull-to-refresh and load-more through BGARefreshLayout. currentPage and hasMore are shared
 * between the layout callbacks and the response handlers. A refresh or a ScrollFirstEvent resets
 * to page 1, load-more advances the page while hasMore is true, and a failure rolls a load-more
 * step back. A page-1 response replaces the list and later pages append to it. The same list
 * instance is handed to ImportNewsAdapter, so a notifyDataSetChanged call displays the changes. A
 * LoadingControl covers the content until the first success and offers a reload.
 */
package com.project.module_home.headlineview.actvity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.event.ScrollFirstEvent;
import com.project.module_home.headlineview.adapter.ImportNewsAdapter;
import com.project.module_home.headlineview.bean.ImportNewsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重点新闻
 */
public class ImportNewsActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout contentRl, emptyLayout;
    private LoadingControl loadingControl;
    private RecyclerView recyclerView;
    private BGARefreshLayout bgaRefreshLayout;
    private BGACustomRefreshViewHolder bgaNormalRefreshViewHolder;
    private ImportNewsAdapter importNewsAdapter;
    /**
     * Passed by reference to ImportNewsAdapter, so response handlers change it in place and then
     * notify the adapter.
     */
    private List<ImportNewsBean> list = new ArrayList<>();
    /**
     * currentPage is the 1-based page sent as pageNo; pageSize is sent unchanged with every
     * request.
     */
    private int currentPage = 1, pageSize = 20;
    private ImageView iv_back;
    /**
     * Becomes true after a page that returned items and false after an empty one; both load-more
     * and rollBackPage depend on it.
     */
    private boolean hasMore;
    private RelativeLayout mainTitleLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_news);
        setHideAndTranceScreen();

        // The order matters: findView creates the adapter and contentRl, initUI needs contentRl
        // for the LoadingControl, and initData may call loadingControl.fail.
        findView();
        initUI();
        initData();
        initListener();
    }

    private void initListener() {
        // Paired with the unregister call in onDestroy so the bus keeps no reference to a finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doScrollFirst(ScrollFirstEvent event) {
        // Any page already loaded is replaced, because a page-1 response clears the list.
        currentPage = 1;
        resetRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        loadingControl = new LoadingControl(contentRl
                , new LoadingReloadListener() {
            @Override
            public void onReload() {
                // When offline, a reload shows the failure state again instead of sending a
                // request.
                if (!CommonAppUtil.isNetworkConnected(ImportNewsActivity.this)) {
                    loadingControl.fail();
                } else {
                    resetRequest();
                }
            }

        }, true, true);
        loadingControl.show();
    }

    private void resetRequest() {
        // currentPage is read when the body is built, so callers must set the page before calling,
        // e.g. {"pageNo":1,"pageSize":20} after a refresh.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", currentPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String method) {

                String code = null;
                try {
                    // If "code" is missing it stays null, TextUtils.equals(null, "200") is false,
                    // and the failure branch runs.
                    code = object.getString("code");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (TextUtils.equals(code, "200")) {
                    loadingControl.success();
                    String essenceNews = GsonTools.removeBeanInfo(object);

                    // A blank payload or the literal "[]" counts as an empty page.
                    if (CommonAppUtil.isEmpty(essenceNews)||essenceNews.equals("[]")){
                        showEmpty(true);
                        hasMore = false;
                    }else {
                        List<ImportNewsBean> newsList = GsonTools.changeGsonToList(essenceNews, ImportNewsBean.class);
                        if (newsList != null && newsList.size() > 0) {
                            // Replacing the list on page 1 means a refresh after three pages (60
                            // items) leaves only the 20 new ones, scrolled back to the top.
                            if (currentPage == 1) {
                                ImportNewsActivity.this.list.clear();
                                ImportNewsActivity.this.list.addAll(newsList);
                                showEmpty(false);
                                recyclerView.scrollToPosition(0);
                            } else {
                                ImportNewsActivity.this.list.addAll(newsList);
                            }
                            hasMore = true;
                            importNewsAdapter.notifyDataSetChanged();
                        } else {
                            showEmpty(true);
                            hasMore = false;
                        }
                    }

                }else {
                    // The page is rolled back before the failure UI, so the next load-more asks
                    // for the same page again.
                    rollBackPage();
                    loadingControl.fail();
                    ToastTool.showToast("加载失败");
                }
                //刷新或加载更多结束；
                onLoaded();
            }

            @Override
            public void onError(Exception e, String method) {
                rollBackPage();
                loadingControl.fail();
                ToastTool.showLongToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        };
        // Does the same work as onError in the onNext listener, so the user sees the same rollback
        // and failure state whichever listener reports the error.
        HttpOnErrorListener httpOnErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String method) {
                rollBackPage();
                loadingControl.fail();
                ToastTool.showLongToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        };
        HttpManagerUtil build = new HttpManagerUtil.Builder(ImportNewsActivity.this).setOnNextListener(httpOnNextListener)
                .setOnErrorListener(httpOnErrorListener).createByFragment();
        build.excuteByFragment(HttpManagerUtil.createMSService(News2Service.class).getImportRank
                (HttpUtil.getRequestBody(jsonObject)));
    }

    //视图初始化
    private void findView() {
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bgaRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        contentRl = (RelativeLayout) findViewById(R.id.contentRl);
        iv_back = findViewById(R.id.iv_back);
        // Keeps up to 15 recycled holders of view type 0 in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        // 在这里使用自定义的BGARefreshViewHolder
        bgaNormalRefreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaNormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.translucent);
        bgaNormalRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.translucent);
        bgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bgaRefreshLayout.setDelegate(this);

        // The adapter receives the activity's own list instance rather than a copy.
        importNewsAdapter = new ImportNewsAdapter(this, list);
        recyclerView.setAdapter(importNewsAdapter);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        emptyLayout.setVisibility(View.GONE);

        //点击监听
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mainTitleLay = (RelativeLayout) findViewById(R.id.main_title_lay);
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                mainTitleLay.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        mainTitleLay.setLayoutParams(layoutParams);
    }

    /**
     * 是否显示占位视图；
     *
     * @param visible true:显示；false:不用显示；
     */
    private void showEmpty(boolean visible) {
        // On page 1 an empty result shows the placeholder and clears old items; on later pages it
        // only stops further load-more, so items already shown remain.
        if (visible) {
            if (currentPage==1){
                emptyLayout.setVisibility(View.VISIBLE);
                list.clear();
                importNewsAdapter.notifyDataSetChanged();
            }else {
                bgaRefreshLayout.forbidLoadMore();
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    //数据初始化
    private void initData() {
        // When offline at start, only the failure state is shown, and the LoadingControl reload
        // retries later.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
        } else {
            resetRequest();
        }
    }

    /**
     * Steps back the page that a failed load-more moved forward to, so it is requested again.
     */
    private void rollBackPage() {
        // For example, a load-more that moved from page 2 to 3 and then failed brings currentPage
        // back to 2. Page 1 and steps taken while hasMore was false are never undone.
        if (currentPage > 1 && hasMore && bgaRefreshLayout.ismIsLoadingMore()) {
            currentPage--;
        }
    }

    /**
     * 结束刷新/加载更多
     */
    private void onLoaded() {
        // Both indicators are ended 100 ms later, whichever one was active.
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
        currentPage = 1;
        resetRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A request runs only when the layout does not report a load-more in progress. When
        // hasMore is false, the same page is requested again instead of advancing. The method
        // always returns true.
        if (!bgaRefreshLayout.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
            }

            resetRequest();
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
