/*
 * Plain bean for one topic of the list; every value, counts included, is held as a String, so
 * callers parse or compare text themselves.
 */
package com.project.module_intelligence.infotopic.obj;

/**
 * A topic of the topic square. type "1" is a PK topic; amount is the number of replies.
 */
public class TopicObj {
    /**
     * The topic's id; TopicSuggestionObj names its id field topicId instead.
     */
    private String innerId;
    private String topicName;
    private String topicImg;
    private String type;
    private String amount;
    /**
     * Text as sent; nothing here parses it, so "0" and an empty value both pass through.
     */
    private String viewCount;
    /**
     * With Gson's default naming the field name is the JSON key, so the spelling creater must stay
     * as written.
     */
    private String creater;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }
}
