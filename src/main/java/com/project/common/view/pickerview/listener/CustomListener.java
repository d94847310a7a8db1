/*
 * Callback handed the inflated view of a custom picker layout.
 */
package com.project.common.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
