/*
 * Callbacks fired by UserIntelligenceManager to each registered listener; two of them carry the id
 * of the intelligence item whose comments changed.
 */
package com.project.common.intelligence.listener;

public interface OnIntelligenceListChangeListener {
	public void onUserCommentCountChanged(String intelligenceId);

	public void onUserCommentListChanged(String currentIntelligenceId);

	public void onUserIntelligenceChanged();
}
