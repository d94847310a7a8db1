/*
 * A WebView that draws a horizontal ProgressBar as a child over its content. Its own
 * WebChromeClient drives the bar from load progress, and onScrollChanged keeps the bar at the
 * visible top edge.
 */
package com.project.module_mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.project.module_mine.R;

public class ProcessWebView extends WebView {

    public ProgressBar progressbar;

    public ProcessWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height =context.getResources().getDimensionPixelOffset(R.dimen.process_bar_height);
        // android.webkit.WebView extends AbsoluteLayout, so the bar is placed at (0,0), full
        // width, with its height taken from a dimension resource.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_horizontal_1));
        addView(progressbar);
        // Setting a different WebChromeClient later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClientCustom());
    }

    public class WebChromeClientCustom extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value makes it visible again and sets its
            // progress.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar is moved to the current scroll offset, so after scrolling to y=300 it sits at
        // y=300 and stays at the visible top.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
