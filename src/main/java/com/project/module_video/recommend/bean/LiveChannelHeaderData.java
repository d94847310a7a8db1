/*
 * Holds two LiveObj lists, one named advance and one named live, which the class only stores and
 * returns through plain getters and setters.
 */
package com.project.module_video.recommend.bean;

import com.project.common.obj.LiveObj;

import java.util.List;

public class LiveChannelHeaderData {

	private List<LiveObj> advanceList;
	private List<LiveObj> liveList;
	
	public LiveChannelHeaderData() {
	}

	/**
	 * Keeps the given list references as they are; either may be null.
	 */
	public LiveChannelHeaderData(List<LiveObj> advanceList,
			List<LiveObj> liveList) {
		this.advanceList = advanceList;
		this.liveList = liveList;
	}

	public List<LiveObj> getAdvanceList() {
		return advanceList;
	}

	public void setAdvanceList(List<LiveObj> advanceList) {
		this.advanceList = advanceList;
	}

	public List<LiveObj> getLiveList() {
		return liveList;
	}

	public void setLiveList(List<LiveObj> liveList) {
		this.liveList = liveList;
	}
}
