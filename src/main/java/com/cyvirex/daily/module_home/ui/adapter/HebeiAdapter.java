package com.cyvirex.daily.module_home.ui.adapter;

import com.core.lib_common.load.RefreshHeader;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

import java.util.List;

/**
 * The news list of a Hebei channel: the article rows of {@link NewsBaseAdapter}, the channel they
 * belong to, a pull-down refresh header, and whether it is the adapter the list shows now.
 * Subclasses may lay rows out in a grid of {@link #getSpanCount()} columns.
 */
public class HebeiAdapter<T> extends NewsBaseAdapter {

    private RefreshHeader refreshHeader;
    private boolean active;
    private String channelName;

    public HebeiAdapter(List<T> data) {
        super(data);
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        setHeaderRefresh(refreshHeader != null ? refreshHeader.getItemView() : null);
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setChannelId(String channelId) {
        channelCode = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    /** Columns of a grid row; one by default. */
    public int getSpanCount() {
        return 1;
    }
}
