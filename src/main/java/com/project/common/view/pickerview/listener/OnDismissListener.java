/*
 * Callback fired on dismissal, passed an object from the caller.
 */
package com.project.common.view.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object object);
}
