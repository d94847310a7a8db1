/*
 * Gson-mapped model of a JSON object carrying an image address, optional video data, link targets
 * and ad tracking lists. Gson fills the fields directly, using the @SerializedName key where one
 * is given and the field name otherwise. Keys absent from the JSON leave fields at their defaults:
 * null for Strings and lists, false for ssp. The nested SspBuriedPointBean groups seven string
 * lists and is also held by CommonSkipObj. Only getInner_id alters what it returns; every other
 * accessor reads or writes its field as stored.
 */
package com.project.common.obj;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LaunchImgObject {

    /**
     * These annotations bind snake_case JSON keys to camelCase fields, so renaming one of these
     * fields does not affect parsing. Renaming an unannotated field such as bannerFlag changes the
     * JSON key it is read from.
     */
    @SerializedName("address_type")
    private String addressType;

    private String title;
    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("source_id")
    private String sourceId;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("count_zero")
    private String countZero;
    /**
     * Unannotated, so Gson reads it from the key inner_id exactly as spelled.
     */
    private String inner_id;
    private String mediaType;
    private String videoUrl;
    private String videoDuration;
    private String bannerFlag;
    private String deepLink;
    /**
     * Primitive, so a missing or null ssp key leaves it false.
     */
    private boolean ssp;
    /**
     * Null when the response has no sspBuriedPoint object, so callers must check it before reading
     * any of its lists.
     */
    private SspBuriedPointBean sspBuriedPoint;
    private String smallAddress;
    private String smallId;

    private String htmlurl;
    private String topicType;
    private String detailurl;
    private String bspid;

    public void setBspid(String bspid) {
        this.bspid = bspid;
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

    public String getBspid() {
        return bspid;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    /**
     * The only getter that normalizes: a null inner_id, whether never set or absent from the JSON,
     * comes back as "", so callers can compare or concatenate it without a null check.
     */
    public String getInner_id() {
        return inner_id == null ? "" : inner_id;
    }

    public boolean isSsp() {
        return ssp;
    }

    public void setSsp(boolean ssp) {
        this.ssp = ssp;
    }

    public SspBuriedPointBean getSspBuriedPoint() {
        return sspBuriedPoint;
    }

    public void setSspBuriedPoint(SspBuriedPointBean sspBuriedPoint) {
        this.sspBuriedPoint = sspBuriedPoint;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getBannerFlag() {
        return bannerFlag;
    }

    public void setBannerFlag(String bannerFlag) {
        this.bannerFlag = bannerFlag;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Stores the value as given, null included; only the getter masks null.
     */
    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public void setHtmlurl(String htmlurl) {
        this.htmlurl = htmlurl;
    }

    public String getCountZero() {
        return countZero;
    }

    public void setCountZero(String countZero) {
        this.countZero = countZero;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    /**
     * Static nested, so Gson can create it without an enclosing LaunchImgObject. Each list holds
     * the strings for the one event named by its field.
     */
    public static class SspBuriedPointBean {
        private List<String> clickUrl;
        private List<String> showUrl;
        private List<String> thridClickUrl;
        private List<String> thridShowUrl;
        private List<String> videoStart;
        private List<String> videoComplete;
        private List<String> dpStart;

        /**
         * Getters return the lists as stored: null when the key was absent, possibly empty
         * otherwise. Nothing here copies them, so changes made through a returned list change this
         * bean.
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

        public List<String> getVideoStart() {
            return videoStart;
        }

        public void setVideoStart(List<String> videoStart) {
            this.videoStart = videoStart;
        }

        public List<String> getVideoComplete() {
            return videoComplete;
        }

        public void setVideoComplete(List<String> videoComplete) {
            this.videoComplete = videoComplete;
        }

        public List<String> getDpStart() {
            return dpStart;
        }

        /**
         * Setters replace the list reference outright, and passing null clears that event's list.
         */
        public void setDpStart(List<String> dpStart) {
            this.dpStart = dpStart;
        }
    }
}
