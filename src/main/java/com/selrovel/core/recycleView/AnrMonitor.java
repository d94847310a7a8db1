package com.selrovel.core.recycleView;

import com.selrovel.core.recycleView.listener.ItemClickListener;

/**
 * A list row that handles taps on itself: the adapter calls its
 * {@link #onItemClick(android.view.View, int)} when no list-wide listener is set.
 */
public interface AnrMonitor extends ItemClickListener {
}
