package com.project.module_home.subscribeview.obj;

/**
 * A type an applicant can choose for a new subscription account.
 */
public class SubscribeTypeBean {
    private long inner_id;
    private String type_name;

    public long getInner_id() {
        return inner_id;
    }

    public void setInner_id(long inner_id) {
        this.inner_id = inner_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
