/*
 * Callback giving the three confirmed option indexes and the view.
 */
package com.project.common.view.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
