/*
 * Closes the live page when the dialog button it is attached to is pressed, whichever button value
 * arrives.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final LiveNativeActivity activity;
    FinishDialogListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
