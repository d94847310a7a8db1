package com.core.lib_common.callback;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that follows the list's scrolling while it is shown. */
public interface ScrollChild {
    RecyclerView.OnScrollListener getOnScrollListener();
}
