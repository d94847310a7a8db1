/*
 * A fluent contract for managing the floating widget: setting its icon, listener and layout
 * params, adding, removing, and attaching to or detaching from an Activity or FrameLayout. Each of
 * these returns FloatingView so calls can be chained. getView exposes the EnFloatingView.
 */
package com.project.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView icon(int resId);

    FloatingView listener(MagnetViewListener magnetViewListener);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView add();

    FloatingView attach(FrameLayout frameLayout);

    FloatingView attach(Activity activity);

    FloatingView detach(Activity activity);

    FloatingView detach(FrameLayout container);

    FloatingView remove();

    EnFloatingView getView();
}
