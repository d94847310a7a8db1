package com.project.common.eventObj;

/**
 * A short video (lomo) was published or changed; type says how.
 */
public class UpdateLomoBean {

    public int type;

    public UpdateLomoBean(int type) {
        this.type = type;
    }
}
