package com.solnolor.analytics.android.sdk;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;

/**
 * Automatic click collection: each touch an activity's window receives (WindowCallbackWrapper). When the finger goes
 * down, the list widgets under it get tracking listeners around their own (expandable list group/child clicks,
 * selections), holding this touch; when it comes up, a tap on a list row or on a clickable view is reported.
 */
class TouchEventTracker {

    static void trackTouchEvent(Activity activity, MotionEvent event) {
        if (activity == null || event == null) return;
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return;
        View touched = TouchUtils.findTouchedView(activity.getWindow().getDecorView(), event);
        if (touched == null) return;
        if (action == MotionEvent.ACTION_DOWN) {
            wrapListListeners(touched, MotionEvent.obtain(event));
            return;
        }
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ExpandableListView) return; // reported by its group/child listeners
            if (v instanceof AdapterView) {
                SolnoLorPrivate.trackAdapterViewClick((AdapterView) v, event);
                return;
            }
            if (v.isClickable()) {
                SolnoLorPrivate.trackViewOnClick(v, event, "click");
                return;
            }
        }
    }

    private static void wrapListListeners(View touched, MotionEvent event) {
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ExpandableListView) {
                ExpandableListView list = (ExpandableListView) v;
                Object child = listener(ExpandableListView.class, "mOnChildClickListener", list);
                if (!(child instanceof ChildClickTrackingListener)) {
                    list.setOnChildClickListener(new ChildClickTrackingListener((ExpandableListView.OnChildClickListener) child, event));
                }
                Object group = listener(ExpandableListView.class, "mOnGroupClickListener", list);
                if (!(group instanceof GroupClickTrackingListener)) {
                    list.setOnGroupClickListener(new GroupClickTrackingListener((ExpandableListView.OnGroupClickListener) group, event));
                }
                return;
            }
            if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                AdapterView.OnItemSelectedListener selected = list.getOnItemSelectedListener();
                if (selected != null && !(selected instanceof ItemSelectedTrackingListener)) {
                    list.setOnItemSelectedListener(new ItemSelectedTrackingListener(selected, event));
                }
                return;
            }
        }
    }

    /** A listener the widget keeps in a private field, or null when it can't be read. */
    private static Object listener(Class<?> type, String field, Object widget) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(widget);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
