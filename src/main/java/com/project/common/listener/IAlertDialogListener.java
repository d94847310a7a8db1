/*
 * Callback interface for an alert dialog's submit and cancel actions.
 */
package com.project.common.listener;

public interface IAlertDialogListener {
    public void onSubmit();
    public void onCancel();
}
