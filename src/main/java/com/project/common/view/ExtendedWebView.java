/*
 * A WebView with JavaScript, DOM storage, a wide viewport and mixed content turned on. It also
 * coordinates touches with its grandparent view, so vertical swipes stay inside the page until the
 * page hits its top or bottom edge. onOverScrolled records whether the last scroll was clamped
 * vertically, and onTouchEvent reads that flag.
 */
package com.project.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

public class ExtendedWebView extends WebView {

    /**
     * Set true when the page can no longer scroll vertically in the current direction.
     */
    private boolean isScrollY = false;

    public ExtendedWebView(Context context) {
        super(context);
        initDefaultSetting();
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultSetting();
    }

    private void initDefaultSetting() {
        WebSettings ws = getSettings();
        /** 设置缩放  */
        ws.setBuiltInZoomControls(false);
        setHorizontalScrollbarOverlay(false);
        /** 支持JavaScript */
        ws.setJavaScriptEnabled(true);
        /** 开启DOM storage功能 */
        ws.setDomStorageEnabled(true);
        /** 设置可以自动打开新的窗口 */
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        /** 设置https和http的自动混合加载事件允许 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        /** 设起用使用wide viewport. */
        ws.setUseWideViewPort(true);
        /** 设置重排标签列算法，只有一列 */
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /** 设置内容能否超过overview初始化的宽度. */
        ws.setLoadWithOverviewMode(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The view must have a grandparent in the hierarchy, because getParent().getParent() is
        // used without a null check.
        if (MotionEventCompat.getPointerCount(ev) == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture clears the flag and claims the touch stream before any
                    // over-scroll is known.
                    isScrollY = false;
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once a vertical scroll is clamped at an edge, the grandparent may intercept
                    // and take over the swipe.
                    getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollY);
                    break;
                default:
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            // With two or more pointers, such as a pinch, the grandparent is always blocked from
            // intercepting.
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        isScrollY = clampedY;
    }
}
