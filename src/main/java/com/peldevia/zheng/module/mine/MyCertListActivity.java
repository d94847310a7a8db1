/*
 * Shows a paged list of Notice records, ten per request, inside a pull-to-refresh layout. The
 * field pageNum ties the pieces together. A refresh resets it to 1 and a load-more gesture
 * advances it. The presenter reports back through setArticleData, which replaces the list on page
 * 1 and appends otherwise, and showArticleError steps the page back after a failed load-more.
 */
package com.peldevia.zheng.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.zheng.adapter.CertAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.bean.Notice;

import java.util.ArrayList;
import java.util.List;

public class MyCertListActivity extends BaseActivity<MyCertListPresenter> implements IMyCertListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CertAdapter mArticleAdapter;
    /**
     * The adapter is built over this same list object, so rows are changed here in place and then
     * announced with notifyDataSetChanged.
     */
    private List<Notice> mArticles = new ArrayList<>();
    /**
     * One-based number of the page last requested. It changes before the request is sent, so it
     * can run ahead of the rows actually loaded until a callback arrives.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.zheng_activity_main;
    }

    @Override
    protected MyCertListPresenter createPresenter() {
        return new MyCertListPresenter(this);
    }

    @Override
    protected void initView() {
        defaultInit(this, "我的信息", true);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //    加载更多
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes setArticleData clear the old rows instead of appending to
                // them.
                pageNum = 1;
                presenter.getArticleList(pageNum, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the call. On failure showArticleError takes it back, so after
                // page 3 fails the next gesture asks for page 3 again.
                pageNum++;
                presenter.getArticleList(pageNum, 10);
            }
        });


        mArticleAdapter = new CertAdapter(R.layout.item_cert_list, mArticles, mContext);
        homeRecyclerView.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.root_layout) {
            view.getId();
        }
    }

    @Override
    protected void initData() {
        presenter.getArticleList(pageNum, 10);
    }

    @Override
    public void setArticleData(BaseListBean<Notice> data) {
        // Only a first page replaces the list, and later pages are appended below the existing
        // rows.
        if (pageNum == 1) {
            mArticles.clear();
        }
        mArticles.addAll(data.data);
        // Load more stays on only while the total is a multiple of 10. For example, 20 items keeps
        // it on and 23 stops it. An empty page stops it too.
        if (!data.data.isEmpty() && mArticles.size() % 10 == 0) {    //满足整除，可以启用下拉加载更多，否则不行
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.setOnItemChildClickListener(this);
        // The int argument delays closing the refresh header by 1000 ms.
        refreshLayout.finishRefresh(1000);

        // The placeholder view is built only when nothing at all has been loaded, with a fixed
        // text in its content field.
        if (mArticles.size() == 0) {
            View view = View.inflate(mContext, R.layout.view_nodata, null);
            TextView content = view.findViewById(R.id.content);
            content.setText("暂无数据");
            mArticleAdapter.setEmptyView(view);
        }
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleError(String msg) {
        // Page 1 is never stepped back, so pageNum stays at least 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // The failed request may have come from either gesture, so both indicators are closed as
        // failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
