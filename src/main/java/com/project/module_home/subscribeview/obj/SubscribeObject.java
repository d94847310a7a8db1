/*
 * Gson-mapped model of one subscription entry, with @SerializedName binding server keys to fields.
 * The static parsers turn a server reply into one entry or a list. They return null when rc is
 * non-zero, on a JSONException, or when the extracted string is null or empty. The subscribed flag
 * is kept as the string "1" or "0" and read as a boolean through getIsCollect, which
 * SubscribeListHolder uses and flips.
 */
package com.project.module_home.subscribeview.obj;

import com.google.gson.annotations.SerializedName;
import com.project.common.utils.GsonTools;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeObject {

	@SerializedName("intro")
	private String content;//内容介绍
	@SerializedName("hotnum")
	private int follow;//订阅数量
	@SerializedName("ownername")
	private String subTitle;//标题
	@SerializedName("ownerid")
	private String subId;//订阅id
	@SerializedName("logo")
	private String pic;//图片地址

	private String update;//最近更新
	/**
	 * The implicit no-arg constructor keeps this "0" when the key is absent. Any value other than
	 * "1" reads as not subscribed.
	 */
	private String iscollect = "0";//是否已经订阅 0 未订阅 1 已订阅

	private String ownerType;//1 客户

	private String orderAmount;

	private String shareUrl;//二维码地址


	//头条订阅列表数据
	private String columnId;//栏目Id
	private String columnImg;
	private String columnName;//故事党专属
	private String signature;//签名

	private String channelId;

	/**
	 * A missing "rc" key, or a missing "data" object when rc is 0, throws JSONException. That
	 * exception is printed and null is returned.
	 */
	public static SubscribeObject parse(JSONObject json){
		SubscribeObject object = null;
		try {
			int code = json.getInt("rc");

			if(code == 0)
				object = GsonTools.changeGsonToBean(json.getJSONObject("data").toString(), SubscribeObject.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * 频道列表
	 * @param json
	 * @return
	 */
	public static ArrayList<SubscribeObject> parseList(JSONObject json){
		// An empty or null extract gives null, not an empty list, so callers must check for null.
		String jsObj = GsonTools.removeServerInfo(json, "subchannellist");
		if(jsObj != null && !jsObj.isEmpty())
			return (ArrayList<SubscribeObject>) GsonTools.changeGsonToList(jsObj, SubscribeObject.class);
		else
			return null;
	}

	/**
	 * 名仕频道列表
	 * @param json
	 * @return
	 */
	public static ArrayList<SubscribeObject> parseListForMS(JSONObject json){
		// Uses removeBeanInfo, the same helper SubscribeListHolder uses to read Credits from a
		// reply.
		String jsObj = GsonTools.removeBeanInfo(json);
		if(jsObj != null && !jsObj.isEmpty())
			return (ArrayList<SubscribeObject>) GsonTools.changeGsonToList(jsObj, SubscribeObject.class);
		else
			return null;
	}

	/**
	 * Same raw string as getIscollect.
	 */
	public String iscollect() {
		return iscollect;
	}

	/**
	 * True only for exactly "1". A null flag reads as false.
	 */
	public boolean getIsCollect() {
		return "1".equals(iscollect);
	}

	/**
	 * Takes the raw string. SubscribeListHolder passes "0" or "1".
	 */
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
