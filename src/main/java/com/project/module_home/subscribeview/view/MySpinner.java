/*
 * Spinner that also calls its item-selected listener when a position equal to the last requested
 * one is selected again. Both setSelection overloads track the last requested position and, when
 * it repeats, invoke the listener directly with a null view and id 0.
 */
package com.project.module_home.subscribeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends AppCompatSpinner {

    private static final String TAG = "ybz_spinner";

    /**
     * Starts at 0, so a first call to setSelection(0) also triggers the direct listener call.
     */
    private int lastPosition = 0;

    public MySpinner(Context context, int mode) {
        super(context, mode);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);

        // Example: setSelection(2) followed by setSelection(2) makes the second call invoke the
        // listener; listeners must not rely on the view or id arguments in this case.
        if (position == lastPosition && getOnItemSelectedListener() != null){
            getOnItemSelectedListener().onItemSelected(this,null,position,0);
        }

        // Updated after the check, so each comparison uses the previously requested position.
        lastPosition = position;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        if (position == lastPosition && getOnItemSelectedListener() != null){
            getOnItemSelectedListener().onItemSelected(this,null,position,0);
        }

        lastPosition = position;
    }

}
