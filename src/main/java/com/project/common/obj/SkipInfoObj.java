/*
 * Pairs a string inner id with an integer intelKind; intelKind defaults to 0 and innerId to null
 * until set.
 */
package com.project.common.obj;

public class SkipInfoObj {

    private String innerId;
    private int intelKind;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public int getIntelKind() {
        return intelKind;
    }

    public void setIntelKind(int intelKind) {
        this.intelKind = intelKind;
    }
}
