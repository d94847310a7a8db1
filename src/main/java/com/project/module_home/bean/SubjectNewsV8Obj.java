package com.project.module_home.bean;

import java.util.List;

/**
 * A special topic as the server sends it: title, intro text, header picture, labels, view count,
 * share data, credits earned by opening it, the owner type ("3": subscribed) and its news groups.
 */
public class SubjectNewsV8Obj {

    public String title;
    public String content;
    public String headimg;
    public String view_count;
    public String share_url;
    public String shareImg;
    public String ownertype;
    public String credits;
    public List<String> labelList;
    private List<SubjectNewsV8Item> subjectItemNewsList;

    public String getTitle() {
        return title;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getCredits() {
        return credits;
    }

    public List<SubjectNewsV8Item> getSubjectItemNewsList() {
        return subjectItemNewsList;
    }
}
