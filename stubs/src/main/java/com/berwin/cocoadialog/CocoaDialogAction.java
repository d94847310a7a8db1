// Stand-in for CocoaDialog (com.berwin.cocoadialog, not served): a button of the dialog and what it does.
package com.berwin.cocoadialog;

public class CocoaDialogAction {
    final String title;
    final CocoaDialogActionStyle style;
    final OnClickListener listener;

    public CocoaDialogAction(String title, CocoaDialogActionStyle style, OnClickListener listener) {
        this.title = title;
        this.style = style;
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(CocoaDialog dialog);
    }
}
