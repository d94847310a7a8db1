// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): its RefreshLayout is the served 2.x kernel's.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
