/*
 * Callbacks UserSubscribeManager broadcasts when subscriptions change or views must reset.
 */
package com.project.common.http.control;

/**
 * 关注/取消关注
 */

public interface OnSubscribeListChangeListener {
    void onViewClear();

    void onUserSubscribeChanged();

    void onNewsListUserSubscribeChanged(String channel, boolean isUserSubscribe);
}
