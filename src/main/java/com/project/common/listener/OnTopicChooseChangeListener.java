/*
 * Callback interface notifying that the chosen topic selection has changed.
 */
package com.project.common.listener;

public interface OnTopicChooseChangeListener {
    void onTopicChooseChanged();
}
