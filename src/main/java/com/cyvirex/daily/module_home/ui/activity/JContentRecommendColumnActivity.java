package com.cyvirex.daily.module_home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.JRecommendColumnAdapter;
import com.cyvirex.daily.module_home.ui.adapter.holder.RecommendTopBar;
import com.selrovel.core.load.PagedLoader;

/**
 * A page of recommended columns: a top bar with the page's title and share, the columns two to a
 * row with pull-to-refresh and paging. The page itself says how its columns are asked for
 * ({@link #requestColumnData}, {@link #onLoadMore}), sifted ({@link #handleData}), titled and shared.
 */
public abstract class JContentRecommendColumnActivity extends DailyActivity implements PagedLoader<ColumnContentResponse>, OnRefreshListener {

    protected RecyclerView recycler;
    protected TextView tvTitle;
    protected JRecommendColumnAdapter mAdapter;
    protected RefreshHeader mRefreshHeader;
    /** The last first page: what is shared (its url). */
    protected ColumnContentResponse mShareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_column);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRefreshHeader = new RefreshHeader(recycler, this);
        handleIntent(getIntent());
        requestColumnData(true, false);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        RecommendTopBar topBar = new RecommendTopBar(parent, this, "");
        tvTitle = topBar.getTitleView();
        topBar.findViewById(R.id.tv_top_bar_share).setOnClickListener(v -> shareColumn());
        return topBar.getView();
    }

    @Override
    public void onRefresh() {
        requestColumnData(false, true);
    }

    /**
     * Shows a page of columns: a first page (firstPage) replaces the list and becomes what is
     * shared; a later one is added to it.
     */
    protected void fillData(ColumnContentResponse data, boolean firstPage) {
        if (data == null) {
            return;
        }
        handleData(data);
        if (!firstPage) {
            if (mAdapter != null) {
                mAdapter.addData(data.getColumn_choice_list(), true);
            }
            return;
        }
        mShareInfo = data;
        updateTitle(data);
        if (mAdapter == null) {
            mAdapter = new JRecommendColumnAdapter(data, recycler, this);
            mAdapter.setHeaderRefresh(mRefreshHeader.getItemView());
            recycler.setAdapter(mAdapter);
        } else {
            mAdapter.updateContent(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        APICallManager.get().cancel(this);
    }

    /** Sifts a page before it is shown (in place). */
    public abstract void handleData(ColumnContentResponse data);

    protected abstract void updateTitle(ColumnContentResponse data);

    protected abstract void shareColumn();

    /** loadHolder: a first load in a load view; clearData: the list is replaced. */
    protected abstract void requestColumnData(boolean loadHolder, boolean clearData);

    protected abstract void handleIntent(Intent intent);
}
