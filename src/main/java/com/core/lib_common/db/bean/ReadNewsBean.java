/*
 * Holds one read article. Its fields are private with getters only, and the nested Builder sets
 * them one at a time. ReadNewsDaoHelper writes these beans as rows of read_news.
 */
package com.core.lib_common.db.bean;

/** An article the user has read. */
public class ReadNewsBean {

    /**
     * Only id has to be set. Text fields left unset stay null and are written as SQL NULL.
     */
    private long id;
    private String mlfId;
    private String tag;
    private String title;
    private String url;

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getId() {
        return id;
    }

    public String getMlfId() {
        return mlfId;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        /**
         * The builder creates one bean up front, and build hands out that same object each time.
         * Setter calls made after build change it in place.
         */
        private final ReadNewsBean bean = new ReadNewsBean();

        public Builder id(long id) {
            bean.id = id;
            return this;
        }

        public Builder mlfId(String mlfId) {
            bean.mlfId = mlfId;
            return this;
        }

        public Builder tag(String tag) {
            bean.tag = tag;
            return this;
        }

        public Builder title(String title) {
            bean.title = title;
            return this;
        }

        public Builder url(String url) {
            bean.url = url;
            return this;
        }

        public ReadNewsBean build() {
            return bean;
        }
    }
}
