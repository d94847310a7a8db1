/*
 * Shows the articles of one topic group in a refreshable list. onCreate reads group_id and title
 * from the intent before calling super.onCreate, then adds the ignore_invisible_articles extra to
 * the intent, sets up the RecyclerView with a RecycleViewHelper and starts the first
 * DraftTopicListTask for groupId. Each result either creates the adapter or replaces its data;
 * pull-to-refresh runs the same load without the loading placeholder. Tapping an item logs an
 * analytics event when the position is in the cached list, then opens that article's detail page.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.task.detail.DraftTopicListTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.adapter.SpecialListActivityAdapter;
import com.cyvirex.module_detail.utils.DetailAnalytics;
import com.selrovel.core.base.toolbar.ToolbarFactory;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.RecycleViewHelper;
import com.selrovel.core.recycleView.listener.ItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickUtils;

/**
 * 专题详情列表页
 *
 */
public class SpecialListActivity extends DailyActivity implements RecycleViewHelper.OnRefreshListener, ItemClickListener {
    @BindView(R2.id.recycleX)
    RecyclerView mRecycler;
    private String groupId;
    private String title;
    private RecycleViewHelper refreshHelper;
    private SpecialListActivityAdapter adapter;
    private SubjectListBean subjectList;

    /**
     * 确保意图附带了忽略不可见文章标志
     */
    private void ensureIgnoreInvisibleExtra() {
        // getExtras returns a copy, so the flag is written into that copy and merged back with
        // putExtras; existing extras are kept.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putBoolean("ignore_invisible_articles", true);
        getIntent().putExtras(extras);
    }

    /**
     * 初始化数据
     */
    private void init() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434, true));
        refreshHelper = new RecycleViewHelper(mRecycler);
        refreshHelper.setOnRefreshListener(this);
        loadSubjectList(true);
    }

    /**
     * 显示专题列表
     */
    private void showSubjectList(SubjectListBean subjectBean) {
        this.subjectList = subjectBean;
        // The first result creates the adapter with the refresh header and an empty view reading
        // "暂无数据"; later results only swap the data and redraw the whole list.
        if (adapter == null) {
            adapter = new SpecialListActivityAdapter(subjectBean, mRecycler, groupId);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.ArgsBuilder.newBuilder().content("暂无数据")).itemView);
            adapter.setOnItemClickListener(this);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.setSubjectList(subjectBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 解析意图
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("group_id")) {
                groupId = intent.getStringExtra("group_id");
            }
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
        }
    }

    /**
     * 加载专题列表
     *
     * @param isFirst 是否需要绑定加载视图占位
     */
    private void loadSubjectList(boolean isFirst) {
        // isFirst picks the mode: the first load has no minimum duration and shows the loading
        // view over mRecycler, while a refresh waits at least 1000 ms and binds no loading view;
        // both callbacks stop the refresh spinner.
        new DraftTopicListTask(new LoadCallback<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean result) {
                showSubjectList(result);
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setTag(this).setShortestTime(isFirst ? 0 : 1000).bindLoadViewHolder(isFirst ? replaceLoad(mRecycler) : null).exe(groupId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        parseIntent(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_special_list);
        ButterKnife.bind(this);
        ensureIgnoreInvisibleExtra();
        init();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Falls back to an empty title when the intent had none.
        return ToolbarFactory.createDefault(parent, this, title == null ? "" : title).getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops any pending load-more on the adapter once the page is gone.
            adapter.cancelLoadMore();
        }
    }

    /**
     * 专题详情列表的item点击
     */
    @Override
    public void onItemClick(View view, int position) {
        // Repeated taps within the fast-click window are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (adapter != null) {
            // Analytics run only when position falls inside the cached article_list, but the jump
            // still uses adapter.getData(position).
            if (subjectList != null && subjectList.getArticle_list() != null && subjectList.getArticle_list().size() > position) {
                ArticleBean articleBean = subjectList.getArticle_list().get(position);
                //详情埋点 新闻详情页 专题详情页
                DetailAnalytics.get().SpecialMoreClickSpecialItem(articleBean);
            }
            NewsJumpUtils.jumpToDetail(this, adapter.getData(position));
        }
    }

    @Override
    public void onRefresh() {
        loadSubjectList(false);
    }

}
