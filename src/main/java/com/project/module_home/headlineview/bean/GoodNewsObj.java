/*
 * Holds one page of good-news results: totalCount covers all matching records, while records holds
 * only the entries of this page, so the two can differ.
 */
package com.project.module_home.headlineview.bean;

import java.util.List;

/**
 * A page of "good news" (users whose tips made the news): the records and the total count.
 */
public class GoodNewsObj {
    /**
     * The count of all records, not the size of records; a page of 10 entries out of 35 has
     * totalCount 35.
     */
    private int totalCount;
    private List<GoodNewsChildObj> records;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<GoodNewsChildObj> getRecords() {
        return records;
    }

    public void setRecords(List<GoodNewsChildObj> records) {
        this.records = records;
    }

    /**
     * sourceType 1 is a news item (subType 1 article, 2 gallery, 3 video), 2 an information post.
     */
    public static class GoodNewsChildObj {
        private String title;
        /**
         * The name of the user credited with the tip, separate from the title of the item itself.
         */
        private String relatedUserName;
        private String imgUrl;
        /**
         * Kept as a string, so the codes in the class comment are compared as text, e.g.
         * "1".equals(sourceType), not as numbers.
         */
        private String sourceType;
        private String subType;
        /**
         * Only meaningful together with sourceType, because news items and information posts are
         * different kinds of source.
         */
        private String sourceId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRelatedUserName() {
            return relatedUserName;
        }

        public void setRelatedUserName(String relatedUserName) {
            this.relatedUserName = relatedUserName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }
    }
}
