package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows every touch event it dispatches to its DispatchTouchInterface first
 * (the pages use it to stop a pager from swiping during a vertical drag).
 */
public class DispatchTouchFrameLayout extends FrameLayout {

    public interface DispatchTouchInterface {
        void onTouchEvent(MotionEvent event);
    }

    private DispatchTouchInterface dispatchTouchInterface;

    public DispatchTouchFrameLayout(Context context) {
        super(context);
    }

    public DispatchTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouchInterface(DispatchTouchInterface dispatchTouchInterface) {
        this.dispatchTouchInterface = dispatchTouchInterface;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchInterface != null) {
            dispatchTouchInterface.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
