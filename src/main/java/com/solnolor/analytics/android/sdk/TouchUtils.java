package com.solnolor.analytics.android.sdk;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/** Hit tests of a touch against views on screen. */
class TouchUtils {

    /** Whether the touch (its screen position) falls inside the view while the view is shown. */
    static boolean isTouchInView(View view, MotionEvent event) {
        if (view == null || event == null || !view.isShown()) return false;
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) return false;
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** The innermost shown view of the tree that the touch falls in, or null. */
    static View findTouchedView(View root, MotionEvent event) {
        if (!isTouchInView(root, event)) return null;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // the child drawn last lies on top
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = findTouchedView(group.getChildAt(i), event);
                if (hit != null) return hit;
            }
        }
        return root;
    }
}
