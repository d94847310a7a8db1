/*
 * Wraps an app's child-click listener on an ExpandableListView so that each child click is first
 * reported to SolnoLorPrivate, together with the MotionEvent given at construction, and then
 * passed on to the app's listener.
 */
package com.solnolor.analytics.android.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

public class ChildClickTrackingListener implements ExpandableListView.OnChildClickListener {

    private ExpandableListView.OnChildClickListener delegate;
    private MotionEvent event;

    ChildClickTrackingListener(ExpandableListView.OnChildClickListener delegate, MotionEvent event) {
        this.delegate = delegate;
        this.event = event;
    }


    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        SolnoLorPrivate.trackExpandableChildClick(expandableListView, view, event, i, i1);
        if (delegate != null) {
            return delegate.onChildClick(expandableListView, view, i, i1, l);
        }
        // With no app listener, the click is reported as unhandled.
        return false;
    }
}
