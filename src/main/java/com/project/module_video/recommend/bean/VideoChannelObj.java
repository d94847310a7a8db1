/*
 * Describes one video or image content item in a recommendation feed, adding creator, content,
 * image, timing, view-count, ad and like fields to NewsObject. Most members are plain getters and
 * setters. The class also keeps client-side flags: whether the item was opened, whether a duration
 * request was already sent and whether it was praised. getUrl splits video_url into a directory
 * prefix and a file name, and toString prints only the content fields.
 */
package com.project.module_video.recommend.bean;

import com.project.common.obj.NewsObject;

/**
 * Inherits all NewsObject members, so this object can be used wherever a NewsObject is expected.
 */
public class VideoChannelObj extends NewsObject {

	/**
	 * 创建者姓名
	 */
    String user_name;
    /**
     * 状态：0atp->官方;1xcp -> 小创盆友; 2zyz-> 志愿者 ；3=楼主
     */
    String user_status;
    /**
     * 创建者头像
     */
    String head_img;
    /**
     * 内容id
     */
    int conentid;
    /**
     * 内容类型:1图片 2视频
     */
    String conenttype;
    /**
     * 内容标题
     */
    String conenttitle;
    /**
     * 内容图片1
     */
    String conentimg1;
    /**
     * 内容图片2
     */
    String conentimg2;
    /**
     * 内容图片3
     */
    String conentimg3;
    /**
     * 内容上架时间
     */
    String time;
    /**
     * 时间显示文字
     */
    String timestr;
    /**
     * channel_name 频道名称
     */
    String channel_name;
    /**
     * viewcount 查看数
     */
    String viewcount;
    /**
     * video_url video_url
     */
    String video_url;
    /**
     * 视频时长
     */
    String duration = "0";
    /**
     * 是否被点击进去，用于标记已观看
     */
    boolean isClick = false;
    /**
     * 是否已经发送过获取时长的请求
     */
    private boolean hasSendHttp = false;
    /**
     *广告标识：0非广告，1广告，2合作伙伴广告
     */
    private String isAd;
    /**
     * 志愿者标识：0非志愿者，1志愿者
     */
    private String volunteer_flag;
    private String fgflag;
    /**
     * create_id 创建id
     */
    String create_id;
    /**
     * 广告ID
     */
    private String inner_id;
    /**
     * 是否赞过 0 否 1 是
     */
    private int hasLiked;

    /**
     * hasLiked is the int flag from the item data (0 no, 1 yes, per its field note) and is
     * independent of isPraise; setting one never changes the other.
     */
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

    /**
     * Returns "0" until a setter replaces it, so it is not null unless setDuration(null) is
     * called.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Starts false and only setClick changes it, so a list can mark opened items as watched.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Guard for the duration request: it starts false and the class never flips it itself, so
     * callers must set it after sending to avoid a repeat request.
     */
    public boolean isHasSendHttp() {
        return hasSendHttp;
    }

    public void setHasSendHttp(boolean hasSendHttp) {
        this.hasSendHttp = hasSendHttp;
    }

    /**
     * Returns the ad marker ("0", "1" or "2" per its field note) without checking it; null until
     * set.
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

    public String getFgflag() {
        return fgflag;
    }

    public void setFgflag(String fgflag) {
        this.fgflag = fgflag;
    }
    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private  String wordFlag;

    public String getWordFlag() {
        return wordFlag;
    }
    public void setWordFlag(String wordFlag) {
        this.wordFlag = wordFlag;
    }

    /**
     * Local praise state, false by default and separate from hasLiked.
     */
    private boolean isPraise = false;//是否点赞过

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    /**
     * 将视频地址拆分为目录部分（含末尾"/"）和文件名部分
     */
    public String[] getUrl() {
        // Both parts come from the same lastIndexOf position, so result[0] plus result[1] always
        // rebuilds video_url. For "a/b/c.mp4" the last slash is at index 3, giving "a/b/" and
        // "c.mp4". With no slash lastIndexOf is -1, so the prefix is "" and the whole string is
        // the file name. A trailing slash leaves the file name empty, and a null video_url throws
        // NullPointerException.
        String[] result = new String[2];
        result[0] = video_url.substring(0, video_url.lastIndexOf("/") + 1);
        result[1] = video_url.substring(video_url.lastIndexOf("/") + 1, video_url.length());
        return result;
    }

    @Override
    public String toString() {
        // Lists only the content fields from conentid to video_url; creator, ad, flag and
        // inherited fields are left out.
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
