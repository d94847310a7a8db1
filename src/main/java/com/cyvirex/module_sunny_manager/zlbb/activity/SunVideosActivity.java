/*
 * Shows the articles of one fixed channel, ChannelCache.channel_zlbb_zlft, through
 * SunNewsVideoAdapter in a vertical list inside a pull-to-refresh layout. onCreate asks
 * SunNewsViewModel for the channel. Load-more asks again with the adapter's last tag and article
 * count. Results arrive in loadNewsBack, which passes them to the adapter with the isRefresh flag
 * and then closes the indicators through loadFinish. The back view finishes the activity.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.cache.ChannelCache;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunNewsVideoAdapter;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunNewsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunNewsView;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NormalHeader;
import com.project.lib_bgarrefresh.BAG.BaseRefreshView;
import com.peldevia.zheng.util.StatusBarUtils;
import com.selrovel.core.base.BaseActivity;

import java.util.List;

public class SunVideosActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown, View.OnClickListener, ISunNewsView {
    SunNewsVideoAdapter adapter;
    BGARefreshLayout bgarefreshLayout;
    RelativeLayout root_view;
    SunNewsViewModel presenter;
    RecyclerView sunRvNew;
    /**
     * Every request from this activity uses this id. The id argument of loadNewsBack is not
     * compared with it.
     */
    String channelID = ChannelCache.channel_zlbb_zlft;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTextDark(this,true);
        setContentView(R.layout.activity_sun_videos);
        root_view = findViewById(R.id.root_view);
        findViewById(R.id.sun_news_back).setOnClickListener(this);
        BaseRefreshView bgHolder = new NormalHeader(this, true);
        bgHolder.setHeaderBackground(R.color.white);
        bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);
        bgarefreshLayout.setStopRefresh(true);
        sunRvNew = findViewById(R.id.sun_rv_new);
        LinearLayoutManager rvlayoutManager = new LinearLayoutManager(this);
        rvlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sunRvNew.setLayoutManager(rvlayoutManager);
        adapter = new SunNewsVideoAdapter(this);
        sunRvNew.setAdapter(adapter);
        presenter = new SunNewsViewModel(this);
        // First load of the channel. Its indicators are closed by loadFinish once loadNewsBack
        // runs.
        presenter.loadData(channelID);
        statistics();

    }

    /**
     * Starts no load, so a pull-down here fetches nothing.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Passes the channel, the adapter's last tag and its article count, read from the adapter
        // as it stands when load-more begins.
        presenter.loadMore(channelID, adapter.getLastOneTag(), adapter.getArticleItemSize());
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.sun_news_back){
            finish();
        }
    }

    /**
     * True once at least 5000 ms have passed since refreshTime, so 4999 ms gives false.
     */
    public boolean canRefresh() {
        return (System.currentTimeMillis() - refreshTime) >= 5 * 1000;
    }

    public long refreshTime = 0;

    @Override
    public void loadNewsBack(DataArticleList dataArticleList, boolean isRefresh, String id) {
        // dataArticleList is used directly, so the callback needs a non-null wrapper even when its
        // list is null.
        List<ArticleBean> articleList = dataArticleList.getArticle_list();
        // A null list leaves the adapter as it was but still ends the loading state.
        if(articleList == null){
            loadFinish(0);
            return;
        }
        // The isRefresh flag from the callback goes to the adapter unchanged, along with this
        // batch.
        adapter.setItems(articleList, isRefresh);
        // A batch of 7 ends both indicators and forbids further load-more, since 7 is below 10. An
        // empty list does the same.
        int size = articleList.size();
        loadFinish(size);
    }

    private void loadFinish(final int size) {
        // Posted through root_view to run on the main thread after 500 ms. Fewer than 10 items
        // also triggers forbidLoadMore().
        root_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                if(size<10){
                    bgarefreshLayout.forbidLoadMore();
                }
            }
        }, 500);
    }

    private void statistics() {
    }
}
