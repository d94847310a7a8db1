/*
 * Data holder for a top-story or pinned item in a channel's headline area. It carries content ids,
 * text, image and link strings, the ssp and deepLink fields, and a set of tracking URLs. Apart
 * from accessors, its only behaviour is a toString that prints the core content fields. A nested
 * SspBuriedPointBean with four string lists is declared here as well.
 */
package com.project.module_home.bean;

import com.project.common.obj.LaunchImgObject;

import java.util.List;

/**
 * Description  : IDEA.  头条数据新闻对象，置顶
 */

public class TopNews {
    /**
     * This is an int, so it is 0 when absent, while the other ids are strings that stay null when
     * absent.
     */
    private int conentid;
    private String conenttype;
    private String conenttitle;
    private String conentimg;
    private String detailurl;
    private String contactid;
    private String status;
    private String smallId;
    private String smallAddress;
    private String sourceid;
    /**
     * 用于标记信息是什么类型的，便于后台相关统计 0置顶新闻 2为广告 3为启动图
     */
    private String topicType;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;
    private String bspid;

    public void setBspid(String bspid) {
        this.bspid = bspid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBspid() {
        return bspid;
    }

    private String color;


    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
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

    public String getConentimg() {
        return conentimg;
    }

    public void setConentimg(String conentimg) {
        this.conentimg = conentimg;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getSmallAddress() {
        return smallAddress;
    }

    public void setSmallAddress(String smallAddress) {
        this.smallAddress = smallAddress;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }


    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    /**
     * Defaults to false until set.
     */
    private boolean ssp;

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
     * The type comes from LaunchImgObject, not from the nested SspBuriedPointBean declared below.
     * They are separate classes and cannot be assigned to each other.
     */
    public LaunchImgObject.SspBuriedPointBean getSspBuriedPoint() {
        return sspBuriedPoint;
    }

    public void setSspBuriedPoint(LaunchImgObject.SspBuriedPointBean sspBuriedPoint) {
        this.sspBuriedPoint = sspBuriedPoint;
    }

    private String deepLink;

    private LaunchImgObject.SspBuriedPointBean sspBuriedPoint;

    /**
     * Prints only seven fields: conentid, conenttype, conenttitle, conentimg, detailurl (labelled
     * detailUrl), contactid and status. String fields are quoted, so an unset one prints as
     * 'null'. For example, an id of 5 with an unset title gives "TopNews{conentid=5, ...,
     * conenttitle='null', ...}".
     */
    @Override
    public String toString() {
        return "TopNews{" +
                "conentid=" + conentid +
                ", conenttype='" + conenttype + '\'' +
                ", conenttitle='" + conenttitle + '\'' +
                ", conentimg='" + conentimg + '\'' +
                ", detailUrl='" + detailurl + '\'' +
                ", contactid='" + contactid + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Four string lists with getters and setters. Each list stays null until it is set, and is
     * stored and returned by reference.
     */
    public static class SspBuriedPointBean {
        private List<String> clickUrl;
        private List<String> showUrl;
        private List<String> thridClickUrl;
        private List<String> thridShowUrl;

        public List<String> getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(List<String> clickUrl) {
            this.clickUrl = clickUrl;
        }

        public List<String> getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(List<String> showUrl) {
            this.showUrl = showUrl;
        }

        public List<String> getThridClickUrl() {
            return thridClickUrl;
        }

        public void setThridClickUrl(List<String> thridClickUrl) {
            this.thridClickUrl = thridClickUrl;
        }

        public List<String> getThridShowUrl() {
            return thridShowUrl;
        }

        public void setThridShowUrl(List<String> thridShowUrl) {
            this.thridShowUrl = thridShowUrl;
        }
    }
}
