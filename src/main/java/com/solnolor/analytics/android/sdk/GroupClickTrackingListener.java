/*
 * Wraps an app's group-click listener on an ExpandableListView so that group clicks go through the
 * same child-click tracking call, which runs after the app's listener.
 */
package com.solnolor.analytics.android.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

public class GroupClickTrackingListener implements ExpandableListView.OnGroupClickListener {

    private ExpandableListView.OnGroupClickListener delegate;
    private MotionEvent event;

    GroupClickTrackingListener(ExpandableListView.OnGroupClickListener delegate, MotionEvent event) {
        this.delegate = delegate;
        this.event = event;
    }


    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Stays false when no app listener is set, so the list applies its default expand or
        // collapse.
        boolean handled = false;
        if (delegate != null) {
            handled = delegate.onGroupClick(expandableListView, view, i, l);
        }

        // The child position is passed as -1 because a group click has no child; tracking runs
        // even when the app's listener consumed the click.
        SolnoLorPrivate.trackExpandableChildClick(expandableListView, view, event, i, -1);
        // Returning the delegate's result lets ExpandableListView expand or collapse the group unless the app consumed the click.
        return handled;
    }
}
