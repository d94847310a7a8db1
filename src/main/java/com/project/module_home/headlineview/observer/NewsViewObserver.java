/*
 * Lazily created single instance that holds the currently selected BasePage and forwards
 * comment-count, adapter-state and favor-state notifications to it. Each notify call does nothing
 * until setSelectNewsView has been given a non-null page, and a later call replaces the target.
 */
package com.project.module_home.headlineview.observer;

import com.project.common.base.BasePage;

public class NewsViewObserver {

    private static NewsViewObserver  instance;
    private        BasePage selectNewsView;

    public static NewsViewObserver getInstance() {
        if (instance == null) {
            instance = new NewsViewObserver();
        }
        return instance;
    }

    public void setSelectNewsView(BasePage basePage) {
        selectNewsView = basePage;
    }

    public void notifyObserversCommentCount() {
        if (selectNewsView != null) {
            selectNewsView.notifyCommentCount();
        }
    }

    public void notifyNewsState() {
        if (selectNewsView != null) {
            selectNewsView.setAdapterState(false);
        }
    }

    public void notifyNewsFavorState(int state) {
        if (selectNewsView != null) {
            selectNewsView.notifyNewsFavorState(state);
        }
    }
}
