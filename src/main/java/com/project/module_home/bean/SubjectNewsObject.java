/*
 * A plain holder for what the long-image dialog needs about one special topic, set and read
 * through paired getters and setters with no logic of its own.
 */
package com.project.module_home.bean;

import java.util.List;

/**
 * What the long-image dialog draws for a special topic: title, text, header picture, share link
 * (for the QR code), the news groups, tags, view count and whether the topic is subscribed.
 */
public class SubjectNewsObject {

    private String title;
    private String txtcontent;
    private String listimg;
    private String share_url;
    /**
     * Each entry is one labelled group (SubjectNewsV8Item) with its own news list, so this is a
     * list of groups rather than a flat list of news.
     */
    private List<SubjectNewsV8Item> subjectNewsList;
    private List<String> tagsList;
    /**
     * Kept as the text given, not as a number; nothing here parses or formats it.
     */
    private String viewCount;
    /**
     * A plain boolean, so it stays false until setSubscribe(true) is called.
     */
    private boolean subscribe;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxtcontent() {
        return txtcontent;
    }

    public void setTxtcontent(String txtcontent) {
        this.txtcontent = txtcontent;
    }

    public String getListimg() {
        return listimg;
    }

    public void setListimg(String listimg) {
        this.listimg = listimg;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public List<SubjectNewsV8Item> getSubjectNewsList() {
        return subjectNewsList;
    }

    public void setSubjectNewsList(List<SubjectNewsV8Item> subjectNewsList) {
        this.subjectNewsList = subjectNewsList;
    }

    public List<String> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<String> tagsList) {
        this.tagsList = tagsList;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
