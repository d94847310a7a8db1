package com.project.common.obj;

/**
 * A question of the "ask" card on the quick-service card: title and asker's picture.
 */
public class QuestionServiceBean {

    private String innerId;
    private String questionTitle;
    private String headImg;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
