/*
 * Holds one banner item as plain fields with getters and setters and no logic. NewInfoHeaderHolder
 * reads the conent-spelled id, image, title and type, plus sourceid, detailurl, status, smallId
 * and smallAddress, to count clicks and choose which screen a tap opens.
 */
package com.project.module_intelligence.journalist.obj;

import com.project.common.obj.LaunchImgObject;

import java.util.List;

public class InfoPostTopNews {
    /**
     * The conent-spelled fields start as null, while the content-spelled ones start empty; the
     * banner holder reads only the conent set and parses conenttype as an integer, so a null or
     * non-numeric value opens no screen.
     */
    private String conentid;
    private String conentimg;
    private String conenttitle;
    private String conenttype;
    /**
     * Page path used when a type 24 item opens a mini program.
     */
    private String smallAddress;
    private int contentid;
    private String contenttype = "";
    private String contenttitle = "";
    private String contentimg = "";
    /**
     * Sent as the detail URL for types 1 and 3 and as the page URL for type 12.
     */
    private String detailurl = "";
    /**
     * Compared with "1", "2" and "4" for type 10 items to choose between a status check and direct
     * playback.
     */
    private String status = "";
    /**
     * Separate from sourceid below, which is the field the banner holder reads.
     */
    private String source_id = "";
    /**
     * Empty by default; the type 24 path treats null or empty as absent and then uses a fixed
     * program id.
     */
    private String smallId = "";
    /**
     * Defaults to empty, so an item without it sends no second click count.
     */
    private String sourceid = "";
    /**
     * Flag and report data carried with the item; neither affects click routing in
     * NewInfoHeaderHolder.
     */
    private boolean ssp;
    /**
     * Typed with the bean from LaunchImgObject, not with the nested class declared below.
     */
    private LaunchImgObject.SspBuriedPointBean sspBuriedPoint;

    private String deepLink;//广告点击跳转链接

    public boolean isSsp() {
        return ssp;
    }

    public void setSsp(boolean ssp) {
        this.ssp = ssp;
    }

    public LaunchImgObject.SspBuriedPointBean getSspBuriedPoint() {
        return sspBuriedPoint;
    }

    public void setSspBuriedPoint(LaunchImgObject.SspBuriedPointBean sspBuriedPoint) {
        this.sspBuriedPoint = sspBuriedPoint;
    }

    /**
     * Four lists of report addresses, for shows and for clicks, each split into own and
     * third-party; plain storage with no logic.
     */
    public static class SspBuriedPointBean {
        private List<String> clickUrl; // 点击有效上报地址
        private List<String> showUrl; // 展示有效上报地址
        private List<String> thridClickUrl; // 点击第三方上报地址
        private List<String> thridShowUrl; // 展示第三方上报地址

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

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getConentid() {
        return conentid;
    }

    public void setConentid(String conentid) {
        this.conentid = conentid;
    }

    public String getConentimg() {
        return conentimg;
    }

    public void setConentimg(String conentimg) {
        this.conentimg = conentimg;
    }

    public String getConenttitle() {
        return conenttitle;
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    public String getConenttype() {
        return conenttype;
    }

    public void setConenttype(String conenttype) {
        this.conenttype = conenttype;
    }

    public String getSmallAddress() {
        return smallAddress;
    }

    public void setSmallAddress(String smallAddress) {
        this.smallAddress = smallAddress;
    }

    public int getContentid() {
        return contentid;
    }
    public void setContentid(int contentid) {
        this.contentid = contentid;
    }
    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getContenttitle() {
        return contenttitle;
    }

    public void setContenttitle(String contenttitle) {
        this.contenttitle = contenttitle;
    }

    public String getContentimg() {
        return contentimg;
    }

    public void setContentimg(String contentimg) {
        this.contentimg = contentimg;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }


    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    private String topicType;

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
