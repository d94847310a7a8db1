/*
 * Holds one search response: for each of three categories, a total count kept as a string and a
 * list of result items. The question and share holders read getQuestionCount and getShareCount and
 * place the string directly in their button labels.
 */
package com.project.module_intelligence.infopost.obj;

import com.project.common.obj.IntellObj;

import java.util.List;

public class SearchInfoPostObj {

    /**
     * Counts are kept as strings and joined into label text without any numeric parsing.
     */
    private String exposeCount;
    private String questionCount;
    private String shareCount;
    /**
     * The three lists each hold IntellObj items, one list per category, matching the three count
     * fields above.
     */
    private List<IntellObj> exposeResult;
    private List<IntellObj> questionResult;
    private List<IntellObj> shareResult;

    public String getExposeCount() {
        return exposeCount;
    }

    public void setExposeCount(String exposeCount) {
        this.exposeCount = exposeCount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public List<IntellObj> getExposeResult() {
        return exposeResult;
    }

    public void setExposeResult(List<IntellObj> exposeResult) {
        this.exposeResult = exposeResult;
    }

    public List<IntellObj> getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(List<IntellObj> questionResult) {
        this.questionResult = questionResult;
    }

    public List<IntellObj> getShareResult() {
        return shareResult;
    }

    public void setShareResult(List<IntellObj> shareResult) {
        this.shareResult = shareResult;
    }
}
