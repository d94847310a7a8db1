// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): its SpinnerStyle, in the order of the served 2.x kernel's.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout;

    public com.scwang.smart.refresh.layout.constant.SpinnerStyle toKernel() {
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.values[ordinal()];
    }
}
