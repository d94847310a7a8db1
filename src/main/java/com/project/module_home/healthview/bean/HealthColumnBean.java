/*
 * Holds one health column record as String fields, each with a getter and setter.
 * HealthColumnListAdapter shows the name, signature and image from it and sends innerId as the
 * "think_id" extra when a column is opened.
 */
package com.project.module_home.healthview.bean;

public class HealthColumnBean {

	/**
	 * innerId is the value the list adapter passes on when a row is tapped. Like every other field
	 * here, it stays null until set.
	 */
	private String innerId;

	private String channelId;
	private String columnName;
	private String columnImg;
	private String createTime;
	private String createId;
	private String isSubColumn;
	private String columnId;
	/**
	 * Shown as the description line under the column name in the column list.
	 */
	private String signature;

	public String getInnerId() {
		return innerId;
	}

	public void setInnerId(String innerId) {
		this.innerId = innerId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnImg() {
		return columnImg;
	}

	public void setColumnImg(String columnImg) {
		this.columnImg = columnImg;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateId() {
		return createId;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getIsSubColumn() {
		return isSubColumn;
	}

	public void setIsSubColumn(String isSubColumn) {
		this.isSubColumn = isSubColumn;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
