package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * The answer of a setting change.
 */
public class SetBean implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
