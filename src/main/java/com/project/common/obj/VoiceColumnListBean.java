/*
 * Carries one column entry for a list, with counts, image, name and audio url kept as strings,
 * plus two boolean UI states for playing and clicked. The two filled constructors set only the
 * values they take, leaving the rest null until the setters are called.
 */
package com.project.common.obj;

public class VoiceColumnListBean {

	private String content;
	private String time;
	private String workCount;
	private String columnId;
	private String viewCount;
	private String columnImg;
	private String columnName;
	private String voiceUrl;
	private boolean isPlay;
	/**
	 * isClick is set to false explicitly; isPlay gets the same false by default.
	 */
	private boolean isClick = false;

	public VoiceColumnListBean() {
	}

	/**
	 * Leaves workCount, voiceUrl, columnId, content and time null.
	 */
	public VoiceColumnListBean(String viewCount, String columnImg, String columnName) {
		this.viewCount = viewCount;
		this.columnImg = columnImg;
		this.columnName = columnName;
	}

	public VoiceColumnListBean(String workCount, String viewCount, String columnImg, String columnName, String voiceUrl) {
		this.workCount = workCount;
		this.viewCount = viewCount;
		this.columnImg = columnImg;
		this.columnName = columnName;
		this.voiceUrl = voiceUrl;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getViewCount() {
		return viewCount;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public String getColumnImg() {
		return columnImg;
	}

	public void setColumnImg(String columnImg) {
		this.columnImg = columnImg;
	}

	/**
	 * getVoicUrl and getVoiceUrl both return the same voiceUrl field, which is set through
	 * setVoiceUrl or the five-argument constructor.
	 */
	public String getVoicUrl() {
		return voiceUrl;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isPlay() {
		return isPlay;
	}

	public void setPlay(boolean play) {
		isPlay = play;
	}

	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean click) {
		isClick = click;
	}

	public String getWorkCount() {
		return workCount;
	}

	public void setWorkCount(String workCount) {
		this.workCount = workCount;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}
}
