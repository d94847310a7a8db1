/*
 * Lists a keyword search's results as one mixed list. ColumnBean items are shown with ColumnHolder
 * and everything else as an article with NewsTextImageHolder. The constructor seeds the list from
 * the first response. When that response reports more, FooterLoadMore calls onLoadMore, which
 * requests the next articles from the saved timeStamp, and onLoadMoreSuccess appends them, moves
 * timeStamp on and sets the footer's state. cancelLoadMore stops a pending page by the tag each
 * request carries.
 */
package com.cyvirex.daily.module_news.ui.adapter.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.search.ColumnBean;
import com.core.lib_common.bean.search.SearchParam;
import com.core.lib_common.bean.search.SearchResponse;
import com.core.lib_common.bean.search.SearchSailResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.search.SearchArticleTask;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsTextImageHolder;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.LoadMore;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of a keyword search: the columns found, then the articles; more articles load at the
 * list's end (the next page starts after the last page's time stamp).
 */
public class SearchSailAdapter extends BaseRecyclerAdapter<Object> implements LoadMoreListener<SearchSailResponse> {

    private static final int TYPE_COLUMN = 1;
    private static final int TYPE_ARTICLE = 2;

    private final String channelName;
    private final int searchType;
    private String keyword;
    /**
     * Cursor for the next page: the time_stamp of the last non-empty page, or 0 if the first
     * response was not a SearchSailResponse.
     */
    private long timeStamp;

    /**
     * data must be non-null. Columns are added first so they sit above the articles.
     */
    public SearchSailAdapter(SearchResponse data, RecyclerView recyclerView, String channelName, int searchType) {
        super(new ArrayList<>());
        this.channelName = channelName;
        this.searchType = searchType;
        if (data.columns != null) {
            datas.addAll(data.columns);
        }
        if (data instanceof SearchSailResponse) {
            SearchSailResponse sail = (SearchSailResponse) data;
            if (sail.article_list != null) {
                datas.addAll(sail.article_list);
            }
            timeStamp = sail.time_stamp;
            // No footer is attached when has_more is false or data is a plain SearchResponse, so
            // such a list offers no further pages.
            if (sail.has_more) {
                setFooterLoadMore(new FooterLoadMore<>(recyclerView, this).getItemView());
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** Stops a next page that is still loading. */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Anything that is not a ColumnBean, including articles added by paging, is drawn as an
        // article.
        return getData(position) instanceof ColumnBean ? TYPE_COLUMN : TYPE_ARTICLE;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COLUMN) {
            return new ColumnHolder(parent);
        }
        return new NewsTextImageHolder(parent, false, false, true);
    }

    @Override
    public void onLoadMore(LoadCallback<SearchSailResponse> callback) {
        SearchParam param = new SearchParam();
        param.keyWord = keyword;
        param.sortBy = 1;
        param.searchType = searchType;
        // The request is tagged with this adapter, the same object cancelLoadMore cancels by.
        // keyword is whatever setKeyword last set, and null before that.
        new SearchArticleTask<>(callback).setTag(this).exe(param, timeStamp);
    }

    @Override
    public void onLoadMoreSuccess(SearchSailResponse data, LoadMore loadMore) {
        List<ArticleBean> articles = data == null ? null : data.article_list;
        if (articles != null && !articles.isEmpty()) {
            // An empty page leaves timeStamp as it was. A page whose time_stamp is 1700 makes the
            // next request start at 1700.
            timeStamp = data.time_stamp;
            addData(new ArrayList<Object>(articles), true);
        }
        // A null response ends paging as STATE_NO_MORE, the same as has_more false.
        loadMore.setState(data != null && data.has_more ? LoadMore.STATE_IDLE : LoadMore.STATE_NO_MORE);
    }

    /** A column found: its name and description. */
    private static class ColumnHolder extends BaseRecyclerViewHolder<ColumnBean> {

        private final TextView tvTitle;
        private final TextView tvOther;

        ColumnHolder(ViewGroup parent) {
            super(parent, R.layout.module_news_item_text);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOther = itemView.findViewById(R.id.tv_other);
        }

        @Override
        public void bindView() {
            tvTitle.setText(mData.name);
            tvOther.setText(mData.description);
        }
    }
}
