/*
 * Describes one recommended channel through id, name, logo, score and introduction strings, plus
 * two string flags, for collected and subscribed state, each with a boolean reader.
 */
package com.project.common.obj;

public class RecommendSubscribe {

	String inner_id = "";
	String channel_name = "";
	String logo = "";
	String channel_score = "";
	/**
	 * isCollect starts as "0" and subscribeFlag as the empty string, so both boolean readers
	 * return false until a setter stores "1".
	 */
	String isCollect = "0";
	String subscribeFlag ="";

	public String getInner_id() {
		return inner_id;
	}

	public void setInner_id(String inner_id) {
		this.inner_id = inner_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getChannel_score() {
		return channel_score;
	}

	public void setChannel_score(String channel_score) {
		this.channel_score = channel_score;
	}

	public String getIsCollect() {
		return isCollect;
	}

	/**
	 * Calls equals on the field itself, so the flag must not be null when this runs; only the
	 * exact string "1" yields true.
	 */
	public boolean isCollect() {
		return isCollect.equals("1");
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getSubscribeFlag() {
		return subscribeFlag;
	}

	/**
	 * Same rule as isCollect: subscribeFlag must be non-null, and only "1" means subscribed.
	 */
	public boolean isSubscribe() {
		return subscribeFlag.equals("1");
	}

	public void setSubscribeFlag(String subscribeFlag) {
		this.subscribeFlag = subscribeFlag;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * Starts as the empty string rather than null.
	 */
	String introduction = "";



}
