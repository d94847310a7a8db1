/*
 * Plain mutable holder of 25 String fields, one boolean and one SspBuriedPointBean, each with a
 * getter and a setter that read or overwrite the field with no checks. Counts and time are kept as
 * text like every other value, so nothing here parses or validates them. The ad-related fields
 * reuse LaunchImgObject's nested SspBuriedPointBean, so a bean read from a LaunchImgObject can be
 * set here unchanged. Fields left unset read as null, except videourl.
 */
package com.project.common.obj;

public class CommonSkipObj {
    private String conenttitle;
    private String smallAddress;
    private String sourceid;
    private String conenttype;
    private String conentid;
    private String channel_id;
    private String rid;
    private String channel_type;
    private String status;
    private String contactid;
    private String columnId;
    private String conentimg1;
    /**
     * The only field with an initializer, so a fresh object returns "" from getVideourl while
     * every other String getter returns null until its setter runs. A missing video can therefore
     * show up as either "" or, after setVideourl(null), as null.
     */
    private String videourl="";
    private String share_url;
    private String txtFlag;
    private String columnImg;
    private String detailurl;//跳转到webview的专用的看地址；以http开头
    /**
     * The two counts and time are stored exactly as set, so a caller doing arithmetic must parse
     * them and handle null or non-numeric text itself.
     */
    private String praisecount;//订阅数量
    private String commentcount;//评论的数量；
    private String time;//返回时间数；

    private String bspid;
    private String smallId;
    /**
     * Primitive, so it reads false until setSsp(true) and, unlike the String fields, can never be
     * null.
     */
    private boolean ssp;
    private String deepLink;
    /**
     * Typed as LaunchImgObject's nested bean so the same object can move between the two models.
     * The setter stores the reference as given, so later changes to its lists show through both
     * holders.
     */
    private LaunchImgObject.SspBuriedPointBean sspBuriedPoint;

    private String topicType;
    private String voiceUrl;

    public String getColumnImg() {
        return columnImg;
    }

    public void setColumnImg(String columnImg) {
        this.columnImg = columnImg;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTxtFlag() {
        return txtFlag;
    }

    public void setTxtFlag(String txtFlag) {
        this.txtFlag = txtFlag;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getSmallAddress() {
        return smallAddress;
    }

    public void setSmallAddress(String smallAddress) {
        this.smallAddress = smallAddress;
    }

    public String getConenttitle() {
        return conenttitle;
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    public String getBspid() {
        return bspid;
    }

    public void setBspid(String bspid) {
        this.bspid = bspid;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public boolean isSsp() {
        return ssp;
    }

    public void setSsp(boolean ssp) {
        this.ssp = ssp;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Returns the stored reference, or null if never set, so callers must null-check before
     * reading its lists.
     */
    public LaunchImgObject.SspBuriedPointBean getSspBuriedPoint() {
        return sspBuriedPoint;
    }

    public void setSspBuriedPoint(LaunchImgObject.SspBuriedPointBean sspBuriedPoint) {
        this.sspBuriedPoint = sspBuriedPoint;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getConenttype() {
        return conenttype;
    }

    public void setConenttype(String conenttype) {
        this.conenttype = conenttype;
    }

    public String getConentid() {
        return conentid;
    }

    public void setConentid(String conentid) {
        this.conentid = conentid;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getConentimg1() {
        return conentimg1;
    }

    public void setConentimg1(String conentimg1) {
        this.conentimg1 = conentimg1;
    }

    public String getVideourl() {
        return videourl;
    }

    /**
     * Accepts null, which replaces the "" default, so getVideourl can return null after this call.
     */
    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getTime() {
        return time;
    }

    /**
     * Stored as text with no format check; parsing it into a time value is left to the caller.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
