// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): shows a 1.x header or footer to the served 2.x
// kernel as one of its components, handing each call on with the 1.x layout, kernel and states.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class RefreshInternalBridge implements com.scwang.smart.refresh.layout.api.RefreshComponent {
    protected final RefreshInternal inner;

    RefreshInternalBridge(RefreshInternal inner) {
        this.inner = inner;
    }

    /** The 1.x header behind a kernel header, or null when it is not a 1.x one. */
    public static RefreshHeader header(com.scwang.smart.refresh.layout.api.RefreshHeader header) {
        return header instanceof Header ? (RefreshHeader) ((Header) header).inner : null;
    }

    public static RefreshFooter footer(com.scwang.smart.refresh.layout.api.RefreshFooter footer) {
        return footer instanceof Footer ? (RefreshFooter) ((Footer) footer).inner : null;
    }

    @NonNull @Override public View getView() { return inner.getView(); }
    @NonNull @Override public SpinnerStyle getSpinnerStyle() { return inner.getSpinnerStyle().toKernel(); }
    @Override public void setPrimaryColors(int... colors) { inner.setPrimaryColors(colors); }

    @Override
    public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
        final RefreshLayout layout = (RefreshLayout) kernel.getRefreshLayout();
        // The kernel given to the 1.x component only hands back the layout, while the 1.x
        // library's kernel also lets a header or footer move the spinner and ask for redraws.
        inner.onInitialized(new RefreshKernel() {
            @NonNull @Override public RefreshLayout getRefreshLayout() { return layout; }
        }, height, maxDragHeight);
    }

    @Override public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        inner.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }
    @Override public void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
        inner.onReleased((RefreshLayout) layout, height, maxDragHeight);
    }
    @Override public void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
        inner.onStartAnimator((RefreshLayout) layout, height, maxDragHeight);
    }
    @Override public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
        return inner.onFinish((RefreshLayout) layout, success);
    }
    @Override public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { inner.onHorizontalDrag(percentX, offsetX, offsetMax); }
    @Override public boolean isSupportHorizontalDrag() { return inner.isSupportHorizontalDrag(); }
    /** 1.x components have no opening animation of their own: the kernel runs its own. */
    @Override public boolean autoOpen(int duration, float dragRate, boolean animationOnly) { return false; }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                               @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                               @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        inner.onStateChanged((RefreshLayout) layout, RefreshState.of(oldState), RefreshState.of(newState));
    }

    public static class Header extends RefreshInternalBridge implements com.scwang.smart.refresh.layout.api.RefreshHeader {
        public Header(RefreshHeader header) { super(header); }
    }

    public static class Footer extends RefreshInternalBridge implements com.scwang.smart.refresh.layout.api.RefreshFooter {
        public Footer(RefreshFooter footer) { super(footer); }

        @Override public boolean setNoMoreData(boolean noMoreData) { return ((RefreshFooter) inner).setNoMoreData(noMoreData); }
    }
}
