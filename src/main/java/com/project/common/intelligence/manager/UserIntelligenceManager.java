/*
 * Holds a static registry of listeners for intelligence changes. Each change method walks the list
 * in registration order and calls one callback on every non-null listener. Registration skips a
 * listener already present by equals, and unregistration drops one occurrence.
 */
package com.project.common.intelligence.manager;

import com.project.common.intelligence.listener.OnIntelligenceListChangeListener;

import java.util.ArrayList;
import java.util.List;

public class UserIntelligenceManager {
	
	
	/**
	 * Registered listeners stay referenced by this static list until unregistered. Null entries are skipped when
	 * notifying.
	 */
	private static List<OnIntelligenceListChangeListener> changeList = new ArrayList<OnIntelligenceListChangeListener>();

	public static void changeIntelligenceState() {

		for (int i = 0; i < changeList.size(); i++) {
			OnIntelligenceListChangeListener listener = changeList.get(i);
			if (listener != null) {
				listener.onUserIntelligenceChanged();
			}
		}
    }

	public static void registerIntelligenceState(OnIntelligenceListChangeListener listener) {
		// contains uses equals, so a listener equal to one already registered is not added again
		// and is not notified twice.
		if (!changeList.contains(listener))
			changeList.add(listener);
		
	}

	/**
	 * Removes the first equal entry; an unregistered listener is a no-op.
	 */
	public static void unregisterIntelligenceState(OnIntelligenceListChangeListener listener) {
		changeList.remove(listener);
	}

	/**
	 * Passes the intelligence id unchanged to each listener's comment-count callback.
	 */
	public static void changeIntelligenceCommentCount(String intelligenceId) {

		for (int i = 0; i < changeList.size(); i++) {
			OnIntelligenceListChangeListener listener = changeList.get(i);
			if (listener != null) {
				listener.onUserCommentCountChanged(intelligenceId);
			}
		}

	}
	
	public static void changeIntelligenceCommentList(String intelligenceId) {

		for (int i = 0; i < changeList.size(); i++) {
			OnIntelligenceListChangeListener listener = changeList.get(i);
			if (listener != null) {
				listener.onUserCommentListChanged(intelligenceId);
			}
		}
	
	}
}
