// Stand-in for CocoaDialog (com.berwin.cocoadialog, not served): alert in the middle, or action sheet at the bottom.
package com.berwin.cocoadialog;

public enum CocoaDialogStyle {
    alert, actionSheet
}
