/*
 * Variant of NewsAdapter for a special list with its own footer, listener and RecyclerView. It
 * pages through SpecialListTask without a channel id and appends pages as received, without the
 * parent's repeat filtering or block placement. Its bindData and addData overrides replace the
 * parent's versions. Because the parent constructor already calls bindData, the override runs once
 * with null during construction and again with the real list.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.ScrollChild;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.articlelist.SpecialListTask;
import com.core.lib_common.ui.widget.LimitQueue;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsSpecialFragment;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadListener;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreState;

import java.util.List;

public class NewsSpecialAdapter extends NewsAdapter implements LoadListener<DataArticleList> {
    /**
     * These fields mirror the parent's private ones, which stay unset here: the parent's footer is
     * null and its listener is never assigned.
     */
    DataArticleList dataList2;
    NewsSpecialFragment fragment2;
    private final FooterLoadMoreV2<DataArticleList> footerLoadMore2;
    private LoadListener<DataArticleList> loadListener2;
    private RecyclerView recyclerView2;
    private LimitQueue articleQueue2;

    public NewsSpecialAdapter(DataArticleList dataList, ViewGroup recyclerView, boolean mCompactMode, LoadListener<DataArticleList> loadListener) {
        // super(null) goes through the parent's one-argument constructor. Its bindData call lands
        // in this class's override and returns at the null check, before footerLoadMore2 is
        // assigned.
        super(null);
        this.recyclerView2 = (RecyclerView) recyclerView;
        footerLoadMore2 = new FooterLoadMoreV2<>(this.recyclerView2, this);
        setFooterLoadMore(footerLoadMore2.itemView);
        // The compact flag goes to setMimeticMode; the parent's compactMode and minColumnPosition
        // keep their defaults.
        setMimeticMode(mCompactMode);
        bindData(dataList);
        // Set after binding, so the initial bind never notifies this listener.
        loadListener2 = loadListener;
    }

    @Override
    public Long getLastOneTag() {
        int size = getDataSize();
        for (int i = size - 1; i >= 0; i--) {
            Object data = getData(i);
            if (data instanceof ArticleBean) {
                return ((ArticleBean) data).getSort_number();
            }
        }
        return null;
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // Tagged with this adapter so cancelLoadMore can abort it; no channel id is sent.
        new SpecialListTask(callback).setTag(this).exe(getLastOneTag(), getArticleItemSize());
        if (loadListener2 != null) {
            loadListener2.onLoadMore(callback);
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ScrollChild) {
            ScrollChild holder1 = (ScrollChild) holder;
            if (recyclerView2 != null) {
                recyclerView2.addOnScrollListener(holder1.getOnScrollListener());
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ScrollChild) {
            ScrollChild holder1 = (ScrollChild) holder;
            if (recyclerView2 != null) {
                recyclerView2.removeOnScrollListener(holder1.getOnScrollListener());
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreState state) {
        // Pages are appended as received, with no repeat filtering and no tail flush of blocks.
        // The footer switches to its end state when data is null or reports no more pages.
        boolean isLastPage = isLastPage(data);
        if (footerLoadMore2 != null) {
            footerLoadMore2.setState(isLastPage ? 2 : 0);
        }

        if (data != null) {
            addData(data.getArticle_list());
        }
        if (loadListener2 != null) {
            loadListener2.onLoadMoreSuccess(data, state);
        }
    }

    @Override
    public void bindData(DataArticleList dataList) {
        this.dataList2 = dataList;
        if (this.dataList2 == null) return;

        cancelLoadMore();

        if (footerLoadMore2 != null) {
            footerLoadMore2.setState(isLastPage(dataList) ? 2 : 0);
        }
        if (articleQueue2 == null) {
            articleQueue2 = new LimitQueue(60);
        } else {
            articleQueue2.clear();
        }
        // The list is set unfiltered, and no blocks are collected or placed.
        setData(dataList.getArticle_list());
    }

    private boolean isLastPage(DataArticleList data) {
        return data == null || !data.isHas_more();
    }

    /**
     * This overload takes a NewsSpecialFragment and sets only fragment2. The parent's fragment
     * field, which drives banner styling in onAbsBindViewHolder, is not set by it.
     */
    public void setFragment(NewsSpecialFragment fragment) {
        this.fragment2 = fragment;
    }

    @Override
    public void addData(List<ArticleBean> data) {
        // Skips the parent's applyInserts, so appending never renumbers rows or places blocks.
        addData(data, true);
    }

    @Override
    public void cancelLoadMore() {
        // Cancels requests tagged with this adapter, such as the SpecialListTask started in
        // onLoadMore.
        APICallManager.get().cancel(this);
    }
}
