/*
 * Callback giving the selected Date whenever the time picker changes.
 */
package com.project.common.view.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
