/*
 * Single no-argument callback for quick-service subscribe changes.
 */
package com.project.module_home.headlineview.listener;

public interface OnQuickServiceSubscribeChangeListener {

    void onQuickServiceSubscribeChanged();
}
