/*
 * Shows a refreshable list of MyCommentBean items and opens a news detail page when one is tapped.
 * The MyCommentPresenter gets this activity as its view: loadData fetches the first page on start
 * and on pull-to-refresh, loadMore fetches the next page. Results come back through loadDataBack,
 * which replaces the list, or loadMoreBack, which appends to it. Both then hand the UI work to the
 * UI thread.
 */
package com.project.module_mine.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseDetailActivity;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.News;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.MyCommentAdapter;
import com.project.module_mine.mine.bean.MyCommentBean;
import com.project.module_mine.mine.presenter.MyCommentPresenter;
import com.project.module_mine.mine.presenter.iView.IMyCommentList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;


@Route(path = "/module_mine/MyCommentActivity")
public class MyCommentActivity extends BaseDetailActivity implements IMyCommentList, RecyclerOnItemClickListener {

    public SmartRefreshLayout bgarefreshLayout;
    RecyclerView view_history_rv;
    MyCommentAdapter adapter;
    MyCommentPresenter presenter;
    View no_replay_comment;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_comment);
        // The presenter must exist before the refresh listeners can fire and before the first
        // loadData call at the end of this method.
        presenter = new MyCommentPresenter(this,this);
        no_replay_comment = findViewById(R.id.no_replay_comment);
        // The activity is the back button's click listener; disposeClick closes the screen when it
        // sees this id.
        findViewById(R.id.left).setOnClickListener(this);
        bgarefreshLayout = (SmartRefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData();
            }
        });
        bgarefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });

        view_history_rv = (RecyclerView) findViewById(R.id.view_history_rv);
        view_history_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before loadData runs, because the load callback writes straight
        // into it.
        adapter = new MyCommentAdapter();
        adapter.setOnItemClickListener(this);
        view_history_rv.setAdapter(adapter);
        presenter.loadData();
    }

    @Override
    public void loadDataBack(final List<MyCommentBean> dataList, final boolean haveMore) {
        // The presenter may call back on a worker thread, so every view change is posted to the UI
        // thread.
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty first page shows the placeholder view, and a page with one or more
                // items hides it.
                if (dataList.size()<1){
                    no_replay_comment.setVisibility(View.VISIBLE);
                }else {
                    no_replay_comment.setVisibility(View.GONE);
                }
                adapter.setItems(dataList);
                // Both finishers are called because this callback ends both the first load and a
                // pull-to-refresh.
                bgarefreshLayout.finishRefresh();
                bgarefreshLayout.finishLoadMore();
                // When haveMore is false, load-more is turned off, so the list stops asking for
                // further pages until a refresh turns it back on.
                if (haveMore){
                    bgarefreshLayout.setEnableLoadMore(true);
                }else {
                    bgarefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    public void loadMoreBack(final List<MyCommentBean> dataList, final boolean haveMore) {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // Pages after the first are appended. The placeholder's visibility is not changed
                // here.
                adapter.addAll(dataList);
                bgarefreshLayout.finishRefresh();
                bgarefreshLayout.finishLoadMore();
                if (haveMore){
                    bgarefreshLayout.setEnableLoadMore(true);
                }else {
                    bgarefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void disposeClick(View v) {
        int id = v.getId();
        if (id == R.id.left) {
            finish();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps that come too quickly after the last one are ignored, so a double tap does not open
        // the detail page twice.
        if (ClickUtils.isFastClick()) return;

        // The comment carries only its news id: it opens as an article, as the view history's
        // type 1 does.
        News news = new News();
        news.setConentid(adapter.getItem(position).getNewsId());
        news.setConenttype("1");
        new SkipToNewsDetailUtils(ctx).headlineSkipDetail(news, "");
    }
}
