/*
 * Shows a recommendation summary for one tag: a date header followed by that date's recommendation
 * articles, with pull-to-refresh, paged load-more, top-bar sharing and video playback. onCreate
 * reads the tag and an optional source article from the intent, then loads with a loading view
 * over the list. loadData stores the response in tagResponse, flattens it with buildItems and
 * passes the result to showList, which builds the adapter and its header, footer and empty view
 * once and afterwards only swaps the data. Load-more asks for items after the last article's sort
 * number and appends them without repeating dates already shown.
 */
package com.cyvirex.daily.module_home.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.DateBean;
import com.core.lib_common.bean.RecommendGroupBean;
import com.core.lib_common.bean.RecommendTagResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.callback.RecommendSummaryPage;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.task.RecommendSummaryTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.AnalyticsUtils;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_player.short_video.vertical.VerticalFullScreenActivity;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.RecommendSummaryAdapter;
import com.cyvirex.daily.module_home.ui.adapter.holder.RecommendHeaderHolder;
import com.cyvirex.daily.module_home.ui.adapter.holder.RecommendTopBar;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;

import java.util.ArrayList;
import java.util.List;

import com.cyvirex.module_detail.listener.OnPlayVideoListener;

/**
 * app内页-推荐汇总
 */
public class RecommendSummaryActivity extends DailyActivity implements OnRefreshListener, com.selrovel.core.recycleView.listener.ItemClickListener, LoadMoreListener<RecommendTagResponse>, OnPlayVideoListener, RecommendSummaryPage {
    @BindView(6757)
    RecyclerView mRecycler;

    private RefreshHeader refreshHeader;

    /**
     * Footer state 2 marks that there are no more pages and 0 allows further loading, as set by
     * showList and onLoadMoreSuccess.
     */
    private FooterLoadMoreV2<RecommendTagResponse> footerLoadMore;

    private RecommendSummaryAdapter adapter;
    private RecommendHeaderHolder headerHolder;
    /**
     * Article from the intent extras under "data". When it has a recommend widget it supplies the
     * tag and share URL, and it is also reported with the copy-link analytics.
     */
    private ArticleBean article;
    /**
     * 入口页数据，包括标签请求参数
     */
    private String tag;
    /**
     * Fallback share link from the intent article, used until a tagResponse supplies the tag's own
     * share URL.
     */
    private String shareUrl;
    /**
     * Last full response from loadData; its has-more flag drives the footer after a full load.
     */
    private RecommendTagResponse tagResponse;

    /**
     * The first call sets the layout manager, divider, adapter, tag-bound header, refresh header,
     * load-more footer, empty view and click listener. Later calls only replace the adapter data.
     * It must run after tagResponse is set, because the has-more check reads it whenever the list
     * is not empty.
     */
    private void showList(List newsData) {
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            mRecycler.addItemDecoration(new NewsSpaceDivider(14.0F, 14.0F));
            adapter = new RecommendSummaryAdapter(newsData);
            mRecycler.setAdapter(adapter);
            headerHolder = new RecommendHeaderHolder(mRecycler);
            adapter.addHeaderView(headerHolder.itemView);
            headerHolder.bindTag(tag);
            refreshHeader = new RefreshHeader(mRecycler, this);
            adapter.setHeaderRefresh(refreshHeader.getItemView());
            footerLoadMore = new FooterLoadMoreV2<>(mRecycler, this);
            adapter.setFooterLoadMore(footerLoadMore.itemView);
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.setData(newsData);
            adapter.notifyDataSetChanged();
        }
        //是否还有更多
        boolean noMore = newsData == null || newsData.isEmpty() || !tagResponse.isHas_more();
        footerLoadMore.setState(noMore ? 2 : 0);
    }

    /**
     * Both the share target and the copied link prefer tagResponse's tag share URL and fall back
     * to shareUrl from the intent. Copy-link also records an analytics event with the intent
     * article.
     */
    private void share(View view) {
        UmengShareUtils.getInstance().startShare(//
                UmengShareBean.getInstance()//
                        .setSingle(false)//
                        .setNewsCard(false)//
                        .setImgUri("")//
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)//
                        .setTitle(tag)//
                        .setTextContent("来自示例资讯客户端")//
                        .setTargetUrl(tagResponse != null ? tagResponse.getTag_share_url() : shareUrl), new OnCustomShareMediaListener() {//
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                        if (type == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            UmengShareUtils.copyLink(tagResponse != null ? tagResponse.getTag_share_url() : shareUrl);
                            AnalyticsUtils.analyA0030(view, article);
                        }
                    }
                });
    }

    /**
     * Reads the tag from the launch URI's "tag" query parameter, then lets a recommend widget on
     * the article extra override both the tag and the share URL. In both branches it writes
     * ignore_invisible_articles=true back into the intent extras, creating a bundle when there is
     * none. A null intent leaves tag and article unset.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            tag = uri.getQueryParameter("tag");
        }
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            article = (ArticleBean) bundle.getSerializable("data");
            bundle.putBoolean("ignore_invisible_articles", true);
            intent.putExtras(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ignore_invisible_articles", true);
            intent.putExtras(bundle);
        }
        if (article != null && article.getRecommend_widget() != null) {
            tag = article.getRecommend_widget().getTag();
            shareUrl = article.getRecommend_widget().getShare_url();
        }

    }

    /**
     * Scans from the end for the last ArticleBean and returns its sort number, skipping date
     * headers, so for [date, a1, a2, date] it returns the number of a2. The result is null when no
     * article is loaded, and the adapter must already exist.
     */
    private Long getLastArticleSortNumber() {
        int size = adapter.getDataSize();
        if (size > 0) {
            for (int i = size; i > 0; i--) {
                Object data = i - 1 < 0 ? null : adapter.getData(i - 1);
                if (data instanceof ArticleBean) {
                    ArticleBean articleBean = (ArticleBean) data;
                    return articleBean.getSort_number();
                }
            }
        }
        return null;
    }

    /**
     * 检查是否存在栏目或者稿件
     */
    private boolean hasRecommendContent(List<ArticleBean> articleList) {
        // A group counts only if some article's widget has ref_type 0 with a non-empty article
        // list, or ref_type 1 with a non-empty column list. Any other ref_type never counts.
        if (articleList == null || articleList.isEmpty()) {
            return false;
        }
        for (ArticleBean articleBean : articleList) {
            if (articleBean.getRecommend_widget() != null) {
                RecommendWidgetBean widgetBean = articleBean.getRecommend_widget();
                if (widgetBean.getRef_type() == 0) {
                    if (widgetBean.getArticles() != null && !widgetBean.getArticles().isEmpty()) {
                        return true;
                    }
                } else if (widgetBean.getRef_type() == 1) {
                    if (widgetBean.getColumns() != null && !widgetBean.getColumns().isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * showLoading puts a loading view over the list with no minimum time. Refreshes keep at least
     * 1000 ms and stop the refresh header themselves. The tag is the request parameter, and the
     * call is tagged with this activity so that onDestroy can cancel it.
     */
    private void loadData(final boolean showLoading) {
        new RecommendSummaryTask(new APIExpandCallBack<RecommendTagResponse>() {
            @Override
            public void onSuccess(RecommendTagResponse data) {
                tagResponse = data;
                if (refreshHeader != null)
                    refreshHeader.setRefreshing(false);
                // A full load has all set to true, so every date header is included.
                List newsData = buildItems(data, true);
                showList(newsData);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (!showLoading && refreshHeader != null)
                    refreshHeader.setRefreshing(false);
            }

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                if (!showLoading && refreshHeader != null) {
                    refreshHeader.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setShortestTime(showLoading ? 0L : 1000L)
                .bindLoadViewHolder(showLoading ? replaceLoad(mRecycler) : null)
                .exe(tag);
    }

    /**
     * Flattens the groups into one list: for each group with recommendation content, a DateBean
     * holding the group's date string and then all of its articles. Groups without content are
     * dropped together with their date. When all is false, a date already in the adapter data is
     * not added again, so a page that continues an earlier date's group appends only its articles;
     * that check relies on DateBean equality. A null group list gives an empty list.
     */
    private List buildItems(RecommendTagResponse response, boolean all) {
        List newsData = new ArrayList();
        if (response.getList() == null) {
            return newsData;
        }
        for (RecommendGroupBean groupBean : response.getList()) {
            String dateStr = groupBean.getDate_str();
            List<ArticleBean> articleList = groupBean.getArticle_list();
            if (hasRecommendContent(articleList)) {
                DateBean dateBean = new DateBean();
                dateBean.setDate_str(dateStr);
                //全量数据或者未包含该日期
                if (all || adapter == null || adapter.getData() == null || !adapter.getData().contains(dateBean)) {
                    newsData.add(dateBean);
                }
                for (ArticleBean articleBean : articleList) {
                    newsData.add(articleBean);
                }
            }
        }
        return newsData;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Opens the full-screen vertical player with the whole adapter data list and the chosen
     * article. It does nothing unless the list's adapter is a NewsBaseAdapter.
     */
    public void openVerticalVideo(ArticleBean articleBean) {
        if (getRecyclerView() == null || getRecyclerView().getAdapter() == null || !(getRecyclerView().getAdapter() instanceof NewsBaseAdapter))
            return;
        List data = ((NewsBaseAdapter) getRecyclerView().getAdapter()).getData();
        VerticalFullScreenActivity.startActivity(getBaseContext(), data, articleBean);
    }

    private RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    public void onLoadMoreSuccess(RecommendTagResponse data, com.selrovel.core.recycleView.LoadMore getMore) {
        // This incremental build skips dates already shown in the list.
        List newsData = buildItems(data, false);
        //是否还有更多
        boolean noMore = newsData == null || newsData.isEmpty() || !data.isHas_more();
        footerLoadMore.setState(noMore ? 2 : 0);
        //加载成功
        if (data != null) {
            adapter.addData(newsData, true);
        }
    }

    //viewHolder开启播放监听逻辑
    @Override
    public void onPlayVideo(View view, int position, PlayVideoHolder holder, boolean onlyStart) {
        // Articles flagged for the vertical page open the full-screen player and log an analytics
        // event; all others start playing inline in their holder.
        ArticleBean articleBean = holder.mData;
        if (articleBean.shouldJumpToVerticalPage()) {
            openVerticalVideo(articleBean);
            AnalyticsUtils.analy200007(view.getContext(), true, articleBean);
        } else {
            holder.startPlay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_recommend_summary);
        ButterKnife.bind(this);
        // The intent is read before loading because the request sends the tag.
        handleIntent(getIntent());
        loadData(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Sharing is wired to the top bar's share view, which passes itself to share for
        // analytics.
        View view = new RecommendTopBar(parent, this, "推荐位汇总").getView();
        view.findViewById(R.id.tv_top_bar_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v);
            }
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this activity through setTag in loadData.
        APICallManager.get().cancel(this);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads without the loading view and rebuilds the whole list with all dates.
        loadData(false);
    }

    @Override
    public void onLoadMore(LoadCallback<RecommendTagResponse> callback) {
        // Sends the tag and the last article's sort number as the paging position, or null for the
        // sort number when no article is loaded.
        new RecommendSummaryTask(callback).exe(tag, getLastArticleSortNumber());
    }


}
