package com.core.lib_common.bean.bizcore;

import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import java.io.Serializable;

/**
 * What the share panel shares (title, text, link, picture, the article) and how it shows.
 */
public class UmengShareBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public String textContent;
    public String targetUrl;
    public String imgUri;
    public String cardUrl;
    public String articleId;
    public boolean single;
    public boolean newsCard;
    public ZBJTOpenAppShareMenuBean bean;
    public ArticleBean article;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isNewsCard() {
        return newsCard;
    }

    public void setNewsCard(boolean newsCard) {
        this.newsCard = newsCard;
    }

    public ZBJTOpenAppShareMenuBean getBean() {
        return bean;
    }

    public void setBean(ZBJTOpenAppShareMenuBean bean) {
        this.bean = bean;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }
}
