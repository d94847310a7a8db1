/*
 * Shows YglzNewestBean entries as a paged list, ten per request, and opens MyMessageDetailActivity
 * when a row's root layout is tapped. A refresh resets pageNum to 1, and load-more advances it
 * before asking MyMessagePresenter. setArticleData replaces the rows for page 1 and appends them
 * otherwise. showArticleError shows the error text and steps the page back.
 */
package com.peldevia.zheng.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.peldevia.zheng.adapter.ArticleAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.module.home.MyMessageDetailActivity;
import com.draletec.yutils.Toasts;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListActivity extends BaseActivity<MyMessagePresenter> implements IMessageView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ArticleAdapter mArticleAdapter;
    /**
     * This is the same list instance the adapter reads, so it must be changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<YglzNewestBean> mArticles = new ArrayList<>();
    /**
     * One-based page last requested. It moves before each request and is corrected only on error.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.zheng_activity_main;
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    protected void initView() {
        defaultInit(this, "我的留言", true);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //上拉加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page 1 first makes the next setArticleData clear the list rather than
                // append to it.
                pageNum = 1;
                presenter.getMyMessageList(pageNum,10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with 20 rows shown, this asks for page 3. If that fails,
                // showArticleError returns pageNum to 2.
                pageNum++;
                presenter.getMyMessageList(pageNum,10);
            }
        });
        mArticleAdapter = new ArticleAdapter(R.layout.item_home_list, mArticles, this, 1);
        homeRecyclerView.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the view with id root_layout open the detail screen. The position indexes
        // mArticles, which holds the rows the adapter shows.
        if (view.getId() == R.id.root_layout) {
            Intent intent = new Intent(mContext, MyMessageDetailActivity.class);
            intent.putExtra("id", mArticles.get(position).getMhId());
            intent.putExtra("msgId", mArticles.get(position).getMsgId());
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Passes the literal 1, which matches pageNum's starting value, so the first result is
        // treated as page 1 and clears the list.
        presenter.getMyMessageList(1,10);
    }

    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> data) {
        // A refresh result replaces the rows, and any later page is appended to them.
        if (pageNum == 1) {
            mArticles.clear();
        }
        mArticles.addAll(data.data);
        // Load more stays on only while the total is a multiple of 10. For example, 30 items keeps
        // it on and 27 stops it. An empty page stops it too.
        if (!data.data.isEmpty() && mArticles.size() % 10 == 0) {    //满足整除，可以启用下拉加载更多，否则不行
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.setOnItemChildClickListener(this);
        // Closes the refresh header after a delay of 1000 ms, given as the int argument.
        refreshLayout.finishRefresh(1000);

        // The placeholder is attached only when the list holds no rows after this result.
        if (mArticles.size() == 0) {
            View view = View.inflate(mContext, R.layout.view_nodata, null);
            TextView content = view.findViewById(R.id.content);
            content.setText("暂无数据");
            mArticleAdapter.setEmptyView(view);
        }
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleError(String s) {
        // The message is shown as given, with no default text when it is empty.
        Toasts.show(s);
        // The guard keeps pageNum from dropping below 1 when a refresh fails.
        if (pageNum > 1) {
            pageNum--;
        }
        // Either gesture may have started the failed request, so both indicators are closed as
        // failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
