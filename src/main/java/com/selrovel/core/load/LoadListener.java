package com.selrovel.core.load;

import com.selrovel.core.recycleView.LoadMoreState;

/** A {@link LoadMoreListener} of a news list. */
public interface LoadListener<T> {
    void onLoadMore(LoadCallback<T> callback);

    void onLoadMoreSuccess(T data, LoadMoreState state);
}
