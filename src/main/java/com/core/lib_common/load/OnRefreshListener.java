package com.core.lib_common.load;

/** Told when a pull-to-refresh list starts refreshing. */
public interface OnRefreshListener {
    void onRefresh();
}
