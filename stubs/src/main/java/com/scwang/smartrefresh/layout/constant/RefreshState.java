// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): its RefreshState, the same states as the served 2.x kernel's.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish;

    public static RefreshState of(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return valueOf(state.name());
    }

    public com.scwang.smart.refresh.layout.constant.RefreshState toKernel() {
        return com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(name());
    }
}
