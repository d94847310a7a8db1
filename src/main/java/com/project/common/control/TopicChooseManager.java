/*
 * Keeps one static listener list shared by the whole program, and notifies each non-null listener
 * in the order it was registered whenever the topic choice changes.
 */
package com.project.common.control;

import com.project.common.listener.OnTopicChooseChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TopicChooseManager {

    private static List<OnTopicChooseChangeListener> changeList = new ArrayList<>();

    public static void changeChooseState() {
        if (changeList.size() <= 0) return;
        for (OnTopicChooseChangeListener listener : changeList) {
            if (listener != null) {
                listener.onTopicChooseChanged();
            }
        }
    }

    /**
     * Duplicates are accepted, so a listener registered twice is notified twice.
     */
    public static void registerChooseState(OnTopicChooseChangeListener listener) {
        changeList.add(listener);
    }


    public static void unRegisterChooseState(OnTopicChooseChangeListener listener) {
        // This removes only the first equal entry.
        if (changeList.contains(listener))
            changeList.remove(listener);
    }


}
