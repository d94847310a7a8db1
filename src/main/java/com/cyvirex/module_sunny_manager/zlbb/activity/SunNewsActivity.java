/*
 * Lists the articles of one fixed channel with paged loading. onCreate sets up the refresh layout,
 * the list and SunNewsViewModel and requests the first page. Each page returns through
 * loadNewsBack, which hands the batch and its more flag to the adapter and then calls loadFinish
 * to end the loading state. Load-more requests page by the adapter's last tag and article count.
 * Scroll distance is summed to switch the top bar between white and transparent.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.cache.ChannelCache;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunNewsAdapter;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunNewsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunNewsView;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NormalHeader;
import com.project.lib_bgarrefresh.BAG.BaseRefreshView;
import com.peldevia.zheng.util.StatusBarUtils;
import com.selrovel.core.base.BaseActivity;

import java.util.List;

public class SunNewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGALayoutChangeToPullDown, ISunNewsView, View.OnClickListener {

    BGARefreshLayout bgarefreshLayout;
    RecyclerView sunRvNews;

    RelativeLayout root_view;
    RelativeLayout sun_top_bug;
    /**
     * The refresh throttle is measured from here. With the initial 0, canRefresh is true.
     */
    public long refreshTime = 0L;
    SunNewsViewModel presenter;
    SunNewsAdapter adapter;
    String channelID = ChannelCache.channel_zlbb_bnbl;
    /**
     * Running sum of vertical scroll deltas since creation. It goes down again when the user
     * scrolls back up.
     */
    private int totalDy;

    /**
     * True once at least 5000 ms have passed since refreshTime. For example, 4999 ms gives false
     * and 5000 ms gives true.
     */
    public boolean canRefresh() {
        return System.currentTimeMillis() - refreshTime >= 5 * 1000L;
    }


    @Override
    public void loadNewsBack(DataArticleList data, boolean more, String tag) {
        // The adapter gets the more flag with the batch. The batch size decides in loadFinish
        // whether further load-more stays enabled.
        List<ArticleBean> articleList = data.getArticle_list();
        // A null list leaves the adapter untouched but still ends the loading state.
        if (articleList == null) {
            loadFinish(0);
            return;
        }
        adapter.setItems(articleList, more);
        loadFinish(articleList.size());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sun_news_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        setContentView(R.layout.activity_sun_news);
        sun_top_bug = findViewById(R.id.sun_news_top_lay);
        root_view = findViewById(R.id.root_view);
        sunRvNews = findViewById(R.id.sun_rv_new);
        findViewById(R.id.sun_news_back).setOnClickListener(this);
        BaseRefreshView baseRefreshView = new NormalHeader(this, true);
        baseRefreshView.setHeaderBackground(R.color.white);
        bgarefreshLayout = findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(baseRefreshView);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);
        bgarefreshLayout.setStopRefresh(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sunRvNews.setLayoutManager(layoutManager);
        adapter = new SunNewsAdapter(this);
        sunRvNews.setAdapter(adapter);

        presenter = new SunNewsViewModel(this);
        presenter.loadData(channelID);
        // Every scroll step feeds the running total into updateTopBg.
        sunRvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                updateTopBg(totalDy);
            }
        });

        statistics();
    }

    /**
     * Runs after a 500 ms delay. A batch of fewer than 10 articles also triggers the forbidLoadMore() call.
     */
    private void loadFinish(int size) {
        root_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                if (size < 10) {
                    bgarefreshLayout.forbidLoadMore();
                }
            }
        }, 500);
    }

    private void statistics() {

    }

    /**
     * Threshold switch: 10 px or more of total scroll paints the bar white, and less makes it
     * transparent. For example, 15 gives white and scrolling back to 5 gives transparent again.
     * Posting to the bar defers the change to its next UI pass.
     */
    private void updateTopBg(int totalDy) {
        sun_top_bug.post(new Runnable() {
            @Override
            public void run() {

                if (totalDy >= 10) {
                    sun_top_bug.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    sun_top_bug.setBackgroundColor(getResources().getColor(R.color._00ffffff));
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pages the same channel using the adapter's last item tag and article count as the
        // cursor. It returns true on every call.
        presenter.loadMore(channelID, adapter.getLastOneTag(), adapter.getArticleItemSize());
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }


}
