package com.selrovel.core.load;

import com.selrovel.core.recycleView.LoadMore;

/**
 * Feeds a list's load-more footer: {@link #onLoadMore(LoadCallback)} starts loading the next page
 * and hands the result to the callback; {@link #onLoadMoreSuccess(Object, LoadMore)} then adds the
 * page (and sets the footer's state).
 */
public interface LoadMoreListener<T> {
    void onLoadMore(LoadCallback<T> callback);

    void onLoadMoreSuccess(T data, LoadMore loadMore);
}
