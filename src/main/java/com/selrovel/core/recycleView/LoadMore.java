package com.selrovel.core.recycleView;

/**
 * A list's load-more footer as its listener sees it. States: 0 idle, 1 loading, 2 no more data,
 * 3 failed (tap to retry).
 */
public interface LoadMore {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_NO_MORE = 2;
    int STATE_ERROR = 3;

    void setState(int state);
}
