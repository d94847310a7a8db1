/*
 * Callback interface with two no-argument notifications: an apply change and a view clear.
 */
package com.project.module_home.newsview.listener;

public interface OnVolunteerApplyChangeListener {
    void onVolunteerApplyChanged();
    void onViewClear();
}
