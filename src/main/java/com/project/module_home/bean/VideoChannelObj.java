/*
 * Data holder for one video or live item, extending NewsObject with content, author, playback and
 * per-item state fields. Many fields have no access modifier, so classes in this package can read
 * them directly as well as through the getters. Apart from accessors, getUrl splits the playback
 * address at its last slash, and toString prints the content fields. The isClick, hasSendHttp and
 * isPraise flags start false and change only through their setters.
 */
package com.project.module_home.bean;

import com.project.common.obj.NewsObject;

/**
 * Description  : IDEA.  视频直播
 */

public class VideoChannelObj extends NewsObject {
    /** 直播缩略图 */
    String conentimg1;
    /** 直播标题 */
    String conenttitle;
    /** 栏目名称 */
    String channel_name;
    /** 观看人数 */
    String viewcount;
    /**
     * 直播内容id
     */
    int conentid;
    /** 直播分组信息 */
    String conenttype;
    /**
     * conentimg2 and conentimg3 are extra image slots beside conentimg1. They stay null when the
     * data gives only one image.
     */
    String conentimg2;
    String conentimg3;
    /**
     * time and timestr are both kept as text, and nothing here converts one into the other.
     */
    String time;
    String timestr;
    /** 视频播放的地址 */
    String video_url;

    /** 上报的user信息 */
    String create_id;
    /** 用户信息 */
    String head_img;
    /**
     * Package-private, like head_img above, so code in this package can read it without the
     * getter.
     */
    String user_name;
    /** 运营类型 ,公用 */
    String user_status;
    /** 是否是志愿者 */
    private String volunteer_flag;

    /**
     * This is an int that defaults to 0, unlike isPraise, which is a boolean. The two are stored
     * and set independently.
     */
    private int hasLiked;

    /**
     * Stays null until set. Compare it with equals.
     */
    private String fgflag;
    public String getFgflag() {
        return fgflag;
    }

    public void setFgflag(String fgflag) {
        this.fgflag = fgflag;
    }


    /** 视频时长，单位秒 */
    String duration = "0";
    /** 标记被点了 */
    boolean isClick = false;
    /** 这次加载是否是第一次 */
    private boolean hasSendHttp = false;
    /** 是否是广告 */
    private String isAd;
    /** 用户push数据中的id */
    private String inner_id;

    public String getWordFlag() {
        return wordFlag;
    }

    public void setWordFlag(String wordFlag) {
        this.wordFlag = wordFlag;
    }

    /**
     * Stays null until set. Nothing in this class derives it from other fields.
     */
    private String wordFlag;

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    /**
     * Defaults to false on every new instance and changes only through setPraise.
     */
    private boolean isPraise = false;

    public int getHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getVolunteer_flag() {
        return volunteer_flag;
    }

    public void setVolunteer_flag(String volunteer_flag) {
        this.volunteer_flag = volunteer_flag;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getConentid() {
        return conentid;
    }

    public void setConentid(int conentid) {
        this.conentid = conentid;
    }

    public String getConenttype() {
        return conenttype;
    }

    public void setConenttype(String conenttype) {
        this.conenttype = conenttype;
    }

    public String getConenttitle() {
        return conenttitle;
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    public String getConentimg1() {
        return conentimg1;
    }

    public void setConentimg1(String conentimg1) {
        this.conentimg1 = conentimg1;
    }

    public String getConentimg2() {
        return conentimg2;
    }

    public void setConentimg2(String conentimg2) {
        this.conentimg2 = conentimg2;
    }

    public String getConentimg3() {
        return conentimg3;
    }

    public void setConentimg3(String conentimg3) {
        this.conentimg3 = conentimg3;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Defaults to false. It flips only when setHasSendHttp is called, so each item keeps its own
     * value.
     */
    public boolean isHasSendHttp() {
        return hasSendHttp;
    }

    public void setHasSendHttp(boolean hasSendHttp) {
        this.hasSendHttp = hasSendHttp;
    }

    /**
     * Kept as a string, not a boolean, so test it with equals.
     */
    public String getIsAd() {
        return isAd;
    }

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    /**
     * 按最后一个 "/" 分割视频地址
     * @return [0] 含末尾 "/" 的前缀部分，[1] 文件名部分
     */
    public String[] getUrl() {
        // Throws NullPointerException if video_url is null. For "a/b/c.mp4", the last slash is at
        // index 3, which gives "a/b/" and "c.mp4". With no slash, lastIndexOf returns -1 and the
        // cut falls at 0, which gives "" and the whole string. A trailing slash gives the whole
        // string and "".
        String[] videoPath = new String[2];
        videoPath[0] = video_url.substring(0, video_url.lastIndexOf("/") + 1);
        videoPath[1] = video_url.substring(video_url.lastIndexOf("/") + 1, video_url.length());
        return videoPath;
    }

    @Override
    public String toString() {
        // Lists eleven content fields, from conentid to video_url, and quotes each one, including
        // the int conentid. The author, flag, duration and ad fields are not printed.
        return "records{" +
                ", conentid='" + conentid + '\'' +
                ", conenttype='" + conenttype + '\'' +
                ", conenttitle='" + conenttitle + '\'' +
                ", conentimg1='" + conentimg1 + '\'' +
                ", conentimg2='" + conentimg2 + '\'' +
                ", conentimg3='" + conentimg3 + '\'' +
                ", time='" + time + '\'' +
                ", timestr='" + timestr + '\'' +
                ", channel_name='" + channel_name + '\'' +
                ", viewcount='" + viewcount + '\'' +
                ", video_url='" + video_url + '\'' +
                '}';
    }
}
