/*
 * Plain data holder for one vote attached to a news item. It has only getters and setters. Counts,
 * ids and flags are all kept as strings. The option list stays null until it is set.
 */
package com.project.module_home.bean;

import java.util.List;

/**
 * 投票实体类
 */
public class NewsVoteBean {

    private String createTime;
    /**
     * Kept as text. Compare it with equals rather than treating it as a boolean.
     */
    private String ifVoted;
    private String innerId;
    /**
     * Kept as text. For example, "15" must be parsed before adding to it or showing it as a
     * number.
     */
    private String joinCount;
    private String newsId;
    private String status;
    private String voteTitle;
    /**
     * Holds the caller's list by reference. The getter returns that same list, so a change made
     * through either side shows in both.
     */
    private List<VoteOptionBean> voteOptionList;



    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIfVoted() {
        return ifVoted;
    }

    public void setIfVoted(String ifVoted) {
        this.ifVoted = ifVoted;
    }

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<VoteOptionBean> getVoteOptionList() {
        return voteOptionList;
    }

    public void setVoteOptionList(List<VoteOptionBean> voteOptionList) {
        this.voteOptionList = voteOptionList;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

}
