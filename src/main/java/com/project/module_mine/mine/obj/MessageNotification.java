/*
 * Holds one notification record as plain fields with getters and setters, and no method does more
 * than read or write one field. The type string chooses which kind of notification the record
 * describes. contentlist lets a record hold further records of the same class, so a single entry
 * can carry a list of items. Time is kept twice, as a number and as a separate string, and nothing
 * here keeps the two in step.
 */
package com.project.module_mine.mine.obj;

import java.util.ArrayList;

public class MessageNotification {
	private String type;        //”INFO”,---消息通知,多条
	                            //"COMMENT"----评论通知,多条
	                            //"COLUMN_MSG"----账号信息,多条
								//"COLUMN_RESERVE"-----栏目预约,单条，多坐席
	                            //"SIMULTANEOUS"----同类型,单条消息
								//"FEEDBACK"----反馈图评通知,多条
	private String title;       //标题通知的标题，栏目相关信息的标题
	/**
	 * Body text of the notification; like every field here it has no default and stays null until
	 * its setter is called.
	 */
	private String content;
	private String user_name;
	private String detailurl; //详情地址
	private String user_img;
	/**
	 * Numeric time; setting it does not change timestr, and setting timestr does not change it.
	 */
	private long time;
	private String timestr;
	private String productid;
	/**
	 * Child records of this same class; no list is created here, so getContentlist returns null
	 * until setContentlist is called, and callers check before iterating.
	 */
	private ArrayList<MessageNotification> contentlist;
	private ArrayList<ImgObj> img_list;
	private String source_id;

	public String getSource_id() {
		return source_id;
	}

	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}

	public String getDetailurl() {
		return detailurl;
	}

	public void setDetailurl(String detailurl) {
		this.detailurl = detailurl;
	}


	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getUser_img() {
		return user_img;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}

	public String getTimestr() {
		return timestr;
	}

	public void setTimestr(String timestr) {
		this.timestr = timestr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public ArrayList<MessageNotification> getContentlist() {
		return contentlist;
	}
	
	public void setContentlist(ArrayList<MessageNotification> contentlist) {
		this.contentlist = contentlist;
	}
	
	public String getUser_name() {
		return user_name;
	}
	
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public ArrayList<ImgObj> getImg_list() {
		return img_list;
	}

	public void setImg_list(ArrayList<ImgObj> img_list) {
		this.img_list = img_list;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
