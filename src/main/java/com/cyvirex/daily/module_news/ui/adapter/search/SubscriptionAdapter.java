/*
 * Lists the subscription columns found for a keyword, with a subscribe button per row. The
 * constructor builds one FooterLoadMore and reuses it. setData replaces the columns, and
 * setHasMore shows or hides that footer and resets its state; the constructor calls both in that
 * order. When the footer asks, onLoadMore requests more columns from the count already shown, and
 * onLoadMoreSuccess appends them. Taps on a row's button go to the OnSubscribeListener.
 */
package com.cyvirex.daily.module_news.ui.adapter.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.glide.PH;
import com.core.lib_common.bean.search.ColumnBean;
import com.core.lib_common.bean.search.SearchParam;
import com.core.lib_common.bean.search.SearchResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.search.SearchArticleTask;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.LoadMore;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * The subscription columns found for a keyword, each with its subscribe button (the
 * {@link OnSubscribeListener} toggles it); more columns load at the list's end.
 */
public class SubscriptionAdapter extends BaseRecyclerAdapter<Object> implements LoadMoreListener<SearchResponse> {

    private final int searchType;
    private final FooterLoadMore<SearchResponse> footer;
    private String keyword;
    private OnSubscribeListener onSubscribeListener;

    public interface OnSubscribeListener {
        void toggleSubscribe(ColumnBean column);
    }

    /**
     * data must be non-null here, because has_more is read from it directly.
     */
    public SubscriptionAdapter(SearchResponse data, RecyclerView recyclerView, int start, int searchType) {
        super(new ArrayList<>());
        this.searchType = searchType;
        footer = new FooterLoadMore<>(recyclerView, this);
        setData(data, start);
        setHasMore(data.has_more);
    }

    /** Shows the response's columns in place of the shown ones. */
    public void setData(SearchResponse data, int start) {
        // Clearing first means a null response or null columns leaves the list empty rather than
        // keeping the old columns.
        datas.clear();
        if (data != null && data.columns != null) {
            datas.addAll(data.columns);
        }
    }

    public void setHasMore(boolean hasMore) {
        setFooterLoadMore(hasMore ? footer.getItemView() : null);
        // The state is reset to idle each time, so a STATE_NO_MORE left by an earlier load does
        // not stop loading for the new data.
        footer.setState(LoadMore.STATE_IDLE);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnSubscribeListener(OnSubscribeListener onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    /** Stops a next page that is still loading. */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscriptionHolder(parent);
    }

    @Override
    public void onLoadMore(LoadCallback<SearchResponse> callback) {
        SearchParam param = new SearchParam();
        param.keyWord = keyword;
        param.sortBy = 1;
        param.searchType = searchType;
        // The offset is the number of columns already shown, so with 20 in the list the next
        // request passes 20. The request is tagged with this adapter so cancelLoadMore can stop
        // it.
        new SearchArticleTask<>(callback).setTag(this).exe(param, getDataSize());
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse data, LoadMore loadMore) {
        if (data != null && data.columns != null && !data.columns.isEmpty()) {
            addData(new ArrayList<Object>(data.columns), true);
        }
        // Paging stops as STATE_NO_MORE when the response is null or has_more is false, even if
        // columns were just added.
        loadMore.setState(data != null && data.has_more ? LoadMore.STATE_IDLE : LoadMore.STATE_NO_MORE);
    }

    /** A column: its logo, name, description and subscribe button (订阅 / 已订阅). */
    private class SubscriptionHolder extends BaseRecyclerViewHolder<ColumnBean> {

        private final android.widget.ImageView ivPicture;
        private final TextView tvTitle;
        private final TextView tvOther;
        private final TextView tvSubscribe;

        /**
         * Not static, so bindView can reach the adapter's onSubscribeListener.
         */
        SubscriptionHolder(ViewGroup parent) {
            super(parent, R.layout.module_news_item_subscription);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOther = itemView.findViewById(R.id.tv_other);
            tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
        }

        @Override
        public void bindView() {
            GlideUtils.loadRound(ivPicture, mData.pic_url, PH.zheBig());
            tvTitle.setText(mData.name);
            tvOther.setText(mData.description);
            // Text and selected state both follow subscribed. The adapter never flips subscribed
            // itself, so the row changes only when it is bound again.
            tvSubscribe.setText(mData.subscribed ? "已订阅" : "订阅");
            tvSubscribe.setSelected(mData.subscribed);
            tvSubscribe.setOnClickListener((View v) -> {
                // The listener and mData are read at tap time, so a listener set after binding is
                // used and the tap reports the column bound now. With no listener, the tap does
                // nothing.
                if (onSubscribeListener != null) {
                    onSubscribeListener.toggleSubscribe(mData);
                }
            });
        }
    }
}
