/*
 * Mutable data holder for one intelligence post, made only of fields, getters and setters, with no
 * other logic. Besides the post's text, place, comment count, video, images and mention list, it
 * keeps local state: a local image list, a status code, and flags for compression and deletion.
 * contentlist nests further objects of the same type.
 */
package com.project.common.intelligence.obj;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceObj
{
	private String source_id;
	private String source_title;
	private String source_content;
	private String timestr;
	private String address;
	private String commentcount;
	private String city_id;
	private String user_latitude; // 纬度
	private String user_longitude; // 经度
	/**
	 * The video fields start set, is_video to "2" and the URLs to empty strings, so their getters
	 * return non-null until a setter stores null.
	 */
	private String is_video = "2";
	private String videourl = "";
	private String videoimg = "";
	private String is_top;
	/**
	 * imagelist and localImageList start as empty lists. contentlist and atList start null, so
	 * callers must check them before iterating.
	 */
	private ArrayList<IntelligenceListImageUrls> imagelist = new ArrayList<>();
	private ArrayList<IntelligenceObj> contentlist;
	private ArrayList<String> localImageList = new ArrayList<>();
	private String user_flag = "";
	/**
	 * setStatus accepts any int, so values outside the three constants below are stored as given.
	 */
	private int status = SUCESS;  // 1 成功， 2 更新中， 3 失败

	private List<String> atList;

	public static final int SUCESS=1;
	public static final int UPDATE=2;
	public static final int FILED=3;

	/**
	 * user_name, user_img and type start as empty strings rather than null.
	 */
	private String user_name="";
	private String user_img="";

	private String type="";


	public List<String> getAtList() {
		return atList;
	}

	public void setAtList(List<String> atList) {
		this.atList = atList;
	}

	public String getSource_title() {
		return source_title;
	}

	public void setSource_title(String source_title) {
		this.source_title = source_title;
	}


	/**
	 * Returns the list held by this object, so adding to or removing from it changes this object.
	 */
	public ArrayList<IntelligenceObj> getContentlist() {
		return contentlist;
	}

	public String getSource_content() {
		return source_content;
	}

	public void setSource_content(String source_content) {
		this.source_content = source_content;
	}

	public String getIs_video() {
		return is_video;
	}

	public void setIs_video(String is_video) {
		this.is_video = is_video;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public String getIs_top() {
		return is_top;
	}

	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public void setContentlist(ArrayList<IntelligenceObj> contentlist) {
		this.contentlist = contentlist;
	}


	public String getVideoimg() {
		return videoimg;
	}

	public void setVideoimg(String videoimg) {
		this.videoimg = videoimg;
	}

	/**
	 * Like getContentlist, this returns the held list itself.
	 */
	public ArrayList<IntelligenceListImageUrls> getImagelist() {
		return imagelist;
	}

	public void setImagelist(ArrayList<IntelligenceListImageUrls> imagelist) {
		this.imagelist = imagelist;
	}

	public String getSource_id() {
		return source_id;
	}
	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}


	public String getTimestr() {
		return timestr;
	}
	public void setTimestr(String timestr) {
		this.timestr = timestr;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCommentcount() {
		return commentcount;
	}
	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getUser_latitude() {
		return user_latitude;
	}
	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}
	public String getUser_longitude() {
		return user_longitude;
	}
	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}

	/**
	 * Same as getImagelist: changes to the returned list change this object.
	 */
	public ArrayList<String> getLocalImageList() {
		return localImageList;
	}

	public void setLocalImageList(ArrayList<String> localImageList) {
		this.localImageList = localImageList;
	}

	/**
	 * Package-private, unlike the fields above, so classes in this package can use it directly; it
	 * starts as an empty string.
	 */
	String show_distance = "";

	public String getUser_flag() {
		return user_flag;
	}

	public void setUser_flag(String user_flag) {
		this.user_flag = user_flag;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Package-private like show_distance; it starts false and changes through setCompressed or
	 * direct access from the package.
	 */
	boolean isCompressed=false;

	public boolean isCompressed() {
		return isCompressed;
	}

	public void setCompressed(boolean compressed) {
		isCompressed = compressed;
	}

	public String getShow_distance() {
		return show_distance;
	}

	public void setShow_distance(String show_distance) {
		this.show_distance = show_distance;
	}

	public boolean isNeedDel() {
		return isNeedDel;
	}

	public void setNeedDel(boolean needDel) {
		isNeedDel = needDel;
	}

	/**
	 * Package-private and false by default, like isCompressed.
	 */
	boolean isNeedDel=false;


	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_img() {
		return user_img;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}
}
