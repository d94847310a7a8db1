/*
 * Callback interface with two no-argument notifications: an apply change and a view clear.
 */
package com.project.module_home.newsview.listener;

public interface OnOrgVolunteerApplyChangeListener {
    void onOrgVolunteerApplyChanged();
    void onViewClear();
}
