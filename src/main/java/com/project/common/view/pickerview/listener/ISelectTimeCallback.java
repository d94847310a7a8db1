/*
 * Callback fired when the time picker's selection changes.
 */
package com.project.common.view.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
