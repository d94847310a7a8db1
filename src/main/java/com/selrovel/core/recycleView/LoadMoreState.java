package com.selrovel.core.recycleView;

/** The load-more footer ({@link LoadMore}), as this kind of load-more listener is handed it. */
public interface LoadMoreState extends LoadMore {
}
