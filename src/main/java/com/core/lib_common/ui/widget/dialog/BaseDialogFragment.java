/*
 * Base for dialog fragments that only supply a layout and, optionally, a size. onCreateView
 * inflates the layout with no title bar. onStart, once the dialog window exists, clears its
 * background and applies the width and height, which default to wrap content.
 */
package com.core.lib_common.ui.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog of a layout ({@link #getLayoutRes()}) on a clear window of the size the subclass gives
 * ({@link #getLayoutWidth()}, {@link #getLayoutHeight()}).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @LayoutRes
    protected abstract int getLayoutRes();

    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here and not in onStart.
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // A transparent background lets the layout's own shapes and margins show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Applied after super.onStart has shown the dialog; subclasses override the size
            // getters, e.g. MATCH_PARENT for full width.
            window.setLayout(getLayoutWidth(), getLayoutHeight());
        }
    }
}
