package com.cyvirex.module_detail.ui.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.common.bridge.JSCallback;
import com.cyvirex.module_detail.R;
import com.selrovel.core.base.toolbar.TopBarViewHolder;

/**
 * The top bar of a detail page: back, and a share button that the page can hide. The page's JS
 * callback is kept from when its web page has loaded until {@link #release(Activity)}.
 */
public class DetailTopBarHolder extends TopBarViewHolder {

    private JSCallback jsCallback;

    public DetailTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        setBackOnClickListener(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_top_bar;
    }

    public void hideShare() {
        findViewById(R.id.iv_top_share).setVisibility(View.GONE);
    }

    /** The bar of a page without its article: back only. */
    public void showEmptyStyle() {
        hideShare();
    }

    public void setJSCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public JSCallback getJSCallback() {
        return jsCallback;
    }

    public void release(Activity activity) {
        jsCallback = null;
    }
}
