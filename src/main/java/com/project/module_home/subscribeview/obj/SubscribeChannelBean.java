package com.project.module_home.subscribeview.obj;

/**
 * A category of subscription accounts on the "all accounts" screen's left list.
 */
public class SubscribeChannelBean {
    private int inner_id;
    private String type_name;

    public int getInner_id() {
        return inner_id;
    }

    public void setInner_id(int inner_id) {
        this.inner_id = inner_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
