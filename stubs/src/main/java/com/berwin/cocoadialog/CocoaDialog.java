// Stand-in for CocoaDialog (com.berwin.cocoadialog.CocoaDialog, not served): an iOS-like alert (Android's
// AlertDialog) with a title, a message and up to three actions; each action's listener gets the dialog.
package com.berwin.cocoadialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class CocoaDialog {
    private final AlertDialog dialog;

    private CocoaDialog(Builder builder) {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context).setTitle(builder.title).setMessage(builder.message);
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
        dialog = b.create();
        int next = 0;
        for (final CocoaDialogAction action : builder.actions) {
            // The first non-cancel action takes the positive button and later ones the neutral,
            // each replacing the last; every cancel action takes the negative. So at most three
            // show, unlike the library.
            int which = action.style == CocoaDialogActionStyle.cancel ? DialogInterface.BUTTON_NEGATIVE : buttons[Math.min(2, ++next)];
            dialog.setButton(which, action.title, (d, w) -> {
                if (action.listener != null) action.listener.onClick(this);
            });
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final CocoaDialogStyle style;
        private final List<CocoaDialogAction> actions = new ArrayList<>();
        private CharSequence title;
        private CharSequence message;

        public Builder(Context context, CocoaDialogStyle style) {
            this.context = context;
            this.style = style;
        }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setMessage(CharSequence message) { this.message = message; return this; }
        public Builder addAction(CocoaDialogAction action) { actions.add(action); return this; }

        public CocoaDialog build() {
            return new CocoaDialog(this);
        }
    }
}
