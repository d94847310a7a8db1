// Stand-in for CocoaDialog (com.berwin.cocoadialog, not served): how an action's button looks.
package com.berwin.cocoadialog;

public enum CocoaDialogActionStyle {
    normal, cancel, destructive
}
