/*
 * Collects a share's statistics fields through chained setters, each returning the same instance,
 * so a call site can build the bean in one expression starting from getInstance(), which returns a
 * new bean on every call. Only five fields have getters; the rest are only written here. The
 * object type is stored as the enum constant's name, so the bean holds a plain String rather than
 * the enum itself.
 */
package com.core.lib_common.share;

import java.io.Serializable;

/** What a share reports to the statistics: the shared object, its page and classification. */
public class OutSizeAnalyticsBean implements Serializable {

    private String objectID;
    private String selfobjectID;
    private String objectName;
    /** The statistics' object type code (e.g. "C01"), or null. */
    private String objectType;
    private String classifyID;
    private String classifyName;
    private String pageType;
    private String url;
    private String otherInfo;
    /**
     * Stays 0 until one of the setColumn_id overloads is called, as long fields default to zero.
     */
    private long column_id;
    private String column_name;
    private String recommendContentID;
    private String recommendContentName;

    public static OutSizeAnalyticsBean getInstance() {
        return new OutSizeAnalyticsBean();
    }

    public OutSizeAnalyticsBean setObjectID(String objectID) {
        this.objectID = objectID;
        return this;
    }

    public OutSizeAnalyticsBean setSelfobjectID(String selfobjectID) {
        this.selfobjectID = selfobjectID;
        return this;
    }

    public OutSizeAnalyticsBean setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    /** The statistics' object type (an enum constant such as C01), kept by its name. */
    public OutSizeAnalyticsBean setObjectType(Enum<?> objectType) {
        // A null type stores null instead of failing on name().
        this.objectType = objectType != null ? objectType.name() : null;
        return this;
    }

    public OutSizeAnalyticsBean setClassifyID(String classifyID) {
        this.classifyID = classifyID;
        return this;
    }

    public OutSizeAnalyticsBean setClassifyName(String classifyName) {
        this.classifyName = classifyName;
        return this;
    }

    public OutSizeAnalyticsBean setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public OutSizeAnalyticsBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public OutSizeAnalyticsBean setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
        return this;
    }

    public OutSizeAnalyticsBean setColumn_id(long columnId) {
        this.column_id = columnId;
        return this;
    }

    /** The column's id as text (as the detail pages hold it). */
    public OutSizeAnalyticsBean setColumn_id(String columnId) {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text such as
        // "12a"; "42" is stored as 42L through the long overload.
        return setColumn_id(Long.parseLong(columnId));
    }

    public OutSizeAnalyticsBean setColumn_name(String columnName) {
        this.column_name = columnName;
        return this;
    }

    public OutSizeAnalyticsBean setRecommendContentID(String id) {
        this.recommendContentID = id;
        return this;
    }

    public OutSizeAnalyticsBean setRecommendContentName(String name) {
        this.recommendContentName = name;
        return this;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getPageType() {
        return pageType;
    }

    public String getUrl() {
        return url;
    }
}
