/*
 * Carries a channel's statistics and description as plain strings: a total, view and praise
 * counts, a logo, an introduction and a channel name, each read and written through its own getter
 * and setter with no checks.
 */
package com.project.module_video.recommend.bean;

public class NewsStatisticInfoObject {
	
	/**
	 * All counts here are Strings, so callers must parse them before any arithmetic; each field is
	 * null until its setter runs.
	 */
	private String totalCount;
	
	//浏览数
	private String viewCount;

	// 点赞数
	private String praiseCount;
	
	// 图标
	private String logo;
	
	private String introduction;// 简介
	
	private String channelName;
	
	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getViewCount() {
		return viewCount;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

}
