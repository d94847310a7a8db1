/*
 * Callback giving the confirmed Date and the view that triggered it.
 */
package com.project.common.view.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
