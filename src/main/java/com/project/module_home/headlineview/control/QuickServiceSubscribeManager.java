/*
 * Keeps one static, process-wide list of listeners and announces a subscription change to each of
 * them in registration order. Callers register before a change is announced and unregister when
 * done, because the static list keeps every added listener reachable until it is removed.
 */
package com.project.module_home.headlineview.control;

import com.project.module_home.headlineview.listener.OnQuickServiceSubscribeChangeListener;

import java.util.ArrayList;
import java.util.List;

public class QuickServiceSubscribeManager {

	private static List<OnQuickServiceSubscribeChangeListener> changeList = new ArrayList<OnQuickServiceSubscribeChangeListener>();
	
	/**
	 * 改变订阅状态 
	 */
	public static void changeSubscribeState() {
		// The list is walked with a for-each iterator, so a listener must not register or
		// unregister from inside its callback; ArrayList would throw
		// ConcurrentModificationException.
		if (changeList.size() <= 0) {
			return;
		}
		for (OnQuickServiceSubscribeChangeListener listener : changeList) {
			if (listener != null) {
				listener.onQuickServiceSubscribeChanged();
			}
		}
		
	}
	
	/**
	 * 注册订阅改变状态
	 * @param listener
	 */
	public static void registerSubscribeState(OnQuickServiceSubscribeChangeListener listener) {
		// Null and duplicate entries are accepted: nulls are skipped when notifying, and a
		// listener added twice is called twice until it is removed twice.
		changeList.add(listener);
	}
	
	/**
	 * 注销订阅改变状态
	 * @param listener
	 */
	public static void unRegisterSubscribeState(OnQuickServiceSubscribeChangeListener listener) {
		if (changeList.contains(listener)) {
			changeList.remove(listener);
		}
	}
}
