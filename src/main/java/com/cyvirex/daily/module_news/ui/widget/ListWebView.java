package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.common.CommonWebView;

/**
 * The web view of a list row ({@link WebViewContainer}): it takes the row's html fragment.
 */
public class ListWebView extends CommonWebView {

    public ListWebView(Context context) {
        super(context);
    }

    public ListWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The html fragment the row shows, as the page template takes it; the bridge named
     * {@code bridgeName} is the page's own.
     */
    public String setAttrHtmlSrc(String bridgeName, String content) {
        return content == null ? "" : content;
    }
}
