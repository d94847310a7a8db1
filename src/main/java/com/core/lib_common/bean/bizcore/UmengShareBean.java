/*
 * Gathers, through chained setters, everything a share action needs: the text, the links, the
 * picture, the article, analytics data, the display options and the share platforms offered. A
 * caller starts with getInstance, sets what it needs in any order and hands the bean to the share
 * panel. Each setter returns the same object, so a whole bean can be built in one expression. The
 * platform array never becomes null, and the JS callback is left out of serialization.
 */
package com.core.lib_common.bean.bizcore;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OutSizeAnalyticsBean;

import java.io.Serializable;

/**
 * What the share panel shares (title, text, link, picture, article) and how it shows: one
 * platform only (single), the news card, the app's own entries (copy link, favourite, ...). A web
 * page may give its own share content (bean) and hear the result (jsCallback).
 */
public class UmengShareBean implements Serializable {

    private String title;
    private String textContent;
    private String targetUrl;
    private String imgUri;
    private String cardUrl;
    private String cardPageType;
    private String articleId;
    private String eventName;
    private String shareType;
    private boolean single;
    private boolean newsCard;
    private boolean favorite;
    private boolean shareUpdate;
    private boolean reweetShare;
    /**
     * Starts as an empty array. Together with the null guard in the setter, this means the getter
     * never returns null.
     */
    private CUSTOM_SHARE_MEDIA[] customShareMediaType = new CUSTOM_SHARE_MEDIA[0];
    private ZBJTOpenAppShareMenuBean bean;
    private ArticleBean article;
    private OutSizeAnalyticsBean analyticsBean;
    /**
     * Transient, so Java serialization skips it and a deserialized bean has a null callback; code
     * that answers the web page must check for null.
     */
    private transient JSCallback jsCallback;

    /**
     * Returns a fresh bean on every call rather than a shared one, so two share actions never see
     * each other's settings.
     */
    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }

    /**
     * Returns this, as every setter here does, so calls can be chained, for example
     * getInstance().setTitle(t).setTargetUrl(u).
     */
    public UmengShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public UmengShareBean setTextContent(String textContent) {
        this.textContent = textContent;
        return this;
    }

    public UmengShareBean setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public UmengShareBean setImgUri(String imgUri) {
        this.imgUri = imgUri;
        return this;
    }

    public UmengShareBean setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
        return this;
    }

    public UmengShareBean setCardPageType(String cardPageType) {
        this.cardPageType = cardPageType;
        return this;
    }

    public UmengShareBean setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public UmengShareBean setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public UmengShareBean setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    /**
     * When true, the share goes to one platform only instead of showing the full panel.
     */
    public UmengShareBean setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public UmengShareBean setNewsCard(boolean newsCard) {
        this.newsCard = newsCard;
        return this;
    }

    /** Whether the article is already collected (the favourite entry shows it). */
    public UmengShareBean setFavorite(boolean favorite) {
        this.favorite = favorite;
        return this;
    }

    public UmengShareBean setShareUpdate(boolean shareUpdate) {
        this.shareUpdate = shareUpdate;
        return this;
    }

    public UmengShareBean setReweetShare(boolean reweetShare) {
        this.reweetShare = reweetShare;
        return this;
    }

    /**
     * Stores the caller's array itself rather than a copy, so changing that array later changes
     * the bean. Calling with no arguments stores an empty array, and an explicit null array is
     * replaced by an empty one. In both cases the length is 0.
     */
    public UmengShareBean setCustomShareMediaType(CUSTOM_SHARE_MEDIA... types) {
        this.customShareMediaType = types != null ? types : new CUSTOM_SHARE_MEDIA[0];
        return this;
    }

    /**
     * Content that a web page supplies for its own share; it is stored here as given.
     */
    public UmengShareBean setBean(ZBJTOpenAppShareMenuBean bean) {
        this.bean = bean;
        return this;
    }

    public UmengShareBean setJsCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        return this;
    }

    public UmengShareBean setAnalyticsBean(OutSizeAnalyticsBean analyticsBean) {
        this.analyticsBean = analyticsBean;
        return this;
    }

    public UmengShareBean setArticle(ArticleBean article) {
        this.article = article;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImgUri() {
        return imgUri;
    }

    public boolean isSingle() {
        return single;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Never null, because both ways of setting the field avoid null. It may be empty.
     */
    public CUSTOM_SHARE_MEDIA[] getCustomShareMediaType() {
        return customShareMediaType;
    }

    public ZBJTOpenAppShareMenuBean getBean() {
        return bean;
    }

    public JSCallback getJsCallback() {
        return jsCallback;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public OutSizeAnalyticsBean getAnalyticsBean() {
        return analyticsBean;
    }
}
