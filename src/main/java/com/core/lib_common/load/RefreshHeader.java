package com.core.lib_common.load;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.R;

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

    /** Light mode (on a dark focus colour): white words; else dark words. */
    public void setLightMode(boolean lightMode) {
        TextView text = getItemView().findViewById(R.id.tv_refresh);
        text.setTextColor(lightMode ? Color.WHITE : Color.parseColor("#7b7b7b"));
    }

    /** The header's background, the colour of the bar above it. */
    public void setItemBg(int color) {
        getItemView().setBackgroundColor(color);
    }
}
