/*
 * A RecyclerView footer that shows a loading, no-more or error view and asks a LoadMoreListener
 * for the next page. When scrolling brings this footer fully into view, loadMore sets state 1 and
 * passes this object to the listener as its LoadCallback. The result comes back through onSuccess,
 * onError or onCancel. The listener gets this footer on success and can call setState, for example
 * with 2 to stop further loads. Tapping the error view retries the load.
 */
package com.core.lib_player.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_player.R;
import com.core.network.api.ApiGenericCarrier;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.recycleView.BaseFooter;
import com.selrovel.core.recycleView.FooterState;
import com.selrovel.core.utils.AppContextUtils;

public class FooterShortVideoLoadMore<M> extends BaseFooter implements FooterState, View.OnClickListener, LoadCallback<M>, ApiGenericCarrier {
    LoadMoreListener loadMoreListener;
    private View mLoadMoreView;
    private View mErrorMoreView;
    private View mNoMoreView;
    private View fyContainer;
    /**
     * Holds 0 before any load, 1 while loading, 2 when there is no more data and 3 after a
     * failure. For 0, updateState hides all three views.
     */
    private int state = 0;
    private boolean isLoading = false;

    private boolean canLoadMore = true;

    public FooterShortVideoLoadMore(RecyclerView recyclerView, LoadMoreListener<M> listener) {
        super(recyclerView, R.layout.module_short_video_item_footer_load_more);
        fyContainer = findViewById(R.id.fy_container);
        mLoadMoreView = findViewById(R.id.layout_more_loading);
        mErrorMoreView = findViewById(R.id.layout_more_error);
        mNoMoreView = findViewById(R.id.layout_no_more);
        ImageView loadingView = (ImageView) findViewById(R.id.loading_view);
        GlideApp.with(loadingView).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingView);
        mErrorMoreView.setOnClickListener(this);
        this.loadMoreListener = listener;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //是否允许加载更多
                if (!canLoadMore){
                    return;
                }

                // Assumes the RecyclerView uses a LinearLayoutManager. Any other manager makes
                // this cast throw.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only a completely visible footer counts, so a partly shown footer does not start
                // a load.
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                View lastView=null;
                // The position may have no bound holder (for example NO_POSITION, -1), so lastView
                // stays null and nothing loads.
                if (recyclerView.findViewHolderForAdapterPosition(lastItemPosition) != null) {
                    lastView = recyclerView.findViewHolderForAdapterPosition(lastItemPosition).itemView;
                }
                //判断最后一个可见位置是不是最底部
                if (lastView == getItemView()) {
                    //判断是否已没有更多数据
                    if (state != 2 && !isLoading) {
                        // State 2 and a load in progress block a request here; canLoadMore above blocks all
                        // scroll-triggered loads.
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    public Class getGenericRealize() {
        if (loadMoreListener == null) {
            if (AppContextUtils.isDebug()) {
                // Debug builds fail fast on a missing listener; release builds return null
                // instead.
                throw new IllegalArgumentException("FooterLoadMoreV2 需要传入回调接口 LoadMoreListener");
            }
            return null;
        } else {
            return loadMoreListener.getClass();
        }
    }

    public void loadMore() {
        // Setting state 1 first also sets isLoading, so scroll events fired during the request
        // skip this call.
        setState(1);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error view has this listener, so a tap always retries after state 3.
        if (v.getId() == R.id.layout_more_error) {
            loadMore();
        }
    }

    @Override
    public void onCancel() {
        setState(3);
    }

    @Override
    public void onError(String errMsg, int errNo) {
        setState(3);
    }

    @Override
    public void onSuccess(M m) {
        // Only isLoading is cleared here; the visible state stays 1 until the listener calls
        // setState.
        isLoading = false;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMoreSuccess(m, this);
        }
    }

    // 1: 加载中, 2: 没有更多, 3: 加载失败
    @Override
    public void setState(int state) {
        this.state = state;
        // isLoading follows the state: setState(3) sets it to false, so a later scroll or tap can
        // retry.
        isLoading = this.state == 1;
        updateState();
    }

    protected void updateState() {
        mLoadMoreView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        mErrorMoreView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        mNoMoreView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Class getGenericDefine() {
        // Returns the listener interface, while getGenericRealize returns the concrete listener
        // class.
        return LoadMoreListener.class;
    }

    public View getLoadMore() {
        return fyContainer;
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * Only the scroll trigger checks this flag; loadMore and the error tap still run when it is
     * false.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
