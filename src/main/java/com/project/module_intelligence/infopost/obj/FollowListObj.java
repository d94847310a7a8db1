/*
 * Models one entry of a tip's follow-up timeline as plain fields with getters and setters. The
 * common fields hold the step's text, author name, avatar and a preformatted time. The three
 * nested parts, followClue, followReply and newsContent, each hold the detail for a particular
 * kind of step, so any of them may be null for other steps. The nested NewsContent type describes
 * each news item listed in newsContent.
 */
package com.project.module_intelligence.infopost.obj;

import java.util.List;

/**
 * One step of a tip's follow-up timeline. statusType: 1 posted, 2 read, 3 contacted, 4 following,
 * 5 transferred, 6 clue added, 7 reply added, 8 final answer, 9 finished (with the news it became).
 */
public class FollowListObj {
    /**
     * Selects which nested part is relevant; for example, newsContent goes with step 9 in the list
     * above.
     */
    private int statusType;
    private String content;
    private String createTor;
    private String createHeadImg;
    /**
     * Already formatted for display; no parsing into a date happens here.
     */
    private String createTimeStr;
    private FollowClueObj followClue;
    private FollowReplyObj followReply;
    /**
     * A list, so one finished tip can point to several news items.
     */
    private List<NewsContent> newsContent;

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTor() {
        return createTor;
    }

    public void setCreateTor(String createTor) {
        this.createTor = createTor;
    }

    public String getCreateHeadImg() {
        return createHeadImg;
    }

    public void setCreateHeadImg(String createHeadImg) {
        this.createHeadImg = createHeadImg;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public FollowClueObj getFollowClue() {
        return followClue;
    }

    public void setFollowClue(FollowClueObj followClue) {
        this.followClue = followClue;
    }

    public FollowReplyObj getFollowReply() {
        return followReply;
    }

    public void setFollowReply(FollowReplyObj followReply) {
        this.followReply = followReply;
    }

    public List<NewsContent> getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(List<NewsContent> newsContent) {
        this.newsContent = newsContent;
    }

    /**
     * A news item published from the tip. type "1" normal, "2" images, "3" video; status 2 is
     * published.
     */
    public static class NewsContent {
        private String newsId;
        private String title;
        private String headImg;
        private String type;
        /**
         * An int field that is never set stays 0, which matches none of the listed states.
         */
        private int status;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
