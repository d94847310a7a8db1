/*
 * Wraps an ExpandableListView group-click listener. It always forwards to any delegate and always
 * reports the click, passing -1 as the child position to mark a group row.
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
        if (delegate != null) {
            // The delegate's return value is discarded; returning false below lets the list run
            // its default expand or collapse for every group click.
            delegate.onGroupClick(expandableListView, view, i, l);
        }

        SolnoLorPrivate.trackExpandableChildClick(expandableListView, view, event, i, -1);
        return false;
    }
}
