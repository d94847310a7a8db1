/*
 * Holds one suggested question together with its answer text, its action text and a rawY value.
 * All fields are public and have plain accessors.
 */
package com.core.lib_common.bean.ai;

import java.io.Serializable;

/**
 * A suggested question of the AI assistant.
 */
public class AIQuestionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String question;
    public String answer;
    public String action;
    /**
     * rawY is a float that stays 0 until set. It is kept beside the texts, so one object carries
     * both.
     */
    public float rawY;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public float getRawY() {
        return rawY;
    }

    public void setRawY(float rawY) {
        this.rawY = rawY;
    }
}
