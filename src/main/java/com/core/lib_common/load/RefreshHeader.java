package com.core.lib_common.load;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.RecycleViewHelper;

/**
 * The pull-to-refresh header of a list: {@link #getItemView()} goes to the adapter as its refresh
 * header; a pull past its height calls {@link OnRefreshListener#onRefresh()}.
 */
public class RefreshHeader extends RecycleViewHelper {

    private final RecyclerView recyclerView;

    public RefreshHeader(RecyclerView recyclerView, com.core.lib_common.load.OnRefreshListener listener) {
        super(recyclerView);
        this.recyclerView = recyclerView;
        if (listener != null) setOnRefreshListener(listener::onRefresh);
    }

    /** Stops following the list's touches (the page is going away). */
    public void removeItemTouch() {
        recyclerView.setOnTouchListener(null);
    }
}
