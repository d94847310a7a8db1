package com.core.lib_common.callback;

/** A tap on a part (view id) of a list row at a position. */
public interface RecycleViewClickCallback {
    void onClick(int id, int position);
}
