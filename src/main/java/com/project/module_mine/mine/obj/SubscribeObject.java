/*
 * Models one subscription or column entry and builds instances from JSON responses through Gson.
 * The @SerializedName annotations map response keys such as ownerid, logo and intro onto
 * differently named fields. Renaming one of those fields therefore keeps parsing intact, but
 * changing an annotation value breaks it. The three static parsers share one pattern: take the
 * payload out of the response, return null when it is missing, and otherwise convert it with
 * GsonTools. The collected state is kept as a string, and "1" means collected.
 */
package com.project.module_mine.mine.obj;

import com.google.gson.annotations.SerializedName;
import com.project.common.utils.GsonTools;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeObject {
	@SerializedName(value="ownerid")
	private String subId;  //订阅id
	@SerializedName(value="ownername")
	private String subTitle;   	//订阅名称
	@SerializedName(value="logo")
	private String pic;
	@SerializedName(value="hotnum")
	private int follow;
	@SerializedName(value="intro")
	private String content;
	/**
	 * Has no annotation, so Gson fills it only from a key spelled exactly like the field.
	 */
	private String update;		
	/**
	 * Starts as "0", so an entry whose response lacks this key reads as not collected.
	 */
	private String iscollect="0";
	private String ownerType;
	private String orderAmount;
	private String shareUrl;
	private String columnId;
	private String columnImg;
	private String columnName;
	private String signature;
	private String channelId;

	
	/**
	 * Returns null unless the response's rc is 0; then the data object is converted. A missing rc
	 * or data key throws JSONException, which is printed and leaves the result null. A null jobj
	 * is not caught.
	 */
	public static SubscribeObject parse(JSONObject jobj) {
		SubscribeObject subs = null;
		try {
			if(jobj.getInt("rc")==0){
				subs = GsonTools.changeGsonToBean(jobj.getJSONObject("data").toString(), SubscribeObject.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return subs;
	}
	
	/**
	 * Reads the list stored under subchannellist; a null or empty payload returns null rather than
	 * an empty list, so callers must check for null.
	 */
	public static ArrayList<SubscribeObject> parseList(JSONObject jobj) {
		ArrayList<SubscribeObject> subs = null;
		String result = GsonTools.removeServerInfo(jobj, "subchannellist");
		if (result==null || result.isEmpty())
			return subs;
		subs = (ArrayList<SubscribeObject>) GsonTools.changeGsonToList(result, SubscribeObject.class);
		return subs;
	}
	
	/**
	 * Works the same way as parseList, but takes the payload from removeBeanInfo, which is given
	 * no key.
	 */
	public static ArrayList<SubscribeObject> parseListForMS(JSONObject jobj) {
		ArrayList<SubscribeObject> subs = null;
		String result = GsonTools.removeBeanInfo(jobj);
		if (result==null || result.isEmpty())
			return subs;
		subs = (ArrayList<SubscribeObject>) GsonTools.changeGsonToList(result, SubscribeObject.class);
		return subs;
	}
	
	/**
	 * Returns the raw string, the same value as getIscollect.
	 */
	public String iscollect() {
		return iscollect;
	}
	
	/**
	 * True only for exactly "1"; any other value, including the default "0", gives false.
	 */
	public boolean getIsCollect() {
		return iscollect.equals("1");
	}

	public void setIscollect(String iscollect) {
		this.iscollect = iscollect;
	}

	public String getSubId() {
		return subId;
	}
	public void setSubId(String subId) {
		this.subId = subId;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public int getFollow() {
		return follow;
	}
	public void setFollow(int follow) {
		this.follow = follow;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getUpdate() {
		return update;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	
	public String getIscollect() {
		return iscollect;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getColumnImg() {
		return columnImg;
	}

	public void setColumnImg(String columnImg) {
		this.columnImg = columnImg;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

}
