package com.selrovel.core.load;

import com.selrovel.core.recycleView.LoadMoreHolder;

/** A {@link LoadMoreListener} written as an anonymous class. */
public abstract class LoadMoreCallback<T> {
    public abstract void onLoadMore(LoadCallback<T> callback);

    public abstract void onLoadMoreSuccess(T data, LoadMoreHolder loadHolder);
}
