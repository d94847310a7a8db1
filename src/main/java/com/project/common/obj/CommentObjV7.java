/*
 * Serializable data holder for one comment, with a flat list of replies (ChildrenBean) and of
 * likers (PraiseListBean); it has no logic beyond getters and setters. Both nested types implement
 * Serializable too, so the comment and its lists serialize together. Most ids, counts and times
 * are Strings, while content_type, status and isAdoption are ints.
 */
package com.project.common.obj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a news item or information post, with its replies (children) and the users who liked it.
 */
public class CommentObjV7 implements Serializable {

    /**
     * This comment's id is text; each ChildrenBean carries its own inner_id and a parent_id, also
     * as text.
     */
    private String inner_id;
    private String content;
    /**
     * content_id is a String while content_type is an int, so each is compared in its own form.
     */
    private String content_id;
    private int content_type;
    private String user_id;
    private String user_name;
    private String user_img;
    private String user_name_status;
    /**
     * user_sex is kept as a String, while IntellObj.PublishInfoBean holds sex as an int.
     */
    private String user_sex;
    private String volunteer_flag;
    private String company;
    private String source;
    private String sub_time;
    /**
     * A primitive int, so it stays 0 unless it is set.
     */
    private int status;
    private String reply_type;
    private String to_userid;
    private String to_username;
    /**
     * praise_sum is text, so a caller that changes it after a like has to parse and format it
     * itself.
     */
    private String praise_sum;
    /**
     * Read through getIsZan and written through setIsZan; godLike is the only flag here that has
     * an is-prefixed getter.
     */
    private boolean isZan;
    private boolean godLike;
    /**
     * An int rather than a boolean, so it is compared as a number.
     */
    private int isAdoption;
    /**
     * A String flag, unlike the boolean isZan and godLike.
     */
    private String isSubscribe;
    /**
     * Starts empty rather than null, so getChildren never returns null unless setChildren was
     * given null; the setter stores the given list itself, not a copy.
     */
    private List<ChildrenBean> children = new ArrayList<>();
    /**
     * Follows the same rule as children: empty by default and replaced as given by its setter.
     */
    private List<PraiseListBean> praise_list = new ArrayList<>();

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getUser_name_status() {
        return user_name_status;
    }

    public void setUser_name_status(String user_name_status) {
        this.user_name_status = user_name_status;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getVolunteer_flag() {
        return volunteer_flag;
    }

    public void setVolunteer_flag(String volunteer_flag) {
        this.volunteer_flag = volunteer_flag;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReply_type() {
        return reply_type;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getPraise_sum() {
        return praise_sum;
    }

    public void setPraise_sum(String praise_sum) {
        this.praise_sum = praise_sum;
    }

    public boolean getIsZan() {
        return isZan;
    }

    public void setIsZan(boolean isZan) {
        this.isZan = isZan;
    }

    public boolean isGodLike() {
        return godLike;
    }

    public void setGodLike(boolean godLike) {
        this.godLike = godLike;
    }

    public int getIsAdoption() {
        return isAdoption;
    }

    public void setIsAdoption(int isAdoption) {
        this.isAdoption = isAdoption;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    /**
     * Returns the live list, so adding to it changes this comment directly.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public List<PraiseListBean> getPraise_list() {
        return praise_list;
    }

    public void setPraise_list(List<PraiseListBean> praise_list) {
        this.praise_list = praise_list;
    }

    /**
     * A reply with no list of its own, so replies are held only one level deep under a comment.
     */
    public static class ChildrenBean implements Serializable {

        private String inner_id;
        private String parent_id;
        private String content;
        private String user_id;
        private String user_name;
        private String to_userid;
        private String to_username;
        /**
         * Held as given; nothing in this class reads it.
         */
        private String lev1;
        private String sub_time;

        public String getInner_id() {
            return inner_id;
        }

        public void setInner_id(String inner_id) {
            this.inner_id = inner_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTo_userid() {
            return to_userid;
        }

        public void setTo_userid(String to_userid) {
            this.to_userid = to_userid;
        }

        public String getTo_username() {
            return to_username;
        }

        public void setTo_username(String to_username) {
            this.to_username = to_username;
        }

        public String getLev1() {
            return lev1;
        }

        public void setLev1(String lev1) {
            this.lev1 = lev1;
        }

        public String getSub_time() {
            return sub_time;
        }

        public void setSub_time(String sub_time) {
            this.sub_time = sub_time;
        }
    }

    /**
     * One liker, held as an id and an image address, both text.
     */
    public static class PraiseListBean implements Serializable {

        private String user_id;
        private String head_img;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
