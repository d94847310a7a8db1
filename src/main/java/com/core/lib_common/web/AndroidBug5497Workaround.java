package com.core.lib_common.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a web page's input field above the soft keyboard in a full-screen window, where the window
 * does not resize for the keyboard: the content is made as tall as the part of the screen the
 * keyboard leaves free.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View child;
    private final ViewGroup.LayoutParams params;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = child != null ? child.getLayoutParams() : null;
        if (child != null) {
            child.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        if (usableHeight == usableHeightPrevious || usableHeight <= 0) return;
        int full = child.getRootView().getHeight();
        int hidden = full - usableHeight;
        if (hidden > full / 4) {
            params.height = full - hidden;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
