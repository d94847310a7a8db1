// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): the served 2.x kernel
// does the pulling, refreshing and loading; this class takes the 1.x headers, footers, listeners and states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.RefreshInternalBridge;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        super.setRefreshHeader(new RefreshInternalBridge.Header(header));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        super.setRefreshFooter(new RefreshInternalBridge.Footer(footer));
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        super.setOnMultiListener(listener);
        return this;
    }

    public void notifyStateChanged(RefreshState state) {
        super.notifyStateChanged(state.toKernel());
    }

    /** A 1.x header or footer placed in the layout file is taken as one, not as a plain view. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getRefreshHeader() != null && getRefreshHeader().getView() instanceof RefreshHeader) {
            setRefreshHeader((RefreshHeader) getRefreshHeader().getView());
        }
        if (getRefreshFooter() != null && getRefreshFooter().getView() instanceof RefreshFooter) {
            setRefreshFooter((RefreshFooter) getRefreshFooter().getView());
        }
    }

    /** Like 1.x, a layout given no header or footer (and no default creator) gets one. */
    @Override
    protected void onAttachedToWindow() {
        if (!isInEditMode()) {
            if (getRefreshHeader() == null && sHeaderCreator == null) {
                super.setRefreshHeader(new ClassicsHeader(getContext()));
            }
            if (getRefreshFooter() == null && sFooterCreator == null) {
                super.setRefreshFooter(new ClassicsFooter(getContext()));
            }
        }
        super.onAttachedToWindow();
    }
}
