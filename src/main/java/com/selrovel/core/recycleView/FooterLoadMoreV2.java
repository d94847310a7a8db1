/*
 * Gives the news lists their own load-more footer type; it adds nothing to FooterLoadMore, and
 * each constructor hands parent and listener straight to the matching superclass one.
 */
package com.selrovel.core.recycleView;

import android.view.ViewGroup;

import com.selrovel.core.load.LoadListener;
import com.selrovel.core.load.LoadMoreListener;

/** The load-more footer ({@link FooterLoadMore}) of the news lists. */
public class FooterLoadMoreV2<T> extends FooterLoadMore<T> {

    public FooterLoadMoreV2(ViewGroup parent, LoadMoreListener<T> listener) {
        super(parent, listener);
    }

    public FooterLoadMoreV2(ViewGroup parent, LoadListener<T> listener) {
        super(parent, listener);
    }
}
