package com.project.common.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The pop-up advertisement over the main screen.
 */
public class MainPopAdDialog extends Dialog {

    public MainPopAdDialog(Context context) {
        super(context);
    }
}
