/*
 * Lets callers receive ButtonTitleDialog's button clicks with this subclass as the argument, by
 * wrapping their listener in one of ButtonTitleDialog's own.
 */
package com.project.module_recorder.view;

import android.content.Context;

import com.project.module_video.recommend.view.ButtonTitleDialog;

/**
 * The title-and-two-buttons question asked on the live screens (leave the live, end the preview).
 */
public class ButtonDialogWithLive extends ButtonTitleDialog {

    public interface OnButtonListener {
        void onLeftButtonClick(ButtonDialogWithLive dialog);

        void onRightButtonClick(ButtonDialogWithLive dialog);
    }

    public ButtonDialogWithLive(Context context) {
        super(context);
    }

    public void setButtonListener(final OnButtonListener listener) {
        // A null listener is passed on as null instead of being wrapped, which clears any earlier
        // one.
        setButtonListener(listener == null ? null : new ButtonTitleDialog.OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonTitleDialog dialog) {
                // Passes the outer instance rather than the dialog argument, so the listener
                // receives this type.
                listener.onLeftButtonClick(ButtonDialogWithLive.this);
            }

            @Override
            public void onRightButtonClick(ButtonTitleDialog dialog) {
                listener.onRightButtonClick(ButtonDialogWithLive.this);
            }
        });
    }
}
