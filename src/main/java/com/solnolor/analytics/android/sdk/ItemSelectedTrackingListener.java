/*
 * Wraps an AdapterView selection listener so that each selection is forwarded to any existing
 * delegate first and is then reported as an adapter item click. The report uses the MotionEvent
 * captured when the wrapper was built.
 */
package com.solnolor.analytics.android.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public class ItemSelectedTrackingListener implements AdapterView.OnItemSelectedListener {

    private AdapterView.OnItemSelectedListener delegate;
    private MotionEvent event;

    ItemSelectedTrackingListener(AdapterView.OnItemSelectedListener delegate, MotionEvent event) {
        this.delegate = delegate;
        this.event = event;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (delegate != null) {
            delegate.onItemSelected(adapterView, view, i, l);
        }

        // Tracking runs whether or not a delegate exists, with position i passed through
        // unchanged.
        SolnoLorPrivate.trackAdapterItemClick(adapterView,view, event, i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // A cleared selection is only forwarded and is never tracked.
        if (delegate != null) {
            delegate.onNothingSelected(adapterView);
        }
    }
}
