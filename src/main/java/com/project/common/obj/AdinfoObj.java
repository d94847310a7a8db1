/*
 * Plain data holder for one item in a content feed, which may be an ad. It carries channel,
 * content, image, link, video and deep-link fields, all as strings. It also carries an ssp flag
 * with tracking-URL lists. The getters and setters only store and return values and do not check
 * or relate one field to another. A nested SspBuriedPointBean is declared here, but the ssp
 * tracking field is typed with LaunchImgObject's class of the same name.
 */
package com.project.common.obj;

import java.util.List;

public class AdinfoObj {
    /**
     * Stored as a string, and no method turns it into a boolean the way ssp is, so callers compare
     * the text themselves.
     */
    private String isAd;
    private String source;
    private String channel_id;
    private String channel_name;
    private String detailurl;
    /**
     * Kept as text. Any numeric use needs parsing by the caller, which must cope with null or
     * non-numeric values.
     */
    private String commentcount;
    /**
     * The three images sit in separate fields read one by one. There is no list, so a fourth image
     * would need a new field and accessor pair.
     */
    private String conentimg1;
    private String conentimg2;
    private String conentimg3;
    private String channel_type;
    private String contactid;
    private String share_url;
    /**
     * type, conenttype and channel_type are independent strings. Setting one never changes
     * another.
     */
    private String type;
    private  String smallAddress;
    private String conentid;
    private String conenttitle;
    private String conenttype;
    private String smallId;
    private String sourceId;
    private String video_url;
    /**
     * Held beside detailurl and video_url. This class does not choose which link is used.
     */
    private String deepLink;
    private String inner_id;
    /**
     * A primitive that stays false until setSsp is called, while sspBuriedPoint stays null.
     */
    private boolean ssp;
    /**
     * This is LaunchImgObject.SspBuriedPointBean, a different type from the SspBuriedPointBean
     * nested below, so objects of one cannot be assigned to the other.
     */
    private LaunchImgObject.SspBuriedPointBean sspBuriedPoint;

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

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getConentid() {
        return conentid;
    }

    public void setConentid(String conentid) {
        this.conentid = conentid;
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

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getSmallAddress() {
        return smallAddress;
    }

    public void setSmallAddress(String smallAddress) {
        this.smallAddress = smallAddress;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /** 三图 */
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

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    /**
     * clickUrl : []
     * showUrl : []
     * thridClickUrl : []
     * thridShowUrl : []
     */

    public static class SspBuriedPointBean {
        /**
         * Each list stays null until its setter runs. Nothing in this class reads these lists.
         */
        private List<String> clickUrl;
        private List<String> showUrl;
        private List<String> thridClickUrl;
        private List<String> thridShowUrl;

        /**
         * The getters return the stored list reference itself, so changes made by a caller show up
         * in this object.
         */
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
