// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the kernel handed to a header or footer.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
