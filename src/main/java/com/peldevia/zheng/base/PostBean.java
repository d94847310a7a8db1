/*
 * Plain data holder for a submission: a test id, an error flag stored as a string, and a list of
 * PostAnswer entries. Its getters and setters read and write the fields directly.
 */
package com.peldevia.zheng.base;

import java.util.List;

public class PostBean {

    private String testId;
    private String isError;
    private List<PostAnswer> answers;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getIsError() {
        return isError;
    }

    public void setIsError(String isError) {
        this.isError = isError;
    }

    public List<PostAnswer> getAnswers() {
        return answers;
    }

    /**
     * Stores the list as passed, without copying it, so later changes to that list are visible
     * through getAnswers.
     */
    public void setAnswers(List<PostAnswer> answers) {
        this.answers = answers;
    }

}
