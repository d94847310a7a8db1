package com.selrovel.core.load;

/** A {@link LoadMoreListener} of a paged detail screen. */
public interface PagedLoader<T> {
    void onLoadMore(LoadCallback<T> callback);

    void onLoadMoreSuccess(T data, com.selrovel.core.recycleView.LoadMoreListener loadMore);
}
