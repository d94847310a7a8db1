/*
 * Serializable holder for two strings, OnlineCount and OnlineName; the count is kept as text, not
 * a number.
 */
package com.project.module_home.headlineview.bean;

import java.io.Serializable;

public class ReporterCountObj implements Serializable {
	private String OnlineCount;
	private String OnlineName;

	public String getOnlineCount() {
		return OnlineCount;
	}

	/**
	 * The capitalised field name differs from the parameter, so no this prefix is needed.
	 */
	public void setOnlineCount(String onlineCount) {
		OnlineCount = onlineCount;
	}

	public String getOnlineName() {
		return OnlineName;
	}

	public void setOnlineName(String onlineName) {
		OnlineName = onlineName;
	}
}
