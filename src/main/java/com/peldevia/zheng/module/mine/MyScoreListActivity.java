/*
 * Shows the user's comments as a paged list, ten rows per page. initData asks the presenter for
 * page 1. Pull-to-refresh goes back to page 1, and load-more moves page_num forward before asking.
 * The presenter answers through setArticleData or showArticleError. Both read the same page_num to
 * decide whether to replace or append rows, or to roll back a failed page.
 */
package com.peldevia.zheng.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldevia.zheng.adapter.ScoreAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.bean.MyComment;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 评论列表
 */
public class MyScoreListActivity extends BaseActivity<MyScoreListPresenter> implements IMyScoreListView {

    /**
     * Shared with ScoreAdapter and changed in place (cleared and appended), never reassigned.
     */
    private List<MyComment> mArticles = new ArrayList<>();

    @BindView(R2.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    private ScoreAdapter mArticleAdapter;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request; in setArticleData a value of 1 means replace the rows
     * rather than append.
     */
    private int page_num = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.zheng_activity_main;
    }

    @Override
    protected void initData() {
        presenter.getMyCommentList(page_num, 10);

    }

    @Override
    protected void initView() {
        defaultInit(this, "我的评论", true);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_num = 1;
                presenter.getMyCommentList(page_num, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the response handler sees the page being
                // loaded; showArticleError undoes it if that load fails.
                page_num++;
                presenter.getMyCommentList(page_num, 10);
            }
        });
        mArticleAdapter = new ScoreAdapter(R.layout.item_my_comment_list, mArticles, mContext);
        homeRecyclerView.setAdapter(mArticleAdapter);
    }

    @Override
    protected MyScoreListPresenter createPresenter() {
        return new MyScoreListPresenter(this);
    }

    @Override
    public void showArticleError(String message) {
        // Rolls back the load-more increment so the next attempt retries the same page, e.g. a
        // failed page 3 leaves page_num at 2; it never goes below 1.
        if (page_num > 1) {
            page_num--;
        }
        // Both animations are closed because the failure may come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void setArticleData(BaseListBean<MyComment> data) {
        System.out.println(">>>> page_num >>>>" + page_num);
        // Page 1 means the first load or a refresh, so old rows are dropped before the new ones
        // are added.
        if (page_num == 1) {
            mArticles.clear();
        }
        mArticles.addAll(data.data);
        // More pages are assumed while the total is a multiple of 10. For example, 20 items keeps
        // load-more open and 23 ends it. An empty page ends it too.
        if (!data.data.isEmpty() && mArticles.size() % 10 == 0) refreshLayout.finishLoadMore();
        else refreshLayout.finishLoadMoreWithNoMoreData();

        // Ends the refresh animation after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
        // The placeholder is attached only when no rows exist at all after this response.
        if (mArticles.size() == 0) {
            View view = View.inflate(mContext, R.layout.view_nodata, null);
            TextView content = (TextView) view.findViewById(R.id.content);
            content.setText("暂无数据");
            mArticleAdapter.setEmptyView(view);
        }

        mArticleAdapter.notifyDataSetChanged();
    }
}
