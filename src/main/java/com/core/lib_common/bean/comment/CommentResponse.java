/*
 * Holds the comments of an article: a numeric count, a count already formatted as text, the plain
 * list and the hot list. Each comment is a CommentBean carrying its text, author, time, likes and
 * whether the reader owns it. Nothing here ties the counts to the lists or removes comments that
 * appear in both lists.
 */
package com.core.lib_common.bean.comment;

import java.io.Serializable;
import java.util.List;

/**
 * The comments of an article.
 */
public class CommentResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The int count and the text count are separate fields, and nothing here keeps them in step;
     * updating one leaves the other as it was.
     */
    public int comment_count;
    public String comment_count_general;
    /**
     * Both lists may be null and are returned without copying; changes made through a getter
     * affect this response.
     */
    public List<CommentBean> comments;
    public List<CommentBean> hot_comments;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public List<CommentBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<CommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    /**
     * Serializable so the lists inside the enclosing response can pass through Java serialization.
     */
    public static class CommentBean implements Serializable {
        public long id;
        public String content;
        public String nick_name;
        public String portrait_url;
        public long created_at;
        /**
         * like_count and liked are independent. Toggling a like means calling both setters, for
         * example liked false to true together with count 4 to 5.
         */
        public int like_count;
        public boolean liked;
        /** The reader wrote it (it may be deleted). */
        public boolean own;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public boolean isLiked() {
            return liked;
        }

        /**
         * Changes the flag only; like_count does not follow.
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }
    }
}
