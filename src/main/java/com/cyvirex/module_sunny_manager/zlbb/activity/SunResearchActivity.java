/*
 * Builds a research screen from two channels loaded in parallel: a video channel shown as the list
 * header and an article channel shown as the items. onCreate fires both loadData requests.
 * loadNewsBack tells the responses apart by tag and stores each list. fillData draws only once
 * both lists are non-null, so whichever response arrives second triggers the first render. Later
 * load-more pages skip that gate and go straight to the adapter. Scrolling fades the top bar in
 * over the first 260 px.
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
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunResearchAdapter;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunNewsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunNewsView;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NormalHeader;
import com.project.lib_bgarrefresh.BAG.BaseRefreshView;
import com.peldevia.zheng.util.StatusBarUtils;
import com.selrovel.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SunResearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGALayoutChangeToPullDown, ISunNewsView, View.OnClickListener {

    BGARefreshLayout bgarefreshLayout;
    RecyclerView sunRvNew;

    RelativeLayout root_view;
    RelativeLayout sun_news_top;

    public long refreshTime = 0L;
    SunNewsViewModel presenter;
    SunResearchAdapter adapter;
    String channelID = ChannelCache.channel_zlbb_zldc;
    /**
     * Used as the response tag to tell video results from article results in loadNewsBack.
     */
    String channelVideoID = ChannelCache.channel_zlbb_zldc_video;

    int totalDy;
    /**
     * Last more flag from the article channel, reused when fillData runs later.
     */
    boolean isMore;
    /**
     * Null means "not arrived yet". That is why loadVideoBack turns a null video list into an
     * empty one: otherwise fillData would never run.
     */
    private List<ArticleBean> newsList;
    private List<ArticleBean> videoList;

    public boolean canRefresh() {
        return System.currentTimeMillis() - refreshTime >= 5 * 1000L;
    }

    /**
     * Gate for the first render. If the videos arrive first nothing happens; when the articles
     * then arrive, the header and the items are set together and the loading state ends.
     */
    private void fillData() {
        if (newsList != null && videoList != null) {
            adapter.setHeader(videoList);
            adapter.setItems(newsList, isMore);
            loadFinish(newsList.size());
        }
    }

    @Override
    public void loadNewsBack(DataArticleList data, boolean more, String tag) {

        // Calling equals on the constant keeps a null tag on the article branch.
        if (channelVideoID.equals(tag)) {
            loadVideoBack(data.getArticle_list());
        } else {
            newsList = data.getArticle_list();
            this.isMore = more;
            // A true more flag marks a load-more page: it goes straight to the adapter and ends
            // loading without waiting for videos.
            if (more) {
                adapter.setItems(newsList, true);
                loadFinish(newsList.size());
            } else {
                fillData();
            }
        }
    }

    public void loadVideoBack(List<ArticleBean> list) {
        if (list == null) {
            videoList = new ArrayList<>();
        } else {
            videoList = list;
        }
        fillData();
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
        setContentView(R.layout.activity_sun_research);
        // The back control on this layout is sun_back and it closes the screen directly.
        findViewById(R.id.sun_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sun_news_top = findViewById(R.id.sun_news_top);
        root_view = findViewById(R.id.root_view);
        BaseRefreshView baseRefreshView = new NormalHeader(this, true);
        baseRefreshView.setHeaderBackground(R.color.white);
        bgarefreshLayout = findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(baseRefreshView);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);
        bgarefreshLayout.setStopRefresh(true);

        sunRvNew =  findViewById(R.id.sun_rv_new);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sunRvNew.setLayoutManager(layoutManager);
        adapter = new SunResearchAdapter(this);
        sunRvNew.setAdapter(adapter);
        sunRvNew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                updateTopBg(totalDy);
            }
        });

        presenter = new SunNewsViewModel(this);
        // Both requests go out together and their responses may arrive in either order, which
        // fillData absorbs.
        presenter.loadData(channelID);
        presenter.loadData(channelVideoID);
        // The bar starts fully transparent, matching what updateTopBg gives for zero scroll.
        sun_news_top.getBackground().setAlpha(0);
        statistics();
    }

    /**
     * Ends refreshing and loading after 500 ms. A batch below 10 items disables further load-more.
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
     * Linear fade over 260 px: theDy = (260 - totalDy) * 255 / 260 and alpha = 255 - theDy. At 0
     * px alpha is 0; at 130 px theDy is 127, so alpha is 128; past 260 px alpha stays 255. A
     * negative total such as -10 gives 264, clamped to 255, so alpha is 0.
     */
    private void updateTopBg(int totalDy) {
        sun_news_top.post(new Runnable() {
            @Override
            public void run() {

                if (totalDy - 260 <= 0) {
                    int theDy = (260 - totalDy) * 255 / 260;
                    if(theDy > 255)
                    {
                        theDy = 255;
                    }
                    sun_news_top.getBackground().setAlpha(255 - theDy);
                } else {
                    sun_news_top.getBackground().setAlpha(255);
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Only the article channel is paged. The video header keeps its first response.
        presenter.loadMore(channelID, adapter.getLastOneTag(), adapter.getArticleItemSize());
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }


}
