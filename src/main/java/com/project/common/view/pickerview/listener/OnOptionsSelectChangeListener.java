/*
 * Callback giving the three selected option indexes as they change.
 */
package com.project.common.view.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
