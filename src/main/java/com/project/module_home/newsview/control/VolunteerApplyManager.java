/*
 * Static registry that broadcasts volunteer-apply events: registered listeners get
 * onVolunteerApplyChanged from changeVolunteerApplyState and onViewClear from clear, in
 * registration order, with null entries skipped.
 */
package com.project.module_home.newsview.control;

import com.project.module_home.newsview.listener.OnVolunteerApplyChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VolunteerApplyManager {
    /**
     * Registration does no duplicate check, so the same listener can appear, and be notified, more
     * than once.
     */
    private static List<OnVolunteerApplyChangeListener> changeList = new ArrayList<>();

    public static void changeVolunteerApplyState() {
        if (changeList.size() <= 0)
            return;
        for (OnVolunteerApplyChangeListener changeListener :
                changeList) {
            if (changeListener != null)
                changeListener.onVolunteerApplyChanged();
        }
    }

    public static void registerVolunteerApplyState(OnVolunteerApplyChangeListener changeListener) {
        changeList.add(changeListener);
    }

    /**
     * remove drops only the first matching entry, so a listener registered twice needs two calls
     * to unregister.
     */
    public static void unRegisterVolunteerApplyState(OnVolunteerApplyChangeListener changeListener) {
        if (changeList.contains(changeListener)) {
            changeList.remove(changeListener);
        }
    }

    /**
     * Only notifies listeners with onViewClear; the list itself is left intact.
     */
    public static void clear() {
        if (changeList.size() <= 0)
            return;
        for (OnVolunteerApplyChangeListener changeListener :
                changeList) {
            if (changeListener != null)
                changeListener.onViewClear();
        }
    }
}
