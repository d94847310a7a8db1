/*
 * Broadcasts volunteer-application changes to listeners kept in a static list. Callers register
 * and unregister listeners, changeOrgVolunteerApplyState calls onOrgVolunteerApplyChanged on each
 * one, and clear calls onViewClear. A listener registered twice is notified twice.
 */
package com.project.module_home.newsview.control;

import com.project.module_home.newsview.listener.OnOrgVolunteerApplyChangeListener;

import java.util.ArrayList;
import java.util.List;

public class OrgVolunteerApplyManager {
    private static List<OnOrgVolunteerApplyChangeListener> changeList = new ArrayList<>();

    public static void changeOrgVolunteerApplyState() {
        if (changeList.size() <= 0)
            return;
        for (OnOrgVolunteerApplyChangeListener changeListener :
                changeList) {
            // Null entries are skipped, since add accepts null.
            if (changeListener != null)
                changeListener.onOrgVolunteerApplyChanged();
        }
    }

    public static void registerOrgVolunteerApplyState(OnOrgVolunteerApplyChangeListener changeListener) {
        changeList.add(changeListener);
    }

    public static void unRegisterOrgVolunteerApplyState(OnOrgVolunteerApplyChangeListener changeListener) {
        if (changeList.contains(changeListener)) {
            // Removes only the first occurrence of a listener registered more than once.
            changeList.remove(changeListener);
        }
    }

    /**
     * Notifies listeners but leaves the list itself intact.
     */
    public static void clear() {
        if (changeList.size() <= 0)
            return;
        for (OnOrgVolunteerApplyChangeListener changeListener :
                changeList) {
            if (changeListener != null)
                changeListener.onViewClear();
        }
    }
}
